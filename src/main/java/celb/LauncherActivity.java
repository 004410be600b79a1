/*
 * Launch activity that refreshes the stored run record on create, then starts the SDK and passes
 * resume and pause on to it.
 */
package celb;

import android.app.Activity;
import android.os.Bundle;

import celb.utils.UserDataRecord;
import com.cyretro.sdk.Adjust;
import com.cyretro.sdk.AdjustConfig;

/**
 * Records this run and drives the SDK.
 */
public class LauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the SDK starts, so the run record is already current.
        UserDataRecord.refreshData(this);
        Adjust.onCreate(new AdjustConfig());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Adjust.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Adjust.onPause();
    }
}
