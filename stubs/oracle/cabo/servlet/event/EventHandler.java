// A stand-in for the web page framework's EventHandler, written from its callers here.
package oracle.cabo.servlet.event;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

/**
 * Handles the events sent to a page.
 */
public interface EventHandler
{
  public EventResult handleEvent(BajaContext context, Page page, PageEvent event)
    throws Throwable;
}
