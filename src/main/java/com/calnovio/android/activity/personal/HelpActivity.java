/*
 * Help screen that shows the app version in a custom title font. Its handlers open the agreement,
 * privacy and help pages in WebViewActivity, open the about screen, or open the store listing.
 * HelpActivity_ViewBinding looks up the views and wires taps to these public handlers.
 */
package com.calnovio.android.activity.personal;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.HaiguiApplication;
import com.calnovio.android.R;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.util.VersionUtil;

public class HelpActivity extends BaseAppActivity{

    /**
     * These fields are package-private so HelpActivity_ViewBinding can assign them. Each is null
     * after unbind.
     */
    ImageView helpBack;
    ImageView helpIcon;
    TextView helpTvVersion;
    TextView helpTvTitle;
    RelativeLayout helpUser;
    RelativeLayout helpVersion;
    RelativeLayout helpGood;
    RelativeLayout useHelp;

    // 计算点击图标次数
    private int count;

    @Override
    protected int getLayout() {
        return R.layout.activity_help;
    }


    @Override
    protected void initEventAndData() {
        // The version name comes from VersionUtil. The title typeface is loaded from an asset
        // path, and Typeface.createFromAsset throws if that font file is missing.
        helpTvVersion.setText("version: " + VersionUtil.getVersionName(this));
        helpTvTitle.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/font_help_title.ttf"));
    }

    public void back() {
        finish();
    }


    public void agreement() {
        WebViewActivity.jumpActivity(this, "用户协议", WebViewActivity.URL_SHARE_PROTOCOL, 2);
    }

    public void privacy() {
        WebViewActivity.jumpActivity(this, "隐私政策", WebViewActivity.URL_USE_PRIVACY, 2);
    }

    public void usehelp() {
        WebViewActivity.jumpActivity(this, "", WebViewActivity.URL_USE_HEIP, 3);
    }


    public void about() {
        gotoActivity(AboutActivity.class);
    }

    public void helpIcon(View view) {
        count++;
        SharedPreferencesUtil.getBoolByKey(HaiguiApplication.getInstance(), "SERVER_PATH_NEW", false);
    }


    public void goods() {
        try {
            // Builds a market: URI for this app's own package. If no app handles it, startActivity
            // throws and the catch shows a failure toast.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(goToMarket);
        } catch (Exception e) {
            showToast("跳转失败");
        }
    }


}
