/*
 * Event list of type OfficialList, the same type EventBaseFragment sets before calling initLoad.
 */
package com.calnovio.android.fragment;

import com.calnovio.android.logic.IEventManager;

public class EventOffFragment extends EventBaseFragment {
    @Override
    protected void initLoad() {
        listType = IEventManager.EVENT_LIST_TYPE.OfficialList;
    }
}
