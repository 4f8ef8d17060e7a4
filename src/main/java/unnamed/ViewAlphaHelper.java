/*
 * Sets a view's opacity, from 0 transparent to 1 opaque.
 */
package unnamed;

import android.view.View;

public class ViewAlphaHelper {
    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
