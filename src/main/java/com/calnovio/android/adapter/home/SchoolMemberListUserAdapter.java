/*
 * Shows the alumni organizations of one SchoolDetail as rows with a logo and a name; tapping a row
 * opens a group detail screen. setModel supplies both the data and the Context used for pixel
 * sizing and for starting activities. It must be called before rows bind, and until then
 * getItemCount reports zero. Rows are read by position directly from mModel.getAlumni().
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.GroupDetailActivity;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

public class SchoolMemberListUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private SchoolDetail mModel;
	private Context context;

	/**
	 * Only stores the values. The adapter does not notify itself, so the caller must refresh the
	 * list after changing the model.
	 */
	public void setModel(Context mContext, SchoolDetail mMode) {
		mModel = mMode;
		this.context = mContext;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_friend_list, parent, false);
		return new RecyclerView.ViewHolder(view) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SchoolDetail.SchoolOrganization organization = mModel.getAlumni().get(position);
		View itemView = holder.itemView;
		NetworkImageView mIvSchoolLogo = itemView.findViewById(R.id.iv_school_logo);
		TextView mTvSchoolChineseName = itemView.findViewById(R.id.tv_school_chinese_name);
		TextView mTvSchoolEnglishName = itemView.findViewById(R.id.tv_school_english_name);
		// The logo is requested as a 100dp square, converted to pixels with dip2px for this
		// context.
		mIvSchoolLogo.setImageWithUrl(PictureUtil.getAvatarUrl(context, organization.getLogo(), AndroidUtils.dip2px(context, 100), AndroidUtils.dip2px(context, 100)));
		mTvSchoolChineseName.setText(organization.getName());
		// Both name views receive getName(), so the two lines show the same text.
		mTvSchoolEnglishName.setText(organization.getName());

		// A click listener is attached only when the organization has a group id. Rows without one
		// have their listener cleared here.
		if (!TextUtils.isEmpty(organization.getGroup_id())) {
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GroupDetailActivity.startActivity(context, organization.getGroup_id(), false);
				}
			});
		} else {
			// Holders are recycled, so a row reused from an organization with a group would
			// otherwise keep that group's click target.
			itemView.setOnClickListener(null);
		}

	}

	@Override
	public int getItemCount() {
		int count = 0;
		// A null model, a null alumni list or an empty alumni list all give zero rows.
		if (mModel != null && mModel.getAlumni() != null && !mModel.getAlumni().isEmpty()) {
			count = count + mModel.getAlumni().size();
		}
		return count;
	}

}
