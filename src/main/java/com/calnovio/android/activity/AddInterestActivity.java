/*
 * Lets the user type a new interest label, showing any label passed in by the caller, and returns
 * the typed text to the caller with RESULT_OK when confirmed. The input is focused on start, and
 * the soft keyboard is raised shortly after.
 */
package com.calnovio.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

import java.util.Timer;
import java.util.TimerTask;

public class AddInterestActivity extends BaseAppActivity {
    @Bind(R.id.add_interest)
    TextView addInterest;
    @Bind(R.id.et_add_interest)
    EditText etAddInterest;
    /**
     * Starts empty so the length check in onMenuItemClick works when no extras were passed.
     */
    String num_interest="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_interest);
        ButterKnife.bind(this);
        setupToolbar();
        mTitleTextView.setText("添加");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddInterestActivity.this.finish();
            }
        });

        etAddInterest.setFocusable(true);
        etAddInterest.setFocusableInTouchMode(true);
        etAddInterest.requestFocus();

        // show the soft keyboard after a short delay, once the input field is laid out
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) etAddInterest.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etAddInterest, 0);
                // Cancelling inside run stops the timer after its single task, letting its thread
                // end.
                timer.cancel();
            }
        }, 998);

        Bundle bundle= getIntent().getExtras();
        if (bundle != null) {
            num_interest = bundle.getString("interest");
            // Every occurrence of the literal 增加 is removed before the label is shown.
            num_interest = num_interest.replace("增加","");
            addInterest.setText(num_interest);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The single action item is always shown in the bar; onMenuItemClick treats any click as
        // confirm without checking which item was clicked.
        menu.add("确定").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Confirming is refused only when both the passed-in label and the input are empty; a
        // passed-in label alone lets confirmation through.
        if((num_interest.length())==0&&etAddInterest.getText().length()==0){
            showToast(this, "至少填写一个兴趣标签！");
        }else{
            Intent returnIntent = new Intent();
            // Only the input text is returned, so with an empty input and a passed-in label the
            // result is an empty string.
            returnIntent.putExtra("SELECT_ADD_INTEREST", etAddInterest.getText().toString());
            setResult(Activity.RESULT_OK,returnIntent);
            finish();
        }

        return super.onMenuItemClick(item);
    }
}
