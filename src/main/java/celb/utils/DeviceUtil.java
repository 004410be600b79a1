/*
 * Declares device and install-package queries that take a Context and are all implemented
 * natively. The class holds no state; isApkDebuggable is its one instance method and needs a
 * DeviceUtil object, while every other method is static.
 */
package celb.utils;

import android.content.Context;

import com.peldevel.NativeLoader;

/**
 * 设备信息
 */
public class DeviceUtil {

    /**
     * 本地语言
     */
    public native static String getLocalLanguage(Context context);

    /**
     * 获取本地国家
     */
    public native static String getLocalCountry(Context context);

    /**
     * 获取SIM卡所在的国家
     */
    public native static String getCountryBySim(Context context);

    /**
     * 获取安装包versionCode
     */
    public native static int getAppVersionCode(Context context);

    /**
     * 获取安装包versionName
     */
    public native static String getAppVersionName(Context context);

    /**
     * 安装包是否可调试
     */
    public native boolean isApkDebuggable(Context context);

    /**
     * 获取安装天数
     */
    public native static int getInstallDays(Context context);

    static {
        // Java runs this block once, when the class is initialized. That is guaranteed to happen
        // before any static method here first runs or any instance is created.
        NativeLoader.registerClasses(24);
    }
}
