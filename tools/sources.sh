#!/usr/bin/env bash
# Lays out what the build compiles: src/main/java and stubs/, less the files (or folders) that the
# README's table "Left out of the build" lists, into target/src-build/ (all of them with "all").
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd); OUT=${1:-$BASE/target}/src-build
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
[ -d "$BASE/stubs" ] && cp -r "$BASE/stubs/." "$OUT/"
sed -n '/^## Left out of the build/,/^## /p' "$BASE/README.md" | { grep -oE '^\| `[^`]+`' || true; } | tr -d '|` ' |
while read -r p; do p=${p#src/main/java/}; [ "${2:-}" = all ] || rm -rf "$OUT/${p#stubs/}"; done
