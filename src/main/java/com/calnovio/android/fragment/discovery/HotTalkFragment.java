/*
 * Loads the hot talk list for the logged-in user id and shows it through an adapter that shares
 * the mNewTalkModels list. The request starts in onCreate, before the view exists. Because the
 * adapter built later in initEventAndData wraps the same list, it shows whatever has already
 * arrived. A refresh event clears the list and fetches it again.
 */
package com.calnovio.android.fragment.discovery;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.HotTalkAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.NewTalkModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotTalkFragment extends BaseFragment {
    /**
     * Created with the fragment and never replaced, so the adapter and the request callbacks
     * always work on the same list.
     */
    private List<NewTalkModel> mNewTalkModels = new ArrayList<>();
    private HotTalkAdapter mAdapter;
    private RecyclerView mRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getDataList();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_hot_talk;
    }

    /**
     * Left empty so this fragment adds no lazy loading of its own; loading happens in onCreate.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initEventAndData() {
        mAdapter = new HotTalkAdapter(getActivity(), mNewTalkModels);
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getDataList() {
        showProgressDialog();
        String uid = AccountManager.newInstance().getLoginUid();
        TalkManager.newInstance().getHotTalkList(uid, new IBaseRequestCallback<List<NewTalkModel>>() {
            @Override
            public void onRequestSuccess(List<NewTalkModel> newTalkModels) {
                dismissProgressDialog();
                if (newTalkModels != null && newTalkModels.size() > 0) {
                    // Appends without clearing; only the refresh event empties the list before a
                    // new fetch.
                    mNewTalkModels.addAll(newTalkModels);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestError(int error, String msg) {
                showToast(msg);
                dismissProgressDialog();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enentOnfresh(FinishActivityEvent event) {
        if (event.getFinishType() == FinishActivityEvent.EVENT_ONFRESH_TALK) {
            mNewTalkModels.clear();
            // The adapter can still be null if the event arrives before initEventAndData has run.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            getDataList();
        }
    }
}
