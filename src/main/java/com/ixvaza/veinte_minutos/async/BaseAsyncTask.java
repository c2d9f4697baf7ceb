/*
 * Base for the app's parameterless background jobs. doInBackground calls onBackground, and
 * onPostExecute, on the main thread, sends a non-null result to onSuccess and a null one to
 * onError. Both are skipped once the weakly held context is gone. The context is held weakly so
 * that a running task does not keep an activity alive.
 */
package com.ixvaza.veinte_minutos.async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ixvaza.veinte_minutos.CustomApplication;

import java.lang.ref.WeakReference;

public abstract class BaseAsyncTask<Result> extends AsyncTask<Void, Void, Result>{

    @SuppressWarnings("unused")
    private static final String TAG = "BaseAsyncTask";

    /**
     * Weak, so a pending task does not stop its context from being collected.
     */
    private WeakReference<Context> mContext;

    public BaseAsyncTask(Context context) {
        mContext = new WeakReference<>(context);
    }

    protected CustomApplication getCustomApplication() {
        Context context = mContext.get();
        // Returns null once the context is collected. Subclasses that call methods on the result
        // without a check then throw.
        return (context != null ? (CustomApplication) context.getApplicationContext() : null);
    }

    @Override
    protected void onPostExecute(Result result) {
        // Deliver nothing if the weakly referenced context is gone
        Context context = mContext.get();
        if (context != null) {
            // Null is the failure signal, so a subclass that returns null after an error gets
            // onError. A non-null value such as false still counts as success.
            if (result != null) {
                onSuccess(result);
            }
            else {
                Log.w(TAG, "onError. Received null result");
                onError();
            }
        }
    }

    @Override
    protected Result doInBackground(Void... params) {
        // Runs on the AsyncTask worker thread, so onBackground must not touch views.
        return onBackground();
    }

    /**
     * Does nothing by default. Subclasses override it to report failure.
     */
    protected void onError() {
        // Use this to deliver an error result
    }

    protected abstract Result onBackground();

    protected abstract void onSuccess(Result result);

}
