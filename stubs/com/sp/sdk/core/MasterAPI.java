/*
 * Stand-in for the SP platform's sign-in, payment, real-name and role-report services, which are not
 * rebuilt in this project: a guest sign-in, payments unpaid unless test code sets paid, role reports
 * logged, real-name info from the system property "sp.birthday" (yyyyMMdd).
 */
package com.sp.sdk.core;

import android.util.Log;

import com.sp.sdk.core.callback.CertificationInfoCallback;
import com.sp.sdk.core.callback.LoginCallback;
import com.sp.sdk.core.callback.PayCallback;
import com.sp.sdk.entity.GameData;
import com.sp.sdk.entity.GameParams;
import com.sp.sdk.entity.LoginResult;
import com.sp.sdk.entity.PayOrder;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

public class MasterAPI {

    private static final MasterAPI INSTANCE = new MasterAPI();

    /** Only test code sets this; the stand-in answers unpaid otherwise. */
    public static boolean paid = false;

    private GameParams mGameParams;
    private LoginResult mSession;//当前登录的账号，未登录时为null

    public static MasterAPI getInstance() {
        return INSTANCE;
    }

    public void setGameParams(GameParams gameParams) {
        mGameParams = gameParams;
    }

    public void login(LoginCallback callback) {
        if (mGameParams == null) {
            callback.onResult(new LoginResult(404, null, 0, null));
            return;
        }
        mSession = new LoginResult(1, "游客" + mGameParams.getGameId(),
                System.currentTimeMillis() / 1000, UUID.randomUUID().toString());
        callback.onResult(mSession);
    }

    public void logout() {
        mSession = null;
    }

    public void pay(String price, String extendsInfo, String productId, String productName, PayCallback callback) {
        if (mSession == null) {
            callback.onResult(new PayOrder(404, "未登录", price, extendsInfo, productId, productName));
        } else if (paid) {
            callback.onResult(new PayOrder(1, "支付成功", price, extendsInfo, productId, productName));
        } else {
            callback.onResult(new PayOrder(7, "未支付", price, extendsInfo, productId, productName));
        }
    }

    public void setGameData(GameData data, int type) {
        Log.d("MasterAPI", "role report type=" + type + " " + data);
    }

    public void getCertificationInfo(CertificationInfoCallback callback) {
        String birthday = System.getProperty("sp.birthday");
        if (birthday == null) {
            callback.onResult(0, 0, "未实名认证");
            return;
        }
        LocalDate birth = LocalDate.parse(birthday, DateTimeFormatter.BASIC_ISO_DATE);
        int age = Period.between(birth, LocalDate.now()).getYears();
        if (age >= 18) {
            callback.onResult(11, age, "已成年");
        } else {
            callback.onResult(10, age, "未成年");
        }
    }
}
