/*
 * Stand-in for the Google Mobile Ads interstitial, with no network: loading marks the ad loaded
 * and tells the listener; b() shows a loaded ad once.
 */
package com.google.android.gms.ads.a;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class f {

	private AdListener listener;
	private boolean loaded;

	public f(Context context) {
	}

	public void a(String adUnitId) {
	}

	public void a(AdListener listener) {
		this.listener = listener;
	}

	public void a(d request) {
		loaded = true;
		if (listener != null) {
			listener.a();
		}
	}

	public boolean a() {
		return loaded;
	}

	public void b() {
		loaded = false;
	}
}
