/*
 * Screen for entering a new address, with name, phone and content fields plus an image view taken
 * from the layout. onCreate sets the layout, binds the fields, then configures the toolbar, whose
 * back icon only closes the screen.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class AddNewAddressActivity extends BaseAppActivity {

    @Bind(R.id.address_name)
    AppCompatEditText addressName;
    @Bind(R.id.address_phone)
    AppCompatEditText addressPhone;
    @Bind(R.id.address_content)
    AppCompatEditText addressContent;
    @Bind(R.id.psw_sure)
    ImageView pswSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newaddress);
        // Binding must follow setContentView, since the lookups search the layout that call just
        // inflated.
        ButterKnife.bind(this);
        // mTitleTextView and mToolbar are used only after setupToolbar has run.
        setupToolbar();
        mTitleTextView.setText("添加新的地址");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
