/*
 * Page controller for viewing snapshots and importing a snapshot file. A lazily created singleton
 * redirects to a snapshot summary page and sets its help topic. Static handlers drive the import:
 * loadFromFile opens the import page with session data holding its title and cancel URL.
 * startImport loads the uploaded file through loadSnapshotFileIntoRepository and redirects to the
 * imported snapshot's summary, and cancelImport returns to the functions page. Failures become
 * field errors on the import page or a general error page.
 */
package oracle.sysman.eml.ecm.track;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.CommonSnapshotInterface;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SnapshotViewController
  implements Constants
{
  /**
   * The shared instance, created on the first getInstance call.
   */
  private static SnapshotViewController s_controller = null;

  /**
   * Class objects filled on first use through classForName; snapshotViewControllerClass also
   * serves as the lock for creating the singleton.
   */
  static Class snapshotViewControllerClass;
  static Class trackResourceBundleClass;
  static Class connectionServiceClass;

  private SnapshotViewController()
  {
  }

  /**
   * The unsynchronised test skips locking once the instance exists. The second test inside the
   * lock keeps two threads that both saw null from creating two instances.
   */
  public static SnapshotViewController getInstance()
  {
    if (s_controller == null)
    {
      Class clazz = (snapshotViewControllerClass == null) ? (snapshotViewControllerClass = classForName("oracle.sysman.eml.ecm.track.SnapshotViewController")) : snapshotViewControllerClass;

      synchronized (clazz)
      {
        if (s_controller == null)
        {
          s_controller = new SnapshotViewController();
        }
      }
    }

    return s_controller;
  }

  /**
   * Builds the summary URL from the snapshot's target name and type and the page's
   * importedFilename property, with null for the snapshot id, then delegates to the path-based
   * overload.
   */
  public EventResult viewSnapshot(BajaContext ctx, Page xPage, PageEvent xEvent, SnapshotInterface snapshot)
    throws RepositoryOperationException
  {
    xPage.getProperty("importedFilename");

    String fullPath = SnapshotUrls.getSummaryPageURL(ctx, snapshot.getTargetName(), snapshot.getTargetType(), null, xPage.getProperty("importedFilename"));

    return viewSnapshot(ctx, fullPath);
  }

  public EventResult viewSnapshot(BajaContext ctx, String fullPath)
  {
    // Wraps the URL in a redirect page and attaches the online help topic before returning it as
    // the event result.
    Page newPage = RedirectUtils.getRedirectPage(fullPath);

    OnlineHelp.setHelpTopic(ctx, newPage);

    return new UIEventResult(newPage);
  }

  private static Snapshot getMostRecentSnapshot(ServletContext context, HttpServletRequest request, Page xPage, PageEvent xEvent, String targetName, String targetType, String snapshotName)
    throws RemoteAccessException, RepositoryOperationException, DuplicateSnapshotException
  {
    Snapshot snapshot = null;

    Vector snapshotVector = SnapshotFactory.getSnapshotsWithoutComponentsFromRepository(targetName, targetType, null, null, null, null, true, true, TrackUtilities.getConnection(context, request));

    if ((snapshotVector != null) && (snapshotVector.size() > 0))
    {
      snapshot = (Snapshot)snapshotVector.firstElement();
    }

    if (snapshot == null)
    {
      snapshot = SnapshotDesc.createSnapshotInRepos(context, request, xPage, xEvent, targetName, targetType);
      snapshot.setCurrent(true);
    }

    return snapshot;
  }

  public static EventResult loadFromFile(BajaContext ctx, Page xPage, PageEvent xEvent)
  {
    // Opens the import page, carrying over the current page's properties.
    Page xPageNew = new Page("ecm/track/impInventory", xPage.getProperties());

    xPageNew.setProperty("action_type", "import_inv");

    OnlineHelp.setHelpTopic(ctx, xPageNew);
    DictionaryData dictionaryData = new DictionaryData();

    // The session key is dataHandlerResult followed by the name of the current page, not the new
    // one; for a page named foo it is dataHandlerResultfoo.
    CommonUtility.setSessionData(ctx, new StringBuffer().append("dataHandlerResult").append(xPage.getName()).toString(), dictionaryData);

    String sbTitle = EcmUIUtil.getResourceString(ctx, ((trackResourceBundleClass == null) ? (trackResourceBundleClass = classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) : trackResourceBundleClass).getName(), "IMPORT_SNAPSHOT", null);

    dictionaryData.put("title", EcmUIUtil.getPageTitle(ctx, sbTitle));

    dictionaryData.put("cancelURL", EcmSessionUtil.getFunctionsPage(ctx));

    return new UIEventResult(xPageNew);
  }

  /**
   * Returns {file name, saved snapshot id as a string, display target name}; startImport reads the
   * entries by these positions.
   */
  public static String[] loadSnapshotFileIntoRepository(BajaContext ctx)
    throws SAXException, Exception, Throwable
  {
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(ctx.getServletRequest());

    Hashtable eventParams = new Hashtable();
    InputStream fin = null;

    // Fills eventParams from the upload event and returns the uploaded stream. A null stream, or
    // one reporting no available bytes, is raised as IOException with the FILE_NOT_FOUND text.
    fin = EcmUtil.processFileUploadEvent(ctx, eventParams);

    if ((fin == null) || (fin.available() == 0))
    {
      String errorMsg = EcmUIUtil.getResourceString(ctx, ((trackResourceBundleClass == null) ? (trackResourceBundleClass = classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) : trackResourceBundleClass).getName(), "FILE_NOT_FOUND", null);

      throw new IOException(errorMsg);
    }

    String importFileName = (String)eventParams.get("importFile");

    // A missing or empty file name is raised as a SAXException with an empty message, so
    // startImport shows the invalid-file title with only the help text as detail.
    if ((importFileName == null) || (importFileName.equals("")))
    {
      throw new SAXException("");
    }

    // getSession(true) creates a session if none exists, because the session id and the cleaner
    // below are tied to it.
    HttpSession session = ctx.getServletRequest().getSession(true);

    OracleConnection conn = TrackUtilities.getConnection(ctx);
    RAW savedSnapshotId = null;
    // The same session id is passed to loadSnapshot and to the later read-back, tying the stored
    // snapshot to this HTTP session.
    RAW sessionId = TrackUtilities.getSessionId(conn, session);

    savedSnapshotId = SnapshotFactory.loadSnapshot(fin, importFileName, sessionId, conn);

    ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(ctx, ((connectionServiceClass == null) ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

    CommonSnapshotInterface snapshot = SnapshotFactory.getSnapshotWithoutComponentsFromRepository(savedSnapshotId, sessionId, conn);

    String target = snapshot.getDisplayTargetName();

    // Registered only after the load and the read-back succeed, so a failed import registers no
    // cleaner for this session.
    SnapshotFactory.registerSessionFileCleaner(session, connectionService, sessionId);

    return new String[] { importFileName, savedSnapshotId.stringValue(), target };
  }

  public static EventResult cancelImport(BajaContext ctx, Page xPage, PageEvent xEvent)
  {
    return EcmUtil.returnToFunctions(ctx, xPage);
  }

  /**
   * Routes failures by type, attaching them to the importFile field. SAXException shows
   * INVALID_INVENTORY_FILE with help text and, when known, the line number, and other Exceptions
   * show the same title with their message. Any other Throwable goes to a full error page that
   * returns to the previous page.
   */
  public static EventResult startImport(BajaContext ctx, Page xPage, PageEvent xEvent)
  {
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(ctx.getServletRequest());

    String[] fileNameAndGUIDArray = null;
    try
    {
      fileNameAndGUIDArray = loadSnapshotFileIntoRepository(ctx);

      // Indices follow the return order of loadSnapshotFileIntoRepository: [2] target, [1]
      // snapshot id, [0] file name. The target type argument is null.
      String summaryUrl = SnapshotUrls.getSummaryPageURL(ctx, fileNameAndGUIDArray[2], null, fileNameAndGUIDArray[1], fileNameAndGUIDArray[0]);

      Page summaryPage = RedirectUtils.getRedirectPage(summaryUrl);

      return new UIEventResult(summaryPage);
    }
    catch (SAXException e)
    {
      String msg = rb.getString("INVALID_INVENTORY_FILE");

      String msg1 = new StringBuffer().append(rb.getString("INVALID_INVENTORY_FILE_HELP")).append(" ").append(e.getMessage()).toString();

      if ((e instanceof SAXParseException) && (((SAXParseException)e).getLineNumber() != -1))
      {
        int lineNumber = ((SAXParseException)e).getLineNumber();
        String line = Integer.toString(lineNumber);
        String[] args = { line };

        msg1 = new StringBuffer().append(msg1).append(EcmUIUtil.getResourceString(ctx, ((trackResourceBundleClass == null) ? (trackResourceBundleClass = classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) : trackResourceBundleClass).getName(), "SAX_EXCEPTION_LINE_NUMBER", args)).toString();
      }

      return EcmSessionUtil.createErrorMessage(xPage, "importFile", msg, msg1, null);
    }
    catch (Exception e)
    {
      String msg = rb.getString("INVALID_INVENTORY_FILE");

      String msg1 = e.getMessage();

      return EcmSessionUtil.createErrorMessage(xPage, "importFile", msg, msg1, null);
    }
    catch (Throwable t)
    {
      EventResult eventResult = EcmUtil.displayError(rb.getString("ERROR_IMPORTING_FILE"), EcmSessionUtil.getPreviousPage(ctx, xPage), t, ctx.getServletRequest());

      return eventResult;
    }
  }

  /**
   * Used by the cached Class fields; a missing class surfaces as NoClassDefFoundError instead of a
   * checked exception.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
