/*
 * Eagerly created process-wide singleton holding a UserDetail for the logged-in user;
 * getUserDetail returns whatever the field currently holds.
 */
package com.calnovio.android.callback;

import com.calnovio.android.modle.UserDetail;

public class UserManager {

    private static UserManager instance = new UserManager();

    private UserDetail mUserDetail; // 存放登录新用户信息

    private UserManager() {

    }

    public UserDetail getUserDetail() {
        return mUserDetail;
    }

    public static UserManager getInstance() {
        return instance;
    }

}
