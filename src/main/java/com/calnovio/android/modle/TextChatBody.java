/*
 * A ChatBody that adds one text body to the shared chat fields.
 */
package com.calnovio.android.modle;

public class TextChatBody extends ChatBody {

    // 普通文本消息
    private String body;

    public String getBody() {
        return body;
    }
    public TextChatBody() {
    }
    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Hands the shared chat fields to the ChatBody constructor first and then stores body.
     */
    public TextChatBody(String dialog_id, int unchecked_num, int body_id, String type, String ctime,
                        ChatUser from_user,String body) {
        super(dialog_id, unchecked_num, body_id, type, ctime, from_user);
        this.body=body;
    }

    /**
     * Same as above, but also forwards area_code, speaker and speak_game to the longer ChatBody
     * constructor.
     */
    public TextChatBody(String dialog_id, int unchecked_num, int body_id, String type, String ctime, ChatUser from_user,
                        String body, String area_code, String speaker, String speak_game) {
        super(dialog_id, unchecked_num, body_id, type, ctime, from_user, area_code, speaker, speak_game);
        this.body=body;
    }


}
