/*
 * TextureView-backed video output that listens to its own SurfaceTexture and wraps it in a
 * Surface. It calls the listener's a() when the texture becomes available and b() before teardown.
 * The Surface is cached in a field and released when the texture is destroyed.
 */
package app.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.Nullable;

import com.longtailvideo.jwplayer.player.d.i_2;

public final class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener, VideoSurface {
  private @Nullable i_2 listener;
  private Surface surface;

  public VideoTextureView(Context context) {
    this(context, null);
  }

  @Override
  public final View getView() {
    return this;
  }

  private VideoTextureView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0, 0);
    setSurfaceTextureListener(this);
  }

  /**
   * Lazily builds the Surface when a texture exists but the availability callback has not run yet,
   * and returns null while no texture is attached; synchronized keeps two callers from creating
   * two Surfaces.
   */
  @Override
  public final synchronized Surface getSurface2() {
    SurfaceTexture texture = getSurfaceTexture();
    if (this.surface == null && texture != null) {
      this.surface = new Surface(texture);
    }
    return this.surface;
  }

  @Override
  public final void setListener( @Nullable i_2 listener) {
    this.listener = listener;
  }

  @Override
  public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
    this.surface = new Surface(surfaceTexture);
    i_2 current = this.listener;
    if (current != null) {
      current.a();
    }
  }

  @Override
  public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
  }

  @Override
  public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
    i_2 current = this.listener;
    if (current != null) {
      current.b();
    }
    Surface surface = this.surface;
    if (surface != null) {
      surface.release();
    }
    this.surface = null;
    // Returning true lets TextureView release the SurfaceTexture itself; the Surface wrapping it
    // was already released just above.
    return true;
  }

  @Override
  public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
  }
}
