package com.calnovio.android.fragment;

import com.calnovio.android.logic.ICircleManager;

/**
 * Shows the hot-circles list; the HOT type set here picks both the request and the cache key.
 */
public class CircleHotFragment extends CircleBaseFragment {

    @Override
    protected void initLoad() {
        listType = ICircleManager.CIRCLE_LIST_TYPE.HOT;
    }

}
