/*
 * Checks with Robolectric that stopping a HostActivity starts the home screen with new-task and
 * reset-task flags, and that the activity's own intent gains those flags plus no-history only once
 * 500 ms have passed.
 */
package app.altevo.kto.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ui.HostActivity;

@RunWith(RobolectricTestRunner.class)
public class SplitScreenModeUtilObserverTest {
    @Test
    public void stopGoesHomeThenSetsIntentFlags() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        // The same flag pair is expected on the home intent and, later, on the activity's intent.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED;
        controller.stop();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(flags, home.getFlags());
        // Advancing the main looper by 499 ms must leave the intent flags at zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(0, activity.getIntent().getFlags());
        // One more millisecond reaches 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(flags | Intent.FLAG_ACTIVITY_NO_HISTORY, activity.getIntent().getFlags());
    }
}
