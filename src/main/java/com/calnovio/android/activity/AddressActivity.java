/*
 * Lists the user's addresses in a RecyclerView inside a pull-to-refresh layout and offers a button
 * to add a new one. onCreate builds the list: an empty backing list feeds AddressAdapter, which is
 * wrapped in RecyclerAdapterWithHF, and a SwipeRefreshHelper routes refresh and load-more events
 * back to this activity. A refresh is started automatically once the list view has been laid out.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.AddressAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.Address;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    @Bind(R.id.address_recyle)
    RecyclerView addressRecyle;
    @Bind(R.id.address_new)
    Button addressNew;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;

    private String uid;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private List<Address> addressList;
    private AddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        setupToolbar();
        // uid is read once at creation from the logged-in account.
        uid = AccountManager.newInstance().getLoginUid();
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mTitleTextView.setText("地址管理");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter starts with an empty list, and the RecyclerView is given the wrapper rather
        // than AddressAdapter itself.
        addressList = new ArrayList<>();
        adapter = new AddressAdapter(this, addressList);
        RecyclerAdapterWithHF mAdapter = new RecyclerAdapterWithHF(adapter);
        addressRecyle.setAdapter(mAdapter);
        addressRecyle.setLayoutManager(new LinearLayoutManager(this));
        // The helper takes over the swipe layout and calls onfresh and loadMore on this activity.
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        // autoRefresh is posted to the view's queue so it runs after onCreate returns and the list
        // is attached, not during setup.
        addressRecyle.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
    }

    @Override
    public void onfresh() {

    }

    @Override
    public void loadMore() {

    }

    /**
     * Opens the add-address screen; the binder also hooks this method to the button with tap
     * debouncing.
     */
    @OnClick(R.id.address_new)
    public void clickNew() {
        gotoActivity(AddNewAddressActivity.class);

    }
}
