/*
 * Lists the signed-in user's event orders for one state taken from the fragment arguments,
 * refreshing on swipe and whenever a FinishActivityEvent is posted on the EventBus. Each fetch
 * goes through EventManager with this fragment as the callback. onEventListSuccess refills
 * mOrderStateList in place, marks each event paid or unpaid from the state, and builds the adapter
 * the first time data arrives. Registration happens in onCreate and removal in onDestroy, so
 * events arrive for the fragment's whole lifetime, not only while its view exists. Tapping a row
 * opens OrderDetailActivity unless the event is overdue and unpaid.
 */
package com.calnovio.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calnovio.android.R;
import com.calnovio.android.activity.OrderDetailActivity;
import com.calnovio.android.base.BaseAppAdapter;
import com.calnovio.android.base.BaseHolder;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.holder.OrderStateHolder;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.IEventOrderListCallback;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.Ticket;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.ViewIdUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单状态fragment
 */
public class OrderStateFragment extends BaseFragment implements IEventOrderListCallback, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    /**
     * Request code for the detail screen; onActivityResult only passes the result on to the
     * superclass.
     */
    public static final int REQUEST_CODE = 10000;//跳转到详细页面的请求值
    private String mState;
    private List<Event> mOrderStateList = new ArrayList<>();
    private BaseAppAdapter<Event> mAdapter;
    private ListView mOrderStateListView;
    private SwipeRefreshLayout mRefreshLayout;

    private UserInfo mUserInfo;

    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused when the view is created again. It must
        // first be detached from its old parent, since adding a view that still has a parent
        // throws.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_state, null);

            mOrderStateListView = (ListView) rootView.findViewById(R.id.lv_order_state);
            mRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);
            mRefreshLayout.setOnRefreshListener(this);
            mOrderStateListView.setOnItemClickListener(this);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        mUserInfo = AccountManager.newInstance().getLoginUser();
        // The arguments must carry a "state" key, whose value selects the orders fetched here and
        // the payment flag set in setPaymentState. A fetch starts each time the view is created,
        // including when rootView is reused, and onRefresh sends the same "1" and "200" values.
        mState = getArguments().getString("state");
        EventManager.newInstance().getEventOrderState(mUserInfo.getUid(), mState, "1", "200", this);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);//EvenBus注册
    }

    @Override
    public void onEventListSuccess(List<Event> data) {
        // The refresh spinner is stopped on both success and failure.
        mRefreshLayout.setRefreshing(false);
        // A null result keeps the previous rows. The adapter is built once and shares
        // mOrderStateList, so the list is refilled in place instead of being replaced.
        if (data != null) {
            if (mOrderStateList != null) {
                mOrderStateList.clear();
            } else {
                mOrderStateList = new ArrayList<>();
            }
            mOrderStateList.addAll(data);
            setPaymentState(mOrderStateList);
            if (null == mAdapter) {
                mAdapter = new BaseAppAdapter<Event>(getActivity(), mOrderStateList) {
                    @Override
                    protected BaseHolder<Event> getItemHolder(int position, ViewGroup parent) {
                        return new OrderStateHolder(mActivity);
                    }
                };
                mOrderStateListView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onEventListCallFailed(String errMsg) {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * 利用state设置付款状态属性
     */
    private void setPaymentState(List<Event> data) {
        // State "1" marks every event unpaid and state "2" marks every event paid. Any other state
        // leaves each event's flag as it was received. For example, with mState "2", every row
        // reports isPaymentState() true.
        for (Event event : data
                ) {
            if ("1".equals(mState)) {
                event.setPaymentState(false);
            } else if ("2".equals(mState)) {
                event.setPaymentState(true);
            }
        }
    }

    @Override
    public void onRefresh() {
        EventManager.newInstance().getEventOrderState(mUserInfo.getUid(), mState, "1", "200", this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A row counts as expired when ViewIdUtils maps its start and end times to the overdue
        // drawable and the order is unpaid, so a paid overdue order still opens.
        if ((R.drawable.event_overdue == ViewIdUtils.getEventIdByTime(mOrderStateList.get(position)
                .getStime(), mOrderStateList.get(position).getEtime())) && (!mOrderStateList.get(position).isPaymentState())) {
            showToast(getActivity(), "该活动已过期");
        } else {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("event_info", mOrderStateList.get(position));
            List<Ticket> ticketList = mOrderStateList.get(position).getTicket();
            // Only the first ticket's QR url is passed, and the extra is left out when the ticket
            // list is null or empty.
            if (null != ticketList && ticketList.size() > 0) {
                intent.putExtra("qrUrl", ticketList.get(0).getQr_url());
            }
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//EvenBus反注册
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishActivityEvent event) {
        // Any FinishActivityEvent triggers a fresh fetch whatever its code, such as the 107 posted
        // by PhotoMyFragment after an album upload. The MAIN thread mode means the fetch starts
        // from the UI thread.
        onRefresh();
    }
}
