/*
 * Concrete listener with empty overloads for position-based and text-based item clicks; subclasses
 * override only the ones they need.
 */
package com.calnovio.android.callback;

import android.view.View;

public class OnHolderItemClickListener {

    public void onHolderItemClick(View itemView, int position) {

    }

    public void onHolderItemClick(View itemView, String text) {

    }
}
