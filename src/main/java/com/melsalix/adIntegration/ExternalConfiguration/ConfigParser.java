/*
 * Turns a config JSON string into either a MelsalixConfig, with consent module, sync interval and
 * sound setting, or one MelsalixAdUnitData for a named ad slot. Both paths first store the parsed
 * root in parsedJson, and the helpers then read its sections "common", "modules", "adSlots",
 * "formats" and "zonesAndPageTypes". For an ad unit, the slot name is split on underscores. The
 * last part selects the adSlots entry, while every part is looked up as a level1 zone, level2
 * zone, page type and slot to gather targeting key-values. Sizes come from the slot's own
 * customAdSizes plus those of each active format that lists the slot.
 */
package com.melsalix.adIntegration.ExternalConfiguration;

import com.google.android.gms.ads.AdSize;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.adIntegration.exceptions.MelsalixException;

import java.util.ArrayList;
import java.util.Set;

/**
 * Builds a MelsalixConfig or a single ad unit from a config JSON string. parsedJson holds
 * per-call state, so each static entry point creates a fresh instance.
 */
public class ConfigParser {
  /**
   * Matches a '?' and everything after it, so replaceFirst drops a query-style suffix:
   * "home_top?a=1" becomes "home_top".
   */
  private final String filterSuffixRegex = "\\?.*";
  /**
   * Assigned at the start of parseJson or getAdUnit, and the section getters below dereference it,
   * so they can only run after one of those.
   */
  private JsonObject parsedJson;

  /**
   * Instances exist only inside the static entry points, one per call, so parsedJson from one
   * parse never leaks into another.
   */
  private ConfigParser() {
  }

  /**
   * Null input is rejected before parsing. Malformed JSON becomes a ConfigurationParsingException
   * carrying the raw JSON. Any other failure, such as a missing required key, becomes a plain
   * MelsalixException with the underlying message.
   */
  public static MelsalixConfig parse(String json) throws MelsalixException {
    throwExceptionIfJsonIsNull(json);
    return tryToParseJson(json, new ConfigParser());
  }

  /**
   * Any failure while building the unit reaches the caller as ConfigurationParsingException,
   * because getAdUnit wraps every other exception type.
   */
  public static MelsalixAdUnitData parseAdUnit(String adSlot, String json)
      throws MelsalixException {
    ConfigParser configParser = new ConfigParser();
    return configParser.getAdUnit(adSlot, json);
  }

  private static void throwExceptionIfJsonIsNull(String json)
      throws ConfigurationParsingException {
    if (json == null) {
      throw new ConfigurationParsingException("input was null");
    }
  }

  private static MelsalixConfig tryToParseJson(String json, ConfigParser configParser)
      throws MelsalixException {
    try {
      return configParser.parseJson(json);
    } catch (Exception e) {
      // Throws only for JsonParseException. For any other exception it returns normally, and the
      // generic MelsalixException on the next line is thrown instead.
      throwExceptionIfJsonIsInvalid(json, e);
      throw new MelsalixException(e.getMessage());
    }
  }

  private static void throwExceptionIfJsonIsInvalid(String json, Exception e)
      throws ConfigurationParsingException {
    if (e instanceof JsonParseException) {
      throw new ConfigurationParsingException(
          "The configuration json returned from the server is invalid: " + json);
    }
  }

  private MelsalixConfig parseJson(String json) {
    // A root that is not a JSON object throws IllegalStateException here, which ends in the
    // generic MelsalixException branch.
    parsedJson = JsonParser.parseString(json).getAsJsonObject();

    MelsalixConfig melsalixConfig = new MelsalixConfig();

    // Each setter reads a different section of the root, and the config is returned only if all
    // three finish without throwing.
    setSourcepointConfig(melsalixConfig);
    setSyncInterval(melsalixConfig);
    setSoundSetting(melsalixConfig);

    return melsalixConfig;
  }

  private void setSyncInterval(MelsalixConfig melsalixConfig) {
    // updateIntervalMs is required: when the key is absent, get returns null and the call throws,
    // which parse reports as a MelsalixException.
    int updateIntervalMs = getCommon().get("updateIntervalMs").getAsInt();
    melsalixConfig.setSyncInterval(updateIntervalMs);
  }

  /**
   * Optional key. When it is absent, the unit is left with whatever timeout it already had.
   */
  private void setDfpAdRequestTimeoutInMs(MelsalixAdUnit melsalixAdUnit) {
    JsonElement dfpAdRequestTimeoutMs = getCommon().get("dfpAdRequestTimeoutMs");
    if (dfpAdRequestTimeoutMs != null) {
      int timeout = dfpAdRequestTimeoutMs.getAsInt();
      melsalixAdUnit.setDfpAdRequestTimeoutInMs(timeout);
    }
  }

  private void setSoundSetting(MelsalixConfig melsalixConfig) {
    JsonElement setAppMuted = getCommon().get("setAppMuted");
    if (setAppMuted != null) {
      boolean isMuted = setAppMuted.getAsBoolean();
      // A true setAppMuted gives MUTE and false gives UNMUTE, while an absent key falls to
      // RESPECT_USER_SOUND_SETTING below.
      melsalixConfig.setAdsSoundSetting(
          isMuted ? AdsSoundSettingStates.MUTE : AdsSoundSettingStates.UNMUTE);
    } else {
      melsalixConfig.setAdsSoundSetting(AdsSoundSettingStates.RESPECT_USER_SOUND_SETTING);
    }
  }

  /**
   * Receives the slot key already reduced to its last underscore part. A slot missing from adSlots
   * gets a named error here, and prebidConfigId is required on a slot that exists.
   */
  private String getConfigId(String adSlot) throws ConfigurationParsingException {
    JsonObject configIdDataObject = getSlots().getAsJsonObject(adSlot);

    if (configIdDataObject == null) {
      throw new ConfigurationParsingException("AdSlot \"" + adSlot + "\" was not found in config");
    }
    return configIdDataObject.get("prebidConfigId").getAsString();
  }

  /**
   * Builds "/network/app/slot". For example, dfpAppNetwork "123", app name "news" and adSlot
   * "home_top?a=1" give "/123/news/home_top".
   */
  private String getDfpId(String adSlot) {
    return "/"
        + getCommon().get("dfpAppNetwork").getAsString()
        + "/"
        + getDfpAndroidAppName(adSlot)
        + "/"
        + removeSuffixFromSlotName(adSlot);
  }

  private String removeSuffixFromSlotName(String adSlot) {
    return adSlot.replaceFirst(filterSuffixRegex, "");
  }

  /**
   * A dfpAndroidAppName on the slot's own entry overrides the common one, and the value in common
   * is the required fallback.
   */
  private String getDfpAndroidAppName(String adSlot) {
    JsonObject slotData = getSlotData(getSlot(adSlot));
    JsonElement dfpAndroidAppName = null;

    if (slotData != null) {
      dfpAndroidAppName = slotData.get("dfpAndroidAppName");
    }

    if (dfpAndroidAppName != null) {
      return dfpAndroidAppName.getAsString();
    }
    return getCommon().get("dfpAndroidAppName").getAsString();
  }

  /**
   * Consent fields are filled only when a module object holds a SOURCEPOINT entry, and in that
   * case all five keys must be present.
   */
  private void setSourcepointConfig(MelsalixConfig melsalixConfig) {
    JsonObject consentModule = getModuleConfig("SOURCEPOINT");

    if (consentModule != null) {
      melsalixConfig.setPrivacyManagerId(consentModule.get("privacyManagerId").getAsString());
      melsalixConfig.setPropertyName(consentModule.get("propertyName").getAsString());
      melsalixConfig.setPropertyId(consentModule.get("propertyId").getAsInt());
      melsalixConfig.setSourcepointAccountId(consentModule.get("sourcepointAccountId").getAsInt());
      melsalixConfig.setConsentIsActive(consentModule.get("active").getAsBoolean());
    }
  }

  private JsonArray getModules() {
    return parsedJson.getAsJsonArray("modules");
  }

  private JsonObject getCommon() {
    return parsedJson.getAsJsonObject("common");
  }

  private JsonObject getZone1(String zone) {
    return getZonesL1().getAsJsonObject(zone);
  }

  private JsonObject getZone2(String zone) {
    return getZonesL2().getAsJsonObject(zone);
  }

  private JsonObject getZonesL1() {
    return getZonesAndPageTypes().getAsJsonObject("level1");
  }

  private JsonObject getZonesL2() {
    return getZonesAndPageTypes().getAsJsonObject("level2");
  }

  private JsonObject getPageTypes() {
    return getZonesAndPageTypes().getAsJsonObject("pageType");
  }

  /**
   * Holds the level1, level2 and pageType tables consulted while collecting key-values. Their
   * getters return null for a name that is not present.
   */
  private JsonObject getZonesAndPageTypes() {
    return parsedJson.getAsJsonObject("zonesAndPageTypes");
  }

  private JsonObject getSlots() {
    return parsedJson.getAsJsonObject("adSlots");
  }

  /**
   * modules is an array of objects, each keyed by a module name. The first element that has
   * moduleName as a key wins, and null means none has it. Elements are cast straight to
   * JsonObject.
   */
  private JsonObject getModuleConfig(String moduleName) {
    JsonArray modules = getModules();
    for (int i = 0; i < modules.size(); i++) {
      JsonObject moduleConfig = (JsonObject) modules.get(i);
      if (moduleConfig.has(moduleName)) {
        return moduleConfig.getAsJsonObject(moduleName);
      }
    }
    return null;
  }

  private MelsalixAdUnitData getAdUnit(String adSlot, String json)
      throws ConfigurationParsingException {

    try {
      // Must run before any helper, since all of them read sections through parsedJson. The later
      // steps then add targeting, account id, rtaAuction and timeout to the unit built from slot
      // data.
      parsedJson = JsonParser.parseString(json).getAsJsonObject();
      MelsalixAdUnitData melsalixAdUnit = builtAdUnitDataFromParsedJson(adSlot);
      addKeyValues(melsalixAdUnit, adSlot);
      setPrebidAccountId(melsalixAdUnit);
      setRtaAuction(melsalixAdUnit, adSlot);
      setDfpAdRequestTimeoutInMs(melsalixAdUnit);
      return melsalixAdUnit;
    } catch (ConfigurationParsingException e) {
      throw e;
    } catch (Exception e) {
      throw new ConfigurationParsingException(e.getMessage());
    }
  }

  /**
   * dfpId uses the whole adSlot minus its suffix, while config id and sizes use only its last
   * underscore part. For example, "home_top" gives a dfpId ending in "/home_top" but reads
   * adSlots.top.
   */
  private MelsalixAdUnitData builtAdUnitDataFromParsedJson(String adSlot)
      throws MelsalixException {
    String dfpId = getDfpId(adSlot);
    String slot = getSlot(adSlot);
    String prebidConfigId = getConfigId(slot);
    AdSize[] adSizes = getAdSizes(slot);

    return new MelsalixAdUnitData(dfpId, prebidConfigId, adSizes);
  }

  private void setPrebidAccountId(MelsalixAdUnitData melsalixAdUnit) {
    JsonObject moduleConfig = getModuleConfig("PREBID");
    if (moduleConfig != null) {
      melsalixAdUnit.setPrebidAccountId(moduleConfig.get("melsalixAccountId").getAsString());
    }
  }

  private void setRtaAuction(MelsalixAdUnitData melsalixAdUnit, String adSlot) {
    JsonObject slotData = getSlotData(getSlot(adSlot));
    // Defaults to false when the slot entry has no rtaAuction key.
    boolean rtaAuction = slotData.get("rtaAuction") != null
            ? slotData.get("rtaAuction").getAsBoolean()
            : false;

    melsalixAdUnit.setRtaAuction(rtaAuction);
  }

  /**
   * Every underscore part is tried against all four tables in the order level1, level2, pageType,
   * slot. For example, "sport_article_top" checks "sport", "article" and "top" in each, calling
   * addCustomTargeting in that order.
   */
  private void addKeyValues(MelsalixAdUnitData melsalixAdUnit, String adSlot) {
    String[] customAdSlot = adSlot.split("_");
    for (String s : customAdSlot) {
      addKeyValuesForZone1IfExists(melsalixAdUnit, s);
      addKeyValuesForZone2IfExists(melsalixAdUnit, s);
      addKeyValuesForPageTypeIfExists(melsalixAdUnit, s);
      addKeyValuesForSlotIfExists(melsalixAdUnit, s);
    }
  }

  private void addKeyValuesForZone1IfExists(MelsalixAdUnitData melsalixAdUnit, String s) {
    JsonObject zone1Data = getZone1(s);

    if (zone1Data != null) {
      addKeyValuesForZone(melsalixAdUnit, zone1Data);
    }
  }

  private void addKeyValuesForZone2IfExists(MelsalixAdUnitData melsalixAdUnit, String s) {
    JsonObject zone2Data = getZone2(s);

    if (zone2Data != null) {
      addKeyValuesForZone(melsalixAdUnit, zone2Data);
    }
  }

  private void addKeyValuesForPageTypeIfExists(MelsalixAdUnitData melsalixAdUnit, String s) {
    JsonObject pageTypeData = getPageType(s);

    if (pageTypeData != null) {
      addKeyValuesForZone(melsalixAdUnit, pageTypeData);
    }
  }

  private void addKeyValuesForSlotIfExists(MelsalixAdUnitData melsalixAdUnit, String s) {
    JsonObject slotData = getSlotData(s);
    if (slotData != null) {
      addKeyValuesForZone(melsalixAdUnit, slotData);
    }
  }

  private JsonObject getPageType(String s) {
    return getPageTypes().getAsJsonObject(s);
  }

  /**
   * Values are read with getAsString, so a JSON number 5 is added as the string "5". An object
   * without keyValues adds nothing.
   */
  private void addKeyValuesForZone(MelsalixAdUnitData melsalixAdUnit, JsonObject zone) {
    JsonObject keyValues = zone.getAsJsonObject("keyValues");

    if (keyValues != null) {
      Set<String> keySet = keyValues.keySet();

      for (String key : keySet) {
        melsalixAdUnit.addCustomTargeting(key, keyValues.get(key).getAsString());
      }
    }
  }

  /**
   * The slot's custom sizes come first, then format sizes in the key order of the formats object.
   */
  private AdSize[] getAdSizes(String slot) {
    ArrayList<AdSize> adSizes = new ArrayList<>();
    addCustomAdSizes(slot, adSizes);
    addSizesFromAdFormats(slot, adSizes);
    return adSizes.toArray(new AdSize[0]);
  }

  private void addSizesFromAdFormats(String slot, ArrayList<AdSize> adSizes) {
    JsonObject adFormats = getFormats();
    Set<String> formatsNames = adFormats.keySet();

    for (String formatName : formatsNames) {
      JsonObject format = adFormats.getAsJsonObject(formatName);
      addSizesIfFormatIsActiveAndAvailableForAdSlot(slot, adSizes, format);
    }
  }

  private void addSizesIfFormatIsActiveAndAvailableForAdSlot(
      String slot, ArrayList<AdSize> adSizes, JsonObject format) {
    // A format contributes only when active is true and its availableOn array holds the slot name
    // as a JSON string. Both keys are required on every format.
    if (format.get("active").getAsBoolean()) {
      JsonArray availableOn = format.getAsJsonArray("availableOn");
      if (availableOn.contains(new JsonPrimitive(slot))) {
        adSizes.addAll(parseSizesFromAdFormat(format));
      }
    }
  }

  private void addCustomAdSizes(String slot, ArrayList<AdSize> adSizes) {
    // The slot entry must exist here, but customAdSizes may be absent, which parseCustomSizes
    // turns into no sizes.
    JsonArray customAdSizesArray = getSlotData(slot).getAsJsonArray("customAdSizes");
    adSizes.addAll(parseCustomSizes(customAdSizesArray));
  }

  private JsonObject getSlotData(String slot) {
    return getSlots().getAsJsonObject(slot);
  }

  /**
   * Named sizes from androidAdSizes come before the format's custom w/h sizes. androidAdSizes is
   * required, while customAdSizes may be missing.
   */
  private ArrayList<AdSize> parseSizesFromAdFormat(JsonObject format) {
    JsonArray fbQueryValues =
        format.getAsJsonObject("dfpSizes").getAsJsonArray("androidAdSizes");
    ArrayList<AdSize> adSizes = new ArrayList<>(parseSizes(fbQueryValues));
    JsonArray customSizesArray =
        format.getAsJsonObject("dfpSizes").getAsJsonArray("customAdSizes");
    adSizes.addAll(parseCustomSizes(customSizesArray));

    return adSizes;
  }

  private ArrayList<AdSize> parseSizes(JsonArray fbQueryValues) {
    ArrayList<AdSize> adSizes = new ArrayList<>();
    for (JsonElement fbQueryValue : fbQueryValues) {
      adSizes.add(getBannerSize(fbQueryValue));
    }
    return adSizes;
  }

  private ArrayList<AdSize> parseCustomSizes(JsonArray customSizesArray) {
    ArrayList<AdSize> adSizes = new ArrayList<>();
    if (customSizesArray != null) {
      for (JsonElement size : customSizesArray) {
        adSizes.add(getAdSize(size));
      }
    }
    return adSizes;
  }

  /**
   * Each custom size is an object with integer w and h, so {"w":320,"h":50} yields a 320x50
   * AdSize.
   */
  private AdSize getAdSize(JsonElement size) {
    JsonObject jsonObject = size.getAsJsonObject();
    int width = jsonObject.get("w").getAsInt();
    int height = jsonObject.get("h").getAsInt();

    return new AdSize(width, height);
  }

  /**
   * Maps an AdSize constant name to the matching constant. Names outside the switch fall through
   * to null.
   */
  private AdSize getBannerSize(JsonElement dfpAndroidValue) {
    switch (dfpAndroidValue.getAsString()) {
      case "BANNER":
        return AdSize.BANNER;
      case "FULL_BANNER":
        return AdSize.FULL_BANNER;
      case "LARGE_BANNER":
        return AdSize.LARGE_BANNER;
      case "LEADERBOARD":
        return AdSize.LEADERBOARD;
      case "MEDIUM_RECTANGLE":
        return AdSize.MEDIUM_RECTANGLE;
      case "SMART_BANNER":
        return AdSize.SMART_BANNER;
      case "WIDE_SKYSCRAPER":
        return AdSize.WIDE_SKYSCRAPER;
    }
    return null;
  }

  private JsonObject getFormats() {
    return parsedJson.getAsJsonObject("formats");
  }

  /**
   * Takes the last underscore-separated part, so "home_top" gives "top", and a name without
   * underscores is returned whole.
   */
  private String getSlot(String adSlot) {
    String[] split = adSlot.split("_");
    return split[split.length - 1];
  }
}
