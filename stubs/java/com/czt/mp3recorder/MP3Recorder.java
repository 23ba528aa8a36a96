// Stand-in for mp3recorder (com.czt.mp3recorder), which no registry serves (it also bundles a
// native LAME encoder). There is no microphone here: start fails and nothing is recorded.
package com.czt.mp3recorder;

import java.io.File;
import java.io.IOException;

/** Records from the microphone into an MP3 file. */
public class MP3Recorder {

    private final File recordFile;

    public MP3Recorder(File recordFile) {
        this.recordFile = recordFile;
    }

    public void start() throws IOException {
        throw new IOException("no microphone available to record " + recordFile);
    }

    public void stop() {
    }

    public boolean isRecording() {
        return false;
    }

    /** Current input level; always 0 since nothing is recorded. */
    public int getVolume() {
        return 0;
    }
}
