"""J10 (pets): stand-in answers, values from stubs/data/pet.json and the role's 'pets' in
game_data.json (the session keeps its own copy of both, changed only by these requests).

14849 SEND_PET `b action; i pet; [action 5: b value]; [action 9: s key; s value; s 0]`:
  2 summon (the pet is shown, the other pets of its type are not), 3 recall / put away (not
  shown), 4 release (the pet is gone), 9 fight (shown) answer the role's pets with RECV_ROLE_PET
  14850 `b count; count x {b show; i id; s icon; s icon2; s type; s 0; b skills; skills x {i id;
  i 0}; b 0}` (readMeData's pet entry); 6 (sale: the pet is gone) answers RECV_PET_DEAL 14856
  `i pet`; 5 (sale setting) is logged only.
14853 SEND_PET_RENAME `i pet; S name` answers RECV_PET_RENAME 14854 `i pet; S name`.
14861 SEND_PET_PROP `i pet` answers RECV_PET_PROP_INDEX 14870 `i pet; S name; s stage; s type;
  i level; i feed; 16 x i` (the data's props, in its order).
14862 SEND_PET_POINTS `i pet; b kind; i count` answers RECV_PET_POINTS 14863 `i pet; i points`.
14857 SEND_PET_EXPERIENCE `i pet; b kind` answers RECV_PET_EXPERIENCE 14860 `i pet; i exp; i max`.
14863 SEND_PETSKILL_LIST `i pet` answers RECV_PET_SKILL_LIST 14868 `i pet; b n; n x {i id; S name;
  b level}`.
14859 SEND_PET_FEEDING `i pet; i value` is logged only.
7463 SEND_PET_PACK `b action; [2, 3, 4: i pet; b slot; i item]; [6: b slot; i item]`: 1 answers
  RECV_PET_EQUIPLIST 7465 `b type; b slots; table; b pets; pets x {i pet; b 1; table}` (the pet
  equipment bag, then each pet's equipment; readPackageData tables; the request names no pet, so
  the client takes the one it selected); 4 (use: bag slot) puts the item on the pet
  at its 'wear' slot and answers RECV_UPDATE_PACKAGE_EQUIP 6657 status 58 with its record and
  status 57 emptying the bag slot; 2 (unload: pet slot) answers status 58 emptying the pet slot
  and the list again (the bag slot it goes to); 6 (handling: bag slot) does what 'handle' says
  and answers status 57 emptying the slot.
"""
import copy
import json
import os

import game_server as gs
from handlers import bag as bags

SEND_PET = 14849
SEND_PET_RENAME = 14853
SEND_PET_EXPERIENCE = 14857
SEND_PET_FEEDING = 14859
SEND_PET_PROP = 14861
SEND_PET_POINTS = 14862
SEND_PETSKILL_LIST = 14863
SEND_PET_PACK = 7463
RECV_ROLE_PET = 14850
RECV_PET_DEAL = 14856
RECV_PET_RENAME = 14854
RECV_PET_EXPERIENCE = 14860
RECV_PET_POINTS = 14863
RECV_PET_SKILL_LIST = 14868
RECV_PET_PROP_INDEX = 14870
RECV_PET_EQUIPLIST = 7465

PROPS = ('grow', 'strength', 'magic', 'anger', 'loyal', 'wisdom', 'phy', 'quick', 'wit', 'spirit',
         'goodluck', 'phyAct', 'magicAct', 'crit', 'speed', 'hit')

DATA = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), 'data', 'pet.json')


def state(session):
    """The session's pet data, a copy of the data file's."""
    if getattr(session, 'pet_data', None) is None:
        with open(DATA, encoding='utf-8') as f:
            session.pet_data = json.load(f)
    return session.pet_data


def pets(session):
    return session.role.setdefault('pets', []) if session.role else []


def pet_of(session, pet_id):
    for pet in pets(session):
        if pet['id'] == pet_id:
            return pet
    return None


def info(session, pet_id):
    return state(session)['pets'].setdefault(str(pet_id), {})


def role_pets_body(session):
    w = gs.Writer().b(len(pets(session)))
    for pet in pets(session):
        w.b(pet.get('show', 0)).i(pet['id']).s(pet.get('icon', 0)).s(pet.get('icon2', 0))
        w.s(pet.get('type', 0)).s(0)
        skills = pet.get('skills', [])
        w.b(len(skills))
        for skill in skills:
            w.i(skill).i(0)
        w.b(0)
    return w.buf


def on_pet(server, session, body):
    action = body.b()
    pet_id = body.i()
    extra = ''
    if action == 5:
        extra = ' value %d' % body.b()
    elif action == 9:
        extra = ' key %d value %d %d' % (body.s(), body.s(), body.s())
    session.log('pet action %d pet %d%s' % (action, pet_id, extra))
    pet = pet_of(session, pet_id)
    if pet is None or action not in (2, 3, 4, 6, 9):
        return []
    if action == 6:
        pets(session).remove(pet)
        return [(RECV_PET_DEAL, gs.Writer().i(pet_id).buf)]
    if action in (2, 9):
        for other in pets(session):
            if other.get('type') == pet.get('type'):
                other['show'] = 0
        pet['show'] = 1
    elif action == 3:
        pet['show'] = 0
    else:
        pets(session).remove(pet)
    return [(RECV_ROLE_PET, role_pets_body(session))]


def on_rename(server, session, body):
    pet_id = body.i()
    name = body.utf()
    session.log('pet rename %d %s' % (pet_id, name))
    info(session, pet_id)['name'] = name
    return [(RECV_PET_RENAME, gs.Writer().i(pet_id).utf(name).buf)]


def on_prop(server, session, body):
    pet_id = body.i()
    session.log('pet prop %d' % pet_id)
    pet = pet_of(session, pet_id) or {}
    it = info(session, pet_id)
    w = gs.Writer().i(pet_id).utf(it.get('name', '')).s(it.get('stage', 0)).s(pet.get('type', 0))
    w.i(it.get('level', 1)).i(it.get('feed', 0))
    for key in PROPS:
        w.i(it.get('props', {}).get(key, 0))
    return [(RECV_PET_PROP_INDEX, w.buf)]


def on_points(server, session, body):
    pet_id = body.i()
    kind = body.b()
    count = body.i()
    session.log('pet points %d kind %d count %d' % (pet_id, kind, count))
    return [(RECV_PET_POINTS, gs.Writer().i(pet_id).i(info(session, pet_id).get('points', 0)).buf)]


def on_experience(server, session, body):
    pet_id = body.i()
    session.log('pet experience %d kind %d' % (pet_id, body.b()))
    it = info(session, pet_id)
    return [(RECV_PET_EXPERIENCE, gs.Writer().i(pet_id).i(it.get('exp', 0)).i(it.get('expMax', 0)).buf)]


def on_skills(server, session, body):
    pet_id = body.i()
    session.log('pet skills %d' % pet_id)
    skills = info(session, pet_id).get('skills', [])
    w = gs.Writer().i(pet_id).b(len(skills))
    for skill in skills:
        w.i(skill['id']).utf(skill['name']).b(skill.get('level', 1))
    return [(RECV_PET_SKILL_LIST, w.buf)]


def on_feeding(server, session, body):
    pet_id = body.i()
    session.log('pet feeding %d value %d' % (pet_id, body.i()))
    return []


def pack(session):
    role = str(session.role['id']) if session.role else '0'
    return state(session)['pack'].setdefault(role, {'type': 1, 'max': 8, 'items': []})


def pack_list(session):
    w = gs.Writer()
    w.buf = bags.bag_list(pack(session), False)
    w.b(len(pets(session)))
    for pet in pets(session):
        w.i(pet['id']).b(1)
        bags.table(w, 1, info(session, pet['id']).get('equipped', []))
    return (RECV_PET_EQUIPLIST, w.buf)


def on_pack(server, session, body):
    action = body.b()
    pet_id = slot = item_id = 0
    if action in (2, 3, 4):
        pet_id = body.i()
        slot = body.b()
        item_id = body.i()
    elif action == 6:
        slot = body.b()
        item_id = body.i()
    session.log('pet pack %d pet %d slot %d item %d' % (action, pet_id, slot, item_id))
    if action == 1:
        return [pack_list(session)]
    items = pack(session)['items']
    if action == 4:
        it = bags.find(items, slot)
        if it is None:
            return []
        items.remove(it)
        worn = info(session, pet_id).setdefault('equipped', [])
        old = bags.find(worn, it.get('wear', 0))
        if old is not None:
            worn.remove(old)
        it = dict(it, slot=it.get('wear', 0))
        worn.append(it)
        return [bags.equip_update(58, it), bags.equip_update(57, None, slot)]
    if action == 2:
        worn = info(session, pet_id).get('equipped', [])
        it = bags.find(worn, slot)
        if it is None:
            return []
        worn.remove(it)
        used = set(x['slot'] for x in items)
        free = min(n for n in range(pack(session)['max'] + 1) if n not in used)
        items.append(dict(it, slot=free))
        return [bags.equip_update(58, None, slot), pack_list(session)]
    if action == 6 and state(session).get('handle') == 'remove':
        it = bags.find(items, slot)
        if it is None:
            return []
        items.remove(it)
        return [bags.equip_update(57, None, slot)]
    return []


def register(handlers):
    handlers[SEND_PET] = on_pet
    handlers[SEND_PET_RENAME] = on_rename
    handlers[SEND_PET_PROP] = on_prop
    handlers[SEND_PET_POINTS] = on_points
    handlers[SEND_PET_EXPERIENCE] = on_experience
    handlers[SEND_PETSKILL_LIST] = on_skills
    handlers[SEND_PET_FEEDING] = on_feeding
    handlers[SEND_PET_PACK] = on_pack
