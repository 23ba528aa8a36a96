package com.calnovio.android.activity.discovery;

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.view.JZVideoPlayerStandardLoopVideo;

/**
 * Screen holding one looping video player. Nothing in the app starts it.
 */
public class SkinActivity extends BaseAppActivity {

    @BindView(R.id.videoplayer)
    JZVideoPlayerStandardLoopVideo mJzvdStd;

    @Override
    protected int getLayout() {
        return R.layout.activity_skin;
    }

    @Override
    protected void initEventAndData() {
    }
}
