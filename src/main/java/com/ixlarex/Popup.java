/*
 * Shows a promotion popup, opened after the two-press exit in BackToastHandler. Tapping layout1
 * launches a fixed package if it is installed, or otherwise opens its store page; either way the
 * popup then finishes. button3 only closes it.
 */
package com.ixlarex;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class Popup extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popup_main);

		ViewGroup offer = findViewById(R.id.layout1);
		offer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PackageManager pm = getPackageManager();
				
				try {
					// Serves as an install check: it throws NameNotFoundException when the package
					// is absent, which sends control to the store-page branch.
					pm.getApplicationInfo("com.gratolab.gratoalert",
							PackageManager.GET_META_DATA);
					Intent app = pm.getLaunchIntentForPackage("com.gratolab.gratoalert");
					startActivity(app);
					finish();
					
				} catch (PackageManager.NameNotFoundException e) {
					Intent storePage = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.gratolab.gratoalert"));
					startActivity(storePage);
					finish();
				}
			}
		});

	
		
		Button closeButton = findViewById(R.id.button3);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
		
	
	}
	

}
