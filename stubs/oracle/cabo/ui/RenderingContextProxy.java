// A stand-in for the web page framework's RenderingContextProxy, written from its callers here.
package oracle.cabo.ui;

import java.io.IOException;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.io.OutputMethod;

/**
 * A rendering context that passes every call to another one; subclasses change some of them.
 */
public abstract class RenderingContextProxy implements RenderingContext
{
  public abstract RenderingContext getRenderingContext();

  public LocaleContext getLocaleContext()
  {
    return getRenderingContext().getLocaleContext();
  }

  public Configuration getConfiguration()
  {
    return getRenderingContext().getConfiguration();
  }

  public OutputMethod getOutputMethod() throws IOException
  {
    return getRenderingContext().getOutputMethod();
  }

  public URLEncoder getURLEncoder()
  {
    return getRenderingContext().getURLEncoder();
  }

  public RendererManager getRendererManager()
  {
    return getRenderingContext().getRendererManager();
  }

  public Object getProperty(String namespace, Object key)
  {
    return getRenderingContext().getProperty(namespace, key);
  }

  public void setProperty(String namespace, Object key, Object value)
  {
    getRenderingContext().setProperty(namespace, key, value);
  }

  public Object getLocalProperty(int ancestorIndex, Object key, Object defaultValue)
  {
    return getRenderingContext().getLocalProperty(ancestorIndex, key, defaultValue);
  }

  public void setLocalProperty(Object key, Object value)
  {
    getRenderingContext().setLocalProperty(key, value);
  }

  public void pushRenderedChild(UINode child)
  {
    getRenderingContext().pushRenderedChild(child);
  }

  public void popRenderedChild()
  {
    getRenderingContext().popRenderedChild();
  }

  public DataObject getDataObject(String namespace, String name)
  {
    return getRenderingContext().getDataObject(namespace, name);
  }

  public DataObject getCurrentDataObject()
  {
    return getRenderingContext().getCurrentDataObject();
  }

  public DataObject setCurrentDataObject(DataObject current)
  {
    return getRenderingContext().setCurrentDataObject(current);
  }

  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new IllegalStateException(e.toString());
    }
  }
}
