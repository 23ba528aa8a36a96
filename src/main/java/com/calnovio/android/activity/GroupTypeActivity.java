/*
 * Lets the user change a group's category from a two-level expandable list of group types. The
 * group id arrives through the extra set by startActivity. The adapter receives the type list, a
 * shared child list, the incoming extras and that id. Tapping a group refills the shared child
 * list with its subtypes before the list expands it. Expanding one group collapses every other
 * one, so only one is open at a time.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.adapter.ExpandableUpdateTypeAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.Type;
import com.calnovio.android.util.DataCenter;

import java.util.ArrayList;
import java.util.List;

public class GroupTypeActivity extends BaseAppActivity{
	@Bind(R.id.expandable_parent)
	ExpandableListView expandableParent;
	private List<Type> typeList;
	private List<Type.TypeArrEntity> type_arr;

	private Bundle mBundle;

	private String mGroupId;

	private ExpandableUpdateTypeAdapter adapter;
	public static final String KEY_GROUP_ID = "group_id";
	public static void startActivity(Context context, String groupId){
		Intent intent = new Intent(context, GroupTypeActivity.class);
		intent.putExtra(KEY_GROUP_ID , groupId);
		context.startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_type);
		mBundle = getIntent().getExtras();
		mGroupId = getIntent().getStringExtra(KEY_GROUP_ID);
		ButterKnife.bind(this);
		setupToolbar("修改群分类", true);
		typeList = new ArrayList<>();
		type_arr = new ArrayList<>();
		typeList.addAll(DataCenter.getInstance().getGroupType());
		expandableParent.setGroupIndicator(null);
		adapter = new ExpandableUpdateTypeAdapter(this, typeList, type_arr , mBundle  , mGroupId);
		expandableParent.setAdapter(adapter);
		expandableParent.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {

				for (int i = 0; i < adapter.getGroupCount(); i++) {

					if (groupPosition != i) {

						expandableParent.collapseGroup(i);

					}

				}
			}
		});
		expandableParent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// type_arr is the same list object the adapter holds, so it is cleared and
				// refilled rather than replaced. Returning false lets the list carry out its
				// normal expand or collapse.
				type_arr.clear();
				type_arr.addAll(typeList.get(groupPosition).getType_arr());
				return false;
			}
		});
	}

}
