/*
 * Shows the tags from DataCenter as a single-choice list and returns the chosen tag's id. Callers
 * open it through startActivity with the current tag id and a request code. initEventAndData
 * copies the list, checks the matching tag (or the first) and binds HornAdapter. Row taps move the
 * checked flag and redraw the list. The confirm menu item returns the id under "SELECT_HORN" with
 * RESULT_OK.
 */
package com.calnovio.android.activity.personal;

import android.app.Activity;
import android.content.Intent;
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

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.Horn;
import com.calnovio.android.util.DataCenter;

import java.util.ArrayList;
import java.util.List;

public class HornActivity extends BaseAppActivity implements AdapterView.OnItemClickListener{

    public static final String KEY_HORN_ID = "horn_id";
    ListView hornListView;

    /**
     * A copy of the DataCenter list that holds the same Horn objects, so isChecked flags changed
     * here are set on those objects too.
     */
    private List<Horn> hornList;
    /**
     * The currently selected tag, one of hornList's entries once initEventAndData has run.
     */
    private Horn horn;
    private HornAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_horn;
    }

    /**
     * The result arrives in the caller's onActivityResult under the given requestCode.
     */
    public static void startActivity(Activity context, String hornId, int requestCode) {
        Intent intent = new Intent(context, HornActivity.class);
        intent.putExtra(KEY_HORN_ID, hornId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("需求标签", true);
        String horn_id = getIntent().getStringExtra(KEY_HORN_ID);
        hornList = new ArrayList<Horn>();

        hornList.addAll(DataCenter.getInstance().getHornList());


        // Clears every checked flag left from an earlier visit and remembers the tag whose id
        // equals horn_id; if several match, the last one wins.
        for (Horn horn: hornList) {
            horn.setIsChecked(false);
            if (!TextUtils.isEmpty(horn_id) && horn_id.equals(horn.getHorn_id())) {
                this.horn = horn;
            }
        }


        // With no id passed or no match, the first tag is selected, so the list must hold at least
        // one tag.
        if (this.horn == null) {
            this.horn = hornList.get(0);
        }

        this.horn.setIsChecked(true);

        adapter = new HornAdapter();
        hornListView.setAdapter(adapter);
        hornListView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Exactly one tag stays checked, because all flags are cleared before the tapped position
        // is set.
        for (Horn horn:hornList)
            horn.setIsChecked(false);

        horn = hornList.get(position);
        hornList.get(position).setIsChecked(true);
        // Redraws the visible rows so their CheckBoxes follow the new flags.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("确认").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns the current tag's id. initEventAndData always picks one, so confirming without a tap
     * returns the preselected or first tag.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent data = new Intent();
        data.putExtra("SELECT_HORN", horn.getHorn_id());
        setResult(RESULT_OK, data);
        finish();
        return super.onMenuItemClick(item);
    }

    /**
     * Caches the row's three CheckBoxes in the view tag so recycled rows skip findViewById.
     */
    class Holder{
        public CheckBox checkBox;
        public CheckBox name;
        public CheckBox text;
    }



    class HornAdapter extends BaseAdapter{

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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Holder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(HornActivity.this).inflate(R.layout.adapter_horn,null);
                holder = new Holder();
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.adapter_horn_check);
                holder.name = (CheckBox) convertView.findViewById(R.id.adapter_horn_name);
                holder.text = (CheckBox) convertView.findViewById(R.id.adapter_horn_text);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            Horn horn = hornList.get(position);
            // All three CheckBoxes share the tag's state. Both branches set it because a recycled
            // row may carry the previous row's state.
            if (horn.isChecked()) {
                holder.name.setChecked(true);
                holder.text.setChecked(true);
                holder.checkBox.setChecked(true);
            } else {
                holder.name.setChecked(false);
                holder.text.setChecked(false);
                holder.checkBox.setChecked(false);

            }

            holder.name.setText(horn.getHorn_name());
            holder.text.setText(horn.getHorn_text());

            return convertView;
        }
    }
}
