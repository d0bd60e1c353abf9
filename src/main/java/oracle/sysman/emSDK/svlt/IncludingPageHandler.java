/*
 * Splits a page's event handling between the page itself and an included handler that the subclass
 * picks by request path. The parent hook runs first, and its forward is handed to the included
 * handler. Data preparation and cleanup go to the same looked-up handler, and every delegating
 * method calls getIncludedPageHandler again with pageInfo's path.
 */
package oracle.sysman.emSDK.svlt;

import java.io.IOException;

import javax.servlet.ServletException;

public abstract class IncludingPageHandler extends PageHandler
{

    protected abstract IncludedPageHandler getIncludedPageHandler(PageInfo pageInfo,
                                                                  String pageName);

    protected final PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
    {
        PageForward pageForward = handleParentEvent(pageInfo);
        // The included handler runs even when the parent hook has already chosen a forward.
        return handleIncludedEvent(pageInfo, pageForward);
    }

    protected PageForward handleParentEvent(PageInfo pageInfo) throws IOException, ServletException
    {
        return null;
    }

    protected PageForward handleIncludedEvent(PageInfo pageInfo, PageForward parentPageForward)
    {
        String pageName = pageInfo.getPath();
        PageForward pageForward = null;
        IncludedPageHandler handler = getIncludedPageHandler(pageInfo,
                                                             pageName);
        if (handler != null)
        {
            // The included handler sees the parent's forward, but its own result is kept only when
            // the parent returned null.
            pageForward = handler.handleEvent(pageInfo,
                                              parentPageForward);
        }
        
        // don't override parent's forward 
        if (parentPageForward != null)
        {
            pageForward = parentPageForward;
        }
        return pageForward;
    }
    
    
    protected boolean prepareIncludedData(PageInfo pageInfo)
    {
        String pageName = pageInfo.getPath();
        boolean handled = false;
        IncludedPageHandler handler = getIncludedPageHandler(pageInfo,
                                                             pageName);
        if (handler != null)
        {
            // Stays false when no included handler exists for the path.
            handled = handler.prepareData(pageInfo);
        }
        return handled;
    }

    protected void cleanup(PageInfo pageInfo)
    {
        super.cleanup(pageInfo);
        String pageName = pageInfo.getPath();
        // This runs after super.cleanup, and any exception from the lookup or from the included
        // cleanup is swallowed, so this method does not throw.
        try
        {
            IncludedPageHandler handler = getIncludedPageHandler(pageInfo,
                                                                 pageName);
            if (handler != null)
            {
                handler.cleanup(pageInfo);
            }
        }
        catch (Exception e)
        {
            // do nothing.
        }
    }

}
