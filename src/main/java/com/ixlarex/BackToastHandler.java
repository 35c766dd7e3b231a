/*
 * Handles back presses in two steps: the first press, or one more than 2000 ms after the last
 * recorded press, shows a Korean hint toast. A second press within 2000 ms cancels that toast,
 * finishes the activity and opens Popup.
 */
package com.ixlarex;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

public class BackToastHandler {
	private Activity activity;
	private Toast toast;
	private long lastPressTime = 0;
	
	public BackToastHandler(Activity activity){
		this.activity = activity;
	}
	
	public void handleBack(){
		// lastPressTime starts at 0, so the first call always takes this branch and creates the
		// toast that the second branch cancels.
		if(System.currentTimeMillis() > lastPressTime + 2000){
			lastPressTime = System.currentTimeMillis();
			showHint();
			return;
		}
		if(System.currentTimeMillis() <= lastPressTime + 2000){
			toast.cancel();
			activity.finish();
			openPopup();
		}
	}
	
	public void showHint(){
		toast = Toast.makeText(activity, "'뒤로'버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT);
		toast.show();
	}
	
	public void openPopup() {
		
		Intent app = new Intent(activity, Popup.class);
		
		activity.startActivity(app);
		
	}
}
