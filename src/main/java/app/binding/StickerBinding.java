/*
 * Binds the view_sticker layout, a CardView root holding an image and three AppCompatTextViews
 * bound as description, time and theme. inflate produces the hierarchy and passes it to bind,
 * which resolves the four children by id in that order and only then casts the root and builds the
 * binding. Any absent child stops the sequence and raises an exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class StickerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Backed by tv_view_sticker_hora; theme below is backed by tv_view_sticker_tema.
   */
  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView theme;

  private StickerBinding(@NonNull CardView rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView theme) {
    this.rootView = rootView;
    this.image = image;
    this.description = description;
    this.time = time;
    this.theme = theme;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the CardView come from parent even when attachToParent is false, since the
    // inflater receives parent without attaching to it.
    View root = inflater.inflate(R.layout.view_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerBinding bind(@NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    // If both the image and a text view are missing, the image is reported, since it is checked
    // first.
    missingId: {
      id = R.id.iv_view_sticker;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_view_sticker_desc;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_view_sticker_hora;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_view_sticker_tema;
      AppCompatTextView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      return new StickerBinding((CardView) rootView, image, description, time, theme);
    }
    // For a missing time view the message ends in id/tv_view_sticker_hora.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
