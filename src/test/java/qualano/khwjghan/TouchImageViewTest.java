/*
 * Drives the zoomable page image through the pager with made-up touch events and reads back its
 * image matrix to check the pinch limits, the panning and when a swipe turns the page. touch()
 * builds each event, pinch() and drag() script gestures from it, and matrix() reads the scale and
 * offset. Events go to the pager, so its interception decides what reaches the image.
 */
package qualano.khwjghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {
	private ViewPager pager;
	private TouchImageView image;
	private float fitted;
	/**
	 * Event time, advanced by 20 ms before each event so the gesture detector sees time pass; the
	 * first event is at 20.
	 */
	private long time;

	@Before
	public void openFirstPage() {
		pager = Robolectric.buildActivity(Khatame_khwjghan_Main.class).setup().get()
				.findViewById(R.id.myViewPager);
		image = ((Page1View) pager.findViewWithTag("myview4")).imageView;
		// Scale at rest, which is the fitted scale that zooming out must return to.
		fitted = matrix()[Matrix.MSCALE_X];
	}

	private float[] matrix() {
		float[] values = new float[9];
		image.getImageMatrix().getValues(values);
		return values;
	}

	/** Sends one event to the pager; xy holds each finger's position. */
	private void touch(int action, float... xy) {
		// Two floats per finger: xy of 10, 20, 30, 40 gives two pointers, id 0 at (10,20) and id 1
		// at (30,40).
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(0, time += 20, action, count, properties,
				coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** Two fingers about the centre, moved apart or together from one span to another. */
	private void pinch(float from, float to) {
		float cx = image.getWidth() / 2f, cy = image.getHeight() / 2f;
		// Puts pointer index 1 into the action, so this down and up refer to the second finger.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		touch(MotionEvent.ACTION_DOWN, cx - from / 2, cy);
		touch(MotionEvent.ACTION_POINTER_DOWN | second, cx - from / 2, cy, cx + from / 2, cy);
		for (int step = 1; step <= 10; step++) {
			// The span changes in ten even steps; going from 100 to 300, each move widens it by
			// 20.
			float span = from + (to - from) * step / 10;
			touch(MotionEvent.ACTION_MOVE, cx - span / 2, cy, cx + span / 2, cy);
		}
		touch(MotionEvent.ACTION_POINTER_UP | second, cx - to / 2, cy, cx + to / 2, cy);
		touch(MotionEvent.ACTION_UP, cx - to / 2, cy);
	}

	/** One finger across the middle, kept inside the view, as the pager hit-tests it. */
	private void drag(float dx) {
		// Centres the path on the view: a drag of 60 on a 400-wide view runs from 170 to 230.
		float start = (image.getWidth() - dx) / 2, cy = image.getHeight() / 2f;
		touch(MotionEvent.ACTION_DOWN, start, cy);
		for (int step = 1; step <= 5; step++) {
			touch(MotionEvent.ACTION_MOVE, start + dx * step / 5, cy);
		}
		touch(MotionEvent.ACTION_UP, start + dx, cy);
	}

	@Test
	public void pinchZoomsBetweenFittedAndMore() {
		pinch(300, 100);
		// Shrinking the span from 300 to 100 cannot take the scale below the fitted one.
		assertEquals(fitted, matrix()[Matrix.MSCALE_X], 0.001f);
		pinch(100, 300);
		assertTrue(matrix()[Matrix.MSCALE_X] > fitted * 1.5f);
	}

	@Test
	public void dragMovesZoomedImageUpToItsEdge() {
		pinch(100, 300);
		float before = matrix()[Matrix.MTRANS_X];
		drag(60);
		assertEquals(before + 60, matrix()[Matrix.MTRANS_X], 0.5f);
		// The zoomed image takes the drag, so the pager stays on its position.
		assertEquals(4, pager.getCurrentItem());
		drag(-150);
		float width = image.getDrawable().getIntrinsicWidth() * matrix()[Matrix.MSCALE_X];
		// A drag of -150 goes past the room left, so the offset stops where the image's right edge
		// meets the view's.
		assertEquals(image.getWidth() - width, matrix()[Matrix.MTRANS_X], 0.5f);
	}

	@Test
	public void swipeAtFittedSizeTurnsPage() {
		drag(200);
		// At the fitted size the image cannot scroll, so a rightward swipe reaches the pager and
		// moves it from position 4 to 3.
		assertEquals(3, pager.getCurrentItem());
	}
}
