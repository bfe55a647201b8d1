/* Stand-in for the Google Mobile Ads listener; onAdLoaded() is called when an ad has loaded. */
package com.google.android.gms.ads;

/**
 * Only onAdLoaded here; the library's listener also has onAdClosed and failure callbacks.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}
}
