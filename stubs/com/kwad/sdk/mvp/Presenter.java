// Stand-in for the Kuaishou SDK's presenter base: created on a root view, bound to a caller context.
package com.kwad.sdk.mvp;

import android.content.Context;
import android.view.View;

public class Presenter {
    private View rootView;
    private Object callerContext;

    public void create(View rootView) {
        this.rootView = rootView;
        onCreate();
    }

    public void bind(Object callerContext) {
        this.callerContext = callerContext;
        onBind();
    }

    public Object getCallerContext() { return callerContext; }

    public Context getContext() { return rootView.getContext(); }

    public View getRootView() { return rootView; }

    public void onCreate() {}

    public void onBind() {}

    public void onUnbind() {}

    public void onDestroy() {}
}
