/*
 * Callback contract that reports a chosen item by its integer position.
 */
package com.calnovio.android.view;

public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
