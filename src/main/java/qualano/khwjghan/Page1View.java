/*
 * Inflates the page1 layout into this RelativeLayout, then finds its img view, which needs the
 * layout added first; it is shown at pager position 4.
 */
package qualano.khwjghan;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class Page1View extends RelativeLayout {
	TouchImageView imageView;

	public Page1View(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		RelativeLayout myview = (RelativeLayout) View.inflate(getContext(),
				R.layout.page1, null);
		this.addView(myview);
		imageView = findViewById(R.id.img);

	}
}
