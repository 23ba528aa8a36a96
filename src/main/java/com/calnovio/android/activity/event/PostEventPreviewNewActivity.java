/*
 * Shows a read-only preview of an event being posted, built from the Bundle passed under the
 * "mBundle" intent extra. initEventAndData sets up the toolbar, takes the bundle and calls
 * initView. initView copies the bundle's values into a fresh Event and fills the bound views from
 * that Event. setRichTextView rebuilds the description by splitting the content at image markers
 * and pairing each marker, in order, with the next path from a comma-separated album list.
 */
package com.calnovio.android.activity.event;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.Event;
import com.calnovio.android.util.RichTextLinearLayout;
import com.calnovio.android.util.StringUtils;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.NetworkImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PostEventPreviewNewActivity extends BaseAppActivity{

  /**
   * These fields are package-private because the matching _ViewBinding class assigns them by
   * direct field access; initView uses them, so they must be bound before it runs.
   */
  NetworkImageView eventFace;
  TextView fraEventTitle;

  TextView fraEventCoast;
  TextView fraEventUname;
  TextView fraEventTime;
  TextView fraEventAddress;
  TextView fraEventWeixin;
  TextView fraEventPhone;
  RichTextLinearLayout mRiceTextView;
  ImageView mIvEventLine;
  TextView fraEventN;

  private Bundle bundle;
  /**
   * Rebuilt from the bundle on every initView call.
   */
  private Event event;

  @Override
  protected void initEventAndData() {
    setupToolbar("预览", true);
    this.bundle = getIntent().getBundleExtra("mBundle");
    initView();
  }

  private void initView() {
    // Stays empty when no bundle was passed.
    String album = "";
    event = new Event();
    if (bundle != null) {
      event.setTitle(bundle.getString("KEY_SELECT_EVENT_TITLE"));
      event.setCover(bundle.getString("KEY_SELECT_EVENT_PATH"));
      event.setCost_new(bundle.getString("KEY_SELECT_EVENT_PRICE"));
      event.setPeople(bundle.getInt("KEY_SELECT_EVENT_MAX_PEOPLE"));
      event.setStime(bundle.getString("KEY_SELECT_EVENT_START_TIME"));
      event.setEtime(bundle.getString("KEY_SELECT_EVENT_STORT_TIME"));
      event.setSpecificAddress(bundle.getString("KEY_SELECT_EVENT_PLACE"));
      event.setWeixin(bundle.getString("KEY_SELECT_EVENT_WEIXIN"));
      event.setMobile(bundle.getString("KEY_SELECT_EVENT_PHONE"));
      event.setContent(bundle.getString("KEY_SELECT_EVENT_CONTENT"));
      event.setContact(bundle.getString("KEY_SELECT_EVENT_PEOPLE"));
      album=bundle.getString("KEY_SELECT_EVENT_ALBUM_PATH");

    }

    if (event != null) {
      fraEventTitle.setText(event.getTitle());
      // Only a price string of exactly "0" shows the free label; "0.0" fails equals and is printed
      // as it is.
      fraEventCoast.setText(event.getCost_new().equals("0") ? "免费"
          : event.getCost_new());
      // Times arrive as seconds in string form and are multiplied by 1000 into milliseconds for
      // TimeUtils.getTime. For example, "1500" becomes 1500000. The multiplication happens on
      // longs, so large values do not overflow int.
      long stime = Long.parseLong(this.event.getStime())*1000;
      long etime = Long.parseLong(this.event.getEtime())*1000;
      fraEventTime.setText(TimeUtils.getTime(stime) + "---"
          + TimeUtils.getTime(etime));
      fraEventAddress.setText(event.getSpecificAddress());
      fraEventPhone.setText(event.getMobile());
      // The cover is a local file path, so Glide loads it from disk and center-crops it into the
      // face view.
      Glide.with(this).load(new File(event.getCover())).centerCrop().into(eventFace);
      // The contact name from the form is used when it is non-empty; otherwise the logged-in
      // user's name is shown.
      if (!TextUtils.isEmpty(event.getContact())) {
        fraEventUname.setText(event.getContact());
      } else {
        fraEventUname.setText(AccountManager.newInstance().getLoginUser().getUname());
      }
      // A value of 0 shows the no-limit label. getInt also returns 0 when the key is absent. Any
      // other value is the number followed by the people suffix, e.g. 20 plus the suffix.
      if (event.getPeople() == 0) {
        fraEventN.setText("不限");
      } else {
        fraEventN.setText(event.getPeople() + "人");
      }
      // The weixin row and its divider are switched together: both are visible when a value
      // exists, and both are GONE so they take no space when it does not.
      if (!TextUtils.isEmpty(event.getWeixin())) {
        fraEventWeixin.setVisibility(View.VISIBLE);
        mIvEventLine.setVisibility(View.VISIBLE);
        fraEventWeixin.setText(event.getWeixin());
      }
      else{
        fraEventWeixin.setVisibility(View.GONE);
        mIvEventLine.setVisibility(View.GONE);
      }

      setRichTextView(album);
    }
  }

  /**
   * Walks the content segments in order, and each segment containing [IM_IMG] takes the next album
   * path. For example, with segments text, marker, marker and album "/x.jpg,/y.jpg", the views are
   * a text view, then /x.jpg at index 0, then /y.jpg at index 1.
   */
  private void setRichTextView(String albumPath){
    String albumPaths[] = albumPath.split(",");
    // The same list object goes to every image call and gains one path per image added.
    ArrayList<String> list = new ArrayList<String>();
    List<String> data = StringUtils.cutStringByImgTag(event.getContent());
    int imgCount = 0;
    for (int i = 0; i < data.size(); i++) {
      if (data.get(i).contains("[IM_IMG]")) {

        String filePah = albumPaths[imgCount];

        list.add(filePah);
        // imgCount serves both as the album index and as the image position passed to the layout.
        mRiceTextView.addImageViewAtIndex(filePah, true, list, imgCount);
        imgCount++;
      } else {
        mRiceTextView.addTextViewAtIndex(data.get(i));
      }
    }
  }


  @Override protected int getLayout() {
    return R.layout.activity_event_preview;
  }
}
