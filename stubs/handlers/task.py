"""J7 (quests): the quest log, the quests found, a quest's text, giving up, going to a quest, and
taking a quest at its NPC.

Values come from stubs/data/task.json; per session the stand-in keeps only which quests are
taken (first from the data file's "taken").

Requests (client NetSend):
  SEND_OPTION_TASK 3841: no body = the quest log (sendTaskSendList); b op; i id (sendTaskList)
      with op 1 the quest's text, 2 its awards, 3 give it up (Macro.TASK_SEE_INFO/AWARDS/DEL)
  SEND_TASK_CARRY 3842: b 1; i id (sendTaskCarry_oknpc) = go to the quest's map
  SEND_TASK_SEARCH 3843: no body (sendSearchTaskList) = the quests that may be taken
  SEND_NPC_OPTION 11521 with i npc; b 0; i menu; i sub (MenuUI.sendTaskHandle) on a quest's
      "menuId" = take the quest (the NPC module answers the menu as well)
Answers (network/NetParse3):
  RECV_TASKLIST 3847 / RECV_TASK_SEARCH 3843: b n; n x {i id; U name; s level; b type}
  RECV_TASK_INFO 3856: b n; n x U line
  the map change of the quest's map: RECV_CHANGEMAP, RECV_MAPDATA_ROLE and the map's objects
"""
import json
import os

import game_server as gs

SEND_OPTION_TASK = 3841
SEND_TASK_CARRY = 3842
SEND_TASK_SEARCH = 3843
SEND_NPC_OPTION = 11521

RECV_TASK_SEARCH = 3843
RECV_TASKLIST = 3847
RECV_TASK_INFO = 3856

TASK_SEE_INFO = 1
TASK_SEE_AWARDS = 2
TASK_DEL = 3

DATA = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), 'data', 'task.json')


def data():
    with open(DATA, encoding='utf-8') as f:
        return json.load(f)


def taken(session):
    t = getattr(session, 'quests_taken', None)
    if t is None:
        t = set(q['id'] for q in data()['quests'] if q.get('taken'))
        session.quests_taken = t
    return t


def find(quest_id):
    for q in data()['quests']:
        if q['id'] == quest_id:
            return q
    return None


def list_body(quests):
    w = gs.Writer().b(len(quests))
    for q in quests:
        w.i(q['id']).utf(q['name']).s(q.get('level', 1)).b(q.get('type', 0))
    return w.buf


def lines_body(lines):
    w = gs.Writer().b(len(lines))
    for line in lines:
        w.utf(line)
    return w.buf


def quest_log(session):
    t = taken(session)
    return [(RECV_TASKLIST, list_body([q for q in data()['quests'] if q['id'] in t]))]


def on_option_task(server, session, body):
    if len(body.data) - body.pos != 5:
        session.log('quest log')
        return quest_log(session)
    op = body.b()
    quest_id = body.i()
    session.log('quest %d op %d' % (quest_id, op))
    q = find(quest_id)
    if q is None:
        return []
    if op == TASK_SEE_INFO:
        return [(RECV_TASK_INFO, lines_body(q.get('info', [])))]
    if op == TASK_SEE_AWARDS:
        return [(RECV_TASK_INFO, lines_body(q.get('awards', [])))]
    if op == TASK_DEL:
        taken(session).discard(quest_id)
        return quest_log(session)
    return []


def on_search(server, session, body):
    session.log('quest search')
    t = taken(session)
    return [(RECV_TASK_SEARCH, list_body([q for q in data()['quests'] if q['id'] not in t]))]


def on_carry(server, session, body):
    kind = body.b()
    quest_id = body.i()
    session.log('quest %d carry %d' % (quest_id, kind))
    q = find(quest_id)
    world = server.data()['maps'].get(str(q['map'])) if q else None
    if world is None or session.role is None:
        return []
    session.role['map'] = q['map']
    return [(gs.RECV_CHANGEMAP, gs.map_body(world['map'])), (gs.RECV_MAPDATA_ROLE, gs.others_body(world))] \
        + gs.world_objects(world)


def take(server, session, body):
    """MenuUI.sendTaskHandle (NetSend.sendNpcTaskOption): i npc; b option; i menu; i sub."""
    if len(body.data) != 13:
        return []
    body.i()
    option = body.b()
    menu_id = body.i()
    for q in data()['quests']:
        if q.get('menuId') == menu_id and option == 0:
            session.log('quest %d taken' % q['id'])
            taken(session).add(q['id'])
            return quest_log(session)
    return []


def register(handlers):
    handlers[SEND_OPTION_TASK] = on_option_task
    handlers[SEND_TASK_SEARCH] = on_search
    handlers[SEND_TASK_CARRY] = on_carry
    other = handlers.get(SEND_NPC_OPTION)

    def npc_option(server, session, body):
        rest = bytes(body.data[body.pos:])
        out = other(server, session, body) if other else []
        return out + take(server, session, gs.Reader(rest))
    handlers[SEND_NPC_OPTION] = npc_option
