/*
 * Stand-in for com.melsalix.adIntegration.ExternalConfiguration.MelsalixConfig (Melsalix ad SDK,
 * not served here): the app-wide settings parsed from the ad configuration.
 */
package com.melsalix.adIntegration.ExternalConfiguration;

public class MelsalixConfig {
    private String mPrivacyManagerId;
    private String mPropertyName;
    private int mPropertyId;
    private int mSourcepointAccountId;
    private boolean mConsentIsActive;
    private int mSyncInterval;
    private AdsSoundSettingStates mAdsSoundSetting = AdsSoundSettingStates.RESPECT_USER_SOUND_SETTING;

    public void setPrivacyManagerId(String privacyManagerId) {
        mPrivacyManagerId = privacyManagerId;
    }

    public void setPropertyName(String propertyName) {
        mPropertyName = propertyName;
    }

    public void setPropertyId(int propertyId) {
        mPropertyId = propertyId;
    }

    public void setSourcepointAccountId(int sourcepointAccountId) {
        mSourcepointAccountId = sourcepointAccountId;
    }

    public void setConsentIsActive(boolean consentIsActive) {
        mConsentIsActive = consentIsActive;
    }

    public void setSyncInterval(int syncInterval) {
        mSyncInterval = syncInterval;
    }

    public AdsSoundSettingStates getAdsSoundSetting() {
        return mAdsSoundSetting;
    }

    public void setAdsSoundSetting(AdsSoundSettingStates adsSoundSetting) {
        mAdsSoundSetting = adsSoundSetting;
    }
}
