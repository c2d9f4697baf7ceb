/*
 * Binds a LinearLayout holding a player view and a text view. inflate builds the tree and passes
 * it to bind, which looks up the player first and the text second and stops with a
 * NullPointerException naming the first absent id. The binding holds the views only; nothing here
 * starts or configures the player.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jwplayer.pub.view.JWPlayerView;
import com.ixvaza.veinte_minutos.R;

public final class NewsVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JWPlayerView jwpNewsVideo;

  @NonNull
  public final TextView tvNewsVideo;

  private NewsVideoBinding(@NonNull LinearLayout rootView, @NonNull JWPlayerView jwpNewsVideo,
      @NonNull TextView tvNewsVideo) {
    this.rootView = rootView;
    this.jwpNewsVideo = jwpNewsVideo;
    this.tvNewsVideo = tvNewsVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attach false, the root takes its layout params from the parent, but
    // it is added only by the next step and only if asked.
    View root = inflater.inflate(R.layout.view_news_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.jwp_news_video;
      JWPlayerView jwpNewsVideo = ViewBindings.findChildViewById(rootView, id);
      if (jwpNewsVideo == null) {
        break missingId;
      }

      id = R.id.tv_news_video;
      TextView tvNewsVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsVideo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups; a root of any other type throws
      // ClassCastException here.
      return new NewsVideoBinding((LinearLayout) rootView, jwpNewsVideo, tvNewsVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
