/*
 * Robolectric tests of the calls Unity makes through SdkDelegate: login, logout, pay, role reports
 * through commonFunction, and real-name info. Each test first starts MainActivity so that the SDK
 * is initialised. reset clears the static MasterAPI.paid flag and the sp.birthday system property,
 * since both outlive a single test. Results are read from what UnityPlayer logged, and
 * lastSentToUnity parses the JSON of the newest message.
 */
package com.talsalix.sdkbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sp.sdk.core.MasterAPI;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Unity's account, payment, role and real-name calls through SdkDelegate.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkDelegateTest {

    /** The last message UnityPlayer received. */
    static JSONObject lastSentToUnity() throws JSONException {
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("UnityPlayer");
        // An empty log makes get(-1) throw, so this must only run after something has been sent.
        String msg = sent.get(sent.size() - 1).msg;
        // Each log line begins with the target object and method, so parsing starts at the first
        // '{'.
        return new JSONObject(msg.substring(msg.indexOf('{')));
    }

    private static JSONObject certificationAt(int yearsOld) throws JSONException {
        // A birthday exactly yearsOld years ago today, in yyyyMMdd form, so the computed age is
        // exactly yearsOld; for example, 18 gives an adult on the birthday itself.
        System.setProperty("sp.birthday", LocalDate.now().minusYears(yearsOld).format(DateTimeFormatter.BASIC_ISO_DATE));
        SdkDelegate.getCertificationInfo();
        return lastSentToUnity();
    }

    @Before
    public void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void reset() {
        MasterAPI.paid = false;
        System.clearProperty("sp.birthday");
    }

    @Test
    public void loginSendsUserAndTokenOrFailWithoutGameParams() throws JSONException {
        SdkDelegate.login();
        JSONObject login = lastSentToUnity();
        assertEquals("LOGIN_SUCCEED", login.getString("msgName"));
        // The guest name is expected to be a fixed prefix followed by GAME_ID 1001 from the
        // shipped config.
        assertEquals("游客1001", login.getString("userName"));
        assertEquals("游客1001", login.getString("userId"));
        assertFalse(login.getString("token").isEmpty());

        // With no game parameters, login has no game ID to build a session from and is expected to
        // send LOGIN_FAIL.
        MasterAPI.getInstance().setGameParams(null);
        SdkDelegate.login();
        assertEquals("LOGIN_FAIL", lastSentToUnity().getString("msgName"));
    }

    @Test
    public void logoutSendsLogoutSucceed() throws JSONException {
        SdkDelegate.login();
        SdkDelegate.loginout();
        assertEquals("LOGOUT_SUCCEED", lastSentToUnity().getString("msgName"));
    }

    @Test
    public void payIsEmptyUnpaidSucceedsWhenPaidAndNeedsEveryKey() throws JSONException {
        // The order JSON is left unclosed, so each call can either append techuanParam or simply
        // close it.
        String order = "{\"productId\":\"p1\",\"price\":\"6\",\"productName\":\"n\"";
        SdkDelegate.login();
        SdkDelegate.pay(order + ",\"techuanParam\":\"t\"}");
        // While paid is false the order comes back unpaid, and Unity is expected to receive an
        // empty JSON object.
        assertEquals(0, lastSentToUnity().length());

        MasterAPI.paid = true;
        SdkDelegate.pay(order + ",\"techuanParam\":\"t\"}");
        assertEquals("PAY_SUCCESS", lastSentToUnity().getString("msgName"));
        assertTrue(InitTest.logged("Unity", "productId=p1"));

        // Without techuanParam no message may reach Unity, so the UnityPlayer log count must stay
        // the same.
        int sent = ShadowLog.getLogsForTag("UnityPlayer").size();
        SdkDelegate.pay(order + "}");
        assertEquals(sent, ShadowLog.getLogsForTag("UnityPlayer").size());
    }

    @Test
    public void commonFunctionHandsRoleDataOnWithItsType() {
        // Role fields shared by every call and appended after its funcName.
        String role = ",\"roleName\":\"r1\",\"serverId\":\"9\",\"serverName\":\"s9\",\"level\":\"5\",\"vip\":\"3\",\"gameMoney\":\"100\"}";
        SdkDelegate.commonFunction("{\"funcName\":\"createRole\"" + role);
        SdkDelegate.commonFunction("{\"funcName\":\"enterGameScene\"" + role);
        SdkDelegate.commonFunction("{\"funcName\":\"levelUp\"" + role);
        // An unknown funcName must produce no role report, which is why exactly three MasterAPI
        // log lines are expected.
        SdkDelegate.commonFunction("{\"funcName\":\"unknown\"" + role);

        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("MasterAPI");
        assertEquals(3, reports.size());
        // Report types 1, 2 and 3 follow the call order; createRole is expected to report vip0
        // even though vip 3 is passed, while enterGameScene reports vip3.
        assertTrue(reports.get(0).msg.startsWith("role report type=1") && reports.get(0).msg.contains("vip=vip0"));
        assertTrue(reports.get(1).msg.startsWith("role report type=2") && reports.get(1).msg.contains("vip=vip3"));
        assertTrue(reports.get(2).msg.startsWith("role report type=3") && reports.get(2).msg.contains("roleName=r1"));
    }

    @Test
    public void certificationInfoTellsAdultMinorOrAgeOnly() throws JSONException {
        // 18 is the first adult age, so this and the 17 case check both sides of the cut.
        JSONObject adult = certificationAt(18);
        assertEquals("HAS_ADULT", adult.getString("msgName"));
        assertEquals("1", adult.getString("isAdult"));
        assertEquals("18", adult.getString("age"));
        JSONObject minor = certificationAt(17);
        assertEquals("0", minor.getString("isAdult"));
        assertEquals("17", minor.getString("age"));

        // With no birthday the account counts as not verified, and the message is expected to lack
        // msgName and carry age 0.
        System.clearProperty("sp.birthday");
        SdkDelegate.getCertificationInfo();
        assertFalse(lastSentToUnity().has("msgName"));
        assertEquals("0", lastSentToUnity().getString("age"));
    }
}
