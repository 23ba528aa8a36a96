/*
 * Lets the user pick a project domain from a two-level list and returns the choice to the caller.
 * initEventAndData copies the parent entries from DataCenter, marks the first one as selected and
 * fills project_arr with its children. Tapping a parent row moves the mark, swaps project_arr for
 * that parent's children and redraws both lists. Tapping a child row finishes with RESULT_OK,
 * carrying the parent under SELECT_VOCATION and the child under SELECT_VOCATION_ENTITY.
 */
package com.calnovio.android.activity.discovery;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.Project;
import com.calnovio.android.util.DataCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目领域：ProjectDomainActivity
 *
 */
public class ProjectDomainActivity extends BaseAppActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.vocation_parentlist)
    ListView projectParentlist;
    @BindView(R.id.vocation_childlist)
    ListView projectChildlist;

    /**
     * A fresh ArrayList, but its Project objects are the ones DataCenter holds, so the isChecked
     * flags set here change those objects too.
     */
    private List<Project> projectList;
    /**
     * Holds the children of the selected parent; ChildAdapter reads this list, so it is cleared
     * and refilled in place rather than replaced.
     */
    private List<Project.ProjectArrEntity> project_arr;
    private Project.ProjectArrEntity projectArrEntity;
    /**
     * The parent tapped last, or the first one at start; it is sent back together with the chosen
     * child.
     */
    private Project project;

    private ParentAdpater adpater;
    private ChildAdapter childAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_vocation;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("项目领域");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        projectList = new ArrayList<Project>();
        project_arr = new ArrayList<Project.ProjectArrEntity>();
        projectList.addAll(DataCenter.getInstance().getProjectList());
        // Resets every flag before marking the first entry, because the shared Project objects may
        // still be marked from an earlier visit.
        for (Project projectItem : projectList) {
            projectItem.setIsChecked(false);
        }
        // Requires DataCenter to hold at least one project; get(0) throws
        // IndexOutOfBoundsException on an empty list.
        projectList.get(0).setIsChecked(true);
        project = projectList.get(0);
        project_arr.addAll(projectList.get(0).get_child());
        adpater = new ParentAdpater();
        childAdapter = new ChildAdapter();
        projectParentlist.setAdapter(adpater);
        projectChildlist.setAdapter(childAdapter);
        projectParentlist.setOnItemClickListener(this);
        projectChildlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes project_arr, which holds the children of the parent tapped
                // last, so the returned parent and child belong together.
                projectArrEntity = project_arr.get(position);
                Intent data = new Intent();
                data.putExtra("SELECT_VOCATION", project);
                data.putExtra("SELECT_VOCATION_ENTITY", projectArrEntity);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add("");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return super.onMenuItemClick(item);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The field is set before the loop, whose same-named variable is local and shadows it, so
        // the field keeps the tapped parent.
        project = projectList.get(position);
        project_arr.clear();
        // Tapping the third parent gives position 2: project_arr then holds that parent's
        // children, only it is marked, and both adapters are notified so the highlight and the
        // child column change together.
        project_arr.addAll(projectList.get(position).get_child());
        for (Project project : projectList) {
            project.setIsChecked(false);
        }
        projectList.get(position).setIsChecked(true);
        adpater.notifyDataSetChanged();
        childAdapter.notifyDataSetChanged();
    }


    /**
     * 主项目领域
     */
    class ParentAdpater extends BaseAdapter {
        @Override
        public int getCount() {
            return projectList.size();
        }

        @Override
        public Object getItem(int position) {
            return projectList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Views are inflated and cached in a Holder only for new rows; recycled rows reuse the
            // tag, so the text and background set below overwrite the previous item's state.
            if (convertView == null) {
                convertView = LayoutInflater.from(ProjectDomainActivity.this).inflate(R.layout.adapter_project, null);
                holder = new Holder();
                holder.name = (TextView) convertView.findViewById(R.id.vocation_name);
                holder.layout = (LinearLayout) convertView.findViewById(R.id.vocation_layout);
                holder.img = (ImageView) convertView.findViewById(R.id.vocation_icon);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            holder.name.setText(projectList.get(position).getArea_name());
            // The marked parent gets the bgCommon colour and each other parent gets setting_frame,
            // which is how the current selection shows.
            if (projectList.get(position).isChecked()) {
                holder.layout.setBackgroundColor(ProjectDomainActivity.this.getResources().getColor(R.color.bgCommon));
            } else {
                holder.layout.setBackgroundColor(ProjectDomainActivity.this.getResources().getColor(R.color.setting_frame));
            }
            return convertView;
        }
    }

    /**
     * 具体的项目领域
     */
    class ChildAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return project_arr.size();
        }

        @Override
        public Object getItem(int position) {
            return project_arr.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChildHodler childHodler;
            if (convertView == null) {
                convertView = LayoutInflater.from(ProjectDomainActivity.this).inflate(R.layout.adapter_childvocation, null);
                childHodler = new ChildHodler();
                childHodler.name = (TextView) convertView.findViewById(R.id.vocation_name);
                convertView.setTag(childHodler);
            } else {
                childHodler = (ChildHodler) convertView.getTag();
            }
            childHodler.name.setText(project_arr.get(position).getArea_name());
            return convertView;
        }
    }

    /**
     * View cache kept as a parent row's tag, so findViewById runs once per inflated row.
     */
    class Holder {
        public LinearLayout layout;
        private ImageView img;
        private TextView name;
    }

    class ChildHodler {
        public TextView name;
    }
}
