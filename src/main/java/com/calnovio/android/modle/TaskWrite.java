/*
 * Realm-persisted record pairing a task_id with a finish value, both strings, accessed through
 * plain getters and setters and also Java-serializable.
 */
package com.calnovio.android.modle;

import io.realm.RealmObject;

import java.io.Serializable;

public class TaskWrite extends RealmObject implements Serializable {
    private String task_id;
    private String finish;

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
