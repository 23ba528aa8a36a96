/*
 * Declares an empty public class with no fields or methods.
 */
package com.calnovio.android.view;

public class PopWelfareMenu {
}
