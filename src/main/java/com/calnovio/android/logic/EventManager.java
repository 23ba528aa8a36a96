/*
 * Turns app-level event, order, ticket, coupon, payment and profile operations into request
 * objects, sends them, and routes each reply back to the caller's callback. Each public request
 * method builds one request from its arguments, attaches the caller's callback with setCallBack,
 * and passes the request to sendAppRequest inherited from LogicManager. The two overridden hooks,
 * processResponseSuccess and processResponseFailed, read that callback back off the reply's
 * request, pick a branch by the reply's runtime class, and cast the callback to the interface that
 * branch expects. The class itself holds two fields: the shared instance handed out by newInstance
 * and a search condition that callers may store on it.
 */
package com.calnovio.android.logic;

import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.callback.CancelOrderCallback;
import com.calnovio.android.logic.callback.GetAliPayAccountCallBack;
import com.calnovio.android.logic.callback.IBaseAppCallBack;
import com.calnovio.android.logic.callback.ICheckEventCallback;
import com.calnovio.android.logic.callback.ICheckTicketCallback;
import com.calnovio.android.logic.callback.IDeleteEventCallback;
import com.calnovio.android.logic.callback.IEventDetailCallback;
import com.calnovio.android.logic.callback.IEventListCallback;
import com.calnovio.android.logic.callback.IEventOrderListCallback;
import com.calnovio.android.logic.callback.IEventStatusCallback;
import com.calnovio.android.logic.callback.IEventUserListCallback;
import com.calnovio.android.logic.callback.IGetTicketCallback;
import com.calnovio.android.logic.callback.IOrderCouponCallback;
import com.calnovio.android.logic.callback.IPostEventCallback;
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
import com.calnovio.android.network.BaseAppResponse;
import com.calnovio.android.network.common.EventStatusResponse;
import com.calnovio.android.network.common.PayEventRequest;
import com.calnovio.android.network.common.PayEventResponse;
import com.calnovio.android.network.event.CancelOrderRequest;
import com.calnovio.android.network.event.CancelOrderResponse;
import com.calnovio.android.network.event.CheckEventRequest;
import com.calnovio.android.network.event.CheckEventResponse;
import com.calnovio.android.network.event.CheckInEventRequest;
import com.calnovio.android.network.event.CheckInEventResponse;
import com.calnovio.android.network.event.CheckTicketRequest;
import com.calnovio.android.network.event.CheckTicketResponse;
import com.calnovio.android.network.event.DeleteEventResponse;
import com.calnovio.android.network.event.EventAddressRequest;
import com.calnovio.android.network.event.EventAddressResponse;
import com.calnovio.android.network.event.EventDetailRequest;
import com.calnovio.android.network.event.EventDetailResponse;
import com.calnovio.android.network.event.EventListRequest;
import com.calnovio.android.network.event.EventListResponse;
import com.calnovio.android.network.event.EventOrderStateRequest;
import com.calnovio.android.network.event.EventOrderStateResponse;
import com.calnovio.android.network.event.EventSearchCondition;
import com.calnovio.android.network.event.EventUserListRequest;
import com.calnovio.android.network.event.EventUserListResponse;
import com.calnovio.android.network.event.GetAliPayAccountRequest;
import com.calnovio.android.network.event.GetAliPayAccountResponse;
import com.calnovio.android.network.event.GetTicketRequest;
import com.calnovio.android.network.event.GetTicketResponse;
import com.calnovio.android.network.event.MyPostEventRequest;
import com.calnovio.android.network.event.MyPostEventResponse;
import com.calnovio.android.network.event.MyPublishEventListRequest;
import com.calnovio.android.network.event.MyPublishEventListResponse;
import com.calnovio.android.network.event.OrderCouponRequest;
import com.calnovio.android.network.event.OrderCouponResponse;
import com.calnovio.android.network.event.OrderDetailRequest;
import com.calnovio.android.network.event.OrderDetailResponse;
import com.calnovio.android.network.event.OrderPriceRequest;
import com.calnovio.android.network.event.OrderPriceResponse;
import com.calnovio.android.network.event.PersonalEventListRequest;
import com.calnovio.android.network.event.PersonalEventListResponse;
import com.calnovio.android.network.event.PostEventResponse;
import com.calnovio.android.network.event.PreparePayRequest;
import com.calnovio.android.network.event.PreparePayResponse;
import com.calnovio.android.network.event.QrCodeRequest;
import com.calnovio.android.network.event.QrCodeResponse;
import com.calnovio.android.network.event.ReportTypeRequest;
import com.calnovio.android.network.event.ReportTypeResponse;
import com.calnovio.android.network.event.SearchEventRequest;
import com.calnovio.android.network.event.SearchEventResponse;
import com.calnovio.android.network.event.SendAliPayAccountRequest;
import com.calnovio.android.network.event.SendAliPayAccountResponse;
import com.calnovio.android.network.event.SignEventRequest;
import com.calnovio.android.network.event.SignEventResponse;
import com.calnovio.android.network.event.TicketCountRequest;
import com.calnovio.android.network.event.TicketCountResponse;
import com.calnovio.android.network.event.UseCouponRequest;
import com.calnovio.android.network.event.UseCouponResponse;
import com.calnovio.android.network.event.UserAddressRequest;
import com.calnovio.android.network.event.UserAddressResponse;
import com.calnovio.android.network.talk.CancelPayRequest;
import com.calnovio.android.network.talk.CancelPayResponse;
import com.calnovio.android.network.talk.ChatKeyFilterRequest;
import com.calnovio.android.network.talk.ChatKeyFilterResponse;
import com.calnovio.android.network.talk.CheckCanSayHelloRequest;
import com.calnovio.android.network.talk.CheckCanSayHelloResponse;
import com.calnovio.android.network.talk.LiteAppQrCodeRequest;
import com.calnovio.android.network.talk.LiteAppQrCodeResponse;
import com.calnovio.android.network.talk.PerfectDataRequest;
import com.calnovio.android.network.talk.PerfectDataResponse;
import com.calnovio.android.network.talk.PostAddEventRequest;
import com.calnovio.android.network.talk.PostAddEventResponse;
import com.calnovio.android.network.talk.PostDelComRequest;
import com.calnovio.android.network.talk.PostDelComResponse;
import com.calnovio.android.network.talk.PostPerfectDataRequest;
import com.calnovio.android.network.talk.PostPerfectDataResponse;

import java.util.List;

/**
 * Each request method is paired with reply branches by type. The callback given to a request
 * method must implement the interface that the matching branches in both hooks cast to. Branches
 * without an instanceof check cast directly, so a mismatched callback throws ClassCastException
 * rather than being skipped.
 */
public class EventManager extends LogicManager implements IEventManager {

    /**
     * Lazily created shared instance. It is typed as IEventManager, so code that gets it from
     * newInstance sees only the interface methods.
     */
    private static IEventManager eventListManager;
    /**
     * Stored by setSearchCondition and returned as is by getSearchCondition; it is null until set.
     * Because it lives on the shared instance, a condition set through one newInstance caller is
     * seen by every other caller until it is replaced.
     */
    private EventSearchCondition searchCondition;


    /**
     * Creates the instance on the first call, while the static field is still null, and returns
     * that same object on every later call.
     */
    public static IEventManager newInstance() {
        if (eventListManager == null) {
            eventListManager = new EventManager();
        }
        return eventListManager;
    }

    @Override
    public EventSearchCondition getSearchCondition() {
        return searchCondition;
    }

    /**
     * Replaces the stored condition outright. Passing null clears it, and getSearchCondition then
     * returns null.
     */
    @Override
    public void setSearchCondition(EventSearchCondition searchCondition) {
        this.searchCondition = searchCondition;
    }

    @Override
    public EventSearchListener getSearchListener() {
        return null;
    }

    /**
     * All three values are passed to the request as strings, including page. When the reply is
     * handled, the EventOrderStateResponse branches cast the callback to IEventOrderListCallback
     * without an instanceof check.
     */
    @Override
    public void getEventOrderState(String uid, String state, String page, IEventOrderListCallback eventOrderListCallback) {
        EventOrderStateRequest eventOrderListRequest = new EventOrderStateRequest(uid, state, page);
        // The callback is attached before sending so it is already on the request when either hook
        // reads it back through getRequest. A request that carries no callback makes both hooks
        // return early, and nothing is notified.
        eventOrderListRequest.setCallBack(eventOrderListCallback);
        sendAppRequest(eventOrderListRequest);
    }

    /**
     * phoneOrOpenId travels as a single string, and the request gets both values in parameter
     * order. On success the PreparePayResponse branch hands the pay token to onPreparePaySuccess.
     * On failure the callback receives only the message, not the code.
     */
    @Override
    public void preparePay(String userId, String phoneOrOpenId, PreparePayCallback preparePayCallback) {
        PreparePayRequest preparePayRequest = new PreparePayRequest(userId, phoneOrOpenId);
        preparePayRequest.setCallBack(preparePayCallback);
        sendAppRequest(preparePayRequest);
    }

    /**
     * The page size is fixed at 20 here, so page 2 asks for the second block of 20 results. The
     * search reply branch calls onEventListSuccess with a null list type, and an
     * IEventListCallback shared with callEventListData can tell search results apart by that null.
     */
    @Override
    public void searchEvent(String uid, String keywords, IEventListCallback iEventListCallback, int page, int isCollected) {
        SearchEventRequest searchEventRequest = new SearchEventRequest(uid, keywords, page, 20);
        searchEventRequest.setCallBack(iEventListCallback);
        sendAppRequest(searchEventRequest);
    }

    /**
     * The four values go to the request as strings in parameter order; check_num is not parsed
     * here. On success the callback gets the reply's getObj. On failure onCheckTicketSuccessFailed
     * receives the reply's getData, not its message.
     */
    @Override
    public void checkTicket(String uid, String event_id, String ticket, String check_num, ICheckTicketCallback iCheckTicketCallback) {
        CheckTicketRequest ticketRequest = new CheckTicketRequest(uid, event_id, ticket, check_num);
        ticketRequest.setCallBack(iCheckTicketCallback);
        sendAppRequest(ticketRequest);
    }

    /**
     * page is an int while type stays a string. The success branch delivers getSignInEventList,
     * and the failure branch passes the response code first, then the message.
     */
    @Override
    public void getTicketList(String event_id, int page, String type, IGetTicketCallback iGetTicketCallback) {
        GetTicketRequest getTicketRequest = new GetTicketRequest(event_id, page, type);
        getTicketRequest.setCallBack(iGetTicketCallback);
        sendAppRequest(getTicketRequest);
    }

    /**
     * The callback is an IBaseRequestCallback. Success comes through the TicketCountResponse
     * branch with getTicketBean, and any failure is caught by the generic IBaseRequestCallback
     * check at the top of processResponseFailed.
     */
    @Override
    public void getTicketCount(String eventId, IBaseRequestCallback<TicketCountBean> iBaseRequestCallback) {
        TicketCountRequest ticketCountRequest = new TicketCountRequest(eventId);
        ticketCountRequest.setCallBack(iBaseRequestCallback);
        sendAppRequest(ticketCountRequest);
    }

    /**
     * The order is named by uid plus pay_token. On success, whatever getRespone returns is handed
     * unchanged to onCancelOrderSuccess.
     */
    @Override
    public void cancelOrder(String uid, String pay_token, CancelOrderCallback iCancelOrderCallback) {
        CancelOrderRequest cancelOrderRequest = new CancelOrderRequest(uid, pay_token);
        cancelOrderRequest.setCallBack(iCancelOrderCallback);
        sendAppRequest(cancelOrderRequest);
    }

    /**
     * getMyPostEvent uses the same MyPublishEventListCallBack type, and both reply branches call
     * onGetPublishEventListSuccess. A callback registered for both calls therefore cannot tell
     * from the call itself which request a list answers.
     */
    @Override
    public void getMyEventList(String userId, int page, MyPublishEventListCallBack myPublishEventListCallBack) {
        MyPublishEventListRequest myPublishEventListRequest = new MyPublishEventListRequest(userId, page);
        myPublishEventListRequest.setCallBack(myPublishEventListCallBack);
        sendAppRequest(myPublishEventListRequest);
    }

    /**
     * On success the reply's account and name are split into two separate arguments of
     * onGetAliPayAccountSuccess. Failure passes only the message.
     */
    @Override
    public void getAliPayAccount(String userId, GetAliPayAccountCallBack getAliPayAccountCallBack) {
        GetAliPayAccountRequest getAliPayAccountRequest = new GetAliPayAccountRequest(userId);
        getAliPayAccountRequest.setCallBack(getAliPayAccountCallBack);
        sendAppRequest(getAliPayAccountRequest);
    }

    /**
     * ouid, account and name are passed in parameter order. Success forwards the reply's
     * getResponse value as is.
     */
    @Override
    public void sendAliPayAccount(String ouid, String aliPayAccount, String name, SendAliPayAccountCallBack sendAliPayAccountCallBack) {
        SendAliPayAccountRequest sendAliPayAccountRequest = new SendAliPayAccountRequest(ouid, aliPayAccount, name);
        sendAliPayAccountRequest.setCallBack(sendAliPayAccountCallBack);
        sendAppRequest(sendAliPayAccountRequest);
    }

    /**
     * This call reuses the CancelOrderCallback type. The QrCodeResponse branch delivers getData
     * through onCancelOrderSuccess, so when the callback was registered here, that method receives
     * QR data rather than a cancellation result.
     */
    @Override
    public void qRCodeRequest(String url, String token, CancelOrderCallback qrCodeCallback) {
        QrCodeRequest qrCodeRequest = new QrCodeRequest(url, token);
        qrCodeRequest.setCallBack(qrCodeCallback);
        sendAppRequest(qrCodeRequest);
    }

    /**
     * The four identifiers are passed in parameter order. On success useCouponSuccess receives the
     * reply's getOrderMoney value; on failure it receives the message only.
     */
    @Override
    public void useCoupon(String couponCode, String couponId, String eventUserId, String userId, IUseCouponCallback iUseCouponCallback) {
        UseCouponRequest useCouponRequest = new UseCouponRequest(couponCode, couponId, eventUserId, userId);
        useCouponRequest.setCallBack(iUseCouponCallback);
        sendAppRequest(useCouponRequest);
    }

    /**
     * On success orderCouponSuccess receives two values from the reply, money and status, in that
     * order.
     */
    @Override
    public void orderCoupon(String orderId, String userId, IOrderCouponCallback iOrderCouponCallback) {
        OrderCouponRequest orderCouponRequest = new OrderCouponRequest(orderId, userId);
        orderCouponRequest.setCallBack(iOrderCouponCallback);
        sendAppRequest(orderCouponRequest);
    }

    /**
     * All six values, usePoint included, go to the request as strings. PayEventCallback is
     * answered through methods named onPreparePaySuccess and onPreparePaySuccessFailed: success
     * passes the reply's getData, and failure passes its message.
     */
    @Override
    public void payEvent(String couponCode, String eventId, String orderId, String usePoint, String userId, String payType, PayEventCallback payEventCallback) {
        PayEventRequest payEventRequest = new PayEventRequest(couponCode, eventId, orderId, usePoint, userId, payType);
        payEventRequest.setCallBack(payEventCallback);
        sendAppRequest(payEventRequest);
    }

    /**
     * Dispatches through one else-if chain on the reply class, so only the first matching branch
     * runs. A reply class with no branch is dropped without calling anything. The earlier branches
     * guard the cast with instanceof and skip silently on a mismatch, while the branches from
     * EventOrderStateResponse on cast directly and throw on a mismatch.
     */
    @Override
    protected void processResponseSuccess(BaseAppResponse response) {

        // This is the callback attached with setCallBack when the request was built, read back
        // through the reply's request.
        IBaseAppCallBack cb = response.getRequest().getCallBack();
        if (cb == null) {
            return;
        }

        // Example: an EventListResponse whose callback is an IEventListCallback gets the event
        // list plus its list type. Any other callback type gets nothing.
        if (response instanceof EventListResponse) {
            List<Event> eventList = ((EventListResponse) response).getEventList();
            if (cb instanceof IEventListCallback) {
                // The list type is read from the original request, not from the reply. One
                // IEventListCallback registered for several lists can therefore learn which list
                // these events belong to. The cast assumes an EventListResponse always carries an
                // EventListRequest.
                EventListRequest request = (EventListRequest) response.getRequest();
                ((IEventListCallback) cb).onEventListSuccess(eventList, request.getEvent_list_type());
            }
        } else if (response instanceof CheckEventResponse) {
            // From here down to UserAddressResponse, each branch checks the callback type first,
            // so a callback of the wrong type is ignored without an exception.
            if (cb instanceof ICheckEventCallback) {
                CheckEventResponse checkEventResponse = (CheckEventResponse) response;
                ((ICheckEventCallback) cb).checkEventSuccess(checkEventResponse.getObj());
            }
        } else if (response instanceof DeleteEventResponse) {
            if (cb instanceof IDeleteEventCallback) {
                ((IDeleteEventCallback) cb).deleteEventSuccess(((DeleteEventResponse) response).getObj());
            }
        } else if (response instanceof EventDetailResponse) {
            if (cb instanceof IEventDetailCallback) {
                Event event = ((EventDetailResponse) response).getEvent();
                ((IEventDetailCallback) cb).callEventDetailSuccess(event);
            }
        } else if (response instanceof EventUserListResponse) {
            if (cb instanceof IEventUserListCallback) {
                // Both the user list and getUserConst are taken from the same reply and delivered
                // in one call.
                EventUserListResponse eventUserListResponse = (EventUserListResponse) response;
                ((IEventUserListCallback) cb).callEventUserListSuccess(eventUserListResponse.getUserInfoList(), eventUserListResponse.getUserConst());
            }
        } else if (response instanceof PostEventResponse) {
            if (cb instanceof IPostEventCallback) {
                PostEventResponse postEventResponse = (PostEventResponse) response;
                ((IPostEventCallback) cb).addEventSuccess(postEventResponse.getObj());
            }
        } else if (response instanceof SignEventResponse) {
            if (cb instanceof ISignEventCallback) {
                // A successful sign-up reports only the order id taken from the reply.
                SignEventResponse signEventResponse = (SignEventResponse) response;
                ((ISignEventCallback) cb).signEventSuccess(signEventResponse.getOrder_id());
            }
        } else if (response instanceof UserAddressResponse) {
            if (cb instanceof IUserAddressCallback) {
                // Only the new address id is passed on, not the submitted name, address or phone.
                UserAddressResponse userAddressResponse = (UserAddressResponse) response;
                ((IUserAddressCallback) cb).callUserAddressSuccess(userAddressResponse.getAddressId());
            }
        } else if (response instanceof EventOrderStateResponse) {
            // No instanceof check from here on. The request method that sent this reply must have
            // been given a callback of the cast type, or ClassCastException is thrown here.
            IEventOrderListCallback iEventOrderListCallback = (IEventOrderListCallback) cb;
            EventOrderStateResponse eventOrderStateResponse = (EventOrderStateResponse) response;
            iEventOrderListCallback.onEventListSuccess(eventOrderStateResponse.getOrderStateList());
        } else if (response instanceof PreparePayResponse) {
            PreparePayCallback preparePayCallback = (PreparePayCallback) cb;
            PreparePayResponse preparePayResponse = (PreparePayResponse) response;
            preparePayCallback.onPreparePaySuccess(preparePayResponse.getPayToken());
        } else if (response instanceof CancelOrderResponse) {
            CancelOrderCallback cancelOrderCallback = (CancelOrderCallback) cb;
            CancelOrderResponse cancelOrderResponse = (CancelOrderResponse) response;
            cancelOrderCallback.onCancelOrderSuccess(cancelOrderResponse.getRespone());
        } else if (response instanceof MyPublishEventListResponse) {
            MyPublishEventListCallBack myPublishEventListCallBack = (MyPublishEventListCallBack) cb;
            MyPublishEventListResponse myPublishEventListResponse = (MyPublishEventListResponse) response;
            myPublishEventListCallBack.onGetPublishEventListSuccess(myPublishEventListResponse.getEventList());
        } else if (response instanceof MyPostEventResponse) {
            // This reply reuses the publish-list callback and its success method, just like
            // MyPublishEventListResponse above.
            MyPublishEventListCallBack myPublishEventListCallBack = (MyPublishEventListCallBack) cb;
            MyPostEventResponse responses = (MyPostEventResponse) response;
            myPublishEventListCallBack.onGetPublishEventListSuccess(responses.getEventList());
        } else if (response instanceof GetAliPayAccountResponse) {
            GetAliPayAccountCallBack getAliPayAccountCallBacks = (GetAliPayAccountCallBack) cb;
            GetAliPayAccountResponse getAliPayAccountResponse = (GetAliPayAccountResponse) response;
            String aliPayAccount = getAliPayAccountResponse.getAccount();
            String realName = getAliPayAccountResponse.getName();
            getAliPayAccountCallBacks.onGetAliPayAccountSuccess(aliPayAccount, realName);
        } else if (response instanceof SendAliPayAccountResponse) {
            SendAliPayAccountCallBack sendAliPayAccountCallBack = (SendAliPayAccountCallBack) cb;
            SendAliPayAccountResponse sendAliPayAccountResponse = (SendAliPayAccountResponse) response;
            sendAliPayAccountCallBack.onSendAliPayAccountSuccess(sendAliPayAccountResponse.getResponse());
        } else if (response instanceof QrCodeResponse) {
            CancelOrderCallback cancelOrderCallback = (CancelOrderCallback) cb;
            QrCodeResponse qrCodeResponse = (QrCodeResponse) response;
            // getData from the QR reply is delivered through the cancel-order success method.
            cancelOrderCallback.onCancelOrderSuccess(qrCodeResponse.getData());
        } else if (response instanceof PersonalEventListResponse) {
            // Raw IBaseRequestCallback, so getDataList is passed without a compile-time type
            // check. getPersonalEventList declares the callback as taking List<Event>.
            IBaseRequestCallback iBaseRequestCallback = (IBaseRequestCallback) cb;
            PersonalEventListResponse personalEventListResponse = (PersonalEventListResponse) response;
            iBaseRequestCallback.onRequestSuccess(personalEventListResponse.getDataList());

        } else if (response instanceof SearchEventResponse) {
            IEventListCallback eventListCallback = (IEventListCallback) cb;
            SearchEventResponse searchEventResponse = (SearchEventResponse) response;
            // null list type, matching the failure path, marks these as search results rather than
            // one of the EVENT_LIST_TYPE lists.
            eventListCallback.onEventListSuccess(searchEventResponse.getEventList(), null);
        } else if (response instanceof CheckTicketResponse) {
            ICheckTicketCallback iCheckTicketCallback = (ICheckTicketCallback) cb;
            CheckTicketResponse checkTicketResponse = (CheckTicketResponse) response;
            iCheckTicketCallback.onCheckTicketSuccess(checkTicketResponse.getObj());

        } else if (response instanceof GetTicketResponse) {
            IGetTicketCallback iGetTicketCallback = (IGetTicketCallback) cb;
            GetTicketResponse getTicketResponse = (GetTicketResponse) response;
            iGetTicketCallback.onGetTicketSuccess(getTicketResponse.getSignInEventList());
        } else if (response instanceof UseCouponResponse) {
            IUseCouponCallback iUseCouponCallback = (IUseCouponCallback) cb;
            UseCouponResponse useCouponResponse = (UseCouponResponse) response;
            iUseCouponCallback.useCouponSuccess(useCouponResponse.getOrderMoney());
        } else if (response instanceof OrderCouponResponse) {
            IOrderCouponCallback iOrderCouponCallback = (IOrderCouponCallback) cb;
            OrderCouponResponse orderCouponResponse = (OrderCouponResponse) response;
            iOrderCouponCallback.orderCouponSuccess(orderCouponResponse.getMoney(), orderCouponResponse.getStatus());
        } else if (response instanceof EventStatusResponse) {
            IEventStatusCallback iEventStatusCallback = (IEventStatusCallback) cb;
            // Uses getData from the base response class rather than a field specific to
            // EventStatusResponse.
            iEventStatusCallback.onGetEventStatusSuccess(response.getData());
        } else if (response instanceof PayEventResponse) {
            PayEventCallback payEventCallback = (PayEventCallback) cb;
            // Pay results reuse the prepare-pay method name on PayEventCallback.
            payEventCallback.onPreparePaySuccess(response.getData());
        } else if (response instanceof PerfectDataResponse) {
            // Raw cast assigned to a generic variable, so the compiler does not check that the
            // callback really accepts a Perfect.
            IBaseRequestCallback<Perfect> iBaseRequestCallback = (IBaseRequestCallback) cb;
            iBaseRequestCallback.onRequestSuccess(((PerfectDataResponse) response).getPerfect());
        } else if (response instanceof PostPerfectDataResponse) {
            IBaseRequestCallback<String> iBaseRequestCallback = (IBaseRequestCallback<String>) cb;
            iBaseRequestCallback.onRequestSuccess(((PostPerfectDataResponse) response).getJson());
        } else if (response instanceof PostAddEventResponse) {
            IBaseRequestCallback<String> iBaseRequestCallback = (IBaseRequestCallback<String>) cb;
            iBaseRequestCallback.onRequestSuccess(((PostAddEventResponse) response).getObj());
        } else if(response instanceof PostDelComResponse){
            IBaseRequestCallback<String> iBaseRequestCallback = (IBaseRequestCallback<String>) cb;
            // The deletion result is the reply's message string, not a data field.
            iBaseRequestCallback.onRequestSuccess(response.getMessage());
        } else if (response instanceof CheckCanSayHelloResponse) {//检查是否可以打招呼

            // As with comment deletion, the caller receives the reply's message text as the
            // result.
            IBaseRequestCallback<String> iBaseRequestCallback = (IBaseRequestCallback<String>) cb;
            iBaseRequestCallback.onRequestSuccess(response.getMessage());

        } else if (response instanceof EventAddressResponse) {//活动地址

            IBaseRequestCallback<EventAddressBean> iBaseRequestCallback = (IBaseRequestCallback<EventAddressBean>) cb;
            iBaseRequestCallback.onRequestSuccess(((EventAddressResponse) response).getAddress());

        }else if (response instanceof ReportTypeResponse) {//获取举报列表

            IBaseRequestCallback<List<ReportTypeBean>> iBaseRequestCallback = (IBaseRequestCallback<List<ReportTypeBean>>) cb;
            iBaseRequestCallback.onRequestSuccess(((ReportTypeResponse) response).getReportTypeList());

        }else if(response instanceof CheckInEventResponse){//检查订单

            IBaseRequestCallback<CheckInEventBean> iBaseRequestCallback = (IBaseRequestCallback<CheckInEventBean>) cb;
            // getDataList is delivered to a callback typed for a single CheckInEventBean.
            iBaseRequestCallback.onRequestSuccess(((CheckInEventResponse) response).getDataList());

        }else if(response instanceof OrderPriceResponse){//订单价格

            IBaseRequestCallback<OrderPriceBean> iBaseRequestCallback = (IBaseRequestCallback<OrderPriceBean>) cb;
            iBaseRequestCallback.onRequestSuccess(((OrderPriceResponse) response).getDataList());

        }else if(response instanceof OrderDetailResponse){//订单详情

            IBaseRequestCallback<OrderDetailBean> iBaseRequestCallback = (IBaseRequestCallback<OrderDetailBean>) cb;
            iBaseRequestCallback.onRequestSuccess(((OrderDetailResponse) response).getDataList());

        }else if(response instanceof CancelPayResponse){//取消付款
            IBaseRequestCallback<String> iBaseRequestCallback = (IBaseRequestCallback<String>) cb;
            // Cancel-pay success passes the base getData value as a string.
            iBaseRequestCallback.onRequestSuccess(response.getData());
        }else if(response instanceof TicketCountResponse){//我的票根数量
            IBaseRequestCallback<TicketCountBean> iBaseRequestCallback = (IBaseRequestCallback<TicketCountBean>) cb;
            iBaseRequestCallback.onRequestSuccess(((TicketCountResponse) response).getTicketBean());
        }else if(response instanceof LiteAppQrCodeResponse){//小程序二维码
            IBaseRequestCallback<String> iBaseRequestCallback = (IBaseRequestCallback<String>) cb;
            // Delivers the path string from getQrCodePath.
            iBaseRequestCallback.onRequestSuccess(((LiteAppQrCodeResponse) response).getQrCodePath());
        }else if(response instanceof ChatKeyFilterResponse){//消息敏感字
            IBaseRequestCallback<String> iBaseRequestCallback = (IBaseRequestCallback<String>) cb;
            // The filter outcome is the reply's getData string.
            iBaseRequestCallback.onRequestSuccess(((ChatKeyFilterResponse) response).getData());
        }
    }

    /**
     * Failure routing checks the callback's interface before the reply class. Any
     * IBaseRequestCallback receives onRequestError with the code and message whatever the reply
     * was, and only other callbacks fall through to the reply-class branches. Those branches
     * differ in what they pass: most pass getMessage, some add getmResponseCode, and a few pass
     * getData.
     */
    @Override
    protected void processResponseFailed(BaseAppResponse response) {
        IBaseAppCallBack cb = response.getRequest().getCallBack();
        // No callback means the failure is dropped, the same as on the success path.
        if (cb == null) {
            return;
        }

        // Because this test comes first, every request method here whose callback parameter is an
        // IBaseRequestCallback reports its failures through this one call. That covers ticket
        // count, address, report types, order detail, check-in, price, cancel pay, QR code path,
        // key word filter, personal list, perfect data, add event, delete comment and say-hello.
        if (cb instanceof IBaseRequestCallback){
            IBaseRequestCallback iBaseRequestCallback = (IBaseRequestCallback) cb;
            iBaseRequestCallback.onRequestError(response.getmResponseCode(), response.getMessage());
        } else if (response instanceof EventListResponse) {
            if (cb instanceof IEventListCallback) {
                // The list type is read from the request, as on the success path, so the failure
                // can be matched to the list that was asked for.
                EventListRequest request = (EventListRequest) response.getRequest();
                ((IEventListCallback) cb).onEventListCallFailed(response.getMessage(), response.getmResponseCode(), request.getEvent_list_type());
            }
        } else if (response instanceof CheckEventResponse) {
            if (cb instanceof ICheckEventCallback) {
                ((ICheckEventCallback) cb).checkEventFailed(response.getMessage());
            }
        } else if (response instanceof DeleteEventResponse) {
            if (cb instanceof IDeleteEventCallback) {
                ((IDeleteEventCallback) cb).deleteEventFailded(response.getMessage());
            }
        } else if (response instanceof EventDetailResponse) {
            // Detail failures carry both the message and the response code.
            if (cb instanceof IEventDetailCallback) {
                ((IEventDetailCallback) cb).callEventDetailError(response.getMessage(), response.getmResponseCode());
            }
        } else if (response instanceof EventUserListResponse) {
            if (cb instanceof IEventUserListCallback) {
                ((IEventUserListCallback) cb).callEventUserListError(response.getMessage());
            }
        } else if (response instanceof PostEventResponse) {
            if (cb instanceof IPostEventCallback) {
                ((IPostEventCallback) cb).addEventFailded(response.getMessage());
            }
        } else if (response instanceof SignEventResponse) {
            // Sign-up failures pass the message and the code, in that order.
            if (cb instanceof ISignEventCallback) {
                ((ISignEventCallback) cb).signEventFailed(response.getMessage(), response.getmResponseCode());
            }
        } else if (response instanceof UserAddressResponse) {
            if (cb instanceof IUserAddressCallback) {
                ((IUserAddressCallback) cb).callUserAddressFailed(response.getMessage());
            }
        }  else if (response instanceof EventOrderStateResponse) {
            IEventOrderListCallback iEventOrderListCallback = (IEventOrderListCallback) cb;
            // The argument order here is code then message.
            // IEventListCallback.onEventListCallFailed above takes the message first.
            iEventOrderListCallback.onEventListCallFailed(response.getmResponseCode(), response.getMessage());
        } else if (response instanceof PreparePayResponse) {
            PreparePayCallback preparePayCallback = (PreparePayCallback) cb;
            // Prepare-pay failure reports only the message.
            preparePayCallback.onPreparePaySuccessFailed(response.getMessage());
        } else if (response instanceof CancelOrderResponse) {
            CancelOrderCallback cancelOrderCallback = (CancelOrderCallback) cb;
            cancelOrderCallback.onCancelOrderFailed(response.getMessage());
        } else if (response instanceof MyPublishEventListResponse) {
            MyPublishEventListCallBack myPublishEventListCallBack = (MyPublishEventListCallBack) cb;
            myPublishEventListCallBack.onGetPublishEventListFailed(response.getMessage());
        } else if (response instanceof MyPostEventResponse) {
            MyPublishEventListCallBack myPublishEventListCallBack = (MyPublishEventListCallBack) cb;
            myPublishEventListCallBack.onGetPublishEventListFailed(response.getMessage());
        } else if (response instanceof GetAliPayAccountResponse) {
            GetAliPayAccountCallBack getAliPayAccountCallBacks = (GetAliPayAccountCallBack) cb;
            getAliPayAccountCallBacks.onGetAliPayAccountFailed(response.getMessage());
        } else if (response instanceof SendAliPayAccountResponse) {
            SendAliPayAccountCallBack sendAliPayAccountCallBack = (SendAliPayAccountCallBack) cb;
            sendAliPayAccountCallBack.onSendAliPayAccountFailed(response.getMessage());
        } else if (response instanceof QrCodeResponse) {
            CancelOrderCallback cancelOrderCallback = (CancelOrderCallback) cb;
            cancelOrderCallback.onCancelOrderFailed(response.getMessage());
        } else if (response instanceof PersonalEventListResponse) {
            PreparePayCallback preparePayCallback = (PreparePayCallback) cb;
            preparePayCallback.onPreparePaySuccessFailed(response.getData());
        } else if (response instanceof SearchEventResponse) {
            // The failure carries a null list type, mirroring the success branch for search.
            if (cb instanceof IEventListCallback) {
                ((IEventListCallback) cb).onEventListCallFailed(response.getMessage(), response.getmResponseCode(), null);
            }
        } else if (response instanceof CheckTicketResponse) {
            ICheckTicketCallback iCheckTicketCallback = (ICheckTicketCallback) cb;
            // The ticket check failure hands over getData rather than the message.
            iCheckTicketCallback.onCheckTicketSuccessFailed(response.getData());
        } else if (response instanceof GetTicketResponse) {
            IGetTicketCallback iGetTicketCallback = (IGetTicketCallback) cb;
            // Ticket list failure passes the code first, then the message.
            iGetTicketCallback.onGetTicketSuccessFailed(response.getmResponseCode(), response.getMessage());
        } else if (response instanceof UseCouponResponse) {
            IUseCouponCallback iUseCouponCallback = (IUseCouponCallback) cb;
            iUseCouponCallback.useCouponFailed(response.getMessage());
        } else if (response instanceof OrderCouponResponse) {
            IOrderCouponCallback iOrderCouponCallback = (IOrderCouponCallback) cb;
            iOrderCouponCallback.orderCouponFailed(response.getMessage());
        } else if (response instanceof EventStatusResponse) {
            IEventStatusCallback iEventStatusCallback = (IEventStatusCallback) cb;
            // The status error carries the message only.
            iEventStatusCallback.onGetEventStatusError(response.getMessage());
        } else if (response instanceof PayEventResponse) {
            PayEventCallback payEventCallback = (PayEventCallback) cb;
            // The pay failure reuses the prepare-pay failure method name on PayEventCallback.
            payEventCallback.onPreparePaySuccessFailed(response.getMessage());
        } else if (response instanceof OrderPriceResponse) {
            IBaseRequestCallback<OrderPriceBean> iBaseRequestCallback = (IBaseRequestCallback<OrderPriceBean>) cb;
            iBaseRequestCallback.onRequestError(response.getmResponseCode(), response.getMessage());
        }  else if (response instanceof CancelPayResponse) {
            IBaseRequestCallback<String> iBaseRequestCallback = (IBaseRequestCallback<String>) cb;
            iBaseRequestCallback.onRequestError(response.getmResponseCode(), response.getMessage());
        }

    }

    /**
     * The address is looked up by uid alone. Its success arrives through the EventAddressResponse
     * branch as an EventAddressBean.
     */
    @Override
    public void getAddressData(String uid, IBaseRequestCallback<EventAddressBean> iBaseRequestCallback) {
        EventAddressRequest eventAddressRequest = new EventAddressRequest(uid);
        eventAddressRequest.setCallBack(iBaseRequestCallback);
        sendAppRequest(eventAddressRequest);
    }

    /**
     * Takes no arguments. The reply branch delivers getReportTypeList as a List of ReportTypeBean.
     */
    @Override
    public void getReportTypeList(IBaseRequestCallback<List<ReportTypeBean>> iBaseRequestCallback) {
        ReportTypeRequest reportTypeRequest = new ReportTypeRequest();
        reportTypeRequest.setCallBack(iBaseRequestCallback);
        sendAppRequest(reportTypeRequest);
    }

    /**
     * orderId comes before eventId, in the same order as the parameters.
     */
    @Override
    public void getOrderDetail(String orderId, String eventId, IBaseRequestCallback<OrderDetailBean> iBaseRequestCallback) {
        OrderDetailRequest orderDetailRequest = new OrderDetailRequest(orderId, eventId);
        orderDetailRequest.setCallBack(iBaseRequestCallback);
        sendAppRequest(orderDetailRequest);
    }

    /**
     * number and id are passed to the check-in request in parameter order. Success delivers the
     * reply's getDataList.
     */
    @Override
    public void checkTicketPage(String number, String id, IBaseRequestCallback<CheckInEventBean> iBaseRequestCallback) {
        CheckInEventRequest checkInEventRequest = new CheckInEventRequest(number, id);
        checkInEventRequest.setCallBack(iBaseRequestCallback);
        sendAppRequest(checkInEventRequest);
    }

    /**
     * The whole Price object goes into the request. The reply branch delivers an OrderPriceBean
     * from getDataList.
     */
    @Override
    public void refreshPrice(Price price, IBaseRequestCallback<OrderPriceBean> iBaseRequestCallback) {
        OrderPriceRequest orderPriceRequest = new OrderPriceRequest(price);
        orderPriceRequest.setCallBack(iBaseRequestCallback);
        sendAppRequest(orderPriceRequest);
    }

    /**
     * Sends a MyPostEventRequest but shares the publish-list callback type with getMyEventList.
     */
    @Override
    public void getMyPostEvent(String userId, int page, MyPublishEventListCallBack myPublishEventListCallBack) {
        MyPostEventRequest myPostEventRequest = new MyPostEventRequest(userId, page);
        myPostEventRequest.setCallBack(myPublishEventListCallBack);
        sendAppRequest(myPostEventRequest);
    }

    /**
     * The order is identified by orderId only. Success delivers the reply's getData string.
     */
    @Override
    public void cancelPay(String orderId, IBaseRequestCallback<String> iBaseRequestCallback) {
        CancelPayRequest cancelPayRequest = new CancelPayRequest(orderId);
        cancelPayRequest.setCallBack(iBaseRequestCallback);
        sendAppRequest(cancelPayRequest);
    }

    /**
     * Success delivers the path string from the LiteAppQrCodeResponse branch.
     */
    @Override
    public void getLiteAppQrCode(String eventId,  IBaseRequestCallback<String> iBaseRequestCallback) {
        LiteAppQrCodeRequest liteAppQrCodeRequest = new LiteAppQrCodeRequest(eventId);
        liteAppQrCodeRequest.setCallBack(iBaseRequestCallback);
        sendAppRequest(liteAppQrCodeRequest);
    }

    /**
     * The content string is sent as is. The branch for the filter reply returns its getData
     * string.
     */
    @Override
    public void keyWordFilter(String content, IBaseRequestCallback<String> iBaseRequestCallback) {
        ChatKeyFilterRequest chatKeyFilterRequest = new ChatKeyFilterRequest(content);
        chatKeyFilterRequest.setCallBack(iBaseRequestCallback);
        sendAppRequest(chatKeyFilterRequest);
    }

    /**
     * Unlike searchEvent, the caller chooses pageSize here. For example, page 1 with pageSize 10
     * requests the first 10 events.
     */
    @Override
    public void getPersonalEventList(String userId, int page, int pageSize, IBaseRequestCallback<List<Event>> iEventListCallback) {
        PersonalEventListRequest personalEventListRequest = new PersonalEventListRequest(userId, page, pageSize);
        personalEventListRequest.setCallBack(iEventListCallback);
        sendAppRequest(personalEventListRequest);
    }

    /**
     * Success delivers a Perfect taken from the PerfectDataResponse branch.
     */
    @Override
    public void getPerfectData(String userId, IBaseRequestCallback<Perfect> iBaseRequestCallback) {
        PerfectDataRequest perfectDataRequest = new PerfectDataRequest(userId);
        perfectDataRequest.setCallBack(iBaseRequestCallback);
        sendAppRequest(perfectDataRequest);
    }

    /**
     * userId, resumeImg and the Perfect object go to the request in parameter order. Success
     * returns the reply's getJson string.
     */
    @Override
    public void postPerfectData(String userId, String resumeImg, Perfect perfect, IBaseRequestCallback<String> iBaseRequestCallback) {
        PostPerfectDataRequest postPerfectDataRequest = new PostPerfectDataRequest(userId, resumeImg, perfect);
        postPerfectDataRequest.setCallBack(iBaseRequestCallback);
        sendAppRequest(postPerfectDataRequest);
    }

    /**
     * The Event object goes into the request unchanged. Success returns the reply's getObj as a
     * string.
     */
    @Override
    public void postAddEvent(String userId, Event event, IBaseRequestCallback<String> iBaseRequestCallback) {
        PostAddEventRequest postAddEventRequest = new PostAddEventRequest(userId, event);
        postAddEventRequest.setCallBack(iBaseRequestCallback);
        sendAppRequest(postAddEventRequest);
    }

    /**
     * Deletion is by commentId alone. Success carries the reply's message.
     */
    @Override
    public void postDelComment(String commentId, IBaseRequestCallback<String> iBaseRequestCallback) {
        PostDelComRequest postDelComRequest = new PostDelComRequest(commentId);
        postDelComRequest.setCallBack(iBaseRequestCallback);
        sendAppRequest(postDelComRequest);
    }

    @Override
    public void checkCanSayHello(String uid, String greetUid, int type,  IBaseRequestCallback<String> iBaseRequestCallback) {
        // The request constructor takes type before greetUid, the reverse of this method's
        // parameter order.
        CheckCanSayHelloRequest checkCanSayHelloRequest = new CheckCanSayHelloRequest(uid, type, greetUid);
        // On success the caller gets the reply's message string, not a yes or no value.
        checkCanSayHelloRequest.setCallBack(iBaseRequestCallback);
        sendAppRequest(checkCanSayHelloRequest);
    }

    /**
     * All sixteen filter values go to EventListRequest in the same order as the parameters. The
     * list type stays on the request, where both hooks read it back for IEventListCallback.
     */
    @Override
    public void callEventListData(EVENT_LIST_TYPE event_list_type, int page, int size,
                                  int type, int province, int city, int district,
                                  String stime, String etime, int people_lower,
                                  int people_upper, int cost_lower, int cost_upper, String adCode,
                                  String cityCode, String cityId, IEventListCallback iEventListCallback) {
        EventListRequest eventListRequest = new EventListRequest(event_list_type, page, size,
                type, province, city, district,
                stime, etime, people_lower,
                people_upper, cost_lower, cost_upper, adCode,
                cityCode, cityId);
        eventListRequest.setCallBack(iEventListCallback);
        sendAppRequest(eventListRequest);
    }

    @Override
    public void callEventListData(EVENT_LIST_TYPE event_list_type, int page, int type, String ouid, String adCode, String cityCode, String cityId, IEventListCallback iEventListCallback) {
        // Chooses between two request shapes. Example: for any type other than UserJoinList, page
        // 2 and type 3 become the full call with size 20, province, city and district 0, no time
        // range, all people and cost bounds 0, and the three location codes passed through.
        if (event_list_type == IEventManager.EVENT_LIST_TYPE.UserJoinList) {
            // The user-joined list is built from ouid alone, with 20 items per page. It
            // does not use the type, ad code, city code or city id.
            EventListRequest eventListRequest = new EventListRequest(ouid, page, 20);
            eventListRequest.setCallBack(iEventListCallback);
            sendAppRequest(eventListRequest);
        } else {
            // All other list types go through the full overload with stime and etime passed as null
            // and the other numeric options as 0.
            callEventListData(event_list_type, page, 20, type, 0, 0, 0, null, null, 0, 0, 0, 0, adCode, cityCode, cityId, iEventListCallback);
        }
    }

    /**
     * The request takes eventId before userId. Success hands one Event to callEventDetailSuccess,
     * and failure passes the message and the code.
     */
    @Override
    public void callEventDetail(String eventId, String userId, IEventDetailCallback iEventDetailCallback) {
        EventDetailRequest eventDetailRequest = new EventDetailRequest(eventId, userId);
        eventDetailRequest.setCallBack(iEventDetailCallback);
        sendAppRequest(eventDetailRequest);
    }

    /**
     * All six values, ticketCount included, are strings in parameter order. Success yields the
     * order id from the reply.
     */
    @Override
    public void signEvent(String uid, String ouid, String addressId, String eventId, String eventNumber, String ticketCount, ISignEventCallback iSignEventCallback) {
        SignEventRequest signEventRequest = new SignEventRequest(uid, ouid, addressId, eventId, eventNumber, ticketCount);
        signEventRequest.setCallBack(iSignEventCallback);
        sendAppRequest(signEventRequest);
    }

    /**
     * The address is submitted together with orderId. Success yields the new address id.
     */
    @Override
    public void callUserAddress(String uid, String name, String address, String tel, String orderId, IUserAddressCallback iUserAddressCallback) {
        UserAddressRequest userAddressRequest = new UserAddressRequest(uid, name, address, tel, orderId);
        userAddressRequest.setCallBack(iUserAddressCallback);
        sendAppRequest(userAddressRequest);
    }

    /**
     * page and pageSize are both chosen by the caller. Success delivers the user list together
     * with getUserConst.
     */
    @Override
    public void callEventUserList(String eventId, int page, int pageSize, IEventUserListCallback iEventUserListCallback) {
        EventUserListRequest eventUserListRequest = new EventUserListRequest(eventId, page, pageSize);
        eventUserListRequest.setCallBack(iEventUserListCallback);
        sendAppRequest(eventUserListRequest);
    }

    /**
     * The check is by eventId alone. Success passes the reply's getObj to checkEventSuccess, and
     * failure passes only the message.
     */
    @Override
    public void checkEvent(String eventId, ICheckEventCallback iCheckEventCallback) {
        CheckEventRequest checkEventRequest = new CheckEventRequest(eventId);
        checkEventRequest.setCallBack(iCheckEventCallback);
        sendAppRequest(checkEventRequest);
    }

    /**
     * Single-method listener that receives an EventSearchCondition through searchBy.
     */
    public interface EventSearchListener {
        void searchBy(EventSearchCondition searchCondition);
    }
}
