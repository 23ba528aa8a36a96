/*
 * Builds an expandable list of group types. Each group header shows an icon, the type name and a
 * check mark for its expanded state, and each group has one child: a grid of sub-types. Tapping a
 * grid cell does one of two things. It may open a city or country picker, forwarding the shared
 * bundle and group id and finishing the current activity. Otherwise it sends a group update
 * through GroupInfoManager with this adapter as the callback. That callback shows a toast, and on
 * success it also finishes the activity and posts a FinishActivityEvent. The context must be an
 * Activity, because both paths cast it to one in order to finish it.
 */
package com.calnovio.android.adapter.discovery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.GroupSelectCityActivity;
import com.calnovio.android.activity.discovery.GroupSelectCountryActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupUpdateCallback;
import com.calnovio.android.modle.Type;
import com.calnovio.android.util.AndroidUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpandableUpdateTypeAdapter implements ExpandableListAdapter,IGroupUpdateCallback{
	Context context;
	private List<Type> typeList;
	private List<Type.TypeArrEntity> type_arr;
	/**
	 * The caller supplies this bundle, and picker keys are added to it before it is forwarded as
	 * Intent extras. The same instance is changed on every "more" tap.
	 */
	private Bundle mBundle;
	private String mGroupId;
	private GridView gridView;
	/**
	 * getGroupView indexes this array by group position. The type list may therefore hold at most
	 * these nine entries, since a tenth group would throw ArrayIndexOutOfBoundsException.
	 */
	int []logos = {R.drawable.select_type_city,R.drawable.select_type_abroad,
			R.drawable.select_type_friend,R.drawable.select_type_exercise,
			R.drawable.select_type_sport,R.drawable.select_type_inter,
			R.drawable.select_type_job,R.drawable.select_type_business,
			R.drawable.select_type_vocation};

	public ExpandableUpdateTypeAdapter(Context context,List<Type> typeList,List<Type.TypeArrEntity> type_arr,Bundle bundle,String groupid) {
		this.context = context;
		this.typeList = typeList;
		this.type_arr = type_arr;
		this.mBundle = bundle;
		this.mGroupId = groupid;
		
	}

	@Override
	public int getGroupCount() {
		return typeList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group has exactly one child row, which holds the whole sub-type grid.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return typeList.get(groupPosition).getType_name();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return type_arr.get(childPosition).getType_name();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * 获取显示指定组的视图对象
	 */
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.adapter_select_type, null);
			
		}

		ImageView imageview = (ImageView) convertView
				.findViewById(R.id.select_type_city);
		ImageView checkview = (ImageView) convertView
				.findViewById(R.id.adapter_type_check);
		TextView tv = (TextView) convertView.findViewById(R.id.select_type_parent);
		// The group position selects both the icon and the name, so the order of logos must match
		// the order of typeList.
		imageview.setImageResource(logos[groupPosition]);
		tv.setText(getGroup(groupPosition).toString());
		// The check mark follows the expansion state and shows as selected only while the group is
		// expanded.
		if(isExpanded){
			checkview.setBackgroundResource(R.drawable.select_type_true);
		}else{
			checkview.setBackgroundResource(R.drawable.select_type_false);
		}
		return convertView;
	}

	/**
	 * 获取一个视图对象，显示指定组中的指定子元素数据。
	 */

	
	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.expandablelist_item, null);
		}
		class Holder{
			public TextView childType;
			public ImageView check;
		}
		Holder holder=new Holder();
		// The cast relies on the root of expandablelist_item being a GridView. A new
		// GridViewAdapter over the same type_arr is attached on every bind, so every group shows
		// the same sub-type list.
		gridView = (GridView) convertView;
		GridViewAdapter gridAdapter = new GridViewAdapter(context,type_arr);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parentView, View itemView, int position,
					long id) {
				// The branch depends on the parent group's type id. Under "1", the 城市更多 cell opens
				// the city picker. Under "2", the 留学更多 cell opens the country picker. Any other
				// cell or group sends an update with code 3, 4 or 5 respectively. For example,
				// tapping an ordinary cell under group id "2" calls callGroupUpdate with that
				// cell's type id and 4.
				if(typeList.get(groupPosition).getType_id().equals("1")){
					if(type_arr.get(position).getType_id().equals("城市更多")){
						// KEY_GROUP_TYPE is cleared. KEY_GROUP_TYPE_NAME and KEY_GROUP_MORE carry
						// the parent type name and the id of the group being edited into the
						// picker.
						mBundle.putString("KEY_GROUP_TYPE", "");
						mBundle.putString("KEY_GROUP_TYPE_NAME",typeList.get(groupPosition).getType_name());
						mBundle.putString("KEY_GROUP_MORE", mGroupId);
						
						Intent intent = new Intent(context, GroupSelectCityActivity.class);
						intent.putExtras(mBundle);
						// The picker is started first and this activity is then finished, so the
						// picker replaces this screen instead of stacking on top of it.
						context.startActivity(intent);
						((Activity)context).finish();
					}else{
						// The update carries the logged-in user id, the group id given to the
						// constructor and the tapped sub-type's id. The reply arrives later on
						// onGroupUpdateCallSuccess or onGroupUpdateCallFailed.
						GroupInfoManager.newInstance().callGroupUpdate(
								AccountManager.newInstance().getLoginUid(),
								mGroupId,
								type_arr.get(position).getType_id(), 3, ExpandableUpdateTypeAdapter.this);
					}
				}else if(typeList.get(groupPosition).getType_id().equals("2")){
					if(type_arr.get(position).getType_id().equals("留学更多")){
						mBundle.putString("KEY_GROUP_TYPE", "");
						mBundle.putString("KEY_GROUP_TYPE_NAME",typeList.get(groupPosition).getType_name());
						mBundle.putString("KEY_GROUP_MORE", mGroupId);
						
						Intent intent = new Intent(context, GroupSelectCountryActivity.class);
						intent.putExtras(mBundle);
						context.startActivity(intent);
						((Activity)context).finish();
					}else{
						GroupInfoManager.newInstance().callGroupUpdate(
								AccountManager.newInstance().getLoginUid(),
								mGroupId,
								type_arr.get(position).getType_id(), 4, ExpandableUpdateTypeAdapter.this);
					}
				}else{
					GroupInfoManager.newInstance().callGroupUpdate(
							AccountManager.newInstance().getLoginUid(),
							mGroupId,
							type_arr.get(position).getType_id(), 5, ExpandableUpdateTypeAdapter.this);
				}
			}
		});
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public void onGroupExpanded(int groupPosition) {

	}

	@Override
	public void onGroupCollapsed(int groupPosition) {

	}

	@Override
	public long getCombinedChildId(long groupId, long childId) {
		return 0;
	}

	@Override
	public long getCombinedGroupId(long groupId) {
		return 0;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {

	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {

	}

	@Override
	public void onGroupUpdateCallSuccess(String message) {
		// On success the hosting activity is finished first, and then GROUP_DETAIL_MODIFY is
		// posted so other screens subscribed to FinishActivityEvent can react to the change.
		AndroidUtils.showToast("修改成功");
		((Activity)context).finish();
		EventBus.getDefault().post(
				new FinishActivityEvent(FinishActivityEvent.GROUP_DETAIL_MODIFY));
	}

	@Override
	public void onGroupUpdateCallFailed(String message) {
		
		// On failure the screen stays open and the message from the update call is shown as it was
		// received.
		AndroidUtils.showToast(message);
	}

}
