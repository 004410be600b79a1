/*
 * Stand-in for the attribution and purchase-verification service's client, an ad and billing service
 * not rebuilt here: it keeps an on/off state, logs under the tag "Adjust" and sends nothing anywhere.
 */
#include "ejavfdja.h"

#define AD(T, m) FN(T, com_cyretro_sdk_Adjust, m)
/* A native that does nothing, under the method's short name, so it serves every overload. */
#define NOP(cls, m) FN(void, com_cyretro_sdk_##cls, m)() {}
#define TO_STRING(cls) FN(jstring, com_cyretro_sdk_##cls, toString)(JNIEnv *e, jobject o) { return describe(e, o); }
#define CONFIG(T, m) FN(T, com_cyretro_sdk_purchase_ADJPConfig, m)

static jboolean enabled;

static jboolean filled(JNIEnv *e, jobject s) { return s && J GetStringLength(e, s) > 0; }

static void info(JNIEnv *e, jstring m) {
    jclass c = J FindClass(e, "android/util/Log");
    J CallStaticIntMethod(e, c, J GetStaticMethodID(e, c, "i", "(" S S ")I"), str(e, "Adjust"), m);
}

AD(void, onCreate)(JNIEnv *e, jclass c, jobject config) { enabled = JNI_TRUE; }
AD(jboolean, isEnabled)(JNIEnv *e, jclass c) { return enabled; }
AD(void, setEnabled)(JNIEnv *e, jclass c, jboolean on) { enabled = on; }
AD(jobject, getAdid)(JNIEnv *e, jclass c) { return NULL; }

AD(void, trackEvent)(JNIEnv *e, jclass c, jobject event) {
    if (enabled && boo(e, event, "isValid", "()Z")) {
        info(e, build(e, "so", "Event tracked: ", field(e, event, "eventToken")));
    }
}

AD(void, trackAdRevenue)(JNIEnv *e, jclass c, jstring source, jobject payload) {
    if (enabled) {
        info(e, build(e, "soso", "Ad revenue from ", source, ": ", payload));
    }
}

AD(void, getGoogleAdId)(JNIEnv *e, jclass c, jobject ctx, jobject l) { vcall(e, l, "onGoogleAdIdRead", "(" S ")V", NULL); }

NOP(Adjust, onResume)
NOP(Adjust, onPause)
NOP(Adjust, setOfflineMode)
NOP(Adjust, disableThirdPartySharing)
NOP(Adjust, appWillOpenUrl)
NOP(Adjust, setDelayStart)
NOP(Adjust, addSessionCallbackParameter)
NOP(Adjust, addSessionPartnerParameter)
NOP(Adjust, removeSessionCallbackParameter)
NOP(Adjust, removeSessionPartnerParameter)
NOP(Adjust, resetSessionCallbackParameters)
NOP(Adjust, resetSessionPartnerParameters)
NOP(Adjust, gdprForgetMe)
NOP(Adjust, setPushToken)
NOP(Adjust, sendFirstPackages)
NOP(Adjust, setReferrer)
NOP(AdjustEvent, addCallbackParameter)
NOP(AdjustEvent, addPartnerParameter)
NOP(AdjustEvent, setRevenue)
NOP(AdjustEvent, setOrderId)
NOP(AdjustEvent, setCallbackId)
NOP(purchase_ADJPConfig, setEventBufferingEnabled)
NOP(purchase_ADJPConfig, setLogLevel)
NOP(purchase_AdjustPurchase, init)

FN(jboolean, com_cyretro_sdk_AdjustEvent, isValid)(JNIEnv *e, jobject o) { return filled(e, field(e, o, "eventToken")); }

/* The class's simple name, then each public field with its value. */
static jstring describe(JNIEnv *e, jobject o) {
    jobject c = obj(e, o, "getClass", "()Ljava/lang/Class;");
    jobjectArray f = obj(e, c, "getFields", "()[Ljava/lang/reflect/Field;");
    jstring s = obj(e, c, "getSimpleName", "()" S);
    for (jsize i = 0; i < J GetArrayLength(e, f); i++) {
        jobject x = J GetObjectArrayElement(e, f, i);
        s = build(e, "ososo", s, i ? ", " : "{", obj(e, x, "getName", "()" S), "=", obj(e, x, "get", "(" O ")" O, o));
    }
    return build(e, "os", s, "}");
}

TO_STRING(AdjustEventSuccess)
TO_STRING(AdjustSessionFailure)
TO_STRING(AdjustSessionSuccess)

CONFIG(jobject, getAppToken)(JNIEnv *e, jobject o) { return field(e, o, "appToken"); }
CONFIG(jobject, getEnvironment)(JNIEnv *e, jobject o) { return field(e, o, "environment"); }

CONFIG(jobject, getClientSdk)(JNIEnv *e, jobject o) {
    jobject p = field(e, o, "sdkPrefix");
    return p ? build(e, "os", p, "@android-purchase") : str(e, "android-purchase");
}

CONFIG(void, setSdkPrefix)(JNIEnv *e, jobject o, jstring p) { J SetObjectField(e, o, fid(e, o, "sdkPrefix", S), p); }

CONFIG(jboolean, isValid)(JNIEnv *e, jobject o) {
    jobject env = field(e, o, "environment");
    return filled(e, field(e, o, "appToken"))
           && (boo(e, str(e, "sandbox"), "equals", "(" O ")Z", env) || boo(e, str(e, "production"), "equals", "(" O ")Z", env));
}
