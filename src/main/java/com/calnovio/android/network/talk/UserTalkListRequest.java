/*
 * Builds a paged user-list request and picks its endpoint from a stored type code.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class UserTalkListRequest extends BaseAppRequest {
  private int talkTypeId;

  public UserTalkListRequest(String uId, int type, int page) {
    addParams("uid", uId);
    addPageAndSize(page);
    this.talkTypeId = type;
  }

  @Override
  protected String getApiUrl() {
    String url = "";
    // Codes 1, 2 and 3 pick the three endpoints; any other code, such as 0, returns an empty URL.
    switch (talkTypeId) {
      case 1:
        // 我的帖子
        url = "/api/thread/MyList";
        break;
      case 2:
        // 我的回复
        url = "/api/thread/MyReplyList";
        break;
      case 3:
        // 我的收藏
        url = "/api/thread/MyFavoriteList";
        break;
    }

    return url;
  }
}
