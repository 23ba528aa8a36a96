package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * The voice clip attached to a circle post.
 */
public class VoiceBean implements Serializable {
    /**
     * Seconds, possibly with a fraction, e.g. "12.7".
     */
    private String duration;
    private String file_url;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
