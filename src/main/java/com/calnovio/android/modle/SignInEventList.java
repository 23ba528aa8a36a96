/*
 * Holds two lists of users, those not signed in to an event and those signed in; setters keep the
 * given lists themselves and getters return them unchanged.
 */
package com.calnovio.android.modle;

import java.util.List;

public class SignInEventList {
    private List<UserInfo> unSignInedEventList;
    private List<UserInfo> signInedEventList;

    public List<UserInfo> getUnSignInedEventList() {
        return unSignInedEventList;
    }

    public void setUnSignInedEventList(List<UserInfo> unSignInedEventList) {
        this.unSignInedEventList = unSignInedEventList;
    }

    public List<UserInfo> getSignInedEventList() {
        return signInedEventList;
    }

    public void setSignInedEventList(List<UserInfo> signInedEventList) {
        this.signInedEventList = signInedEventList;
    }
}
