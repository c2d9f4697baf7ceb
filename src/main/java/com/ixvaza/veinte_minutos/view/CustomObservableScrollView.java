/*
 * Scroll view that notifies a registered listener once, on the first scroll change after a
 * listener is set, and not again for the life of the view. The listener is held through a weak
 * reference so the view does not keep it alive.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melnykov.fab.ObservableScrollView;

import java.lang.ref.WeakReference;

public class CustomObservableScrollView extends ObservableScrollView {

   private WeakReference<ParallaxScrollViewListener> listener = null;
   private boolean firstScroll = false;

   public CustomObservableScrollView(Context context) {
      super(context);
   }

   @Override
   protected void onScrollChanged(int l, int t, int oldl, int oldt) {
      super.onScrollChanged(l, t, oldl, oldt);
      // The flag is set before the weak reference is read, so the one notification is used up even
      // if the listener has already been collected.
      if (!firstScroll && listener != null) {
         firstScroll = true;
         ParallaxScrollViewListener listener = this.listener.get();
         if (listener != null) {
            listener.onFirstScroll();
         }
      }
   }

   public void setListener(@NonNull ParallaxScrollViewListener listener) {
      this.listener = new WeakReference<>(listener);
   }

   public interface ParallaxScrollViewListener {
      void onFirstScroll();
   }
}
