/*
 * Shows a mixed feed of group-page items in one list, choosing each row's layout from the runtime
 * type of the item itself. getViewType maps each item's class to one of five private type codes,
 * and OnCreateViewHolder maps that code back to the matching inner holder. The holders then bind:
 * a recommended-groups strip, a my-groups strip, a group post row, a search bar or an empty
 * placeholder. Two of the holders build a nested horizontal RecyclerView with its own adapter
 * every time they bind.
 */
package com.calnovio.android.adapter.discovery.group

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.calnovio.android.R
import com.calnovio.android.activity.discovery.SquareActivity
import com.calnovio.android.activity.discovery.group.GroupManagerActivity
import com.calnovio.android.activity.discovery.group.GroupTalkDetailActivity
import com.calnovio.android.activity.search.SearchNewActivity
import com.calnovio.android.modle.group.GroupNewBean
import com.calnovio.android.modle.group.GroupTeamDetail
import com.calnovio.android.util.JumpUtils
import com.calnovio.android.util.PictureUtil
import com.calnovio.android.util.TimeUtils
import com.calnovio.android.view.NetworkImageView
import com.calnovio.android.view.horizonal._HorizontalOverScrollView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class GroupNewAdapter(context: Context) : RecyclerArrayAdapter<Any>(context) {
    /**
     * These codes are the only link between getViewType and OnCreateViewHolder, so both when
     * blocks must stay in step whenever a code is added or changed.
     */
    private val ITEM_1 = 1;
    private val ITEM_2 = 2;
    private val ITEM_3 = 3;
    private val ITEM_4 = 4;
    private val ITEM_5 = 5;


    /**
     * Codes that match no holder are passed to the base adapter's own creation.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType){
            ITEM_1 -> GroupNew1Holder(parent)
            ITEM_2 -> GroupNew2Holder(parent)
            ITEM_3 -> GroupNew3Holder(parent)
            ITEM_4 -> GroupNew4Holder(parent)
            ITEM_5 -> GroupNew5Holder(parent)
            else -> super.onCreateViewHolder(parent,viewType)
        }
    }

    /**
     * Used for a Boolean item. The value is never read; the item only marks where the empty layout
     * appears.
     */
    inner class GroupNew5Holder(parent: ViewGroup) : BaseViewHolder<Boolean>(parent, R.layout.item_search_hot_empty) {
        override fun setData(data: Boolean?) {
            super.setData(data)
        }
    }

    /**
     * Used for a String item. The text is ignored, and the row always shows the same search bar.
     */
    inner class GroupNew4Holder(parent: ViewGroup) : BaseViewHolder<String>(parent, R.layout.search_bar) {
        override fun setData(data: String?) {
            super.setData(data)
            // Every tap opens the search screen with the fixed argument "13".
            itemView.setOnClickListener {
                SearchNewActivity.startActivity(context,"13")
            }
        }
    }

    inner class GroupNew1Holder(parent: ViewGroup) : BaseViewHolder<GroupNewBean>(parent, R.layout.item_group_new1) {
        /**
         * A new GroupHorAdapter and layout manager are built on every bind, so a recycled row
         * never keeps the list of an earlier item.
         */
        override fun setData(data: GroupNewBean) {
            //横向列表拖到尽头松开时跳转广场
            itemView.findViewById<_HorizontalOverScrollView>(R.id.horn_listview).setOnReleaseListener {  JumpUtils.gotoActivity(context,SquareActivity().javaClass) }
            //部落推荐列表
            val adapter = GroupHorAdapter(context)
            adapter.addAll(data.group)
            val rlv_recommend = itemView.findViewById<RecyclerView>(R.id.rlv_recommend)
            rlv_recommend.adapter = adapter
            rlv_recommend.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            // scrolledX goes to scrollToPosition, so it is read as an item index, not a pixel
            // offset; for example, 3 brings the fourth group into view.
            rlv_recommend.scrollToPosition(data.scrolledX)
            adapter.notifyDataSetChanged()
        }
    }

    inner class GroupNew2Holder(parent: ViewGroup) : BaseViewHolder<GroupNewBean.GroupTeamBean>(parent, R.layout.item_group_new2) {
        /**
         * Fills the my-groups strip from my_groupteam in the same way, but with no scroll restore,
         * so a rebound row starts at the first group.
         */
        override fun setData(data: GroupNewBean.GroupTeamBean) {
            //我的部落头部跳转
            itemView.findViewById<RelativeLayout>(R.id.rl_group_manager).setOnClickListener { JumpUtils.gotoActivity(context,GroupManagerActivity().javaClass) }
            //我的部落列表
            val adapter = GroupNew2Adapter(context)
            adapter.addAll(data.my_groupteam)
            // This layout reuses the rlv_recommend id for the team list.
            val rv_team = itemView.findViewById<RecyclerView>(R.id.rlv_recommend)
            rv_team.adapter = adapter
            rv_team.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            adapter.notifyDataSetChanged()
        }
    }

    inner class GroupNew3Holder(parent: ViewGroup) : BaseViewHolder<GroupTeamDetail.ContentList>(parent, R.layout.item_group_new3) {
        override fun setData(data: GroupTeamDetail.ContentList) {
            val bitmap = itemView.findViewById<NetworkImageView>(R.id.img_square_result_pic)
            // With an empty album the picture is made INVISIBLE rather than GONE, so the row keeps
            // its space and the text stays in place.
            if (data.album.size > 0){
                bitmap.setImageWithUrl(PictureUtil.getAvatarUrl(context, data.album[0].filepath,45, 45))
                bitmap.visibility = View.VISIBLE
            }else{
                bitmap.visibility = View.INVISIBLE
            }
            itemView.findViewById<NetworkImageView>(R.id.img_result_talk_pic).setImageWithUrl(PictureUtil.getAvatarUrl(context, data.groupteam_info.avatar, 25, 25))
            itemView.findViewById<TextView>(R.id.txt_result_talk_content).text = data.title
            itemView.findViewById<TextView>(R.id.txt_group_content_num).text = data.browse_count
            itemView.findViewById<TextView>(R.id.txt_group_name).text = data.groupteam_info.name
            itemView.findViewById<TextView>(R.id.txt_result_talk_date).text = TimeUtils.format(data.utime)
            itemView.setOnClickListener {
                GroupTalkDetailActivity.startGroupTalkDetail(context, data.content_id, false)
            }
        }
    }

    /**
     * The is checks run in order and the first match wins. A type not listed here gets the base
     * adapter's view type.
     */
    override fun getViewType(position: Int): Int {
        val any = getItem(position)
        return when(any){
            is GroupNewBean ->{
                return ITEM_1
            }
            is GroupNewBean.GroupTeamBean ->{
                return ITEM_2
            }
            is GroupTeamDetail.ContentList ->{
                return ITEM_3
            }
            is String ->{
                return ITEM_4
            }
            is Boolean ->{
                return ITEM_5
            }
            else -> {
                return super.getViewType(position)
            }
        }
    }

}
