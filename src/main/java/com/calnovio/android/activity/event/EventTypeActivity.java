/*
 * Shows a single-choice list of eight event types and returns the chosen one to the caller. The
 * list is the static edus array, so its check flags are shared by every instance and are reset on
 * each start. initEventAndData preselects an entry from the 1-based KEY_SELECT_ITEM extra, item
 * clicks move the single check mark, and the menu action sends the current entry's name and
 * position code back with RESULT_OK.
 */
package com.calnovio.android.activity.event;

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

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class EventTypeActivity extends BaseAppActivity implements AdapterView.OnItemClickListener {

    /**
     * Assigned by EventTypeActivity_ViewBinding; it is null until that binding has run.
     */
    ListView educationListview;

    /**
     * The currently checked entry; it is always set by initEventAndData before the menu can return
     * it.
     */
    private EducationModel models;

    private EducationAdapter educationdapter;
    /**
     * Static and shared, so the ischeck flags persist between activity instances; each entry's
     * position code is one more than its array index.
     */
    public static EducationModel[] edus = {
            new EducationModel("展会", "1"),
            new EducationModel("体育", "2"),
            new EducationModel("沙龙", "3"),
            new EducationModel("户外", "4"),
            new EducationModel("Party", "5"),
            new EducationModel("演出", "6"),
            new EducationModel("论坛", "7"),
            new EducationModel("其他", "8")
    };

    @Override
    protected void initEventAndData() {
        setupToolbar("活动类型", true);
        // A missing extra yields 0, which selects the first entry, the same as type 1.
        int type = getIntent().getIntExtra(KEY_SELECT_ITEM, 0);
        educationdapter = new EducationAdapter();
        educationListview.setAdapter(educationdapter);
        educationListview.setOnItemClickListener(this);
        // Clearing all flags first is needed because edus is static and may still hold a previous
        // instance's choice.
        for (EducationModel edu : edus) {
            edu.ischeck = false;
        }
        // Maps the 1-based type to an index, for example type 3 gives index 2, the entry whose
        // position is "3".
        models = edus[Math.max(type - 1, 0)];
        models.ischeck = true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is used directly as the array index, since the adapter shows edus in
        // order.
        models = edus[position];
        // Reselecting the checked entry skips the reset, so exactly one entry stays checked.
        if(!models.ischeck){
            for (EducationModel edu : edus) {
                edu.ischeck = false;
            }
            models.ischeck = true;
        }
        // Redraws the rows so every checkbox reflects the updated flags.
        educationdapter.notifyDataSetChanged();
    }


    class EducationAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return edus.length;
        }

        @Override
        public Object getItem(int position) {
            return edus[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Recycles rows: a new row is inflated and its views cached in a Holder tag only when
            // no old row is offered.
            if (convertView == null) {
                convertView = LayoutInflater.from(EventTypeActivity.this)
                        .inflate(R.layout.adapter_event_type, null);
                holder = new Holder();
                holder.checkBox = (CheckBox) convertView
                        .findViewById(R.id.adapter_edu_check);
                holder.name = (TextView) convertView
                        .findViewById(R.id.adapter_edu_name);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            EducationModel model = edus[position];
            holder.name.setText(model.name);
            holder.checkBox.setChecked(model.ischeck);
            return convertView;
        }
    }


    class Holder{
        public CheckBox checkBox;
        public TextView name;

    }

    public static class EducationModel{
        public EducationModel(String name,String position){
            this.name= name;
            this.position = position;
        }

        public String position;

        public String name;

        public boolean ischeck;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a single always-visible action whose click ends the screen through onMenuItemClick.
        menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns the checked entry's display name and its 1-based position code as a string.
        Intent result = new Intent();
        result.putExtra("KEY_SELECT_EVENT_TYPE", models.name);
        result.putExtra("KEY_SELECT_EVENT_TYPE_POSITION", models.position);
        setResult(RESULT_OK, result);
        finish();
        return super.onMenuItemClick(item);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_event_type;
    }

    /**
     * Intent extra key for the 1-based type to preselect when the screen opens.
     */
    public static final String KEY_SELECT_ITEM="KEY_SELECT_ITEM";
}
