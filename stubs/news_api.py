# Stand-in for the news API and the Countly analytics server, for running and testing the app on
# this machine (the real servers can't be reached here). Standard library only.
#
#   python3 stubs/news_api.py [port]      (default port 8731, binds 127.0.0.1)
#
# News routes (as NewsService declares them) answer from stubs/news.json, computed per request:
#   /news/latest?page=  /news/trending  /news/search?keyword=&page=  /news/related/{id}?tags=
#   /news/category/{id}?page=  /news/v2/tag/{tag}?page=  /news/date/{yyyy-MM-dd}?page=
#   /banner  /version/android/latest
# Countly requests (/i, /o...; GET or POST) answer {"result":"Success"} and print one line per event:
#   countly event: <key> <segmentation as JSON>
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

PER_PAGE = 10
DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "news.json"), encoding="utf-8"))
# Newest first: the order every list answer uses unless it says otherwise.
NEWS = sorted(DATA["news"], key=lambda n: (n["tanggal"], n["jam"]), reverse=True)


def public(article):
    """The article as the API sends it: the data file's extra `views` figure is left out."""
    return {k: v for k, v in article.items() if k != "views"}


def tags_of(article):
    # The app splits `tag` on ',' (untrimmed); the data keeps no spaces around the commas.
    return {t.strip().lower() for t in article["tag"].split(",") if t.strip()}


def page_number(query):
    value = query.get("page", [""])[0].strip()
    return int(value) if value.isdigit() and int(value) > 0 else 1  # empty / missing = page 1


def paged(articles, query):
    page = page_number(query)
    total = len(articles)
    rows = articles[(page - 1) * PER_PAGE: page * PER_PAGE]  # past the last page: empty list
    headlines = [public(a) for a in articles if a["headline"] == "Y"]
    return {
        "data": [public(a) for a in rows],
        "meta": {
            # Home adds a headline pager for every answer that has meta.list, so page 1 only.
            "list": {"data": headlines} if page == 1 else None,
            "pagination": {
                "total": total,
                "count": len(rows),
                "per_page": PER_PAGE,
                "current_page": page,
                "total_pages": max(1, -(-total // PER_PAGE)),
            },
        },
    }


def news_answer(parts, query):
    """parts: the path's segments, still percent-encoded. Returns a JSON-able answer or None."""
    seg = [unquote(p) for p in parts]
    if seg == ["news", "latest"]:
        return paged(NEWS, query)
    if seg == ["news", "trending"]:
        ranked = sorted(NEWS, key=lambda n: n["views"], reverse=True)[:PER_PAGE]
        return {"data": [public(a) for a in ranked]}
    if seg == ["news", "search"]:
        keyword = query.get("keyword", [""])[0].strip().lower()
        hits = [a for a in NEWS if keyword and (keyword in a["judul"].lower() or keyword in a["isi_berita"].lower())]
        return paged(hits, query)
    if len(seg) == 3 and seg[:2] == ["news", "related"] and seg[2].isdigit():
        wanted = {t.strip().lower() for t in query.get("tags", [""])[0].split(",") if t.strip()}
        hits = [a for a in NEWS if a["id_berita"] != int(seg[2]) and tags_of(a) & wanted][:PER_PAGE]
        return {"data": [public(a) for a in hits]}
    if len(seg) == 3 and seg[:2] == ["news", "category"] and seg[2].lstrip("-").isdigit():
        return paged([a for a in NEWS if a["id_kategori"] == int(seg[2])], query)
    if len(seg) == 4 and seg[:3] == ["news", "v2", "tag"]:
        tag = seg[3].strip().lower()  # one segment: an encoded '/' inside the tag stays in it
        return paged([a for a in NEWS if tag in tags_of(a)], query)
    if len(seg) == 3 and seg[:2] == ["news", "date"]:
        return paged([a for a in NEWS if a["tanggal"] == seg[2]], query)
    if seg == ["banner"]:
        return {"data": sorted(DATA["banners"], key=lambda b: b["display_order"])}
    if seg == ["version", "android", "latest"]:
        return {"data": DATA["version"]}
    return None


def print_countly_events(params):
    for raw in params.get("events", []):
        try:
            events = json.loads(raw)
        except ValueError:
            print("countly event: (unreadable events parameter) " + raw, flush=True)
            continue
        for event in events if isinstance(events, list) else [events]:
            if isinstance(event, dict):
                segmentation = json.dumps(event.get("segmentation", {}), ensure_ascii=False, sort_keys=True)
                print(f"countly event: {event.get('key')} {segmentation}", flush=True)


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def send(self, status, body, content_type="application/json; charset=utf-8"):
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def handle_request(self):
        url = urlsplit(self.path)
        query = parse_qs(url.query, keep_blank_values=True)
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        parts = [p for p in url.path.split("/") if p]
        if parts[:1] in (["i"], ["o"]):
            # Countly: parameters come in the query (GET) or a form-encoded body (POST).
            if body and "multipart/" not in self.headers.get("Content-Type", ""):
                for key, values in parse_qs(body.decode("utf-8", "replace"), keep_blank_values=True).items():
                    query.setdefault(key, []).extend(values)
            print_countly_events(query)
            return self.send(200, {"result": "Success"})
        answer = news_answer(parts, query) if self.command in ("GET", "HEAD") else None
        if answer is None:
            return self.send(404, {"error": "not found", "path": url.path})
        self.send(200, answer)

    do_GET = do_POST = do_HEAD = handle_request

    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s\n" % (self.address_string(), fmt % args))


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8731
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    server.daemon_threads = True
    print(f"news stand-in listening on {port}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
