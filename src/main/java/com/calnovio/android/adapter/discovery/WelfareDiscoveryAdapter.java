/*
 * Declares an empty class with no fields, methods or declared supertype.
 */
package com.calnovio.android.adapter.discovery;

public class WelfareDiscoveryAdapter {
}
