/*
 * The constructor prints the same test line four times to standard output and does nothing else.
 */
package com.solririx.common.library.logic;

public class DataBaseLogicManager {

	public DataBaseLogicManager() {
		System.out.println("DataBaseLogicManager test");
		System.out.println("DataBaseLogicManager test");
		System.out.println("DataBaseLogicManager test");
		System.out.println("DataBaseLogicManager test");
	}
}
