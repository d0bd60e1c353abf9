/*
 * Builds breadcrumb navigation paths for host detail pages under the link factory name "host". For
 * each recognised detail link name, the path begins with the parent factory's own path, or a
 * single "/" link when there is none. Target links from TargetUtil come next, and a final link
 * carries the detail name and its localized title. addHostLinks looks up the parent through the
 * LinkFactoryManager service, so that service must be registered in the servlet context.
 */
package oracle.sysman.eml.host;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactory;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;

/**
 * This is a link factory for the target type "host".
 */
public class HostLinkFactory extends BaseLinkFactory
{

	public HostLinkFactory()
	{
		// This name is the key that addHostLinks passes to the manager to find the parent link.
		setName( "host" );
	}

	public Link[] getNavigatorPath( ServletContext context, HttpServletRequest request, Link link )
	{
		Link[] path = null;
		Vector vect = new Vector();
		String linkName = link.getName();
		ResourceBundle res = NLSUtil.getBundle( HostResourceBundle.class.getName(), request );
		// Each branch differs only in the resource key for the last link's text; all of them first
		// add the shared parent and target links.
		if ( linkName.equals( "host/diskDetail" ) ){
			addHostLinks( context, request, link, vect );
			Link tmpLink = new Link();
			tmpLink.setName( linkName );
			tmpLink.setText( res.getString("DISK_ACT_DETAIL" ) );
			vect.addElement( tmpLink );
		}
		else if ( linkName.equals( "host/fileSystemDetail") )
		{
			addHostLinks( context, request, link, vect );
			Link tmpLink = new Link();
			tmpLink.setName( linkName );
			tmpLink.setText( res.getString("ALL_FILESYSTEMS" ) );
			vect.addElement( tmpLink );
		}
		else if ( linkName.equals( "host/topProcDetail") )
		{
			addHostLinks( context, request, link, vect );
			Link tmpLink = new Link();
			tmpLink.setName( linkName );
			tmpLink.setText( res.getString("TOP_PROC" ) );
			vect.addElement( tmpLink );
		}
		else if ( linkName.equals( "host/cpuDetail") )
		{
			addHostLinks( context, request, link, vect );
			Link tmpLink = new Link();
			tmpLink.setName( linkName );
			tmpLink.setText( res.getString("CPU_UTILIZATION" ) );
			vect.addElement( tmpLink );
		}
		else if ( linkName.equals( "host/cpuUsage") )
		{
			addHostLinks( context, request, link, vect );
			Link tmpLink = new Link();
			tmpLink.setName( linkName );
			tmpLink.setText( res.getString("CPU_USAGE" ) );
			vect.addElement( tmpLink );
		}
		else if ( linkName.equals( "host/pagingActivity") )
		{
			addHostLinks( context, request, link, vect );
			Link tmpLink = new Link();
			tmpLink.setName( linkName );
			tmpLink.setText( res.getString("PAGING_ACT_DETAIL" ) );
			vect.addElement( tmpLink );
		}
		else if ( linkName.equals( "host/users") )
		{
			addHostLinks( context, request, link, vect );
			Link tmpLink = new Link();
			tmpLink.setName( linkName );
			tmpLink.setText( res.getString("LOGON_USER" ) );
			vect.addElement( tmpLink );
		}
		// An unrecognised link name adds nothing, so the result is an empty array, not null.
		path = new Link[vect.size()];
		vect.copyInto(path);
		return path;

	}

	/**
	 * Appends to vect, in order, the parent path, or a root "/" link when there is none, and then
	 * the target links.
	 */
	private void addHostLinks( ServletContext context, HttpServletRequest request, Link link, Vector vect)
	{
		LinkFactoryManager lfm = (LinkFactoryManager) ServiceUtil.getService(context, LinkFactoryManager.class.getName());
		String prntLinkName = lfm.getParentLink( getName() );

		Link[] parentPath = null;
		Link tmpLink = null;

		LinkFactory prntFctry = lfm.getLinkFactoryOfLink(prntLinkName);
		if (prntFctry != null )
		{
			// Renames a clone of the link to the parent link name before calling the parent
			// factory.
			Link parentLink = (Link)link.clone();
			parentLink.setName(prntLinkName);
			parentPath = prntFctry.getNavigatorPath( context,
				request,
				parentLink);
		}
		// Also used when no factory handles the parent link, so every path starts with at least
		// one link.
		if ( parentPath == null  || parentPath.length == 0){

			tmpLink = new Link();
			tmpLink.setName("/");
			vect.addElement( tmpLink );
		}else
		{
			for ( int i=0; i < parentPath.length; i++)
			{
				vect.addElement(parentPath[i]);
			}

		}
		// Target links follow the parent path, so the detail link added by the caller always comes
		// last.
		TargetUtil.addTargetLinks( context, request, link, vect );

	}


}
