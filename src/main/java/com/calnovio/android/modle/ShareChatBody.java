/*
 * Chat body for a shared item, adding title, text, image, link, aid, oid and a body string to what
 * ChatBody holds; it has setters only and no code here reads the fields back.
 */
package com.calnovio.android.modle;

public class ShareChatBody extends ChatBody{

    private String aid;
    private String oid;
    private String share_content;
    private String share_title;
    private String share_image;
    private String share_url;
    private String body;

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setBody(String body) {
        this.body = body;
    }

}
