/*
 * Event list of type NearbyList, set in initLoad so that onCreate reads the nearby cache.
 */
package com.calnovio.android.fragment;

import com.calnovio.android.logic.IEventManager;

public class EventNearbyFragment extends EventBaseFragment {
    @Override
    protected void initLoad() {
        listType = IEventManager.EVENT_LIST_TYPE.NearbyList;
    }
}
