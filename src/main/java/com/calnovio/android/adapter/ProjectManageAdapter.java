/*
 * Binds one row per project in the list, with no header, so adapter positions equal list indices.
 * Each bind resets the logo to the default image when absent, clears empty text fields, formats
 * the creation time as a date and fills domain and area from the first two area entries. A row tap
 * opens ProjectManageDetailActivity directly, with no login or other dialog in between.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.ProjectManageDetailActivity;
import com.calnovio.android.modle.ProjectInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.NetworkImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProjectManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ProjectInfo> projectInfoList;

    public ProjectManageAdapter(Context context, List<ProjectInfo> projectInfoList) {
        this.context = context;
        this.projectInfoList = projectInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_project_manage_list, parent, false);
        RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(contactView) {

        };
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty list binds nothing; the size check returns for an index one past the end before
        // get() would throw.
        if (!projectInfoList.isEmpty()) {
            if (position == projectInfoList.size()) {
                return;
            }
            final ProjectInfo projectInfo = projectInfoList.get(position);
            View contactView = holder.itemView;

            NetworkImageView imgHead = (NetworkImageView) contactView.findViewById(R.id.adapter_project_head);
            TextView tvName = (TextView) contactView.findViewById(R.id.adapter_project_name);
            TextView tvDes = (TextView) contactView.findViewById(R.id.adapter_project_des);
            TextView tvAddress = (TextView) contactView.findViewById(R.id.adapter_project_address);
            TextView tvTime = (TextView) contactView.findViewById(R.id.adapter_project_time);
            TextView tvClick = (TextView) contactView.findViewById(R.id.project_click_num);
            TextView tvComment = (TextView) contactView.findViewById(R.id.adapter_project_comment);
            TextView tvFinannce = (TextView) contactView.findViewById(R.id.project_finannce);
            TextView tvDomain = (TextView) contactView.findViewById(R.id.project_tv_domain);
            TextView tvArea = (TextView) contactView.findViewById(R.id.project_tv_area);

            if (projectInfo.getLogo() != null && !TextUtils.isEmpty(projectInfo.getLogo().getFilepath())) {
                imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(context, projectInfo.getLogo().getFilepath(),110,110), R.drawable.default_head_icon);
            } else {
                // Passing an empty URL with the default drawable resets a recycled row's image
                // when the project has no logo.
                imgHead.setImageWithUrl("", R.drawable.default_head_icon);
            }
            if (!TextUtils.isEmpty(projectInfo.getName())) {
                tvName.setText(projectInfo.getName());
            } else {
                tvName.setText("");
            }
            if (!TextUtils.isEmpty(projectInfo.getDes())) {
                tvDes.setText(projectInfo.getDes());
            } else {
                // The description is cleared so a recycled row drops the previous text. Name, city
                // and stage are cleared the same way when their value is empty.
                tvDes.setText("");
            }
            if (!TextUtils.isEmpty(projectInfo.getCity_name())) {
                tvAddress.setText(projectInfo.getCity_name());
            } else {
                tvAddress.setText("");
            }
            if (!TextUtils.isEmpty(projectInfo.getStage_name())) {
                tvFinannce.setText(projectInfo.getStage_name());
            } else {
                tvFinannce.setText("");
            }
            tvClick.setText(projectInfo.getBrowse_count());
            tvComment.setText(projectInfo.getComment_count());
            // The TimeUtils text is replaced whenever ctime is non-empty: ctime is seconds, times
            // 1000 gives milliseconds, so "86400" shows as 1970-01-02 in UTC. A non-numeric ctime
            // makes parseLong throw.
            tvTime.setText(TimeUtils.format(projectInfo.getCtime()));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            if (!TextUtils.isEmpty(projectInfo.getCtime())) {
                tvTime.setText(simpleDateFormat.format(new Date(Long.parseLong(projectInfo.getCtime()) * 1000)));
            }

            // When the area list itself is null, both labels keep whatever text the recycled row
            // already had.
            if(projectInfo.getArea() != null) {
                // The domain comes from entry 0 and the area from entry 1; a missing entry clears
                // its text.
                tvDomain.setText(projectInfo.getArea().size() > 0 ? projectInfo.getArea().get(0).getArea_name() : "");
                tvArea.setText(projectInfo.getArea().size() > 1 ? projectInfo.getArea().get(1).getArea_name() : "");
            }

            // Every tapped row opens the manage detail screen, passing the project id under extra
            // "projectid"; no ownership check is made here.
            contactView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProjectManageDetailActivity.class);
                    intent.putExtra("projectid", projectInfo.getProject_id());
                    context.startActivity(intent);
                }

            });
        }
    }

    @Override
    public int getItemCount() {

        // Item count equals the list size, so the one-past-the-end check in onBindViewHolder never
        // matches a requested position.
        return projectInfoList.size();
    }
}
