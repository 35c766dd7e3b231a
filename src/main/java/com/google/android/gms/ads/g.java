package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.b;
import com.google.android.gms.common.internal.ah;
import com.google.android.gms.internal.bpp;
import com.google.android.gms.internal.bsg;

/**
 * Forwards every call to a bsg built from the given context.
 */
public final class g
{
  private final bsg a;
  
  public g(Context paramContext)
  {
    this.a = new bsg(paramContext);
    // bsg is built from the context before this null check runs.
    ah.a(paramContext, "Context cannot be null");
  }
  
  public final void a()
  {
    this.a.a();
  }
  
  public final void a(a_2 listener)
  {
    this.a.a(listener);
    // The listener is always passed on. A bpp listener, or null, is also passed as a bpp. Any
    // other listener leaves the bpp slot as it was.
    if ((listener != null) && ((listener instanceof bpp)))
    {
      this.a.a((bpp)listener);
      return;
    }
    if (listener == null) {
      this.a.a((bpp)null);
    }
  }
  
  public final void a(AdRequest request)
  {
    this.a.a(request.a());
  }
  
  public final void a(b rewardListener)
  {
    this.a.a(rewardListener);
  }
  
  public final void a(String paramString)
  {
    this.a.a(paramString);
  }
  
  public final void a(boolean paramBoolean)
  {
    this.a.a(paramBoolean);
  }
  
  public final void b(boolean paramBoolean)
  {
    this.a.b(paramBoolean);
  }
}
