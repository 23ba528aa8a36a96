/*
 * Event list of type HotList; initLoad sets it before onCreate picks the cache key.
 */
package com.calnovio.android.fragment;

import com.calnovio.android.logic.IEventManager;

public class EventHotFragment extends EventBaseFragment {

    @Override
    protected void initLoad() {
        listType = IEventManager.EVENT_LIST_TYPE.HotList;
    }
}
