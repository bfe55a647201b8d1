/*
 * Shows five inflated page layouts in a swipeable ViewPager, with a bottom banner ad and an
 * interstitial ad. onCreate loads the banner, creates the interstitial in a static field and
 * starts loading it, then attaches PageAdapter and a page-change listener to the pager. The back
 * key and the page listener both call the static showInterstitial, which reads that field. If the
 * field has not yet been assigned by onCreate, the exception from the call is caught inside
 * showInterstitial.
 */
package qualano.khwjghan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class Khatame_khwjghan_Main extends Activity {

	/**
	 * Static so that showInterstitial and the static PageChangeListener can reach it without an
	 * activity reference; each onCreate replaces it with an ad bound to the newest activity.
	 */
	public static PublisherInterstitialAd interstitialAd;
	ViewPager viewpager;

	/**
	 * Shows the ad if it has already loaded, and installs a listener whose onAdLoaded() either
	 * shows the loaded ad or requests a new one.
	 */
	public static void showInterstitial() {
		try {
			// Each call installs a fresh listener and drops the previous one; the else branch
			// requests another ad when the load callback fires without a loaded ad.
			interstitialAd.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					} else
						interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
				}

			});
			// An ad that is not loaded yet is not shown now; only the listener above can show it
			// once it loads.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadBannerAd() {
		((AdView) findViewById(R.id.adViewBottom)).loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onBackPressed() {
		showInterstitial();
		// A loaded ad is shown before the activity finishes; otherwise the listener shows the next.
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.khatame_khwjghan);

		loadBannerAd();
		// No listener is set here, so a loaded ad stays unshown until showInterstitial checks
		// isLoaded or installs its listener.
		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		
		PageAdapter adapter = new PageAdapter(this); 
		viewpager = findViewById(R.id.myViewPager);
		viewpager.setAdapter(adapter);
		// With getCount returning 5, ViewPager clamps 5 to the last index, 4, so the pager opens
		// on Page1View; lower positions show Page2View through Page5View.
		viewpager.setCurrentItem(5);
		PageChangeListener pageChangeListener = new PageChangeListener();
		viewpager.setOnPageChangeListener(pageChangeListener);

	}
	
	private static class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			// Landing on position 4, the Page1View page, asks for an interstitial each time it is
			// selected.
			if (position == 7 || position == 4) {
				showInterstitial();
			}
		}

	}

		/**
		 * Inner, non-static class so instantiateItem can pass the activity as context; the
		 * constructor ignores its argument. The page order is reversed: position 0 is Page5View
		 * and position 4 is Page1View.
		 */
		class PageAdapter extends PagerAdapter

		{

			public PageAdapter(Context context) {
			}
			@Override
			public Object instantiateItem(View container, int position) {
				switch (position) {
				
				case 0:{
					Page5View myview5 = new Page5View(
							Khatame_khwjghan_Main.this);
					// Tags each page with its position, e.g. "myview3" for position 3.
					myview5.setTag("myview" + position);
					((ViewPager) container).addView(myview5);
					return myview5;
				}
				case 1:{
					Page4View myview4 = new Page4View(
							Khatame_khwjghan_Main.this);
					myview4.setTag("myview" + position);
					((ViewPager) container).addView(myview4);
					return myview4;
				}
				
				case 2:{
					Page3View myview3 = new Page3View(
							Khatame_khwjghan_Main.this);
					myview3.setTag("myview" + position);
					((ViewPager) container).addView(myview3);
					return myview3;
					}
				case 3:{
					Page2View myview2 = new Page2View(
							Khatame_khwjghan_Main.this);
					myview2.setTag("myview" + position);
					((ViewPager) container).addView(myview2);
					return myview2;
					}
				case 4:{
					Page1View myview1 = new Page1View(
							Khatame_khwjghan_Main.this);
					myview1.setTag("myview" + position);
					((ViewPager) container).addView(myview1);
					return myview1;
				}
				
				default:{
					// no page exists for this position
					View myview = null;
					myview.setTag("myview" + position);
					((ViewPager) container).addView(myview);
					return myview;
				}
				}
			}

			@Override
			public void destroyItem(View container, int position, Object object) {
				ViewPager vp = (ViewPager) container;
				// Each view from the numbered cases is a Page*View, which extends RelativeLayout,
				// so this cast holds for positions 0 to 4.
				RelativeLayout myview = (RelativeLayout) object;
				vp.removeView(myview);

			}

			@Override
			public int getCount() {

				return 5;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the page view itself as the key object, so identity
				// comparison is enough.
				return view == object;
			}

			@Override
			public Parcelable saveState() {
				// Returning null here and doing nothing in restoreState means the adapter keeps no
				// state across activity recreation.
				return null;
			}

			@Override
			public int getItemPosition(Object object) {
				// The PagerAdapter default is POSITION_UNCHANGED, so existing pages are never
				// rebuilt on a data change notification.
				return super.getItemPosition(object);

			}

			@Override
			public void restoreState(Parcelable state, ClassLoader loader) {
			}

			@Override
			public void startUpdate(View container) {
			}

			@Override
			public void finishUpdate(View container) {
			}
		}

}
