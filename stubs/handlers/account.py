"""J12 (account and session): register, quick register, retrieve and reset password, the server
list and choice, new/select/delete role, test-version login, exit, reload after a reconnect and
the heartbeat.

Values come from stubs/data/account.json and, for accounts and roles, from the game data file.
The answers (the client reads them in NetParse2):
  RECV_TIP               U text (retrieve and reset password, the chosen server, a refused login,
                         a role id it does not know: the data's "roleUnknown" text)
  RECV_REGISTER_SUCCEED  U account; U password; U text (register and quick register)
  RECV_SERVERLIST        b count; count x {s id; U name; b state}
  RECV_NEWROLE           i id; U name (the new role)
  RECV_NEWROLE_DEFAULT   i id; U name (the random role: a role of the game data)
  RECV_DELROLE           i id (the role deleted)

A server marked "dropOnHeart" in the data closes the connection of a session that chose it, at
the first heartbeat once a role is in the world; the reconnected session (reload) is not marked.
"""
import json
import os
import socket

import game_server as gs

SEND_RESETPASSWORD = 614
SEND_SELECTSERVER = 615
SEND_LAND_TESTVERSION = 613
SEND_VIEW_SERVER_LIST = 617
SEND_REGISTER = 618
SEND_NEWROLE = 619
SEND_SELECTROLE = 620
SEND_DELROLE = 611
SEND_NEWROLE_DEFAULT = 660
SEND_RETRIEVEPASSWORD = 666
SEND_QUICK_REGISTRATION = 667
SEND_RELOADLAND2 = 630
SEND_RELOADLAND1 = 1041
SEND_EXIT_GAME = 1030
SEND_HEART = 5120

RECV_SERVERLIST = 735
RECV_TIP = 736
RECV_NEWROLE_DEFAULT = 738
RECV_DELROLE = 752
RECV_NEWROLE = 753
RECV_REGISTER_SUCCEED = 783
RECV_EXIT_GAME = 1030
RECV_RELOADLAND = 1041

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'data', 'account.json')


def data():
    with open(DATA, encoding='utf-8') as f:
        return json.load(f)


def find_role(server, role_id):
    for acc in server.data()['accounts']:
        if acc['role']['id'] == role_id:
            return acc['role']
    return None


def registered(account, password, text):
    """RECV_REGISTER_SUCCEED: U account, U password, U text."""
    return gs.Writer().utf(account).utf(password).utf(text).buf


def tip(text):
    return [(RECV_TIP, gs.Writer().utf(text).buf)]


def on_register(server, session, body):
    confirm = body.utf()
    account = body.utf()
    password = body.utf()
    session.log('register %s' % account)
    return [(RECV_REGISTER_SUCCEED, registered(account, password, data()['register']['text']))]


def on_quick_register(server, session, body):
    device = body.utf()
    quick = data()['quickRegister']
    session.log('quick register %s' % quick['account'])
    return [(RECV_REGISTER_SUCCEED, registered(quick['account'], quick['password'], quick['text']))]


def on_retrieve_password(server, session, body):
    account = body.utf()
    session.log('retrieve password %s' % account)
    return tip(data()['retrievePassword']['text'])


def on_reset_password(server, session, body):
    old = body.utf()
    new = body.utf()
    confirm = body.utf()
    session.log('reset password')
    return tip(data()['resetPassword']['text'])


def on_server_list(server, session, body):
    servers = data()['servers']
    session.log('server list')
    w = gs.Writer().b(len(servers))
    for s in servers:
        w.s(s['id']).utf(s['name']).b(s.get('state', 1))
    return [(RECV_SERVERLIST, w.buf)]


def on_select_server(server, session, body):
    server_id = body.s()
    body.b()
    for s in data()['servers']:
        if s['id'] == server_id:
            session.drop_on_heart = s.get('dropOnHeart', False)
            session.log('select server %d' % server_id)
            return tip(s['name'])
    session.log('select server %d unknown' % server_id)
    return []


def on_test_login(server, session, body):
    body.utf()
    account = body.utf()
    password = body.utf()
    d = server.data()
    for acc in d['accounts']:
        if acc['account'] == account and acc['password'] == password:
            session.log('test login %s' % account)
            return gs.enter_world(server, session, d, acc['role'])
    session.log('test login refused %s' % account)
    return gs.refused(d)


def on_new_role(server, session, body):
    body.b()
    name = body.utf()
    sex = body.b()
    session.log('new role %s sex %d' % (name, sex))
    return [(RECV_NEWROLE, gs.Writer().i(data()['newRole']['id']).utf(name).buf)]


def on_new_role_default(server, session, body):
    session.log('new role default %d' % body.i())
    role = find_role(server, data()['newRoleDefault']['role'])
    return [(RECV_NEWROLE_DEFAULT, gs.Writer().i(role['id']).utf(role['name']).buf)]


def on_select_role(server, session, body):
    role_id = body.i()
    role = find_role(server, role_id)
    if role is None:
        session.log('select role %d unknown' % role_id)
        return tip(data()['roleUnknown']['text'])
    session.log('select role %d' % role_id)
    return gs.enter_world(server, session, server.data(), role)


def on_del_role(server, session, body):
    role_id = body.i()
    session.log('delete role %d' % role_id)
    return [(RECV_DELROLE, gs.Writer().i(role_id).buf)]


def on_exit_game(server, session, body):
    session.log('exit game')
    session.role = None
    return [(RECV_EXIT_GAME, b'')]


def on_reload_land(server, session, body):
    role_id = body.i()
    server_id = body.i()
    account = body.utf()
    session.role = find_role(server, role_id)
    session.log('reload land %s role %d server %d' % (account, role_id, server_id))
    return []


def on_reload(server, session, body):
    session.log('reload')
    return [(RECV_RELOADLAND, b'')]


def on_heart(server, session, body):
    if getattr(session, 'drop_on_heart', False) and session.role is not None:
        session.log('drop connection')
        session.conn.shutdown(socket.SHUT_RDWR)
    return []


def register(handlers):
    handlers[SEND_REGISTER] = on_register
    handlers[SEND_QUICK_REGISTRATION] = on_quick_register
    handlers[SEND_RETRIEVEPASSWORD] = on_retrieve_password
    handlers[SEND_RESETPASSWORD] = on_reset_password
    handlers[SEND_VIEW_SERVER_LIST] = on_server_list
    handlers[SEND_SELECTSERVER] = on_select_server
    handlers[SEND_LAND_TESTVERSION] = on_test_login
    handlers[SEND_NEWROLE] = on_new_role
    handlers[SEND_NEWROLE_DEFAULT] = on_new_role_default
    handlers[SEND_SELECTROLE] = on_select_role
    handlers[SEND_DELROLE] = on_del_role
    handlers[SEND_EXIT_GAME] = on_exit_game
    handlers[SEND_RELOADLAND2] = on_reload_land
    handlers[SEND_RELOADLAND1] = on_reload
    handlers[SEND_HEART] = on_heart
