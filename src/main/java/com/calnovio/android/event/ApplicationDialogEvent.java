/*
 * Empty marker event that carries no data, so subscribers act on its type alone.
 */
package com.calnovio.android.event;

public class ApplicationDialogEvent {

    public ApplicationDialogEvent() {
    }
}
