/*
 * Shows at most three college threads from a SchoolDetail, using one of two holder layouts.
 * getItemViewType picks the multi-image holder when the detail's album list has more than two
 * entries, and the plain holder otherwise. Because the choice depends on the album list and not on
 * the thread, every row uses the same type. onBindViewHolder passes each thread to the holder's
 * initView with true.
 */
package com.calnovio.android.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.holder.NewSchoolHolder;
import com.calnovio.android.holder.NewSchoolWithMultiImageHolder;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.modle.SchoolDetail;

import java.util.List;

public class SchoolTalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private SchoolDetail mModel;

	public static final int VIEW_TYPE_TALK = 23;
	public static final int VIEW_TYPE_TALK_WITH_MULTI_IMAGE = 24;

	public SchoolTalkAdapter(SchoolDetail model) {
		mModel = model;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Any view type other than VIEW_TYPE_TALK gets the multi-image holder.
		if (viewType == VIEW_TYPE_TALK) {
			// Inflated against the parent without attaching, so layout parameters on the XML root are applied.
			return new NewSchoolHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_school, parent, false));
		} else {
			return new NewSchoolWithMultiImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_school_with_multi_image, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (getItemViewType(position)) {
			case VIEW_TYPE_TALK:
				// Binds only when the thread list is present and non-empty. Positions come from
				// getItemCount, which never exceeds the list size.
				if (mModel.getCollege_thread_list() != null && mModel.getCollege_thread_list().size() > 0) {
					setTalkView((NewSchoolHolder) holder, mModel.getCollege_thread_list().get(position));
				}
				break;
			case VIEW_TYPE_TALK_WITH_MULTI_IMAGE:
				if (mModel.getCollege_thread_list() != null && mModel.getCollege_thread_list().size() > 0) {
					setTalkView((NewSchoolWithMultiImageHolder) holder, mModel.getCollege_thread_list().get(position));
				}
				break;
		}

	}

	/**
	 * The overload is chosen by the holder type cast in onBindViewHolder. Both forward to initView
	 * with true.
	 */
	private void setTalkView(NewSchoolHolder holder, NewTalkModel item) {
		holder.initView(item, true);
	}

	private void setTalkView(NewSchoolWithMultiImageHolder holder, NewTalkModel item) {
		holder.initView(item, true);
	}

	@Override
	public int getItemCount() {
		int count = 0;
		if (mModel != null && mModel.getCollege_thread_list() != null && !mModel.getCollege_thread_list().isEmpty()) {
			// Capped at three rows: five threads give 3 and two threads give 2. A null model or a
			// null or empty list gives 0.
			count = count + (mModel.getCollege_thread_list().size() > 3 ? 3 : mModel.getCollege_thread_list().size());
		}
		return count;
	}

	@Override
	public int getItemViewType(int position) {
		// A null album list or up to two albums gives VIEW_TYPE_TALK, and three albums give the
		// multi-image type. mModel is read without a null check. It is reached only when
		// getItemCount is above zero, which requires a non-null model.
		List<Album> albumList = mModel.getAlbum();
		return albumList == null || albumList.size() <= 2 ? VIEW_TYPE_TALK : VIEW_TYPE_TALK_WITH_MULTI_IMAGE;
	}
}
