/*
 * Builds a share-success request whose only parameter is the user id.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class TaskShareRequest extends BaseAppRequest {
  public TaskShareRequest(String uId) {
    addParams("uid", uId);
  }

  @Override
  protected String getApiUrl() {
    return "/api/public/ShareSuccess";
  }
}
