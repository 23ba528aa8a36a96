/*
 * Lets the user pick a years-of-experience entry from twelve fixed ones and returns both its
 * 1-based position and its label. The entries live in a static array, so a check mark set by a tap
 * survives closing and reopening the screen in the same process, and initEventAndData reads it
 * back to choose the starting result. Row taps move the single check mark and update starid. The
 * menu click handler returns SELECT_EXPERIENCE and ELECT_EXPERIENCE_NAME with RESULT_OK.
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

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class ExperienceActivity extends BaseAppActivity implements AdapterView.OnItemClickListener {

    ListView experienceListview;


    private ExperienceAdapter experienceAdapter;
    private ExperienceModel models;
    /**
     * The 1-based position of the selection, so "1年以内" is 1 and "10年以上" is 12. It stays 1 when
     * nothing is checked.
     */
    private int starid = 1 ;
    private String checkExp;


    /**
     * Order matters, because starid is derived from the array index.
     */
    public static ExperienceModel [] exp = new ExperienceModel[]{
            new ExperienceModel("1年以内"),
            new ExperienceModel("1年"),
            new ExperienceModel("2年"),
            new ExperienceModel("3年"),
            new ExperienceModel("4年"),
            new ExperienceModel("5年"),
            new ExperienceModel("6年"),
            new ExperienceModel("7年"),
            new ExperienceModel("8年"),
            new ExperienceModel("9年"),
            new ExperienceModel("10年"),
            new ExperienceModel("10年以上")
    };


    @Override
    protected int getLayout() {
        return R.layout.activity_experience;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        // The back arrow finishes without calling setResult, so no selection data reaches the
        // caller.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        experienceAdapter=new ExperienceAdapter();
        experienceListview.setAdapter(experienceAdapter);
        experienceListview.setOnItemClickListener(this);
        // Until a row is tapped, the result is the row still checked from an earlier opening, or
        // the first entry if none is.
        models= exp[0];
        // Scans the whole array. For example, with "3年" checked at index 3, models becomes that
        // entry and starid becomes 4.
        for (int i = 0; i < exp.length; i++) {
            if (exp[i].ischeck) {
                models = exp[i];
                starid = i + 1;
            }
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        models = exp[position];
        // Tapping the checked row leaves the flags alone. Otherwise all flags are cleared and the
        // tapped one is set, which keeps one check across the shared array.
        if (!models.ischeck){
            for (ExperienceModel l: exp){
                l.ischeck = false;
            }
            models.ischeck = true;
        }
        experienceAdapter.notifyDataSetChanged();
        // Position 0 becomes 1, which matches the numbering set in initEventAndData.
        starid = position+1;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent();
                intent.putExtra("SELECT_EXPERIENCE",starid);
                intent.putExtra("ELECT_EXPERIENCE_NAME",models.name);
                setResult(RESULT_OK,intent);
                finish();
        return super.onMenuItemClick(item);
    }

    class ExperienceAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return exp.length;
        }

        @Override
        public Object getItem(int position) {
            return exp[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row reuses the Holder kept in its tag, and every row is refilled from
            // exp[position], so a reused view never shows stale text or check state.
            Holder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(ExperienceActivity.this).inflate(
                        R.layout.adapter_qinggang, null);
                holder = new Holder();
                holder.checkBox = (CheckBox) convertView
                        .findViewById(R.id.adapter_love_check);
                holder.name = (TextView) convertView
                        .findViewById(R.id.adapter_love_name);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            ExperienceModel model = exp[position];
            holder.name.setText(model.name);
            holder.checkBox.setChecked(model.ischeck);

            return convertView;
        }
    }
    class Holder {
        public CheckBox checkBox;
        public TextView name;
    }
    public static class ExperienceModel{

        public String name;
        public boolean ischeck;

        public ExperienceModel(String name) {
            super();
            this.name = name;
        }

        /**
         * Sets the check flag at construction instead of leaving it false.
         */
        public ExperienceModel(String name, boolean ischeck) {
            super();
            this.name = name;
            this.ischeck = ischeck;
        }

    }
}
