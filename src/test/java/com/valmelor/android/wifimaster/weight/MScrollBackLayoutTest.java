/*
 * Inflates the lock layout in a plain Activity, takes its root as the drag layout and swaps in a
 * listener that records the furthest left edge and the number of scroll-outs. dragAndRelease feeds
 * a horizontal drag of a given fraction of the layout's width, then steps the main looper and
 * computeScroll in 16 ms frames until the drag helper is idle. A drag of 0.6 of the width must
 * settle at the close point and report one scroll-out; one of 0.3 must return to the open point.
 */
package com.valmelor.android.wifimaster.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.customview.widget.ViewDragHelper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.wifimasterpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The lock screen layout's child, dragged right and released, settles out or back. */
@RunWith(RobolectricTestRunner.class)
public class MScrollBackLayoutTest {
    /**
     * JUnit makes a new instance per test, so these counters start at zero in each.
     */
    private int scrollOuts;
    private int furthest;

    private MScrollBackLayout dragAndRelease(float fraction) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewDataBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_lock);
        shadowOf(Looper.getMainLooper()).idle();
        MScrollBackLayout layout = (MScrollBackLayout) binding.getRoot();
        layout.listener = new MScrollBackLayout.OnScrollBackListener() {
            @Override
            public void onScroll(int left) {
                furthest = Math.max(furthest, left);
            }

            @Override
            public void onScrollOut() {
                scrollOuts++;
            }
        };
        // The touch starts at x 10 on the vertical middle.
        float y = layout.getHeight() / 2f;
        float dx = layout.width * fraction;
        long down = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Ten moves 20 ms apart each add a tenth of dx: with a width of 480 and fraction 0.6, dx
        // is 288 and the moves run 38.8, 67.6 and on to 298.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, 10 + dx * i / 10, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, 10 + dx, y, 0));
        // At most 100 frames of 16 ms, about 1.6 seconds; computeScroll is called directly to
        // advance the settle each frame.
        for (int i = 0; i < 100 && layout.dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layout.computeScroll();
        }
        assertEquals(ViewDragHelper.STATE_IDLE, layout.dragHelper.getViewDragState());
        return layout;
    }

    @Test
    public void dragPastHalfSettlesOutAndReportsScrollOut() {
        MScrollBackLayout layout = dragAndRelease(0.6f);
        assertEquals(layout.width, layout.closePoint.x);
        assertEquals(layout.closePoint.x, layout.draggedView.getLeft());
        assertEquals(1, scrollOuts);
    }

    @Test
    public void shortDragSettlesBack() {
        MScrollBackLayout layout = dragAndRelease(0.3f);
        // A furthest point past a quarter of the width shows the child really moved before it
        // settled back.
        assertTrue(furthest > layout.width / 4);
        assertEquals(layout.openPoint.x, layout.draggedView.getLeft());
        assertEquals(0, scrollOuts);
    }
}
