/*
 * Page-event handlers that collect a fresh host configuration snapshot and store it as current.
 * createSnapshot wraps the work in a background task shown through a processing page.
 * refreshHostConfig collects with the base host configuration type, captures, commits or rolls
 * back, and redirects to the summary. createSnapshotInRepos and getLiveSnapshot do the same
 * collection for servlet callers on the request's connection, without committing.
 */
package oracle.sysman.eml.ecm.track;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.xml.UIXPageBroker;
import oracle.jdbc.OracleConnection;
import oracle.sysman.comm.ecm.trk.hc.BaseHostConfigurationType;
import oracle.sysman.emSDK.eml.util.iAS.ProcessingData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.ui.HostConfigRefreshProgress;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.jdk.URLUtil;

public class SnapshotDesc extends UIXPageBroker
  implements Constants
{
  /**
   * The result is the processing page for the task; the previous page URL and the client locale
   * are handed to the task for its own use.
   */
  public static EventResult createSnapshot(BajaContext ctx, Page xPage, PageEvent xEvent)
  {
    Locale clientLocale = NLSUtil.getClientLocale(ctx.getServletRequest());
    String returnURL = EcmSessionUtil.getPreviousPage(ctx, xPage);

    HostConfigRefreshProgress backgroundTask = new HostConfigRefreshProgress(returnURL, clientLocale, ctx, xPage, xEvent);

    EventResult result = ProcessingData.getProcessingPage(ctx, backgroundTask);

    return result;
  }

  /**
   * Takes its own connection from the servlet context, captures the snapshot as current, then
   * redirects to hostSummaryUrl. Any exception becomes an error page built from ERROR_CAPTURING,
   * with returnURL as the way back.
   */
  public static EventResult refreshHostConfig(BajaContext ctx, Page xPage, PageEvent xEvent, String targetName, String targetType, String hostSummaryUrl, ResourceBundle trackResBundle, String returnURL, Locale clientLocale)
  {
    OracleConnection conn = null;
    boolean captured = false;
    try
    {
      conn = TrackUtilities.getConnection(TrackUtilities.getServletContext(ctx), null);

      Snapshot snapShot = SnapshotFactory.createLiveSnapshot(BaseHostConfigurationType.getInstance(), targetName, targetType, conn);

      snapShot.captureIntoRepository(conn, true);
      // This is set only after capture returns, so the finally block rolls back a failed capture.
      // An exception thrown later by viewSnapshot still leaves it true, so the capture is
      // committed.
      captured = true;

      SnapshotViewController controller = SnapshotViewController.getInstance();

      EventResult eventResult = controller.viewSnapshot(ctx, hostSummaryUrl);

      return eventResult;
    }
    catch (Exception e)
    {
      EventResult eventResult = EcmUtil.displayError(trackResBundle.getString("ERROR_CAPTURING"), returnURL, e, clientLocale);
      return eventResult;
    }
    finally
    {
      try
      {
        if (conn != null)
        {
          // Commits only a completed capture; otherwise the partial rows are rolled back.
          if (captured)
            conn.commit();
          else
            conn.rollback();
          conn.close();
        }
      }
      catch (Exception e) {
        // A return from finally replaces the result of the try or catch, so a failed commit,
        // rollback or close turns a successful view into this error page.
        EventResult eventResult = EcmUtil.displayError(trackResBundle.getString("ERROR_CAPTURING"), returnURL, e, clientLocale);
        return eventResult;
      }
    }
  }

  /**
   * Marks the live snapshot as current before capturing it with the same flag. The connection
   * comes from TrackUtilities for this request and is neither committed nor closed here.
   */
  public static Snapshot createSnapshotInRepos(ServletContext context, HttpServletRequest request, Page xPage, PageEvent xEvent, String targetName, String targetType)
    throws RemoteAccessException, RepositoryOperationException, DuplicateSnapshotException
  {
    boolean isCurrentSnapshot = true;

    Snapshot snapshot = getLiveSnapshot(context, request, targetName, targetType);

    snapshot.setCurrent(isCurrentSnapshot);

    snapshot.captureIntoRepository(TrackUtilities.getConnection(context, request), isCurrentSnapshot);

    return snapshot;
  }

  private static Snapshot getLiveSnapshot(ServletContext context, HttpServletRequest request, String targetName, String targetType)
    throws RemoteAccessException, RepositoryOperationException
  {
    // The target name arrives URL-encoded and is decoded before collection; the target type is
    // passed through unchanged.
    return SnapshotFactory.createLiveSnapshot(BaseHostConfigurationType.getInstance(), URLUtil.decode(targetName), targetType, TrackUtilities.getConnection(context, request));
  }
}
