package com.calnovio.android.network.common;

/**
 * One entry of the message summary (group messages, notices): unread count, time and text of the
 * latest message. The icon and title are set by the screen that lists it.
 */
public class MessageCountData {

    /**
     * Kind of the messages (Constant.PUBLIC_API_TYPE_*; 2 is the circle).
     */
    private int aid;

    /**
     * Unread count.
     */
    private int num;

    /**
     * Time of the latest message, unix seconds as text.
     */
    private String ctime;

    /**
     * Text of the latest message.
     */
    private String content;

    private transient int itemIcon;
    private transient String itemTitle;

    public int getAid() {
        return aid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }
}
