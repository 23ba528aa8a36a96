/*
 * Binds the views of PostCircleActivity's layout onto its fields and routes the clicks of nine of
 * them to the activity's single doClick handler; unbind undoes all of it. The constructor looks up
 * each id under a source view and assigns the typed view to the matching target field. For
 * clickable views it also keeps the raw view in a private field, so unbind can detach that view's
 * listener later. Binding must happen after the layout is set, and unbind may run only once per
 * instance. The activity fields stay null before binding and again after unbinding.
 */
package com.calnovio.android.activity.discovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.mentions.edit.MentionEditText;

@SuppressWarnings("all")
public class PostCircleActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
     */
    private PostCircleActivity target;

    /**
     * These nine view fields each hold one clicked view so unbind can clear its listener; for
     * img_remove_audio this is the only reference, since the activity has no field for it.
     */
    private View view2131297043;
    private View view2131297266;
    private View view2131297273;
    private View view2131297278;
    private View view2131297226;
    private View view2131298046;
    private View view2131298280;
    private View view2131296883;
    private View view2131296984;

    /**
     * Uses the window's decor view as the search root, so an id anywhere in the activity's window
     * can be found; call after the content view is set or the lookups fail.
     */
    public PostCircleActivity_ViewBinding(PostCircleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException, naming
     * the quoted field, if the id is absent under source. castView throws if the view has a
     * different type, so a layout change must keep every id and type used below.
     */
    public PostCircleActivity_ViewBinding(final PostCircleActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view, because that view is both stored for
        // unbind and given a listener.
        View view;
        target.mRootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'");
        target.mEtCircleContentView = Utils.findRequiredViewAsType(source, R.id.post_circle_content, "field 'mEtCircleContentView'", MentionEditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mShareTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'mShareTitleTextView'", TextView.class);
        target.mShareImageView = Utils.findRequiredViewAsType(source, R.id.iv_event_pic, "field 'mShareImageView'", NetworkImageView.class);
        // mIvKeyboardArrow is kept as a plain View, so no cast is done for it.
        view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mIvKeyboardArrow' and method 'doClick'");
        target.mIvKeyboardArrow = view;
        view2131297043 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive too close together and
        // forwards the rest. Every clickable view shares target.doClick, which must tell them
        // apart by the passed view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_topic, "field 'mLayoutTopic' and method 'doClick'");
        target.mLayoutTopic = Utils.castView(view, R.id.layout_topic, "field 'mLayoutTopic'", LinearLayout.class);
        view2131297266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_video, "field 'mLayoutVideo' and method 'doClick'");
        target.mLayoutVideo = Utils.castView(view, R.id.layout_video, "field 'mLayoutVideo'", LinearLayout.class);
        view2131297273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_voice, "field 'mLayoutVoice' and method 'doClick'");
        target.mLayoutVoice = Utils.castView(view, R.id.layout_voice, "field 'mLayoutVoice'", LinearLayout.class);
        view2131297278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_image, "field 'mLayoutImage' and method 'doClick'");
        target.mLayoutImage = Utils.castView(view, R.id.layout_image, "field 'mLayoutImage'", LinearLayout.class);
        view2131297226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'doClick'");
        target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        view2131298046 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sync_weChat, "field 'mtvSyncWeChat' and method 'doClick'");
        target.mtvSyncWeChat = Utils.castView(view, R.id.tv_sync_weChat, "field 'mtvSyncWeChat'", TextView.class);
        view2131298280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.mRlPlayAudio = Utils.findRequiredViewAsType(source, R.id.rl_play_audio, "field 'mRlPlayAudio'", RelativeLayout.class);
        target.mTxtAudioTime = Utils.findRequiredViewAsType(source, R.id.txt_audio_time, "field 'mTxtAudioTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ibt_play, "field 'mIbtPlay' and method 'doClick'");
        target.mIbtPlay = Utils.castView(view, R.id.ibt_play, "field 'mIbtPlay'", ImageView.class);
        view2131296883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.mProBarAudio = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProBarAudio'", ProgressBar.class);
        // Only the click handler is bound here; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.img_remove_audio, "method 'doClick'");
        view2131296984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PostCircleActivity target = this.target;
        // Clearing target before nulling the fields makes any later unbind fail fast instead of
        // touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views of a torn-down layout;
        // activity code that runs after unbind sees null in these fields.
        target.mRootLayout = null;
        target.mEtCircleContentView = null;
        target.mRecyclerView = null;
        target.mShareTitleTextView = null;
        target.mShareImageView = null;
        target.mIvKeyboardArrow = null;
        target.mLayoutTopic = null;
        target.mLayoutVideo = null;
        target.mLayoutVoice = null;
        target.mLayoutImage = null;
        target.mTvAddress = null;
        target.mtvSyncWeChat = null;
        target.mRlPlayAudio = null;
        target.mTxtAudioTime = null;
        target.mIbtPlay = null;
        target.mProBarAudio = null;

        // Removing each listener cuts the path from the views back to the anonymous listeners,
        // which hold the final target reference.
        view2131297043.setOnClickListener(null);
        view2131297043 = null;
        view2131297266.setOnClickListener(null);
        view2131297266 = null;
        view2131297273.setOnClickListener(null);
        view2131297273 = null;
        view2131297278.setOnClickListener(null);
        view2131297278 = null;
        view2131297226.setOnClickListener(null);
        view2131297226 = null;
        view2131298046.setOnClickListener(null);
        view2131298046 = null;
        view2131298280.setOnClickListener(null);
        view2131298280 = null;
        view2131296883.setOnClickListener(null);
        view2131296883 = null;
        view2131296984.setOnClickListener(null);
        view2131296984 = null;
    }
}
