package oracle.sysman.vto.vtog;

import java.awt.Component;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import oracle.ewt.header.Header;
import oracle.ewt.header.NullInputHandler;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;
import oracle.sysman.vtx.VtxSingleRowSelection;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * Right-click handler for the datafile grid header. It shows edit, remove or add items depending
 * on the mode and the row.
 */
public class VtogTSGenPopupMenuHandler extends NullInputHandler implements ActionListener
{
  //***********************************************************************
  //*                     Constructors                                    *
  //***********************************************************************

  public VtogTSGenPopupMenuHandler(VtogTablespaceGenDataSource ds,
                                   VtxSingleRowSelection gridSelection,
                                   VtogTablespaceGenPage page)
  {
    this(ds, gridSelection, page, false);
  }

  public VtogTSGenPopupMenuHandler(VtogTablespaceGenDataSource ds,
                                   VtxSingleRowSelection gridSelection,
                                   VtogTablespaceGenPage page,
                                   boolean isDBCAMode)
  {
    this.ds = ds;
    // The list is captured once, so row bounds checks use this reference for the life of the
    // handler.
    this.datafiles = ds.getDatafiles();
    this.gridSelection = gridSelection;
    this.page = page;
    mode = isDBCAMode;
    menu = new PopupMenu();
    removeMenuItem = new MenuItem(m_msgBundle.getMessage("3045", false));
    editMenuItem = new MenuItem(m_msgBundle.getMessage("3044", false));
    addMenuItem = new MenuItem(m_msgBundle.getMessage("3049", false));
    menu.addActionListener(this);
  }


  //***********************************************************************
  //*                 Event Handler Methods                               *
  //***********************************************************************

  public void mousePressed(MouseEvent event, Header header, int item)
  {

    // The popup from a previous press is detached from its parent before any new click is handled.
    if (added)
    {
      menu.getParent().remove(menu);
      added = false;
    }

    // Only a meta or popup-trigger press opens the menu. Any other press falls through to the
    // default handling.
    if (!(event.isMetaDown() || event.isPopupTrigger()))
    {
         super.mousePressed(event, header, item);
         return;
    }

    // The clicked row is selected first so later actions apply to the row under the pointer.
    if (!gridSelection.isRowSelected(item)) gridSelection.setRowSelected(item, true);

    // Don't display menu for no-existent or new datafile
    if ( page.isDBCAMode() && mode )    // Add & Delete datafile
    {
        // In add and delete mode every existing row can get a menu. An index past the end has no
        // datafile.
        if ( (item > datafiles.size()-1) ) {
          super.mousePressed(event, header, item);
          return;
        }

    }
    else
    {                                                               // Only edit datafile
        // In edit-only mode the last list entry is a placeholder row, so it and anything beyond it
        // get no menu.
        if ( (item >= datafiles.size()-1) ) {
          super.mousePressed(event, header, item);
          return;
        }
    }
    menu.removeAll();

    // Attach the menu to the top-level console window
    Component parent = header.getParent();

    // Walks up to the named console class, or to the topmost parent, so the popup is attached to
    // the top-level window. The self-parent check prevents an endless loop.
    while ( parent.getParent() != null && parent.getParent() != parent )
    {
      parent = parent.getParent();
      if ( parent.getClass().getName().equals("oracle.sysman.vt.console.app.Console") )
        break;
    }
    parent.add(menu);

    // If the datafile has been added or it is unnamed
    VbogDatafileItem datafile = (VbogDatafileItem)datafiles.elementAt(item);

    if ( page.isDBCAMode() && mode )    // Add & Delete datafile
    {
        // A blank name marks the unnamed placeholder row, which only offers Add.
        if( !datafile.name.trim().equals("") ) // Exist
        {
          menu.add(editMenuItem);
          menu.add(removeMenuItem);
        }
        else    // Not exist
        {
          if ( page.isAddMenuItem() )   // controls only one additional row
            menu.add(addMenuItem);
        }
    }
    else { // normal
        // Only datafiles added in this session can be removed in normal mode.
        if (datafile.isNew)
          menu.add(removeMenuItem);

        menu.add(editMenuItem);
    }

    Point location = header.getCanvasOrigin();
    int pos = header.getItemPosition(item);

    //Do not consider gridline width 2
    location.y += pos;

    menu.show(header, event.getX(), location.y+event.getY());
    // The row is remembered for actionPerformed, which runs after the menu closes.
    this.item = item;
    added = true;
  }

  public void actionPerformed(ActionEvent e)
  {
    menu.getParent().remove(menu);
    added = false;

    SpreadTable table = page.getTable();
    String command = e.getActionCommand();
    // Any pending cell edit is committed before the list is changed or edited.
    table.getGrid().commitCellEdit();
    if (command.equals(removeMenuItem.getActionCommand()))
    {
      try{
        ds.removeDatafileAt(item);
      }catch(VboDataSourceUpdateException ex){
        showAlert(table, (m_msgBundle.getMessage("2001", false))+ex.reason,0,1 );
      }catch(VboInsufficientInitException ex1){
        showAlert(table, (m_msgBundle.getMessage("2001", false))+(m_msgBundle.getMessage("2010", false)),0,1);
      }
      page.popupMenuItemPerformed();
    }
    else if (command.equals(editMenuItem.getActionCommand()))
    {
      page.editDatafile(item);
      page.popupMenuItemPerformed();
    }
    else if (command.equals(addMenuItem.getActionCommand()))
    {
      page.setAddDatafileMode( true );
      page.addDatafile(item);
      page.popupMenuItemPerformed();
    }
  }

  public void mouseClicked(MouseEvent event, Header header, int item)
  {
    // Double-click editing skips the last entry, which is the placeholder row.
    if ( item < datafiles.size()-1 )
    {
      // If user double clicks on a non dummy row, edit that datafile
      if (event.getClickCount() == 2)
      {
        page.editDatafile(item);
        page.popupMenuItemPerformed();
      }
    }
    super.mouseClicked(event, header, item);
  }

  /**
   * Display an alert message with specified message, options and default option.
   * The parent frame about which the alert dialog is centered is obtained from given parameter c.
   * @param c Component adjacent to which message box should be displayed
   * @param msg Alert message/hint
   * @param option One of the AppAlert.OK, AppAlert.ABORT, AppAlert.RETRY, AppAlert.IGNORE buttons or a combination of these using OR (|) e.g. AppAlert.ABORT|APPAlert.RETRY
   * @param defaultOption Default button selected. One of the AppAlert.BUTTON1, AppAlert.BUTTON2 or AppAlert.BUTTON3
   */
  public static int showAlert( Component c, String msg, int option, int defaultOption )
  {
     // Returned unchanged when no frame is found and no alert is shown.
     int rc = 4;
     BufferedFrame frameForDlg = VtxWindowsUtil.getFrame( c );
     if( frameForDlg != null ){
       AppAlert alert = new AppAlert( frameForDlg, msg, option, defaultOption);
       rc = alert.runAlert();
    }
    return rc;
  }

  //***********************************************************************
  //*                     Private Data Members                            *
  //***********************************************************************
  private static MessageBundle m_msgBundle                                          = new MessageBundle("Vtog");

  private VtogTablespaceGenPage page;
  private VtogTablespaceGenDataSource ds;
  private VtogDatafileItemList datafiles;

  private VtxSingleRowSelection gridSelection;
  private PopupMenu menu;
  private MenuItem removeMenuItem;
  private MenuItem editMenuItem;
  private MenuItem addMenuItem;
  private boolean added;
  private int item;
  private boolean mode;

}
