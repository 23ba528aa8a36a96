/*
 * Shows the group types from DataCenter in an expandable list and lets the user pick one. Clicking
 * a group refills the shared child list with that group's entries before the list expands it, and
 * the expand listener collapses every other group. The activity stays registered on the EventBus
 * from onCreate to onDestroy so that a matching FinishActivityEvent can close it.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.adapter.ExpandableListTypeAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.modle.Type;
import com.calnovio.android.util.DataCenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectTypeActivity extends BaseAppActivity {
    private ExpandableListTypeAdapter adapter;
    private List<Type> typeList;
    @Bind(R.id.expandable_parent)
    ExpandableListView expandableParent;
    /**
     * The adapter receives this same list instance when it is built; onGroupClick refills it in
     * place and never reassigns it, so the instance passed in is the one whose contents change.
     */
    private List<Type.TypeArrEntity> type_arr;
    private Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_type);
        mBundle = this.getIntent().getExtras();
        ButterKnife.bind(this);
        setupToolbar("选择群分类", true);
        EventBus.getDefault().register(this);
        typeList = new ArrayList<>();
        type_arr = new ArrayList<>();
        // addAll copies the element references into a new list, so later changes to typeList do
        // not change the list object held by DataCenter.
        typeList.addAll(DataCenter.getInstance().getGroupType());

        expandableParent.setGroupIndicator(null);

        adapter = new ExpandableListTypeAdapter(this, typeList, type_arr, mBundle);

        expandableParent.setAdapter(adapter);
        // Keep only one group expanded at a time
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
                // This runs before the list's own expand or collapse handling. Returning false
                // lets that default go ahead, so the clicked group's children are already in place
                // when it opens.
                type_arr.clear();
                type_arr.addAll(typeList.get(groupPosition).getType_arr());
                return false;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinish(FinishActivityEvent event) {
        // Only type 103 closes this screen. Other finish types, such as the 104 posted on logout
        // in SettingActivity, are ignored here.
        if (event.getFinishType() == 103) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate so that the bus stops delivering events to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
