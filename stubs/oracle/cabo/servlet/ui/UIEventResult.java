// A stand-in for the web page framework's UIEventResult, written from its callers here.
package oracle.cabo.servlet.ui;

import java.util.ArrayList;
import java.util.List;

import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.ui.data.DataProvider;

/**
 * An event result that also gives the next page data, such as the messages of the event.
 */
public class UIEventResult extends EventResult
{
  public UIEventResult(Page page)
  {
    super(page);
  }

  public void setDataProvider(DataProvider provider)
  {
    _providers.clear();
    if (provider != null)
      _providers.add(provider);
  }

  public List getDataProviders()
  {
    return _providers;
  }

  private final List _providers = new ArrayList();
}
