/*
 * Main menu screen whose five image buttons open the page viewer, a share chooser, this app's
 * store listing, the exit dialog and a store developer page. onCreate binds the buttons, loads the
 * bottom banner, creates and loads an interstitial in this class's own static field, then installs
 * the click listeners. showInterstitial repeats the viewer's logic but reads this class's field,
 * not the viewer's. The back key and the exit button both go through showExitDialog, and finish is
 * called only from that dialog's Yes button.
 */
package qualano.khwjghan;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class MainMenuActivity extends Activity {

	ImageView btnSuratMaryam;
	ImageView btnExit;
	ImageView btnShare;
	ImageView btnRate;
	ImageView btnMore;
	/**
	 * Static so the static showInterstitial can reach it; onCreate replaces it on each creation of
	 * this activity.
	 */
	public static PublisherInterstitialAd interstitialAd;
	boolean enabled = false;

	/**
	 * Builds the share text as a greeting line, then linkName, then the store details address with
	 * packageName as its id and a feature parameter appended. It launches the chooser and returns
	 * the same text.
	 */
	private String shareApp(String linkName, String packageName) {
		String shareBody = "";
		shareBody += "Assalam O Aliakum\n";
		shareBody += linkName;
		shareBody += "https://play.google.com/store/apps/details?id=";
		shareBody += packageName;
		shareBody += "&feature=search_result";

		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		// createChooser shows the app picker titled "Share Using" even when a default sharing app
		// is set.
		startActivity(Intent.createChooser(sharingIntent, "Share Using"));
		return shareBody;
	}

	/**
	 * Shows the ad at once if it has loaded; otherwise the listener installed here shows the next
	 * ad that loads, or requests another one.
	 */
	public static void showInterstitial() {
		try {
			interstitialAd.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					} else
						interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
				}

			});
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showExitDialog() {
		final AlertDialog alertDialog = new AlertDialog.Builder(this)
				.create();
		Drawable d = getResources()
				.getDrawable(R.mipmap.app_icon);
		alertDialog.setIcon(d);
		// Neither the back key nor a touch outside closes the dialog, so the user has to press one
		// of its three buttons.
		alertDialog.setCancelable(false);
		alertDialog.setTitle("Are you sure to Quit!");
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						// Only this button ends the activity; cancel first dismisses the dialog.
						MainMenuActivity.this.finish();
					}
				});
		alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Rate Us",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try {
							// The https store address is tried first; if no activity can handle
							// it, the market scheme address is used instead.
							Intent i = new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("https://play.google.com/store/apps/details?id="
											+ getApplication()
													.getPackageName()));
							startActivity(i);
						} catch (ActivityNotFoundException anf) {
							Intent i = new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("market://details?id="
											+ getApplication()
													.getPackageName()));
							startActivity(i);
						}
					}
				});

		alertDialog.show();
	}

		private void loadBannerAd() {
			((AdView) findViewById(R.id.adViewBottom)).loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onBackPressed() {
		// Back is not passed to super, so pressing it never finishes the activity directly; it
		// only opens the confirmation dialog.
		showExitDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_activity);

		btnSuratMaryam = findViewById(R.id.btn_surat_maryam);
		btnShare = findViewById(R.id.btn_share);
		btnRate = findViewById(R.id.btn_rate);
		btnExit = findViewById(R.id.btn_exit);
		btnMore = findViewById(R.id.btn_more);

		loadBannerAd();
		// A new ad is created for each onCreate, and its loading starts here, before any button is
		// pressed.
		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

		btnSuratMaryam.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A loaded ad is shown as the viewer opens; the viewer's own onCreate then creates
				// a separate interstitial in its class's field.
				showInterstitial();
				startActivity(new Intent(MainMenuActivity.this,
						Khatame_khwjghan_Main.class));
				// Called right after startActivity so the slide animation applies to this
				// transition.
				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
			}
		});

		btnShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shareApp("Download Four Qul of Quran and seek Allah blessings..!",
						MainMenuActivity.this.getApplicationContext()
								.getPackageName());

			}
		});

		btnRate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// As in the dialog's Rate Us button, https is tried first and the market scheme is
				// the fallback.
				try {
					Intent i = new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id="
									+ getApplication().getPackageName()));
					startActivity(i);
				} catch (ActivityNotFoundException anf) {
					Intent i = new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("market://details?id="
									+ getApplication().getPackageName()));
					startActivity(i);
				}
				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
			}
		});

		btnExit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showExitDialog();
			}
		});

		btnMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The order is reversed here: the market scheme is tried first, and the https
				// developer page is the fallback.
				try {
					Intent i = new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("market://developer?id=Sample+Studio"));
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					Intent i = new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
					startActivity(i);
				}
				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
			}
		});
	}

}
