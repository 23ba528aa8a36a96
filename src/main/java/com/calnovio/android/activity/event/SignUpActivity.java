package com.calnovio.android.activity.event;

/**
 * @Description: 报名页面
 */
public class SignUpActivity {
}
