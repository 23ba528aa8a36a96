/*
 * Shows the logged-in user's points and percentage, loaded once at startup through UserInfoManager
 * with this activity as the ScoreCallback. On success the two text views are filled and the rule
 * text is kept; on failure a toast is shown. Tapping the rule row, bound by the generated binding,
 * opens a web page with the score rules.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.ScoreCallback;

import java.util.List;

public class PointActivity extends BaseAppActivity implements ScoreCallback {
    TextView pointNumber;
    TextView pointPercentage;
    RelativeLayout pointRule;
    private String scoreRule;

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("我的积分");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Asks for the logged-in user's score; the reply comes back through onScoreSuccess or
        // onScoreFailed.
        UserInfoManager.newInstance().scoreInfoDetail(AccountManager.newInstance().getLoginUid(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_point;
    }

    @Override
    public void onScoreSuccess(List<String> tags, String points, String percentage, String scoreRule) {
        this.scoreRule = scoreRule;
        pointNumber.setText(points);
        pointPercentage.setText(percentage);
    }

    @Override
    public void onScoreFailed(String error) {
        showToast(error);
    }

    /**
     * Called by the binding when point_rule is tapped; passes a fixed title, the SCORE_RULE
     * constant and 4 to WebViewActivity.
     */
    public void pointrule() {
        WebViewActivity.jumpActivity(PointActivity.this, "积分规则", WebViewActivity.SCORE_RULE, 4);
    }
}
