// Stand-in for the ad SDK's click listener that an ad listener may also be.
package com.google.android.gms.internal;

public interface bpp {
}
