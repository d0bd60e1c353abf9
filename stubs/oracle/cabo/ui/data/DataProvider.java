// A stand-in for the web page framework's DataProvider, written from its callers here.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * Gives a page the data objects it binds to, by namespace and name.
 */
public interface DataProvider
{
  public DataObject getDataObject(RenderingContext context, String namespaceURI, String name);
}
