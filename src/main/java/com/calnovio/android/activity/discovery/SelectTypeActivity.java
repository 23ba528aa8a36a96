/*
 * Shows the group categories from DataCenter as an expandable list in which at most one category
 * is open at a time. On a category click, its subtypes are copied into type_arr before the default
 * expand or collapse runs. type_arr is the list the adapter was given, together with the extras
 * bundle from the previous screen. The screen closes itself when a FinishActivityEvent of type 103
 * is delivered on the main thread.
 */
package com.calnovio.android.activity.discovery;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.ExpandableListTypeAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.modle.Type;
import com.calnovio.android.util.DataCenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class SelectTypeActivity extends BaseAppActivity {
    @BindView(R.id.expandable_parent)
    ExpandableListView expandableParent;
    private List<Type> typeList;
    private ExpandableListTypeAdapter adapter;
    private List<Type.TypeArrEntity> type_arr;
    /**
     * Extras from the launching screen, such as KEY_GROUP_ADDRESS from SelectLocationActivity,
     * handed on to the adapter.
     */
    private Bundle mBundle;

    @Override
    protected int getLayout() {
        return R.layout.activity_select_type;
    }

    @Override
    protected void initEventAndData() {
        mBundle = getIntent().getExtras();
        setupToolbar("选择群分类", true);
        typeList = new ArrayList<>();
        type_arr = new ArrayList<>();
        typeList.addAll(DataCenter.getInstance().getGroupType());
        // Removes the default expand indicator from group rows.
        expandableParent.setGroupIndicator(null);
        adapter = new ExpandableListTypeAdapter(this, typeList, type_arr, mBundle);
        expandableParent.setAdapter(adapter);
        //只展开一个都策略
        expandableParent.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses every other group. For example, expanding group 2 of 4 collapses
                // groups 0, 1 and 3.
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
                // Refilled on every group click, whether it expands or collapses, so it holds the
                // subtypes of the group clicked last.
                type_arr.clear();
                type_arr.addAll(typeList.get(groupPosition).getType_arr());
                // Returning false lets the list carry on with its default expand or collapse after
                // the refill.
                return false;
            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinish(FinishActivityEvent event) {
        int finishType = event.getFinishType();
        // Events of any other finish type are ignored.
        if (finishType == 103) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
