/*
 * Lets the user pick one of two sex values, "1" or "2", and returns it to the caller.
 * initEventAndData reads the starting value from the "sex" extra and checks the matching box.
 * onClick keeps the two boxes exclusive and updates sex. The toolbar's menu item returns sex under
 * "SELECT_SEX" with RESULT_OK, while the back arrow finishes without setting a result.
 */
package com.calnovio.android.activity.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class SexActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * Each choice has three clickable views, the row layout and two check boxes, all routed to
     * onClick; only the mine check boxes change state there.
     */
    @BindView(R.id.mine_layout_man)
    RelativeLayout mMineLayoutMan;
    @BindView(R.id.mine_check_man)
    CheckBox mMineCheckMan;
    @BindView(R.id.mine_layout_woman)
    RelativeLayout mMineLayoutWoman;
    @BindView(R.id.mine_check_woman)
    CheckBox mMineCheckWoman;
    @BindView(R.id.tv_check_man)
    CheckBox mTvCheckMan;
    @BindView(R.id.tv_check_woman)
    CheckBox mTvCheckWoman;
    /**
     * Holds "1" or "2" once a default or a click applies; any other non-empty starting value stays
     * as it is until a click.
     */
    private String sex;

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sex = getIntent().getStringExtra("sex");
        mMineLayoutMan.setOnClickListener(this);
        mMineLayoutWoman.setOnClickListener(this);
        mMineCheckMan.setOnClickListener(this);
        mMineCheckWoman.setOnClickListener(this);
        mTvCheckMan.setOnClickListener(this);
        mTvCheckWoman.setOnClickListener(this);

        // A missing or empty extra defaults to "1"; a value such as "3" checks neither box and is
        // returned unchanged if the user taps done at once.
        if (!TextUtils.isEmpty(sex)){
            if (sex.equals("1")){
                mMineCheckMan.setChecked(true);
                sex="1";
            }else if(sex.equals("2")){
                mMineCheckWoman.setChecked(true);
                sex="2";
            }
        }else {
            mMineCheckMan.setChecked(true);
            sex="1";
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sex;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only one item is added, so any menu click returns the current sex.
        MenuItem item = menu.add("完成");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent();
        intent.putExtra("SELECT_SEX", sex);
        setResult(RESULT_OK, intent);
        this.finish();
        return super.onMenuItemClick(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_layout_man:
            case R.id.mine_check_man:
            case R.id.tv_check_man:
                // A CheckBox toggles itself before its click listener runs, so tapping the already
                // checked box would uncheck it; setting both states here restores the exclusive
                // pair.
                mMineCheckMan.setChecked(true);
                mMineCheckWoman.setChecked(false);
                sex = "1";
                break;
            case R.id.mine_layout_woman:
            case R.id.mine_check_woman:
            case R.id.tv_check_woman:
                mMineCheckMan.setChecked(false);
                mMineCheckWoman.setChecked(true);
                sex = "2";

                break;
            default:
                break;
        }
    }
}
