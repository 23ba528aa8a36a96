/*
 * Builds an unpaged request for the stick-list endpoint that sends only the user id and the tag
 * id.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class ToppedTalkRequest extends BaseAppRequest {

  public ToppedTalkRequest(String uid, String tagId) {
    addParams("uid", uid);
    addParams("tag_id", tagId);
  }

  @Override
  protected String getApiUrl() {
    return "/api/thread/GetStickList";
  }
}
