// Stand-in for the ad SDK's interstitial ad engine: it takes what it is given, and loads and
// shows nothing.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.reward.b;

public class bsg {

	public bsg(Context context) {
	}

	/** Shows the ad: none is loaded here. */
	public void a() {
	}

	public void a(a_2 listener) {
	}

	public void a(bpp listener) {
	}

	public void a(AdRequest request) {
	}

	public void a(b listener) {
	}

	public void a(String adUnitId) {
	}

	public void a(boolean flag) {
	}

	public void b(boolean flag) {
	}
}
