/*
 * Screen for entering a new interest tag. It shows an optional prefilled tag taken from the
 * "interest" extra, focuses the input and raises the keyboard shortly after opening. On confirm it
 * returns the typed text to the caller as an activity result.
 */
package com.calnovio.android.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 添加兴趣
 */
public class AddInterestActivity extends BaseAppActivity{

    TextView addInterest;
    EditText etAddInterest;
    
    /**
     * Prefilled tag text; it stays "" when the screen is opened without extras.
     */
    String num_interest = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_add_interest;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("添加");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etAddInterest.setFocusable(true);
        etAddInterest.setFocusableInTouchMode(true);
        etAddInterest.requestFocus();

        // The task runs once, 998 ms later, on the timer's own thread, and then cancels the timer
        // so that thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) etAddInterest.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etAddInterest, 0);
                timer.cancel();
            }

        }, 998);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            num_interest = bundle.getString("interest");
            // The word 增加 is stripped from the passed label, so "增加旅行" is shown as "旅行".
            num_interest = num_interest.replace("增加", "");
            addInterest.setText(num_interest);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("确定").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Confirm is refused only when both the prefilled tag and the typed text are empty. With a
        // prefilled tag and an empty field, an empty string is returned under SELECT_ADD_INTEREST.
        if (num_interest.length() == 0 && etAddInterest.getText().length() == 0) {
            showToast("至少填写一个兴趣标签！");
        } else {
            Intent intent = new Intent();
            intent.putExtra("SELECT_ADD_INTEREST", etAddInterest.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onMenuItemClick(item);
    }
}
