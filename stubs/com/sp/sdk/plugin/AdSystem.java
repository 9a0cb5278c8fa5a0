/*
 * Stand-in for the ad platforms (jrtt, gdt, baidu, kuaishou). They are not rebuilt in this project:
 * the channel is game_config's AD_CHANNEL, and init logs each platform that MainSDK's switch turns on.
 */
package com.sp.sdk.plugin;

import android.content.Context;
import android.util.Log;

import com.sp.sdk.core.MainSDK;

public class AdSystem {

    private static final AdSystem INSTANCE = new AdSystem();

    private String mChannel;

    public static AdSystem getInstance() {
        return INSTANCE;
    }

    public void getAdChannel(Context context) {
        mChannel = MainSDK.getGameConfig().get("AD_CHANNEL");
    }

    public String getSpChannel(Context context) {
        return mChannel;
    }

    public void init(Context context) {
        logIfOn(MainSDK.getJrttType(), "jrtt");
        logIfOn(MainSDK.getGdtType(), "gdt");
        logIfOn(MainSDK.getBaiduStatus(), "baidu");
        logIfOn(MainSDK.getKuaiShouStatus(), "kuaishou");
    }

    private void logIfOn(int status, String platform) {
        if (status == 1) {
            Log.d("AdSystem", "would start " + platform + " for channel " + mChannel);
        }
    }
}
