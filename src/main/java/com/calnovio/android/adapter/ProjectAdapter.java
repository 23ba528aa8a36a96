/*
 * Fills a RecyclerView with an optional rolling banner row followed by one row per project.
 * getItemCount and getItemViewType put the banner at position 0 only when the banner list is
 * non-empty, and onBindViewHolder then shifts later positions back by one so they index the
 * project list. Banner taps and row taps each wait for the LoginDialog completion callback before
 * acting. The collect icon sends a favorite request and, on success, flips the project's favorite
 * flag, swaps the icon and rebinds the whole list.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.ProjectDetailActivity;
import com.calnovio.android.activity.ProjectManageDetailActivity;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectFavoriteCallback;
import com.calnovio.android.modle.BannerAD;
import com.calnovio.android.modle.ProjectInfo;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.view.CretDialog;
import com.calnovio.android.view.LoginDialog;
import com.calnovio.android.view.NetworkImageView;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ProjectInfo> projectInfoList;
    private List<BannerAD> mBannerAdList;
    /**
     * Set to 1 (add favorite) or 0 (remove favorite) inside the login completion, just before the
     * favorite request; it is one field shared by every row.
     */
    int action;
    /**
     * Passed unchanged as the second argument of every projectFavorite request.
     */
    private int aid = 7;
    /**
     * Reassigned on each project-row bind, so it holds whichever row's icon was bound last. The
     * favorite success callback reads it when it runs, and the notifyDataSetChanged that follows
     * rebinds every row's icon from its own project's flag.
     */
    ImageView ivCollect;

    public ProjectAdapter(Context context, List<ProjectInfo> projectInfoList, List<BannerAD> bannerADList) {
        this.context = context;
        this.projectInfoList = projectInfoList;
        this.mBannerAdList = bannerADList;
    }

    // view type 257: banner header, 258: project item
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than 257, including the default 0 from getItemViewType, gets the project
        // layout; ViewHolder is abstract, hence the empty anonymous subclasses.
        if (viewType == 257) {
            View contactView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_viewpager, parent, false);
            holder = new RecyclerView.ViewHolder(contactView) {
            };
        } else {
            View contactView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_project_list, parent, false);
            holder = new RecyclerView.ViewHolder(contactView) {
            };
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 257:
                setAdvertiseData(holder.itemView);
                break;
            case 258:
                // Converts the adapter position to a project index: with banners present position
                // 1 becomes index 0, position 5 becomes index 4; without banners the two match.
                position = mBannerAdList == null || mBannerAdList.size() == 0 ? position : position - 1;
                setContentData(holder.itemView, position);
                break;
            default:
                break;

        }
    }

    private void setAdvertiseData(View itemView) {
        // getItemViewType only yields 257 when this list is non-empty, so the check mirrors that
        // rule and leaves the row untouched otherwise.
        if (mBannerAdList != null && mBannerAdList.size() > 0) {
            RollPagerView pagerView = (RollPagerView) itemView.findViewById(R.id.roll_pager);
            // A new pager adapter and click listener are attached on every bind of the banner row.
            pagerView.setAdapter(new RollViewPagerAdapter(mBannerAdList, context));
            pagerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position here is an index into the banner list, not an adapter position.
                    final BannerAD bannerAD = mBannerAdList.get(position);
                    // The ad id is sent on every tap, before the login dialog is built and
                    // regardless of how it completes.
                    CommonManager.newInstance().sendAdvertiseID(bannerAD.getAd_id(), null);
                    LoginDialog.builder(context).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            // is_out 0 routes to an in-app screen from the banner's aid and oid;
                            // any other value opens its URL in WebViewActivity, with the last flag
                            // true only when other_browser is exactly "1".
                            if (bannerAD.getIs_out() == 0) {
                                JumpUtils.toActivityByAID(pagerView.getContext(), bannerAD.getIntAid(), bannerAD.getOid(), false);
                            } else {
                                WebViewActivity.jumpActivity(context, "", bannerAD.getUrl(), "1".equals(bannerAD.getOther_browser()));
                            }
                        }
                    }).build();
                }
            });
        }
    }

    private void setContentData(View itemView, int position) {
        // An empty list binds nothing; an index equal to the list size is one past the end and
        // also returns before get() would throw.
        if (!projectInfoList.isEmpty()) {
            if (position == projectInfoList.size()) {
                return;
            }
            final ProjectInfo projectInfo = projectInfoList.get(position);

            NetworkImageView imgHead = (NetworkImageView) itemView.findViewById(R.id.adapter_project_head);
            TextView tvName = (TextView) itemView.findViewById(R.id.adapter_project_name);
            TextView tvDes = (TextView) itemView.findViewById(R.id.adapter_project_des);
            TextView tvAddress = (TextView) itemView.findViewById(R.id.adapter_project_address);
            TextView tvTime = (TextView) itemView.findViewById(R.id.adapter_project_time);
            TextView tvClick = (TextView) itemView.findViewById(R.id.project_click_num);
            TextView tvComment = (TextView) itemView.findViewById(R.id.adapter_project_comment);
            TextView tvFinannce = (TextView) itemView.findViewById(R.id.project_finannce);
            TextView tvDomain = (TextView) itemView.findViewById(R.id.project_tv_domain);
            TextView tvArea = (TextView) itemView.findViewById(R.id.project_tv_area);
            ivCollect = (ImageView) itemView.findViewById(R.id.adapter_project_collect);
            // Logo, name, city and stage are written only when present, so a recycled row keeps
            // its previous values when they are empty; the description alone is cleared.
            if (projectInfo.getLogo() != null && !TextUtils.isEmpty(projectInfo.getLogo().getFilepath())) {
                imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(context, projectInfo.getLogo().getFilepath(), 110, 110), R.drawable.default_head_icon);
            }
            if (!TextUtils.isEmpty(projectInfo.getName())) {
                tvName.setText(projectInfo.getName());
            }
            if (!TextUtils.isEmpty(projectInfo.getDes())) {
                tvDes.setText(projectInfo.getDes());
            } else {
                tvDes.setText("");
            }
            if (!TextUtils.isEmpty(projectInfo.getCity_name())) {
                tvAddress.setText(projectInfo.getCity_name());
            }
            if (!TextUtils.isEmpty(projectInfo.getStage_name())) {
                tvFinannce.setText(projectInfo.getStage_name());
            }
            tvClick.setText(projectInfo.getBrowse_count());
            tvComment.setText(projectInfo.getComment_count());
            // The formatted time is overwritten whenever ctime is non-empty: ctime is parsed as
            // seconds and multiplied by 1000 for milliseconds, so "86400" gives 86,400,000 ms,
            // shown as 1970-01-02 in UTC. A non-numeric ctime makes parseLong throw.
            tvTime.setText(TimeUtils.format(projectInfo.getCtime()));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            if (!TextUtils.isEmpty(projectInfo.getCtime())) {
                tvTime.setText(simpleDateFormat.format(new Date(Long.parseLong(projectInfo.getCtime()) * 1000)));
            }

            // Entry 0 fills the domain label and entry 1, when present, the area label.
            if(projectInfo.getArea() != null && !projectInfo.getArea().isEmpty()) {
                tvDomain.setText(projectInfo.getArea().get(0).getArea_name());
                if (projectInfo.getArea().size() > 1) {
                    tvArea.setText(projectInfo.getArea().get(1).getArea_name());
                }
            }

            // The icon shows the flag as it is at bind time; the listener below re-reads the flag
            // when tapped.
            if (!projectInfo.isFavorite_status()) {
                ivCollect.setImageResource(R.drawable.collect_project_false);
            } else {
                ivCollect.setImageResource(R.drawable.collect_project_true);
            }
            ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginDialog.builder(context).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            // The action is chosen from the flag at completion time: not yet a
                            // favorite sends 1, already a favorite sends 0.
                            if (!projectInfo.isFavorite_status()) {
                                action = 1;
                            } else {
                                action = 0;
                            }

                            // The request carries the logged-in uid, the fixed aid, the project id
                            // and the action chosen above.
                            ProjectInfoManager.newInstance().projectFavorite(AccountManager.newInstance().getLoginUid(), aid, projectInfo.getProject_id(), action, new IProjectFavoriteCallback() {
                                @Override
                                public void onProjectFavoriteCallSuccess(String okStr) {
                                    // Success flips the local flag based on its current value and
                                    // shows the matching toast; only the add branch logs the
                                    // collect event. A failure leaves flag and icon unchanged.
                                    if (projectInfo.isFavorite_status()) {
                                        ivCollect.setImageResource(R.drawable.collect_project_false);
                                        projectInfo.setFavorite_status(false);
                                        AndroidUtils.showToast(context, "取消收藏");
                                    } else {
                                        UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.GEM_collect);
                                        ivCollect.setImageResource(R.drawable.collect_project_true);
                                        projectInfo.setFavorite_status(true);
                                        AndroidUtils.showToast(context, "收藏成功");
                                    }
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onProjectFavoriteCallFailed(String errStr) {

                                }
                            });
                        }
                    }).build();
                }

            });
            // A row tap needs LoginDialog completion, then CretDialog completion, before any
            // screen opens.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginDialog.builder(context).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            CretDialog.builder(context).setOnCompleteListener(new CretDialog.OnCompleteListener() {
                                @Override
                                public void onComplete() {
                                    // The owner (logged-in uid equals the project's uid) gets the
                                    // manage screen with extra "projectid"; everyone else gets the
                                    // detail screen with extra "project_id". The two screens use
                                    // different keys.
                                    if (AccountManager.newInstance().getLoginUid().equals(projectInfo.getUid())) {
                                        Intent intent = new Intent(context, ProjectManageDetailActivity.class);
                                        intent.putExtra("projectid", projectInfo.getProject_id());
                                        context.startActivity(intent);
                                    } else {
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
    }

    @Override
    public int getItemCount() {

        // One extra slot for the banner row when banners exist: 2 banners and 5 projects give 6
        // items.
        return mBannerAdList == null || mBannerAdList.size() <= 0 ? projectInfoList.size() : projectInfoList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the banner when banners exist; other positions are 258 while projects
        // exist, else the default type, which binds nothing. With banners but no projects the
        // count is 1 and that single row is the banner.
        return mBannerAdList != null && mBannerAdList.size() > 0 && position == 0
                ? 257 : (projectInfoList != null && projectInfoList.size() > 0 ? 258 : super.getItemViewType(position));
    }
}
