"""J3 (the world around the player): the move request.

The client sends SEND_MOVE_DIRECTION (1031) for each step: b n; n x b direction; b count; b flag.
Nothing in the client reads an answer to it, so the stand-in answers nothing; it logs the
directions it read so the layout can be checked.
"""
SEND_MOVE_DIRECTION = 1031


def on_move(server, session, body):
    dirs = [body.b() for _ in range(body.b())]
    count = body.b()
    flag = body.b()
    session.log('move %s count %d flag %d' % (','.join(str(d) for d in dirs), count, flag))
    return []


def register(handlers):
    handlers[SEND_MOVE_DIRECTION] = on_move
