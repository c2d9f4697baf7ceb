/*
 * Shared base of the login delegates. It keeps the host activity and an optional listener, and
 * subclasses report a signed-in user's id through onSocialLogin.
 */
package com.ixvaza.veinte_minutos.activity.delegate;

import com.ixvaza.veinte_minutos.activity.BaseActivity;

public abstract class SocialLoginDelegate {

    private BaseActivity mContext;
    private OnSocialLoginListener mListener;

    public interface OnSocialLoginListener {
        void onSocialLogin(String userId);
    }

    public SocialLoginDelegate(BaseActivity context) {
        mContext = context;
    }

    protected BaseActivity getContext() {
        return mContext;
    }

    protected void onSocialLogin(String userId) {
        // With no listener set, the id is dropped.
        if (mListener != null) {
            mListener.onSocialLogin(userId);
        }
    }

    public void setOnSocialLoginListener(OnSocialLoginListener onSocialLoginListener) {
        mListener = onSocialLoginListener;
    }
}
