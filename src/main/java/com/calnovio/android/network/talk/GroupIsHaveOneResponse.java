/*
 * Response for the IsHaveOne check. The payload is not parsed here.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

/**
 *
 * 查看是否可以创建群组
 */
public class GroupIsHaveOneResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String data) {
    }
}
