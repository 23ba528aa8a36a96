/*
 * Renders the project header: the poster's avatar, name, age, certification and country badges,
 * the project text, album images, finance and history timelines, and three lists of operation
 * data. resetViewWithData loads the project by id and attaches a Realm change listener so later
 * changes redraw through resetView. It then builds fresh adapters for the three operation lists
 * over lists this holder owns and requests the operation data with itself as callback. The success
 * callback refills those owned lists and notifies the adapters, so the adapters must exist before
 * the request is sent.
 */
package com.calnovio.android.adapter.discovery;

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

import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.ProjectManageDetailActivity;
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
import com.calnovio.android.view.CircleMultiImageView;
import com.calnovio.android.view.FullyLinearLayoutManager;
import com.calnovio.android.view.MyListView;
import com.calnovio.android.view.NetworkImageView;

import io.realm.RealmChangeListener;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class ProjectManageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, IProjectOperationListCallback {


    public static final int SHOW_TYPE_DETAIL = 1;
    /**
     * View fields stay non-private because ProjectManageViewHolder_ViewBinding assigns them
     * directly on bind and nulls them on unbind.
     */
    NetworkImageView adapterUserHead;
    TextView adapterUserName;
    ImageView adapterUserAge;
    ImageView adpaterUserRezheng;
    ImageView adpaterUserCountry;
    TextView projectDetailDes;
    CircleMultiImageView projectGridView;
    TextView projectGridTextView;
    TextView apdaterUserDetail;
    TextView financeTvDetail;
    ImageView financeImLine;
    TextView historyTvDetail;
    ImageView historyImLine;
    MyListView financeListViewTime;
    MyListView historyListViewTime;
    RelativeLayout projectToDetail;
    LinearLayout baseOperationData;
    LinearLayout appOperationData;
    LinearLayout onlineOperationData;
    RecyclerView recyclerviewHolder;
    RecyclerView recyclerviewAdimin;
    RecyclerView recyclerviewMember;
    TextView tvOperationData;
    ImageView operationDataLine;
    ImageView renzhenBlueYellow;

    /**
     * Owned by this holder and shared by reference with the operation adapters. The callback
     * changes them in place with clear and addAll rather than replacing them, so the adapters see
     * the new entries.
     */
    private List<OperationInfo> baseInfoList=new ArrayList<>();
    private List<OperationInfo> appInfoList=new ArrayList<>();
    private List<OperationInfo> onlineInfoList=new ArrayList<>();
    private OperationBaseInfodapter baseAdapter;
    private OperationAppInfoAdapter appAdapter;
    private OperationOnlineInfoAdapter onlineAdapter;
    /**
     * Reassigned for finance and then for history, so after resetView it holds the last adapter
     * built.
     */
    private FinanceDateAdapter adapter;
    private ItemClickListener itemClickListener;
    /**
     * The project currently observed and its listener, kept so the listener can be detached when
     * the holder is bound to another project.
     */
    private ProjectInfo listenedProject;
    private RealmChangeListener<ProjectInfo> projectListener;
    Context context;

    public ProjectManageViewHolder(Context context, ViewGroup parent, ItemClickListener itemClickListener) {
        super(LayoutInflater.from(context).
                inflate(R.layout.layout_project_detail, parent, false));
        // Runs after super so itemView exists; it fills the view fields through the generated
        // binding class.
        ButterKnife.bind(this, itemView);
        this.itemClickListener = itemClickListener;
        this.context=context;
    }

    private List<FinanceList> list;

    public void resetViewWithData(String projectId) {

        // The result is dereferenced without a check, so the id must resolve to a loaded project.
        ProjectInfo projectInfo = ProjectInfoManager.newInstance().loadProjectDetail(projectId);

        // A recycled holder would otherwise keep redrawing whenever the previous project changed.
        if (listenedProject != null) {
            listenedProject.removeChangeListener(projectListener);
        }
        listenedProject = projectInfo;
        // Redraws with the changed object on every later Realm change.
        projectListener = new RealmChangeListener<ProjectInfo>() {
            @Override
            public void onChange(ProjectInfo projectInfo) {
                resetView(projectInfo);
            }
        };
        projectInfo.addChangeListener(projectListener);

        // The listener fires only on later changes, so the first draw is done here.
        resetView(projectInfo);

        // New adapters on each bind, but over the same owned lists, so rows from an earlier bind
        // stay until the callback refills them.
        baseAdapter =new OperationBaseInfodapter(context,baseInfoList);
        appAdapter=new OperationAppInfoAdapter(context,appInfoList);
        onlineAdapter=new OperationOnlineInfoAdapter(context,onlineInfoList);

        recyclerviewHolder.setAdapter(new RecyclerAdapterWithHF(baseAdapter));
        recyclerviewHolder.setLayoutManager(new FullyLinearLayoutManager(context));

        recyclerviewAdimin.setAdapter(new RecyclerAdapterWithHF(appAdapter));
        recyclerviewAdimin.setLayoutManager(new FullyLinearLayoutManager(context));

        recyclerviewMember.setAdapter(new RecyclerAdapterWithHF(onlineAdapter));
        recyclerviewMember.setLayoutManager(new FullyLinearLayoutManager(context));

        // Sends the logged-in user id and project id; the result arrives in
        // onProjectOperationListCallSuccess or onProjectOperationListCallFailed.
        ProjectInfoManager.newInstance().projectOperationList(AccountManager.newInstance().getLoginUid(),projectId,ProjectManageViewHolder.this);
    }

    private void resetView(final ProjectInfo projectInfo) {

        // Asks for a 52 by 52 avatar and shows the default head icon until it loads.
        String avatarUrl = PictureUtil.getAvatarUrl(context, projectInfo.getUser_info().getAvatar(), 52, 52);
        adapterUserHead.setImageWithUrl(avatarUrl, R.drawable.default_head_icon);
        adapterUserName.setText(projectInfo.getUser_info().getUname());

        int ageResId = ViewIdUtils.getResourceByValues(context, projectInfo.getUser_info().getAge_value(), projectInfo.getUser_info().getSex());
        // Only a positive value is a resource id. Otherwise the age image is cleared.
        if (ageResId > 0) {
            adapterUserAge.setImageResource(ageResId);
        } else {
            adapterUserAge.setImageDrawable(null);
        }

        // Hidden when the status is empty or "0"; any other value, such as "1", shows the badge.
        if (TextUtils.isEmpty(projectInfo.getUser_info().getStatus()) || "0".equals(projectInfo.getUser_info().getStatus())) {
            adpaterUserRezheng.setVisibility(View.GONE);
        } else {
            adpaterUserRezheng.setVisibility(View.VISIBLE);
        }

        // Looks up the flag by drawable name, so country id 86 gives "country_86".
        int countryResId = ViewIdUtils.getDrawableResourceByName(context, "country_" + projectInfo.getUser_info().getCountry_id());
        adpaterUserCountry.setImageResource(countryResId);


        Vipcert vipcert = projectInfo.getUser_info().getVipcert();
        if (vipcert != null) {
            renzhenBlueYellow.setVisibility(View.VISIBLE);
            // Type "4" shows the yellow badge, "5" the blue one; a missing vipcert or any other
            // type hides it.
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

        projectDetailDes.setTextScaleX(1.0f);
        projectDetailDes.setText(projectInfo.getContent());
        // The album section shows only when the album is non-empty; the tap listener parses the
        // album again at click time and opens the viewer at the tapped index.
        if (projectInfo.getAlbum() != null && !projectInfo.getAlbum().isEmpty()) {
            projectGridTextView.setVisibility(View.VISIBLE);
            projectInfo.getAlbum();

            projectGridView.setList(PictureUtil.parseAlbumUrlList(projectInfo.getAlbum()), R.drawable.icon_event_loading);
            projectGridView.setOnItemClickListener(new CircleMultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImageViewerActivity.startActivity(itemView.getContext(), PictureUtil.parseAlbumUrlList(projectInfo.getAlbum()), position, R.drawable.icon_event_loading);
                }
            });

        } else {
            projectGridTextView.setVisibility(View.GONE);
        }

        // Finance and history follow the same rule: heading, divider and list are shown or hidden
        // together, each list backed by its own FinanceDateAdapter.
        if (projectInfo.getFinance() != null && !projectInfo.getFinance().isEmpty()) {
            financeTvDetail.setVisibility(View.VISIBLE);
            financeImLine.setVisibility(View.VISIBLE);
            financeListViewTime.setVisibility(View.VISIBLE);
            RealmList<FinanceList> list = projectInfo.getFinance();
            adapter = new FinanceDateAdapter(context, list);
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
            RealmList<FinanceList> list = projectInfo.getHistory();
            adapter = new FinanceDateAdapter(context, list);
            historyListViewTime.setAdapter(adapter);
        } else {
            historyTvDetail.setVisibility(View.GONE);
            historyImLine.setVisibility(View.GONE);
            historyListViewTime.setVisibility(View.GONE);
        }

        // Both the detail text and the detail layout call postClick on the host screen; when
        // itemView's context is not a ProjectManageDetailActivity the tap does nothing.
        apdaterUserDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemView.getContext() instanceof ProjectManageDetailActivity) {
                    ((ProjectManageDetailActivity) itemView.getContext()).postClick();
                }
            }
        });

        projectToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemView.getContext() instanceof ProjectManageDetailActivity) {
                    ((ProjectManageDetailActivity) itemView.getContext()).postClick();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Forwards the tap with the holder's current adapter position, which is
        // RecyclerView.NO_POSITION (-1) when the holder is not laid out.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public void onProjectOperationListCallSuccess(OperationTag tag) {



        // The operation heading and divider show when at least one of the three sections has data.
        if((tag.getOperationBase()==null||tag.getOperationBase().isEmpty())&&(tag.getOperationApp()==null||tag.getOperationApp().isEmpty())
                &&(tag.getOperationOnline()==null||tag.getOperationOnline().isEmpty())){
            tvOperationData.setVisibility(View.GONE);
            operationDataLine.setVisibility(View.GONE);
        }else{
            tvOperationData.setVisibility(View.VISIBLE);
            operationDataLine.setVisibility(View.VISIBLE);
        }

        // Each section with null or empty data is only hidden and its list is left as it was;
        // otherwise the list contents are replaced and the section is shown.
        if(tag.getOperationBase()==null||tag.getOperationBase().isEmpty()){
            baseOperationData.setVisibility(View.GONE);
        }else{
            baseInfoList.clear();
            baseInfoList.addAll(tag.getOperationBase());
            baseOperationData.setVisibility(View.VISIBLE);
        }

        if(tag.getOperationApp()==null||tag.getOperationApp().isEmpty()){
            appOperationData.setVisibility(View.GONE);
        }else{
            appInfoList.clear();
            appInfoList.addAll(tag.getOperationApp());
            appOperationData.setVisibility(View.VISIBLE);
        }

        if(tag.getOperationOnline()==null||tag.getOperationOnline().isEmpty()){
            onlineOperationData.setVisibility(View.GONE);
        }else{
            onlineInfoList.clear();
            onlineInfoList.addAll(tag.getOperationOnline());
            onlineOperationData.setVisibility(View.VISIBLE);
        }


        // All three adapters are notified, including those of hidden sections whose lists did not
        // change.
        baseAdapter.notifyDataSetChanged();
        appAdapter.notifyDataSetChanged();
        onlineAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProjectOperationListCallFailed(String message) {

    }
}
