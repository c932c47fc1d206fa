/*
 * Checks the plug-in's MainActivity under Robolectric, driven the way a Unity game would drive it.
 * Each test launches the activity from the package's launch intent and makes the plug-in's static
 * calls. It then reads back either the public fields of the shared static controller or the dialog
 * shown last. Ad calls run on a separate thread before the main looper is drained, so the tests
 * can tell work done on the calling thread from work posted to the UI thread.
 */
package com.solrivia.gamefeatplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Launches the activity that the app's launch intent names, as Android does. */
    private static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails the test at once if the manifest's launcher entry names some other activity,
        // before any build is tried.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so it is visible before any
        // ad call.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Calls from a thread of its own, as the game's scripts do, and waits for the call to return. */
    private static void fromGameThread(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call);
        thread.start();
        // Joining means the static call has fully returned on the other thread, while anything it
        // posted stays queued for the main looper.
        thread.join();
    }

    /** The dialog shown last, once it is checked to be showing on the given activity. */
    private static AlertDialog shownOn(MainActivity activity) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // AlertDialog.Builder wraps the activity in a themed context, so the base context is
        // unwrapped before the comparison.
        assertSame(activity, ((ContextThemeWrapper) dialog.getContext()).getBaseContext());
        return dialog;
    }

    @Test
    public void launchIntentStartsMainActivity() {
        MainActivity activity = launch();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void initGameFeatActivatesAndInitialisesTheController() {
        MainActivity activity = launch();
        MainActivity.initGameFeat(activity);
        assertSame(activity, MainActivity.gfAppController.activatedWith);
        assertTrue(MainActivity.gfAppController.enabled);
        assertTrue(MainActivity.gfAppController.barShown);
        assertTrue(MainActivity.gfAppController.ratingDialog);
        assertTrue(MainActivity.gfAppController.iconTextDisplay);
        assertSame(activity, MainActivity.gfAppController.initialisedWith);
    }

    @Test
    public void showWallAdsReturnsBeforeTheWallShowsOnTheUiThread() throws InterruptedException {
        MainActivity activity = launch();
        MainActivity.initGameFeat(activity);
        fromGameThread(() -> MainActivity.showWallAds(activity));
        // Nothing is shown yet because the wall is only queued for the UI thread, and idle() below
        // runs it.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("GameFeat wall", shadowOf(shownOn(activity)).getTitle());
    }

    @Test
    public void showFullAdsShowsThePopupWithProbabilityOne() throws InterruptedException {
        MainActivity activity = launch();
        MainActivity.initGameFeat(activity);
        fromGameThread(() -> MainActivity.showFullAds(activity));
        shadowOf(Looper.getMainLooper()).idle();
        // Checks the value handed to setPopupProbability, read back from the shared static
        // controller.
        assertEquals(1, MainActivity.gfAppController.popupProbability);
        assertEquals("GameFeat popup ad", shadowOf(shownOn(activity)).getTitle());
    }
}
