/*
 * Supplies request type 2 to BaseTalkFragment and changes nothing else.
 */
package com.calnovio.android.fragment;

public class TalkNewestFragment extends BaseTalkFragment {


    @Override
    protected int getRequestType() {
        return 2;
    }


}
