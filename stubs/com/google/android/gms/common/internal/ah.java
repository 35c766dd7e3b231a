// Stand-in for the ad SDK's argument check.
package com.google.android.gms.common.internal;

public final class ah {

	/** Returns the reference, or throws a NullPointerException with the message when it is null. */
	public static <T> T a(T reference, String message) {
		if (reference == null)
			throw new NullPointerException(message);
		return reference;
	}
}
