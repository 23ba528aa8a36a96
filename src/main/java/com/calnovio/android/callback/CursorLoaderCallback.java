package com.calnovio.android.callback;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.CursorLoader;

/**
 * Loads the chat rows of a conversation from the chat ContentProvider for ChatActivity's
 * LoaderCallbacks, and reloads them when the provider reports a change on the uri.
 */
public class CursorLoaderCallback extends CursorLoader {

    public CursorLoaderCallback(Context context, Uri uri, String[] projection, String selection,
                                String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }
}
