/*
 * Unity host activity that wires the game into SPGameController. It publishes itself as a static
 * for SdkDelegate, starts SDK initialisation in onCreate, and registers a logout listener that
 * sends a LOGOUT_SUCCEED message to Unity. Each lifecycle, result and intent callback is passed on
 * to the controller.
 */
package com.talsalix.sdkbase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sp.sdk.core.SPGameController;
import com.sp.sdk.core.callback.InitCallback;
import com.sp.sdk.core.callback.LogoutCallback;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {

    /**
     * Assigned in onCreate and read by SdkDelegate.login to reach the UI thread, so it is null
     * until this activity has been created.
     */
    public static Activity mActivity;
    private Map<String, String> paramMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        SPGameController.getInstance().onCreate(this, savedInstanceState, 2, new InitCallback() {
            @Override
            public void onResult(int code, String msg) {
                // Only codes 1 and 404 are logged; any other init result is ignored silently.
                switch (code) {
                    case 1:
                        Log.d("Unity", "Init success");
                        break;
                    case 404:
                        Log.d("Unity", "Init fail");
                        break;
                }
            }
        });
        SPGameController.getInstance().setLogoutListener(new LogoutCallback() {
            @Override
            public void onResult() {
                // The map is reused across logouts and cleared first, so each message holds just
                // {"msgName":"LOGOUT_SUCCEED"}.
                paramMap.clear();
                paramMap.put("msgName", "LOGOUT_SUCCEED");
                SdkDelegate.sendToUnity(new JSONObject(paramMap).toString());
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        SPGameController.getInstance().onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SPGameController.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    @Override
    protected void onStart() {
        SPGameController.getInstance().onStart(this);
        super.onStart();
    }

    @Override
    protected void onResume() {
        SPGameController.getInstance().onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        SPGameController.getInstance().onPause(this);
        super.onPause();
    }
    @Override
    protected void onStop() {
        SPGameController.getInstance().onStop(this);
        super.onStop();
    }
    @Override
    protected void onRestart() {
        SPGameController.getInstance().onRestart(this);
        super.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        SPGameController.getInstance().onNewIntent(this, intent);
        super.onNewIntent(intent);
    }
    @Override
    public void onBackPressed() {
        SPGameController.getInstance().onBackPressed(this);
    }
    @Override
    protected void onDestroy() {
        SPGameController.getInstance().onDestroy(this);
        super.onDestroy();
    }
}
