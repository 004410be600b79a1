/*
 * Declares queries about first runs after install or upgrade, and about install and upgrade times.
 * All of them take a Context and are implemented natively. Because every member is static, callers
 * use the class without an instance.
 */
package celb.utils;

import android.content.Context;

import com.peldevel.NativeLoader;

public class UserDataRecord {
    /**
     * These private static fields give one process-wide copy: a refresh flag, two time values in
     * long and two version numbers in int.
     */
    private static boolean sRefresh;
    private static long sFirstInstallTime;
    private static long sFirstEnterTime;
    private static int sFirstInstallVersion;
    private static int sLastInstallVersion;
    /**
     * One storage name followed by four key names, each a compile-time constant string.
     */
    private static final String SP_USER_DATA_RECORD = "sp_user_data_record";
    private static final String FIRST_INSTALL_TIME = "first_install_time";
    private static final String INSTALL_AND_UPGRADE_ENTER_TIME =
            "install_and_upgrade_enter_time";
    private static final String FIRST_INSTALL_VERSION = "first_install_version";
    private static final String LAST_INSTALL_VERSION = "last_install_version";

    /**
     * 是否是新用户首次运行
     */
    public static native boolean isNewUserFirstRun(Context context);

    /**
     * 是否是升级用户首次运行
     */
    public static native boolean isUpgradeUserFirstRun(Context context);

    /**
     * 是否升级了
     */
    public static native boolean isUpgradeUser(Context context);

    public static native long getFirstInstallTime(Context context);

    public static native long getFirstInstallOrUpgradeTime(Context context);

    public static native void refreshData(Context context);

    static {
        // This runs on class initialization, which comes before the first call to any of the
        // static native methods above.
        NativeLoader.registerClasses(17);
    }
}
