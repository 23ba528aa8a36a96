/*
 * Shows a group post's comments in a pull-to-refresh list with paged loading, plus a comment box
 * for new comments or replies. The arguments supply the content id, the post info and a header
 * flag. The refresh and load-more callbacks both set pageIndex and call getGroupDataList, which
 * fills the shared mGroupTeamDetail list that the adapter draws. EventBus events from list items
 * put the box into reply mode, or start favorite, like and delete requests, each followed by a
 * reload from page one. Before posting, the submit button checks mute state, login, empty text and
 * group membership, in that order.
 */
package com.calnovio.android.fragment.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.GroupTalkContentDetailAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.group.CommentListOneLayerBean;
import com.calnovio.android.modle.group.DisableSendMsgBean;
import com.calnovio.android.modle.group.GroupContentDetail;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.view.dialog.CretDialog;
import com.calnovio.android.view.dialog.GroupTeamDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupTalkContentDetailFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    private SwipeRefreshHelper mSwipeRefreshHelper;
    private RecyclerView mRecyclerView;
    private GroupTalkContentDetailAdapter mAdapter;
    /**
     * Backing list handed to the adapter; getGroupDataList clears it when page one arrives and
     * appends any later page.
     */
    private List<CommentListOneLayerBean> mGroupTeamDetail;
    /**
     * Page number of the latest request, starting at 1; onfresh resets it and loadMore increments
     * it.
     */
    private int pageIndex = 1;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Static, so it is shared by all instances and points at the comment box of whichever fragment
     * last ran initView.
     */
    public static EditText mEtCommentContent;
    private String mContentId;
    private GroupContentDetail mContentInfo;
    /**
     * Last item-click event; sendComment takes its chat user id and type id in reply mode. It
     * starts as an empty event so these reads have an object.
     */
    private FinishActivityEvent event;
    /**
     * Set by an item-click event so the next submit replies to that item; cleared when a post or
     * favorite succeeds.
     */
    private boolean isContentClick;
    private boolean isShowHead;
    /**
     * Mute state from isDisableSendMsg: empty until the reply arrives, "1" if not joined, "2" if
     * muted; only "2" blocks a submit.
     */
    private String flagIsDisMsg = "";

    @Override
    protected void initEventAndData() {
        initView();
    }


    /**
     * The arguments are read first because setSpanSize and isDisableSendMsg use mContentInfo, so
     * content_info must be present.
     */
    private void initView() {
        event = new FinishActivityEvent();
        mContentId = getArguments().getString("content_id");
        mContentInfo = getArguments().getParcelable("content_info");
        isShowHead = getArguments().getBoolean("flag_show_head");
        mGroupTeamDetail = new ArrayList<>();
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRefreshLayout = rootView.findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        rootView.findViewById(R.id.submit_comment).setOnClickListener(this);
        mEtCommentContent = rootView.findViewById(R.id.comment_edit);
        mSwipeRefreshHelper.autoRefresh();
        setSpanSize();
        isDisableSendMsg();
    }

    /**
     * Builds the adapter once and wraps it in RecyclerAdapterWithHF, the header-and-footer adapter
     * from the same refresh library; later calls only notify it.
     */
    private void setSpanSize() {
        if (mAdapter == null) {
            mAdapter = new GroupTalkContentDetailAdapter(getActivity());
            mRecyclerView.setAdapter(new RecyclerAdapterWithHF(mAdapter));
            mAdapter.setData(mGroupTeamDetail, mContentInfo, isShowHead);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_talk_content_detail;
    }

    /**
     * Acts only when the CretDialog completes. It then checks mute, login, empty text and group
     * status in turn. For example, with user_status "1" and no item clicked, it calls
     * sendComment("", "") for a top-level comment.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.submit_comment) {
            CretDialog.builder(getContext())
                    .setOnCompleteListener(() -> {
                        // Only the muted state stops here; the not-joined state "1" falls through
                        // to the user_status check below.
                        if ("2".equals(flagIsDisMsg)) {
                            showToast("您已被禁言");
                            KeyBoardUtil.closeKeybord(mEtCommentContent, getActivity());
                            return;
                        }
                        if (!DialogUtils.checkUserLoginAndIdentify(getActivity())) {
                            KeyBoardUtil.closeKeybord(mEtCommentContent, getActivity());
                            return;
                        }
                        if (TextUtils.isEmpty(mEtCommentContent.getText().toString())) {
                            showToast("请输入发表内容");
                            return;
                        }
                        // user_status "0" means an application is pending and "-1" means not
                        // joined; any other value allows posting.
                        if ("0".equals(mContentInfo.groupteam_info.user_status)) {
                            KeyBoardUtil.closeKeybord(mEtCommentContent, getActivity());
                            showToast("您申请的小组还在审核中，请稍候重试");
                        } else if ("-1".equals(mContentInfo.groupteam_info.user_status)) {
                            KeyBoardUtil.closeKeybord(mEtCommentContent, getActivity());
                            // Open groups ("1") are joined at once with an empty reason; other
                            // groups first ask for a reason in a dialog.
                            DialogUtils.showDialog(getActivity(), "您还没有加入小组，是否加入？", (dialog, which) -> {
                                if ("1".equals(mContentInfo.groupteam_info.open)) {//公开
                                    addGroup(mContentInfo.groupteam_info.groupteam_id, "");
                                } else {//审核
                                    GroupTeamDialog.showAddGroupDialog(getActivity(), mContentInfo.groupteam_info.avatar, mContentInfo.groupteam_info.name, reason -> {
                                        addGroup(mContentInfo.groupteam_info.groupteam_id, reason);
                                    });
                                }
                            });
                        } else if (isContentClick) {
                            sendComment(event.getChatUserId(), event.getTypeId());
                        } else {
                            sendComment("", "");
                        }
                    }).build();
        }
    }

    /**
     * On success, sets user_status locally so the next submit passes the check without a reload:
     * "1" for open groups, which also reopens the keyboard, and "0" for reviewed groups, so a
     * later submit shows the pending message.
     */
    private void addGroup(String groupTeamId, String reason) {
        showProgressDialog();
        GroupManager.newInstance().joinGroupteam(groupTeamId, reason, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String data) {
                dismissProgressDialog();
                if ("1".equals(mContentInfo.groupteam_info.open)) {//公开
                    showToast("加入成功！");
                    mContentInfo.groupteam_info.user_status = "1";
                    KeyBoardUtil.openKeybord(mEtCommentContent, getActivity());
                } else {//审核
                    showToast("申请加入小组成功，请等待审核");
                    mContentInfo.groupteam_info.user_status = "0";
                }
            }

            @Override
            public void onRequestError(int error, String msg) {
                dismissProgressDialog();
                // Error code 12 gets a fixed message; all other errors show the server text.
                if (error == 12) {
                    showToast("您需要认证");
                } else {
                    showToast(msg);
                }

            }
        });
    }


    /**
     * Dispatches on finish type. An item click stores the event, sets the hint to "reply" plus the
     * type id and opens the keyboard. The other handled types, two of them given only as numbers,
     * start favorite, like or delete requests with the event's app id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinish(FinishActivityEvent event) {
        if (event.getFinishType() == FinishActivityEvent.EVENT_ITEM_CONTENT_CLICK) {
            this.event = event;
            String typeId = event.getTypeId();
            mEtCommentContent.setHint("回复 " + typeId);
            mEtCommentContent.requestFocus();
            isContentClick = true;
            KeyBoardUtil.openKeybord(mEtCommentContent, getActivity());
        } else if (event.getFinishType() == 126) {//小组主贴收藏
            sendFavorite(event.getAppId());
        } else if (event.getFinishType() == FinishActivityEvent.EVENT_GROUP_TALK_DZ) {//评论点赞
            setCommentDigg(event.getAppId());
        } else if (event.getFinishType() == 133) {
            delComment(event.getAppId());
        }
    }

    /**
     * On success, reloads the list from page one so the deleted comment disappears.
     */
    private void delComment(String appId) {
        showProgressDialog();
        GroupManager.newInstance().delComment(appId, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String data) {
                dismissProgressDialog();
                showToast("删除成功");
                onfresh();
            }

            @Override
            public void onRequestError(int error, String msg) {
                dismissProgressDialog();
                showToast(msg);
            }
        });
    }

    /*是否能发消息*/
    private void isDisableSendMsg() {
        // Both checks run in order, so a muted reply overrides not-joined: is_join "0" with
        // is_disable_sendmsg true ends as "2". Neither branch ever sets the flag back to empty.
        GroupManager.newInstance().isDisableSendMsg(mContentInfo.groupteam_info.groupteam_id, new IBaseRequestCallback<DisableSendMsgBean>() {
            @Override
            public void onRequestSuccess(DisableSendMsgBean data) {
                if ("0".equals(data.is_join)) {//未加入
                    flagIsDisMsg = "1";
                }

                if (data.is_disable_sendmsg) {//被禁言
                    flagIsDisMsg = "2";
                }
            }

            @Override
            public void onRequestError(int error, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Sends "1" as the action value and, on success, reloads the whole list from page one.
     */
    private void setCommentDigg(String appId) {
        GroupManager.newInstance().setCommentDigg(appId, "1", new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String data) {
                showToast("点赞成功");
                onfresh();
            }

            @Override
            public void onRequestError(int error, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * 收藏
     *
     * @param type 1：添加收藏
     */
    private void sendFavorite(String type) {
        // favorite_status becomes true only when type is "1" and false for any other value.
        // Success also clears isContentClick, so a pending reply target is dropped.
        GroupManager.newInstance().postFavorite("13", mContentInfo.content_id, type, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String data) {
                isContentClick = false;
                showToast("操作成功");
                mContentInfo.favorite_status = type.equals("1");
                onfresh();
            }

            @Override
            public void onRequestError(int error, String msg) {
                showToast(msg);
            }
        });
    }

    private void sendComment(String chatUserId, String type) {
        // The text is read here as an argument. The field is cleared only after the post succeeds.
        GroupManager.newInstance().postComment("13", mContentId, chatUserId, type, mEtCommentContent.getText().toString(),
                new IBaseRequestCallback<String>() {
                    @Override
                    public void onRequestSuccess(String s) {
                        isContentClick = false;
                        showToast("发表成功");
                        mEtCommentContent.setText("");
                        // Leaves reply mode by restoring the default hint.
                        mEtCommentContent.setHint("回复楼主");
                        // Reloads the list from the first page.
                        onfresh();
                    }

                    @Override
                    public void onRequestError(int i, String s) {
                        showToast(s);
                    }
                });
        // The keyboard closes as soon as the request is sent, without waiting for the result.
        KeyBoardUtil.closeKeybord(mEtCommentContent, getActivity());
    }

    /**
     * Each response updates the refresh helper state. A first page completes the refresh, and
     * later pages complete load-more. An empty later page reports loadMoreComplete(false).
     */
    private void getGroupDataList() {
        showProgressDialog();
        GroupManager.newInstance().getCommentListOneLayer("13", mContentId, pageIndex, new IBaseRequestCallback<List<CommentListOneLayerBean>>() {
            @Override
            public void onRequestSuccess(List<CommentListOneLayerBean> tagBeanList) {
                dismissProgressDialog();
                // Clears the list only when the first page arrives, so later pages append to it.
                if (pageIndex == 1) {
                    mGroupTeamDetail.clear();
                }
                if (tagBeanList != null && tagBeanList.size() > 0) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if (pageIndex == 1) {
                        mSwipeRefreshHelper.refreshComplete();
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    } else {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    mGroupTeamDetail.addAll(tagBeanList);
                    // Pages hold 20 items, so a full page keeps load-more on. A short page, for
                    // example 7 items, marks the end of the data.
                    if (tagBeanList.size() != 20) {
                        mSwipeRefreshHelper.setNoMoreData();
                        mSwipeRefreshHelper.setLoadMoreEnable(false);
                    } else {
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }
                } else if (pageIndex == 1) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(false);
                }
                // Passes the same list reference each time, together with the post info for the
                // header.
                mAdapter.setData(mGroupTeamDetail, mContentInfo, isShowHead);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int i, String s) {
                dismissProgressDialog();
                showToast(s);
                if (pageIndex == 1) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    // Undoes loadMore's increment so the next attempt asks for the same page
                    // again. For example, if page 3 fails, pageIndex returns to 2 and the next
                    // loadMore requests 3 again.
                    pageIndex--;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
            }
        });
    }

    @Override
    public void onfresh() {
        pageIndex = 1;
        getGroupDataList();
    }

    @Override
    public void loadMore() {
        // The page advances only when items are already shown. With an empty list it asks for page
        // 1 again, which also clears the list on arrival.
        if (!mGroupTeamDetail.isEmpty()) {
            pageIndex++;
        }
        getGroupDataList();
    }
}
