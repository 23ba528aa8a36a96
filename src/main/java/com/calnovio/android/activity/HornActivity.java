/*
 * Lets the user pick exactly one horn from a checkable list and returns its id to the caller.
 * startActivity launches the screen for a result with the currently chosen id. onCreate copies the
 * horn list from DataCenter, marks the matching entry (or the first) as checked, and hands the
 * list to an inner adapter. Taps move the single check, and the confirm menu item sends the chosen
 * id back under SELECT_HORN with RESULT_OK. The field horn and the checked flags in hornList are
 * the selection state read by both the adapter and the result code.
 */
package com.calnovio.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.Horn;
import com.calnovio.android.util.DataCenter;

import java.util.ArrayList;
import java.util.List;

public class HornActivity extends BaseAppActivity implements AdapterView.OnItemClickListener {

    public static final String KEY_HORN_ID = "horn_id";
    @Bind(R.id.horn_listview)
    ListView hornListView;
    /**
     * The currently selected horn; set in onCreate and on every item tap, and read when
     * confirming.
     */
    private Horn horn;
    private HornAdapter adapter;
    private List<Horn> hornList;

    /**
     * The caller gets the result in onActivityResult under request_code. A null or empty horn_id
     * leaves the first horn selected.
     */
    public static void startActivity(Activity activity, String horn_id, int request_code) {
        Intent intent = new Intent(activity, HornActivity.class);
        intent.putExtra(KEY_HORN_ID, horn_id);
        activity.startActivityForResult(intent, request_code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horn);
        ButterKnife.bind(this);

        setupToolbar("需求标签", true);
        String horn_id = getIntent().getStringExtra(KEY_HORN_ID);
        hornList = new ArrayList<>();
        hornList.addAll(DataCenter.getInstance().getHornList());
        // Clears every flag first so at most one entry ends up checked. The loop variable hides
        // the field, hence this.horn. If ids repeat, the last match wins.
        for (Horn horn : hornList) {
            horn.setIsChecked(false);
            if (!TextUtils.isEmpty(horn_id) && horn_id.equals(horn.getHorn_id())) {
                this.horn = horn;
            }
        }
        // Falls back to the first entry when no id matched; the list must hold at least one horn
        // here, otherwise get(0) throws.
        if (horn == null) {
            horn = hornList.get(0);
        }
        horn.setIsChecked(true);
        adapter = new HornAdapter();
        hornListView.setAdapter(adapter);
        hornListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        for (Horn h : hornList) {
            h.setIsChecked(false);
        }
        // Only the tapped entry stays checked. notifyDataSetChanged makes the list redraw so every
        // visible row's boxes follow the new flags.
        this.horn = hornList.get(position);
        hornList.get(position).setIsChecked(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a single menu item and always shows it in the toolbar.
        MenuItem menuItem = menu.add("确认");
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent();
        intent.putExtra("SELECT_HORN", horn.getHorn_id());
        setResult(RESULT_OK, intent);
        finish();
        return super.onMenuItemClick(item);
    }

    /**
     * Row view cache kept as the row's tag, so findViewById runs only when a row is first
     * inflated. name and text are CheckBox views too, so they show the checked state just like
     * checkBox.
     */
    class Holder {
        public CheckBox checkBox;
        public CheckBox name;
        public CheckBox text;
    }

    class HornAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return hornList.size();
        }

        @Override
        public Object getItem(int position) {
            return hornList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycled rows keep their old state, so both branches below set all three boxes
         * explicitly. Without that, stale checks would appear while scrolling.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(HornActivity.this).inflate(R.layout.adapter_horn, null);
                holder = new Holder();
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.adapter_horn_check);
                holder.name = (CheckBox) convertView.findViewById(R.id.adapter_horn_name);
                holder.text = (CheckBox) convertView.findViewById(R.id.adapter_horn_text);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            Horn model = hornList.get(position);
            if (model.isChecked()) {
                holder.name.setChecked(true);
                holder.text.setChecked(true);
                holder.checkBox.setChecked(true);
            } else {
                holder.name.setChecked(false);
                holder.text.setChecked(false);
                holder.checkBox.setChecked(false);
            }

            holder.name.setText(model.getHorn_name());
            holder.text.setText(model.getHorn_text());
            return convertView;
        }
    }
}
