/*
 * Device record: ID, name, index, and current, low and high temperatures.
 */
package com.tutk.NeoP2PCamGuard;

public class SNeoDevStore {
	public String szDevID;
	public String szDevName;
	public int nIndex; 
	public int nCurTemp;
	public int nLowTemp;
	public int nHiTemp;
}
