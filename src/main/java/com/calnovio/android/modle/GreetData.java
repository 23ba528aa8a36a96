/*
 * Persists greeting-message quota data as a Realm model that can also be Java-serialized: total,
 * used and usable counts and an end-of-validity time, all as strings that callers must parse.
 */
package com.calnovio.android.modle;

import io.realm.RealmObject;

import java.io.Serializable;

public class GreetData extends RealmObject implements Serializable {

    /*{
		"total": "总消息条数",
		"used": "活动使用日期已经产生消息条数",
		"usable": "有效期内剩余条数",
		"time": "有效期(结束)"
	}*/

    private String time;
    /**
     * For managed objects, Realm's generated proxy overrides these accessors, so other code must
     * read and write through the getters and setters rather than relying on field values.
     */
    private String total;
    private String used;
    private String usable;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUsable() {
        return usable;
    }

    public void setUsable(String usable) {
        this.usable = usable;
    }

}
