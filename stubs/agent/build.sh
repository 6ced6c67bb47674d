#!/usr/bin/env bash
# Stand-in for the native agent: builds libzissou-jni.so from zissou-jni.c and an empty
# libc++_shared.so (the two libraries nmpAgentJNI loads) for this machine, into the given folder.
# Usage: bash stubs/agent/build.sh OUTPUT_DIR
# Uses $JAVA_HOME for the JNI headers, or the JDK that holds javac when JAVA_HOME has none.
set -euo pipefail

out=${1:?usage: build.sh OUTPUT_DIR}
src=$(cd "$(dirname "$0")" && pwd)
jdk=${JAVA_HOME:-}
if [ ! -f "$jdk/include/jni.h" ]; then
  jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
cc=${CC:-gcc}

mkdir -p "$out"
"$cc" -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" \
  -o "$out/libzissou-jni.so" "$src/zissou-jni.c" -lpthread
"$cc" -shared -fPIC -o "$out/libc++_shared.so" "$src/empty.c"
