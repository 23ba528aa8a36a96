/*
 * A single no-argument onClick callback for an action to run.
 */
package com.calnovio.android.view.dialog;

public interface MenuCommand {
    void onClick();
}
