package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the ad SDK's download host: its context, and a toast for errors. */
public class DownloadHost {
    public final Context context;

    public DownloadHost(Context context) {
        this.context = context;
    }

    public void showError(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
