/*
 * Checks with Mockito which calls on g reach the bsg created while g is constructed.
 * mockConstruction turns every bsg built inside its try block into a mock that verify can inspect.
 * The first test sends each setter and the show call through and expects the same arguments on the
 * engine, except the request, which it expects as request.a(). The second test expects a listener
 * to arrive in the AdListener slot always, and in the bpp slot only when it is also a bpp or is
 * null.
 */
package com.google.android.gms.ads;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.internal.bpp;
import com.google.android.gms.internal.bsg;

import org.junit.Test;
import org.mockito.MockedConstruction;

public class InterstitialTest {

	/**
	 * Implements bpp as well as extending AdListener, so it is the one kind of listener the second
	 * test expects in both slots.
	 */
	private static class ClickingListener extends AdListener implements bpp {
	}

	@Test
	public void everyCallReachesTheEngine() {
		// The mocking lasts only while the try block is open, so g must be built inside it for its
		// bsg to be a mock.
		try (MockedConstruction<bsg> engines = mockConstruction(bsg.class)) {
			g ad = new g(mock(Context.class));
			// get(0) is the first bsg constructed since the block opened; nothing else builds one
			// in between.
			bsg engine = engines.constructed().get(0);
			AdRequest request = new AdRequest.Builder().build();
			RewardedVideoAdListener reward = new RewardedVideoAdListener() {};

			ad.a("unit");
			ad.a(request);
			ad.a(reward);
			ad.a(false);
			ad.b(true);
			ad.a();

			verify(engine).a("unit");
			// AdRequest.a() returns the request itself, so this matches the very object passed to
			// ad.a above.
			verify(engine).a(request.a());
			verify(engine).a(reward);
			verify(engine).a(false);
			verify(engine).b(true);
			verify(engine).a();
			// A plain verify expects exactly one matching call, so a(false) and a(true) are each
			// checked once, separately.
			ad.a(true);
			verify(engine).a(true);
		}
	}

	@Test
	public void listenerFillsTheClickSlotOnlyWhenItIsOneOrNull() {
		try (MockedConstruction<bsg> engines = mockConstruction(bsg.class)) {
			g ad = new g(mock(Context.class));
			bsg engine = engines.constructed().get(0);
			AdListener plain = new AdListener() {};
			ClickingListener clicking = new ClickingListener();

			ad.a(plain);
			verify(engine).a(plain);
			// any(bpp.class) does not match null, so this only proves that no non-null bpp was
			// passed for the plain listener.
			verify(engine, never()).a(any(bpp.class));

			ad.a(clicking);
			// The casts pick the overload, so each slot is checked on its own.
			verify(engine).a((AdListener) clicking);
			verify(engine).a((bpp) clicking);

			ad.a((AdListener) null);
			verify(engine).a((AdListener) null);
			// Null is expected in both slots, so passing null clears the bpp slot as well.
			verify(engine).a((bpp) null);
		}
	}
}
