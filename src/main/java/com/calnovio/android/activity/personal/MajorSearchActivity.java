/*
 * Keeps one list, mMajorList, that the adapter and the search callbacks share. Every change to the
 * search text sends a new request, and the reply refills that list in place before the adapter is
 * notified. Both picking a row and returning from the add-major screen end in back, which sets the
 * result and closes the screen. The letter bar scrolls through the adapter's section lookup, so it
 * relies on the list staying sorted by PinyinComparator.
 */
package com.calnovio.android.activity.personal;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.MajorAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.modle.Major;
import com.calnovio.android.view.contactSort.PinyinComparator;
import com.calnovio.android.view.contactSort.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks a major from the server's list, sorted by letter, with a search box and a letter bar. The
 * pick is returned as KEY_MAJOR_ID and KEY_MAJOR_NAME with RESULT_OK. "添加专业" opens
 * InputMajorActivity for a typed name, which comes back with an empty id.
 */
public class MajorSearchActivity extends BaseAppActivity {

    /**
     * Marks results from InputMajorActivity in onActivityResult. Results with any other request
     * code are ignored there.
     */
    public static final int REQUEST_CODE_INPUT_MAJOR = 1;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_search_clear)
    ImageView mIvSearchClear;
    @BindView(R.id.contact_right_sidrbar)
    SideBar mSideBar;
    @BindView(R.id.contact_right_dialog)
    TextView mContactRightDialog;

    /**
     * The adapter receives this same list object, so the list must be cleared and refilled in
     * place, never replaced.
     */
    private List<Major> mMajorList = new ArrayList<>();
    private MajorAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected int getLayout() {
        return R.layout.activity_major_search;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("选择专业", true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        mAdapter = new MajorAdapter(this, mMajorList);
        // A row tap returns straight to the caller with that row's id and name.
        mAdapter.setOnCityClickListener((majorId, name) -> back(majorId, name));
        recyclerview.setAdapter(mAdapter);

        mSideBar.setTextView(mContactRightDialog);
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Jumps to the first major of the touched letter; a letter with no majors stays put.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mIvSearchClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                // Every keystroke fires its own request with no delay. Clearing the field fires
                // one with an empty keyword, which reloads the full list.
                getMajorList(s.toString());
            }
        });
        // Setting empty text goes through afterTextChanged, which hides this button and reloads
        // the full list.
        mIvSearchClear.setOnClickListener(v -> mEtSearch.setText(""));
        // The initial load. The check in the callback accepts its reply only while the field is
        // still empty.
        getMajorList("");
    }

    /**
     * An empty keyword asks for the whole list.
     */
    private void getMajorList(String keyword) {
        // Each callback captures its own keyword. For example, typing "c" and then "co" sends two
        // requests, and a late reply for "c" is dropped because the field now reads "co".
        UserInfoManager.newInstance().callMajorDetail(keyword, new IBaseRequestCallback<List<Major>>() {
            @Override
            public void onRequestSuccess(List<Major> majors) {
                // Only the answer for the text now in the field replaces the list.
                if (!keyword.equals(mEtSearch.getText().toString())) {
                    return;
                }
                mMajorList.clear();
                if (majors != null) {
                    mMajorList.addAll(majors);
                }
                // Sorting after every load keeps getPositionForSection valid for the letter bar.
                Collections.sort(mMajorList, new PinyinComparator());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int errorCode, String errorMsg) {
                // An error leaves the previous list in place, whether or not it belongs to the
                // current text.
                showToast(errorMsg);
            }
        });
    }

    @OnClick({R.id.txt_add_major, R.id.tv_finish})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.txt_add_major:
                // The typed name comes back through onActivityResult under
                // REQUEST_CODE_INPUT_MAJOR.
                gotoActivityForResult(REQUEST_CODE_INPUT_MAJOR, InputMajorActivity.class);
                break;
            case R.id.tv_finish:
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no
                // extras.
                finish();
                break;
        }
    }

    /**
     * An empty majorId marks a name typed in by hand rather than one picked from the server list.
     */
    private void back(String majorId, String name) {
        Intent intent = new Intent();
        intent.putExtra("KEY_MAJOR_ID", majorId);
        intent.putExtra("KEY_MAJOR_NAME", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_INPUT_MAJOR && resultCode == RESULT_OK && data != null) {
            // A null name from the input screen is passed on unchanged as KEY_MAJOR_NAME.
            back("", data.getStringExtra("KEY_MAJOR_NAME"));
        }
    }
}
