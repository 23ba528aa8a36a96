/*
 * Builds a check-in request whose only parameter is the user id.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class TaskCheckInRequest extends BaseAppRequest {
  public TaskCheckInRequest(String uId) {
    addParams("uid", uId);
  }

  @Override
  protected String getApiUrl() {
    return "/api/user/CheckIn";
  }
}
