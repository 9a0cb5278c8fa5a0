/*
 * Loads the SDK and game settings from the assets "plugin_config.properties" and
 * "game_config.properties" during init, then seeds process-wide static state that other SDK
 * classes read: the controller's IChannelAPI, the review flag, Constant.BASE_URL,
 * ParamsGenerate.ENCRYPT_KEY, the GameParams held by MasterAPI and four per-network status
 * integers. Nothing here is usable before init: the getters return null or 0 until it runs. Init
 * throws partway through on a missing file or a missing or non-numeric SDK_* key, leaving whatever
 * was already assigned in place.
 */
package com.sp.sdk.core;

import android.content.Context;
import android.util.Log;

import com.sp.sdk.entity.GameParams;
import com.sp.sdk.entity.ParamsGenerate;
import com.sp.sdk.logic.Constant;
import com.sp.sdk.logic.InitSdkUrl;
import com.sp.sdk.master.IChannelAPI;
import com.sp.sdk.plugin.AdSystem;
import com.sp.sdk.plugin.JPushApi;
import com.sp.sdk.utils.CommonUtil;
import com.sp.sdk.utils.XResourceUtil;

import java.util.Map;

/**
 * SDK初始化入口，读取并提供SDK及游戏配置
 *
 */

public class MainSDK {

    /**
     * Only ever set to true here, never back to false, so a later init call with forceReview false
     * cannot turn review mode off again.
     */
    public static boolean isReview = false;//是否为Review模式，默认为false

    private static Map<String, String> mSdkBaseConfig;//sdk基本配置表
    private static Map<String, String> mGameConfig;//游戏配置表
    /**
     * These four integers are parsed from the SDK_JRTT, SDK_GDT, SDK_BAIDU and SDK_KUAISHOU keys
     * during init and read back through the getters below; they stay 0 until init reaches them.
     */
    private static int jrttStatus;
    private static int gdtStatus;
    private static int baiduStatus;
    private static int kuaishouStatus;
    /**
     * 初始化接口，应在游戏加载时首个Activity的onCreate时调用初始化
     *
     * @param activity      游戏首个Activity
     * @param channelAPI    接口实例
     * @param forceReview   为true时开启Review模式，否则按游戏配置IS_REVIEW决定
     */
    public static void init(Context activity, IChannelAPI channelAPI, boolean forceReview) {
        //获取调用sdk的初始化属性配置
        mSdkBaseConfig = CommonUtil.getAssetPropConfig(activity, "plugin_config.properties");
        // Both files are checked before anything else is assigned, so a missing file fails fast
        // with a RuntimeException naming the asset that must be added.
        if (mSdkBaseConfig == null) {
            throw new RuntimeException("文件'plugin_config.properties'未找到,请添加该文件至Assets目录下");
        }
        mGameConfig = CommonUtil.getAssetPropConfig(activity, "game_config.properties");
        if (mGameConfig == null) {
            throw new RuntimeException("文件'game_config.properties'未找到,请添加该文件至Assets目录下");
        }
        //设置IChannelAPI接口实例，用于SDK内部获取基本信息
        MainController.getInstance().setChannelAPI(channelAPI);
        //读取游戏配置参数

        String spChannel = mGameConfig.get("SP_CHANNEL");
        String gameId = mGameConfig.get("GAME_ID");

        // Review mode is on if the caller forces it or if the game config has IS_REVIEW exactly
        // "1"; any other value, or a missing key, leaves the flag as it was.
        if (forceReview) {
            isReview = forceReview;
        } else {
            if ("1".equals(mGameConfig.get("IS_REVIEW"))) {
                isReview = true;
            }
        }

        //解密传入SDK的域名地址
        String domainKey = activity.getResources().getString(XResourceUtil.getStringId(activity, "dec_domain_key"));
        String baseUrl = mSdkBaseConfig.get("SDK_URL");
        // SDK_URL and the "dec_domain_key" string resource both go through InitSdkUrl.Decrypt, and
        // the result becomes the base URL for later requests; the resource must exist or the
        // lookup fails.
        Constant.BASE_URL = InitSdkUrl.Decrypt(baseUrl, domainKey);

        //初始化广告联盟数据
        AdSystem.getInstance().getAdChannel(activity);

        GameParams gameParams = new GameParams();
        gameParams.setGameId(gameId);
        gameParams.setReferer(spChannel);
        MasterAPI.getInstance().setGameParams(gameParams);

        String channel = AdSystem.getInstance().getSpChannel(activity);
        ParamsGenerate.ENCRYPT_KEY = activity.getResources().getString(XResourceUtil.getStringId(activity, "pupu_client_id"));
        // Integer.parseInt throws NumberFormatException if a key is absent (null) or not a whole
        // number, so all five SDK_* keys must be present; push is enabled only for the value 1.
        boolean pushEnable = Integer.parseInt(mSdkBaseConfig.get("SDK_JPUSH")) == 1;
        jrttStatus = Integer.parseInt(mSdkBaseConfig.get("SDK_JRTT"));
        gdtStatus = Integer.parseInt(mSdkBaseConfig.get("SDK_GDT"));
        baiduStatus = Integer.parseInt(mSdkBaseConfig.get("SDK_BAIDU"));
        kuaishouStatus = Integer.parseInt(mSdkBaseConfig.get("SDK_KUAISHOU"));
        if (pushEnable) {
            JPushApi.getInstance().init(activity);
        }
        // AdSystem.init runs only when the channel string has no "gdt" in it, e.g. "gdt_01" skips
        // it while "baidu_01" runs it.
        if (!channel.contains("gdt")) {
            AdSystem.getInstance().init(activity);
            Log.d("SPSDK", "baidu/uc/jrtt/kuaishou+++====+++init..");
        }
    }

    /**
     * Both getters return the loaded map itself rather than a copy, and return null before init.
     */
    public static Map<String, String> getSdkBaseConfig() {
        return mSdkBaseConfig;
    }

    public static Map<String, String> getGameConfig() {
        return mGameConfig;
    }


    public static int getJrttType() {
        return jrttStatus;
    }

    public static int getGdtType() {
        return gdtStatus;
    }

    public static int getBaiduStatus() {
        return baiduStatus;
    }

    public static int getKuaiShouStatus() {
        return kuaishouStatus;
    }


}
