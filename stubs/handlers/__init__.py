"""Request handlers of the stand-in game server, one module per job (see game_server.py)."""
