/*
 * Presents a tablespace's datafiles as rows of a six-column grid and, through the one-dimensional
 * interface, as a list of row header images. The rows live in a VtogDatafileItemList handed in by
 * the caller and filled from the VbogTablespace in initialize. Unless the source is read only, a
 * blank placeholder item is kept as the last row and shows no cell data. Edits in setData go first
 * to the matching VbogDatafile and are then copied into the list item. Insert and remove methods
 * change the list and fire row events to every registered 2D and 1D listener, and the column
 * constants index both the header array and the getData switch.
 */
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
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtogTablespaceGenDataSource implements TwoDDataSource, OneDDataSource
{

  /**
   * Static Message Bundle.
   */
  private static MessageBundle m_msgBundle = new MessageBundle("Vtog");
  /**
   * Image Bundle.
   */
  private ImageBundle m_imgBundle;
  /**
   * Image returned by the one-dimensional getData for rows whose item is marked new.
   */
  private Image headerImage;
  
  /**
   * Column header strings.
   */
  private String[] names;
  /**
   * Three status icons indexed directly by VbogDatafileItem.status (0 to 2) in the STATUS column.
   */
  private Image[] statusImages;
  /**
   * Passed unchanged to deleteDatafileItem; the two-argument constructor leaves it false.
   */
  private boolean asmMode = false;
  
  // columns
  public static final int STATUS = 0;
  public static final int NAME = 1;
  public static final int FILEPATH = 2;
  public static final int SIZE = 3;
  public static final int SIZEUNIT = 4;
  public static final int USED = 5;

  /**
   * Must stay equal to the number of column constants (0 to 5), since names is sized from it and
   * getColumnCount reports it.
   */
  private int numColumns = 6;
  /**
   * Backing row store; the same object given to the constructor is returned by getDatafiles, so
   * the tooltip client reads the very items shown here.
   */
  private VtogDatafileItemList _datafileItemList = null;
  private VbogTablespace _obj = null;

  /**
   * When false, initialize appends a placeholder row and getData hides the last row's cells.
   */
  private boolean readonly = false;

  /**
   * Created lazily on the first 2D listener registration, so it is null until then.
   */
  protected ListenerManager twoDManager;
  protected ListenerManager oneDManager;

  //--------------------------------------------------------------------------
  // METHOD:  VtogTablespaceGenDataSource: constructor    
  //--------------------------------------------------------------------------
  VtogTablespaceGenDataSource(VbogTablespace tablespace, VtogDatafileItemList fileItemList, boolean mode)
  {
    // _obj must be set before createHeaderArray, because the NAME header depends on the
    // tablespace's OMF/OSM mode.
    _obj = tablespace;
    _datafileItemList = fileItemList;
    asmMode = mode;
    // The image bundle has to exist before createImageArray and the header image lookup below use
    // it.
    m_imgBundle = new ImageBundle("Vtog");
    createHeaderArray();
    createImageArray();
    headerImage = m_imgBundle.getImage("1100");
  }

  //--------------------------------------------------------------------------
  // METHOD:  VtogTablespaceGenDataSource: constructor    
  //--------------------------------------------------------------------------
  VtogTablespaceGenDataSource(VbogTablespace tablespace, VtogDatafileItemList fileItemList)
  {
    // Same setup as the three-argument constructor, with asmMode left at false.
    _obj = tablespace;
    _datafileItemList = fileItemList;
    m_imgBundle = new ImageBundle("Vtog");
    createHeaderArray();
    createImageArray();
    headerImage = m_imgBundle.getImage("1100");
  }

  public VtogDatafileItemList getDatafiles()
  {
    return _datafileItemList;
  }

  //--------------------------------------------------------------------------
  // METHOD:  initialize
  //--------------------------------------------------------------------------
  public void initialize(VbogTablespace tablespace, boolean readonly, String path,
                         String namebase)
  {
    // Replaces the tablespace and read-only flag before the list is rebuilt from it.
    _obj = tablespace;
    this.readonly = readonly;
    // Listeners are told about the removal while the old rows are still in the list, then the list
    // is cleared; an empty list makes removeRows return at once.
    removeRows(0, getRowCount());
    _datafileItemList.removeAllElements();
    // fill in the list from vbog
    try
    {
      // If this throws, the trace below runs and the list keeps only the items added before the
      // failure, with no placeholder row.
      VbogDatafileItem[] fileItems = _obj.getAllDatafileItems();
      for ( int i = 0; i < fileItems.length; i++ )
        _datafileItemList.addElement(fileItems[i]);
      if ( !this.readonly )
      {   // add new item
        // The placeholder's name is the default from createADatafile with namebase appended, and
        // its path is the given path.
        VbogDatafileItem item = VtogDatafileItemList.createADatafile();
        item.name += namebase;
        item.filepath = path;
        _datafileItemList.addElement(item);
      }      
    }
    catch ( VboInsufficientInitException VJCI )
    {
      VxxtTRACE.out("VtogTablespaceGenDataSource.initialize: " +
                    "VboInsufficientInitException: " + VJCI.necessaryInit, 
                    15);
      VxxtTRACE.stackTrace(VJCI);
    }
    // Announces every row now in the list, placeholder included, in one event starting at row 0.
    addRows(0, getRowCount());
  }  

  public void addDatafile(Object obj)
  {
      // Inserts at index getRowCount(), i.e. after the current last row, which in editable mode is
      // the placeholder.
      insertDatafileAt(getRowCount(), obj);
  }  

  public void insertDatafileAt(int row, Object obj)
  {
    // The list is updated before the event so listeners already see the new row count.
    _datafileItemList.insertElementAt(obj, row);
    addRows(row, 1);
  }  

  /**
   * Reports whether another row already has the given full path; rowExcepted lets the row being
   * edited be skipped so it never matches itself.
   */
  public boolean findDatafileByName(String name, int rowExcepted)
  {     
    if ( name == null ) return false;

    for ( int i = 0; i < _datafileItemList.size(); i++ )
    {
      VbogDatafileItem item = (VbogDatafileItem) _datafileItemList.elementAt(i);
      // Matches on the path and name joined with no separator, e.g. filepath "/u01/" and name
      // "a.dbf" match "/u01/a.dbf".
      if ( name.equals(item.filepath + item.name) )
        if ( i != rowExcepted )
          return true;
    }
    return false;
  }

  //--------------------------------------------------------------------------
  // METHOD:  removeDatafileAt
  //--------------------------------------------------------------------------
  public void removeDatafileAt(int row) 
         throws VboInsufficientInitException, VboDataSourceUpdateException
  {     
    // to call vbo 
    VbogDatafileItem item = (VbogDatafileItem) _datafileItemList.elementAt(row);
    // In OMF or OSM mode the tablespace deletes by the bare name; otherwise it needs the path
    // prefixed to the name.
    if ( _obj.isOMFMode() || _obj.isOSMMode() )
    {
        _obj.deleteDatafileItem(item.name, asmMode);
    }
    else
    {
        _obj.deleteDatafileItem(item.filepath + item.name, asmMode);
    }
    // Only reached if deleteDatafileItem did not throw, so a failed delete leaves the list and
    // grid untouched; the event is fired before the element is removed.
    removeRows(row, 1);
    _datafileItemList.removeElementAt(row);
  }  

//--------------------------------------------------------------------------
// METHOD:  createHeaderArray    
//--------------------------------------------------------------------------
  protected void createHeaderArray()
  {
      // Entries are indexed by the column constants; STATUS and SIZEUNIT get empty headers.
      names = new String[numColumns];

    names[STATUS] = "";
    // The NAME header text depends on whether the tablespace is in OMF or OSM mode.
    if ( _obj.isOMFMode() || _obj.isOSMMode() )
        names[NAME] = m_msgBundle.getMessage("3006", false);
    else
        names[NAME] = m_msgBundle.getMessage("3033", false);
    names[FILEPATH] = m_msgBundle.getMessage("3080", false);
    names[SIZE] = m_msgBundle.getMessage("3035", false);
    names[SIZEUNIT] = "";
    names[USED] = m_msgBundle.getMessage("3036", false);
  }

  public String[] getColumnHeaderStrings()
  {
      return names;
  }

//--------------------------------------------------------------------------
// METHOD:  createImageArray
//--------------------------------------------------------------------------
  protected void createImageArray()
  {
      // Index order must match the status codes used by item.status and by the tooltip client's
      // statusToolTips.
      statusImages = new Image[3];

      statusImages[0] = m_imgBundle.getImage("1101");
      statusImages[1] = m_imgBundle.getImage("1102");
      statusImages[2] = m_imgBundle.getImage("1103");
  }

  //--------------------------------------------------------------------------
  // METHOD:  TwoDDataSource implementation
  //--------------------------------------------------------------------------
  public void addDataSourceListener( TwoDDataSourceListener l )
  {
    // Creates the manager on first use; removeDataSourceListener simply does nothing while it is
    // still null.
    if (twoDManager == null)
      twoDManager = new ListenerManager();
    twoDManager.addListener(l);
  }

  public void removeDataSourceListener( TwoDDataSourceListener l )
  {
    if (twoDManager != null)
      twoDManager.removeListener(l);
  }


  //--------------------------------------------------------------------------
  // METHOD:  addRows
  //--------------------------------------------------------------------------
  public void addRows( int startIndex, int count )
  {
    // A zero count fires no event at all.
    if ( count == 0 )
      return;
        
    if (twoDManager != null)
    {
      Enumeration en = twoDManager.getListeners();
      
      if (en != null)
      {
        TwoDDataSourceEvent  evt;
        
        // One event object is built and handed to every 2D listener in turn.
        evt = new TwoDDataSourceEvent( this, TwoDDataSourceEvent.ROWS_ADDED, 
                                       startIndex, count );
        while( en.hasMoreElements() )
        {
          TwoDDataSourceListener listener = (TwoDDataSourceListener)en.nextElement();
          listener.rowsAdded(evt);
        }
      }
    }       
       
    // The same range is reported again to one-dimensional listeners, so row and item indexes stay
    // aligned.
    if (oneDManager != null)
    {
      Enumeration en = oneDManager.getListeners();
      
      if (en != null)
      {
        OneDDataSourceEvent  evt;
        
        evt = new OneDDataSourceEvent( this, OneDDataSourceEvent.ITEMS_ADDED, 
                                       startIndex, count );
        while( en.hasMoreElements() )
        {
          OneDDataSourceListener listener = (OneDDataSourceListener)en.nextElement();
          listener.itemsAdded(evt);
        }
      }
    }       
  }


  //--------------------------------------------------------------------------
  // METHOD:  removeRows
  //--------------------------------------------------------------------------
  public void removeRows( int startIndex, int count )
  {
    // Mirrors addRows: zero count is ignored, and both listener kinds get the same range.
    if ( count == 0 )
      return;
        
    if (twoDManager != null)
    {
      Enumeration en = twoDManager.getListeners();
      
      if (en != null)
      {
        TwoDDataSourceEvent  evt;
        
        evt = new TwoDDataSourceEvent( this, TwoDDataSourceEvent.ROWS_REMOVED, 
                                       startIndex, count );
        while( en.hasMoreElements() )
        {
          TwoDDataSourceListener listener = (TwoDDataSourceListener)en.nextElement();
          listener.rowsRemoved(evt);
        }
      }
    }       

    if (oneDManager != null)
    {
      Enumeration en = oneDManager.getListeners();
      
      if (en != null)
      {
        OneDDataSourceEvent  evt;
        
        evt = new OneDDataSourceEvent( this, OneDDataSourceEvent.ITEMS_REMOVED, 
                                       startIndex, count );
        while( en.hasMoreElements() )
        {
          OneDDataSourceListener listener;
          listener = (OneDDataSourceListener)en.nextElement();
          listener.itemsRemoved(evt);
        }
      }
    }       
  } 

  //--------------------------------------------------------------------------
  // METHOD:  invalidateCell
  //--------------------------------------------------------------------------
  public void invalidateCell( int rowIndex, int colIndex )
  {
    // Uses twoDManager directly, so it expects a 2D listener to have been registered first.
    Enumeration en = twoDManager.getListeners();
    if ( en == null )
      return;

    TwoDDataSourceEvent evt;

    // Invalidates exactly one cell: row count 1 and column count 1.
    evt = new TwoDDataSourceEvent(this, TwoDDataSourceEvent.INVALIDATE_CELLS, 
                                  rowIndex, 1, colIndex, 1);
    while ( en.hasMoreElements() )
    {
      TwoDDataSourceListener listener = (TwoDDataSourceListener)en.nextElement();
      listener.invalidateCells(evt);
    }
  }
  

  //--------------------------------------------------------------------------
  // METHOD:  invalidateRows
  //--------------------------------------------------------------------------
  public void invalidateRows( int startIndex, int count )
  {
    if ( count == 0 )
      return;
    
    // Like invalidateCell, relies on twoDManager having been created by addDataSourceListener.
    Enumeration en = twoDManager.getListeners();
    if ( en == null )
      return;

    TwoDDataSourceEvent evt;

    evt = new TwoDDataSourceEvent( this, TwoDDataSourceEvent.INVALIDATE_ROWS, 
                                   startIndex, count );
    
    while ( en.hasMoreElements() )
    {
      TwoDDataSourceListener listener = (TwoDDataSourceListener)en.nextElement();
      listener.invalidateRows(evt);
    }
  }
  
  //--------------------------------------------------------------------------
  // Function Name  : getColumnCount
  //--------------------------------------------------------------------------
  public int getColumnCount()
  {
    return numColumns;
  }

  //--------------------------------------------------------------------------
  // Function Name  : getRowCount
  //--------------------------------------------------------------------------
  public int getRowCount()
  {
     // In editable mode this count includes the placeholder row.
     return _datafileItemList.size();  
  }

  /**
   * Builds a display name from diskgroup, optional template and optional alias, e.g. diskgroup
   * "DATA", template "T1", alias "f1" gives "DATA(T1)/f1".
   */
  private String getDatafileName(VbogDatafileItem item)
  {      
      String name = "";
      // A null item or a null diskgroup yields an empty string.
      if ( item == null || item.diskgroup == null ) return name;
      name = item.diskgroup;
      // The "<ASM_DEFAULT>" template is left out of the name, and a blank alias adds no "/" part.
      if ( item.template != null && !item.template.equals("<ASM_DEFAULT>") ) 
            name += "("+item.template+")";
      if ( item.alias != null && !item.alias.trim().equals("") )       
            name += "/" + item.alias;
      return name;
  }

//--------------------------------------------------------------------------
// Function Name  : getData  
//--------------------------------------------------------------------------
  public Object getData(int column, int row) 
  {
    VbogDatafileItem item = (VbogDatafileItem) _datafileItemList.elementAt(row);
    // True for the last row, which is the placeholder when the source is editable.
    boolean flag = (row == getRowCount()-1);

    // add new item
    if ( flag && !readonly )
        return null;

    switch( column)
    {
    case STATUS: 
        return statusImages[item.status];
    case NAME: 
        // Only OSM mode without OMF shows the diskgroup-based name; every other mode shows
        // item.name.
        if ( _obj.isOMFMode() || !_obj.isOSMMode() )
            return item.name;
        else
            return getDatafileName(item);
    case FILEPATH: 
        return item.filepath;
    case SIZE: 
        return String.valueOf(item.size);
    case SIZEUNIT:
        // Unit code 4 and 2 get their own labels; any other code falls back to message 3125, and
        // setData maps the labels back the same way.
        if ( item.sizeUnit == 4 )
            return m_msgBundle.getMessage("3127", false);
        else if ( item.sizeUnit == 2 )
            return m_msgBundle.getMessage("3126", false);
        else
            return m_msgBundle.getMessage("3125", false);
    case USED:
        // Size is widened to float, so a size of 100 is shown as "100.0".
        float total = item.size;
        // Produces "used / total / YES|NO"; VtogTablespaceGridToolTipClient splits this text on
        // "/" to compute a percentage, so the format must stay in step.
        return new String(item.used + " / " + total + " / " + (item.bAutoExtend?"YES":"NO"));
    }

    return null;
  }

  //--------------------------------------------------------------------------
  // Function Name  : setData  
  //--------------------------------------------------------------------------
  public void setData(int column, int row, Object data)
  {
      // Row indexes must line up between the list and the tablespace, since the item comes from
      // the list and the file from getDatafileAt with the same row.
      VbogDatafileItem item = (VbogDatafileItem) _datafileItemList.elementAt(row);
      VbogDatafile file = null;
      try 
      {
          file = _obj.getDatafileAt(row);

          switch ( column )
          {
          case NAME:           
              String str = (String) data;
              // Empty or unchanged names are ignored; otherwise the file gets the full path plus
              // the new name before the item is updated.
              if ( str.equals("") || str.equals(item.name) )
                  return;
              file.setName(item.filepath + str); 
              // Each edit saves the file's state before the item is changed, so an exception
              // leaves the item as it was.
              file.saveSelectiveState(1);
              item.name = str;
              return;
          case FILEPATH:           
              // must combine with filesystem
              String filepath = (String) data;
              // Same pattern as NAME, but the new path is joined with the item's existing name.
              if ( filepath.equals("") || filepath.equals(item.filepath) )
                  return;
              file.setName(filepath + item.name); 
              file.saveSelectiveState(1);
              item.filepath = filepath;
              return;
          case SIZE:           
              if ( data == null || data.toString().equals("") )
                  return;

              int newSize;
              try {
                // Non-numeric text is traced and discarded, leaving both file and item unchanged.
                newSize = Integer.valueOf(data.toString());
                if ( newSize == item.size )
                  return;
              }
              catch (NumberFormatException e) {
                  VxxtTRACE.stackTrace(e);
                  return;
              }
            file.setSize(newSize); 
            file.saveSelectiveState(1);
            item.size = newSize;
            return;
          case SIZEUNIT:
              // data is a string...
              if ( data == null || data.toString().equals("") )
                  return;

              String size = (String) data;
              // Defaults to code 1 when the label matches neither the 3127 nor the 3126 message.
              short uint = 1;
              if ( size.equals(m_msgBundle.getMessage("3127", false)) )
                  uint = 4;
              else if ( size.equals(m_msgBundle.getMessage("3126", false)) )
                  uint = 2;
             
              // set table model
              if ( uint == item.sizeUnit )
                  return;
              // set vbo
              file.setSizeUnit(uint);
              file.saveSelectiveState(1);
              // Used space is rescaled only between codes 2 and 4, e.g. 2048 under code 2 becomes
              // 2.0 under code 4; other unit changes keep the number as is.
              if ( item.sizeUnit == 2 && 
                   uint == 4 )
                  item.used = item.used / (1024.0f);
              else if ( item.sizeUnit == 4 && 
                        uint == 2 )
                  item.used = item.used * (1024.0f);
              // The new unit is stored last so the conversion above can compare against the old
              // one.
              item.sizeUnit = uint;
              return;
          }
      }
      catch (VboInitFailureException ifex)
      {
          // Each vbo failure is only traced; setData returns without passing the error on.
          VxxtTRACE.stackTrace(ifex);
          return;
      }
      catch (VboInsufficientInitException iiex)
      {
          VxxtTRACE.stackTrace(iiex);
          return;
      }
      catch (VboValidateException vex)
      {
          VxxtTRACE.stackTrace(vex);
          return;
      }
  }
  
  //--------------------------------------------------------------------------
  // METHOD:  OneDDataSource implementation
  //--------------------------------------------------------------------------
  public void addDataSourceListener( OneDDataSourceListener l )
  {
    // Lazily created like the 2D manager; both are notified by addRows and removeRows.
    if (oneDManager == null)
      oneDManager = new ListenerManager();
    oneDManager.addListener(l);
  }

  public void removeDataSourceListener( OneDDataSourceListener l )
  {
    if (oneDManager != null)
      oneDManager.removeListener(l);
  }

  //--------------------------------------------------------------------------
  // METHOD:  getItemCount()
  //--------------------------------------------------------------------------
  public int getItemCount()
  {
    // One item per grid row, so 1D and 2D indexes match.
    return getRowCount();
  }

  //--------------------------------------------------------------------------
  // METHOD:  getData()
  //--------------------------------------------------------------------------
  public Object getData(int index)
  {
      // Out-of-range indexes give null instead of reaching elementAt.
      if ( index < getItemCount() )
      {
          VbogDatafileItem item = (VbogDatafileItem) _datafileItemList.elementAt(index);
          // Gives the header image only for items marked new that are not the last row; the
          // placeholder and existing files get no image.
          if ( !item.isNew || index >= getRowCount() - 1 )
              return null;
      }
      else
          return null;
    return headerImage;
  }

  //--------------------------------------------------------------------------
  // METHOD:  setData()
  //--------------------------------------------------------------------------
  public void setData(int index, Object data)
  {
  }
}
