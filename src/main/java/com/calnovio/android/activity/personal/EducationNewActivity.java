/*
 * Lets the user pick one highest-education level from a fixed list of eight and returns it to the
 * caller. The level passed in the edu extra is checked at start-up, and each row tap moves the
 * single check mark. The adapter redraws its rows from the edus array. The menu click handler puts
 * the chosen name under SELECT_EDUCATION and finishes with RESULT_OK.
 */
package com.calnovio.android.activity.personal;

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

import com.solririx.common.library.util.StringUtil;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class EducationNewActivity extends BaseAppActivity implements AdapterView.OnItemClickListener  {
    ListView educationListview;
    private EducationAdapter educationdapter;
    /**
     * This is an instance array, so check marks start fresh each time the screen opens; its order
     * is the row order.
     */
    public EducationModel [] edus = new EducationModel[]{
            new EducationModel("在读高中"),
            new EducationModel("在读本科"),
            new EducationModel("在读研究生"),
            new EducationModel("在读博士"),
            new EducationModel("本科"),
            new EducationModel("硕士"),
            new EducationModel("博士"),
            new EducationModel("博士后")
    };
    /**
     * The currently selected entry, whose name is what onMenuItemClick returns.
     */
    private EducationModel models;


    @Override
    protected int getLayout() {
        return R.layout.activity_education_new;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("最高学历",true);
        educationdapter=new EducationAdapter();
        educationListview.setAdapter(educationdapter);
        educationListview.setOnItemClickListener(this);
        Bundle bundle = getIntent().getExtras();
        String edu = bundle.getString("edu");
        // With no edu value the first entry becomes the result, yet no row is drawn checked,
        // because the loop below matches none.
        if (StringUtil.empty(edu)){
            models = edus[0];
        }
        // Resets every flag so only the entry whose name equals edu is checked. For example, "硕士"
        // checks the sixth row and makes it the result.
        for (EducationModel e:edus){
            if (e.name.equals(edu)){
                e.ischeck = true;
                models = e;
            }else {
                e.ischeck = false;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent();
        intent.putExtra("SELECT_EDUCATION",models.name);
        setResult(RESULT_OK,intent);
        finish();
        return super.onMenuItemClick(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        models = edus[position];
        // Tapping the row that is already checked changes nothing. Otherwise all flags are cleared
        // first, so exactly one stays checked.
        if (!models.ischeck){
            for (EducationModel e:edus){
                e.ischeck = false;
            }
            models.ischeck = true;
        }
        educationdapter.notifyDataSetChanged();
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
            // A new row gets a Holder stored in its tag, and a recycled row gets its Holder back.
            // Both are then refilled from edus[position].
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

    public static class EducationModel {
        public boolean ischeck;
        public String name;

        public EducationModel(String name) {
            super();
            this.name = name;
        }

    }
}
