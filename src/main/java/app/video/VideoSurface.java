/*
 * Common view of a video output: its Surface, its Android View and one listener.
 */
package app.video;

import android.view.Surface;
import android.view.View;

import androidx.annotation.Nullable;

import com.longtailvideo.jwplayer.player.d.i_2;

public interface VideoSurface {
  Surface getSurface2();

  void setListener( @Nullable i_2 listener);

  View getView();
}
