package com.belvelio.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * A list of choices shown at once as a dialog; the listener gets the chosen row's index and the
 * dialog closes.
 */
public class ListDialog {

    private final AlertDialog mDialog;

    public ListDialog(Context context, List<String> items, DialogInterface.OnClickListener listener) {
        this(context, items.toArray(new String[0]), listener);
    }

    public ListDialog(Context context, String[] items, DialogInterface.OnClickListener listener) {
        mDialog = new AlertDialog.Builder(context).setItems(items, listener).create();
        mDialog.show();
    }
}
