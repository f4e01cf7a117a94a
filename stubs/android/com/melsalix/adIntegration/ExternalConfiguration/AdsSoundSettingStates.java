/*
 * Stand-in for com.melsalix.adIntegration.ExternalConfiguration.AdsSoundSettingStates (Melsalix ad
 * SDK, not served here).
 */
package com.melsalix.adIntegration.ExternalConfiguration;

public enum AdsSoundSettingStates { MUTE, UNMUTE, RESPECT_USER_SOUND_SETTING }
