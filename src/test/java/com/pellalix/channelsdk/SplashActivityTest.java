/*
 * Drives SplashActivity under Robolectric and records, in order, each drawable its ImageView
 * shows. start() pauses the choreographer so that frames advance only as run() idles the main
 * looper in 15 ms steps, which lets the animations take clock time. run() adds each newly shown
 * resource id to the shared list and stops once an activity start is pending or 10 s have passed.
 * The tests then compare that list with splash_image_0 followed by splash_image_1 and check that
 * the started activity is NirvanaPlayerActivity.
 */
package com.pellalix.channelsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pellalix.unity.NirvanaPlayerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test; it
     * holds an id only where the image changes.
     */
    private final List<Integer> shown = new ArrayList<>();

    @Test
    public void showsEachSplashImageThenOpensThePlayer() {
        SplashActivity splash = start();

        assertEquals(splashImages(splash), shown);
        assertPlayerStarted(splash);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedInitIsCalledAgainAndOpensThePlayerOnceTheSdkStarts() {
        // The SDK is handed another application, so init fails until this app's startup runs.
        new GameApplication().onCreate();
        SplashActivity splash = start();

        assertEquals(splashImages(splash), shown);
        // This is null because run gave up after 10 s without any activity being started, so the
        // splash stays open.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        ((GameApplication) splash.getApplication()).onCreate();
        run(splash);

        assertPlayerStarted(splash);
    }

    @Test
    public void activityResultReplaysEachImageOnceAndOpensThePlayerAgain() {
        SplashActivity splash = start();
        // This call also removes the pending intent. If it stayed queued, the peek in run would
        // end the replay at once.
        assertPlayerStarted(splash);
        shown.clear();

        splash.onActivityResult(1, Activity.RESULT_OK, null);
        run(splash);

        assertEquals(splashImages(splash), shown);
        assertPlayerStarted(splash);
    }

    /** Launches the splash with vsync following the clock, so that its animations take their time. */
    private SplashActivity start() {
        ShadowChoreographer.setPaused(true);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        run(splash);
        return splash;
    }

    /**
     * Runs the main looper a frame at a time, for up to 10 s or until the splash starts an
     * activity, noting each drawable that the splash's ImageView holds.
     */
    private void run(SplashActivity splash) {
        // Uses peek rather than get, so the intent stays queued for assertPlayerStarted. The loop
        // runs at most 667 steps of 15 ms.
        for (int ms = 0; ms < 10_000 && shadowOf(splash).peekNextStartedActivity() == null; ms += 15) {
            ViewGroup content = splash.findViewById(android.R.id.content);
            // Expects the content's first child to be a ViewGroup whose first child is the
            // ImageView; another layout would throw.
            ImageView image = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
            int id = shadowOf(image.getDrawable()).getCreatedFromResId();
            // Records only a change of image, so frames showing A, A, B, B give [A, B].
            if (shown.isEmpty() || shown.get(shown.size() - 1) != id) {
                shown.add(id);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
        }
    }

    private static List<Integer> splashImages(Activity activity) {
        return Arrays.asList(drawable(activity, "splash_image_0"), drawable(activity, "splash_image_1"));
    }

    private static int drawable(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
    }

    private static void assertPlayerStarted(Activity splash) {
        Intent started = shadowOf(splash).getNextStartedActivity();
        // Throws NullPointerException when no activity was started.
        assertEquals(NirvanaPlayerActivity.class.getName(), started.getComponent().getClassName());
    }
}
