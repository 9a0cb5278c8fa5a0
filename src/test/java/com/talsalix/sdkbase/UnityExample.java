package com.talsalix.sdkbase;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does Unity's part. Starts MainActivity, calls SdkDelegate once for each line of the file
 * named by -Dunity.calls ("login", or a method name and its JSON argument) and prints the log.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("unity.calls")), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            String[] call = line.split(" ", 2);
            System.out.println("Unity calls SdkDelegate." + line);
            if (call.length == 1) {
                SdkDelegate.class.getMethod(call[0]).invoke(null);
            } else {
                SdkDelegate.class.getMethod(call[0], String.class).invoke(null, call[1]);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
