/*
 * Static bridge between Unity and SPGameController. Calls come in with plain arguments or JSON
 * strings and are forwarded to the controller. Results come back through controller callbacks and
 * are turned into flat JSON objects with a "msgName" key. Those objects are then sent to Unity
 * through sendToUnity. All callbacks share one static map, which each of them clears and refills
 * before serialising it.
 */
package com.talsalix.sdkbase;

import android.util.Log;

import com.sp.sdk.core.SPGameController;
import com.sp.sdk.core.callback.CertificationInfoCallback;
import com.sp.sdk.core.callback.ExitListener;
import com.sp.sdk.core.callback.LoginCallback;
import com.sp.sdk.core.callback.PayCallback;
import com.sp.sdk.entity.GameData;
import com.sp.sdk.entity.LoginResult;
import com.sp.sdk.entity.PayOrder;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkDelegate {
    /**
     * Shared by every callback below; because each one clears it first, a message never carries
     * keys left over from an earlier result.
     */
    private static Map<String, String> paramMap = new HashMap<>();

    public static void sendToUnity(String msg) {
        // Delivers the string to the method ReceiveAndroidMsg on the Unity GameObject named
        // SdkReceive.
        UnityPlayer.UnitySendMessage("SdkReceive", "ReceiveAndroidMsg", msg);
    }

    /**
     * 调用登录接口，结果发送给Unity
     */
    public static void login() {
        // Login is started on the UI thread through MainActivity.mActivity, so
        // MainActivity.onCreate must have run first or this throws NullPointerException.
        MainActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SPGameController.getInstance().login(new LoginCallback() {
                    @Override
                    public void onResult(LoginResult result) {
                        paramMap.clear();
                        // Status 1 yields LOGIN_SUCCEED with name and token, and 404 yields
                        // LOGIN_FAIL; any other status leaves the map empty and Unity receives
                        // "{}".
                        switch (result.getStatus()) {
                            case 1:
                                paramMap.put("msgName", "LOGIN_SUCCEED");
                                paramMap.put("userName", result.getUsername());
                                // userId is the account's user name, the same at every login.
                                paramMap.put("userId", result.getUsername());
                                paramMap.put("token", result.getToken());
                                break;
                            case 404:
                                paramMap.put("msgName", "LOGIN_FAIL");
                                break;
                        }
                        JSONObject json = new JSONObject(paramMap);
                        Log.d("Unity", json.toString());
                        sendToUnity(json.toString());
                    }
                });
            }
        });
    }

    /**
     * 注销接口
     */
    public static void loginout() {
        // Logout reports nothing from here; the only code in this document that tells Unity about
        // a logout is the listener registered in MainActivity.onCreate.
        SPGameController.getInstance().logout();
    }

    /**
     * 调用支付接口
     *
     * @param param JSON字符串，包含productId、price、productName、techuanParam
     */
    public static void pay(String param) {
        Log.d("Unity", "pay param =" + param);

        try {
            // Each of the four keys must be present (get throws JSONException otherwise) and hold
            // a JSON string; a number such as "price":6 fails the String cast with an uncaught
            // ClassCastException.
            JSONObject json = new JSONObject(param);
            String pid = (String) json.get("productId");//道具ID
            String price = (String) json.get("price"); //金额
            String productName = (String) json.get("productName"); //产品名称
            String extendsInfo = (String) json.get("techuanParam"); //转发字段

            SPGameController.getInstance().pay(price, extendsInfo, pid, productName, new PayCallback() {
                @Override
                public void onResult(PayOrder payOrder) {
                    paramMap.clear();
                    // Only status 1 puts a msgName in the map; statuses 7 and 404, and any other
                    // status, all send "{}", so Unity cannot tell those outcomes apart from the
                    // message alone.
                    switch (payOrder.getStatus()) {
                        case 1:
                            paramMap.put("msgName", "PAY_SUCCESS");
                            Log.d("Unity", payOrder.getStatus() + "  " + payOrder.toString());
                            break;
                        case 7:
                            break;
                        case 404:
                            Log.d("Unity", "STATUS: " + payOrder.getStatus() + "MSG: " + payOrder.getMsg());
                            break;
                    }
                    JSONObject json = new JSONObject(paramMap);
                    Log.d("Unity", json.toString());
                    sendToUnity(json.toString());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void commonFunction(String param) {
        Log.d("Unity", "commonFunction param =" + param);
        try {
            // All seven keys are read before dispatch, so even createRole, which uses three of
            // them, fails with JSONException if any one is missing; an unrecognised funcName does
            // nothing.
            JSONObject json = new JSONObject(param);
            String funcName = (String) json.get("funcName");
            String roleName = (String) json.get("roleName"); //角色名
            String serverId = (String) json.get("serverId");//区服id
            String serverName = (String) json.get("serverName");//区服名
            String level = (String) json.get("level");//等级
            String vip = (String) json.get("vip");//VIP
            String moneyNum = (String) json.get("gameMoney");//金额
            if (funcName.equals("createRole")) {
                createRole(roleName, serverId, serverName);
            } else if (funcName.equals("enterGameScene")) {
                enterGameScene(roleName, serverId, serverName, level, vip, moneyNum);
            } else if (funcName.equals("levelUp")) {
                levelUp(roleName, serverId, serverName, level, vip, moneyNum);
            } else if (funcName.equals("exitGameData")) {
                exitGameData(roleName, serverId, serverName, level, vip, moneyNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //创建角色时回调
    public static void createRole(String roleName, String serverId, String serverName) {
        GameData data = new GameData();
        data.setServerid(serverId);
        data.setServerName(serverName);
        data.setRoleName(roleName);
        // Role type, level "1", VIP "vip0" and money "0" are fixed for a new role; the creation
        // time is in whole seconds, e.g. 12345678 ms becomes 12345.
        data.setRoleType("战士");
        data.setLevel("1");
        data.setPartyName("");
        data.setVip("vip0");
        data.setGamemoney("0");
        data.setRoleCTime(System.currentTimeMillis() / 1000);
        // The second argument tells the controller which event is meant: 1 create role, 2 enter
        // scene, 3 level up, 4 exit, matching the four methods here.
        SPGameController.getInstance().setGameData(data, 1);
    }

    //登录完角色信息回调或者进入游戏场景回调
    public static void enterGameScene(String roleName, String serverId, String serverName, String level, String vip, String money) {
        GameData data = new GameData();
        data.setRoleName(roleName);//能关联用户的角色id或者角色名称
        data.setServerid(serverId);
        data.setServerName(serverName);
        data.setRoleType("战士");
        data.setLevel(level);
        data.setPartyName("");
        // The incoming vip value is prefixed, so "3" is sent as "vip3". Unlike createRole and
        // levelUp, this event sets no role creation time.
        data.setVip("vip" + vip);
        data.setGamemoney(money);//用户货币数量
        SPGameController.getInstance().setGameData(data, 2);
    }

    //角色升级时回调
    public static void levelUp(String roleName, String serverId, String serverName, String level, String vip, String money) {
        GameData data = new GameData();
        data.setRoleName(roleName);//能关联用户的角色id或者角色名称
        data.setServerid(serverId);
        data.setServerName(serverName);
        data.setRoleType("战士");
        data.setLevel(level);
        data.setPartyName("");
        data.setVip("vip" + vip);
        data.setGamemoney(money);//用户货币数量
        data.setRoleCTime(System.currentTimeMillis() / 1000);
        SPGameController.getInstance().setGameData(data, 3);
    }

    //退出游戏
    public static void exitGameData(String roleName, String serverId, String serverName, String level, String vip, String money) {
        GameData data = new GameData();
        data.setRoleName(roleName);//能关联用户的角色id或者角色名称
        data.setServerid(serverId);
        data.setServerName(serverName);
        data.setRoleType("战士");
        data.setLevel(level);
        data.setPartyName("");
        data.setVip("vip" + vip);
        data.setGamemoney(money);//用户货币数量
        SPGameController.getInstance().setGameData(data, 4);
        // The process ends as soon as setGameData returns, so the caller in Unity never regains
        // control.
        System.exit(0);
    }

    public static void exit() {
        SPGameController.getInstance().exit(new ExitListener() {
            @Override
            public void onExit(int code, String msg) {
                // Only code 1 is passed to Unity as EXIT_SUCCESS; every other code sends no
                // message.
                if (code == 1) {
                    paramMap.clear();
                    paramMap.put("msgName", "EXIT_SUCCESS");
                    JSONObject json = new JSONObject(paramMap);
                    Log.d("Unity", json.toString());
                    sendToUnity(json.toString());

                }
            }
        });
    }

    /**
     * 获取防沉迷数据信息，结果发送给Unity
     */
    public static void getCertificationInfo() {
        SPGameController.getInstance().getCertificationInfo(new CertificationInfoCallback() {
            /**
             * @param status 认证状态：11为成年，10为未成年
             * @param age    用户年龄
             * @param msg    提示文案
             */
            @Override
            public void onResult(int status, int age, String msg) {

            Log.d("Unity", msg + "   是否成年: " + status + "年龄 :" + age);
            paramMap.clear();
            // Status 11 maps to isAdult "1" and 10 to "0", both under HAS_ADULT; any other status
            // sends only the age, e.g. status 0 with age 0 gives {"age":"0"}.
            switch (status) {
                case 11:
                    paramMap.put("msgName", "HAS_ADULT");
                    paramMap.put("isAdult", "1");
                    break;
                case 10:
                    paramMap.put("msgName", "HAS_ADULT");
                    paramMap.put("isAdult", "0");
                    break;
            }
            paramMap.put("age", Integer.toString(age));
            JSONObject json = new JSONObject(paramMap);
            Log.d("Unity", json.toString());
            sendToUnity(json.toString());
            }


        });
    }

}
