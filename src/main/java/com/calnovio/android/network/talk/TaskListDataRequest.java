/*
 * Builds a task list request whose only parameter is the user id.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class TaskListDataRequest extends BaseAppRequest {

  public TaskListDataRequest(String uid) {
    addParams("uid",uid);
  }

  @Override
  protected String getApiUrl() {
    return "/api/task/lists";
  }
}
