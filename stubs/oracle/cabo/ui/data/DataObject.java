// A stand-in for the web page framework's DataObject, written from its callers here.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * Data that a page reads by key ("select"), such as one row of a table.
 */
public interface DataObject
{
  public Object selectValue(RenderingContext context, Object select);

  /**
   * The same read, for callers that hold the context under a wider type (or pass none).
   */
  default Object selectValue(Object context, Object select)
  {
    // Only in this stub; the framework's DataObject declares just the RenderingContext form.
    return selectValue((context instanceof RenderingContext) ? (RenderingContext) context : null,
                       select);
  }
}
