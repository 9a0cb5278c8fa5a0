/*
 * Gets onCreate's init result: 1 on success, or 404 with the exception's message.
 */
package com.sp.sdk.core.callback;

/**
 * 初始化结果回调：1为成功，404为失败
 */
public interface InitCallback {
    void onResult(int code, String msg);
}
