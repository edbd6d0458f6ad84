#!/usr/bin/env bash
# Starts and stops the servers the Data Index runs against, both fetched from Maven Central:
# Infinispan Server 12.1.7.Final (Hot Rod on localhost:11222) and a Kafka broker (localhost:9092).
# Usage: servers/servers.sh start|stop. Data, logs and process ids live under target/servers.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
work="$here/../target/servers"
mkdir -p "$work"

classpath() {
  [ -s "$work/$1.cp" ] || mvn -B -q -f "$here/pom.xml" -P"$1" dependency:build-classpath -Dmdep.outputFile="$work/$1.cp" >&2
  cat "$work/$1.cp"
}

wait_port() {
  for _ in $(seq 1 180); do
    (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null && return 0
    kill -0 "$(cat "$work/$2.pid")" 2>/dev/null || break
    sleep 1
  done
  echo "servers: nothing answers on port $1; see $work/*.log" >&2
  return 1
}

start() {
  # a server restarted on saved schemas loses their types (Infinispan 12.1.7): each start begins empty
  rm -rf "$work/infinispan/data"
  mkdir -p "$work/infinispan/conf" "$work/kafka"
  cp "$here/infinispan.xml" "$here/log4j2.xml" "$work/infinispan/conf/"
  nohup java -Xmx512m -Dinfinispan.server.home.path="$work/infinispan" -cp "$(classpath infinispan)" org.infinispan.server.Bootstrap \
    -s "$work/infinispan" -c infinispan.xml > "$work/infinispan.log" 2>&1 &
  echo $! > "$work/infinispan.pid"

  local kafka_cp
  kafka_cp=$(classpath kafka)
  { cat "$here/kafka.properties"; echo "log.dirs=$work/kafka/data"; } > "$work/kafka/server.properties"
  [ -d "$work/kafka/data" ] || java -cp "$kafka_cp" kafka.tools.StorageTool format -t MkU3OEVBNTcwNTJENDM2Qg \
    -c "$work/kafka/server.properties" > "$work/kafka-format.log" 2>&1
  nohup java -Xmx512m -cp "$kafka_cp" kafka.Kafka "$work/kafka/server.properties" > "$work/kafka.log" 2>&1 &
  echo $! > "$work/kafka.pid"

  wait_port 11222 infinispan
  wait_port 9092 kafka
  echo "servers: Infinispan on localhost:11222, Kafka on localhost:9092"
}

stop() {
  for name in kafka infinispan; do
    if [ -f "$work/$name.pid" ]; then
      pid=$(cat "$work/$name.pid")
      kill "$pid" 2>/dev/null || true
      for _ in $(seq 1 30); do kill -0 "$pid" 2>/dev/null || break; sleep 1; done
      kill -9 "$pid" 2>/dev/null || true
      rm -f "$work/$name.pid"
    fi
  done
  echo "servers: stopped"
}

case "${1:-}" in
  start) start ;;
  stop) stop ;;
  *) echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
