/*
 * Drives horizontal swipe dragging for MScrollBackLayout through ViewDragHelper, reading and
 * writing that layout's fields. While dragging, shouldClose records whether the view is past half
 * the width and positions go to the layout's listener; on release the view settles at closePoint
 * or openPoint by that flag.
 */
package app.ui.dialog;

import android.util.Log;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.valmelor.android.wifimaster.weight.MScrollBackLayout;

public class ScrollBackDragCallback extends ViewDragHelper.Callback {
    public final MScrollBackLayout scrollLayout;

    public ScrollBackDragCallback(MScrollBackLayout scrollBackLayout) {
        this.scrollLayout = scrollBackLayout;
    }

    // only the layout's dragged view can be captured
    @Override
    public boolean tryCaptureView(View view, int pointerId) {
        return view == scrollLayout.draggedView;
    }

    // no vertical movement
    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Returning 0 pins the captured view's top at 0 whatever the vertical drag.
        return 0;
    }

    // horizontal clamp; past half the width the view will close on release
    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        Log.e(scrollLayout.tag, "clampViewPositionHorizontal -> left = " + left);
        Log.e(scrollLayout.tag, "clampViewPositionHorizontal -> dx = " + dx);

        // Strict > on integer half-width: with width 1000, left 501 sets shouldClose and 500
        // clears it. left is returned unchanged, so the view can move past 0 or past width.
        if(left>scrollLayout.width/2){
            scrollLayout.shouldClose =true;
        }else{
            scrollLayout.shouldClose =false;
        }

        return left;
    }

    // position changed
    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        Log.e(scrollLayout.tag, "onViewPositionChanged -> left " + left + " top = " + top);

        if(scrollLayout.listener!=null){
            scrollLayout.listener.onScroll(left);
        }

        // Fires on every position change at or beyond width, so it can run several times per drag.
        if(left>=scrollLayout.width){
            if(scrollLayout.listener!=null){
                scrollLayout.listener.onScrollOut();
            }
        }

    }

    // view released: settle at the close or open point
    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        Log.e(scrollLayout.tag, "onViewReleased -> xvel = " + xvel);
        Log.e(scrollLayout.tag, "onViewReleased -> yvel = " + yvel);

        if(releasedChild == scrollLayout.draggedView){
            if(scrollLayout.shouldClose){
                scrollLayout.dragHelper.settleCapturedViewAt(scrollLayout.closePoint.x, scrollLayout.closePoint.y);
            }else{
                scrollLayout.dragHelper.settleCapturedViewAt(scrollLayout.openPoint.x, scrollLayout.openPoint.y);
            }

            // settleCapturedViewAt only starts the settle; ViewDragHelper moves the view as
            // continueSettling runs on later frames, and invalidate requests that redraw.
            scrollLayout.invalidate();
        }
    }

    @Override
    public void onEdgeDragStarted(int edgeFlags, int pointerId) {

    }
}
