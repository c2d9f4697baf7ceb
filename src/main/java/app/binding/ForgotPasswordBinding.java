/*
 * Binds the forgot-password screen. inflate builds fragment_forgot_password and hands its root to
 * bind, which checks eleven child views in a fixed nested order and builds the binding only when
 * all of them exist. The view under fl_app_icon is not stored as a plain view:
 * SimpleFrameBinding.bind wraps it, so the icon is exposed as a nested binding. The other fields
 * hold the email input and its layout, two buttons, the scroll and layout containers, and the
 * error and loading views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talrelio.mobile.android.dorvolin.app.common.widget.error.ErrorView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.loading.LoadView;
import com.ixvaza.veinte_minutos.R;

/**
 * ViewBinding personalizado que cubre el layout {@code @layout/fragment_forgot_password}.
 */
public final class ForgotPasswordBinding implements ViewBinding {
    /**
     * Returned by getRoot. The lookups in bind search only its descendants, never the root itself.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button forgotPasswordButton;

    /**
     * Comes from cl_forgot_password, while forgotPasswordMainLayout comes from
     * cl_forgot_password_main. Both are ConstraintLayouts and are kept apart only by their ids.
     */
    @NonNull
    public final ConstraintLayout forgotPasswordLayout;

    @NonNull
    public final ConstraintLayout forgotPasswordMainLayout;

    @NonNull
    public final ErrorView evForgotPasswordErrorView;

    /**
     * Built from the view under fl_app_icon by SimpleFrameBinding.bind. Any exception from that
     * nested bind leaves this bind before lv_forgot_password_loading_view is looked up.
     */
    @NonNull
    public final SimpleFrameBinding appIcon;

    @NonNull
    public final LoadView lvForgotPasswordLoadingView;

    @NonNull
    public final AppCompatButton toSignInButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextInputEditText tietForgotPasswordEmail;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Twelve positional arguments in lookup order, with the root first. The two ConstraintLayout
     * arguments share a type, so cl_forgot_password must precede cl_forgot_password_main or the
     * fields swap.
     */
    private ForgotPasswordBinding(@NonNull FrameLayout frameLayout, @NonNull Button button, @NonNull ConstraintLayout constraintLayout,
                                 @NonNull ConstraintLayout constraintLayout2, @NonNull ErrorView errorView, @NonNull SimpleFrameBinding simpleFrameBinding,
                                 @NonNull LoadView loadView, @NonNull AppCompatButton appCompatButton, @NonNull NestedScrollView nestedScrollView,
                                 @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.forgotPasswordButton = button;
        this.forgotPasswordLayout = constraintLayout;
        this.forgotPasswordMainLayout = constraintLayout2;
        this.evForgotPasswordErrorView = errorView;
        this.appIcon = simpleFrameBinding;
        this.lvForgotPasswordLoadingView = loadView;
        this.toSignInButton = appCompatButton;
        this.scrollView = nestedScrollView;
        this.tietForgotPasswordEmail = textInputEditText;
        this.emailLayout = textInputLayout;
        this.titleText = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params for the root while false keeps it unattached.
        // Attachment follows only when attachToParent asks for it.
        View inflate = layoutInflater.inflate(R.layout.fragment_forgot_password, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ForgotPasswordBinding bind(@NonNull View view) {
        // id always holds the id being looked up. Of the eleven lookups, only the first one that
        // returns null is named in the exception.
        int id = R.id.btn_forgot_password_button;
        // A view of another class under any of these ids makes its assignment throw
        // ClassCastException rather than the missing-view NullPointerException.
        Button button = ViewBindings.findChildViewById(view, R.id.btn_forgot_password_button);
        if (button != null) {
            id = R.id.cl_forgot_password;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.cl_forgot_password);
            if (constraintLayout != null) {
                id = R.id.cl_forgot_password_main;
                ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, R.id.cl_forgot_password_main);
                if (constraintLayout2 != null) {
                    id = R.id.ev_forgot_password_error_view;
                    ErrorView errorView = ViewBindings.findChildViewById(view, R.id.ev_forgot_password_error_view);
                    if (errorView != null) {
                        id = R.id.fl_app_icon;
                        // This lookup keeps the plain View type, because only its presence is
                        // checked before it is handed to SimpleFrameBinding.
                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.fl_app_icon);
                        if (findChildViewById != null) {
                            // Wrapping happens right away, before the remaining lookups, so the
                            // nested binding is built even though a later lookup may still fail.
                            SimpleFrameBinding bind = SimpleFrameBinding.bind(findChildViewById);
                            id = R.id.lv_forgot_password_loading_view;
                            LoadView loadView = ViewBindings.findChildViewById(view, R.id.lv_forgot_password_loading_view);
                            if (loadView != null) {
                                id = R.id.mb_forgot_password_to_sign_in;
                                AppCompatButton appCompatButton = ViewBindings.findChildViewById(view, R.id.mb_forgot_password_to_sign_in);
                                if (appCompatButton != null) {
                                    id = R.id.nsv_forgot_password;
                                    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, R.id.nsv_forgot_password);
                                    if (nestedScrollView != null) {
                                        id = R.id.tiet_forgot_password_email;
                                        TextInputEditText textInputEditText = ViewBindings.findChildViewById(view, R.id.tiet_forgot_password_email);
                                        if (textInputEditText != null) {
                                            id = R.id.til_forgot_password_email;
                                            // The edit text is looked up before its
                                            // TextInputLayout, so if both are absent the message
                                            // names tiet_forgot_password_email.
                                            TextInputLayout textInputLayout = ViewBindings.findChildViewById(view, R.id.til_forgot_password_email);
                                            if (textInputLayout != null) {
                                                id = R.id.tv_forgot_password_title;
                                                TextView textView = ViewBindings.findChildViewById(view, R.id.tv_forgot_password_title);
                                                if (textView != null) {
                                                    // The root must be a FrameLayout. The cast runs only
                                                    // after all eleven lookups succeed, and a wrong root
                                                    // type throws ClassCastException.
                                                    return new ForgotPasswordBinding((FrameLayout) view, button, constraintLayout, constraintLayout2, errorView, bind, loadView,
                                                            appCompatButton, nestedScrollView, textInputEditText, textInputLayout, textView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id is the one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
