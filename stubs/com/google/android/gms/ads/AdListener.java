// Stand-in for the ad SDK's ad listener: subclasses get told of nothing, as no ad loads.
package com.google.android.gms.ads;

public abstract class AdListener {
}
