package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** Stand-in for the ad SDK's presenter: shows the ad's view in a dialog. */
public class AdPresenter {
    private final Context context;
    private final View view;

    public AdPresenter(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public void show(AdWebView webView) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.show();
    }
}
