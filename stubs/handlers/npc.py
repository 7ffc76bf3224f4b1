"""Stand-in answers for job J4, talking to an NPC (port 11521 SEND_NPC_OPTION).

Every 11521 request starts `int npcId, byte b`; the opening request (NetSend.sendNpcOption(int))
ends there, the others go on with `int menuId` and a tail whose layout depends on the sender.
The data file (stubs/data/npc.json) gives, per NPC, the menus and which menus answer which menu
id; it also names the layout of each tail so that the log shows the fields the client sent:

    npc 301 b 10 menu 5006 tail B1 B0 I601 I1

An answer is a list of menu names (each sent as one RECV_NPC_MENU 11522 sub-packet, in order)
or "close" (RECV_NPCRECT_DAP 6661, empty body), which also answers an NPC the data does not hold.
Menus follow the bodies NetParse.npcMenu reads (notes/net_recv.md §2.3.1); every value comes from
the data file. A rule with "move" names two panels (shop or storage menus): a buy, sale, take-out
or deposit moves the item the tail names (its id and count; a count of 0 moves nothing) from the
first to the second in the session's copy of the menus, which the answer then sends. Money is
not kept. A rule with "mails" (the post office) claims a mail's item (slot 0), deletes the mail
(3) or marks it read (4) in that copy, and answers the page holding it.
"""
import copy
import json
import os
import struct

import game_server as gs

SEND_NPC_OPTION = 11521
RECV_NPC_MENU = 11522
RECV_NPCRECT_DAP = 6661

DATA = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), 'data', 'npc.json')


def data():
    with open(DATA, encoding='utf-8') as f:
        return json.load(f)


# ---------------------------------------------------------------- menu bodies

def list_body(w, sub):
    """readMenuListData after its command byte: 3 text, 4 text input, 5 number input."""
    cmd = sub['cmd']
    w.b(cmd)
    if cmd == 3:
        w.utf(sub['info'])
    elif cmd == 4:
        w.utf(sub['info']).b(sub.get('min', 0)).b(sub.get('max', 0))
    elif cmd == 5:
        kind = sub.get('kind', 0)
        w.b(kind).utf(sub['info'])
        if kind == 1:
            w.i(sub.get('min', 0)).i(sub.get('max', 0))


def subs(w, entry):
    items = entry.get('subs', [])
    w.b(len(items))
    for sub in items:
        list_body(w, sub)


def opt_block(w, options):
    """readMenuOptionData: b n; n x {S option; b inner; inner x list body}."""
    w.b(len(options))
    for o in options:
        w.utf(o['name'])
        subs(w, o)


def item(w, table_type, it):
    """One item of readPackageData: type 2 readNpcGoodsData, type 5 readNpcDepotData."""
    if table_type == 2:
        w.b(it['slot']).i(it['id']).s(it.get('icon', 0)).utf(it['name']).b(it.get('quality', 0))
        w.s(it.get('num', 1)).i(it.get('price', 0)).s(it.get('level', 0)).b(it.get('numMax', 1))
        w.utf(it.get('info', ''))
    elif table_type == 5:
        w.b(it['slot']).i(it['id']).s(it.get('icon', 0)).s(it.get('level', 0)).utf(it['name'])
        w.b(1).b(it.get('quality', 0)).utf(it.get('info', '')).s(it.get('num', 1))
    else:
        raise ValueError('no item layout for table type %d' % table_type)


def package(w, table_type, items):
    w.b(len(items))
    for it in items:
        item(w, table_type, it)


def reward(w, r, with_id):
    """A task reward of kind 1 (readMenu type 12)."""
    w.b(1)
    if with_id:
        w.i(r['id'])
    w.utf(r['name']).b(r.get('quality', 0)).s(r.get('icon', 0)).utf(r.get('info', ''))
    w.b(r.get('num', 1)).i(r.get('price', 0)).s(r.get('level', 0))


def menu_body(m):
    """RECV_NPC_MENU: i npcId; i optionId; b step; b type; body by type."""
    w = gs.Writer()
    w.i(m['npc']).i(m['id']).b(m.get('step', 0)).b(m['type'])
    t = m['type']
    step = m.get('step', 0)
    if t == 1:
        w.b(len(m['options']))
        for o in m['options']:
            w.i(o['id']).s(o.get('icon', 0)).utf(o['name'])
            subs(w, o)
    elif t in (2, 19):
        w.utf(m['info']).b(len(m['options']))
        for o in m['options']:
            w.utf(o['name'])
            if t == 19:
                w.utf(o.get('price', ''))
            subs(w, o)
    elif t in (3, 4, 5):
        sub = dict(m['input'])
        sub['cmd'] = t
        buf = gs.Writer()
        list_body(buf, sub)
        w.buf += buf.buf[1:]  # the type byte already stands for the command
    elif t == 6:
        tt = m['tableType']
        if step == 10:
            w.b(tt).b(m['boxMax'])
            package(w, tt, m['items'])
        elif step == 2:
            w.b(tt).b(m['boxMax']).b(len(m['tabs']))
            for tab in m['tabs']:
                w.utf(tab['name'])
                package(w, tt, tab['items'])
        elif step == 3 or 21 <= step <= 25:
            w.b(tt).utf(m['tabName']).b(m['boxMax'])
            package(w, tt, m['items'])
        else:
            return w.buf
        opt_block(w, m['opt'])
    elif t == 8:
        w.b(len(m['skills']))
        for s in m['skills']:
            w.i(s['id']).utf(s['name']).b(s.get('lv', 1)).s(s.get('icon', 0)).utf(s.get('info', ''))
            w.i(s.get('cd', 0))
        opt_block(w, m['opt'])
    elif t == 11:
        w.s(m.get('page', 1)).b(len(m['mails']))
        for mail in m['mails']:
            w.i(mail['id']).utf(mail.get('info', '')).utf(mail.get('title', ''))
            w.utf(mail.get('content', '')).b(mail.get('type', 0)).utf(mail.get('date', ''))
            w.b(mail.get('sign', 0)).s(mail.get('icon', -1)).utf(mail.get('name', ''))
            w.b(mail.get('quality', 0)).s(mail.get('num', 0))
        if m['mails']:
            opt_block(w, m['opt'])
    elif t == 12:
        task = m['task']
        w.b(task.get('type', 0)).s(task.get('level', 1)).utf(task['name']).utf(task.get('info', ''))
        w.i(task.get('money', 0)).i(task.get('exp', 0))
        w.b(len(task.get('select', [])))
        for r in task.get('select', []):
            reward(w, r, True)
        w.b(len(task.get('fixed', [])))
        for r in task.get('fixed', []):
            reward(w, r, False)
        other = task.get('other')
        if other:
            w.i(1).utf(other['name']).s(other.get('icon', 0)).utf(other.get('info', ''))
        else:
            w.i(0)
    elif t == 14:
        w.b(len(m['makes']))
        for mk in m['makes']:
            w.i(mk['id']).s(mk.get('icon', 0)).utf(mk['name']).b(mk.get('color', 0))
            w.s(mk.get('num', 0)).utf(mk.get('info', ''))
        opt_block(w, m['opt'])
    elif t == 18:
        w.b(len(m['names']))
        for name in m['names']:
            w.utf(name)
        w.s(len(m['skills']))
        for s in m['skills']:
            w.i(s['id']).s(0).utf(s['name']).utf(s.get('propName', '')).s(s.get('icon', 0))
            w.b(s.get('cdSeconds', 0)).b(s.get('type', 0)).i(s.get('cd', 0))
        opt_block(w, m['opt'])
    elif t == 20:
        if step == 2:
            w.utf(m.get('bakInfo', '')).utf(m['info']).b(len(m['options']))
            for o in m['options']:
                w.utf(o['name'])
    elif t == 21:
        w.utf(m['info']).b(len(m['fields']))
        for f in m['fields']:
            w.b(f['max']).utf(f['label'])
    elif t == 22:
        if step == 3:
            w.utf(m.get('bakInfo', '')).utf(m['info']).utf(m['option'])
    return w.buf


# ---------------------------------------------------------------- requests

def read_tail(body, layout):
    """The fields after the menu id, as the data file names them (B, S, I, U, N = b count + n x U)."""
    out = []
    for token in [t for t in layout.split(',') if t]:
        if token == 'B':
            out.append('B%d' % body.b())
        elif token == 'S':
            out.append('S%d' % body.s())
        elif token == 'I':
            out.append('I%d' % body.i())
        elif token == 'U':
            out.append('U' + body.utf())
        elif token == 'N':
            n = body.b()
            out.append('N%d' % n)
            out += ['U' + body.utf() for _ in range(n)]
    rest = body.data[body.pos:]
    if rest:
        out.append('+' + rest.hex())
    return out


def answer(names, npc, menus):
    subs_out = []
    for name in names:
        if name == 'close':
            subs_out.append((RECV_NPCRECT_DAP, b''))
        else:
            m = dict(menus[name])
            m['npc'] = npc
            subs_out.append((RECV_NPC_MENU, menu_body(m)))
    return subs_out


def session_menus(session, npc_id, npc):
    """The session's copy of an NPC's menus, so that the items moved between panels stay moved."""
    if getattr(session, 'npc_menus', None) is None:
        session.npc_menus = {}
    if npc_id not in session.npc_menus:
        session.npc_menus[npc_id] = copy.deepcopy(npc['menus'])
    return session.npc_menus[npc_id]


def panel_lists(menu):
    """The item lists of a panel: a shop's, one per tab; a storage's or an own pack's, one."""
    return [tab['items'] for tab in menu['tabs']] if 'tabs' in menu else [menu['items']]


def move(menus, names, tail):
    """Moves count of the item id (the tail's two ints) from panel names[0] to names[1]."""
    item_id, count = [int(t[1:]) for t in tail if t[0] == 'I'][:2]
    for items in panel_lists(menus[names[0]]):
        for it in items:
            if it['id'] == item_id:
                n = min(count, it.get('num', 1))
                if n <= 0:
                    return
                it['num'] = it.get('num', 1) - n
                if it['num'] <= 0:
                    items.remove(it)
                target = panel_lists(menus[names[1]])[0]
                same = [t for t in target if t['id'] == item_id]
                if same:
                    same[0]['num'] = same[0].get('num', 1) + n
                else:
                    slots = [t['slot'] for t in target]
                    moved = dict(it, num=n, slot=min(s for s in range(len(target) + 1) if s not in slots))
                    target.append(moved)
                return


MAIL_CLAIM, MAIL_DELETE, MAIL_READ = 0, 3, 4


def mail_change(menus, tail):
    """Claims, deletes or reads the mail the tail names (slot, mail id); the name of its page."""
    slot, mail_id = int(tail[0][1:]), int(tail[1][1:])
    for name in sorted(menus):
        mails = menus[name].get('mails', [])
        for mail in mails:
            if mail['id'] == mail_id:
                if slot == MAIL_CLAIM:
                    mail.update(icon=-1, name='', num=0)
                elif slot == MAIL_DELETE:
                    mails.remove(mail)
                else:
                    mail['sign'] = 1
                return [name]
    return []


def on_npc_option(server, session, body):
    npc_id = body.i()
    b = body.b()
    npc = data()['npcs'].get(str(npc_id))
    if npc is None:
        session.log('npc %d unknown' % npc_id)
        return [(RECV_NPCRECT_DAP, b'')]
    if body.pos == len(body.data):
        session.log('npc %d b %d open' % (npc_id, b))
        return answer(npc['open'], npc_id, session_menus(session, npc_id, npc))
    menu_id = body.i()
    rule = npc['answers'].get(str(menu_id), {})
    tail = read_tail(body, rule.get('tail', ''))
    session.log('npc %d b %d menu %d tail %s' % (npc_id, b, menu_id, ' '.join(tail)))
    menus = session_menus(session, npc_id, npc)
    if 'move' in rule:
        move(menus, rule['move'], tail)
    by_slot = rule.get('bySlot', {})
    names = by_slot.get(tail[0][1:], rule.get('send', [])) if tail else rule.get('send', [])
    if rule.get('mails') and int(tail[0][1:]) in (MAIL_CLAIM, MAIL_DELETE, MAIL_READ):
        names = mail_change(menus, tail)
    return answer(names, npc_id, menus)


def register(handlers):
    handlers[SEND_NPC_OPTION] = on_npc_option
