/*
 * Feeds a RecyclerView list of circle notification messages, inflating one row per Message and
 * filling it in onBindViewHolder. The adapter keeps the caller's list reference rather than a
 * copy, so changes the caller makes appear once rows are rebound. Each bind first hides both
 * preview views, then picks the middle content by the message's action code, and finally lets the
 * message's circle, when present, decide the preview and the row's click target.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.CircleDetailActivity;
import com.calnovio.android.modle.Message;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;

import java.util.ArrayList;

public class CircleMessageListAdapter extends RecyclerView.Adapter {
	/**
	 * Shared with the constructor's caller; getItemCount treats null as an empty list.
	 */
	private final ArrayList<Message> mMessageList;
	/**
	 * Used both to inflate rows and as the context for the toast and the circle detail launch.
	 */
	private final Context mContext;

	public CircleMessageListAdapter(Context context, ArrayList<Message> list){
		mContext = context;
		mMessageList = list;
	}

	@Override
	public CircleMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView adds the row itself; the parent still
		// supplies layout params.
		View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_circle_message_list_item, parent, false);
		return new CircleMessageViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// Positions at or past the list size bind nothing and leave the row's previous content
			// in place.
			if(position < mMessageList.size()){
				final Message message = mMessageList.get(position);
				// Null entries are skipped entirely, so a recycled row keeps whatever the last
				// message drew.
				if (message != null) {
					((CircleMessageViewHolder)holder).mCircleMessageName.setText(message.getUser().getUname());
					((CircleMessageViewHolder) holder).mCircleMessageHeader.setImageWithUrl(
							PictureUtil.getAvatarUrl(message.getUser().getAvatar()));
					((CircleMessageViewHolder) holder).mCircleMessageTime.setText(TimeUtils.format(message.getCtime()));
					((CircleMessageViewHolder) holder).mCircleMessageImage.setVisibility(View.GONE);
					((CircleMessageViewHolder) holder).mCircleMessageText.setVisibility(View.GONE);
					// Both preview views were just hidden because holders are recycled; the
					// branches below and the circle block re-show only what this message needs.
					// Action 1 shows the collect icon alone, 2 and 3 show the comment text or an
					// empty string when the comment is null, and 4 shows a fixed sign-up text plus
					// the event cover when present. Any other action leaves collect and content
					// visibility as the previous bind set them.
					if(message.getAction() == 1){
						((CircleMessageViewHolder) holder).mCircleMessageCollect.setVisibility(View.VISIBLE);
						((CircleMessageViewHolder) holder).mCircleMessageContent.setVisibility(View.GONE);
					} else if(message.getAction() == 2 || message.getAction() == 3){
						((CircleMessageViewHolder) holder).mCircleMessageCollect.setVisibility(View.GONE);
						((CircleMessageViewHolder) holder).mCircleMessageContent.setVisibility(View.VISIBLE);
						if(message.getComment() != null){
							((CircleMessageViewHolder) holder).mCircleMessageContent.setText(message.getComment().getContent());
						} else {
							((CircleMessageViewHolder) holder).mCircleMessageContent.setText("");
						}
					} else if(message.getAction() == 4){
						((CircleMessageViewHolder) holder).mCircleMessageCollect.setVisibility(View.GONE);
						((CircleMessageViewHolder) holder).mCircleMessageContent.setVisibility(View.VISIBLE);
						((CircleMessageViewHolder) holder).mCircleMessageContent.setText("报名参加了您发起的活动");
						// The cover goes through the avatar URL helper; the circle block below can
						// still override this preview.
						if (message.getEvent().getCover() != null) {
							((CircleMessageViewHolder) holder).mCircleMessageImage.setVisibility(View.VISIBLE);
							((CircleMessageViewHolder) holder).mCircleMessageText.setVisibility(View.GONE);
							((CircleMessageViewHolder) holder).mCircleMessageImage.setImageWithUrl(
									PictureUtil.getAvatarUrl(message.getEvent().getCover()));
						}
					}
					// This block runs last, so it wins: action 4 with a cover and a circle whose
					// album is empty ends with the circle text visible and the cover hidden.
					// Without a circle the listener is cleared so a recycled row cannot open
					// another message's circle.
					if (message.getCircle() != null) {
						((CircleMessageViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The circle and its id are checked again at click time; a null
								// circle or empty id shows a fixed toast instead of opening the
								// detail screen.
								if (message.getCircle() == null || TextUtils.isEmpty(message.getCircle().getCircle_id())) {
									Toast.makeText(mContext, "海归圈已经删除", Toast.LENGTH_SHORT).show();
								} else {
									CircleDetailActivity.startActivity(mContext, message.getCircle().getCircle_id());
								}
							}
						});
						// A null or empty album shows the circle's text; otherwise only the first
						// album entry is shown, its file path appended to a fixed server base.
						if (message.getCircle().getAlbum() == null || message.getCircle().getAlbum().isEmpty()) {
							((CircleMessageViewHolder) holder).mCircleMessageText.setVisibility(View.VISIBLE);
							((CircleMessageViewHolder) holder).mCircleMessageImage.setVisibility(View.GONE);
							((CircleMessageViewHolder) holder).mCircleMessageText.setText(message.getCircle().getContent());
						} else {
							((CircleMessageViewHolder) holder).mCircleMessageImage.setVisibility(View.VISIBLE);
							((CircleMessageViewHolder) holder).mCircleMessageText.setVisibility(View.GONE);
							((CircleMessageViewHolder) holder).mCircleMessageImage.setImageWithUrl(
									"http://api.circle-app.example:81" + message.getCircle().getAlbum().get(0).getFilepath());
						}
					} else {
						((CircleMessageViewHolder) holder).itemView.setOnClickListener(null);
					}
				}
			}
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows.
		return mMessageList == null ? 0 : mMessageList.size();
	}

}
