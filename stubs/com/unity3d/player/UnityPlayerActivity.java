/*
 * Stand-in for Unity's UnityPlayerActivity. The Unity engine is not rebuilt in this project:
 * this is a plain Activity so that the host app's MainActivity can run.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
