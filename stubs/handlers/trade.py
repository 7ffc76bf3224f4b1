"""J6 (trade, player stall, points mall): stand-in answers, values from stubs/data/trade.json.

Trade, port 23811 SEND_OPTION_DEAL, first byte the action: 1 invite (int role id), 3 cancel (int
deal id), 5 confirm (int deal id), 7 offered gold (int gold), 9 lock (int deal id), 11 withdraw an
item (int deal id, short slot, int item id); any other action adds an item from bag tab <action>
(int item id, short bag slot, short count). A role listed under "trade" accepts an invitation at
once: the answer opens the window (RECV_OPTION_DEAL 23812 `b 1; i dealId; S name`) and shows that
player's offer (RECV_DEAL_PACKAGE 23813 `b count; count x {b equip 0; readDealGoodsData record}`).
The player locks when the client locks (`b 2`) if "peerLocks"; a confirmation or a cancel ends the
trade (`b 3`), as an invitation to a role not listed does.

Stall, port 11265 SEND_SHOP, first byte the action: 2 open a stall's goods (b 0 own, 1 the stall
last opened with 7), 3 take back a slot (b slot), 4 new price (b slot, i price), 5 open the own stall
(S name, b length, then to the end records b slot, b count, i id, b kind, b bind, i price), 6 close
the own stall, 7 open another player's stall (i owner), 8 buy (i owner, b slot, i count).
Answers: RECV_SHOP_TYPE 11283 `i role; b open; [S title]`, RECV_SHOP_LIST 11281 (own stall) and
RECV_SHOP_OTHER_LIST 11285 (another's), both `b count; count x readNpcGoodsData record`. The own
stall's names come from the role's bags in stubs/data/bag.json (J5) by id. A bought slot leaves
the stall shown.

Mall, port 15109 SEND_SHOPPING: 1 list (s page) answers RECV_SHOPPING 15109 `b tabs; tabs x {S name;
b count; count x readNpcGoodsData record}` and RECV_FEE_POINT 15106 `i points`; 2 buy (i id, b count)
answers the points left. Port 15123 (b record type) answers RECV_SHOPPING_USE_RECODE 15124 `S text`.
The points are the data's; nothing here recharges them (see billing.py).
"""
import json
import os

import game_server as gs

SEND_OPTION_DEAL = 23811
RECV_OPTION_DEAL = 23812
RECV_DEAL_PACKAGE = 23813
SEND_SHOP = 11265
RECV_SHOP_LIST = 11281
RECV_SHOP_TYPE = 11283
RECV_SHOP_OTHER_LIST = 11285
SEND_SHOPPING = 15109
RECV_SHOPPING = 15109
RECV_FEE_POINT = 15106
SEND_SHOPPING_USE_RECODE = 15123
RECV_SHOPPING_USE_RECODE = 15124

DATA = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), 'data', 'trade.json')


def data():
    with open(DATA, encoding='utf-8') as f:
        return json.load(f)


def goods(w, item):
    """readNpcGoodsData."""
    w.b(item['index']).i(item['id']).s(item.get('icon', 0)).utf(item['name']).b(item.get('quality', 0))
    w.s(item.get('num', 1)).i(item.get('price', 0)).s(item.get('level', 1)).b(item.get('numMax', 1))
    w.utf(item.get('info', ''))


def goods_list(items):
    w = gs.Writer().b(len(items))
    for item in items:
        goods(w, item)
    return w.buf


# ---------------------------------------------------------------- trade

def on_deal(server, session, body):
    action = body.b()
    if action == 1:
        role = body.i()
        peer = data()['trade'].get(str(role))
        session.log('deal invite %d' % role)
        if peer is None:
            return [(RECV_OPTION_DEAL, gs.Writer().b(3).buf)]
        session.deal = peer
        w = gs.Writer().b(len(peer['items']))
        for item in peer['items']:
            w.b(0).b(item['index']).i(item['id']).s(item.get('icon', 0)).utf(item['name'])
            w.b(item.get('quality', 0)).s(item.get('num', 1)).utf(item.get('info', '')).b(item.get('operation', 1))
        return [(RECV_OPTION_DEAL, gs.Writer().b(1).i(peer['dealId']).utf(peer['name']).buf),
                (RECV_DEAL_PACKAGE, w.buf)]
    peer = getattr(session, 'deal', None)
    if action == 3 or action == 5:
        session.log('deal %s %d' % ('cancel' if action == 3 else 'confirm', body.i()))
        session.deal = None
        return [(RECV_OPTION_DEAL, gs.Writer().b(3).buf)] if peer else []
    if action == 7:
        session.log('deal gold %d' % body.i())
        return []
    if action == 9:
        session.log('deal lock %d' % body.i())
        return [(RECV_OPTION_DEAL, gs.Writer().b(2).buf)] if peer and peer.get('peerLocks') else []
    if action == 11:
        session.log('deal withdraw deal %d slot %d item %d' % (body.i(), body.s(), body.i()))
        return []
    session.log('deal add tab %d item %d slot %d count %d' % (action, body.i(), body.s(), body.s()))
    return []


# ---------------------------------------------------------------- stall

def bag_item(session, item_id):
    """Name and icon of an item of the role's bags (J5's data, stubs/data/bag.json)."""
    path = os.path.join(os.path.dirname(DATA), 'bag.json')
    with open(path, encoding='utf-8') as f:
        role = json.load(f)['roles'].get(str(session.role['id'] if session.role else 0), {})
    for bag in role.values():
        for it in bag.get('items', []) if isinstance(bag, dict) else []:
            if it['id'] == item_id:
                return {'name': it['name'], 'icon': it.get('icon', 0), 'quality': it.get('quality', 0)}
    return {'name': str(item_id)}


def own_list(session):
    out = []
    for slot in sorted(getattr(session, 'stall', {})):
        rec = session.stall[slot]
        item = bag_item(session, rec['id'])
        item.update({'index': slot, 'id': rec['id'], 'num': rec['count'], 'price': rec['price']})
        out.append(item)
    return [(RECV_SHOP_LIST, goods_list(out))]


def shop_type(role, title):
    w = gs.Writer().i(role)
    if title is None:
        w.b(0)
    else:
        w.b(1).utf(title)
    return (RECV_SHOP_TYPE, w.buf)


def on_shop(server, session, body):
    action = body.b()
    me = session.role['id'] if session.role else 0
    if action == 2:
        whose = body.b()
        session.log('stall goods %d' % whose)
        if whose == 0:
            return own_list(session)
        viewing = getattr(session, 'viewing', None)
        return [(RECV_SHOP_OTHER_LIST, goods_list(viewing['items']))] if viewing else []
    if action == 3:
        slot = body.b()
        session.log('stall take back %d' % slot)
        getattr(session, 'stall', {}).pop(slot, None)
        return own_list(session)
    if action == 4:
        slot, price = body.b(), body.i()
        session.log('stall price %d %d' % (slot, price))
        if slot in getattr(session, 'stall', {}):
            session.stall[slot]['price'] = price
        return own_list(session)
    if action == 5:
        name = body.utf()
        body.b()
        session.stall = {}
        while body.pos < len(body.data):
            slot, count, item, kind, bind, price = body.b(), body.b(), body.i(), body.b(), body.b(), body.i()
            session.stall[slot] = {'id': item, 'count': count, 'price': price}
        session.log('stall open "%s" %s' % (name, sorted(session.stall)))
        return [shop_type(me, name)] + own_list(session)
    if action == 6:
        session.log('stall close')
        session.stall = {}
        return [shop_type(me, None)]
    if action == 7:
        owner = body.i()
        stall = data()['stalls'].get(str(owner))
        session.log('stall view %d' % owner)
        if stall is None:
            return [shop_type(owner, None)]
        session.viewing = {'owner': owner, 'items': list(stall['items'])}
        return [shop_type(owner, stall['title'])]
    if action == 8:
        owner, slot, count = body.i(), body.b(), body.i()
        session.log('stall buy %d slot %d count %d' % (owner, slot, count))
        viewing = getattr(session, 'viewing', None)
        if viewing is None or viewing['owner'] != owner:
            return []
        viewing['items'] = [i for i in viewing['items'] if i['index'] != slot]
        return [(RECV_SHOP_OTHER_LIST, goods_list(viewing['items']))]
    session.log('stall action %d' % action)
    return []


# ---------------------------------------------------------------- mall

def points(session):
    if not hasattr(session, 'points'):
        session.points = data()['mall']['points']
    return session.points


def on_shopping(server, session, body):
    action = body.b()
    mall = data()['mall']
    if action == 1:
        session.log('mall list %d' % body.s())
        w = gs.Writer().b(len(mall['tabs']))
        for tab in mall['tabs']:
            w.utf(tab['name'])
            w.buf += goods_list(tab['items'])
        return [(RECV_SHOPPING, w.buf), (RECV_FEE_POINT, gs.Writer().i(points(session)).buf)]
    if action == 2:
        item, count = body.i(), body.b()
        session.log('mall buy %d count %d' % (item, count))
        for tab in mall['tabs']:
            for i in tab['items']:
                if i['id'] == item:
                    session.points = points(session) - i['price'] * count
        return [(RECV_FEE_POINT, gs.Writer().i(points(session)).buf)]
    return []


def on_use_record(server, session, body):
    kind = body.b()
    session.log('mall record %d' % kind)
    text = data()['mall']['records'].get(str(kind), '')
    return [(RECV_SHOPPING_USE_RECODE, gs.Writer().utf(text).buf)]


def register(handlers):
    handlers[SEND_OPTION_DEAL] = on_deal
    handlers[SEND_SHOP] = on_shop
    handlers[SEND_SHOPPING] = on_shopping
    handlers[SEND_SHOPPING_USE_RECODE] = on_use_record
