package com.calnovio.android.activity.personal;

/**
 * 我的福利
 */
public class MineWelfareActivity {
}
