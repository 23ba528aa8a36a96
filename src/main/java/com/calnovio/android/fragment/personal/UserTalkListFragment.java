/*
 * Lists the signed-in user's talks in a pull-to-refresh RecyclerView, with load-more paging and an
 * empty-state placeholder. onStart reads the arguments that newInstance stored. initView builds
 * the adapter and the refresh helper, then starts the first refresh. onfresh and loadMore set the
 * shared pageIndex and call getDataList. Its callbacks compare the page they asked for with
 * pageIndex before they touch mDataList, the adapter or the helper's refresh and load-more state.
 * An event-bus event and a successful delete also reload the list.
 */
package com.calnovio.android.fragment.personal;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.PostTalkTypeActivity;
import com.calnovio.android.adapter.discovery.NewTalkAdapter;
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

/**
 * 个人中心话题页面
 */

public class UserTalkListFragment extends BaseFragment implements SwipeRefreshHelper.OnSwipeRefreshListener,
        OnLoadMoreListener, View.OnClickListener {

    /**
     * KEY_REQUEST_TYPE carries the int that is read into mTalkTypeId and sent as the list
     * request's type. KEY_TYPE_ID carries the String that is read into mType, which only decides
     * whether the empty placeholder may appear.
     */
    public static final String KEY_REQUEST_TYPE = "key_request_type";
    public static final String KEY_TYPE_ID = "KEY_TYPE_ID";
    private RelativeLayout mRlNonePost;
    private RecyclerAdapterWithHF mAdapter;
    private List<NewTalkModel> mDataList;
    private SwipeRefreshLayout mRefreshLayout;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * A 1-based page number shared by refresh, load-more and the request callbacks, which compare
     * it with the page each request asked for.
     */
    private int pageIndex = 1;
    private int mTalkTypeId;
    private String mType;
    /**
     * When true, initView builds the adapter in its deletable mode and attaches a delete listener;
     * when false, it builds the plain adapter.
     */
    private boolean isAsk = false;

    /**
     * Both values go into the fragment arguments, so they survive re-creation; onStart reads them
     * back each time the fragment starts.
     */
    public static UserTalkListFragment newInstance(int requestType, String type) {
        UserTalkListFragment fragment = new UserTalkListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_REQUEST_TYPE, requestType);
        bundle.putString(KEY_TYPE_ID, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle arguments = getArguments();
        // getArguments must be non-null here, which holds when the fragment is created through
        // newInstance.
        mTalkTypeId = arguments.getInt(KEY_REQUEST_TYPE);
        mType = arguments.getString(KEY_TYPE_ID);
    }

    @Override
    protected void initEventAndData() {
        initView();
    }

    private void initView() {
        mDataList = new ArrayList<>();
        NewTalkAdapter adapter;
        if (isAsk) {
            adapter = new NewTalkAdapter(getActivity(), mDataList, true);
            adapter.setListener((itemView, position) -> {
                NewTalkModel model = mDataList.get(position);
                // A delete asks for confirmation first, and only the dialog's confirm handler
                // sends the request.
                showDialog("是否确定删除该话题?", (dialog, which) -> {
                    showProgressDialog();
                    String loginUid = AccountManager.newInstance().getLoginUid();
                    TalkManager.newInstance().deleteTalk(model.getThread_id(),
                            loginUid, new IBaseRequestCallback<String>() {
                                @Override
                                public void onRequestSuccess(final String result) {
                                    dismissProgressDialog();
                                    showToast("删除成功");
                                    // The reload goes through getDataList with the current
                                    // pageIndex; it does not reset to page 1.
                                    getDataList();
                                }

                                @Override
                                public void onRequestError(final int code, final String message) {
                                    dismissProgressDialog();
                                }
                            });
                });
            });
        } else {
            adapter = new NewTalkAdapter(getActivity(), mDataList);

        }
        TextView tvPost = rootView.findViewById(R.id.tv_post);
        mRlNonePost = rootView.findViewById(R.id.rl_none_post);
        // The header/footer wrapper is the adapter the RecyclerView uses, so getDataList sends its
        // change notifications to mAdapter rather than to the inner adapter.
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRefreshLayout = rootView.findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The helper passes pull-to-refresh to onfresh and the load-more trigger to loadMore,
        // through the listeners set next.
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        // Posted so the automatic refresh starts once the RecyclerView is attached, rather than in
        // the middle of view setup.
        recyclerView.post(() -> mSwipeRefreshHelper.autoRefresh());
        tvPost.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_post:
                gotoActivity(PostTalkTypeActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadMore() {
        // The page number is advanced before the request, and getDataList keeps the page it asked
        // for so the response can be matched to it.
        pageIndex++;
        getDataList();
    }

    @Override
    public void onfresh() {
        pageIndex = 1;
        getDataList();
    }

    /**
     * The request is asynchronous, and both callbacks read pageIndex as it is when they run; this
     * is why requestPage is captured first.
     */
    final void getDataList() {
        String loginUid = AccountManager.newInstance().getLoginUid();
        // Example: the user loads page 2 (requestPage 2), then pulls to refresh, which sets
        // pageIndex to 1. When the page-2 reply arrives, 2 != 1, so it is discarded and only the
        // load-more spinner stops.
        final int requestPage = pageIndex;
        TalkManager.newInstance().getUserTalkList(loginUid, mTalkTypeId, pageIndex, new
                IBaseRequestCallback<List<NewTalkModel>>() {
                    @Override
                    public void onRequestSuccess(final List<NewTalkModel> newTalkModels) {
                        // A later page that a refresh overtook is dropped; only its load-more ends.
                        if (requestPage != pageIndex) {
                            mSwipeRefreshHelper.loadMoreComplete(true);
                            return;
                        }
                        if (newTalkModels != null && newTalkModels.size() > 0) {
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            mRlNonePost.setVisibility(View.GONE);
                            // A non-empty first page replaces the whole list and turns load-more
                            // back on.
                            if (pageIndex == 1) {
                                mDataList.clear();
                                mSwipeRefreshHelper.refreshComplete();
                                mSwipeRefreshHelper.setLoadMoreEnable(true);
                            } else {
                                mSwipeRefreshHelper.loadMoreComplete(true);
                            }
                            // add Data.
                            mDataList.addAll(newTalkModels);
                            mAdapter.notifyDataSetChanged();
                            // A full page holds 20 rows, which keeps load-more on. A shorter page,
                            // say 13 rows, marks the end. When the last page has exactly 20 rows,
                            // the end is only seen when the next request comes back empty.
                            if (newTalkModels.size() != 20) {
                                // 没有更多的数据了
                                mSwipeRefreshHelper.setNoMoreData();
                                mSwipeRefreshHelper.setLoadMoreEnable(false);
                            } else {
                                mSwipeRefreshHelper.setLoadMoreEnable(true);
                            }
                        } else {
                            // A null or empty page stops the spinner; on page 1 it also empties
                            // the list. On later pages, loadMoreComplete(false) reports that no
                            // more pages follow.
                            if (pageIndex == 1) {
                                mDataList.clear();
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshHelper.refreshComplete();
                            } else {
                                mSwipeRefreshHelper.loadMoreComplete(false);
                            }
                            // The empty placeholder is shown only when mType is non-empty and no
                            // rows are listed. Otherwise the list stays visible.
                            if (!TextUtils.isEmpty(mType) && mDataList.isEmpty()) {
                                mRlNonePost.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onRequestError(final int code, final String message) {
                        if (requestPage != pageIndex) {
                            mSwipeRefreshHelper.loadMoreComplete(true);
                            return;
                        }
                        // Rows already listed stay in view unless code 4001 empties the list.
                        if (!TextUtils.isEmpty(mType) && (mDataList.isEmpty() || code == 4001)) {
                            mRlNonePost.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        }
                        if (pageIndex == 1) {
                            mSwipeRefreshHelper.refreshComplete();
                        } else {
                            // Passing true leaves load-more available, so the user can retry after
                            // an error; stepped back so the retry asks for the failed page again.
                            pageIndex--;
                            mSwipeRefreshHelper.loadMoreComplete(true);
                        }
                        // The list is cleared only after the placeholder check and the spinner
                        // update. Code 4001 shows no toast; any other code shows the server's
                        // message.
                        if (code == 4001) {
                            mDataList.clear();
                        } else {
                            showToast(message);
                        }
                        // One notification covers both the cleared list and the unchanged one.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * Delivered on the main thread, so onfresh can touch views directly; any other finish type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enentOnfresh(FinishActivityEvent event) {
        if (event.getFinishType() == FinishActivityEvent.EVENT_ONFRESH_TALK) {
            onfresh();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_user_talk_list;
    }
}
