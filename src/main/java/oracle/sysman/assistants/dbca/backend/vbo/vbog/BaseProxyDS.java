/*
 * Presents an array of attribute objects as an EWT table and list data source. Rows are the
 * objects that StorageAttributes returns for one class name. Columns, and also the items of the
 * one-dimensional list view, are header strings looked up from message ids that a subclass
 * supplies. Listeners of each kind are kept in a ListenerManager created on first use, and
 * addRows, removeRows and the invalidate methods turn changes into events for them. Subclasses
 * supply getData for each cell, and edits through setData are ignored.
 */
package oracle.sysman.assistants.dbca.backend.vbo.vbog;

import java.util.Enumeration;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.event.ListenerManager;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboAttributesObject;

public abstract class BaseProxyDS
  implements TwoDDataSource, OneDDataSource
{
  /**
   * Row data; null means the source has no rows.
   */
  protected VboAttributesObject[] m_attributes = null;

  /**
   * Created on the first add; while it is null, the notifiers return early.
   */
  private ListenerManager twoDManager;

  private ListenerManager oneDManager;

  /**
   * Filled once at construction; its length is both the column count and the list item count.
   */
  private String[] m_columnHeaders;

  public BaseProxyDS(StorageAttributes allStorages, String className)
  {
    // populate runs before m_columnHeaders is set and before any listener can register, so its
    // events reach no one here; getHeaderIds is also called from this constructor, so a subclass
    // override runs before the subclass's own field initialisers and must not depend on them.
    populate(allStorages, className);
    m_columnHeaders = getColumnHeaderStrings();
  }


  protected void populate(StorageAttributes allStorages, String className)
  {
    // Removing the old rows before swapping the array, then adding the new count, lets registered
    // listeners resync when populate is called again; for example, replacing 3 rows with 5 sends a
    // remove of 3 at row 0 and then an add of 5 at row 0.
    removeRows(0, this.getRowCount());
    m_attributes = allStorages.getAttributeList(className);
    addRows(0, this.getRowCount());
  }

  
  public final void addDataSourceListener(TwoDDataSourceListener listener)
  {
    if (twoDManager == null)
    {
      twoDManager = new ListenerManager();
    }

    twoDManager.addListener(listener);
  }

  public final void removeDataSourceListener(TwoDDataSourceListener listener)
  {
    if (twoDManager != null)
    {
      twoDManager.removeListener(listener);
    }
  }

  public int getColumnCount()
  {
    return m_columnHeaders.length;
    /**
     * this assumes that one uses the same number of columns for all rows.
     */
  }

  public int getRowCount()
  {
    if (m_attributes == null)
    {
      return 0;
    }
    else
    {
      return m_attributes.length;
    }
  }

  public abstract Object getData(int columnIndex, int rowIndex);

  /**
   * Table edits are dropped; data can be changed only through the attribute objects themselves.
   */
  public void setData(int columnIndex, int rowIndex, Object data)
  {
  }

  /**
   * this must be called whenever new rows are added to the Domain/list.
   */
  public final void addRows(int startRow, int count)
  {
    // A zero count sends no event to either kind of listener.
    if (count == 0)
    {
      return;
    }

    // Table listeners are told first, then list listeners.
    if (twoDManager != null)
    {
      Enumeration e = twoDManager.getListeners();
      if (e != null)
      {
        // 2004: rows added
        TwoDDataSourceEvent tde = new TwoDDataSourceEvent(this, 2004, startRow, count);
        while (e.hasMoreElements())
        {
          TwoDDataSourceListener l = (TwoDDataSourceListener) e.nextElement();
          l.rowsAdded(tde);
        }
      }
    }
    if (oneDManager != null)
    {
      Enumeration e = oneDManager.getListeners();
      if (e != null)
      {
        // 2001: items added
        OneDDataSourceEvent tde = new OneDDataSourceEvent(this, 2001, startRow, count);
        while (e.hasMoreElements())
        {
          OneDDataSourceListener l = (OneDDataSourceListener) e.nextElement();
          l.itemsAdded(tde);
        }
      }
    }
  }

  /**
   * this must be called whenever existing rows are removed from the
   * Domain/list.
   */
  public final void removeRows(int startRow, int count)
  {
    if (count == 0)
    {
      return ;
    }

    if (twoDManager != null)
    {
      Enumeration e = twoDManager.getListeners();
      if (e != null)
      {
        // 2005: rows removed
        TwoDDataSourceEvent tde = new TwoDDataSourceEvent(this, 2005, startRow, count);
        while (e.hasMoreElements())
        {
          TwoDDataSourceListener l = (TwoDDataSourceListener) e.nextElement();
          l.rowsRemoved(tde);
        }
      }
    }
    if (oneDManager != null)
    {
      Enumeration e = oneDManager.getListeners();
      if (e != null)
      {
        // 2002: items removed
        OneDDataSourceEvent tde = new OneDDataSourceEvent(this, 2002, startRow, count);
        while (e.hasMoreElements())
        {
          OneDDataSourceListener l = (OneDDataSourceListener) e.nextElement();
          l.itemsRemoved(tde);
        }
      }
    }
  }

  /**
   * Call this if one cell's data changed.
   */
  public final void invalidateCell(int column, int row)
  {
    // Only table listeners are notified; list listeners get no cell events.
    if (twoDManager == null)
    {
      return ;
    }

    Enumeration e = twoDManager.getListeners();

    if (e == null)
    {
      return ;
    }

    // 2007: invalidate cells
    TwoDDataSourceEvent tde = new TwoDDataSourceEvent(this, 2007, column, 1, row, 1);
    while (e.hasMoreElements())
    {
      TwoDDataSourceListener l = (TwoDDataSourceListener) e.nextElement();
      l.invalidateCells(tde);
    }
  }

  /**
   * Call this if many row's data changed.
   */
  public final void invalidateRows(int startRow, int count)
  {
    // As with invalidateCell, only table listeners receive row invalidation.
    if (count == 0)
    {
      return;
    }

    if (twoDManager == null)
    {
      return ;
    }

    Enumeration e = twoDManager.getListeners();

    if (e == null)
    {
      return ;
    }

    // 2006: invalidate rows
    TwoDDataSourceEvent tde = new TwoDDataSourceEvent(this, 2006, startRow, count);

    while (e.hasMoreElements())
    {
      TwoDDataSourceListener l = (TwoDDataSourceListener) e.nextElement();
      l.invalidateRows(tde);
    }
  }

  /**
   * Implement this method to return a list of length getColumnCount(),
   * containing the message ids of the headers for each column in the table.
   * 
   * This method is called at construction time, via getColumnHeaderStrings.
   * 
   * @see #getColumnHeaderStrings
   */
  protected String[] getHeaderIds()
  {
    // The default gives zero columns and an empty list view.
    return new String[0];
  }

  /**
   * Fetches the column headers that may be appropriate for a JTable
   * representation of this DataSource TwoDDataSource.
   */
  public String[] getColumnHeaderStrings()
  {
    MessageBundle vtoBundle = MessageBundle.getMessageBundle("Vto");
    String[] msgid = getHeaderIds();
    String[] _columnHeaders = new String[msgid.length];
    
    // Without the bundle the array keeps its length but holds nulls, so the column count still
    // matches getHeaderIds.
    if (vtoBundle == null)
    {
      return _columnHeaders;
    }

    for (int i = 0; i < msgid.length; i++)
    {
      _columnHeaders[i] = vtoBundle.getMessage(msgid[i], false);
    }

    return _columnHeaders;
  }

  // Helper
  protected void debug(String s)
  {
  }

  //
  // Implementations for OneDDataSource
  //
  public void addDataSourceListener(OneDDataSourceListener listener)
  {
    if (oneDManager == null)
    {
      oneDManager = new ListenerManager();
    }

    oneDManager.addListener(listener);
  }

  /**
   * List items are the column headers; an index outside 0 to getItemCount()-1 throws
   * ArrayIndexOutOfBoundsException.
   */
  public Object getData(int columnIndex)
  {
    return m_columnHeaders[columnIndex];
  }

  public int getItemCount()
  {
    return m_columnHeaders.length;
  }

  public void removeDataSourceListener(OneDDataSourceListener listener)
  {
    if (oneDManager != null)
    {
      oneDManager.removeListener(listener);
    }
  }

  /**
   * List edits are ignored as well.
   */
  public void setData(int x, Object data)
  {
  }

};
