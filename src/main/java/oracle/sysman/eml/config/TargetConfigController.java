/*
 * Page handler for the host configuration page. Events and data preparation go to PageHandler,
 * with the add-host help topic set on the request first. The header is the INFORMATION string from
 * the SDK message bundle, and getNavigatorPath builds a fixed breadcrumb of selection links.
 */
package oracle.sysman.eml.config;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

public class TargetConfigController extends PageHandler {
	
	private static final Category m_log = Category.getInstance(TargetConfigController.class);

	protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
	{
		// Adds nothing of its own; all event handling is done by PageHandler.
		return super.handleEvent(pageInfo);
	}

	 /*
	  * This method is overridden to set the Help Topic for adding a host
	  */
	 protected PageForward 
	 prepareData (
			 PageInfo pageInfo)
	 throws 	ServletException, 
	 			IOException
	 {
		 HttpServletRequest request = pageInfo.getServletRequest();
		 
		 // The topic is set on the request before delegating, so it is in place while the parent
		 // prepares the page.
		 Help.setHelpTopic(request, "oem_admin_task_add_host");
		 
		 return super.prepareData(pageInfo);
	 }
	
	protected String getPageHeader(PageInfo pageInfo)
	  {
	    HttpServletRequest request = pageInfo.getServletRequest();
	    // The bundle is looked up on each call using the current request.
	    ResourceBundle m_sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
	    return m_sdkRB.getString("INFORMATION");
	  }

	public Link[] getNavigatorPath(PageInfo pageInfo) {
	 Link[] path = null;
	 Vector vect = new Vector();		
	 Link[] parentPath = null;
	 Link tmpLink = null;
	
	 // parentPath is still null here, so the path built is the three links "/", "targets" and
	 // "pref".
	 if ( parentPath == null || parentPath.length == 0 )
	 { // begin handle no parent
	    vect.addElement( new SelectionLink("/") );
	    vect.addElement( new SelectionLink("targets") );
//		 Tbd: need to add the proper strings from the resource bundle
	    vect.addElement( new SelectionLink("pref") );
	 } // end handle no parent
	 else
	 { // begin copy parent path
	    for ( int i=0; i<parentPath.length; i++ ){
		   vect.addElement(parentPath[i]);
	    }
	 } // end copy parent path
	 
	 // The array is sized to the Vector's count so copyInto fills it exactly.
	 path = new Link[vect.size()];
	 vect.copyInto(path);
      return 	path;
	 }

}
