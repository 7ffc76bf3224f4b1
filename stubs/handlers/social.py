"""J8/J9 (team and social): stand-in answers, values from stubs/data/social.json.

Team, port 3073 SEND_TEAM, first byte the action: 1 invite (S name), 3 appoint assistant,
4 remove assistant, 5 transfer the lead, 7 kick (each i member id), 6 team position (i member id,
b flag), 8 leave. An invitation answers the data's team with RECV_CREAT_TEAM 3075; the other
actions answer as the data's "actions" say: a dict names the members to send again with changed
fields ("target" the member asked for, "self" the logged-in role) in RECV_UPDATE_TEAM 3078; the
texts "remove target" / "remove self" answer RECV_DEL_TEAM 3079 with that member's id.
Team member body: b count; count x {i id; S name; s level; b occupation; b male; b camp;
b status; b index} (status 3 leader, 2 assistant, 1 member).

Partner, port 23041 SEND_PARTNER_ASK, b request: 1 answers the data's "partner" with
RECV_PARTNER_MESSAGE 23042 (b relation, then the readPartnerDate fields); 4 (go to the partner)
answers the partner's map (RECV_CHANGEMAP with the map's objects); 3 (forced divorce) answers the
partner's "divorce" with RECV_PARTNER_DIVORCE 11574 (b buy type; b relation; S text), whose answer
goes to the billing stand-in (billing.py, 11529); 2 (break up) is only logged: the client has no
reader for its answer. The lover named on the partner screen (11528 SEND_PARTNER_SET_LOVER: S name)
is logged ("partner lover <name>").

Friends (24321 SEND_GAM: b op, b list, [op != 1: S name]): op 1 answers the data's "fellows"
list of that kind ("1" friends, "2" blacklist, "3" enemies) with RECV_GAM_LIST 11299:
b list; s count; count x {i id; S name; s level; b occupation; b online}; other ops are logged.
Mailbox (23814 SEND_MAIL_LIST) answers RECV_MAIL_LIST 23817: s count; count x {i id; S sender;
S title; S time; S text}, the data's "mails" and then the mails sent in this session (23815
SEND_MAIL_NEW: S to, S title, S text), which are echoed back with the own name as sender and the
time they were sent.
Deleting (SEND_GAM op 3, S name; 23816 SEND_MAIL_RENOVATE: b mode, i id, mode 2 deletes) is
logged ("fellow 3 <list> <name>", "mail renovate <mode> <id>") and the list is sent again without
the deleted row (for this session).
Mentoring (11297 SEND_SHITU_DESIRE: b mode, [mode 3/4: i id]): mode 1 answers the data's
"masters" with RECV_SHITU_ANSWER 11298: s count; count x {i id; S name; s level; b occupation;
b camp (1 master, 2 apprentice); b online}; modes 3 (leave the master) and 4 (release the
apprentice) answer the list without that role (for this session); other modes are logged.
Chat (7681 SEND_CHAT: b channel, [channel 0: S name], S text) is echoed back as RECV_CHAT 7681:
b channel; S sender (the own name); S text.

Gang (2561 SEND_CONSORTIA: b type, b page, i id; the same port carries SEND_CONSORTIA_ADD, a
single S name, which goes on to the handler registered before this one): type 1 answers the
data's "gang" members with RECV_CONSORTIA_LIST 2564: s count; count x {i id; S name; s level;
b occupation; b rank (3 leader, 2 vice, 1 member); b online}; b level; b n; n x {s members;
i cost} (the gang's "upgrade" list). Type 2 (page: the action, 0 leave, 1 promote, 2 demote,
3 kick, 4 upgrade; id: the member) changes this session's gang as the data's "actions" say
("remove self" / "remove target", {"target": member fields}, {"gang": gang fields}) and answers
the list. Type 8 answers RECV_CONSORTIA_PROPERTY 2568: S name; b level; s members; S notice.
Other types are logged.
Rankings (23833 SEND_RANK_LIST: b type; type 1: b level, b menu, [level 3: b option, b sub]):
type 0 answers RECV_RANK_DATE 23840 (b menu id; b count; count x {b option; S label; b level;
b kind}; b count2; count2 x {b id; S label; b level}) and the data's first ranking; type 1
answers RECV_RANK_LISET 23841 (s count; count x {i id; S name; s level; b occupation}) with
the data's "lists" entry "option" or "option.sub" (level 3; other levels "level <n>").
"""
import json
import os
import time

import game_server as gs

SEND_TEAM = 3073
SEND_PARTNER_ASK = 23041
RECV_PARTNER_MESSAGE = 23042
RECV_PARTNER_DIVORCE = 11574
SEND_GAM = 24321
SEND_MAIL_NEW = 23815
SEND_MAIL_LIST = 23814
SEND_CHAT = 7681
RECV_GAM_LIST = 11299
RECV_MAIL_LIST = 23817
RECV_CHAT = 7681
SEND_CONSORTIA = 2561
RECV_CONSORTIA_LIST = 2564
RECV_CONSORTIA_PROPERTY = 2568
SEND_PARTNER_SET_LOVER = 11528
SEND_RANK_LIST = 23833
RECV_RANK_DATE = 23840
RECV_RANK_LISET = 23841
RECV_CREAT_TEAM = 3075
RECV_UPDATE_TEAM = 3078
RECV_DEL_TEAM = 3079
SEND_MAIL_RENOVATE = 23816
SEND_SHITU_DESIRE = 11297
RECV_SHITU_ANSWER = 11298

DATA = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), 'data', 'social.json')


def data():
    with open(DATA, encoding='utf-8') as f:
        return json.load(f)


def team_body(members):
    w = gs.Writer().b(len(members))
    for m in members:
        w.i(m['id']).utf(m['name']).s(m['level']).b(m.get('occupation', 1)).b(m.get('male', 1))
        w.b(m.get('camp', 1)).b(m.get('status', 1)).b(m.get('index', 0))
    return w.buf


def member(team, member_id):
    for m in team['members']:
        if m['id'] == member_id:
            return dict(m)
    return None


def on_team(server, session, body):
    team = data()['team']
    action = body.b()
    if action == 1:
        session.log('team invite %s' % body.utf())
        return [(RECV_CREAT_TEAM, team_body(team['members']))]
    if action == 8:
        target = None
    else:
        target = body.i()
        if action == 6:
            body.b()
    own = session.role['id'] if session.role else 0
    answer = team['actions'].get(str(action))
    session.log('team action %d %s' % (action, target))
    if answer is None:
        return []
    if isinstance(answer, str):
        gone = own if answer.endswith('self') else target
        return [(RECV_DEL_TEAM, gs.Writer().i(gone).buf)]
    changed = []
    for who, fields in answer.items():
        m = member(team, own if who == 'self' else target)
        if m is not None:
            m.update(fields)
            changed.append(m)
    return [(RECV_UPDATE_TEAM, team_body(changed))]


def partner_body(p):
    """b relation, then readPartnerDate."""
    w = gs.Writer().b(p.get('relation', 1))
    w.utf(p['name']).s(p['level']).b(p.get('male', 1)).b(p.get('country', 1)).b(p.get('occupation', 1))
    w.utf(p.get('guild', '')).i(p.get('loveValue', 0)).i(p.get('loveDays', 0)).i(p.get('loveRanking', 0))
    w.utf(p.get('loveLevel', ''))
    w.s(p.get('equipLevel', 0)).s(0).s(0).b(0)  # equipment
    w.s(0).s(0).b(0)  # mount
    weapon = p.get('weapon')
    if weapon:
        w.b(1).s(weapon[0]).s(weapon[1]).s(weapon[2]).b(0).s(0).s(0).s(0)
    else:
        w.b(0)
    return w.buf


def on_partner(server, session, body):
    ask = body.b()
    session.log('partner ask %d' % ask)
    partner = data()['partner']
    if ask == 1:
        return [(RECV_PARTNER_MESSAGE, partner_body(partner))]
    if ask == 3:
        d = partner['divorce']
        return [(RECV_PARTNER_DIVORCE, gs.Writer().b(d['buyType']).b(d['relation']).utf(d['prompt']).buf)]
    if ask == 4 and session.role is not None:
        world = server.data()['maps'][str(partner['map'])]
        session.role['map'] = partner['map']
        return [(gs.RECV_CHANGEMAP, gs.map_body(world['map'])),
                (gs.RECV_MAPDATA_ROLE, gs.others_body(world))] + gs.world_objects(world)
    return []


def on_set_lover(server, session, body):
    session.log('partner lover %s' % body.utf())
    return []


def own_name(session):
    return session.role['name'] if session.role else ''


def deleted(session):
    if not hasattr(session, 'deleted'):
        session.deleted = set()
    return session.deleted


def on_fellow(server, session, body):
    op = body.b()
    kind = body.b()
    name = body.utf() if op != 1 else ''
    session.log('fellow %d %d %s' % (op, kind, name))
    if op == 3:
        deleted(session).add(('fellow', kind, name))
    elif op != 1:
        return []
    rows = [f for f in data().get('fellows', {}).get(str(kind), [])
            if ('fellow', kind, f['name']) not in deleted(session)]
    w = gs.Writer().b(kind).s(len(rows))
    for f in rows:
        w.i(f['id']).utf(f['name']).s(f['level']).b(f.get('occupation', 1)).b(1 if f.get('online') else 0)
    return [(RECV_GAM_LIST, w.buf)]


def mail_list(session):
    mails = [m for m in data().get('mails', []) + getattr(session, 'sent_mails', [])
             if ('mail', m['id']) not in deleted(session)]
    w = gs.Writer().s(len(mails))
    for m in mails:
        w.i(m['id']).utf(m['from']).utf(m['title']).utf(m['time']).utf(m['text'])
    return [(RECV_MAIL_LIST, w.buf)]


def on_mail_list(server, session, body):
    return mail_list(session)


def on_mail_new(server, session, body):
    to = body.utf()
    title = body.utf()
    text = body.utf()
    session.log('mail to %s: %s %s' % (to, title, text))
    sent = getattr(session, 'sent_mails', [])
    sent.append({'id': 900 + len(sent), 'from': own_name(session), 'title': title,
                 'time': time.strftime('%m-%d %H:%M'), 'text': text})
    session.sent_mails = sent
    return mail_list(session)


def on_mail_renovate(server, session, body):
    mode = body.b()
    mail_id = body.i()
    session.log('mail renovate %d %d' % (mode, mail_id))
    if mode != 2:
        return []
    deleted(session).add(('mail', mail_id))
    return mail_list(session)


def on_shitu(server, session, body):
    mode = body.b()
    role = body.i() if mode in (3, 4) else ''
    session.log('shitu %d %s' % (mode, role))
    if mode in (3, 4):
        deleted(session).add(('master', role))
    elif mode != 1:
        return []
    rows = [m for m in data().get('masters', []) if ('master', m['id']) not in deleted(session)]
    w = gs.Writer().s(len(rows))
    for m in rows:
        w.i(m['id']).utf(m['name']).s(m['level']).b(m.get('occupation', 1)).b(m.get('camp', 1))
        w.b(1 if m.get('online') else 0)
    return [(RECV_SHITU_ANSWER, w.buf)]


def on_chat(server, session, body):
    channel = body.b()
    name = body.utf() if channel == 0 else ''
    text = body.utf()
    session.log('chat %d %s: %s' % (channel, name, text))
    return [(RECV_CHAT, gs.Writer().b(channel).utf(own_name(session)).utf(text).buf)]


def on_consortia(server, session, body, other):
    rest = body.data[body.pos:]
    if len(rest) >= 2 and int.from_bytes(rest[:2], 'big') == len(rest) - 2:
        # one string: the add request of the handler registered before
        return other(server, session, body) if other else []
    kind = body.b()
    page = body.b()
    target = body.i()
    session.log('consortia %d %d %d' % (kind, page, target))
    if not hasattr(session, 'gang'):
        session.gang = data()['gang']
    gang = session.gang
    if kind == 8:
        w = gs.Writer().utf(gang['name']).b(gang['level']).s(len(gang['members'])).utf(gang['notice'])
        return [(RECV_CONSORTIA_PROPERTY, w.buf)]
    if kind == 2:
        answer = gang['actions'].get(str(page), {})
        if isinstance(answer, str):
            gone = session.role['id'] if answer.endswith('self') and session.role else target
            gang['members'] = [m for m in gang['members'] if m['id'] != gone]
        else:
            for m in gang['members']:
                if m['id'] == target:
                    m.update(answer.get('target', {}))
            gang.update(answer.get('gang', {}))
    elif kind != 1:
        return []
    w = gs.Writer().s(len(gang['members']))
    for m in gang['members']:
        w.i(m['id']).utf(m['name']).s(m['level']).b(m.get('occupation', 1)).b(m.get('rank', 1))
        w.b(1 if m.get('online') else 0)
    w.b(gang['level']).b(len(gang['upgrade']))
    for u in gang['upgrade']:
        w.s(u['members']).i(u['cost'])
    return [(RECV_CONSORTIA_LIST, w.buf)]


def rank_list(rows):
    w = gs.Writer().s(len(rows))
    for r in rows:
        w.i(r['id']).utf(r['name']).s(r['level']).b(r.get('occupation', 1))
    return (RECV_RANK_LISET, w.buf)


def on_rank(server, session, body):
    rank = data()['ranking']
    kind = body.b()
    if kind != 1:
        session.log('rank %d' % kind)
        w = gs.Writer().b(rank['menu']).b(len(rank['options']))
        for o in rank['options']:
            w.b(o['option']).utf(o['label']).b(o['level']).b(o['kind'])
        w.b(len(rank['second']))
        for o in rank['second']:
            w.b(o['id']).utf(o['label']).b(o['level'])
        return [(RECV_RANK_DATE, w.buf), rank_list(rank['lists'][rank['first']])]
    level = body.b()
    menu = body.b()
    key = 'level %d' % level
    if level == 3:
        option = body.b()
        sub = body.b()
        key = '%d.%d' % (option, sub) if sub else str(option)
    session.log('rank 1 %d %d %s' % (level, menu, key))
    rows = rank['lists'].get(key)
    return [rank_list(rows)] if rows is not None else []


def register(handlers):
    handlers[SEND_TEAM] = on_team
    handlers[SEND_PARTNER_ASK] = on_partner
    handlers[SEND_GAM] = on_fellow
    handlers[SEND_MAIL_NEW] = on_mail_new
    handlers[SEND_MAIL_LIST] = on_mail_list
    other = handlers.get(SEND_CONSORTIA)
    handlers[SEND_CONSORTIA] = lambda server, session, body: on_consortia(server, session, body, other)
    handlers[SEND_RANK_LIST] = on_rank
    handlers[SEND_CHAT] = on_chat
    handlers[SEND_MAIL_RENOVATE] = on_mail_renovate
    handlers[SEND_SHITU_DESIRE] = on_shitu
    handlers[SEND_PARTNER_SET_LOVER] = on_set_lover
