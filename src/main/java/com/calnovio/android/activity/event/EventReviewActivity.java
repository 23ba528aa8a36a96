/*
 * Shows an event's review as mixed text and images inside a RichTextLinearLayout. The Event is
 * passed in the intent by startActivity and read back in initEventAndData. When the event has no
 * review album, only the review text is shown. Otherwise the text is split at image markers, and
 * each marker is replaced, in order, by the next album image.
 */
package com.calnovio.android.activity.event;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.EventAlbum;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.RichTextLinearLayout;
import com.calnovio.android.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EventReviewActivity extends BaseAppActivity {
	public static final String  KEY_EVENT_INFO = "key_event_info";
	private RichTextLinearLayout mRiceTextView;
	private Event mEventDetail;

	@Override
	protected int getLayout() {
		return R.layout.activity_event_review;
	}

	/**
	 * The Event goes into the intent under KEY_EVENT_INFO and is read back with
	 * getSerializableExtra.
	 */
	public static void startActivity(Context context, Event event){
		Intent intent = new Intent(context, EventReviewActivity.class);
		intent.putExtra(KEY_EVENT_INFO, event);
		context.startActivity(intent);
	}

	@Override
	protected void initEventAndData() {
		setupToolbar("活动回顾", true);
		mEventDetail = (Event)getIntent().getSerializableExtra(KEY_EVENT_INFO);
		mRiceTextView = (RichTextLinearLayout)findViewById(R.id.et_new_content);
		if(mEventDetail != null) {
			setRichTextView(mEventDetail.getReview(), mEventDetail.getReview_album());
		}
	}

	private void setRichTextView(String value, List<EventAlbum> EventAlbumList) {
		// Clears earlier content so calling this again rebuilds the view instead of adding to it.
		mRiceTextView.removeAllViews();
		if (EventAlbumList == null || EventAlbumList.size() == 0) {
			if(!TextUtils.isEmpty(value)){
				mRiceTextView.addTextViewAtIndex(value);
			}
			return;
		}
		ArrayList<String> imageUrls = new ArrayList<String>();
		List<String> textList = StringUtils.cutStringByImgTag(value);
		// Index of the next album image to use; it advances only when a marker is turned into an
		// image.
		int gpIndex = 0;
		for (int i = 0; i < textList.size(); i++) {
			String text = textList.get(i);
			// Markers beyond the number of album images are shown as text. For example, with three
			// markers and two images, the third marker is added as text.
			if(text.contains("[IM_IMG]") && gpIndex < EventAlbumList.size()) {
				String url = PictureUtil.getAvatarUrl(EventAlbumList.get(gpIndex).getFilepath());
				imageUrls.add(url);
				// Each image view gets its URL together with the list of URLs gathered so far and
				// its own position in that list.
				mRiceTextView.addImageViewAtIndex(url, true, imageUrls, gpIndex);
				gpIndex++;
			}else{
				mRiceTextView.addTextViewAtIndex(text);
			}
		}
	}
}
