/*
 * A view click handler that calls confirm(true) on its Confirmable, so every tap counts as a
 * confirmation.
 */
package unnamed;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    private final Confirmable owner;

    ConfirmClickListener(Confirmable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.confirm(true);
    }
}
