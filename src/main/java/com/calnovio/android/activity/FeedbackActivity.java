/*
 * Feedback screen where a text watcher keeps a live counter against a 500-character budget and
 * enables submit only past five characters. Submitting shows a progress dialog and hands the text
 * and the logged-in user id to CommonManager.suggest. The result comes back through suggestSuccess
 * or suggestFail, and each one closes the dialog and shows a toast.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.ISuggestCallback;

public class FeedbackActivity extends BaseAppActivity implements ISuggestCallback {

    @Bind(R.id.feedback_edt)
    EditText feedbackEdt;
    @Bind(R.id.feedback_num)
    TextView feedbackNum;
    @Bind(R.id.feedback_btn)
    Button feedbackBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must follow setContentView so the views exist; the text watcher below
        // dereferences these fields.
        ButterKnife.bind(this);

        setupToolbar();
        mTitleTextView.setText("意见反馈");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        feedbackEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 480 characters shows 20 remaining and 512 shows 12 over. The button
                // rule is separate, so text over the limit still leaves submit enabled.
                int length = feedbackEdt.getText().toString().length();
                if (length > 500) {
                    feedbackNum.setText("超过" + (length - 500) + "个字");
                } else {
                    feedbackNum.setText("还可以输入" + (500 - length) + "个字");
                }
                if (length > 5) {
                    feedbackBtn.setEnabled(true);
                } else {
                    feedbackBtn.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.feedback_btn)
    public void clickBtn() {
        String content = feedbackEdt.getText().toString();
        // The button is only enabled above five characters, but this check still keeps an empty
        // string from being sent if clickBtn is called while the box is empty.
        if (!TextUtils.isEmpty(content)) {
            showProgressDialog();
            CommonManager.newInstance().suggest(AccountManager.newInstance().getLoginUid(), content, this);
        }
    }

    /**
     * Closes the dialog opened in clickBtn; the screen stays open after success.
     */
    @Override
    public void suggestSuccess() {
        dismissProgressDialog();

        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void suggestFail(String failReason) {
        dismissProgressDialog();

        Toast.makeText(this, failReason, Toast.LENGTH_SHORT).show();
    }
}
