/*
 * Lets the user choose operation-data tags for the current project from three groups and then go
 * on to a save screen with the chosen ids. On start it reads the project id, requests the tag
 * groups, and onProjectOperationTagCallSuccess fills the base, app and online lists and adds one
 * clickable chip per tag to the matching FlowLayout. Clicking a chip toggles its tag id in a
 * shared selection list and restyles the chip. The menu action passes that selection to
 * ProjectOperationSaveActivity.
 */
package com.calnovio.android.activity.discovery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectOperationTagCallback;
import com.calnovio.android.modle.OperationInfo;
import com.calnovio.android.modle.OperationTag;
import com.calnovio.android.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ProjectOperationDataActivity extends BaseAppActivity implements IProjectOperationTagCallback, View.OnClickListener {


    TextView tvShowSecond;
    private FlowLayout mFlowLayout;
    private FlowLayout mAppFlowLayout;
    private FlowLayout mOnlineFlowLayout;
    private List<OperationInfo> baseInfoList = new ArrayList<>();
    private List<OperationInfo> appInfoList = new ArrayList<>();
    private List<OperationInfo> onlineInfoList = new ArrayList<>();

    String pid;

    /**
     * Tag ids chosen so far, in the order they were clicked; each chip's view tag holds its id.
     */
    private ArrayList<String> list = new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.activity_project_operation;
    }

    @Override
    protected void initEventAndData() {

        // The current project id is stored per user under the login uid joined with "PROJECT_ID",
        // and "1" is used when nothing is stored.
        pid = SharedPreferencesUtil.getStringByKey(this, AccountManager.newInstance().getLoginUid() + "PROJECT_ID", "1");

        setupToolbar();
        mTitleTextView.setText("运营数据");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mFlowLayout = (FlowLayout) findViewById(R.id.flow_layout);
        mAppFlowLayout = (FlowLayout) findViewById(R.id.flow_layout_app);
        mOnlineFlowLayout = (FlowLayout) findViewById(R.id.flow_layout_online);

        ProjectInfoManager.newInstance().projectOperationTag(AccountManager.newInstance().getLoginUid(), pid, this);


    }


    /**
     * Adds a chip for each base tag after the list is filled; the chips are added next to any
     * views already in the layout.
     */
    public void init() {

        for (int i = 0; i < baseInfoList.size(); i++) {
            addTextView(baseInfoList.get(i).getTag_name(), baseInfoList.get(i).getTag_id());
        }

    }

    public void initApp() {

        for (int i = 0; i < appInfoList.size(); i++) {
            addTextViewApp(appInfoList.get(i).getTag_name(), appInfoList.get(i).getTag_id());
        }

    }

    public void initOnline() {

        for (int i = 0; i < onlineInfoList.size(); i++) {
            addTextViewOnline(onlineInfoList.get(i).getTag_name(), onlineInfoList.get(i).getTag_id());
        }

    }


    /**
     * The chip is inflated with its parent for layout parameters but not attached, then added by
     * hand; its view tag carries the tag id that onClick reads back.
     */
    public void addTextView(String content, String tag) {
        TextView textView = (TextView) LayoutInflater
                .from(this).inflate(R.layout.operation_textview, mFlowLayout, false);
        textView.setText(content);
        textView.setTag(tag);
        textView.setOnClickListener(this);
        mFlowLayout.addView(textView);
    }

    public void addTextViewApp(String content, String tag) {
        TextView textView = (TextView) LayoutInflater
                .from(this).inflate(R.layout.operation_textview, mAppFlowLayout, false);
        textView.setText(content);
        textView.setTag(tag);
        textView.setOnClickListener(this);
        mAppFlowLayout.addView(textView);
    }

    public void addTextViewOnline(String content, String tag) {
        TextView textView = (TextView) LayoutInflater
                .from(this).inflate(R.layout.operation_textview, mOnlineFlowLayout, false);
        textView.setText(content);
        textView.setTag(tag);
        textView.setOnClickListener(this);
        mOnlineFlowLayout.addView(textView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("确定").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The selection is only passed on when at least one tag is chosen; this screen then
        // closes, so going back from the save screen skips it.
        if (null != list && list.size() != 0) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("KEY_OPERATION_LIST", list);
            gotoActivity(ProjectOperationSaveActivity.class, bundle);
            ProjectOperationDataActivity.this.finish();
        } else {
            showToast("请选择运营数据");
        }


        return super.onMenuItemClick(item);
    }

    @Override
    public void onProjectOperationTagCallSuccess(OperationTag moduleData) {

        // Each group is replaced only when the answer has entries for it, so a group that comes
        // back null or empty keeps whatever it held before.
        if (moduleData.getOperationBase() != null && !moduleData.getOperationBase().isEmpty()) {
            baseInfoList.clear();
            baseInfoList.addAll(moduleData.getOperationBase());
            init();
        }

        if (moduleData.getOperationApp() != null && !moduleData.getOperationApp().isEmpty()) {
            appInfoList.clear();
            appInfoList.addAll(moduleData.getOperationApp());
            initApp();
        }

        if (moduleData.getOperationOnline() != null && !moduleData.getOperationOnline().isEmpty()) {
            onlineInfoList.clear();
            onlineInfoList.addAll(moduleData.getOperationOnline());
            initOnline();
        }


    }

    @Override
    public void onProjectOperationTagCallFailed(String message) {
        showToast(message);
    }

    @Override
    public void onClick(View v) {
        TextView textView = (TextView) v;
        String tag = (String) v.getTag();
        String content = textView.getText().toString();
        // Selection is by id string, so chips that share a tag id share one entry: clicking either
        // one adds or removes it, but only the clicked chip's style changes.
        if (list.contains(tag)) {
            list.remove(tag);
            v.setBackgroundResource(R.drawable.operation_bg);
            textView.setTextColor(getResources().getColor(R.color.tabTextSelected));
        } else {
            list.add(tag);
            v.setBackgroundResource(R.drawable.operation_solid_bg);
            textView.setTextColor(getResources().getColor(R.color.black));
        }

        // The counter shows how many ids are selected, e.g. "3" after three different chips are
        // turned on.
        tvShowSecond.setText(list.size() + "");

    }
}
