/*
 * Binds a RelativeLayout root that holds three ImageViews and one TextView. Only bind is offered,
 * so the caller inflates or finds the root itself and passes it in. Lookups run in a fixed order,
 * and the first missing id stops the search and is reported by name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class FollowUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView facebookLogo;

  @NonNull
  public final TextView followUsTitle;

  @NonNull
  public final ImageView instagramLogo;

  @NonNull
  public final ImageView twitterLogo;

  /**
   * Private, so an instance can only come from bind, which passes non-null views for every field.
   */
  private FollowUsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView facebookLogo,
      @NonNull TextView followUsTitle, @NonNull ImageView instagramLogo,
      @NonNull ImageView twitterLogo) {
    this.rootView = rootView;
    this.facebookLogo = facebookLogo;
    this.followUsTitle = followUsTitle;
    this.instagramLogo = instagramLogo;
    this.twitterLogo = twitterLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowUsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing: with both
      // facebook_logo and twitter_logo absent, the message names facebook_logo.
      id = R.id.facebook_logo;
      ImageView facebookLogo = ViewBindings.findChildViewById(rootView, id);
      if (facebookLogo == null) {
        break missingId;
      }

      id = R.id.follow_us_title;
      TextView followUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (followUsTitle == null) {
        break missingId;
      }

      id = R.id.instagram_logo;
      ImageView instagramLogo = ViewBindings.findChildViewById(rootView, id);
      if (instagramLogo == null) {
        break missingId;
      }

      id = R.id.twitter_logo;
      ImageView twitterLogo = ViewBindings.findChildViewById(rootView, id);
      if (twitterLogo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast comes after the lookups, so a missing view is
      // reported before a wrong root type.
      return new FollowUsBinding((RelativeLayout) rootView, facebookLogo, followUsTitle,
          instagramLogo, twitterLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
