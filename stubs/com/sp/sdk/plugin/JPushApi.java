/*
 * Stand-in for the push service. It is not rebuilt in this project: init logs that push would register.
 */
package com.sp.sdk.plugin;

import android.content.Context;
import android.util.Log;

public class JPushApi {

    private static final JPushApi INSTANCE = new JPushApi();

    public static JPushApi getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Log.d("JPushApi", "push would register for " + context.getPackageName());
    }
}
