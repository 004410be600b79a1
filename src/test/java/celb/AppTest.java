/*
 * Robolectric tests for the launcher's run recording and SDK start, device and package facts from
 * DeviceUtil and UserDataRecord, event and session string formats, purchase config, review
 * parcelling, and how NativeOnCompleteListener turns task outcomes into status codes. Several
 * tests edit the shared mutable PackageInfo for celb.app, and the helpers read whatever values it
 * then holds.
 */
package celb;

import static celb.utils.DeviceUtil.*;
import static celb.utils.UserDataRecord.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.telephony.TelephonyManager;
import celb.utils.DeviceUtil;
import celb.work.EventMessage;
import com.cyretro.review.*;
import com.cyretro.sdk.*;
import com.cyretro.sdk.purchase.ADJPConfig;
import com.cyretro.tasks.*;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Application context from Robolectric; every helper under test reads from it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shadow PackageManager returns this mutable record, so editing its version code or
     * install time changes what the version and install-time helpers report.
     */
    private final PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo("celb.app");

    @Test
    public void launcherRecordsRunAndStartsSdk() {
        // setup() runs create, start and resume, and pause then drives onPause; after this, the
        // first refresh must mark a new user and Adjust must be enabled.
        Robolectric.buildActivity(LauncherActivity.class).setup().pause();
        assertTrue(isNewUserFirstRun(context) && Adjust.isEnabled());
    }

    @Test
    public void localeAndSim() {
        // Qualifiers fr-rCA give language fr and region CA, while the SIM country is set on its
        // own to de, so the SIM value is read separately from the locale.
        RuntimeEnvironment.setQualifiers("fr-rCA");
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("de");
        assertEquals("fr CA de", getLocalLanguage(context) + " " + getLocalCountry(context) + " " + getCountryBySim(context));
    }

    @Test
    public void packageFacts() {
        // Three days plus one second ago, so the whole-day install age comes out as 3.
        info.firstInstallTime = System.currentTimeMillis() - 3 * 86400000L - 1000;
        // Setting FLAG_DEBUGGABLE is what makes isApkDebuggable report true.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals("3 1.2 true 3", getAppVersionCode(context) + " " + getAppVersionName(context) + " "
                + new DeviceUtil().isApkDebuggable(context) + " " + getInstallDays(context));
    }

    @Test
    public void newUserThenUpgrade() throws InterruptedException {
        refreshData(context);
        long installed = getFirstInstallTime(context);
        // First refresh on a fresh install: new user, not an upgrade, and the install-or-upgrade
        // time equals the install time.
        assertTrue(isNewUserFirstRun(context) && !isUpgradeUser(context) && getFirstInstallOrUpgradeTime(context) == installed);
        // The sleep makes the upgrade timestamp measurably later than the install time checked
        // below.
        Thread.sleep(5);
        // Bumping versionCode to 4 is what the next refresh treats as an upgrade.
        info.versionCode = 4;
        refreshData(context);
        assertTrue(!isNewUserFirstRun(context) && isUpgradeUserFirstRun(context) && isUpgradeUser(context));
        assertTrue(getFirstInstallTime(context) == installed && getFirstInstallOrUpgradeTime(context) > installed);
        // A second refresh at the same version clears the upgrade first-run flag, so it holds only
        // on the first run after the change.
        refreshData(context);
        assertFalse(isUpgradeUserFirstRun(context));
    }

    @Test
    public void eventMessageToString() {
        EventMessage message = new EventMessage(3, "hi");
        String shown = message.toString();
        // Nulling the message after formatting shows that null is rendered without quotes, while a
        // string is wrapped in single quotes.
        message.setMessage(null);
        assertEquals("EventMessage{type=3, message='hi'}EventMessage{type=3, message=null}", shown + message);
    }

    @Test
    public void sdkTracksEvents() {
        Adjust.onCreate(new AdjustConfig());
        Adjust.trackEvent(new AdjustEvent("on"));
        // An empty event name writes no log line, so only the first event appears under tag
        // Adjust.
        Adjust.trackEvent(new AdjustEvent(""));
        assertEquals("Event tracked: on", ShadowLog.getLogsForTag("Adjust").get(0).msg);
        assertEquals(1, ShadowLog.getLogsForTag("Adjust").size());
        AdjustSessionSuccess success = new AdjustSessionSuccess();
        success.adid = "a";
        assertEquals("AdjustSessionSuccess{adid=a, message=null, timestamp=null, jsonResponse=null}", success.toString());
    }

    @Test
    public void purchaseConfig() {
        // Token t with environment sandbox counts as valid, and prefix u is joined with
        // @android-purchase to form the client SDK name.
        ADJPConfig config = new ADJPConfig("t", "sandbox");
        config.setSdkPrefix("u");
        assertTrue(config.isValid());
        assertEquals("u@android-purchase", config.getClientSdk());
    }

    @Test
    public void reviewInfoParcelsItsIntent() {
        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        ReviewInfo review = new ReviewInfo() {
            @Override
            public PendingIntent getPendingIntent() {
                return intent;
            }
        };
        Parcel parcel = Parcel.obtain();
        // The parcel holds only the PendingIntent, so after rewinding to position 0 a single
        // Parcelable read must return the same intent.
        review.writeToParcel(parcel, review.describeContents());
        parcel.setDataPosition(0);
        assertEquals(intent, parcel.readParcelable(null));
        assertNotNull(ReviewManagerFactory.create(context));
    }

    @Test
    public void listenerPassesTaskOutcome() {
        List<String> seen = new ArrayList<>();
        // Handle 7 and request code 2 are passed back unchanged on every callback.
        NativeOnCompleteListener listener = new NativeOnCompleteListener(7, 2) {
            @Override
            public void nativeOnComplete(long nativeHandle, int requestCode, Object result, int statusCode) {
                seen.add(nativeHandle + " " + requestCode + " " + result + " " + statusCode);
            }
        };
        listener.onComplete(new Done("r", null));
        // A RuntimeExecutionException wrapping an SQLException with vendor code 9 yields status 9
        // and a null result.
        listener.onComplete(new Done(null, new RuntimeExecutionException(new SQLException("x", "s", 9))));
        // Any other failure yields status -100 and a null result; success yields status 0 with the
        // result itself.
        listener.onComplete(new Done(null, new IllegalStateException()));
        assertEquals("[7 2 r 0, 7 2 null 9, 7 2 null -100]", seen.toString());
    }

    /**
     * Fixed Task stub whose success is simply the absence of a failure.
     */
    private static final class Done extends Task<Object> {
        private final Object result;
        private final Exception failure;

        Done(Object result, Exception failure) {
            this.result = result;
            this.failure = failure;
        }

        @Override
        public boolean isSuccessful() {
            return failure == null;
        }

        @Override
        public Object getResult() {
            return result;
        }

        @Override
        public Exception getException() {
            return failure;
        }
    }
}
