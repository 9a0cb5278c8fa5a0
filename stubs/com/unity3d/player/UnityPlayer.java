/*
 * Stand-in for Unity's UnityPlayer. The Unity engine is not rebuilt in this project:
 * UnitySendMessage logs, under the tag "UnityPlayer", what Unity would receive.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String msg) {
        Log.d("UnityPlayer", gameObject + "." + method + ": " + msg);
    }
}
