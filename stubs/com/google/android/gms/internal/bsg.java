// Stand-in for the ad SDK's interstitial ad engine: it keeps what it is given, and loads and
// shows nothing.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.reward.b;

public class bsg {
	private final Context context;
	private a_2 adListener;
	private bpp clickListener;
	private c_2 request;
	private b rewardListener;
	private String adUnitId;
	private boolean aFlag;
	private boolean bFlag;
	private boolean showRequested;

	public bsg(Context context) {
		this.context = context;
	}

	/** Shows the ad: none is loaded here, so only the request is kept. */
	public void a() {
		showRequested = true;
	}

	public void a(a_2 listener) {
		adListener = listener;
	}

	public void a(bpp listener) {
		clickListener = listener;
	}

	public void a(c_2 request) {
		this.request = request;
	}

	public void a(b listener) {
		rewardListener = listener;
	}

	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void a(boolean flag) {
		aFlag = flag;
	}

	public void b(boolean flag) {
		bFlag = flag;
	}
}
