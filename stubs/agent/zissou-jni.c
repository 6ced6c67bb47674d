/*
 * Stand-in for the native agent library libzissou-jni.so (the maker's measurement engine, which
 * can't be had). It gives com.torvetia.nmp.swig.nmpAgentJNI its native methods so that the meter's
 * Java code runs on a plain JVM; it measures nothing itself.
 *
 * - Agents, clients, callbacks, string vectors and logging toggles are plain heap objects passed
 *   to Java as non-zero handles.
 * - A record is known by the name in its Avro schema: the top-level "name", without namespace.
 * - send and submit copy the Avro object container from the buffer (up to its limit), append one
 *   line "<op> <name> <base64 of the container>" to <agent dir>/submitted.log, the agent dir being
 *   the path that AgentLauncher_createIn received, and then hand a copy, on the calling thread and
 *   with no lock held, to the callback of every interest (from any client) whose record has the
 *   same name. submit(schema, json) logs "submit-json <name> <base64 of the json text>".
 * - Util reads files; loggingToggle flips a flag.
 */
#define _POSIX_C_SOURCE 200809L
#include <jni.h>
#include <pthread.h>
#include <pwd.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/types.h>

#define NAME_LEN 256
#define HANDLE(p) ((jlong)(intptr_t)(p))
#define PTR(type, h) ((type *)(intptr_t)(h))

typedef struct {
    char *dir;
} agent_t;

typedef struct {
    char *dir;
} client_t;

/* SWIG-style director: the Java SwigCallback it stands for, held weakly while Java owns it. */
typedef struct {
    jobject self;
    int weak;
} director_t;

typedef struct interest {
    struct interest *next;
    jlong id;
    client_t *client;
    director_t *director;
    char name[NAME_LEN];
} interest_t;

typedef struct {
    char **items;
    jint size;
    jint cap;
} strvec_t;

/* Guards interests, last_id, the directors' references and the log files. */
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static interest_t *interests;
static jlong last_id;
static volatile int logging;

static jclass agent_jni_class, byte_buffer_class, string_class;
static jmethodID director_call, buffer_limit, allocate_direct, string_from_bytes;
static jobject utf8;

static int throw_new(JNIEnv *env, const char *class_name, const char *msg)
{
    jclass c = (*env)->FindClass(env, class_name);
    if (c != NULL)
        (*env)->ThrowNew(env, c, msg);
    return 1;
}

static char *dup_jstring(JNIEnv *env, jstring s)
{
    const char *chars;
    char *copy;

    if (s == NULL || (chars = (*env)->GetStringUTFChars(env, s, NULL)) == NULL)
        return NULL;
    copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return copy;
}

/* ---- Avro object container ---- */

static int read_long(const unsigned char *p, size_t len, size_t *pos, int64_t *out)
{
    uint64_t v = 0;
    int shift;

    for (shift = 0; *pos < len && shift < 64; shift += 7) {
        unsigned char b = p[(*pos)++];
        v |= (uint64_t)(b & 0x7f) << shift;
        if (!(b & 0x80)) {
            *out = (int64_t)(v >> 1) ^ -(int64_t)(v & 1);
            return 1;
        }
    }
    return 0;
}

static int is_space(char c)
{
    return c == ' ' || c == '\t' || c == '\n' || c == '\r';
}

/* Copies the value of the schema's top-level "name", after its last '.', into name. */
static int top_name(const char *s, size_t n, char *name)
{
    size_t i = 0, start, end;
    int depth = 0;

    while (i < n) {
        if (s[i] == '{' || s[i] == '[')
            depth++;
        else if (s[i] == '}' || s[i] == ']')
            depth--;
        if (s[i++] != '"')
            continue;
        for (start = i; i < n && s[i] != '"'; i++)
            if (s[i] == '\\')
                i++;
        if (i >= n)
            return 0;
        end = i++;
        if (depth != 1 || end - start != 4 || memcmp(s + start, "name", 4) != 0)
            continue;
        while (i < n && is_space(s[i]))
            i++;
        if (i >= n || s[i] != ':')
            continue;
        for (i++; i < n && is_space(s[i]); i++)
            ;
        if (i >= n || s[i] != '"')
            return 0;
        for (start = ++i; i < n && s[i] != '"'; i++)
            if (s[i] == '.')
                start = i + 1;
        if (i >= n || i == start || i - start >= NAME_LEN)
            return 0;
        memcpy(name, s + start, i - start);
        name[i - start] = '\0';
        return 1;
    }
    return 0;
}

/*
 * Reads the record name from the container in p[0..len) and returns the container's length: the
 * header and each following block whose sync marker matches, so that stale bytes after the last
 * block are left out. Returns 0 when p holds no container with a named schema.
 */
static size_t parse_container(const unsigned char *p, size_t len, char *name)
{
    const unsigned char *schema = NULL, *sync;
    size_t pos = 4, schema_len = 0, end;
    int64_t count, size, key_len, value_len;

    if (len < 4 || memcmp(p, "Obj\1", 4) != 0)
        return 0;
    for (;;) {
        if (!read_long(p, len, &pos, &count))
            return 0;
        if (count == 0)
            break;
        if (count < 0) {
            count = -count;
            if (!read_long(p, len, &pos, &size))
                return 0;
        }
        while (count-- > 0) {
            const unsigned char *key;
            if (!read_long(p, len, &pos, &key_len) || key_len < 0 || (uint64_t)key_len > len - pos)
                return 0;
            key = p + pos;
            pos += key_len;
            if (!read_long(p, len, &pos, &value_len) || value_len < 0
                    || (uint64_t)value_len > len - pos)
                return 0;
            if (key_len == 11 && memcmp(key, "avro.schema", 11) == 0) {
                schema = p + pos;
                schema_len = value_len;
            }
            pos += value_len;
        }
    }
    if (schema == NULL || len - pos < 16 || !top_name((const char *)schema, schema_len, name))
        return 0;
    sync = p + pos;
    end = pos += 16;
    while (read_long(p, len, &pos, &count) && count > 0 && read_long(p, len, &pos, &size)
            && size >= 0 && (uint64_t)size <= len - pos && len - pos - size >= 16
            && memcmp(p + pos + size, sync, 16) == 0)
        end = pos += size + 16;
    return end;
}

/* ---- what the agent keeps and hands on ---- */

static char *base64(const unsigned char *p, size_t n)
{
    static const char digits[] =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    char *out = malloc(4 * ((n + 2) / 3) + 1), *o = out;
    size_t i;

    if (out == NULL)
        return NULL;
    for (i = 0; i < n; i += 3) {
        uint32_t v = (uint32_t)p[i] << 16 | (i + 1 < n ? p[i + 1] << 8 : 0) | (i + 2 < n ? p[i + 2] : 0);
        *o++ = digits[v >> 18 & 63];
        *o++ = digits[v >> 12 & 63];
        *o++ = i + 1 < n ? digits[v >> 6 & 63] : '=';
        *o++ = i + 2 < n ? digits[v & 63] : '=';
    }
    *o = '\0';
    return out;
}

static void keep(const char *dir, const char *op, const char *name, const void *p, size_t n)
{
    static const char file[] = "/submitted.log";
    char *text, *path;
    FILE *f;

    if (dir == NULL)
        return;
    text = base64(p, n);
    path = malloc(strlen(dir) + sizeof file);
    if (text != NULL && path != NULL) {
        strcat(strcpy(path, dir), file);
        pthread_mutex_lock(&lock);
        if ((f = fopen(path, "a")) != NULL) {
            fprintf(f, "%s %s %s\n", op, name, text);
            fclose(f);
        }
        pthread_mutex_unlock(&lock);
    }
    free(path);
    free(text);
}

/* Calls each callback registered for name with its own direct buffer holding p[0..n). */
static void deliver(JNIEnv *env, const char *name, const unsigned char *p, size_t n)
{
    interest_t *in;
    jobject *targets;
    jint count = 0, i;

    pthread_mutex_lock(&lock);
    for (in = interests; in != NULL; in = in->next)
        if (in->director != NULL && strcmp(in->name, name) == 0)
            count++;
    targets = count > 0 ? malloc(count * sizeof *targets) : NULL;
    if (targets == NULL || (*env)->PushLocalFrame(env, count + 2) != 0) {
        pthread_mutex_unlock(&lock);
        free(targets);
        return;
    }
    count = 0;
    for (in = interests; in != NULL; in = in->next)
        if (in->director != NULL && strcmp(in->name, name) == 0)
            targets[count++] = (*env)->NewLocalRef(env, in->director->self);
    pthread_mutex_unlock(&lock);

    for (i = 0; i < count; i++) {
        jobject buffer;
        if (targets[i] == NULL)
            continue;
        buffer = (*env)->CallStaticObjectMethod(env, byte_buffer_class, allocate_direct, (jint)n);
        if ((*env)->ExceptionCheck(env))
            break;
        memcpy((*env)->GetDirectBufferAddress(env, buffer), p, n);
        (*env)->CallStaticVoidMethod(env, agent_jni_class, director_call, targets[i], buffer);
        /* As from the agent's own thread, a callback's exception does not reach the sender. */
        if ((*env)->ExceptionCheck(env))
            (*env)->ExceptionDescribe(env);
        (*env)->DeleteLocalRef(env, buffer);
    }
    if ((*env)->ExceptionCheck(env))
        (*env)->ExceptionDescribe(env);
    (*env)->PopLocalFrame(env, NULL);
    free(targets);
}

/* Reads the container in buffer up to its limit; 0 when there is none. */
static size_t container_of(JNIEnv *env, jobject buffer, const unsigned char **addr, char *name)
{
    jint limit;

    if (buffer == NULL || (*addr = (*env)->GetDirectBufferAddress(env, buffer)) == NULL)
        return 0;
    limit = (*env)->CallIntMethod(env, buffer, buffer_limit);
    if ((*env)->ExceptionCheck(env))
        return 0;
    return limit > 0 ? parse_container(*addr, (size_t)limit, name) : 0;
}

static jboolean take(JNIEnv *env, jlong client, jobject buffer, const char *op)
{
    const unsigned char *addr;
    unsigned char *copy;
    char name[NAME_LEN];
    size_t n;

    if (client == 0 || (n = container_of(env, buffer, &addr, name)) == 0)
        return JNI_FALSE;
    /* Copied first: a callback may serialize into the same Java buffer. */
    if ((copy = malloc(n)) == NULL)
        return JNI_FALSE;
    memcpy(copy, addr, n);
    keep(PTR(client_t, client)->dir, op, name, copy, n);
    deliver(env, name, copy, n);
    free(copy);
    return JNI_TRUE;
}

static jboolean take_json(JNIEnv *env, jlong client, jstring schema, jstring json, const char *op)
{
    char name[NAME_LEN];
    char *schema_text, *json_text;
    int named;

    if (client == 0 || (schema_text = dup_jstring(env, schema)) == NULL)
        return JNI_FALSE;
    named = top_name(schema_text, strlen(schema_text), name);
    free(schema_text);
    if (!named || (json_text = dup_jstring(env, json)) == NULL)
        return JNI_FALSE;
    keep(PTR(client_t, client)->dir, op, name, json_text, strlen(json_text));
    free(json_text);
    return JNI_TRUE;
}

/* ---- SwigCallback ---- */

static jlong JNICALL new_SwigCallback(JNIEnv *env, jclass cls)
{
    return HANDLE(calloc(1, sizeof(director_t)));
}

static void JNICALL SwigCallback_director_connect(JNIEnv *env, jclass cls, jobject self,
        jlong handle, jboolean mem_own, jboolean weak_global)
{
    director_t *d = PTR(director_t, handle);

    if (d == NULL || self == NULL || d->self != NULL)
        return;
    d->weak = weak_global || !mem_own;
    d->self = d->weak ? (*env)->NewWeakGlobalRef(env, self) : (*env)->NewGlobalRef(env, self);
}

static void JNICALL SwigCallback_change_ownership(JNIEnv *env, jclass cls, jobject self,
        jlong handle, jboolean take_or_release)
{
    director_t *d = PTR(director_t, handle);

    if (d == NULL || self == NULL || d->weak == (take_or_release != JNI_FALSE))
        return;
    pthread_mutex_lock(&lock);
    if (d->weak)
        (*env)->DeleteWeakGlobalRef(env, d->self);
    else if (d->self != NULL)
        (*env)->DeleteGlobalRef(env, d->self);
    d->weak = take_or_release != JNI_FALSE;
    d->self = d->weak ? (*env)->NewWeakGlobalRef(env, self) : (*env)->NewGlobalRef(env, self);
    pthread_mutex_unlock(&lock);
}

/* The base class's call does nothing; Java subclasses override it. */
static void JNICALL SwigCallback_call(JNIEnv *env, jclass cls, jlong handle, jobject self,
        jobject report)
{
}

static void JNICALL delete_SwigCallback(JNIEnv *env, jclass cls, jlong handle)
{
    director_t *d = PTR(director_t, handle);
    interest_t *in;

    if (d == NULL)
        return;
    pthread_mutex_lock(&lock);
    for (in = interests; in != NULL; in = in->next)
        if (in->director == d)
            in->director = NULL;
    pthread_mutex_unlock(&lock);
    if (d->self != NULL && d->weak)
        (*env)->DeleteWeakGlobalRef(env, d->self);
    else if (d->self != NULL)
        (*env)->DeleteGlobalRef(env, d->self);
    free(d);
}

/* ---- StringVector ---- */

static int vec_grow(strvec_t *v, jlong cap)
{
    char **items;

    if (cap <= v->cap)
        return 1;
    if (cap > INT32_MAX || (items = realloc(v->items, cap * sizeof *items)) == NULL)
        return 0;
    v->items = items;
    v->cap = (jint)cap;
    return 1;
}

/* Inserts s, which the vector then owns, at index i. */
static int vec_insert(strvec_t *v, jint i, char *s)
{
    if (s == NULL || (v->size == v->cap && !vec_grow(v, v->cap ? 2 * (jlong)v->cap : 8))) {
        free(s);
        return 0;
    }
    memmove(v->items + i + 1, v->items + i, (v->size - i) * sizeof *v->items);
    v->items[i] = s;
    v->size++;
    return 1;
}

static void vec_clear(strvec_t *v)
{
    while (v->size > 0)
        free(v->items[--v->size]);
}

static int out_of_range(JNIEnv *env, strvec_t *v, jint i, jint limit)
{
    if (v != NULL && i >= 0 && i < limit)
        return 0;
    return throw_new(env, "java/lang/IndexOutOfBoundsException", "vector index out of range");
}

static void JNICALL delete_StringVector(JNIEnv *env, jclass cls, jlong handle)
{
    strvec_t *v = PTR(strvec_t, handle);

    if (v == NULL)
        return;
    vec_clear(v);
    free(v->items);
    free(v);
}

static jstring JNICALL StringVector_doGet(JNIEnv *env, jclass cls, jlong handle, jobject self,
        jint index)
{
    strvec_t *v = PTR(strvec_t, handle);

    if (out_of_range(env, v, index, v == NULL ? 0 : v->size))
        return NULL;
    return (*env)->NewStringUTF(env, v->items[index]);
}

static jint JNICALL StringVector_doSize(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
    return handle == 0 ? 0 : PTR(strvec_t, handle)->size;
}

/* ---- Agent and Client ---- */

static jlong JNICALL AgentLauncher_createIn(JNIEnv *env, jclass cls, jstring dir)
{
    agent_t *a = calloc(1, sizeof *a);

    if (a != NULL)
        a->dir = dup_jstring(env, dir);
    return HANDLE(a);
}

static void JNICALL delete_Agent(JNIEnv *env, jclass cls, jlong handle)
{
    agent_t *a = PTR(agent_t, handle);

    if (a != NULL)
        free(a->dir);
    free(a);
}

/* A client keeps its own copy of the agent's dir, so it may outlive the agent. */
static jlong JNICALL Agent_newClient(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
    agent_t *a = PTR(agent_t, handle);
    client_t *c;

    if (a == NULL || (c = calloc(1, sizeof *c)) == NULL)
        return 0;
    c->dir = a->dir != NULL ? strdup(a->dir) : NULL;
    return HANDLE(c);
}

static void JNICALL delete_Client(JNIEnv *env, jclass cls, jlong handle)
{
    client_t *c = PTR(client_t, handle);
    interest_t **pp, *in;

    if (c == NULL)
        return;
    pthread_mutex_lock(&lock);
    for (pp = &interests; (in = *pp) != NULL;)
        if (in->client == c) {
            *pp = in->next;
            free(in);
        } else {
            pp = &in->next;
        }
    pthread_mutex_unlock(&lock);
    free(c->dir);
    free(c);
}

/* An interest whose buffer holds no named record gets an id but never matches. */
static jlong JNICALL Client_internalRegisterForEvent(JNIEnv *env, jclass cls, jlong client,
        jobject self, jobject buffer, jlong callback, jobject jcallback)
{
    const unsigned char *addr;
    interest_t *in, **pp;
    jlong id;

    if (client == 0 || (in = calloc(1, sizeof *in)) == NULL)
        return 0;
    if (container_of(env, buffer, &addr, in->name) == 0)
        in->name[0] = '\0';
    in->client = PTR(client_t, client);
    in->director = PTR(director_t, callback);
    pthread_mutex_lock(&lock);
    id = in->id = ++last_id;
    for (pp = &interests; *pp != NULL; pp = &(*pp)->next)
        ;
    *pp = in;
    pthread_mutex_unlock(&lock);
    return id;
}

static jboolean JNICALL Client_internalUnregisterFor(JNIEnv *env, jclass cls, jlong client,
        jobject self, jlong id)
{
    interest_t **pp, *in;
    jboolean found = JNI_FALSE;

    pthread_mutex_lock(&lock);
    for (pp = &interests; (in = *pp) != NULL; pp = &in->next)
        if (in->id == id && in->client == PTR(client_t, client)) {
            *pp = in->next;
            free(in);
            found = JNI_TRUE;
            break;
        }
    pthread_mutex_unlock(&lock);
    return found;
}

static void JNICALL Client_send__SWIG_0(JNIEnv *env, jclass cls, jlong client, jobject self,
        jobject buffer)
{
    take(env, client, buffer, "send");
}

static jboolean JNICALL Client_submit__SWIG_0(JNIEnv *env, jclass cls, jlong client, jobject self,
        jobject buffer)
{
    return take(env, client, buffer, "submit");
}

static jboolean JNICALL Client_submit__SWIG_1(JNIEnv *env, jclass cls, jlong client, jobject self,
        jstring schema, jstring json)
{
    return take_json(env, client, schema, json, "submit-json");
}

/* ---- loggingToggle ---- */

static jlong JNICALL new_loggingToggle(JNIEnv *env, jclass cls)
{
    return HANDLE(calloc(1, 1));
}

static void JNICALL delete_loggingToggle(JNIEnv *env, jclass cls, jlong handle)
{
    free(PTR(void, handle));
}

static void JNICALL loggingToggle_startLogging(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
    logging = 1;
}

static void JNICALL loggingToggle_stopLogging(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
    logging = 0;
}

/* ---- Util ---- */

/* One element per line, without its line end; empty when the file can't be read. */
static jlong JNICALL Util_readLinesFromFile(JNIEnv *env, jclass cls, jstring path)
{
    strvec_t *v = calloc(1, sizeof *v);
    char *file = dup_jstring(env, path), *line = NULL;
    size_t line_cap = 0;
    ssize_t n;
    FILE *f;

    if (v == NULL || file == NULL || (f = fopen(file, "r")) == NULL) {
        free(file);
        return HANDLE(v);
    }
    while ((n = getline(&line, &line_cap, f)) >= 0) {
        jbyteArray bytes;
        jstring s;
        while (n > 0 && (line[n - 1] == '\n' || line[n - 1] == '\r'))
            n--;
        /* Decoded as UTF-8 by Java, and kept in JNI's modified UTF-8 like the other elements. */
        if ((bytes = (*env)->NewByteArray(env, (jsize)n)) == NULL)
            break;
        (*env)->SetByteArrayRegion(env, bytes, 0, (jsize)n, (const jbyte *)line);
        s = (*env)->NewObject(env, string_class, string_from_bytes, bytes, utf8);
        (*env)->DeleteLocalRef(env, bytes);
        if (s == NULL || !vec_insert(v, v->size, dup_jstring(env, s)))
            break;
        (*env)->DeleteLocalRef(env, s);
    }
    free(line);
    fclose(f);
    free(file);
    return HANDLE(v);
}

static jstring JNICALL Util_uidToName(JNIEnv *env, jclass cls, jlong uid)
{
    struct passwd pw, *found = NULL;
    char buf[4096];

    if (getpwuid_r((uid_t)uid, &pw, buf, sizeof buf, &found) != 0 || found == NULL)
        return NULL;
    return (*env)->NewStringUTF(env, found->pw_name);
}

/* The first integer in the file, or -1 when the file can't be read or holds none. */
static jlong JNICALL Util_readOneLongFromFile(JNIEnv *env, jclass cls, jstring path)
{
    char *file = dup_jstring(env, path);
    long long value;
    int read = 0;
    FILE *f;

    if (file != NULL && (f = fopen(file, "r")) != NULL) {
        read = fscanf(f, "%lld", &value) == 1;
        fclose(f);
    }
    free(file);
    return read ? (jlong)value : -1;
}

/* ---- loading ---- */

static void JNICALL swig_module_init(JNIEnv *env, jclass cls)
{
    jclass buffer_class = (*env)->FindClass(env, "java/nio/Buffer");
    jclass charsets = (*env)->FindClass(env, "java/nio/charset/StandardCharsets");
    jfieldID utf8_field;

    agent_jni_class = (*env)->NewGlobalRef(env, cls);
    director_call = (*env)->GetStaticMethodID(env, cls, "SwigDirector_SwigCallback_call",
            "(Lcom/torvetia/nmp/swig/SwigCallback;Ljava/nio/ByteBuffer;)V");
    buffer_limit = (*env)->GetMethodID(env, buffer_class, "limit", "()I");
    byte_buffer_class = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/nio/ByteBuffer"));
    allocate_direct = (*env)->GetStaticMethodID(env, byte_buffer_class, "allocateDirect",
            "(I)Ljava/nio/ByteBuffer;");
    string_class = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/String"));
    string_from_bytes = (*env)->GetMethodID(env, string_class, "<init>",
            "([BLjava/nio/charset/Charset;)V");
    utf8_field = (*env)->GetStaticFieldID(env, charsets, "UTF_8", "Ljava/nio/charset/Charset;");
    utf8 = (*env)->NewGlobalRef(env, (*env)->GetStaticObjectField(env, charsets, utf8_field));
}

#define SWIG "Lcom/torvetia/nmp/swig/"
#define STR "Ljava/lang/String;"
#define BUF "Ljava/nio/ByteBuffer;"
#define METHOD(name, sig) { #name, sig, (void *)name }

static const JNINativeMethod methods[] = {
    METHOD(new_SwigCallback, "()J"),
    METHOD(SwigCallback_director_connect, "(" SWIG "SwigCallback;JZZ)V"),
    METHOD(SwigCallback_change_ownership, "(" SWIG "SwigCallback;JZ)V"),
    METHOD(SwigCallback_call, "(J" SWIG "SwigCallback;" BUF ")V"),
    METHOD(delete_SwigCallback, "(J)V"),
    { "SwigCallback_callSwigExplicitSwigCallback", "(J" SWIG "SwigCallback;" BUF ")V",
      (void *)SwigCallback_call },
    METHOD(delete_StringVector, "(J)V"),
    METHOD(StringVector_doGet, "(J" SWIG "StringVector;I)" STR),
    METHOD(StringVector_doSize, "(J" SWIG "StringVector;)I"),
    METHOD(AgentLauncher_createIn, "(" STR ")J"),
    METHOD(delete_Agent, "(J)V"),
    METHOD(Agent_newClient, "(J" SWIG "Agent;)J"),
    METHOD(delete_Client, "(J)V"),
    METHOD(Client_internalRegisterForEvent, "(J" SWIG "Client;" BUF "J" SWIG "SwigCallback;)J"),
    METHOD(Client_internalUnregisterFor, "(J" SWIG "Client;J)Z"),
    METHOD(Client_send__SWIG_0, "(J" SWIG "Client;" BUF ")V"),
    METHOD(Client_submit__SWIG_0, "(J" SWIG "Client;" BUF ")Z"),
    METHOD(Client_submit__SWIG_1, "(J" SWIG "Client;" STR STR ")Z"),
    METHOD(new_loggingToggle, "()J"),
    METHOD(delete_loggingToggle, "(J)V"),
    METHOD(loggingToggle_startLogging, "(J" SWIG "loggingToggle;)V"),
    METHOD(loggingToggle_stopLogging, "(J" SWIG "loggingToggle;)V"),
    METHOD(Util_readLinesFromFile, "(" STR ")J"),
    METHOD(Util_uidToName, "(J)" STR),
    METHOD(Util_readOneLongFromFile, "(" STR ")J"),
    METHOD(swig_module_init, "()V"),
};

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    JNIEnv *env;
    jclass cls;

    if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_6) != JNI_OK
            || (cls = (*env)->FindClass(env, "com/torvetia/nmp/swig/nmpAgentJNI")) == NULL
            || (*env)->RegisterNatives(env, cls, methods, sizeof methods / sizeof *methods) != 0)
        return JNI_ERR;
    return JNI_VERSION_1_6;
}
