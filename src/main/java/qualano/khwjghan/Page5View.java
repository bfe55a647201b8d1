/*
 * Inflates the page5 layout into this RelativeLayout and keeps its img view; the viewer shows it
 * at position 0, the lowest pager position.
 */
package qualano.khwjghan;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class Page5View extends RelativeLayout {
	TouchImageView imageView;

	public Page5View(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		RelativeLayout myview = (RelativeLayout) View.inflate(getContext(),
				R.layout.page5, null);
		this.addView(myview);
		imageView = findViewById(R.id.img);

	}
}
