/*
 * Holds one mutable static SDK address, null until code assigns it.
 */
package com.sp.sdk.logic;

/**
 * SDK常量
 */
public class Constant {
    public static String BASE_URL;//SDK域名地址，初始化时设置
}
