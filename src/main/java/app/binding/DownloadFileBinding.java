/*
 * Keeps typed references to one ImageView and two TextViews under a FrameLayout root. inflate
 * builds the view_downloand_file layout and passes its root to bind, which can also be called
 * alone on a view inflated elsewhere. bind either returns a binding with every field set or
 * throws, so a half-filled binding never exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class DownloadFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDownloadFile;

  @NonNull
  public final TextView tvDownloadFile;

  @NonNull
  public final TextView tvDownloadFileTitle;

  private DownloadFileBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDownloadFile,
      @NonNull TextView tvDownloadFile, @NonNull TextView tvDownloadFileTitle) {
    this.rootView = rootView;
    this.ivDownloadFile = ivDownloadFile;
    this.tvDownloadFile = tvDownloadFile;
    this.tvDownloadFileTitle = tvDownloadFileTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false gives the root layout params from parent yet returns
    // the root itself, which bind needs; attaching is done below, and then parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.view_downloand_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadFileBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_download_file;
      ImageView ivDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadFile == null) {
        break missingId;
      }

      id = R.id.tv_download_file;
      TextView tvDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFile == null) {
        break missingId;
      }

      id = R.id.tv_download_file_title;
      TextView tvDownloadFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFileTitle == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a missing view is reported before a
      // root that is not a FrameLayout fails with ClassCastException.
      return new DownloadFileBinding((FrameLayout) rootView, ivDownloadFile, tvDownloadFile,
          tvDownloadFileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
