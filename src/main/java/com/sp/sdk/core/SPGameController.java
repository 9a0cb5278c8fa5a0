/*
 * Single shared entry point the game calls for SDK work. onCreate runs MainSDK.init and reports
 * the result through the InitCallback. login, pay, setGameData and getCertificationInfo go
 * straight to the MasterAPI singleton along with the caller's callback. The current Activity is
 * kept in mActivity: onCreate and onResume set it and onDestroy clears it. exit builds its dialog
 * on that Activity, so it relies on onCreate or onResume having run and onDestroy not yet.
 * onBackPressed reuses exit, and logout ends the MasterAPI session before running the listener set
 * by setLogoutListener.
 */
package com.sp.sdk.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.sp.sdk.core.callback.CertificationInfoCallback;
import com.sp.sdk.core.callback.ExitListener;
import com.sp.sdk.core.callback.InitCallback;
import com.sp.sdk.core.callback.LoginCallback;
import com.sp.sdk.core.callback.LogoutCallback;
import com.sp.sdk.core.callback.PayCallback;
import com.sp.sdk.entity.GameData;
import com.sp.sdk.master.IChannelAPI;

/**
 * SDK对游戏的统一入口：生命周期、初始化、账号、支付、角色数据、防沉迷和退出
 */
public class SPGameController implements IChannelAPI {

    private static final SPGameController INSTANCE = new SPGameController();

    private Activity mActivity;//当前游戏Activity
    private LogoutCallback mLogoutCallback;

    public static SPGameController getInstance() {
        return INSTANCE;
    }

    /**
     * 在游戏首个Activity的onCreate时调用，初始化SDK
     */
    public void onCreate(Activity activity, Bundle savedInstanceState, int type, InitCallback callback) {
        // Stored before init, so the exit dialog still has a host if init fails.
        mActivity = activity;
        try {
            // Only a RuntimeException is caught; it becomes code 404 with its message, and the
            // early return keeps success code 1 from also being sent.
            MainSDK.init(activity, this, false);
        } catch (RuntimeException e) {
            callback.onResult(404, e.getMessage());
            return;
        }
        callback.onResult(1, "初始化成功");
    }

    public void setLogoutListener(LogoutCallback callback) {
        mLogoutCallback = callback;
    }

    public void login(LoginCallback callback) {
        MasterAPI.getInstance().login(callback);
    }

    /**
     * 注销当前账号，然后通知游戏
     */
    public void logout() {
        // The session is ended first and the game is told afterwards; with no listener registered,
        // logout still happens but nothing is reported.
        MasterAPI.getInstance().logout();
        if (mLogoutCallback != null) {
            mLogoutCallback.onResult();
        }
    }

    public void pay(String price, String extendsInfo, String productId, String productName, PayCallback callback) {
        MasterAPI.getInstance().pay(price, extendsInfo, productId, productName, callback);
    }

    /**
     * 上报角色数据，type：1创建角色，2进入游戏，3升级，4退出
     */
    public void setGameData(GameData data, int type) {
        MasterAPI.getInstance().setGameData(data, type);
    }

    public void getCertificationInfo(CertificationInfoCallback callback) {
        MasterAPI.getInstance().getCertificationInfo(callback);
    }

    /**
     * 弹出退出确认框：确认回调1，取消回调0
     */
    public void exit(final ExitListener listener) {
        // Builds on the stored Activity, not on one passed in. Each call creates and shows a new
        // dialog, so two calls in a row stack two dialogs.
        new AlertDialog.Builder(mActivity)
                .setTitle("退出游戏")
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming sends 1. Dismissing the dialog without a button, for example
                        // with the back key, calls neither listener.
                        listener.onExit(1, "退出游戏");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit(0, "取消退出");
                    }
                })
                .show();
    }

    /**
     * 返回键弹出同一个退出确认框，确认后关闭Activity
     */
    public void onBackPressed(final Activity activity) {
        // Only code 1 finishes, so cancel (0) keeps the game running; the Activity finished is
        // this argument, not mActivity.
        exit(new ExitListener() {
            @Override
            public void onExit(int code, String msg) {
                if (code == 1) {
                    activity.finish();
                }
            }
        });
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
        // Refreshes the dialog host each time an Activity comes to the front, so exit uses the
        // most recently resumed one.
        mActivity = activity;
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onDestroy(Activity activity) {
        // The argument is not checked, so destroying any Activity leaves exit without a host until
        // onCreate or onResume runs again.
        mActivity = null;
    }
}
