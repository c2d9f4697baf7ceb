/*
 * Signs the user in through the Twitter login button. initialize sets the button's callback, which
 * reports the user id or logs a failure. The host activity must forward its results to
 * onActivityResult, which passes those with the matching code to the button so the callback runs.
 */
package com.ixvaza.veinte_minutos.activity.delegate;

import android.content.Intent;
import android.util.Log;

import butterknife.BindView;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.BaseActivity;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

/**
 * Login delegate for the view with id twitter. It passes String.valueOf(session.getUserId()) to the
 * listener.
 */
public class TwitterLoginDelegate extends SocialLoginDelegate {

    private static final String TAG = "TwitterLoginDelegate";

    /**
     * Only results with this code reach the button; onActivityResult ignores the rest.
     */
    private static final int TWITTER_REQUEST_CODE = 140;
    @BindView(R.id.twitter)
    TwitterLoginButton mTwitterButton;


    public TwitterLoginDelegate(BaseActivity context) {
        super(context);
    }

    public void initialize() {
        mTwitterButton.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterSession session = result.data;
                TwitterAuthToken authToken = session.getAuthToken();
                String token = authToken.token;
                String secret = authToken.secret;
                // getUserId gives a number, and String.valueOf turns it into decimal text, so
                // 12345 becomes "12345".
                onSocialLogin(String.valueOf(session.getUserId()));
            }

            @Override
            public void failure(TwitterException ex) {
                // On failure only an error is logged; the listener is not called.
                Log.e(TAG, "Error al autenticar con Twitter", ex);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TWITTER_REQUEST_CODE) {
            mTwitterButton.onActivityResult(requestCode, resultCode, data);
        }
    }

}
