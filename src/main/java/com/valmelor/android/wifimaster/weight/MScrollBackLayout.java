/*
 * Sends all touch handling to a ViewDragHelper built with ScrollBackDragCallback, which is given
 * this layout and so can read the fields here. draggedView is taken once from the first child when
 * inflation finishes. The open and close points are recomputed on every layout pass. computeScroll
 * keeps the settle animation running frame by frame until the helper reports that it is done.
 */
package com.valmelor.android.wifimaster.weight;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import app.ui.dialog.ScrollBackDragCallback;

/**
 * Holds one child that can be dragged sideways. Released past half the width it settles out at
 * closePoint and reports onScrollOut; released short of that it settles back at openPoint.
 */
public class MScrollBackLayout extends FrameLayout {
    /**
     * A fixed label string; nothing in this class reads it.
     */
    public String tag = "MScrollBackLayout";
    public int width;
    /**
     * A flag for ScrollBackDragCallback; this class neither sets nor reads it.
     */
    public boolean shouldClose;
    public Point openPoint = new Point();
    public Point closePoint = new Point();
    /**
     * Only the first child is dragged; onLayout reads it, so the layout needs at least one child.
     */
    public View draggedView;
    public ViewDragHelper dragHelper;
    /**
     * Called from the drag callback; this class never calls it.
     */
    public OnScrollBackListener listener;

    public interface OnScrollBackListener {
        void onScroll(int left);

        void onScrollOut();
    }

    public MScrollBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ScrollBackDragCallback(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        draggedView = getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        // Taken from the child's laid-out position, so openPoint follows the layout's padding and
        // gravity.
        openPoint.set(draggedView.getLeft(), draggedView.getTop());
        // off the right edge
        closePoint.set(width, draggedView.getTop());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the helper take the gesture from children once it sees a drag start.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the later events of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        // Passing true defers the helper's idle-state callback to the next frame instead of
        // running it now.
        if (dragHelper.continueSettling(true)) {
            // Asks for another frame while settling continues, so the slide keeps moving.
            postInvalidateOnAnimation();
        }
    }
}
