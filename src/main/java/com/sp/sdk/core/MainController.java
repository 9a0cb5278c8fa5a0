/*
 * Keeps one shared instance, created when the class loads, that stores the IChannelAPI passed to
 * setChannelAPI and replaces any earlier one.
 */
package com.sp.sdk.core;

import com.sp.sdk.master.IChannelAPI;

/**
 * 持有初始化时传入的IChannelAPI接口实例
 */
public class MainController {

    private static final MainController INSTANCE = new MainController();

    private IChannelAPI mChannelAPI;

    public static MainController getInstance() {
        return INSTANCE;
    }

    public void setChannelAPI(IChannelAPI channelAPI) {
        mChannelAPI = channelAPI;
    }
}
