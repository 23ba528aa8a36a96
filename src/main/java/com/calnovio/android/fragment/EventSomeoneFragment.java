/*
 * Event list of type UserJoinList. When the host is UserProfileActivity, initLoad replaces the
 * logged-in uid with the USER_ID intent extra, so requests carry that user's id.
 */
package com.calnovio.android.fragment;

import android.app.Activity;

import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.logic.IEventManager;

public class EventSomeoneFragment extends EventBaseFragment {

    @Override
    protected void initLoad() {
        Activity activity = getActivity();
        if (activity instanceof UserProfileActivity){
            uid = activity.getIntent().getStringExtra(UserProfileActivity.USER_ID);
        }
       listType = IEventManager.EVENT_LIST_TYPE.UserJoinList;
    }
}
