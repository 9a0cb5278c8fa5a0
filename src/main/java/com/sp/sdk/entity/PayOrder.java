/*
 * Immutable result of one pay request. The constructor fixes the status, the message and the order
 * fields that were passed in. Only status and msg have getters, so price and the product fields
 * are seen only through toString.
 */
package com.sp.sdk.entity;

/**
 * 支付订单：status为1时支付成功，7为未支付，404为失败
 */
public class PayOrder {

    private final int status;
    private final String msg;
    private final String price;//金额
    private final String extendsInfo;//转发字段
    private final String productId;//道具ID
    private final String productName;//产品名称

    public PayOrder(int status, String msg, String price, String extendsInfo, String productId, String productName) {
        this.status = status;
        this.msg = msg;
        this.price = price;
        this.extendsInfo = extendsInfo;
        this.productId = productId;
        this.productName = productName;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        // Prints every field, including those without getters; a null field prints as null.
        return "PayOrder{status=" + status + ", msg=" + msg + ", price=" + price + ", extendsInfo=" + extendsInfo
                + ", productId=" + productId + ", productName=" + productName + "}";
    }
}
