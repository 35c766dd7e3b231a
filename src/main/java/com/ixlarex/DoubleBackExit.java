/*
 * Finishes the activity on every back press; the first call, or one more than 2000 ms after the
 * recorded time, also records the press time.
 */
package com.ixlarex;

import android.app.Activity;
import android.widget.Toast;

public class DoubleBackExit {
	private Activity activity;
	private Toast toast;
	private long lastPressTime = 0;
	
	public DoubleBackExit(Activity activity){
		this.activity = activity;
	}
	
	public void handleBack(){
		if(System.currentTimeMillis() > lastPressTime + 2000){
			lastPressTime = System.currentTimeMillis();
			activity.finish();
			return;
		}
		if(System.currentTimeMillis() <= lastPressTime + 2000){
			if(toast != null)
				toast.cancel();
			activity.finish();
		}
	}
}
