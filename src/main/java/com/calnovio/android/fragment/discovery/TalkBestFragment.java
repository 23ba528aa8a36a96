/*
 * BaseTalkFragment variant reporting request type 1, with layout id 0 and no extra setup.
 */
package com.calnovio.android.fragment.discovery;

public class TalkBestFragment extends BaseTalkFragment {

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected int getRequestType() {
        return 1;
    }


}
