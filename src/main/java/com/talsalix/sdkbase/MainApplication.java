/*
 * Application class that adds nothing; all behaviour comes from GameApplication.
 */
package com.talsalix.sdkbase;

import com.sp.sdk.core.GameApplication;

public class MainApplication extends GameApplication {
}
