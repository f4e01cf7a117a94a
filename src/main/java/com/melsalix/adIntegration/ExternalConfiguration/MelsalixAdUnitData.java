/*
 * Ad unit built by ConfigParser that, beyond what MelsalixAdUnit holds, carries the Prebid account
 * id taken from the PREBID module. Both constructors pass straight to the parent, which may reject
 * the id with NotValidMelsalixAdUnitIdException. The account id stays null until
 * setPrebidAccountId is called.
 */
package com.melsalix.adIntegration.ExternalConfiguration;

import com.google.android.gms.ads.AdSize;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.adIntegration.exceptions.NotValidMelsalixAdUnitIdException;

class MelsalixAdUnitData extends MelsalixAdUnit {
  private String prebidAccountId;

  public MelsalixAdUnitData(String adUnitId, String prebidConfigId, AdSize adSize)
          throws NotValidMelsalixAdUnitIdException {
    super(adUnitId, prebidConfigId, adSize);
  }

  public MelsalixAdUnitData(String adUnitId, String prebidConfigId, AdSize[] adSizes)
          throws NotValidMelsalixAdUnitIdException {
    super(adUnitId, prebidConfigId, adSizes);
  }

  public String getPrebidAccountId() {
    return prebidAccountId;
  }

  public void setPrebidAccountId(String prebidAccountId) {
    this.prebidAccountId = prebidAccountId;
  }
}
