/*
 * Shows three grids of suggested users, grouped by school, vocation and horn, for the logged-in
 * user. onCreate reads the user's sex and group ids and fills the three lists from the last
 * response cached in preferences. Each list becomes the backing list of one PublicUserAdapter.
 * initEventAndData attaches the adapters and starts the first request through lazyLoad, and
 * onPublicUserSuccess then caches the response and refills the lists in place. Swipe-to-refresh
 * repeats the same request.
 */
package com.calnovio.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.activity.home.MoreUserActivity;
import com.calnovio.android.adapter.personal.PublicUserAdapter;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IUserInfoManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IPublicUserCallback;
import com.calnovio.android.modle.PublicUser;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PreferencesUtil;
import com.calnovio.android.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class PublicUserFragment extends BaseFragment implements IPublicUserCallback, SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener {

    private static final String KEY_CACHE_PUBLIC_USER = "PUBLIC_USER";

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.public_grid_scrool)
    MyGridView publicGridScrool;
    @BindView(R.id.public_grid_vocation)
    MyGridView publicGridVocation;
    @BindView(R.id.public_grid_horn)
    MyGridView publicGridHorn;
    @BindView(R.id.public_school_more)
    TextView publicSchoolMore;
    @BindView(R.id.public_vocation_more)
    TextView publicVocationMore;
    @BindView(R.id.public_horn_more)
    TextView publicHornMore;
    @BindView(R.id.public_layout)
    LinearLayout publicLayout;

    private IUserInfoManager userInfoManager = UserInfoManager.newInstance();
    /**
     * Ids stay 0 when the user has none set; all four values go unchanged into every
     * callPublicUser request.
     */
    private int sex;
    private int school_id;
    private int vocation_id;
    private int horn_id;
    private List<UserInfo> schoolUserInfoList = new ArrayList<>();
    private List<UserInfo> vocationUserInfoList = new ArrayList<>();
    private List<UserInfo> hornUserInfoList = new ArrayList<>();

    private PublicUserAdapter schoolAdapter;
    private PublicUserAdapter vocationAdapter;
    private PublicUserAdapter hornAdapter;
    private PublicUser publicUser;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AccountManager.newInstance().isLogin()){
            UserInfo userInfo = AccountManager.newInstance().getLoginUser();
            if (userInfo != null){
                // getSex must hold a number, possibly padded with spaces, or parseInt throws.
                sex = Integer.parseInt(userInfo.getSex().trim());
                if (userInfo.getSchool_id() != null)
                school_id = Integer.parseInt(userInfo.getSchool_id());
                if (userInfo.getVocation_id() != null)
                vocation_id = Integer.parseInt(userInfo.getVocation_id());
                if (userInfo.getHorn_id() != null)
                horn_id = Integer.parseInt(userInfo.getHorn_id());
            }
        }

        // The cached response prefills the lists, so the adapters start with the last known users.
        publicUser = (PublicUser) PreferencesUtil.loadObject(getActivity(), KEY_CACHE_PUBLIC_USER);
        if (publicUser != null){
            schoolUserInfoList = publicUser.getSchool();
            vocationUserInfoList = publicUser.getVocation();
            hornUserInfoList = publicUser.getHorn();
        }

        // Null groups become empty lists because the adapters keep these exact list objects and
        // onPublicUserSuccess clears and refills them in place. Reassigning a list after this
        // point would detach it from its adapter.
        if (schoolUserInfoList == null) {
            schoolUserInfoList = new ArrayList<>();
        }

        if (vocationUserInfoList == null) {
            vocationUserInfoList = new ArrayList<>();
        }

        if (hornUserInfoList == null) {
            hornUserInfoList = new ArrayList<>();
        }

        schoolAdapter = new PublicUserAdapter(getActivity(), schoolUserInfoList);
        vocationAdapter = new PublicUserAdapter(getActivity(), vocationUserInfoList);
        hornAdapter = new PublicUserAdapter(getActivity(), hornUserInfoList);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_public;
    }

    @Override
    protected void initEventAndData() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        refresh.setOnRefreshListener(this);

        publicGridHorn.setAdapter(hornAdapter);
        publicGridScrool.setAdapter(schoolAdapter);
        publicGridVocation.setAdapter(vocationAdapter);

        // Hidden until the first successful response arrives, even when cached users were loaded.
        publicLayout.setVisibility(View.GONE);
        publicGridHorn.setOnItemClickListener(this);
        publicGridScrool.setOnItemClickListener(this);
        publicGridVocation.setOnItemClickListener(this);

        hasPreloadView();
        lazyLoad();
    }

    /**
     * MoreUserActivity receives 1 here for school, 2 for vocation and 3 for horn, under the key
     * moreusertype.
     */
    @OnClick(R.id.public_school_more) public void moreSchoolUser(){
        Bundle bundle = new Bundle();
        bundle.putInt("moreusertype", 1);
        gotoActivity(MoreUserActivity.class, bundle);
    }

    @OnClick(R.id.public_vocation_more) public void moreVocationUser(){
        Bundle bundle = new Bundle();
        bundle.putInt("moreusertype", 2);
        gotoActivity(MoreUserActivity.class, bundle);
    }

    @OnClick(R.id.public_horn_more) public void moreHornUser(){
        Bundle bundle = new Bundle();
        bundle.putInt("moreusertype", 3);
        gotoActivity(MoreUserActivity.class, bundle);
    }


    @Override
    protected void lazyLoad() {
        if (canFirstLoad()){
            initLoad();
        }
    }


    protected void initLoad(){
        userInfoManager.callPublicUser(AccountManager.newInstance().getLoginUid(), sex, school_id, vocation_id, horn_id, this);
        // The spinner is shown only when no cached response was found in onCreate.
        if (publicUser == null){
            refresh.setRefreshing(true);
        }
    }

    @Override
    public void onPublicUserSuccess(PublicUser publicUser) {
        hasLoaded();
        publicLayout.setVisibility(View.VISIBLE);
        this.publicUser = publicUser;
        // The whole response is cached, including empty groups, so the next onCreate starts from
        // exactly this result.
        PreferencesUtil.saveObject(getActivity(), KEY_CACHE_PUBLIC_USER, this.publicUser);
        refresh.setRefreshing(false);
        // A group is replaced only when the response has users for it; a null or empty group keeps
        // its previous entries. For example, with cached school users and an empty school list in
        // the response, the old school users stay shown.
        if (publicUser.getSchool() != null && !publicUser.getSchool().isEmpty()) {
            schoolUserInfoList.clear();
            schoolUserInfoList.addAll(publicUser.getSchool());
        }
        if (publicUser.getVocation() != null && !publicUser.getVocation().isEmpty()) {
            vocationUserInfoList.clear();
            vocationUserInfoList.addAll(publicUser.getVocation());
        }
        if (publicUser.getHorn() != null && !publicUser.getHorn().isEmpty()) {
            hornUserInfoList.clear();
            hornUserInfoList.addAll(publicUser.getHorn());
        }
        schoolAdapter.notifyDataSetChanged();
        vocationAdapter.notifyDataSetChanged();
        hornAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPublicUserCallFailed(String errMsg) {
        // The layout stays hidden if no request has succeeded yet.
        showToast(errMsg);
        refresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Same request as initLoad; the swipe gesture already shows the spinner, and either
        // callback stops it.
        userInfoManager.callPublicUser(AccountManager.newInstance().getLoginUid(), sex, school_id, vocation_id, horn_id, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes straight into the list that backs the tapped grid.
        switch (parent.getId()){
            case R.id.public_grid_scrool:
                UserInfo userInfo = schoolUserInfoList.get(position);
                break;

            case R.id.public_grid_vocation:
                userInfo = vocationUserInfoList.get(position);
                break;

            case R.id.public_grid_horn:
                userInfo = hornUserInfoList.get(position);
                break;

        }
    }
}
