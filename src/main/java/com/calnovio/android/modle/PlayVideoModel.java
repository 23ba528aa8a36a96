/*
 * Serializable holder for a VideoModel plus request_id and play_auth strings, exposed through
 * getters only.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

public class PlayVideoModel implements Serializable {
    private static final long serialVersionUID = 4717633960922605626L;
    private VideoModel video_meta;
    private String request_id;
    private String play_auth;

    /**
     * There are no setters, so the fields can only be filled from outside these methods, for
     * example by Java deserialization.
     */
    public VideoModel getVideo_meta() {
        return video_meta;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getPlay_auth() {
        return play_auth;
    }
}
