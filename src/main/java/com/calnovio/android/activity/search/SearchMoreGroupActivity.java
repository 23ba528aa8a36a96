/*
 * Shows a paged list of groups that match a keyword taken from the intent, fetched through
 * GroupManager.getSearch. pageIndex is the shared cursor. A refresh resets it to 1, load-more
 * advances it before the request, and a failed load-more steps it back so the same page is asked
 * for again. Each successful response is appended to the adapter.
 */
package com.calnovio.android.activity.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.adapter.search.SearchMoreGroupAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.group.GroupTypeListBean;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class SearchMoreGroupActivity extends BaseAppActivity {

    @BindView(R.id.mRecyclerView)
    EasyRecyclerView mRecyclerView;
    public final static String FLAG_KEYWORD = "flag_keyword";
    private String mKeyword;

    private SearchMoreGroupAdapter mAdapter;

    /**
     * The 1-based page of the latest request; for example, after two load-mores it is 3, and if
     * page 3 fails it drops back to 2.
     */
    private int pageIndex = 1;

    public static void startGroupFeatured(Context context, String keyword) {
        Intent intent = new Intent(context, SearchMoreGroupActivity.class);
        intent.putExtra(FLAG_KEYWORD, keyword);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_group_list2;
    }

    @Override
    protected void initEventAndData() {
        mKeyword = getIntent().getStringExtra(FLAG_KEYWORD);
        setupToolbar("更多小组", true);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view -> finish());
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new SearchMoreGroupAdapter(this);
        mRecyclerView.setAdapterWithProgress(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setErrorView(R.layout.view_error);
        // The view_more footer calls onLoadMore when the list reaches its end.
        mAdapter.setMore(R.layout.view_more, () -> onLoadMore());
        onRefresh();
        // Tapping the error view shows the progress state and restarts from page 1.
        mRecyclerView.getErrorView().setOnClickListener(view -> {
            mRecyclerView.showProgress();
            onRefresh();
        });
    }

    private void onLoadMore() {
        // Incremented before the request; onRequestError undoes it so a retry asks for this same
        // page.
        pageIndex++;
        getSearchList();
    }

    public void onRefresh() {
        pageIndex = 1;
        getSearchList();
    }

    private void getSearchList() {
        showProgressDialog();
        GroupManager.newInstance().getSearch(mKeyword, pageIndex, new IBaseRequestCallback<List<GroupTypeListBean>>() {
            @Override
            public void onRequestSuccess(List<GroupTypeListBean> data) {
                dismissProgressDialog();
                // The page's items are added after the ones already in the adapter.
                mAdapter.addAll(data);
            }

            @Override
            public void onRequestError(int code, String msg) {
                dismissProgressDialog();
                // Only load-more failures roll back; a page-1 failure keeps pageIndex at 1.
                // pauseMore pauses the load-more footer after a failed page.
                if (pageIndex > 1) {
                    pageIndex--;
                    mAdapter.pauseMore();
                }
                showToast(msg);
            }
        });

    }
}
