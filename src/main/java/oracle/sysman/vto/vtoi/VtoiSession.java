/*
 * Presents a database session as an object with a property sheet: it builds the tab pages for it,
 * shows or hides the long-operations tab by database version and session state, and kills the
 * session through its back-end object. Every page and action first narrows the stored back-end
 * object to a VboiSession and then calls it. The constructors pass the back-end class name up to
 * the superclass and keep the database server. Only the constructors that take a VdbIDLSession
 * keep that session, and the general, statistics and locks pages receive it. A timer set from
 * outside is stopped in doCleanUp before the superclass cleans up.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Dimension;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.tabPanel.TabPanelPage;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.Palette;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboi.VboiSession;
import oracle.sysman.vbo.vboi.VboiSessionHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxc.VxxcTimer;

public class VtoiSession extends VtoDBObject
{
  // default constructor
  public VtoiSession() {
  }
 
  public VtoiSession( String sqlConnInfo, VxxTargetCredentials sysCredentials,  int reservedPages, VboDBServer database )
    throws VtoCreationFailureException {
    
    // The first argument names the back-end class the superclass is to create; these
    // credential-based constructors leave m_session null.
    super("oracle.sysman.vbo.vboi.VboiSession", sqlConnInfo, sysCredentials, reservedPages, database);
    m_vboDBServer = database;

}
  
  public VtoiSession( VxxTargetCredentials sysCredentials, VboDBServer database )
    throws VtoCreationFailureException {
    
    super("oracle.sysman.vbo.vboi.VboiSession", sysCredentials, database);
    m_vboDBServer = database;
  }
  
  public VtoiSession( VtoObject replacedObject, VxxTargetCredentials sysCredentials, VboDBServer database )
    throws VtoCreationFailureException {
    
    super("oracle.sysman.vbo.vboi.VboiSession", replacedObject, sysCredentials, database);
    m_vboDBServer = database;
  }
  
  
  public VtoiSession( String sqlConnInfo, VdbIDLSession session,  int reservedPages, VboDBServer database )
    throws VtoCreationFailureException {
    
    // Keeping the IDL session here lets getPageAt hand it to the pages that query the session
    // directly.
    super("oracle.sysman.vbo.vboi.VboiSession", sqlConnInfo, session, reservedPages, database);
    m_session = session;
    m_vboDBServer = database;
  }
  
  public VtoiSession( VdbIDLSession session, VboDBServer database )
    throws VtoCreationFailureException {
    
    super("oracle.sysman.vbo.vboi.VboiSession", session, database);
    m_session = session;
    m_vboDBServer = database;
    
  }
  
  public VtoiSession( VtoObject replacedObject, VdbIDLSession session, VboDBServer database )
    throws VtoCreationFailureException {
    
    super("oracle.sysman.vbo.vboi.VboiSession", replacedObject, session, database);
    m_session = session;
    m_vboDBServer = database;
  }
  
  public VtoiSession( VboiSession backEnd ) {
    // Wraps an existing back end directly, so neither m_session nor m_vboDBServer is set.
    setBackendObj(backEnd);
  }
  
	public int getNumBasicPages() {
		// With the diag pack palette installed, four basic pages are reported instead of two,
		// covering indexes 0 to 3 of getPageAt.
		if (Palette.isPaletteInstalled("oracle_sysman_diag_pack")) {
			return 4;
		} else {
			return 2;
		}
	}

	public int getNumAdvancedPages() {
		// Five advanced pages with the palette, matching getPageAt indexes 0 to 4, and three
		// without it.
		if (Palette.isPaletteInstalled("oracle_sysman_diag_pack")) {
			return 5;
		} else {
			return 3;
		}
	}

  public String getDisplayName() {
    return msgBundle.getMessage("3001", false);
  }
  public boolean arePagesResizable() {
    return true;
  }
  
  /* The preferred size of the tab panel 
   */
  public Dimension getPreferredPageSize() {
    return new Dimension(380, 450);
  }

  /* The minimum size of the tab panel. 
   */
  public Dimension getMinimumPageSize() {
    return new Dimension(350, 350);
  }
  
  public VtoPropertyPage getPageAt( int pageIndex)  {
     VtoPropertyPage page = null;
     // The back end is narrowed again on every call rather than cached, so a replaced back-end
     // object is picked up.
     VboiSession backEnd = VboiSessionHelper.narrow(getBackendObj());
     // Any index other than 0 to 4 matches no case, so the method returns null.
     switch(pageIndex) {
     case 0:
       page = new VtoiSessionGenPage(backEnd, m_session);
       break;
     case 1:
       // The long-operations and SQL pages get this object instead of the raw session, so they can
       // reach getSession and getVboDBServer.
       page = new VtoiSessionLongopsPage(backEnd, this);
       break;
     case 2:
       page = new VtoiSessionSQLPage(backEnd, this);
       break;
       
     case 3:
       page = new VtoiSessionStatsPage(backEnd, m_session);
       break;
     case 4:
       page = new VtoiSessionLocksPage(backEnd, m_session);
       break;
     }
     
     
     return page;
    } 
 
  /**
   * Immediately disconnect the session.
   */
  public void disconnectImmediate() throws VboDataSourceUpdateException {
    VboiSession backEnd = VboiSessionHelper.narrow(getBackendObj());
    backEnd.disconnect();
    
    // Runs only after disconnect returns, so a failed update throws before the object is marked
    // modified.
    objectModified();
  }
  
  public String getPropertySheetClassName() {
    return "oracle.sysman.vto.vtoi.VtoiSessionPropertySheet";
  }
  
  public boolean mustReplacePages(VtoObject replacedObject) {
    return false;
  }
 
  /**
   * Depending on the version of database, set visible pages.
   */
  public void setVisiblePages() { 

    
    BufferedFrame frame = null;
    // Alerts need a parent frame; a detached BufferedFrame is used when no sheet frame can be
    // found.
    if(getPS() != null) 
      frame = VtxWindowsUtil.getFrame(getPS());
   
    if(frame == null)
      frame = new BufferedFrame();

    try {
      VboiSession b = VboiSessionHelper.narrow(getBackendObj());

      /* if database version is below 8.1, hide long operations page (page 1) */
      m_b81OrUp = b.compareDBVersionTo("8.1");
      if( m_b81OrUp >= 0) {
	// Both init calls must succeed before isLongOpSession is asked, and either can throw the init
	// exceptions caught below.
	b.init(1);
	b.init(2);
	if( b.isLongOpSession() ) {
	  // Page 1 is the long-operations tab; it is shown only for long-op sessions on 8.1 or later,
	  // and setVisible is called only when the state actually changes.
	  TabPanelPage page = getPS().getTabPanel().getPage(1);
	  if(!page.isVisible()) {
	    page.setVisible(true);

	  }
	}
	else {
	  TabPanelPage page = getPS().getTabPanel().getPage(1);
	  if(page.isVisible()) {
	    page.setVisible(false);
	  }
	}
      }
      else {
	TabPanelPage page = getPS().getTabPanel().getPage(1);
	if(page.isVisible()) {
	  page.setVisible(false);
	}
      }

	/* Check for Oracle 8.0 or up to enable or disable the kill PostTx Button */
	enableKillPostTxButton();		  
    }
    
    catch(VboInsufficientInitException exc) {
      ExceptionAlert alert = new ExceptionAlert(frame, exc, exc.getMessage(), 2, 1);
      alert.runAlert();
      
      return;
    }
    catch(VboInitFailureException exc) {
      AppAlert alert = new AppAlert(frame, 2, 1);
      // The init-failure reason is joined to a bundled message and shown in a plain alert, not an
      // exception alert.
      alert.setMessage(exc.reason+msgBundle.getMessage("3212", false));
      alert.runAlert();

      return;
    }

    catch(VdbLostConnectionException exc) {
      ExceptionAlert alert = new ExceptionAlert(frame, exc, exc.reason, 2, 1);
      alert.runAlert();
     
      return ;
    }
    
    catch(VdbSQLException exc)  {
      ExceptionAlert alert = new ExceptionAlert(frame, exc, exc.reason, 2, 1);
	  alert.runAlert();
      return ;
    }
    
    

    return ;
  }

  public void doCleanUp() {

    if(timer != null) {
      // The timer is suspended and stopped before the superclass cleanup, so it cannot fire
      // against a cleaned-up object.
      timer.suspend();
      timer.stop();
    }
   
    super.doCleanUp();
  }

  public void setTimer(VxxcTimer timer)  {
    this.timer = timer;
  }

  public void disconnectPostTransactional() throws VboDataSourceUpdateException
  {
    VboiSession backEnd = VboiSessionHelper.narrow(getBackendObj());
    backEnd.disconnectPostTransactional();
    objectModified();
  }

	/**
	 * Package-private; setVisiblePages calls it once the page checks succeed.
	 */
	void enableKillPostTxButton() {
    VboiSession backEnd = VboiSessionHelper.narrow(getBackendObj());
		try {
			int dbVersion = -1;
			// Starts at -1, so a version failure in the call leaves nothing set; a result of zero
			// or more enables the button.
			dbVersion=backEnd.compareDBVersionTo("8.0");
			((VtoiSessionPropertySheet)getPS()).enableKillPostTxButton((dbVersion >= 0));
		}
		catch (VdbLostConnectionException exc) {
		}
		catch (VdbSQLException exc){
		}  
	}

  VdbIDLSession getSession() {
    return m_session;
  }
  
  VboDBServer getVboDBServer() {
    return m_vboDBServer;
  }
  
  public boolean hasResumableStmts() throws VboInsufficientInitException {
    VboiSession backEnd = VboiSessionHelper.narrow(getBackendObj());
    return backEnd.hasResumableStmts();
  }
  
  public boolean onKill(BufferedFrame frame) {
    boolean successfulKill = false;
    
    if(frame == null)
      frame = new BufferedFrame();
    
    boolean immediateKill = true;
    boolean oracle8OrHigher = false;
    try{
	// Any failure leaves oracle8OrHigher false, so the dialog is built as if for a pre-8.0
	// database.
	oracle8OrHigher = compareDatabaseProductVersionTo("8.0")>=0;
    }
    catch(Exception e) {
    }
    VtoiSessionKillDialog dialog = new VtoiSessionKillDialog(frame, oracle8OrHigher);
    // Because the dialog is modal, its OK and immediate choices are read only after show returns.
    dialog.setModal(true);
    dialog.show();
    
    if(dialog.isOkPressed()) {
      successfulKill = true;
      // Immediate kills disconnect at once, while the other path disconnects after the
      // transaction.
      immediateKill = dialog.getIsImmediate();
      try {
        if(immediateKill)
          disconnectImmediate();
        else
          disconnectPostTransactional();
      }
      catch(VboDataSourceUpdateException exc) {
        // True is returned only when OK was pressed and the chosen disconnect did not throw;
        // cancelling returns false with no alert.
        successfulKill = false;
        
        AppAlert msgAlert = new AppAlert(frame, exc.reason, 0, 1);
        msgAlert.runAlert();
      }
    }
    
    return successfulKill;
  }
 
 

  /* class variables */
  private static MessageBundle msgBundle = new MessageBundle("Vtoi");
  /**
   * Holds the last version comparison made by setVisiblePages; -1 until that method runs.
   */
  private int m_b81OrUp = -1;
  /**
   * Package-visible and set through setTimer; null means doCleanUp has no timer to stop.
   */
  VxxcTimer timer;
  private VdbIDLSession m_session;
  private VboDBServer m_vboDBServer;
  
}
