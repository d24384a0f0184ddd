/*
 * Scales to 90% when pressed and back to full size when released, over 100 ms.
 */
package com.draromex.utillib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image button that shrinks a little while it is pressed.
 */
public class AnimImageView extends AppCompatImageView {

    public AnimImageView(Context context) {
        this(context, null);
    }

    public AnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? 0.9f : 1f;
        // A new animation of the same properties cancels the running one, so a quick tap scales
        // back from wherever the shrink had reached.
        animate().scaleX(scale).scaleY(scale).setDuration(100).start();
    }
}
