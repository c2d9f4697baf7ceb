/*
 * Signs a user in either with a typed user name and password or with a token from Google, Twitter
 * or Facebook; both paths show a progress dialog and start a LoginTask. onCreate creates the three
 * social delegates, binds them to the content view and gives each a listener that passes its token
 * and network to requestSocialLogin. The outcome arrives as a LoginEvent at the Otto @Subscribe
 * handler. On success it closes with RESULT_OK; on failure it shows an error and logs out of
 * Facebook. onCreate finishes all of this setup and then shows a toast and calls finish, so the
 * screen closes right after opening.
 */
package com.ixvaza.veinte_minutos.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.delegate.FacebookLoginDelegate;
import com.ixvaza.veinte_minutos.activity.delegate.GoogleLoginDelegate;
import com.ixvaza.veinte_minutos.activity.delegate.SocialLoginDelegate;
import com.ixvaza.veinte_minutos.activity.delegate.TwitterLoginDelegate;
import com.ixvaza.veinte_minutos.async.LoginTask;
import com.ixvaza.veinte_minutos.core.SocialNetwork;
import com.ixvaza.veinte_minutos.event.LoginEvent;
import com.ixvaza.veinte_minutos.helper.DialogHelper;

import com.squareup.otto.Subscribe;

public class LoginActivity extends BaseNavigationUpActivity {

    /**
     * Request code shared by the credentials screen and the permission request. onActivityResult
     * handles it itself and passes every other code to the social delegates.
     */
    public static final int REQUEST_CODE_LOGIN = 1;

    private static final String TAG = "LoginActivity";

    private FacebookLoginDelegate mFacebookDelegate;
    private GoogleLoginDelegate mGooglePlusDelegate;
    private TwitterLoginDelegate mTwitterDelegate;

    @BindView(R.id.user_name)
    EditText mUserName;

    @BindView(R.id.password)
    EditText mPassword;

    @OnClick(R.id.login_button)
    public void onLoginButtonClicked(View view) {
        // Both fields must be non-empty; otherwise the click does nothing and shows no message.
        if (!TextUtils.isEmpty(mUserName.getText()) && !TextUtils.isEmpty(mPassword.getText())){
            hideKeyboard();
            DialogHelper.showProgressDialog(this, R.string.login_in);
            new LoginTask(this, mUserName.getText().toString(), mPassword.getText().toString()).execute();
        }
    }

    @OnClick(R.id.forgotten_password_text)
    public void onForgottenPasswordClicked(View view) {
        // Hands the typed user name to the credentials screen; a RESULT_OK coming back shows a
        // confirmation message.
        Intent intent = RememberCredentialsActivity.from(this, mUserName.getText().toString());
        startActivityForResult(intent, REQUEST_CODE_LOGIN);
    }

    public static Intent from(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * Each delegate is initialized before its listener is attached. Every listener tags the token
     * with its own SocialNetwork, so one requestSocialLogin serves all three.
     */
    private void initialize() {

        // Google Plus login button
        mGooglePlusDelegate.initialize();
        mGooglePlusDelegate.setOnSocialLoginListener(new SocialLoginDelegate.OnSocialLoginListener() {
            @Override
            public void onSocialLogin(String idToken) {
                requestSocialLogin(SocialNetwork.GOOGLEPLUS, idToken);
            }
        });

        // Twitter login button
        mTwitterDelegate.initialize();
        mTwitterDelegate.setOnSocialLoginListener(new SocialLoginDelegate.OnSocialLoginListener() {
            @Override
            public void onSocialLogin(String idToken) {
                requestSocialLogin(SocialNetwork.TWITTER, idToken);
            }
        });

        // Facebook login button
        mFacebookDelegate.initialize();
        mFacebookDelegate.setOnSocialLoginListener(new SocialLoginDelegate.OnSocialLoginListener() {
            @Override
            public void onSocialLogin(String idToken) {
                requestSocialLogin(SocialNetwork.FACEBOOK, idToken);
            }
        });
    }

    private void requestSocialLogin(SocialNetwork socialNetwork, String idToken) {
        // A failure to show the dialog is caught, so the login task still starts even if no
        // progress dialog appears.
        try{
            DialogHelper.showProgressDialog(this, R.string.login_in);
        } catch (IllegalStateException e) {
            String errorMessage = "Illegal state exception: " + e.getMessage();
        }
        new LoginTask(LoginActivity.this, socialNetwork, idToken).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // REQUEST_CODE_LOGIN (1) belongs to the credentials screen; any other code is given to all
        // three delegates in turn.
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                if (resultCode == RESULT_OK) {
                    showMessage(R.string.remember_password_result_ok);
                }
                break;

            default:
                mFacebookDelegate.onActivityResult(requestCode, resultCode, data);
                mTwitterDelegate.onActivityResult(requestCode, resultCode, data);
                mGooglePlusDelegate.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Only the Facebook delegate is told about configuration changes.
        mFacebookDelegate.onConfigurationChange();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // The delegates must exist before ButterKnife binds them to the content view, and both
        // steps happen before initialize sets them up.
        mFacebookDelegate = new FacebookLoginDelegate(this);
        mGooglePlusDelegate = new GoogleLoginDelegate(this);
        mTwitterDelegate = new TwitterLoginDelegate(this);

        ButterKnife.bind(this);

        ButterKnife.bind(mFacebookDelegate, getContentView());
        ButterKnife.bind(mGooglePlusDelegate, getContentView());
        ButterKnife.bind(mTwitterDelegate, getContentView());

        initializeToolbar(getString(R.string.login_title));

        initialize();

        // The Google button is shown only when Play services report SUCCESS; any other result
        // hides it.
        int googlePlayServicesCheck = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (googlePlayServicesCheck == ConnectionResult.SUCCESS) {
            mGooglePlusDelegate.showButton(true);
        } else {
            // Hide Google Plus button.
            mGooglePlusDelegate.showButton(false);
        }

        // Disable login module
        Toast.makeText(this, "Inicio de sesión deshabilitado", Toast.LENGTH_LONG).show();
        // Ends the activity right after setup, so the screen closes as soon as it opens.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The progress dialog is dismissed first on either outcome.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {

        DialogHelper.dismissProgressDialog();
        if (event.isValid()) {

            String message = "User logged in: " + event.getLoggedUser().getName();
            // RESULT_OK tells the caller that started this screen that login succeeded.
            setResult(Activity.RESULT_OK);
            finish();
        } else {

            String errorMessage;
            // Backend errors carry their own text; other failures fall back to the generic
            // login-failed string.
            if (event.isBackendError()) {
                errorMessage = event.getBackendErrorMessage();
            } else {
                errorMessage = getString(R.string.error_login_failed);
            }

            Log.w(TAG, "Authentication failed. " + errorMessage);
            showMessage(errorMessage);
            // Any Facebook session is logged out after a failure. An exception here is only
            // printed, so the error already shown stays as it is.
            try{
                com.facebook.login.LoginManager.getInstance().logOut();
            } catch (Exception e){
                e.printStackTrace();
            }

        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_LOGIN) {
            // An empty result array counts as a denial, the same as a first entry that was not
            // granted; in either case the outcome is only logged.
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "User rejects granting GET_ACCOUNTS permission to the app");
            }
        }
    }
}
