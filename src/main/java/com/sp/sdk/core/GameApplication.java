package com.sp.sdk.core;

import android.app.Application;

/**
 * 游戏Application基类，游戏的Application继承此类
 */
public class GameApplication extends Application {
}
