/*
 * Lets the user pick an industry in two levels: the left list shows every Vocation from
 * DataCenter, and the right list shows the sub-entries of the selected one. Both adapters read the
 * activity's vocationList and vocation_arr, so onItemClick changes those lists and then notifies
 * both adapters. Tapping a sub-entry returns the selected Vocation and that entry to the caller
 * with RESULT_OK and closes the screen.
 */
package com.calnovio.android.activity.personal;

import android.content.Intent;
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

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.Vocation;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.util.ViewIdUtils;

import java.util.ArrayList;
import java.util.List;

public class VocationActivity extends BaseAppActivity implements AdapterView.OnItemClickListener {

    /**
     * Both list fields are filled by VocationActivity_ViewBinding.
     */
    @BindView(R.id.vocation_parentlist)
    ListView vocationParentlist;
    @BindView(R.id.vocation_childlist)
    ListView vocationChildlist;

    private ParentAdpater adpater;
    private ChildAdapter childAdapter;
    private List<Vocation> vocationList;
    private List<Vocation.VocationArrEntity> vocation_arr;
    private Vocation.VocationArrEntity vocationArrEntity;
    /**
     * The parent row currently selected, which is sent back together with the chosen child.
     */
    private Vocation vocation;

    @Override
    protected int getLayout() {
        return R.layout.activity_vocation;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("行业选择");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VocationActivity.this.finish();
            }
        });

        //初始化行业数据
        vocationList=new ArrayList<>();
        vocation_arr=new ArrayList<>();
        vocationList.addAll(DataCenter.getInstance().getVocationList());
        // Every flag is reset and then index 0 is marked, so exactly one parent row is highlighted
        // on open.
        for (Vocation vo :vocationList){
            vo.setIsChecked(false);
        }
        // Needs a non-empty list; with no vocations, get(0) throws IndexOutOfBoundsException.
        vocationList.get(0).setIsChecked(true);

        vocation=vocationList.get(0);
        vocation_arr.addAll(vocationList.get(0).getVocation_arr());
        //适配
        adpater=new ParentAdpater();
        childAdapter =new ChildAdapter();
        this.vocationParentlist.setAdapter(adpater);
        this.vocationChildlist.setAdapter(childAdapter);
        this.vocationParentlist.setOnItemClickListener(this);
        // position indexes vocation_arr, which holds the children of vocation, so the two extras
        // returned belong together.
        this.vocationChildlist.setOnItemClickListener((parent,view,position,id)->{
            vocationArrEntity = vocation_arr.get(position);
            Intent intent = new Intent();
            intent.putExtra("SELECT_VOCATION", vocation);
            intent.putExtra("SELECT_VOCATION_ENTITY", vocationArrEntity);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one untitled item that is always shown on the toolbar; the override below only
        // defers to the base class.
        menu.add("").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return super.onMenuItemClick(item);
    }

    class ParentAdpater extends BaseAdapter{

        @Override
        public int getCount() {
            return vocationList.size();
        }

        @Override
        public Object getItem(int i) {
            return vocationList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            Holder holder;
            // Inflates a row only when no recycled view is offered, and caches its three views in
            // a Holder tag.
            if (convertView==null){
                convertView = LayoutInflater.from(VocationActivity.this).inflate(R.layout.adapter_vocation, null);
                holder =new Holder();
                holder.name=convertView.findViewById(R.id.vocation_name);
                holder.layout=convertView.findViewById(R.id.vocation_layout);
                holder.img=convertView.findViewById(R.id.vocation_icon);
                convertView.setTag(holder);
            }else {
                holder= (VocationActivity.Holder) convertView.getTag();
            }

            holder.name.setText(vocationList.get(i).getVocation_name());
            int idx = ViewIdUtils.getDrawableResourceByName(VocationActivity.this, vocationList.get(i).getSmall_image());
            // Only a positive resource id is applied; other values clear the image view.
            if(idx > 0) {
                holder.img.setImageResource(idx);
            } else {
                // The row view is reused, so without clearing it would keep the previous row's
                // icon.
                holder.img.setImageDrawable(null);
            }

            // Both branches set a color for the same reason: the checked row gets bgCommon and all
            // others get setting_frame.
            if (vocationList.get(i).isChecked()==true){
                holder.layout.setBackgroundColor(getResources().getColor(R.color.bgCommon));
            }else {
                holder.layout.setBackgroundColor(getResources().getColor(R.color.setting_frame));
            }

            return convertView;
        }
    }
    /**
     * Lists the sub-entries of the selected parent, reading vocation_arr afresh on each call.
     */
    class ChildAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return vocation_arr.size();
        }

        @Override
        public Object getItem(int position) {
            return vocation_arr.get(position);
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            VocationActivity.ChildHodler hodler;
            if (view==null){
                view=LayoutInflater.from(VocationActivity.this).inflate(R.layout.adapter_childvocation,null);
                hodler=new VocationActivity.ChildHodler();
                hodler.name=view.findViewById(R.id.vocation_name);
                view.setTag(hodler);
            }else {
                hodler=(VocationActivity.ChildHodler) view.getTag();
            }
            hodler.name.setText(vocation_arr.get(position).getName());
            return view;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        vocation=vocationList.get(i);
        vocation_arr.clear();
        vocation_arr.addAll(vocationList.get(i).getVocation_arr());
        // The loop variable hides the field vocation, so the field keeps the value assigned above.
        for (Vocation vocation:vocationList){
            vocation.setIsChecked(false);
        }
        vocationList.get(i).setIsChecked(true);
        adpater.notifyDataSetChanged();
        childAdapter.notifyDataSetChanged();
    }
    /**
     * Caches a parent row's name, background layout and icon.
     */
    class Holder{
        private TextView name;
        public LinearLayout layout;
        private ImageView img;
    }
    class ChildHodler{
        public TextView name;
    }
}
