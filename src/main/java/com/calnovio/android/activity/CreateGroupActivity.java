/*
 * Asks the server, through preAddGroup, how many groups the logged-in user may create. On success
 * it enables the create button and shows that count; on failure it shows the error as a toast. The
 * button logs a UMeng event and opens SelectTypeActivity with the group address preset to "未设置".
 * The activity stays on the EventBus from onCreate to onDestroy so that a FinishActivityEvent can
 * close it.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IPreAddGroupCallback;
import com.calnovio.android.util.UMengEventUtil;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateGroupActivity extends BaseAppActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_creat_group);
    setupToolbar("创建群组", true);

    mTvCreateMessage = (TextView) findViewById(R.id.tv_create_message);
    // The button is only set enabled in onPreAddSuccess; before that its state is whatever the
    // layout gives it.
    mBtnCreateGroup = (Button) findViewById(R.id.btn_create_group);
    mBtnCreateGroup.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        UMengEventUtil.onEvent(CreateGroupActivity.this, UMengEventUtil.UMengEvent.group_apply);
        // 预创建成功才能创建群组
        Bundle bundle = new Bundle();
        bundle.putString("KEY_GROUP_ADDRESS", "未设置");
        gotoActivity(SelectTypeActivity.class, bundle);
      }
    });

    // Registration requires at least one @Subscribe method on this class and is paired with the
    // unregister in onDestroy. Without that unregister, the bus would keep this activity alive
    // after it is destroyed.
    EventBus.getDefault().register(this);

    GroupInfoManager.newInstance()
        .preAddGroup(AccountManager.newInstance().getLoginUid(), new IPreAddGroupCallback() {
          /**
           * 预创建群组成功
           *
           * @param msg 可创建个数
           */
          @Override public void onPreAddSuccess(String msg) {
            mBtnCreateGroup.setEnabled(true);
            // The success message, described as the number of groups allowed, is inserted into the
            // can_create_group_num format string.
            mTvCreateMessage.setText(String.format(Locale.getDefault(),
                getString(R.string.can_create_group_num), msg));
          }

          /**
           * 预创建失败
           *
           * @param errMsg 失败原因
           */
          @Override public void onPreAddCallFailed(String errMsg) {
            showToast(CreateGroupActivity.this, errMsg);
          }
        });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onActivityFinish(FinishActivityEvent event) {
    // Only events whose finish type is 103 close this screen; any other type is ignored.
    if (event.getFinishType() == 103) {
      finish();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /* View */
  Button mBtnCreateGroup;
  TextView mTvCreateMessage;
}
