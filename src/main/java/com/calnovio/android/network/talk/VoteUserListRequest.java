/*
 * Builds a paged user vote list request whose only parameters come from addPageAndSize.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class VoteUserListRequest extends BaseAppRequest {

  public VoteUserListRequest(int page) {
    addPageAndSize(page);
  }

  @Override
  protected String getApiUrl() {
    return "/api/vote/uselist";
  }
}
