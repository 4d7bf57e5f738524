/*
 * Starts the app the way a launcher does. The package manager's launch intent picks the first
 * activity. The main looper is then idled in 15 ms steps until that activity starts another, and
 * the started one is opened in turn. Each opened activity is named on stdout, next to
 * Robolectric's log.
 */
package com.pellalix.channelsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as a launcher would, with Robolectric as the phone: `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        ShadowChoreographer.setPaused(true);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(pkg);
        Activity splash = open(intent);
        // There is no step limit: this waits for as long as the first activity starts nothing.
        while ((intent = shadowOf(splash).getNextStartedActivity()) == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
        }
        open(intent);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Class.forName throws when the named class is absent, and asSubclass throws when it is
        // not an Activity.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("On screen: " + activity.getClass().getName());
        return activity;
    }
}
