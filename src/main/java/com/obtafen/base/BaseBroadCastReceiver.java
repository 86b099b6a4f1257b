/*
 * Abstract BroadcastReceiver base that adds only a public static message_reveiver string.
 */
package com.obtafen.base;

import android.content.BroadcastReceiver;

public abstract class BaseBroadCastReceiver extends BroadcastReceiver {
	
	public static String message_reveiver = "BROADCASTFILLTER_PULL_MESSAGE_RECEIVER_XTSF";
}
