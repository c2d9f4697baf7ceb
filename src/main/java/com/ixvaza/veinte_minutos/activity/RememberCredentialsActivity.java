package com.ixvaza.veinte_minutos.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.async.RememberCredentialsTask;
import com.ixvaza.veinte_minutos.event.RememberPasswordResultEvent;
import com.ixvaza.veinte_minutos.helper.DialogHelper;

import com.squareup.otto.Subscribe;

/*
    Pantalla para recordar la clave: envia al servidor el nombre de usuario introducido y, segun
    la respuesta, cierra la pantalla con resultado correcto o muestra el mensaje de error.
 */

public class RememberCredentialsActivity extends BaseNavigationUpActivity {

    /**
     * Request code for starting this screen for a result. The screen finishes with RESULT_OK when
     * the request succeeds.
     */
    public static final int REQUEST_REMEMBER_CREDENTIALS = 1;

    private static final String EXTRA_USER_NAME = "userName";
    private static final String TAG = "RememberCredentials";

    @BindView(R.id.user_name)
    TextView mUserName;

    /**
     * Este es el metodo encargado de la construccion de un Intent para esta clase.
     */
    public static Intent from(Context context, String userName) {
        Intent intent = new Intent(context, RememberCredentialsActivity.class);
        intent.putExtra(EXTRA_USER_NAME, userName);
        return intent;
    }

    /**
     * Binds the views, sets up the toolbar and loads the intent data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_remember_password);
        ButterKnife.bind(this);
        initializeToolbar(getString(R.string.remember_password_title));
        initialize();
    }

    @Override
    public void onPause() {
        // The progress dialog opened by the button would otherwise stay over the paused screen.
        DialogHelper.dismissProgressDialog();
        super.onPause();
    }

    @Subscribe
    public void onRememberPasswordResultEvent(RememberPasswordResultEvent event) {

        // The dialog is closed on both outcomes.
        DialogHelper.dismissProgressDialog();
        if (event.isValid()) {
            // Success closes the screen and reports RESULT_OK to the caller.
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            /* No es válida. Si hay mensaje de error se muestra; si no, un mensaje generico. */
            String msg = event.getErrorMessage();
            String msgLog = "Error event received. Message: "+msg;
            // A null or empty message falls back to the generic error text.
            if ((msg != null) && !TextUtils.isEmpty(msg)) {
                showMessage(msg);
            } else {
                showMessage(R.string.error_has_occurred);
            }
        }
    }

    @OnClick(R.id.remember_password_button)
    public void onLoginButtonClicked(View view) {

        // With an empty name nothing is sent and no dialog is shown.
        if (!TextUtils.isEmpty(mUserName.getText())) {
            hideKeyboard();
            DialogHelper.showProgressDialog(this, R.string.info_solicitude);
            new RememberCredentialsTask(this, mUserName.getText().toString()).execute();
        }
    }

    /**
     * Loads required data from the intent.
     */
    private void initialize() {

        /* Obtengo el nombre de usuario */
        Intent intent = getIntent();
        String username = intent.getStringExtra(EXTRA_USER_NAME);

        /* si el nombre de usuario no esta vacio, entonces */
        if (!TextUtils.isEmpty(username)) {
            // Only set when the extra is present and non-empty. Otherwise the field keeps the
            // layout's content.
            mUserName.setText(username);
        }
    }
}
