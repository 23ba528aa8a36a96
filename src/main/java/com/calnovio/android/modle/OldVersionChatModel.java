package com.calnovio.android.modle;

/**
 * A chat message body of the old format (no "version" key), parsed with Gson by ChatUtil. Images
 * are named by filename and folder on the old file plugin.
 */
public class OldVersionChatModel {

    private String type;
    private String body;
    private String nickname;
    private String filename;
    private String folder;

    public String getType() {
        return type;
    }

    public String getBody() {
        return body;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFilename() {
        return filename;
    }

    public String getFolder() {
        return folder;
    }
}
