/*
 * Collects a user's certification answers as a mutable bean, filled in piece by piece and then
 * read out for sending; being Serializable, the partly filled instance can be passed along as one
 * object. All twelve fields are strings, ids included, and none is validated here, so any field
 * never set stays null until the sender reads it.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * The study-abroad certification a user fills in over two screens and sends with
 * PostIdenCertRequest.
 */
public class IdentifiedModel implements Serializable {
    private String userId;
    private String chineseName;
    private String countryId;
    /**
     * The school is held both as an id and as a name; nothing here ties the two, so they must be
     * set together to stay consistent.
     */
    private String schoolId;
    private String schoolName;
    /**
     * The major likewise pairs an id with a name, and both must be updated together.
     */
    private String major_id;
    private String major_name;
    private String education;
    private String graduate;
    private String regressTime;
    /**
     * A path string rather than a FileModel; nothing here checks that it points at an existing
     * file.
     */
    private String imagePath;
    private String bianhao;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getMajor_id() {
        return major_id;
    }

    public void setMajor_id(String major_id) {
        this.major_id = major_id;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getGraduate() {
        return graduate;
    }

    public void setGraduate(String graduate) {
        this.graduate = graduate;
    }

    public String getRegressTime() {
        return regressTime;
    }

    public void setRegressTime(String regressTime) {
        this.regressTime = regressTime;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getBianhao() {
        return bianhao;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
    }
}
