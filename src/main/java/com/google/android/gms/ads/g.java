/*
 * Wraps a bsg built from the given Context and forwards every call to it, so callers set up and
 * drive that engine only through these methods.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.bpp;
import com.google.android.gms.internal.bsg;

public final class g
{
  private final bsg engine;
  
  public g(Context context)
  {
    this.engine = new bsg(context);
    Preconditions.checkNotNull(context, "Context cannot be null");
  }
  
  public final void a()
  {
    this.engine.a();
  }
  
  /**
   * The listener always reaches the engine; when it is also a bpp it is passed again through the
   * bpp overload, and a null listener also clears that slot with a null bpp.
   */
  public final void a(AdListener listener)
  {
    this.engine.a(listener);
    if (listener instanceof bpp)
    {
      this.engine.a((bpp)listener);
      return;
    }
    if (listener == null) {
      this.engine.a((bpp)null);
    }
  }
  
  public final void a(AdRequest request)
  {
    this.engine.a(request.a());
  }
  
  public final void a(RewardedVideoAdListener rewardListener)
  {
    this.engine.a(rewardListener);
  }
  
  public final void a(String adUnitId)
  {
    this.engine.a(adUnitId);
  }
  
  public final void a(boolean flag)
  {
    this.engine.a(flag);
  }
  
  public final void b(boolean flag)
  {
    this.engine.b(flag);
  }
}
