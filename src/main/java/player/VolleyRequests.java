/*
 * Keeps one lazily created Volley request queue in a static field and builds text requests whose
 * responses and errors are dropped. As a resume and pause listener it calls two methods on that
 * queue. getRequestQueue must therefore have run first, or requestQueue is still null when
 * onResume or onPause fires.
 */
package player;

import android.content.Context;

import com.android.volley.o_2;
import com.android.volley.u_2;

import lifecycle.PauseListener;
import lifecycle.ResumeListener;
import network.RequestQueueFactory;
import network.TextRequest;

public final class VolleyRequests implements ResumeListener, PauseListener {
	public static o_2 requestQueue;

	public static o_2 getRequestQueue(Context applicationContext) {
		// Created only on the first call; later calls return the same queue regardless of the
		// context they pass.
		if (requestQueue == null) {
			requestQueue = RequestQueueFactory.newRequestQueue(applicationContext);
		}
		return requestQueue;
	}

	public static TextRequest createRequest(String url) {
		TextRequest stringRequest = new TextRequest(0,
				url,
				response -> {
					onRequestSuccess(response);

				},
				error -> {
					onRequestError(error);
				});

		// Turning off Volley's cache keeps responses from being stored, so each send goes to the
		// network.
		stringRequest.setShouldCache(false);
		return stringRequest;
	}

	private static void onRequestSuccess(String response) {
		// The response is not used.
	}

	private static void onRequestError(u_2 error) {
		// Errors are ignored.
	}

	@Override
	public final void onResume() {
		requestQueue.k();
	}

	@Override
	public final void onPause() {
		requestQueue.j();
	}
}
