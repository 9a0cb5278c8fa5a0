/*
 * Robolectric tests of app start and SDK init. ConfiguredActivity replaces chosen asset files with
 * text from ASSETS by spying on its AssetManager, so a test can supply its own game_config and
 * plugin_config or make one missing. reset empties ASSETS and clears MainSDK.isReview after each
 * test, because both are static and would otherwise carry into later tests. logged searches the
 * Robolectric log for a tag and a fragment of text, and SdkDelegateTest uses it as well.
 */
package com.talsalix.sdkbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.spy;

import android.content.res.AssetManager;

import com.sp.sdk.core.MainSDK;
import com.sp.sdk.logic.Constant;
import com.sp.sdk.utils.CommonUtil;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * App start, SDK init and MainSDK's config getters.
 */
@RunWith(RobolectricTestRunner.class)
public class InitTest {

    /** Assets that replace the shipped ones in ConfiguredActivity; null makes one missing. */
    static final Map<String, String> ASSETS = new HashMap<>();

    /**
     * The spy is built once per Activity, on the first getAssets call, so ASSETS must be filled
     * before the Activity is built.
     */
    public static class ConfiguredActivity extends MainActivity {
        private AssetManager assets;

        @Override
        public AssetManager getAssets() {
            if (assets == null) {
                // A spy keeps the real asset behaviour for every file not named in ASSETS.
                assets = spy(super.getAssets());
                try {
                    for (Map.Entry<String, String> asset : ASSETS.entrySet()) {
                        if (asset.getValue() == null) {
                            // doThrow and doReturn are used because when(...) on a spy would run
                            // the real open while setting up the stub.
                            doThrow(new FileNotFoundException()).when(assets).open(asset.getKey());
                        } else {
                            // Every open of this name returns the same stream object, so the file
                            // can be read once per Activity; a second open finds it already
                            // exhausted.
                            doReturn(new ByteArrayInputStream(asset.getValue().getBytes(StandardCharsets.UTF_8)))
                                    .when(assets).open(asset.getKey());
                        }
                    }
                } catch (IOException e) {
                    // open declares IOException, so the stubbing calls must handle it; if it ever
                    // happens it becomes a test failure.
                    throw new AssertionError(e);
                }
            }
            return assets;
        }
    }

    @After
    public void reset() {
        ASSETS.clear();
        // The test below shows that init with false leaves isReview true, so it has to be cleared
        // here by hand.
        MainSDK.isReview = false;
    }

    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // contains, not equals, so text can be any fragment of the message.
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startInitsSdkFromAssets() {
        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertTrue(logged("Unity", "Init success"));
        assertEquals("1001", MainSDK.getGameConfig().get("GAME_ID"));
        assertEquals("placeholder-encrypted-url", MainSDK.getSdkBaseConfig().get("SDK_URL"));
        assertEquals("placeholder-encrypted-url", Constant.BASE_URL);
        assertEquals(1, MainSDK.getJrttType());
        assertEquals(0, MainSDK.getGdtType());
        assertEquals(1, MainSDK.getBaiduStatus());
        assertEquals(0, MainSDK.getKuaiShouStatus());
        assertFalse(MainSDK.isReview);
        assertTrue(logged("JPushApi", "push would register"));
        assertTrue(logged("AdSystem", "would start jrtt"));
        assertTrue(logged("AdSystem", "would start baidu"));
        assertFalse(logged("AdSystem", "would start gdt"));
    }

    @Test
    public void reviewFlagAndGdtChannelAndPushSwitch() {
        // IS_REVIEW=1 turns on review mode. The test expects no ad platform to start even though
        // every ad switch is 1, and SDK_JPUSH=0 keeps push from registering.
        ASSETS.put("game_config.properties", "GAME_ID=1\nSP_CHANNEL=sp\nIS_REVIEW=1\nAD_CHANNEL=gdt_1\n");
        ASSETS.put("plugin_config.properties", "SDK_URL=u\nSDK_JPUSH=0\nSDK_JRTT=1\nSDK_GDT=1\nSDK_BAIDU=1\nSDK_KUAISHOU=1\n");
        MainActivity activity = Robolectric.buildActivity(ConfiguredActivity.class).setup().get();

        assertTrue(logged("Unity", "Init success"));
        assertTrue(MainSDK.isReview);
        assertTrue(ShadowLog.getLogsForTag("AdSystem").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("JPushApi").isEmpty());

        // The caller's true forces review mode; IS_REVIEW=0 in the shipped config never clears it.
        MainSDK.isReview = false;
        // The application context does not override getAssets, so this init reads the shipped
        // assets, where IS_REVIEW is 0.
        MainSDK.init(activity.getApplicationContext(), null, true);
        assertTrue(MainSDK.isReview);
        MainSDK.init(activity.getApplicationContext(), null, false);
        assertTrue(MainSDK.isReview);
    }

    @Test
    public void missingAssetIsNullAndFailsInit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The real asset manager throws for an unknown file, and getAssetPropConfig turns that
        // into null.
        assertNull(CommonUtil.getAssetPropConfig(activity, "missing.properties"));

        // A null value makes open throw FileNotFoundException, so init is expected to report
        // failure in the Unity log.
        ASSETS.put("game_config.properties", null);
        Robolectric.buildActivity(ConfiguredActivity.class).setup();
        assertTrue(logged("Unity", "Init fail"));
    }
}
