/*
 * Mutable holder of one role's details. Callers fill it through setters and pass it to
 * SPGameController.setGameData together with a type code. It has no getters, so toString is the
 * only way its values are read back. Strings start as null and roleCTime as 0 until they are set.
 */
package com.sp.sdk.entity;

/**
 * 角色数据，创建角色、进入游戏、升级和退出时上报
 */
public class GameData {

    private String serverid;//区服id
    private String serverName;//区服名
    private String roleName;//角色名
    private String roleType;//角色职业
    private String level;//等级
    private String partyName;//帮派名
    private String vip;//VIP
    private String gamemoney;//用户货币数量
    /**
     * Whole seconds, so a value taken from System.currentTimeMillis() must first be divided by
     * 1000.
     */
    private long roleCTime;//角色创建时间，单位秒

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setGamemoney(String gamemoney) {
        this.gamemoney = gamemoney;
    }

    public void setRoleCTime(long roleCTime) {
        this.roleCTime = roleCTime;
    }

    @Override
    public String toString() {
        // Concatenation prints an unset string as the text null instead of failing, e.g.
        // serverid=null.
        return "GameData{serverid=" + serverid + ", serverName=" + serverName + ", roleName=" + roleName
                + ", roleType=" + roleType + ", level=" + level + ", partyName=" + partyName
                + ", vip=" + vip + ", gamemoney=" + gamemoney + ", roleCTime=" + roleCTime + "}";
    }
}
