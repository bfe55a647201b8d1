/*
 * Holds the page2 layout: the constructor inflates it and adds it as a child, then finds the img
 * view; the pager shows it at position 3.
 */
package qualano.khwjghan;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class Page2View extends RelativeLayout {
	TouchImageView imageView;

	public Page2View(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		RelativeLayout myview = (RelativeLayout) View.inflate(getContext(),
				R.layout.page2, null);
		this.addView(myview);
		imageView = findViewById(R.id.img);

	}
}
