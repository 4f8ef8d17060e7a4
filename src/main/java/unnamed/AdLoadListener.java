/*
 * Receives the outcome of a Volley request: an error, a response, or a response together with a
 * Runnable.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface AdLoadListener {
  void onAdError(Request<?> request, VolleyError error);

  void onAdLoaded(Request<?> request, Response<?> response);

  void onAdLoadedWithCallback(Request<?> request, Response<?> response, Runnable callback);
}
