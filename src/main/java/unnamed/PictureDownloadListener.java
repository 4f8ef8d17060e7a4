/*
 * A dialog button handler that enqueues a system download of the picture at url into the public
 * Pictures directory under fileName. The request is adjusted by the platform compat object before
 * it is enqueued. An IllegalStateException, which the destination call throws when the external
 * directory can't be found or created, is reported through the owner's showError, and nothing is
 * enqueued.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

final class PictureDownloadListener implements DialogInterface.OnClickListener {
    private final String url;
    private final String fileName;
    private final DownloadHost owner;

    PictureDownloadListener(DownloadHost owner, String url, String fileName) {
        this.owner = owner;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DownloadManager downloadManager = (DownloadManager) owner.context.getSystemService(Context.DOWNLOAD_SERVICE);

        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.url));
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, this.fileName);
            AdsServices.getPlatformCompat().prepareDownloadRequest(request);
            downloadManager.enqueue(request);
        } catch (IllegalStateException e) {
            owner.showError("Could not store picture.");
        }
    }
}
