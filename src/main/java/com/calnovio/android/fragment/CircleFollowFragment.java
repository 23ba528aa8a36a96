package com.calnovio.android.fragment;

import com.calnovio.android.logic.ICircleManager;

/**
 * Shows the followed-circles list; the FOLLOW type set here also picks its cache key.
 */
public class CircleFollowFragment extends CircleBaseFragment {
    @Override
    protected void initLoad() {
        listType = ICircleManager.CIRCLE_LIST_TYPE.FOLLOW;
    }

}
