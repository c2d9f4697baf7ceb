package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

/**
 * ViewBinding para la vista de error reutilizable.
 *
 * Características:
 * - Muestra un mensaje indicativo
 * - Proporciona un boton para reintentar
 *
 */
public final class ErrorViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final TextView messageText;

    private ErrorViewBinding(@NonNull View rootView,
                          @NonNull Button retryButton,
                          @NonNull TextView messageText) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Infla el layout view_error en el contenedor proporcionado.
     *
     * @param inflater LayoutInflater
     * @param container Contenedor donde se inflara el layout
     * @return Instancia de ErrorViewBinding
     */
    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup container) {
        // The @NonNull annotation is not enforced at run time, so a null container is rejected
        // here with the message parent.
        if (container == null) {
            throw new NullPointerException("parent");
        }
        // Passing a parent without an attach flag attaches the inflated views to container
        // directly.
        inflater.inflate(R.layout.view_error, container);
        // Binding starts from container, so getRoot returns the container itself and the children
        // are searched beneath it.
        return bind(container);
    }

    /**
     * Vincula los elementos del layout view_error.
     *
     * @param view Vista root del layout view_error
     * @return Instancia de ErrorViewBinding
     */
    @NonNull
    public static ErrorViewBinding bind(@NonNull View view) {
        String missingId;
        // id always names the view being looked up, so the exception reports the first one
        // missing.
        int id = R.id.bt_error_view_retry_button;

        Button retryButton = ViewBindings.findChildViewById(view, id);
        if (retryButton != null) {
            id = R.id.tv_error_view_message;

            TextView messageText = ViewBindings.findChildViewById(view, id);
            if (messageText != null) {
                // No cast is applied to view, so any View type can serve as the root.
                return new ErrorViewBinding(view, retryButton, messageText);
            }
        }

        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
