package com.calnovio.android.modle;

/**
 * Image chat message: the picture's url and its size on top of ChatBody.
 */
public class ImageChatBody extends ChatBody {

    private String url;
    private String width;
    private String height;

    public ImageChatBody() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
