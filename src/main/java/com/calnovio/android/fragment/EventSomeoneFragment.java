package com.calnovio.android.fragment;

import android.app.Activity;

import com.calnovio.android.activity.UserProfileActivity;
import com.calnovio.android.logic.IEventManager;

public class EventSomeoneFragment extends EventBaseFragment {

    @Override
    protected void initLoad() {
        // Outside UserProfileActivity, uid stays the logged-in user's id. The fragment must be
        // attached here. UserJoinList is never cached.
        Activity activity = getActivity();
        if (activity instanceof UserProfileActivity){
            uid = ((UserProfileActivity) activity).getUserId_2();
        }
       listType = IEventManager.EVENT_LIST_TYPE.UserJoinList;
    }
}
