/*
 * Starts view animations named by direction. Each public method but one loads an animation
 * resource through runAnimation and starts it on the view; slideFadeIn combines the slide-up
 * resource with a fade of the same length. The animations only move or fade the drawn view, so
 * layout position and visibility stay as the caller sets them.
 */
package com.nortevik.wms.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import com.nortevik.wms.R;

/**
 * Slide animations for panels that are shown or hidden; the caller changes the visibility itself.
 */
public class SlideAnimationUtils {

    public static void slideFromBottom(Context context, View view) {
        runAnimation(context, view, R.anim.slide_in_up);
    }

    public static void slideOutBottom(Context context, View view) {
        runAnimation(context, view, R.anim.slide_out_down);
    }

    public static void slideInFromLeft(Context context, View view) {
        // Entering from the left and leaving to the right use the platform's built-in animations;
        // the other directions use the app's own resources.
        runAnimation(context, view, android.R.anim.slide_in_left);
    }

    public static void slideInFromRight(Context context, View view) {
        runAnimation(context, view, R.anim.slide_from_right);
    }

    public static void slideOutToLeft(Context context, View view) {
        runAnimation(context, view, R.anim.slide_out_left);
    }

    public static void slideOutToRight(Context context, View view) {
        runAnimation(context, view, android.R.anim.slide_out_right);
    }

    /**
     * Slides the view up from the bottom while it fades in.
     */
    public static void slideFadeIn(Context context, View view) {
        Animation slide = AnimationUtils.loadAnimation(context, R.anim.slide_in_up);
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        // The fade takes the slide's duration, so both parts end together.
        fade.setDuration(slide.getDuration());

        // Passing true makes both children use the set's interpolator, so the slide and the fade
        // keep the same pace.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(slide);
        animationSet.addAnimation(fade);
        view.startAnimation(animationSet);
    }

    private static void runAnimation(Context context, View view, int animationId) {
        // A fresh Animation is loaded on each call. Starting it on a view replaces any animation
        // that view is already running.
        Animation animation = AnimationUtils.loadAnimation(context, animationId);
        view.startAnimation(animation);
    }
}
