/*
 * Shows the login user's address under pull-to-refresh managed by SwipeRefreshHelper. A refresh
 * starts once the view is posted at setup, and again when AddNewAddressActivity returns RESULT_OK
 * for REQUEST_CODE_NEW. onfresh rebuilds addressList, which is the same list object the adapter
 * holds, so a notify is enough to redraw. The add button reaches clickNew through
 * AddressActivity_ViewBinding.
 */
package com.calnovio.android.activity.event;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.AddressAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.modle.Address;
import com.calnovio.android.modle.EventAddressBean;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    /**
     * Lets onActivityResult tell the add-address result apart from other results.
     */
    private static final int REQUEST_CODE_NEW = 1;

    RecyclerView addressRecyle;
    Button addressNew;
    SwipeRefreshLayout refresh;
    private String uid;
    private List<Address> addressList;
    private AddressAdapter adapter;
    private SwipeRefreshHelper mSwipeRefreshHelper;

    @Override
    protected int getLayout() {
        return R.layout.activity_address;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        // Read once here, so each later refresh asks for the uid that was logged in when the
        // screen opened.
        uid = AccountManager.newInstance().getLoginUid();//获取用户ID
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));

        mTitleTextView.setText("地址管理");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        addressList = new ArrayList<>();
        //适配器
        adapter = new AddressAdapter(this, (ArrayList<Address>) addressList);

        //设置RecyclerView 的adapter
        addressRecyle.setAdapter(new RecyclerAdapterWithHF(adapter));
        addressRecyle.setLayoutManager(new LinearLayoutManager(this));
        // 1. 实例化出帮助类，用来实现一些刷新相关的通用操作
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);

        //设置该监听，在页面初始化的时候就会进行刷新操作，item显示为刷新列表的状态
        addressRecyle.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
    }

    public void clickNew() {
        gotoActivityForResult(REQUEST_CODE_NEW, AddNewAddressActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press from the add screen returns another result code and does not refresh.
        if (requestCode == REQUEST_CODE_NEW && resultCode == RESULT_OK) {
            mSwipeRefreshHelper.autoRefresh();
        }
    }

    /**
     * The address request answers the user's current address (the one orders use), so the list
     * holds at most one row.
     */
    @Override
    public void onfresh() {
        EventManager.newInstance().getAddressData(uid, new IBaseRequestCallback<EventAddressBean>() {
            @Override
            public void onRequestSuccess(EventAddressBean bean) {
                // The spinner stops before the list is rebuilt, on both success and error.
                mSwipeRefreshHelper.refreshComplete();
                addressList.clear();
                // A response without address_id clears the list and adds no row, so the list shows
                // as empty.
                if (bean != null && bean.address_id != null) {
                    Address address = new Address();
                    address.setName(bean.name);
                    address.setMobile(bean.mobile);
                    address.setAddress(bean.address);
                    addressList.add(address);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int errorCode, String msg) {
                // On error the previous rows stay as they were, because the list is not cleared on
                // this path.
                mSwipeRefreshHelper.refreshComplete();
                showToast(msg);
            }
        });
    }

    /**
     * Load-more is never enabled here (the address request has no pages), so this is not reached.
     */
    @Override
    public void loadMore() {

    }
}
