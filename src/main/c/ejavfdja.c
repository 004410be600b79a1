#include <stdio.h>
#include <stdlib.h>
#include "ejavfdja.h"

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

static jobject language(JNIEnv *e, jclass c, jobject ctx) { return locale(e, ctx, "getLanguage"); }
static jobject country(JNIEnv *e, jclass c, jobject ctx) { return locale(e, ctx, "getCountry"); }

static jobject simCountry(JNIEnv *e, jclass c, jobject ctx) {
    return obj(e, obj(e, ctx, "getSystemService", "(" S ")" O, str(e, "phone")), "getSimCountryIso", "()" S);
}

static jobject packageInfo(JNIEnv *e, jobject ctx) {
    jobject pm = obj(e, ctx, "getPackageManager", "()Landroid/content/pm/PackageManager;");
    return obj(e, pm, "getPackageInfo", "(" S "I)Landroid/content/pm/PackageInfo;", obj(e, ctx, "getPackageName", "()" S), 0);
}

static jint versionCode(JNIEnv *e, jclass c, jobject ctx) { return ifield(e, packageInfo(e, ctx), "versionCode"); }
static jobject versionName(JNIEnv *e, jclass c, jobject ctx) { return field(e, packageInfo(e, ctx), "versionName"); }

static jboolean debuggable(JNIEnv *e, jobject self, jobject ctx) {
    return (ifield(e, obj(e, ctx, "getApplicationInfo", "()Landroid/content/pm/ApplicationInfo;"), "flags") & 2) != 0;
}

static jint installDays(JNIEnv *e, jclass c, jobject ctx) {
    jobject p = packageInfo(e, ctx);
    return (jint) ((now(e) - J GetLongField(e, p, fid(e, p, "firstInstallTime", "J"))) / 86400000);
}

#define ED "Landroid/content/SharedPreferences$Editor;"
#define SF(n, s) J GetStaticFieldID(e, c, n, s)
#define KEY(n) J GetStaticObjectField(e, c, SF(n, S))

static void put(JNIEnv *e, jobject ed, jobject timeKey, jlong t, jobject versionKey, jint v) {
    obj(e, obj(e, ed, "putLong", "(" S "J)" ED, timeKey, t), "putInt", "(" S "I)" ED, versionKey, v);
}

static void refresh(JNIEnv *e, jclass c, jobject ctx) {
    jobject sp = obj(e, ctx, "getSharedPreferences", "(" S "I)Landroid/content/SharedPreferences;", KEY("SP_USER_DATA_RECORD"), 0);
    jobject ed = obj(e, sp, "edit", "()" ED), time = KEY("FIRST_INSTALL_TIME"), ver = KEY("FIRST_INSTALL_VERSION");
    jobject enter = KEY("INSTALL_AND_UPGRADE_ENTER_TIME"), last = KEY("LAST_INSTALL_VERSION");
    jint v = versionCode(e, c, ctx), lastV = inum(e, sp, "getInt", "(" S "I)I", last, 0);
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
        refresh(e, c, ctx);
    }
    return SF(n, s);
}

#define RECORD(T, name, K, f, s) \
    static T name(JNIEnv *e, jclass c, jobject ctx) { return J GetStatic##K##Field(e, c, record(e, c, ctx, f, s)); }

RECORD(jint, lastVersion, Int, "sLastInstallVersion", "I")
RECORD(jint, firstVersion, Int, "sFirstInstallVersion", "I")
RECORD(jlong, installTime, Long, "sFirstInstallTime", "J")
RECORD(jlong, enterTime, Long, "sFirstEnterTime", "J")

static jboolean newUserFirstRun(JNIEnv *e, jclass c, jobject ctx) { return lastVersion(e, c, ctx) == 0; }

static jboolean upgradeUserFirstRun(JNIEnv *e, jclass c, jobject ctx) {
    jint v = lastVersion(e, c, ctx);
    return v != 0 && v < versionCode(e, c, ctx);
}

static jboolean upgradeUser(JNIEnv *e, jclass c, jobject ctx) { return firstVersion(e, c, ctx) < versionCode(e, c, ctx); }
static jint getType(JNIEnv *e, jobject o) { return ifield(e, o, "type"); }
static jobject getMessage(JNIEnv *e, jobject o) { return field(e, o, "message"); }
static void setType(JNIEnv *e, jobject o, jint t) { J SetIntField(e, o, fid(e, o, "type", "I"), t); }
static void setMessage(JNIEnv *e, jobject o, jstring m) { J SetObjectField(e, o, fid(e, o, "message", S), m); }

static jobject messageString(JNIEnv *e, jobject o) {
    char t[32];
    snprintf(t, sizeof t, "EventMessage{type=%d", getType(e, o));
    jobject m = getMessage(e, o);
    return m ? build(e, "ssos", t, ", message='", m, "'}") : build(e, "ss", t, ", message=null}");
}

static const JNINativeMethod utils[] = {
    CLASS(24, "celb/utils/DeviceUtil"),
    M("getLocalLanguage", ON_CTX S, language),
    M("getLocalCountry", ON_CTX S, country),
    M("getCountryBySim", ON_CTX S, simCountry),
    M("getAppVersionCode", ON_CTX "I", versionCode),
    M("getAppVersionName", ON_CTX S, versionName),
    M("isApkDebuggable", ON_CTX "Z", debuggable),
    M("getInstallDays", ON_CTX "I", installDays),
    CLASS(17, "celb/utils/UserDataRecord"),
    M("isNewUserFirstRun", ON_CTX "Z", newUserFirstRun),
    M("isUpgradeUserFirstRun", ON_CTX "Z", upgradeUserFirstRun),
    M("isUpgradeUser", ON_CTX "Z", upgradeUser),
    M("getFirstInstallTime", ON_CTX "J", installTime),
    M("getFirstInstallOrUpgradeTime", ON_CTX "J", enterTime),
    M("refreshData", ON_CTX "V", refresh),
    CLASS(26, "celb/work/EventMessage"),
    M("getType", "()I", getType),
    M("getMessage", "()" S, getMessage),
    M("setType", "(I)V", setType),
    M("setMessage", "(" S ")V", setMessage),
    M("toString", "()" S, messageString),
    {NULL},
};

static void registerChannel(JNIEnv *e, const JNINativeMethod *t, jint ch) {
    for (; t->name; t++) {
        if (!t->fnPtr && atoi(t->signature) == ch) {
            int n = 0;
            while (t[n + 1].fnPtr) {
                n++;
            }
            J RegisterNatives(e, J FindClass(e, t->name), t + 1, n);
        }
    }
}

JNIEXPORT void JNICALL Java_com_peldevel_L206jth4j_f8qa7eqp3c0kgk9classesEgjK(JNIEnv *e, jclass c, jint ch) {
    registerChannel(e, utils, ch);
}

JNIEXPORT void JNICALL Java_com_peldevel_L206jth4j_f8qa7eqp3c0kgk9classes2EgjK(JNIEnv *e, jclass c, jint ch) {
    registerChannel(e, sdk, ch);
}

JNIEXPORT void JNICALL Java_com_peldevel_L206jth4j_f8qa7eqp3c0kgk9classes3EgjK(JNIEnv *e, jclass c, jint ch) {
}
