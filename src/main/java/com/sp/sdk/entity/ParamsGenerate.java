/*
 * Only holds a mutable static key, which is null until something assigns it.
 */
package com.sp.sdk.entity;

/**
 * 请求参数生成
 */
public class ParamsGenerate {
    public static String ENCRYPT_KEY;//参数加密key，初始化时读取pupu_client_id
}
