/*
 * Lets a group owner review one request to join a group. The screen needs a message id and an
 * action id and closes if either is missing. With the message id it loads the applicant's join
 * reason and profile and fills the header, badges and reason text. Accept or refuse sends the
 * action id with 1 or 0. On success it posts a finish event and closes; on failure it only shows
 * the error.
 */
package com.calnovio.android.activity.discovery;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupJoinReasonCallback;
import com.calnovio.android.logic.callback.IGroupVerifyCallback;
import com.calnovio.android.modle.GroupReason;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * description：申请加入小组审核
 */

public class GroupVerifyActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Extra keys used by startActivity and read back in initEventAndData. The action id identifies
     * the request being decided.
     */
    public static final String ACTION_ID = "action_id";
    public static final String MESSAGE_ID = "message_id";
    /**
     * Kept from the intent because onClick sends it with the verdict long after setup.
     */
    private String actionId;
    private NetworkImageView ivHead;
    private TextView tvName;
    private ImageView ivAge;
    private ImageView ivCertificate;
    private ImageView ivCountry;
    private TextView tvReason;

    @Override
    protected int getLayout() {
        return R.layout.activity_group_verify;
    }

    public static void startActivity(Context context, String messageId, String actionId) {
        Intent intent = new Intent(context, GroupVerifyActivity.class);
        intent.putExtra(ACTION_ID, actionId);
        intent.putExtra(MESSAGE_ID, messageId);
        context.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        actionId = getIntent().getStringExtra(ACTION_ID);
        String messageId = getIntent().getStringExtra(MESSAGE_ID);
        // Both ids are required: messageId loads the reason and actionId submits the verdict. If
        // either is empty, the screen closes before any view is set up.
        if (TextUtils.isEmpty(actionId) || TextUtils.isEmpty(messageId)) {
            finish();
            return;
        }

        setupToolbar("审核", true);
        initView();
        // The request is made for the logged-in user, who is the reviewer.
        String loginUserId = AccountManager.newInstance().getLoginUid();

        //查看加入小组理由
        GroupInfoManager.newInstance().getJoinReason(loginUserId, messageId, new IGroupJoinReasonCallback() {
            @Override
            public void onGroupReasonCallSuccess(GroupReason reasonModel) {
                // Data is shown only with user info present, since setViewData reads sex, age and
                // country from it; a failed request shows its message and closes the screen.
                if (reasonModel != null && reasonModel.getUserInfo() != null) {
                    setViewData(reasonModel);
                }
            }

            @Override
            public void onGroupReasonCallFailed(String errorMsg) {
                // A failed load leaves nothing to review, so the screen closes after showing the
                // message.
                showToast(errorMsg);
                finish();
            }
        });

    }


    /**
     * Must run before any callback reaches setViewData, because setViewData writes into these
     * fields. The head image gets its own listener in setViewData.
     */
    private void initView() {
        ivHead = (NetworkImageView) findViewById(R.id.iv_head);
        tvName = (TextView) findViewById(R.id.tv_name);
        ivAge = (ImageView) findViewById(R.id.iv_age);
        ivCertificate = (ImageView) findViewById(R.id.iv_certificate);
        ivCountry = (ImageView) findViewById(R.id.iv_country);
        tvReason = (TextView) findViewById(R.id.tv_reason);
        View refuseBtn = findViewById(R.id.btn_refuse);
        refuseBtn.setOnClickListener(this);
        View acceptBtn = findViewById(R.id.btn_accept);
        acceptBtn.setOnClickListener(this);
    }


    /**
     * Fills the views from the loaded reason; reasonModel.getUserInfo() must be non-null, which
     * the success callback checks.
     */
    private void setViewData(final GroupReason reasonModel) {

        tvName.setText(reasonModel.getName());

        // Requests the avatar at 55 by 55 and shows the default head icon in its place.
        ivHead.setImageWithUrl(PictureUtil.getAvatarUrl(GroupVerifyActivity.this,
                reasonModel.getImage(), 55, 55), R.drawable.default_head_icon);
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfileActivity.startActivity(GroupVerifyActivity.this, reasonModel.getUid());
            }
        });

        //年龄指示器
        int yearIconId = ViewIdUtils.getDrawableResourceByName(GroupVerifyActivity.this,
                "year_" + reasonModel.getUserInfo().getSex() + "_" + reasonModel.getUserInfo().getAge_value());
        // Builds a drawable name from sex and age value, such as year_s_a for sex s and age value
        // a. Only a positive resource id is applied and made visible; otherwise the age icon is
        // left as the layout defines it.
        if (yearIconId > 0) {
            ivAge.setVisibility(View.VISIBLE);
            ivAge.setImageResource(yearIconId);
        }

        //认证用户指示器
        if (!TextUtils.isEmpty(reasonModel.getStatus())) {
            // Shows the certificate badge only for status "2" or "99"; any other value, or an
            // empty status, leaves it unchanged.
            if ("2".equals(reasonModel.getStatus()) || "99".equals(reasonModel.getStatus())) {
                ivCertificate.setVisibility(View.VISIBLE);
            }
        }

        //地域指示器
        int countryIconId = ViewIdUtils.getDrawableResourceByName(GroupVerifyActivity.this,
                "country_" + reasonModel.getUserInfo().getCountry_id());
        // Same lookup pattern as the age icon, using the name country_ followed by the country id.
        if (countryIconId > 0) {
            ivCountry.setVisibility(View.VISIBLE);
            ivCountry.setImageResource(countryIconId);
        }

        tvReason.setText(reasonModel.getReason());

        // The join tip view is looked up here rather than in initView, and gets the model's
        // content text.
        TextView tvContent = (TextView) findViewById(R.id.tv_join_tip);
        tvContent.setText(reasonModel.getContent());
    }

    @Override
    public void onClick(View view) {
        // Only the accept and refuse buttons use this listener. Accept sends 1 and refuse sends 0;
        // -1 is only the starting value.
        int passVerify = -1;
        switch (view.getId()) {
            case R.id.btn_accept:
                passVerify = 1;
                break;
            case R.id.btn_refuse:
                passVerify = 0;
                break;
        }

        String loginUserId = AccountManager.newInstance().getLoginUid();
        GroupInfoManager.newInstance().getVerifyMes(loginUserId, actionId,
                String.valueOf(passVerify), new IGroupVerifyCallback() {
                    @Override
                    public void onGroupVerifySuccess(String msg) {
                        showToast("审核成功");
                        // Posts a FinishActivityEvent carrying 101 before closing, so other
                        // subscribers can react to the finished review.
                        EventBus.getDefault().post(new FinishActivityEvent(101));
                        finish();
                    }

                    @Override
                    public void onGroupVerifyCallFailed(String errorMsg) {
                        // On failure the screen stays open, so the reviewer can press a button
                        // again.
                        showToast(errorMsg);
                    }
                });
    }
}
