/*
 * Single-method callback signalling that a refresh has completed.
 */
package com.obtafen.contanct.Interface;

public interface RefreshFinishListener {
	void refreshFinish();
}
