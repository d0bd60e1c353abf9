/*
 * Listens for three command ids from an ApplicationAdapter (11010 connect, 11011 disconnect, 11012
 * connect-as), acting on the first entry of the selection manager, and also offers static helpers
 * that log on to a database target. The static connect path gathers credentials, either from a
 * session stored through setSession or from preferred credentials fetched and decrypted through
 * VdvUser. It then encrypts the password with the OEM key, asks the session factory for a session,
 * and falls back to a VtaDbConnectDialog when no session results. Alerts are always shown on the
 * Swing event thread, and the static field sess carries state between setSession and
 * doConnectHelper.
 */
package oracle.sysman.vtaGallery.dbConnect;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

import javax.swing.SwingUtilities;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ApplicationAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.credentials.DatabaseCredentials;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbIDLSessionFactory;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbNotEnoughPrivilegeException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdv.VdvLocale;
import oracle.sysman.vdv.VdvNoSuchUserException;
import oracle.sysman.vdv.VdvPreferredCredential;
import oracle.sysman.vdv.VdvSessionInfo;
import oracle.sysman.vdv.VdvUser;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeySource;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;
import oracle.sysman.vxx.vxxd.VxxdCryptoSessionException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxString;

import org.omg.CORBA.SystemException;

@SuppressWarnings({ "UseOfSystemOutOrSystemErr" })
//@formatter:off
// For localization - NLS_ENABLED
//@formatter:on
public class VtaDbConnectCommandHandler implements CommandListener
{

  // Shared by all instances and the static helpers; supplies the privilege warning texts 1000 and
  // 3002 and the no-privilege message 1001.
  private static MessageBundle m_msgFile = MessageBundle.getMessageBundle("VtaDB");

  // Stores its collaborators without checking them; a null client later routes doConnect to the
  // session manager instead of the static connect helper.
  public VtaDbConnectCommandHandler(BufferedFrame frame, ImageLoader loader, EMSelectionManager selectionManager, VdvUser client, VxxOEMKeySource secCache, VdbIDLSessionFactory sessFactory, VtaDbSessionManager dbSessionManager)
  {
    m_frame = frame;
    m_imgLoader = loader;
    m_selectionManager = selectionManager;
    m_sessFactory = sessFactory;
    m_vdvUser = client;
    m_oemKeySource = secCache;
    m_client = dbSessionManager;
  }

  // The ids registered here must match the cases in commandIssued, or a command either never
  // arrives or arrives and is ignored.
  public void setAdapter(ApplicationAdapter adapter)
  {
    adapter.addCommandListener(this, 11010);
    adapter.addCommandListener(this, 11011);
    adapter.addCommandListener(this, 11012);

  }

  public void commandIssued(CommandEvent evt)
  {
    // Any other command id falls through the switch and does nothing.
    switch (evt.getCommandId())
    {
      case 11010:
        doConnect();
        break;

      case 11011:
        doDisconnect();
        break;

      case 11012:
        doConnectAs();
        break;

    }
  }

  // Returns the first selection's target name, or null when nothing is selected (after an alert)
  // or when that selection is not a database target; otherwise the name is returned as found, so
  // it can still be empty or null.
  private String getSelectedTarget()
  {
    String targetName = null;

    EMSelection[] selections = m_selectionManager.getAllSelections();

    if (selections != null && selections.length > 0)
    {

      // only database targets are handled here
      if (!(selections[0].getType().equals("oracle_sysman_database")))
      {
        // A non-database first selection yields null with no alert, so connect and disconnect
        // silently do nothing.
        return null;
      }

      // get the target name in order to establish session
      targetName = selections[0].getTargetName();
      // When the selection carries no name, the service of its attached session stands in; without
      // a session the empty or null name is kept.
      if (targetName == null || targetName.equals(""))
      {
        VdbIDLSession targetSession = selections[0].getTargetSession();
        if (targetSession != null)
          targetName = targetSession.getService();
      }
    }
    else
    {
      _runMsgAlert(null, m_frame, 0, 1, null, null, "There is no target selected");
      return null;
    }
    return targetName;
  }

  // Static, so it is shared by every handler instance and thread; setSession fills it, and
  // doConnectHelper reads it, also uses it to hold an automatically created session, and clears it
  // before handing results out.
  static VdbIDLSession sess = null;

  // Returns a session for targetName, or null when the target is null, when the OMS lookup throws
  // SystemException, when the privilege warning is answered with 4, or when there is no frame and
  // no automatic session. Automatic logon is tried only with credentials in hand and
  // showFirstDialog false; otherwise a VtaDbConnectDialog is shown, modal or not per the modal
  // flag, and its session is returned.
  private static VdbIDLSession doConnectHelper(String targetName, VdvUser client, VxxOEMKey key, BufferedFrame frame, ImageLoader loader, VdbIDLSessionFactory sessFactory, VtaDbSessionManager dbSessionManager, boolean showFirstDialog,
      boolean modal)
  {
    if (targetName != null)
    {
      VtaDbConnectDialog connectDialog;

      VxxTargetCredentials creds = null;
      // A session stored by setSession contributes only its credentials; the field is cleared at
      // once, so the stored value is used by one call only.
      if (sess != null)
      {

        creds = sess.getCredentials();
        sess = null;
      }
      else
      {

        try
        {
          // With no client, creds stays null and the flow goes straight to the dialog.
          if (client != null)
          {

            VxxdClientCryptoContext ctx = EMClient.getClientCryptoContext(key);
            // Looks up session info for the target as type oracle_sysman_database, then decrypts
            // the preferred credential in place with the context derived from key.
            VdvSessionInfo info = client.getSessionInfo(key, targetName, "oracle_sysman_database");
            VdvPreferredCredential pc = info.prefCred;
            pc.credential = ctx.decrypt(pc.credential);

            VdvLocale locale = info.locale;
            // Joins the user's locale parts with underscores, e.g. language en, country US and
            // empty variant give en_US_.
            String sLocale = locale.language + "_" + locale.country + "_" + locale.variant;

            DatabaseCredentials creds_db = null;
            // Loads DatabaseCredentials by reflection; any class loading or instantiation failure
            // is caught below and leaves creds null.
            creds_db = (DatabaseCredentials) Class.forName("oracle.sysman.emSDK.common.credentials.DatabaseCredentials").newInstance();
            creds_db.setCredential(pc.credential);

            // An empty stored username yields no credentials; a lone backslash yields blank
            // username and password but keeps service, role and locale.
            if (!(creds_db.getUsername().equals("")))
            {

              if (creds_db.getUsername().equals("\\"))
              {
                creds = new VxxTargetCredentials("", "", pc.serviceName, creds_db.getRole(), sLocale);
              }
              else
                creds = new VxxTargetCredentials(creds_db.getUsername(), creds_db.getPassword(), pc.serviceName, creds_db.getRole(), sLocale);
            }
          }

        }
        catch (VdvNoSuchUserException vduex)
        {

        }

        catch (SystemException vxxex)
        {
          // Of the failures in this block, only SystemException aborts the connect: it alerts,
          // asks the session manager to clean up, and returns null. The others leave creds null so
          // the dialog path follows.
          _runMsgAlert(vxxex, frame, 0, 9, "master", "VtaDbConnectCommandHandler-OMS-Failure", MessageBundle.getMessageBundle("Vtc").getMessage("1345", true));
          dbSessionManager.doCleanup();
          sess = null;
          return null;
        }
        catch (VxxInvalidOEMKeyException viokex)
        {
        }

        catch (VxxIllegalAccessException ileex)
        {
          // ignore since we can login the old way, if we get this exception.
        }
        catch (VxxdCryptoSessionException e)
        {
          // Crypto failures are only traced; creds remains null.
          VxxtTRACE.out(e);
        }
        catch (VxxCryptoException e)
        {
          VxxtTRACE.out(e);
        }

        catch (ClassNotFoundException ex)
        {
        }
        catch (IllegalAccessException ex)
        {
        }

        catch (InstantiationException ex)
        {
        }

      }

      // The private doConnect passes showFirstDialog true, so the menu Connect command never
      // reaches this automatic logon.
      if (creds != null && !showFirstDialog)
      {
        try
        {
          byte[] abEncryptedPassword;
          // Without a key the password goes to the factory as typed; with one, creds.password is
          // overwritten with the encrypted bytes as an ASCII string, and the dialog later built
          // from creds receives that form.
          if (key != null)
          {
            VxxdClientCryptoContext ctx = EMClient.getClientCryptoContext(key);
            abEncryptedPassword = ctx.encrypt(creds.password.getBytes("UTF8"));
            creds.password = VxxxString.byteArrayToAsciiString(abEncryptedPassword);
          }

          // got credentials, so try to establish a session automatically
          sess = new VdbIDLSession(sessFactory.getValidSession(key, creds, dbSessionManager.getCheckSysPrivs()));
        }
        catch (VdbNotEnoughPrivilegeException vdbnepex)
        {
          // The warning joins messages 1000 and 3002 on two lines; answer 4 clears the connecting
          // flag and returns null, and any other answer falls through to the dialog.
          AppAlert warnMsg = new AppAlert(frame, 0, 13);
          String s1 = m_msgFile.getMessage("1000", true);
          String s2 = m_msgFile.getMessage("3002", false);
          warnMsg.setMessage(s1 + "\n" + s2);

          int ans = warnMsg.runAlert();
          switch (ans)
          {
            case 4:
              dbSessionManager.setConnectingToDB(false);
              return null;
            default:
          }

        }
        catch (VdbLostConnectionException dbex)
        {
          // Lost connection and SQL errors show an alert through handleNoSessionException and then
          // fall through to the dialog, prefilled with these credentials.
          handleNoSessionException(key, creds, dbex, frame, sessFactory, loader, dbex.oracleError);

        }
        catch (VdbSQLException dbex)
        {
          handleNoSessionException(key, creds, dbex, frame, sessFactory, loader, dbex.oracleError);
        }
        catch (VxxdCryptoSessionException ex)
        {
          // Crypto session and encoding failures are traced at level 16 and rethrown as
          // RuntimeException, ending the connect.
          ex.printStackTrace();
          String mesg = "VtaDbConnectCommandHandler.java::doConnect() " + ex.getMessage();
          VxxtTRACE.out(mesg, 16);
          throw new RuntimeException(mesg);
        }
        catch (UnsupportedEncodingException ex)
        {
          ex.printStackTrace();
          String mesg = "VtaDbConnectCommandHandler.java::doConnect() " + ex.getMessage();
          VxxtTRACE.out(mesg, 16);
          throw new RuntimeException(mesg);
        }
      }

      // A session was established directly: hand it out and clear the shared
      // static so it is not reused.
      if (sess != null)
      {

        // Copied to a local first because the static field has to be cleared before returning.
        VdbIDLSession aSession = sess;
        sess = null;
        dbSessionManager.setConnectingToDB(false);
        return aSession;

      }

      // The login did not succeed directly, put up the dialog for credentials
      VxxTargetCredentials logonDialogCreds = null;

      // Without a frame no dialog can be shown, so only the connecting flag is cleared and null is
      // returned at the end.
      if (frame != null)
      {
        if (creds == null)
        {

          // With user and key the dialog is built to do its own credential lookup; otherwise it
          // starts from blank credentials for the target with role Normal.
          if (client != null && key != null)
          {
            connectDialog = new VtaDbConnectDialog(frame, loader, sessFactory, dbSessionManager, client, key, targetName);

          }
          else
          {
            creds = new VxxTargetCredentials("", "", targetName, "Normal", "");
            connectDialog = new VtaDbConnectDialog(frame, loader, sessFactory, dbSessionManager, creds);
            connectDialog.setOEMKey(key);

          }

        }
        else
        {
          connectDialog = new VtaDbConnectDialog(frame, loader, sessFactory, dbSessionManager, creds);
          connectDialog.setOEMKey(key);

        }
        // Either way the dialog's session is returned after logon; the static sess is not touched
        // on this path.
        if (modal == true)
          connectDialog.doModalLogon();
        else
          connectDialog.doLogon();
        return connectDialog.getSession();
      }
      else
      {
        dbSessionManager.setConnectingToDB(false);
      }
    }
    sess = null;
    return null;
  }

  // Non-modal entry point; identical to doConnectModal except that the dialog, if shown, uses
  // doLogon.
  public static VdbIDLSession doConnect(String targetName, VdvUser client, VxxOEMKey key, BufferedFrame frame, ImageLoader loader, VdbIDLSessionFactory sessFactory, VtaDbSessionManager dbSessionManager, boolean showFirstDialog)
  {
    return doConnectHelper(targetName, client, key, frame, loader, sessFactory, dbSessionManager, showFirstDialog, false);
  }

  // Modal entry point; the dialog, if shown, uses doModalLogon.
  public static VdbIDLSession doConnectModal(String targetName, VdvUser client, VxxOEMKey key, BufferedFrame frame, ImageLoader loader, VdbIDLSessionFactory sessFactory, VtaDbSessionManager dbSessionManager, boolean showFirstDialog)
  {
    return doConnectHelper(targetName, client, key, frame, loader, sessFactory, dbSessionManager, showFirstDialog, true);
  }

  // Runs the exception alert on the Swing event thread, directly when already on it, otherwise
  // through invokeAndWait so the caller blocks until the alert ends; interruption is swallowed and
  // launch failures are traced.
  private static void _runAlert(final Exception ex, final BufferedFrame finalFrame)
  {
    final Runnable launcher = new VtaDbConnectCommandHandlerClosure(finalFrame, ex);

    if (SwingUtilities.isEventDispatchThread())
      launcher.run();
    else
    {
      try
      {
        SwingUtilities.invokeAndWait(launcher);
      }
      catch (InterruptedException vtae)
      {
      }
      catch (InvocationTargetException ite)
      {
        VxxtTRACE.out("Exception launching alert dialog...");
        VxxtTRACE.out(ite);
      }
    }
  }

  // Same threading as _runAlert, but the alert carries a given type, button mask, module name,
  // message code and message text.
  private static void _runMsgAlert(final Exception ex, final BufferedFrame finalFrame, final int alertType, final int buttonMask, final String moduleName, final String messageCode, final String message)
  {
    final Runnable launcher = new VtaDbConnectCommandHandlerClosure2(finalFrame, ex, alertType, buttonMask, message, moduleName, messageCode);

    if (SwingUtilities.isEventDispatchThread())
      launcher.run();
    else
    {
      try
      {
        SwingUtilities.invokeAndWait(launcher);
      }
      catch (InterruptedException vtae)
      {
      }
      catch (InvocationTargetException ite)
      {
        VxxtTRACE.out("Exception launching alert dialog...");
        VxxtTRACE.out(ite);
      }
    }
  }

  // Cursor 3 is set for the whole operation and 0 restored afterwards. Without a VdvUser the
  // session manager opens the target itself; otherwise the static helper runs and any session it
  // returns is added to the manager.
  private void doConnect()
  {
    String targetName = getSelectedTarget();
    if (targetName != null)
    {
      VtxWindowsUtil.setCursor(3, m_frame);
      if (m_vdvUser == null)
      {
        m_client.getTargetSession(targetName, true);
      }
      else
      {
        //
        // Always add the session - user might be typing in a new
        // SID, or might be reconnecting to lost session. In either
        // case, its a new session, and we want to add it.
        //
        m_client.setAlwaysAdd(true);

        // showFirstDialog true skips automatic logon, so with a frame the user always sees the
        // dialog.
        VdbIDLSession sess = VtaDbConnectCommandHandler.doConnect(targetName, m_vdvUser, m_oemKeySource.getOEMKey(), m_frame, m_imgLoader, m_sessFactory, m_client, true);
        if (sess != null)
          m_client.addVdbSession(sess);

      }
      VtxWindowsUtil.setCursor(0, m_frame);
    }
  }

  // Removes the session under the selected target name; nothing happens when getSelectedTarget
  // returns null.
  private void doDisconnect()
  {
    String targetName = getSelectedTarget();
    if (targetName != null)
    {
      m_client.removeVdbSession(targetName);

    }
  }

  // Unlike doConnect, any selection type is accepted: credentials are prefilled from the
  // selection's attached session, the service may be edited, and the old target name is handed to
  // the dialog.
  private void doConnectAs()
  {
    VtaDbConnectDialog connectDialog;
    VdbIDLSession sess = null;
    VxxTargetCredentials creds = null;
    EMSelection[] selections = m_selectionManager.getAllSelections();
    // Like getSelectedTarget, an empty selection array is checked here before selections[0]
    // is read.
    if (selections != null && selections.length > 0)
    {
      VtxWindowsUtil.setCursor(3, m_frame);

      //
      // use the user's locale when available, otherwise the default locale
      //
      String sLocale = Locale.getDefault().toString();

      if (m_vdvUser != null)
      {
        try
        {
          VdvLocale client_locale = m_vdvUser.getUserLocale(m_oemKeySource.getOEMKey());
          sLocale = client_locale.language + "_" + client_locale.country + "_" + client_locale.variant;
        }

        catch (VdvNoSuchUserException vduex)
        {
        }
        catch (VxxInvalidOEMKeyException viokeyex)
        {
        }
        catch (VxxIllegalAccessException viaex)
        {
        }

      }

      String type = selections[0].getType();
      sess = selections[0].getTargetSession();
      if (sess != null)
      { // prefill credentials from the selected session
        creds = new VxxTargetCredentials(sess.getUsername(), sess.getPassword(), sess.getService(), sess.getRole(), sLocale);
      }
      if (m_frame != null)
      {
        // Without an attached session the dialog starts with empty fields; with one, it starts
        // from that session's username, password, service and role.
        if (creds == null)
        { // create connect dialog
          connectDialog = new VtaDbConnectDialog(m_frame, m_imgLoader, m_sessFactory, m_client);
        }
        else
        { // create login dialog
          connectDialog = new VtaDbConnectDialog(m_frame, m_imgLoader, m_sessFactory, m_client, creds);
        }
        // The key is set only when a key source exists.
        if (m_oemKeySource != null)
        {
          connectDialog.setOEMKey(m_oemKeySource.getOEMKey());
        }

        connectDialog.allowModifyService();

        // make sure we add a new instance vs. reconnecting to existing
        connectDialog.setOldTargetName(selections[0].getTargetName());
        connectDialog.doLogon();
      }
      VtxWindowsUtil.setCursor(0, m_frame);
    }
  }

  // Connects without any dialog and reports success: true only when a session was created and
  // added to the session manager. Preferred credentials and locale are fetched separately here,
  // and unlike doConnectHelper no empty or backslash username check is made.
  public boolean doConnectToTarget(String targetName)
  {

    VdbIDLSession aSession = null;

    if (targetName != null)
    {
      VxxTargetCredentials creds = null;
      try
      {
        if (m_vdvUser != null)
        {
          VxxdClientCryptoContext ctx = EMClient.getClientCryptoContext(m_oemKeySource.getOEMKey());
          VdvPreferredCredential info = m_vdvUser.getPreferredCredential(m_oemKeySource.getOEMKey(), targetName, "oracle_sysman_database");
          info.credential = ctx.decrypt(info.credential);
          VdvLocale locale = m_vdvUser.getUserLocale(m_oemKeySource.getOEMKey());
          String sLocale = locale.language + "_" + locale.country + "_" + locale.variant;

          DatabaseCredentials creds_db = null;
          creds_db = (DatabaseCredentials) Class.forName("oracle.sysman.emSDK.common.credentials.DatabaseCredentials").newInstance();
          creds_db.setCredential(info.credential);

          creds = new VxxTargetCredentials(creds_db.getUsername(), creds_db.getPassword(), info.serviceName, creds_db.getRole(), sLocale);

        }
      }
      catch (VdvNoSuchUserException vduex)
      {
        // ignore
      }
      catch (VxxInvalidOEMKeyException viokeyex)
      {
        // ignore
      }
      catch (VxxIllegalAccessException viaex)
      {
        // ignore since we can login the old way, if we get this exception.
      }
      catch (ClassNotFoundException ex)
      {
        // Unable to load, so ignore since we can login the old way
      }
      catch (IllegalAccessException ex)
      {
        // Unable to load, so ignore since we can login the old way
      }

      catch (InstantiationException ex)
      {
        // Unable to load, so ignore since we can login the old way
      }

      catch (VxxdCryptoSessionException e)
      {
        VxxtTRACE.out("VtaDbConnectCommandHandler::doConnectToTarget " + e.getMessage());
      }
      catch (VxxCryptoException e)
      {
        VxxtTRACE.out(e);
      }

      // Failures above leave creds null, and then the method returns false without trying a logon.
      if (creds != null)
      {
        // got credentials, so try to establish a session automatically
        VxxOEMKey key = null;
        try
        {
          key = m_oemKeySource.getOEMKey();
          if (key != null)
          {
            VxxdClientCryptoContext ctx = EMClient.getClientCryptoContext(key);
            byte[] abEncryptedPassword = ctx.encrypt(creds.password.getBytes("UTF8"));
            creds.password = VxxxString.byteArrayToAsciiString(abEncryptedPassword);
          }
          // A managed session is requested; if the manager requires system privileges and the
          // session lacks them, it is closed and the method reports false.
          aSession = new VdbIDLSession(m_sessFactory.getManagedSession(key, creds));
          if (m_client.getCheckSysPrivs() && !aSession.checkSysPrivs())
          {
            aSession.close();
            aSession = null;
          }
        }
        catch (VxxdCryptoSessionException ex)
        {
          ex.printStackTrace();
          String mesg = "VtaDbConnectCommandHandler.java::doConnectToTarget() " + ex.getMessage();
          VxxtTRACE.out(mesg, 16);
          throw new RuntimeException(mesg);
        }
        catch (UnsupportedEncodingException ex)
        {
          ex.printStackTrace();
          String mesg = "VtaDbConnectCommandHandler.java::doConnectToTarget() " + ex.getMessage();
          VxxtTRACE.out(mesg, 16);
          throw new RuntimeException(mesg);
        }
        catch (VdbLostConnectionException dbex)
        {
          //@formatter:off
          // The application can receive session events if the image loader implements
          // VtaDbBootstrapApp or a bootstrap app resource is registered with the client runtime.
          //@formatter:on
          boolean canReceiveSessionEvents = m_imgLoader instanceof VtaDbBootstrapApp || (ClientRuntime.getDefault().getResource("DB_BOOTSTRAP_APP") != null ? true : false);
          // On a lost connection, a disconnected session is accepted instead, but only when the
          // application can receive session events and the credentials are SYSDBA-class; nested
          // failures leave the result null.
          if (canReceiveSessionEvents && isSYSDBA(creds))
          {
            try
            {
              aSession = new VdbIDLSession(m_sessFactory.getSessionDisconnected(key, creds));
            }
            catch (VdbLostConnectionException nestedDbex)
            {
              // ignore since we can login the old way
            }
            catch (VdbSQLException nestedDbex)
            {
              // ignore since we can login the old way
            }
          }
        }
        catch (VdbSQLException dbex)
        {
          // ignore
        }
      }
    }

    // If we have a session then add it, otherwise report failure
    if (aSession != null)
    {
      // Only a successful session is registered with the manager before returning true.
      m_client.addVdbSession(aSession);
    }
    else
    {
      return false;
    }
    return true;
  }

  // Shows the alert for a failed logon; always returns null.
  public static VdbIDLSession handleNoSessionException(VxxOEMKey oemkey, VxxTargetCredentials creds1, Exception ex, BufferedFrame frame, VdbIDLSessionFactory sessFactory, ImageLoader loader, long oracleerr)
  {

    // Delegates with displayAlert true.
    return handleNoSessionException(oemkey, creds1, ex, frame, sessFactory, loader, oracleerr, true);
  }

  // Shows the alert for a failed logon only if 'displayAlert' is true;
  // always returns null.
  public static VdbIDLSession handleNoSessionException(VxxOEMKey oemkey, VxxTargetCredentials creds1, Exception ex, BufferedFrame frame, VdbIDLSessionFactory sessFactory, ImageLoader loader, long oracleerr, boolean displayAlert)
  {
    if (displayAlert)
    {
      // Oracle error 942 gets the dedicated no-privilege alert with message 1001; any other code
      // gets the exception alert.
      if (oracleerr == 942)
      {
        // user does not have privs, so this is an authentication problem
        _runMsgAlert(null, frame, 0, 9, "master", "VTALoginNoPrivilege", m_msgFile.getMessage("1001", false));
      }
      else
        // some other problem, so show the exception tree alert
        _runAlert(ex, frame);

    }
    return null;
  }

  // Stores a session for the next doConnectHelper call, which reuses only its credentials and then
  // clears the field.
  public static void setSession(VdbIDLSession aSess)
  {
    sess = aSess;
  }

  // Case-insensitive: username INTERNAL, or role sysdba or SYSOPER, each return true; a null
  // username or role would throw.
  private static boolean isSYSDBA(VxxTargetCredentials creds)
  {
    return creds.username.equalsIgnoreCase("internal") || creds.role.equalsIgnoreCase("SYSDBA") || creds.role.equalsIgnoreCase("SYSOPER");
  }

  private BufferedFrame m_frame;
  private ImageLoader m_imgLoader;
  private EMSelectionManager m_selectionManager;
  private VdbIDLSessionFactory m_sessFactory;
  private VdvUser m_vdvUser;
  private VxxOEMKeySource m_oemKeySource;
  // The session manager that receives added and removed sessions and supplies the connecting and
  // system-privilege flags.
  private VtaDbSessionManager m_client;

}
