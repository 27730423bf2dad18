/*
 * Sensor link state: activation, pairing, camera preset, outlet link; record starts null.
 */
package com.tutk.NeoP2PCamGuard;

public class SSensorStatus {
	public int nActivated;
	public int nPaired; 
	public int nCamPreset;
	public int nLinkOutlet;
	public SNeoDevStore sNeoDevStore = null;
}
