// A stand-in for the web page framework's BajaRenderingContext, written from its callers here.
package oracle.cabo.servlet.ui;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RenderingContextProxy;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;

/**
 * The rendering context of a page served by the page servlet: it knows the request's
 * BajaContext and the page, and finds data objects through the data providers of the event
 * result and of the page.
 */
public class BajaRenderingContext extends ServletRenderingContext
{
  public BajaRenderingContext(BajaContext context, Page page, List pageDataProviders)
  {
    super(context.getServletRequest(), context.getServletResponse(),
          (ServletContext) context.getService(ServletContext.class, null));
    _context = context;
    _page = page;
    setURLEncoder(context.getPageEncoder());
    EventResult result = EventResult.getEventResult(context);
    if (result instanceof UIEventResult)
      _providers.addAll(((UIEventResult) result).getDataProviders());
    if (pageDataProviders != null)
      _providers.addAll(pageDataProviders);
  }

  public static BajaContext getBajaContext(RenderingContext context)
  {
    BajaRenderingContext brc = _find(context);
    return (brc == null) ? null : brc._context;
  }

  public static Page getPage(RenderingContext context)
  {
    BajaRenderingContext brc = _find(context);
    return (brc == null) ? null : brc._page;
  }

  protected DataObject findDataObject(String namespaceURI, String name)
  {
    for (int i = 0; i < _providers.size(); i++)
    {
      DataObject data =
        ((DataProvider) _providers.get(i)).getDataObject(this, namespaceURI, name);
      if (data != null)
        return data;
    }
    return super.findDataObject(namespaceURI, name);
  }

  private static BajaRenderingContext _find(RenderingContext context)
  {
    while (context instanceof RenderingContextProxy)
      context = ((RenderingContextProxy) context).getRenderingContext();
    return (context instanceof BajaRenderingContext) ? (BajaRenderingContext) context : null;
  }

  private final BajaContext _context;
  private final Page _page;
  private final List _providers = new ArrayList();
}
