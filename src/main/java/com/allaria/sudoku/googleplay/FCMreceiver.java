/*
 * Broadcast receiver that logs one fixed debug line for each broadcast and ignores the intent's
 * contents.
 */
package com.allaria.sudoku.googleplay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class FCMreceiver  extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		Log.d("GCM", "BackFCM_message");
	}
}
