/*
 * Declares an empty class with no fields or methods.
 */
package com.calnovio.android.view;

public class GridViewGroup {
}
