package com.calnovio.android.fragment;

import android.app.Activity;

import com.calnovio.android.activity.UserProfileActivity;
import com.calnovio.android.logic.ICircleManager;

public class CircleSomeoneFragment extends CircleBaseFragment {
    @Override
    protected void initLoad() {
        // The owner id comes from the host only when it is a UserProfileActivity; otherwise ouid
        // stays empty.
        Activity activity = getActivity();
        if (activity instanceof UserProfileActivity) {
            UserProfileActivity userProfileActivity = (UserProfileActivity) activity;
            ouid = userProfileActivity.getUserId_2();
        }
        listType = ICircleManager.CIRCLE_LIST_TYPE.userlist;
    }


}
