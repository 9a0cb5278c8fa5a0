/*
 * Finds a string resource ID by name in the app's own package; the result is 0 if no such resource
 * exists.
 */
package com.sp.sdk.utils;

import android.content.Context;

/**
 * 按名称查找应用包内的资源
 */
public class XResourceUtil {

    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
