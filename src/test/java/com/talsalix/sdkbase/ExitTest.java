/*
 * Robolectric tests that start MainActivity and drive the exit dialog, first through
 * SdkDelegate.exit and then through the back key, plus a full lifecycle run. answer presses a
 * button on the newest dialog, then idles the main looper so the click's effects finish before the
 * test asserts.
 */
package com.talsalix.sdkbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The SDK's exit confirmation, the back key and the forwarded lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    private static void answer(int button) {
        // The latest dialog is the one shown most recently, so each exit call must come right
        // before its answer.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // AlertDialog delivers button clicks through a Handler message, so the listener only runs
        // once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exitConfirmedSendsExitSucceedAndCancelledSendsNothing() throws JSONException {
        Robolectric.buildActivity(MainActivity.class).setup();

        SdkDelegate.exit();
        answer(DialogInterface.BUTTON_NEGATIVE);
        // A cancelled exit must send nothing to Unity, so the UnityPlayer log tag stays empty.
        assertTrue(ShadowLog.getLogsForTag("UnityPlayer").isEmpty());

        SdkDelegate.exit();
        answer(DialogInterface.BUTTON_POSITIVE);
        // The confirmed exit is expected to be the newest message Unity received.
        assertEquals("EXIT_SUCCESS", SdkDelegateTest.lastSentToUnity().getString("msgName"));
    }

    @Test
    public void backKeyAsksAndConfirmingFinishesTheActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wholeLifecycleRunsThroughTheSdk() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Walks through every forwarded lifecycle callback; the test passes when none of them
        // throws and the Activity ends destroyed.
        controller.pause().stop().restart().start().resume().newIntent(new Intent());
        controller.pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }
}
