/*
 * Picks an address by opening SelectAddressActivity for a result, shows it, and enables the next
 * button only when the shown text is non-empty. The next button passes the address as
 * KEY_GROUP_ADDRESS in a bundle to SelectTypeActivity and finishes this screen. The toolbar's back
 * icon simply finishes the screen.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

/*
 * =====================================================
 *
 * @Description : 选择地点
 * =====================================================
 */
public class SelectLocationActivity extends BaseAppActivity {

    /**
     * Filled in by the generated binder when ButterKnife.bind runs.
     */
    @Bind(R.id.tv_select_location)
    TextView tvSelectLocation;
    @Bind(R.id.select_next_group)
    Button selectNextGroup;

    /**
     * Null until an address result arrives; nextGroup passes whatever value it holds.
     */
    private String mAddressString;  // 地址

    public static final int REQUEST_CODE_ADDRESS = 0x001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_location);
        // Runs after setContentView, so the bound views already exist in the layout.
        ButterKnife.bind(this);
        setupToolbar();

        mTitleTextView.setText("选择地点");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without setting a result.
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
        // Finishing after starting the next screen takes this one off the back stack.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE_ADDRESS) {
            // Null when the result carries no SELECT_ADDRESS; setText then shows empty text.
            mAddressString = data.getStringExtra("SELECT_ADDRESS");
            tvSelectLocation.setText(mAddressString);

            // Checks the shown text rather than mAddressString, so a null or an empty address both
            // disable the button.
            if(!TextUtils.isEmpty(tvSelectLocation.getText().toString())){
                selectNextGroup.setEnabled(true);
            }else{
                selectNextGroup.setEnabled(false);
            }
        }
    }
}
