/*
 * Confirms a check-in for a scanned ticket: the event id and QR result arrive as intent extras, a
 * ticket-page request loads a CheckInEventBean, and setData renders its cover, title, price and
 * remaining check-in count. The user then picks how many uses to check in, between 1 and
 * surplus_num, with the plus and minus icons handled in doClick, and the confirm button submits
 * that count with checkTicket. mOrderBean is shared by all of these, and doClick ignores every
 * click until it has loaded. A load error closes the page; a successful check-in opens the sign-in
 * list and closes this one.
 */
package com.calnovio.android.activity.event;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.ICheckTicketCallback;
import com.calnovio.android.modle.CheckInEventBean;
import com.calnovio.android.modle.OrderDetailBean;
import com.calnovio.android.util.ToastUtil;
import com.calnovio.android.view.NetworkImageView;

/**
 * 确认签到
 */
public class CheckInEventActivity extends BaseAppActivity {
    /**
     * Extra keys written by startCheckInEventAc and read back in initEventAndData, so both sides
     * must use the same constants.
     */
    private static final String INTENT_EVENT_ID = "intent_event_data";
    private static final String INTENT_QR_RESULT = "intent_qr_result";
    private String eventId;
    private String qrResult;
    NetworkImageView mIvEventPic;
    TextView mTvEventTitle;
    TextView mTxtPriceName;
    TextView mTxtTicketNum;
    TextView mTxtPriceIntro;
    TextView mTxtEventFrequency;
    TextView mTxtEventNum;
    ImageView imgOrderRemove;
    ImageView imgOrderAdd;
    private CheckInEventBean mOrderBean;//活动实体类
    /**
     * Number of uses to check in; it starts at 1 and the handlers in doClick keep it between 1 and
     * surplus_num.
     */
    private int mTotalNum = 1;
    /**
     * 打开确认签到页面
     * @param activity
     */
    public static void startCheckInEventAc(Activity activity,String eventId,String qrResult){
        Intent intent = new Intent(activity,CheckInEventActivity.class);
        intent.putExtra(INTENT_EVENT_ID,eventId);
        intent.putExtra(INTENT_QR_RESULT,qrResult);
        // Request code 1000 lets the launching activity recognise this page's return in
        // onActivityResult.
        activity.startActivityForResult(intent,1000);
    }

    @Override
    protected void initEventAndData() {
        eventId = getIntent().getStringExtra(INTENT_EVENT_ID);
        qrResult = getIntent().getStringExtra(INTENT_QR_RESULT);
        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("确认签到");
        // The request needs both eventId and qrResult, so it runs only after they are read from
        // the intent.
        initData();
    }

    private void initData(){
        EventManager.newInstance().checkTicketPage(qrResult, eventId, new IBaseRequestCallback<CheckInEventBean>() {
            @Override
            public void onRequestSuccess(CheckInEventBean data) {
                mOrderBean = data;
                setData();
            }

            @Override
            public void onRequestError(int errorCode, String errorDesc) {
                showToast(errorDesc);
                // On failure the page closes instead of staying open with no ticket data to show.
                finish();
            }
        });
    }

    private void setData(){
        if(null == mOrderBean){
            return;
        }
        OrderDetailBean.PriceData data = mOrderBean.price_data;
        mIvEventPic.setImageWithUrl(mOrderBean.cover);
        mTvEventTitle.setText(mOrderBean.title);
      // Without price data only the cover and title are filled in, and the plus and minus icons
      // keep their layout state.
      if(data != null){
          mTxtPriceName.setText(data.name+"  | ￥"+data.cost);
          // Only the remaining count is wrapped in a coloured font tag; with surplus_num "2" and
          // total_num "5" it reads 签到可用次数 2 /5, with the 2 coloured.
          mTxtEventFrequency.setText(Html.fromHtml("签到可用次数 " + "<font color='#fdd270'>" + mOrderBean.surplus_num+ "</font>"+" /" +mOrderBean.total_num));
          mTxtTicketNum.setText("共："+mOrderBean.total_num+"张");
          mTxtPriceIntro.setText(data.intro);
          if(Integer.valueOf(mOrderBean.surplus_num) == 0){
              ToastUtil.showToast("签到次数已使用完");
          }
          // The count starts at 1, so with one use left or fewer the plus icon shows as disabled
          // from the start.
          imgOrderAdd.setImageDrawable(ContextCompat.getDrawable(CheckInEventActivity.this,Integer.valueOf(mOrderBean.surplus_num)<=1?R.drawable.ic_event_add_no:R.drawable.ic_event_add));
          imgOrderRemove.setImageDrawable(ContextCompat.getDrawable(CheckInEventActivity.this,mTotalNum==1?R.drawable.ic_event_rm_no:R.drawable.ic_event_rm));
      }
    }

    public void doClick(View v){
        if(null == mOrderBean){
            return;
        }
        switch (v.getId()){
            case R.id.btn_withdraw_cash:
                // With no uses left the request is not sent at all; only the toast is shown.
                if(Integer.valueOf(mOrderBean.surplus_num) == 0){
                    ToastUtil.showToast("签到次数已使用完");
                    return;
                }
                checkTicket();
                break;
            case R.id.img_event_add:
                int canUse = Integer.valueOf(mOrderBean.surplus_num);
                // With surplus_num "3", two taps move the count 1→2→3; a third tap leaves it at 3,
                // shows the "共 3 张" toast and swaps in the disabled plus icon.
                if(mTotalNum < canUse){
                    mTotalNum  = ++mTotalNum;
                    mTxtEventNum.setText(""+mTotalNum);
                }else{
                    ToastUtil.showToast("此票种签到次数共 "+canUse+" 张");
                }
                imgOrderAdd.setImageDrawable(ContextCompat.getDrawable(CheckInEventActivity.this, canUse == mTotalNum ?R.drawable.ic_event_add_no:R.drawable.ic_event_add));
                break;
            case R.id.img_event_remove:
                // The count never drops below 1, so tapping minus at 1 only refreshes the text and
                // icon.
                if(mTotalNum > 1){
                    mTotalNum = mTotalNum-1;
                }
                mTxtEventNum.setText(""+mTotalNum);
                imgOrderRemove.setImageDrawable(ContextCompat.getDrawable(CheckInEventActivity.this,mTotalNum==1?R.drawable.ic_event_rm_no:R.drawable.ic_event_rm));
                break;
        }
    }

    /**
     * 签到
     */
    private void checkTicket(){
        // The server receives the logged-in uid, the event, the scanned code and the chosen count
        // as a string.
        EventManager.newInstance().checkTicket(AccountManager.newInstance().getLoginUid(),eventId,
                qrResult,""+mTotalNum, new ICheckTicketCallback() {
            @Override
            public void onCheckTicketSuccess(String result) {
                // A null result is ignored, and a code other than the four handled below shows
                // nothing.
                if (result == null) {
                    return;
                }
                switch (result){
                    case "1"://签到成功
                        showToast("签到成功");
                        Intent intent = new Intent(CheckInEventActivity.this,SignInEventListActivity.class);
                        intent.putExtra("event_id",eventId);
                        startActivity(intent);
                        // Finishing after opening the list keeps this confirmation page off the
                        // back stack.
                        finish();
                        break;
//                    -3 检票数量错误
                    case "-3":
                        showToast("检票数量错误");
                        break;
//                    0 检票无效
                    case "0":
                        showToast("检票无效");
                        break;
//                    2 已使用
                    case "2":
                        showToast("已使用");
                        break;
                }
            }

            @Override
            public void onCheckTicketSuccessFailed(String error) {
                showToast(error);
            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_event_checkin;
    }
}
