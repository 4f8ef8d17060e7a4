/*
 * A dialog button handler that sends the fixed denial message to its ResultCallback, whatever
 * button index the dialog passes.
 */
package unnamed;

import android.content.DialogInterface;

final class DenyClickListener implements DialogInterface.OnClickListener {
    private final ResultCallback callback;

    DenyClickListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.callback.onResult("Operation denied by user.");
    }
}
