/*
 * Signs the user in through the Facebook SDK and hands the profile id to the listener kept by
 * SocialLoginDelegate. initialize must run after the button is bound. It registers a login
 * callback with LoginManager and makes each button click start a read-permission login. The host
 * activity must forward its results to onActivityResult so the CallbackManager can reach that
 * callback. On success, the callback asks the Graph API for /me asynchronously and reports its id
 * field.
 */
package com.ixvaza.veinte_minutos.activity.delegate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.BaseActivity;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class FacebookLoginDelegate extends SocialLoginDelegate {

    private static final String TAG = "FacebookLoginDelegate";
    /**
     * Only activity results with this request code are passed to the CallbackManager;
     * onActivityResult drops all others.
     */
    private static final int FACEBOOK_REQUEST_CODE = 0xface;

    /**
     * Null until registerCallback first runs, so initialize must come before any forwarded result.
     * Each registerCallback call replaces it.
     */
    private CallbackManager mFacebookCallbackManager;

    /**
     * Set by FacebookLoginDelegate_ViewBinding; initialize dereferences it, so binding must happen
     * first.
     */
    @BindView(R.id.facebook)
    LoginButton mFacebookButton;

    public FacebookLoginDelegate(BaseActivity context) {
        super(context);
    }

    private void facebookLogin() {
        // Requested again on every click; the email permission goes with the email field asked for
        // later from the Graph API.
        List<String> permissions = Arrays.asList("public_profile", "user_friends", "email");
        LoginManager.getInstance().logInWithReadPermissions(getContext(),permissions);
    }

    private void registerCallback() {
        // A new manager replaces any earlier one, so later results are forwarded to this manager
        // and the callback registered with it.
        mFacebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                loginResult.getAccessToken().getToken();
                Bundle parameters = new Bundle();
                // Only id is read from these fields in the completion handler below.
                parameters.putString("fields", "id, name, first_name, middle_name, last_name, gender, locale,email");
                // Uses the SDK's current token rather than the one in loginResult. The reply comes
                // later on the callback given here, after onSuccess has returned.
                new GraphRequest(AccessToken.getCurrentAccessToken(), "/me", parameters, HttpMethod.GET,
                        new GraphRequest.Callback() {
                            @Override
                            public void onCompleted(GraphResponse response) {
                                // Call was a success
                                JSONObject object = response.getJSONObject();
                                // A failed request gives no JSON object, and then the listener is
                                // not called.
                                if (object == null) {
                                    return;
                                }
                                String userId = object.optString("id");
                                if (userId != null) {
                                    onSocialLogin(userId);
                                }
                            }
                        }).executeAsync();
            }

            // Cancellation and errors are ignored: the listener is not called and nothing is
            // logged.
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        });
    }

    public void initialize() {
        registerCallback();
        mFacebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facebookLogin();
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FACEBOOK_REQUEST_CODE) {
            mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Creates a fresh CallbackManager and callback, replacing those made by initialize; the click
     * handler set there is kept.
     */
    public void onConfigurationChange() {
        //Volvemos a registrar la llamada
        registerCallback();
    }
}
