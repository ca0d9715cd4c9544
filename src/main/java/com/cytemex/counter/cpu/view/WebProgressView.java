/*
 * A ProgressBar that draws its own flat bar in place of the default one, since onDraw never calls
 * super. The bar is a left-anchored rectangle whose width follows the progress value, is never
 * below 10% of the width, and disappears at 100. setProgress calls postInvalidate, so callers need
 * not be on the UI thread.
 */
package com.cytemex.counter.cpu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.cytemex.counter.R;

public class WebProgressView extends ProgressBar {
	private int progress = 10;
	private Paint paint;

	public WebProgressView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		int color = this.getResources().getColor(R.color.textBlue);

		this.paint = new Paint();
		this.paint.setAntiAlias(true);
		this.paint.setColor(color);
	}

	protected void onDraw(Canvas canvas) {
		if (this.progress < 100) {
			int width = this.getMeasuredWidth();
			int height = this.getMeasuredHeight();
			// With width 500, progress 4 is raised to 10 and gives 50px, while progress 60 gives
			// 300px.
			canvas.drawRect(0, 0, width * Math.max(this.progress, 10) / 100, height, this.paint);
		}
	}

	public synchronized void setProgress(int progress) {
		this.progress = progress;
		this.postInvalidate();
	}

	public void setTintColor(int color) {
		this.paint.setColor(color);
	}
}
