/*
 * Holds a layout whose root is a FrameLayout containing a required WebView with id wb_free_html.
 * inflate builds the layout detached, adds it to parent on request, and passes it to bind. bind
 * finds the WebView and builds the holder, or throws naming the missing id, so wbFreeHtml is never
 * null in a built instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class FreeHtmlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView wbFreeHtml;

  private FreeHtmlBinding(@NonNull FrameLayout rootView, @NonNull WebView wbFreeHtml) {
    this.rootView = rootView;
    this.wbFreeHtml = wbFreeHtml;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the new root and not parent, which bind needs.
    // Parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_free_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeHtmlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.wb_free_html;
      WebView wbFreeHtml = ViewBindings.findChildViewById(rootView, id);
      if (wbFreeHtml == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FreeHtmlBinding((FrameLayout) rootView, wbFreeHtml);
    }
    // id still holds R.id.wb_free_html from the failed lookup, so the message ends with
    // "id/wb_free_html".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
