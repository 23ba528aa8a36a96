/*
 * Declares an empty class in the discovery package with no members.
 */
package com.calnovio.android.activity.discovery;

public class DiscoveryWelfareActivity {
}
