#!/usr/bin/env bash
# 启动测试用的本地 MariaDB：没有 mariadbd 时先从 Debian 安装，端口上已有服务则什么也不做
set -euo pipefail
DB_PORT=${DB_PORT:-3307}
DB_HOST=${DB_HOST:-127.0.0.1}
PATH=$PATH:/usr/sbin
answers() { (exec 3<>"/dev/tcp/$DB_HOST/$DB_PORT") 2>/dev/null; }

if answers; then
    echo "MariaDB already answers on $DB_HOST:$DB_PORT"
    exit 0
fi
if ! command -v mariadbd >/dev/null; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi

dir=$(mktemp -d)
mariadb-install-db --no-defaults --user=root --datadir="$dir/data" >"$dir/install.log"
setsid mariadbd --no-defaults --user=root --datadir="$dir/data" --socket="$dir/mariadb.sock" \
    --bind-address="$DB_HOST" --port="$DB_PORT" --skip-grant-tables </dev/null >"$dir/mariadbd.log" 2>&1 &

for _ in $(seq 60); do
    if answers; then
        echo "MariaDB started on $DB_HOST:$DB_PORT, data in $dir"
        exit 0
    fi
    sleep 1
done
cat "$dir/mariadbd.log"
exit 1
