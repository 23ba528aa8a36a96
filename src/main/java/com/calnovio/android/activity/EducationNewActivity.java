/*
 * Single-choice list of education levels that returns the chosen level's name to the caller. The
 * static edus array is both the adapter's data and the selection state. Taps move the ischeck flag
 * to the tapped entry, and the adapter draws each row's checkbox from that flag. A menu item click
 * then sends models.name back as SELECT_EDUCATION with RESULT_OK and closes the screen.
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

public class EducationNewActivity extends BaseAppActivity implements AdapterView.OnItemClickListener {

    /**
     * Static, so the ischeck flags outlive the activity and a later visit in the same process
     * opens with the earlier choice still marked.
     */
    public static EducationModel[] edus = new EducationModel[]{
            new EducationModel("在读高中"),
             new EducationModel("在读本科"), new EducationModel("在读研究生"),
            new EducationModel("在读博士"), new EducationModel("学士"), new EducationModel("硕士"), new EducationModel("博士"),
            new EducationModel("博士后")};
    @Bind(R.id.education_listview)
    ListView educationListview;
    private EducationAdapter educationdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_new);
        ButterKnife.bind(this);

        setupToolbar("最高学历", true);

        educationdapter = new EducationAdapter();
        educationListview.setAdapter(educationdapter);
        educationListview.setOnItemClickListener(this);



        // Until an item is tapped, the returned choice is the checked entry, or the first entry
        // if none is checked.
        models = edus[0];
        for (EducationModel edu : edus) {
            if (edu.ischeck) {
                models = edu;
                break;
            }
        }
    }

    /**
     * Entry returned on a menu click; set in onCreate before any tap, so it is never null once the
     * screen is shown.
     */
    private EducationModel models;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped entry becomes the choice. Flags are cleared and reset only if it was not
        // already checked, so at most one entry stays checked. For example, tapping position 2
        // while position 0 is checked leaves only edus[2] checked.
        models = edus[position];
        if (!models.ischeck) {
            for (EducationModel lovetModel : edus) {
                lovetModel.ischeck = false;
            }
            models.ischeck = true;
        }
        // Redraws the rows so every checkbox follows the new flags.
        educationdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent data = new Intent();
        // Sends the name string rather than the model, so the caller receives the display text.
        data.putExtra("SELECT_EDUCATION", models.name);
        setResult(RESULT_OK, data);
        finish();
        // The result is set and finish requested before delegating to the base handler.
        return super.onMenuItemClick(item);
    }

    class EducationAdapter extends BaseAdapter {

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

            // View holder pattern: a new row is inflated once and its two child views are cached
            // in the tag, and a recycled row reuses them. In both cases text and checkbox are set
            // from the model, so recycled rows show no stale state.
            Holder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(EducationNewActivity.this).inflate(
                        R.layout.adapter_education, null);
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

    class Holder {
        public CheckBox checkBox;
        public TextView name;
    }

    /**
     * 学历选项
     */
    public static class EducationModel {
        /**
         * 学历名称
         */
        public String name;
        /**
         * 是否选中
         */
        public boolean ischeck;

        public EducationModel(String name) {
            this.name = name;
        }
    }
}
