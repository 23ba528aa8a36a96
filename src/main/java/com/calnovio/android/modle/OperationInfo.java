/*
 * Holds one tag of a project's operation data as a serializable bean: the tag's id, name and type,
 * the operate_id and project_id it belongs to, and the entered value. All six fields are strings
 * with plain getters and setters, so any conversion of tag_type or value happens in the caller.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * One operation-data tag of a project and the value filled in for it.
 */
public class OperationInfo implements Serializable {
    private String tag_id;
    private String tag_name;
    private String tag_type;
    private String operate_id;
    private String project_id;
    /**
     * value starts null and is the field the user's input is written into.
     */
    private String value;

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getTag_type() {
        return tag_type;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }

    public String getOperate_id() {
        return operate_id;
    }

    public void setOperate_id(String operate_id) {
        this.operate_id = operate_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
