package unnamed;

import com.google.android.gms.internal.ads.zzae;

/**
 * Callbacks for the result of an ad request, whether it fails or loads.
 */
public interface AdLoadListener {
  void onAdError(AdRequest<?> request, zzae error);

  void onAdLoaded(AdRequest<?> request, AdResponse<?> response);

  void onAdLoadedWithCallback(AdRequest<?> request, AdResponse<?> response, Runnable callback);
}
