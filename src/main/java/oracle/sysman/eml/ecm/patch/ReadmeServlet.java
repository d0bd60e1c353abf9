package oracle.sysman.eml.ecm.patch;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.critical.PatchAdvisorySql;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;

import org.xml.sax.SAXException;

/**
 * Serves no requests itself, because doPost returns at once; the readme is fetched and written by
 * the static calldoPost, which is called as a page event handler.
 */
public class ReadmeServlet extends HttpServlet implements SingleThreadModel {
    /**
     * Shared by all callers, because it is static; calldoPost writes through its own local writer
     * for the current response instead of this field.
     */
    static PrintWriter out = null;
    private static final String ARU_ID = "ARU_ID";
    private static final String README_URL = "README_URL";

    public ReadmeServlet() {
    }

    public void init(ServletConfig config) throws ServletException {
        super.init(config);
    }



    /**
     * Get the Readme URL attached to Patch from the Patch Wizard
     *
     * @param pwo the patch wizard object holding the patch to apply
     */

    private static String PatchCacheGetReadme(ARUConnection ARUconn,
                                              Connection conn,
                                              PatchWizardObject pwo)  throws SAXException,
        IOException,
        ParseException {

        // Returns null when any key attribute is blank, in which case ARU is never asked.
        String readme=null;
        ARUPatchData pdata=pwo.getARUPatchToApply();

        // Get target key attributes to the call; convert all to string as command parameters
        String patch = Long.toString(pdata.getBugNo());
        // Long.toString never gives null or an empty string, so the checks below can only fail for
        // release or type.
        String product = Long.toString(pdata.getProduct());
        String platform = Long.toString(pdata.getPlatform());
        String language = Long.toString(pdata.getLanguage());
        // Language is left out of the check because a zero language id is still a valid argument
        // to getReadme.
        String release = pdata.getRelease();
        String type = pdata.getType();

        if (patch != null && patch.trim().length() != 0 && product !=null && product.trim().length() != 0
            && platform !=null && platform.trim().length() != 0 && release !=null && release.trim().length() != 0
            && type !=null && type.trim().length() != 0)
        	{ 
        	    // Get the readme URL from ARU
        	    readme=getReadme(ARUconn, conn, patch,
				     product,platform,language, 
				     release, type);
        	}
       return readme;
    }

	
    /**
     * Get readme url from ARU
     *
     */
    private static String ARUGetReadme(ARUConnection ARUconn,
                                       Connection conn,
                                       Page page)  throws SAXException,
        IOException,
        ParseException,
        SQLException {

	// The patch attributes come from the repository row for the page's "guid" property; a missing
	// map key gives null and skips the ARU call.
	String readme=null;

	// Get the guid for that patch from the page
	String patchGuid = page.getProperty("guid");

	// Connect to repository to get the patch info based on the guid
	HashMap pp= PatchAdvisorySql.getPatchParams(conn,
						    patchGuid);

	// Get target key attributes to the call; convert all to string as command parameters
	String type = (String) pp.get("patchType");
	String patch= (String) pp.get("bugNo");
	String language= (String) pp.get("language");
	String platform=(String) pp.get("platform");
	String product= (String) pp.get("patchProduct");	
	String release=(String) pp.get("patchRelease");

	// Language may be null here; getReadme then passes 0 as the language id.
	if (patch != null && patch.trim().length() != 0 && product !=null && product.trim().length() != 0
	    && platform !=null && platform.trim().length() != 0 && release !=null && release.trim().length() != 0
	    && type !=null && type.trim().length() != 0)
	    { 
		readme=getReadme(ARUconn,conn,patch,product,platform,language,release,type);
	    }
	return readme;	
    }
    private static String getReadme(ARUConnection ARUconn,
				    Connection conn,
				    String patch,
				    String product,
				    String platform,
				    String language,
				    String release, 
				    String type)  throws SAXException, 
	IOException,
	ParseException {
	
	// Every id except language must parse as an int, otherwise NumberFormatException reaches the
	// caller; in calldoPost that becomes the ERR_GETREADME message.
	int bugNo = 0;
	int productId = 0;
	int platformId = 0;
	int languageId = 0;
	int releaseId = 0;
	String readme=null;
	bugNo = Integer.parseInt(patch);
	productId = Integer.parseInt(product);
	platformId = Integer.parseInt(platform);
	releaseId = Integer.parseInt(release);
	// A null language maps to id 0.
	if (language != null) 
	    languageId =    Integer.parseInt(language);		

	// Get the ARU List for the arguments passed from ARU
	ArrayList al = ARUconn.getPatchData(bugNo,
					    platformId,
					    languageId,
					    releaseId, type);		
	// Only null is checked here, so an empty list from ARU makes get(0) throw
	// IndexOutOfBoundsException.
	if (al != null) {
	    
	    // Only the first ARU row in the list is used
	    ARUPatchData pdata = (ARUPatchData) al.get(0);
	    // Get readme_url from pdata
	    readme = pdata.getReadmeUrl();
	}

	return readme;

    }

    /**
     * Get the Readme URL attached to Patch from the Patch Wizard
     *
     * @param context the BajaContext Object.
     * @param page the current Page.
     * @param Event the PageEvent Object.
     */

    private static String PatchContextGetReadme(BajaContext context,
                                                Page page,
                                                PageEvent Event)  throws SQLException {
        // Tries the readme URL already held in the wizard session state, without calling ARU; null
        // tells calldoPost to try the next source.
        String readme=null;
        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);


        // Shouldn't be here if newContext!
        if (pwo.isNewContext()) {
            // A new context carries no patch selection yet, so there is nothing to look up.
            return null;
        }

        HttpServletRequest req = EcmSessionUtil.getHttpServletRequest(context);
        Connection conn = EcmSessionUtil.getConnection(context);

        // An "entryId" property means a specific ARU row was picked; its id is matched as a
        // decimal string against each looked-up patch.
        String aruId = page.getProperty("entryId");
        String tempReadme=null;
        ARUPatchData pdata=null;
        CachePatchData item=null;
        
        if (aruId != null) {
            ArrayList patchData = null;
            patchData = pwo.getARULookupPatches();
            // If no row matches, tempReadme stays null and calldoPost falls back to the other
            // lookups.
            for (int i=0; i < patchData.size(); i++) {
                pdata = (ARUPatchData) patchData.get(i);
                String pARUId = Long.toString(pdata.getAruId());
                if (pARUId.equals(aruId)) {
                    tempReadme = pdata.getReadmeUrl();
                    break;
                }
            }
            
            // The lookup list is empty when the patch came from the local cache rather than an ARU
            // search, so the cache row for this id is read instead.
            if (patchData.size() == 0) {
                item = PatchCache.getCachePatchData(conn, Long.parseLong(aruId));
                tempReadme = item.getReadmeUrl();
            }
            
            readme = tempReadme;
            
            return readme;
        }

        // The page decides where the selected patch comes from, and each wizard page first saves
        // its pending selection or script edits into the session object.
        String pagename = page.getName();

        if (pagename.endsWith("ecm/patch/patchCacheTable")) {
            pdata = PatchCacheHandler.getSelectedPatch(context, page, Event);
        }
        else if (pagename.endsWith("ecm/patch/patchWiz_Patch")) {
            PatchWizardHandler.preservePatchResultsSelection(context, Event);
            pdata = pwo.getARUPatchToApply();
        }
        else if (pagename.endsWith("ecm/patch/patchWiz_Operation")) {
            PatchWizardHandler.preserveScriptChanges(context, Event);
            pdata = pwo.getARUPatchToApply();
        }

        // Pages not named above leave pdata null, and the method returns null.
        if (pdata != null) {
            readme = pdata.getReadmeUrl();
        }

        return readme;

    }



    /**
     * Fetches the readme of the selected patch and writes it to the response.
     *
     * @param context the BajaContext Object.
     * @param page the current Page.
     * @param Event the PageEvent Object.
     * @return result the EventResult Object.
     */
    public static EventResult calldoPost(BajaContext context,
                                         Page page,
                                         PageEvent Event) {

        // Readme sources are tried in order: session state, the repository row for the page guid,
        // then the patch chosen in the wizard; the first non-null URL wins.
        String readmeFormat;
        EventResult res = null;
        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        HttpServletResponse resp =   EcmSessionUtil.getHttpServletResponse(context);
        HttpServletRequest req =  EcmSessionUtil.getHttpServletRequest(context);
        PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

	Connection conn = EcmSessionUtil.getConnection(context);

	ARUConnection ARUconn = null;

        String aruURL=null,readmeData=null;
        PrintWriter out = null;

        try {
            // Set before getWriter so that the writer uses UTF-8.
            resp.setContentType("text/html; charset=UTF-8");
            
            try {
                out = resp.getWriter();
		
            } catch (Exception err) {
                String msg = (NLSUtil.getBundle(PatchResourceBundle.class.getName(), context.getServletRequest()).getString("ERR_GETWRITER"));
                res = EcmSessionUtil.createErrorMessage(page, "", (NLSUtil.getBundle(PatchResourceBundle.class.getName(),
                                                                                     context.getServletRequest())).getString("ERRHDR_GETREADME"),
                                                        msg, null);
            }
	    // From here on each step runs only if no error result has been set, so the first failure
	    // decides the page that is returned.
	    if (res == null) {
			
		 // Create or set the connection to ARU instance based on the parameters  
		 ARUconn = EcmSessionUtil.getARUConnection(context,conn,page);
		 // Returning the same page keeps the user where they are; the ARU connection helper
		 // handles reporting the problem.
		 if (ARUconn == null) {
		     // Bad ARU response; stay where you are.
		     res = new UIEventResult(page);
		 }
			
	    }
            if (res == null) {
                try {
		    String readme = PatchContextGetReadme(context, page, Event);
		    if (readme==null) {
			readme = ARUGetReadme(ARUconn,conn,page);
		    }
		    if (readme==null) {
			readme = PatchCacheGetReadme(ARUconn, conn, pwo);
		    }
		    // The literal "undefined" is treated the same as a missing URL.
		    if (readme != null && !readme.equalsIgnoreCase("undefined")) {
			// The stored URL is relative; the repository parameter Patch_Search_URL gives the
			// prefix and is concatenated without adding a separator.
			aruURL =  ParametersSql.getParameterValue(conn,"Patch_Search_URL");
			String readmeURL = aruURL + readme;
			// Get the read me data
			readmeData=ARUConnection.getReadmeContents(ARUconn, readmeURL);
		    }
                    else   {
                        String msg = (NLSUtil.getBundle(PatchResourceBundle.class.getName(), 
                                                        context.getServletRequest())).getString("ERR_READMEUNAVAIL");
                        res = EcmSessionUtil.createErrorMessage(page, "", 
                                                                (NLSUtil.getBundle(PatchResourceBundle.class.getName(),
                                                                                   context.getServletRequest())).getString("ERRHDR_GETREADME"),
                                                                msg, null);
                    }
                    
                }
                catch (Throwable t) {
                    String msg = (NLSUtil.getBundle(PatchResourceBundle.class.getName(), 
                                                    context.getServletRequest())).getString("ERR_GETREADME");
                    
                    res = EcmSessionUtil.createErrorMessage(page, "", 
                                                            (NLSUtil.getBundle(PatchResourceBundle.class.getName(),
                                                                               context.getServletRequest())).getString("ERRHDR_GETREADME"),
                                                            msg, t);
                }
                
            }
            
            // readmeData is set whenever res is still null, because the else branch above always
            // sets res.
            if (res == null) {

		readmeFormat = getReadmeFormat(readmeData);
		// Plain text is HTML-escaped and wrapped in pre tags so that its line breaks survive; HTML
		// content is printed as is.
		if (readmeFormat.equals("text")) {
		    StringBuffer htmlString = null;
                    
		    htmlString = new StringBuffer(500);
		    htmlString.append("<HTML>\n");
		    htmlString.append("<body>\n");
		    htmlString.append("<font face='Arial,Helvetica,Geneva,sans-serif' size='3' color='#000000'>");
		    htmlString.append("<pre>");
		    htmlString.append("<br>");
                    
		    out.print(htmlString.toString());
		}

		if (readmeFormat.equals("text")) {
		    out.print(escapeHtml(readmeData));
		} else {
		    out.print(readmeData);
		}

		if (readmeFormat.equals("text")) {

		    StringBuffer htmlString = null;

		    // Close the html wrapper around the plain text readme
		    htmlString = new StringBuffer(500);
		    htmlString.append("</font>\n");
		    htmlString.append("</pre>\n");
		    htmlString.append("</body>");
                            
		    out.print(htmlString.toString());
		}



                
                // The readme has already been written to the response, so control moves to a blank
                // page.
                Page nextPage = new Page("ecm/patch/blank");
                res = new UIEventResult(nextPage);
            }

        }

        catch (Throwable t) {
            String msg = (NLSUtil.getBundle(PatchResourceBundle.class.getName(), 
                                            context.getServletRequest())).getString("ERR_DISPLAYREADME");
            res = EcmSessionUtil.createErrorMessage(page, "", 
                                                    (NLSUtil.getBundle(PatchResourceBundle.class.getName(),
                                                                       context.getServletRequest())).getString("ERRHDR_GETREADME"),
                                                    msg, t);
        }
        
        return res;
        
    }

    /**
     * Encodes plain text so that it is displayed as text within an HTML page
     *
     */
    private static String escapeHtml(String text) {
	// The extra 64 chars leave room for entity growth, for example each '<' becomes 4 chars more.
	StringBuffer sb = new StringBuffer(text.length() + 64);
	for (int i = 0; i < text.length(); i++) {
	    char c = text.charAt(i);
	    switch (c) {
	    case '<': sb.append("&lt;"); break;
	    case '>': sb.append("&gt;"); break;
	    case '&': sb.append("&amp;"); break;
	    case '"': sb.append("&quot;"); break;
	    case '\'': sb.append("&#39;"); break;
	    default: sb.append(c);
	    }
	}
	return sb.toString();
    }

    /**
     * Determines whether the read me that URL refers to is a text of html file
     *
     */
    private static String getReadmeFormat(String readmeContent){
	
	// Default format
	String format = "text";

	// Any "<html>" tag, in any case and anywhere in the content, marks it as HTML; a null argument
	// throws NullPointerException.
	if (readmeContent.toLowerCase().indexOf("<html>") >= 0) {
	    format = "html";
	}
	
	return format;
    }

    /**
     * The doGet method of the servlet. <br>
     *
     * This method is called when a form has its tag value method equals to
     * get.
     *
     * @param request the request send by the client to the server
     * @param response the response send by the server to the client
     */
    public void doGet(HttpServletRequest request,
                      HttpServletResponse response) throws ServletException,
        IOException {
        // A GET is handled the same way as a POST, which writes nothing.
        this.doPost(request, response);

    }

    /**
     * The doPost method of the servlet.
     *
     * @param request the request send by the client to the server
     * @param response the response send by the server to the client
     */
    public void doPost(HttpServletRequest request,
                       HttpServletResponse response) throws ServletException,
        IOException {

        return;

    }


    /**
     * Destroy the servlet.
     */
    public void destroy() {
    }
}
