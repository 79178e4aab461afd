/* Stand-in for the native library appmedia: the JNI methods of com.live.cricketscores.AppController. */
#include <jni.h>
#include <string.h>
#include <stdlib.h>

/* Our own AES-128 key (16 characters), shared with the stand-in server (server.ApiServer.KEY). */
#define APPMEDIA_KEY "appmedia-standin"
/* What the app sends, encrypted, to the auth endpoint (server.ApiServer.SEED). */
#define APPMEDIA_SEED "cricketscores-standin-seed"
/* Field delimiter of the values access() reads (the auth token: "seed|adInterval|issuedAt"). */
#define APPMEDIA_DELIMITER '|'

JNIEXPORT jstring JNICALL Java_com_live_cricketscores_AppController_key(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, APPMEDIA_KEY);
}

JNIEXPORT jstring JNICALL Java_com_live_cricketscores_AppController_message(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, APPMEDIA_SEED);
}

/* Field `index` (from 0) of `value` split at APPMEDIA_DELIMITER; "" when there is no such field. */
JNIEXPORT jstring JNICALL Java_com_live_cricketscores_AppController_access(JNIEnv *env, jclass cls, jstring value, jint index) {
    if (value == NULL || index < 0) {
        return (*env)->NewStringUTF(env, "");
    }
    const char *text = (*env)->GetStringUTFChars(env, value, NULL);
    const char *start = text;
    for (jint i = 0; i < index && start != NULL; i++) {
        start = strchr(start, APPMEDIA_DELIMITER);
        if (start != NULL) {
            start++;
        }
    }
    jstring result;
    if (start == NULL) {
        result = (*env)->NewStringUTF(env, "");
    } else {
        const char *end = strchr(start, APPMEDIA_DELIMITER);
        size_t length = end != NULL ? (size_t) (end - start) : strlen(start);
        char *field = malloc(length + 1);
        memcpy(field, start, length);
        field[length] = '\0';
        result = (*env)->NewStringUTF(env, field);
        free(field);
    }
    (*env)->ReleaseStringUTFChars(env, value, text);
    return result;
}
