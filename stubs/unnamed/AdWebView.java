package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

/**
 * Stand-in for the ad SDK's web view: the view it shows and the orientation it asks its activity
 * for.
 */
public class AdWebView {
    private final View view;
    private int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public AdWebView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public int getRequestedOrientation() {
        return requestedOrientation;
    }

    public void setRequestedOrientation(int orientation) {
        requestedOrientation = orientation;
        if (view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).setRequestedOrientation(orientation);
        }
    }
}
