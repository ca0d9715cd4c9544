/*
 * Stand-in for the ad SDK (an ad service, not rebuilt here): only the members the project calls.
 * It has no ad inventory.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
