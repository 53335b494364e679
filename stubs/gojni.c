/* Stand-in for the Go library behind openpgp.PublicKeyMetadata: keeps each object's fields under its refnum. */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

struct metadata {
    char *KeyID, *KeyIDShort, *CreationTime, *Fingerprint, *KeyIDNumeric;
    jboolean IsSubKey;
};

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static struct metadata **objects;
static jint count;

static struct metadata *lookup(JNIEnv *env, jobject self) {
    jfieldID refnum = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "refnum", "I");
    jint index = (*env)->GetIntField(env, self, refnum);
    pthread_mutex_lock(&lock);
    struct metadata *m = objects[index];
    pthread_mutex_unlock(&lock);
    return m;
}

JNIEXPORT jint JNICALL Java_openpgp_PublicKeyMetadata__1_1New(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    objects = realloc(objects, (count + 1) * sizeof *objects);
    objects[count] = calloc(1, sizeof **objects);
    jint refnum = count++;
    pthread_mutex_unlock(&lock);
    return refnum;
}

/* A string never set reads as "", Go's zero value. */
#define STRING_FIELD(name) \
    JNIEXPORT jstring JNICALL Java_openpgp_PublicKeyMetadata_get##name(JNIEnv *env, jobject self) { \
        char *value = lookup(env, self)->name; \
        return (*env)->NewStringUTF(env, value ? value : ""); \
    } \
    JNIEXPORT void JNICALL Java_openpgp_PublicKeyMetadata_set##name(JNIEnv *env, jobject self, jstring v) { \
        struct metadata *m = lookup(env, self); \
        free(m->name); \
        m->name = NULL; \
        if (v != NULL) { \
            const char *chars = (*env)->GetStringUTFChars(env, v, NULL); \
            m->name = strdup(chars); \
            (*env)->ReleaseStringUTFChars(env, v, chars); \
        } \
    }

STRING_FIELD(KeyID)
STRING_FIELD(KeyIDShort)
STRING_FIELD(CreationTime)
STRING_FIELD(Fingerprint)
STRING_FIELD(KeyIDNumeric)

JNIEXPORT jboolean JNICALL Java_openpgp_PublicKeyMetadata_getIsSubKey(JNIEnv *env, jobject self) {
    return lookup(env, self)->IsSubKey;
}

JNIEXPORT void JNICALL Java_openpgp_PublicKeyMetadata_setIsSubKey(JNIEnv *env, jobject self, jboolean v) {
    lookup(env, self)->IsSubKey = v;
}
