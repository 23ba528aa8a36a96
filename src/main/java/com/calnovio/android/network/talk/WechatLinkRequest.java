/*
 * Builds an app switch request that sends the user id and a switch name.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class WechatLinkRequest extends BaseAppRequest {
  public WechatLinkRequest(String uId, String switchName) {
    addParams("uid", uId);
    addParams("switch_name", switchName);
  }

  @Override
  protected String getApiUrl() {
    return "/api/public/AppSwitch";
  }
}
