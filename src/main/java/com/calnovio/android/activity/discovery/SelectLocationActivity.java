/*
 * First step of choosing a group's place. Tapping the location row opens SelectAddressActivity for
 * a result, and the chosen title is then shown and kept. The next button passes that title on to
 * SelectTypeActivity under KEY_GROUP_ADDRESS and closes this screen. The next button is enabled
 * only once a non-empty address has come back.
 */
package com.calnovio.android.activity.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class SelectLocationActivity extends BaseAppActivity {
    /**
     * Request code that onActivityResult matches to identify the address result.
     */
    public static final int REQUEST_CODE_ADDRESS = 0x01;//选择地址

    @BindView(R.id.tv_select_location)
    TextView tvSelectLocation;
    @BindView(R.id.select_next_group)
    Button selectNextGroup;
    private String mAddressString;

    @Override
    protected int getLayout() {
        return R.layout.activity_selection_location;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("选择地点");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.layout_select_location)
    public void selectLocation() {
        gotoActivityForResult(REQUEST_CODE_ADDRESS, SelectAddressActivity.class);
    }

    @OnClick(R.id.select_next_group)
    public void nextGroup() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_GROUP_ADDRESS", mAddressString);
        gotoActivity(SelectTypeActivity.class, bundle);
        // Closes this screen after launching the type selection, so going back from there does not
        // return to it.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled address pick leaves the previous address and the button state unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_ADDRESS:
                mAddressString = data.getStringExtra("SELECT_ADDRESS");
                tvSelectLocation.setText(mAddressString);
                // Checks the text the view shows rather than mAddressString, so a missing or empty
                // SELECT_ADDRESS extra disables the next button.
                if (!TextUtils.isEmpty(tvSelectLocation.getText().toString())) {
                    selectNextGroup.setEnabled(true);
                } else {
                    selectNextGroup.setEnabled(false);
                }
                break;
        }
    }
}
