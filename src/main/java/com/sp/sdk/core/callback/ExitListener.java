/*
 * Gets the outcome of the exit dialog: 1 when the player confirms, 0 when they cancel.
 */
package com.sp.sdk.core.callback;

/**
 * 退出回调：1为确认退出，其他为取消
 */
public interface ExitListener {
    void onExit(int code, String msg);
}
