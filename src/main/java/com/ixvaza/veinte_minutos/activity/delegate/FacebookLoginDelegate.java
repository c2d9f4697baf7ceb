package com.ixvaza.veinte_minutos.activity.delegate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.e;
import com.facebook.j_2;
import com.facebook.login.h_2;
import com.facebook.login.i_2;
import com.facebook.login.widget.LoginButton;
import com.facebook.s;
import com.facebook.t;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.BaseActivity;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Login delegate for the view with id facebook. It passes the id from a "/me" Graph request to the
 * listener.
 */
public class FacebookLoginDelegate extends SocialLoginDelegate {

    private static final String TAG = "FacebookLoginDelegate";
    /**
     * onActivityResult forwards a result to the callback manager only when its request code equals
     * this value. Other codes are ignored here.
     */
    private static final int FACEBOOK_REQUEST_CODE = 0xface;

    private e mFacebookCallbackManager;

    @BindView(R.id.facebook)
    LoginButton mFacebookButton;

    public FacebookLoginDelegate(BaseActivity context) {
        super(context);
    }

    private void facebookLogin() {
        List<String> permissions = Arrays.asList("public_profile", "user_friends", "email");
        h_2.e().m(getContext(),permissions);
    }

    /**
     * Every call replaces mFacebookCallbackManager, so onActivityResult always forwards to the
     * instance from the latest registration.
     */
    private void registerCallback() {
        mFacebookCallbackManager = e.a.a();
        h_2.e().r(mFacebookCallbackManager, new com.facebook.h_2<i_2>() {

            @Override
            public void onSuccess(i_2 loginResult) {
                loginResult.a().q();
                Bundle parameters = new Bundle();
                // Only the "id" field is read from the response. The other requested fields are
                // not used in this class.
                parameters.putString("fields", "id, name, first_name, middle_name, last_name, gender, locale,email");
                new GraphRequest(AccessToken.g(), "/me", parameters, t.GET,
                        new GraphRequest.e() {
                            @Override
                            public void b(s response) {
                                // Call was a success
                                JSONObject object = response.h();
                                // A response without a JSON body ends here, and the listener is
                                // never called.
                                if (object == null) {
                                    return;
                                }
                                String userId = object.optString("id");
                                if (userId != null) {
                                    onSocialLogin(userId);
                                }
                            }
                        }).i();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void a(j_2 error) {

            }
        });
    }

    /**
     * This must run after binding, because it dereferences mFacebookButton.
     */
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
            // mFacebookCallbackManager is set only in registerCallback, so initialize must have
            // run before any result arrives.
            mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onConfigurationChange() {
        //Volvemos a registrar la llamada
        registerCallback();
    }
}
