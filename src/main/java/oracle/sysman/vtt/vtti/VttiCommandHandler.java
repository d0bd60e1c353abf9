/*
 * Handles the database-administration menu commands of the explorer tree, from disconnecting,
 * restricting and aborting sessions to forcing transactions, managing stored and current
 * configurations, and starting, stopping, mounting, opening and archiving an instance. setAdapter
 * registers this object for command ids 12500 to 12523. commandIssued wraps each event in a
 * VttiCommandExecutor and hands it to the worker from VTADbComponent.getWorker(). When that
 * Runnable runs, it comes back through executeAsynchronousCommand to _commandIssued, which
 * switches on the id. Every handler first reads element 0 of the selection manager's selections,
 * takes its type code, target session and ID, and returns quietly when the selection does not fit.
 * Each handler then runs SQL or a Vto object and reports failures through ExceptionAlert or
 * AppAlert dialogs owned by m_frame.
 */
package oracle.sysman.vtt.vtti;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemCommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboi.VboiInitParamStoConfigHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoi.VtoiCreateObjListDialog;
import oracle.sysman.vto.vtoi.VtoiIXPortSPFileCmd;
import oracle.sysman.vto.vtoi.VtoiInitParamCurConfig;
import oracle.sysman.vto.vtoi.VtoiInitParamStoConfig;
import oracle.sysman.vto.vtoi.VtoiResourceGroupGrantees;
import oracle.sysman.vto.vtoi.VtoiSession;
import oracle.sysman.vto.vtoi.VtoiTransaction;
import oracle.sysman.vtt.VttCommandHandler;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.UserException;

/**
 * Is both the CommandListener that receives menu events and the VttCommandHandler whose
 * executeAsynchronousCommand runs them. It keeps no per-command state between calls apart from the
 * last privilege answer in m_userHasRequiredCredentials.
 */
public class VttiCommandHandler implements CommandListener, VttCommandHandler
{
    /**
     * Message bundle for the alert texts in this class, looked up by numeric key such as "3000" or
     * "3043". It is shared by all instances because it is static.
     */
    private static MessageBundle m_msgBundle = new MessageBundle("Vtti");
    /**
     * Second bundle, used only by configurationExportToFile for its completion message "3153".
     */
    private static MessageBundle m_vtoiMsgBundle = new MessageBundle("Vtoi");

    private BufferedFrame m_frame;
    private VboDBServer m_vboDbServer;
    private VtoApp m_vtoApp;
    private ImageLoader m_imgContainer;
    private boolean m_advanced;
    private EMSelectionManager m_selectionManager;
    /**
     * Holds the last value returned by userHasRequiredCredentials. It starts at -1 until the first
     * check, and every check overwrites it, so it never serves as a cache that skips the query.
     */
    private int m_userHasRequiredCredentials = -1;
    /**
     * Optional fallback source of target sessions. Only the second constructor sets it. With the
     * first constructor, doCreate, databaseStartup and databaseShutdown return as soon as the
     * selection has no session of its own.
     */
    private VtaDbSessionManager m_sessionManager = null;

    /**
     * Builds a handler without a session manager, so the fallback lookup is unavailable.
     * m_advanced is read once from VtoObject.getInitAdvMode() at construction and never re-read.
     */
    public VttiCommandHandler(   BufferedFrame frame, ImageLoader  imgContainer, 
                                 EMSelectionManager selMgr, VtoApp vtoApp, 
                                 VboDBServer vboDBServer)
    {
      m_advanced      = VtoObject.getInitAdvMode();
      m_frame         = frame;
      m_vtoApp        = vtoApp;
      m_imgContainer  = imgContainer;
      m_selectionManager = selMgr; 
      m_vboDbServer = vboDBServer; 
    }

    /**
     * Same as the first constructor, but it also stores the VtaDbSessionManager used when a
     * selected node carries no target session.
     */
    public VttiCommandHandler(   BufferedFrame frame, ImageLoader  imgContainer, 
                                 EMSelectionManager selMgr, 
                                 VtaDbSessionManager sessionManager,
                                 VtoApp vtoApp, VboDBServer vboDBServer)
    {
      m_advanced      = VtoObject.getInitAdvMode();
      m_frame         = frame;
      m_vtoApp        = vtoApp;
      m_imgContainer  = imgContainer;
      m_selectionManager = selMgr; 
    
      m_sessionManager = sessionManager;
      m_vboDbServer = vboDBServer; 
    }

    /**
     * Registers this listener for each id from 12500 through 12523 on the given adapter. An id
     * must be registered here and also have a case in _commandIssued for a menu item to do
     * anything.
     */
    public void setAdapter( SystemCommandAdapter adapter )
    {
      adapter.addCommandListener(this, 12500);
      adapter.addCommandListener(this, 12501);
      adapter.addCommandListener(this, 12502);
      adapter.addCommandListener(this, 12503);
      adapter.addCommandListener(this, 12504);
      adapter.addCommandListener(this, 12505);
      adapter.addCommandListener(this, 12506);
      adapter.addCommandListener(this, 12507);
      adapter.addCommandListener(this, 12508);
      adapter.addCommandListener(this, 12509);
      adapter.addCommandListener(this, 12510);
      adapter.addCommandListener(this, 12511);
      adapter.addCommandListener(this, 12512);
      adapter.addCommandListener(this, 12513);
      adapter.addCommandListener(this, 12514);
      adapter.addCommandListener(this, 12515);
      adapter.addCommandListener(this, 12516);
      adapter.addCommandListener(this, 12517);
      adapter.addCommandListener(this, 12518);
      adapter.addCommandListener(this, 12519);
      adapter.addCommandListener(this, 12520);
      adapter.addCommandListener(this, 12521);
      adapter.addCommandListener(this, 12522);
      adapter.addCommandListener(this, 12523);
     }

    /**
     * Does not run the command on the calling thread. It queues a VttiCommandExecutor on the
     * shared worker and returns. Any exception from obtaining the worker or queuing is only
     * traced, so the user sees no alert and the command does not run.
     */
    public void commandIssued(CommandEvent event) 
    { 
      try 
      {
        VTADbComponent.getWorker().setWork(new VttiCommandExecutor(event,this));
      } 
      catch (Exception e)
      {
        VxxtTRACE.out(e);
      }
    }

    /**
     * Entry point called by VttiCommandExecutor.run once the worker picks up the job. It simply
     * forwards to the dispatcher.
     */
    public void executeAsynchronousCommand(CommandEvent event) 
    {
      _commandIssued(event);
    }

    /**
     * Maps each command id to one handler. The three manual-archive ids share one method and
     * differ only in the destination keyword, and the two force-transaction ids share one method
     * and differ only in the boolean flag. Unknown ids fall into default and are ignored.
     */
    public void _commandIssued(CommandEvent event) 
    {
      switch(event.getCommandId()) 
      {
        case 12500:
             sessionDisconnectImmediate();
             break;
        case 12501:
             sessionDisconnectPostTransaction();
             break;
        // 12503 requests a forced rollback (false) and 12502 a forced commit (true). The cases are
        // listed out of numeric order, so check the flag rather than the order when changing them.
        case 12503:
             transactionForce(false);
             break;
        case 12502:
             transactionForce(true);
             break;
        case 12504:
             sessionRestrict();
             break;
        case 12506:
             configurationRemove();
             break;
        case 12507:
             configurationExportToFile();
             break;
        case 12508:
             databaseStartup();
             break;
        case 12509:
             databaseShutdown();
             break;
        case 12510:
             databaseMount();
             break;
        case 12511:
             databaseOpen();
             break;
        case 12512:
             databaseArchiveLog();
             break;
        case 12513:
             databaseAutomaticArchival();
             break;
        case 12514:
             // The keywords CURRENT, ALL and NEXT are passed unchanged to
             // VtoiInitParamCurConfig.setManualArchival as the archive destination argument.
             databaseManuallyArchive("CURRENT");
             break;
        case 12515:
             databaseManuallyArchive("ALL");
             break;
        case 12516:
             databaseManuallyArchive("NEXT");
             break;
        case 12517:
             onSaveInitParam();
             break;
        case 12518:
             resourceGroupShowGrantees();
             break;
        case 12519:
             switchConsumerGroup();
             break;
        case 12520:
             doCreate();
             break;
        case 12521:
             // The same spfile dialog command runs with cmdType 0 for id 12521 and cmdType 1 for
             // id 12522.
             _ixportSpfile(0);
             break;
        case 12522:
             _ixportSpfile(1);
             break;
        case 12523:
             abortSuspended();
             break;
        default:
             break;
      } //end of switch
    }

    /**
     * Runs the import/export spfile command for the first selection. Unlike the other handlers, it
     * checks neither for a folder node nor for a null session, so a null tgtSession is handed
     * straight to VtoiIXPortSPFileCmd.
     */
    private void _ixportSpfile(int cmdType)
    {
        VdbIDLSession tgtSession = null;
        // Only selection[0] is used. Any further selected nodes are ignored here and in every
        // other handler.
        EMSelection[] selection = m_selectionManager.getAllSelections();
        if(selection != null && selection.length > 0 && selection[0] != null)
	{
            tgtSession = selection[0].getTargetSession();
            VtoiIXPortSPFileCmd  ixportCmd = 
                new VtoiIXPortSPFileCmd(m_frame, tgtSession, cmdType);
            ixportCmd.run();
        }
    }

    /**
     * Opens the create-object list dialog for the selected target. The prompt is built from
     * message "3043" with the session's service name as its argument.
     */
    protected void doCreate()
    {
      VdbIDLSession    _session     = null;
      EMSelection[]    _selection   = m_selectionManager.getAllSelections();
      if( _selection == null || _selection.length <= 0 ||
          _selection[0] == null)
        return;

      // When the node has no session of its own, the lookup falls back to m_sessionManager by
      // target name. The method returns without a dialog if no manager was supplied or if the
      // manager also finds no session.
      _session = _selection[0].getTargetSession();
      if( _session == null )
      {
        if( m_sessionManager == null )
          return;
        _session = m_sessionManager.getTargetSession(_selection[0].getTargetName());
        if( _session == null )
          return;
        VxxtTRACE.out(_session.toString(), 2);
      }
      Object args[] = { _session.getService() };
      String message    = m_msgBundle.getMessage("3043", false, args);
      VtoiCreateObjListDialog _objListDlg = new VtoiCreateObjListDialog(m_frame, m_vboDbServer, m_vtoApp, m_imgContainer,  
                                                                    _session, message);

      // Preselects the dialog entry only when the node's type code is an instance type according
      // to VxxTypeConstants. Otherwise the dialog opens with its default selection.
      int _vxxType = _selection[0].getVxxType();
      if( VxxTypeConstants.isInstanceType(_vxxType) )
        _objListDlg.setSelectedItem(_vxxType);

      _objListDlg.show(); 
    }

	
    /**
     * Opens the switch-consumer-group dialog for one session node. Folders and any type code other
     * than 21 return without showing anything.
     */
    protected void switchConsumerGroup( )
    {
      VdbIDLSession    _session     = null;
      EMSelection[]    _selection   = m_selectionManager.getAllSelections();
      if( _selection == null || _selection.length <= 0 ||
          _selection[0] == null)
        return;
      /**If it is a folder node, just returns*/
      if(_selection[0].isNodeTypeFolder())
        return;

      int _vxxType = _selection[0].getVxxType();
      _session = _selection[0].getTargetSession();
      String  _objName     = _selection[0].getID();
      String     _nodeType    = _selection[0].getVtoType();

      // only session nodes
      if( _vxxType != 21)
        return;

      // The node ID starts with the session id, optionally followed by " - " and more text. For
      // example, "57 - SCOTT" gives indexOf 2, so "57" is passed on. An ID without the separator,
      // or with it at position 0, is used as is.
      int sidEndIdx = _objName.indexOf(" - ");
      if(sidEndIdx > 0)
        _objName = _objName.substring(0,sidEndIdx).trim();

      VttiSwitchConsumerGroupDlg _changeRsrcGroupDlg = 
          new VttiSwitchConsumerGroupDlg( m_frame, m_vtoApp, m_vboDbServer,
                                        _session, _objName);
      _changeRsrcGroupDlg.setVisible(true);
      return;
    
    }

    /**
     * Shows the grantees property sheet for a resource group node. Only type code 75 builds an
     * object; any other type leaves _vtoObject null, and nothing is displayed.
     */
    protected void resourceGroupShowGrantees( )
    {
      VdbIDLSession    _session     = null;
      VtoObject        _vtoObject   = null;
      EMSelection[]    _selection   = m_selectionManager.getAllSelections();
      if( _selection == null || _selection.length <= 0 ||
          _selection[0] == null)
        return;
      /**If it is a folder node, just returns*/
      if(_selection[0].isNodeTypeFolder())
        return;

      _session = _selection[0].getTargetSession();
      String  _objName     = _selection[0].getID();
      int     _vxxType     = _selection[0].getVxxType();
      try
      {
        // The switch has a single case, so adding a node type that should show grantees means
        // adding a case that assigns _vtoObject.
        switch(_vxxType)
        {
	  case 75:
               _vtoObject = new VtoiResourceGroupGrantees(_objName, _session, 0, m_vboDbServer);
               break;
        }
      }
      catch ( oracle.sysman.vto.VtoCreationFailureException e){
        VxxtTRACE.out("VtoCreationFailureException: " + e.getMessage() , 15);

        BufferedFrame    _frame ;
        if(m_frame != null)
            _frame = m_frame;
        else
            _frame = new BufferedFrame();
        // A creation failure with a null or empty message is dropped silently. Only a non-empty
        // message produces an ExceptionAlert. Either way, _vtoObject stays null, so the show step
        // below is skipped.
        if(e.getMessage() == null || e.getMessage().equals(""))
           return;
        else{
           AppAlert excepAlert = (AppAlert) 
                new  ExceptionAlert(_frame, e, 
                                0,1);
           excepAlert.runAlert();
         }
      }
      // Registering the application's event adapter before showing lets the sheet report its
      // changes back to the rest of the console.
      if(_vtoObject != null)
      {
        _vtoObject.addVtoAdminObjectListener(m_vtoApp.getVtoEventAdapter());
        m_vtoApp.getVtoPSManager().show(_vtoObject);
      }
      return;
    }
    
/**
 * Issue "Disconnect Session" for the selected session.
**/
    protected void sessionDisconnectImmediate()
    {
      VdbIDLSession    _session     = null;
      EMSelection[]    _selection   = m_selectionManager.getAllSelections();
      if( _selection == null || _selection.length <= 0 ||
          _selection[0] == null)
        return;
      /**If it is a folder node, just returns*/
      if(_selection[0].isNodeTypeFolder())
        return;

      // Accepts type codes 21 and 146 only. These are the same two codes that
      // sessionDisconnectPostTransaction and abortSuspended accept.
      int _vxxType = _selection[0].getVxxType();
      _session = _selection[0].getTargetSession();
      String  _objName     = _selection[0].getID();
      String     _nodeType    = _selection[0].getVtoType();

      boolean _enableForEdit = ((_vxxType == 21) ||
                                (_vxxType == 146));

      if(!_enableForEdit)
        return;

      // Cuts the ID down to the part before " - " so that VtoiSession receives only the session
      // id, as in switchConsumerGroup.
      int sidEndIdx = _objName.indexOf(" - ");
      if(sidEndIdx > 0)
        _objName = _objName.substring(0,sidEndIdx).trim();

      // Both caught exception types are funnelled into e so that one alert block below reports
      // whichever failure happened.
      Exception e = null;
      try
      {
        // The VtoiSession object does the disconnect itself, and doCleanUp runs only after a
        // successful disconnect. A failure in the constructor or in disconnectImmediate skips the
        // remaining steps and reaches the alert.
        VtoiSession _session2 = 
            new VtoiSession(_objName, _session, 1,
                                 m_vboDbServer);
        _session2.addVtoAdminObjectListener(m_vtoApp.getVtoEventAdapter());
        _session2.disconnectImmediate();
        _session2.doCleanUp();
      }
      catch (oracle.sysman.vto.VtoCreationFailureException e2){
        e = e2;
      }
      catch ( VboDataSourceUpdateException e2){
        e = e2;
      }

      // Only this alert path reports errors, so a successful disconnect shows no message. The
      // alert owner falls back to a new BufferedFrame when the handler was built without a frame.
      if(e != null)
      {
        VxxtTRACE.out(e);
        BufferedFrame    _frame ;
        if(m_frame != null)
            _frame = m_frame;
        else
            _frame = new BufferedFrame();
        AppAlert excepAlert = (AppAlert) 
                new  ExceptionAlert(_frame, e, 
                                0,1);
         excepAlert.runAlert();
      }
    }
    
/**
 * Issue "Disconnect Session POST_TRANSACTION" for the selected session.
**/
    protected void sessionDisconnectPostTransaction()
    {
      VdbIDLSession    _session     = null;
      EMSelection[]    _selection   = m_selectionManager.getAllSelections();
      if( _selection == null || _selection.length <= 0 ||
          _selection[0] == null)
        return;
      /**If it is a folder node, just returns*/
      if(_selection[0].isNodeTypeFolder())
        return;

      int _vxxType = _selection[0].getVxxType();
      _session = _selection[0].getTargetSession();
      String  _objName     = _selection[0].getID();
      String     _nodeType    = _selection[0].getVtoType();

      // Applies the same folder and type-code gates as sessionDisconnectImmediate, but the
      // disconnect here is issued as SQL on the target session rather than through VtoiSession.
      boolean _enableForEdit = ((_vxxType == 21) ||
                                (_vxxType == 146));

      if(!_enableForEdit)
        return;

      int sidEndIdx = _objName.indexOf(" - ");
      if(sidEndIdx > 0)
        _objName = _objName.substring(0,sidEndIdx).trim();

      String[][] results = null;
      String     _errMsg = "";
      UserException  _userException = null;
      // Without a target session, no SQL runs and message "3000" is reported in an alert.
      if( _session != null)
      {
        try
        {
          // The session id is normalised through sqlNumber before it is concatenated into SQL, so
          // an ID such as "x12" throws NumberFormatException and is reported instead of being
          // executed.
          String _sid = sqlNumber(_objName);
          String _stmt = "SELECT serial# FROM v$session WHERE sid = "+_sid;
          results = _session.executeQuery(_stmt);
           // The disconnect statement needs both the sid and the serial# read by the query just
           // above it. For sid 57 and serial 1203, the statement becomes ALTER SYSTEM DISCONNECT
           // SESSION '57,1203' POST_TRANSACTION. The serial number also passes through sqlNumber.
           _stmt = "ALTER SYSTEM DISCONNECT SESSION '"+_sid +","+
                      sqlNumber(results[0][0])+"' POST_TRANSACTION";
          _session.executeDML(_stmt);

          /**  Send event to notify that specified session has been disconnected */
          VtoAdminObjectEvent event = 
                  new VtoAdminObjectEvent(new VtoiSession(), 1);
          // A modified event carrying an empty VtoiSession tells listeners on the app's event
          // adapter that session data changed. It is sent only after the DML succeeds.
          m_vtoApp.getVtoEventAdapter().objectModified(event);
        }
        catch(oracle.sysman.vdb.VdbSQLException ex)
        {
          VxxtTRACE.out(ex.reason, 15);
          _userException = ex;
          _errMsg        = ex.reason;
          VxxtTRACE.stackTrace(ex);
        }
        catch(oracle.sysman.vdb.VdbLostConnectionException ex)
        {
          VxxtTRACE.out(ex.reason, 15);
          _userException = ex;
          _errMsg        = ex.reason;
          VxxtTRACE.stackTrace(ex);
        }
        catch(NumberFormatException ex)
        {
          // A number-format failure has no UserException, so only the text is kept. String.valueOf
          // turns a null message into "null", which is non-empty and therefore still triggers the
          // alert.
          _errMsg        = String.valueOf(ex.getMessage());
          VxxtTRACE.out(_errMsg, 15);
        }

      }
      else{
         _errMsg      = m_msgBundle.getMessage("3000", false);
      }

      /**If there is an exception, pops up the ExceptionAlert*/
      if(!_errMsg.equals("") || _userException != null)
      {
        // The alert fires when either an error text or a UserException exists. When the session
        // was missing, only the "3000" text is set and the exception argument is null.
        BufferedFrame    _frame ;
        if(m_frame != null)
          _frame = m_frame;
        else
          _frame = new BufferedFrame();

        /**Pops up ExceptionAlert*/
        AppAlert excepAlert = (AppAlert) 
                new  ExceptionAlert(_frame, _userException, _errMsg,
                                0
                      ,1);
         excepAlert.runAlert();
      }
    }

    /**
     * Parses the trimmed text as a long and prints it back. For example, " 042 " becomes "42". Any
     * input that is not a plain integer, including an empty string, throws NumberFormatException
     * to the caller. The output therefore contains only an optional minus sign and digits.
     */
    private static String sqlNumber(String value)
    {
      return Long.toString(Long.parseLong(value.trim()));
    }

    /**
     * Wraps the value in single quotes and doubles every embedded quote. For example, a'b becomes
     * 'a''b'. This is the form transactionForce uses for the transaction id.
     */
    private static String sqlStringLiteral(String value)
    {
      return "'" + value.replace("'", "''") + "'";
    }

    /**
     * Aborts suspended resumable statements of the selected session after asking for confirmation.
     * A VtoiSession is built first, only to learn whether that session has resumable statements.
     * The abort itself runs as a PL/SQL block on the target session.
     */
    protected void abortSuspended()
    {
      VdbIDLSession    _session     = null;
      EMSelection[]    _selection   = m_selectionManager.getAllSelections();
      BufferedFrame    _frame ;

      if( _selection == null || _selection.length <= 0 ||
          _selection[0] == null)
        return;
      /**If it is a folder node, just returns*/
      if(_selection[0].isNodeTypeFolder())
        return;

      int _vxxType = _selection[0].getVxxType();
      _session = _selection[0].getTargetSession();
      String  _objName     = _selection[0].getID();
      String     _nodeType    = _selection[0].getVtoType();

      // Only type codes 21 and 146 continue. Folders and other nodes return before any dialog or
      // query.
      boolean _enableForEdit = ((_vxxType == 21) ||
                                (_vxxType == 146));

      if(!_enableForEdit)
        return;

      // The owner frame is chosen up front because every later path that shows an alert uses it.
      if(m_frame != null)
          _frame = m_frame;
      else
          _frame = new BufferedFrame();

      ExceptionAlert excepAlert;

      int sidEndIdx = _objName.indexOf(" - ");
      if(sidEndIdx > 0)
          _objName = _objName.substring(0,sidEndIdx).trim();

      VtoiSession _session2 = null;
      Exception e = null;

      boolean _hasStmts = false;
      
      try
      {
        // If construction or hasResumableStmts throws, _hasStmts stays false and e is set. The
        // check below then reports message "3000" rather than the "3048" no-statements message.
        _session2 = 
          new VtoiSession(_objName, _session, 1,
                          m_vboDbServer);
        _hasStmts = _session2.hasResumableStmts();
      }
      catch (oracle.sysman.vto.VtoCreationFailureException fail){
        VxxtTRACE.out("VtoCreationFailureException: " + fail.getMessage(), 
                      15);

        String errmsg = fail.getMessage();
        e = fail;
      }
      catch (VboInsufficientInitException fail){
        VxxtTRACE.out("VboInsufficientInitException: " + fail.getMessage(), 
                      15);

        String errmsg = fail.getMessage();
        e = fail;
      }

      String _errMsg="";
      // A missing target session is also reported with "3000", even though the VtoiSession query
      // above may have run without error.
      if( _session == null  || e != null)
        _errMsg      = m_msgBundle.getMessage("3000", false);
      else
      {
        if (_hasStmts)
        {
          /**Pops up ConfirmAlert */
          Object args[] = { _objName };
          String msg_1   = m_msgBundle.getMessage("3051", false, args);
          // The confirmation, message "3051" with the session id filled in, is parented to a new
          // BufferedFrame rather than _frame.
          AppAlert alert_1 = new AppAlert(new BufferedFrame(), msg_1, 
                       2,
                       3);
          int button = alert_1.runAlert();
          // A result of 2 ends the command without aborting. It restores the default cursor on
          // m_frame and skips the final alert.
          if(button == 2)
          {
            VtxWindowsUtil.setCursor(java.awt.Cursor.DEFAULT_CURSOR, m_frame);
            return;
          }
		
          try
          {
            // The abort argument goes through sqlNumber. A non-numeric ID therefore throws
            // NumberFormatException, which is caught below, before anything is sent to the
            // database.
            String _stmt =
                    "begin\n"+
                    "	dbms_resumable.abort("+sqlNumber(_objName)+"); \n"+
                    " end;";                  
            _session.executeDML(_stmt);

            // Thread.sleep is static, so calling it through the current-thread reference simply
            // blocks this worker thread for 1000 ms before the modified event is sent. An
            // interrupt during the wait is caught and recorded in e.
            Thread f = Thread.currentThread();
            f.sleep(1000);

            /**  Send event to notify that specified session has been aborted */
            VtoAdminObjectEvent event = 
                    new VtoAdminObjectEvent(new VtoiSession(), 1);
            m_vtoApp.getVtoEventAdapter().objectModified(event);
          }
          catch(oracle.sysman.vdb.VdbSQLException ex)
          {
            VxxtTRACE.out(ex.reason, 15);
            e = ex;
            _errMsg        = ex.reason;
          }
          catch(oracle.sysman.vdb.VdbLostConnectionException ex)
          {
            VxxtTRACE.out(ex.reason, 15);
            e = ex;
            _errMsg        = ex.reason;
          }
          catch (InterruptedException ex)
          {
             e = ex;
             _errMsg = ex.getMessage();
          }
          catch (NumberFormatException ex)
          {
             e = ex;
             _errMsg = ex.getMessage();
          }
          // This assignment replaces whatever the catch blocks stored. The alert text after an
          // abort attempt is therefore always message "3050", and any failure shows only through
          // e.
          _errMsg      = m_msgBundle.getMessage("3050", false);
        }
        else  // this session does not have pending suspended statements
        {
            _errMsg      = m_msgBundle.getMessage("3048", false);
        }

      }

      /**Pops up ExceptionAlert*/
      if(!_errMsg.equals("") || e!=null)
      {
        // Two alert styles are used. With no exception, the alert is rebuilt with type 2 in place
        // of 0, which applies to the success path and the no-statements "3048" path. With an
        // exception, the first alert, of type 0, is shown.
        excepAlert = new  ExceptionAlert(_frame, e, _errMsg,0,1);
        if (e == null)
        {
            excepAlert = new  ExceptionAlert(_frame, e, _errMsg,
                                2,1);
        }
        excepAlert.runAlert();
      }

    }


/**
 * Toggles restricted session mode on the target instance.
**/
    protected void sessionRestrict()
    {
      // Unlike the session handlers, this one does not check for a folder node or a type code. Any
      // non-null selection with a session toggles restricted mode on that session's instance.
      VdbIDLSession    _session     = null;
      EMSelection[]    _selection   = m_selectionManager.getAllSelections();
      if( _selection == null || _selection.length <= 0 ||
          _selection[0] == null)
        return;

      // The type code is read here but does not affect the toggle.
      int _vxxType = _selection[0].getVxxType();
      _session = _selection[0].getTargetSession();

      boolean RestrictOn = false;
      String     _errMsg      = "";
      int        _msgType = 0;
      UserException  _userException = null;
      if( _session != null)
      {
        try
        {
          String stmtMsg = "";
          // A non-negative comparison means the product version is at least 8.0, and the logins
          // column of v$instance is read. Older versions read the RESTRICTED MODE row through
          // decode, which returns 0 or 1.
          int compCode = _session.compareDatabaseProductVersionTo("8.0");

          String _stmt = "";
          if (compCode >= 0)
          {
              _stmt = "SELECT logins from v$instance";
          }
          else
          {
              _stmt = "SELECT decode(value,0,0,1) " +
                      " FROM v$instance where key in 'RESTRICTED MODE'";
          }
          String[][] results = _session.executeQuery(_stmt);

          // RestrictOn is the mode to switch to, not the current mode. If logins currently reads
          // RESTRICTED, or the old query returns 1, RestrictOn is false and restriction is
          // disabled. Any other value enables it. The comparison trims the value and ignores case.
          if (compCode >= 0)
          {
              RestrictOn = (results[0][0].trim()).equalsIgnoreCase("RESTRICTED") ? false : true;
          }
          else
          {
              RestrictOn = (results[0][0].trim()).equalsIgnoreCase("1") ? false : true;
          }

          _stmt = "";
          // executeDDL runs the ALTER SYSTEM statement chosen by the toggle. A SQL or
          // lost-connection failure skips the modified event and leaves the error text for the
          // final alert.
          if(RestrictOn)
            _stmt = "ALTER SYSTEM ENABLE RESTRICTED SESSION";
          else
            _stmt = "ALTER SYSTEM DISABLE RESTRICTED SESSION";

          _session.executeDDL(_stmt);

          /**  Send event to notify that restricted session mode has changed */
          VtoAdminObjectEvent event = 
                  new VtoAdminObjectEvent(new VtoiSession(), 1);
          m_vtoApp.getVtoEventAdapter().objectModified(event);
        }
        catch(oracle.sysman.vdb.VdbSQLException ex)
        {
          VxxtTRACE.out(ex.reason, 15);
          _userException = ex;
          _errMsg        = ex.reason;
          VxxtTRACE.stackTrace(ex);
        }
        catch(oracle.sysman.vdb.VdbLostConnectionException ex)
        {
          VxxtTRACE.out(ex.reason, 15);
          _userException = ex;
          _errMsg        = ex.reason;
          VxxtTRACE.stackTrace(ex);
        }

      }
      else{
         _errMsg      = m_msgBundle.getMessage("3000", false);
      }

      // An empty _errMsg means the toggle succeeded. The alert then shows "3024" after enabling or
      // "3025" after disabling, with message type 2. Failures keep the reason text and type 0.
      if(_errMsg.equals(""))
      {
        if(RestrictOn)
        {
          _errMsg      = m_msgBundle.getMessage("3024", false);
          _msgType  = 2;
        }
        else{
          _errMsg      = m_msgBundle.getMessage("3025", false);
          _msgType  = 2;
        }
      }

      // This method, unlike most others here, always shows an alert at the end, on success as well
      // as on failure.
      BufferedFrame    _frame ;
      if(m_frame != null)
          _frame = m_frame;
      else
           _frame = new BufferedFrame();

      /**Pops up ExceptionAlert*/
      AppAlert excepAlert = (AppAlert) 
              new  ExceptionAlert(_frame, _userException, _errMsg,
                                _msgType,1);
       excepAlert.runAlert();
    }

/**
 * Issue "Force Commit" or "Force Rollback" for the selected session.
**/
    protected void transactionForce(boolean forCommit)
    {
      VdbIDLSession    _session     = null;
      EMSelection[]    _selection   = m_selectionManager.getAllSelections();
      if( _selection == null || _selection.length <= 0 ||
          _selection[0] == null)
        return;

      /**If it is a folder node, just returns*/
      if(_selection[0].isNodeTypeFolder())
        return;

      int _vxxType = _selection[0].getVxxType();
      _session = _selection[0].getTargetSession();
      String   _objName     = _selection[0].getID();

      // Only type code 22 proceeds, and the node ID is used unchanged as the transaction
      // identifier.
      boolean _enableForEdit = (_vxxType == 22);

      if(!_enableForEdit)
        return;

      String     _errMsg      = "";
      UserException  _userException = null;
      if( _session != null)
      {
        try
        {
          String stmtMsg = "";
          // The transaction id is quoted with sqlStringLiteral, so an ID of abc yields COMMIT
          // FORCE 'abc' or ROLLBACK FORCE 'abc'. The statement is sent through executeDDL.
          String _stmt = "";
          if(forCommit)
            _stmt = "COMMIT FORCE "+sqlStringLiteral(_objName);
          else
            _stmt = "ROLLBACK FORCE "+sqlStringLiteral(_objName);
          _session.executeDDL(_stmt);

          /**Send event to notify that specified transaction has been forced*/
          VtoAdminObjectEvent event = 
            new VtoAdminObjectEvent(new VtoiTransaction(), 1);
          // Listeners receive a modified event built around an empty VtoiTransaction, which is
          // only sent when the force statement did not throw.
          m_vtoApp.getVtoEventAdapter().objectModified(event);
        }
        catch(oracle.sysman.vdb.VdbSQLException ex)
         {
          VxxtTRACE.out(ex.reason, 15);
          _userException = ex;
          _errMsg        = ex.reason;
          VxxtTRACE.stackTrace(ex);
        }
        catch(oracle.sysman.vdb.VdbLostConnectionException ex)
        {
          VxxtTRACE.out(ex.reason, 15);
          _userException = ex;
          _errMsg        = ex.reason;
          VxxtTRACE.stackTrace(ex);
        }

      }
      else{
         _errMsg      = m_msgBundle.getMessage("3000", false);
      }

      /**If there is an exception, pops up the ExceptionAlert*/
      if(!_errMsg.equals("") || _userException != null)
      {
        // Only the failure path reaches this point. A successful force shows no confirmation.
        BufferedFrame    _frame ;
        if(m_frame != null)
          _frame = m_frame;
        else
          _frame = new BufferedFrame();

        /**Pops up ExceptionAlert*/
        AppAlert excepAlert = (AppAlert) 
                new  ExceptionAlert(_frame, _userException, _errMsg,
                                0
                          ,1);
         excepAlert.runAlert();
      }
    }

/**
 * For configuration node in explorer tree -- "remove configuration"
*/
    protected void configurationRemove()
    {
      // Removes a stored configuration, type code 24, after confirmation. The work is done by
      // VtoiInitParamStoConfig.removeFromDataSource rather than by SQL in this class.
      VdbIDLSession   _session   = null;
      EMSelection[] _selection  = m_selectionManager.getAllSelections();

       if( _selection == null || _selection.length <= 0 ||
           _selection[0] == null)
         return;

       /**If it is a folder node, just returns*/
       if(_selection[0].isNodeTypeFolder())
          return;

       int _vxxType         = _selection[0].getVxxType();
       _session             = _selection[0].getTargetSession();
       String _objName      = _selection[0].getID();
       String     _nodeType    = _selection[0].getVtoType();

       boolean _enableForEdit = ((_vxxType == 24));

       if(!_enableForEdit)
          return;

       BufferedFrame _frame;
       if(m_frame != null)
          _frame = m_frame;
       else
          _frame = new BufferedFrame();
       
       // The prompt is built by concatenation, with message "3036", then the configuration ID,
       // then "3037".
       String _msg   = m_msgBundle.getMessage("3036", false)+ _objName +
                       m_msgBundle.getMessage("3037", false);
        
      /**Pops up ConfirmAlert */
      AppAlert alert = new AppAlert(_frame,_msg, 
                 2, 
                 3);
      int button = alert.runAlert();

      // A result of 2 from the confirmation leaves the configuration untouched.
      if(button == 2)
         return;
      // doCleanUp runs only after a successful removal. The event adapter is attached before the
      // removal so that listeners receive its notification.
      try{
          VtoiInitParamStoConfig _initParamStoConfig = 
             new VtoiInitParamStoConfig(_objName, _session, 
                                        1,
                                       m_vboDbServer);
          _initParamStoConfig.addVtoAdminObjectListener(m_vtoApp.getVtoEventAdapter());
          _initParamStoConfig.removeFromDataSource();
          _initParamStoConfig.doCleanUp();
      }
      catch ( oracle.sysman.vto.VtoCreationFailureException e){
        VxxtTRACE.out("VtoCreationFailureException: " + e.getMessage(), 
                      15);

        if(e.getMessage() == null || e.getMessage().equals(""))
           return;
        else{
           AppAlert excepAlert = (AppAlert) 
                new  ExceptionAlert(_frame, e, 
                                0,1);
           excepAlert.runAlert();
         }
      }
      catch ( VboDataSourceUpdateException e) {
        // For VboDataSourceUpdateException, the text comes from the exception's reason field
        // rather than getMessage. A null or empty reason suppresses the alert.
        VxxtTRACE.out("VboDataSourceUpdateException: " + e.reason , 15);

        String errmsg = e.reason;
        if(e.reason == null || e.reason.equals(""))
           return;
        else{
           AppAlert excepAlert = (AppAlert) 
                new  ExceptionAlert(_frame, e, errmsg,
                                0,1);
           excepAlert.runAlert();
          }
      }
    }



/*
For  "configuration export to file" in explorer tree
*/
    protected void configurationExportToFile()
    {
      // Exports a stored configuration, type code 24, to a file, either on the server side through
      // exportStoredConfigToFile or on the client through saveStoredConfigToFileOnClient. The
      // choice depends on the dialog's isSaveOnClient.
      VdbIDLSession   _session   = null;

      EMSelection[] _selection  = m_selectionManager.getAllSelections();

       if( _selection == null || _selection.length <= 0 ||
           _selection[0] == null)
         return;

       /**If it is a folder node, just returns*/
       if(_selection[0].isNodeTypeFolder())
          return;

       int _vxxType = _selection[0].getVxxType();
       _session = _selection[0].getTargetSession();
       String _objName = _selection[0].getID();
       String     _nodeType    = _selection[0].getVtoType();

       boolean _enableForEdit = (_vxxType == 24);

       if(!_enableForEdit)
          return;

       BufferedFrame _frame;
       if(m_frame != null)
          _frame = m_frame;
       else
          _frame = new BufferedFrame();

       try{
          VtoiInitParamStoConfig _initParamStoConfig = 
              new VtoiInitParamStoConfig(_objName, _session, 
                                         1,
                                         m_vboDbServer);

          // The default file name is the backend object's database name with each ':' replaced by
          // '_' and ".ora" appended. For example, a:b gives a_b.ora.
          String defaultPfile = null;
          String dbname = VboiInitParamStoConfigHelper.narrow(_initParamStoConfig.getBackendObj()).getDBName();
          dbname = dbname.replace(':','_');
          defaultPfile = dbname + ".ora";

          // The export dialog is parented to m_frame, which may be null, while the alerts use
          // _frame. setVisible is expected to return once the user has chosen.
          VttiExportStoredConfigDialog exportdlg = new VttiExportStoredConfigDialog(m_frame, defaultPfile);
          exportdlg.setVisible(true) ;

          String filename = exportdlg.getFileName() ;
          // A null file name, or OK not pressed, cleans up the configuration object and returns
          // without any message.
          if ((filename == null ) || (exportdlg.isOkPressed() == false))
          {
             _initParamStoConfig.doCleanUp();
             return;
          }
          // The client or server path is chosen here. After either one finishes, cleanup runs and
          // an information alert shows "3153" from the Vtoi bundle.
          if (exportdlg.isSaveOnClient() == false)  
            _initParamStoConfig.exportStoredConfigToFile(filename);
          else
            _initParamStoConfig.saveStoredConfigToFileOnClient(filename);

          // An exception thrown by either export call skips this cleanup and the success alert. It
          // propagates unless it is one of the two caught types below.
          _initParamStoConfig.doCleanUp();
          AppAlert alert = new AppAlert(_frame, 2, 1);
          String infomsg1 = m_vtoiMsgBundle.getMessage("3153", false);
          alert.setMessage(infomsg1);
          alert.runAlert();
      }
      catch ( oracle.sysman.vto.VtoCreationFailureException e1){
        VxxtTRACE.out("VtoCreationFailureException: " + e1.getMessage() , 15);

        if(e1.getMessage() == null || e1.getMessage().equals(""))
           return;
        else{
           AppAlert excepAlert = (AppAlert) new  ExceptionAlert(_frame, e1, 
                                0,1);
           excepAlert.runAlert();
         }
      }
      catch (VboInitFailureException e)
      {
        VxxtTRACE.out("VboInitFailureException: " + e.reason , 15);
        String errmsg = e.reason;
        if(e.reason == null || e.reason.equals(""))
           return;
        else{
          AppAlert excepAlert = (AppAlert) 
                new  ExceptionAlert(_frame, e, errmsg,
                                0,1);
          excepAlert.runAlert();
        }
      }    
    }


    /**
     *  start up a database
     */
    void databaseStartup()
    {
      // Starts the selected instance. The target session comes from the node or, failing that,
      // from m_sessionManager. The method needs m_vboDbServer and a privilege check that does not
      // return 0 before VtoiInitParamCurConfig.startup runs.
      VdbIDLSession   tgtSession = null;
      VtoObject       _vtoObject = null;
      BufferedFrame   _frame = null;

      String      instanceName = null;
      boolean     asyncIO = true;
      EMSelection[] selection  = m_selectionManager.getAllSelections();

      if( selection == null || selection.length <= 0 ||
          selection[0] == null)
         return;

      if (m_frame != null)
         _frame = m_frame;
      else
         _frame = new BufferedFrame();

      int _vxxType = selection[0].getVxxType();
      tgtSession = selection[0].getTargetSession();
      instanceName = selection[0].getID();
      String _vtoType = selection[0].getVtoType();

      // This fallback lookup exists only in startup and shutdown. Mount, open and the archiving
      // handlers return immediately when the node has no session.
      if (tgtSession == null) {
            if (m_sessionManager == null)
              return;
            tgtSession = m_sessionManager.getTargetSession(
                                         selection[0].getTargetName());
            if (tgtSession == null)
              return;
      }

      // Without a VboDBServer, no Vto object can be built, so the command ends silently.
      if (m_vboDbServer == null )
         return;

      try
      {
        // A privilege value of 0 shows message "3033" and stops. Any other value, including -1 or
        // values other than 1, lets startup proceed. The later handlers instead require exactly 1.
        int userPrivilege = userHasRequiredCredentials(tgtSession);
        if (userPrivilege == 0)
        {
          String msg = m_msgBundle.getMessage("3033", false);
          AppAlert alert = new AppAlert(_frame, msg, 
                       2,
                       1);

          alert.runAlert(); 
          return;
        }

       // The configuration object is built from the node ID as instance name. Its startup call
       // receives the frame, session, server, asyncIO = true and the code 7. Cleanup follows only
       // if startup returns without throwing.
       _vtoObject = new VtoiInitParamCurConfig(instanceName, 
                                               tgtSession, 
                                               1,
                                               m_vboDbServer);
       _vtoObject.addVtoAdminObjectListener(m_vtoApp.getVtoEventAdapter());
       (((VtoiInitParamCurConfig)_vtoObject)).startup(_frame, tgtSession, m_vboDbServer, asyncIO, 7);
       _vtoObject.doCleanUp();

      }
       catch ( oracle.sysman.vto.VtoCreationFailureException e){
        VxxtTRACE.out("VtoCreationFailureException: " + e.getMessage() ,
                      15);

        if(m_frame != null)
            _frame = m_frame;
        else
            _frame = new BufferedFrame();
        if(e.getMessage() == null || e.getMessage().equals(""))
           return;
        else
        {
          AppAlert excepAlert = (AppAlert) new  ExceptionAlert(_frame, e, 
             0,1);
         excepAlert.runAlert();
         }
       }

    }

    /**
     * shutdown a database
     */
    void databaseShutdown()
    {
      // Shuts down the selected instance. Target lookup and the privilege gate follow
      // databaseStartup, but the refusal message is "3032".
      VdbIDLSession   tgtSession = null;
      VtoObject       _vtoObject = null;
      BufferedFrame    _frame = null;

      String      instanceName = null;

      EMSelection[] selection  = m_selectionManager.getAllSelections();

      if( selection == null || selection.length <= 0 ||
          selection[0] == null)
         return;

      if (m_frame != null)
           _frame = m_frame;
       else
           _frame = new BufferedFrame();
       int _vxxType = selection[0].getVxxType();
       tgtSession = selection[0].getTargetSession();
       instanceName = selection[0].getID();
       String _vtoType = selection[0].getVtoType();

       if (tgtSession == null) {
            if (m_sessionManager == null)
              return;
            tgtSession = m_sessionManager.getTargetSession(
                                         selection[0].getTargetName());
            if (tgtSession == null)
              return;
       }

       if (m_vboDbServer == null )
         return;

       try
       {
         // Only a result of exactly 0 blocks the shutdown, as in startup.
         int userPrivilege = userHasRequiredCredentials(tgtSession);
         if (userPrivilege == 0)
         {
            String msg = m_msgBundle.getMessage("3032", false);
            AppAlert alert = new AppAlert(_frame, msg, 
                     2, 1);

            alert.runAlert(); 
            return;
         }

         _vtoObject = new VtoiInitParamCurConfig(instanceName, tgtSession, 1,m_vboDbServer);
         _vtoObject.addVtoAdminObjectListener(m_vtoApp.getVtoEventAdapter());
         ((VtoiInitParamCurConfig) _vtoObject).shutdown(_frame, "", true);
         _vtoObject.doCleanUp();
        }
        catch ( oracle.sysman.vto.VtoCreationFailureException e){
          VxxtTRACE.out("VtoCreationFailureException: " + e.getMessage() ,
                      15);


          if(m_frame != null)
             _frame = m_frame;
          else
             _frame = new BufferedFrame();

          if(e.getMessage() == null || e.getMessage().equals(""))
            return;
          else
          {
            AppAlert excepAlert = (AppAlert) new  ExceptionAlert(_frame, e, 
                        0,1);
            excepAlert.runAlert();
          }
        }
    }

    /**
     * Mounts the instance, but only when the user's privilege check returns exactly 1 and
     * getDatabaseState reports 1. Any other state cleans up the object and returns without a
     * message.
     */
    void databaseMount()
    {
      VdbIDLSession   tgtSession = null;
      VtoObject       _vtoObject = null;
      BufferedFrame    _frame = null;

      String      instanceName = null;

      EMSelection[] selection  = m_selectionManager.getAllSelections();

      if( selection == null || selection.length <= 0 ||
          selection[0] == null)
         return;

       int _vxxType = selection[0].getVxxType();
       tgtSession = selection[0].getTargetSession();
       instanceName = selection[0].getID();
       String _vtoType = selection[0].getVtoType();

       // No fallback to m_sessionManager here, so a node without a session does nothing.
       if (tgtSession == null)
         return;

       if (m_vboDbServer == null )
         return;

       if (m_frame != null)
           _frame = m_frame;
       else
           _frame = new BufferedFrame();

       // check if user has priv
       if(userHasRequiredCredentials(tgtSession) != 1)
         return;

       // A privilege result other than 1 has already returned silently before this point, with no
       // alert, unlike startup and shutdown.
       try
       {
         _vtoObject = new VtoiInitParamCurConfig(instanceName, tgtSession, 1, m_vboDbServer);
         // The state is read before the listener is attached, so an early return for the wrong
         // state sends no events. doCleanUp is still called on that path.
         int state = ((VtoiInitParamCurConfig) _vtoObject).getDatabaseState();
         if (state != 1)
         {
           _vtoObject.doCleanUp();
           return;
         }
         _vtoObject.addVtoAdminObjectListener(m_vtoApp.getVtoEventAdapter());
         ((VtoiInitParamCurConfig) _vtoObject).mount(_frame, "", false);
         _vtoObject.doCleanUp();
       }
       catch ( oracle.sysman.vto.VtoCreationFailureException e){
          VxxtTRACE.out("VtoCreationFailureException: " + e.getMessage() ,
                      15);
          if(m_frame != null)
             _frame = m_frame;
          else
             _frame = new BufferedFrame();

          if(e.getMessage() == null || e.getMessage().equals(""))
             return;
          else
          {
            AppAlert excepAlert = (AppAlert) new  ExceptionAlert(_frame, e, 
                        0,1);
            excepAlert.runAlert();
          }
        }
    }

    /**
     * Opens the database through VtoiInitParamCurConfig.open, with the same gating as
     * databaseMount. The required state here is 2.
     */
    void databaseOpen()
    {
      VdbIDLSession   tgtSession = null;
      VtoObject       _vtoObject = null;
      BufferedFrame    _frame = null;

      String      instanceName = null;

      EMSelection[] selection  = m_selectionManager.getAllSelections();

      if( selection == null || selection.length <= 0 ||
          selection[0] == null)
         return;

       int _vxxType = selection[0].getVxxType();
       tgtSession = selection[0].getTargetSession();
       instanceName = selection[0].getID();
       String _vtoType = selection[0].getVtoType();

       if (tgtSession == null)
         return;


       if (m_vboDbServer == null )
         return;

       if (m_frame != null)
           _frame = m_frame;
       else
           _frame = new BufferedFrame();

       // check if user has priv
       if(userHasRequiredCredentials(tgtSession) != 1)
          return;

       try
       {
         _vtoObject = new VtoiInitParamCurConfig(instanceName, 
                                               tgtSession, 
                                               1,
                                               m_vboDbServer);
         // Only state 2 continues. For example, a state of 1, which databaseMount accepts, returns
         // here after cleanup.
         int state = ((VtoiInitParamCurConfig) _vtoObject).getDatabaseState();
         if (state != 2)
         {
           _vtoObject.doCleanUp();
            return;
         }
         _vtoObject.addVtoAdminObjectListener(m_vtoApp.getVtoEventAdapter());
         ((VtoiInitParamCurConfig) _vtoObject).open(_frame, true , true);
         _vtoObject.doCleanUp();
       }
       catch ( oracle.sysman.vto.VtoCreationFailureException e){
          VxxtTRACE.out("VtoCreationFailureException: " + e.getMessage() ,
                      15);
          if(m_frame != null)
             _frame = m_frame;
          else
             _frame = new BufferedFrame();

          if(e.getMessage() == null || e.getMessage().equals(""))
             return;
          else{
             AppAlert excepAlert = (AppAlert) new  ExceptionAlert(_frame, e, 
                        0,1);
             excepAlert.runAlert();
          }
        }
    }

    /**
     * Toggles archive-log mode. The current state is passed into toggleArchiveLogMode, which
     * decides the direction from it.
     */
    void databaseArchiveLog()
    {
      VdbIDLSession   tgtSession = null;
      VtoObject       _vtoObject = null;
      BufferedFrame    _frame = null;

      String      instanceName = null;

      EMSelection[] selection  = m_selectionManager.getAllSelections();

      if( selection == null || selection.length <= 0 ||
          selection[0] == null)
         return;

       int _vxxType = selection[0].getVxxType();
       tgtSession = selection[0].getTargetSession();
       instanceName = selection[0].getID();
       String _vtoType = selection[0].getVtoType();

       if (tgtSession == null)
         return;


       if (m_vboDbServer == null )
         return;

       if (m_frame != null)
           _frame = m_frame;
       else
           _frame = new BufferedFrame();

       // check if user has priv
       if(userHasRequiredCredentials(tgtSession) != 1)
          return;

       try
       {
         _vtoObject = new VtoiInitParamCurConfig(instanceName, tgtSession, 1,m_vboDbServer);

         // State 0 is the only value rejected, while every other value is forwarded. This is
         // looser than mount, open and manual archiving, which each demand one exact state.
         int state = ((VtoiInitParamCurConfig) _vtoObject).getDatabaseState();
         if (state == 0)
         {
           _vtoObject.doCleanUp();
           return;
         }
         _vtoObject.addVtoAdminObjectListener(m_vtoApp.getVtoEventAdapter());
         ((VtoiInitParamCurConfig) _vtoObject).toggleArchiveLogMode(_frame, state);
         _vtoObject.doCleanUp();
       }
       catch ( oracle.sysman.vto.VtoCreationFailureException e){
          VxxtTRACE.out("VtoCreationFailureException: " + e.getMessage() , 15);
          if(m_frame != null)
             _frame = m_frame;
          else
             _frame = new BufferedFrame();

          if(e.getMessage() == null || e.getMessage().equals(""))
             return;
          else{
             AppAlert excepAlert = (AppAlert) new  ExceptionAlert(_frame, e, 
                        0,1);
             excepAlert.runAlert();
          }
        }
    }

    /**
     * Sets automatic archival with no database-state check, only the session, server and privilege
     * gates shared with the other archiving handlers.
     */
    void databaseAutomaticArchival()
    {
      VdbIDLSession   tgtSession = null;
      VtoObject       _vtoObject = null;
      BufferedFrame   _frame = null;

      String      instanceName = null;

      EMSelection[] selection  = m_selectionManager.getAllSelections();

      if( selection == null || selection.length <= 0 ||
          selection[0] == null)
         return;

       int _vxxType = selection[0].getVxxType();
       tgtSession = selection[0].getTargetSession();
       instanceName = selection[0].getID();
       String _vtoType = selection[0].getVtoType();

       if (tgtSession == null)
         return;

       if (m_vboDbServer == null )
         return;

       if (m_frame != null)
           _frame = m_frame;
       else
           _frame = new BufferedFrame();

       // check if user has priv
       if(userHasRequiredCredentials(tgtSession) != 1)
          return;

       try
       {
         _vtoObject = new VtoiInitParamCurConfig(instanceName, 
                                                 tgtSession, 
                                                 1,
                                                 m_vboDbServer);

         // The listener is attached before setAutomaticArchival so that any change it reports
         // reaches the app's event adapter.
         _vtoObject.addVtoAdminObjectListener(m_vtoApp.getVtoEventAdapter());
         ((VtoiInitParamCurConfig) _vtoObject).setAutomaticArchival(_frame);
         _vtoObject.doCleanUp();
       }
       catch ( oracle.sysman.vto.VtoCreationFailureException e){
          VxxtTRACE.out("VtoCreationFailureException: " + e.getMessage() , 15);
          if(m_frame != null)
             _frame = m_frame;
          else
             _frame = new BufferedFrame();

          if(e.getMessage() == null || e.getMessage().equals("")) {
             return;
          }
          else{
             AppAlert excepAlert = (AppAlert) new  ExceptionAlert(_frame, e, 
                       0,1);
             excepAlert.runAlert();
          }
        }
    }

    /**
     * Archives logs manually to the given destination keyword (CURRENT, ALL or NEXT from the
     * dispatcher), provided the privilege result is 1 and the state is 3.
     */
    void databaseManuallyArchive(String destination)
    {
      VdbIDLSession   tgtSession = null;
      VtoObject       _vtoObject = null;
      BufferedFrame   _frame = null;

      String      instanceName = null;

      EMSelection[] selection  = m_selectionManager.getAllSelections();

      if( selection == null || selection.length <= 0 ||
          selection[0] == null)
         return;
      int _vxxType = selection[0].getVxxType();
      tgtSession = selection[0].getTargetSession();
      instanceName = selection[0].getID();
      String _vtoType = selection[0].getVtoType();

      if (tgtSession == null)
         return;


      if (m_vboDbServer == null )
         return;

      if (m_frame != null)
        _frame = m_frame;
      else
        _frame = new BufferedFrame();

      // check if user has priv
      if(userHasRequiredCredentials(tgtSession) != 1)
         return;

      try
      {
         _vtoObject = new VtoiInitParamCurConfig(instanceName, tgtSession, 1,m_vboDbServer);
         // A state other than 3 cleans up and returns without telling the user why nothing
         // happened.
         int state = ((VtoiInitParamCurConfig) _vtoObject).getDatabaseState();
         if (state != 3)
         {
            _vtoObject.doCleanUp();
            return;
         }
         _vtoObject.addVtoAdminObjectListener(m_vtoApp.getVtoEventAdapter());
         ((VtoiInitParamCurConfig) _vtoObject).setManualArchival(_frame,destination);
         _vtoObject.doCleanUp();
       }
       catch ( oracle.sysman.vto.VtoCreationFailureException e){
         VxxtTRACE.out("VtoCreationFailureException: " + e.getMessage() ,
                      15);
         if(m_frame != null)
            _frame = m_frame;
         else
            _frame = new BufferedFrame();

         if(e.getMessage() == null || e.getMessage().equals(""))
           return;
         else{
           AppAlert excepAlert = (AppAlert) new  ExceptionAlert(_frame, e, 
                        0,1);
           excepAlert.runAlert();
         }
      }
   }



    /**
     * for "Save InitParam" menu item in Explorer tree
     */
    void onSaveInitParam()
    {
      // Saves the current init-parameter configuration for a node of type code 23 through
      // VtoiInitParamCurConfig.onSave.
      VdbIDLSession   _session  = null;
      VtoObject _vtoObject = null;
      /**Get current selected*/
      EMSelection[] _selection  = m_selectionManager.getAllSelections();

      if( _selection == null || _selection.length <= 0 ||
          _selection[0] == null)
         return;

      int _vxxType = _selection[0].getVxxType();
      _session     = _selection[0].getTargetSession();
      String _objName      = _selection[0].getID();
      String _nodeType        = _selection[0].getVtoType();

      // This check does not look at isNodeTypeFolder. The type code alone decides whether to
      // continue.
      boolean _enableForEdit = (_vxxType == 23);

      if(!_enableForEdit)
          return;

      BufferedFrame _frame;
      if(m_frame != null)
          _frame = m_frame;
      else
          _frame = new BufferedFrame();

      String     _errMsg      = "";

      try
      {
        // Unlike the startup and archive handlers, this object is built with mode -1 instead of 1.
        // The listener is attached before onSave, and cleanup only follows a save that did not
        // throw.
        _vtoObject = new VtoiInitParamCurConfig(_objName, 
                                      _session, -1, m_vboDbServer);
        _vtoObject.addVtoAdminObjectListener(m_vtoApp.getVtoEventAdapter());
        ((VtoiInitParamCurConfig)_vtoObject).onSave();
       _vtoObject.doCleanUp();

      }
      catch ( oracle.sysman.vto.VtoCreationFailureException e){
        VxxtTRACE.out("VtoCreationFailureException: " + e.getMessage(), 15);
        VxxtTRACE.stackTrace();
        _errMsg = e.getMessage();
        if(_errMsg == null || _errMsg.equals(""))
           return;
        else{
           AppAlert excepAlert = (AppAlert) new  ExceptionAlert(_frame, e, 0,1);
           excepAlert.runAlert();
         }
      }
      catch ( VboDataSourceUpdateException e) {
        VxxtTRACE.out("VboDataSourceUpdateException: " + e.reason, 15);
        String errmsg = e.reason;
        if(e.reason == null || e.reason.equals(""))
           return;
        else{
          AppAlert excepAlert = (AppAlert) new  ExceptionAlert(_frame, e, errmsg,0,1);
          excepAlert.runAlert();
         }
      }
      catch ( VboValidateException e) {
        // Validation failures are reported with their reason text. A null or empty reason returns
        // without an alert, the same rule as the data-source update failure above.
        VxxtTRACE.out("VboDataSourceUpdateException: " + e.reason, 15);
        String title = e.reason;
        if(e.reason == null || e.reason.equals(""))
          return;
        else{
          AppAlert excepAlert = (AppAlert) new  ExceptionAlert(_frame, e, title,0,1);
          excepAlert.runAlert();
         }
      }
    }


    /**  
    * @return = 0 if session user is not a SYSDBA
    */
    int userHasRequiredCredentials(VdbIDLSession session)
    {
      // Asks the session for its SYSDBA privilege value on every call and records it in
      // m_userHasRequiredCredentials. Callers compare the result with 0 in startup and shutdown
      // and with 1 elsewhere, so values other than 0 and 1 are treated differently by the two
      // groups.
      m_userHasRequiredCredentials = session.userHasSYSDBAPrivilege();
      return m_userHasRequiredCredentials;
    }

    /**
     * The Runnable queued by commandIssued. It is an inner class holding the event and the
     * handler, and it carries no result back. Exceptions thrown by a handler surface in whatever
     * runs it, not in commandIssued.
     */
    class VttiCommandExecutor implements Runnable
    {
      VttiCommandHandler      myListener = null;
      CommandEvent  myEvent = null;
  
      public VttiCommandExecutor(CommandEvent evt, VttiCommandHandler c)
      {
         myListener = c;
         myEvent = evt;
      }
    
      /**
       * Runs the stored event through the handler that queued it, which reaches _commandIssued and
       * the matching handler.
       */
      public void run()
      {
         myListener.executeAsynchronousCommand(myEvent);
      }
    }

    }
