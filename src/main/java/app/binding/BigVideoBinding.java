/*
 * Gives typed access to the views of the view_video_big layout, a LinearLayout with one untyped
 * view and two AppCompatTextViews. inflate creates the tree and passes it to bind. bind checks the
 * three children in order and either builds the binding or throws, naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class BigVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ivBigVideo;

  @NonNull
  public final AppCompatTextView tvBigVideoDuracion;

  @NonNull
  public final AppCompatTextView tvBigVideoTitle;

  private BigVideoBinding(@NonNull LinearLayout rootView, @NonNull View ivBigVideo,
      @NonNull AppCompatTextView tvBigVideoDuracion, @NonNull AppCompatTextView tvBigVideoTitle) {
    this.rootView = rootView;
    this.ivBigVideo = ivBigVideo;
    this.tvBigVideoDuracion = tvBigVideoDuracion;
    this.tvBigVideoTitle = tvBigVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params from it, while the false
    // flag keeps the return value the inflated root. attachToParent then decides whether the root
    // is added.
    View root = inflater.inflate(R.layout.view_video_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_big_video;
      View ivBigVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivBigVideo == null) {
        break missingId;
      }

      id = R.id.tv_big_video_duracion;
      AppCompatTextView tvBigVideoDuracion = ViewBindings.findChildViewById(rootView, id);
      if (tvBigVideoDuracion == null) {
        break missingId;
      }

      id = R.id.tv_big_video_title;
      AppCompatTextView tvBigVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigVideoTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new BigVideoBinding((LinearLayout) rootView, ivBigVideo, tvBigVideoDuracion,
          tvBigVideoTitle);
    }
    // id still holds the failed lookup, for example R.id.tv_big_video_duracion when that view is
    // the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
