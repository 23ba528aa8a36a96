/*
 * Shows one organization's details as a list. The organization id arrives as an intent extra, and
 * initEventAndData sets up the toolbar and adapter before it requests the details for the
 * logged-in user. A successful reply is stored in mSocial and handed to the adapter. The toolbar's
 * single menu item shares that stored detail once it has loaded and the user passes the login
 * check. A finish event of type 147 sets the stored join status to -1 and redraws adapter row 2.
 */
package com.calnovio.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.calnovio.android.R;
import com.calnovio.android.adapter.home.SocialDetailAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.modle.ShareInfo;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.modle.Social;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocialDetailActivity extends BaseAppActivity {

  /**
   * Intent extra key under which startActivity passes the organization id.
   */
  public static final String  KEY_SOCIAL_ID = "social_id";

  private SocialDetailAdapter mAdapter;

  private String              mSocialId;
  /**
   * Null until the detail request succeeds with a non-null body, and sharing is skipped while it
   * is null.
   */
  private Social              mSocial;

  /**
   * The organization id is the only input this screen takes, and initEventAndData reads it back
   * from the intent.
   */
  public static void startActivity(Context context, String socialId) {
    Intent intent = new Intent(context, SocialDetailActivity.class);
    intent.putExtra(KEY_SOCIAL_ID, socialId);
    context.startActivity(intent);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_social_detail;
  }

  @Override
  protected void initEventAndData() {
    mSocialId = getIntent().getStringExtra(KEY_SOCIAL_ID);

    setupToolbar("组织详情", true);
    // initView has to run before the request, because the success callback writes into mAdapter.
    initView();
    getSocialDetail();
  }

  private void getSocialDetail() {
    showProgressDialog();
    String uid = AccountManager.newInstance().getLoginUid();
    UserInfoManager.newInstance().getSocialDetail(uid, mSocialId, new IBaseRequestCallback<Social>() {
      @Override
      public void onRequestSuccess(Social social) {
        dismissProgressDialog();
        // A successful reply with a null body leaves both the list and mSocial unchanged; only the
        // progress dialog is closed.
        if (social != null) {
          mSocial = social;
          mAdapter.setSocialData(social);
        }
      }

      @Override
      public void onRequestError(int errorCode, String msg) {
        dismissProgressDialog();
        showToast(msg);
        // Error code 120 closes the screen after the toast. Any other code leaves it open with no
        // data.
        if(errorCode == 120) finish();
      }
    });
  }

  private void initView() {
    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.h_social_listview);
    mAdapter = new SocialDetailAdapter(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(mAdapter);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Adds one untitled, icon-only item that always shows in the action bar. Taps on it go to
    // onMenuItemClick.
    menu.add("")
        .setIcon(R.drawable.event_more_icon)
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    // Taps that come before the details have loaded do nothing, and checkUserLogin decides whether
    // the user may go on to share.
    if (mSocial != null && DialogUtils.checkUserLogin(this)) share();
    return super.onMenuItemClick(item);
  }

  private void share() {
    // The cover is turned into a URL through getAvatarUrl, while the chat image, text, title and
    // link come straight from the server's share info. Share type 9, the organization id and the
    // current uid are attached.
    ShareInfo info = mSocial.getShare_info();
    ShareModel model = new ShareModel.Builder()
        .setImageUrl(PictureUtil.getAvatarUrl(mSocial.getCover()))
        .setChatImageUrl(info.getImgUrl())
        .setText(info.getDesc()).setTitle(info.getTitle()).setUrl(info.getLink())
        .setShareExtraId(mSocialId)
        .setShareType(9)
        .setUid(AccountManager.newInstance().getLoginUid()).build();
    ShareUtil.share(model, this, new ShareListener());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Runs on the main thread so the adapter can be notified directly. Only finish type 147 is
   * handled.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onActivityFinishEvent(FinishActivityEvent event) {
    if (event.getFinishType() == 147) {
      mSocial.setJoin_status(-1);
      mAdapter.notifyItemChanged(2);
    }
  }
}
