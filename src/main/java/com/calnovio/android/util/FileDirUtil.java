/*
 * Returns the context's external cache directory, or null if the context is null or the directory
 * is absent.
 */
package com.calnovio.android.util;

import android.content.Context;

import java.io.File;

public class FileDirUtil
{
	public static File getExternalCacheDir(Context context)
	{
		if(context  == null ||  context.getExternalCacheDir() == null || !(context.getExternalCacheDir().exists()))
		{
			return null;
		}
		return context.getExternalCacheDir();
	}
}
