/*
 * Configures a WebView for the player and bundles the helper objects built along the way. Only the
 * background color is set immediately. Each other setting is posted as its own Runnable to the
 * handler, so these run later on the handler's thread in posting order. The chrome client is
 * posted before the controller and view handler are built. The WebView client is posted last,
 * after the event session's scripts are joined and the asset loader is built. The returned holder
 * carries the intercepting client, the controller, a settings object and the view handler.
 */
package player;

import app.constants.Defaults;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import androidx.webkit.WebViewAssetLoader;

import com.longtailvideo.jwplayer.events.parse.j_2;
import com.longtailvideo.jwplayer.webbridge.e_2;
import com.longtailvideo.jwplayer.webbridge.h_2;
import com.longtailvideo.jwplayer.player.c0_2;
import com.longtailvideo.jwplayer.player.o_2;
import com.longtailvideo.jwplayer.player.p_2;

import java.util.List;

import webview.WebViewController;
import webview.WebViewHandler;

public final class WebViewSetup {
	/**
	 * Immutable bundle of the four objects setUpWebView creates, returned together so the caller
	 * can reach each one.
	 */
	public final static class WebViewHolder {
		public final com.longtailvideo.jwplayer.f.d.c webClient;
		public final WebViewController viewController;
		public final o_2 settings;
		public final WebViewHandler viewHandler;

		public WebViewHolder(
				com.longtailvideo.jwplayer.f.d.c webClient,
				WebViewController viewController,
				o_2 settings,
				WebViewHandler viewHandler
		) {
			this.webClient = webClient;
			this.viewController = viewController;
			this.settings = settings;
			this.viewHandler = viewHandler;
		}
	}

    public static WebViewHolder setUpWebView(
			WebView webView,
			Context context,
			Handler handler,
			j_2 eventSession,
			com.longtailvideo.jwplayer.c.c jwConfig,
			e_2 errorBridge,
			c0_2 scriptExecutor
	) {
		// Color value 0 is fully transparent, so whatever lies behind the WebView shows through.
		webView.setBackgroundColor(0);

		// The debugging and wide-viewport tasks are posted only when Defaults.FLAG_DISABLED is
		// true or Defaults.FLAG_ENABLED is false; otherwise neither runs.
		if (Defaults.FLAG_DISABLED || !Defaults.FLAG_ENABLED) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					enableDebugging();
				}
			});

			handler.post(new Runnable() {
				@Override
				public void run() {
					enableWideViewport(webView);
				}
			});
		}

		// Hardware layer type is applied before the settings tasks because it is posted ahead of
		// them on the same handler.
		handler.post(new Runnable() {
			@Override
			public void run() {
				setLayerType(webView, View.LAYER_TYPE_HARDWARE);
			}
		});

		handler.post(new Runnable() {
			@Override
			public void run() {
				enableJavaScript(webView);
			}
		});

		handler.post(new Runnable() {
			@Override
			public void run() {
				setUserAgent(webView, context);
			}
		});

		handler.post(new Runnable() {
			@Override
			public void run() {
				allowUniversalFileAccess(webView);
			}
		});

		handler.post(new Runnable() {
			@Override
			public void run() {
				enableDomStorage(webView);
			}
		});

		handler.post(new Runnable() {
			@Override
			public void run() {
				hideHorizontalScrollBar(webView);
			}
		});

		handler.post(new Runnable() {
			@Override
			public void run() {
				hideVerticalScrollBar(webView);
			}
		});

		handler.post(new Runnable() {
			@Override
			public void run() {
				removeMediaGestureRequirement(webView);
			}
		});

		handler.post(new Runnable() {
			@Override
			public void run() {
				setChromeClient(webView, eventSession, errorBridge);
			}
		});

		// The controller and view handler are built right away on the calling thread, not through
		// the handler.
		WebViewController webViewController = new WebViewController(
				context,
				webView,
				handler,
				scriptExecutor
		);

		WebViewHandler viewHandler = new WebViewHandler(handler, webView);
		p_2 settings = new p_2();

		// Appends each scriptable's a() output in list order with no separator between them.
		List<h_2> scriptables = eventSession.a.r;
		StringBuilder script = new StringBuilder();
		for (h_2 scriptable : scriptables) {
			script.append(scriptable.a());
		}

		/*
		 * Serves the app's assets under the intercept.jw domain; the client
		 * also receives the joined scripts.
		 */
		WebViewAssetLoader loader = new WebViewAssetLoader.Builder().setDomain("intercept.jw").addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(context)).build();

		// The client receives the asset loader and the joined script text as one string.
		com.longtailvideo.jwplayer.f.d.c interceptClient = new com.longtailvideo.jwplayer.f.d.c(
            context,
            loader,
            jwConfig,
            script.toString()
        );

		// Posted after every other task, so the client is installed only once all earlier settings
		// have been applied.
		handler.post(new Runnable() {
			@Override
			public void run() {
				setClient(webView, interceptClient);
			}
		});

		return new WebViewHolder(interceptClient, webViewController, settings, viewHandler);
	}

	private static void enableDebugging() {
		// This is a static, process-wide switch: it enables content debugging for every WebView in
		// the app, not just this one.
		WebView.setWebContentsDebuggingEnabled(true);
	}

	private static void removeMediaGestureRequirement(WebView webView) {
		/*
			Allow media to play without user gestures
		 */
		webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
	}

	private static void setLayerType(WebView webView, int layerType) {
		// A null Paint is passed, so the layer uses default paint settings.
		webView.setLayerType(layerType, null);
	}

	private static void setUserAgent(WebView webView, Context context) {
		webView.getSettings().setUserAgentString(com.longtailvideo.jwplayer.player.h_2.a(context));
	}

	private static void setChromeClient(WebView webView, j_2 eventSession, e_2 errorBridge) {
		// The chrome client is built from eventSession.b.o and the error bridge.
		webView.setWebChromeClient(new com.longtailvideo.jwplayer.f.d.a_2(eventSession.b.o, errorBridge));
	}

	private static void setClient(WebView webView, com.longtailvideo.jwplayer.f.d.c interceptClient) {
		webView.setWebViewClient(interceptClient);
	}

	private static void hideVerticalScrollBar(WebView webView) {
		webView.setVerticalScrollBarEnabled(false);
	}

	private static void hideHorizontalScrollBar(WebView webView) {
		webView.setHorizontalScrollBarEnabled(false);
	}

	private static void enableDomStorage(WebView webView) {
		webView.getSettings().setDomStorageEnabled(true);
	}

	private static void allowUniversalFileAccess(WebView webView) {
		// Passes false, so pages loaded from file URLs are not given access to content from any
		// origin.
		webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
	}

	private static void enableJavaScript(WebView webView) {
		webView.getSettings().setJavaScriptEnabled(true);
	}

	private static void enableWideViewport(WebView webView) {
		webView.getSettings().setUseWideViewPort(true);
	}
}
