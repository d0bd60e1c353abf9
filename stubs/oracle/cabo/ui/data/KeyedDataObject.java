// A stand-in for the web page framework's KeyedDataObject, written from its callers here.
package oracle.cabo.ui.data;

import java.util.Enumeration;

import oracle.cabo.ui.RenderingContext;

/**
 * A data object that can list its keys.
 */
public interface KeyedDataObject extends DataObject
{
  public Enumeration keys(RenderingContext context);
}
