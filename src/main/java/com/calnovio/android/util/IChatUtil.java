/*
 * Supplies the SQL selection clause that one chat type uses for its queries.
 */
package com.calnovio.android.util;

public interface IChatUtil
{

	String buildQuerySQL();
}
