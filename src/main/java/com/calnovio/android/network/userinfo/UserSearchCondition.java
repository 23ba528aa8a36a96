/*
 * Holds the filters for a user search: sex, country id, timestamp, certificate and age, all stored
 * as plain ints. Values are set through the full constructor or the setters.
 */
package com.calnovio.android.network.userinfo;

public class UserSearchCondition {
    // sex
    public static final int SEX_MALE = 0;
    /**
     * These are the values for mSex. The no-argument constructor leaves every field at 0, which
     * equals SEX_MALE.
     */
    public static final int SEX_FEMALE = 1;

    /**
     * These fields are package-private, so classes in this package can read them without the
     * getters.
     */
    int mSex;
    int mCountryId;
    int mTimeStamp;
    int mCertificate;
    int mAge;

    public UserSearchCondition() {
    }

    public UserSearchCondition(int mSex, int mCountryId, int mTimeStamp,
                               int mCertificate, int mAge) {
        this.mSex = mSex;
        this.mCountryId = mCountryId;
        this.mTimeStamp = mTimeStamp;
        this.mCertificate = mCertificate;
        this.mAge = mAge;
    }

    public int getSex() {
        return mSex;
    }

    public void setSex(int mSex) {
        this.mSex = mSex;
    }

    public int getCountryId() {
        return mCountryId;
    }

    public void setCountryId(int mCountryId) {
        this.mCountryId = mCountryId;
    }

    public int getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(int mTimeStamp) {
        this.mTimeStamp = mTimeStamp;
    }

    public int getCertificate() {
        return mCertificate;
    }

    public void setCertificate(int mCertificate) {
        this.mCertificate = mCertificate;
    }

    public int getAge() {
        return mAge;
    }

    public void setAge(int mAge) {
        this.mAge = mAge;
    }
}
