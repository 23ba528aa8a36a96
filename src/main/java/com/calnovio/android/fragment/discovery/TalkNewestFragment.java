/*
 * BaseTalkFragment variant that reports request type 2, returns layout id 0 and adds no setup of
 * its own.
 */
package com.calnovio.android.fragment.discovery;

/**
 * 最新海谈
 */

public class TalkNewestFragment extends BaseTalkFragment {

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected int getRequestType() {
        return 2;
    }
}
