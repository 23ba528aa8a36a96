/*
 * Fills one project detail card from a locally loaded ProjectInfo and keeps it current.
 * resetViewWithData loads the project by id and attaches a Realm change listener that reruns
 * resetView whenever that object changes. It also rebuilds three operation-data adapters over
 * lists the holder owns, then asks ProjectInfoManager for the operation list with this holder as
 * callback. resetView writes the author header, badges, description, album grid, finance and
 * history lists and tap handlers. onProjectOperationListCallSuccess copies the fetched tags into
 * the owned lists and refreshes the adapters. The view fields are filled by ButterKnife through
 * ProjectViewHolder_ViewBinding, which is why they are package-private.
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
import com.calnovio.android.activity.discovery.ProjectDetailActivity;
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

public class ProjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        , IProjectOperationListCallback {

    public static final int SHOW_TYPE_DETAIL = 1;

    /**
     * Receives taps forwarded by onClick together with the holder's adapter position; when null,
     * taps are dropped.
     */
    private ItemClickListener itemClickListener;
    /**
     * Holds whichever FinanceDateAdapter resetView built last, so it is the history adapter
     * whenever history is non-empty; each list view keeps its own adapter through setAdapter.
     */
    private FinanceDateAdapter adapter;
    //首页 头像
    NetworkImageView adapterUserHead;
    //首页 名字
    TextView adapterUserName;
    //首页 年龄
    ImageView adapterUserAge;
    //认证
    ImageView renzhenBlueYellow;
    //首页 认证
    ImageView adpaterUserRezheng;
    //首页 国家
    ImageView adpaterUserCountry;
    //首页 详情
    TextView projectDetailDes;
    //首页 九宫格
    CircleMultiImageView projectGridView;
    TextView projectGridTextView;
    //首页 评论
    TextView apdaterUserDetail;

    //项目财经
    TextView financeTvDetail;
    //项目财经线
    ImageView financeImLine;

    //项目历史
    TextView historyTvDetail;
    //项目历史线
    ImageView historyImLine;
    //首页 财经 日期
    MyListView financeListViewTime;
    //首页 历史
    MyListView historyListViewTime;
    //点击跳转
    RelativeLayout projectToDetail;

    //基础运营数据
    LinearLayout baseOperationData;
    //应用/产品运营
    LinearLayout appOperationData;
    //线上线下运营数据
    LinearLayout onlineOperationData;
    //基础  运营
    RecyclerView recyclerviewHolder;
    //应用  运营
    RecyclerView recyclerviewAdimin;
    //线上线下  运营
    RecyclerView recyclerviewMember;
    //运营数据
    TextView tvOperationData;
    //运营数据  线
    ImageView operationDataLine;

    /**
     * Lists handed to the three operation adapters; onProjectOperationListCallSuccess refills
     * these same instances in place and then calls notifyDataSetChanged, rather than assigning new
     * lists.
     */
    private List<OperationInfo> baseInfoList = new ArrayList<>();
    private List<OperationInfo> appInfoList = new ArrayList<>();
    private List<OperationInfo> onlineInfoList = new ArrayList<>();

    /**
     * Created anew on every resetViewWithData call; onProjectOperationListCallSuccess notifies all
     * three, so they must exist before that callback runs.
     */
    private OperationBaseInfodapter baseAdapter;
    private OperationAppInfoAdapter appAdapter;
    private OperationOnlineInfoAdapter onlineAdapter;
    /**
     * The observed Realm object and its listener are kept so the next resetViewWithData can detach
     * the old listener first; otherwise a reused holder would keep redrawing itself with the
     * earlier project.
     */
    private ProjectInfo listenedProject;
    private RealmChangeListener<ProjectInfo> projectListener;

    Context context;

    /**
     * Inflates layout_project_detail against parent without attaching it, because RecyclerView
     * adds the item view itself, then binds the view fields; binding must happen before resetView,
     * which dereferences them.
     */
    public ProjectViewHolder(Context context, ViewGroup parent, ItemClickListener itemClickListener) {
        super(LayoutInflater.from(context).inflate(R.layout.layout_project_detail, parent, false));
        ButterKnife.bind(this, itemView);

        this.itemClickListener = itemClickListener;
        this.context = context;
    }

    /**
     * Order matters here. The old listener is removed, the new one is added and the card is drawn
     * at once, and then the operation adapters are rebuilt before the remote request whose success
     * callback needs them.
     */
    public void resetViewWithData(String projectId) {
        final ProjectInfo projectInfo = ProjectInfoManager.newInstance().loadProjectDetail(projectId);
        if (listenedProject != null) {
            listenedProject.removeChangeListener(projectListener);
        }
        listenedProject = projectInfo;
        // Each change notification redraws the whole card from the captured projectInfo.
        projectListener = new RealmChangeListener<ProjectInfo>() {
            @Override
            public void onChange(ProjectInfo element) {
                resetView(projectInfo);
            }
        };
        projectInfo.addChangeListener(projectListener);
        resetView(projectInfo);
        baseAdapter = new OperationBaseInfodapter(context, baseInfoList);
        appAdapter = new OperationAppInfoAdapter(context, appInfoList);
        onlineAdapter = new OperationOnlineInfoAdapter(context, onlineInfoList);
        // Each list is wrapped in RecyclerAdapterWithHF with a FullyLinearLayoutManager; setting
        // both on every call replaces whatever an earlier project left there.
        recyclerviewHolder.setAdapter(new RecyclerAdapterWithHF(baseAdapter));
        recyclerviewHolder.setLayoutManager(new FullyLinearLayoutManager(context));

        recyclerviewAdimin.setAdapter(new RecyclerAdapterWithHF(appAdapter));
        recyclerviewAdimin.setLayoutManager(new FullyLinearLayoutManager(context));

        recyclerviewMember.setAdapter(new RecyclerAdapterWithHF(onlineAdapter));
        recyclerviewMember.setLayoutManager(new FullyLinearLayoutManager(context));
        // Asks for the project's operation data for the logged-in user; the result comes back to
        // this holder through onProjectOperationListCallSuccess or
        // onProjectOperationListCallFailed.
        ProjectInfoManager.newInstance().projectOperationList(AccountManager.newInstance().getLoginUid(), projectId, this);
    }


    /**
     * Runs on bind and again on every Realm change, so each visibility branch sets both the shown
     * and the hidden state. getUser_info() is dereferenced throughout and must not be null.
     */
    private void resetView(final ProjectInfo projectInfo) {
        adapterUserHead.setImageWithUrl(PictureUtil.getAvatarUrl(context, projectInfo.getUser_info().getAvatar()
                , 55, 55), R.drawable.default_head_icon);
        adapterUserName.setText(projectInfo.getUser_info().getUname());
        int ageResId = ViewIdUtils.getResourceByValues(context, projectInfo.getUser_info().getAge_value()
                , projectInfo.getUser_info().getSex());
        // A resource id of zero or less clears the age image.
        if (ageResId > 0) {
            adapterUserAge.setImageResource(ageResId);
        } else {
            adapterUserAge.setImageDrawable(null);
        }

        // The certification badge shows for any non-empty status other than "0"; a null, empty or
        // "0" status hides it.
        if (!TextUtils.isEmpty(projectInfo.getUser_info().getStatus()) && !"0".equals(projectInfo.getUser_info().getStatus())) {
            adpaterUserRezheng.setVisibility(View.VISIBLE);
        } else {
            adpaterUserRezheng.setVisibility(View.GONE);
        }

        // Builds a drawable name from the country id: an id of 86 looks up country_86, and the
        // result goes straight to setImageResource.
        int resId = ViewIdUtils.getDrawableResourceByName(context, "country_" + projectInfo.getUser_info().getCountry_id());
        adpaterUserCountry.setImageResource(resId);
        /**认证的实现*/
        Vipcert vipcert = projectInfo.getUser_info().getVipcert();
        // Type "4" gives the yellow badge and "5" the blue one; any other type, or no Vipcert at
        // all, hides the view.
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
        projectDetailDes.setTextScaleX(1.0f);
        projectDetailDes.setText(projectInfo.getContent());

        // For a non-empty album the label appears, and a tap reparses the album URL list at click
        // time to open the viewer at the tapped position; the else branch hides only
        // projectGridTextView.
        if (projectInfo.getAlbum() != null && !projectInfo.getAlbum().isEmpty()) {
            projectGridTextView.setVisibility(View.VISIBLE);
            projectInfo.getAlbum();
            projectGridView.setList(PictureUtil.parseAlbumUrlList(projectInfo.getAlbum()),
                    R.drawable.icon_event_loading);
            projectGridView.setOnItemClickListener(new CircleMultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImageViewerActivity.startActivity(itemView.getContext(),
                            PictureUtil.parseAlbumUrlList(projectInfo.getAlbum()), position, R.drawable.icon_event_loading);
                }
            });
        } else {
            projectGridTextView.setVisibility(View.GONE);
        }
        /****************财经数据*********************/
        if (projectInfo.getFinance() != null && !projectInfo.getFinance().isEmpty()) {
            financeTvDetail.setVisibility(View.VISIBLE);
            financeImLine.setVisibility(View.VISIBLE);
            financeListViewTime.setVisibility(View.VISIBLE);
            RealmList<FinanceList> finances = projectInfo.getFinance();
            adapter = new FinanceDateAdapter(context, finances);
            financeListViewTime.setAdapter(adapter);
        } else {
            financeTvDetail.setVisibility(View.GONE);
            financeImLine.setVisibility(View.GONE);
            financeListViewTime.setVisibility(View.GONE);
        }
        /********************历史数据**********************/
        if (projectInfo.getHistory() != null && !projectInfo.getHistory().isEmpty()) {
            historyTvDetail.setVisibility(View.VISIBLE);
            historyImLine.setVisibility(View.VISIBLE);
            historyListViewTime.setVisibility(View.VISIBLE);
            RealmList<FinanceList> histories = projectInfo.getHistory();
            adapter = new FinanceDateAdapter(context, histories);
            historyListViewTime.setAdapter(adapter);
        } else {
            historyTvDetail.setVisibility(View.GONE);
            historyImLine.setVisibility(View.GONE);
            historyListViewTime.setVisibility(View.GONE);
        }

        // Both this text and the projectToDetail area call postClick only when the card sits
        // inside a ProjectDetailActivity; in any other context a tap does nothing.
        apdaterUserDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemView.getContext() instanceof ProjectDetailActivity){
                    ((ProjectDetailActivity) itemView.getContext()).postClick();
                }
            }
        });

        projectToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemView.getContext() instanceof ProjectDetailActivity){
                    ((ProjectDetailActivity) itemView.getContext()).postClick();
                }
            }
        });

    }


    /**
     * getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder has no bound
     * position, and that value is passed on unchanged.
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    /**
     * The shared title and divider show when at least one of the three sections has entries. Each
     * non-empty section replaces its list's contents and shows its container. A null or empty
     * section only hides its container and leaves that list's previous entries in place. All three
     * adapters are notified at the end.
     */
    @Override
    public void onProjectOperationListCallSuccess(OperationTag operationTag) {
        if ((operationTag.getOperationBase() != null && !operationTag.getOperationBase().isEmpty())
                || (operationTag.getOperationApp() != null && !operationTag.getOperationApp().isEmpty())
                || (operationTag.getOperationOnline() != null && !operationTag.getOperationOnline().isEmpty())) {
            tvOperationData.setVisibility(View.VISIBLE);
            operationDataLine.setVisibility(View.VISIBLE);
        } else {
            tvOperationData.setVisibility(View.GONE);
            operationDataLine.setVisibility(View.GONE);
        }
        /***********************基本数据****************************/
        if (operationTag.getOperationBase() != null && !operationTag.getOperationBase().isEmpty()) {
            baseInfoList.clear();
            baseInfoList.addAll(operationTag.getOperationBase());
            baseOperationData.setVisibility(View.VISIBLE);
        } else {
            baseOperationData.setVisibility(View.GONE);
        }
        /***********************应用/产品*****************************/
        if (operationTag.getOperationApp() != null && !operationTag.getOperationApp().isEmpty()) {
            appInfoList.clear();
            appInfoList.addAll(operationTag.getOperationApp());
            appOperationData.setVisibility(View.VISIBLE);
        } else {
            appOperationData.setVisibility(View.GONE);
        }
        /***********************线上线下*****************************/
        if (operationTag.getOperationOnline() != null && !operationTag.getOperationOnline().isEmpty()) {
            onlineInfoList.clear();
            onlineInfoList.addAll(operationTag.getOperationOnline());
            onlineOperationData.setVisibility(View.VISIBLE);
        } else {
            onlineOperationData.setVisibility(View.GONE);
        }
        baseAdapter.notifyDataSetChanged();
        appAdapter.notifyDataSetChanged();
        onlineAdapter.notifyDataSetChanged();

    }

    @Override
    public void onProjectOperationListCallFailed(String msg) {

    }
}
