/*
 * Binds a FrameLayout holding a profile image and a modify-photo text. There is no inflate method,
 * so callers pass an already inflated root to bind, which finds both children or throws a
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

/**
 * ViewBinding de la imagen de perfil con el texto para modificar la foto.
 */
public final class ProfileImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final TextView modifyPhotoText;

    private ProfileImageBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.profileImage = imageView;
        this.modifyPhotoText = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProfileImageBinding bind(@NonNull View view) {
        // id tracks the current lookup, so a missing imagenPerfil is reported even if
        // modificar_foto is also absent.
        int id = R.id.imagenPerfil;
        // Searches only the descendants of view, so a root that is itself the image is not found.
        // A view under this id that is not an ImageView throws ClassCastException.
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.imagenPerfil);
        if (imageView != null) {
            id = R.id.modificar_foto;
            TextView textView = ViewBindings.findChildViewById(view, R.id.modificar_foto);
            if (textView != null) {
                // The root must be a FrameLayout, or this cast throws ClassCastException once both
                // lookups pass.
                return new ProfileImageBinding((FrameLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
