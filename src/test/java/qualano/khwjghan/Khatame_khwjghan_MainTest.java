/*
 * Runs the pager activity under Robolectric and checks its page order, its back key and when it
 * arms its interstitial. Each test opens a fresh activity through open(), while nextAdShown()
 * probes the one static interstitial that every instance shares.
 */
package qualano.khwjghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Khatame_khwjghan_MainTest {

	private static Khatame_khwjghan_Main open() {
		return Robolectric.buildActivity(Khatame_khwjghan_Main.class).setup().get();
	}

	/** Loads the next interstitial and tells whether it was shown, so is no longer loaded. */
	private static boolean nextAdShown() {
		Khatame_khwjghan_Main.interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
		// loadAd sets the loaded flag and then calls onAdLoaded, and only a show() from that
		// listener clears the flag again, so true here means the listener was armed and showed the
		// ad.
		return !Khatame_khwjghan_Main.interstitialAd.isLoaded();
	}

	@Test
	public void pagesRunInReverseAndBackCloses() {
		Khatame_khwjghan_Main activity = open();
		ViewPager pager = activity.findViewById(R.id.myViewPager);
		// The pager starts on its last position, 4, whose page is tagged myview4 and holds a
		// Page1View, while position 0 holds a Page5View, so the pages run in reverse.
		assertEquals(4, pager.getCurrentItem());
		assertTrue(pager.findViewWithTag("myview4") instanceof Page1View);
		pager.setCurrentItem(0);
		assertEquals(0, pager.getCurrentItem());
		assertTrue(pager.findViewWithTag("myview0") instanceof Page5View);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lastPositionAndBackArmInterstitial() {
		ViewPager pager = open().findViewById(R.id.myViewPager);
		pager.setCurrentItem(3);
		// Position 3 leaves the interstitial unarmed; reaching position 4 arms it, so the next
		// load is shown at once.
		assertFalse(nextAdShown());
		pager.setCurrentItem(4);
		assertTrue(nextAdShown());

		// A second activity that opens on position 4 does not arm the ad by itself; only its back
		// key does.
		Khatame_khwjghan_Main activity = open();
		assertFalse(nextAdShown());
		activity.onBackPressed();
		assertTrue(nextAdShown());
	}
}
