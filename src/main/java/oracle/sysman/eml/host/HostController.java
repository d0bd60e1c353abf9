/*
 * Guards and prepares the host home page for the servlet framework, switching behaviour on whether
 * the console runs in single-node mode. In multi-node mode the request must already carry "target"
 * and "type" properties; in single-node mode they are filled in from the first host target
 * reported by a local agent client. Any failure goes through setErrorMessage, which redirects the
 * page to the "error" file and stores an "errorTable" request attribute. prepareData later checks
 * that attribute to decide whether to build the sitemap and resource bundle attributes or return
 * null.
 */
package oracle.sysman.eml.host;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

public class HostController extends PageHandler
{

	//
	// Instance variables
	//

	private static final Category m_log = Category.getInstance( HostController.class );

	//
	// Constructor
	//

	public HostController()
	{
	}

	//
	// oracle.sysman.emSDK.svlt.PageHandler overrides
	//

	protected PageForward validate( PageInfo pageInfo )
			throws IOException, ServletException
	{

		ServletContext context = pageInfo.getServletContext();
		Map m = pageInfo.getProperties();

		boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(context);

		// In single-node mode the properties are supplied later by addHostProperties, so only
		// multi-node requests must name both target and type up front; a null map counts as
		// missing.
		if ( !isSingleNodeMode && ( m == null || ! m.containsKey( "target" ) || ! m.containsKey( "type" ) ) )
		{
			ResourceBundle res = NLSUtil.getBundle( HostResourceBundle.class.getName(), pageInfo.getServletRequest() );

			setErrorMessage( pageInfo, res.getString( "ERR_MISSING_PROP" ) );
		}
		// Delegates even after an error, so the superclass still sees the page, now pointing at
		// the "error" file.
		return super.validate( pageInfo );
	}

	protected PageForward handleEvent( PageInfo pageInfo )
			throws ServletException, IOException
	{
		return super.handleEvent( pageInfo );
	}

	protected PageForward prepareData( PageInfo pageInfo )
			throws ServletException, IOException
	{
		ServletContext servletContext = pageInfo.getServletContext();
		HttpServletRequest servletRequest = pageInfo.getServletRequest();

		PageInfo aPageInfo = pageInfo;

		boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(servletContext);

		if ( isSingleNodeMode )
		{
			// addHostProperties returns null only after calling setErrorMessage, so a null
			// aPageInfo always comes with an "errorTable" attribute and is never passed to
			// HostSitemap below.
			aPageInfo = addHostProperties( servletContext, pageInfo );
			Help.setHelpTopic( servletRequest, "iastop_cs_host_home_page" );
		}

		// Any error recorded earlier in this request, from validate or from addHostProperties,
		// skips building the sitemap.
		if ( servletRequest.getAttribute( "errorTable" ) == null )
		{
			HostSitemap hostSitemap = new HostSitemap( aPageInfo );
			servletRequest.setAttribute( "hostSitemap", hostSitemap );
			servletRequest.setAttribute( "commonResourceBundle", CommonResourceBundle.class.getName() );
			servletRequest.setAttribute( "mntrResourceBundle", MntrResourceBundle.class.getName() );
			servletRequest.setAttribute( "hostResourceBundle", HostResourceBundle.class.getName() );
			return super.prepareData( aPageInfo );
		}
		else
		{
			// Returns null instead of delegating when an error table exists, leaving the error
			// page set up by setErrorMessage.
			return null;
		}
	}

	/**
	 * Returns a new PageInfo with target set to the host name and type set to "host", or null
	 * after recording an error when no host instance is found or the client call throws.
	 */
	private PageInfo addHostProperties( ServletContext context, PageInfo pageInfo )
	{
		String target = "";
		boolean bError = false;
		//create localEMDClient
		EMDClient emdCli = EMDClient.createLocalEMDClient(context);
		ResourceBundle res = NLSUtil.getBundle( HostResourceBundle.class.getName(), pageInfo.getServletRequest());
		try
		{

			//get target instances
			TargetInstance[] tis = emdCli.getTargetInstances("host");

			// Only the first host instance is used; an empty array or a null first entry counts as
			// a failure.
			if(tis != null && tis.length > 0 && tis[0] != null)
			{
				target = tis[0].getName();
			}
			else
			{
				bError = true;
				setErrorMessage( pageInfo, res.getString( "ERR_GET_HOSTNAME" ) );
			}
		}
		catch(Exception e)
		{
			m_log.error( e.getMessage(), e );
			bError = true;
			Object args[] = {e.toString()};
			// The exception text fills the first placeholder of the ERR_EXCEPTION pattern. For a
			// pattern "Error: {0}", an exception whose toString is "X" gives "Error: X".
			setErrorMessage( pageInfo, MessageFormat.format( res.getString( "ERR_EXCEPTION" ), args ));
		}
		if(!bError){
			//Check whether there are other properties
			Map m = pageInfo.getProperties();
			// A null property map is replaced with an empty Hashtable so the puts below have
			// somewhere to go.
			if ( m == null )
			{
				m = new Hashtable();
			}

			//Put target and target type into properties
			m.put( "target", target );
			// When the request already had a map, these puts change that same map as well as the
			// one handed to the new PageInfo.
			m.put("type", "host");
			return new PageInfo( pageInfo.getPath(), m, pageInfo.getQueryParams(),
			                     pageInfo.getServletContext(),
			                     pageInfo.getServletRequest(),
			                     pageInfo.getServletResponse() );
		}
		else
			return null;
	}

	/**
	 * Records an error for this request by pointing the page at the "error" file and storing a
	 * localized title and the given text as the "errorTable" request attribute.
	 */
	private void setErrorMessage( PageInfo pageInfo, String errorMsg )
	{
		pageInfo.setFileName( "error" );
		Hashtable errorTable = new Hashtable();
		ResourceBundle res = NLSUtil.getBundle( HostResourceBundle.class.getName(), pageInfo.getServletRequest() );
		errorTable.put( "titleText", res.getString( "ERROR" ) );
		errorTable.put( "mainText", errorMsg );
		HttpServletRequest request = pageInfo.getServletRequest();
		request.setAttribute( "errorTable", errorTable );
	}


}
