/*
 * Passes every AdEventListener callback straight to the matching handle method on the given
 * AdHost, one call each with the same argument. It keeps no state, so the host sees events in
 * exactly the order and timing the caller sends them.
 */
package unnamed;

final class OverlayCallbackForwarder implements AdEventListener
{
    private final AdHost host;

    OverlayCallbackForwarder(final AdHost host)
    {
        this.host = host;
    }

    @Override
    public final void onAdEvent(final AdEvent event)
    {
        host.handleAdEvent(event);
    }

    @Override
    public final void onAdLoaded()
    {
        host.handleAdLoaded();
    }

    @Override
    public final void onAdFailed()
    {
        host.handleAdFailed();
    }

    @Override
    public final void onAdOpened()
    {
        host.handleAdOpened();
    }

    @Override
    public final void onAdClosed()
    {
        host.handleAdClosed();
    }

    @Override
    public final void onAdLeftApp()
    {
        host.handleAdLeftApp();
    }

    @Override
    public final void onAdCompleted()
    {
        host.handleAdCompleted();
    }
}
