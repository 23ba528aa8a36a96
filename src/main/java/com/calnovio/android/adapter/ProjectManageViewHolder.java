/*
 * Builds and fills the header row of the project detail list. resetViewWithData loads the project
 * by id through ProjectInfoManager, draws it with resetView and redraws it whenever the loaded
 * Realm object reports a change. It then attaches three inner lists and requests the project's
 * operation data. That request answers through the IProjectOperationListCallback methods on this
 * holder, which refill the three list fields shared with the inner adapters and show or hide each
 * section. The success callback uses the adapters created in resetViewWithData, so that method
 * must run first.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.solririx.common.library.view.MultiImageView;
import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.activity.ProjectManageDetailActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectOperationListCallback;
import com.calnovio.android.modle.FinanceList;
import com.calnovio.android.modle.OperationInfo;
import com.calnovio.android.modle.OperationTag;
import com.calnovio.android.modle.ProjectInfo;
import com.calnovio.android.modle.Vipcert;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.FullyLinearLayoutManager;
import com.calnovio.android.view.MyListView;
import com.calnovio.android.view.NetworkImageView;

import io.realm.RealmChangeListener;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class ProjectManageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, IProjectOperationListCallback {

    public static final int SHOW_TYPE_DETAIL = 1;

    /**
     * The view binder assigns these fields during ButterKnife.bind in the constructor, and they
     * are null before that.
     */
    @Bind(R.id.adapter_user_head)
    NetworkImageView adapterUserHead;
    @Bind(R.id.adapter_user_name)
    TextView adapterUserName;
    @Bind(R.id.adapter_user_age)
    ImageView adapterUserAge;
    @Bind(R.id.adpater_user_rezheng)
    ImageView adpaterUserRezheng;
    @Bind(R.id.project_detail_des)
    TextView projectDetailDes;
    @Bind(R.id.project_grid_view)
    MultiImageView projectGridView;
    @Bind(R.id.project_grid_textView)
    TextView projectGridTextView;
    @Bind(R.id.finance_tv_detail)
    TextView financeTvDetail;
    @Bind(R.id.finance_im_line)
    ImageView financeImLine;
    @Bind(R.id.history_tv_detail)
    TextView historyTvDetail;
    @Bind(R.id.history_im_line)
    ImageView historyImLine;
    @Bind(R.id.adpater_user_country)
    ImageView adpaterUserCountry;
    @Bind(R.id.apdater_user_detail)
    TextView apdaterUserDetail;
    @Bind(R.id.finance_listView_time)
    MyListView financeListViewTime;
    @Bind(R.id.history_listView_time)
    MyListView historyListViewTime;
    @Bind(R.id.project_to_detail)
    RelativeLayout projectToDetail;
    @Bind(R.id.base_operation_data)
    LinearLayout baseOperationData;
    @Bind(R.id.app_operation_data)
    LinearLayout appOperationData;
    @Bind(R.id.online_operation_data)
    LinearLayout onlineOperationData;
    @Bind(R.id.recyclerview_holder)
    RecyclerView recyclerviewHolder;
    @Bind(R.id.recyclerview_adimin)
    RecyclerView recyclerviewAdimin;
    @Bind(R.id.recyclerview_member)
    RecyclerView recyclerviewMember;
    @Bind(R.id.tv_operation_data)
    TextView tvOperationData;
    @Bind(R.id.operation_data_line)
    ImageView operationDataLine;
    @Bind(R.id.renzhen_blue_yellow)
    ImageView renzhenBlueYellow;

    /**
     * Holds the latest finance or history adapter; when both sections exist it ends up holding the
     * history adapter, while each list view keeps its own.
     */
    private FinanceDateAdapter adapter;
    private List<FinanceList> list;
    private ItemClickListener itemClickListener;
    /**
     * These three lists are created once per holder and passed to the inner adapters, so the
     * callback changes them in place rather than replacing them, and the adapters see the new
     * rows.
     */
    private List<OperationInfo> baseInfoList = new ArrayList<>();
    private List<OperationInfo> appInfoList = new ArrayList<>();
    private List<OperationInfo> onlineInfoList = new ArrayList<>();
    private OperationBaseInfodapter baseAdapter;
    private OperationAppInfoAdapter appAdapter;
    private OperationOnlineInfoAdapter onlineAdapter;
    Context context;

    /**
     * Inflates against the parent to get layout parameters but does not attach, because
     * RecyclerView adds the item view itself.
     */
    public ProjectManageViewHolder(Context context, ViewGroup parent, ItemClickListener itemClickListener) {
        super(LayoutInflater.from(context).inflate(R.layout.layout_project_detail, parent, false));
        // Must run before any bound field is used, since the fields are null until then.
        ButterKnife.bind(this, itemView);
        this.itemClickListener = itemClickListener;
        this.context = context;
    }


    public void resetViewWithData(String projectId) {
        // The result is used without a null check, so the manager has to return a project for this
        // id.
        final ProjectInfo data = ProjectInfoManager.newInstance().loadProjectDetail(projectId);
        // Re-runs resetView with the same object each time Realm reports a change, keeping the
        // header in step with the stored data.
        data.addChangeListener(new RealmChangeListener() {
            @Override
            public void onChange() {
                resetView(data);
            }
        });
        // Draws once now instead of waiting for a change notification.
        resetView(data);
        // Each bind creates new adapters, all wrapping the holder's long-lived lists.
        baseAdapter = new OperationBaseInfodapter(context, baseInfoList);
        appAdapter = new OperationAppInfoAdapter(context, appInfoList);
        onlineAdapter = new OperationOnlineInfoAdapter(context, onlineInfoList);

        recyclerviewHolder.setAdapter(new RecyclerAdapterWithHF(baseAdapter));
        recyclerviewHolder.setLayoutManager(new FullyLinearLayoutManager(context));

        recyclerviewAdimin.setAdapter(new RecyclerAdapterWithHF(appAdapter));
        recyclerviewAdimin.setLayoutManager(new FullyLinearLayoutManager(context));

        recyclerviewMember.setAdapter(new RecyclerAdapterWithHF(onlineAdapter));
        recyclerviewMember.setLayoutManager(new FullyLinearLayoutManager(context));


        // Requests operation data for the logged-in user and this project; the result arrives
        // later in onProjectOperationListCallSuccess or onProjectOperationListCallFailed.
        ProjectInfoManager.newInstance().projectOperationList(AccountManager.newInstance().getLoginUid(), projectId, this);

    }

    /**
     * Writes every header view from projectInfo. getUser_info() is called repeatedly without a
     * null check, so the project needs user info.
     */
    private void resetView(final ProjectInfo projectInfo) {
        // Requests a 52 by 52 avatar URL and uses the default head icon as the fallback drawable.
        adapterUserHead.setImageWithUrl(PictureUtil.getAvatarUrl(context, projectInfo.getUser_info()
                .getAvatar(), 52, 52), R.drawable.default_head_icon);
        adapterUserName.setText(projectInfo.getUser_info().getUname());

        // A non-positive id leaves the age icon's current image in place.
        int resid = ViewIdUtils.getResourceByValues(context, projectInfo.getUser_info().getAge_value(),
                projectInfo.getUser_info().getSex());
        //判断是否不为0
        if (resid > 0) {
            adapterUserAge.setImageResource(resid);
        }
        //判断 返回的用户status是否为空或为0
        if (TextUtils.isEmpty(projectInfo.getUser_info().getStatus()) || "0".equals(projectInfo.getUser_info().getStatus())) {
            adpaterUserRezheng.setVisibility(View.GONE);
        } else {
            adpaterUserRezheng.setVisibility(View.VISIBLE);
        }
        // The flag drawable is looked up by name, so country id 86 gives "country_86".
        int destination_id = ViewIdUtils.getDrawableResourceByName(context, "country_" + projectInfo.getUser_info().getCountry_id());
        adpaterUserCountry.setImageResource(destination_id);

        // A null vipcert, or a type other than "4" (yellow) or "5" (blue), hides the badge.
        Vipcert vipcert = projectInfo.getUser_info().getVipcert();
        if (vipcert != null) {
            renzhenBlueYellow.setVisibility(View.VISIBLE);
            if (TextUtils.equals("4", vipcert.getType())) {
                renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);
            } else if (TextUtils.equals("5", vipcert.getType())) {
                renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
            } else {
                renzhenBlueYellow.setVisibility(View.GONE);
            }

        } else {
            renzhenBlueYellow.setVisibility(View.GONE);
        }

        projectDetailDes.setTextScaleX((float) 1.0);
        projectDetailDes.setText(projectInfo.getContent());
        // Only the label's visibility is toggled here; the grid gets a new list and click handler
        // only when the album is non-empty.
        if (projectInfo.getAlbum() != null && !projectInfo.getAlbum().isEmpty()) {
            projectGridTextView.setVisibility(View.VISIBLE);
            projectInfo.getAlbum();
            projectGridView.setList(PictureUtil.parseAlbumUrlList(projectInfo.getAlbum()), R.drawable.default_circle_icon);
            projectGridView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // Parses the album again at click time and opens the viewer at the tapped
                    // index.
                    ImageViewerActivity.startActivity(itemView.getContext(),
                            PictureUtil.parseAlbumUrlList(projectInfo.getAlbum()),
                            position, R.drawable.default_circle_icon);
                }
            });
        } else {
            projectGridTextView.setVisibility(View.GONE);
        }
        // The title, divider and list are shown or hidden together in both branches, so the
        // finance block never appears half-drawn.
        if (projectInfo.getFinance() != null && !projectInfo.getFinance().isEmpty()) {
            financeTvDetail.setVisibility(View.VISIBLE);
            financeImLine.setVisibility(View.VISIBLE);
            financeListViewTime.setVisibility(View.VISIBLE);
            List<FinanceList> fince = projectInfo.getFinance();
            adapter = new FinanceDateAdapter(context, fince);
            financeListViewTime.setAdapter(adapter);
        } else {
            financeTvDetail.setVisibility(View.GONE);
            financeImLine.setVisibility(View.GONE);
            financeListViewTime.setVisibility(View.GONE);

        }
        if (projectInfo.getHistory() != null && !projectInfo.getHistory().isEmpty()) {
            historyTvDetail.setVisibility(View.VISIBLE);
            historyImLine.setVisibility(View.VISIBLE);
            historyListViewTime.setVisibility(View.VISIBLE);
            List<FinanceList> history = projectInfo.getHistory();
            adapter = new FinanceDateAdapter(context, history);
            historyListViewTime.setAdapter(adapter);

        } else {
            historyTvDetail.setVisibility(View.GONE);
            historyImLine.setVisibility(View.GONE);
            historyListViewTime.setVisibility(View.GONE);
        }
        // Both clickable areas do the same thing: they call postClick on the hosting activity when
        // the context is a ProjectManageDetailActivity, and do nothing otherwise.
        apdaterUserDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemView.getContext() instanceof ProjectManageDetailActivity){
                    ((ProjectManageDetailActivity) itemView.getContext()).postClick();
                }
            }
        });

        projectToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemView.getContext() instanceof ProjectManageDetailActivity) {
                    ((ProjectManageDetailActivity) itemView.getContext()).postClick();
                }

            }
        });


    }



    @Override
    public void onClick(View v) {
        // Reports this holder's current adapter position; with no listener set, the click is
        // ignored.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public void onProjectOperationListCallSuccess(OperationTag operationTag) {

        // The heading and its line appear when any of the three lists has at least one entry, and
        // hide only when all three are null or empty.
        if ((operationTag.getOperationBase() != null && !operationTag.getOperationBase().isEmpty())
                || (operationTag.getOperationApp() != null && !operationTag.getOperationApp().isEmpty())
                || (operationTag.getOperationOnline() != null && !operationTag.getOperationOnline().isEmpty())) {
            tvOperationData.setVisibility(View.VISIBLE);
            operationDataLine.setVisibility(View.VISIBLE);

        } else {
            tvOperationData.setVisibility(View.GONE);
            operationDataLine.setVisibility(View.GONE);

        }
        // Each section copies its rows into the shared list with clear then addAll and shows its
        // container. An absent or empty list hides the container and leaves the shared list as it
        // was.
        if (operationTag.getOperationBase() != null && !operationTag.getOperationBase().isEmpty()) {
            baseInfoList.clear();
            baseInfoList.addAll(operationTag.getOperationBase());
            baseOperationData.setVisibility(View.VISIBLE);
        } else {
            baseOperationData.setVisibility(View.GONE);
        }

        if (operationTag.getOperationApp() != null && !operationTag.getOperationApp().isEmpty()) {
            appInfoList.clear();
            appInfoList.addAll(operationTag.getOperationApp());
            appOperationData.setVisibility(View.VISIBLE);
        } else {
            appOperationData.setVisibility(View.GONE);
        }

        if (operationTag.getOperationOnline() != null && !operationTag.getOperationOnline().isEmpty()) {
            onlineInfoList.clear();
            onlineInfoList.addAll(operationTag.getOperationOnline());
            onlineOperationData.setVisibility(View.VISIBLE);
        } else {
            onlineOperationData.setVisibility(View.GONE);
        }

        // Refreshes all three inner lists; these adapters are null until resetViewWithData has
        // run.
        baseAdapter.notifyDataSetChanged();
        appAdapter.notifyDataSetChanged();
        onlineAdapter.notifyDataSetChanged();
    }

    /**
     * A failure changes nothing, so the sections keep whatever visibility and rows they already
     * had.
     */
    @Override
    public void onProjectOperationListCallFailed(String errMsg) {
    }
}
