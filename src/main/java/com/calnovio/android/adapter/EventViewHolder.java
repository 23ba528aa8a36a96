/*
 * Shows one event's details in a RecyclerView row and wires that row's buttons. The holder
 * inflates the event detail layout itself and binds its views in the constructor, so callers pass
 * the parent and listeners instead of a view. resetViewWithData requests an event by id for the
 * logged-in user and, on a non-null result, hands it to resetView, which writes every text field,
 * sets the sign-up button by registration status and attaches click handlers that capture that
 * event. setHeadList fills the attendee avatars and count separately, and the row-level onClick
 * forwards to the supplied ItemClickListener.
 */
package com.calnovio.android.adapter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.activity.event.EventDetailActivity;
import com.calnovio.android.activity.event.EventPeopleListActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.logic.callback.IEventDetailCallback;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.CircleMultiImageView;
import com.calnovio.android.view.EventPeopleHeadView;

import java.util.List;

public class EventViewHolder  extends RecyclerView.ViewHolder implements View.OnClickListener{
    public static final int SHOW_TYPE_DETAIL = 1;
    /**
     * Held for callers that fetch it through getDeleteButtonDelegate.
     */
    private OnDeleteButtonDelegate mDeleteButtonDelegate;
    /**
     * May be null; onClick then does nothing.
     */
    private ItemClickListener itemClickListener;
    @BindView(R.id.fra_event_title)
    TextView fraEventTitle;
    @BindView(R.id.fra_event_address)
    TextView fraEventAddress;
    @BindView(R.id.fra_event_time)
    TextView fraEventTime;
    @BindView(R.id.fra_event_price)
    TextView fraEventPrice;
    @BindView(R.id.fra_event_uname)
    TextView fraEventUname;
    @BindView(R.id.fra_event_n)
    TextView fraEventN;
    @BindView(R.id.fra_event_phone)
    TextView fraEventPhone;
    @BindView(R.id.event_post_btn)
    Button eventPostBtn;
    @BindView(R.id.fra_event_content)
    TextView fraEventContent;
    @BindView(R.id.event_grid_view)
    CircleMultiImageView eventGridView;
    @BindView(R.id.event_people_num)
    TextView eventPeopleNum;
    @BindView(R.id.event_people_head)
    EventPeopleHeadView eventPeopleHead;
    /**
     * The constructor's context; it builds the phone dialog, while the other handlers use
     * itemView's context.
     */
    Context context;

    public EventViewHolder(Context context,ViewGroup parent, int eventType, OnDeleteButtonDelegate deleteButtonDelegate,ItemClickListener itemClickListener) {
        // attachToRoot is false because the RecyclerView attaches the row; ButterKnife.bind needs
        // this inflated itemView, so it must follow super.
        super(LayoutInflater.from(context).inflate(R.layout.layout_event_detail, parent, false));
        ButterKnife.bind(this, itemView);
        setDeleteButtonDelegate(deleteButtonDelegate);
        this.itemClickListener = itemClickListener;
        this.context = context;

    }

    /**
     * Loads the event's detail and draws it when it arrives; a failed load leaves the row as it
     * is.
     */
    public void resetViewWithData(String eventId) {
        EventManager.newInstance().callEventDetail(eventId, AccountManager.newInstance().getLoginUid(),
                new IEventDetailCallback() {
                    @Override
                    public void callEventDetailSuccess(Event data) {
                        if (data != null) {
                            resetView(data);
                        }
                    }

                    @Override
                    public void callEventDetailError(String error, int code) {
                    }
                });
    }
    /**
     * Independent of resetView: passes the avatar URLs to the head view and shows userConst over
     * the event's capacity, so "3" with 20 people reads "3/20".
     */
    public void setHeadList(List<String> url,Event event,String userConst){
        eventPeopleHead.addHeadUrl(url);
        eventPeopleNum.setText(userConst+"/"+event.getPeople());
    }
    /**
     * Every handler created here captures this event, so calling resetView again replaces them
     * with ones for the new event.
     */
    private void resetView(final Event event){
        fraEventTitle.setText(event.getTitle());
        fraEventAddress.setText(event.getAddress());
        // Capacity and price get fixed unit suffixes after the raw values.
        fraEventN.setText(event.getPeople()+"人");
        fraEventPhone.setText(event.getMobile());
        fraEventPrice.setText(event.getCost()+"元/人");
        fraEventUname.setText(event.getContact());
        fraEventContent.setText(event.getContent());
        // stime and cftime hold seconds as numeric strings, scaled to milliseconds, so "90"
        // becomes 90000; only the start time is displayed.
        Long startTime=Long.parseLong(event.getStime())*1000;
        Long endTime=Long.parseLong(event.getCftime())*1000;
        Long nowTime=System.currentTimeMillis();
        fraEventTime.setText(TimeUtils.getTime(startTime));
        // reg_status must not be null, since a switch on a null String throws. "false" makes the
        // button clickable with a label chosen by ownership; "true" and "2" show a fixed
        // registered label and disable clicks; any other status keeps the text and clickability
        // from the previous bind.
        switch (event.getReg_status()){
            case"false":
                eventPostBtn.setClickable(true);
                UserInfo us = AccountManager.newInstance().getLoginUser();
                if(us!=null){
                // Ownership compares the event creator's uid with the logged-in uid; with no
                // logged-in user the sign-up label is used.
                if (event.getUserInfo().getUid().equals(us.getUid())){
                    eventPostBtn.setText("我要提现");
                }else {
                    eventPostBtn.setText("我要报名");
                }
                }else {
                    eventPostBtn.setText("我要报名");
                }
                break;
            case"true":
            case "2":
                eventPostBtn.setText("已报名");
                eventPostBtn.setClickable(false);
                break;
        }
        fraEventPhone.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The dialog is shown before its window gets the custom layout, the order this
                // pattern relies on for dialog_call_common to replace the default content.
                final AlertDialog dlg=new AlertDialog.Builder(context).create();
                dlg.show();
                Window window=dlg.getWindow();
                window.setContentView(R.layout.dialog_call_common);
                TextView callNum=(TextView)window.findViewById(R.id.dialog_call_number);
                callNum.setText(event.getMobile());
                TextView callCancle=(TextView)window.findViewById(R.id.dialog_cancle_call);
                callCancle.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dlg.cancel();
                    }
                });
                // Confirming dials only when the number has no "@" and exactly 11 characters;
                // without CALL_PHONE permission the tap returns silently, and in every case the
                // dialog stays open.
                final TextView callSure=(TextView)window.findViewById(R.id.dialog_sure_call);
                callSure.setOnClickListener(new View.OnClickListener()  {
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+event.getMobile()));
                        if(!event.getMobile().contains("@") && event.getMobile().length() == 11){
                            if (ActivityCompat.checkSelfPermission(EventViewHolder.this.itemView.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return ;
                                }
                              EventViewHolder.this.itemView.getContext().startActivity(intent);
                        }
                    }}
                );
            }});

        eventPostBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The button acts only inside EventDetailActivity, whose postClick handles the
                // sign-up; in any other context a tap does nothing.
                if(EventViewHolder.this.itemView.getContext() instanceof EventDetailActivity){
                    ((EventDetailActivity)EventViewHolder.this.itemView.getContext()).postClick();
                }
            }
        });
        // A null or empty album hides the grid, so a recycled row does not keep an earlier event's
        // images.
        if(event.getAlbum()!=null && !event.getAlbum().isEmpty()) {
                eventGridView.setVisibility(View.VISIBLE);
                eventGridView.setList(PictureUtil.parseAlbumUrlList(event.getAlbum()), R.drawable.default_circle_icon);
                eventGridView.setOnItemClickListener(new CircleMultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The URL list is parsed again from the captured event on each tap, and
                        // the viewer opens at the tapped index.
                        ImageViewerActivity.startActivity(
                                EventViewHolder.this.itemView.getContext(),
                                PictureUtil.parseAlbumUrlList(event.getAlbum()),
                                position,
                                R.drawable.default_circle_icon);
                    }
                });
        } else {
                eventGridView.setVisibility(View.GONE);
        }

        eventPeopleHead.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Passes the event id under the key "event_id", which the attendee list screen
                // must read.
                Intent intPeople=new Intent(EventViewHolder.this.itemView.getContext(), EventPeopleListActivity.class);
                intPeople.putExtra("event_id",event.getEvent_id());
                EventViewHolder.this.itemView.getContext().startActivity(intPeople);
            }
        });
    }

    public OnDeleteButtonDelegate getDeleteButtonDelegate(){
        return mDeleteButtonDelegate;
    }

    /**
     * The constructor routes through this setter, and the delegate can be replaced later.
     */
    public void setDeleteButtonDelegate(OnDeleteButtonDelegate deleteDelegate){
        mDeleteButtonDelegate = deleteDelegate;
    }


    /**
     * getAdapterPosition can be RecyclerView.NO_POSITION when the holder has no adapter position,
     * and the listener receives that value unchanged.
     */
    @Override
    public void onClick(View v) {

        if(itemClickListener != null) {
            itemClickListener.onItemClick(v, getAdapterPosition());
        }

    }

    /**
     * Lets the owner delete an item, given its id and adapter position.
     */
    public interface OnDeleteButtonDelegate {
        void onDeleteButtonClick(String id, int position);
    }
}
