package oracle.sysman.vto.vtog;

import java.awt.Image;
import java.util.Enumeration;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.event.ListenerManager;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroup;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vbo.vbog.VbogRedoLogMemberList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Data source for creating or editing the contents of redo log groups
 */
public class VtogRedoLogGroupGenDataSource implements TwoDDataSource, OneDDataSource
{
  //
  // Private fields
  //

  private VbogRedoLogGroup obj = null;
  private VbogRedoLogMemberList members = null;
  private ListenerManager twoDManager;



  private ListenerManager oneDManager;

  public static final int NAME = 0;
  public static final int FILEPATH = 1;
  public static final int REUSE = 2;

  public static final int DISKGROUP = 3;
  public static final int TEMPLATE = 4;
  public static final int ALIAS = 5;
  private int numColumns = 6;


  /**
   * Construct a TableDataSource to control the contents of a Table
   * in a GeneralPage
   */
  VtogRedoLogGroupGenDataSource()
  {
  }

  /**
   * Fills the data source with the members of the group, followed by
   * an empty member that carries the given file path.
   */
  void populate(VbogRedoLogGroup obj, VbogRedoLogMemberList members,
                String mfile)
  {
    this.obj = obj;
    this.members = members;

    // Listeners are told the old rows are gone before the list is emptied, so none of them reads a
    // row that no longer exists.
    int removeRowCount = getRowCount();
    removeRows(0, removeRowCount);
    members.removeAllMembers();

    try {
      // The list is rebuilt from the backend group, so any edit not yet written back to the group
      // is dropped.
      VbogRedoLogMember vals[] = obj.getMembers();
      int numVals = vals.length;
      for (short i=0; i < numVals; i++) {
         members.addMember(vals[i]);
      }

      // The trailing blank row takes the next ordinal from the group, so a member typed into it is
      // numbered after the existing ones.
      VbogRedoLogMember emptyMember =
        VbogRedoLogMemberList.createAMember(obj.getNextMemberOrdinal());
      emptyMember.filepath = mfile;
      members.addMember(emptyMember);

      // Rows are announced only after the list is full; with two existing members this reports
      // three rows starting at 0.
      addRows(0, getRowCount());
    }
    catch (VboInsufficientInitException ie) {
      VxxtTRACE.out("Exception: VtogRedoLogGroupGenDataSource.populate(): "+
                    ie.getMessage());
      ie.printStackTrace();
    }
  }

  // Data Source methods

  // Methods for TwoDDataSource

  /**
   * Adds a listener to the data source.
   */
  public final void addDataSourceListener(TwoDDataSourceListener listener)
  {
    if (twoDManager == null)
      twoDManager = new ListenerManager();

    twoDManager.addListener(listener);
  }

  /**
   * Removes a listener from the data source.
   */
  public final void removeDataSourceListener(TwoDDataSourceListener listener)
  {
    if (twoDManager != null) {
      twoDManager.removeListener(listener);
    }
  }


  /**
   * Returns the number of columns in the data source. This call
   * is usually held constant throughout table existence.
   */
  public int getColumnCount()
  {
    return this.numColumns;
  }

  /**
   * Returns the number of rows in the data source. This call must
   * be matched with <code>getData()</code>
   */
  public int getRowCount()
  {
    if (members == null)
      return 0;
     else
       return members.size();
  }

  /**
   * Returns the value of a particular column and row.
   *
   * @param column the column position
   * @param row the row position
   */
  public Object getData(int column, int row)
  {
    Object result=null;
    VbogRedoLogMember newmember = members.memberAtIndex(row);
    // The last row is always the blank entry added by populate, so its editable columns read as
    // null whatever it holds.
    boolean isEmptyRow= (row == (getRowCount() - 1));

    switch (column) {
    case NAME:
      if (isEmptyRow) {
        return null;
      }
      else {
        return (Object)newmember.memberName;
      }
    case FILEPATH:
      if (isEmptyRow)
        return null;
      else
        return (Object)newmember.filepath;
    case REUSE:
       // The reuse column holds no value of its own and always shows an empty string; setData
       // ignores it as well.
       return new String("");
    case DISKGROUP:
       if (isEmptyRow)
         return null;
       else
         return (Object)newmember.diskgroup;
    case TEMPLATE:
       if (isEmptyRow)
         return null;
       else
         return (Object)newmember.template;
    case ALIAS:
       if (isEmptyRow)
         return null;
       else
         return (Object)newmember.alias;
    default:
      break;
   }
   return result;
   }

  /**
   * Sets the value at a particular column and row.
   *
   * @param column the column position
   * @param row the row position
   * @param data the value
   */
  public void setData(int column, int row, Object data)
  {
    String newName;
    // The row index is passed on to the group as a short, so rows in this list and members in the
    // group must stay in the same order.
    VbogRedoLogMember newmember = members.memberAtIndex(row);

    try {
      switch (column) {
        case NAME:
          newName= (String)data;
          // A null value or an unchanged one leaves both the row and the group alone, so reopening
          // a cell does not write to the backend.
          if (newName != null &&
              !newName.equals(newmember.memberName)) {
            newmember.memberName = newName;
            obj.setMemberName((short)row, newName);
          }
          break;
        case FILEPATH:
          newName= (String)data;
          if (newName != null &&
              !newName.equals(newmember.filepath)) {
            newmember.filepath = newName;
            obj.setMemberPath((short)row, newName);
          }
          break;
        case REUSE:
          break;
        case DISKGROUP:
          newName= (String)data;
          if (newName != null &&
              !newName.equals(newmember.diskgroup)) {
            newmember.diskgroup = newName;
            obj.setMemberDiskgroup((short)row, newName);
          }
          break;
        case TEMPLATE:
          newName= (String)data;
          if (newName != null &&
              !newName.equals(newmember.template)) {
            newmember.template = newName;
            obj.setMemberTemplate((short)row, newName);
          }
          break;
        case ALIAS:
          newName= (String)data;
          if (newName != null &&
              !newName.equals(newmember.alias)) {
            newmember.alias = newName;
            obj.setMemberAlias((short)row, newName);
          }
          break;
        default:
          break;
       }
    }
    catch (VboInsufficientInitException ie) {
      VxxtTRACE.out("Exception: VtogRedoLogGroupGenDataSource.setData(): "+
                    ie.getMessage());
      ie.printStackTrace();
    }
  }

  /**
   * Notify listeners that many rows have been added to the table.
   *
   * @param startRow first row added
   * @param endRow number of rows added
   */
  public final void addRows(int startRow, int endRow)
  {
    // The second argument is a count of rows, not an end index, and a count of zero sends no
    // event.
    if (endRow == 0) return;

    if (twoDManager != null) {
      Enumeration listeners = twoDManager.getListeners();
      if (listeners != null) {
        // Event id 2004 goes to table listeners and 2001 to list listeners; both get the same
        // start and count.
        TwoDDataSourceEvent evt =
          new TwoDDataSourceEvent(this, TwoDDataSourceEvent.ROWS_ADDED,
                                  startRow, endRow);

        while (listeners.hasMoreElements()) {
          TwoDDataSourceListener tblLnr =
            (TwoDDataSourceListener)listeners.nextElement();

          tblLnr.rowsAdded(evt);
        }
      }
    }

    if (oneDManager != null) {
      Enumeration listeners = oneDManager.getListeners();
      if (listeners != null) {
        OneDDataSourceEvent evt =
          new OneDDataSourceEvent(this, OneDDataSourceEvent.ITEMS_ADDED,
                                  startRow, endRow);

        while (listeners.hasMoreElements()) {
          OneDDataSourceListener listener =
            (OneDDataSourceListener)listeners.nextElement();

          listener.itemsAdded(evt);
        }
      }
    }
  }

  /**
   * Notifies listeners that many rows have been removed from the
   * table.
   *
   * @param startRow first row removed
   * @param endRow number of rows removed
   */
  public final void removeRows(int startRow, int endRow)
  {
    if (endRow == 0) return;

    if (twoDManager != null) {
      Enumeration listeners = twoDManager.getListeners();
      if (listeners != null) {
        // Removal uses ids 2005 for tables and 2002 for lists and follows the same zero-count rule
        // as addRows.
        TwoDDataSourceEvent evt =
          new TwoDDataSourceEvent(this, TwoDDataSourceEvent.ROWS_REMOVED,
                                  startRow, endRow);

        while (listeners.hasMoreElements()) {
          TwoDDataSourceListener tblLnr =
            (TwoDDataSourceListener)listeners.nextElement();

          tblLnr.rowsRemoved(evt);
        }
      }
    }

    if (oneDManager != null) {
      Enumeration listeners = oneDManager.getListeners();
      if (listeners != null) {
        OneDDataSourceEvent evt =
          new OneDDataSourceEvent(this, OneDDataSourceEvent.ITEMS_REMOVED,
                                  startRow, endRow);

        while (listeners.hasMoreElements()) {
          OneDDataSourceListener listener =
            (OneDDataSourceListener)listeners.nextElement();

          listener.itemsRemoved(evt);
        }
      }
    }
  }

  /**
   * Notifies listeners that data at a particular row and column must
   * be refetched.
   *
   * @param startRow starting row of change
   * @param startCol starting col of change
   */
  public final void invalidateCell(int startRow, int startCol)
  {
    if (twoDManager == null) return;

    Enumeration listeners = twoDManager.getListeners();
    if (listeners == null) return;

    // make changes to the specified cell range
    TwoDDataSourceEvent evt
      = new TwoDDataSourceEvent(this, TwoDDataSourceEvent.INVALIDATE_CELLS,
                             startRow, 1, startCol, 1);

    while (listeners.hasMoreElements()) {
      TwoDDataSourceListener tblLnr = (TwoDDataSourceListener) listeners.nextElement();
      tblLnr.invalidateCells(evt); // notify it to invalidate cells
    }
  }

  /**
   * Notifies listeners that data in many rows must be refetched.
   *
   * @param startRow first row invalidated
   * @param endRow number of rows invalidated
   */
  public final void invalidateRows(int startRow, int endRow)
  {
    // A count of zero sends nothing, and list listeners are never told because this event is for
    // tables only.
    if (endRow == 0) return;

    if (twoDManager == null) return;

    Enumeration listeners = twoDManager.getListeners();
    if (listeners == null) return;

    // make changes to the specified row
    TwoDDataSourceEvent evt
      = new TwoDDataSourceEvent(this, TwoDDataSourceEvent.INVALIDATE_ROWS,
                             startRow, endRow);

    while (listeners.hasMoreElements()) {
      TwoDDataSourceListener tblLnr = (TwoDDataSourceListener) listeners.nextElement();
      tblLnr.invalidateRows(evt); // notify it to invalidate rows
    }
  }

  /**
   * Adds a listener for changes that occur to this data source.
   */
  public final void addDataSourceListener(OneDDataSourceListener listener)
  {
    if (oneDManager == null)
      oneDManager = new ListenerManager();

    oneDManager.addListener(listener);
  }

  /**
   * Removes a listener from the data source.
   */
  public final void removeDataSourceListener(OneDDataSourceListener listener)
  {
    if (oneDManager != null) {
      oneDManager.removeListener(listener);
    }
  }

  /**
   * Returns the number of items in the data source. This call must
   * be matched with <code>getData()</code>
   */
  public int getItemCount()
  {
    return getRowCount();
  }

  /**
   * Returns the data for a particular item in the data source.
   *
   * @param off the offset of the item requested
   */
  public Object getData(int off)
  {
    // Only members marked new get the header image, and the blank last row never does, even when
    // it is flagged new.
    if ((off < getItemCount()) &&
        (members.memberAtIndex(off).isNew) &&
        (off < (getRowCount() - 1))) {
      return headerImage;
    }
    else {
      return null;
    }
  }

  /**
   * Sets the data for a particular item in the data source.
   *
   * @param offset the position of the change
   * @param data the data
   */
  public void setData(int offset, Object data)
  {
  }

  /**
   * Returns a list of strings for the header columns
   */
  public String[] getColumnHeaderStrings()
  {
    String keyname = "3033";
    // The first header key depends on whether the group is in OMF or OSM mode; the other five
    // headers stay fixed.
    if (obj.isOMFMode() || obj.isOSMMode()) {
      keyname = "3059";
    }

    // The headers follow the column constants NAME to ALIAS, so reordering one list means
    // reordering the other.
    String columnHeaders[] = {
      msgBundle.getMessage(keyname, false),
      msgBundle.getMessage("3080", false),
      msgBundle.getMessage("3063", false),
      msgBundle.getMessage("3213", false),
      msgBundle.getMessage("3214", false),
      msgBundle.getMessage("3215", false)
    };
    return columnHeaders;
  }

  protected void debug(String str)
  {
  }

  private static ImageBundle imgBundle = new ImageBundle("Vtog");
  /**
   * The image is loaded when each instance is created, using the bundle built once for the class.
   */
  private Image  headerImage = imgBundle.getImage("1100");

  private static MessageBundle msgBundle = new MessageBundle("Vtog");
}
