// Stand-in for the ad SDK's ad request that g and the banners take: it carries nothing.
package com.google.android.gms.ads;

public final class c_2 {

	/** Builder of a request. */
	public static final class a {
		public c_2 a() {
			return new c_2();
		}
	}

	/** The request as the ad engine bsg takes it. */
	public c_2 a() {
		return this;
	}
}
