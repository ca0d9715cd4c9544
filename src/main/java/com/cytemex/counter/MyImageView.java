/*
 * An image view that swaps to the drawable from a "press" attribute while a finger is down and
 * goes back to the one from "src" otherwise, but only while clickable.
 */
package com.cytemex.counter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyImageView extends AppCompatImageView {
    /**
     * Both ids are 0 when the attribute is missing or is not a resource reference; 0 means "don't
     * change the image".
     */
    private int srcResId = 0;
    private int pressResId = 0;

    public MyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are matched by local name only, so any namespace's "src" or "press" is picked
        // up.
        int count = attrs.getAttributeCount();
        for (int i = 0; i < count; i++) {
            String attrName = attrs.getAttributeName(i);
            switch (attrName) {
                case "src":
                    srcResId = attrs.getAttributeResourceValue(i, 0);
                    break;
                case "press":
                    pressResId = attrs.getAttributeResourceValue(i, 0);
                    break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Non-clickable views never change their image.
        if (isClickable()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (pressResId != 0) setImageResource(pressResId);
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                default:
                    // Up, cancel and every other action except down and move restore the normal
                    // image. The event then still goes to the superclass, so click handling keeps
                    // working.
                    if (srcResId != 0) setImageResource(srcResId);
                    break;
            }
        }
        // force touch implements in parent class
        return super.onTouchEvent(event);
    }
}
