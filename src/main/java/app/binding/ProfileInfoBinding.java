/*
 * Binds a FrameLayout showing a profile email and name. There is no inflate method, so callers
 * bind an already inflated root, and bind returns a binding only when both text views exist below
 * it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

/**
 * ViewBinding con el email y el nombre del perfil.
 */
public final class ProfileInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView nameText;

    /**
     * Both children are TextViews, so order alone sets the fields. The first goes to emailText and
     * the second to nameText, matching bind, which passes perfil_email first.
     */
    private ProfileInfoBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = frameLayout;
        this.emailText = textView;
        this.nameText = textView2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProfileInfoBinding bind(@NonNull View view) {
        // id follows the current lookup, so a missing perfil_email is reported even if
        // perfil_nombre is also absent.
        int id = R.id.perfil_email;
        TextView textView = ViewBindings.findChildViewById(view, R.id.perfil_email);
        if (textView != null) {
            id = R.id.perfil_nombre;
            TextView textView2 = ViewBindings.findChildViewById(view, R.id.perfil_nombre);
            if (textView2 != null) {
                // The root must be a FrameLayout. Another type throws ClassCastException here.
                return new ProfileInfoBinding((FrameLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
