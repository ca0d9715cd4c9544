/*
 * Draws a three-quarter ring, a 270 degree arc starting at the three o'clock position, with an 8
 * pixel stroke in the textBlue colour. start() makes the view visible and spins the whole view
 * around its centre with a view animation; stop() clears that animation.
 */
package com.cytemex.counter.cpu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.cytemex.counter.R;

/**
 * A loading spinner: an open ring that turns between start() and stop().
 */
public class RotateLoading extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RotateLoading(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(8);
		paint.setColor(getResources().getColor(R.color.textBlue));
	}

	/** Shows the spinner and sets it turning, once a second. */
	public void start() {
		setVisibility(VISIBLE);
		// The pivot is half the view's own width and height, so the ring turns in place; the
		// linear interpolator and infinite repeat give a steady turn every 1000 ms.
		RotateAnimation turning = new RotateAnimation(0f, 360f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		turning.setDuration(1000);
		turning.setRepeatCount(Animation.INFINITE);
		turning.setInterpolator(new LinearInterpolator());
		startAnimation(turning);
	}

	/** Halts the spinner. */
	public void stop() {
		// Only the animation is cleared; the view keeps its visibility.
		clearAnimation();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The bounds are inset by one stroke width so the stroke, which is centred on the arc's
		// edge, stays inside the view; a 100 pixel view draws in the box from 8 to 92.
		float inset = paint.getStrokeWidth();
		canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, 0, 270, false, paint);
	}
}
