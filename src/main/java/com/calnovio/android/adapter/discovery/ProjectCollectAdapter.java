/*
 * Binds a RecyclerView of project cards one-to-one with a project list, with no header row. Each
 * bind fills the logo, name, description, city, stage, counters, creation date and up to two area
 * labels from the ProjectInfo at that position. A card tap opens a login dialog and then a
 * CretDialog. Once both complete, it starts the manage screen when the logged-in user owns the
 * project, or the detail screen otherwise.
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
import com.calnovio.android.activity.discovery.ProjectDetailActivity;
import com.calnovio.android.activity.discovery.ProjectManageDetailActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.ProjectInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.CretDialog;
import com.calnovio.android.view.dialog.LoginDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProjectCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProjectInfo> projectInfoList;

    /**
     * The list is kept by reference, so changes made by the caller show up only after the adapter
     * is notified.
     */
    public  ProjectCollectAdapter(Context context, List<ProjectInfo> projectInfoList) {
        this.context = context;
        this.projectInfoList = projectInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Uses the manage-list layout; an anonymous subclass is needed because
        // RecyclerView.ViewHolder is abstract.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_project_manage_list, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty list, or an index equal to the size, returns early, and the recycled view keeps
        // its previous contents.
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

        // The logo falls back to the default head icon, and name, description, city and stage
        // are always written, cleared to "" when empty.
        if (projectInfo.getLogo()!=null && !TextUtils.isEmpty(projectInfo.getLogo().getFilepath())) {
            // Requests a 110 by 110 avatar URL, with the default head icon as the placeholder.
            headImageView.setImageWithUrl(PictureUtil.getAvatarUrl(context, projectInfo.getLogo().getFilepath(), 110, 110), R.drawable.default_head_icon);
        }else{
            headImageView.setImageResource(R.drawable.default_head_icon);
        }
        if (!TextUtils.isEmpty(projectInfo.getName())) {
            nameTextView.setText(projectInfo.getName());
        }else{
            nameTextView.setText("");
        }
        if (!TextUtils.isEmpty(projectInfo.getDes())) {
            desTextView.setText(projectInfo.getDes());
        }else{
            desTextView.setText("");
        }
        if (!TextUtils.isEmpty(projectInfo.getCity_name())) {
            addressTextView.setText(projectInfo.getCity_name());
        }else{
            addressTextView.setText("");
        }
        if (!TextUtils.isEmpty(projectInfo.getStage_name())) {
            financeTextView.setText(projectInfo.getStage_name());
        }else{
            financeTextView.setText("");
        }

        clickNumTextView.setText(projectInfo.getBrowse_count());
        commentNumTextView.setText(projectInfo.getComment_count());
        // Replaced just below by the yyyy-MM-dd form whenever ctime is non-empty.
        timeTextView.setText(TimeUtils.format(projectInfo.getCtime()));
        // With no locale argument, SimpleDateFormat uses the default locale.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        if (!TextUtils.isEmpty(projectInfo.getCtime())) {
            // ctime in seconds times 1000 gives the milliseconds Date expects; text that is not
            // numeric makes Long.parseLong throw.
            timeTextView.setText(sdr.format(new Date(Long.parseLong(projectInfo.getCtime()) * 1000)));
        }

        if (projectInfo.getArea()!=null && projectInfo.getArea().size() > 0){

            // Reads entries 0 and 1 when present; a missing entry clears its text.
            tvDomainTextView.setText(projectInfo.getArea().get(0).getArea_name());
        }else{
            tvDomainTextView.setText("");
        }
        // The area label needs a second entry; a single entry fills only the domain label.
        if (projectInfo.getArea()!=null && projectInfo.getArea().size() > 1){
            tvAreaTextView.setText(projectInfo.getArea().get(1).getArea_name());
        }else{
            tvAreaTextView.setText("");
        }

        // The listener is replaced on every bind so it captures the current row's projectInfo.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginDialog.builder(context)
                        .setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                            @Override
                            public void onComplete() {
                                CretDialog.builder(context)
                                        .setOnCompleteListener(new CretDialog.OnCompleteListener() {
                                            @Override
                                            public void onComplete() {
                                                // Ownership decides the target: the owner gets the
                                                // manage screen with extra key projectid, everyone
                                                // else the detail screen with key project_id.
                                                if (AccountManager.newInstance().getLoginUid().equals(projectInfo.getUid())){
                                                    Intent intent = new Intent(context, ProjectManageDetailActivity.class);
                                                    intent.putExtra("projectid",projectInfo.getProject_id());
                                                    context.startActivity(intent);
                                                }else {
                                                    Intent intent = new Intent(context, ProjectDetailActivity.class);
                                                    intent.putExtra("project_id", projectInfo.getProject_id());
                                                    context.startActivity(intent);
                                                }
                                            }
                                        }).build();
                            }
                        }).build();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per project, with no header or footer rows.
        return projectInfoList.size();
    }


}
