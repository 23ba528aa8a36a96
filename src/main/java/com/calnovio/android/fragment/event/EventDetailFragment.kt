/*
 * Shows one event as a single scrolling list: the event row, its content split into text and
 * picture rows, a row of joined users, then pages of comments loaded as the user scrolls.
 * initEventAndData reads the event from the arguments, builds the adapter and those rows, then
 * fetches the joined users; mUserInfoPos records where the user row sits so that reply can replace
 * it in place. pageIndex, isNotifyComment and mLayoutManager are shared by load-more, the reload
 * after commenting and the scroll buttons. A delete request arrives as a FinishActivityEvent on
 * the main thread, asks for confirmation, and removes the row only after the server reports
 * success.
 */
package com.calnovio.android.fragment.event

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import com.calnovio.android.R
import com.calnovio.android.activity.event.EventDetailActivity
import com.calnovio.android.adapter.event.EventDetailNewAdapter
import com.calnovio.android.callback.IBaseRequestCallback
import com.calnovio.android.event.FinishActivityEvent
import com.calnovio.android.fragment.BaseFragment
import com.calnovio.android.logic.CommentManager
import com.calnovio.android.logic.EventManager
import com.calnovio.android.logic.callback.ICommentListcallback
import com.calnovio.android.logic.callback.IEventUserListCallback
import com.calnovio.android.modle.Comment
import com.calnovio.android.modle.Event
import com.calnovio.android.modle.EventContentBean
import com.calnovio.android.modle.EventPictureBean
import com.calnovio.android.modle.EventUserInfoBean
import com.calnovio.android.modle.UserInfo
import com.calnovio.android.util.PictureUtil
import com.calnovio.android.util.StringUtils
import com.calnovio.android.view.DialogCommon
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 活动详情Fragment
 */
class EventDetailFragment : BaseFragment(), RecyclerArrayAdapter.OnItemClickListener {

    private var mAdapter: EventDetailNewAdapter? = null

    private var mEventDetail: Event? = null

    /**
     * Starts at 0; onMoreShow increments before fetching, so the first load-more requests page 1.
     */
    private var pageIndex = 0

    fun setEventDetail(eventDetail: Event?) {
        this.mEventDetail = eventDetail
        // Kept in the arguments, so a fragment the system recreates without the host still has it.
        arguments = Bundle().apply { putSerializable("event", eventDetail) }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_event_detail
    }

    override fun initEventAndData() {
        mEventDetail = arguments?.getSerializable("event") as Event?
        initAdapter()
        // Runs after initAdapter, which sets mUserInfoPos through setEventData, so the user-list
        // reply always finds the row index already decided.
        getEventUserList()
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        val recyclerView = rootView.findViewById<EasyRecyclerView>(R.id.recycler_view)
        mAdapter = EventDetailNewAdapter(activity)

        // Kept in a field so setCommentDataList, onCommentBtnClick and onHomeBtnClick can scroll
        // the same list.
        mLayoutManager = LinearLayoutManager(activity)
        recyclerView.setLayoutManager(mLayoutManager)
        recyclerView.setAdapterWithProgress(mAdapter)
        mAdapter?.setNoMore(R.layout.item_empty_comment)
        mAdapter?.setOnItemClickListener(this)
        // Each time the footer becomes visible the next page is requested; a failed request steps
        // pageIndex back so the same page is retried.
        mAdapter?.setMore(R.layout.view_more, object : RecyclerArrayAdapter.OnMoreListener {
            override fun onMoreShow() {
                pageIndex += 1
                getCommentList()
            }

            override fun onMoreClick() {

            }
        })
        setEventData()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every scroll-state change posts this event; deleteComment in this fragment also
                // receives it but acts only when finishType equals EVENT_DELETE_COMMENT.
                EventBus.getDefault().post(FinishActivityEvent(116))
            }
        })
    }

    override fun onItemClick(position: Int) {
        val data = mAdapter?.allData!!
        // Only comment rows respond to taps; event, text, picture and user rows are ignored.
        if (data[position] is Comment) {
            (activity as EventDetailActivity?)!!.commentUser(data[position] as Comment)
        }
    }

    /**
     * 设置数据
     */
    private fun setEventData() {
        mAdapter?.add(mEventDetail)
        // -1 means no user row exists, which makes getEventUserList skip the in-place update.
        mUserInfoPos = -1
        val content = mEventDetail?.content
        val albums = mEventDetail?.album
        if (albums != null && albums.size != 0) {
            val pictureList = ArrayList<String>()
            // Counts album pictures already placed, one for each marker piece.
            var index = 0
            for (albumsBean in albums) {
                pictureList.add(
                    PictureUtil.getAvatarUrl(
                        albumsBean.filepath
                    )
                )
            }
            val strings = StringUtils.cutStringByImgTag(content)
            for (i in strings.indices) {
                val s = strings[i]
                // Example: pieces "a", "[IM_IMG]", "b", "[IM_IMG]" with one album picture give
                // text a, picture 0, text b, and the second marker becomes a text row because
                // index has reached albums.size.
                if (s.contains("[IM_IMG]") && index < albums.size) {
                    mAdapter?.add(
                        EventPictureBean(
                            pictureList[index],
                            pictureList,
                            index
                        )
                    )
                    index++
                } else {
                    mAdapter?.add(EventContentBean(strings[i]))
                }
            }
            mAdapter?.add(EventUserInfoBean(mEventDetail))
            mAdapter?.notifyDataSetChanged()
            // The user row was added last, so its index is size - 1: the event, three pieces and
            // the user row give 5 items and position 4.
            mUserInfoPos = mAdapter?.allData!!.size - 1
        } else {
            // With no album, an empty content adds neither text nor user row, leaving mUserInfoPos
            // at -1.
            if (!TextUtils.isEmpty(content)) {
                mAdapter?.add(EventContentBean(content))
                mAdapter?.add(EventUserInfoBean(mEventDetail))
                mAdapter?.notifyDataSetChanged()
                mUserInfoPos = mAdapter?.allData!!.size - 1
            }
        }
    }

    private var mUserInfoPos: Int = 0

    private fun getEventUserList() {
        // Asks for the first 20 joined users; userConst carries the total count shown in the user
        // row.
        EventManager.newInstance().callEventUserList(
            mEventDetail!!.event_id,
            1,
            20,
            object : IEventUserListCallback {
                override fun callEventUserListSuccess(userInfoList: List<UserInfo>, userConst: Int) {
                    if (mEventDetail == null) return
                    // An empty reply leaves the event's avatar list and count as they were.
                    if (userInfoList.isNotEmpty()) {
                        val avatarList = ArrayList<String>()
                        for (userInfo in userInfoList) {
                            val url = PictureUtil.getAvatarUrl(
                                context,
                                userInfo.avatar,
                                100,
                                100
                            )
                            avatarList.add(url)
                        }
                        mEventDetail!!.joinEventUserAvatarList = avatarList
                        mEventDetail!!.joinEventUserCount = userConst
                        if (mUserInfoPos >= 0) {
                            // Replaces the user row with a new bean built from the updated event,
                            // so the avatars and count appear without rebuilding the list.
                            mAdapter?.update(EventUserInfoBean(mEventDetail), mUserInfoPos)
                        }
                    }
                }

                override fun callEventUserListError(msg: String) {
                    showToast(msg)
                }

            }
        )
    }

    private fun getCommentList() {
        val commentManager = CommentManager.newInstance()
        commentManager.callCommentList(
            3,
            mEventDetail!!.event_id,
            pageIndex,
            object : ICommentListcallback {

                override fun callCommentListSuccess(comments: List<Comment>) {
                    setCommentDataList(comments)
                }

                override fun callCommentListFailed(errMsg: String) {
                    // A failed load keeps the current page number and pauses loading more.
                    pageIndex -= 1
                    mAdapter?.pauseMore()
                    showToast(errMsg)
                }

            })
    }

    /**
     * 设置评论数据
     */
    private fun setCommentDataList(dataList: List<Comment>) {
        val newDataList = if (dataList.isEmpty()) ArrayList() else dataList
        mAdapter?.addAll(newDataList)

        // Set only by notifyOnCommentDataChange, so ordinary load-more pages never move the list.
        if (isNotifyComment) {
            val size = mAdapter?.allData?.size
            if (size != null) {
                // Scrolls to size, one past the last index, so the list ends at the newest loaded
                // comments.
                mLayoutManager?.scrollToPositionWithOffset(size, 0)
            }
            isNotifyComment = false
        }
    }

    private var mLayoutManager: LinearLayoutManager? = null

    /**
     * 删除评论刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteComment(finishActivityEvent: FinishActivityEvent) {
        if (finishActivityEvent.finishType == FinishActivityEvent.EVENT_DELETE_COMMENT) {
            // chatUserId 中携带的是评论在列表中的位置
            val chatUserId = finishActivityEvent.chatUserId
            // The carried string must parse as an int, which is used as the adapter position.
            delCommentShow(Integer.parseInt(chatUserId))
        }
    }

    private fun delCommentShow(pos: Int) {
        val builder = DialogCommon.Builder(activity)
        builder.setMessage("确认删除该评论吗？")
        builder.setTitle("提示")
        builder.setPositiveButton(
            "确定"
        ) { dialog, _ ->
            dialog.dismiss()
            delComment(pos)
        }
        builder.setNegativeButton(
            "取消"
        ) { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    private fun delComment(pos: Int) {
        // The position must point at a Comment row when the user confirms, or the cast fails.
        val comment = mAdapter?.allData!![pos] as Comment
        val manager = EventManager.newInstance()
        manager.postDelComment(comment.comment_id, object :
            IBaseRequestCallback<String> {
            override fun onRequestSuccess(msg: String?) {
                // The row is removed only on success; an error leaves the list unchanged and just
                // shows the message.
                mAdapter?.remove(pos)
                mAdapter?.notifyDataSetChanged()
                showToast(msg)
            }

            override fun onRequestError(errCode: Int, errMsg: String) {
                showToast(errMsg)
            }
        })
    }

    /**
     * 评论完数据刷新
     */
    private var isNotifyComment = false

    fun notifyOnCommentDataChange() {
        // Rebuilds from scratch: clear all rows, re-add the event rows, refresh joined users, then
        // restart comments.
        mAdapter?.removeAll()
        setEventData()
        getEventUserList()
        // Set directly to 1 because this path skips the increment that onMoreShow performs.
        pageIndex = 1
        // The flag is cleared once this comment page has scrolled the list to its end.
        isNotifyComment = true
        getCommentList()
    }


    fun onCommentBtnClick() {
        val data = mAdapter?.allData!!
        // Defaults to the list size, so with no comment rows the list scrolls past its end; with
        // the event, two text rows and the user row, the first comment is at 4.
        var pos = data.size
        for (i in data.indices) {
            if (data[i] is Comment) {
                pos = i
                break
            }
        }
        mLayoutManager?.scrollToPositionWithOffset(pos, 0)
    }

    fun onHomeBtnClick() {
        // Position 0 is always the event row added first by setEventData.
        mLayoutManager?.scrollToPositionWithOffset(0, 0)
    }
}
