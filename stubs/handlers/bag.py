"""J5 (bags and equipment): stand-in answers, values from stubs/data/bag.json.

Bag requests, first byte the mode (named per port by the data's "modes"), then for every mode but
the list `b slot; i item id` (the special-items use adds `i 120; i pet id; b 3`, not read here):
  7426 SEND_FRAME_EQUIP     equipment bag and equipped items
  7427 SEND_FRAME_LEECHDOM  consumables (tab 36)   7430 SEND_FRAME_STUFF     materials (tab 37)
  7429 SEND_FRAME_TASKPROP  task items (tab 38)    7444 SEND_FRAME_PECULIAR  special items (tab 39)
A list (and a tidy, which moves the items to the first slots) answers on the request's own port:
  equipment `b type; b slots; table; b type; table` (bag, then equipped items),
  a goods tab `b type; b slots; table`, a table being readPackageData's `b count; count x record`
  (type 1 readMeEquipData, type 6 readMeGoodsData with its use/key bytes). A tab the role has not
  in the data starts as the data's "newTab" (empty).
Equipment changes answer RECV_UPDATE_PACKAGE_EQUIP 6657 `b status; b result; result 0: b slot,
else a readMeEquipData record`: status 10 the equipped items, 56 the bag (0 empties the slot,
else the record fills its slot). Goods changes answer RECV_UPDATE_PACKAGE_GOODS 6658
`b tab; b slot; s count` (count 0 empties the slot). An item is equipped into its "wear" slot; one
with none is answered as it is (status 56).
7447 SEND_UPDATE_PACKET `b bag (10 or the tab); b steps` grows that bag by "upgradeStep" slots a
step and answers its list. 7441 SEND_ROLE_EQUIP `i role` answers RECV_ROLE_EQUIP 7442
`b type; table` with that player's equipment from "others". 7456 SEND_STRENGTHEN `b slot; b mode`
on the equipment bag's item in that slot, answered with its record (status 56), as it is when the
request cannot be done (no hole left to punch, no empty hole or no gem to inlay, no gem in the hole
or no free slot to take it to):
  mode 3 `i item id; b hole` punches the item's next hole (value 1, an empty hole);
  mode 1 `i gem id; b gem slot` inlays that bag item into the first empty hole, which takes the
      gem's "hole" value; the gem's slot is emptied (status 56, result 0), or sent as it is;
  mode 2 `b hole` takes the gem of that hole (the item's "gems" by hole index) back into the first
      free bag slot (status 56), the hole is empty again.
7577 SEND_TIME_ASK `b 0` (the hole prices) answers RECV_INTENSITY 7577 `b n; n x i price`, the
data's "holePrices" (the price of the next hole by the holes punched).
7462 SEND_SEE_PROP `i item id` (an item linked in chat) answers RECV_SEE_PROP 7462 `b type; table`
with the data's "linked" item of that id, a readMeEquipData record (type 1) at slot 0.
The bag kept for a session starts as the data's and changes only by these requests.
"""
import copy
import json
import os

import game_server as gs

SEND_FRAME_EQUIP = 7426
SEND_FRAME_LEECHDOM = 7427
SEND_FRAME_TASKPROP = 7429
SEND_FRAME_STUFF = 7430
SEND_FRAME_PECULIAR = 7444
SEND_ROLE_EQUIP = 7441
RECV_ROLE_EQUIP = 7442
SEND_UPDATE_PACKET = 7447
SEND_STRENGTHEN = 7456
SEND_TIME_ASK = 7577
SEND_SEE_PROP = 7462
RECV_UPDATE_PACKAGE_EQUIP = 6657
RECV_UPDATE_PACKAGE_GOODS = 6658

# Goods request port -> its tab (the client's menu state for that bag).
TABS = {SEND_FRAME_LEECHDOM: 36, SEND_FRAME_STUFF: 37, SEND_FRAME_TASKPROP: 38, SEND_FRAME_PECULIAR: 39}
PORT_OF_TAB = dict((tab, port) for port, tab in TABS.items())

DATA = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), 'data', 'bag.json')


def data():
    with open(DATA, encoding='utf-8') as f:
        return json.load(f)


def bags(session):
    """The session's bags, a copy of the data's for the logged-in role."""
    if getattr(session, 'bags', None) is None:
        role = session.role['id'] if session.role else 0
        session.bags = copy.deepcopy(data()['roles'].get(str(role), {}))
    return session.bags


def equip_record(w, it, slot=None):
    """readMeEquipData: b slot; i id; s icon; S name; b buffs; readPropAttribute."""
    w.b(it['slot'] if slot is None else slot).i(it['id']).s(it.get('icon', 0)).utf(it['name']).b(0)
    for tag, value in it.get('attrs', []):
        w.b(tag)
        if tag < 80:
            w.s(value)
        else:
            w.utf(value)
    w.b(-1).utf(it.get('explain', ''))
    w.b(it.get('bind', 0)).b(it.get('seal', 0)).s(it.get('stamina', 0)).i(it.get('price', 0))
    w.utf(it.get('describe', '')).s(0).s(0)
    holes = it.get('holes', [])
    punched = len([h for h in holes if h])
    w.b(punched)
    if punched:
        for h in (holes + [0] * 12)[:12]:
            w.b(h)


def goods_record(w, it):
    """readMeGoodsData with the main-body bytes."""
    w.b(it['slot']).i(it['id']).s(it.get('icon', 0)).utf(it['name']).b(it.get('quality', 0))
    w.s(it.get('num', 1)).b(it.get('numMax', 1)).i(it.get('price', 0)).s(it.get('level', 1))
    w.utf(it.get('info', '')).b(it.get('operation', 0)).b(it.get('use', 0)).b(it.get('key', 0))


def table(w, kind, items):
    w.b(len(items))
    for it in sorted(items, key=lambda x: x['slot']):
        if kind == 1:
            equip_record(w, it)
        else:
            goods_record(w, it)


def bag_list(bag, equip):
    w = gs.Writer().b(bag['type']).b(bag['max'])
    table(w, bag['type'], bag['items'])
    if equip:
        w.b(1)
        table(w, 1, bag.get('equipped', []))
    return w.buf


def find(items, slot):
    for it in items:
        if it['slot'] == slot:
            return it
    return None


def tidy(bag):
    for n, it in enumerate(sorted(bag['items'], key=lambda x: x['slot'])):
        it['slot'] = n


def equip_update(status, record=None, slot=0):
    w = gs.Writer().b(status)
    if record is None:
        w.b(0).b(slot)
    else:
        w.b(1)
        equip_record(w, record)
    return (RECV_UPDATE_PACKAGE_EQUIP, w.buf)


def mode_name(port, mode):
    return data()['modes'][str(port)].get(str(mode), '')


def on_equip(server, session, body):
    mode = body.b()
    bag = bags(session).get('equip')
    name = mode_name(SEND_FRAME_EQUIP, mode)
    if mode == 1 or bag is None:
        session.log('equip %s' % name)
        return [(SEND_FRAME_EQUIP, bag_list(bag, True))] if bag else []
    slot = body.b()
    item_id = body.i()
    session.log('equip %s slot %d item %d' % (name, slot, item_id))
    items = bag['items']
    worn = bag.setdefault('equipped', [])
    if name == 'tidy':
        tidy(bag)
        return [(SEND_FRAME_EQUIP, bag_list(bag, True))]
    if name == 'drop':
        it = find(items, slot)
        if it is None:
            return []
        items.remove(it)
        return [equip_update(56, slot=slot)]
    if name == 'equip':
        it = find(items, slot)
        if it is None or it['id'] != item_id:
            return []
        if 'wear' not in it:
            return [equip_update(56, it)]
        items.remove(it)
        old = find(worn, it['wear'])
        if old is not None:
            worn.remove(old)
        it['slot'] = it['wear']
        worn.append(it)
        answer = [equip_update(10, it)]
        if old is None:
            answer.append(equip_update(56, slot=slot))
        else:
            old['wear'] = old['slot']
            old['slot'] = slot
            items.append(old)
            answer.append(equip_update(56, old))
        return answer
    if name == 'unload':
        it = find(worn, slot)
        free = [n for n in range(bag['max']) if find(items, n) is None]
        if it is None or not free:
            return []
        worn.remove(it)
        it['wear'] = it['slot']
        it['slot'] = free[0]
        items.append(it)
        return [equip_update(10, slot=slot), equip_update(56, it)]
    return []


def on_goods(server, session, body, port):
    tab = TABS[port]
    mode = body.b()
    bag = bags(session).setdefault(str(tab), copy.deepcopy(data()['newTab']))
    name = mode_name(port, mode)
    if mode == 1:
        session.log('goods %d %s' % (tab, name))
        return [(port, bag_list(bag, False))]
    slot = body.b()
    item_id = body.i()
    session.log('goods %d %s slot %d item %d' % (tab, name, slot, item_id))
    it = find(bag['items'], slot)
    if name == 'tidy':
        tidy(bag)
        return [(port, bag_list(bag, False))]
    if it is None or it['id'] != item_id:
        return []
    if name == 'use':
        it['num'] = it.get('num', 1) - 1
    elif name == 'drop':
        it['num'] = 0
    else:
        return []
    if it['num'] <= 0:
        bag['items'].remove(it)
    return [(RECV_UPDATE_PACKAGE_GOODS, gs.Writer().b(tab).b(slot).s(max(it['num'], 0)).buf)]


def goods_handler(port):
    return lambda server, session, body: on_goods(server, session, body, port)


def on_upgrade(server, session, body):
    which = body.b()
    steps = body.b()
    session.log('bag upgrade %d steps %d' % (which, steps))
    bag = bags(session).get('equip' if which == 10 else str(which))
    if bag is None or steps <= 0:
        return []
    bag['max'] += data()['upgradeStep'] * steps
    if which == 10:
        return [(SEND_FRAME_EQUIP, bag_list(bag, True))]
    return [(PORT_OF_TAB[which], bag_list(bag, False))]


def on_role_equip(server, session, body):
    role = body.i()
    session.log('role equip %d' % role)
    other = data()['others'].get(str(role))
    if other is None:
        return []
    w = gs.Writer().b(other['type'])
    table(w, other['type'], other['items'])
    return [(RECV_ROLE_EQUIP, w.buf)]


def on_strengthen(server, session, body):
    slot = body.b()
    mode = body.b()
    session.log('strengthen slot %d mode %d' % (slot, mode))
    bag = bags(session).get('equip')
    it = find(bag['items'], slot) if bag else None
    if it is None:
        return []
    holes = it['holes'] = (it.get('holes', []) + [0] * 12)[:12]
    gems = it.setdefault('gems', {})
    if mode == 3:
        if body.i() == it['id'] and 0 in holes:
            holes[holes.index(0)] = 1
        return [equip_update(56, it)]
    if mode == 1:
        gem_id = body.i()
        gem_slot = body.b()
        session.log('inlay gem %d slot %d' % (gem_id, gem_slot))
        gem = find(bag['items'], gem_slot)
        if gem is None or gem['id'] != gem_id:
            return [equip_update(56, it)]
        if 1 not in holes or 'hole' not in gem:
            return [equip_update(56, it), equip_update(56, gem)]
        hole = holes.index(1)
        bag['items'].remove(gem)
        holes[hole] = gem['hole']
        gems[str(hole)] = gem
        return [equip_update(56, it), equip_update(56, slot=gem_slot)]
    if mode == 2:
        hole = body.b()
        session.log('remove gem hole %d' % hole)
        free = [n for n in range(bag['max']) if find(bag['items'], n) is None]
        gem = gems.get(str(hole))
        if gem is None or not free:
            return [equip_update(56, it)]
        del gems[str(hole)]
        holes[hole] = 1
        gem['slot'] = free[0]
        bag['items'].append(gem)
        return [equip_update(56, it), equip_update(56, gem)]
    return []


def on_time_ask(server, session, body):
    session.log('hole price asked')
    prices = data()['holePrices']
    w = gs.Writer().b(len(prices))
    for price in prices:
        w.i(price)
    return [(SEND_TIME_ASK, w.buf)]


def on_see_prop(server, session, body):
    item_id = body.i()
    session.log('see prop %d' % item_id)
    it = data()['linked'].get(str(item_id))
    if it is None:
        return []
    w = gs.Writer().b(1)
    table(w, 1, [it])
    return [(SEND_SEE_PROP, w.buf)]


def register(handlers):
    handlers[SEND_FRAME_EQUIP] = on_equip
    for port in TABS:
        handlers[port] = goods_handler(port)
    handlers[SEND_UPDATE_PACKET] = on_upgrade
    handlers[SEND_ROLE_EQUIP] = on_role_equip
    handlers[SEND_STRENGTHEN] = on_strengthen
    handlers[SEND_TIME_ASK] = on_time_ask
    handlers[SEND_SEE_PROP] = on_see_prop
