// Stand-in for the ad SDK's interstitial ad engine: it takes what it is given, and loads and
// shows nothing.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class bsg {

	public bsg(Context context) {
	}

	/** Shows the ad: none is loaded here. */
	public void a() {
	}

	public void a(AdListener listener) {
	}

	public void a(bpp listener) {
	}

	public void a(AdRequest request) {
	}

	public void a(RewardedVideoAdListener listener) {
	}

	public void a(String adUnitId) {
	}

	public void a(boolean flag) {
	}

	public void b(boolean flag) {
	}
}
