/*
 * Holds one task row as five Strings, its name, reward text, button text, the finish flag and
 * jump_id, with plain getters and setters.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * One task of the task list (/api/task/lists).
 */
public class Task implements Serializable {
    private String task_name;
    private String reward_str;
    private String btnstr;
    /**
     * "1" when the task is done.
     */
    private String finish;
    private String jump_id;

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getReward_str() {
        return reward_str;
    }

    public void setReward_str(String reward_str) {
        this.reward_str = reward_str;
    }

    public String getBtnstr() {
        return btnstr;
    }

    public void setBtnstr(String btnstr) {
        this.btnstr = btnstr;
    }

    /**
     * Returns the raw String; "1".equals(getFinish()) tests it and reads a null finish as not
     * done, where getFinish().equals("1") would throw NullPointerException.
     */
    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public String getJump_id() {
        return jump_id;
    }

    public void setJump_id(String jump_id) {
        this.jump_id = jump_id;
    }
}
