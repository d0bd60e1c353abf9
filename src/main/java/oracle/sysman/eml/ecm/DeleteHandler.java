/*
 * Handles a delete request. doDelete gets a database connection from the connection service, reads
 * the method and object handle from the request, and for deletePatch passes both to deletePatch.
 * deletePatch takes the patch record stored in the HTTP session under the handle and deletes it by
 * its getAruId value. It then removes the cached patch table entry and moves to the patch cache
 * table page with INIT set. A failure in either step becomes an error result built from the patch
 * resource bundle.
 */
package oracle.sysman.eml.ecm;

import java.sql.Connection;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.CachePatchData;
import oracle.sysman.eml.ecm.patch.PatchCache;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Trace;

/**
 * Back-end class for delete requests
 */

public class DeleteHandler
{
    /**
     * Class objects filled on first use through loadClass and reused afterwards.
     */
    static Class connectionServiceClass;
    static Class patchResourceBundleClass;
    public static EventResult  doDelete(BajaContext context, Page page,
				       PageEvent event)
	{
	
	
		EventResult res=null;
		Connection conn=null;
		javax.servlet.http.HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
	
		// Throwable is caught, so errors as well as exceptions from getting the connection produce
		// an error result instead of escaping.
		try
		{
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ((connectionServiceClass == null) ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());			   
			conn = connSrv.getConnection(context.getServletRequest());
			if (conn == null) 
				Trace.diagnostic("DB connection is null");
			
		}
		catch (Throwable t)
		{
			
			t.getMessage();
			ResourceBundle rb = NLSUtil.getBundle(((patchResourceBundleClass == null) ? (patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")) : patchResourceBundleClass).getName(), context.getServletRequest());
	        String msg = rb.getString("ERRMSG_DELFAILED");
        
	        res = EcmSessionUtil.createErrorMessage(
	                                                page, "", rb.getString("ERRHDR_DELFAILED"), 
	                                                msg, t);
    	}
    	
    	event.getParameter("deleteName");
    	String deleteMethod = event.getParameter("deleteMethod");
        String deleteObjHandle = event.getParameter("deleteObjHandle");
        // For deletePatch, its result replaces any connection error result built above, and conn
        // is passed as it stands, possibly null. Other methods return that error result or null.
        if(deleteMethod.equals("deletePatch"))
            res = deletePatch(context,page,event,httpSess,conn, deleteObjHandle);
        
        return res;

    	
     }

												                                                
  public static EventResult deletePatch(BajaContext context, Page page,
				       PageEvent event, 
				       HttpSession httpSess, Connection conn, String delObj)
	{
		EventResult res=null;
		// The handle names the session attribute holding the record; if none exists ps is null and
		// the call below throws, which the catch turns into the delete-failed result.
		CachePatchData ps = (CachePatchData)httpSess.getAttribute(delObj);
		
		try 
		{
		    PatchCache.deletePatch(conn, Long.toString(ps.getAruId()));            
            
            String sessVal = "PATCH_CacheTable";
            // The session entry for the cache table is removed only after the delete call returns;
            // a failing delete skips this and the navigation.
            httpSess.removeAttribute(sessVal);
			String pageName = new String("ecm/patch/patchCacheTable");
			Page newPage = new Page(pageName);
			newPage.setProperty("INIT","true");
			res = new UIEventResult(newPage);

        }
		catch (Throwable t)
		{
            t.getMessage();
			
			ResourceBundle rb = NLSUtil.getBundle(((patchResourceBundleClass == null) ? (patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")) : patchResourceBundleClass).getName(), context.getServletRequest());
	        String msg = rb.getString("ERRMSG_DELFAILED");
        
	        res = EcmSessionUtil.createErrorMessage(
	                                                page, "", rb.getString("ERRHDR_DELFAILED"), 
	                                                msg, t);
		}
		
		return res;
	}

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
