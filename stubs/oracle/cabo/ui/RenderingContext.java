// A stand-in for the web page framework's RenderingContext, written from its callers here.
package oracle.cabo.ui;

import java.io.IOException;

import oracle.cabo.beans.BeanValueContext;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.io.OutputMethod;

/**
 * What a node needs while it renders: where to write, the locale, properties, the data objects
 * in scope and the renderers.
 */
public interface RenderingContext extends BeanValueContext, Cloneable
{
  public LocaleContext getLocaleContext();

  public Configuration getConfiguration();

  public OutputMethod getOutputMethod() throws IOException;

  public URLEncoder getURLEncoder();

  public RendererManager getRendererManager();

  public Object getProperty(String namespace, Object key);

  public void setProperty(String namespace, Object key, Object value);

  /**
   * A property of the node being rendered (ancestorIndex 0) or of one of its ancestors.
   */
  public Object getLocalProperty(int ancestorIndex, Object key, Object defaultValue);

  public void setLocalProperty(Object key, Object value);

  /** Opens the local property scope of a node that starts rendering. */
  public void pushRenderedChild(UINode child);

  public void popRenderedChild();

  /**
   * The data object a page or an enclosing data scope provides under this name.
   */
  public DataObject getDataObject(String namespace, String name);

  /** The data object that relative bindings read, such as a table's current row. */
  public DataObject getCurrentDataObject();

  /** Sets the current data object and returns the one it replaces. */
  public DataObject setCurrentDataObject(DataObject current);

  public Object clone();
}
