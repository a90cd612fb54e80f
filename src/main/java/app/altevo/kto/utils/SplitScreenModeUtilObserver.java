/*
 * Sends the user to the home screen when the host activity stops, then half a second later
 * rewrites the flags on the start intent, the activity's own intent and the optional backup intent
 * so each opens in a new task with no history. It only acts once registered as an observer on a
 * lifecycle that emits ON_STOP.
 */
package app.altevo.kto.utils;

import android.content.Intent;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ui.HostActivity;

public class SplitScreenModeUtilObserver implements LifecycleObserver {
    public final Intent startIntent;
    /**
     * May be null; the delayed task skips it in that case.
     */
    public final Intent backupIntent;
    public final HostActivity activity;

    public SplitScreenModeUtilObserver(HostActivity activity, Intent startIntent, Intent backupIntent) {
        this.activity = activity;
        this.startIntent = startIntent;
        this.backupIntent = backupIntent;
    }

    // при остановке уходим на домашний экран, через 500 мс обновляем флаги интентов
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        Intent HomeMain = new Intent(Intent.ACTION_MAIN);
        HomeMain.addCategory(Intent.CATEGORY_HOME);
        HomeMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        activity.startActivity(HomeMain);

        // The no-argument Handler binds to the calling thread's looper, so the flag update runs on
        // that thread 500 ms later.
        new Handler().postDelayed(() -> {

            // setFlags replaces any earlier flags, and addFlags then adds NO_HISTORY on top of
            // them.
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

            // устанавливаем флаги еще раз
            activity.getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            activity.getIntent().addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

            // устанавливаем флаги еще раз
            if (backupIntent != null) {
                backupIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                backupIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
        }, 500L);

    } // onStop
}
