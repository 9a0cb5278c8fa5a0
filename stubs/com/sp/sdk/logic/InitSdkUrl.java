/*
 * Stand-in for the SDK's address decryption. The SDK's server address is stored hidden and is not
 * decoded in this project: Decrypt hands the stored value on as it is, so no SDK server is reachable.
 */
package com.sp.sdk.logic;

public class InitSdkUrl {

    public static String Decrypt(String value, String key) {
        return value;
    }
}
