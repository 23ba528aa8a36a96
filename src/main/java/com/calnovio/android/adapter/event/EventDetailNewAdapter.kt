/*
 * Renders an event detail screen as one list of mixed item objects. getViewType picks a view type
 * from each item's runtime class, and OnCreateViewHolder turns that type back into the matching
 * holder, so the two mappings must change together. The inner holders show text, a tappable
 * picture, and view and membership counts with a nested horizontal avatar list.
 */
package com.calnovio.android.adapter.event

import android.content.Intent
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solririx.common.library.widget.ImageViewerActivity
import com.calnovio.android.R
import com.calnovio.android.activity.event.EventPeopleListActivity
import com.calnovio.android.adapter.personal.EventCommentViewHolder
import com.calnovio.android.logic.AccountManager
import com.calnovio.android.modle.Comment
import com.calnovio.android.modle.Event
import com.calnovio.android.modle.EventContentBean
import com.calnovio.android.modle.EventPictureBean
import com.calnovio.android.modle.EventUserInfoBean
import com.calnovio.android.view.NetworkImageView
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import java.util.Locale

class EventDetailNewAdapter(context: FragmentActivity?) : RecyclerArrayAdapter<Any>(context) {
	override fun getViewType(position: Int): Int {
		// Matching is on the item's class, so an Event item yields the header type. Any other
		// class falls back to the library's default type.
		return when (getItem(position)) {
			is Event -> return ITEM_TYPE_HEADER
			is Comment -> return ITEM_TYPE_COMMENT
			is EventContentBean -> return ITEM_TYPE_CONTENT
			is EventPictureBean -> return ITEM_TYPE_PICTURE
			is EventUserInfoBean -> return ITEM_TYPE_USER_INFO

			else -> super.getViewType(position)
		}
	}

	/**
	 * Each constant here must match one that getViewType returns. Otherwise the item reaches the
	 * super fallback instead of its own holder.
	 */
	override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<out Any?> {
		return when (viewType) {
			ITEM_TYPE_HEADER -> EventDetailViewNewHolder(parent)
			ITEM_TYPE_COMMENT -> EventCommentViewHolder(parent)
			ITEM_TYPE_CONTENT -> EventDetailContent(parent)
			ITEM_TYPE_PICTURE -> EventDetailPicture(parent)
			ITEM_TYPE_USER_INFO -> EventDetailUserInfo(parent)

			else -> super.onCreateViewHolder(parent, viewType)
		}
	}

	/**
	 * Shares item_text_pic with EventDetailPicture. Only the text view is filled and made visible,
	 * and the picture view is left alone.
	 */
	inner class EventDetailContent(parent: ViewGroup) : BaseViewHolder<EventContentBean>(parent, R.layout.item_text_pic) {

		override fun setData(data: EventContentBean) {
			val txt = itemView.findViewById<TextView>(R.id.txt_content).apply {
				text = data.text
				visibility = View.VISIBLE
			}
		}
	}

	inner class EventDetailPicture(parent: ViewGroup) : BaseViewHolder<EventPictureBean>(parent, R.layout.item_text_pic) {

		override fun setData(data: EventPictureBean) {
			val img = itemView.findViewById<NetworkImageView>(R.id.img_event_pic).apply {
				setImageWithUrl(data.pic)
				visibility = View.VISIBLE
			}

			// A tap opens the image viewer on a copy of the whole album, starting at this
			// picture's index, with icon_event_loading passed as the loading image.
			img.setOnClickListener {
				ImageViewerActivity.startActivity(
						context,
						ArrayList(data.album),
						data.index,
						R.drawable.icon_event_loading
				)
			}
		}
	}

	inner class EventDetailUserInfo(parent: ViewGroup) : BaseViewHolder<EventUserInfoBean>(parent, R.layout.layout_event_new_detail_user) {

		override fun setData(data: EventUserInfoBean) {
			val tv_look = itemView.findViewById<View>(R.id.tv_look) as TextView
			// The %s format takes the nullable count, so a null event prints as the text null.
			tv_look.text = String.format(Locale.getDefault(), "%s  人浏览", data.event?.browse_count)
			val event_people_num = itemView.findViewById<View>(R.id.event_people_num) as TextView
			// Shows joined/limit, and a limit of 0 shows the word for unlimited. For example, 3
			// joined with people 0 gives 3/无限, and with people 10 gives 3/10.
			event_people_num.text = "${data.event?.joinEventUserCount}/${if (data.event?.people == 0) "无限" else data.event?.people}"

			//活动成员部分
			val mAdapter = EventDetailUserInfoAdapter(context)
			itemView.findViewById<EasyRecyclerView>(R.id.id__horizontal_rv).apply {
				setLayoutManager(LinearLayoutManager(this@EventDetailUserInfo.context).apply { orientation = LinearLayoutManager.HORIZONTAL })
				setAdapterWithProgress(mAdapter)
			}
			mAdapter.addAll(data.event?.joinEventUserAvatarList)
			mAdapter.setOnItemClickListener {
				val intent = Intent(itemView.context, EventPeopleListActivity::class.java).apply {
					putExtra("event_id", data.event?.event_id)
					// belong is true only when the event's uid equals the logged-in uid.
					// TextUtils.equals compares the two without throwing on null.
					putExtra("belong", TextUtils.equals(data.event?.uid, AccountManager.newInstance().loginUid))
				}
				itemView.context.startActivity(intent)
			}
		}
	}

	companion object {
		/**
		 * The values only need to be distinct, since they are the keys shared by getViewType and
		 * OnCreateViewHolder.
		 */
		private const val ITEM_TYPE_HEADER = 0
		private const val ITEM_TYPE_COMMENT = 1
		private const val ITEM_TYPE_CONTENT = 3
		private const val ITEM_TYPE_PICTURE = 4
		private const val ITEM_TYPE_USER_INFO = 5
	}
}
