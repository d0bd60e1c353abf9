// A stand-in for the desktop widget toolkit's AbstractTwoDDataSource (a table source that keeps its listeners), written from its callers here.
package oracle.ewt.dataSource;

import java.util.Enumeration;

import oracle.ewt.event.ListenerManager;

public abstract class AbstractTwoDDataSource implements TwoDDataSource
{
  private final ListenerManager _listeners = new ListenerManager();

  protected AbstractTwoDDataSource()
  {
  }

  /** A read-only source: setting data changes nothing. */
  public void setData(int column, int row, Object data)
  {
  }

  public void addDataSourceListener(TwoDDataSourceListener l)
  {
    _listeners.addListener(l);
  }

  public void removeDataSourceListener(TwoDDataSourceListener l)
  {
    _listeners.removeListener(l);
  }

  /** Tells every listener of the event. */
  protected void processEvent(TwoDDataSourceEvent e)
  {
    for (Enumeration en = _listeners.getListeners(); en.hasMoreElements();)
      e.dispatch((TwoDDataSourceListener)en.nextElement());
  }

  protected void fireRowsAdded(int start, int count)
  {
    processEvent(new TwoDDataSourceEvent(this, TwoDDataSourceEvent.ROWS_ADDED, start, count));
  }

  protected void fireRowsRemoved(int start, int count)
  {
    processEvent(new TwoDDataSourceEvent(this, TwoDDataSourceEvent.ROWS_REMOVED, start, count));
  }

  protected void fireInvalidateRows(int start, int count)
  {
    processEvent(new TwoDDataSourceEvent(this, TwoDDataSourceEvent.INVALIDATE_ROWS, start, count));
  }

  protected void fireInvalidateCell(int column, int row)
  {
    processEvent(new TwoDDataSourceEvent(this, TwoDDataSourceEvent.INVALIDATE_CELLS, column, 1, row, 1));
  }
}
