/*
 * Gson target for a talk response that maps the JSON key tag_list to the category list and
 * thread_list to the thread list; both are exposed only through getters.
 */
package com.calnovio.android.modle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TalkCategory implements Serializable {
    private static final long serialVersionUID = -6957872926594323425L;
    @SerializedName("tag_list")
    private List<TalkMainModel> talkCategoryList;
    @SerializedName("thread_list")
    private List<NewTalkModel> talkList;

    public List<TalkMainModel> getTalkCategoryList() {
        return talkCategoryList;
    }

    public List<NewTalkModel> getTalkList() {
        return talkList;
    }
}
