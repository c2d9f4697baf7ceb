/*
 * SurfaceView-backed video output that registers itself as its holder's callback. It forwards
 * surface creation to the listener's a() and surface destruction to b(). The Surface is fetched
 * from the holder on every call, and size changes and redraw requests are ignored.
 */
package app.video;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.Nullable;

import com.longtailvideo.jwplayer.player.d.i_2;

public final class VideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback2, VideoSurface {
  private @Nullable i_2 listener;

  public VideoSurfaceView(Context context) {
    super(context);
    getHolder().addCallback(this);
  }

  @Override
  public final View getView() {
    return this;
  }

  @Override
  public final Surface getSurface2() {
    return getHolder().getSurface();
  }

  @Override
  public final void setListener( @Nullable i_2 listener) {
    this.listener = listener;
  }

  @Override
  public final void surfaceCreated(SurfaceHolder surfaceHolder) {
    // Copying the field to a local first means a setListener(null) between the check and the call
    // cannot cause a null dereference.
    i_2 current = this.listener;
    if (current != null) {
      current.a();
    }
  }

  @Override
  public final void surfaceRedrawNeeded(SurfaceHolder surfaceHolder) {
  }

  @Override
  public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
  }

  @Override
  public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    i_2 current = this.listener;
    if (current != null) {
      current.b();
    }
  }
}
