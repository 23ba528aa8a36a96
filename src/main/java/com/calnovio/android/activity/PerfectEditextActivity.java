/*
 * A single-field text editor. It shows an optional title and starting text passed as intent
 * extras. Its one menu action returns the entered text to the caller as an OK result and refuses
 * empty input.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class PerfectEditextActivity extends BaseAppActivity {

    private String title;
    private String perfect;

    @Bind(R.id.perfect_content)
    EditText perfectContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_editext);

        // Must run before the text is set below, because it assigns perfectContent.
        ButterKnife.bind(this);
        setupToolbar();
        setupToolbar("", true);

        title = getIntent().getStringExtra("title");
        perfect = getIntent().getStringExtra("perfect");
        // A missing or empty title extra falls back to the default heading, and missing starting
        // text leaves the field empty.
        if (!TextUtils.isEmpty(title)) {
            mTitleTextView.setText(title);
        } else {
            mTitleTextView.setText("完善资料");
        }

        if (!TextUtils.isEmpty(perfect)) {
            perfectContent.setText(perfect);
        } else {
            perfectContent.setText("");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only non-empty text is returned, under the key SELECT_PERFECT, and whitespace-only text
        // counts as content; on empty input the screen stays open after a toast.
        if (!TextUtils.isEmpty(perfectContent.getText().toString())) {
            Intent data = new Intent();
            data.putExtra("SELECT_PERFECT", perfectContent.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        } else {
            showToast(this, "内容不能为空");
        }

        // The base handling runs for every item click, whether the screen finished or showed the
        // toast.
        return super.onMenuItemClick(item);
    }
}
