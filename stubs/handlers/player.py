"""J11 (a selected player, the area map, loot, boxes, key settings): stand-in answers, values
from stubs/data/player.json and the maps of stubs/game_data.json.

Area map, port 10784 SEND_SMALL_MAP_INFO, first byte the type:
  1 view (s map id) answers RECV_AREA_MAP_DESC 10776 `S text` (the data's "mapInfo"),
  3 find an NPC (s map id) answers RECV_AREA_MAP_NPC_LIST 10777 `b count; count x {i id; S name}`
    (the NPCs of that map in game_data.json),
  4 world map answers on its own port `b clan; b count; count x {s map id; s x; s y; S name}`
    (the data's "worldMap"),
  2 enter (no map id: the map last viewed or searched with 1 or 3, before either the role's own map)
    answers that map as a change of map does (RECV_CHANGEMAP, RECV_MAPDATA_ROLE and its objects).
Port 10777 SEND_BREAK_AWAY (s map id) answers the current map again in the same way, which puts
the role on its born point.
Port 11537 SEND_UNLOCK_EVENT (i box id) answers the box's loot (the data's "loot") with
RECV_ASSIGNGOODS 7446 `b table type; readPackageData table` (records as in bag.py).
Port 7446 SEND_SELECTGOODS (s item, b take 1 / leave 0): an item of the loot taken goes into the
first free slot of the role's equipment bag (bag.py) and is answered with RECV_GOODS_RESULT 7437
`b table type; readPackageData table` (that item at its bag slot); one left is logged only.
Viewing a player, port 1045 SEND_ROLE_INFO (b by: 1 i id, else S name) and port 1047
SEND_ROLE_OFFLINEINFO (S name), answers RECV_ROLE_INFO 1035 `S name; s level; b occupation`, the
player with that id or name in the lists the data holds (none when there is no such player): the
accounts' roles and the map players of game_data.json, and social.json's team, gang, mentors,
friends, blacklist and enemies.
Logged only, as the client has no reader for an answer:
24833 SEND_PLAYER_PK (b type, i target), 11298 SEND_SHITU_YENO (b kind, i role),
2561 SEND_CONSORTIA_ADD (S name), 1044 SEND_SETMOVEHORTCUTKEYS (one byte a function, to the end),
15364 SEND_GM_HELP (b mode, S question; the client waits for no answer).
"""
import json
import os

import game_server as gs
from handlers import bag
from handlers import social

SEND_SMALL_MAP_INFO = 10784
RECV_AREA_MAP_WORLD_MAP = 10784
RECV_AREA_MAP_DESC = 10776
RECV_AREA_MAP_NPC_LIST = 10777
SEND_BREAK_AWAY = 10777
SEND_UNLOCK_EVENT = 11537
SEND_SELECTGOODS = 7446
RECV_ASSIGNGOODS = 7446
RECV_GOODS_RESULT = 7437
SEND_PLAYER_PK = 24833
SEND_SHITU_YENO = 11298
SEND_CONSORTIA_ADD = 2561
SEND_SETMOVEHORTCUTKEYS = 1044
SEND_GM_HELP = 15364
SEND_ROLE_INFO = 1045
SEND_ROLE_OFFLINEINFO = 1047
RECV_ROLE_INFO = 1035

DATA = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), 'data', 'player.json')


def data():
    with open(DATA, encoding='utf-8') as f:
        return json.load(f)


def go_to(server, session, map_id):
    """The answers of a change of map to map_id."""
    world = server.data()['maps'].get(str(map_id))
    if world is None or session.role is None:
        return []
    session.role['map'] = map_id
    return [(gs.RECV_CHANGEMAP, gs.map_body(world['map'])),
            (gs.RECV_MAPDATA_ROLE, gs.others_body(world))] + gs.world_objects(world)


def on_area_map(server, session, body):
    kind = body.b()
    if kind in (1, 3):
        map_id = body.s()
        session.area_map = map_id
        if kind == 1:
            session.log('area map view %d' % map_id)
            text = data()['mapInfo'].get(str(map_id), '')
            return [(RECV_AREA_MAP_DESC, gs.Writer().utf(text).buf)]
        session.log('area map npcs %d' % map_id)
        world = server.data()['maps'].get(str(map_id), {})
        npcs = world.get('npcs', [])
        w = gs.Writer().b(len(npcs))
        for n in npcs:
            w.i(n['id']).utf(n['name'])
        return [(RECV_AREA_MAP_NPC_LIST, w.buf)]
    if kind == 4:
        session.log('area map world')
        world_map = data()['worldMap']
        w = gs.Writer().b(world_map['clan']).b(len(world_map['places']))
        for p in world_map['places']:
            w.s(p['map']).s(p['x']).s(p['y']).utf(p['name'])
        return [(RECV_AREA_MAP_WORLD_MAP, w.buf)]
    if kind == 2:
        map_id = getattr(session, 'area_map', None)
        if map_id is None and session.role:
            map_id = session.role['map']
        session.log('area map enter %s' % map_id)
        return go_to(server, session, map_id)
    session.log('area map type %d' % kind)
    return []


def on_break_away(server, session, body):
    map_id = body.s()
    session.log('break away %d' % map_id)
    return go_to(server, session, map_id)


def on_unlock_event(server, session, body):
    box = body.i()
    session.log('unlock event %d' % box)
    loot = data()['loot'].get(str(box))
    if loot is None:
        return []
    w = gs.Writer().b(loot['type'])
    bag.table(w, loot['type'], loot['items'])
    return [(RECV_ASSIGNGOODS, w.buf)]


def on_select_goods(server, session, body):
    item = body.s()
    take = body.b()
    session.log('select goods %d take %d' % (item, take))
    for loot in data()['loot'].values():
        for it in loot['items']:
            if take == 1 and it['id'] == item:
                items = bag.bags(session).get('equip', {}).setdefault('items', [])
                used = set(x['slot'] for x in items)
                it = dict(it, slot=min(n for n in range(len(items) + 1) if n not in used))
                items.append(it)
                w = gs.Writer().b(loot['type'])
                bag.table(w, loot['type'], [it])
                return [(RECV_GOODS_RESULT, w.buf)]
    return []


def on_gm_help(server, session, body):
    kind = body.b()
    session.log('gm help %d %s' % (kind, body.utf()))
    return []


def on_pk(server, session, body):
    kind = body.b()
    session.log('pk %d type %d' % (body.i(), kind))
    return []


def on_shitu(server, session, body):
    kind = body.b()
    session.log('shitu %d role %d' % (kind, body.i()))
    return []


def on_consortia_add(server, session, body):
    session.log('consortia add %s' % body.utf())
    return []


def on_system_keys(server, session, body):
    keys = []
    while body.pos < len(body.data):
        keys.append(str(body.b()))
    session.log('system keys %s' % ','.join(keys))
    return []


def known_roles(server):
    """Every player the data lists: the map players, the accounts' roles and the social lists."""
    s = social.data()
    game = server.data()
    lists = [s['team']['members'], s['gang']['members'], s['masters']] + list(s['fellows'].values())
    lists += [world['players'] for world in game['maps'].values()]
    lists.append([account['role'] for account in game['accounts']])
    return [r for players in lists for r in players]


def role_info(server, session, key, value):
    session.log('role see %s %s' % (key, value))
    for r in known_roles(server):
        if r[key] == value:
            return [(RECV_ROLE_INFO, gs.Writer().utf(r['name']).s(r['level']).b(r.get('occupation', 0)).buf)]
    return []


def on_role_see(server, session, body):
    if body.b() == 1:
        return role_info(server, session, 'id', body.i())
    return role_info(server, session, 'name', body.utf())


def on_role_offline_see(server, session, body):
    return role_info(server, session, 'name', body.utf())


def register(handlers):
    handlers[SEND_SMALL_MAP_INFO] = on_area_map
    handlers[SEND_BREAK_AWAY] = on_break_away
    handlers[SEND_UNLOCK_EVENT] = on_unlock_event
    handlers[SEND_SELECTGOODS] = on_select_goods
    handlers[SEND_PLAYER_PK] = on_pk
    handlers[SEND_GM_HELP] = on_gm_help
    handlers[SEND_SHITU_YENO] = on_shitu
    handlers[SEND_CONSORTIA_ADD] = on_consortia_add
    handlers[SEND_SETMOVEHORTCUTKEYS] = on_system_keys
    handlers[SEND_ROLE_INFO] = on_role_see
    handlers[SEND_ROLE_OFFLINEINFO] = on_role_offline_see
