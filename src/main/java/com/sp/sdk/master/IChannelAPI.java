package com.sp.sdk.master;

/**
 * 渠道接口，初始化时交给MainController，用于SDK内部获取基本信息
 */
public interface IChannelAPI {
}
