package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.R;

/**
 * View class that displays a coachmark text used as a visual guidance for users.
 */
public class CoachmarkView extends RelativeLayout {

    @BindView(R.id.image_footer)
    TextView mText;

    private Animation mFadeOut;


    public CoachmarkView(Context context) {
        super(context);
        initialize();
    }

    public CoachmarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * Inflates the view's layout and registers the views defined in the XML file,
     * using the Butterknife library.
     */
    private void initialize() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.view_coachmark, this));
        setFadeOutAnimation();
    }


    /**
     * Sets the fade out animation that will consist in changing the target view's alpha
     * property from an opaque to a transparent one.
     */
    private void setFadeOutAnimation() {
        // Fades from fully opaque (1.0) to fully transparent (0.0). The decelerate curve makes
        // most of the change happen early.
        mFadeOut = new AlphaAnimation(1.0F, 0.0F);
        mFadeOut.setInterpolator(new DecelerateInterpolator());
        // The fade starts 200 ms after startFadeOutAnimation and runs for 500 ms, so it ends about
        // 700 ms after the call. No fill-after is set, so the view's own alpha and visibility are
        // unchanged when it ends.
        mFadeOut.setStartOffset(200);
        mFadeOut.setDuration(500);
    }

    public void setText(String text) {
        mText.setText(text);
    }

    public void startFadeOutAnimation(){
        // The same Animation instance is reused on every call. Calling this again restarts it.
        startAnimation(mFadeOut);
    }
}
