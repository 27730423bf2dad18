/*
 * Pairs a node's online value with its own empty device record.
 */
package com.tutk.NeoP2PCamGuard;

public class SNeoDevNodeInfo {
	public int nOnline;
	public SNeoDevStore devStore = null;	
	
	public SNeoDevNodeInfo()
	{
		devStore = new SNeoDevStore();	
	}
}
