"""J7 (skills and crafting): the own role's skill lists, cool-downs, shortcut keys, skill upgrade,
washing the skill points, skill books and their inlay, and the make entry after an NPC exchange.

Values come from stubs/data/skill.json. The stand-in keeps, per session, only what the client
asked for (skill levels, shortcut keys, the skill a book goes into); it keeps no game rules.

Layouts the client reads (network/NetParse3 routes):
  RECV_NEW_SKILL_LIST / RECV_ADDSKILL / RECV_UPDATEACTIVESKILL: one active skill (readActiveSkillData)
  RECV_UPDATESKILL: one passive skill (readPassiveSkillData)
  RECV_UPDATE_SKILLCD: b n; n x {i skill id; i cool-down in seconds}
  RECV_GET_BOOK_IN_BAG: one book (readBookData)
  RECV_BOOK_INLAY_SUCCESS_RESULT: b skill page; b row
  RECV_SHORTCUTKEYS: b n; n x {b key; b type (1 skill); i id}
  RECV_MAKE: i id; s icon; U name; b quality; b type (readMakeObject)
"""
import json
import math
import os
import time

import game_server as gs

SEND_SECOND_DATA = 1042
SEND_SETSHORTCUTKEYS = 1043
SEND_INLAY_BOOK = 1048
SEND_USE_SKILL = 3585
SEND_SKILL_UP = 3603
SEND_SKILL_RELIVE = 1040
SEND_NPC_OPTION = 11521

RECV_SHORTCUTKEYS = 1042
RECV_BOOK_INLAY_SUCCESS_RESULT = 1049
RECV_GET_BOOK_IN_BAG = 1057
RECV_NEW_SKILL_LIST = 3586
RECV_ADDSKILL = 3587
RECV_UPDATESKILL = 3588
RECV_UPDATE_SKILLCD = 3591
RECV_UPDATEACTIVESKILL = 3593
RECV_MAKE = 24082

DATA = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), 'data', 'skill.json')


def data():
    with open(DATA, encoding='utf-8') as f:
        return json.load(f)


# ---------------------------------------------------------------- bodies

def entry(skill, level, extra=None):
    """The skill's fields at a level (1 = first of its levels), with extra fields over them."""
    e = dict(skill)
    e.update(skill['levels'][level - 1])
    e['lv'] = level
    e['hasNext'] = level < len(skill['levels'])
    if extra:
        e.update(extra)
    return e


def common(w, e):
    w.i(e['id']).utf(e['name']).b(e['lv']).b(e.get('rank', 0)).s(e.get('icon', 0)).utf(e.get('info', ''))
    if e['hasNext'] and e.get('next'):
        w.b(1).utf(e['next'])
    else:
        w.b(0)
    w.s(e.get('needPoints', 0)).i(e.get('needMoney', 0)).b(e.get('occupation', 0))


def active_body(e):
    """readActiveSkillData."""
    w = gs.Writer()
    common(w, e)
    w.b(e.get('type', 0)).s(e.get('cdType', 0)).i(e.get('cd', 0)).i(e.get('cdLeft', 0)).s(e.get('useTime', 0))
    weapons = e.get('weapons', [])
    w.b(len(weapons))
    for weapon in weapons:
        w.s(weapon)
    w.b(e.get('select', 0)).b(e.get('userType', 0)).b(e.get('distance', 1)).s(e.get('hp', 0))
    w.s(e.get('sp', 0)).b(e.get('ep', 0)).b(e.get('hpCost', 0))
    w.s(e.get('pic', 0)).s(e.get('anim', 0)).b(e.get('action', 0)).b(e.get('layer', 0))
    w.b(e.get('posYOff', 0)).b(e.get('multi', 0))
    return w.buf


def passive_body(e):
    """readPassiveSkillData."""
    w = gs.Writer()
    common(w, e)
    return w.buf


def book_body(b):
    """readBookData."""
    return (gs.Writer().i(b['id']).s(b.get('icon', 0)).b(b.get('quality', 0)).s(b.get('addition', 0))
            .utf(b['name']).utf(b.get('info', '')).buf)


def cd_body(pairs):
    w = gs.Writer().b(len(pairs))
    for skill_id, seconds in pairs:
        w.i(skill_id).i(seconds)
    return w.buf


def keys_body(keys):
    w = gs.Writer().b(len(keys))
    for key in sorted(keys):
        kind, skill_id = keys[key]
        w.b(key).b(kind).i(skill_id)
    return w.buf


# ---------------------------------------------------------------- session state

def state(session):
    """Skill levels, shortcut keys and the skill row a book is asked for, kept per session."""
    st = getattr(session, 'skill_state', None)
    if st is None:
        d = data()
        st = {'levels': {}, 'keys': {}, 'bookRow': None, 'sent': False, 'used': {}}
        for s in d['active'] + d['passive']:
            st['levels'][s['id']] = 1
        for k in d.get('shortcutKeys', []):
            st['keys'][k['key']] = (k['type'], k['id'])
        session.skill_state = st
    return st


def find(skill_id):
    d = data()
    for s in d['active']:
        if s['id'] == skill_id:
            return s, True
    for s in d['passive']:
        if s['id'] == skill_id:
            return s, False
    return None, False


def skill_answer(st, skill, active, port=None, extra=None):
    """A skill entry; after the first list its cool-down left is what is left of its last use."""
    e = entry(skill, st['levels'][skill['id']], extra)
    if st['sent'] and port is None:
        used = st['used'].get(skill['id'])
        e['cdLeft'] = max(0, int(math.ceil(used[1] - (time.time() - used[0])))) if used else 0
    if active:
        return (port or RECV_UPDATEACTIVESKILL, active_body(e))
    return (RECV_UPDATESKILL, passive_body(e))


# ---------------------------------------------------------------- requests

def skill_lists(server, session, body):
    """After the world data (SEND_SECOND_DATA): the skill lists, books and shortcut keys, once."""
    st = state(session)
    if st['sent'] or session.role is None:
        return []
    st['sent'] = True
    d = data()
    out = []
    for n, s in enumerate(d['active']):
        out.append(skill_answer(st, s, True, RECV_NEW_SKILL_LIST if n == 0 else RECV_ADDSKILL))
    out += [skill_answer(st, s, False) for s in d['passive']]
    out += [(RECV_GET_BOOK_IN_BAG, book_body(b)) for b in d['books']]
    out.append((RECV_SHORTCUTKEYS, keys_body(st['keys'])))
    return out


def on_use_skill(server, session, body):
    skill_id = body.i()
    kind = body.b()
    target = body.i()
    flag = body.b()
    session.log('use skill %d target %d/%d flag %d' % (skill_id, kind, target, flag))
    skill, active = find(skill_id)
    if skill is None or not active:
        return []
    st = state(session)
    e = entry(skill, st['levels'][skill_id])
    st['used'][skill_id] = (time.time(), e.get('cd', 0))
    return [(RECV_UPDATE_SKILLCD, cd_body([(skill_id, e.get('cd', 0))]))]


def on_skill_up(server, session, body):
    """b operation (1 upgrade the skill, 2 wash the points); i skill id. Answered with the skill, or
    with every skill after a wash, also when it is at its last level or nothing was washed."""
    op = body.b()
    skill_id = body.i()
    st = state(session)
    session.log('skill up op %d skill %d' % (op, skill_id))
    if op == 1:
        skill, active = find(skill_id)
        if skill is None:
            return []
        if st['levels'][skill_id] < len(skill['levels']):
            st['levels'][skill_id] += 1
        return [skill_answer(st, skill, active)]
    if op == 2:
        d = data()
        out = []
        for s, active in [(s, True) for s in d['active']] + [(s, False) for s in d['passive']]:
            st['levels'][s['id']] = 1
            out.append(skill_answer(st, s, active))
        return out
    return []


def on_shortcut_key(server, session, body):
    """b key; i id; b type."""
    key = body.b()
    skill_id = body.i()
    kind = body.b()
    session.log('shortcut key %d type %d id %d' % (key, kind, skill_id))
    st = state(session)
    st['keys'][key] = (kind, skill_id)
    return [(RECV_SHORTCUTKEYS, keys_body(st['keys']))]


def on_inlay_book(server, session, body):
    """i item; b row. Asked on a skill row: the books in the bag. Asked then on a book row: the
    book goes into that skill, which comes back changed, and the skill row is shown again."""
    item = body.i()
    row = body.b()
    session.log('inlay book item %d row %d' % (item, row))
    st = state(session)
    d = data()
    if st['bookRow'] is None or row >= len(d['books']):
        st['bookRow'] = row if row < len(d['active']) else None
        return [(RECV_GET_BOOK_IN_BAG, book_body(b)) for b in d['books']]
    skill_row = st['bookRow']
    st['bookRow'] = None
    skill = d['active'][skill_row]
    book = d['books'][row]
    return [skill_answer(st, skill, True, extra=book.get('inlay')),
            (RECV_BOOK_INLAY_SUCCESS_RESULT, gs.Writer().b(0).b(skill_row).buf)]


def on_skill_relive(server, session, body):
    session.log('skill relive %d %d %d %d' % (body.b(), body.b(), body.i(), body.i()))
    return []


def make_answer(server, session, body):
    """An NPC exchange option (sendNpcOption: i npc; b step; i menu; b slot; i make id) on a make
    entry of the data file: RECV_MAKE with the entry after the make."""
    if len(body.data) != 14:
        return []
    body.i()
    body.b()
    body.i()
    body.b()
    make_id = body.i()
    for mk in data().get('makes', []):
        if mk['id'] == make_id:
            session.log('make %d' % make_id)
            return [(RECV_MAKE, gs.Writer().i(mk['id']).s(mk.get('icon', 0)).utf(mk['name'])
                     .b(mk.get('quality', 0)).b(mk.get('type', 0)).buf)]
    return []


def chain(handlers, port, fn):
    """fn also answers a port another module may answer: the other module's answer goes first,
    and fn reads the body with its own reader."""
    other = handlers.get(port)

    def both(server, session, body):
        rest = bytes(body.data[body.pos:])
        out = other(server, session, body) if other else []
        return out + fn(server, session, gs.Reader(rest))
    handlers[port] = both


def register(handlers):
    chain(handlers, SEND_SECOND_DATA, skill_lists)
    handlers[SEND_USE_SKILL] = on_use_skill
    handlers[SEND_SKILL_UP] = on_skill_up
    handlers[SEND_SETSHORTCUTKEYS] = on_shortcut_key
    handlers[SEND_INLAY_BOOK] = on_inlay_book
    handlers[SEND_SKILL_RELIVE] = on_skill_relive
    chain(handlers, SEND_NPC_OPTION, make_answer)
