/*
 * Launches the menu activity from the package's launcher intent, then checks each button by
 * clicking it and reading the next intent that Robolectric records as started. launch() runs
 * before every test and fails early if the launcher names another activity. click() covers the
 * buttons that start intents, and answer() covers the exit dialog.
 */
package qualano.khwjghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
	/**
	 * Store page that the rate button, the share text and the dialog's neutral button all point
	 * to.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=qualano.khwjghan";
	private MainMenuActivity menu;

	@Before
	public void launch() {
		Intent start = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("qualano.khwjghan");
		assertEquals(MainMenuActivity.class.getName(), start.getComponent().getClassName());
		menu = Robolectric.buildActivity(MainMenuActivity.class, start).setup().get();
	}

	private Intent click(int id) {
		menu.findViewById(id).performClick();
		// getNextStartedActivity returns and removes the oldest recorded intent, or null when
		// nothing was started.
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void showsFiveButtonsAndBanner() {
		for (int id : new int[] { R.id.btn_surat_maryam, R.id.btn_share, R.id.btn_rate,
				R.id.btn_exit, R.id.btn_more }) {
			ImageView button = menu.findViewById(id);
			// isShown together with a positive width shows that the button is laid out on screen,
			// not only inflated.
			assertTrue(button.isShown() && button.getWidth() > 0);
			assertNotNull(button.getDrawable());
		}
		View banner = menu.findViewById(R.id.adViewBottom);
		assertTrue(banner.isShown() && banner.getHeight() > 0);
		assertNotNull(banner.getBackground());
	}

	@Test
	public void readOpensPagerAndArmsInterstitial() {
		assertEquals(Khatame_khwjghan_Main.class.getName(),
				click(R.id.btn_surat_maryam).getComponent().getClassName());
		// The click must have armed the shared interstitial: loading now makes its listener show
		// the ad, and showing clears the loaded flag.
		MainMenuActivity.interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
		assertFalse(MainMenuActivity.interstitialAd.isLoaded());
	}

	@Test
	public void shareOffersStoreLink() {
		Intent chooser = click(R.id.btn_share);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.startsWith("Assalam O Aliakum\n"));
		// The store link is followed directly by a search-result query parameter, with no space
		// after the closing words.
		assertTrue(text.endsWith("blessings..!" + STORE + "&feature=search_result"));
	}

	@Test
	public void rateOpensStorePage() {
		Intent rate = click(R.id.btn_rate);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(STORE, rate.getDataString());
	}

	@Test
	public void moreAppsFallsBackToWebStore() {
		// Without activity checking, Robolectric records any started intent, so the app-store
		// scheme is what the click starts first.
		assertEquals("market://developer?id=Sample+Studio", click(R.id.btn_more).getDataString());

		String web = "https://play.google.com/store/apps/developer?id=Sample+Studio";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(menu.getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		// With checking on, starting an intent that nothing resolves throws, and only the web
		// intent has a resolver, so the click has to fall back to it.
		shadowOf(menu.getApplication()).checkActivities(true);
		assertEquals(web, click(R.id.btn_more).getDataString());
	}

	/**
	 * Checks that the newest dialog is showing and cannot be cancelled, presses one of its
	 * buttons, then idles the main looper so the work the click posted runs.
	 */
	private AlertDialog answer(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void exitAndBackAskBeforeQuitting() {
		menu.findViewById(R.id.btn_exit).performClick();
		assertFalse(answer(DialogInterface.BUTTON_NEGATIVE).isShowing());
		assertFalse(menu.isFinishing());

		// Back raises the same dialog, and the neutral button starts the store page without
		// finishing the menu.
		menu.onBackPressed();
		answer(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(STORE, shadowOf(menu).getNextStartedActivity().getDataString());
		assertFalse(menu.isFinishing());

		menu.onBackPressed();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
	}
}
