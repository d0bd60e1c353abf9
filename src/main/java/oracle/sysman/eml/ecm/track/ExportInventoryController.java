/*
 * Handles a request to download the latest host configuration of the target named by the "target"
 * and "type" page parameters. It reads the snapshots from the repository, takes the first, fills
 * in its components, and writes it to the response as an XML attachment, returning null because
 * the response is already complete. When no snapshot is found or any Throwable occurs, it puts a
 * localized title and message into the "errorTable" request attribute and forwards to /error.jsp.
 */
package oracle.sysman.eml.ecm.track;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;

import org.apache.log4j.Category;

/**
 * Class ExportInventoryController - exports the latest host configuration
 * of a target as an XML attachment.
 */
public class ExportInventoryController extends PageHandler implements Constants
{
  static Class exportInventoryControllerClass;
  private static final Category s_log = Category.getInstance((exportInventoryControllerClass == null ? (exportInventoryControllerClass = classForName("oracle.sysman.eml.ecm.track.ExportInventoryController")) : exportInventoryControllerClass).getName());

  public ExportInventoryController()
  {
  }



  public PageForward handleRequest(String         inPageName,
                                   Map            inPageParams,
                                   Map            inReqParms,
                                   ServletContext inCtxt,
                                   HttpServletRequest   inReq,
                                   HttpServletResponse  inRes)
    
    throws IOException, ServletException
  {

    String              errMsg     = null;
    String              trgName    = (String)inPageParams.get("target");
    String              trgType    = (String)inPageParams.get("type");
    PageForward         pgFwd      = null;


    try
    {
      // The returned session is not used; the call only makes sure a session exists before the
      // repository work.
      inReq.getSession(true);
      
      Snapshot snapshot = null;
      Vector snapshotVector = null;

      snapshotVector = 

        SnapshotFactory.getSnapshotsWithoutComponentsFromRepository(trgName, trgType, null, null, null, null,  true, true, TrackUtilities.getConnection(inCtxt, inReq));
      
      // Only the first element of the vector is exported. Its components are loaded on a separate
      // connection obtained from TrackUtilities.
      if (snapshotVector != null && snapshotVector.size() > 0) {  
        snapshot = (Snapshot)snapshotVector.firstElement();
        SnapshotFactory.populateSnapshotComponentsFromRepository(TrackUtilities.getConnection(inCtxt, inReq),snapshot);
	  
        String extention =".xml";
        String attachment = "attachment; filename=";
        // For target "h1" the header becomes "attachment; filename=HostConfiguration_h1.xml".
        String filename = "HostConfiguration_"+snapshot.getTargetName();
        String exportFileName = attachment+filename+extention;
        inRes.setContentType("application/text; charset=UTF-8");
        inRes.setHeader("Content-Disposition", exportFileName);
        snapshot.exportTo(inRes.getWriter());

        // The buffer is flushed and the writer closed before returning null, so nothing more is
        // written and no forward happens.
        inRes.flushBuffer();
        inRes.getWriter().close();
        return null;
      }
      // Reached only when the vector is null or empty. The error text then comes from the
      // HOSTCONFIG_NOT_FOUND bundle key.
      s_log.error("ECM: Snapshot Export Error: host configuration is not found.");
      errMsg = EcmUtil.getTrkMsgBundle(inReq).getString("HOSTCONFIG_NOT_FOUND");
    }
    catch(Throwable e)
    {
      // Any Throwable, including errors, is caught here. Its message becomes the error page's main
      // text.
      errMsg = e.getMessage();
      s_log.error("ECM: Snapshot Export Error: "+errMsg);
    } 

    // EXPORT_FAILED_TITLE is formatted with the target name as its only argument.
    Object[] args = new Object[1];
    args[0] = trgName;
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(inReq);
    String titletext = EcmUtil.formatMessage(rb.getString("EXPORT_FAILED_TITLE"),
                                      args);

    String backURLPageName = EcmSessionUtil.prevPageURL(inReq, "");
    setErrorMessage(inReq,
                    titletext, 
                    errMsg, 
                    backURLPageName
                    );
    pgFwd = new PageForward("/error.jsp", false);
    
    return pgFwd;
  }


  /**
   * Stores a Hashtable with the keys titleText and mainText as the "errorTable" request attribute,
   * where the forwarded error page can read it.
   */
  private void setErrorMessage(HttpServletRequest inReq,
                               String             inTitle,
                               String             inMsg,
                               String             inBackURLPageName
                              )
  {
    Hashtable errTable = new Hashtable();

    errTable.put("titleText", inTitle);
    errTable.put("mainText", inMsg);

    inReq.setAttribute("errorTable", errTable);
  }

  /**
   * Returns a three-entry breadcrumb in which every entry is the same Link object, with empty
   * destination, name and text.
   */
  public Link[] getNavigatorPath(PageInfo inPageInfo)
  {
    Link tmpLink; 
    Vector vec = new Vector();
    tmpLink = new Link();
    tmpLink.setDestination("");
    tmpLink.setName("");
    tmpLink.setText("");
    vec.addElement(tmpLink);    
    vec.addElement(tmpLink);    
    vec.addElement(tmpLink);
    Link path[] = new Link[vec.size()];
    vec.copyInto(path);

    return path;
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lookup
   * can be used in the logger's static initializer.
   */
  static Class classForName(String p0){
  try{
        return Class.forName(p0);
    }catch(ClassNotFoundException ex){
        throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
