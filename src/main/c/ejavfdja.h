#include <jni.h>
#include <stdarg.h>

#define J (*e)->
#define S "Ljava/lang/String;"
#define O "Ljava/lang/Object;"
/* A native under its JNI name, which the JVM finds in this library on the method's first call. */
#define FN(T, cls, m) JNIEXPORT T JNICALL Java_##cls##_##m

#define CALL(T, name, K) \
    static T name(JNIEnv *e, jobject o, const char *n, const char *s, ...) { \
        va_list a; \
        va_start(a, s); \
        T r = J Call##K##MethodV(e, o, J GetMethodID(e, J GetObjectClass(e, o), n, s), a); \
        va_end(a); \
        return r; \
    }

CALL(jobject, obj, Object)
CALL(jboolean, boo, Boolean)

static void vcall(JNIEnv *e, jobject o, const char *n, const char *s, ...) {
    va_list a;
    va_start(a, s);
    J CallVoidMethodV(e, o, J GetMethodID(e, J GetObjectClass(e, o), n, s), a);
    va_end(a);
}

static jfieldID fid(JNIEnv *e, jobject o, const char *n, const char *s) { return J GetFieldID(e, J GetObjectClass(e, o), n, s); }

static jobject field(JNIEnv *e, jobject o, const char *n) { return J GetObjectField(e, o, fid(e, o, n, S)); }

static jstring str(JNIEnv *e, const char *s) { return J NewStringUTF(e, s); }

static jobject make(JNIEnv *e, const char *n) {
    jclass c = J FindClass(e, n);
    return J NewObject(e, c, J GetMethodID(e, c, "<init>", "()V"));
}

/* f has a letter for each argument: s a C string, o an object (null gives "null"). */
static jstring build(JNIEnv *e, const char *f, ...) {
    jobject b = make(e, "java/lang/StringBuilder");
    va_list a;
    va_start(a, f);
    for (; *f; f++) {
        obj(e, b, "append", "(" O ")Ljava/lang/StringBuilder;", *f == 's' ? str(e, va_arg(a, char *)) : va_arg(a, jobject));
    }
    va_end(a);
    return obj(e, b, "toString", "()" S);
}
