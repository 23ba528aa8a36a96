/*
 * Builds a paged, tag-filtered thread-list request and turns an int list type into the word the
 * endpoint expects.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class TalkListRequest extends BaseAppRequest {

  /**
   * 获取类型常量
   */
  public static final int TYPE_ALL = 0;
  public static final int TYPE_BEST = 1;
  public static final int TYPE_NEWEST = 2;

  public TalkListRequest(String uid, String tagId, int type, int page, int size) {
    addParams("uid", uid);
    addParams("tag_id", tagId);
    addParams("page", page);
    addParams("size", size);

    // Callers pass a TYPE_ constant, and it is sent as a word rather than a number.
    addParams("type", buildTypeStr(type));
  }

  /**
   * Maps 0, 1 and 2 to all, elite and newest; any other value, such as 5, yields an empty string.
   */
  private String buildTypeStr(int type) {
    String typeStr = "";
    switch (type) {
      case TYPE_ALL:
        typeStr = "all";
        break;
      case TYPE_BEST:
        typeStr = "elite";
        break;
      case TYPE_NEWEST:
        typeStr = "newest";
        break;
    }

    return typeStr;
  }

  @Override
  protected String getApiUrl() {
    return "/api/thread/ThreadList";
  }
}
