// Stand-in for the ad SDK's ad request that g and the banners take: it carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}

	/** The request as the ad engine bsg takes it. */
	public AdRequest a() {
		return this;
	}
}
