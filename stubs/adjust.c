/*
 * Stand-in for the attribution and purchase-verification service's client, an ad and billing service
 * not rebuilt here: it keeps an on/off state, logs under the tag "Adjust" and sends nothing anywhere.
 */
#include "ejavfdja.h"

static jboolean enabled;

static void nop(JNIEnv *e, jobject o) {}
static void nop1(JNIEnv *e, jobject o, jobject a) {}
static void nop2(JNIEnv *e, jobject o, jobject a, jobject b) {}
static void nopZ(JNIEnv *e, jobject o, jboolean a) {}
static void nopD(JNIEnv *e, jobject o, jdouble a) {}
static void nopDS(JNIEnv *e, jobject o, jdouble a, jobject b) {}
static jboolean filled(JNIEnv *e, jobject s) { return s && J GetStringLength(e, s) > 0; }

static void info(JNIEnv *e, jstring m) {
    jclass c = J FindClass(e, "android/util/Log");
    J CallStaticIntMethod(e, c, J GetStaticMethodID(e, c, "i", "(" S S ")I"), str(e, "Adjust"), m);
}

static void onCreate(JNIEnv *e, jclass c, jobject config) { enabled = JNI_TRUE; }
static jboolean isEnabled(JNIEnv *e, jclass c) { return enabled; }
static void setEnabled(JNIEnv *e, jclass c, jboolean on) { enabled = on; }
static jobject getAdid(JNIEnv *e, jclass c) { return NULL; }

static void trackEvent(JNIEnv *e, jclass c, jobject event) {
    if (isEnabled(e, c) && boo(e, event, "isValid", "()Z")) {
        info(e, build(e, "so", "Event tracked: ", field(e, event, "eventToken")));
    }
}

static void trackAdRevenue(JNIEnv *e, jclass c, jstring source, jobject payload) {
    if (isEnabled(e, c)) {
        info(e, build(e, "soso", "Ad revenue from ", source, ": ", payload));
    }
}

static void getGoogleAdId(JNIEnv *e, jclass c, jobject ctx, jobject l) { vcall(e, l, "onGoogleAdIdRead", "(" S ")V", NULL); }
static jboolean eventValid(JNIEnv *e, jobject o) { return filled(e, field(e, o, "eventToken")); }

/* n: the class's simple name, then its public fields, then NULL. */
static jstring describe(JNIEnv *e, jobject o, const char *const *n) {
    jobject c = obj(e, o, "getClass", "()Ljava/lang/Class;");
    jstring s = str(e, *n);
    for (const char *const *f = n + 1; *f; f++) {
        jobject v = obj(e, obj(e, c, "getField", "(" S ")Ljava/lang/reflect/Field;", str(e, *f)), "get", "(" O ")" O, o);
        s = build(e, "ossso", s, f == n + 1 ? "{" : ", ", *f, "=", v);
    }
    return build(e, "os", s, "}");
}

static jstring eventSuccess(JNIEnv *e, jobject o) {
    static const char *const n[] = {"AdjustEventSuccess", "adid", "message", "timestamp", "eventToken", "callbackId", "jsonResponse", NULL};
    return describe(e, o, n);
}

static jstring sessionFailure(JNIEnv *e, jobject o) {
    static const char *const n[] = {"AdjustSessionFailure", "adid", "message", "timestamp", "willRetry", "jsonResponse", NULL};
    return describe(e, o, n);
}

static jstring sessionSuccess(JNIEnv *e, jobject o) {
    static const char *const n[] = {"AdjustSessionSuccess", "adid", "message", "timestamp", "jsonResponse", NULL};
    return describe(e, o, n);
}

static jobject appToken(JNIEnv *e, jobject o) { return field(e, o, "appToken"); }
static jobject environment(JNIEnv *e, jobject o) { return field(e, o, "environment"); }

static jobject clientSdk(JNIEnv *e, jobject o) {
    jobject p = field(e, o, "sdkPrefix");
    return p ? build(e, "os", p, "@android-purchase") : str(e, "android-purchase");
}

static void setSdkPrefix(JNIEnv *e, jobject o, jstring p) { J SetObjectField(e, o, fid(e, o, "sdkPrefix", S), p); }

static jboolean configValid(JNIEnv *e, jobject o) {
    jobject env = environment(e, o);
    return filled(e, appToken(e, o))
           && (boo(e, str(e, "sandbox"), "equals", "(" O ")Z", env) || boo(e, str(e, "production"), "equals", "(" O ")Z", env));
}

const JNINativeMethod sdk[] = {
    CLASS(2, "com/cyretro/sdk/Adjust"),
    M("getAdid", "()" S, getAdid),
    M("trackEvent", "(Lcom/cyretro/sdk/AdjustEvent;)V", trackEvent),
    M("onCreate", "(Lcom/cyretro/sdk/AdjustConfig;)V", onCreate),
    M("trackAdRevenue", "(" S "Lorg/json/JSONObject;)V", trackAdRevenue),
    M("onResume", "()V", nop),
    M("onPause", "()V", nop),
    M("isEnabled", "()Z", isEnabled),
    M("setEnabled", "(Z)V", setEnabled),
    M("setOfflineMode", "(Z)V", nopZ),
    M("disableThirdPartySharing", ON_CTX "V", nop1),
    M("appWillOpenUrl", "(Landroid/net/Uri;)V", nop1),
    M("appWillOpenUrl", "(Landroid/net/Uri;" CTX ")V", nop2),
    M("setDelayStart", "(D)V", nopD),
    M("addSessionCallbackParameter", "(" S S ")V", nop2),
    M("addSessionPartnerParameter", "(" S S ")V", nop2),
    M("removeSessionCallbackParameter", "(" S ")V", nop1),
    M("removeSessionPartnerParameter", "(" S ")V", nop1),
    M("resetSessionCallbackParameters", "()V", nop),
    M("resetSessionPartnerParameters", "()V", nop),
    M("gdprForgetMe", ON_CTX "V", nop1),
    M("setPushToken", "(" S ")V", nop1),
    M("setPushToken", "(" S CTX ")V", nop2),
    M("getGoogleAdId", "(" CTX "Lcom/cyretro/sdk/OnDeviceIdsRead;)V", getGoogleAdId),
    M("sendFirstPackages", "()V", nop),
    M("setReferrer", "(" S CTX ")V", nop2),
    CLASS(40, "com/cyretro/sdk/AdjustEvent"),
    M("addCallbackParameter", "(" S S ")V", nop2),
    M("addPartnerParameter", "(" S S ")V", nop2),
    M("setRevenue", "(D" S ")V", nopDS),
    M("setOrderId", "(" S ")V", nop1),
    M("setCallbackId", "(" S ")V", nop1),
    M("isValid", "()Z", eventValid),
    CLASS(46, "com/cyretro/sdk/AdjustEventSuccess"),
    M("toString", "()" S, eventSuccess),
    CLASS(22, "com/cyretro/sdk/AdjustSessionFailure"),
    M("toString", "()" S, sessionFailure),
    CLASS(33, "com/cyretro/sdk/AdjustSessionSuccess"),
    M("toString", "()" S, sessionSuccess),
    CLASS(44, "com/cyretro/sdk/purchase/ADJPConfig"),
    M("getAppToken", "()" S, appToken),
    M("getEnvironment", "()" S, environment),
    M("getClientSdk", "()" S, clientSdk),
    M("setEventBufferingEnabled", "(Ljava/lang/Boolean;)V", nop1),
    M("setSdkPrefix", "(" S ")V", setSdkPrefix),
    M("setLogLevel", "(Lcom/cyretro/sdk/purchase/ADJPLogLevel;)V", nop1),
    M("isValid", "()Z", configValid),
    CLASS(16, "com/cyretro/sdk/purchase/AdjustPurchase"),
    M("init", "(Lcom/cyretro/sdk/purchase/ADJPConfig;)V", nop1),
    {NULL},
};
