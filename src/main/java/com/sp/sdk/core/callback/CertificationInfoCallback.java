package com.sp.sdk.core.callback;

/**
 * 防沉迷信息回调
 */
public interface CertificationInfoCallback {
    /**
     * @param status 认证状态：11为成年，10为未成年
     * @param age    用户年龄
     * @param msg    提示文案
     */
    void onResult(int status, int age, String msg);
}
