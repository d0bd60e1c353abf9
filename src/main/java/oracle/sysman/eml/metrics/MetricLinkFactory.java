/*
 * Builds the breadcrumb trail of links for three metric pages, chosen by the requested link's
 * name. getNavigatorPath picks the helpers for that name. Each helper appends links in turn to one
 * shared Vector, which is then copied into the returned array, so the order of helper calls is the
 * order of the trail. The host-style trail starts from whatever path the parent link's factory
 * returns, and the target-style trails start from fixed selection links. Both then add target
 * links through TargetUtil before the metric-specific links. Resource bundle classes are looked up
 * by name once and kept in static fields.
 */
package oracle.sysman.eml.metrics;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactory;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

public class MetricLinkFactory extends BaseLinkFactory
{
    /**
     * Resolved lazily by classForName the first time getNavigatorPath or addMetricsLink needs it,
     * then reused; the ternary both tests and assigns it.
     */
    static Class mntrResourceBundleClass;
    /**
     * Same lazy lookup, used only when a host detail link is built.
     */
    static Class hostResourceBundleClass;

    public MetricLinkFactory()
    {
        // addHostLinks passes this name to LinkFactoryManager.getParentLink to find the link that
        // sits above the metric pages.
        setName("metrics");
    }

    public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link link)
    {
        Link path[] = null;
        Vector vect = new Vector();
        String linkName = link.getName();

        // The bundle is localized for this request and supplies the ALL_METRICS text.
        ResourceBundle mntrBundle = NLSUtil.getBundle(
                (mntrResourceBundleClass == null ? mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle") : mntrResourceBundleClass).getName()
                , request);

        // Current-value detail trail, in this order: the parent path or a root link, then the
        // target links, then an optional host detail page, then a last crumb whose text is the
        // request's "title" attribute.
        if (linkName.equals("metrics/metricDetailCurrent"))
        {
            addHostLinks(context, request, link, vect);
            addMetricPageLink(context, request, link, vect);
            addMetricLink(context, request, link, vect);
        }
        else if (linkName.equals("metrics/allMetrics"))
        {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(link.getName());
            tmpLink.setText(mntrBundle.getString("ALL_METRICS"));
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("metrics/metricData"))
        {
            // The metric data trail adds a link back to the all-metrics page before the last
            // crumb, whose text is the request attribute "header".
            addTargetLinks(context, request, link, vect);
            addMetricsLink(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(link.getName());
            tmpLink.setText((String)request.getAttribute("header"));
            vect.addElement(tmpLink);
        }

        // A link name that matches none of the three cases leaves the vector empty, so the result
        // is a zero-length array, never null.
        path = new Link[vect.size()];
        vect.copyInto(path);
        return path;
    }

    private void addHostLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
        LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.getService(context, LinkFactoryManager.class.getName());

        // The parent lookup is keyed by this factory's name, not by the incoming link's name.
        String prntLinkName = lfm.getParentLink(getName());
        Link parentPath[] = null;
        Link tmpLink = null;
        LinkFactory prntFctry = lfm.getLinkFactoryOfLink(prntLinkName);
        if(prntFctry != null)
        {
            // The parent factory gets a renamed clone, so the caller's link keeps its own name for
            // the helpers that run after this one.
            Link parentLink = (Link)link.clone();
            parentLink.setName(prntLinkName);
            parentPath = prntFctry.getNavigatorPath(context, request, parentLink);
        }

        // Fallback: a single link named "/" with no text is used when there is no parent factory
        // or when it returns no links.
        if(parentPath != null && parentPath.length != 0)
        {
            //add parent links
            for(int i = 0; i < parentPath.length; i++)
            {
                vect.addElement(parentPath[i]);
            }
        } else //no parent path available
        {
            tmpLink = new Link();
            tmpLink.setName("/");
            vect.addElement(tmpLink);
        }

        // Add the target - we need to set the target from the properties of the link
        TargetUtil.addTargetLinks(context, request, link, vect);
    }

    private static void addMetricPageLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
        String type = link.getProperty("type");
        String metric = link.getProperty("metric");
        Link tmpLink;
        String pageName = null;
        // Only the DiskActivity and Filesystems metrics get an extra host detail crumb; any other
        // metric, or no metric, adds nothing.
        if((metric != null) &&
           (metric.equals("DiskActivity") || metric.equals("Filesystems")))
        {
            Map map = ContextUtil.getContext(link);
            // The detail page is opened with event=doLoad, passed as event parameters kept
            // separate from the page properties.
            ArrayMap eventParams = new ArrayMap(1);
            eventParams.put("event", "doLoad");
            // The capacity covers the link's context entries plus the target and type entries
            // added below.
            ArrayMap propMap = new ArrayMap(2 + map.size());
            ContextUtil.setContext(propMap, map);
            propMap.put("target", link.getProperty("target"));
            propMap.put("type", link.getProperty("type"));

            ResourceBundle hostBundle = NLSUtil.getBundle(
                    (hostResourceBundleClass == null ? hostResourceBundleClass = classForName("oracle.sysman.eml.host.HostResourceBundle") : hostResourceBundleClass).getName()
                    , request);

            tmpLink = new Link();
            tmpLink.setName(metric);

            // Example: metric "DiskActivity" gives a crumb named DiskActivity, labelled with
            // DISK_ACT_DETAIL and pointing at host/diskDetail. "Filesystems" instead points at
            // host/fileSystemDetail and is labelled with ALL_FILESYSTEMS.
            if(metric.equals("DiskActivity"))
            {
                pageName = ServletUtil.getServletContextPath(request, "host/diskDetail");
                tmpLink.setText(hostBundle.getString("DISK_ACT_DETAIL"));
                tmpLink.setDestination(PageUtil.getDestination(pageName, propMap, eventParams));
                vect.addElement(tmpLink);
            }
            else if(metric.equals("Filesystems"))
            {
                pageName = ServletUtil.getServletContextPath(request, "host/fileSystemDetail");
                tmpLink.setText(hostBundle.getString("ALL_FILESYSTEMS"));
                tmpLink.setDestination(PageUtil.getDestination(pageName, propMap, eventParams));
                vect.addElement(tmpLink);
            }
        }
    }

    private static void addMetricLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
        Link tmpLink;
        String linkName = link.getName();
        tmpLink = new Link();
        tmpLink.setName(linkName);
        // The label is read from the request attribute "title", which the page has to set before
        // the trail is built.
        tmpLink.setText((String)request.getAttribute("title"));
        vect.addElement(tmpLink);
    }

    private static void addTargetLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
        Link parentPath[] = null;
        LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.getService(context, LinkFactoryManager.class.getName());
        Link tmpLink = null;
        if(parentPath != null && parentPath.length != 0)
        {
            //add parent links
            for(int i = 0; i < parentPath.length; i++)
                vect.addElement(parentPath[i]);
        } else //no parent path available
        {
            // The trail starts with three selection links named "/", "targets" and "pref", and
            // TargetUtil then appends the target links after them.
            tmpLink = new SelectionLink("/");
            vect.addElement(tmpLink);
            tmpLink = new SelectionLink("targets");
            vect.addElement(tmpLink);
            tmpLink = new SelectionLink("pref");
            vect.addElement(tmpLink);
        }

        // Add the target - we need to set the target from the properties of the link
        TargetUtil.addTargetLinks(context, request, link, vect);
    }

    private static void addMetricsLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
        String linkName = link.getName();
        Map map = ContextUtil.getContext(link);
        Link tmpLink = new Link();

        ResourceBundle mntrBundle = NLSUtil.getBundle(
                (mntrResourceBundleClass == null ? mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle") : mntrResourceBundleClass).getName()
                , request);

        String metricDetailPage = ServletUtil.getServletContextPath(request, "metrics/allMetrics");
        // Copying into a new HashMap leaves the link's context map unchanged while target and type
        // are added or overwritten.
        HashMap params = new HashMap(map);
        params.put("target", link.getProperty("target"));
        params.put("type", link.getProperty("type"));
        // Example: target "db1" of type "host" gives a destination on metrics/allMetrics carrying
        // those two values plus the context entries. The crumb keeps the incoming link's name but
        // points back at the all-metrics page.
        tmpLink.setDestination(URLUtil.getURL(metricDetailPage, params));
        tmpLink.setName(linkName);
        tmpLink.setText(mntrBundle.getString("ALL_METRICS"));
        vect.addElement(tmpLink);
    }

    /*
     *@throws NoClassDefFoundError 
     *when className is not found - to comply with NoClassDefFoundError usage
    */
    static Class classForName(String className)
    {
        try
        {
            // ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError, so the
            // lazy lookups inside the ternaries need no try block.
            return Class.forName(className);
        } 
        catch (ClassNotFoundException e)
        {
             throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
