/*
 * Plays a Unity game's part from start to finish and prints what happens instead of asserting. It
 * resolves the launcher activity by class name from the launch intent and makes the three plug-in
 * calls in order on one game thread. It then drains the main looper and lists each shown dialog's
 * title.
 */
package com.solrivia.gamefeatplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Does the Unity game's part: Android launches the app, and the game's scripts call the plug-in from
 * the engine's thread. Run it with {@code mvn -q test -Dtest=UnityGameExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the intent, not from a name written here, so the test launches
        // whatever activity Android would.
        Class<? extends Activity> launched =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launched, intent).setup().get();
        System.out.println("Launched: " + activity.getClass().getName());

        Thread game = new Thread(() -> {
            MainActivity.initGameFeat(activity);
            MainActivity.showWallAds(activity);
            MainActivity.showFullAds(activity);
        });
        game.start();
        game.join();
        // Dialogs that the calls queued for the UI thread appear only once the main looper is
        // idled here.
        shadowOf(Looper.getMainLooper()).idle();

        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("Shown: " + shadowOf((AlertDialog) dialog).getTitle());
        }
    }
}
