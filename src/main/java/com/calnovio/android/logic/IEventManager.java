/*
 * Declares the event requests: listing, searching and checking events, their detail and
 * participants, tickets and check-in, orders, payment, coupons and Alipay accounts, and Perfect
 * data reads and writes. Alongside the callback methods it exposes search state through a
 * getSearchCondition and setSearchCondition pair. getSearchListener returns a listener type nested
 * in the EventManager class, which ties this interface to that class. EVENT_LIST_TYPE selects the
 * list in both callEventListData overloads.
 */
package com.calnovio.android.logic;

import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.callback.CancelOrderCallback;
import com.calnovio.android.logic.callback.GetAliPayAccountCallBack;
import com.calnovio.android.logic.callback.ICheckEventCallback;
import com.calnovio.android.logic.callback.ICheckTicketCallback;
import com.calnovio.android.logic.callback.IEventDetailCallback;
import com.calnovio.android.logic.callback.IEventListCallback;
import com.calnovio.android.logic.callback.IEventOrderListCallback;
import com.calnovio.android.logic.callback.IEventUserListCallback;
import com.calnovio.android.logic.callback.IGetTicketCallback;
import com.calnovio.android.logic.callback.IOrderCouponCallback;
import com.calnovio.android.logic.callback.ISignEventCallback;
import com.calnovio.android.logic.callback.IUseCouponCallback;
import com.calnovio.android.logic.callback.IUserAddressCallback;
import com.calnovio.android.logic.callback.MyPublishEventListCallBack;
import com.calnovio.android.logic.callback.PayEventCallback;
import com.calnovio.android.logic.callback.PreparePayCallback;
import com.calnovio.android.logic.callback.SendAliPayAccountCallBack;
import com.calnovio.android.modle.CheckInEventBean;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.EventAddressBean;
import com.calnovio.android.modle.OrderDetailBean;
import com.calnovio.android.modle.OrderPriceBean;
import com.calnovio.android.modle.Perfect;
import com.calnovio.android.modle.Price;
import com.calnovio.android.modle.ReportTypeBean;
import com.calnovio.android.modle.TicketCountBean;
import com.calnovio.android.network.event.EventSearchCondition;

import java.util.List;

public interface IEventManager {
    /**
     * Four kinds; both callEventListData overloads take one as their first parameter.
     */
    enum EVENT_LIST_TYPE {OfficialList, NearbyList, HotList, UserJoinList}

    void checkEvent(String actid, ICheckEventCallback callback);

    void getReportTypeList(IBaseRequestCallback<List<ReportTypeBean>> callback);

    /**
     * Unlike the other methods here, the callback sits before page and limit rather than last.
     */
    void searchEvent(String uid, String keywords, IEventListCallback callBack, int page, int limit);

    void callEventDetail(String actId, String userId, IEventDetailCallback callback);

    /**
     * pageIndex and limit are adjacent ints, so swapping them compiles.
     */
    void callEventUserList(String actId, int pageIndex, int limit, IEventUserListCallback callback);

    /**
     * Overload of callEventListData that takes the location filters adCode, cityCode and cityId
     * as Strings; for UserJoinList only ouid and pageIndex are used.
     */
    void callEventListData(EVENT_LIST_TYPE event_list_type, int pageIndex, int type, String ouid, String adCode, String cityCode, String cityId, IEventListCallback callback);

    EventManager.EventSearchListener getSearchListener();

    /**
     * The condition is read and written as a whole EventSearchCondition, with no per-field setters
     * in this interface.
     */
    EventSearchCondition getSearchCondition();

    void setSearchCondition(EventSearchCondition condition);

    /**
     * Sixteen positional values precede the callback; ten of them are ints, including the people
     * and cost bounds. Two swapped ints compile silently, so callers must keep this exact order.
     */
    void callEventListData(EVENT_LIST_TYPE event_list_type, int pageIndex, int limit, int type, int province, int city, int district, String stime, String etime, int people_lower, int people_upper, int cost_lower, int cost_upper, String adCode, String cityCode, String cityId, IEventListCallback callback);

    /**
     * recever, address, tel and orderId are all Strings in this order, so their positions are not
     * checked by the compiler.
     */
    void callUserAddress(String userId, String recever, String address, String tel, String orderId, IUserAddressCallback callback);

    /**
     * getMyEventList and getMyPostEvent take the same parameters and callback type, so only the
     * method chosen tells them apart.
     */
    void getMyEventList(String userId, int page, MyPublishEventListCallBack callBack);

    void getMyPostEvent(String userId, int page, MyPublishEventListCallBack callBack);

    void getLiteAppQrCode(String actid, IBaseRequestCallback<String> callBack);

    void getTicketList(String actid, int page, String type, IGetTicketCallback callback);

    /**
     * getOrderDetail and cancelOrder both take an id with a type String; cancelOrder reports
     * through CancelOrderCallback, the same type qRCodeRequest uses.
     */
    void getOrderDetail(String id, String type, IBaseRequestCallback<OrderDetailBean> callback);

    void cancelOrder(String id, String type, CancelOrderCallback callback);

    /**
     * Six Strings precede the callback, price among them, so the price travels as text rather than
     * as a number.
     */
    void payEvent(String actid, String users, String price, String deal, String order_type, String coupon, PayEventCallback callback);

    void cancelPay(String orderNo, IBaseRequestCallback<String> callback);

    void keyWordFilter(String content, IBaseRequestCallback<String> callback);

    /**
     * The event goes as an Event object, with the user String first.
     */
    void postAddEvent(String user, Event event, IBaseRequestCallback<String> callback);

    void preparePay(String actid, String deal, PreparePayCallback callback);

    void getAliPayAccount(String userName, GetAliPayAccountCallBack callBack);

    void getTicketCount(String actid, IBaseRequestCallback<TicketCountBean> callback);

    /**
     * check_num is a String here, not an int.
     */
    void checkTicket(String uid, String event_id, String ticket, String check_num, ICheckTicketCallback callback);

    void checkCanSayHello(String userId, String greetUid, int type, IBaseRequestCallback<String> callback);

    void qRCodeRequest(String url, String token, CancelOrderCallback callback);

    /**
     * limit and both times are Strings here, unlike the int limit of callEventUserList.
     */
    void signEvent(String actid, String limit, String begin_time, String end_time, String title, String intro, ISignEventCallback callback);

    void checkTicketPage(String number, String id, IBaseRequestCallback<CheckInEventBean> callback);

    void getPerfectData(String userId, IBaseRequestCallback<Perfect> callback);

    void postPerfectData(String userId, String resumeImg, Perfect perfect, IBaseRequestCallback<String> callback);

    /**
     * page and pageSize are adjacent ints, so swapping them compiles.
     */
    void getPersonalEventList(String userId, int page, int pageSize, IBaseRequestCallback<List<Event>> callback);

    void getAddressData(String uid, IBaseRequestCallback<EventAddressBean> callBack);

    /**
     * Takes a Price object and answers with an OrderPriceBean through the callback.
     */
    void refreshPrice(Price price, IBaseRequestCallback<OrderPriceBean> callBack);

    /**
     * Takes a commentId String like delComment in ICommentManager, but reports through
     * IBaseRequestCallback<String> instead of IDelCommentCallBack.
     */
    void postDelComment(String commentId, IBaseRequestCallback<String> callBack);

    void useCoupon(String type, String userId, String remark, String useMemo, IUseCouponCallback callBack);

    void sendAliPayAccount(String type, String account, String name, SendAliPayAccountCallBack callBack);

    /**
     * state, except and hide are all Strings in this order.
     */
    void getEventOrderState(String state, String except, String hide, IEventOrderListCallback callBack);

    void orderCoupon(String id, String info, IOrderCouponCallback callBack);
}
