/*
 * Shows the signed-in user's medals in a list and opens a full-screen popup for whichever medal is
 * tapped. Each time the fragment resumes, the medal list is fetched again into a cache that
 * getAdapter() copies into the list the adapter shows. A medal's "have" value selects the popup.
 * At 100, the popup lets the user wear, take off or share the medal. Below 100, the popup shows
 * progress and a button that jumps elsewhere according to the medal's jump id. Progress below 100
 * is animated by a background thread that steps shared counters and posts messages to mHandler.
 */
package com.calnovio.android.fragment.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.CircleActivity;
import com.calnovio.android.activity.discovery.PostCircleActivity;
import com.calnovio.android.activity.discovery.PostTalkTypeActivity;
import com.calnovio.android.activity.discovery.TalkCategoryActivity;
import com.calnovio.android.activity.event.PostEventNewActivity;
import com.calnovio.android.activity.home.ShareInviteNewActivity;
import com.calnovio.android.activity.personal.HonorShareActivity;
import com.calnovio.android.activity.personal.UserEditActivity;
import com.calnovio.android.adapter.personal.HonorAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.Honor;
import com.calnovio.android.modle.HonorInfo;
import com.calnovio.android.modle.VersionEntity;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.UpdateDialogManager;
import com.calnovio.android.util.UpdateVersionType;
import com.calnovio.android.view.CircleProgressView;
import com.calnovio.android.view.MyLinearLayoutManager;
import com.calnovio.android.view.NetworkImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 勋章
 */

public class HonorFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Progress caption in the not-yet-owned popup; unlike the other popup's caption, it is visible
     * for types 1 and 2.
     */
    private TextView tvScale;
    private TextView tvScaleChain;
    CircleProgressView mCircleBar;

    private TextView mIvContent;
    private NetworkImageView ivHonorImg;
    private NetworkImageView ivHonorTxt;
    private Button btHonor;
    private ImageView ivClose;
    private TextView tvPostHonor;
    private CheckBox cbHonorName;

    private TextView mIvContentChain;
    private NetworkImageView ivHonorImgChain;
    private NetworkImageView ivHonorTxtChain;
    private Button btHonorChain;
    private ImageView ivCloseChain;
    private TextView tvPostHonorChain;
    private CheckBox cbHonorNameChain;
    RecyclerView recyclerview;

    /**
     * Rows the adapter displays; the adapter holds this same list, so it is changed in place and
     * never reassigned.
     */
    private ArrayList<Honor> userList = new ArrayList<>();
    /**
     * Latest server result, replaced whole by each successful fetch and shown only once
     * getAdapter() copies it into userList.
     */
    private List<Honor> userListClear = new ArrayList<>();
    protected HonorAdapter adapter;

    private PopupWindow unchainpopupWindow;
    private View unchainpopupWindowView;

    private PopupWindow chainpopupWindow;
    private View chainpopupWindowView;

    /**
     * Step counter for the progress animation, raised by doWork() and reset by initUnchainView().
     */
    int hasData = 0;
    /**
     * Last progress value reached; the animation thread writes it and mHandler reads it to draw
     * the ring.
     */
    int status = 0;
    /**
     * Raised each time a popup is built, so an older animation thread sees a different value and
     * stops stepping the shared counters.
     */
    private int animGen = 0;

    /**
     * The no-argument Handler delivers on the Looper of the thread that created the fragment. This
     * lets the worker thread update the ring through messages with what 0x111 instead of touching
     * the view itself.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0x111) {
                mCircleBar.setProgress(status);
            }
        }
    };

    /**
     * Adds one step and then blocks the calling thread for 30 ms, which sets the animation pace. A
     * medal at 45 takes 45 calls, roughly 1.35 s plus message overhead.
     */
    public int doWork() {
        hasData++;
        try {
            Thread.sleep(30);
        } catch (Exception e) {
        }
        return hasData;
    }


    @Override
    protected void initEventAndData() {
        adapter = new HonorAdapter(getActivity(), userList);
        recyclerview.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);

        // The "have" string picks the popup: "0" gives the dark-icon popup (type 0), "100" gives
        // the owned popup, and anything else gives the bright-icon popup with the progress ring
        // (type 2).
        adapter.setOnItemClickListener((view1, position, mHonorInfo) -> {
            if (mHonorInfo.getHave().equals("0")) {
                initUnchainView(0, mHonorInfo);
                packUnchainPp();
            } else if (mHonorInfo.getHave().equals("100")){
                initChainView(mHonorInfo);
                packChainPp();
            } else {
                initUnchainView(2, mHonorInfo);
                packUnchainPp();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume keeps wear state and progress current after returning from
        // screens opened by the popups.
        initDate();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_honor_list;
    }

    @Override
    public void onClick(View v) {
        // The check boxes are also registered with this listener, but their ids match no case, so
        // clicking them does nothing here.
        switch (v.getId()) {
            case R.id.iv_close:
                unchainpopupWindow.dismiss();
                unchainpopupWindow = null;
                break;
            case R.id.iv_close_chain:
                chainpopupWindow.dismiss();
                chainpopupWindow = null;
                break;
        }
    }


    private void initDate() {
        String loginUid = AccountManager.newInstance().getLoginUid();
        // Success only replaces the cache; nothing in this callback refreshes the adapter.
        TalkManager.newInstance().getHonorData(loginUid, new IBaseRequestCallback<List<Honor>>() {
            @Override
            public void onRequestSuccess(List<Honor> userInfo) {
                userListClear=userInfo;
            }

            @Override
            public void onRequestError(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Copies the cached fetch result into the displayed list. It must run after a fetch has
     * succeeded, or it shows an empty list.
     */
    public void getAdapter() {
        userList.clear();
        userList.addAll(userListClear);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the adapter when it is missing, so the list can be emptied even before
     * initEventAndData() has run.
     */
    public void getClearAdapter() {
        if(adapter==null){
            adapter = new HonorAdapter(getActivity(), userList);
        }
        userList.clear();
        adapter.notifyDataSetChanged();
    }


    /**
     * Inflates a fresh owned-medal popup view on every tap. packChainPp() must follow, because it
     * wraps chainpopupWindowView and anchors to mIvContentChain.
     */
    private void initChainView(HonorInfo mHonorInfo) {
        chainpopupWindowView = View.inflate(getActivity(),  R.layout.popup_chain_status, null);
        mIvContentChain = (TextView) chainpopupWindowView.findViewById(R.id.tv_chain_content);
        ivHonorImgChain = (NetworkImageView) chainpopupWindowView.findViewById(R.id.iv_honor_img_chain);
        ivHonorTxtChain = (NetworkImageView) chainpopupWindowView.findViewById(R.id.iv_honor_txt_chain);
        tvPostHonorChain = (TextView) chainpopupWindowView.findViewById(R.id.tv_post_honor_chain);
        cbHonorNameChain = (CheckBox) chainpopupWindowView.findViewById(R.id.cb_honor_name_chain);
        tvScaleChain = (TextView) chainpopupWindowView.findViewById(R.id.tv_scale_chain);
        btHonorChain = (Button) chainpopupWindowView.findViewById(R.id.bt_honor_chain);
        ivCloseChain = (ImageView) chainpopupWindowView.findViewById(R.id.iv_close_chain);
        ivCloseChain.setOnClickListener(this);
        cbHonorNameChain.setOnClickListener(this);
        ivHonorImgChain.setImageWithUrl(PictureUtil.getAvatarUrl(mHonorInfo.getIcon_big()), R.drawable.honor_organize_false_big);
        ivHonorTxtChain.setImageWithUrl(PictureUtil.getAvatarUrl(mHonorInfo.getName_pic()), R.drawable.honor_organize_word);
        mIvContentChain.setText(mHonorInfo.getMedal_des());
        String mHonorPost = "";
        // Each condition line gets a trailing newline, so ["a","b"] becomes "a\nb\n"; a null or
        // empty list leaves the text blank.
        if (mHonorInfo.getCondition() != null && mHonorInfo.getCondition().size() != 0) {
            for (String mHonor : mHonorInfo.getCondition()) {
                mHonorPost += mHonor + "\n";
            }
        }
        tvPostHonorChain.setText(mHonorPost);

        // The check box always stays checked; only its label and the caption under it show whether
        // the medal is worn.
        cbHonorNameChain.setChecked(true);
        if (mHonorInfo.getWear().equals("1")) {
            cbHonorNameChain.setText("脱卸勋章");
            tvScaleChain.setVisibility(View.VISIBLE);
            tvScaleChain.setText("您的勋章佩戴成功");
        } else {
            cbHonorNameChain.setText("佩戴勋章");
            tvScaleChain.setVisibility(View.INVISIBLE);
            tvScaleChain.setText("");
        }

        // Closes the popup before opening the share screen, passing only the medal id.
        btHonorChain.setOnClickListener(v -> {
            chainpopupWindow.dismiss();
            chainpopupWindow = null;
            Bundle bundle = new Bundle();
            bundle.putString("medal_id", mHonorInfo.getMedal_id());
            gotoActivity(HonorShareActivity.class, bundle);
        });

        // Replaces the fragment-wide listener set a few lines above, so tapping the check box
        // toggles wearing through the server.
        cbHonorNameChain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wearHonor(mHonorInfo);
            }
        });


    }




    private void initUnchainView(int type, HonorInfo mHonorInfo) {
        // Resetting the counters and raising animGen under the same lock the worker uses makes any
        // earlier animation thread stop at its next check.
        synchronized (this) {
            hasData = 0;
            status = 0;
            animGen++;
        }
        // The views it finds are replaced on every call, so fields such as mCircleBar always point
        // at the newest popup.
        unchainpopupWindowView = View.inflate(getActivity(),  R.layout.popup_unchain_status, null);
        mIvContent = (TextView) unchainpopupWindowView.findViewById(R.id.tv_unchain_content);
        ivHonorImg = (NetworkImageView) unchainpopupWindowView.findViewById(R.id.iv_honor_img);
        ivHonorTxt = (NetworkImageView) unchainpopupWindowView.findViewById(R.id.iv_honor_txt);
        tvPostHonor = (TextView) unchainpopupWindowView.findViewById(R.id.tv_post_honor);
        cbHonorName = (CheckBox) unchainpopupWindowView.findViewById(R.id.cb_honor_name);
        tvScale = (TextView) unchainpopupWindowView.findViewById(R.id.tv_scale);
        btHonor = (Button) unchainpopupWindowView.findViewById(R.id.bt_honor);
        ivClose = (ImageView) unchainpopupWindowView.findViewById(R.id.iv_close);
        mCircleBar =(CircleProgressView) unchainpopupWindowView.findViewById(R.id.circleProgressbar);
        ivClose.setOnClickListener(this);
        cbHonorName.setOnClickListener(this);
        if (type == 0) {
            // Type 0 shows the dark icon, requested at 100x100, with neither caption nor ring.
            ivHonorImg.setImageWithUrl(PictureUtil.getAvatarUrl(getActivity(),mHonorInfo.getIcon_big_black(),100,100), R.drawable.honor_organize_false_big);
            tvScale.setVisibility(View.INVISIBLE);
            mCircleBar.setVisibility(View.GONE);
        } else if (type == 1) {
            ivHonorImg.setImageWithUrl(PictureUtil.getAvatarUrl(getActivity(),mHonorInfo.getIcon_big(),100,100), R.drawable.honor_organize_false_big);
            tvScale.setVisibility(View.VISIBLE);
            mCircleBar.setVisibility(View.GONE);
        } else {
            ivHonorImg.setImageWithUrl(PictureUtil.getAvatarUrl(getActivity(),mHonorInfo.getIcon_big_bright(),100,100), R.drawable.honor_organize_false_big);
            tvScale.setVisibility(View.VISIBLE);
            mCircleBar.setVisibility(View.VISIBLE);
            //设置圆环宽度
            mCircleBar.setmCircleLineStrokeWidth(14);
            // The percent sign is passed as an argument rather than written in the pattern, so the
            // formatter does not treat it as a conversion. With "have" at "45" this yields
            // "您已完成45%,再接再厉".
            tvScale.setText(String.format(Locale.getDefault(), "您已完成%s%s,再接再厉", mHonorInfo.getHave(), "%"));
            // Captures this popup's generation so its thread can tell when a newer popup has taken
            // over the counters.
            final int gen = animGen;
            new Thread() {
                public void run() {
                    // Steps until status reaches getHave() or a newer popup takes over the counters.
                    // A non-numeric value throws on this thread, and a value of 0 or less never
                    // starts the loop.
                    while (true) {
                        synchronized (HonorFragment.this) {
                            if (gen != animGen || status >= Integer.parseInt(mHonorInfo.getHave())) {
                                break;
                            }
                            // The check and the step happen under one lock, so a reset from
                            // initUnchainView() cannot land between them.
                            status = doWork();
                        }
                        // Sent outside the lock; the handler then reads whatever status holds when
                        // it runs.
                        mHandler.sendEmptyMessage(0x111);
                    }
                }
            }.start();
        }

        // The user cannot toggle wearing from this popup; the state is only displayed, mirroring a
        // wear value of "1".
        cbHonorName.setChecked(false);
        cbHonorName.setEnabled(false);
        btHonor.setText(mHonorInfo.getButton_status());
        ivHonorTxt.setImageWithUrl(PictureUtil.getAvatarUrl(mHonorInfo.getName_pic()), R.drawable.honor_organize_word);
        mIvContent.setText(mHonorInfo.getMedal_des());
        String mHonorPost = "";
        if (mHonorInfo.getCondition() != null && mHonorInfo.getCondition().size() != 0) {
            for (String mHonor : mHonorInfo.getCondition()) {
                mHonorPost += mHonor + "\n";
            }
        }
        tvPostHonor.setText(mHonorPost);
        if (mHonorInfo.getWear().equals("1")) {
            cbHonorName.setChecked(true);
        } else {
            cbHonorName.setChecked(false);
        }
        btHonor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "确定" label only closes the popup; any other label jumps by jump id.
                if ("确定".equals(mHonorInfo.getButton_status())) {
                    unchainpopupWindow.dismiss();
                    unchainpopupWindow = null;
                } else {
                    //特殊跳转设置
                    switch (mHonorInfo.getJump_id()) {
                        // Id "1" and any unlisted id do nothing and leave the popup open.
                        case "1":
                            break;
                        case "2":
                            // Closes the popup only if the login check passes, so a failed check
                            // keeps it on screen.
                            if (DialogUtils.checkUserLogin(getContext())) {
                                gotoActivity(ShareInviteNewActivity.class);
                                unchainpopupWindow.dismiss();
                                unchainpopupWindow = null;
                            }
                            break;
                        case "3":
                            UserEditActivity.startActivity(getActivity(), null);
                            unchainpopupWindow.dismiss();
                            unchainpopupWindow = null;
                            break;
                        case "4":
                            gotoActivity(CircleActivity.class);
                            unchainpopupWindow.dismiss();
                            unchainpopupWindow = null;
                            break;
                        case "5":
                            checkUpdateVersion();
                            unchainpopupWindow.dismiss();
                            unchainpopupWindow = null;
                            break;
                        case "6":
                            checkVersion();
                            unchainpopupWindow.dismiss();
                            unchainpopupWindow = null;
                            break;
                        case "7":
                            gotoActivity(TalkCategoryActivity.class);
                            unchainpopupWindow.dismiss();
                            unchainpopupWindow = null;
                            break;
                        case "8":
                            publicEvent();
                            unchainpopupWindow.dismiss();
                            unchainpopupWindow = null;
                            break;
                        case "9":
                            // Returns RESULT_OK with an empty Intent to the hosting activity and
                            // finishes it.
                            Intent i =new Intent();
                            getActivity().setResult(Activity.RESULT_OK,i);
                            getActivity().finish();
                            unchainpopupWindow.dismiss();
                            unchainpopupWindow = null;
                            break;
                    }
                }

            }
        });
    }

    /**
     * Any visible popup is dismissed first, so at most one unchained popup is shown.
     * initUnchainView() must have run, since this wraps its inflated view and anchors to its
     * content text.
     */
    public void packUnchainPp() {
        if (unchainpopupWindow != null && unchainpopupWindow.isShowing()) {
            unchainpopupWindow.dismiss();
            unchainpopupWindow = null;
        }
        // The popup is full-screen and focusable, and the translucent colour drawable set
        // afterwards replaces the bitmap one.
        unchainpopupWindow = new PopupWindow(unchainpopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置PopupWindow外部区域是否可触摸
        unchainpopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.common_pp_background));
        unchainpopupWindow.setBackgroundDrawable(dw);
        unchainpopupWindow.showAtLocation(mIvContent, Gravity.CENTER, 0, 0);
        unchainpopupWindow.setFocusable(true);
        unchainpopupWindow.update();
    }


    /**
     * Same steps as packUnchainPp(), applied to the owned-medal popup built by initChainView().
     */
    public void packChainPp() {
        if (chainpopupWindow != null && chainpopupWindow.isShowing()) {
            chainpopupWindow.dismiss();
            chainpopupWindow = null;
        }
        chainpopupWindow = new PopupWindow(chainpopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置PopupWindow外部区域是否可触摸
        chainpopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.common_pp_background));
        chainpopupWindow.setBackgroundDrawable(dw);
        chainpopupWindow.showAtLocation(mIvContentChain, Gravity.CENTER, 0, 0);
        chainpopupWindow.setFocusable(true);
        chainpopupWindow.update();
    }


    private void wearHonor(HonorInfo mHonorInfo){
        // Sends the current wear value to the server. On success the label, the caption and the
        // local wear flag all flip together, so the next tap sends the new state.
        TalkManager.newInstance().getWearData(mHonorInfo.getMedal_id(),mHonorInfo.getWear(),new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String userInfo) {
                showToast(userInfo);
                cbHonorNameChain.setChecked(true);
                if (mHonorInfo.getWear().equals("1")) {
                    cbHonorNameChain.setText("佩戴勋章");
                    tvScaleChain.setVisibility(View.INVISIBLE);
                    tvScaleChain.setText("");
                    mHonorInfo.setWear("0");
                } else {
                    cbHonorNameChain.setText("脱卸勋章");
                    tvScaleChain.setVisibility(View.VISIBLE);
                    tvScaleChain.setText("您的勋章佩戴成功");
                    mHonorInfo.setWear("1");
                }
                // Refreshes the cache and posts a medal-data event on the default EventBus, so
                // subscribers elsewhere can react to the changed wear state.
                initDate();
                EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.TASK_HONOR_DATA));
            }
            @Override
            public void onRequestError(int code, String msg) {
                showToast(msg);
            }
        });
    }



    /**
     * 检查版本更新
     * 发布圈子
     */
    private void checkUpdateVersion() {
        // Posting a circle goes ahead when there is no update, when the check fails or when the
        // user cancels the update. When a new version exists, the method only closes the progress
        // dialog.
        showProgressDialog();
        UpdateDialogManager.getDefault().checkVersion(getActivity(), UpdateVersionType.TYPE_POST_CIRCLE, new UpdateDialogManager.OnCheckVersionCallback() {
            @Override
            public void onHasNewVersion(VersionEntity versionInfo) {
                dismissProgressDialog();
            }

            @Override
            public void onNoNewVersion() {
                dismissProgressDialog();
                postCircle();
            }

            @Override
            public void onHasCheckVersionError() {
                dismissProgressDialog();
                postCircle();
            }

            @Override
            public void onCancelUpdateVersion() {
                dismissProgressDialog();
                postCircle();
            }
        });
    }

    /**
     * 发布圈子
     */
    private void postCircle() {
        // Starts the post screen only if both the login and identity checks pass.
        if (DialogUtils.checkUserLoginAndIdentify(getActivity())) {
            startActivity(new Intent(getActivity(), PostCircleActivity.class));
        }
    }


    /**
     * 检查版本更新
     */
    private void checkVersion() {
        showProgressDialog();
        // Same version-check flow as checkUpdateVersion(), but for the talk-posting type; it ends
        // in postTalk().
        UpdateDialogManager.getDefault().checkVersion(getActivity(), UpdateVersionType.TYPE_POST_TALK, new UpdateDialogManager.OnCheckVersionCallback() {
            @Override
            public void onHasNewVersion(VersionEntity versionInfo) {
                dismissProgressDialog();
            }

            @Override
            public void onNoNewVersion() {
                dismissProgressDialog();
                postTalk();
            }

            @Override
            public void onHasCheckVersionError() {
                dismissProgressDialog();
                postTalk();
            }

            @Override
            public void onCancelUpdateVersion() {
                dismissProgressDialog();
                postTalk();
            }
        });
    }

    /**
     * 发布话题
     */
    private void postTalk() {
        // Checks identity only, with no separate login check.
        if (DialogUtils.checkUserIdentify(getActivity())) {
            gotoActivity(PostTalkTypeActivity.class);
        }
    }

    private void publicEvent() {
        // Login and identity are checked before the version check. If either fails, no dialog is
        // shown and nothing opens.
        if (DialogUtils.checkUserLoginAndIdentify(getContext())) {
            showProgressDialog("", false);
            UpdateDialogManager.getDefault().checkVersion(getContext(), UpdateVersionType.TYPE_POST_EVENT, new UpdateDialogManager.OnCheckVersionCallback() {
                @Override
                public void onHasNewVersion(VersionEntity versionInfo) {
                    dismissProgressDialog();
                }

                @Override
                public void onNoNewVersion() {
                    dismissProgressDialog();
                    startActivity(new Intent(getActivity(), PostEventNewActivity.class));
                }

                @Override
                public void onHasCheckVersionError() {
                    dismissProgressDialog();
                    startActivity(new Intent(getActivity(), PostEventNewActivity.class));
                }

                @Override
                public void onCancelUpdateVersion() {
                    dismissProgressDialog();
                    startActivity(new Intent(getActivity(), PostEventNewActivity.class));
                }
            });
        }
    }

}
