/*
 * Supplies request type 0 to BaseTalkFragment, with layout id 0 and no extra setup of its own.
 */
package com.calnovio.android.fragment;

import com.calnovio.android.fragment.discovery.BaseTalkFragment;

public class TalkAllFragment extends BaseTalkFragment {

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected int getRequestType() {
        return 0;
    }
}
