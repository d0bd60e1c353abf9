/*
 * Navigation link factory named management that builds breadcrumb links: root and management
 * always, a services-and-repository entry for users with repository view, and an Agents entry for
 * users with agent view. Agents is marked selected when the target type or the link's ctxType is
 * oracle_emd.
 */
package oracle.sysman.eml.health;

import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.sec.auth.LoginUtil;

import org.apache.log4j.Category;

/** LinkFactory for the management services and repository pages */
public class SystemHealthLinkFactory extends BaseLinkFactory implements HealthConstants {
	static Class systemHealthLinkFactoryClass;
	private static final Category m_log = Category
			.getInstance( systemHealthLinkFactoryClass == null ? (systemHealthLinkFactoryClass = loadClass("oracle.sysman.eml.health.SystemHealthLinkFactory"))
					: systemHealthLinkFactoryClass);

	public SystemHealthLinkFactory() {
		setName("management");
	}

	public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link link) {
		if (m_log.isInfoEnabled())
			m_log.info("Entry");
		return getManagementLinks(context, request, link);
	}

	/**
	 * Starts from the link's type property, which a targetType request parameter overrides using
	 * only its first value. Any type other than oracle_emd, including null, becomes oracle_emrep,
	 * so only oracle_emd can select Agents through the type.
	 */
	public static Link[] getManagementLinks(ServletContext context, HttpServletRequest request, Link link) {
		if (m_log.isInfoEnabled())
			m_log.info("Entry");
		Link path[] = null;
		Vector links = new Vector();
		link.getName();
		String selected = "0";
		String ctx = link.getProperty("ctxType");
		String targetType = link.getProperty("type");
		link.getProperty("subCtxType");
		Enumeration names = request.getParameterNames();

		while (names.hasMoreElements()) {
			String parm = (String) names.nextElement();
			String val[] = request.getParameterValues(parm);
			if (m_log.isInfoEnabled()) {
				for (int i = 0; i < val.length; i++)
					m_log.info("element " + parm + " value[" + i + "]=" + val[i]);
			}
			if (parm.equals("targetType")) {
				targetType = val[0];
			} else if (parm.equals("selected")) {
				selected = val[0];
				continue;
			}
		}
		if (targetType == null || !targetType.equals("oracle_emd")) {
			targetType = "oracle_emrep";
		}

		SelectionLink tmpLink = new SelectionLink("/");
		links.addElement(tmpLink);
		tmpLink = new SelectionLink("management");
		links.addElement(tmpLink);

		if (LoginUtil.isUserEmrepView(request)) {
			tmpLink = new SelectionLink("Management Services and Repository");
			links.addElement(tmpLink);
			if (m_log.isInfoEnabled())
				m_log.info("set selection link to Overview");
		}

		if (LoginUtil.isUserEmdView(request)) {
			tmpLink = new SelectionLink("Agents");

			// The ctxType property can select Agents even when the request names a different
			// target type.
			if (targetType.equals("oracle_emd") || (ctx != null && ctx.equals("oracle_emd")))
			{
				tmpLink.setSelected(true);
				if (m_log.isInfoEnabled())
					m_log.info("set selected link to Agents");
			}
			links.addElement(tmpLink);
			if (m_log.isInfoEnabled())
				m_log.info("set selection link to Agents");
		}

		// The result holds 2 to 4 links, depending on the user's view rights.
		path = new Link[links.size()];
		links.copyInto(path);
		return path;
	}
	/**
	 * Same lookup as in the controller: a missing class becomes NoClassDefFoundError so that the
	 * logger initializer needs no throws clause.
	 */
	static Class loadClass( String className ) {
		try {
			return Class.forName(className );
		} catch( ClassNotFoundException e ) {
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}

}
