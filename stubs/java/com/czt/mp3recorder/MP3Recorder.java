// Stand-in for mp3recorder (com.czt.mp3recorder), which no registry serves (it also bundles a
// native LAME encoder). There is no microphone here: start opens the output file as the recorder
// does, but nothing is recorded into it.
package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Records from the microphone into an MP3 file. */
public class MP3Recorder {

    private final File recordFile;
    private boolean recording;

    public MP3Recorder(File recordFile) {
        this.recordFile = recordFile;
    }

    public void start() throws IOException {
        if (recording) {
            return;
        }
        new FileOutputStream(recordFile).close();
        recording = true;
    }

    public void stop() {
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }

    /** Current input level; always 0 since nothing is recorded. */
    public int getVolume() {
        return 0;
    }
}
