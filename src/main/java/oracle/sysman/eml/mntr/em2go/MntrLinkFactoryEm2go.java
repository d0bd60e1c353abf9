/*
 * Builds breadcrumb trails for the mobile monitoring pages. getNavigatorPath picks a branch by
 * comparing the requested link's name against page paths, mostly mapped through
 * Em2goUtil.getEm2goPathForLink. Each branch appends Link crumbs to one shared Vector through the
 * static add* helpers, in order from the root to the current page. processNavigatorPathForMobile
 * then hides the last crumb, suppresses the separators next to it and copies the vector into the
 * returned array. Resource bundle classes are looked up lazily through loadClass and cached in
 * static fields, and only their names are passed to NLSUtil for locale-aware bundle lookups.
 */
package oracle.sysman.eml.mntr.em2go;

import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactory;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.health.SystemHealthLinkFactory;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.chronos.ChronosLinkUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class MntrLinkFactoryEm2go extends BaseLinkFactory implements Constants
{

 /**
  * Page path of the mobile all-metrics page; the same literal is matched in getNavigatorPath and
  * used as the destination in addMetricsLink.
  */
 public static final String ALL_METRICS_PAGE_MOBILE = "monitoring/em2go/allMetrics";


 /**
  * log4j category used only for debug traces of the return URLs built in addMetricLink and
  * addKeyLink.
  */
 private static final Category m_log = Category.getInstance(MntrLinkFactoryEm2go.class);


 public MntrLinkFactoryEm2go()
 {
   // Sets the name that identifies this factory as the one serving the monitoring/em2go pages.
   setName("monitoring/em2go");
 }



 /**
  * Returns the crumb array for the given link, or null when the link name matches no branch,
  * because the vector then stays empty. Every crumb added here carries the requested link's name;
  * only its text and destination differ. The last crumb appended by each branch is hidden by
  * processNavigatorPathForMobile. In effect, the next-to-last crumb is the visible end of the
  * trail.
  */
 public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link link)
 {
   Link[] path = null;
   Vector vect = new Vector();
   String linkName = link.getName();
   // Resolves the monitoring bundle class into the mntrResourceBundleClass cache before any branch
   // runs; the bundle returned here is not kept.
   NLSUtil.getBundle((mntrResourceBundleClass == null ?
		      (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) :
		      mntrResourceBundleClass).getName(),
		     request);
   // The host bundle is fetched up front because the host page branches below take their crumb
   // labels from it.
   ResourceBundle hostBundle = NLSUtil.getBundle((hostResourceBundleClass == null ?
		      (hostResourceBundleClass = loadClass("oracle.sysman.eml.host.HostResourceBundle")) :
		      hostResourceBundleClass).getName(),
		     request);

   // Metric detail page. Repository targets (oracle_emrep) and agent targets (oracle_emd) start
   // from a management path instead of the target path. They get the metric crumbs only when
   // subCtxType is ALL_METRICS. Every other type gets the target path followed by the full metric
   // chain.
   if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/metricDetail")))
   {
     String targetType  = link.getProperty("type");
     String ctx = link.getProperty("ctxType");
     String subCtx = link.getProperty("subCtxType");
     String selectedTarget = link.getProperty("selected");
     if (targetType != null && targetType.equals("oracle_emrep")) {
        // Takes the repository's management breadcrumbs from SystemHealthLinkFactory and copies
        // them into the trail in order.
        Link[] mgmtLinks = SystemHealthLinkFactory.getManagementLinks(context,request, link);
	for (int i =0; i < mgmtLinks.length; i++) {
        vect.addElement(mgmtLinks[i]);
        }
	if (subCtx != null && subCtx.equals("ALL_METRICS")) {
          addMetricsLink(context, request, link, vect);
          addMetricLink(context, request, link, vect);
          addKeyLink(context, request, link, vect);
          addCompareTargetsLink(context, request, link, vect);
          addCompareKeysLink(context, request, link, vect);
	}
     } else if (targetType != null && targetType.equals("oracle_emd")) {
        // An agent viewed in the repository context reuses the repository management path;
        // otherwise the path comes from whatever factory is registered as admin/rep/emdConfig.
        if (ctx != null && ctx.equals("oracle_emrep")) {
		Link[] mgmtLinks = SystemHealthLinkFactory.getManagementLinks(context,request, link);
		for (int i =0; i < mgmtLinks.length; i++) {
		vect.addElement(mgmtLinks[i]);
		}
	} else {
        	 LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.nav.LinkFactoryManager");
        	 LinkFactory emdlf = lfm.getLinkFactory("admin/rep/emdConfig");
		 // When no emdConfig factory is registered, no management crumbs are added, and the trail
		 // may hold only the ALL_METRICS crumbs or nothing at all.
		 if (emdlf != null) {
		Link[] mgmtLinks = emdlf.getNavigatorPath(context, request, link);
		for (int i =0; i < mgmtLinks.length; i++) {
		vect.addElement(mgmtLinks[i]);
		}
		}
	}
	if (subCtx != null && subCtx.equals("ALL_METRICS")) {
                addMetricsLink(context, request, link, vect);
                addMetricLink(context, request, link, vect);
                addKeyLink(context, request, link, vect);
                addCompareTargetsLink(context, request, link, vect);
                addCompareKeysLink(context, request, link, vect);
	}
     } else {
        // Full chain: root and target crumbs, All Metrics, the metric column, the key, then the
        // compare crumbs. Key and compare crumbs appear only when their properties are set. For
        // example, with keyValue "sda" and no compare flags, the key crumb comes last and is
        // hidden, and the metric crumb ends the visible trail.
        addTargetLinks(context, request, link, vect);
        addMetricsLink(context, request, link, vect);
        addMetricLink(context, request, link, vect);
        addKeyLink(context, request, link, vect);
        addCompareTargetsLink(context, request, link, vect);
        addCompareKeysLink(context, request, link, vect);
     }
   } // IF: when linkName is "monitoring/metricDetail"
   else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/metricDetailCurrent")))
   {
      // The current-values page shows the same chain as metric detail up to the key, without the
      // compare crumbs.
      addTargetLinks(context, request, link, vect);
      addMetricsLink(context, request, link, vect);
      addMetricLink(context, request, link, vect);
      addKeyLink(context, request, link, vect);
   }
   else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/mcAvg")) || linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/mcCurrent")))
   {
     // The average and current metric column pages go through the metric row page before the
     // metric column crumb, which is last and hidden.
     addTargetLinks(context, request, link, vect);
     addMetricsLink(context, request, link, vect);
     addMetricRowLink(context, request, link, vect);
     addMetricLink(context, request, link, vect);
   }
   else if (linkName.equals("monitoring/em2go/allMetrics"))
   {
      addTargetLinks(context, request, link, vect);
      addMetricsLink(context, request, link, vect);
   }
   else if (linkName.equals("monitoring/em2go/mRow"))
   {
      // The metric row page path has the metric row crumb as its hidden last step.
      addTargetLinks(context, request, link, vect);
      addMetricsLink(context, request, link, vect);
      addMetricRowLink(context, request, link, vect);
   }
   else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/metricErrors")))
   {
      //root options
      Link tmpLink = new Link();
      // Three plain root crumbs, named "/", "events" and "errors"; the "errors" crumb is last, so
      // it is hidden.
      tmpLink.setName("/");
      vect.addElement(tmpLink);

      tmpLink = new Link();
      tmpLink.setName("events");
      vect.addElement(tmpLink);

      tmpLink = new Link();
      tmpLink.setName("errors");
      vect.addElement(tmpLink);
   } // IF: when linkName is "monitoring/metricErrors"
   else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/metricErrorMessage")))
   {
     // Monitoring bundle for the labels of the error-message crumbs built in this branch.
     ResourceBundle  mrb = NLSUtil.getBundle((mntrResourceBundleClass == null ?
					      (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) :
					      mntrResourceBundleClass).getName(),
					     request);
     String source = link.getProperty("source");
     // Error details opened from the targets tab trace back through the target and its metric
     // errors. Any other source traces back through the global error list.
     if ("targetsTab".equals(source)) {
	   addTargetLinks(context, request, link, vect);
	   //if 'source' is 'targetsTab', breadcrumb is Targets>Targets(type)>Metric Errors>Error Details
	   Link tmpLink = new Link();
	   // Resolves and caches the SDK UI message bundle class, which holds the collection-errors
	   // label.
	   ResourceBundle rb = NLSUtil.getBundle((sdkUIMsgClass == null ?
						  (sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) :
						  sdkUIMsgClass).getName(),
						 request);

           tmpLink.setName("Metric Errors");
           tmpLink.setText(rb.getString("METRIC_COLLECTION_ERRORS"));

           Hashtable params = new Hashtable();
           // Copies the link's navigation context into the query parameters before target and type
           // are added, so the back link keeps the same context.
           ContextUtil.setContext((Map)params, ContextUtil.getContext(link));

           params.put("target", link.getProperty("target"));
           params.put("type", link.getProperty("type"));

           // The destination is the target's metric errors page, mapped for mobile, with the
           // context, target and type as its query.
           tmpLink.setDestination(PageUtil.getDestination(
		ServletUtil.getServletContextPath(request, Em2goUtil.getEm2goPathForLink("target/targetMetricErrors")), params, null));
	   vect.addElement(tmpLink);
     }  else {
           Link tmpLink = new Link();
           tmpLink.setName("/");
           vect.addElement(tmpLink);

           tmpLink = new Link();
           tmpLink.setName("events");
           vect.addElement(tmpLink);

           tmpLink = new Link();
           tmpLink.setName("errors");
           vect.addElement(tmpLink);

           tmpLink = new Link();
           tmpLink.setName("Metric Errors");
           // Label for the global list of metric errors; its destination below carries no
           // parameters.
           tmpLink.setText(mrb.getString("ALL_METRIC_ERRORS"));

           tmpLink.setDestination(PageUtil.getDestination(
                ServletUtil.getServletContextPath(request, Em2goUtil.getEm2goPathForLink("monitoring/metricErrors")), null, null));
           vect.addElement(tmpLink);

     }

     //Link for "Error Details"
     Link tmpLink = new Link();
     // The error details crumb is always appended last, so it is hidden, and the crumb before it
     // ends the visible trail without a separator.
     tmpLink.setName("Errors Details");
     tmpLink.setText(mrb.getString("ERROR_DETAILS"));
     vect.addElement(tmpLink);
   } // IF: when linkName is "monitoring/metricErrorMessage"


   else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/statusHistory")))
   {
      addTargetLinks(context, request, link, vect);
      // The status history crumb is last, so it is hidden, and the target crumbs form the visible
      // trail.
      addStatusHistoryLink(context, request, link, vect);
   } // IF: when linkName is statusHistoryLink
   else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/severityChart")))
   {
    addTargetLinks(context, request, link, vect);
    // The alert history crumb is hidden when it ends the trail, which happens when metric or
    // metricColumn is missing or blank.
    Link tmpLink1 = new Link();
    tmpLink1.setName(linkName);
    String label = "Alert History";

    tmpLink1.setText(label);
    vect.addElement(tmpLink1);

    String metricName = link.getProperty("metric");
    String metricColumn = link.getProperty("metricColumn");
    // Only with a non-blank metric and metric column does the alert history crumb get a
    // destination and become visible. A further crumb, titled from the request's "title"
    // attribute, then follows it as the hidden last step.
    if(metricName != null && metricName.trim().length() > 0 && metricColumn != null && metricColumn.trim().length() > 0)
    {
     Hashtable params = new Hashtable();

     ContextUtil.setContext((Map)params, ContextUtil.getContext(link));

     params.put("target", link.getProperty("target"));
     params.put("type", link.getProperty("type"));
     params.put("pageType", link.getProperty("pageType"));

     Hashtable eventParams = new Hashtable(1);
     eventParams.put("event", "doLoad");

     // Sends the user back to the severity chart with the doLoad event and the target, type,
     // pageType and link context.
     tmpLink1.setDestination(PageUtil.getDestination(ServletUtil.getServletContextPath(request, Em2goUtil.getEm2goPathForLink("monitoring/severityChart")), params, eventParams));

     tmpLink1 = new Link();
     tmpLink1.setName(linkName);
     tmpLink1.setText((String)request.getAttribute("title"));
     vect.addElement(tmpLink1);
    }
   }
   else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/statusCurrent")))
   {
      addTargetLinks(context, request, link, vect);
      Link tmpLink = new Link();
      tmpLink.setName(linkName);
      // The page sets a "title" request attribute to label this crumb; without one, the localized
      // status report label is used.
      String header = (String)(request.getAttribute("title"));
      if(header == null)
      {
        ResourceBundle mrb1 = NLSUtil.getBundle((mntrResourceBundleClass == null ?
		      (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) :
		      mntrResourceBundleClass).getName(),
		     request);
        header = mrb1.getString("STATUS_REPORT");
      }
      tmpLink.setText(header);
      vect.addElement(tmpLink);
   } // IF: when linkName is statusReportLink
   else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/availCurrent")))
   {
      addTargetLinks(context, request, link, vect);
      Link tmpLink = new Link();
      tmpLink.setName(linkName);
      String label = "Availability Report";

      tmpLink.setText(label);
      vect.addElement(tmpLink);
   } // IF: when linkName is availability report link
   else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/availOverview"))) {
     // Same management-path choice as the metric detail branch for repository and agent targets;
     // other targets get the target path plus a crumb labelled from the "title" attribute, or the
     // status history label.
     String targetType  = link.getProperty("type");
     String ctx = link.getProperty("ctxType");
     String selectedTarget = link.getProperty("selected");
     if (targetType != null && targetType.equals("oracle_emrep")) {
        Link[] mgmtLinks = SystemHealthLinkFactory.getManagementLinks(context,request, link);
        for (int i =0; i < mgmtLinks.length; i++) {
        vect.addElement(mgmtLinks[i]);
        }
     } else if (targetType != null && targetType.equals("oracle_emd")) {
        if (ctx != null && ctx.equals("oracle_emrep")) {
                Link[] mgmtLinks = SystemHealthLinkFactory.getManagementLinks(context,request, link);
                for (int i =0; i < mgmtLinks.length; i++) {
                vect.addElement(mgmtLinks[i]);
                }
                } else {
                 LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.nav.LinkFactoryManager");
                 LinkFactory emdlf = lfm.getLinkFactory("admin/rep/emdConfig");
                 if (emdlf != null) {
                Link[] mgmtLinks = emdlf.getNavigatorPath(context, request, link);
                for (int i =0; i < mgmtLinks.length; i++) {
                vect.addElement(mgmtLinks[i]);
                }
                }
        }
     } else {
          String label = (String)(request.getAttribute("title"));
          if(label == null)
          {
                ResourceBundle  mrb1 = NLSUtil.getBundle((mntrResourceBundleClass == null ?
                 (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) :
                mntrResourceBundleClass).getName(),
                request);
                label = mrb1.getString("STATUS_HISTORY");
          }
        addTargetLinks(context, request, link, vect);
        // LinkUtil.addLink appends the crumb for the current link with this label.
        LinkUtil.addLink(link, vect, label);
     }
   } else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/em2go/osCommand"))) {
        // The OS command crumb has a fixed English label and comes last, so it is hidden.
        addTargetLinks(context, request, link, vect);
        Link tmpLink = new Link();
        tmpLink.setName(linkName);
        String label = "OS Command Execution";
        tmpLink.setText(label);
        vect.addElement(tmpLink);
   } else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostOverview")) ||
             linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostTargetList")) ||
                linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostSummary"))) {
                // These host pages pass false directly and skip the sitemap check on the target
                // type, so TargetUtil is always told not to show target links for them.
                addTargetLinks(context, request, link, vect, false);
   } else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostCPUDetail"))) {
                // Each host detail branch below adds the target path and then one crumb for the
                // page itself. That crumb is always last and so hidden. Its label comes from the
                // host bundle, except for the fixed "Host CPU Details" here.
                addTargetLinks(context, request, link, vect);
                Link tmpLink = new Link();
                tmpLink.setName(linkName);
                String label = "Host CPU Details";
                tmpLink.setText(label);
                vect.addElement(tmpLink);
   } else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostCPUOverview"))) {
                addTargetLinks(context, request, link, vect);
                Link tmpLink = new Link();
                tmpLink.setName(linkName);
                // Label key for the CPU utilization overview page.
                String label = hostBundle.getString("CPU_UTILIZATION");
                tmpLink.setText(label);
                vect.addElement(tmpLink);
   } else  if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostMemoryOverview"))) {
                addTargetLinks(context, request, link, vect);
                Link tmpLink = new Link();
                tmpLink.setName(linkName);
                // Label key for the memory usage overview page.
                String label = hostBundle.getString("MEMORY_USAGE");
                tmpLink.setText(label);
                vect.addElement(tmpLink);
   } else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostDiskIOOverview"))) {
                addTargetLinks(context, request, link, vect);
                Link tmpLink = new Link();
                tmpLink.setName(linkName);
                // Label key for the disk I/O overview page.
                String label = hostBundle.getString("DISK_IO_USAGE");
                tmpLink.setText(label);
                vect.addElement(tmpLink);
   } else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostFilesystemOverview"))) {
                addTargetLinks(context, request, link, vect);
                Link tmpLink = new Link();
                tmpLink.setName(linkName);
                // Label key for the filesystems overview page.
                String label = hostBundle.getString("FILESYSTEMS");
                tmpLink.setText(label);
                vect.addElement(tmpLink);
   } else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostDiskDetail"))) {
                addTargetLinks(context, request, link, vect);
                Link tmpLink = new Link();
                tmpLink.setName(linkName);
                // Label key for the disk activity detail page.
                String label = hostBundle.getString("DISK_ACT_DETAIL");
                tmpLink.setText(label);
                vect.addElement(tmpLink);
   } else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostFileSystemDetail"))) {
                addTargetLinks(context, request, link, vect);
                Link tmpLink = new Link();
                tmpLink.setName(linkName);
                // Label key for the list of all filesystems.
                String label = hostBundle.getString("ALL_FILESYSTEMS");
                tmpLink.setText(label);
                vect.addElement(tmpLink);
   } else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostTopProcDetail"))) {
                addTargetLinks(context, request, link, vect);
                Link tmpLink = new Link();
                tmpLink.setName(linkName);
                // Label key for the top processes page.
                String label = hostBundle.getString("TOP_PROC");
                tmpLink.setText(label);
                vect.addElement(tmpLink);
   } else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostCPUUsage"))) {
                addTargetLinks(context, request, link, vect);
                Link tmpLink = new Link();
                tmpLink.setName(linkName);
                // Label key for the CPU usage page.
                String label = hostBundle.getString("CPU_USAGE");
                tmpLink.setText(label);
                vect.addElement(tmpLink);
   } else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostPagingActivity"))) {
                addTargetLinks(context, request, link, vect);
                Link tmpLink = new Link();
                tmpLink.setName(linkName);
                // Label key for the paging activity detail page.
                String label = hostBundle.getString("PAGING_ACT_DETAIL");
                tmpLink.setText(label);
                vect.addElement(tmpLink);
   } else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostUsers"))) {
                addTargetLinks(context, request, link, vect);
                Link tmpLink = new Link();
                tmpLink.setName(linkName);
                // Label key for the logged-on users page.
                String label = hostBundle.getString("LOGON_USER");
                tmpLink.setText(label);
                vect.addElement(tmpLink);
   }
   // path is still null here, so an empty vector makes the method return null rather than an empty
   // array.
   return processNavigatorPathForMobile(vect, path);
 }

 /**
  * Hides the final crumb and clears "sepRendered" on it and on the crumb before it, so the trail
  * ends on a visible crumb with no trailing separator. With five crumbs, crumbs 0 to 3 are shown,
  * crumb 3 has no separator and crumb 4 is hidden. A single crumb is hidden on its own. The
  * vector's elements are copied in order into a new array.
  */
 private static Link[] processNavigatorPathForMobile(Vector vect, Link[] path)
 {
   // now copy back to an array; the last crumb is hidden and the separators around it are suppressed
   int length     = 0;

   // The size is captured in the condition; null or empty input returns the path argument
   // unchanged.
   if (vect != null && (length = vect.size()) > 0)
   {
     Link lastLink = (Link) vect.lastElement();
     if(lastLink != null)
     {
     lastLink.setRendered(false);
     lastLink.setProperty("sepRendered", "false");
     }

     if(length >= 2)
     {
       // Suppresses the separator of the crumb that becomes the visible end of the trail.
       Link lastRenderedLink = (Link)vect.elementAt(length - 2);
       if(lastRenderedLink != null)
         lastRenderedLink.setProperty("sepRendered", "false");
     }

     path = new Link[length];
     vect.copyInto(path);

     return path;
   } // IF: (vect != null && (length = vect.size()) > 0)

   return path;
   //null will be the default return value
 }

 /**
  * Decides whether target links should be shown. They are shown unless the link's type is not
  * supported by the mobile sitemap. A null link keeps the default of true.
  */
 private static void addTargetLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect)
 {
   boolean showTargetLinks = true;
   if (link != null) {
     String targetType = link.getProperty("type");
     if (!Em2goUtil.isTargetTypeSitemapSupported(targetType))
       showTargetLinks = false;
   }
   addTargetLinks(context, request, link, vect, showTargetLinks);
 }

 /**
  * Appends the root crumbs and then the target-level crumbs, which TargetUtil.addTargetLinks adds
  * to the same vector.
  */
 private static void addTargetLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect, boolean showTargetLinks)
 {
  Link[] parentPath = null;
  LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.nav.LinkFactoryManager");
  Link tmpLink = null;

  if (parentPath == null || parentPath.length == 0)
  {
    //root options
    vect.addElement(new SelectionLink("/"));
    // Root crumbs are SelectionLinks named "/", "targets" and "pref", so the target path always
    // starts with these three.
    vect.addElement(new SelectionLink("targets"));
    vect.addElement(new SelectionLink("pref"));
  }
  else
  {
    for (int i=0; i<parentPath.length; i++)
      vect.addElement(parentPath[i]);
  }

   // A caller's true flag is turned off for a target type the sitemap does not support; a false
   // flag is passed on unchanged.
   if (showTargetLinks && link != null) {
      String targetType = link.getProperty("type");
      if (!Em2goUtil.isTargetTypeSitemapSupported(targetType))
         showTargetLinks = false;
   }

  // next level options
  TargetUtil.addTargetLinks(context, request, link, vect, showTargetLinks);
 }

 /**
  * Same root crumbs as addTargetLinks, but the target-level crumbs come from ChronosLinkUtil and
  * receive the page's link name.
  */
 private static void addCSMTargetLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect, boolean showTargetLinks, String linkName)
 {
  Link[] parentPath = null;
  LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.nav.LinkFactoryManager");
  Link tmpLink = null;

  if (parentPath == null || parentPath.length == 0)
  {
    //root options
    vect.addElement(new SelectionLink("/"));
    vect.addElement(new SelectionLink("targets"));
    vect.addElement(new SelectionLink("pref"));
  }
  else
  {
    for (int i=0; i<parentPath.length; i++)
      vect.addElement(parentPath[i]);
  }

  ChronosLinkUtil.addTargetLinks(context, request, link, vect, showTargetLinks, linkName);
 }

 /**
  * Appends a crumb to the metric row page for the link's metric. Its text is the metricLabel
  * property, or the metric name when the label is null or empty. The text is trimmed, so " CPU
  * Load " becomes "CPU Load".
  */
 private static void addMetricRowLink(ServletContext context, HttpServletRequest request, Link link, Vector vect) {
    String linkName = link.getName();
    Link tmpLink = new Link();

    String metricName = link.getProperty("metric");
    String target = link.getProperty("target");
    String type = link.getProperty("type");
    String label = link.getProperty("metricLabel");

    if (label == null || label.length() == 0) {
        label = metricName;
    }
    if (label != null) {
        label = label.trim();
    }

    Hashtable props = new Hashtable();
    props.put("type", type);
    props.put("target", target);
    props.put("metric", metricName);
    props.put("metricLabel", label);

    Hashtable eventParams = new Hashtable();
    eventParams.put("event", "doLoad");
    // The metric row page path is used as written, not mapped through Em2goUtil, matching the
    // literal branch in getNavigatorPath.
    String metricRowPage = ServletUtil.getServletContextPath(request, "monitoring/em2go/mRow");

    // The doLoad event parameter makes the destination page load its data on arrival, as in the
    // other crumbs built here.
    tmpLink.setDestination(PageUtil.getDestination(metricRowPage, props, eventParams));

    tmpLink.setName(linkName);
    tmpLink.setText(label);
    vect.addElement(tmpLink);

 }

 /**
  * Appends the "All Metrics" crumb, pointing at the mobile all-metrics page with the link's
  * context plus target and type, and the doLoad event.
  */
 private static void addMetricsLink(ServletContext context, HttpServletRequest request, Link link, Vector vect) {
   String linkName = link.getName();
   Map map = ContextUtil.getContext(link);
   Link tmpLink = new Link();
   ResourceBundle  mrb = NLSUtil.getBundle((mntrResourceBundleClass == null ?
                                            (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) :
                                            mntrResourceBundleClass).getName(),
                                           request);
   String metricDetailPage = ServletUtil.getServletContextPath(request, "monitoring/em2go/allMetrics");
   // Builds a fresh Hashtable from the context map, so adding target and type does not change the
   // map obtained from the link.
   Hashtable params = new Hashtable(map);

   params.put("target",link.getProperty("target"));
   params.put("type",link.getProperty("type"));

   Hashtable eventName = new Hashtable();
   eventName.put("event", "doLoad");
   tmpLink.setDestination(PageUtil.getDestination(metricDetailPage, params, eventName));
   tmpLink.setName(linkName);
   tmpLink.setText(mrb.getString("ALL_METRICS"));
   vect.addElement(tmpLink);
 }

 /**
  * Appends the metric column crumb. Its text is the column label from the metric metadata,
  * localized with that label's NLS id. When no label is found, the text is "metric: column"; for
  * example, metric "Load" with column "cpuUtil" gives "Load: cpuUtil". Only on the metric detail
  * pages does the crumb get a destination.
  */
 private static void addMetricLink(ServletContext context, HttpServletRequest request, Link link, Vector vect) {
   String linkName = link.getName();
   Link tmpLink = new Link();
   String metricName = link.getProperty("metric");
   String text = metricName;
   String mc = link.getProperty("metricColumn");

   String target = link.getProperty("target");
   String type = link.getProperty("type");
   MetricColumnMetadata metadata = null;
   String metricColLabel = null;
   String metricColLabelNLSId = null;
   // Looks up the column metadata for this target, type, metric and column; a null result leads to
   // the fallback text.
   metadata = MetricDetailUtil.getMetricColumnMetadata(context, request, target, type, metricName, mc);
   if (metadata != null) {
        metricColLabel = metadata.getLabel();
	metricColLabelNLSId = metadata.getLabelNLSId();
   }

   if (metricColLabel != null) {
	text = metricColLabel;
	text = TargetMetricUtil.getLocalizedLabel(request, type, text, metricColLabelNLSId);
   } else {
    text = metricName + ": " + mc;
   }

  if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/metricDetail")) ||
     linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/metricDetailCurrent")))
  {
    m_log.debug("IN ADDMETRICLINK");
    Hashtable returnUrl = new Hashtable(19);
    Hashtable eventParams = new Hashtable(1);
    eventParams.put("event", "doLoad");

    String pageName = "";
    String metricColumn = link.getProperty("metricColumn");
    String keyValue =  link.getProperty("keyValue");
    String pageType = link.getProperty("pageType");

    returnUrl.put("target",link.getProperty("target"));
    returnUrl.put("type", link.getProperty("type"));
    returnUrl.put("metric", metricName);
    returnUrl.put("metricColumn", metricColumn);
    returnUrl.put("pageType", pageType);

    // With a key value, the crumb returns to the averages page unless pageType is one of the four
    // refresh types. Those go to the current values page with pageType rewritten to "current". For
    // example, pageType "refresh1min" with key "sda" leads to mcCurrent with pageType=current.
    if( keyValue != null && keyValue.trim().length() > 0 )
    {
      if( !pageType.equals("refreshManual") &&
          !pageType.equals("refresh30secs") &&
          !pageType.equals("refresh1min") &&
          !pageType.equals("refresh5mins") )
      {
        pageName  = ServletUtil.getServletContextPath(request, Em2goUtil.getEm2goPathForLink("monitoring/mcAvg"));
      }
      else
      {
        // refresh page types lead back to the current values page
        returnUrl.put("pageType", "current");
        pageName = ServletUtil.getServletContextPath(request, Em2goUtil.getEm2goPathForLink("monitoring/mcCurrent"));
      }
      tmpLink.setDestination(PageUtil.getDestination(pageName, returnUrl, eventParams));
    }
    else
    {
      // Without a key, only the metric detail page gets a destination back to itself, with the
      // same target, type, metric, column and pageType.
      if(linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/metricDetail")))
      {
        pageName = ServletUtil.getServletContextPath(request, Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"));
      }
      tmpLink.setDestination(PageUtil.getDestination(pageName, returnUrl, eventParams));
    }
    // The debug trace logs the URL without event parameters, so it differs from the stored
    // destination by the doLoad event.
    m_log.debug("RETURN URL : "+ PageUtil.getDestination(pageName, returnUrl, null));
  }

  tmpLink.setName(linkName);
  tmpLink.setText(text);
  vect.addElement(tmpLink);
 }

 /**
  * Appends a key crumb when keyValue is non-blank. With one key column its text is that key's
  * label and the value; for example, label "Mount Point" and value "/u01" give "Mount Point /u01".
  * With several keys it joins their labels with "/" and adds " Metric Index", as in
  * "Disk/Partition Metric Index". Without metadata it is the bare key value.
  */
 private static void addKeyLink(ServletContext context, HttpServletRequest request, Link link, Vector vect) {
    String keyValue =  link.getProperty("keyValue");
    String metricName = link.getProperty("metric");
    String metricColumn = link.getProperty("metricColumn");

    String target = link.getProperty("target");
    String type = link.getProperty("type");
    String text = keyValue;
    MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(context, request, target, type, metricName, metricColumn);


    if (metadata != null) {
        int numKeys = metadata.getNumKeys();
        if (numKeys == 1) {
            MetricColumnMetadata kmd = metadata.getKeyColumnMetadata(1);
            if (kmd != null) {
                text = kmd.getLabel() + " " + keyValue;
            }
        } else if (numKeys > 1) {
                StringBuffer keyLabelComb = new StringBuffer();
                for(int i=1; i <= numKeys; i++) {
                        MetricColumnMetadata keyMetadata = metadata.getKeyColumnMetadata(i);
                        if (keyMetadata != null) {
                            if (i > 1) {
                                keyLabelComb.append("/");
                            }
                            keyLabelComb.append(keyMetadata.getLabel());
                        }

                }
                text = keyLabelComb.toString() + " Metric Index";
        }
    }

    if( keyValue!= null && keyValue.trim().length() > 0)
    {
      String linkName = link.getName();
      Link tmpLink = new Link();

      String compareTargets = link.getProperty("compareTargets");
      String compareKeys = link.getProperty("compareKeys");
      // The key crumb gets a destination only while a comparison is shown, when compareTargets or
      // compareKeys is exactly "true". It then points back to the metric detail page with this key
      // value selected.
      if("true".equals(compareTargets) || "true".equals(compareKeys))
      {
        m_log.debug("IN ADDKEYLINK");
        Hashtable returnUrl = new Hashtable(12);
        Hashtable eventParams = new Hashtable(1);

        returnUrl.put("target",link.getProperty("target"));
        returnUrl.put("type", link.getProperty("type"));
        returnUrl.put("metric", metricName);
        returnUrl.put("metricColumn", metricColumn);
        returnUrl.put("keyValue", keyValue);
        returnUrl.put("pageType", link.getProperty("pageType"));

        String pageName = "";
        if(linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/metricDetail")))
        {
          pageName = ServletUtil.getServletContextPath(request, Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"));
        }
       m_log.debug("RETURN URL KEY: "+ PageUtil.getDestination(pageName, returnUrl, null));

        eventParams.put("event", "doLoad");
        tmpLink.setDestination(PageUtil.getDestination(pageName, returnUrl, eventParams));
      }
      tmpLink.setName(linkName);
      tmpLink.setText(text);
      vect.addElement(tmpLink);
    }
 }

 /**
  * Appends the compare-targets crumb when the compareTargets property is non-blank. The crumb has
  * no destination, and it is hidden when it is the last crumb.
  */
 private static void addCompareTargetsLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
 {
  String compareTargetsProperty = link.getProperty("compareTargets");
  if(compareTargetsProperty != null
    && compareTargetsProperty.trim().length() > 0)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();

    tmpLink.setName(linkName);

    ResourceBundle  mrb = NLSUtil.getBundle((mntrResourceBundleClass == null ?
                                             (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) :
                                             mntrResourceBundleClass).getName(),
                                            request);
    tmpLink.setText(mrb.getString("COMPARE_TARGETS"));
    vect.addElement(tmpLink);
  }
 }

 /**
  * Appends the compare-metric-indices crumb when compareKeys is non-blank. It is added after the
  * compare-targets crumb, so it is the last crumb when both properties are set.
  */
 private static void addCompareKeysLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
 {
  String compareKeysProperty = link.getProperty("compareKeys");
  if(compareKeysProperty != null
    && compareKeysProperty.trim().length() > 0)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();

    tmpLink.setName(linkName);

    ResourceBundle  mrb = NLSUtil.getBundle((mntrResourceBundleClass == null ?
                                             (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) :
                                             mntrResourceBundleClass).getName(),
                                            request);
    tmpLink.setText(mrb.getString("COMPARE_METRIC_INDICES"));

    vect.addElement(tmpLink);
  }
 }

 //url: Status history
 private static void addStatusHistoryLink(ServletContext context, HttpServletRequest request, Link link, Vector vect) {
   String linkName = link.getName();
   Map map = ContextUtil.getContext(link);
   Link tmpLink = new Link();
   String statusHistoryPage = ServletUtil.getServletContextPath(request, Em2goUtil.getEm2goPathForLink("monitoring/statusHistory"));
   Hashtable params = new Hashtable();
   ContextUtil.setContext((Map)params, map);

   if(link.getProperty("metricColumn") != null)
   {
    params.put("metricColumn", link.getProperty("metricColumn"));
   }
   params.put("pageType", link.getProperty("pageType"));
   if(link.getProperty("metric") != null)
   {
    params.put("metric", link.getProperty("metric"));
   }
   params.put("target",link.getProperty("target"));
   params.put("type", link.getProperty("type") );

   Hashtable eventParams = new Hashtable(1);
   eventParams.put("event", "doLoad");

   tmpLink.setDestination(PageUtil.getDestination(statusHistoryPage, params,eventParams));
   tmpLink.setName(linkName);
   String header = (String)(request.getAttribute("title"));

   if(header == null)
   {
    ResourceBundle mrb = NLSUtil.getBundle((mntrResourceBundleClass == null ?
		      (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) :
		      mntrResourceBundleClass).getName(),
		     request);
    header = mrb.getString("STATUS_HISTORY");
   }

   tmpLink.setText(header);

   vect.addElement(tmpLink);

 }

 //Adds a breadcrumb for the given page in the context of the link's target
 private static void addTargetContextLink(String pageName, String crumbLabel, ServletContext context, HttpServletRequest request, Link crumbLink, Vector vect) {
   String linkName = crumbLink.getName();
   Map map = ContextUtil.getContext(crumbLink);
   Link tmpLink = new Link();
   String pageURI = ServletUtil.getServletContextPath(request, pageName);
   Hashtable params = new Hashtable();
   ContextUtil.setContext((Map)params, map);
   params.put("target",crumbLink.getProperty("target"));
   params.put("type", crumbLink.getProperty("type") );

   Hashtable eventParams = new Hashtable(1);
   eventParams.put("event", "doLoad");

   tmpLink.setDestination(PageUtil.getDestination(pageURI, params, eventParams));

   tmpLink.setName(linkName);

   tmpLink.setText(crumbLabel);

   vect.addElement(tmpLink);

 }

  /**
   * Cached Class objects for the bundles, filled on first use by the ternaries that call
   * loadClass. Only their names are passed to NLSUtil.getBundle.
   */
  static Class mntrResourceBundleClass = null;
  static Class hostResourceBundleClass = null;
  static Class sdkUIMsgClass = null;

  /**
   * Loads a class by name and reports a missing class as NoClassDefFoundError carrying the
   * original message. Because it is an Error, the breadcrumb code needs no checked-exception
   * handling.
   */
  static Class loadClass(String classname)
  {
    try
    {
      return Class.forName(classname);
    } catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
