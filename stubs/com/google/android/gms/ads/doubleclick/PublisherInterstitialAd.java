/*
 * Stand-in for the Google Mobile Ads interstitial, with no network: loading marks the ad loaded
 * and tells the listener; show() shows a loaded ad once.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {

	private AdListener listener;
	private boolean loaded;

	public PublisherInterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(PublisherAdRequest request) {
		// Loads at once and always succeeds here, unlike the library, which loads asynchronously.
		loaded = true;
		if (listener != null) {
			listener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		// Only clears loaded here; the library opens a full-screen ad.
		loaded = false;
	}
}
