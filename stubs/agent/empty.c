/*
 * Stand-in for libc++_shared.so, the C++ runtime that the native agent library was built against.
 * nmpAgentJNI loads it before libzissou-jni.so; the agent's stand-in (zissou-jni.c) is plain C and
 * needs nothing from it, so it is built from this empty file.
 */
