/*
 * Connects RankShareActivity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each view by id under the given root, casts it, stores it on the activity,
 * and attaches a debouncing click listener to five views that forwards to the activity's doClick,
 * so all buttons share one handler that switches on the view id. The view references kept here
 * exist so unbind can detach those listeners; unbind also nulls every field it set and can run
 * only once.
 */
package com.calnovio.android.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class RankShareActivity_ViewBinding implements Unbinder {
    private RankShareActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View imgRankCloseView;
    private View txtShareCircleView;
    private View txtRankShareHgView;
    private View txtRankShareQqView;
    private View txtRankShareWxView;

    @UiThread
    public RankShareActivity_ViewBinding(RankShareActivity target) {
        // With no root given, the activity's decor view is searched, which covers the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankShareActivity_ViewBinding(final RankShareActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mImgRankBg = Utils.findRequiredViewAsType(source, R.id.img_rank_bg, "field 'mImgRankBg'", ImageView.class);
        target.mImgRankHead = Utils.findRequiredViewAsType(source, R.id.img_rank_head, "field 'mImgRankHead'", NetworkImageView.class);
        target.mTxtRankName = Utils.findRequiredViewAsType(source, R.id.txt_rank_name, "field 'mTxtRankName'", TextView.class);
        target.mImgRankType = Utils.findRequiredViewAsType(source, R.id.img_rank_type, "field 'mImgRankType'", NetworkImageView.class);
        target.mTxtRankTop = Utils.findRequiredViewAsType(source, R.id.txt_rank_top, "field 'mTxtRankTop'", TextView.class);
        target.mTxtRankLocation = Utils.findRequiredViewAsType(source, R.id.txt_rank_location, "field 'mTxtRankLocation'", TextView.class);
        target.mImgRankMy = Utils.findRequiredViewAsType(source, R.id.img_rank_my, "field 'mImgRankMy'", NetworkImageView.class);
        target.mImgRankMyV = Utils.findRequiredViewAsType(source, R.id.img_rank_my_v, "field 'mImgRankMyV'", ImageView.class);
        target.mImgRankMyCountry = Utils.findRequiredViewAsType(source, R.id.img_rank_my_country, "field 'mImgRankMyCountry'", ImageView.class);
        target.mTxtRanMyAge = Utils.findRequiredViewAsType(source, R.id.txt_rank_my_age, "field 'mTxtRanMyAge'", TextView.class);
        target.mTxtRanMyName = Utils.findRequiredViewAsType(source, R.id.txt_rank_my_name, "field 'mTxtRanMyName'", TextView.class);
        target.mLlRankBottom = Utils.findRequiredViewAsType(source, R.id.ll_rank_bottom, "field 'mLlRankBottom'", LinearLayout.class);
        View view;
        // The close button is both a field and a click target, so it is found once, then cast for
        // the field and used as the listener host.
        view = Utils.findRequiredView(source, R.id.img_rank_close, "field 'mImgRankClose' and method 'doClick'");
        target.mImgRankClose = Utils.castView(view, R.id.img_rank_close, "field 'mImgRankClose'", ImageView.class);
        imgRankCloseView = view;
        // ButterKnife's debouncing listener ignores further clicks, from this or any other such
        // listener, until the re-enable it posts to the main thread has run, so a fast double tap
        // reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // This layout is the root that getImgPath captures.
        target.mRlShareLayout = Utils.findRequiredViewAsType(source, R.id.rl_share_layout, "field 'mRlShareLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_share_circle, "method 'doClick'");
        txtShareCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_rank_share_hg, "method 'doClick'");
        txtRankShareHgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_rank_share_qq, "method 'doClick'");
        txtRankShareQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_rank_share_wx, "method 'doClick'");
        txtRankShareWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RankShareActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any repeated call hits the guard above.
        this.target = null;

        target.mImgRankBg = null;
        target.mImgRankHead = null;
        target.mTxtRankName = null;
        target.mImgRankType = null;
        target.mTxtRankTop = null;
        target.mTxtRankLocation = null;
        target.mImgRankMy = null;
        target.mImgRankMyV = null;
        target.mImgRankMyCountry = null;
        target.mTxtRanMyAge = null;
        target.mTxtRanMyName = null;
        target.mLlRankBottom = null;
        target.mImgRankClose = null;
        target.mRlShareLayout = null;

        // Removing the listeners stops these views from calling into the activity after unbinding.
        imgRankCloseView.setOnClickListener(null);
        imgRankCloseView = null;
        txtShareCircleView.setOnClickListener(null);
        txtShareCircleView = null;
        txtRankShareHgView.setOnClickListener(null);
        txtRankShareHgView = null;
        txtRankShareQqView.setOnClickListener(null);
        txtRankShareQqView = null;
        txtRankShareWxView.setOnClickListener(null);
        txtRankShareWxView = null;
    }
}
