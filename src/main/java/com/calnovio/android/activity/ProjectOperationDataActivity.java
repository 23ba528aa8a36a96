/*
 * Lets the user pick operation-data tags for the current project and pass the choice on to a save
 * screen. onCreate reads the project id and asks the project manager for the tag groups. The
 * success callback copies each non-empty group (base, app, online) into its list and inflates one
 * clickable TextView per tag into the matching FlowLayout. Every tag view shares onClick, which
 * toggles the tag id in list and shows the selection count. The confirm menu item forwards list to
 * ProjectOperationSaveActivity, or asks for a selection when list is empty.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
    private FlowLayout mFlowLayout;
    private FlowLayout mAppFlowLayout;
    private FlowLayout mOnlineFlowLayout;
    @Bind(R.id.tv_show_second)
    TextView tvShowSecond;
    private List<OperationInfo> baseInfoList = new ArrayList<>();
    private List<OperationInfo> appInfoList = new ArrayList<>();
    private List<OperationInfo> onlineInfoList = new ArrayList<>();
    /**
     * Tag ids the user has selected, in click order; the ids come from the view tags set by the
     * addTextView methods.
     */
    private ArrayList<String> list = new ArrayList<>();
    String pid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_operation);
        // The key is the login uid followed by PROJECT_ID, so each account keeps its own current
        // project; with no stored value the id "1" is used.
        pid = SharedPreferencesUtil.getStringByKey(this, AccountManager.newInstance().getLoginUid() + "PROJECT_ID", "1");

        ButterKnife.bind(this);
        setupToolbar();
        mTitleTextView.setText("运营数据");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // All three flow layouts must exist in this layout before the success callback adds any
        // tag view to them.
        mFlowLayout = (FlowLayout) findViewById(R.id.flow_layout);
        mAppFlowLayout = (FlowLayout) findViewById(R.id.flow_layout_app);
        mOnlineFlowLayout = (FlowLayout) findViewById(R.id.flow_layout_online);
        ProjectInfoManager.newInstance().projectOperationTag(AccountManager.newInstance().getLoginUid(), pid, this);
    }

    /**
     * Adds one view per entry of baseInfoList to mFlowLayout, in list order; an empty list adds
     * nothing.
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
     * Inflating with the flow layout as parent but attachToRoot false gives the TextView that
     * parent's layout params, while the explicit addView does the adding. The tag id is stored as
     * the view tag so onClick can read it back.
     */
    public void addTextView(String tvName, String index) {
        TextView tv = (TextView) (LayoutInflater.from(this).inflate(R.layout.operation_textview, mFlowLayout, false));
        tv.setText(tvName);
        tv.setTag(index);
        tv.setOnClickListener(this);
        mFlowLayout.addView(tv);
    }

    public void addTextViewApp(String tvName, String index) {
        TextView tv = (TextView) (LayoutInflater.from(this).inflate(R.layout.operation_textview, mAppFlowLayout, false));
        tv.setText(tvName);
        tv.setTag(index);
        tv.setOnClickListener(this);
        mAppFlowLayout.addView(tv);
    }

    public void addTextViewOnline(String tvName, String index) {
        TextView tv = (TextView) (LayoutInflater.from(this).inflate(R.layout.operation_textview, mOnlineFlowLayout, false));
        tv.setText(tvName);
        tv.setTag(index);
        tv.setOnClickListener(this);
        mOnlineFlowLayout.addView(tv);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A single confirm item, always shown as an action.
        menu.add("确定")
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // With at least one tag selected, the ids travel under KEY_OPERATION_LIST and this screen
        // finishes, so going back from the save screen does not return here. With none selected,
        // only a toast appears.
        if (list != null && list.size() != 0) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("KEY_OPERATION_LIST", list);
            gotoActivity(ProjectOperationSaveActivity.class, bundle);
            finish();
        } else {
            showToast(this, "请选择运营数据");
        }
        return super.onMenuItemClick(item);
    }

    @Override
    public void onProjectOperationTagCallSuccess(OperationTag operationTag) {
        // Each group is handled on its own. A null or empty group leaves its list and flow layout
        // untouched; a non-empty one replaces the list contents and adds its views.
        if (operationTag.getOperationBase() != null && !operationTag.getOperationBase().isEmpty()) {
            baseInfoList.clear();
            baseInfoList.addAll(operationTag.getOperationBase());
            init();
        }
        if (operationTag.getOperationApp() != null && !operationTag.getOperationApp().isEmpty()) {
            appInfoList.clear();
            appInfoList.addAll(operationTag.getOperationApp());
            initApp();
        }
        if (operationTag.getOperationOnline() != null && !operationTag.getOperationOnline().isEmpty()) {
            onlineInfoList.clear();
            onlineInfoList.addAll(operationTag.getOperationOnline());
            initOnline();
        }

    }

    @Override
    public void onProjectOperationTagCallFailed(String errMsg) {
        showToast(this, errMsg);
    }


    @Override
    public void onClick(View v) {
        // Every view with this listener is an inflated operation TextView whose tag is a String
        // id, which both casts depend on.
        TextView textView = (TextView) v;
        String tag_index = (String) v.getTag();
        String tag_name = ((TextView) v).getText().toString();
        // Selection is tracked by id alone. A selected id is removed and the view returns to the
        // outline background and highlight text color; otherwise the id is added and the view gets
        // the solid background and black text. Two views sharing an id would share one entry.
        if (list.contains(tag_index)) {
            list.remove(tag_index);
            v.setBackgroundResource(R.drawable.operation_bg);
            textView.setTextColor(getResources().getColor(R.color.tabTextSelected));
        } else {
            list.add(tag_index);
            v.setBackgroundResource(R.drawable.operation_solid_bg);
            textView.setTextColor(getResources().getColor(R.color.black));

        }
        // Shows the number of selected ids. For example, taps on two different tags show 2, and a
        // third tap on one of them shows 1.
        tvShowSecond.setText(list.size() + "");
    }

}
