/*
 * Hosts a bare activity whose lifecycle drives a SplitScreenModeUtilObserver built from this
 * activity and its launch intent.
 */
package ui;

import android.os.Bundle;

import androidx.core.app.ComponentActivity;

import app.altevo.kto.utils.SplitScreenModeUtilObserver;

public class HostActivity extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, the observer receives later lifecycle events such as stop.
        getLifecycle().addObserver(new SplitScreenModeUtilObserver(this, getIntent(), null));
    }
}
