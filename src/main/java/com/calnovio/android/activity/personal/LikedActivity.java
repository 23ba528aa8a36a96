/*
 * Shows a pull-to-refresh list of users fetched through CommonManager.getDiggUser, and each
 * refresh replaces the whole list. initEventAndData wires up the list and adapter and then
 * triggers the first load. Each later swipe calls onRefresh again. The adapter is the only state
 * the callbacks touch.
 */
package com.calnovio.android.activity.personal;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.LikedAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.IDiggUserCallback;
import com.calnovio.android.modle.UserInfo;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * The users who liked the login user's profile, opened from the like button on the own profile.
 * Likes of a profile are kept under aid 1 with the user's uid as oid.
 */
public class LikedActivity extends BaseAppActivity implements SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    private LikedAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_liked;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("赞过我的人", true);
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here, before onRefresh runs, because both callbacks write to it.
        // setAdapterWithProgress lets EasyRecyclerView show its progress view until data arrives.
        recyclerView.setAdapterWithProgress(adapter = new LikedAdapter(this));
        recyclerView.setRefreshListener(this);
        // The first load runs at once instead of waiting for a swipe.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The third argument is a comma-separated list of the user field names requested for each
        // row.
        CommonManager.newInstance().getDiggUser("1", AccountManager.newInstance().getLoginUid(),
                "uid,uname,avatar,sex,age_value,country_id,status,vipcert", new IDiggUserCallback() {
                    @Override
                    public void onGetDiggUserSuccess(List<UserInfo> listUsers) {
                        // Clearing before adding makes each refresh a replacement rather than an
                        // append. A null result leaves the list empty.
                        adapter.clear();
                        if (listUsers != null) {
                            adapter.addAll(listUsers);
                        }
                    }

                    @Override
                    public void onGetDiggUserError(String message) {
                        // On failure the old rows are dropped too, so stale data never stays on
                        // screen beside the error toast.
                        adapter.clear();
                        showToast(message);
                    }
                });
    }
}
