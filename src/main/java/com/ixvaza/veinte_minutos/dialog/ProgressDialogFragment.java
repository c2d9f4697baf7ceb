/*
 * Keeps the message as a string resource id in the arguments, so it survives when the system
 * recreates the fragment. The message is shown above an indeterminate spinner.
 */
package com.ixvaza.veinte_minutos.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A message with a spinner, shown while a request runs; it cannot be cancelled by the user.
 */
public class ProgressDialogFragment extends DialogFragment {

    private static final String EXTRA_MESSAGE = "message";

    public static ProgressDialogFragment newInstance(@StringRes int message) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_MESSAGE, message);
        fragment.setArguments(args);
        // Set on the fragment, so neither the back key nor a tap outside closes the dialog; the
        // caller must dismiss it when its work ends.
        fragment.setCancelable(false);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The message is read back as a resource id, so newInstance must be given a string
        // resource that exists.
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getInt(EXTRA_MESSAGE))
                .setView(new ProgressBar(getActivity()))
                .create();
    }
}
