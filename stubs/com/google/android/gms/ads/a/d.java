/* Stand-in for the Google Mobile Ads interstitial request, built with new d.a().a(). */
package com.google.android.gms.ads.a;

public class d {

	public static class a {
		public d a() {
			return new d();
		}
	}
}
