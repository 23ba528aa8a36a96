/*
 * Turns an error message into a short report holding the device model, the maker and the logged-in
 * user id. It writes that report to a text file in the app's external cache and uploads the file
 * through AccountManager. The type picks the file name, so each type reuses one file and a new
 * report replaces the last. Nothing is written or sent when the cache directory or the file is
 * missing, and the upload's result is ignored.
 */
package com.calnovio.android.util;

import android.os.Build;
import android.text.TextUtils;

import com.calnovio.android.HaiguiApplication;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class ExceptionUtil
{

	public static void sendException(String exception, int type)
	{
		String content = buildExceptionContent(exception);
		if(TextUtils.isEmpty(content))
		{
			return;
		}
		
		File exceptionFile = getExceptionFile(type);
		
		if(exceptionFile != null && exceptionFile.exists())
		{
			writeContent2File(exceptionFile, content);
			AccountManager.newInstance().sendException2Service(exceptionFile, type, new IBaseRequestCallback<String>(){

				@Override
				public void onRequestSuccess(String response) {
					
				}

				@Override
				public void onRequestError(int errorCode, String errorTip) {
					
				}
				
			});
		}
	}
	
	private static File getExceptionFile(int type)
	{
		File file = null;
		String fileName = getExceptionFileName(type);
		File exceptionFileDir =  FileDirUtil.getExternalCacheDir(HaiguiApplication.getInstance());
		if(exceptionFileDir != null && exceptionFileDir.exists())
		{
			file = new File(exceptionFileDir, fileName + ".txt");
			// The report file is also deleted when the VM exits normally.
			file.deleteOnExit();
			try
			{
				// A failure here is only printed; the exists check in sendException then decides
				// whether to go on.
				file.createNewFile();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return file;
	}
	
	private static String buildExceptionContent(String exception)
	{
		StringBuilder sb = new StringBuilder();
		sb.append("手机型号：").append(Build.MODEL).append("\n");
		sb.append("手机厂商：").append(Build.MANUFACTURER).append("\n");
		sb.append("用户UID：").append(AccountManager.newInstance().getLoginUid()).append("\n");
		sb.append("异常信息：").append(exception).append("\n");
		return sb.toString();
	}
	
	private static void writeContent2File(File f,String content)
	{
		PrintStream sp = null;
		try
		{
			// A new FileOutputStream empties the file first, so only this report remains in it.
			sp = new PrintStream(new FileOutputStream(f)) ;
			sp.println(content);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(sp != null)
			{
				sp.close();
			}
		}
	}
	
	public static String getExceptionFileName(int type)
	{
		String fileName = "OpenfireException";
		// type 9 marks an HTTP exception
		if(9 == type)
		{
			fileName = "HttpException";
		}
		return fileName;
	}
}
