/*
 * Signs the user in through the Google+ people API of a GoogleApiClient and reports the current
 * person's id to the listener from SocialLoginDelegate. initialize builds the client with this
 * object as both its connection callbacks and its failure listener. It also makes the button check
 * GET_ACCOUNTS first: without that permission it shows a rationale dialog or requests the
 * permission, and with it connect runs. Once connected, the current person is read. A failure that
 * has a resolution starts the resolution activity, and that activity's OK result must be forwarded
 * to onActivityResult to retry. onDestroy undoes the registrations and disconnects.
 */
package com.ixvaza.veinte_minutos.activity.delegate;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.BaseActivity;
import com.ixvaza.veinte_minutos.helper.DialogHelper;

public class GooglePlusLoginDelegate extends SocialLoginDelegate implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<People.LoadPeopleResult> {

    private static final String TAG = "GooglePlusLoginDelegate";
    /**
     * Request code of the resolution activity started by onConnectionFailed; onActivityResult
     * reconnects only for this code.
     */
    private static final int REQUEST_CODE_RESOLVE_ERR = 9000;

    private GoogleApiClient mClient;

    @BindView(R.id.google)
    Button mGooglePlusButton;

    public GooglePlusLoginDelegate(BaseActivity context) {
        super(context);
    }

    /**
     * Skips connecting when already connected. Needs mClient built by initialize, or it throws
     * NullPointerException.
     */
    public void connect(){
        if(!mClient.isConnected()){
            mClient.connect();
        }
    }

    public void initialize() {
        mGooglePlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BaseActivity context = getContext();
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {

                    // Should we show an explanation?
                    if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                            Manifest.permission.GET_ACCOUNTS)) {
                       DialogHelper.showPermisisonExplanationDialog(context, R.string.permission_explanation_get_accounts);
                    } else {

                        // No explanation needed, we can request the permission.
                        ActivityCompat.requestPermissions(context,
                                new String[]{Manifest.permission.GET_ACCOUNTS},
                                1);
                    }
                }else {
                    connect();
                }
            }
        });
        // The client is built after the click listener is set, but before any click can run, so
        // connect finds it assigned.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder
                (getContext());
        builder.addApi(Plus.API);
        builder.addScope(Plus.SCOPE_PLUS_LOGIN);
        // This object gets both connection and failure callbacks; onDestroy removes these same
        // registrations.
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        mClient = builder.build();

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        //Obtenemos una referencia a la persona actual

        Person person = Plus.PeopleApi.getCurrentPerson(mClient);

        // getCurrentPerson can return null, and then nothing is reported to the listener.
        if (person != null) {
            onSocialLogin(person.getId());
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        //Si se interrumpe la conexión, volvemos a intentarlo
        System.out.println("onConnectionSuspended");
        // Reconnects at once, with no limit on the number of attempts.
        mClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Failures without a resolution are ignored, so the sign-in stops without any message.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(getContext(), REQUEST_CODE_RESOLVE_ERR);
            } catch (IntentSender.SendIntentException e) {
                // If the resolution intent cannot be sent, it retries the connection directly.
                mClient.connect();
            }
        }
    }

    /**
     * Required by ResultCallback; the result is not handled.
     */
    @Override
    public void onResult(@NonNull People.LoadPeopleResult loadPeopleResult) {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; a cancelled resolution does not retry.
        if (requestCode == REQUEST_CODE_RESOLVE_ERR && resultCode == -1) {
            // Retry connecting once the error has been resolved
            connect();
        }
    }

    public void onDestroy() {
        // mClient is null when initialize never ran, so there is nothing to release.
        if (mClient != null) {
            mClient.unregisterConnectionCallbacks(this);
            mClient.unregisterConnectionFailedListener(this);
            mClient.disconnect();
        }
    }
}
