/*
 * Builds the breadcrumb path for the blackout view page under the name "admin/rep/blackout". For
 * the "admin/rep/blackout/blackoutView" link, the path starts at the root and adds either two
 * placeholder links or the target-context links. It ends with a link back to the blackout list and
 * a header naming the blackout. Texts come from two resource bundles resolved against the request,
 * and any other link name yields an empty array.
 */
package oracle.sysman.eml.admin.rep.blackout;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public final class BlackoutLinkFactory extends BaseLinkFactory
{
static Class blackoutLinkFactoryClass;
	private static final Category m_log = Category.getInstance(blackoutLinkFactoryClass == null ? (blackoutLinkFactoryClass = loadClass("oracle.sysman.eml.admin.rep.blackout.BlackoutLinkFactory")) : blackoutLinkFactoryClass);

static Class adminResourceBundleClass;
static Class blackoutResourceBundleClass;

public BlackoutLinkFactory()
{
	// Registers the name under which this factory answers for blackout pages.
	super.setName("admin/rep/blackout");
}

public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link node)
{

	if (m_log.isDebugEnabled()) {
		m_log.debug("BlackoutLinkFactory.getNavigatorPath(): IN");
	}

	Link[] path = null;
	Vector vect = new Vector();
	Link tmpLink = null;
	ResourceBundle arb = NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass = loadClass("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), request);

	ResourceBundle brb = NLSUtil.getBundle((blackoutResourceBundleClass == null ? (blackoutResourceBundleClass = loadClass("oracle.sysman.eml.admin.rep.blackout.BlackoutResourceBundle")) : blackoutResourceBundleClass).getName(), request);

	String linkName = node.getName();

	if (linkName.equals("admin/rep/blackout/blackoutView")) {
		String target = node.getProperty("target");
		String type = node.getProperty("type");
		String selView = node.getProperty("selView");

		// without both a target and a type the page is shown outside a target context
		boolean configContext = true;
		// A target and type that are blank after trimming count as missing, so both must have text
		// to switch to the target context.
		if (target != null && target.trim().length() > 0 && type != null
				&& type.trim().length() > 0) {
			configContext = false;
		}

		tmpLink = new Link();
		tmpLink.setName("/");

		vect.addElement(tmpLink);

		// in a target context, add the targets and pref links and then the target's links
		tmpLink = new Link();
		if (configContext) {
			// Two links named "dummy" fill the places that "targets" and "pref" take in the target
			// context.
			tmpLink.setName("dummy");
			vect.addElement(tmpLink);
			tmpLink = new Link();
			tmpLink.setName("dummy");
			vect.addElement(tmpLink);
		} else {
			tmpLink.setName("targets");
			vect.addElement(tmpLink);
			tmpLink = new Link();
			tmpLink.setName("pref");
			vect.addElement(tmpLink);
			// The target's own links are appended to vect after "targets" and "pref".
			TargetUtil.addTargetLinks(context, request, node, vect);
		}
		tmpLink = new Link();
		tmpLink.setName("link1");
		tmpLink.setText(arb.getString("BLACKOUT_TITLE"));

		String dest = null;
		if (configContext) {
			Hashtable prop = new Hashtable(3);
			if (selView != null) {
				prop.put("selView", selView);
			}
			// The URL is the context path, servlet path and "/admin/rep/blackout/blackoutsMain",
			// so "/em" and "/console" give "/em/console/admin/rep/blackout/blackoutsMain". selView
			// is passed on only when present.
			dest = PageUtil.getDestination(new StringBuffer().append(request.getContextPath()).append(request.getServletPath()).append("/").append("admin/rep/blackout/blackoutsMain").toString(), prop, null);
			tmpLink.setDestination(dest);
		} else {
			HashMap prop = new HashMap(3);
			prop.put("target", target);
			prop.put("type", type);
			String tgtBlkoutsURL = IntegrationManager.getPageURL(context,
					request, "BLACKOUTS", prop);
			// When no "BLACKOUTS" page URL is registered for the target and type, the link keeps
			// its text but has no destination.
			if (tgtBlkoutsURL != null) {
				tmpLink.setDestination(tgtBlkoutsURL);
			}
		}

		vect.addElement(tmpLink);

        
		tmpLink = new Link();
		tmpLink.setName("link2");
		// The header's first argument is the node's blkName property.
		tmpLink.setText(MessageFormat.format(brb.getString("VIEW_BLACKOUT_HDR"), node.getProperty("blkName")));
		vect.addElement(tmpLink);
	}

	// For any link name other than the blackout view, vect is still empty, so the result is a
	// zero-length array and never null.
	path = new Link[vect.size()];
	vect.copyInto(path);
	return(path);
}

/**
 * Same wrapper as in the other classes: a missing class becomes an unchecked NoClassDefFoundError,
 * so the static field initializers can call it.
 */
static Class loadClass(String className)
{
    try {
        return Class.forName(className);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
}

}
