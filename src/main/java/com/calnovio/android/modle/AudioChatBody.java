/*
 * Audio message body that adds url, size and duration strings to the common ChatBody fields. The
 * two full constructors differ only in whether group avatar, id and name are forwarded to the
 * superclass. ChatBodyBuilder uses the empty constructor and sets only the url, leaving size and
 * duration null.
 */
package com.calnovio.android.modle;

public class AudioChatBody extends ChatBody{

    private String url;
    private String size;
    private String duration;

    public AudioChatBody() {
    }

    /**
     * The last three arguments go to the superclass along with the common fields, not to this
     * class.
     */
    public AudioChatBody(String ts, int from_sys, int version, String id, String type, ChatUser userInfo, String url, String size, String duration,String group_avatars,String group_id,String group_name) {
        super(ts, from_sys, version, id, type, userInfo,group_avatars,group_id,group_name);
        this.url = url;
        this.size = size;
        this.duration = duration;
    }


    public AudioChatBody(String ts, int from_sys, int version, String id, String type, ChatUser userInfo, String url, String size, String duration) {
        super(ts, from_sys, version, id, type, userInfo);
        this.url = url;
        this.size = size;
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
