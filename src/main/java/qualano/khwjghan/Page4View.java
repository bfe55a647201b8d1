/*
 * Wraps the page4 layout: inflating and adding it precede the img lookup, because findViewById
 * searches this view's children; it is shown at pager position 1.
 */
package qualano.khwjghan;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class Page4View extends RelativeLayout {
	TouchImageView imageView;

	public Page4View(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		RelativeLayout myview = (RelativeLayout) View.inflate(getContext(),
				R.layout.page4, null);
		this.addView(myview);
		imageView = findViewById(R.id.img);

	}
}
