// Stand-in for the LinkedME deep-link SDK (com.microquation.linkedme), which no registry serves.
// No deep-link service is reachable here: the settings are only kept.
package com.microquation.linkedme.android;

/** Deep-link SDK singleton. */
public class LinkedME {

    private static final LinkedME INSTANCE = new LinkedME();

    private boolean immediate;
    private boolean privacyStatus;

    public static LinkedME getInstance() {
        return INSTANCE;
    }

    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
    }

    public void setPrivacyStatus(boolean privacyStatus) {
        this.privacyStatus = privacyStatus;
    }
}
