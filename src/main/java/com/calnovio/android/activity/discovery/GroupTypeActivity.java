/*
 * Shows the group categories in an expandable list so a group's category can be changed.
 * Categories come from the shared DataCenter cache. The adapter receives the category list, a
 * sub-type list, the launching extras and the group id. Only one category stays open at a time.
 * Tapping a category refills the shared sub-type list just before the list expands it, so the
 * adapter always shows that category's sub-types.
 */
package com.calnovio.android.activity.discovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.ExpandableUpdateTypeAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.Type;
import com.calnovio.android.util.DataCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述：修改群分类
 * <p>
 */
public class GroupTypeActivity extends BaseAppActivity {

    public static final String KEY_GROUP_ID = "group_id";
    @BindView(R.id.expandable_parent)
    ExpandableListView expandableParent;
    private List<Type> typeList;
    private List<Type.TypeArrEntity> type_arr;
    private ExpandableUpdateTypeAdapter adapter;
    private String mGroupId;
    /**
     * Holds the launching intent's extras unchanged; they are handed to the adapter alongside
     * mGroupId.
     */
    private Bundle mBundle;


    public static void startActivity(Context context, String groupID) {
        Intent intent = new Intent(context, GroupTypeActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupID);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_type;
    }

    @Override
    protected void initEventAndData() {

        mBundle = getIntent().getExtras();
        mGroupId = getIntent().getStringExtra(KEY_GROUP_ID);
        setupToolbar("修改群分类", true);
        typeList = new ArrayList<>();
        type_arr = new ArrayList<>();
        // Copies the cached categories into a local list, so the adapter works on this list rather
        // than on the cache.
        typeList.addAll(DataCenter.getInstance().getGroupType());

        expandableParent.setGroupIndicator(null);
        // type_arr is passed in empty and is the same list instance the click listener later
        // refills, which is how the adapter sees the chosen category's sub-types.
        adapter = new ExpandableUpdateTypeAdapter(GroupTypeActivity.this, typeList, type_arr, mBundle, mGroupId);
        expandableParent.setAdapter(adapter);
        // Collapses every other group whenever one expands, giving accordion behaviour.
        expandableParent.setOnGroupExpandListener(groupPosition -> {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                if (groupPosition != i) {
                    expandableParent.collapseGroup(i);
                }
            }
        });

        // The click listener runs before the default expand handling. It replaces type_arr with
        // the tapped category's sub-types, then returns false so the list still expands or
        // collapses the group as usual.
        expandableParent.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            type_arr.clear();
            type_arr.addAll(typeList.get(groupPosition).getType_arr());
            return false;
        });

    }
}
