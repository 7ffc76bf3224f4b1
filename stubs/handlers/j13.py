"""J13 (saved records): resources the client asks for.

The client sends SEND_REQUEST_RES (11007): s type; s id; U name. The stand-in answers
RECV_REQUEST_RES (11007): U name; b type; i version; i length; length x b data, taking the
resource of that name from stubs/data/j13.json ("resources": name -> type, version and the
picture as base64 "png"). A name it does not hold gets no answer.
"""
import base64
import json
import os

import game_server as gs

REQUEST_RES = 11007

DATA = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), 'data', 'j13.json')


def on_request_res(server, session, body):
    res_type = body.s()
    res_id = body.s()
    name = body.utf()
    session.log('resource %s type %d id %d' % (name, res_type, res_id))
    with open(DATA, encoding='utf-8') as f:
        res = json.load(f)['resources'].get(name)
    if res is None:
        return []
    data = base64.b64decode(res['png'])
    w = gs.Writer().utf(name).b(res['type']).i(res['version']).i(len(data))
    w.buf += data
    return [(REQUEST_RES, w.buf)]


def register(handlers):
    handlers[REQUEST_RES] = on_request_res
