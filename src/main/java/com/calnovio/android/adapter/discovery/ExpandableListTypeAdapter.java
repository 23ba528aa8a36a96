/*
 * Shows group categories as an expandable list whose single child per group is a grid of subtype
 * choices, and turns a tap into a Bundle for the next setup screen. Group rows come from typeList
 * with icons from logos by position, and every grid is built from the same type_arr. A tap either
 * opens the city or country picker, or fills the shared Bundle and opens AddHeadActivity. In the
 * AddHeadActivity paths exactly one of KEY_GROUP_TYPE, KEY_GROUP_CITY and KEY_GROUP_COUNTRY
 * carries the chosen id, and the others are set empty. No tap finishes the current Activity.
 */
package com.calnovio.android.adapter.discovery;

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
import com.calnovio.android.activity.personal.AddHeadActivity;
import com.calnovio.android.modle.Type;

import java.util.List;

public class ExpandableListTypeAdapter implements ExpandableListAdapter {
    Context context;
    /**
     * Icons are picked by group position, so typeList must follow this order and hold at most nine
     * groups, or getGroupView throws ArrayIndexOutOfBoundsException.
     */
    int logos[] = {R.drawable.select_type_city, R.drawable.select_type_abroad,
        R.drawable.select_type_friend, R.drawable.select_type_exercise,
        R.drawable.select_type_sport, R.drawable.select_type_inter,
        R.drawable.select_type_job,
        R.drawable.select_type_business,
        R.drawable.select_type_vocation
    };
    private List<Type> typeList;
    private List<Type.TypeArrEntity> type_arr;
    private GridView gridView;
    /**
     * The caller's Bundle, changed in place on every tap and passed as extras, so keys set by one
     * tap remain for later taps.
     */
    private Bundle mBundle;

    public ExpandableListTypeAdapter(Context context, List<Type> typeList, List<Type.TypeArrEntity> mlit_type_arr, Bundle b) {
        this.context = context;
        this.typeList = typeList;
        this.type_arr = mlit_type_arr;
        this.mBundle = b;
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
        // expandablelist_item must have a GridView as its root, otherwise this cast throws
        // ClassCastException.
        gridView = (GridView) childView;
        // The grid gets a fresh adapter over the whole type_arr on each bind, whatever the group
        // position.
        GridViewAdapter gridViewAdapter = new GridViewAdapter(context,type_arr);
        gridView.setAdapter(gridViewAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                // Groups "1" (city) and "2" (country) have a "more" entry that opens the full picker
                if (typeList.get(groupPosition).getType_id().equals("1")) {
                    // The grid position indexes type_arr, the list the grid adapter shows.
                    if (type_arr.get(position).getType_id().equals("城市更多")) {
                        mBundle.putString("KEY_GROUP_TYPE", "");
                        mBundle.putString("KEY_GROUP_TYPE_NAME", typeList.get(groupPosition).getType_name());
                        // KEY_GROUP_MORE is empty here, so the picker receives no group id.
                        mBundle.putString("KEY_GROUP_MORE","");
                        Intent mIntent = new Intent(context, GroupSelectCityActivity.class);
                        mIntent.putExtras(mBundle);
                        context.startActivity(mIntent);
                    } else {
                        // For a city choice the id goes under KEY_GROUP_CITY, while KEY_GROUP_TYPE
                        // and KEY_GROUP_COUNTRY are emptied, so only one of the three keys carries
                        // a value.
                        mBundle.putString("KEY_GROUP_TYPE", "");
                        mBundle.putString("KEY_GROUP_TYPE_NAME", typeList.get(groupPosition).getType_name());
                        mBundle.putString("KEY_GROUP_CITY", type_arr.get(position).getType_id());
                        mBundle.putString("KEY_GROUP_COUNTRY", "");
                        Intent mIntent = new Intent(context, AddHeadActivity.class);
                        mIntent.putExtras(mBundle);
                        // The current Activity stays open, so going back returns to this list.
                        context.startActivity(mIntent);
                    }
                } else if (typeList.get(groupPosition).getType_id().equals("2")) {
                    if (type_arr.get(position).getType_id().equals("留学更多")) {
                        mBundle.putString("KEY_GROUP_TYPE", "");
                        mBundle.putString("KEY_GROUP_TYPE_NAME", typeList.get(groupPosition).getType_name());
                        mBundle.putString("KEY_GROUP_MORE","");
                        Intent mIntent = new Intent(context, GroupSelectCountryActivity.class);
                        mIntent.putExtras(mBundle);
                        context.startActivity(mIntent);
                    } else {
                        // Mirrors the city branch, with the chosen id under KEY_GROUP_COUNTRY and
                        // KEY_GROUP_CITY emptied.
                        mBundle.putString("KEY_GROUP_TYPE", "");
                        mBundle.putString("KEY_GROUP_TYPE_NAME", typeList.get(groupPosition).getType_name());
                        mBundle.putString("KEY_GROUP_CITY","");
                        mBundle.putString("KEY_GROUP_COUNTRY", type_arr.get(position).getType_id());
                        Intent mIntent = new Intent(context, AddHeadActivity.class);
                        mIntent.putExtras(mBundle);
                        context.startActivity(mIntent);
                    }
                } else {
                    // Other groups put the chosen id in KEY_GROUP_TYPE and reset the city and
                    // country keys to empty; because the Bundle is shared, this reset keeps a city
                    // chosen on an earlier tap from going along with a later choice from another
                    // group.
                    mBundle.putString("KEY_GROUP_TYPE", type_arr.get(position).getType_id());
                    mBundle.putString("KEY_GROUP_TYPE_NAME", typeList.get(groupPosition).getType_name());
                    mBundle.putString("KEY_GROUP_CITY", "");
                    mBundle.putString("KEY_GROUP_COUNTRY", "");
                    Intent mIntent = new Intent(context, AddHeadActivity.class);
                    mIntent.putExtras(mBundle);
                    context.startActivity(mIntent);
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

    class Holder {
        public ImageView check;
        public TextView childType;
    }
}
