/*
 * Reads a properties file from the app's assets into a plain map of strings.
 */
package com.sp.sdk.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 通用工具
 */
public class CommonUtil {

    /**
     * 读取Assets目录下的属性配置文件
     *
     * @return 配置表，文件不存在时返回null
     */
    public static Map<String, String> getAssetPropConfig(Context context, String name) {
        Properties properties = new Properties();
        // try-with-resources closes the asset stream on every path; a missing file or read error
        // gives null, not an empty map.
        try (InputStream in = context.getAssets().open(name)) {
            // Reading through a UTF-8 reader keeps non-ASCII values intact, whereas loading the
            // raw stream would decode bytes as ISO-8859-1.
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
        Map<String, String> config = new HashMap<>();
        // Properties stores a key once, so a key repeated in the file keeps its last value.
        for (String key : properties.stringPropertyNames()) {
            config.put(key, properties.getProperty(key));
        }
        return config;
    }
}
