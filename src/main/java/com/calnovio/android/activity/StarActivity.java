/*
 * Lets the user pick one of twelve star signs from a checkbox list and returns the choice. The
 * signs and their checked flags live in a static array that the adapter also reads, so a pick
 * stays set within the same process after the screen closes. onCreate restores the previous pick
 * from those flags. Tapping a row moves the single check mark and records the position, and the
 * menu item returns that position plus one and the sign's name to the caller.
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
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class StarActivity extends BaseAppActivity implements AdapterView.OnItemClickListener {
    /**
     * Static and mutable: onItemClick writes the checked flags here, and every later launch reads
     * them back.
     */
    public static StarModel[] Lovetes = new StarModel[]{
            new StarModel("水瓶座"),new StarModel("双鱼座"),new StarModel("白羊座"),new StarModel("金牛座"),
            new StarModel("双子座"),new StarModel("巨蟹座"),new StarModel("狮子座"),new StarModel("处女座"),
            new StarModel("天枰座"),new StarModel("天蝎座"),new StarModel("射手座"),new StarModel("摩羯座"),

    };
    @Bind(R.id.qinggang_listview)
    ListView interstListview;
    private String checkLovet;
    private LovetAdapter LovetAdapter;
    /**
     * The sign returned by the menu action; every assignment takes it from Lovetes.
     */
    private StarModel models;
    /**
     * The defaults match models = Lovetes[0] unless a row is already checked from an earlier launch.
     */
    private int starid =1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qinggan);
        ButterKnife.bind(this);
        setupToolbar();
        mTitleTextView.setText("星座");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LovetAdapter = new LovetAdapter();
        interstListview.setAdapter(LovetAdapter);
        interstListview.setOnItemClickListener(this);
        models = Lovetes[0];
        // The loop keeps the last checked entry, and onItemClick leaves at most one checked. For
        // example, a checked entry at index 4 gives starid 5.
        for (int i = 0; i < Lovetes.length; i++) {
            if (Lovetes[i].ischeck) {
                models = Lovetes[i];
                starid = i + 1;
            }
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        models = Lovetes[position];
        // Tapping the row that is already checked skips the reset, so the check mark never toggles
        // off.
        if (!models.ischeck) {
            for (StarModel lovevModel : Lovetes) {
                lovevModel.ischeck = false;
            }
            models.ischeck = true;
        }
        LovetAdapter.notifyDataSetChanged();
        // starid is one-based: position 0 gives 1 and position 11 gives 12.
        starid = position+1;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add("完成");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Any menu item returns a result. Without a tap, the already checked sign is returned, or id 1
     * and the first sign's name if none is checked.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent();
        intent.putExtra("SELECT_STAR", starid);
        intent.putExtra("ELECT_STAR_NAME", models.name);
        // setResult comes before finish so the caller receives the id and name in its
        // onActivityResult.
        setResult(RESULT_OK, intent);
        finish();
        return super.onMenuItemClick(item);

    }

    public static class StarModel {
        public String name;
        public boolean ischeck;

        public StarModel(String name) {
            this.name = name;
        }

        public StarModel(String name, boolean ischeck) {
            this.name = name;
            this.ischeck = ischeck;
        }
    }

    /**
     * The adapter reads Lovetes directly, so notifyDataSetChanged after a flag change redraws
     * every visible checkbox.
     */
    class LovetAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return Lovetes.length;
        }

        @Override
        public Object getItem(int position) {
            return Lovetes[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Rows are inflated once and then reused, with the Holder tag saving the view lookups.
            // The checkbox state is rewritten on every call, so a reused row never keeps another
            // sign's check.
            if (convertView == null) {
                convertView = LayoutInflater.from(StarActivity.this).inflate(R.layout.adapter_qinggang, null);
                holder = new Holder();
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.adapter_love_check);
                holder.name = (TextView) convertView.findViewById(R.id.adapter_love_name);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            StarModel lovevModel = Lovetes[position];
            holder.name.setText(lovevModel.name);
            holder.checkBox.setChecked(lovevModel.ischeck);
            return convertView;
        }
    }

    class Holder {
        public CheckBox checkBox;
        public TextView name;

    }
}
