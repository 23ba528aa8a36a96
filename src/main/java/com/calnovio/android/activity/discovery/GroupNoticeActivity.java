/*
 * Lists the user's group notifications page by page, with pull-to-refresh and automatic load-more
 * driven by SwipeRefreshHelper. curPage is the shared cursor: onfresh resets it to 1, loadMore
 * advances it, and getGroupNoticeList requests that page and either replaces groupInfoList (page
 * 1) or appends to it. A page of exactly 20 items is taken to mean more may follow. Row taps route
 * to a profile, a verification screen or a group detail screen, and a menu action clears all
 * messages on the server and reloads from page 1.
 */
package com.calnovio.android.activity.discovery;

import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.adapter.discovery.GroupNoticeAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupMessageClearCallback;
import com.calnovio.android.logic.callback.IGroupNoticeCallback;
import com.calnovio.android.modle.GroupMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupNoticeActivity extends BaseAppActivity
        implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {
    /**
     * Both views are assigned by GroupNoticeActivity_ViewBinding; initEventAndData uses refresh
     * immediately, so binding has to happen first.
     */
    RecyclerView recyclerview;
    SwipeRefreshLayout refresh;

    private RecyclerView.Adapter adapter;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * Shared with the notice adapter; changed in place and announced with notifyDataSetChanged.
     */
    private List<GroupMessage> groupInfoList = new ArrayList<>();
    /**
     * 1-based number of the most recently requested page.
     */
    private int curPage = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_group_notice;
    }

    @Override
    protected void initEventAndData() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        setupToolbar("群组通知", true);

        // A null message is ignored. Type 1 opens the sender's profile, type 2 opens verification
        // only while the message status is 0, and type 3 opens the group's detail screen.
        adapter = new GroupNoticeAdapter(this, groupInfoList, new GroupNoticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, GroupMessage messgae) {
                if (messgae != null) {
                    if (type == 1) {
                        UserProfileActivity.startActivity(GroupNoticeActivity.this, messgae.getUid());
                    } else if (type == 2) {
                        if (messgae.getStatus() == 0) {
                            GroupVerifyActivity.startActivity(GroupNoticeActivity.this, messgae.getMessage_id(), messgae.getAction_id());
                        }
                    } else if (type == 3) {
                        GroupDetailActivity.startActivity(GroupNoticeActivity.this, messgae.getGroup_id(), false);
                    }
                }
            }

            @Override
            public void onItemLongClick(GroupMessage groupInfo) {

            }
        });

        // The header/footer wrapper is what the list view holds; the inner notice adapter kept in
        // the adapter field is the one notified after each load.
        recyclerview.setAdapter(new RecyclerAdapterWithHF(adapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        //设置自动加载更多
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        //进入时，自动进行刷新操作
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                // This runs from the view's message queue after initEventAndData has returned, not
                // synchronously during setup.
                mSwipeRefreshHelper.autoRefresh();
            }
        });
    }


    public void getGroupNoticeList() {
        final String userId = AccountManager.newInstance().getLoginUid();

        // The callbacks read curPage when the response arrives, so the page-1 check and the
        // rollback use its value at that moment.
        GroupInfoManager.newInstance().getGroupNotice(userId, curPage, new IGroupNoticeCallback() {
            @Override
            public void onGroupNoticeSuccess(List<GroupMessage> list, String message) {
                mSwipeRefreshHelper.refreshComplete();
                // Page 1 replaces the list and later pages append to it; a null list adds nothing
                // but the adapter is still notified.
                if (curPage == 1) {
                    groupInfoList.clear();
                }
                if (list != null) {
                    groupInfoList.addAll(list);
                }
                adapter.notifyDataSetChanged();

                // For example, a page of 20 keeps load-more on and closes the current load-more; a
                // page of 7, or a null list, turns load-more off and marks that there is no more
                // data.
                if (list != null && list.size() == 20) {
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                    if (mSwipeRefreshHelper.isLoadingMore()) {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                } else {
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                    if (mSwipeRefreshHelper.isLoadingMore()) {
                        mSwipeRefreshHelper.setNoMoreData();
                    }
                }
            }

            @Override
            public void onGroupNoticeCallFailed(String errorMsg) {
                showToast(errorMsg);
                mSwipeRefreshHelper.refreshComplete();
                // For example, if loading page 3 fails, curPage drops back to 2, so the next
                // loadMore asks for page 3 again; a failed page 1 just ends the refresh.
                if (curPage != 1) {
                    curPage--;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                } else {
                    mSwipeRefreshHelper.refreshComplete();
                }

            }
        });
    }

    @Override
    public void onfresh() {
        curPage = 1;
        getGroupNoticeList();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request; the failure handler undoes it.
        curPage++;
        getGroupNoticeList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        menu.add("清除").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showDialog("确定清除全部消息?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming does nothing while the list is empty, so no clear request is
                        // sent.
                        if (groupInfoList != null && groupInfoList.size() > 0) {
                            String loginUid = AccountManager.newInstance().getLoginUid();
                            GroupInfoManager.newInstance().getGroupMessageClear(loginUid, "", new IGroupMessageClearCallback() {
                                @Override
                                public void onGroupMessageClearCallSuccess(String message) {
                                    // After the server clears the messages, reloading from page 1
                                    // replaces the shown rows with the emptied result.
                                    curPage = 1;
                                    getGroupNoticeList();
                                }

                                @Override
                                public void onGroupMessageClearCallFailed(String errorMsg) {
                                    showToast(errorMsg);
                                }
                            });
                        }
                    }
                });
                // Returning false leaves the click unconsumed, so Android's normal menu handling
                // still runs after the dialog is shown.
                return false;
            }
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinish(FinishActivityEvent finishActivityEvent) {
        // Only finish type 101 triggers a new automatic refresh, posted to the list view; any
        // other type is ignored.
        if (finishActivityEvent.getFinishType() == 101) {
            recyclerview.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshHelper.autoRefresh();
                }
            });
        }
    }
}
