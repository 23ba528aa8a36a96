/*
 * Binds a RecyclerView of project cards one-to-one with a project list, filling each card from its
 * ProjectInfo. Tapping a card goes straight to the manage detail screen for that project, with no
 * login or ownership step. An empty logo is handled by passing an empty URL plus the default icon
 * to setImageWithUrl. Both area labels are left untouched when the area list is null.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.ProjectManageDetailActivity;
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

    /**
     * The list is stored by reference, and the row count follows its current size.
     */
    public ProjectManageAdapter(Context context, List<ProjectInfo> projectInfoList) {
        this.context = context;
        this.projectInfoList = projectInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_project_manage_list, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty list, or an index equal to the size, returns before any view is touched.
        if (projectInfoList.isEmpty() || position == projectInfoList.size()) return;
        final ProjectInfo projectInfo = projectInfoList.get(position);
        View view = holder.itemView;
        NetworkImageView headImageView = (NetworkImageView) view.findViewById(R.id.adapter_project_head);
        TextView nameTextView = (TextView) view.findViewById(R.id.adapter_project_name);
        TextView desTextView = (TextView) view.findViewById(R.id.adapter_project_des);
        TextView addressTextView = (TextView) view.findViewById(R.id.adapter_project_address);
        TextView timeTextView = (TextView) view.findViewById(R.id.adapter_project_time);
        TextView clickNumTextView = (TextView) view.findViewById(R.id.project_click_num);
        TextView commentNumTextView = (TextView) view.findViewById(R.id.adapter_project_comment);
        TextView financeTextView = (TextView) view.findViewById(R.id.project_finannce);
        TextView tvDomainTextView = (TextView) view.findViewById(R.id.project_tv_domain);
        TextView tvAreaTextView = (TextView) view.findViewById(R.id.project_tv_area);

        // Logo, name, description, city and stage are written when present, and cleared (the
        // default head for the logo) when empty.
        if (projectInfo.getLogo() != null && !TextUtils.isEmpty(projectInfo.getLogo().getFilepath())) {
            // Requests a 110 by 110 avatar URL, with the default head icon as the fallback.
            headImageView.setImageWithUrl(PictureUtil.getAvatarUrl(context, projectInfo.getLogo().getFilepath(), 110, 110), R.drawable.default_head_icon);
        } else {
            // Passes an empty URL together with the default icon rather than setting the image
            // resource directly.
            headImageView.setImageWithUrl("", R.drawable.default_head_icon);
        }
        if (!TextUtils.isEmpty(projectInfo.getName())) {
            nameTextView.setText(projectInfo.getName());
        } else {
            nameTextView.setText("");
        }
        if (!TextUtils.isEmpty(projectInfo.getDes())) {
            desTextView.setText(projectInfo.getDes());
        } else {
            desTextView.setText("");
        }
        if (!TextUtils.isEmpty(projectInfo.getCity_name())) {
            addressTextView.setText(projectInfo.getCity_name());
        } else {
            addressTextView.setText("");
        }
        if (!TextUtils.isEmpty(projectInfo.getStage_name())) {
            financeTextView.setText(projectInfo.getStage_name());
        } else {
            financeTextView.setText("");
        }

        clickNumTextView.setText(projectInfo.getBrowse_count());
        commentNumTextView.setText(projectInfo.getComment_count());
        // Replaced just below by the yyyy-MM-dd form whenever ctime is non-empty.
        timeTextView.setText(TimeUtils.format(projectInfo.getCtime()));
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        if (!TextUtils.isEmpty(projectInfo.getCtime())) {
            // ctime is seconds, scaled to milliseconds for Date; text that is not numeric makes
            // Long.parseLong throw.
            timeTextView.setText(sdr.format(new Date(Long.parseLong(projectInfo.getCtime()) * 1000)));
        }

        // With a null area list neither label is written, so a recycled card keeps its previous
        // labels.
        if (projectInfo.getArea() != null) {

            // Entry 0 is the domain and entry 1 the area; a missing entry clears its text.
            tvDomainTextView.setText(projectInfo.getArea().size() > 0 ? projectInfo.getArea().get(0).getArea_name() : "");
            // Example: one entry fills the domain and clears the area label; two entries fill
            // both.
            tvAreaTextView.setText(projectInfo.getArea().size() > 1 ? projectInfo.getArea().get(1).getArea_name() : "");
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the extra key projectid, the same key the owner branch uses in the other
                // adapters.
                Intent intent = new Intent(context, ProjectManageDetailActivity.class);
                intent.putExtra("projectid", projectInfo.getProject_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per project.
        return projectInfoList.size();
    }


}
