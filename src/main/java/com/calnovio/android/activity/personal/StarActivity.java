/*
 * Shows twelve star-sign names, each with a check box, and returns the chosen entry's 1-based
 * position and name. The entries live in the static stars array, whose ischeck flags are read on
 * start and changed by taps, so a choice stays checked for later launches in the same process.
 * LovetAdapter draws each row from stars, and onItemClick marks one entry and refreshes the list.
 * The menu item sends "SELECT_STAR" and "ELECT_STAR_NAME" back with RESULT_OK.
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
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class StarActivity extends BaseAppActivity implements AdapterView.OnItemClickListener{

    @BindView(R.id.qinggang_listview)
    ListView interstListview;
    private LovetAdapter LovetAdapter;
    /**
     * Array order fixes the returned ids: the entry at index i is returned as starid i + 1, so
     * index 0 gives 1 and index 11 gives 12.
     */
    public static StarModel stars[]={
            new StarModel("水瓶座"),
            new StarModel("双鱼座"),
            new StarModel("白羊座"),
            new StarModel("金牛座"),
            new StarModel("双子座"),
            new StarModel("巨蟹座"),
            new StarModel("狮子座"),
            new StarModel("处女座"),
            new StarModel("天枰座"),
            new StarModel("天蝎座"),
            new StarModel("射手座"),
            new StarModel("摩羯座")

    };
    private String checkLovet;
    /**
     * The entry whose name is returned; it is set on every tap, even when that entry was already
     * checked.
     */
    private StarModel models;
    /**
     * Without any tap, the result is the entry already checked, or starid 1 with the first entry's
     * name when none is.
     */
    private int starid=1;

    @Override
    protected int getLayout() {
        return R.layout.activity_qinggan;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("星座");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view -> finish());
        LovetAdapter = new LovetAdapter();
        interstListview.setAdapter(LovetAdapter);
        interstListview.setOnItemClickListener(this);
        // The scan keeps the last checked entry; with none checked, index 0 and starid 1 remain.
        models=stars[0];
        for (int i = 0; i < stars.length; i++) {
            if (stars[i].ischeck) {
                models = stars[i];
                starid = i + 1;
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        models = stars[position];
        // The flags are cleared and the tapped one set only when the tapped entry is unchecked, so
        // at most one entry is checked after a tap and tapping the checked one keeps it checked.
        if (!models.ischeck){
            for (StarModel model:stars){
                model.ischeck=false;
            }
            models.ischeck=true;
        }
        // Redraws the rows so every check box shows the new flags.
        LovetAdapter.notifyDataSetChanged();
        // Example: tapping the fourth row, position 3, sets starid to 4.
        starid=position+1;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add("完成");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent();
        intent.putExtra("SELECT_STAR", starid);
        intent.putExtra("ELECT_STAR_NAME", models.name);
        setResult(RESULT_OK, intent);
        this.finish();

        return super.onMenuItemClick(item);

    }


    class Holder{
        public CheckBox checkBox;
        public TextView name;

    }


    /**
     * Reads stars directly, so getCount is the array length, twelve, and each item id equals its
     * position.
     */
    class LovetAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return stars.length;
        }

        @Override
        public Object getItem(int position) {
            return stars[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Holder stores the two child views in the row's tag, so recycled rows skip
            // findViewById. Every row is rebound from stars, so a recycled row never keeps a
            // stale check state.
            if (convertView == null){
                // Inflating with a null parent drops the layout params declared on the row's root
                // view.
                convertView = LayoutInflater.from(StarActivity.this).inflate(R.layout.adapter_qinggang,null);
                holder = new Holder();
                holder.checkBox= (CheckBox) convertView.findViewById(R.id.adapter_love_check);
                holder.name= (TextView) convertView.findViewById(R.id.adapter_love_name);
                convertView.setTag(holder);
            }else{
                holder = (Holder)convertView.getTag();
            }
            StarModel love =stars[position];
            holder.name.setText(love.name);
            holder.checkBox.setChecked(love.ischeck);
            return convertView;
        }
    }
    /**
     * Pairs a display name with its checked flag; the one-argument constructor leaves ischeck
     * false.
     */
    public static class StarModel {
        public String name;
        public boolean ischeck;
        public StarModel(String name) {
            this.name=name;
        }
        public StarModel(String name,boolean ischeck){
            this.name=name;
            this.ischeck=ischeck;
        }
    }
}
