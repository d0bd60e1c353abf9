/*
 * A wizard page that lists XDB initialization parameters in a grid and shows a help description
 * for the one the user picks. The parent page builds and fills the page through its XDB-specific
 * create and initialize calls, and it initializes again on each activation. A mouse press on a
 * column header, or a space key on a focused header, calls sortByColumn, which empties the grid,
 * re-sorts initParamList by a bit mask and refills it. Selecting a grid cell calls explain, which
 * swaps in a localized help text when the parameter name has one, then pushes the text to the
 * property sheet.
 */
package oracle.sysman.vto.vtoi;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridSelection;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.ewt.header.HeaderKeyHandler;
import oracle.ewt.header.StandardHeaderKeyHandler;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigHelper;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;

public class VtoiInitParamXDBConfigPage
	extends VtoiInitParametersPage
	implements HeaderItemInputHandler, HeaderKeyHandler {
  private static MessageBundle vtoiMsgBundle    = new MessageBundle("Vtoi");
  private static MessageBundle helpMsgBundle    = new MessageBundle("VtoiInitParam");
  private static MessageBundle msgBundle1       = new MessageBundle("VtXDB");
  private static MessageBundle msgBundle2       = new MessageBundle("Vtol");

  /**
   * The page title is two bundle messages joined by a single space.
   */
  public VtoiInitParamXDBConfigPage(VboiInitParamCurConfig pObj) {
	super(pObj,
	msgBundle1.getMessage("3000", false) + " " + msgBundle2.getMessage("3929", false),
	true);
  }

  /**
   * Runs the one-argument constructor first, then passes the second config object to setObj, which
   * is separate from setObject below.
   */
  public VtoiInitParamXDBConfigPage(VboiInitParamCurConfig pObj,
									VtoiInitParamCurConfig pObjCurConfig) {
	this(pObj);
	setObj(pObjCurConfig);
  }

// ----------------------------------------------------------------- //
// ---------------------   Wizard Interfaces  ---------------------- //
// ----------------------------------------------------------------- //

  protected void initializePage() {
	super.initializeXDBPage();
  }



  /**
   * Narrows the generic object through the helper before storing it in the inherited obj field.
   */
  public void setObject(VboObject obj) {
	this.obj = VboiInitParamCurConfigHelper.narrow(obj);
  }

  /**
   * Initialization runs after the parent's activation handling, and again on every activation, not
   * only the first.
   */
  protected void onSetActive() {
	  super.onSetActive();
        initializePage();
  }

  void toCleanup() {
        cleanup();
  }

//implement HeaderItemInputHandler interface methods------------------- 
public void mouseClicked(MouseEvent event, Header header, int index) {}
/**
 * Sorting fires on press rather than click, so the other header mouse callbacks stay empty.
 */
public void mousePressed(MouseEvent event, Header header, int index)
  { sortByColumn(index);}
public void mouseDragged(MouseEvent event, Header header, int index) {}
public void mouseReleased(MouseEvent event, Header header, int index) {}
public void mouseEntered(MouseEvent event, Header header, int index) {}
public void mouseExited(MouseEvent event, Header header, int index) {}
public void mouseMoved(MouseEvent event, Header header, int index) {}
//------------------------------------------------------------ //

//implement HeaderKeyHandler interface method--------------------
   public void handleKeyEvent(Header header, KeyEvent event) 
   {

     // A space pressed on a focused header sorts by that column.
     if (event.getKeyCode() == KeyEvent.VK_SPACE && 
		 event.getID() == KeyEvent.KEY_PRESSED && 
		 !event.isConsumed()) {
       int focusItem = header.getFocusItem();
       // A focus item of -1 means no header has focus, so nothing is sorted, but the space is
       // still consumed.
       if(focusItem!=-1){
	 sortByColumn(focusItem);
       }
         event.consume();
     }
     // Every key event, the consumed space included, goes on to the standard header handler for
     // its default behaviour.
     StandardHeaderKeyHandler.getHeaderKeyHandler().handleKeyEvent(header, event);
   }

   /**
    * Column index maps to a sort mask: 0 to 1, 1 to 2, 3 to 4, 2 to 8 and 4 to 16. So clicking
    * column 3 calls sortWithMask(4). Rows are removed before sorting and added back afterwards, so
    * the grid redraws in the new order.
    */
   void sortByColumn(int index){
      removeRows(getRowCount());
      Object sM = null;
      switch(index)
	 {
	 case 0:
	 case 1:
	 case 3: initParamList.sortWithMask(index+1);
                break;
	 case 2: initParamList.sortWithMask(8);
                break;
	 case 4: initParamList.sortWithMask(16);
                break;
	 default: return;
	 }
      addRows(getRowCount());
      return;
   }

// ================ Grid Cell Selection ----------------------------
  protected void onCreatePage() {
         super.onCreateXDBPage();
  }
  
public void cellSelecting(GridEvent ev) {}
public void cellDeselecting(GridEvent ev) {}

public void cellSelected(GridEvent ev) {
    Grid grid = (Grid)ev.getSource();
    GridSelection gselect = grid.getGridSelection();

    VboiParameter param = null;
    boolean isParamTable = false;
	// A parameter is looked up only when the event comes from the XDB table. The row index picks
	// the matching entry of m_xdbParamList.
	if(m_xdbTable != null && (Grid)ev.getSource() == m_xdbTable.getGrid()) {
		param = (VboiParameter)m_xdbParamList.elementAt(ev.getRow());
		if(ev.getColumn() == XDB_VALUE_COLUMN) {  // Value column
			isParamTable = true;
		}
	}
    // Outside the value column the whole row is selected. With no parameter found, nothing is
    // explained.
    if(!isParamTable){
	    gselect.setRowSelected(ev.getRow(), true);
	    // nothing to explain without a parameter
	    if(param==null) {
	    	return;
	    }
    }
    explain(param.name, param.description);
}

public void cellDeselected(GridEvent ev) {}

   public void explain(String name, String description)
	{
                //get desc via name 
                if(VtoiInitParamCurConfig.m_helpParamList.size()==0)
                        VtoiInitParamCurConfig.initializeHelpList ();

                // A pattern carrying only the name serves as the search key. If the search returns
                // -1, the caller's description is shown unchanged.
                VtoiHelpParam helpParamPat = new VtoiHelpParam();
                helpParamPat.name = name;
                int index = VtoiInitParamCurConfig.m_helpParamList.search(helpParamPat);
                if(index!=-1) {
                        VtoiHelpParam param = (VtoiHelpParam)VtoiInitParamCurConfig.m_helpParamList.elementAt(index);
                        // The help entry's value is a message key in the VtoiInitParam bundle, and
                        // its text replaces the passed description.
                        description = helpMsgBundle.getMessage(param.value, false);
                }
                
		//Show the description on the property sheet
		((VtoiXDBPropertySheet)getPS()).updateDesc(description);
	}
//----------------------------------------------------------

}
