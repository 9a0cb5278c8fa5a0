/*
 * Immutable: the constructor fixes all four values, which are then only read back through the
 * getters.
 */
package com.sp.sdk.entity;

/**
 * 登录结果：status为1时成功，404为失败
 */
public class LoginResult {

    private final int status;
    private final String username;//用户名
    /**
     * Seconds, not milliseconds.
     */
    private final long timestamp;//登录时间，单位秒
    private final String token;

    /**
     * No checks are made: any status, and null strings, are kept exactly as given.
     */
    public LoginResult(int status, String username, long timestamp, String token) {
        this.status = status;
        this.username = username;
        this.timestamp = timestamp;
        this.token = token;
    }

    public int getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }
}
