/*
 * Handles a refresh request by marking the page's time context for refresh. It then forwards to
 * the "goto" query value when that value points at this server, and otherwise falls back to the
 * default page handling; isLocalUrl makes that decision.
 */
package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.data.WebappTimeContext;

import org.apache.log4j.Category;

public class WebappRefreshHandler 
	extends PageHandler
	implements WebappConstants
{
	/**
	 * The logger's class is resolved once through loadClass and cached in refreshHandlerClass.
	 */
	private static final Category s_log 
		= Category.getInstance( WebappRefreshHandler.refreshHandlerClass==null
	 	 				? WebappRefreshHandler.refreshHandlerClass = loadClass("oracle.sysman.eml.webapp.controller.WebappRefreshHandler")
						: WebappRefreshHandler.refreshHandlerClass );


	protected final PageForward prepareData( PageInfo _pageInfo ) 
		throws ServletException, IOException
	{	
		ServletContext _servletContext = _pageInfo.getServletContext();
		HttpServletRequest _request = _pageInfo.getServletRequest();

		//---- set refresh flag
        WebappTimeContext.setRefreshFlag( _pageInfo, true );
		String _curUrl = (String)_pageInfo.getQueryParams().get( "goto" );	
		// A missing or non-local "goto" value falls back to super.prepareData, so the forward only
		// ever targets this server.
		if (_curUrl==null || !isLocalUrl( _curUrl, _request ))
			return super.prepareData( _pageInfo );
		else
			return new PageForward( _curUrl, true );
	}

	private static boolean isLocalUrl( String url, HttpServletRequest request )
	{
		// Any backslash rejects the value outright, before it is parsed.
		if (url.indexOf('\\') >= 0)
			return false;
		try
		{
			URI _uri = new URI( url );
			// No scheme and no authority means a path on this server, such as "webapp/home?x=1". A
			// value starting with "//" (including "///host") is read by browsers as another host and
			// so falls through.
			if (_uri.getScheme()==null && _uri.getRawAuthority()==null && !url.startsWith( "//" ))
				return true;
			String _scheme = _uri.getScheme();
			if (_scheme==null
				|| !("http".equalsIgnoreCase( _scheme ) || "https".equalsIgnoreCase( _scheme )))
				return false;
			String _host = _uri.getHost();
			return _host!=null && _host.equalsIgnoreCase( request.getServerName() );
		}
		catch( URISyntaxException e )
		{
			// A value that cannot be parsed as a URI counts as non-local.
			return false;
		}
	}

	static Class loadClass( String className )
	{
		try
		{
		    return Class.forName( className );
		}
		catch( ClassNotFoundException e )
		{
	    	// Turns the checked lookup failure into an error that the static initializer can
	    	// throw.
	    	throw new NoClassDefFoundError( e.getMessage() );
		}
	}

	/********************************************************
	 * Class variables
	 ********************************************************/
	static Class refreshHandlerClass;

}
