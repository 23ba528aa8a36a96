/*
 * Shows a share card for one ranking entry received through the Intent and lets the user send a
 * screenshot of that card through ShareSDK platforms or post it to a circle screen.
 * initEventAndData reads the parcelable entry, asks for storage permission, then fills the card;
 * the blurred background load reports back through the Glide listener callbacks, which set
 * isImgReady. Every button goes through doClick, which asks for storage permissions and then, for
 * share buttons, calls getImgPath to capture the card into share_image before handing that path
 * on. Once a capture yields a path, later shares reuse it, and no share proceeds before the
 * background has loaded.
 */
package com.calnovio.android.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.PostCircleActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.RankListInfo;
import com.calnovio.android.modle.UserRankInfo;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.ImageUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.util.rxPermissions.RxPermissions;
import com.calnovio.android.view.NetworkImageView;

import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements PlatformActionListener to receive ShareSDK results, the Glide RequestListener to
 * learn when the blurred background is ready, and the EasyPermissions callbacks.
 */
public class RankShareActivity extends BaseAppActivity implements PlatformActionListener, RequestListener<String, GlideDrawable>, EasyPermissions.PermissionCallbacks {

    /**
     * Hold the platform most recently used for each share target; each share method fetches it
     * again before sharing.
     */
    private Platform platform_qqFriend, platform_wxFriend;
    @BindView(R.id.img_rank_bg)
    ImageView mImgRankBg;
    @BindView(R.id.img_rank_head)
    NetworkImageView mImgRankHead;
    @BindView(R.id.txt_rank_name)
    TextView mTxtRankName;
    @BindView(R.id.img_rank_type)
    NetworkImageView mImgRankType;
    @BindView(R.id.txt_rank_top)
    TextView mTxtRankTop;
    @BindView(R.id.txt_rank_location)
    TextView mTxtRankLocation;
    @BindView(R.id.img_rank_my)
    NetworkImageView mImgRankMy;
    @BindView(R.id.img_rank_my_v)
    ImageView mImgRankMyV;
    @BindView(R.id.img_rank_my_country)
    ImageView mImgRankMyCountry;
    @BindView(R.id.txt_rank_my_age)
    TextView mTxtRanMyAge;
    @BindView(R.id.txt_rank_my_name)
    TextView mTxtRanMyName;
    @BindView(R.id.ll_rank_bottom)
    LinearLayout mLlRankBottom;
    @BindView(R.id.img_rank_close)
    ImageView mImgRankClose;
    @BindView(R.id.rl_share_layout)
    RelativeLayout mRlShareLayout;

    private Platform platform_circle;

    /**
     * Set from the "data" extra in initEventAndData; initData reads it and its user_info without
     * null checks, so the activity must be launched with a non-null entry, as startRankShareAc
     * does.
     */
    private RankListInfo.Datas mDatas;
    /**
     * Local path of the captured card; empty until getImgPath succeeds, and after that never
     * replaced, so every later share sends the same image.
     */
    private String share_image;
    /**
     * True only after the blurred background has finished loading; getImgPath refuses to capture
     * while it is false.
     */
    private boolean isImgReady;

    /**
     * The entry is stored under "data", the key initEventAndData reads back with
     * getParcelableExtra.
     */
    public static void startRankShareAc(Context context, RankListInfo.Datas datas) {
        Intent intent = new Intent(context, RankShareActivity.class);
        intent.putExtra("data", datas);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_rank_share;
    }

    @Override
    protected void initEventAndData() {
        mDatas = getIntent().getParcelableExtra("data");
        verifyStoragePermissions(this);
        initData();
    }

    private void initData() {

        // The same avatar URL feeds the blurred background, the header avatar and the small
        // avatar; only the background load has this activity as listener, so its outcome alone
        // decides isImgReady.
        UserRankInfo user_info = mDatas.user_info;
        //背景图
        Glide.with(this)
                .load(PictureUtil.getAvatarUrl(user_info.avatar))
                .placeholder(R.drawable.icon_event_loading)
                .error(R.drawable.icon_event_loading)
                .crossFade(300)
                .listener(this)
                .bitmapTransform(new BlurTransformation(this, 12, 4))
                .into(mImgRankBg);

        //用户头像
        mImgRankHead.setImageWithUrl(PictureUtil.getAvatarUrl(user_info.avatar));

        //排行榜名称
        String rankTitle = mDatas.rankname + mDatas.rankvalue;
        // The two parts are joined with no separator, so whatever spacing the title needs must
        // already be in rankname or rankvalue.
        mTxtRankName.setText(rankTitle);
        //排行榜图标
        mImgRankType.setImageWithUrl(PictureUtil.getAvatarUrl(mDatas.rank_name_img));

        //名次
        mTxtRankTop.setText(mDatas.ranking);
        //地址
        String rank_region_str = mDatas.rank_region_str;
        mTxtRankLocation.setText(rank_region_str);
        // A null or empty region hides the location text instead of leaving a blank line.
        mTxtRankLocation.setVisibility(TextUtils.isEmpty(rank_region_str) ? View.GONE : View.VISIBLE);
        mImgRankMy.setImageWithUrl(PictureUtil.getAvatarUrl(user_info.avatar));

        //v图标
        if (user_info.verified != null) {
            // Personal verification is checked first, so an entry with both personal and company
            // set to "1" shows the yellow badge; any other values hide the badge.
            if ("1".equals(user_info.verified.personal)) {
                mImgRankMyV.setVisibility(View.VISIBLE);
                mImgRankMyV.setImageResource(R.drawable.yellow_logo_v);
            } else if ("1".equals(user_info.verified.company)) {
                mImgRankMyV.setVisibility(View.VISIBLE);
                mImgRankMyV.setImageResource(R.drawable.blue_logo_v);
            } else {
                mImgRankMyV.setVisibility(View.GONE);
            }
        } else {
            mImgRankMyV.setVisibility(View.GONE);
        }

        //国家
        int resByName = ViewIdUtils.getDrawableResourceByName(this, "country_" + user_info.country_id);
        // A positive id is taken to mean a drawable named "country_" plus the id exists; otherwise
        // the country image keeps whatever the layout gave it.
        if (resByName > 0) {
            mImgRankMyCountry.setImageResource(ViewIdUtils.getCountryResByCountryId(this, user_info.country_id));
        }

        //年龄
        mTxtRanMyAge.setText(user_info.age_value + "后");

        //性别
        String sex = user_info.sex;
        // A missing sex is treated as "1", so it gets the same icon as "1".
        if (TextUtils.isEmpty(sex)) sex = "1";
        // "1" puts the man icon left of the age text; any other value puts the woman icon there.
        mTxtRanMyAge.setCompoundDrawablesWithIntrinsicBounds("1".equals(sex) ? R.drawable.event_man_icon2 : R.drawable.event_women_icon2, 0, 0, 0);

        mTxtRanMyName.setText(user_info.uname);
    }

    /**
     * Set when a share button is handled and cleared on each path that stops before sharing or
     * posting.
     */
    private boolean isClick = false;
    /**
     * Single handler for all five bound views. Storage permission is requested on every click,
     * including close; close runs either way, the rest only when both permissions are granted.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public void doClick(View view){

        // A new RxPermissions request runs on each click, so the permission result is checked at
        // the moment the button is used.
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {


                        // Every share case logs its event before trying to capture, so the event
                        // is recorded even when the share then stops early.
                        switch (view.getId()) {

                            case R.id.img_rank_close://分享 关闭
                                RankShareActivity.this.finish();
                                break;
                            case R.id.txt_share_circle:
                                if (!isClick) isClick = true;
                                UMengEventUtil.onEvent(RankShareActivity.this, UMengEventUtil.UMengEvent.rk_share_towxp);
                                share_CircleFriend();
                                break;
                            // 发布到圈子
                            case R.id.txt_rank_share_hg:
                                if (!isClick) isClick = true;
                                UMengEventUtil.onEvent(RankShareActivity.this, UMengEventUtil.UMengEvent.rk_share_tohgc);
                                // Must run before the Intent is built. If it returns early before
                                // the first capture, nothing is posted.
                                getImgPath();
                                // An empty path means getImgPath refused to capture, so the post
                                // screen is not opened.
                                if (TextUtils.isEmpty(share_image)) {
                                    isClick = false;
                                    break;
                                }
                                Intent intentHG = new Intent(RankShareActivity.this, PostCircleActivity.class);
                                // PostCircleActivity receives the screenshot as a file path under
                                // "pic".
                                intentHG.putExtra("pic", share_image);
                                startActivity(intentHG);
                                break;
                            case R.id.txt_rank_share_qq:
                                if (!isClick) isClick = true;
                                UMengEventUtil.onEvent(RankShareActivity.this, UMengEventUtil.UMengEvent.rk_share_toqqf);
                                share_QQFriend();
                                break;
                            case R.id.txt_rank_share_wx:
                                if (!isClick) isClick = true;
                                UMengEventUtil.onEvent(RankShareActivity.this, UMengEventUtil.UMengEvent.rk_share_towxf);
                                share_WxFriend();
                                break;
                        }
                    } else if (view.getId() == R.id.img_rank_close) {
                        RankShareActivity.this.finish();
                    } else {
                        // Any share button without both permissions only shows this toast.
                        showToast("未获取权限！");
                    }
                });
    }

    /**
     * -----share-----
     * 获取用于分享的 View 的截图
     */
    private void getImgPath() {

        // Two cases return here with the same toast: a path was already captured, or the
        // background has not loaded yet; in the first case share_image stays set, so callers go on
        // with the earlier image.
        if (!TextUtils.isEmpty(share_image) || !isImgReady) {
            showToast("正在生成图片~");
            return;
        }
        // The close button and bottom bar are hidden so they do not appear in the screenshot, and
        // are shown again right after the capture.
        mImgRankClose.setVisibility(View.INVISIBLE);
        mLlRankBottom.setVisibility(View.INVISIBLE);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the full display width, while height is the share layout's current laid-out
        // height.
        int w = dm.widthPixels;
        int h = mRlShareLayout.getHeight();
        // The returned path is kept in share_image; the string argument is passed through
        // unchanged.
        share_image = ImageUtils.getViewBitmap(mRlShareLayout, w, h, "makemone2", this);
        mImgRankClose.setVisibility(View.VISIBLE);
        mLlRankBottom.setVisibility(View.VISIBLE);
    }

    // -----share-----
    @SuppressWarnings("ConstantConditions")
    private void share_CircleFriend() {
        //检测
        boolean hasAppInstalled = AndroidUtils.hasAppInstalled("com.tencent.mm", this);
        // Without that package installed the share stops with a toast and clears isClick.
        if (!hasAppInstalled) {
            showToast("请先安装微信");
            isClick = false;
            return;
        }
        // Nothing is shared while share_image stays empty, i.e. until the first successful
        // capture.
        getImgPath();
        if (TextUtils.isEmpty(share_image)) {
            isClick = false;
            return;
        }
        // Shares the captured file as an image by local path; the outcome arrives in onComplete,
        // onError or onCancel.
        platform_circle = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp_wxf = new Platform.ShareParams();

        sp_wxf.setShareType(Wechat.SHARE_IMAGE);
        sp_wxf.setImagePath(share_image);

        platform_circle.setPlatformActionListener(this);
        platform_circle.share(sp_wxf);
    }

    @SuppressWarnings("ConstantConditions")
    private void share_WxFriend() {
        //检测
        boolean hasAppInstalled = AndroidUtils.hasAppInstalled("com.tencent.mm", this);
        if (!hasAppInstalled) {
            showToast("请先安装微信");
            isClick = false;
            return;
        }
        getImgPath();
        if (TextUtils.isEmpty(share_image)) {
            isClick = false;
            return;
        }
        // Same steps as the moments share, sending to the friends platform instead.
        platform_wxFriend = ShareSDK.getPlatform(Wechat.NAME);

        Platform.ShareParams sp_wxf = new Platform.ShareParams();

        sp_wxf.setShareType(Wechat.SHARE_IMAGE);
        sp_wxf.setImagePath(share_image);

        platform_wxFriend.setPlatformActionListener(this);
        platform_wxFriend.share(sp_wxf);
    }

    /**
     * Unlike the two shares above, no install check runs before capturing and sharing.
     */
    private void share_QQFriend() {

        getImgPath();
        if (TextUtils.isEmpty(share_image)) {
            isClick = false;
            return;
        }
        platform_qqFriend = ShareSDK.getPlatform(QQ.NAME);

        Platform.ShareParams sp_wxf = new Platform.ShareParams();
        sp_wxf.setShareType(Wechat.SHARE_IMAGE);
        sp_wxf.setImagePath(share_image);

        platform_qqFriend.setPlatformActionListener(this);
        platform_qqFriend.share(sp_wxf);
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only a successful share gives feedback; errors and cancels show nothing.
        showToast("分享成功~");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // Returning false lets Glide show the error drawable itself; a failed load keeps captures
        // blocked.
        isImgReady = false;
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // Returning false lets Glide place the drawable into the view as usual; only the flag is
        // set here.
        isImgReady = true;
        return false;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Checks only the write permission, but when it is missing requests both read and write under
     * request code 1.
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }
}
