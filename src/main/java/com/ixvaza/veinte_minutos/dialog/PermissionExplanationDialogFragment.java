/*
 * Keeps the message in the fragment's arguments rather than in a field, so the text is still there
 * when the system recreates the fragment.
 */
package com.ixvaza.veinte_minutos.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Tells the user why a permission is asked for; closed with OK.
 */
public class PermissionExplanationDialogFragment extends DialogFragment {

    private static final String EXTRA_MESSAGE = "message";

    public static PermissionExplanationDialogFragment newInstance(String message) {
        PermissionExplanationDialogFragment fragment = new PermissionExplanationDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK button has no listener, so tapping it only closes the dialog. The arguments are
        // read without a null check, so the fragment must be built through newInstance.
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString(EXTRA_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
