#include <stdio.h>
#include "ejavfdja.h"

#define DU(T, m) FN(T, celb_utils_DeviceUtil, m)(JNIEnv *e, jclass c, jobject ctx)
#define UR(T, m) FN(T, celb_utils_UserDataRecord, m)(JNIEnv *e, jclass c, jobject ctx)
#define EM(T, m) FN(T, celb_work_EventMessage, m)

CALL(jint, inum, Int)
CALL(jlong, lnum, Long)

static jint ifield(JNIEnv *e, jobject o, const char *n) { return J GetIntField(e, o, fid(e, o, n, "I")); }

static jlong now(JNIEnv *e) {
    jclass c = J FindClass(e, "java/lang/System");
    return J CallStaticLongMethod(e, c, J GetStaticMethodID(e, c, "currentTimeMillis", "()J"));
}

static jobject locale(JNIEnv *e, jobject ctx, const char *n) {
    jobject r = obj(e, ctx, "getResources", "()Landroid/content/res/Resources;");
    jobject cfg = obj(e, r, "getConfiguration", "()Landroid/content/res/Configuration;");
    return obj(e, J GetObjectField(e, cfg, fid(e, cfg, "locale", "Ljava/util/Locale;")), n, "()" S);
}

DU(jobject, getLocalLanguage) { return locale(e, ctx, "getLanguage"); }
DU(jobject, getLocalCountry) { return locale(e, ctx, "getCountry"); }

DU(jobject, getCountryBySim) {
    return obj(e, obj(e, ctx, "getSystemService", "(" S ")" O, str(e, "phone")), "getSimCountryIso", "()" S);
}

static jobject packageInfo(JNIEnv *e, jobject ctx) {
    jobject pm = obj(e, ctx, "getPackageManager", "()Landroid/content/pm/PackageManager;");
    return obj(e, pm, "getPackageInfo", "(" S "I)Landroid/content/pm/PackageInfo;", obj(e, ctx, "getPackageName", "()" S), 0);
}

static jint versionCode(JNIEnv *e, jobject ctx) { return ifield(e, packageInfo(e, ctx), "versionCode"); }
DU(jint, getAppVersionCode) { return versionCode(e, ctx); }
DU(jobject, getAppVersionName) { return field(e, packageInfo(e, ctx), "versionName"); }

DU(jboolean, isApkDebuggable) {
    return (ifield(e, obj(e, ctx, "getApplicationInfo", "()Landroid/content/pm/ApplicationInfo;"), "flags") & 2) != 0;
}

DU(jint, getInstallDays) {
    jobject p = packageInfo(e, ctx);
    return (jint) ((now(e) - J GetLongField(e, p, fid(e, p, "firstInstallTime", "J"))) / 86400000);
}

#define ED "Landroid/content/SharedPreferences$Editor;"
#define SF(n, s) J GetStaticFieldID(e, c, n, s)
#define KEY(n) J GetStaticObjectField(e, c, SF(n, S))

static void put(JNIEnv *e, jobject ed, jobject timeKey, jlong t, jobject versionKey, jint v) {
    obj(e, obj(e, ed, "putLong", "(" S "J)" ED, timeKey, t), "putInt", "(" S "I)" ED, versionKey, v);
}

UR(void, refreshData) {
    jobject sp = obj(e, ctx, "getSharedPreferences", "(" S "I)Landroid/content/SharedPreferences;", KEY("SP_USER_DATA_RECORD"), 0);
    jobject ed = obj(e, sp, "edit", "()" ED), time = KEY("FIRST_INSTALL_TIME"), ver = KEY("FIRST_INSTALL_VERSION");
    jobject enter = KEY("INSTALL_AND_UPGRADE_ENTER_TIME"), last = KEY("LAST_INSTALL_VERSION");
    jint v = versionCode(e, ctx), lastV = inum(e, sp, "getInt", "(" S "I)I", last, 0);
    jlong t = now(e);
    if (!boo(e, sp, "contains", "(" S ")Z", time)) {
        put(e, ed, time, t, ver, v);
    }
    if (lastV != v) {
        put(e, ed, enter, t, last, v);
    }
    boo(e, ed, "commit", "()Z");
    J SetStaticLongField(e, c, SF("sFirstInstallTime", "J"), lnum(e, sp, "getLong", "(" S "J)J", time, 0LL));
    J SetStaticLongField(e, c, SF("sFirstEnterTime", "J"), lnum(e, sp, "getLong", "(" S "J)J", enter, 0LL));
    J SetStaticIntField(e, c, SF("sFirstInstallVersion", "I"), inum(e, sp, "getInt", "(" S "I)I", ver, 0));
    J SetStaticIntField(e, c, SF("sLastInstallVersion", "I"), lastV);
    J SetStaticBooleanField(e, c, SF("sRefresh", "Z"), JNI_TRUE);
}

static jfieldID record(JNIEnv *e, jclass c, jobject ctx, const char *n, const char *s) {
    if (!J GetStaticBooleanField(e, c, SF("sRefresh", "Z"))) {
        Java_celb_utils_UserDataRecord_refreshData(e, c, ctx);
    }
    return SF(n, s);
}

static jint lastVersion(JNIEnv *e, jclass c, jobject ctx) { return J GetStaticIntField(e, c, record(e, c, ctx, "sLastInstallVersion", "I")); }
UR(jlong, getFirstInstallTime) { return J GetStaticLongField(e, c, record(e, c, ctx, "sFirstInstallTime", "J")); }
UR(jlong, getFirstInstallOrUpgradeTime) { return J GetStaticLongField(e, c, record(e, c, ctx, "sFirstEnterTime", "J")); }
UR(jboolean, isNewUserFirstRun) { return lastVersion(e, c, ctx) == 0; }

UR(jboolean, isUpgradeUserFirstRun) {
    jint v = lastVersion(e, c, ctx);
    return v != 0 && v < versionCode(e, ctx);
}

UR(jboolean, isUpgradeUser) { return J GetStaticIntField(e, c, record(e, c, ctx, "sFirstInstallVersion", "I")) < versionCode(e, ctx); }
EM(jint, getType)(JNIEnv *e, jobject o) { return ifield(e, o, "type"); }
EM(jobject, getMessage)(JNIEnv *e, jobject o) { return field(e, o, "message"); }
EM(void, setType)(JNIEnv *e, jobject o, jint t) { J SetIntField(e, o, fid(e, o, "type", "I"), t); }
EM(void, setMessage)(JNIEnv *e, jobject o, jstring m) { J SetObjectField(e, o, fid(e, o, "message", S), m); }

EM(jobject, toString)(JNIEnv *e, jobject o) {
    char t[32];
    snprintf(t, sizeof t, "EventMessage{type=%d", ifield(e, o, "type"));
    jobject m = field(e, o, "message");
    return m ? build(e, "ssos", t, ", message='", m, "'}") : build(e, "ss", t, ", message=null}");
}

FN(jint, com_cyretro_review_ReviewInfo, describeContents)(JNIEnv *e, jobject o) { return 0; }

FN(void, com_cyretro_review_ReviewInfo, writeToParcel)(JNIEnv *e, jobject o, jobject p, jint flags) {
    vcall(e, p, "writeParcelable", "(Landroid/os/Parcelable;I)V", obj(e, o, "getPendingIntent", "()Landroid/app/PendingIntent;"), flags);
}

FN(jobject, com_cyretro_review_ReviewManagerFactory, create)(JNIEnv *e, jclass c, jobject ctx) {
    return make(e, "com/cyretro/review/ReviewManager");
}

/* x's own int getErrorCode(), else -100, an internal error. */
static jint errorCode(JNIEnv *e, jobject x) {
    jmethodID m = J GetMethodID(e, J GetObjectClass(e, x), "getErrorCode", "()I");
    if (!m) {
        J ExceptionClear(e);
        return -100;
    }
    return J CallIntMethod(e, x, m);
}

FN(jint, com_cyretro_tasks_RuntimeExecutionException, getErrorCode)(JNIEnv *e, jobject o) {
    return errorCode(e, obj(e, o, "getCause", "()Ljava/lang/Throwable;"));
}

FN(void, com_cyretro_tasks_NativeOnCompleteListener, onComplete)(JNIEnv *e, jobject o, jobject t) {
    jboolean ok = boo(e, t, "isSuccessful", "()Z");
    vcall(e, o, "nativeOnComplete", "(JI" O "I)V", J GetLongField(e, o, fid(e, o, "nativeHandle", "J")), ifield(e, o, "requestCode"),
          ok ? obj(e, t, "getResult", "()" O) : NULL, ok ? 0 : errorCode(e, obj(e, t, "getException", "()Ljava/lang/Exception;")));
}

/* The natives link by their JNI names, so a channel has nothing left to register. */
FN(void, com_peldevel_NativeLoader, registerClasses)(JNIEnv *e, jclass c, jint ch) {}
FN(void, com_peldevel_NativeLoader, registerClasses2)(JNIEnv *e, jclass c, jint ch) {}
FN(void, com_peldevel_NativeLoader, registerClasses3)(JNIEnv *e, jclass c, jint ch) {}
