/*
 * Formats a distance string given in metres as a two-decimal label in metres or kilometres.
 */
package com.calnovio.android.util;

import android.text.TextUtils;

public class DistanceUtils
{
	public static String getFormatDistance(String distance)
	{
		if(TextUtils.isEmpty(distance) || "0".equals(distance))
		{
			return "0m";
		}
		double dis = 0;
		try {
			dis = Double.parseDouble(distance);
			// For example "42.5" gives "42.50m" and "1500" gives "1.50km"; text that does not
			// parse gives "0m".
			if(dis < 100)
			{
				return String.format("%.2f", dis) + "m";
			}else {
				double fk = dis/1000;
				return String.format("%.2f", fk) + "km";
			}
		} catch (Exception e) {
			return "0m";
		}
		
	}
}
