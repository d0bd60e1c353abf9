// A stand-in for the web page framework's BoundValue, written from its callers here.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * A value computed when it is read, in the rendering context of the moment.
 */
public interface BoundValue
{
  public Object getValue(RenderingContext context);
}
