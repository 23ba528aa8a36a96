/*
 * Shows one project on the detail screen: the owner's avatar, name, age, certification, country
 * and VIP badges, the description, the photo album, finance and history timelines, and three lists
 * of operation data. The constructor inflates the layout and binds the views. resetViewWithData
 * loads the project, renders it through resetView and re-renders on every Realm change. It then
 * asks ProjectInfoManager for operation data, which comes back through
 * onProjectOperationListCallSuccess. The three operation lists are shared with their adapters and
 * refilled in place, so a notify call is enough to show new rows.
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
import com.calnovio.android.activity.ProjectDetailActivity;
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

public class ProjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, IProjectOperationListCallback {

    public static final int SHOW_TYPE_DETAIL = 1;

    @Bind(R.id.adapter_user_head)
    NetworkImageView adapterUserHead;
    @Bind(R.id.adapter_user_name)
    TextView adapterUserName;
    @Bind(R.id.adapter_user_age)
    ImageView adapterUserAge;
    @Bind(R.id.adpater_user_rezheng)
    ImageView adpaterUserRezheng;
    @Bind(R.id.adpater_user_country)
    ImageView adpaterUserCountry;
    @Bind(R.id.project_detail_des)
    TextView projectDetailDes;
    @Bind(R.id.project_grid_view)
    MultiImageView projectGridView;
    @Bind(R.id.project_grid_textView)
    TextView projectGridTextView;
    @Bind(R.id.apdater_user_detail)
    TextView apdaterUserDetail;
    @Bind(R.id.finance_tv_detail)
    TextView financeTvDetail;
    @Bind(R.id.finance_im_line)
    ImageView financeImLine;
    @Bind(R.id.history_tv_detail)
    TextView historyTvDetail;
    @Bind(R.id.history_im_line)
    ImageView historyImLine;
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
    /**
     * Created in resetViewWithData and notified in the success callback, so they must exist before
     * that callback runs.
     */
    private OperationBaseInfodapter baseAdapter;
    private OperationAppInfoAdapter appAdapter;
    private OperationOnlineInfoAdapter onlineAdapter;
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
    private ItemClickListener itemClickListener;
    /**
     * Each list is handed by reference to one adapter; the callback clears and refills it rather
     * than replacing it, which keeps the adapters and the lists pointing at the same data.
     */
    private List<OperationInfo> baseInfoList = new ArrayList<OperationInfo>();
    private List<OperationInfo> appInfoList = new ArrayList<OperationInfo>();
    private List<OperationInfo> onlineInfoList = new ArrayList<OperationInfo>();
    Context context;

    /**
     * The layout is inflated against the parent with attachToRoot false because RecyclerView
     * attaches item views itself. ButterKnife.bind has to run before any bound field is used,
     * since those fields stay null until then.
     */
    public ProjectViewHolder(Context context, ViewGroup parent, ItemClickListener itemClickListener) {
        super(LayoutInflater.from(context).inflate(R.layout.layout_project_detail, parent, false));
        ButterKnife.bind(this, itemView);
        this.itemClickListener = itemClickListener;
        this.context = context;
    }

    /**
     * The same field is reassigned for the finance list and then the history list, so after
     * resetView it holds whichever adapter was created last.
     */
    private FinanceDateAdapter adapter;
    /**
     * Kept together with dataChangeListener so the next call can detach the listener from the
     * object it was actually added to.
     */
    private ProjectInfo listenedData;
    private RealmChangeListener dataChangeListener;

    /**
     * Called again when the holder shows a project, possibly a different one. The order matters.
     * The old Realm listener is removed, a new listener is added, and the header is rendered. The
     * three adapters are built over the shared lists, and only then is the operation request sent,
     * so the callback always finds non-null adapters. loadProjectDetail must return a non-null
     * object, because addChangeListener is called on it without a check.
     */
    public void resetViewWithData(String projectId) {
        final ProjectInfo data = ProjectInfoManager.newInstance().loadProjectDetail(projectId);
        // Without this step, changes to a previously shown project would keep calling resetView on
        // this holder with stale data.
        if (listenedData != null && dataChangeListener != null) {
            listenedData.removeChangeListener(dataChangeListener);
        }
        // The listener closes over the final data reference and re-renders the whole header each
        // time Realm reports a change.
        dataChangeListener = new RealmChangeListener() {
            @Override
            public void onChange() {
                resetView(data);
            }
        };
        listenedData = data;
        data.addChangeListener(dataChangeListener);
        resetView(data);

        baseAdapter = new OperationBaseInfodapter(context, baseInfoList);
        appAdapter = new OperationAppInfoAdapter(context, appInfoList);
        onlineAdapter = new OperationOnlineInfoAdapter(context, onlineInfoList);

        // Each RecyclerView gets its inner adapter wrapped in a RecyclerAdapterWithHF. The inner
        // adapter still reads from the shared list.
        recyclerviewHolder.setAdapter(new RecyclerAdapterWithHF(baseAdapter));
        recyclerviewHolder.setLayoutManager(new FullyLinearLayoutManager(context));

        recyclerviewAdimin.setAdapter(new RecyclerAdapterWithHF(appAdapter));
        recyclerviewAdimin.setLayoutManager(new FullyLinearLayoutManager(context));

        recyclerviewMember.setAdapter(new RecyclerAdapterWithHF(onlineAdapter));
        recyclerviewMember.setLayoutManager(new FullyLinearLayoutManager(context));

        // This passes this holder as the callback, so the result lands in
        // onProjectOperationListCallSuccess or onProjectOperationListCallFailed.
        ProjectInfoManager.newInstance().projectOperationList(AccountManager.newInstance().getLoginUid(), projectId, this);
    }

    /**
     * Runs on first display and after every Realm change, so each block sets visibility in both
     * branches. A re-render then fully overwrites the previous state. getUser_info() must not
     * return null, since it is dereferenced without a check.
     */
    private void resetView(final ProjectInfo projectInfo) {
        adapterUserHead.setImageWithUrl(PictureUtil.getAvatarUrl(context, projectInfo.getUser_info().getAvatar(), 55, 55), R.drawable.default_head_icon);
        adapterUserName.setText(projectInfo.getUser_info().getUname());

        int ageResId = ViewIdUtils.getResourceByValues(context,
                projectInfo.getUser_info().getAge_value(), projectInfo.getUser_info().getSex());
        // Only a positive resource id is applied; with 0 or below, the age image keeps whatever it
        // showed before.
        if (ageResId > 0) {
            adapterUserAge.setImageResource(ageResId);
        }

        // The badge is hidden when the status is empty or "0" and shown for any other value, for
        // example "2".
        if (TextUtils.isEmpty(projectInfo.getUser_info().getStatus()) || "0".equals(projectInfo.getUser_info().getStatus())) {
            adpaterUserRezheng.setVisibility(View.GONE);
        } else {
            adpaterUserRezheng.setVisibility(View.VISIBLE);
        }
        // The drawable name is built from the country id, so country_id 86 becomes "country_86".
        // Unlike the age image, the result is applied without a check.
        int countryRes = ViewIdUtils.getDrawableResourceByName(context, "country_" + projectInfo.getUser_info().getCountry_id());
        adpaterUserCountry.setImageResource(countryRes);

        // Type "4" shows the yellow badge, "5" the blue one, and any other type hides it.
        // TextUtils.equals is null-safe, so a null type also hides it.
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
        //项目基本信息
        projectDetailDes.setTextScaleX(1.0f);
        projectDetailDes.setText(projectInfo.getContent());
        // The album label and grid are filled only for a non-null, non-empty album. The click
        // handler parses the album again and opens the viewer at the tapped position.
        if (projectInfo.getAlbum() != null && !projectInfo.getAlbum().isEmpty()) {
            projectGridTextView.setVisibility(View.VISIBLE);
            projectGridView.setList(PictureUtil.parseAlbumUrlList(projectInfo.getAlbum()), R.drawable.default_circle_icon);
            projectGridView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImageViewerActivity.startActivity(itemView.getContext(), PictureUtil.parseAlbumUrlList(projectInfo.getAlbum()), position, R.drawable.default_circle_icon);
                }
            });
        } else {
            projectGridTextView.setVisibility(View.GONE);
        }
        // The finance title, divider and list are toggled together, so the section appears or
        // disappears as a unit.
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

        // The history section follows the same rule as finance, with its own three views.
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

        // Both the user-detail text and the detail row call postClick only when the holder's
        // context is a ProjectDetailActivity; in any other host the tap does nothing.
        apdaterUserDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemView.getContext() instanceof ProjectDetailActivity) {
                    ((ProjectDetailActivity) itemView.getContext()).postClick();
                }
            }
        });
        projectToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemView.getContext() instanceof ProjectDetailActivity) {
                    ((ProjectDetailActivity) itemView.getContext()).postClick();
                }
            }
        });
    }

    /**
     * Forwards a click with the holder's current adapter position; with no listener set, the click
     * is ignored.
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    /**
     * The "operation data" title and its line are shown when at least one of the three lists has
     * entries. Each non-empty list replaces its list's contents and shows its container. An empty
     * or null list only hides its container and leaves the old entries in place. For example, base
     * with 2 items, app null and online empty shows the title and the base block with 2 rows, and
     * hides the other two blocks.
     */
    @Override
    public void onProjectOperationListCallSuccess(OperationTag operationTag) {
        if ((operationTag.getOperationBase() != null && !operationTag.getOperationBase().isEmpty()) || (operationTag.getOperationApp() != null && !operationTag.getOperationApp().isEmpty())
                || (operationTag.getOperationOnline() != null && !operationTag.getOperationOnline().isEmpty())) {
            tvOperationData.setVisibility(View.VISIBLE);
            operationDataLine.setVisibility(View.VISIBLE);
        } else {
            tvOperationData.setVisibility(View.GONE);
            operationDataLine.setVisibility(View.GONE);
        }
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

        // All three adapters are notified, whether or not their list changed, because they read
        // the shared lists directly.
        baseAdapter.notifyDataSetChanged();
        appAdapter.notifyDataSetChanged();
        onlineAdapter.notifyDataSetChanged();
    }

    /**
     * On failure nothing is changed, so the operation views keep their current state.
     */
    @Override
    public void onProjectOperationListCallFailed(String errMsg) {

    }
}
