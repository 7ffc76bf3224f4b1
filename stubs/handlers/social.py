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
answers the partner's map (RECV_CHANGEMAP with the map's objects); 2 (break up) and 3 (forced
divorce) are only logged: the client has no reader for their answer.

Friends (24321 SEND_GAM: b op, b list, [op != 1: S name]), mail (23815 SEND_MAIL_NEW: S to,
S title, S text) and chat (7681 SEND_CHAT: b channel, [channel 0: S name], S text) are logged
only: the client has no reader for a friend list, a mail list or a chat line.
"""
import json
import os

import game_server as gs

SEND_TEAM = 3073
SEND_PARTNER_ASK = 23041
RECV_PARTNER_MESSAGE = 23042
SEND_GAM = 24321
SEND_MAIL_NEW = 23815
SEND_CHAT = 7681
RECV_CREAT_TEAM = 3075
RECV_UPDATE_TEAM = 3078
RECV_DEL_TEAM = 3079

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
    if ask == 4 and session.role is not None:
        world = server.data()['maps'][str(partner['map'])]
        session.role['map'] = partner['map']
        return [(gs.RECV_CHANGEMAP, gs.map_body(world['map'])),
                (gs.RECV_MAPDATA_ROLE, gs.others_body(world))] + gs.world_objects(world)
    return []


def on_fellow(server, session, body):
    op = body.b()
    kind = body.b()
    session.log('fellow %d %d %s' % (op, kind, body.utf() if op != 1 else ''))
    return []


def on_mail_new(server, session, body):
    to = body.utf()
    title = body.utf()
    session.log('mail to %s: %s %s' % (to, title, body.utf()))
    return []


def on_chat(server, session, body):
    channel = body.b()
    name = body.utf() if channel == 0 else ''
    session.log('chat %d %s: %s' % (channel, name, body.utf()))
    return []


def register(handlers):
    handlers[SEND_TEAM] = on_team
    handlers[SEND_PARTNER_ASK] = on_partner
    handlers[SEND_GAM] = on_fellow
    handlers[SEND_MAIL_NEW] = on_mail_new
    handlers[SEND_CHAT] = on_chat
