/*
 * Two-pane industry picker. The left list shows the Vocation entries from DataCenter, and the
 * right list shows the sub-entries of the selected one. Picking a parent updates the shared fields
 * vocation and vocation_arr and the checked flags, then refreshes both adapters, which read those
 * fields directly. Picking a child puts both the parent and the child into the result intent, sets
 * RESULT_OK and closes.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.Vocation;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.util.ViewIdUtils;

import java.util.ArrayList;
import java.util.List;

public class VocationActivity extends BaseAppActivity implements AdapterView.OnItemClickListener {


    @Bind(R.id.vocation_childlist)
    ListView vocationChildlist;
    @Bind(R.id.vocation_parentlist)
    ListView vocationParentlist;
    /**
     * A new list, but addAll copies references, so the Vocation objects and their checked flags
     * are shared with DataCenter.
     */
    private List<Vocation> vocationList;
    /**
     * Backs ChildAdapter. It is cleared and refilled in place whenever the parent selection
     * changes.
     */
    private List<Vocation.VocationArrEntity> vocation_arr;
    private ParentAdpater adpater;
    private ChildAdapter childAdapter;
    /**
     * Parent currently selected, returned alongside the chosen child.
     */
    private Vocation vocation;
    private Vocation.VocationArrEntity vocationArrEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocation);
        ButterKnife.bind(this);
        setupToolbar();
        mTitleTextView.setText("行业选择");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vocationList = new ArrayList<>();
        vocation_arr = new ArrayList<>();
        // Flags are reset first because the shared objects may still be flagged from an earlier
        // visit. The list must hold at least one entry, since get(0) follows.
        vocationList.addAll(DataCenter.getInstance().getVocationList());
        for (Vocation vocation :
                vocationList) {
            vocation.setIsChecked(false);
        }
        vocationList.get(0).setIsChecked(true);
        vocation = vocationList.get(0);
        vocation_arr.addAll(vocationList.get(0).getVocation_arr());
        adpater = new ParentAdpater();
        childAdapter = new ChildAdapter();
        vocationParentlist.setAdapter(adpater);
        vocationChildlist.setAdapter(childAdapter);
        vocationParentlist.setOnItemClickListener(this);
        vocationChildlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                vocationArrEntity = vocation_arr.get(position);
                Intent data = new Intent();
                data.putExtra("SELECT_VOCATION", vocation);
                data.putExtra("SELECT_VOCATION_ENTITY", vocationArrEntity);
                // -1 is Activity.RESULT_OK.
                VocationActivity.this.setResult(-1, data);
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one untitled item that is always shown in the toolbar. Its clicks fall through to
        // the base onMenuItemClick.
        MenuItem add = menu.add("");
        add.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return super.onMenuItemClick(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assigns the field. The loop below declares a local with the same name, which shadows it
        // only inside the loop.
        vocation = vocationList.get(position);
        vocation_arr.clear();
        vocation_arr.addAll(vocationList.get(position).getVocation_arr());
        for (Vocation vocation :
                vocationList) {
            vocation.setIsChecked(false);
        }
        // Only the clicked parent stays checked, and ParentAdpater reads this flag to colour the
        // row.
        vocationList.get(position).setIsChecked(true);
        adpater.notifyDataSetChanged();
        childAdapter.notifyDataSetChanged();
    }

    class ParentAdpater extends BaseAdapter {

        @Override
        public int getCount() {
            return vocationList.size();
        }

        @Override
        public Object getItem(int position) {
            return vocationList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycles convertView with a tagged Holder so findViewById runs only when a row is first
         * inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(VocationActivity.this).inflate(R.layout.adapter_vocation, null);
                holder = new Holder();
                holder.name = (TextView) convertView.findViewById(R.id.vocation_name);
                holder.layout = (LinearLayout) convertView.findViewById(R.id.vocation_layout);
                holder.img = (ImageView) convertView.findViewById(R.id.vocation_icon);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            holder.name.setText(vocationList.get(position).getVocation_name());
            int smallImage = ViewIdUtils.getDrawableResourceByName(VocationActivity.this, vocationList.get(position).getSmall_image());
            if (smallImage > 0) {
                holder.img.setImageResource(smallImage);
            }
            // Both branches set a background, so a recycled row never keeps the colour of the row
            // it showed before.
            if (vocationList.get(position).isChecked()) {
                holder.layout.setBackgroundColor(getResources().getColor(R.color.bgCommon));
            } else {
                holder.layout.setBackgroundColor(getResources().getColor(R.color.setting_frame));
            }
            return convertView;
        }

    }

    class ChildAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return vocation_arr.size();
        }

        @Override
        public Object getItem(int position) {
            return vocation_arr.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChildHodler childHodler;
            if (convertView == null) {
                convertView = LayoutInflater.from(VocationActivity.this).inflate(R.layout.adapter_childvocation, null);
                childHodler = new ChildHodler();
                childHodler.name = (TextView) convertView.findViewById(R.id.vocation_name);
                convertView.setTag(childHodler);
            } else {
                childHodler = (ChildHodler) convertView.getTag();
            }
            childHodler.name.setText(vocation_arr.get(position).getName());
            return convertView;
        }

    }

    /**
     * Row holder for ChildAdapter, stored as the row view's tag.
     */
    class ChildHodler {
        public TextView name;
    }


    /**
     * Row holder for ParentAdpater, stored as the row view's tag.
     */
    class Holder {
        public LinearLayout layout;
        private TextView name;
        private ImageView img;
    }
}
