/*
 * Lets the user pick one emotional status from five fixed options, shown as a list of rows with
 * check boxes, and returns the chosen name. Lovetes holds the options and their checked flags, and
 * LovetAdapter draws the rows from it. onItemClick keeps exactly one flag set and tracks the pick
 * in models. The menu item 完成 returns models.name under "SELECT_LOVE" with RESULT_OK.
 */
package com.calnovio.android.activity.personal;

import android.app.Activity;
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

public class LoveStatActivity extends BaseAppActivity implements AdapterView.OnItemClickListener {

    /**
     * Array order is list position order. Only the first option, 保密, starts checked, which matches
     * the default models = Lovetes[0].
     */
    private LovetModel[] Lovetes = {
            new LovetModel("保密", true), new LovetModel("单身"), new LovetModel("已婚"),
            new LovetModel("恋爱中"), new LovetModel("同性")
    };

    @BindView(R.id.qinggang_listview) ListView interstListview;
    private LovetAdapter LovetAdapter;
    private LovetModel models;

    @Override
    protected int getLayout() {
        return R.layout.activity_qinggan;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("情感状态");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        // The back arrow finishes without setting a result.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LovetAdapter = new LovetAdapter();
        interstListview.setAdapter(LovetAdapter);
        interstListview.setOnItemClickListener(this);
        // Default pick, so tapping 完成 without choosing a row returns 保密.
        models = Lovetes[0];
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the row that is already checked changes nothing. Otherwise every flag is cleared
        // and the tapped one set, and notifyDataSetChanged redraws every box from the flags.
        models = Lovetes[position];
        if (!models.ischeck) {
            for (LovetModel lovetModel : Lovetes) {
                lovetModel.ischeck = false;
            }
            models.ischeck = true;
        }
        LovetAdapter.notifyDataSetChanged();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Any menu item returns the current pick.
     */
    @Override public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent();
        intent.putExtra("SELECT_LOVE", models.name);
        setResult(Activity.RESULT_OK, intent);
        finish();
        return super.onMenuItemClick(item);
    }

    /**
     * Option name plus a checked flag; the one-argument constructor leaves ischeck false.
     */
    class LovetModel {
        public String name;
        public boolean ischeck;

        public LovetModel(String name) {
            this.name = name;
        }

        public LovetModel(String name, boolean ischeck) {
            this.name = name;
            this.ischeck = ischeck;
        }

    }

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
            // Rows are inflated once and their child views are cached in the tag. Each call sets
            // both text and checked state, so a recycled row never keeps another option's state.
            Holder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(LoveStatActivity.this).inflate(R.layout.adapter_qinggang, null);
                holder = new Holder();

                holder.checkBox = (CheckBox) convertView.findViewById(R.id.adapter_love_check);
                holder.name = (TextView) convertView.findViewById(R.id.adapter_love_name);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            LovetModel model = Lovetes[position];
            holder.name.setText(model.name);
            holder.checkBox.setChecked(model.ischeck);
            return convertView;
        }

    }

    class Holder {
        public CheckBox checkBox;
        public TextView name;
    }
}
