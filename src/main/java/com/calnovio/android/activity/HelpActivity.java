/*
 * Help screen. After the layout is inflated and bound, it shows the app's version name. Each row's
 * click opens another screen (feedback, about, or one of two web pages in WebViewActivity) or the
 * store listing, and the back icon closes the screen. Clicks reach these handlers through the
 * generated binder.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.util.VersionUtil;

public class HelpActivity extends BaseAppActivity {

    @Bind(R.id.help_back)
    ImageView helpBack;
    @Bind(R.id.help_icon)
    ImageView helpIcon;
    @Bind(R.id.help_tv_version)
    TextView helpTvVersion;
    @Bind(R.id.help_feedback)
    RelativeLayout helpFeedback;
    @Bind(R.id.help_user)
    RelativeLayout helpUser;
    @Bind(R.id.help_version)
    RelativeLayout helpVersion;
    @Bind(R.id.help_good)
    RelativeLayout helpGood;
    @Bind(R.id.use_help)
    RelativeLayout useHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; helpTvVersion is only usable after this call.
        ButterKnife.bind(this);
        helpTvVersion.setText(VersionUtil.getVersionName(this));
    }

    @OnClick(R.id.help_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.help_feedback)
    public void feedback() {
        gotoActivity(FeedbackActivity.class);
    }

    @OnClick(R.id.help_user)
    public void agreement() {
        // The last argument differs per page (2 here, 3 in usehelp) and is passed to
        // WebViewActivity unchanged, together with the title and URL constant.
        WebViewActivity.jumpActivity(this, "用户协议", WebViewActivity.URL_SHARE_PROTOCOL, 2);
    }

    @OnClick(R.id.use_help)
    public void usehelp() {
        WebViewActivity.jumpActivity(this, "", WebViewActivity.URL_USE_HEIP, 3);
    }


    @OnClick(R.id.help_version)
    public void about() {
        gotoActivity(AboutActivity.class);
    }

    @OnClick(R.id.help_good)
    public void goods() {
        try {
            // Builds a market: URI for this app's own package name. If no installed app handles
            // it, startActivity throws and the catch shows a toast instead of crashing.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intentBazzar = new Intent(Intent.ACTION_VIEW, uri);
            // 设置新的任务栈
            intentBazzar.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentBazzar);
        } catch (Exception e) {
            showToast(this, "跳转失败");
        }
    }

}
