package com.calnovio.android.fragment;

public class TalkAllFragment extends BaseTalkFragment {

    @Override
    protected int getRequestType() {
        // Request type for this tab. Each Talk*Fragment returns its own value.
        return 0;
    }
}
