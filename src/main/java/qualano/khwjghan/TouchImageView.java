package qualano.khwjghan;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image that fits the view at rest, zooms about the fingers' focus with a two-finger pinch, between
 * the fitted size and MAX_ZOOM times it, and moves by a one-finger drag within its edges.
 */
public class TouchImageView extends ImageView {
	private static final float MAX_ZOOM = 4f;
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private float fitScale = 1f;
	private float scale = 1f;
	private float x, y;
	private float lastX, lastY;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						// Holds the scale between the fitted size and MAX_ZOOM times it; a
						// fitScale of 0.5 allows 0.5 to 2.
						float newScale = Math.max(fitScale, Math.min(fitScale * MAX_ZOOM,
								scale * detector.getScaleFactor()));
						// Keeps the image point under the focus fixed: with focus 100, x 0 and
						// scale going from 1 to 2, x becomes 100 - 100 * 2 = -100.
						x = detector.getFocusX() - (detector.getFocusX() - x) * newScale / scale;
						y = detector.getFocusY() - (detector.getFocusY() - y) * newScale / scale;
						scale = newScale;
						apply();
						return true;
					}
				});
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Drawable d = getDrawable();
		if (d != null) {
			// The smaller ratio shows the whole image: a 1000x2000 view and a 2000x1000 image give
			// min(0.5, 2) = 0.5. apply() needs a drawable, so this runs only when there is one.
			fitScale = scale = Math.min((float) w / d.getIntrinsicWidth(),
					(float) h / d.getIntrinsicHeight());
			apply();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees each event first, so isInProgress() already covers this event.
		scaleDetector.onTouchEvent(event);
		int keep = 0;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_POINTER_DOWN:
			// a pinch belongs to the image, not to the pager around it
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// If finger 0 lifts, finger 1 stays, so the next drag step starts from that finger and
			// the image does not jump.
			keep = event.getActionIndex() == 0 ? 1 : 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// A single finger drags only outside a pinch, so pinch moves never also pan the image.
			if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
				x += event.getX() - lastX;
				y += event.getY() - lastY;
				apply();
			}
			break;
		}
		lastX = event.getX(keep);
		lastY = event.getY(keep);
		return true;
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		// At the fitted size apply() centres or aligns the image, so both checks fail and the
		// pager takes the swipe.
		return direction > 0 ? x > getWidth() - imageWidth() : direction < 0 && x < 0;
	}

	private float imageWidth() {
		return getDrawable().getIntrinsicWidth() * scale;
	}

	/** Keeps the image within its edges, centred along a side that is smaller than the view. */
	private void apply() {
		x = clamp(x, getWidth(), imageWidth());
		y = clamp(y, getHeight(), getDrawable().getIntrinsicHeight() * scale);
		matrix.setScale(scale, scale);
		matrix.postTranslate(x, y);
		setImageMatrix(matrix);
	}

	private static float clamp(float position, float view, float image) {
		// A 2000 wide image in a 1000 wide view may sit from -1000 to 0; a 600 wide one sits at
		// 200.
		return image <= view ? (view - image) / 2 : Math.max(view - image, Math.min(0, position));
	}
}
