/*
 * Holds a game ID and a referer; only the game ID has a getter, so the referer cannot be read
 * back.
 */
package com.sp.sdk.entity;

/**
 * 游戏参数
 */
public class GameParams {

    private String gameId;//游戏ID
    private String referer;//渠道

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }
}
