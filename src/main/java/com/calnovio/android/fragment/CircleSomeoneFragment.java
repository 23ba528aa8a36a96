package com.calnovio.android.fragment;

import android.app.Activity;

import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.logic.ICircleManager;

/**
 * Shows one user's circles with the USER type, taking ouid from the intent's USER_ID extra when
 * hosted by UserProfileActivity. In any other activity ouid keeps its empty default, and a missing
 * extra leaves it null.
 */
public class CircleSomeoneFragment extends CircleBaseFragment {
    @Override
    protected void initLoad() {
        Activity activity = getActivity();
        if (activity instanceof UserProfileActivity) {
            ouid = activity.getIntent().getStringExtra(UserProfileActivity.USER_ID);
        }
        listType = ICircleManager.CIRCLE_LIST_TYPE.USER;
    }


}
