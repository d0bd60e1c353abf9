/*
 * Shows query results or supplied arrays in a grid and treats each row as a selectable target for
 * the surrounding console. The constructors build the grid. The property-based constructor then
 * applies column widths, painters, visibility and tooltips. Mouse and key events on the grid
 * either issue commands through the command adapter or open a context menu built from the current
 * selection. getSelectedItems turns the selected rows into EMSelection objects, using m_property
 * to derive each row's ID, type and session. The same grid contents can also be printed page by
 * page or written to a text file as padded, fixed-width columns.
 */
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.awt.Component;
import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.header.Header;
import oracle.ewt.painter.FormatPainter;
import oracle.ewt.painter.Painter;
import oracle.ewt.painter.TruncatingTextPainter;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ApplicationAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemCommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemEvent;
import oracle.sysman.emSDK.client.guiComponent.menu.MenuFactoryAdapter;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionComponent;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.client.guiComponent.selection.SelectionManager;
import oracle.sysman.emSDK.client.util.printComponent.PrintGraphics;
import oracle.sysman.emSDK.client.util.printComponent.PrintJobException;
import oracle.sysman.emSDK.client.util.printComponent.Printable;
import oracle.sysman.emSDK.client.util.printComponent.UnsupportedLayoutException;
import oracle.sysman.emSDK.client.util.saveComponent.Saveable;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * This class extends MultiColumnWidget to integrate with the context menus, selection
 * management and printing frameworks of the EM SDK.
 */
public class EMMultiColumnWidget
       extends MultiColumnWidget
       implements EMSelectionComponent,
                MouseListener,
                ActionListener,
                KeyListener,
                Printable,
                FocusListener,
                Saveable
{
  /**
   * Drives row IDs, types, session data and column setup. While it is null, getID returns an empty
   * string, getType returns null and mouse popups never open.
   */
  private EMMCWProperty   m_property       = null;
  /**
   * When set, this factory builds context menus in preference to the runtime's MenuFactoryAdapter.
   */
  private VtaMenuFactory  m_menuFactory    = null;
  /**
   * Filled lazily by getCommandAdapter from the runtime unless setCommandAdapter supplies one
   * first.
   */
  private ApplicationAdapter  m_commandAdapter = null;
  /**
   * Chooses which command code a double-click issues.
   */
  private boolean         m_doModalEdits   = false;
  /**
   * Extra blank characters after every field in saved text, so a column 5 characters wide takes 11
   * characters in each line.
   */
  private final int PADDING = 6;

  private static String extractIntoDirectory = null;


  /**
   * Passes null headers, so the column headers come from the query's data source itself.
   */
  public EMMultiColumnWidget(String dataSourceSQL, VdbIDLSession idlSession, Container panel)
  {
    this(dataSourceSQL, null, idlSession, panel);
  }

  public EMMultiColumnWidget(String dataSourceSQL, String[] columnHeaders,
                             VdbIDLSession session, Container parent,
                             boolean useTimestampFormat)
  {
    // The one EMDataSource object serves as the grid data (m_2Dds) and as m_dataSource, and it is
    // reset and given the parent panel before doConstruct runs.
    EMDataSource ds = new EMDataSource(dataSourceSQL, session);

    ds.setUseTimestampFormat(useTimestampFormat);

    m_2Dds         = (TwoDDataSource)ds;
    m_dataSource   = ds;
    m_dataSource.reset();
    m_dataSource.setPanel(parent);

    // Without explicit headers the data source is cast to OneDDataSource, so it must implement
    // that interface too or the cast throws ClassCastException.
    if (columnHeaders == null) 
    {
      m_1Dds1 = (OneDDataSource)m_2Dds;
    } 
    else   // If columnHeaders specified, use supplied headers
    {
      m_1Dds1 = new ArrayOneDDataSource(columnHeaders);
    }

    // doConstruct is called only after m_2Dds, m_1Dds1 and m_panel have all been assigned above.
    m_panel = parent;
    doConstruct();
    // Focus is listened for on both the grid and this widget, so focusGained fires whichever of
    // them takes focus.
    getGrid().addMouseListener(this);
    getGrid().addFocusListener(this);
    this.addFocusListener(this);
    getGrid().addKeyListener(this);
    getGrid().setGridSelection(new SingleRowSelection());
    getGrid().setDefaultPainter(new TruncatingTextPainter());
  }

  public EMMultiColumnWidget(String dataSourceSQL, String[] columnHeaders,
                             VdbIDLSession idlSession, Container panel)
  {
    this(dataSourceSQL, columnHeaders, idlSession, panel, false);
  }

  /**
   * Unlike the SQL constructors, this one installs neither SingleRowSelection nor the truncating
   * painter, so the superclass's selection model stays in force.
   */
  public EMMultiColumnWidget(TwoDDataSource twoDds, OneDDataSource oneDds1,
                             OneDDataSource oneDds2, Container parent)
  {
    super(twoDds, oneDds1, oneDds2, parent);
    getGrid().addKeyListener(this);
    getGrid().addMouseListener(this);
    getGrid().addFocusListener(this);
    this.addFocusListener(this);
  }

  /**
   * Installs single-row selection but keeps the superclass's default painter.
   */
  public EMMultiColumnWidget(EMDataSource dds, Container parent)
  {
    super(dds, parent);
    getGrid().addKeyListener(this);
    getGrid().addMouseListener(this);
    getGrid().addFocusListener(this);
    this.addFocusListener(this);
    getGrid().setGridSelection(new SingleRowSelection());
  }

  /**
   * No listeners are registered here, so the mouse, key and focus handlers of this class never run
   * for an array-backed widget.
   */
  public EMMultiColumnWidget(String[] columnHeaders, String[][] data, Container parent)
  {
    super(columnHeaders, data, parent);
  }

  /**
   * Builds the grid from the property's query, then applies the property's per-column settings to
   * that grid.
   */
  public EMMultiColumnWidget(EMMCWProperty property, Container parent)
  {
    this(property.dataSourceSQL,
         property.getColumnHeaders(),
         property.idlSession, parent, property.useTimestampFormat);

    m_property = property;

    SpreadTable sprTable = getTable();

    // Widths apply only to columns present in both the grid and the array, and only if positive.
    // For example, {120, 0, 80} on a 2-column grid sets column 0 to 120 and leaves column 1 at its
    // default.
    if (m_property.defaultColumnWidths != null)
    {
      int numCol = sprTable.getGrid().getColumnCount();

      for (int i = 0;
           (i < numCol) && (i < m_property.defaultColumnWidths.length);
           i++)
      {
        if (m_property.defaultColumnWidths[i] > 0)
        {
          sprTable.setColumnWidth(i, m_property.defaultColumnWidths[i]);
        }
      }
    }

    if (m_property.getColumnPainterList() != null)
    {
      // Painters are installed only if the data source has at least as many columns as there are
      // painter entries. Otherwise none is installed at all.
      int numPainters = m_property.getColumnPainterNumElements();

      if ((m_dataSource != null) &&
          (m_dataSource.getColumnCount() >= numPainters))
      {
        int colNum;

        for (int i = 0; i < numPainters; i++)
        {
          colNum = m_property.getColumnPainterColumnIndex(i);
          sprTable.getGrid().setColumnPainter(colNum,
                                            m_property.getColumnPainter(i));
        }
      }
    }

    // Every grid column takes its visibility from the property, so columns the property hides stay
    // hidden in printing and saving too.
    int numCol = sprTable.getGrid().getColumnCount();

    for (int i = 0; i < numCol; i++)
    {
      sprTable.setColumnVisible(i, m_property.isColumnVisible(i));
    }

    if (m_property.getToolTipClient() != null)
    {
          sprTable.getGrid().setToolTipValue(m_property.getToolTipClient());
    }
  }

  public void setDoModalEdits(boolean doModal)
  {
    m_doModalEdits = doModal;
  }

  public void setProperty(EMMCWProperty property)
  {
    m_property = property;
  }

  /**
   * Only an EMDataSource is cleared and released. After that m_2Dds is null, and refreshData does
   * nothing because the instanceof test fails.
   */
  public void doCleanup()
  {
    if (m_2Dds instanceof EMDataSource)
    {
      ((EMDataSource)m_2Dds).clearData();
      m_2Dds = null;
    }
  }

  public void refreshData()
  {
    if (m_2Dds instanceof EMDataSource)
    {
      ((EMDataSource)m_2Dds).refreshData();
    }
  }

  // getID returns the target's unique ID
  public String getID(int row)
  {
    // Builds the ID as the prefix followed by the idColumns values of this row, joined by dots.
    // With prefix "P:" and values "A" and "B" the result is P:A.B, or P:"A"."B" under special
    // parsing. A null part is skipped, but the dot depends only on the column index.
    String id = new String();

    if (m_property != null)
    {
      if (m_property.idPrefix != null)
      {
        id += m_property.idPrefix;
      }

      if (m_property.idColumns != null)
      {
        TwoDDataSource ds = getGrid().getDataSource();

        for (int ccidx = 0;
             ccidx < m_property.idColumns.length;
             ccidx++)
        {
          String idPart = (String)ds.getData(m_property.idColumns[ccidx], row);

          if (idPart != null)
          {
            if (ccidx > 0)
            {
              id += ".";
            }

            if (m_property.isSpecialParsing()) 
            {
              idPart = "\"" + idPart + "\"";
            }

            id += idPart;
          }
        }
      }
    }

    return(id);
  }

  // getType returns the target's TYPE
  public String getType(int row)
  {
    // A non-negative typeColumn reads the type from that cell of the row. A negative one uses the
    // property's fixed type. Without a property the result is null.
    String type = null;

    if (m_property != null)
    {
      if (m_property.typeColumn >= 0)
      {
        type = (String)getGrid().getDataSource().getData(m_property.typeColumn, row);
      }
      else
      {
        type = m_property.type;
      }
    }

    return(type);
  }

  public void setMenuFactory(VtaMenuFactory factory)
  {
    m_menuFactory = factory;
  }

  /**
   * A null row array yields an empty array. Otherwise there is one EMSelection per selected row,
   * carrying its type and ID, the fixed target type string and the type index looked up from the
   * type name.
   */
  public EMSelection[] getSelectedItems()
  {
    String            type = null;
    EMSelection[]     selection = null;

    int[] rows = m_grid.getGridSelection().getSelectedRows();

    if (rows != null)
    {
      selection = new EMSelection[rows.length];

      int typeIndex;

      for (int i = 0; i < rows.length; i++)
      {
        type         = getType(rows[i]);
        selection[i] = new EMSelection(type, getID(rows[i]));
        selection[i].setNodeTypeInstance();
        selection[i].setTargetType("oracle_sysman_database");
        typeIndex = VxxTypeConstants.typeNameToIndex(type);
        selection[i].setVxxType(typeIndex);
        selection[i].setVtoType(VxxTypeConstants.typeIndextoVtoClassName(typeIndex));
        String iasTypeName = VxxTypeConstants.typeIndextoVxxName(typeIndex);

        // When the index maps to a name, that name replaces the type taken from the row.
        if (iasTypeName != null)
        {
          selection[i].setType(iasTypeName);
        }

        if (m_property != null)
        {
          // A dedicated selection session takes precedence over the query session. The target name
          // is the chosen session's service, and it is left unset when no session exists.
          if (m_property.m_selectionSession != null)
          {
            selection[i].setTargetSession(m_property.m_selectionSession);
            selection[i].setTargetName(m_property.m_selectionSession.getService());
          }
          else
          {
            selection[i].setTargetSession(m_property.idlSession);

            if (m_property.idlSession != null)
            {
              selection[i].setTargetName(
                          m_property.idlSession.getService());
            }
          }

          selection[i].setData(m_property.selectionData);
        }
      }
    }
    else
    {
      selection = new EMSelection[0];
    }

    return(selection);
  }

// MouseListener Methods

  public void mouseClicked(MouseEvent e)
  {
    // Acts only on plain double-clicks on the grid, not on popup triggers or clicks with shift or
    // control held, and only when a command adapter can be found.
    Grid                  grid   = getGrid();
    ApplicationAdapter	  cmdSrc = getCommandAdapter();

    if ((e.getComponent() == grid) && (cmdSrc != null))
    {
      if (e.getClickCount() == 2 && (!e.isPopupTrigger()) &&   //  If this was a double click
          !e.isShiftDown() && !e.isControlDown())
      {
        int cmd;

        // modal edit command or plain edit command
        if (m_doModalEdits)
        {
          cmd = 912;
        }
        else 
        {
          cmd = 910;
        }

        cmdSrc.commandIssued(new CommandEvent(this, cmd));
      }
    }
  }

  public void mouseEntered(MouseEvent e)
  {
  }

  public void mouseExited(MouseEvent e)
  {
  }

  /**
   * Called from both mousePressed and mouseReleased because AWT platforms differ in which of these
   * events reports isPopupTrigger.
   */
  private void checkForPopup(MouseEvent e)
  {
    if ((m_property != null) &&
        (e.getComponent() == getGrid()))
    {
      if (e.isPopupTrigger())
      {
        requestFocus();

        // Converts the event's y to grid coordinates by adding the position of the first visible
        // row. A click at 30 pixels with that row at 400 looks up the row at 430, while the menu
        // itself is shown at the raw event position.
        int y = e.getY() +
                getGrid().getRowPosition(getTable().getFirstRowOnScreen());

        invokeContextMenu(e.getX(), e.getY(), getGrid().getRowAt(y));
      }
    }
  }

  public void mousePressed(MouseEvent e)
  {
    checkForPopup(e);
  }

  public void mouseReleased(MouseEvent e)
  {
    checkForPopup(e);
  }

  /**
   * Needs a menu factory or a runtime to build a menu from. A row below 0 (a click on blank space)
   * opens nothing.
   */
  private void invokeContextMenu(int x, int y, int row)
  {
    Grid                  grid = getGrid();
    MenuFactoryAdapter	  menuAdapter  = null;

    if ((m_menuFactory == null) && (m_cltRT == null))
    {
      return;
    }

    if (m_cltRT != null)
    {
      menuAdapter = MenuFactoryAdapter.getInstance(m_cltRT);
    }

    if (row >= 0)
    {
      // Clicking an unselected row replaces the selection with that row alone, while
      // right-clicking inside an existing selection keeps it, so the menu acts on all selected
      // rows.
      if (!grid.getGridSelection().isRowSelected(row))
      {
        grid.getGridSelection().deselectAll();
        grid.getGridSelection().setRowSelected(row, true);
      }

      PopupCommandMenu menu = null;

      menu = new PopupCommandMenu();

      getType(row);
      getID(row);
      Selection[] objs;

      int rs[] = grid.getGridSelection().getSelectedRows();

      objs = null;

      if (rs != null)
      {
        objs = getSelectedItems();
      }
      else
      {
        objs = new Selection[0];
      }


      // Factory path: only MenuItem entries are used, an item named SEPARATOR becomes a separator,
      // and an empty or null list cancels the menu.
      if (m_menuFactory != null)
      {
        Vector menuItems = m_menuFactory.getMenuCommandItems(objs);

        if ((menuItems == null) || (menuItems.size() == 0))
        {
          return;
        }

        int size = menuItems.size();

        for (int i = 0; i < size; i++)
        {
          Object oo = menuItems.elementAt(i);

          if (oo instanceof MenuItem)
          {
            MenuItem mi = null;
            mi = (MenuItem)oo;

            if (mi.getName().equals("SEPARATOR"))
            {
              menu.addSeparator();
            }
            else
            {
              registerMenuItemListener(mi);
              menu.add(mi);
            }
          }
        }
      }
      else
      {
        // menuAdapter is non-null here: the early return guarantees m_cltRT is set whenever the
        // factory is null. Items with no name or named "-" get no listener.
        menu = menuAdapter.getMenu(objs);

        int itemCount = menu.getItemCount();

        for (int i=0; i<itemCount; i++)
        {
          MenuItem item = menu.getItem(i);

          if (item.getName() != null)
          {
          	if (!item.getName().equals("-"))
          	{
          		registerMenuItemListener(item);
          	}
          }
        }
      }
      
      // Only the factory path gets updateMenu. The parent walk needs this widget to already sit in
      // a container, because getParent must not be null.
      if (menu.getItemCount() > 0)
      {
        if (m_menuFactory != null)
        {
          m_menuFactory.updateMenu(objs, menu);
        }

        Component popupComponent = this.getParent();

        // Climbs to the topmost container, or stops at the console class named in the literal, and
        // adds the popup there, since AWT requires a popup to have a parent that contains the
        // component it is shown over.
        while ((popupComponent.getParent() != null) &&
               (popupComponent.getParent() != popupComponent))
        {
          popupComponent = popupComponent.getParent();

          if (popupComponent.getClass().getName().equals(
                      "oracle.sysman.vt.console.app.Console"))
          {
            break;
          }
        }

        popupComponent.add(menu);

        menu.show(grid, x, y);
      }
    }
  }

// SelectionComponent methods

  public void focusGained(FocusEvent fe)
  {
    if (m_cltRT != null)
    {
      EMSelectionManager.getInstance(m_cltRT).setCurrentSelectionComponent(this);
    }
  }

  /**
   * Selection changes are broadcast only while this widget is the current selection component, so
   * a widget without focus does not trigger selection events.
   */
  public void rowSelected(GridEvent ge)
  {
    if (m_cltRT != null)
    {
      EMSelectionManager selMgr = EMSelectionManager.getInstance(m_cltRT);

      if (selMgr.getCurrentSelectionComponent() == (EMSelectionComponent)this)
      {
        SelectionManager sm = SelectionManager.getInstance(m_cltRT);

        if (sm != null)
        {
          sm.selectionChanged();
        }
      }
    }
  }

  /**
   * Mirrors rowSelected, so clearing rows is reported under the same focus condition.
   */
  public void rowDeselected(GridEvent ge)
  {
    if (m_cltRT != null)
    {
      EMSelectionManager selMgr = EMSelectionManager.getInstance(m_cltRT);

      if (selMgr.getCurrentSelectionComponent() == (EMSelectionComponent)this)
      {
        SelectionManager sm = SelectionManager.getInstance(m_cltRT);

        if (sm != null)
        {
          sm.selectionChanged();
        }
      }
    }
  }

  public void focusLost(FocusEvent fe)
  {
  }

  /**
   * Recurses into submenus, since an AWT Menu is itself a MenuItem. Only PopupMenuCommandItem
   * leaves get this listener, and other item kinds stay unwired.
   */
  protected void registerMenuItemListener(MenuItem item)
  {
    if (item instanceof PopupMenuCommandItem)
    {
      item.addActionListener(this);
    }
    else if (item instanceof Menu)
    {
      Menu menu = (Menu) item;
      for (int i=0; i<menu.getItemCount(); i++)
      {
          registerMenuItemListener(menu.getItem(i));
      }
    }
  }

// ActionListener methods

  public void actionPerformed(ActionEvent ae)
  {
    // Forwards the menu click as a CommandEvent built from the action event, and only if a command
    // adapter exists.
    if (ae.getSource() instanceof PopupMenuCommandItem)
    {
      PopupMenuCommandItem pmi = (PopupMenuCommandItem)ae.getSource();

      pmi.getCommand();
      ApplicationAdapter	  cmdSrc = getCommandAdapter();

      if (cmdSrc != null)
      {
        cmdSrc.commandIssued(new CommandEvent(ae));
      }
    }
  }

  public void setCommandAdapter(ApplicationAdapter adapter)
  {
    m_commandAdapter = adapter;
  }

  /**
   * Once fetched, the adapter is kept. If no runtime and no explicit adapter exist it returns
   * null, and every caller then skips issuing the command.
   */
  public ApplicationAdapter getCommandAdapter()
  {
    if (m_commandAdapter == null)
    {
      if (m_cltRT != null)
      {
        m_commandAdapter = SystemCommandAdapter.getInstance(m_cltRT);
      }
    }

    return(m_commandAdapter);
  }

// Printable methos
  public String getTitle()
  {
    return(new String(" "));
  }

  /**
   * Prints column by column. For each visible column it draws cells from drawRow downward until
   * the page's vertical limit, then draws the header at the top. The next column starts 25 pixels
   * past the wider of the header and the widest cell, so with widths 80 and 60 it moves right by
   * 105.
   */
  public boolean doPrint(PrintGraphics pg) throws PrintJobException
  {

    int rowCount;
    int drawRow;
    SpreadTable spt = getTable();

    Header hd = spt.getColumnHeader();
    hd.getItemCount();
    hd.getDefaultPainter();
    Object obj;

    Grid grid = getGrid();
    int columnCount = (int)grid.getColumnCount();
    rowCount =  grid.getRowCount();
    drawRow = 0;
    int endRow = rowCount;
    int currPosX = 0;
    int currPosY = 0;
    boolean morePages = true;
    boolean layoutUnsupported = false;

    Graphics g = pg.getGraphics();
    FontMetrics fm = g.getFontMetrics();
    // Rows advance by font height minus leading.
    int fontHeight = fm.getHeight() - fm.getLeading();
    currPosY = pg.getOrigin().x / 2;
    currPosX = pg.getOrigin().y;
    int totaldisplayw = currPosY + pg.getOrigin().x;
    TwoDDataSource dataSource = (TwoDDataSource)grid.getDataSource();
    // print the grid page by page
    while (morePages)
    {
      int dxLength = 0;
      for (int drawColumn = 0; drawColumn < columnCount;
        drawColumn++)
      {
        // Once x passes the page width, the remaining columns continue on a new page, with x and y
        // reset to the origin.
        if (currPosX > pg.getPageWidth())
        {
          // no more columns, new page
          g = pg.newPage();
          totaldisplayw = currPosY + pg.getOrigin().x;
          currPosX = pg.getOrigin().y;
        }
        // we print only visible columns
        if (grid.isColumnVisible(drawColumn) == true)
        {
          String str;
          // Draw data, 1 row at a time
          int maxWidth = 0;
          for (int row = drawRow; row < endRow; row++)
          {
            // The first column to reach the bottom shrinks endRow, so every later column on this
            // page stops at the same row.
            if (totaldisplayw + (pg.getOrigin().x) * 2 > pg.getPageHeight())
            {
              // no more rows, new page
              endRow = row;
              break;
            }
            obj = getCellForSaveToFile(dataSource, row, drawColumn);
            str = (String)obj;
            int l = fm.stringWidth(str);
            if (l > maxWidth)
            {
              maxWidth = l;
            }
            g.drawString(str, currPosX, totaldisplayw);
            // draw next row
            totaldisplayw += fontHeight;
          }
          // draw column header, now
          obj = hd.getDataSource().getData(drawColumn);
          str = (String)obj;
          g.drawString(str, currPosX, currPosY);

          int l = fm.stringWidth(str);
          int max;
          if (l > maxWidth)
          {
            max = l;
          }
          else
          {
            max = maxWidth;
          }
          //column separator
          dxLength  = max;
          currPosX  += dxLength;
          currPosX  += 25;
          // prepare for next
          totaldisplayw = currPosY + pg.getOrigin().x;
          maxWidth = 0;
        }
      }
      // After all columns are drawn, the next page resumes at the row where this one stopped, and
      // the row limit is reset to the full count. Printing ends when that row reaches rowCount.
      totaldisplayw = currPosY + pg.getOrigin().x;
      currPosX = pg.getOrigin().y;
      // if end grid,get out....
      drawRow = endRow;
      endRow = rowCount;
      if (drawRow >= rowCount)
      {
        morePages = false;
      }
      else
      {
        // more than 1 page needed, new page
        g = pg.newPage();
      }
    }
    if (layoutUnsupported)
    {
      throw new UnsupportedLayoutException();
    }
    return true;
  }

  public void setException(PrintJobException e)
  {
    // there was an exception with the print job or the printer
    e.printStackTrace();
  }

  public boolean cancelPrint()
  {
    // the print job is always cancelled
    return true;
  }

//KeyListener methos

  public void keyPressed(KeyEvent ke)
  {
    // Ignores events already consumed by another listener. Delete issues system command 911, and
    // it consumes the key only when an adapter is there to receive it.
    if (!ke.isConsumed())
    {
      ApplicationAdapter appAdapter;
      Grid grid;

      int keyCode = ke.getKeyCode();

      switch (keyCode)
      {
          // on  Delete key
          case KeyEvent.VK_DELETE:
              appAdapter = getCommandAdapter();
              if (appAdapter != null)
              {
                  appAdapter.commandIssued(new SystemEvent(ke.getSource(), 911));
                  ke.consume();
              }
              break;


          // on Shift-F10 key
          case KeyEvent.VK_F10:
              if (ke.isShiftDown())
              {
                  if (ke.getID() != KeyEvent.KEY_PRESSED)
                      break;

                  // Shift-F10 opens the context menu at the centre of the focus cell, measured
                  // from the first visible row and column. A column at 300 and 100 wide, with the
                  // first visible column at 200, gives x = 50 + 100 = 150.
                  grid = getGrid();
                  
                  Cell fc;
                  // check if we have a focused cell
                  if ((fc = grid.getFocusCell()) != null)
                  {
                      grid.scrollRowIntoView(fc.row);

                      int fr = getTable().getFirstRowOnScreen();
                      int fc1 = getTable().getFirstColumnOnScreen();

                      int x = (grid.getColumnWidth(fc.column)/2 + 
                               (grid.getColumnPosition(fc.column)-grid.getColumnPosition(fc1)));
                      int y = (grid.getRowHeight(fc.row)/2 + 
                               (grid.getRowPosition(fc.row)-grid.getRowPosition(fr)));
                      invokeContextMenu(x, y, fc.row);
                  }

                  // Consumed even when no cell has focus, so Shift-F10 never reaches other
                  // listeners.
                  ke.consume();
              }
              break;

          default:
              break;
      }
    }
  }

  public void keyReleased(KeyEvent ke)
  {
  }

  public void keyTyped(KeyEvent ke)
  {
  }

//Saveable methods

  public String getSaveDialogTitle()
  {
     return(new String(" "));
  }

  /**
   * Writes every row, because a null row array means all rows in data-source order. It returns
   * true only if writing and closing both succeed. On an IOException it closes quietly and returns
   * false, and any text already written stays in the file.
   */
  public boolean doSaveToFile(File fileName)
  {
    boolean retVal = false;

    BufferedWriter saveFile = null;
    try
    {
      saveFile   = new BufferedWriter(new FileWriter(fileName));
      int  []selectedRows = null;
      saveAsText(saveFile, selectedRows);
      saveFile.close();
      retVal = true;
    }
    catch (IOException ioe)
    {
      if (saveFile != null)
      {
        try
        {
          saveFile.close();
        }
        catch (IOException ioe1)
        {
        } // To close the file in case of exception.
      }
    }
    return(retVal);
  }

  /**
   * Widths are computed first so that the header and the content lines are padded to the same
   * column widths.
   */
  private void saveAsText(BufferedWriter saveFile , int []selectedRows)
    throws IOException
  {
    int[] columnWidths = getColumnWidths(selectedRows);
    saveHeaderToFile(saveFile, columnWidths);
    saveMCWContentsToFile(selectedRows, saveFile, columnWidths);
  }

  /**
   * Returns null for a hidden column. A FormatPainter column is formatted through the painter's
   * Format, a String is returned as is, and any other value becomes "?".
   */
  private String getCellForSaveToFile(TwoDDataSource dataSource, int row,
                                      int column)
  {
    if (getGrid().isColumnVisible(column))
    {

      Painter painter;

      Object obj = dataSource.getData(column, row);
      painter    = getGrid().getColumnPainter(column);

      if (painter instanceof oracle.ewt.painter.FormatPainter)
      {
        String text = ((FormatPainter)painter).getFormat().format(obj);
        return(text);
      }
      else if (obj instanceof String)
      {
        String str = (String)obj;
        return(str);
      }
      else
      {
        obj = "?";

      }
      return((String)obj);
    }
    return(null);
  }

  /**
   * A visible column's width in characters is the longest of its header text and every cell's
   * text. A non-string header counts as 1 and a hidden column gets -1. Header "Name" with cells
   * "Al" and "Robert" gives 6.
   */
  private int[] getColumnWidths(int []rows)
  {
    Grid grid = getGrid();
    SpreadTable spt =getTable();
    Header hd = spt.getColumnHeader();
    OneDDataSource headerDs = (OneDDataSource)hd.getDataSource();
    TwoDDataSource dataSource = (TwoDDataSource)grid.getDataSource();

    int columnCount = (int)grid.getColumnCount();
    int rowCount =  getRowCount(dataSource, rows);



    int[] columnWidths = new int[columnCount];

    for (int i=0; i< columnCount; i++)
    {

      if (grid.isColumnVisible(i))
      {

        Object obj = headerDs.getData(i);

        if (obj instanceof String)
        {
          columnWidths[i] = ((String)obj).length();
        }
        else
        {
          columnWidths[i] = 1;
        }



        for (int j=0; j<rowCount; j++)
        {
          String dataValue;

          dataValue = getCellForSaveToFile(dataSource, getCorrespRow(rows, j),
                                            i);

          if (columnWidths[i] < dataValue.length())
          {
            columnWidths[i] = dataValue.length();
          }

        }
      }
      else
      {
          columnWidths[i] = -1;
      }
    }
    return(columnWidths);
  }

  /**
   * Every visible column with a positive width adds its header padded to width plus PADDING, plus
   * the same number of dashes on the separator line. With width 6, "Name" gets 8 blanks and 12
   * dashes. Columns of width 0 are left out here and in the content lines.
   */
  private void saveHeaderToFile(BufferedWriter saveFile, int[] columnWidths)
  throws IOException
  {

    SpreadTable spt =getTable();
    Header hd = spt.getColumnHeader();

    OneDDataSource headerDs = (OneDDataSource)hd.getDataSource();

    StringBuffer headerText =  new StringBuffer();
    StringBuffer separation = new StringBuffer();

    for (int i=0; i < columnWidths.length; i++)
    {

      if (spt.isColumnVisible(i) && columnWidths[i]>0)
      {

          Object obj = headerDs.getData(i);

          if (!(obj instanceof String))
          {
            obj = new String("?");
          }
                    

          headerText.append((String)obj);

          int noOfBlanks = columnWidths[i] - ((String)obj).length() + PADDING;
          if (noOfBlanks > 0)
          {
            for (int j=0; j<noOfBlanks; j++)
            {
                headerText.append(" ");
            }
          }

          for (int k=0; k<columnWidths[i]+PADDING; k++)
          {
            separation.append("-");
          }
      }
     }
    //Save to file
    saveFile.write(headerText.toString());
    saveFile.newLine();
    saveFile.write(separation.toString());
    saveFile.newLine();
    
  }

  /**
   * Writes one line per row. Each cell is cut to its column width if longer and then padded with
   * blanks to width plus PADDING, so the columns line up under the header.
   */
  private void saveMCWContentsToFile( int []rows, BufferedWriter saveFile, 
                                      int []columnWidths) 
  throws IOException
  { 
    TwoDDataSource dataSource = (TwoDDataSource)getGrid().getDataSource();
    int rowCount =  getRowCount(dataSource, rows);

    for (int i=0; i<rowCount; i++)
    {
      StringBuffer lineBuffer =  new StringBuffer();
      
      for (int j=0; j < columnWidths.length; j++)
      {      
        if (getTable().isColumnVisible(j) && columnWidths[j]>0)
        {
          Object obj;

          obj = getCellForSaveToFile(dataSource, getCorrespRow(rows, i), j);

          String valueTruncated = (String)obj;

          if (valueTruncated.length() > columnWidths[j])
          {
            valueTruncated = valueTruncated.substring(0,columnWidths[j]);
          } 

          lineBuffer.append(valueTruncated);

          int noOfBlanks = columnWidths[j] - valueTruncated.length() + PADDING;
          if (noOfBlanks > 0)
          {
            for (int k=0; k<noOfBlanks; k++)
            {
              lineBuffer.append(" ");
            }
          }
        }
      } 
      //Save to file
      saveFile.write(lineBuffer.toString());
      saveFile.newLine();
    }
  }

  /**
   * A null row array stands for all rows of the data source. Otherwise the count is the number of
   * rows listed.
   */
  private int getRowCount(TwoDDataSource dataSource, int []rows)
  {
    if (rows == null)
    {
      return(dataSource.getRowCount());
    }
    else
    {
      return(rows.length);
    }

  }

  /**
   * Maps position index to a data-source row: the index itself when rows is null, otherwise the
   * listed row at that index.
   */
  private int getCorrespRow(int []rows, int index)
  {
    if (rows == null)
    {
      return(index);
    }
    else
    {
      return(rows[index]);
    }

  }

}
