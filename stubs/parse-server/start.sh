#!/usr/bin/env bash
# Parse Server (npm parse-server) standing in for the hosted Parse backend that My Wishlist was
# written for, which no longer exists. It keeps its data in this machine's PostgreSQL and listens on
# 127.0.0.1:1337 under /1, where the manifest's com.parse.SERVER_URL points the app.
# Starts it in the background, waits until it answers and writes its process id to server.pid
# (stop: kill "$(cat stubs/parse-server/server.pid)"). The master key is for tests to read what the
# server holds.
set -e
cd "$(dirname "$0")"
URL=http://127.0.0.1:1337/1

if [ -f server.pid ] && kill -0 "$(cat server.pid)" 2>/dev/null; then
    exit 0
fi
[ -d node_modules ] || npm ci --no-audit --no-fund

# PostgreSQL: start the first cluster, then make the role and database when missing
read -r version cluster _ < <(pg_lsclusters -h | head -n 1)
pg_isready -q -h 127.0.0.1 || pg_ctlcluster "$version" "$cluster" start
sql() { runuser -u postgres -- psql -tAc "$1"; }
[ "$(sql "SELECT 1 FROM pg_roles WHERE rolname='parse'")" = 1 ] || sql "CREATE ROLE parse LOGIN PASSWORD 'parse'"
[ "$(sql "SELECT 1 FROM pg_database WHERE datname='parse'")" = 1 ] || sql "CREATE DATABASE parse OWNER parse"

nohup node_modules/.bin/parse-server \
    --appId YOUR_PARSE_APPLICATION_ID \
    --clientKey YOUR_PARSE_CLIENT_KEY \
    --masterKey MYWISHLIST_MASTER_KEY \
    --databaseURI postgres://parse:parse@127.0.0.1:5432/parse \
    --host 127.0.0.1 --port 1337 --mountPath /1 --serverURL "$URL" \
    > server.log 2>&1 &
echo $! > server.pid

for i in $(seq 60); do
    curl -sf "$URL/health" > /dev/null && exit 0
    kill -0 "$(cat server.pid)" 2>/dev/null || break
    sleep 1
done
echo "Parse Server did not start; see stubs/parse-server/server.log" >&2
exit 1
