"""STAND-IN billing service. Not the game's real billing, which is not rebuilt here.

The client's fee and recharge requests go over the game connection, so this stand-in is a handler
module of the stand-in game server. It answers every charge UNPAID; nothing here credits points or
grants a purchase. Values (texts, the charge serial) come from stubs/data/billing.json.

Fee messages reach the client on RECV_FEE_MESSAGE 3858: `b step; i serial; S text`, then for step 1
(a charge to confirm) `S transId; b feeType; [feeType 2: S proxyCode; b proxyId]`, for step 2 (the
double check) nothing, for step 3 (the result) `b paid`.

  15126 recharge list (empty)        -> RECV_SHOPPING_RECHARGE_LIST 15112 `b n; n x S channel`
  15111 recharge for (S name)        -> nothing (the card follows on 15120)
  15120 recharge (card, password...) -> step 1, the charge to confirm
  3845  charge accepted              -> step 2, the double check
  3844  double check accepted        -> step 3, result: unpaid
  3847 / 3848 charge declined         -> nothing (the client ends the prompt itself)
  11529 paid divorce (b buy type,    -> step 3, result: unpaid; buy type 0 (declined): nothing
        b relation)

PAID is False and nothing in stubs/ sets it; only a test may set it (the result then says paid).
"""
import json
import os

import game_server as gs

SEND_ACCEPT_FEE_MESSAGE_DOUBLE_CHECK = 3844
SEND_ACCEPT_FEE_MESSAGE = 3845
SEND_CANCEL_ACCEPT_FEE_MESSAGE = 3847
SEND_CANCEL_ACCEPT_FEE_MESSAGE_DOUBLE_CHECK = 3848
SEND_PARTNER_DIVORCE = 11529
SEND_SHOPPING_FOROTHER_SERIAL = 15111
SEND_SHOPPING_RECHARGE = 15120
SEND_SHOPPING_RECHARGE_INFO = 15126
RECV_FEE_MESSAGE = 3858
RECV_SHOPPING_RECHARGE_LIST = 15112

PAID = False

DATA = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), 'data', 'billing.json')


def data():
    with open(DATA, encoding='utf-8') as f:
        return json.load(f)


def fee(step, serial, text):
    return gs.Writer().b(step).i(serial).utf(text)


def result(serial):
    d = data()
    w = fee(3, serial, d['paid'] if PAID else d['unpaid']).b(1 if PAID else 0)
    return [(RECV_FEE_MESSAGE, w.buf)]


def on_recharge_list(server, session, body):
    channels = data()['channels']
    w = gs.Writer().b(len(channels))
    for name in channels:
        w.utf(name)
    return [(RECV_SHOPPING_RECHARGE_LIST, w.buf)]


def on_recharge_for(server, session, body):
    session.log('recharge for %s' % body.utf())
    return []


def on_recharge(server, session, body):
    mode, card = body.b(), body.utf()
    session.log('recharge channel %d card %s' % (mode, card))
    c = data()['charge']
    w = fee(1, c['serial'], c['prompt']).utf(c['transId']).b(c['type'])
    if c['type'] == 2:
        w.utf(c.get('proxyCode', '')).b(c.get('proxyId', 0))
    return [(RECV_FEE_MESSAGE, w.buf)]


def on_accept(server, session, body):
    serial = body.i()
    session.log('fee accept %d' % serial)
    return [(RECV_FEE_MESSAGE, fee(2, serial, data()['charge']['doubleCheck']).buf)]


def on_double_check(server, session, body):
    serial = body.i()
    session.log('fee double check %d' % serial)
    return result(serial)


def on_cancel(server, session, body):
    session.log('fee declined %d' % body.i())
    return []


def on_divorce(server, session, body):
    buy, relation = body.b(), body.b()
    session.log('paid divorce %d %d' % (buy, relation))
    return result(-1) if buy else []


def register(handlers):
    handlers[SEND_SHOPPING_RECHARGE_INFO] = on_recharge_list
    handlers[SEND_SHOPPING_FOROTHER_SERIAL] = on_recharge_for
    handlers[SEND_SHOPPING_RECHARGE] = on_recharge
    handlers[SEND_ACCEPT_FEE_MESSAGE] = on_accept
    handlers[SEND_ACCEPT_FEE_MESSAGE_DOUBLE_CHECK] = on_double_check
    handlers[SEND_CANCEL_ACCEPT_FEE_MESSAGE] = on_cancel
    handlers[SEND_CANCEL_ACCEPT_FEE_MESSAGE_DOUBLE_CHECK] = on_cancel
    handlers[SEND_PARTNER_DIVORCE] = on_divorce
