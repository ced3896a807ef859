#!/usr/bin/env bash
# Builds target/native/libtensorflowlite_jni.so, the stand-in for the note-recognition engine's
# native library (stubs/native/tensorflowlite_jni.c), for the host (x86_64 or aarch64).
# Usage: native.sh [target dir] [JDK home]. The JDK comes from the argument, else $JAVA_HOME,
# else the javac on the PATH; the first one with include/jni.h is used.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$top/target}
jdk=""
javac_home=""
if command -v javac >/dev/null; then
    javac_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
for candidate in "${2:-}" "${JAVA_HOME:-}" "$javac_home"; do
    if [ -n "$candidate" ] && [ -f "$candidate/include/jni.h" ]; then
        jdk=$candidate
        break
    fi
done
if [ -z "$jdk" ]; then
    echo "native.sh: no JDK with include/jni.h found (set JAVA_HOME)" >&2
    exit 1
fi
mkdir -p "$target/native"
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$target/native/libtensorflowlite_jni.so" "$top/stubs/native/tensorflowlite_jni.c" -lm
