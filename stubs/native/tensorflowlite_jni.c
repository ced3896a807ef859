/*
 * Stand-in for the note-recognition engine's native library, libtensorflowlite_jni.so, which
 * com.telbeza.algo.SEInterface loads. The real engine (a model run behind JNI) cannot be had
 * here; this file implements every native method SEInterface declares with plain results
 * computed from the input, so the recognition path runs on a desktop JVM (Robolectric).
 * Built by build/native.sh into target/native.
 *
 * Engine: a handle is a pointer to a malloc'd Engine. Handle 0 (closed) is accepted everywhere
 * and gives NULL, an empty list or 0.
 *
 * Ground truth (nativeLoadJson): the expected MIDI pitches, in document order, taken from every
 * key named pitch, pitches, pitchs, midi, note or notes, anywhere in the JSON: an integer value
 * is one pitch; an array value gives its integer elements (nested arrays are read flat, objects
 * in it are searched for those keys again). Values outside 0..127 and non-integers are skipped.
 * Accepted, for example: {"notes":[60,62,64]}, [{"pitch":60},{"pitch":62}],
 * {"measures":[{"notes":[{"midi":60,"duration":1}]}]}. Returns the number of pitches read.
 *
 * Results: the engine type (SEInterface TYPE_B = 0, DefaultEngine; TYPE_A = 1, TypeTwoEngine)
 * picks the outer shape, matching ModelUtils class types 1 and 2 as JsBridgeUtils parses them:
 *   type 0: {"result":[ITEMS]}      type 1: [ITEMS]
 * nativeProcessMidi: one item per played pitch, {"pitch":60,"correct":true,"index":0}, index
 *   being the expected note it was compared with; a correct note advances to the next one.
 *   The second array (time / spectrum indices) is not used.
 * nativeProcessAudio: the frame (floats in -1..1 at the sample rate, 16000 unless the create
 *   params map has "sampleRate") is voiced when its RMS is at least 0.01 (-40 dBFS); its
 *   fundamental is found with the YIN difference function and rounded to a MIDI pitch; items are
 *   that bare pitch, e.g. {"result":[69]} for 440 Hz. The list holds one string for a voiced frame
 *   with a pitch in 21..108, else none. A pitch that starts (differs from the previous frame's)
 *   and equals the expected one advances to the next expected note. With 1024-sample frames at
 *   16 kHz, pure tones come out right from MIDI 23 to 104 (and 107, 108).
 * nativeNext: skips to the next expected note; returns {"index":1,"pitch":62} (pitch -1 past
 *   the end).
 */
#include <jni.h>

#include <math.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define VERSION "tensorflowlite_jni stand-in 1.0"
#define TYPE_A 1
#define KEYS 88          /* piano keys, MIDI 21 (A0) .. 108 (C8) */
#define MIN_RMS 0.01f

typedef struct {
    int type;
    int build;
    int sample_rate;
    long model_size;
    int *notes;          /* expected pitches */
    int count;
    int index;           /* next expected note */
    int last_pitch;      /* pitch of the previous audio frame, 0 when silent */
    float last_db;       /* level of the previous audio frame */
} Engine;

static int instances;

static Engine *engine(jlong handle) {
    return (Engine *) (intptr_t) handle;
}

/* ---- Java objects ---- */

static jobject new_list(JNIEnv *env) {
    jclass cls = (*env)->FindClass(env, "java/util/ArrayList");
    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
}

static void list_add(JNIEnv *env, jobject list, const char *text) {
    jclass cls = (*env)->FindClass(env, "java/util/ArrayList");
    jmethodID add = (*env)->GetMethodID(env, cls, "add", "(Ljava/lang/Object;)Z");
    jstring s = (*env)->NewStringUTF(env, text);
    (*env)->CallBooleanMethod(env, list, add, s);
    (*env)->DeleteLocalRef(env, s);
}

static jobject new_integer(JNIEnv *env, int value) {
    jclass cls = (*env)->FindClass(env, "java/lang/Integer");
    jmethodID of = (*env)->GetStaticMethodID(env, cls, "valueOf", "(I)Ljava/lang/Integer;");
    return (*env)->CallStaticObjectMethod(env, cls, of, value);
}

static jobject new_pair(JNIEnv *env, int first, int second) {
    jclass cls = (*env)->FindClass(env, "android/util/Pair");
    if (cls == NULL) return NULL;
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/Object;Ljava/lang/Object;)V");
    return (*env)->NewObject(env, cls, init, new_integer(env, first), new_integer(env, second));
}

/* Wraps items as the engine type wants: {"result":[items]} or [items]. Caller frees. */
static char *wrap(const Engine *e, const char *items) {
    char *out = malloc(strlen(items) + 16);
    sprintf(out, e->type == TYPE_A ? "[%s]" : "{\"result\":[%s]}", items);
    return out;
}

/* ---- ground truth ---- */

static void add_note(Engine *e, const char *p, char **end) {
    double v = strtod(p, end);
    if (*end == p) {
        *end = (char *) p + 1;
        return;
    }
    if (v != floor(v) || v < 0 || v > 127) return;
    e->notes = realloc(e->notes, (e->count + 1) * sizeof *e->notes);
    e->notes[e->count++] = (int) v;
}

static int is_pitch_key(const char *k, size_t len) {
    static const char *const names[] = {"pitch", "pitches", "pitchs", "midi", "note", "notes"};
    for (size_t i = 0; i < sizeof names / sizeof *names; i++) {
        if (strlen(names[i]) == len && strncmp(names[i], k, len) == 0) return 1;
    }
    return 0;
}

static int parse_notes(Engine *e, const char *p) {
    free(e->notes);
    e->notes = NULL;
    e->count = 0;
    while ((p = strchr(p, '"')) != NULL) {
        const char *key = ++p;
        while (*p && *p != '"') p += (*p == '\\' && p[1]) ? 2 : 1;
        if (!*p) break;
        size_t len = (size_t) (p++ - key);
        while (*p == ' ' || *p == '\t' || *p == '\r' || *p == '\n') p++;
        if (*p != ':' || !is_pitch_key(key, len)) continue;     /* a string value or another key */
        p++;
        while (*p == ' ' || *p == '\t' || *p == '\r' || *p == '\n') p++;
        char *end;
        if (*p == '-' || (*p >= '0' && *p <= '9')) {
            add_note(e, p, &end);
            p = end;
        } else if (*p == '[') {
            int depth = 0;
            for (; *p && *p != '{' && *p != '"'; p++) {   /* objects and strings: back to keys */
                if (*p == '[') depth++;
                else if (*p == ']' && --depth == 0) break;
                else if (*p == '-' || (*p >= '0' && *p <= '9')) {
                    add_note(e, p, &end);
                    p = end - 1;
                }
            }
        }
    }
    return e->count;
}

/* ---- pitch ---- */

/* Fundamental frequency in Hz by YIN (cumulative mean normalised difference), 0 if none. */
static float estimate_frequency(const float *x, int n, int sample_rate) {
    int tau_min = sample_rate / 4200 > 2 ? sample_rate / 4200 : 2;
    int tau_max = sample_rate / 27 < n / 2 ? sample_rate / 27 : n / 2;
    if (tau_max < tau_min + 2) return 0;
    int width = n - tau_max;
    float *d = malloc((tau_max + 1) * sizeof *d);
    double running = 0;
    d[0] = 1;
    for (int tau = 1; tau <= tau_max; tau++) {
        double sum = 0;
        for (int j = 0; j < width; j++) {
            double diff = x[j] - x[j + tau];
            sum += diff * diff;
        }
        running += sum;
        d[tau] = running > 0 ? (float) (sum * tau / running) : 1;
    }
    int best = 0;
    for (int tau = tau_min; tau < tau_max; tau++) {
        if (d[tau] < 0.15f) {
            while (tau + 1 < tau_max && d[tau + 1] < d[tau]) tau++;
            best = tau;
            break;
        }
    }
    float freq = 0;
    if (best) {
        float a = d[best - 1], b = d[best], c = d[best + 1];
        float den = a - 2 * b + c;
        float shift = den != 0 ? 0.5f * (a - c) / den : 0;
        if (shift > 0.5f || shift < -0.5f) shift = 0;
        freq = sample_rate / (best + shift);
    }
    free(d);
    return freq;
}

/* ---- natives ---- */

JNIEXPORT jstring JNICALL Java_com_telbeza_algo_SEInterface_buildVersion(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, VERSION " (" __DATE__ ")");
}

JNIEXPORT jint JNICALL Java_com_telbeza_algo_SEInterface_instanceCount(JNIEnv *env, jclass cls) {
    return __atomic_load_n(&instances, __ATOMIC_SEQ_CST);
}

JNIEXPORT jlong JNICALL Java_com_telbeza_algo_SEInterface_nativeCreate(
        JNIEnv *env, jclass cls, jboolean build, jint type, jobject params) {
    Engine *e = calloc(1, sizeof *e);
    e->type = type;
    e->build = build;
    e->sample_rate = 16000;
    e->last_db = -120;
    if (params != NULL) {
        jclass map = (*env)->FindClass(env, "java/util/Map");
        jmethodID get = (*env)->GetMethodID(env, map, "get", "(Ljava/lang/Object;)Ljava/lang/Object;");
        jstring value = (*env)->CallObjectMethod(env, params, get, (*env)->NewStringUTF(env, "sampleRate"));
        if (value != NULL) {
            const char *s = (*env)->GetStringUTFChars(env, value, NULL);
            if (atoi(s) > 0) e->sample_rate = atoi(s);
            (*env)->ReleaseStringUTFChars(env, value, s);
        }
    }
    __atomic_add_fetch(&instances, 1, __ATOMIC_SEQ_CST);
    return (jlong) (intptr_t) e;
}

JNIEXPORT jfloatArray JNICALL Java_com_telbeza_algo_SEInterface_nativeGetDBS(JNIEnv *env, jclass cls, jlong handle) {
    Engine *e = engine(handle);
    if (e == NULL) return NULL;
    jfloatArray out = (*env)->NewFloatArray(env, 1);
    (*env)->SetFloatArrayRegion(env, out, 0, 1, &e->last_db);
    return out;
}

/* Each row becomes the one-hot of the last detected pitch over the 88 keys (all 0 if none). */
JNIEXPORT void JNICALL Java_com_telbeza_algo_SEInterface_nativeGetProbs(
        JNIEnv *env, jclass cls, jlong handle, jobjectArray rows) {
    Engine *e = engine(handle);
    if (e == NULL || rows == NULL) return;
    jsize n = (*env)->GetArrayLength(env, rows);
    for (jsize i = 0; i < n; i++) {
        jfloatArray row = (*env)->GetObjectArrayElement(env, rows, i);
        if (row == NULL) continue;
        jsize len = (*env)->GetArrayLength(env, row);
        jfloat *v = (*env)->GetFloatArrayElements(env, row, NULL);
        memset(v, 0, len * sizeof *v);
        int key = e->last_pitch - 21;
        if (e->last_pitch && key >= 0 && key < len) v[key] = 1;
        (*env)->ReleaseFloatArrayElements(env, row, v, 0);
        (*env)->DeleteLocalRef(env, row);
    }
}

/* (next expected index, number of expected notes) */
JNIEXPORT jobject JNICALL Java_com_telbeza_algo_SEInterface_nativeIc(JNIEnv *env, jclass cls, jlong handle) {
    Engine *e = engine(handle);
    return e == NULL ? NULL : new_pair(env, e->index, e->count);
}

JNIEXPORT jint JNICALL Java_com_telbeza_algo_SEInterface_nativeIdx(JNIEnv *env, jclass cls, jlong handle) {
    Engine *e = engine(handle);
    return e == NULL ? 0 : e->index;
}

JNIEXPORT jstring JNICALL Java_com_telbeza_algo_SEInterface_nativeInfo(JNIEnv *env, jclass cls, jlong handle) {
    Engine *e = engine(handle);
    if (e == NULL) return NULL;
    char buf[256];
    snprintf(buf, sizeof buf,
             "{\"type\":%d,\"build\":%s,\"sampleRate\":%d,\"modelSize\":%ld,\"notes\":%d,\"index\":%d}",
             e->type, e->build ? "true" : "false", e->sample_rate, e->model_size, e->count, e->index);
    return (*env)->NewStringUTF(env, buf);
}

JNIEXPORT jint JNICALL Java_com_telbeza_algo_SEInterface_nativeLoadJson(
        JNIEnv *env, jclass cls, jlong handle, jstring json) {
    Engine *e = engine(handle);
    if (e == NULL || json == NULL) return -1;
    const char *s = (*env)->GetStringUTFChars(env, json, NULL);
    int count = parse_notes(e, s);
    (*env)->ReleaseStringUTFChars(env, json, s);
    e->index = 0;
    e->last_pitch = 0;
    return count;
}

/* Moves the expected index by val, within 0..count. */
JNIEXPORT void JNICALL Java_com_telbeza_algo_SEInterface_nativeIncIdx(JNIEnv *env, jclass cls, jlong handle, jint val) {
    Engine *e = engine(handle);
    if (e == NULL) return;
    long index = (long) e->index + val;
    e->index = index < 0 ? 0 : index > e->count ? e->count : (int) index;
}

/* Records the model size (the bytes are not interpreted); 0, or -1 without a direct buffer. */
JNIEXPORT jint JNICALL Java_com_telbeza_algo_SEInterface_nativeLoadModel(
        JNIEnv *env, jclass cls, jlong handle, jobject buf) {
    Engine *e = engine(handle);
    if (e == NULL || buf == NULL) return -1;
    jlong size = (*env)->GetDirectBufferCapacity(env, buf);
    if (size < 0) return -1;
    e->model_size = (long) size;
    return 0;
}

/* Each of the first len rows is a probability vector over the 88 keys; a row whose top value is
 * at least 0.5 gives one result with that key's pitch. */
JNIEXPORT jobject JNICALL Java_com_telbeza_algo_SEInterface_nativeProcessModelData(
        JNIEnv *env, jclass cls, jlong handle, jobjectArray data, jint len) {
    jobject list = new_list(env);
    Engine *e = engine(handle);
    if (e == NULL || data == NULL) return list;
    jsize n = (*env)->GetArrayLength(env, data);
    for (jsize i = 0; i < n && i < len; i++) {
        jfloatArray row = (*env)->GetObjectArrayElement(env, data, i);
        if (row == NULL) continue;
        jsize m = (*env)->GetArrayLength(env, row);
        jfloat *v = (*env)->GetFloatArrayElements(env, row, NULL);
        int best = -1;
        for (jsize k = 0; k < m && k < KEYS; k++) {
            if (v[k] >= 0.5f && (best < 0 || v[k] > v[best])) best = k;
        }
        (*env)->ReleaseFloatArrayElements(env, row, v, JNI_ABORT);
        (*env)->DeleteLocalRef(env, row);
        if (best >= 0) {
            char item[16];
            snprintf(item, sizeof item, "%d", best + 21);
            char *out = wrap(e, item);
            list_add(env, list, out);
            free(out);
        }
    }
    return list;
}

/* (sample rate, number of keys) */
JNIEXPORT jobject JNICALL Java_com_telbeza_algo_SEInterface_nativeModelParam(JNIEnv *env, jclass cls, jlong handle) {
    Engine *e = engine(handle);
    return e == NULL ? NULL : new_pair(env, e->sample_rate, KEYS);
}

JNIEXPORT jstring JNICALL Java_com_telbeza_algo_SEInterface_nativeNext(JNIEnv *env, jclass cls, jlong handle) {
    Engine *e = engine(handle);
    if (e == NULL) return NULL;
    if (e->index < e->count) e->index++;
    char buf[64];
    snprintf(buf, sizeof buf, "{\"index\":%d,\"pitch\":%d}", e->index,
             e->index < e->count ? e->notes[e->index] : -1);
    return (*env)->NewStringUTF(env, buf);
}

JNIEXPORT jobject JNICALL Java_com_telbeza_algo_SEInterface_nativeProcessAudio(
        JNIEnv *env, jclass cls, jlong handle, jfloatArray audio, jint len) {
    jobject list = new_list(env);
    Engine *e = engine(handle);
    if (e == NULL || audio == NULL) return list;
    jsize n = (*env)->GetArrayLength(env, audio);
    if (len < n) n = len < 0 ? 0 : len;
    jfloat *x = (*env)->GetFloatArrayElements(env, audio, NULL);
    double energy = 0;
    for (jsize i = 0; i < n; i++) energy += (double) x[i] * x[i];
    float rms = n > 0 ? (float) sqrt(energy / n) : 0;
    e->last_db = 20 * log10f(rms + 1e-6f);
    int pitch = 0;
    if (rms >= MIN_RMS) {
        float freq = estimate_frequency(x, n, e->sample_rate);
        if (freq > 0) pitch = (int) lroundf(69 + 12 * log2f(freq / 440));
        if (pitch < 21 || pitch > 108) pitch = 0;
    }
    (*env)->ReleaseFloatArrayElements(env, audio, x, JNI_ABORT);
    if (pitch && pitch != e->last_pitch && e->index < e->count && e->notes[e->index] == pitch) {
        e->index++;
    }
    e->last_pitch = pitch;
    if (pitch) {
        char item[16];
        snprintf(item, sizeof item, "%d", pitch);
        char *out = wrap(e, item);
        list_add(env, list, out);
        free(out);
    }
    return list;
}

JNIEXPORT jstring JNICALL Java_com_telbeza_algo_SEInterface_nativeProcessMidi(
        JNIEnv *env, jclass cls, jlong handle, jintArray mid, jintArray ts) {
    Engine *e = engine(handle);
    if (e == NULL || mid == NULL) return NULL;
    jsize n = (*env)->GetArrayLength(env, mid);
    jint *notes = (*env)->GetIntArrayElements(env, mid, NULL);
    char *items = malloc(n * 64 + 1), *p = items;
    *p = 0;
    for (jsize i = 0; i < n; i++) {
        int index = e->index;
        int correct = index < e->count && e->notes[index] == notes[i];
        if (correct) e->index++;
        p += sprintf(p, "%s{\"pitch\":%d,\"correct\":%s,\"index\":%d}", i ? "," : "",
                     (int) notes[i], correct ? "true" : "false", index);
    }
    (*env)->ReleaseIntArrayElements(env, mid, notes, JNI_ABORT);
    char *out = wrap(e, items);
    jstring result = (*env)->NewStringUTF(env, out);
    free(items);
    free(out);
    return result;
}

JNIEXPORT void JNICALL Java_com_telbeza_algo_SEInterface_nativeRelease(JNIEnv *env, jclass cls, jlong handle) {
    Engine *e = engine(handle);
    if (e == NULL) return;
    free(e->notes);
    free(e);
    __atomic_sub_fetch(&instances, 1, __ATOMIC_SEQ_CST);
}

JNIEXPORT void JNICALL Java_com_telbeza_algo_SEInterface_nativeReset(JNIEnv *env, jclass cls, jlong handle) {
    Engine *e = engine(handle);
    if (e == NULL) return;
    e->index = 0;
    e->last_pitch = 0;
}

JNIEXPORT jstring JNICALL Java_com_telbeza_algo_SEInterface_nativeVersion(JNIEnv *env, jclass cls, jlong handle) {
    Engine *e = engine(handle);
    if (e == NULL) return NULL;
    char buf[96];
    snprintf(buf, sizeof buf, VERSION " type %d", e->type);
    return (*env)->NewStringUTF(env, buf);
}
