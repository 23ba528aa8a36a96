/*
 * Lets the user pick a length of experience from a fixed list of twelve choices and returns it.
 * The choices live in the static exp array, so checked flags survive between openings of the
 * screen. onCreate restores the selection from it, onItemClick leaves only the tapped entry
 * checked, and the adapter draws each checkbox straight from exp. The done item returns the
 * selected 1-based position as SELECT_EXPERIENCE and its label as ELECT_EXPERIENCE_NAME with
 * RESULT_OK.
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

public class ExperienceActivity extends BaseAppActivity implements AdapterView.OnItemClickListener
{
    @Bind(R.id.experience_listview)
    ListView experienceListview;
    /**
     * Shared by every instance and kept for the life of the process; index i is reported as
     * position i + 1.
     */
    public static  ExperienceModel[] exp = {new ExperienceModel("1年以内"),new ExperienceModel("1年"),new ExperienceModel("2年"),new ExperienceModel("3年"),new ExperienceModel("4年"),new ExperienceModel("5年"),new ExperienceModel("6年"),new ExperienceModel("7年"),new ExperienceModel("8年"),new ExperienceModel("9年"),new ExperienceModel("10年"),new ExperienceModel("10年以上")};
    private ExperienceAdapter  experienceAdapter;
    /**
     * The currently selected entry; its name is what the done item returns.
     */
    private ExperienceModel models;
    /**
     * These defaults match exp[0]; onCreate moves them to any entry still checked from an earlier opening.
     */
    private int starid=1;
    private String checkExp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience);
        ButterKnife.bind(this);
        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        experienceAdapter = new ExperienceAdapter();
        experienceListview.setAdapter(experienceAdapter);
        experienceListview.setOnItemClickListener(this);
        models=exp[0];
        // If several entries are checked, the last one wins; if none is, the exp[0] default stays
        // even though no box is shown ticked.
        for (int i = 0; i < exp.length; i++) {
            if (exp[i].ischeck) {
                models = exp[i];
                starid = i + 1;
            }
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        models = exp[position];
        // Tapping the entry that is already checked leaves it checked, so a choice can be changed
        // but never cleared.
        if (!models.ischeck)
        {
            for (ExperienceModel lovetModel : exp)
            {
                lovetModel.ischeck = false;
            }
            models.ischeck = true;
        }
        experienceAdapter.notifyDataSetChanged();
        // Tapping the fourth row, index 3, gives starid 4.
        starid=position+1;
    }
    public static  class ExperienceModel{
        public ExperienceModel(String name) {
            this.name = name;
        }

        public ExperienceModel(String name, boolean ischeck) {
            this.name = name;
            this.ischeck = ischeck;
        }

        public String name;
        public boolean ischeck;
    }
    class ExperienceAdapter extends BaseAdapter
    {
        @Override
        public int  getCount() {
            return exp.length;
        }

        @Override
        public Object getItem(int position) {
            return  exp[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Rows are recycled: a view is inflated only when none is passed in, and its Holder is
            // kept in the tag for reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(ExperienceActivity.this).inflate(R.layout.adapter_qinggang, null);
                holder = new Holder();
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.adapter_love_check);
                holder.name = (TextView) convertView.findViewById(R.id.adapter_love_name);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            ExperienceModel model = exp[position];
            holder.name.setText(model.name);

            // The checkbox is set on every bind, so recycled rows never keep a stale tick.
            holder.checkBox.setChecked(model.ischeck);
            return convertView;
        }
    }
    class Holder {
        public CheckBox checkBox;
        public TextView name;
    }
  
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns whatever is selected, including the exp[0] default when nothing was tapped.
        Intent data=new Intent();
        data.putExtra("SELECT_EXPERIENCE",starid);
        data.putExtra("ELECT_EXPERIENCE_NAME",models.name);
        setResult(RESULT_OK,data);
        finish();
        return super.onMenuItemClick(item);
    }
}
