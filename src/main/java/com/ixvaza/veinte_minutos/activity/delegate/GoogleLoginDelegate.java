/*
 * Signs the user in with Google Sign-In and hands the account id to the listener kept by
 * SocialLoginDelegate. initialize builds a GoogleSignInClient that requests email and wires the
 * button to start the sign-in activity. It also hides the button when Play Services are
 * unavailable. The host activity must forward its results to onActivityResult, which resolves the
 * returned intent and reports the id.
 */
package com.ixvaza.veinte_minutos.activity.delegate;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.BaseActivity;
import com.ixvaza.veinte_minutos.helper.UtilsHelper;

import com.google.android.gms.tasks.Task;

public class GoogleLoginDelegate extends SocialLoginDelegate {

    private static final String TAG = "GoogleLoginDelegate";
    /**
     * Request code of the sign-in activity; onActivityResult handles only results with this code.
     */
    private static final int RC_SIGN_IN = 2;
    @BindView(R.id.google)
    SignInButton mGooglePlusButton;

    private GoogleSignInClient mClient;

    public GoogleLoginDelegate(BaseActivity context) {
        super(context);
    }

    /**
     * getResult throws ApiException when sign-in failed; then only a warning with the status code
     * is logged and the listener is not called.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String userId = account.getId();
            onSocialLogin(account.getId());
        } catch (ApiException e) {
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
        }
    }

    /**
     * Indica si se debe pintar o no el botón
     *
     * @param show Si se debería mostrar o no
     */

    public void showButton(boolean show) {
        if (show) {
            mGooglePlusButton.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the button's space in the layout, unlike INVISIBLE.
            mGooglePlusButton.setVisibility(View.GONE);
        }
    }

    public void initialize() {
        mGooglePlusButton.setSize(SignInButton.SIZE_WIDE);
        // The listener reads mClient only when clicked, and mClient is assigned later in this same
        // method, before any click can run.
        mGooglePlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent signInIntent = mClient.getSignInIntent();
                getContext().startActivityForResult(signInIntent, RC_SIGN_IN);
            }
        });

        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestEmail();
        // Build a GoogleSignInOptions object with the builder
        GoogleSignInOptions gso = builder.build();
        mClient = GoogleSignIn.getClient(getContext(), gso);
        boolean hasGoogleServicesEnabled = UtilsHelper.isGooglePlayServicesAvailable(getContext());

        //Se oculta el botón si no hay Servicios de Google Play
        if (!hasGoogleServicesEnabled) {
            // Only hidden here; showButton(true) can make it visible again.
            mGooglePlusButton.setVisibility(View.GONE);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so cancelled or failed sign-in activities are ignored.
        if (requestCode == RC_SIGN_IN && resultCode == -1) {
            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        }
    }
}
