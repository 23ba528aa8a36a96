/*
 * Lists a SchoolDetail's group-team content in an EasyRecyclerView. newInstance stores the detail
 * as a Serializable under the key "des". Once the view is bound, initEventAndData creates the
 * adapter and a vertical LinearLayoutManager, then calls setEventList, which reads the detail back
 * and hands its items to the adapter.
 */
package com.calnovio.android.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.calnovio.android.R;
import com.calnovio.android.adapter.home.SchoolDetailTalkAdapter;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.modle.SchoolDetail;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 同学圈的Fragment
 */
public class SchoolDetailTalkFragment extends BaseFragment {
	
	EasyRecyclerView recyclerview;
	private SchoolDetailTalkAdapter adapter;
	
	public static SchoolDetailTalkFragment newInstance(SchoolDetail des) {
		Bundle args = new Bundle();
		args.putSerializable("des", des);
		SchoolDetailTalkFragment fragment = new SchoolDetailTalkFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	protected void initEventAndData() {
		adapter = new SchoolDetailTalkAdapter(getActivity());
		recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerview.setAdapter(adapter);
		setEventList();
	}
	
	public void setEventList(){
		// Relies on the arguments that newInstance sets, and reads the detail from the Bundle on
		// every call instead of keeping it in a field.
		SchoolDetail des= (SchoolDetail) getArguments().getSerializable("des");
		// Holds either the team contents or, if there are none, the first team's id
		List data = new ArrayList<>();
		if (des.getGroupteam_content() != null && des.getGroupteam_content().size() > 0) {
			data.addAll(des.getGroupteam_content());
		} else {
			// This branch reads index 0, so it needs getGroupteam() to hold at least one entry.
			data.add(des.getGroupteam().get(0).getGroupteam_id());
		}
		adapter.addAll(data);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected int getLayout() {
		return R.layout.fragment_school_group_detail_talk;
	}
}
