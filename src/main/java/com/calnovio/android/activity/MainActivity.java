/*
 * Creates each tab fragment the first time its tab is picked, then hides and shows the cached
 * instance, keeping the tab views' selected state in step. Start-up selects home, binds the
 * service and checks the launch intent for a push jump; onNewIntent repeats that check for later
 * intents. setNearbyInfo turns a time choice into an order type and hands the filter to every
 * NearbyUserFragment found in the fragment tree.
 */
package com.calnovio.android.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.discovery.DiscoveryFragment;
import com.calnovio.android.fragment.event.EventFragment;
import com.calnovio.android.fragment.home.HomeFragment;
import com.calnovio.android.fragment.message.MessageFragment;
import com.calnovio.android.fragment.personal.MineFragment;
import com.calnovio.android.service.IMService;
import com.calnovio.android.util.PushJumpUtil;
import com.calnovio.android.util.UMengEventUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页: 首页、活动、发现、消息、我的 五个 tab; 打开时绑定 IMService 并登录聊天, 结束时解绑
 */
public class MainActivity extends BaseAppActivity implements View.OnClickListener {

    public static final int REQUEST_CODE_NEARBY_SEARCH = 1001;

    /**
     * 推送在后台时带着跳转数据打开主页
     */
    public static final int JUMP_ACTION_PUSH = 37;

    public static final int TAB_HOME = 0;
    public static final int TAB_EVENT = 1;
    public static final int TAB_DISCOVERY = 2;
    public static final int TAB_MESSAGE = 3;
    public static final int TAB_MINE = 4;

    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_event, R.id.tab_discovery,
            R.id.tab_message, R.id.tab_mine};
    /**
     * Parallel to TAB_IDS: entry i is logged when tab i is clicked, so both arrays must keep the
     * same order and length.
     */
    private static final UMengEventUtil.UMengEvent[] TAB_EVENTS = {
            UMengEventUtil.UMengEvent.check_home, UMengEventUtil.UMengEvent.check_event,
            UMengEventUtil.UMengEvent.check_discovery, UMengEventUtil.UMengEvent.check_message,
            UMengEventUtil.UMengEvent.check_personal};

    /**
     * Lazily filled cache with one slot per tab; a slot stays null until that tab is first
     * selected.
     */
    private final Fragment[] mFragments = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab is shown yet, so the first selectTab call has nothing to hide.
     */
    private int mCurrentTab = -1;

    private IMService.IMBinder mIMBinder;
    private boolean mServiceBound;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // As ChatActivity does: connect() runs when chat is not logged in yet.
            mIMBinder = (IMService.IMBinder) service;
            if (!mIMBinder.isLogin()) {
                mIMBinder.connect();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        // Every tab view routes its clicks to onClick, which maps the view id back to its index.
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        selectTab(TAB_HOME);
        // BIND_AUTO_CREATE starts IMService if it is not running; a false result means no
        // connection will arrive and leaves mServiceBound false.
        mServiceBound = bindService(new Intent(this, IMService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        handleJump(getIntent());
    }

    /**
     * Unbinding is skipped when the bind call failed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is cleared before unbinding so a repeated call cannot unbind twice.
        if (mServiceBound) {
            mServiceBound = false;
            unbindService(serviceConnection);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleJump(intent);
    }

    /**
     * 推送点击后打开对应页面
     */
    private void handleJump(Intent intent) {
        // A missing jump_action extra reads as 0, which never equals JUMP_ACTION_PUSH, so ordinary
        // launches skip the jump.
        if (intent != null && intent.getIntExtra("jump_action", 0) == JUMP_ACTION_PUSH) {
            int jumpId = intent.getIntExtra(PushJumpUtil.JUMP_ID, 0);
            String typeId = intent.getStringExtra(PushJumpUtil.TYPE_ID);
            PushJumpUtil.toActivityByJumpID(this, jumpId, typeId, false);
        }
    }

    /**
     * 个人任务完成后回到首页
     */
    public void setTab() {
        selectTab(TAB_HOME);
    }

    @Override
    public void onClick(View v) {
        // Each id is checked against TAB_IDS. Tapping the already shown tab still logs its event
        // and, for TAB_MINE, still posts the refresh, because only selectTab returns early.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                selectTab(i);
                UMengEventUtil.onEvent(this, TAB_EVENTS[i]);
                if (i == TAB_MINE) {
                    // 我的页面在可见时收到刷新事件才加载用户信息
                    getSupportFragmentManager().executePendingTransactions();
                    // By now the transaction committed in selectTab has run, so a MineFragment
                    // created on this tap is already added and shown when the event goes out.
                    EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.FREASH_MINE));
                }
            }
        }
    }

    private void selectTab(int index) {
        // Reselecting the current tab does nothing, which also keeps a fragment from being added
        // twice.
        if (index == mCurrentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The old fragment is hidden, not removed, so its views and state survive a tab switch.
        if (mCurrentTab >= 0) {
            transaction.hide(mFragments[mCurrentTab]);
            mFragments[mCurrentTab].setUserVisibleHint(false);
        }
        if (mFragments[index] == null) {
            mFragments[index] = createFragment(index);
            transaction.add(R.id.main_content, mFragments[index]);
        } else {
            transaction.show(mFragments[index]);
        }
        mFragments[index].setUserVisibleHint(true);
        // commitAllowingStateLoss does not throw when called after state is saved, but the change
        // can then be lost on restore.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        mCurrentTab = index;
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case TAB_EVENT:
                return EventFragment.newInstance();
            case TAB_DISCOVERY:
                return DiscoveryFragment.newInstance();
            case TAB_MESSAGE:
                return MessageFragment.newInstance();
            case TAB_MINE:
                return MineFragment.newInstance();
            // TAB_HOME and any index not listed above get a HomeFragment.
            default:
                return new HomeFragment();
        }
    }

    /**
     * 附近筛选（PopNearbyView）：交给附近的人列表。time 为 PopNearbyView 的时间项：
     * 1 按时间、2 按距离排序，其余为默认排序
     */
    public void setNearbyInfo(com.calnovio.android.modle.Country country, int certificate, int gender, int age, int time) {
        // For example, time 2 yields "distance", while 0 or 3 yield "default".
        String orderType = time == 1 ? "time" : time == 2 ? "distance" : "default";
        setNearbyInfo(getSupportFragmentManager(), country, certificate, gender, age, orderType);
    }

    private void setNearbyInfo(android.support.v4.app.FragmentManager fm,
                               com.calnovio.android.modle.Country country, int certificate,
                               int gender, int age, String orderType) {
        // Searches depth first from the activity's manager. Each NearbyUserFragment found, hidden
        // or not, receives the filter, and its own children are not searched.
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof com.calnovio.android.fragment.home.NearbyUserFragment) {
                ((com.calnovio.android.fragment.home.NearbyUserFragment) fragment).setNearbyInfo(country, certificate, gender, age, orderType);
            } else if (fragment != null && fragment.isAdded()) {
                // Reached only for non-null fragments that are added; getFragments can hold null
                // slots, and the instanceof test above is also false for them.
                setNearbyInfo(fragment.getChildFragmentManager(), country, certificate, gender, age, orderType);
            }
        }
    }
}
