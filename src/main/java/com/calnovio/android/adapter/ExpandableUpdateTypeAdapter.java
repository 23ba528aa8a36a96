/*
 * Shows group categories as an expandable list in which each expanded row holds a grid of subtype
 * choices, and applies the tapped choice to an existing group. Group rows come from typeList and
 * take their icon by position from logos, while every group's single child is a GridView built
 * from the same type_arr. A tap either opens the city or country picker with the shared Bundle and
 * finishes the hosting Activity, or sends the change through GroupInfoManager with this adapter as
 * the callback. The callback methods then show a toast with the result and, on success, close the
 * screen and post a FinishActivityEvent.
 */
package com.calnovio.android.adapter;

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
import com.calnovio.android.activity.GroupSelectCityActivity;
import com.calnovio.android.activity.GroupSelectCountryActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupUpdateCallback;
import com.calnovio.android.modle.Type;
import com.calnovio.android.util.AndroidUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改群组类型
 */
public class ExpandableUpdateTypeAdapter implements ExpandableListAdapter, IGroupUpdateCallback {
    /**
     * Used to inflate rows, start activities and show toasts, and cast to Activity to finish the
     * screen, so it must be an Activity.
     */
    Context context;
    /**
     * Group icons are indexed by group position, so typeList order must match this order; with
     * nine entries, a tenth group throws ArrayIndexOutOfBoundsException in getGroupView.
     */
    int logos[] = {R.drawable.select_type_city, R.drawable.select_type_abroad,
        R.drawable.select_type_friend, R.drawable.select_type_exercise,
        R.drawable.select_type_sport, R.drawable.select_type_inter,
        R.drawable.select_type_job,
        R.drawable.select_type_business,
        R.drawable.select_type_vocation
    };
    private List<Type> typeList;
    /**
     * Entries shown in the grid of every group, since each group's grid reads this same list.
     */
    private List<Type.TypeArrEntity> type_arr;
    private GridView gridView;
    /**
     * The caller's Bundle, written in place and reused as intent extras, so keys set by one tap
     * stay there for the next.
     */
    private Bundle mBundle;
    /**
     * Id of the group being changed, sent with every update call and handed to the pickers under
     * KEY_GROUP_MORE.
     */
    private String mGroupId;

    public ExpandableUpdateTypeAdapter(Context context, List<Type> typeList, List<Type.TypeArrEntity> mlit_type_arr, Bundle b,
                                       String groupid) {
        this.context = context;
        this.typeList = typeList;
        this.type_arr = mlit_type_arr;
        this.mBundle = b;
        this.mGroupId = groupid;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getGroupCount() {
        return typeList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The single child is the whole grid for the group, not one row per entry.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return typeList.get(groupPosition).getType_name();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // With one child per group, childPosition is always 0 here, so this returns the name of
        // type_arr's first entry.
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

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View childView, ViewGroup viewGroup) {
        if(childView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            childView = inflater.inflate(R.layout.adapter_select_type,null);
        }
        ImageView logo = (ImageView) childView.findViewById(R.id.select_type_city);
        ImageView logoType = (ImageView) childView.findViewById(R.id.adapter_type_check);
        TextView parentType = (TextView) childView.findViewById(R.id.select_type_parent);
        logo.setImageResource(logos[groupPosition]);
        parentType.setText(getGroup(groupPosition).toString());
        if (isExpanded) {
            logoType.setBackgroundResource(R.drawable.select_type_true);
        } else {
            logoType.setBackgroundResource(R.drawable.select_type_false);
        }
        return childView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, final boolean isLastChild, View childView, final ViewGroup viewGroup) {
        if(childView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            childView = inflater.inflate(R.layout.expandablelist_item, null);
        }
        Holder holder = new Holder();
        // The root of expandablelist_item must be a GridView, or this cast throws
        // ClassCastException.
        gridView = (GridView) childView;
        // A new adapter and listener are set on each bind, so a recycled grid always shows the
        // current type_arr.
        GridViewAdapter gridViewAdapter = new GridViewAdapter(context, type_arr);
        gridView.setAdapter(gridViewAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                // Groups "1" (city) and "2" (country) have a "more" entry that opens the full picker
                if (typeList.get(groupPosition).getType_id().equals("1")) {
                    // The grid position indexes type_arr directly, the same list the grid adapter
                    // was built from.
                    if (type_arr.get(position).getType_id().equals("城市更多")) {
                        mBundle.putString("KEY_GROUP_TYPE", "");
                        mBundle.putString("KEY_GROUP_TYPE_NAME", typeList.get(groupPosition).getType_name());
                        // Unlike the type keys, KEY_GROUP_MORE carries mGroupId rather than an
                        // empty value, so the picker receives the group being edited.
                        mBundle.putString("KEY_GROUP_MORE", mGroupId);
                        Intent mIntent = new Intent(context, GroupSelectCityActivity.class);
                        mIntent.putExtras(mBundle);
                        // The hosting Activity is finished right after the picker starts, so the
                        // picker takes its place on the back stack.
                        context.startActivity(mIntent);
                        ((Activity) context).finish();
                    } else {
                        // For an ordinary city entry, the chosen id goes straight to the update
                        // call with code 3, and the result comes back through
                        // onGroupUpdateCallSuccess or onGroupUpdateCallFailed.
                        GroupInfoManager.newInstance().callGroupUpdate(AccountManager.newInstance().getLoginUid(),
                            mGroupId, type_arr.get(position).getType_id(),
                            3, ExpandableUpdateTypeAdapter.this);
                    }
                } else if (typeList.get(groupPosition).getType_id().equals("2")) {
                    if (type_arr.get(position).getType_id().equals("留学更多")) {
                        mBundle.putString("KEY_GROUP_TYPE", "");
                        mBundle.putString("KEY_GROUP_TYPE_NAME", typeList.get(groupPosition).getType_name());
                        mBundle.putString("KEY_GROUP_MORE", mGroupId);
                        Intent mIntent = new Intent(context, GroupSelectCountryActivity.class);
                        mIntent.putExtras(mBundle);
                        context.startActivity(mIntent);
                        ((Activity) context).finish();
                    } else {
                        // Works like the city branch, but sends code 4 for entries under group
                        // type 2.
                        GroupInfoManager.newInstance().callGroupUpdate(AccountManager.newInstance().getLoginUid(),
                            mGroupId, type_arr.get(position).getType_id(),
                            4, ExpandableUpdateTypeAdapter.this);
                    }
                } else {
                    // Every other group sends code 5; for example, a tap on the third grid entry
                    // under a group with type id 6 sends type_arr.get(2)'s id with code 5.
                    GroupInfoManager.newInstance().callGroupUpdate(AccountManager.newInstance().getLoginUid(),
                        mGroupId, type_arr.get(position).getType_id(),
                        5, ExpandableUpdateTypeAdapter.this);
                }
            }
        });
        return childView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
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
    public void onGroupUpdateCallSuccess(String msg) {
        // On success the hosting Activity is finished, then FinishActivityEvent(102) is posted on
        // the default EventBus so that its subscribers are notified.
        AndroidUtils.showToast(context, "修改成功");
        ((Activity) context).finish();
        EventBus.getDefault().post(new FinishActivityEvent(102));
    }

    @Override
    public void onGroupUpdateCallFailed(String msg) {
        // On failure the callback's message is shown and the screen stays open for another choice.
        AndroidUtils.showToast(context, msg);
    }

    class Holder {
        public ImageView check;
        public TextView childType;
    }
}
