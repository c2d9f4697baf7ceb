/*
 * A custom View that holds one played flag and draws it with a single shared paint, as shapes
 * scaled to the view's current size. The click listener set in the constructor flips the flag,
 * asks for a redraw and then reports the new state. setPlayed changes only the flag, so a caller
 * that sets it from outside must call startAnimation to see the change.
 */
package com.ixvaza.veinte_minutos.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round play / pause control. A tap flips the state and tells the listener; it draws a pause
 * sign while playing and a play triangle otherwise.
 */
public class PlayPauseButton extends View {

    public interface OnControlStatusChangeListener {
        void onStatusChange(View view, boolean status);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * False at first, so a new button draws the play triangle.
     */
    private boolean mPlayed;
    private OnControlStatusChangeListener mListener;

    public PlayPauseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the listener runs, so the listener gets the new state: a
                // tap on a paused button reports true.
                setPlayed(!mPlayed);
                startAnimation();
                if (mListener != null) {
                    mListener.onStatusChange(PlayPauseButton.this, mPlayed);
                }
            }
        });
    }

    public void setColor(int color) {
        // Without invalidate the new colour would show only on the next redraw.
        mPaint.setColor(color);
        invalidate();
    }

    public boolean isPlayed() {
        return mPlayed;
    }

    public void setPlayed(boolean played) {
        mPlayed = played;
    }

    /** Redraws the control in its current state. */
    public void startAnimation() {
        invalidate();
    }

    public void setOnControlStatusChangeListener(OnControlStatusChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        if (mPlayed) {
            // Two bars, each 17% of the width wide, running from 20% to 80% of the height, with a
            // gap from 42% to 58% of the width. On a 100×100 view they span x 25–42 and x 58–75.
            canvas.drawRect(w * 0.25f, h * 0.2f, w * 0.42f, h * 0.8f, mPaint);
            canvas.drawRect(w * 0.58f, h * 0.2f, w * 0.75f, h * 0.8f, mPaint);
        } else {
            Path path = new Path();
            // A triangle pointing right: its left edge sits at 30% of the width and its tip at 80%
            // of the width, at mid-height. On a 100×100 view the points are (30,20), (80,50) and
            // (30,80).
            path.moveTo(w * 0.3f, h * 0.2f);
            path.lineTo(w * 0.8f, h * 0.5f);
            path.lineTo(w * 0.3f, h * 0.8f);
            path.close();
            canvas.drawPath(path, mPaint);
        }
    }
}
