/*
 * On execute, shows the request's web view through a new AdPresenter built from the host's context
 * and that web view's own view.
 */
package unnamed;

final class InterstitialOpener implements OpenCallback
{
    private final AdHost host;
    private final AdTarget request;

    InterstitialOpener(final AdHost host, final AdTarget request)
    {
        this.host = host;
        this.request = request;
    }

    @Override
    public final void execute()
    {
        new AdPresenter(host.state.context, request.webView.getView()).show(request.webView);
    }
}
