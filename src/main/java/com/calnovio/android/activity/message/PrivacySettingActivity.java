/*
 * Lists the user's privacy switches and flips one on request. On start it sets up the toolbar and
 * the list, then loads the settings through CommonManager into the adapter. A privacy-type
 * FinishActivityEvent, handled on the main thread, names a row by position. The activity sends the
 * opposite value for that row to the server and updates the row only after success. The adapter's
 * data is the state that loading and toggling share.
 */
package com.calnovio.android.activity.message;

import android.support.v7.widget.LinearLayoutManager;

import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.PrivacySettingAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.modle.PrivacySettingBean;
import com.calnovio.android.util.ToastUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrivacySettingActivity extends BaseAppActivity {

    private PrivacySettingAdapter mAdapter;

    /**
     * Assigned by PrivacySettingActivity_ViewBinding from rv_privacy_list; it is null before
     * binding and after unbind.
     */
    EasyRecyclerView mRecyclerView;


    @Override
    protected void initEventAndData() {
        initTitle();
        initRecyclerView();
        getPrivacyData();

    }

    private void initTitle() {
        setupToolbar();
        mTitleTextView.setText("隐私设置");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    private void initRecyclerView() {
        mAdapter = new PrivacySettingAdapter(this);
        mRecyclerView.setAdapterWithProgress(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setErrorView(R.layout.view_error);
    }

    private void getPrivacyData() {
        CommonManager.newInstance().getPrivacyData(new IBaseRequestCallback<List<PrivacySettingBean>>() {
            @Override
            public void onRequestSuccess(List<PrivacySettingBean> list) {
                mAdapter.addAll(list);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int code, String msg) {
                ToastUtil.showToast(msg);
                // On failure an empty list is still added and notified, so the adapter reports a
                // data change with zero rows instead of nothing.
                mAdapter.addAll(new ArrayList<PrivacySettingBean>());
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting_privacy;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEnentPrivacyClick(FinishActivityEvent event) {
        // Only EVENT_PRIVACY_SETTING toggles a row. Other FinishActivityEvent types are ignored
        // here.
        if (event.getFinishType() == FinishActivityEvent.EVENT_PRIVACY_SETTING) {
            setPrivacy(event);
        }
    }

    private void setPrivacy(FinishActivityEvent event) {
        // The event's app id carries the row position as decimal text, e.g. "2" selects the third
        // setting.
        int index = Integer.parseInt(event.getAppId());
        PrivacySettingBean privacySettingBean = mAdapter.getAllData().get(index);
        // Prefixing with "" yields text even for a null value. Only "1" counts as on: a value of
        // "1" sends "0", and anything else, including null, sends "1".
        String value = "" + privacySettingBean.value;
        CommonManager.newInstance().setPrivacyData(privacySettingBean.key, "1".equals(value) ? "0" : "1", new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String result) {
                // The local value changes only after the server accepts it, so on error the row
                // keeps showing its old state.
                privacySettingBean.value = "1".equals(value) ? "0" : "1";
                mAdapter.update(privacySettingBean, index);
            }

            @Override
            public void onRequestError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }
}
