// A stand-in for the web page framework's PageEventFlattenedDataSet, written from its callers here.
package oracle.cabo.servlet.ui.data;

import java.util.Enumeration;

import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.ServletRequestDataSet;

/**
 * The rows of a table form, read from an event's parameters ("table:key:row").
 */
public class PageEventFlattenedDataSet extends ServletRequestDataSet
{
  public PageEventFlattenedDataSet(PageEvent event, String tableName)
  {
    super(tableName);
    _event = event;
  }

  protected String getParameter(String name)
  {
    return _event.getParameter(name);
  }

  protected Enumeration getParameterNames()
  {
    return _event.getParameterNames();
  }

  private final PageEvent _event;
}
