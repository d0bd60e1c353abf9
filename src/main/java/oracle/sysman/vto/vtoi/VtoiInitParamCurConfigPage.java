/*
 * Shows the current init parameter settings as a sortable spreadsheet page. initializePage reloads
 * the backing object and copies its parameters into initParamList. It replaces each parameter's
 * numeric category code with a localized label, redraws the rows and routes column-header input to
 * this page. Mouse presses and space-key presses on the header both reach sortByColumn. That
 * method flips the direction when the same column is chosen again, re-sorts initParamList with a
 * per-column mask and redraws. Every activation reruns initializePage, which rebuilds the rows and
 * clears the modified flag.
 */
package oracle.sysman.vto.vtoi;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.ewt.header.HeaderKeyHandler;
import oracle.ewt.header.StandardHeaderKeyHandler;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigHelper;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtoiInitParamCurConfigPage extends VtoiInitParametersPage implements HeaderItemInputHandler, HeaderKeyHandler
{

  // message bundle
  private static MessageBundle vtoiMsgBundle = new MessageBundle("Vtoi");

  public VtoiInitParamCurConfigPage(VboiInitParamCurConfig obj)
  {
    // The page title is message 3206 from the shared Vtoi bundle.
    super(obj, vtoiMsgBundle.getMessage("3206", false), true);
  }

  public VtoiInitParamCurConfigPage(VboiInitParamCurConfig vtoiSIPObj,
                                    VtoiInitParamCurConfig vboSIPObj)
  {
    // Builds the page around the first argument, then setObj replaces the backing object with the
    // second.
    this(vtoiSIPObj);

    // set the VBO object
    setObj(vboSIPObj);
  }

  protected void initializePage() //VtoPropertyPage method
  {
    // Only the two Vbo exceptions are caught; they are logged and the help settings below are
    // still applied.
    try
    {
      // initialize the underlying VBO object
      obj.init(-1);

      // Remove from GUI
      removeRows(getRowCount());

      Object where = null;

      // Get all parameters with current values
      VboiParameter[] parameters =
          ((VboiInitParamCurConfig) obj).getAllParameters();

      // Now populate the Vector with all parameters
      initParamList.removeAllElements();
      // initParamList was emptied just above, so index i in the list matches parameters[i].
      for (int i= 0; i < parameters.length; i++)
      {
        initParamList.addElement(parameters[i]);
        VboiParameter currentParam = (VboiParameter) initParamList.elementAt(i);
        // An empty category gets the fallback label from message 4042 instead of a lookup.
        if(!currentParam.category.equals(""))
        {
          // The category holds a 1-based code, for example "3" selects category_name_mapping[2].
          // The parameter object is changed in place, so its code is replaced by the localized
          // name.
          String msgKey = VtoiIPCategoryMapping.category_name_mapping[ Integer.valueOf(currentParam.category).intValue()-1 ];

          // localize and assign the parameter category
          currentParam.category = vtoiMsgBundle.getMessage(msgKey, false);
        }
        else
          currentParam.category = vtoiMsgBundle.getMessage("4042", false);
      }

      // Draw the screen
      addRows(getRowCount());

      // No modifications yet by the user
      setModified(false);
      // The base initialization runs only after the rows are drawn and the modified flag is
      // cleared.
      super.initializePage();

      // Registering this page as the header's input and key handler sends header presses and the
      // space key to sortByColumn.
      Header colHeader = initParamSpreadTable.getColumnHeader();
      if ( colHeader != null )
      {
        colHeader.setItemInputHandler( this );
        colHeader.setHeaderKeyHandler( this );
      }
    }
    catch(VboInitFailureException e)
    {
      VxxtTRACE.out("VboInitFailureException: "+e.reason);
      e.printStackTrace();
    }
    catch(VboInsufficientInitException e)
    {
      VxxtTRACE.out("VboInsufficientInitException: "+e.getMessage());
      e.printStackTrace();
    }
    setHelpBook("master");
    setHelpTopic("VtoiInitParamCurConfigPage");
  }

  // override method of base class
  public void setObject(VboObject obj)
  {
    // Narrowing gives obj the VboiInitParamCurConfig type that initializePage casts it to.
    this.obj = VboiInitParamCurConfigHelper.narrow(obj);
  }

  // This will test if this a parameter whose value is dependent on resource
  // limit.
  protected boolean isResourceLimitString(String param)
  {
    // Remove any suffix attached to the parameter after a "-"
    String tmpStr = param;
    // Drops everything from the first "-" onward, so "dml_locks-2" is checked as "dml_locks".
    // Matching is exact and case-sensitive.
    int index = tmpStr.indexOf("-");
    if (index != -1)
      tmpStr = tmpStr.substring(0, index);

    // These are the parameters whose values are dependent upon 'processes'.
    if ( tmpStr.equals("distributed_transactions") ||
         tmpStr.equals("dml_locks") ||
         tmpStr.equals("enqueue_locks") ||
         tmpStr.equals("enqueue_resources") ||
         tmpStr.equals("lm_locks") ||
         tmpStr.equals("lm_procs") ||
         tmpStr.equals("lm_ress") ||
         tmpStr.equals("max_rollback_segments") ||
         tmpStr.equals("mts_max_servers") ||
         tmpStr.equals("max_shared_servers") ||
         tmpStr.equals("parallel_max_servers") ||
         tmpStr.equals("processes") ||
         tmpStr.equals("sessions") ||
         tmpStr.equals("sort_segment_locks") ||
         tmpStr.equals("temporary_table_locks") ||
         tmpStr.equals("transactions") )
      {
        return true;
      }
    else
      return false;
  }

  protected void onSetActive()
  {
    super.onSetActive();
      // Each time the page becomes active it reloads from the object, rebuilding the rows and
      // clearing the modified flag.
      initializePage();
  }

  void toCleanup()
  {
    cleanup();
  }

  /**
   * Of the header mouse callbacks, only mousePressed acts; the others return at once.
   */
  public void mouseClicked( MouseEvent e, Header h, int i )
  {
    return;
  }

  public void mousePressed( MouseEvent e, Header h, int i )
  {
    // Sorting happens on press, so a drag or release adds nothing.
    sortByColumn(i);
  }

  public void mouseDragged( MouseEvent e, Header h, int i )
  {
    return;
  }

  public void mouseReleased(  MouseEvent e, Header h, int i)
  {
    return;
  }

  public void mouseEntered(  MouseEvent e, Header h, int i)
  {
    return;
  }

  public void mouseExited(  MouseEvent e, Header h, int i)
  {
    return;
  }

  public void mouseMoved(  MouseEvent e, Header h, int i)
  {
    return;
  }

  public void handleKeyEvent(  Header h, KeyEvent e)
  {
    // Only a space KEY_PRESSED event that is not yet consumed triggers a sort.
    if ( e.getKeyCode() == java.awt.event.KeyEvent.VK_SPACE && e.getID()== java.awt.event.KeyEvent.KEY_PRESSED )
    {
      if ( e.isConsumed() == false)
      {
        // A value of -1 means no header item has focus, and then nothing is sorted.
        int itemToSort = h.getFocusItem();
        if ( itemToSort != -1 )
        {
          sortByColumn(itemToSort);
        }
        e.consume();
      }
    }

    // Every key event, including a space already handled above, is also passed to the standard
    // header handler.
    HeaderKeyHandler hKeyHandler = StandardHeaderKeyHandler.getHeaderKeyHandler();
    hKeyHandler.handleKeyEvent(h, e);
  }

  /**
   * A value of -1 means no column has been sorted yet, so the first sort on any column is
   * ascending.
   */
  private int sortedColumn = -1;
  private boolean sortedAscending = false;
  void sortByColumn(int col)
  {
    // Change the direction of the sort for the selected
    // column
    if (col == sortedColumn)
      sortedAscending = !sortedAscending;
    else
    {
      // For example, pressing column 2 sorts ascending, pressing it again sorts descending, and
      // pressing column 0 then resets to ascending.
      sortedAscending = true;
      sortedColumn = col;
    }

    // Remove from Grid
    initParamList.setAscending(sortedAscending);
    // The rows are removed before the list is re-sorted and are added back in the new order at the
    // end.
    removeRows(getRowCount());

    Object which = null;
    switch(col)
    {
      case 0:
      case 1:
      case 3:
        // The masks are 1, 2, 8, 4 and 16 for columns 0 to 4. Each column gets its own bit, so
        // column 3 yields 4 and column 2 uses 8.
        initParamList.sortWithMask(col+ 1);
        break;
      case 2:
        initParamList.sortWithMask(8);
        break;
     case 4: // Sorting with Category.
        initParamList.sortWithMask(16);
        break;
     default: return;
    }

    addRows(getRowCount());
  }

  protected void onCreatePage()
  {
    super.onCreatePage();
    // Adds this page as a grid cell-select listener once the base page creation has run.
    initParamSpreadTable.getGrid().addCellSelectListener(this);
  }

}
