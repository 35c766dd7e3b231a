// Stand-in for the ad SDK's reward listener.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
}
