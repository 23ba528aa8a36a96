/*
 * Collects Menu entries and shows their captions as the item list of a cancelable AlertDialog,
 * running the tapped entry's command when it has one.
 */
package com.calnovio.android.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class CenterMenuDialog {

    AlertDialog.Builder builder;
    List<Menu> menuList = new ArrayList<>();

    public CenterMenuDialog(Context context) {
        builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
    }

    public void addMenu(Menu menu) {
        menuList.add(menu);
    }

    public void show() {
        // Captions are taken in insertion order, so the clicked position maps straight back to
        // menuList; each show call builds a new dialog from the same builder.
        String[] results = new String[menuList.size()];
        for (int i = 0; i < menuList.size(); i++) {
            results[i] = menuList.get(i).caption;
        }
        builder.setItems(results, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Menu m = menuList.get(which);
                if (m.menuCommand != null) {
                    m.menuCommand.onClick();
                }
            }
        });
        builder.create().show();
    }
}
