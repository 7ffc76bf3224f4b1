#!/usr/bin/env python3
"""STAND-IN game server. Not the game's real server, which is not rebuilt here.

It lets the client's own code run on this machine: it listens on a local TCP port, reads the
client's framed requests (one main packet per request, see below), logs each request port, and
answers the request ports the jobs use with the packets the client's NetParse readers parse.
Every value comes from the data file (stubs/game_data.json by default); it keeps no game rules.
Handlers for further jobs live in stubs/handlers/*.py; each has register(handlers) and may import
this module (`import game_server as gs`) for Writer/Reader and the shared encoders. A handler is
fn(server, session, body_reader) -> list of (port, body bytes); server.data() is the data file.

Framing, both directions: int length | byte type | int sessionId | byte count |
count x (unsigned short len | sub-packet), a sub-packet being short port | body.
Strings are Java modified UTF-8 with an unsigned short length (writeUTF/readUTF).

    python3 stubs/game_server.py [--port 7001] [--data stubs/game_data.json]
"""
import argparse
import json
import os
import socket
import struct
import sys
import threading

# Ports (the values of the client's Macro constants).
SEND_LAND = 610
SEND_AUTOLAND = 616
SEND_HEART = 5120
SEND_MOVE_DIRECTION = 1031
SEND_MAPDATA = 10753
SEND_CHANGEMAP = 10754
SEND_SECOND_DATA = 1042
RECV_INGAME = 751
RECV_TIP = 736
RECV_FIRSTMAP = 10753
RECV_CHANGEMAP = 10754
RECV_MAPDATA_ROLE = 10763
RECV_ROLE_ADD = 3076
RECV_MONSTERLAND = 11555
RECV_NPCLAND = 11554
RECV_CREAT_BOX = 7435
RECV_CREAT_WORLDBOX = 11539
RECV_CREAT_TASKOBJECT = 11543


class Writer(object):
    def __init__(self):
        self.buf = bytearray()

    def b(self, v):
        self.buf += struct.pack('>b', int(v))
        return self

    def s(self, v):
        self.buf += struct.pack('>h', int(v))
        return self

    def i(self, v):
        self.buf += struct.pack('>i', int(v))
        return self

    def l(self, v):
        self.buf += struct.pack('>q', int(v))
        return self

    def utf(self, text):
        data = java_utf(text)
        self.buf += struct.pack('>H', len(data)) + data
        return self


class Reader(object):
    def __init__(self, data):
        self.data = data
        self.pos = 0

    def take(self, n):
        if self.pos + n > len(self.data):
            raise EOFError('short body')
        part = self.data[self.pos:self.pos + n]
        self.pos += n
        return part

    def b(self):
        return struct.unpack('>b', self.take(1))[0]

    def s(self):
        return struct.unpack('>h', self.take(2))[0]

    def i(self):
        return struct.unpack('>i', self.take(4))[0]

    def l(self):
        return struct.unpack('>q', self.take(8))[0]

    def utf(self):
        n = struct.unpack('>H', self.take(2))[0]
        return self.take(n).decode('utf-8', 'replace')


def java_utf(text):
    out = bytearray()
    for ch in text:
        c = ord(ch)
        if 0 < c < 0x80:
            out.append(c)
        elif c < 0x800:
            out += bytes((0xC0 | (c >> 6), 0x80 | (c & 0x3F)))
        else:
            for unit in (struct.unpack('>2H', ch.encode('utf-16-be'))
                         if c > 0xFFFF else (c,)):
                out += bytes((0xE0 | (unit >> 12), 0x80 | ((unit >> 6) & 0x3F),
                              0x80 | (unit & 0x3F)))
    return bytes(out)


# ---------------------------------------------------------------- bodies the client reads

def me_body(role):
    """readMeData."""
    w = Writer()
    w.i(role['id']).utf(role['name']).s(role['level']).i(role['gold'])
    w.b(role['male']).b(role['country']).utf(role.get('guild', '')).utf(role.get('society', ''))
    w.b(0)  # no master
    w.b(role['occupation']).i(role['hp']).i(role['hpMax']).b(0)
    w.i(role['mp']).i(role['mpMax']).i(role['exp']).i(role['nextExp'])
    w.i(role['exp']).i(role['nextExp'])
    w.s(role.get('immobilityTimeMax', 0)).b(role.get('atkDistance', 1))
    w.s(role.get('head', 0)).s(role.get('body', 0)).b(0)
    w.s(0).s(0)  # mind saint
    w.s(0).s(0).b(0)  # jewelry
    weapon = role.get('weapon')
    if weapon:
        w.b(1).s(weapon[0]).s(weapon[1]).s(0).s(0).s(0).s(0).s(0)
    else:
        w.b(0)
    pets = role.get('pets', [])
    if pets:
        w.b(0).b(len(pets))
        for pet in pets:
            w.b(pet.get('show', 0)).i(pet['id']).s(pet.get('icon', 0)).s(pet.get('icon2', 0))
            w.s(pet.get('type', 0)).s(0)
            skills = pet.get('skills', [])
            w.b(len(skills))
            for skill in skills:
                w.i(skill).i(0)
            w.b(0)
    else:
        w.b(1)
    spouse = role.get('spouse', '')
    if spouse:
        w.b(1).utf(spouse)
    else:
        w.b(0)
    w.utf(spouse).s(role.get('skillPoints', 0))
    return w.buf


def map_body(m):
    """readMapData."""
    w = Writer()
    w.s(m['id']).b(m.get('clanType', 0)).s(m.get('smallMapId', m['id'])).s(m.get('imageId', 0))
    w.b(0).b(0)  # effect, loop
    w.utf(m['name']).b(m.get('bornPix', 0)).b(m.get('bornPax', 0)).b(m.get('pk', 0)).b(0)
    w.b(m.get('bornX', 5)).b(m.get('bornY', 5))
    w.s(0)  # queue
    w.b(0).b(0).b(0).b(0)  # confusion, blind, skipped, monsters
    blocks = m.get('blocked', [])
    w.s(len(blocks))
    for x, y in blocks:
        w.b(x).b(y)
    w.s(m.get('cityType', 0)).utf(m.get('cityName', '')).b(m.get('isCity', 0))
    return w.buf


def player_fields(w, p, main):
    """readPlayerData."""
    w.i(p['id']).utf(p['name']).s(p['level']).b(p.get('male', 1)).b(p.get('country', 1))
    w.utf(p.get('spouse', '')).utf(p.get('guild', '')).utf(p.get('society', ''))
    w.b(0).b(p.get('occupation', 1)).i(p['hp']).i(p['hpMax']).b(0)
    w.i(p.get('mp', 0)).i(p.get('mpMax', 0)).b(p.get('x', 0)).b(p.get('y', 0)).b(0)  # tile, god level
    w.s(0).s(0).s(0).b(0)  # equipment level, part 2
    w.s(0).s(0)  # part 7
    w.s(0).s(0).b(0)  # part -1
    w.b(0)  # no weapon
    if main:
        w.b(1).b(1)
    else:
        w.b(1)
    pets = p.get('pets', [])
    w.b(len(pets))
    for pet in pets:
        w.b(pet.get('show', 0)).i(pet['id']).s(pet.get('petId', 0)).s(pet.get('level', 1))
        w.s(pet.get('type', 0)).s(0)
        skills = pet.get('skills', [])
        w.b(len(skills))
        for skill in skills:
            w.i(skill).i(0)
        w.b(0)  # attributes
    w.b(0)  # no title


def npc_fields(w, n):
    """readNpcData."""
    w.i(n['id']).utf(n.get('occupation', '')).utf(n['name']).b(n.get('soul', 0))
    w.utf(n.get('talk', ''))
    if n.get('chat'):
        w.b(1).utf(n['chat'])
    else:
        w.b(0)
    w.b(1 if n.get('talkable', True) else 0).b(n['x']).b(n['y']).b(0)
    w.b(n.get('action', 0)).s(n['x'] * 16).s(n['y'] * 16)


def monster_fields(w, m, fro):
    """readMonsterData."""
    w.i(m['id']).utf(m['name']).s(m['level']).b(m.get('country', 0))
    w.b(m.get('initiative', 0)).b(m.get('occupation', 0)).b(m.get('kind', 0))
    w.b(m.get('phyle', 0)).b(0).i(m['hp']).i(m['hpMax']).i(m.get('mp', 0)).i(m.get('mpMax', 0))
    w.b(m['x']).b(m['y']).b(m.get('dir', 0)).b(0)
    w.s(m['x'] * 16).s(m['y'] * 16)
    if fro:
        w.b(1)


def others_body(world):
    """readOtherData: players, trade records, NPCs, records, monsters."""
    w = Writer()
    w.s(len(world.get('players', [])))
    for p in world.get('players', []):
        player_fields(w, p, False)
    w.b(0)
    w.s(len(world.get('npcs', [])))
    for n in world.get('npcs', []):
        npc_fields(w, n)
    w.b(0)
    w.s(len(world.get('monsters', [])))
    for m in world.get('monsters', []):
        monster_fields(w, m, True)
    return w.buf


def box_body(box):
    """readMosterBox."""
    return Writer().i(box['id']).i(box['monster']).b(1).b(box.get('level', 1)).b(box.get('type', 1)).buf


def world_box_body(box):
    """readWorldBox."""
    return Writer().i(box['id']).s(box['x']).s(box['y']).buf


def task_body(task):
    """readTaskData (with info and option)."""
    return (Writer().i(task['id']).utf(task['name']).utf(task.get('info', ''))
            .utf(task.get('option', '')).s(task['x']).s(task['y']).s(task.get('state', 0)).buf)


# ---------------------------------------------------------------- session

class Session(object):
    def __init__(self, server, conn, number):
        self.server = server
        self.conn = conn
        self.session_id = 1000 + number
        self.role = None
        self.lock = threading.Lock()

    def log(self, text):
        self.server.log('[%d] %s' % (self.session_id, text))

    def send(self, subs):
        if not subs:
            return
        main = Writer().b(0).i(self.session_id).b(len(subs))
        for port, body in subs:
            sub = struct.pack('>h', port) + bytes(body)
            main.buf += struct.pack('>H', len(sub)) + sub
        data = bytes(main.buf)
        with self.lock:
            self.conn.sendall(struct.pack('>i', len(data)) + data)
        self.log('answer ' + ','.join(str(p) for p, _ in subs))

    def read_exact(self, n):
        out = b''
        while len(out) < n:
            part = self.conn.recv(n - len(out))
            if not part:
                raise EOFError('closed')
            out += part
        return out

    def run(self):
        try:
            while True:
                length = struct.unpack('>i', self.read_exact(4))[0]
                packet = Reader(self.read_exact(length))
                packet.b()
                packet.i()
                for _ in range(packet.b()):
                    sub = Reader(packet.take(struct.unpack('>H', packet.take(2))[0]))
                    port = sub.s()
                    self.log('request %d' % port)
                    try:
                        self.send(self.server.answer(self, port, sub))
                    except (EOFError, KeyError, ValueError, struct.error) as e:
                        self.log('bad request %d: %s' % (port, e))
        except (EOFError, OSError):
            self.log('closed')
        finally:
            self.conn.close()


class GameServer(object):
    def __init__(self, data_path, port, log_file=None):
        self.data_path = data_path
        self.port = port
        self.log_file = log_file
        self.count = 0

    def data(self):
        with open(self.data_path, encoding='utf-8') as f:
            return json.load(f)

    def log(self, text):
        line = text + '\n'
        sys.stdout.write(line)
        sys.stdout.flush()

    def answer(self, session, port, body):
        handler = HANDLERS.get(port)
        if handler is None:
            return []
        return handler(self, session, body)

    def serve(self):
        listener = socket.socket(socket.AF_INET, socket.SOCK_STREAM)
        listener.setsockopt(socket.SOL_SOCKET, socket.SO_REUSEADDR, 1)
        listener.bind(('127.0.0.1', self.port))
        listener.listen(5)
        self.log('listening on %d' % listener.getsockname()[1])
        while True:
            conn, _ = listener.accept()
            self.count += 1
            session = Session(self, conn, self.count)
            threading.Thread(target=session.run, daemon=True).start()


# ---------------------------------------------------------------- request handlers

def enter_world(server, session, data, role):
    session.role = role
    world = data['maps'][str(role['map'])]
    subs = [(RECV_INGAME, me_body(role)), (RECV_FIRSTMAP, map_body(world['map'])),
            (RECV_MAPDATA_ROLE, others_body(world))]
    subs += world_objects(world)
    return subs


def world_objects(world):
    subs = [(RECV_CREAT_BOX, box_body(b)) for b in world.get('boxes', [])]
    subs += [(RECV_CREAT_WORLDBOX, world_box_body(b)) for b in world.get('worldBoxes', [])]
    subs += [(RECV_CREAT_TASKOBJECT, task_body(t)) for t in world.get('tasks', [])]
    return subs


def on_land(server, session, body):
    account = body.utf()
    password = body.utf()
    data = server.data()
    for acc in data['accounts']:
        if acc['account'] == account and acc['password'] == password:
            session.log('login %s' % account)
            return enter_world(server, session, data, acc['role'])
    session.log('login refused %s' % account)
    return refused(data)


def refused(data):
    """A refused login: RECV_TIP, U text from the data file."""
    return [(RECV_TIP, Writer().utf(data['loginRefused']).buf)]


def on_change_map(server, session, body):
    body.s()
    body.s()
    map_id = body.s()
    data = server.data()
    world = data['maps'].get(str(map_id))
    if world is None or session.role is None:
        return []
    session.role['map'] = map_id
    return [(RECV_CHANGEMAP, map_body(world['map'])), (RECV_MAPDATA_ROLE, others_body(world))] \
        + world_objects(world)


def on_get_map(server, session, body):
    if session.role is None:
        return []
    world = server.data()['maps'][str(session.role['map'])]
    return [(RECV_FIRSTMAP, map_body(world['map'])), (RECV_MAPDATA_ROLE, others_body(world))]


HANDLERS = {
    SEND_LAND: on_land,
    SEND_AUTOLAND: on_land,
    SEND_CHANGEMAP: on_change_map,
    SEND_MAPDATA: on_get_map,
}


def load_handler_modules():
    """Each module in stubs/handlers/ adds its request handlers with register(HANDLERS)."""
    folder = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'handlers')
    sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
    for name in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
        if name.endswith('.py') and not name.startswith('_'):
            module = __import__('handlers.' + name[:-3], fromlist=['register'])
            module.register(HANDLERS)


def main():
    parser = argparse.ArgumentParser(description='stand-in game server')
    parser.add_argument('--port', type=int, default=7001)
    parser.add_argument('--data', default=os.path.join(os.path.dirname(__file__), 'game_data.json'))
    args = parser.parse_args()
    load_handler_modules()
    GameServer(args.data, args.port).serve()


if __name__ == '__main__':
    main()
