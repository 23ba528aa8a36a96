/*
 * A serializable holder for one user's profile and resume details, with a getter and setter for
 * each field and no logic of its own. Every scalar value, including age, sex and is_job, is held
 * as a String, so any parsing or checking falls to callers. The resume_img list is stored and
 * returned by reference, so changes a caller makes to that list show up through the bean.
 */
package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.List;

public class Perfect implements Serializable{
    /**
     * All fields start null; a bean filled through only some of its setters serializes the rest as
     * null.
     */
    private String uid;
    private String chinese_name;
    private String mobile;
    private String email;
    private String address;
    private String sex;
    private String age;
    private String country_id;
    private String school_name;
    private String education;
    private String professional;
    private String is_job;
    private String interested_position;
    private String job_city;
    /**
     * vocation_id and vocation_name, like job_city and job_city_name, are separate fields with no
     * link in code; setting one of a pair leaves the other unchanged.
     */
    private String vocation_id;
    private String vocation_name;
    private String job_city_name;
    /**
     * When the list is non-null, serializing the bean requires the list implementation and every
     * Album in it to be Serializable, or writeObject throws NotSerializableException.
     */
    private List<Album> resume_img;
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getChinese_name() {
        return chinese_name;
    }

    public void setChinese_name(String chinese_name) {
        this.chinese_name = chinese_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getVocation_id() {
        return vocation_id;
    }

    public void setVocation_id(String vocation_id) {
        this.vocation_id = vocation_id;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getIs_job() {
        return is_job;
    }

    public void setIs_job(String is_job) {
        this.is_job = is_job;
    }

    public String getInterested_position() {
        return interested_position;
    }

    public void setInterested_position(String interested_position) {
        this.interested_position = interested_position;
    }

    public String getJob_city() {
        return job_city;
    }

    public void setJob_city(String job_city) {
        this.job_city = job_city;
    }

    public String getVocation_name() {
        return vocation_name;
    }

    public void setVocation_name(String vocation_name) {
        this.vocation_name = vocation_name;
    }

    public String getJob_city_name() {
        return job_city_name;
    }

    public void setJob_city_name(String job_city_name) {
        this.job_city_name = job_city_name;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null if it was never set.
     */
    public List<Album> getResume_img() {
        return resume_img;
    }

    /**
     * Keeps the caller's list instance, so later edits to that list change this bean's contents as
     * well.
     */
    public void setResume_img(List<Album> resume_img) {
        this.resume_img = resume_img;
    }
}
