/*
 * Shows a paged list of groups laid out as a header, types, sub-types and teams, and lets the user
 * tick teams and join all the ticked ones in one request. getDataList fetches page pageIndex
 * through GroupManager, and setData flattens the result into one mixed list for SquareAdapter.
 * Ticking and opening a group reach this screen as main-thread FinishActivityEvent posts rather
 * than through onItemClick. Each tick rebuilds mCollection, and onClick checks mCollection before
 * addGroup may run. Loading a new page sets mCollection back to null, so the join button needs a
 * fresh selection first.
 */
package com.calnovio.android.activity.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.group.GroupActivity;
import com.calnovio.android.activity.discovery.group.GroupDetailActivity;
import com.calnovio.android.activity.search.SearchNewActivity;
import com.calnovio.android.adapter.discovery.square.SquareAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.group.SquareBean;
import com.calnovio.android.util.DialogUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareActivity extends BaseAppActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.txt_refrech)
    TextView mTxtRefrech;
    @BindView(R.id.txt_square_fresh)
    TextView mTxtSquareRefrech;

    private SquareAdapter mAdapter;
    /**
     * Page requested from the server. It starts at 1 and only grows, by one per tap on
     * txt_refrech, with no upper bound in this class.
     */
    private int pageIndex = 1;
    /**
     * Latest page result. initView sets an empty SquareBean so an object exists before the first
     * response, and every non-null success replaces it.
     */
    private SquareBean mSquareBeanList;
    /**
     * Flattened list built by the selection event. It stays null from each page load until the
     * next selection, which keeps the join tap inert until then.
     */
    private List<Object> mCollection;


    @Override
    protected int getLayout() {
        return R.layout.activity_square;
    }

    @Override
    protected void initEventAndData() {
        initView();
        initRecyclerView();

    }

    private void initView() {
        mSquareBeanList = new SquareBean();
        findViewById(R.id.iv_square_search).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.txt_square_fresh).setOnClickListener(this);
        mTxtRefrech.setOnClickListener(this);
    }

    private void initRecyclerView() {
        mAdapter = new SquareAdapter(this);

        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setErrorView(R.layout.view_error);
        recyclerView.setRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        // Loads page 1 as soon as the list is set up; the error view's click handler below reruns
        // the same load.
        onRefresh();
        // A tap on the error view shows progress again and retries the same page, because
        // pageIndex is not changed here.
        recyclerView.getErrorView().setOnClickListener(v -> {
            recyclerView.showProgress();
            onRefresh();
        });

    }


    private void getDataList() {
        showProgressDialog();
        GroupManager.newInstance().getSquareList(pageIndex, new IBaseRequestCallback<SquareBean>() {
            @Override
            public void onRequestSuccess(SquareBean result) {
                dismissProgressDialog();
                // A null result leaves the shown list and the join button as they are; only the
                // dialog is dismissed.
                if (result != null) {
                    mSquareBeanList = result;
                    // Dropping the old selection and resetting the button colours returns the
                    // screen to its no-selection state for the new page.
                    mCollection = null;
                    mTxtSquareRefrech.setBackgroundResource(R.drawable.system_square_bg);
                    mTxtSquareRefrech.setTextColor(getResources().getColor(R.color.color_group_line));
                    mAdapter.clear();
                    List<Object> list = setData();
                    mAdapter.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestError(int errorCode, String desc) {
                dismissProgressDialog();
                showToast(desc);
                // The error view replaces the list only when nothing is shown. With items already
                // present, a failed load just shows the toast and keeps them, although pageIndex
                // has already advanced.
                if (mAdapter.getCount() == 0) {
                    recyclerView.showError();
                }
            }
        });
    }

    /*
       主题数组
     */
    private List<Object> setData() {
        // Flattens the tree depth first: the header, then each type followed by its children, and
        // each child followed by its teams. For example, one type with two children holding one
        // team each gives [header, type, child1, team, child2, team], so the second team sits at
        // position 5. The selection event uses these positions as indexes.
        List<Object> list = new ArrayList<>();
        list.add(mSquareBeanList.plaza_header);
        for (int i = 0; i < mSquareBeanList.plaza_list.size(); i++) {
            list.add(mSquareBeanList.plaza_list.get(i));
            //个数
            for (int j = 0; j < mSquareBeanList.plaza_list.get(i).type_children.size(); j++) {
                list.add(mSquareBeanList.plaza_list.get(i).type_children.get(j));
                //分支
                for (int k = 0; k < mSquareBeanList.plaza_list.get(i).type_children.get(j).groupteam.size(); k++) {
                    list.add(mSquareBeanList.plaza_list.get(i).type_children.get(j).groupteam.get(k));
                }
            }
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_square_search:    // 搜索
                SearchNewActivity.startActivity(this, "13");
                break;
            case R.id.txt_refrech://换一换
                // The increment happens before the request and is kept even if the request fails,
                // so the next tap moves on from the higher page.
                pageIndex++;
                getDataList();
                break;
            case R.id.txt_square_fresh://添加小组
                // Joining needs a selection event since the last page load, so that mCollection is
                // built, and a passing login and identity check. Otherwise the tap does nothing.
                if (null != mCollection && mCollection.size() > 0) {
                    if (DialogUtils.checkUserLoginAndIdentify(this)) {
                        addGroup();
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        getDataList();
    }

    /**
     * 小组选中状态变化及小组点击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStateChangeEvent(FinishActivityEvent event) {
        // Type 127 carries a flattened-list position in getAppId and a flag in getTypeId, where
        // "1" ticks the team and any other value unticks it. Type 128 carries a group id to open.
        if (event.getFinishType() == 127) {
            String id = event.getAppId();        //id
            String isAdd = event.getTypeId();     //添加或者取消
            mAdapter.clear();
            // The position is read from this freshly rebuilt list, so it must follow setData's
            // order. A non-numeric id makes Integer.valueOf throw, and the entry at that position
            // must be a GroupTeam for the cast.
            mCollection = setData();
            SquareBean.GroupTeam bean = (SquareBean.GroupTeam) mCollection.get(Integer.valueOf(id));
            bean.isCheck = "1".equals(isAdd);
            mAdapter.addAll(mCollection);
            mAdapter.notifyDataSetChanged();
            //如果有选中
            getGroupIsCheck();

        } else if(event.getFinishType() == 128){
            // Opens the detail screen for the group id carried by the event.
            GroupDetailActivity.startGroupDetail(this,event.getAppId());
        }
    }

    /*
    获取选中的小组
     */
    private String getGroupIsCheck(){
        // Scans mCollection for ticked teams and builds a comma-terminated id string; for example,
        // ticked ids 5 and 9 give "5,9,". It also restyles the join button: yellow with black text
        // when any team is ticked, grey otherwise. mCollection must be non-null here.
        boolean isCheck = false;
        StringBuilder GroupId = new StringBuilder();
        for (Object item : mCollection) {
            if(item instanceof SquareBean.GroupTeam){
                SquareBean.GroupTeam bean = (SquareBean.GroupTeam) item;
                if (bean.isCheck) {
                    isCheck = true;
                    GroupId .append( bean.groupteam_id+",");
                }
            }
        }

        mTxtSquareRefrech.setBackgroundResource(isCheck ? R.drawable.shape_yellow: R.drawable.system_square_bg);
        mTxtSquareRefrech.setTextColor(isCheck ? getResources().getColor(R.color.black) : getResources().getColor(R.color.color_group_line));
        return  GroupId.toString();
    }



    /*
      添加小组
     */
    private void addGroup() {

        // Recomputes the ticked ids; an empty string means nothing is ticked.
        String GroupIdID = getGroupIsCheck();
        if(GroupIdID.length()>0){
            // Drops the trailing comma, turning "5,9," into "5,9" for the request.
            GroupIdID = GroupIdID.substring(0, GroupIdID.length() - 1);
            showProgressDialog();
            GroupManager.newInstance().joinGroupteam(GroupIdID, "", new IBaseRequestCallback<String>() {
                @Override
                public void onRequestSuccess(String result) {
                    dismissProgressDialog();
                    showToast("加入成功！");
                    // GroupActivity opens only when this screen was started with extras; the
                    // screen finishes either way.
                    if (getIntent().getExtras() != null) {
                        gotoActivity(GroupActivity.class);
                    }
                    finish();
                }

                @Override
                public void onRequestError(int errorCode, String desc) {
                    dismissProgressDialog();
                    showToast(desc);
                }
            });
        }else{
            showToast("请选择小组");
        }

    }


    /**
     * Row taps do nothing here; opening a group goes through the type 128 event instead.
     */
    @Override
    public void onItemClick(int position) {

    }
}
