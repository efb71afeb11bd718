/*
 * Turns touches on a view into one left-swipe callback. onTouch passes every event to a
 * GestureDetector, whose listener accepts each gesture from its first down event. On a fling, it
 * calls onSwipeLeft only when the motion is leftward, more horizontal than vertical, and past both
 * thresholds.
 */
package com.nortevik.wms.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that reports a right-to-left swipe to onSwipeLeft(), which users override.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    /**
     * The fling must travel over 100 pixels horizontally, and its horizontal speed from the
     * detector (pixels per second) must exceed 100. A 120-pixel fling at 90 px/s does not count.
     */
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The view treats the touch as consumed whenever the detector returns true: on each down
        // event, and on a recognized swipe.
        return gestureDetector.onTouchEvent(motionEvent);
    }

    public void onSwipeLeft() {
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true is what lets the detector see the rest of the gesture.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Without the starting event there is no start point, so no distance can be measured.
            if (e1 == null) return false;
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();
            // Example: from x=300,y=200 to x=150,y=230 gives diffX=-150 and diffY=30. The motion
            // is leftward, mostly horizontal and over 100 px, so it counts if its speed is enough.
            if (diffX < 0 && Math.abs(diffX) > Math.abs(diffY)
                    && Math.abs(diffX) > SWIPE_THRESHOLD
                    && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                onSwipeLeft();
                return true;
            }
            return false;
        }
    }
}
