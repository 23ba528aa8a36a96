/*
 * Declares an empty class with no fields or methods.
 */
package com.calnovio.android.modle.group;

public class GroupContentSearchBean {
}
