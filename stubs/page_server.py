#!/usr/bin/env python3
"""STAND-IN operator page service. Not the operator's real notice page or user-id (sign-in)
service, which is not rebuilt here.

A plain HTTP server on this machine that answers GET requests with the pages listed in
stubs/data/pages.json (path -> page text, sent as UTF-8). It logs every request as
"GET <path> [<header>: <value>, ...]" and keeps no rules: an unlisted path gets 404.
The client's notice page fetch (NetManager.PageThread) and operator user-id fetch
(NetManager.UserIdThread) are pointed at it through the MIDlet properties Notice-URL and
UserID-URL, else the Java system properties notice.url and userid.url.

    python3 stubs/page_server.py [--port 7002] [--data stubs/data/pages.json]
"""
import argparse
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


class PageHandler(BaseHTTPRequestHandler):
    def do_GET(self):
        headers = ', '.join('%s: %s' % (k, v) for k, v in self.headers.items()
                            if k.lower() not in ('host', 'connection', 'user-agent', 'accept'))
        log('GET %s [%s]' % (self.path, headers))
        with open(self.server.data_path, encoding='utf-8') as f:
            pages = json.load(f)
        page = pages.get(self.path)
        if page is None:
            self.send_response(404)
            self.send_header('Content-Length', '0')
            self.end_headers()
            return
        body = page.encode('utf-8')
        self.send_response(200)
        self.send_header('Content-Type', 'text/plain; charset=utf-8')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, fmt, *args):
        pass


def log(text):
    sys.stdout.write(text + '\n')
    sys.stdout.flush()


def main():
    parser = argparse.ArgumentParser(description='stand-in operator page service')
    parser.add_argument('--port', type=int, default=7002)
    parser.add_argument('--data', default=os.path.join(os.path.dirname(os.path.abspath(__file__)),
                                                       'data', 'pages.json'))
    args = parser.parse_args()
    server = ThreadingHTTPServer(('127.0.0.1', args.port), PageHandler)
    server.data_path = args.data
    log('listening on %d' % server.server_address[1])
    server.serve_forever()


if __name__ == '__main__':
    main()
