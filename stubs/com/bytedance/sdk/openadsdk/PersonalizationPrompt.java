/*
 * Stand-in for the ad SDK (an ad service, not rebuilt here): only the members the project calls.
 * It has no ad inventory.
 */
package com.bytedance.sdk.openadsdk;

/** The prompt to turn personalised ads off. */
public class PersonalizationPrompt {
}
