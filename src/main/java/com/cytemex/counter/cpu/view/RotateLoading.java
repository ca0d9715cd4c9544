package com.cytemex.counter.cpu.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.cytemex.counter.R;

/**
 * A loading spinner: an open ring that turns between start() and stop().
 */
public class RotateLoading extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final ObjectAnimator turning = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);

	public RotateLoading(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(8);
		paint.setColor(getResources().getColor(R.color.textBlue));
		turning.setDuration(1000);
		turning.setRepeatCount(ValueAnimator.INFINITE);
		turning.setInterpolator(new LinearInterpolator());
	}

	/** Shows the spinner and sets it turning. */
	public void start() {
		setVisibility(VISIBLE);
		turning.start();
	}

	/** Halts the spinner where it is. */
	public void stop() {
		turning.cancel();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float inset = paint.getStrokeWidth();
		canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, 0, 270, false, paint);
	}
}
