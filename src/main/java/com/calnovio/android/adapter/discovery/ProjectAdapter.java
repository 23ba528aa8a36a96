/*
 * Feeds a RecyclerView with project cards, with one banner row in front when the banner list is
 * non-empty. getItemCount and getItemViewType test the banner list the same way. onBindViewHolder
 * subtracts one from content positions so that project index 0 lands on the row after the banner.
 * Each card shows the logo, text fields, counters, creation date and up to two area labels.
 * Tapping the star toggles the project's favorite state through ProjectInfoManager after a login
 * dialog. Tapping the card runs the login dialog and then the CretDialog before opening either the
 * owner's manage screen or the public detail screen.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.ProjectDetailActivity;
import com.calnovio.android.activity.discovery.ProjectManageDetailActivity;
import com.calnovio.android.holder.BannerAdvertiseHolder;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectFavoriteCallback;
import com.calnovio.android.modle.BannerAD;
import com.calnovio.android.modle.ProjectInfo;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.CretDialog;
import com.calnovio.android.view.dialog.LoginDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProjectInfo> projectInfoList;
    private List<BannerAD> mBannerAdList;
    /**
     * aid value sent with every favorite request; fixed at 7.
     */
    private int aid=7;
    /**
     * Reassigned on every bind, so it holds the collect icon of the card bound last; the favorite
     * success callback writes to whatever this field points at when it runs, and
     * notifyDataSetChanged then rebinds every card from its projectInfo flag.
     */
    ImageView ivCollect;
    /**
     * Shared by all cards; set just before each favorite request, 1 when the project is not yet a
     * favorite and 0 when it is.
     */
    int action;

    public ProjectAdapter(Context context, List<ProjectInfo> projectInfoList,List<BannerAD> bannerAdList) {
        this.context = context;
        this.projectInfoList = projectInfoList;
        mBannerAdList = bannerAdList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // 257: banner header
        if (viewType == 257) {
            return new BannerAdvertiseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_viewpager, parent, false));
        }

        // Every other view type, including the default returned when no project rows exist, gets a
        // plain holder with no fields of its own, so the child views are looked up again on each
        // bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_project_list, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only types 257 and 258 bind anything; a holder of the default type is left as inflated.
        switch (getItemViewType(position)) {
            case 257:
                onBindAdvertiseHolder((BannerAdvertiseHolder) holder);
                break;
            case 258:
                View view = holder.itemView;
                // shift past the banner row when it is shown
                int contentPosition;
                // Example: with banners present, position 3 binds project index 2; without banners
                // it binds index 3.
                if (mBannerAdList != null && mBannerAdList.size() != 0)
                    contentPosition = position - 1;
                else
                    contentPosition = position;
                setContentData(view, contentPosition);
                break;
        }
    }

    private void onBindAdvertiseHolder(BannerAdvertiseHolder holder) {
        holder.initView(mBannerAdList);
    }

    private void setContentData(View view, final int position) {
        // An empty list, or an index equal to the size, returns before any view is touched.
        if (projectInfoList.isEmpty() || position == projectInfoList.size()) {
            return;
        }
        final ProjectInfo projectInfo = projectInfoList.get(position);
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
        ivCollect = (ImageView)view.findViewById(R.id.adapter_project_collect);

        // Logo, name, city, stage and description are always written, reset to the default
        // image or cleared to "" when empty.
        if (projectInfo.getLogo()!=null && !TextUtils.isEmpty(projectInfo.getLogo().getFilepath())) {
            // Requests a 110 by 110 avatar URL, with the default head icon as the placeholder.
            headImageView.setImageWithUrl(PictureUtil.getAvatarUrl(context, projectInfo.getLogo().getFilepath(), 110, 110), R.drawable.default_head_icon);
        } else {
            headImageView.setImageResource(R.drawable.default_head_icon);
        }
        if (!TextUtils.isEmpty(projectInfo.getName())) {
            nameTextView.setText(projectInfo.getName());
        } else {
            nameTextView.setText("");
        }
        if (!TextUtils.isEmpty(projectInfo.getDes())) {
            desTextView.setText(projectInfo.getDes());
        }else{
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
        // TimeUtils output is written first and then replaced by a yyyy-MM-dd date whenever ctime
        // is non-empty, so the TimeUtils text stays only when ctime is empty.
        timeTextView.setText(TimeUtils.format(projectInfo.getCtime()));
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        if (!TextUtils.isEmpty(projectInfo.getCtime())) {
            // ctime is read as seconds since the epoch and multiplied by 1000 to get the
            // milliseconds Date expects; text that is not numeric makes Long.parseLong throw
            // NumberFormatException.
            timeTextView.setText(sdr.format(new Date(Long.parseLong(projectInfo.getCtime()) * 1000)));
        }

        if (projectInfo.getArea()!=null && projectInfo.getArea().size() > 0){

            // Entry 0 fills the domain label and entry 1 the area label; a missing entry clears
            // its label.
            tvDomainTextView.setText(projectInfo.getArea().get(0).getArea_name());
        }else{
            tvDomainTextView.setText("");
        }
        // The area label needs at least two entries; with a single entry only the domain label is
        // filled.
        if (projectInfo.getArea()!=null && projectInfo.getArea().size() > 1){
            tvAreaTextView.setText(projectInfo.getArea().get(1).getArea_name());
        }else{
            tvAreaTextView.setText("");
        }
        // The icon follows the project's current favorite flag, so a rebind after
        // notifyDataSetChanged shows the right state.
        if(!projectInfo.isFavorite_status())
        {
            ivCollect.setImageResource(R.drawable.collect_project_false);
        }else
        {
            ivCollect.setImageResource(R.drawable.collect_project_true);
        }
        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The favorite toggle runs only once the login dialog's completion listener fires.
                LoginDialog.builder(context)
                        .setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                            @Override
                            public void onComplete() {

                                // The action is chosen from the flag before the request is sent,
                                // and the flag itself changes only in the success callback.
                                if(!projectInfo.isFavorite_status())
                                {
                                    action=1;
                                }else
                                {
                                    action=0;
                                }
                                ProjectInfoManager.newInstance().projectFavorite(AccountManager.newInstance().getLoginUid(), aid, projectInfo.getProject_id(), action,new IProjectFavoriteCallback() {
                                    @Override
                                    public void onProjectFavoriteCallSuccess(String succ) {

                                        // On success the local flag is flipped to match, and the
                                        // icon and toast follow the old value; a new favorite also
                                        // logs a UMeng event and a Baidu stat event.
                                        if(projectInfo.isFavorite_status())
                                        {  ivCollect.setImageResource(R.drawable.collect_project_false);
                                            projectInfo.setFavorite_status(false);
                                            AndroidUtils.showToast("取消收藏");
                                        }else {
                                            UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.GEM_collect);
                                            ivCollect.setImageResource(R.drawable.collect_project_true);
                                            projectInfo.setFavorite_status(true);
                                            AndroidUtils.showToast("收藏成功");
                                            StatService.onEvent(context, "GEM_collect", "创业收藏成功");
                                        }

                                        // Rebinds every row so each card's icon is recomputed from
                                        // its own flag.
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onProjectFavoriteCallFailed(String failed) {

                                    }
                                });
                            }
                        }).build();
            }
        });
        // A card tap navigates only after the login dialog and then the CretDialog both complete.
        view.setOnClickListener(v -> LoginDialog.builder(context)
                .setOnCompleteListener(() -> CretDialog.builder(context)
                        .setOnCompleteListener(() -> {
                            // The logged-in uid is compared with the project's uid; the owner gets
                            // the manage screen with extra key projectid, anyone else the detail
                            // screen with key project_id.
                            if (AccountManager.newInstance().getLoginUid().equals(projectInfo.getUid())) {
                                Intent intent = new Intent(context, ProjectManageDetailActivity.class);
                                intent.putExtra("projectid", projectInfo.getProject_id());
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, ProjectDetailActivity.class);
                                intent.putExtra("project_id", projectInfo.getProject_id());
                                context.startActivity(intent);
                            }}
                        ).build()).build());
    }

    @Override
    public int getItemCount() {
        // Example: 10 projects and 3 banners give 11 rows; with no banners the count is 10.
        return mBannerAdList != null && mBannerAdList.size() > 0 ? projectInfoList.size() + 1 : projectInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The banner check comes first, so row 0 is the banner only when banners exist; the
        // fallback from super is 0, which neither bind case handles.
        if (mBannerAdList != null && mBannerAdList.size() > 0 && position == 0)
            return 257;
        else if (projectInfoList != null && projectInfoList.size() > 0)
            return 258;
        else
            return super.getItemViewType(position);
    }
}
