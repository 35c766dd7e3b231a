/*
 * Serves as the home screen: it loads a banner ad, opens scanning when button1 is pressed, and
 * routes back presses by device language. onCreate creates either a BackToastHandler for Korean or
 * a DoubleBackExit for English. onBackPressed chooses between them with the same language test, so
 * the two checks must stay in step.
 */
package com.ixlarex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {
	
	private AdView adView;	// 배너 광고
	private BackToastHandler backHandler;
	private DoubleBackExit exitHandler;
	
	@Override
	public void onBackPressed()
	{
		// Only the handler for the current language exists. With a language other than "ko" or
		// "en", the default back behaviour runs.
		String lang = getResources().getConfiguration().locale.getLanguage();
		
		if(lang.equalsIgnoreCase("ko"))
			backHandler.handleBack();
		else if(lang.equalsIgnoreCase("en"))
			exitHandler.handleBack();
		else
			super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		AdRequest adRequest = new AdRequest.Builder().build();

		adView = findViewById(R.id.adView2);
		adView.loadAd(adRequest);

		
		Button scan_Start = findViewById(R.id.button1);
		// 클릭 리스너 설정
		scan_Start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent_scanning = new Intent(MainActivity.this, scanning.class);
				startActivity(Intent_scanning);
				
			}
		});
		
		// For example, "ko" creates only backHandler, and onBackPressed then calls only that
		// handler, leaving exitHandler null.
		String lang = getResources().getConfiguration().locale.getLanguage();
		
		if(lang.equalsIgnoreCase("ko"))
			backHandler = new BackToastHandler(this);
		else if(lang.equalsIgnoreCase("en"))
			exitHandler = new DoubleBackExit(this);
			
	}
	
	
}
