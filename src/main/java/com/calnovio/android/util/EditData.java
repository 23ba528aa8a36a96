/*
 * One editor entry: either typed text, or an image's id and path.
 */
package com.calnovio.android.util;

import java.io.Serializable;

public class EditData implements Serializable
{
	private static final long serialVersionUID = -235478545316686741L;
	public String inputStr;

	public int imageId;

	public String localImagePath;
}
