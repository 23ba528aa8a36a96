/*
 * Screen showing the logged-in user's points. onCreate binds the views, then asks UserInfoManager
 * for score details with this activity as the ScoreCallback. A reply fills the number and
 * percentage texts, and a failure shows its message as a toast. Tapping the rule row opens a web
 * page titled with the Chinese text for points rules.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.ScoreCallback;

import java.util.List;

public class PointActivity extends BaseAppActivity implements ScoreCallback {

    @Bind(R.id.point_number)
    TextView pointNumber;
    @Bind(R.id.point_percentage)
    TextView pointPercentage;
    @Bind(R.id.point_rule)
    RelativeLayout pointRule;
    private String scoreRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point);
        ButterKnife.bind(this);
        setupToolbar();
        mTitleTextView.setText("我的积分");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs after ButterKnife.bind, so the callback can write to pointNumber and
        // pointPercentage whenever the reply arrives.
        UserInfoManager.newInstance().scoreInfoDetail(AccountManager.newInstance().getLoginUid(), this);
    }

    @Override
    public void onScoreSuccess(List<String> scoreDetailsList, String score, String score_ratio, String score_rule) {
        // The rule text from the reply is kept in scoreRule; the rule page is opened from the
        // WebViewActivity.SCORE_RULE constant.
        scoreRule = score_rule;
        pointNumber.setText(score);
        pointPercentage.setText(score_ratio);
    }

    @Override
    public void onScoreFailed(String errMsg) {

        showToast(this, errMsg);
    }


    @OnClick(R.id.point_rule)
    public void pointrule() {
        WebViewActivity.jumpActivity(this, "积分规则", WebViewActivity.SCORE_RULE, 4);


    }
}
