/*
 * Declares CheckMobileActivity as an empty class with no members.
 */
package com.calnovio.android.activity.personal;

public class CheckMobileActivity {}
