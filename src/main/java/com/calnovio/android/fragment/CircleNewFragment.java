package com.calnovio.android.fragment;

import com.calnovio.android.logic.ICircleManager;

public class CircleNewFragment extends CircleBaseFragment {

    @Override
    protected void initLoad() {
        // Runs from onCreate before the cache lookup, selecting the new-list cache and the latest
        // list (/api/circle/nearbylist).
        listType = ICircleManager.CIRCLE_LIST_TYPE.LATEST;
    }

}
