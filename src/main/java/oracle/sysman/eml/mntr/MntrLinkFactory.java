/*
 * Builds breadcrumb trails for monitoring pages. getNavigatorPath picks one branch by the
 * requested link's name and appends Link objects to a Vector in display order. At the end it
 * copies that Vector into the returned array. Most branches first call addTargetLinks or
 * addCSMTargetLinks to lay down the leading selection crumbs and the target crumbs. They then call
 * a page-specific helper that adds intermediate crumbs with destinations and, usually, a last
 * crumb that has text but no destination. Helpers read target, type, metric and similar properties
 * from the Link and build destination URLs that carry the Link's context, often with an
 * event=doLoad parameter. Resource bundle classes are resolved lazily through loadClass and cached
 * in static fields shared by every call.
 */
package oracle.sysman.eml.mntr;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactory;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.EcmLinkFactory;
import oracle.sysman.eml.mntr.host.HostGroupDataObject;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.chronos.ChronosLinkUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Link factory for the monitoring area. Apart from the constructor, getNavigatorPath is its only
 * public method. Every helper is static and writes into the Vector the caller passes in, so the
 * helpers keep no state of their own except the lazily cached Class fields below.
 */
public class MntrLinkFactory extends BaseLinkFactory 
	implements Constants
{
	/**
	 * Cache for this class's own Class object. It is filled the first time the logger initialiser
	 * below runs and is reused by the same conditional expression afterwards.
	 */
	static Class mntrLinkFactoryClass;
	/**
	 * The conditional calls loadClass only while the cache field is still null and stores the
	 * result in it. If the class name did not resolve, loadClass would throw NoClassDefFoundError
	 * during class initialisation, and the class would fail to load.
	 */
	private static final Category m_log = Category.getInstance(mntrLinkFactoryClass == null ? (mntrLinkFactoryClass = loadClass("oracle.sysman.eml.mntr.MntrLinkFactory")) : mntrLinkFactoryClass);
	/**
	 * Lazily filled cache for the monitoring resource bundle class. Every lookup site tests it for
	 * null, loads it once through loadClass and passes only the class name to NLSUtil.getBundle,
	 * which picks the bundle for the request's locale.
	 */
	static Class mntrResourceBundleClass;
	/**
	 * Same lazy-cache pattern as the monitoring bundle field, here for the host resource bundle
	 * class. Only getNavigatorPath reads it, once per call.
	 */
	static Class hostResourceBundleClass;
	/**
	 * Lazily cached class whose name is passed to NLSUtil.getBundle to fetch the
	 * METRIC_COLLECTION_ERRORS text for the targets-tab metric error trail.
	 */
	static Class sdkUIMsgClass;
	/**
	 * Lazily cached website resource bundle class. The end-user performance, watch list, region
	 * and transaction branches use it for their crumb texts.
	 */
	static Class websiteResourceBundleClass;
	/**
	 * Lazily cached beacon resource bundle class. The beacon home, manage beacons, ping,
	 * interactive and IP/URL transaction branches use it for their crumb texts.
	 */
	static Class beaconResourceBundleClass;
 
	/**
	 * Creates the factory and registers its name with the base class.
	 */
	public MntrLinkFactory()
	{
		// The name monitoring is handed to BaseLinkFactory.setName. Page names handled below
		// mostly start with monitoring/, though some start with database/.
		setName("monitoring");
	}

	/**
	 * Returns the breadcrumb trail for link as an array whose order matches the order in which
	 * Links were appended to vect. A name that matches no branch yields an empty array, while
	 * monitoring/client/config returns null. The alertDetails and alertClearConfirm branches
	 * rename the passed link before they delegate, so the caller's Link object can come back with
	 * a different name.
	 */
	public Link [] getNavigatorPath(ServletContext context, HttpServletRequest request, Link link)
	{
		// Stays null until the end of the method, where it is sized exactly to the number of
		// collected crumbs.
		Link path[] = null;
		// Accumulates crumbs in display order. Every helper appends to this same Vector, so the
		// order of helper calls within a branch is the order the user sees, left to right.
		Vector vect = new Vector();
		String linkName = link.getName();
		// Both bundles are fetched for the request's locale up front. Branches that use mntrRB or
		// hostBundle therefore need no lookup of their own, although several branches still fetch
		// the monitoring bundle again locally.
		ResourceBundle mntrRB = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
		ResourceBundle hostBundle = NLSUtil.getBundle((hostResourceBundleClass == null ? (hostResourceBundleClass = loadClass("oracle.sysman.eml.host.HostResourceBundle")) : hostResourceBundleClass).getName(), request);
		
		// The chain compares linkName against literal page names. The first branch that matches
		// runs and no other branch does. The final crumb here has text but no destination, which
		// marks it as the current page.
		if("monitoring/manageMetrics".equals(linkName)) 
		{
			addTargetLinks(context, request, link, vect);
			// add the managemetrics link without a redirect.
			Link tmpLink = new Link();
			tmpLink.setName(link.getName());
			ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
			tmpLink.setText(rb.getString("MANAGE_METRICS"));
			vect.addElement(tmpLink);				
		} 
		else if(linkName.equals("monitoring/thresholdDataDetails")) 
		{
			// addThresholdDataDetailsLink reads the link's mode property to choose the middle
			// crumb. The link for this page is therefore expected to carry mode as
			// pendingChangesFrom, pendingChangesTo or pastChanges.
			addTargetLinks(context, request, link, vect);
			addThresholdDataDetailsLink(context, request, link, vect);
		}
		else if(linkName.equals("monitoring/metricThresholdsPendingChanges")) 
		{
			// The pending and past threshold change pages share the same two-crumb tail: a Manage
			// Metrics crumb with a doLoad destination, then the page title with no destination.
			addTargetLinks(context, request, link, vect);
			addMetricThresholdsPendingChangesLink(context, request, link, vect);
		}		
		else if(linkName.equals("monitoring/metricThresholdsPastChanges")) 
		{
			addTargetLinks(context, request, link, vect);
			addMetricThresholdsPastChangesLink(context, request, link, vect);
		}
		else if(linkName.equals("monitoring/copyMetricThresholdsDiffCounts")) 
		{
			// The diff counts and diff details helpers read copyMode from the request parameters
			// rather than from the link. These pages therefore need copyMode posted with the
			// request.
			addTargetLinks(context, request, link, vect);
			addMetricDiffCountsLink(context, request, link, vect);
		}
		else if(linkName.equals("monitoring/copyMetricThresholdsDiffDetails")) 
		{
			addTargetLinks(context, request, link, vect);
			addMetricDiffDetailsLink(context, request, link, vect);
		}
		else if(linkName.equals("monitoring/targetSelection")) 
		{
			// addTargetSelectionLink also takes copyMode from the request parameters and forwards
			// it inside both destinations it builds.
			addTargetLinks(context, request, link, vect);
			addTargetSelectionLink(context, request, link, vect);
		}		
		else if(linkName.equals("monitoring/editMetricThresholds")) 
		{
			addTargetLinks(context, request, link, vect);
			addEditMetricThresholdsLink(context, request, link, vect);
		}
		else if(linkName.equals("monitoring/copyMetricThresholds")) 
		{
			// Unlike the diff pages, the copy thresholds helper reads copyMode from the link's
			// properties.
			addTargetLinks(context, request, link, vect);
			addCopyMetricThresholdsLink(context, request, link, vect);
		}
		else if(linkName.equals("monitoring/copyMetricThresholdsFromBaseline")) 
		{
			addTargetLinks(context, request, link, vect);		
			addCopyMetricThresholdsFromBaselineLink(context, request, link, vect);
		}
		else if(linkName.equals("monitoring/copyMetricThresholdsSummary")) 
		{
			addTargetLinks(context, request, link, vect);		
			addCopyThresholdsSummaryLink(context, request, link, vect);
		}
		else if(linkName.equals("monitoring/copyMetricThresholdsConf")) 
		{
			addTargetLinks(context, request, link, vect);		
			// The summary and confirmation helpers build the same first two crumbs, Edit Metric
			// Thresholds and Copy Metric Thresholds with the copy state, and differ only in the
			// title of the last crumb.
			addCopyThresholdsConfLink(context, request, link, vect);
		}	
		else if(linkName.equals("monitoring/editKeyColumn"))
		{
			addTargetLinks(context, request, link, vect);
			// The key column editing page gets Manage Metrics and Edit Metric Thresholds crumbs,
			// then a title built from the metric column's label.
			addManageMetricIndexesLink(context, request, link, vect);
		}
		else if(linkName.equals("monitoring/editAvailResponseAction"))
		{
			// Three crumbs are built inline here instead of through a helper: Manage Metrics, Edit
			// Metric Thresholds, and a text-only title for the response action page.
			addTargetLinks(context, request, link, vect);
			Link tmpLink = new Link();
			tmpLink.setName(linkName);
			tmpLink.setText(mntrRB.getString("MANAGE_METRICS"));
			// The console servlet path plus a trailing slash is the prefix for both destinations
			// built below. For example, a console path P gives P/monitoring/manageMetrics and
			// P/monitoring/editMetricThresholds.
			String consoleServletPath = new StringBuffer().append(EMServletUtil.getConsoleServletPath(context)).append("/").toString();
			HashMap prop = new HashMap();
			// The link's context goes into prop before target and type are added, so both
			// destinations keep the caller's context parameters. The same prop map is reused for
			// the second destination.
			ContextUtil.setContext(prop, ContextUtil.getContext(link));
			prop.put("target", link.getProperty("target"));
			prop.put("type", link.getProperty("type"));
			tmpLink.setDestination(URLUtil.getUixURL(
				request,
				null,
				context,
				new StringBuffer().append(consoleServletPath).append("monitoring/manageMetrics").toString(),
				prop,
				null));
			vect.addElement(tmpLink);		
			tmpLink = new Link();
			tmpLink.setName(linkName);	
			tmpLink.setText(mntrRB.getString("EDIT_METRIC_THRESHOLDS"));
			tmpLink.setDestination(URLUtil.getUixURL(
				request,
				null,
				context,
				new StringBuffer().append(consoleServletPath).append("monitoring/editMetricThresholds").toString(),
				prop,
				null));				
			vect.addElement(tmpLink);
			// The last crumb is named after the current page and has no destination, so it renders
			// as plain text.
			tmpLink = new Link();
			tmpLink.setName(linkName);	
			tmpLink.setText(mntrRB.getString("RESPONSE_TARGET_DOWN"));
			vect.addElement(tmpLink);		
		}
		else if("monitoring/targetBaselines".equals(linkName))
		{
			// The baselines page trail is: target crumbs, Manage Metrics with a doLoad
			// destination, then a text-only Metric Baselines crumb.
			addTargetLinks(context, request, link, vect);
			addManageMetricsLink(context, request, link, vect);
			Link tmpLink = new Link();
			tmpLink.setName(link.getName());
			ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
			tmpLink.setText(rb.getString("METRIC_BASELINES"));
			vect.addElement(tmpLink);				
		}
		else if("monitoring/editBaseline".equals(linkName))
		{
			// In edit mode, addViewBaselineLink reads the link's own mode property to choose
			// between the create header and the edit header with the baseline name.
			addTargetLinks(context, request, link, vect);
			addManageMetricsLink(context, request, link, vect);
			addTargetBaselinesLink(context, request, link, vect);
			addViewBaselineLink(context, request, link, vect, "edit");
		}	
		else if("monitoring/baselineDefView".equals(linkName))
		{
			// In view mode the last crumb reads VIEW_BASELINE_HEADER followed by ": " and the
			// baselineName property.
			addTargetLinks(context, request, link, vect);
			addManageMetricsLink(context, request, link, vect);
			addTargetBaselinesLink(context, request, link, vect);
			addViewBaselineLink(context, request, link, vect, "view");
		}
		else if(linkName.equals("monitoring/metricDetail"))
		{
			// The full metric detail trail is: target crumbs, All Metrics, the metric column, the
			// key (only when keyValue is set), Compare Targets (only when compareTargets is set)
			// and Compare Keys (only when compareKeys is set). Each optional helper decides for
			// itself whether to add anything.
			addTargetLinks(context, request, link, vect);
			addMetricsLink(context, request, link, vect);
			addMetricLink(context, request, link, vect);
			addKeyLink(context, request, link, vect);
			addCompareTargetsLink(context, request, link, vect);
			addCompareKeysLink(context, request, link, vect);
		}
		else if(linkName.equals("monitoring/metricDetailCurrent"))
		{
			// The current-value variant stops after the key crumb and never adds compare crumbs.
			addTargetLinks(context, request, link, vect);
			addMetricsLink(context, request, link, vect);
			addMetricLink(context, request, link, vect);
			addKeyLink(context, request, link, vect);
		}      
		else if(linkName.equals("monitoring/mcAvg") || linkName.equals("monitoring/mcCurrent"))
		{
			// These metric pages stop at the metric column crumb. addMetricLink gives that crumb
			// no destination, because their names are not metricDetail or metricDetailCurrent.
			addTargetLinks(context, request, link, vect);
			addMetricsLink(context, request, link, vect);
			addMetricLink(context, request, link, vect);
	
		}
		else if(linkName.equals("monitoring/alertDetails"))
		{
			// The page that led to the alert is named by the pageName request attribute, and that
			// page's own factory supplies the leading crumbs of this trail.
			String pageName = (String)request.getAttribute("pageName");
			LinkFactoryManager lfm = (LinkFactoryManager) ServiceUtil.getService(context, LinkFactoryManager.class.getName());
			// If no factory owns pageName, getLinkFactoryOfLink returns null here and the trail
			// holds only the Alert Details crumb.
			LinkFactory factory = lfm.getLinkFactoryOfLink(pageName);	
			
			if(factory != null)
			{
				// The link is renamed before delegating so that the other factory sees its own
				// page name. This changes the caller's Link object, which keeps the new name after
				// this method returns.
				link.setName(pageName);
				Link [] links = factory.getNavigatorPath(context, request, link);
				if(links != null)
				{
					// A null result from the delegate factory adds nothing. Otherwise its crumbs
					// are copied in their original order ahead of the Alert Details crumb.
					for(int i=0; i<links.length; i++)
						vect.addElement(links[i]);			
				}
			}
				
			//add the Alert Details Link
			Link tmpLink = new Link();
			// The name is a plain label rather than a page path, and no destination is set, so
			// this crumb is the text-only end of the trail.
			tmpLink.setName("Alert Details");
			tmpLink.setText(mntrRB.getString("ALERT_DETAILS"));	
			vect.addElement(tmpLink);
			
		}
		else if(linkName.equals("monitoring/metricErrors"))
		{
			// The global metric errors page gets three plain Links named /, events and errors. No
			// text or destination is set on them here.
			Link tmpLink = new Link();
			tmpLink.setName("/");
			vect.addElement(tmpLink);
			tmpLink = new Link();
			tmpLink.setName("events");
			vect.addElement(tmpLink);
			tmpLink = new Link();
			tmpLink.setName("errors");
			vect.addElement(tmpLink);			
		}
		else if(linkName.equals("monitoring/metricErrorMessage"))
		{		
			ResourceBundle mrb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
			// The source property decides the trail. From the targets tab it goes through the
			// target and that target's metric collection errors page. From anywhere else it goes
			// through the global error list.
			String source = link.getProperty("source");
			if("targetsTab".equals(source))
			{
				addTargetLinks(context, request, link, vect);
				// add the link to the target's metric collection errors
                Link tmpLink = new Link();
                tmpLink.setName("Metric Errors");
                ResourceBundle rb = NLSUtil.getBundle((sdkUIMsgClass == null ? (sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), request);
                tmpLink.setText(rb.getString("METRIC_COLLECTION_ERRORS"));
                Hashtable params = new Hashtable();
                // The context is copied into params first, then target and type are added.
                // Hashtable rejects null values, so this path expects both properties to be set on
                // the link.
                ContextUtil.setContext((Map)params, ContextUtil.getContext(link));
                params.put("target", link.getProperty("target"));
                params.put("type",link.getProperty("type"));
                // The destination points at target/targetMetricErrors with no event parameters,
                // unlike most crumbs in this file, which pass a doLoad event.
                tmpLink.setDestination(PageUtil.getDestination(ServletUtil.getServletContextPath(request, "target/targetMetricErrors"), params, null));                		
	        	vect.addElement(tmpLink); 
	        }
			else
			{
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
                tmpLink.setText(mrb.getString("ALL_METRIC_ERRORS"));
                // The All Metric Errors crumb points at monitoring/metricErrors with no page or
                // event parameters at all.
                tmpLink.setDestination(PageUtil.getDestination(ServletUtil.getServletContextPath(request, "monitoring/metricErrors"), null, null));                 
                vect.addElement(tmpLink);
			}
            
            // Both sources end with the same text-only Error Details crumb, which is added after
            // the if/else.
            Link tmpLink = new Link();
            tmpLink.setName("Errors Details");
            tmpLink.setText(mrb.getString("ERROR_DETAILS")); 
            vect.addElement(tmpLink);
		}
		else if(linkName.equals("monitoring/userDefinedMetrics"))
        {
			addTargetLinks(context, request, link, vect);
			ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
			Link tmpLink = new Link();
			tmpLink.setName(linkName);
			tmpLink.setText(rb.getString("USER_DEFINED_METRICS"));	
        	vect.addElement(tmpLink);           
		}
		else if(linkName.equals("monitoring/userDefinedMetricLauncher")
                || linkName.equals("monitoring/userDefinedMetricViewer"))
		{
			// The launcher and viewer pages get only the root and targets selection links, with no
			// target crumbs and no page crumb.
			vect.addElement(new SelectionLink("/"));
			vect.addElement(new SelectionLink("targets"));
        }
		else if(linkName.equals("monitoring/statusHistory")) 
		{
		
			addTargetLinks(context, request, link, vect);
			// addStatusHistoryLink appends one crumb that links back to the status history page.
			// Its text comes from the title request attribute or from the bundle default.
			addStatusHistoryLink(context, request, link, vect);
		}
		else if(linkName.equals("monitoring/severityChart")) 
			{
			// The Alert History crumb gets a destination only when both metric and metricColumn
			// are non-blank. In that case a further crumb with the request's title attribute
			// follows it.
			addTargetLinks(context, request, link, vect);
			ResourceBundle mrb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);            
	       	Link tmpLink = new Link();
			tmpLink.setName(linkName);
	       	tmpLink.setText(mrb.getString("ALERT_HISTORY"));        	
        	vect.addElement(tmpLink);
        	String metricName = link.getProperty("metric");
        	String metricColumn = link.getProperty("metricColumn");
        	// trim().length() > 0 treats a whitespace-only value the same as a null one. For
        	// example, metricColumn "  " leaves Alert History as the text-only last crumb.
        	if(metricName != null && metricName.trim().length() > 0 && metricColumn != null && metricColumn.trim().length() > 0)
        	{
		        Hashtable params = new Hashtable();
		        ContextUtil.setContext((Map)params, ContextUtil.getContext(link));			
				params.put("target", link.getProperty("target"));
				params.put("type",link.getProperty("type"));
				params.put("pageType", link.getProperty("pageType"));
	   	        Hashtable eventParams = new Hashtable(1);
		        eventParams.put("event","doLoad");
	            // The destination is set after the Link was already added to vect. This still
	            // works because the Vector holds the same object, so the change appears in the
	            // returned trail.
	            tmpLink.setDestination(PageUtil.getDestination(ServletUtil.getServletContextPath(request, "monitoring/severityChart"), params, eventParams));
	            
		        tmpLink = new Link();
				tmpLink.setName(linkName);					
	        	// The title request attribute is set by the page. If it is absent, this crumb has
	        	// null text.
	        	tmpLink.setText((String)request.getAttribute("title"));  
	        	vect.addElement(tmpLink);
        	}
		}	
		else if(linkName.equals("monitoring/statusCurrent")) 
        {
                // A title request attribute overrides the crumb text. Without one, the
                // STATUS_REPORT bundle string is used.
                addTargetLinks(context, request, link, vect);
                // add the status report link
                Link tmpLink = new Link();
                tmpLink.setName(linkName);
                String header = (String)request.getAttribute("title");
                if(header == null){
                	ResourceBundle mrb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);   
                	header = mrb.getString("STATUS_REPORT");
                }
                tmpLink.setText(header);
                vect.addElement(tmpLink);
        }
		else if(linkName.equals("monitoring/availCurrent")) 
        {
            addTargetLinks(context, request, link, vect);
            // add the availability report link
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            // The availability report reads the header attribute, while the status report reads
            // the title attribute. Each falls back to its own bundle key.
            String header = (String)request.getAttribute("header");
            if(header == null){
            	header = mntrRB.getString("AVAILABILITY_REPORT");
            }
            tmpLink.setText(header);
            vect.addElement(tmpLink);
        }
		else if(linkName.equals("monitoring/alertClearConfirm"))
		{
			// Same delegation as alertDetails, including renaming the caller's link, but no crumb
			// of its own is added afterwards.
			String pageName = (String)request.getAttribute("pageName");
			LinkFactoryManager lfm = (LinkFactoryManager) ServiceUtil.getService(context, LinkFactoryManager.class.getName());
			LinkFactory factory = lfm.getLinkFactoryOfLink(pageName);	
			
			if(factory != null)
			{
				link.setName(pageName);
				Link [] links = factory.getNavigatorPath(context, request, link);
				if(links != null)
				{
					for(int i=0; i<links.length; i++)
						vect.addElement(links[i]);			
				}
			}				
		}
		else if ( linkName.equals("monitoring/userPerfTable") )
        {
            // addCSMTargetLinks passes linkName through to ChronosLinkUtil, unlike addTargetLinks,
            // which hands off to TargetUtil without the page name.
            addCSMTargetLinks(context, request, link, vect, true, linkName);		
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
          	ResourceBundle wrb = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(), request);                 
            tmpLink.setText(wrb.getString("END_USER_APP_RESPONSE_TIME"));
            vect.addElement(tmpLink);
        }
		else if (linkName.equals("monitoring/userPerfDetail"))
		{
            addCSMTargetLinks(context, request, link, vect, true, linkName);		
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            ResourceBundle wrb = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(), request);
            tmpLink.setText(wrb.getString("END_USER_APP_RESPONSE_TIME_DETAILS"));
            vect.addElement(tmpLink);
		}
		else if(linkName.equals("monitoring/userUrlHits")) 
        {
            addCSMTargetLinks(context, request, link, vect, true, linkName);	
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            ResourceBundle wrb = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(), request);
            // The URL hits, by-attribute, filter and web server pages all reuse the
            // END_USER_APP_RESPONSE_TIME_DETAILS text for their last crumb.
            tmpLink.setText(wrb.getString("END_USER_APP_RESPONSE_TIME_DETAILS"));
            vect.addElement(tmpLink);
        } 
      	else if(linkName.equals("monitoring/userPerfBy")) 
        {
            addCSMTargetLinks(context, request, link, vect, true, linkName);	
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            ResourceBundle wrb = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(), request);
            tmpLink.setText(wrb.getString("END_USER_APP_RESPONSE_TIME_DETAILS"));
            vect.addElement(tmpLink);
        }   
        else if(linkName.equals("monitoring/userFilter")) 
        {
            addCSMTargetLinks(context, request, link, vect, true, linkName);	
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            ResourceBundle wrb = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(), request);
            tmpLink.setText(wrb.getString("END_USER_APP_RESPONSE_TIME_DETAILS"));
            vect.addElement(tmpLink);
        }   
        else if(linkName.equals("monitoring/userPerfWebserver")) 
        {
            addCSMTargetLinks(context, request, link, vect, true, linkName);		
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            ResourceBundle wrb = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(), request);
            tmpLink.setText(wrb.getString("END_USER_APP_RESPONSE_TIME_DETAILS"));
            vect.addElement(tmpLink);
        }   
		else if(linkName.equals("database/monitoring/dumpFull")) {
			addTargetLinks(context, request, link, vect);
			// LinkUtil.addLink appends a crumb built from the link and a fixed English label. The
			// database problem pages below follow the same pattern.
			LinkUtil.addLink(link, vect, "Dump Area");
		} else if(linkName.equals("database/monitoring/archiveFull")) {
			addTargetLinks(context, request, link, vect);
			LinkUtil.addLink(link, vect, "Archive Area");
		} else if(linkName.equals("database/monitoring/alertLogEntries")) {
			addTargetLinks(context, request, link, vect);
			LinkUtil.addLink(link, vect, "Alert Log Entries");
		} else if(linkName.equals("database/monitoring/problemTbsp")) {
			addTargetLinks(context, request, link, vect);
			LinkUtil.addLink(link, vect, "Problem Tablespaces");
		} else if(linkName.equals("monitoring/problemTbspDetail")) {
			addTargetLinks(context, request, link, vect);
			// The tablespace detail trail passes back through the problem tablespace page before
			// its own fixed-label crumb.
			addProblemTablespaceLink(context, request, link, vect);
			LinkUtil.addLink(link, vect, "Tablespace Detail");
		} else if(linkName.equals("database/instance/topSqlReport")) {
			addTargetLinks(context, request, link, vect);
			LinkUtil.addLink(link, vect, "Problem SQL");
		} else if(linkName.equals("database/monitoring/problemSqlDetail")
				|| linkName.equals("database/monitoring/problemSqlReuse")
				|| linkName.equals("database/monitoring/sqlReuseVersions")) {
			addTargetLinks(context, request, link, vect);
			// All three SQL detail pages insert a Top SQL Report crumb that carries the link's
			// context, target and type along with a doLoad event.
			addTargetContextLink("database/instance/topSqlReport", "Top SQL Report", context, request, link, vect);
			LinkUtil.addLink(link, vect, "SQL Details");	
		} else if(linkName.equals("monitoring/availOverview")) {
			// The availability crumb is built before the target crumbs but appended after them, so
			// its position in the trail is still last.
			Map map = ContextUtil.getContext(link);
			String targetName = link.getProperty("target");
			String targetType = link.getProperty("type");
			String pageType = link.getProperty("pageType");
			String viewType = link.getProperty("viewType");
			// Constructing a new HashMap from the context means the puts below go to the copy, not
			// to the map that getContext returned.
			HashMap prop = new HashMap(map);
			prop.put("target", targetName);
			prop.put("type", targetType);	          
			// A blank or missing pageType defaults to byDay, so the availability page always
			// receives a pageType value.
			if(pageType != null && pageType.trim().length() > 0)
				prop.put("pageType", pageType);
			else
				prop.put("pageType", "byDay");  
				
			// viewType is forwarded only when it is non-blank. Otherwise it is left out of the
			// URL.
			if(viewType != null && viewType.trim().length() > 0)
				prop.put("viewType", viewType);			
			Link tmpLink = new Link();
			tmpLink.setName(link.getName());	
			// The text is the AVAILABILITY_HEADER string with the target name appended and no
			// separator added here. For example, a header H and a target T give HT.
			tmpLink.setText(new StringBuffer().append(mntrRB.getString("AVAILABILITY_HEADER")).append(targetName).toString());
			tmpLink.setDestination(URLUtil.getUixURL(request, null, context, ServletUtil.getServletContextPath(request, linkName), prop, null));
			addTargetLinks(context, request, link, vect);
			vect.addElement(tmpLink);	
		} 
		else if ( linkName.equals("monitoring/hostGroupOverview") )
        {			
               // Host group pages pass false as showTargetLinks to TargetUtil and add no crumb of
               // their own.
               addTargetLinks(context, request, link, vect, false);
        }
		else if ( linkName.equals("monitoring/hostGroupMemberDetails") )
        {
               addTargetLinks(context, request, link, vect, false);
        }
		else if ( linkName.equals("monitoring/hostGroupInventory") )
        {
        	
        	String targetName = link.getProperty("target");
        	String targetType = link.getProperty("type");
        	
        	// Without both target and type, the trail is an inventory function trail built by
        	// EcmLinkFactory. With both set, it is a target trail ending in a fixed Configuration
        	// Details crumb.
        	if ( targetName == null || targetName.equals("")
        			|| targetType == null || targetType.equals("") )
        	{
        	  // The showosPatchDetails property (note the lowercase os) decides whether the OS
        	  // patches inventory crumb sits between the function crumbs and the hardware/OS
        	  // crumb.
        	  String showOSPatchDetails = link.getProperty("showosPatchDetails");
        	  if ( showOSPatchDetails!=null && !showOSPatchDetails.equals("") )
        	  {
        		 EcmLinkFactory.addFunctionLinks(context, request, link, vect);
        		 EcmLinkFactory.addOSPatchesInventoryLink(context, request, link, vect);
        		 addHWOSInventoryLinks(context, request, link, vect);
        	  }
        	  else
        	  {
        		 EcmLinkFactory.addFunctionLinks(context, request, link, vect);
        		 addHWOSInventoryLinks(context, request, link, vect);
        	  }
        	}
        	else
        	{	
        		addTargetLinks(context, request, link, vect);
        		Link tmpLink = new Link();
                tmpLink.setName("Configuration Details");
                // Both the name and the text are the fixed English string rather than a bundle
                // lookup.
                tmpLink.setText("Configuration Details");
                vect.addElement(tmpLink);
        	}
         }
		 else if ( linkName.equals("monitoring/hostGroupSummary") )
         {
                addTargetLinks(context, request, link, vect, false);
         }
		 else if ( linkName.equals("monitoring/hostOverview") || linkName.equals("monitoring/hostTargetList") || linkName.equals("monitoring/targetsDeleteConfirm") || linkName.equals("monitoring/hostSummary") )
         {
                // These four host pages share one trail: target crumbs with showTargetLinks false,
                // and nothing else.
                addTargetLinks(context, request, link, vect, false);
         }
		 else if ( linkName.equals("monitoring/hostCPUDetail"))
         {
			 addTargetLinks(context,request,link, vect);
			 Link tmpLink = new Link();
             tmpLink.setName(linkName);
             // Fixed English text, unlike the sibling host pages below, which take their labels
             // from hostBundle.
             tmpLink.setText("Host CPU Details");  
        	 vect.addElement(tmpLink);
         }
		 else if ( linkName.equals("monitoring/hostCPUOverview"))
        {
			 addTargetLinks(context,request,link, vect);
			 Link tmpLink = new Link();
             tmpLink.setName(linkName);
             // The host detail branches below all follow one shape: target crumbs, then a
             // text-only crumb whose label comes from hostBundle under a page-specific key.
             tmpLink.setText(hostBundle.getString("CPU_UTILIZATION"));
       	  vect.addElement(tmpLink);
        }
		 else if ( linkName.equals("monitoring/hostMemoryOverview"))
        {
			 addTargetLinks(context,request,link, vect);
			 Link tmpLink = new Link();
	            tmpLink.setName(linkName);
	             tmpLink.setText(hostBundle.getString("MEMORY_USAGE"));
	       	  vect.addElement(tmpLink);
	     }
		 else if ( linkName.equals("monitoring/hostDiskIOOverview"))
		    {
				 addTargetLinks(context,request,link, vect);
				 Link tmpLink = new Link();
		            tmpLink.setName(linkName);
		             tmpLink.setText(hostBundle.getString("DISK_IO_USAGE")); 
		       	  vect.addElement(tmpLink);
		     } 
		 	else if ( linkName.equals("monitoring/hostFilesystemOverview"))
		    {
				 addTargetLinks(context,request,link, vect);
				 Link tmpLink = new Link();
		            tmpLink.setName(linkName);
		             tmpLink.setText(hostBundle.getString("FILESYSTEMS")); 
		       	  vect.addElement(tmpLink);
		     } 
		 	else if ( linkName.equals("monitoring/hostDiskgroupsOverview"))
		    {
				 addTargetLinks(context,request,link, vect);
				 Link tmpLink = new Link();
		            tmpLink.setName(linkName);
		             tmpLink.setText(hostBundle.getString("DISKGROUPS"));
		             vect.addElement(tmpLink);
		     }
		 	else if ( linkName.equals("monitoring/hostDiskDetail"))
		    {
				 addTargetLinks(context,request,link, vect);
				 Link tmpLink = new Link();
		            tmpLink.setName(linkName);
		             tmpLink.setText(hostBundle.getString("DISK_ACT_DETAIL")); 
		       	  vect.addElement(tmpLink);
		     }
		 	else if ( linkName.equals("monitoring/hostFileSystemDetail"))
		    {
				 addTargetLinks(context,request,link, vect);
				 Link tmpLink = new Link();
		            tmpLink.setName(linkName);
		             tmpLink.setText(hostBundle.getString("ALL_FILESYSTEMS")); 
		       	  vect.addElement(tmpLink);		 
		    } 
		 	else if ( linkName.equals("monitoring/hostTopProcDetail"))
		    {
				 addTargetLinks(context,request,link, vect);
				 Link tmpLink = new Link();
		            tmpLink.setName(linkName);
		             tmpLink.setText(hostBundle.getString("TOP_PROC")); 
		       	  vect.addElement(tmpLink);
		     } 
		 	else if ( linkName.equals("monitoring/hostCPUUsage"))
		    {
				 addTargetLinks(context,request,link, vect);
				 Link tmpLink = new Link();
		            tmpLink.setName(linkName);
		             tmpLink.setText(hostBundle.getString("CPU_USAGE")); 
		       	  vect.addElement(tmpLink);
		     }
		 	else if ( linkName.equals("monitoring/hostPagingActivity"))
		    {
				 addTargetLinks(context,request,link, vect);
				 Link tmpLink = new Link();
		            tmpLink.setName(linkName);
		             tmpLink.setText(hostBundle.getString("PAGING_ACT_DETAIL")); 
		       	  vect.addElement(tmpLink);
		     } 
		 	else if ( linkName.equals("monitoring/hostUsers"))
		    {
				 addTargetLinks(context,request,link, vect);
				 Link tmpLink = new Link();
		            tmpLink.setName(linkName);
		             tmpLink.setText(hostBundle.getString("LOGON_USER")); 
		       	  vect.addElement(tmpLink);
		     }
		 else if	( linkName.equals("monitoring/websiteOverview"))
	    {
		               addTargetLinks(context, request, link, vect, false);
        }
		 else if ( linkName.equals("monitoring/beacon/beaconHomePage") )
	   {
			
			 // The beacon home page shows target crumbs with showTargetLinks false, followed by a
			 // text-only beacon home crumb.
			 ResourceBundle bundle = NLSUtil.getBundle((beaconResourceBundleClass == null ? (beaconResourceBundleClass = loadClass("oracle.sysman.resources.beacon.BeaconResourceBundle")) : beaconResourceBundleClass).getName(), request);		 
             addTargetLinks(context, request, link, vect, false);	 
			Link tmpLink = new Link();
			tmpLink.setName(linkName);
			tmpLink.setText(bundle.getString("BEACON_HOME_PAGE"));
			vect.addElement(tmpLink);
		
	   }
		
		else if ( linkName.equals("monitoring/cmOverview") )
	    {
		               addTargetLinks(context, request, link, vect, false);
        }
	    else if ( linkName.equals("monitoring/cmRequests") )       
	    {
             addTargetLinks(context, request, link, vect);
             Link tmpLink = new Link();
             tmpLink.setName(linkName);
             // Fixed English label for the real-time monitoring page.
             tmpLink.setText("Real Time Monitoring");  
        	 vect.addElement(tmpLink);
        }
		//EBS
		else if ( linkName.equals("monitoring/ebsOverview") )
        {
               // Overview pages like this one end at the target crumbs and add no page crumb.
               addTargetLinks(context, request, link, vect, false);
        }
	   else if ( linkName.equals("monitoring/ebsAddMembers") )
        {
               addTargetLinks(context, request, link, vect);
               Link tmpLink = new Link();
               tmpLink.setName(linkName);
               // The EBS member page ends with a fixed English Edit crumb.
               tmpLink.setText("Edit");
               vect.addElement(tmpLink);
        }
		//end EBS
		else if ( linkName.equals("monitoring/reports6Overview") )
		{
			addTargetLinks(context, request, link, vect, false);
		}
		else if ( linkName.equals("monitoring/forms6Overview") )
		{
			addTargetLinks(context, request, link, vect, false);
		}
		else if ( linkName.equals("monitoring/forms6CurrentSessions") )
		{
			addTargetLinks(context, request, link, vect);
			Link tmpLink = new Link();
               tmpLink.setName(linkName);
               // Fixed English label for the Forms sessions page.
               tmpLink.setText("Current Forms Sessions");
               vect.addElement(tmpLink);
		}		
		else if ( linkName.equals("monitoring/targetListForMetricDetails") )
		{
			// The target and key list pages for metric details end at the All Metrics and metric
			// column crumbs, which match the trail of the metric detail page they lead to.
			addTargetLinks(context, request,link,vect);
			addMetricsLink(context, request, link, vect);
			addMetricLink(context, request, link, vect);
		}
		else if ( linkName.equals("monitoring/keyListForMetricDetails") )
		{
			addTargetLinks(context, request,link,vect);
			addMetricsLink(context, request, link, vect);
			addMetricLink(context, request, link, vect);
		}	
		else if(linkName.equals("monitoring/watchlistmain") )
		{
			// The watch list page uses the CSM target trail, then a text-only crumb whose text
			// comes from WebappStr under EDIT_WATCHLIST.
			addCSMTargetLinks(context, request, link, vect, true,linkName);
			Link tmpLink = new Link();
			tmpLink.setName(linkName);
			tmpLink.setText(WebappStr.getMessage(request, "EDIT_WATCHLIST"));
			vect.addElement(tmpLink);
		}
		else if ( linkName.equals("monitoring/watchlistdetail") )
		{	
			addCSMTargetLinks(context, request, link, vect, true, linkName);
			// The detail page inserts a crumb back to the watch list main page before its own
			// title.
			addWatchListLink(context, request, link, vect);
	      	Link tmpLink = new Link();
		    tmpLink.setName(linkName);
		  	ResourceBundle wrb = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(), request);                 
		    tmpLink.setText(wrb.getString("WATCHLIST_DETAIL"));
		    vect.addElement(tmpLink);
		
		}
		else if ( linkName.equals("monitoring/wlistdeletewarn") )
		{	
			addCSMTargetLinks(context, request, link, vect, true, linkName);
      	    Link tmpLink = new Link();
	        tmpLink.setName(linkName);
	     	ResourceBundle wrb = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(), request);                 
	        tmpLink.setText(wrb.getString("MANAGE_WATCHLIST"));
	        vect.addElement(tmpLink);
		
		}
		else if ( linkName.equals("monitoring/regionmain") )
		{	
			addCSMTargetLinks(context, request, link, vect, true, linkName);
      	  ResourceBundle wrb = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(), request);                 
		  // Region pages pass back through the user performance by-attribute page. The crumb text
		  // for that page is supplied by this caller.
		  addUserPerfByAttrLink(context, request, link, wrb.getString("END_USER_APP_RESPONSE_TIME_DETAILS"), vect);
		  
	      Link tmpLink = new Link();
	      tmpLink.setName(linkName);
	      tmpLink.setText(wrb.getString("MANAGE_REGIONS"));
	      vect.addElement(tmpLink);
		
		}
		else if(linkName.equals("monitoring/regiondeletewarn"))
		{
			addCSMTargetLinks(context, request, link, vect, true, linkName);
            ResourceBundle wrb = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(), request);                 
            addUserPerfByAttrLink(context, request, link, wrb.getString("END_USER_APP_RESPONSE_TIME_DETAILS"), vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(wrb.getString("MANAGE_REGIONS"));
            vect.addElement(tmpLink);
						
		}
		else if ( linkName.equals("monitoring/regiondetail") )
			{
			addCSMTargetLinks(context, request, link, vect, true, linkName);
			ResourceBundle wrb = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(), request);                 
            addUserPerfByAttrLink(context, request, link, wrb.getString("END_USER_APP_RESPONSE_TIME_DETAILS"), vect);
            // The region detail page adds a Manage Regions crumb back to monitoring/regionmain
            // before its own title.
            addRegionsLink(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(wrb.getString("REGION_DETAIL"));
            vect.addElement(tmpLink);
		}	
		else if ( "database/monitoring/problemSqlGroup".equals(linkName) ) {
			addTargetLinks(context, request, link, vect);
			LinkUtil.addLink(link, vect, "Problem SQL");
		} else if ( "database/monitoring/problemSqlTargets".equals(linkName) ) {
			addTargetLinks(context, request, link, vect);
			LinkUtil.addLink(link, vect, "Problem SQL by Database");
		} else if ( "database/monitoring/problemTbspGroup".equals(linkName) ) {
			addTargetLinks(context, request, link, vect);
			LinkUtil.addLink(link, vect, "Problem Tablespaces");
		} else if ( "monitoring/website/websiteOverview".equals(linkName) ) {        	
        	addTargetLinks(context, request, link, vect, false);
        } 
        else if ( "monitoring/client/config".equals(linkName) ) {        	
        	// This is the one branch that returns null instead of an array, so callers of
        	// getNavigatorPath must handle a null trail.
        	return ( null );
        } 
        else if ( linkName.equals("monitoring/beacon/targetBeaconsManage") )
		{
			// The Manage Beacons crumb points at webapp/manageBeacons and passes prevpg with that
			// same page name, followed by a text-only add/remove crumb.
			ResourceBundle rb = NLSUtil.getBundle((beaconResourceBundleClass == null ? (beaconResourceBundleClass = loadClass("oracle.sysman.resources.beacon.BeaconResourceBundle")) : beaconResourceBundleClass).getName(), request);
			addCSMTargetLinks(context, request, link, vect, true, linkName);
			Link tmpLink = new Link();
			tmpLink.setName(linkName);
			tmpLink.setText(rb.getString("MNGBCN"));
			
			Map map = ContextUtil.getContext(link);
			Hashtable params = new Hashtable();
			ContextUtil.setContext((Map)params, map);	
		    params.put("target", link.getProperty("target"));
			params.put("type", link.getProperty("type"));
			params.put("prevpg","webapp/manageBeacons");
			String manageBeaconsPage = ServletUtil.getServletContextPath(request,"webapp/manageBeacons");
			tmpLink.setDestination(PageUtil.getDestination(manageBeaconsPage, params, null));
			vect.addElement(tmpLink);
			
			tmpLink = new Link();
			tmpLink.setName(linkName);
			tmpLink.setText(WebappStr.getMessage(request,"ADD_REMOVE_BEACONS"));
			vect.addElement(tmpLink);	
		}
		else if ( linkName.equals("monitoring/beacon/targetBeaconsConfirmation"))
		{
			ResourceBundle rb = NLSUtil.getBundle((beaconResourceBundleClass == null ? (beaconResourceBundleClass = loadClass("oracle.sysman.resources.beacon.BeaconResourceBundle")) : beaconResourceBundleClass).getName(), request);
           	// The event request parameter picks the trail. addRm gives a Manage Beacons crumb plus
           	// an add/remove crumb, while beacon_sync and sync give a single sync-title crumb.
           	String event = request.getParameter("event");
           	addCSMTargetLinks(context, request, link, vect, true, linkName);
      	    Link tmpLink = new Link();
	        tmpLink.setName(linkName);
	        // The parameters built for the Manage Beacons crumb match the ones in the
	        // targetBeaconsManage branch above.
	        if (event.equals("addRm"))
	        {
				tmpLink.setText(rb.getString("MNGBCN"));
				Map map = ContextUtil.getContext(link);
				Hashtable params = new Hashtable();
				ContextUtil.setContext((Map)params, map);	
			    params.put("target", link.getProperty("target"));
				params.put("type", link.getProperty("type"));
				params.put("prevpg","webapp/manageBeacons");
				String manageBeaconsPage = ServletUtil.getServletContextPath(request,"webapp/manageBeacons");
				tmpLink.setDestination(PageUtil.getDestination(manageBeaconsPage, params, null));
				vect.addElement(tmpLink);
				tmpLink = new Link();
				tmpLink.setName(linkName);
				// tmpLink now refers to a fresh Link, and that is the one appended after the
				// if/else.
				tmpLink.setText(WebappStr.getMessage(request, "ADD_REMOVE_BEACONS"));
			}
			else if(event.equals("beacon_sync") || event.equals("sync")){
				tmpLink.setText(rb.getString("BEACON_SYNC_TITLE"));
			}
			else{
				// For any other event, a crumb with a name but no text is still appended below.
				if(m_log.isDebugEnabled()){
					m_log.debug("Invalid event!");
				}
			}
			
			// One Link is appended here in every event case. For addRm it is the second,
			// add/remove crumb.
			vect.addElement(tmpLink);
		}
		else if ( linkName.equals("monitoring/website/txn/manageTransactions"))
		{

	        ResourceBundle rb = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(), request);
           	String event = request.getParameter("event");
           	addCSMTargetLinks(context, request, link, vect, true, linkName);
      	    Link tmpLink = new Link();
	        tmpLink.setName(linkName);
	        // doLoad and doReturn show only the Manage Transactions title. Every other event
	        // listed below first lets ChronosLinkUtil.addManageTxnLink add its crumb, then sets an
	        // event-specific title.
	        if (event.equals("doLoad")||(event.equals("doReturn")))
	        {
				tmpLink.setText(rb.getString("MANAGE_TXN_TEXT"));
			}
			else if (event.equals("View"))
			{
				ChronosLinkUtil.addManageTxnLink(context, request, link, vect);
				tmpLink.setText(rb.getString("VIEW_TRANSACTION"));
			}
			else if(event.equals("manageSettings")||event.equals("apply"))
			{
				ChronosLinkUtil.addManageTxnLink(context, request, link, vect);
				tmpLink.setText(rb.getString("MANAGE_TRANSACTION_SETTINGS"));
			}
			else if(event.equals("sync")) 
			{
				ChronosLinkUtil.addManageTxnLink(context, request, link, vect);
				tmpLink.setText(rb.getString("SYNCHRONIZE_TRANSACTION"));	
			}
			else if(event.equals("monitor"))
			{
				ChronosLinkUtil.addManageTxnLink(context, request, link, vect);
				tmpLink.setText(rb.getString("START_MONITORING_TRANSACTION"));	
			}	
			else if(event.equals("stopMonitor"))
			{
				ChronosLinkUtil.addManageTxnLink(context, request, link, vect);
				tmpLink.setText(rb.getString("STOP_MONITORING_TRANSACTION"));	
			}
			else if(event.equals("confirm_before_remove"))
			{
				ChronosLinkUtil.addManageTxnLink(context, request, link, vect);
				tmpLink.setText(rb.getString("WARNING"));	
			}
			else if (event.equals("remove"))
			{
				ChronosLinkUtil.addManageTxnLink(context, request, link, vect);
				tmpLink.setText(rb.getString("DELETE_TRANSACTION"));
			}
			else if(event.equals("pbEvent") || event.equals("pbTraceEvent"))
			{
				ChronosLinkUtil.addManageTxnLink(context, request, link, vect);
				tmpLink.setText(WebappStr.getMessage(request,"SHOW_RESULTS_PAGE_HDR"));
			}
			// An event that matches none of the cases still appends a crumb that has a name but no
			// text.
			vect.addElement(tmpLink);
		}
		else if ( linkName.equals("monitoring/website/txn/txnSummary"))
		{

 	        ResourceBundle rb = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(), request);
           	String event = request.getParameter("event");
           	addCSMTargetLinks(context, request, link, vect, true, linkName);
      	    Link tmpLink = new Link();
	        tmpLink.setName(linkName);
	        // finishEditWithPush adds the manage transactions crumb and an edit header.
	        // finishEditWithoutPush and finishCreate give only the Manage Transactions title.
	        if (event.equals("finishEditWithPush"))
	        {
				ChronosLinkUtil.addManageTxnLink(context, request, link, vect);
				tmpLink.setText(rb.getString("EDIT_TRANSACTION_HEADER"));
			}
			else if (event.equals("finishEditWithoutPush")||(event.equals("finishCreate"))) 
			{
				tmpLink.setText(rb.getString("MANAGE_TXN_TEXT"));		
			}
			vect.addElement(tmpLink);
		}
		else if ( linkName.equals("monitoring/website/txn/txnView") )
		{
			// The view and push-result pages share the same trail and the same
			// TXN_VIEW_PAGE_HEADER title.
			addCSMTargetLinks(context, request, link, vect, true, linkName);
			ChronosLinkUtil.addManageTxnLink(context, request, link, vect);	
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
	        ResourceBundle rb = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(), request);
			tmpLink.setText(rb.getString("TXN_VIEW_PAGE_HEADER"));
			vect.addElement(tmpLink);
		}
		else if ( linkName.equals("monitoring/website/defineAvailability") )
		{
			// Availability definition has no manage transactions crumb, only the CSM target trail
			// and its title.
			addCSMTargetLinks(context, request, link, vect, true, linkName);	
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
	        ResourceBundle rb = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(), request);
			tmpLink.setText(rb.getString("DEFINE_AVAILABILITY"));
			vect.addElement(tmpLink);
		}
		else if ( linkName.equals("monitoring/website/txn/txnPushResults") )
		{
			addCSMTargetLinks(context, request, link, vect, true, linkName);
			ChronosLinkUtil.addManageTxnLink(context, request, link, vect);	
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
	        ResourceBundle rb = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(), request);
			tmpLink.setText(rb.getString("TXN_VIEW_PAGE_HEADER"));
			vect.addElement(tmpLink);
		}
		else if ( linkName.equals("monitoring/beacon/beaconPing"))
		{
			 ResourceBundle bundle = NLSUtil.getBundle((beaconResourceBundleClass == null ? (beaconResourceBundleClass = loadClass("oracle.sysman.resources.beacon.BeaconResourceBundle")) : beaconResourceBundleClass).getName(), request);
			 addCSMTargetLinks(context, request, link, vect, true, linkName);
			 Link tmpLink = new Link();
			 tmpLink.setName(linkName);
	         tmpLink.setText(bundle.getString("PINGHDR"));
	         vect.addElement(tmpLink);
		}
		else if(linkName.equals("monitoring/beacon/beaconPingHttp")){
		 	ResourceBundle bundle = NLSUtil.getBundle((beaconResourceBundleClass == null ? (beaconResourceBundleClass = loadClass("oracle.sysman.resources.beacon.BeaconResourceBundle")) : beaconResourceBundleClass).getName(), request);		 
			addCSMTargetLinks(context, request, link, vect, true, linkName);
			Link tmpLink = new Link();
			tmpLink.setName(linkName);
			tmpLink.setText(bundle.getString("PING_HTTP_HDR"));
		    vect.addElement(tmpLink);
		}
		else if ( linkName.equals("monitoring/beacon/beaconInteractive") )
 		{
 			 ResourceBundle bundle = NLSUtil.getBundle((beaconResourceBundleClass == null ? (beaconResourceBundleClass = loadClass("oracle.sysman.resources.beacon.BeaconResourceBundle")) : beaconResourceBundleClass).getName(), request);		 
 			addCSMTargetLinks(context, request, link, vect, true, linkName);
 			Link tmpLink = new Link();
			tmpLink.setName(linkName);
   	        tmpLink.setText(bundle.getString("INTERACTIVE_TITLE"));
   	        vect.addElement(tmpLink);
 		}
		else if ( linkName.equals("monitoring/website/txnDataDisplay") ){
			ResourceBundle bundle = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(), request);		 
 			addCSMTargetLinks(context, request, link, vect, true, linkName);
 			Link tmpLink = new Link();
			tmpLink.setName(linkName);
 	        tmpLink.setText(bundle.getString("DATA"));
 	        vect.addElement(tmpLink);
		}
		else if( linkName.equals("monitoring/website/unlockTgt")){
			ResourceBundle bundle = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(), request);		 
 			addCSMTargetLinks(context, request, link, vect, true, linkName);
 			Link tmpLink = new Link();
			tmpLink.setName(linkName);
 	        tmpLink.setText(bundle.getString("TARGET_UNLOCK_HEADER"));
 	        vect.addElement(tmpLink);
		}				
		else if(linkName.equals("monitoring/beacon/IPtransaction")){
			ResourceBundle bundle = NLSUtil.getBundle((beaconResourceBundleClass == null ? (beaconResourceBundleClass = loadClass("oracle.sysman.resources.beacon.BeaconResourceBundle")) : beaconResourceBundleClass).getName(), request);		 
			addCSMTargetLinks(context, request, link, vect, true, linkName);
			// The target and event are only logged. The crumb title depends on event and mode.
			String targetName = link.getProperty("target");
			if(m_log.isDebugEnabled()){
				m_log.debug("In IP breadcrumbs, target = "+targetName);
			}
			String event = request.getParameter("event");
			if(m_log.isDebugEnabled()){
				m_log.debug("In IP breadcrumbs, event = "+event);
			}
			String mode = request.getParameter("mode");
			Link tmpLink = new Link();
			tmpLink.setName(linkName);
			
			// && binds tighter than ||, so mode is checked only for back, event_ping and
			// event_traceroute. A null event or the apply/revert create events select the create
			// title regardless of mode. For example, event=back with mode=edit fails this test and
			// passes the next one.
			if(event==null || event.equals("applyCreateIP")||event.equals("revertCreateIP")||
        			(event.equals("back") || event.equals("event_ping") || event.equals("event_traceroute"))
        			&& mode.equals("create"))
			{
				tmpLink.setText(bundle.getString("CREATE_IP_TRANSACTION"));
			}
			else if(event.equals("editIP")||event.equals("applyEditIP")
        			|| event.equals("revertEditIP")|| (event.equals("back")|| 
        			event.equals("event_ping") || event.equals("event_traceroute")) 
        			&& mode.equals("edit"))
			{
				tmpLink.setText(bundle.getString("EDIT_IP_TRANSACTION"));
			}			
			// If neither test matched, the crumb is appended with no text.
			vect.addElement(tmpLink);
		
		}
		else if(linkName.equals("monitoring/beacon/URLtransaction")){
			ResourceBundle bundle = NLSUtil.getBundle((beaconResourceBundleClass == null ? (beaconResourceBundleClass = loadClass("oracle.sysman.resources.beacon.BeaconResourceBundle")) : beaconResourceBundleClass).getName(), request);		 
			addCSMTargetLinks(context, request, link, vect, true, linkName);
			Link tmpLink = new Link();
			tmpLink.setName(linkName);
			String event = request.getParameter("event");
			if(m_log.isDebugEnabled()){
				m_log.debug("In IP breadcrumbs, event = "+event);
			}
			String mode = request.getParameter("mode");
			if(m_log.isDebugEnabled()){
				m_log.debug("In IP breadcrumbs, mode = "+mode);
			}
			// Same precedence as the IP branch: only back and event_http_ping consult mode. A null
			// event selects the create title.
			if(event==null || event.equals("applyCreateURL")||event.equals("revertCreateURL")||
        			(event.equals("back") ||  
        			event.equals("event_http_ping")) 
        			&& mode.equals("create"))
			{
				tmpLink.setText(bundle.getString("CREATE_URL_TRANSACTION"));
			}
			else if(event.equals("editURL")||event.equals("applyEditURL") || event.equals("revertEditURL")||
        			(event.equals("back")|| 
        			event.equals("event_http_ping"))
        			&& mode.equals("edit"))
			{
				tmpLink.setText(bundle.getString("EDIT_URL_TRANSACTION"));
			}			
			vect.addElement(tmpLink);
		}
		else if(linkName.equals("monitoring/website/txn/transactionSettings")) {
			ResourceBundle bundle = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(), request);		 
			addCSMTargetLinks(context, request, link, vect, true, linkName);
			// The settings page goes through the manage transactions crumb before its own title.
			ChronosLinkUtil.addManageTxnLink(context, request, link, vect);
			Link tmpLink = new Link();
			tmpLink.setName(linkName);
			tmpLink.setText(bundle.getString("MANAGE_TRANSACTION_SETTINGS"));				
			vect.addElement(tmpLink);			
		} else if ( linkName.equals("monitoring/metricDetailNonThreshold") )
        {
            // The non-threshold metric detail page skips the metric column crumb and ends with the
            // raw keyValue as a fixed label.
            addTargetLinks(context,request,link, vect);
            addMetricsLink(context, request, link, vect);
    		
    		String keyValue = link.getProperty("keyValue");
    		LinkUtil.addLink(link, vect, keyValue);    		
        }			
			
		// The array is sized exactly to vect and filled by copyInto, which keeps the append order.
		path = new Link[vect.size()];
		vect.copyInto(path);
		return path;
	}
		
	/**
	 * Convenience overload that passes true as showTargetLinks.
	 */
	private static void addTargetLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect)
	{
		addTargetLinks(context, request, link, vect, true);
	}
	
	/**
	 * Appends the /, targets and pref selection links, then delegates to TargetUtil.addTargetLinks
	 * with the same vect and showTargetLinks unchanged.
	 */
	private static void addTargetLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect, boolean showTargetLinks)
	{
		Link parentPath[] = null;
		LinkFactoryManager lfm = (LinkFactoryManager) ServiceUtil.getService(context, LinkFactoryManager.class.getName());
		Link tmpLink = null;
			
		if(parentPath != null && parentPath.length != 0)
			for(int i=0; i<parentPath.length; i++)
				vect.addElement(parentPath[i]);
		else
		{	
			vect.addElement(new SelectionLink("/"));
			vect.addElement(new SelectionLink("targets"));
			vect.addElement(new SelectionLink("pref")); 
		}	
				
		// TargetUtil appends to the same vect, so its crumbs follow the three selection links.
		TargetUtil.addTargetLinks(context, request, link, vect, showTargetLinks);			
	}
    
    /**
     * Same leading selection links as addTargetLinks. The target crumbs come from ChronosLinkUtil,
     * which also receives the page name.
     */
    private static void addCSMTargetLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect, boolean showTargetLinks,String linkName)
    {
        Link parentPath[] = null;
        LinkFactoryManager lfm = (LinkFactoryManager) ServiceUtil.getService(context, LinkFactoryManager.class.getName());
        Link tmpLink = null;
            
        if(parentPath != null && parentPath.length != 0)
            for(int i=0; i<parentPath.length; i++)
                vect.addElement(parentPath[i]);
        else
        {   
            vect.addElement(new SelectionLink("/"));
            vect.addElement(new SelectionLink("targets"));
            vect.addElement(new SelectionLink("pref")); 
        } 
                
        // Every CSM branch passes true for showTargetLinks and its own linkName here.
        ChronosLinkUtil.addTargetLinks(context, request, link, vect, showTargetLinks, linkName);          
    }
	
	/**
	 * Adds a Manage Regions crumb that links back to monitoring/regionmain with a doLoad event.
	 * The link carries the context, target, type, pageType, objType and, when present, metric.
	 */
	private static void addRegionsLink(ServletContext context, HttpServletRequest request, Link link, Vector vect){

		String linkName = link.getName();
    	Map map = ContextUtil.getContext(link);
		Link tmpLink = new Link();
		String regionsPage = ServletUtil.getServletContextPath(request,"monitoring/regionmain");
		Hashtable params = new Hashtable();
	    ContextUtil.setContext((Map)params, map);  
	    params.put("target", link.getProperty("target"));
    
	    params.put("type", link.getProperty("type"));
    	params.put("pageType", link.getProperty("pageType"));	                                                                                               
	    // The metric guard keeps a null out of the Hashtable, which rejects null values. target,
	    // type, pageType and objType are put without a guard, so this path expects them to be set
	    // on the link.
	    if (link.getProperty("metric")!=null)
	      params.put("metric", link.getProperty("metric"));	                                                                                               
		params.put("objType", link.getProperty("objType"));	                                                                         
		
        Hashtable eventParams = new Hashtable(1);
		eventParams.put("event","doLoad");

		// PageUtil.getDestination merges the page path, the page parameters and the event
		// parameters into the crumb's URL.
		tmpLink.setDestination(PageUtil.getDestination(regionsPage, params, eventParams));
    	tmpLink.setName(linkName);
    	ResourceBundle wrb = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(), request);                 
        tmpLink.setText(wrb.getString("MANAGE_REGIONS"));
    	vect.addElement(tmpLink);		
	}
	
	/**
	 * Same parameter set as addRegionsLink, but it points at monitoring/userPerfBy with no event
	 * map, and the crumb text comes from the caller.
	 */
	private static void addUserPerfByAttrLink(ServletContext context, HttpServletRequest request, Link link, String breadCrumbName, Vector vect){
		
		String linkName = link.getName();
    	Map map = ContextUtil.getContext(link);
		Link tmpLink = new Link();
		String pageName = ServletUtil.getServletContextPath(request, "monitoring/userPerfBy");
		Hashtable params = new Hashtable();
	    ContextUtil.setContext((Map)params, map);  
	    params.put("target", link.getProperty("target"));
    
	    params.put("type", link.getProperty("type"));
    	params.put("pageType", link.getProperty("pageType"));	                                                                                               
	    if (link.getProperty("metric")!=null)
	      params.put("metric", link.getProperty("metric"));	                                                                                               
		params.put("objType", link.getProperty("objType"));	                                                                         
		
		tmpLink.setDestination(PageUtil.getDestination(pageName, params, null));
    	tmpLink.setName(linkName);
        tmpLink.setText(breadCrumbName);
    	vect.addElement(tmpLink);			
	}	
	
	
	/**
	 * Adds an Edit Watchlist crumb back to monitoring/watchlistmain with a doLoad event. Unlike
	 * the region helpers, it passes no objType.
	 */
	private static void addWatchListLink(ServletContext context, HttpServletRequest request, Link link, Vector vect){
		
		String linkName = link.getName();
    	Map map = ContextUtil.getContext(link);
		Link tmpLink = new Link();
		String watchListPage = ServletUtil.getServletContextPath(request, "monitoring/watchlistmain");
		Hashtable params = new Hashtable();
	    ContextUtil.setContext((Map)params, map);  
	    params.put("target", link.getProperty("target"));
    
	    params.put("type", link.getProperty("type"));
    	params.put("pageType", link.getProperty("pageType"));	                                                                                               
	    if (link.getProperty("metric")!=null)
	      params.put("metric", link.getProperty("metric"));	                                                                                               
		
        Hashtable eventParams = new Hashtable(1);
		eventParams.put("event","doLoad");

		tmpLink.setDestination(PageUtil.getDestination(watchListPage, params, eventParams));
    	tmpLink.setName(linkName);
        // The text comes from WebappStr rather than from a resource bundle field.
        tmpLink.setText(WebappStr.getMessage(request,"EDIT_WATCHLIST"));
    	vect.addElement(tmpLink);
		
	}
	
/**
 * Appends an All Metrics crumb whose URL comes from the IntegrationManager's generator for the
 * ALL_METRICS page, fed the context plus target and type.
 */
private static void addMetricsLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
{
	// user-defined metrics get no "All Metrics" link
	String metricName = link.getProperty("metric");
	if ( "UDM".equals(metricName) || "SQLUDM".equals(metricName) )
	  return;
	
	String linkName = link.getName();
	Map map = ContextUtil.getContext(link);

	Link tmpLink = new Link();

	ResourceBundle bundle = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
	// Writes go to this copy, not to the context map that getContext returned.
	HashMap params = new HashMap(map);
	params.put("target", link.getProperty("target"));
	params.put("type", link.getProperty("type"));
    
    IntegrationManager im = IntegrationManager.getInstance(context);	 
    // The same params map is used both to choose the URL generator and to build the URL itself.
    URLGenerator urlg = im.getPageURLGenerator(context, request, "ALL_METRICS", params);
    tmpLink.setDestination(urlg.getURL(context, request, params));
	tmpLink.setName(linkName);
	tmpLink.setText(bundle.getString("ALL_METRICS"));
	vect.addElement(tmpLink);
}


    /**
     * Appends a Manage Metrics crumb to monitoring/manageMetrics. The URL holds only target and
     * type as page parameters and event=doLoad as the event parameter.
     */
    private static void addManageMetricsLink(ServletContext context, HttpServletRequest request, Link link, Vector vect){

	String linkName = link.getName();
    Map map = ContextUtil.getContext(link);
	Link tmpLink = new Link();
	tmpLink.setName(linkName);
	ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
    tmpLink.setText(rb.getString("MANAGE_METRICS"));

    // Calculate destination
    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "doLoad");
    // ArrayMap, Item 1
    ArrayMap bMap = new ArrayMap(2);
    bMap.put("target", link.getProperty("target"));
    bMap.put("type", link.getProperty("type"));
    String pageName = ServletUtil.getServletContextPath(request, "monitoring/manageMetrics");
    String pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
    tmpLink.setDestination(pageDest);

	vect.addElement(tmpLink);
    }

    /**
     * Builds three crumbs: Manage Metrics with a doLoad destination, a middle crumb for the
     * pending or past changes list chosen by mode, and a text-only View Details crumb.
     */
    private static void addThresholdDataDetailsLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
	    String linkName = link.getName();
        Map map = ContextUtil.getContext(link);
        Link tmpLink = new Link();
        ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
        String pageDest = "";
        
        String targetName = link.getProperty("target");
        String targetType = link.getProperty("type");
        
	    tmpLink.setName(linkName);
        tmpLink.setText(rb.getString("MANAGE_METRICS"));
        
        ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "doLoad");
		// ArrayMap, Item 1
        ArrayMap bMap = new ArrayMap(2);            
		bMap.put("target", targetName);
		bMap.put("type", targetType);
        pageDest = PageUtil.getDestination(ServletUtil.getServletContextPath(request, "monitoring/manageMetrics"), bMap, eventParams);
        tmpLink.setDestination(pageDest);
        vect.addElement(tmpLink);

	    tmpLink = new Link();
	    HashMap params = new HashMap(2);
	    params.put("target", targetName);
        params.put("type", targetType);
        HashMap eventParameters = new HashMap(1);
        eventParameters.put("event", "doLoad");
        String returnPageName = "";
        // pendingChangesFrom and pendingChangesTo both lead back to the pending changes page,
        // while pastChanges leads to the past changes page. Any other mode value leaves the middle
        // crumb without text and with a destination built from an empty page name.
        String mode = link.getProperty("mode");
        if(mode.equals("pendingChangesFrom") || mode.equals("pendingChangesTo"))
        {
	        tmpLink.setText(rb.getString("METRIC_THRESHOLDS_PENDING_CHANGES_HEADER"));
	        returnPageName = ServletUtil.getServletContextPath(request, "monitoring/metricThresholdsPendingChanges");
        }
        else if(mode.equals("pastChanges"))
        {
	        tmpLink.setText(rb.getString("METRIC_THRESHOLDS_PAST_CHANGES_HEADER"));
	        returnPageName = ServletUtil.getServletContextPath(request, "monitoring/metricThresholdsPastChanges");
        }
        // This URL is built with URLUtil.getURL from HashMaps, whereas the first crumb uses
        // PageUtil.getDestination with ArrayMaps.
        pageDest = URLUtil.getURL(returnPageName, params, eventParameters);
        tmpLink.setDestination(pageDest);                        
        vect.addElement(tmpLink);
        
        tmpLink = new Link();
	    tmpLink.setName(linkName);
		tmpLink.setText(rb.getString("VIEW_DETAILS_HEADER"));
		vect.addElement(tmpLink);

    }
	

  /**
   * Two crumbs: Manage Metrics with a doLoad destination, then the pending changes header as text
   * only.
   */
  private static void addMetricThresholdsPendingChangesLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
	    String linkName = link.getName();
        Map map = ContextUtil.getContext(link);
        Link tmpLink = new Link();
	    tmpLink.setName(linkName);
        ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
        ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "doLoad");
		// ArrayMap, Item 1
        ArrayMap bMap = new ArrayMap(2);            
		bMap.put("target", link.getProperty("target"));
		bMap.put("type", link.getProperty("type"));
		String pageName = "";
		tmpLink.setText(rb.getString("MANAGE_METRICS"));
        String pageDest = PageUtil.getDestination(ServletUtil.getServletContextPath(request, "monitoring/manageMetrics"), bMap, eventParams);
        tmpLink.setDestination(pageDest);
        vect.addElement(tmpLink);
        
        tmpLink = new Link();
	    tmpLink.setName(linkName);
        tmpLink.setText(rb.getString("METRIC_THRESHOLDS_PENDING_CHANGES_HEADER"));
        vect.addElement(tmpLink);
	    
  }	
  /**
   * Mirrors the pending changes helper but ends with the past changes header.
   */
  private static void addMetricThresholdsPastChangesLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
	    String linkName = link.getName();
        Map map = ContextUtil.getContext(link);
        Link tmpLink = new Link();
	    tmpLink.setName(linkName);
        ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
        ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "doLoad");
		// ArrayMap, Item 1
        ArrayMap bMap = new ArrayMap(2);            
		bMap.put("target", link.getProperty("target"));
		bMap.put("type", link.getProperty("type"));
		String pageName = "";
		tmpLink.setText(rb.getString("MANAGE_METRICS"));
        String pageDest = PageUtil.getDestination(ServletUtil.getServletContextPath(request, "monitoring/manageMetrics"), bMap, eventParams);
        tmpLink.setDestination(pageDest);
        vect.addElement(tmpLink);
        
        tmpLink = new Link();
	    tmpLink.setName(linkName);
        tmpLink.setText(rb.getString("METRIC_THRESHOLDS_PAST_CHANGES_HEADER"));
        vect.addElement(tmpLink);
	    
  }
  
  /**
   * Three crumbs: Manage Metrics, the first copy step, and Select Targets. copyMode comes from the
   * request and goes into bMap, so both destinations carry it.
   */
  private static void addTargetSelectionLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
	    String linkName = link.getName();
        Map map = ContextUtil.getContext(link);        
	    Link tmpLink = new Link();
        ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
        
        String copyMode = request.getParameter("copyMode");

		ArrayMap bMap = new ArrayMap(3);            
		bMap.put("target", link.getProperty("target"));
		bMap.put("type", link.getProperty("type"));
		bMap.put("copyMode", copyMode);		        
                        
	    ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "doLoad");
		
		String pageName = "";
		String pageDest = "";
	    tmpLink.setName(linkName);
        tmpLink.setText(rb.getString("MANAGE_METRICS"));
        pageName = ServletUtil.getServletContextPath(request, "monitoring/manageMetrics");
        pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
        tmpLink.setDestination(pageDest);
        vect.addElement(tmpLink);
        
	    tmpLink = new Link();
	    tmpLink.setName(linkName);
        // Only copyTo gives the copy step crumb a title. For any other mode the crumb still gets
        // its destination but has no text.
        if(copyMode.equals("copyTo"))	    
	        tmpLink.setText(rb.getString("COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_FIRST_STEP"));
        pageName = ServletUtil.getServletContextPath(request, "monitoring/copyMetricThresholds");
        pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
        tmpLink.setDestination(pageDest);    
		vect.addElement(tmpLink);

		
		tmpLink = new Link();
        tmpLink.setName(linkName);
        // The final text-only crumb is the target selection page itself.
        tmpLink.setText(rb.getString("SELECT_TARGETS_HEADER"));
        vect.addElement(tmpLink);	    
    }
    
    
    
    
    /**
     * Two crumbs: Manage Metrics with a doLoad destination, then the Edit Metric Thresholds title
     * as text only.
     */
    private static void addEditMetricThresholdsLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
	    String linkName = link.getName();
        Map map = ContextUtil.getContext(link);
        Link tmpLink = new Link();
	    tmpLink.setName(linkName);
        ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
        tmpLink.setText(rb.getString("MANAGE_METRICS"));
        ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "doLoad");
		// ArrayMap, Item 1
        ArrayMap bMap = new ArrayMap(2);            
		bMap.put("target", link.getProperty("target"));
		bMap.put("type", link.getProperty("type"));
		String pageName = ServletUtil.getServletContextPath(request, "monitoring/manageMetrics");
        String pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
        tmpLink.setDestination(pageDest);
        vect.addElement(tmpLink);
        
        tmpLink = new Link();
	    tmpLink.setName(linkName);
        tmpLink.setText(rb.getString("EDIT_METRIC_THRESHOLDS"));
        vect.addElement(tmpLink);
        
        
    }
    
    /**
     * Appends one Metric Baselines crumb that links to monitoring/targetBaselines with target,
     * type and event=doLoad.
     */
    private static void addTargetBaselinesLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
	    String linkName = link.getName();
        Map map = ContextUtil.getContext(link);
        Link tmpLink = new Link();
    	tmpLink.setName(linkName);
        ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
        tmpLink.setText(rb.getString("METRIC_BASELINES"));
	    ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "doLoad");	
		// ArrayMap, Item 1
        ArrayMap bMap = new ArrayMap(2);            
		bMap.put("target", link.getProperty("target"));
		bMap.put("type", link.getProperty("type"));				
		tmpLink.setDestination(PageUtil.getDestination(ServletUtil.getServletContextPath(request, "monitoring/targetBaselines"), bMap, eventParams));
        vect.addElement(tmpLink);
    } 
    
    /**
     * copyMode comes from the link's properties. copyFrom gives three crumbs (Manage Metrics, Edit
     * Metric Thresholds, first step). copyTo gives two (Manage Metrics, first step).
     */
    private static void addCopyMetricThresholdsLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
	    String linkName = link.getName();
        Map map = ContextUtil.getContext(link);                
        String pageName = "";
        String pageDest = "";
        ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
        
        String copyMode = link.getProperty("copyMode");

		ArrayMap bMap = new ArrayMap(2);            
		bMap.put("target", link.getProperty("target"));
		bMap.put("type", link.getProperty("type"));		
                        
	    ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "doLoad");

	    Link tmpLink = new Link();
	    tmpLink.setName(linkName);
	    tmpLink.setText(rb.getString("MANAGE_METRICS"));
        pageName = ServletUtil.getServletContextPath(request, "monitoring/manageMetrics");
        pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
        tmpLink.setDestination(pageDest);
        vect.addElement(tmpLink);
    
        if(copyMode.equals("copyFrom"))
        {
	        tmpLink = new Link();
	        tmpLink.setName(linkName);
	        tmpLink.setText(rb.getString("EDIT_METRIC_THRESHOLDS"));
            pageName = ServletUtil.getServletContextPath(request, "monitoring/editMetricThresholds");
            pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
            tmpLink.setDestination(pageDest);	    
	        vect.addElement(tmpLink);
        }
        
	    tmpLink = new Link();
	    tmpLink.setName(linkName);
        // The step title names the direction: from the current target for copyTo, and to the
        // current target for copyFrom.
        if(copyMode.equals("copyTo"))	    
	        tmpLink.setText(rb.getString("COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_FIRST_STEP"));
        else if(copyMode.equals("copyFrom"))
	        tmpLink.setText(rb.getString("COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET_FIRST_STEP"));
	    vect.addElement(tmpLink);	    
    }
    
    /**
     * Fixed three-crumb trail: Manage Metrics and Edit Metric Thresholds, both sharing bMap and
     * the doLoad event, then a text-only Copy From Baseline title.
     */
    private static void addCopyMetricThresholdsFromBaselineLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
	    String linkName = link.getName();
        Map map = ContextUtil.getContext(link);        
    
        
        String pageName = "";
        String pageDest = "";
        ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
        // Link, Item 1
        Link tmpLink = new Link();
        tmpLink.setName(linkName);
        tmpLink.setText(rb.getString("MANAGE_METRICS"));
        ArrayMap bMap = new ArrayMap(2);            
		bMap.put("target", link.getProperty("target"));
		bMap.put("type", link.getProperty("type"));	                                
	    ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "doLoad");		
        pageName = ServletUtil.getServletContextPath(request, "monitoring/manageMetrics");
        pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
        tmpLink.setDestination(pageDest);
        vect.addElement(tmpLink);
        // Link, Item 2
        tmpLink = new Link();
        tmpLink.setName(linkName);
	    tmpLink.setText(rb.getString("EDIT_METRIC_THRESHOLDS"));
        pageName = ServletUtil.getServletContextPath(request, "monitoring/editMetricThresholds");
        pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
        tmpLink.setDestination(pageDest);	    
        vect.addElement(tmpLink);	        
	    tmpLink = new Link();
	    tmpLink.setName(linkName);
        tmpLink.setText(rb.getString("COPY_THRESHOLDS_FROM_BASELINE"));
	    vect.addElement(tmpLink);
    }

	/**
	 * copyMode comes from the request here. As with the first step, copyFrom inserts an Edit
	 * Metric Thresholds crumb, and the last crumb carries the second-step title.
	 */
	private static void addMetricDiffCountsLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
	    String linkName = link.getName();
        Map map = ContextUtil.getContext(link);

		Link tmpLink = new Link();
        String copyOption = "";
		
		// This target is the target from whom (copyFrom) or to whom (copyTo) the copying of thresholds is going to take place.		
		String sourceTargetName = link.getProperty("target");
		String sourceTargetType = link.getProperty("type");
        String copyMode = request.getParameter("copyMode");
	    if(copyMode.equals("copyFrom"))
		    copyOption = request.getParameter("selectCopyOption");						        

		tmpLink.setName(linkName);
	    ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
		ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "doLoad");			
		ArrayMap bMap = new ArrayMap(2);            
		bMap.put("target", sourceTargetName);
		bMap.put("type", sourceTargetType);

		String pageName = "";
		String pageDest = "";
		tmpLink.setText(rb.getString("MANAGE_METRICS"));
	    pageName = ServletUtil.getServletContextPath(request, "monitoring/manageMetrics");
	    pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
	    tmpLink.setDestination(pageDest);
		vect.addElement(tmpLink);
		
	    // Only copyFrom adds this crumb, so copyTo goes straight from Manage Metrics to the step
	    // title.
	    if(copyMode.equals("copyFrom"))
	    {
			tmpLink = new Link();
			tmpLink.setName(linkName);
			tmpLink.setText(rb.getString("EDIT_METRIC_THRESHOLDS"));
			pageName = ServletUtil.getServletContextPath(request, "monitoring/editMetricThresholds");
			pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
			tmpLink.setDestination(pageDest);
			vect.addElement(tmpLink);
		}
		
	    tmpLink = new Link();
		tmpLink.setName(linkName);
	    // Second-step titles mirror the first-step ones. For example, copyTo gives
	    // COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_SECOND_STEP.
	    if(copyMode.equals("copyTo"))	    
	        tmpLink.setText(rb.getString("COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_SECOND_STEP"));
	    else if(copyMode.equals("copyFrom"))
	        tmpLink.setText(rb.getString("COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET_SECOND_STEP"));	  		       		    	    
        vect.addElement(tmpLink);
         		
    }   
	
	/**
	 * Diff details trail. The singleTargetCopy request parameter decides whether the second step
	 * is the last crumb or a link back to the diff counts page followed by View Details.
	 */
	private static void addMetricDiffDetailsLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
	    String linkName = link.getName();
        Map map = ContextUtil.getContext(link);
        ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
        
		// This target is the target from whom (copyFrom) or to whom (copyTo) the copying of thresholds is going to take place.
        String copyOption = "";
		String sourceTargetName = link.getProperty("target");
		String sourceTargetType = link.getProperty("type");
        String copyMode = request.getParameter("copyMode");
        // The value is compared against the literal strings true and false. Any other value adds
        // no step crumb at all.
        String isSingleTargetCopy = request.getParameter("singleTargetCopy");
        if(copyMode.equals("copyFrom"))
			copyOption = request.getParameter("selectCopyOption");

		if(m_log.isDebugEnabled())
    {
        	m_log.debug("sourceTargetName = "+sourceTargetName);
        	m_log.debug("sourceTargetType = "+sourceTargetType);
        	m_log.debug("copyMode = "+copyMode);
        	m_log.debug("copyOption = "+copyOption);
        }
		ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "doLoad");			
		ArrayMap bMap = new ArrayMap(2);            
		bMap.put("target", sourceTargetName);
		bMap.put("type", sourceTargetType);
		String pageName = "";
		String pageDest = "";

	    Link tmpLink = new Link();
	    tmpLink.setName(linkName);
		tmpLink.setText(rb.getString("MANAGE_METRICS"));
        pageName = ServletUtil.getServletContextPath(request, "monitoring/manageMetrics");
        pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
        tmpLink.setDestination(pageDest);                        
		vect.addElement(tmpLink);		
		
	    if(copyMode.equals("copyFrom"))
	    {
			tmpLink = new Link();
	        tmpLink.setName(linkName);
	        tmpLink.setText(rb.getString("EDIT_METRIC_THRESHOLDS"));
            pageName = ServletUtil.getServletContextPath(request, "monitoring/editMetricThresholds");
			pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
			tmpLink.setDestination(pageDest);		        
			vect.addElement(tmpLink);		
		}
        
	    tmpLink = new Link();
	    tmpLink.setName(linkName);
	    // With a single target, the second-step crumb is text only and ends the trail. With
	    // several targets it links back to the diff counts page, and View Details becomes the last
	    // crumb.
	    if(isSingleTargetCopy.equals("true"))
	    {
		    if(copyMode.equals("copyTo"))	    
		        tmpLink.setText(rb.getString("COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_SECOND_STEP"));
		    else if(copyMode.equals("copyFrom"))
		        tmpLink.setText(rb.getString("COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET_SECOND_STEP"));	  	        
	        vect.addElement(tmpLink);
	    }
	    else if(isSingleTargetCopy.equals("false"))
	    {
		    if(copyMode.equals("copyTo"))	    
		        tmpLink.setText(rb.getString("COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_SECOND_STEP"));
		    else if(copyMode.equals("copyFrom"))
		        tmpLink.setText(rb.getString("COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET_SECOND_STEP"));	  		
		    		    
        
            // The diff counts page needs target, type and copyMode, plus selectCopyOption for
            // copyFrom, to rebuild its view.
            HashMap params = new HashMap(4);
            params.put("target", sourceTargetName);
            params.put("type", sourceTargetType);
            params.put("copyMode", copyMode);                		    
	        if(copyMode.equals("copyFrom"))	 
	        {
		        // A blank or missing copy option defaults to copyCommon. For example, a
		        // selectCopyOption of "" is sent as copyCommon.
		        if(copyOption == null || copyOption.trim().length() == 0)
		        	copyOption = "copyCommon";
		        
		        params.put("selectCopyOption", copyOption);	        
	        } 
	        HashMap eventParameters = new HashMap(1);
		    eventParameters.put("event","doLoad");
            String copyMetricThresholdsSummaryPageName = ServletUtil.getServletContextPath(request, "monitoring/copyMetricThresholdsDiffCounts");                 
            pageDest = URLUtil.getURL(copyMetricThresholdsSummaryPageName, params, eventParameters);
            tmpLink.setDestination(pageDest);                        
            vect.addElement(tmpLink);
            
            tmpLink = new Link();
	        tmpLink.setName(linkName);
		    tmpLink.setText(rb.getString("VIEW_DETAILS_HEADER"));
		    vect.addElement(tmpLink);
	    }
         		
    }   
    
    /**
     * Three crumbs: Edit Metric Thresholds, then Copy Metric Thresholds carrying the copy state,
     * then the summary title. This trail has no Manage Metrics crumb.
     */
    private static void addCopyThresholdsSummaryLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
	    String linkName = link.getName();
        Map map = ContextUtil.getContext(link);
        Link tmpLink = new Link();
	    tmpLink.setName(linkName);
        ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
	    tmpLink.setText(rb.getString("EDIT_METRIC_THRESHOLDS"));
    	ArrayMap eventParams = new ArrayMap(1);
	    eventParams.put("event", "doLoad");

  		// ArrayMap, Item 1
		ArrayMap bMap = new ArrayMap(2);            
		bMap.put("target", link.getProperty("target"));
		bMap.put("type", link.getProperty("type"));	
        	String pageName = ServletUtil.getServletContextPath(request, "monitoring/editMetricThresholds");
    	String pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
    	tmpLink.setDestination(pageDest);
	   	vect.addElement(tmpLink);

        // Item 2
       	tmpLink = new Link();
       	tmpLink.setName(linkName);
        	tmpLink.setText(rb.getString("COPY_METRIC_THRESHOLDS"));
  
    	// Fresh maps are built for the second destination because it carries five page parameters
    	// instead of two.
    	eventParams = new ArrayMap(1);
       	eventParams.put("event", "doLoad");
  		// ArrayMap, Item 2
		bMap = new ArrayMap(3);            
		bMap.put("target", link.getProperty("target"));
		bMap.put("type", link.getProperty("type"));
            bMap.put("copyMode", link.getProperty("copyMode"));		
            String selectedTarget = link.getProperty("selectedTarget");
            String selectCopyOption = link.getProperty("selectCopyOption");        
        
            // A blank selectedTarget is replaced with "". For example, "  " is sent as an empty
            // value rather than with its spaces.
            if(selectedTarget == null || selectedTarget.trim().length() == 0)
            	selectedTarget = "";
        	// As in the diff details helper, a missing copy option defaults to copyCommon.
        	if(selectCopyOption == null || selectCopyOption.trim().length() == 0)
            	selectCopyOption = "copyCommon";            
        
            bMap.put("selectedTarget", selectedTarget);
            bMap.put("selectCopyOption", selectCopyOption);                         
    		    	
        	pageName = ServletUtil.getServletContextPath(request, "monitoring/copyMetricThresholds");
        pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
        tmpLink.setDestination(pageDest);
        vect.addElement(tmpLink);

        // Item 3
        	tmpLink = new Link();
       	tmpLink.setName(linkName);
        	tmpLink.setText(rb.getString("COPY_METRIC_THRESHOLDS_SUMMARY"));
       	vect.addElement(tmpLink);
    }
    
    /**
     * Same first two crumbs as addCopyThresholdsSummaryLink. Only the last title differs, using
     * COPY_METRIC_THRESHOLDS_CONF.
     */
    private static void addCopyThresholdsConfLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
	    String linkName = link.getName();
        Map map = ContextUtil.getContext(link);        
      		Link tmpLink = new Link();
	    tmpLink.setName(linkName);
        ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
	    tmpLink.setText(rb.getString("EDIT_METRIC_THRESHOLDS"));
    	ArrayMap eventParams = new ArrayMap(1);
	    eventParams.put("event", "doLoad");

  		ArrayMap bMap = new ArrayMap(2);
		// ArrayMap, Item 1
		bMap.put("target", link.getProperty("target"));
		bMap.put("type", link.getProperty("type"));
        String pageName = ServletUtil.getServletContextPath(request, "monitoring/editMetricThresholds");
    	String pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
    	tmpLink.setDestination(pageDest);
       	vect.addElement(tmpLink);
        // Item 2
        tmpLink = new Link();
	    tmpLink.setName(linkName);
    	tmpLink.setText(rb.getString("COPY_METRIC_THRESHOLDS"));

    	eventParams = new ArrayMap(1);
	    eventParams.put("event", "doLoad");

  		// ArrayMap, Item 2
		bMap = new ArrayMap(3);            
		bMap.put("target", link.getProperty("target"));
		bMap.put("type", link.getProperty("type"));
        bMap.put("copyMode", link.getProperty("copyMode"));

        // Blank values are normalised the same way as in the summary helper: selectedTarget
        // becomes "" and selectCopyOption becomes copyCommon.
        String selectedTarget = link.getProperty("selectedTarget");
        String selectCopyOption = link.getProperty("selectCopyOption");
        
        if(selectedTarget == null || selectedTarget.trim().length() == 0)
            selectedTarget = "";
    	 if(selectCopyOption == null || selectCopyOption.trim().length() == 0)
        	selectCopyOption = "copyCommon";
        
        bMap.put("selectedTarget", selectedTarget);
        bMap.put("selectCopyOption", selectCopyOption);		
    	
        
    	pageName = ServletUtil.getServletContextPath(request, "monitoring/copyMetricThresholds");
    	pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
    	tmpLink.setDestination(pageDest);
       	vect.addElement(tmpLink);
       	// Item 3
        tmpLink = new Link();
       	tmpLink.setName(linkName);
    	tmpLink.setText(rb.getString("COPY_METRIC_THRESHOLDS_CONF"));
    	vect.addElement(tmpLink);    	    	
    	
    }
    
    /**
     * Three crumbs: Manage Metrics, Edit Metric Thresholds, then an ADD_FILTERS_HEADER title
     * naming the metric column. Note that it reads the metricName property, not metric.
     */
    private static void addManageMetricIndexesLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
    	String linkName = link.getName();
        Map map = ContextUtil.getContext(link);
        String pageName = "";
        String pageDest = "";
        
        ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
        
        String targetName = link.getProperty("target");
        String targetType = link.getProperty("type");
        String metricName = link.getProperty("metricName");
        String metricColumn = link.getProperty("metricColumn");

        // ArrayMap, Item 1
        ArrayMap bMap = new ArrayMap(2);            
		bMap.put("target", targetName);
		bMap.put("type", targetType);	        			                                
	    ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "doLoad");
        Link tmpLink = new Link();
	    tmpLink.setName(linkName);
        tmpLink.setText(rb.getString("MANAGE_METRICS"));
        pageName = ServletUtil.getServletContextPath(request, "monitoring/manageMetrics");
        pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
        tmpLink.setDestination(pageDest);
        vect.addElement(tmpLink);
        
        tmpLink = new Link();
	    tmpLink.setName(linkName);
        tmpLink.setText(rb.getString("EDIT_METRIC_THRESHOLDS"));
        pageName = ServletUtil.getServletContextPath(request, "monitoring/editMetricThresholds");
        pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
        tmpLink.setDestination(pageDest);
        vect.addElement(tmpLink);
            	        
        String metricColumnLabel = null;
    	String text = null;
    	
    	// The metadata and its label may both be null. Either case falls back to the raw metric
    	// and column names.
    	MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(context, request, targetName, targetType, metricName, metricColumn);
    	if ( metadata != null )
    		metricColumnLabel = metadata.getLabel();
    	
    	if ( metricColumnLabel != null )
    	{
    		text = metricColumnLabel;
    	}
    	else
    	{
    		// Fallback text example: metricName M and metricColumn C give "M: C".
    		text = new StringBuffer().append(metricName).append(": ").append(metricColumn).toString();
    	}
        
        tmpLink = new Link();
	    tmpLink.setName(linkName);
        // The last crumb reads the ADD_FILTERS_HEADER text, then ": ", then the label or fallback
        // text.
        tmpLink.setText(new StringBuffer().append(rb.getString("ADD_FILTERS_HEADER")).append(": ").append(text).toString());	            
	    vect.addElement(tmpLink);
	    
    	
    }
    
    
    
    
    /**
     * Appends a Use Baseline crumb. With showLink true it links to monitoring/targetBaselines with
     * target, type and event=doLoad; otherwise it is text only.
     */
    private static void addSelectBaselineLink(ServletContext context, HttpServletRequest request, Link link, Vector vect, boolean showLink)
    {
	    String linkName = link.getName();
        Map map = ContextUtil.getContext(link);
        Link tmpLink = new Link();
        tmpLink.setName(linkName);
        ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
        tmpLink.setText(rb.getString("USE_BASELINE"));
        if(showLink)
        {
	        String selectBaselinePage = ServletUtil.getServletContextPath(request,"monitoring/targetBaselines");
	        Hashtable params = new Hashtable();
		    // Hashtable rejects null values, so this path expects target and type on the link.
		    params.put("target", link.getProperty("target"));
	    	params.put("type", link.getProperty("type"));
	    	Hashtable eventParams = new Hashtable(1);
    		eventParams.put("event", "doLoad");		
	        tmpLink.setDestination(PageUtil.getDestination(selectBaselinePage, params, eventParams));
	    }
	    vect.addElement(tmpLink);        
    }
    
    /**
     * The mode argument picks the title. view gives "VIEW_BASELINE_HEADER: baselineName". edit
     * reads the link's mode property: create gives the create header, and edit gives
     * "EDIT_BASELINE_HEADER: baselineName".
     */
    private static void addViewBaselineLink(ServletContext context, HttpServletRequest request, Link link, Vector vect, String mode)
    {
	    String linkName = link.getName();
        Map map = ContextUtil.getContext(link);
        Link tmpLink = new Link();
        ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);

        // Logs both the link's and the request's target and type, so any mismatch between the two
        // can be seen when debugging.
        if(m_log.isDebugEnabled())
        {
        	m_log.debug("breadcrumbs for edit baseline page, target name = "+link.getProperty("target"));
        	m_log.debug("breadcrumbs for edit baseline page, target type = "+link.getProperty("type"));
        	m_log.debug("breadcrumbs for edit baseline page, request target name = "+request.getParameter("target"));
       		m_log.debug("breadcrumbs for edit baseline page, request target type = "+request.getParameter("type"));
       	}
        tmpLink = new Link();
        tmpLink.setName(linkName);
        
        // Starting from "" means a mode that matches no case yields a crumb with empty text rather
        // than null.
        String temp = "";
        if(mode.equals("view"))
        	temp = new StringBuffer().append(rb.getString("VIEW_BASELINE_HEADER")).append(": ").append(link.getProperty("baselineName")).toString();
        else if(mode.equals("edit"))
        {
        	String pageMode = link.getProperty("mode");
        	if(pageMode.equals("create"))
        		temp = rb.getString("CREATE_BASELINE_HEADER");        	
        	else if(pageMode.equals("edit"))
        		temp = new StringBuffer().append(rb.getString("EDIT_BASELINE_HEADER")).append(": ").append(link.getProperty("baselineName")).toString();	            
	    }    	
        tmpLink.setText(temp);
        vect.addElement(tmpLink);        
    }
    
    /**
     * Appends one text-only crumb with the SELECT_CREATE_BASELINES text.
     */
    private static void addSelectBaselinesLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
	    String linkName = link.getName();
        Map map = ContextUtil.getContext(link);
        Link tmpLink = new Link();
        tmpLink.setName(linkName);
        ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
        tmpLink.setText(rb.getString("SELECT_CREATE_BASELINES"));
        vect.addElement(tmpLink);        
    }    
    
    
	/**
	 * Appends the metric column crumb. User-defined metrics get a fixed crumb to the UDM page. For
	 * other metrics the text is the localized column label, or "metric: column" as a fallback.
	 * Only the metric detail pages give this crumb a destination.
	 */
	private static void addMetricLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
	{
		String linkName = link.getName();
		Map map = ContextUtil.getContext(link);
		Link tmpLink = new Link();
		String metricName = link.getProperty("metric");
		String text = metricName;
        // The UDM branch returns early, so none of the metadata lookup or detail-page URL building
        // below runs for user-defined metrics.
        if ( "UDM".equals(metricName) || "SQLUDM".equals(metricName) )
        {
            tmpLink.setName( linkName );
            ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
            tmpLink.setText( rb.getString( "USER_DEFINED_METRICS" ) );
            String consoleServletPath = new StringBuffer().append(EMServletUtil.getConsoleServletPath(context)).append("/").toString();
            HashMap prop = new HashMap();
            ContextUtil.setContext(prop, ContextUtil.getContext(link));
            prop.put("target", link.getProperty("target"));
            prop.put("type",link.getProperty("type"));
            tmpLink.setDestination(URLUtil.getUixURL(
                    request,
                    null,
                    context,
                    new StringBuffer().append(consoleServletPath).append("monitoring/userDefinedMetrics").toString(),
                    prop,
                    null)
            );
            vect.addElement(tmpLink);
            return;
        }
		String mc = link.getProperty("metricColumn");
		String target = link.getProperty("target");
		String type = link.getProperty("type");
		String metricColLabel = null;
		String metricColLabelNLSId = null;
		
		// The metadata lookup uses target, type, metric and metricColumn. A null result leaves
		// both the label and its NLS id null.
		MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(context, request, target, type, metricName, mc);
		
		if ( metadata != null )
	    {
	      metricColLabel = metadata.getLabel();
	      metricColLabelNLSId = metadata.getLabelNLSId();
		}
		
		// A found label is passed to getLocalizedLabel with its NLS id. Otherwise the text
		// becomes, for example, "M: C" for metric M and column C.
		if ( metricColLabel != null )
		{
			text = metricColLabel;
			text = TargetMetricUtil.getLocalizedLabel( request, type, text, metricColLabelNLSId );
		}
		else
			text = new StringBuffer().append(metricName).append(": ").append(mc).toString();
			
			

		// Only the two metric detail pages give this crumb a destination. From any other caller
		// the metric crumb is text only.
		if(linkName.equals("monitoring/metricDetail") || linkName.equals("monitoring/metricDetailCurrent"))
		{
			if (m_log.isDebugEnabled()) m_log.debug("IN ADDMETRICLINK");
			Hashtable returnUrl = new Hashtable(19);
			String pageName = "";
			String metricColumn = link.getProperty("metricColumn");
			String keyValue = link.getProperty("keyValue");
			String pageType = link.getProperty("pageType");
			
			// Context entries go in first, so the target, type, metric, metricColumn and pageType
			// puts below overwrite any same-named context entries. Hashtable rejects null values,
			// so metricColumn and pageType are expected to be set.
			ContextUtil.setContext((Map)returnUrl, map);		
			returnUrl.put("target", link.getProperty("target"));
			returnUrl.put("type", link.getProperty("type"));
			returnUrl.put("metric", metricName);
			returnUrl.put("metricColumn", metricColumn);					
			returnUrl.put("pageType", pageType);
			
			IntegrationManager im = IntegrationManager.getInstance(context);
			URLGenerator urlg = null;
			// A non-blank keyValue routes the metric crumb to the METRIC_INDEX_DETAILS page.
			// Otherwise it routes to METRIC_DETAILS.
			if ( keyValue != null && keyValue.trim().length() > 0 )
			{
	            urlg = im.getPageURLGenerator(context, request, "METRIC_INDEX_DETAILS", returnUrl);
	        }
	        else
	        {
	        	urlg = im.getPageURLGenerator(context, request, "METRIC_DETAILS", returnUrl);
	        }
	        
	        tmpLink.setDestination(urlg.getURL(context, request, returnUrl));	        
		}
		
		tmpLink.setName(linkName);
		tmpLink.setText(text);
		vect.addElement(tmpLink);
	}
	
	/**
	 * Appends the key crumb only when keyValue is non-blank. The text depends on how many key
	 * columns the metric has, and the crumb links to METRIC_DETAILS with keyValue included.
	 */
	private static void addKeyLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
	{
		Map map = ContextUtil.getContext(link);		
		String keyValue = link.getProperty("keyValue");
                String metricName = link.getProperty("metric");
                String metricColumn = link.getProperty("metricColumn");
                String target = link.getProperty("target");
		String type = link.getProperty("type");
		
		// With no metadata, or with zero keys, the crumb text is just the raw keyValue.
		String text = keyValue;
		
		MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(context, request, target, type, metricName, metricColumn);
	    if ( metadata!=null )
	    {
	    	int numKeys = metadata.getNumKeys();
	    	// For a single key the text is the localized key label, a space, then the value. For
	    	// example, label L and value V give "L V".
	    	if ( numKeys == 1 )
	    	{
	    	  MetricColumnMetadata kmd = metadata.getKeyColumnMetadata(1);
	    	  if ( kmd!=null )
	    	  {
	    	  	String nlsid = kmd.getLabelNLSId();
	    	  	String keyLabel = TargetMetricUtil.getLocalizedLabel( request, type, kmd.getLabel(), nlsid );
	    	   	text = new StringBuffer().append(keyLabel).append(" ").append(keyValue).toString();
	    	  }
	    	}
	    	else if ( numKeys > 1 )
	    	{
	    		StringBuffer keyLabelComb = new StringBuffer();
	    		// Key columns are numbered from 1. Labels are joined with / and followed by "
	    		// Object", so keys labelled A and B give "A/B Object", and keyValue itself does
	    		// not appear in the text. A null metadata entry is skipped, but the separator
	    		// depends only on i, so a missing key 1 with key 2 labelled B gives "/B Object".
	    		for ( int i=1; i<=numKeys; i++ )
	    		{
	    			MetricColumnMetadata keyMetadata = metadata.getKeyColumnMetadata(i);
	    			if ( keyMetadata != null )
	    			{
	    				if ( i > 1 )
	    			    {
	    			   	   keyLabelComb.append("/");
	    			    }
	    			    String nlsid = keyMetadata.getLabelNLSId();
	    			    String keyLabel = TargetMetricUtil.getLocalizedLabel( request, type, keyMetadata.getLabel(), nlsid );
	    			    keyLabelComb.append(keyLabel);
	    			}
	    		}
	    		text = new StringBuffer().append(keyLabelComb.toString()).append(" Object").toString();
	    	}
	    }
		
		if(keyValue != null && keyValue.trim().length() > 0){
			String linkName = link.getName();
			Link tmpLink = new Link();
			String compareTargetsProperty =link.getProperty("compareTargets");
		     
			String compareKeysProperty = link.getProperty("compareKeys");     


			// Context goes in first and the page parameters overwrite it. Every value put here
			// must be non-null because the map is a Hashtable.
			Hashtable returnUrl  = new Hashtable(12);
                   
	                ContextUtil.setContext((Map)returnUrl, map); 
	                returnUrl.put("target", link.getProperty("target"));
        	        returnUrl.put("type", link.getProperty("type"));
                	returnUrl.put("metric", metricName);
	                returnUrl.put("metricColumn", metricColumn);
	                returnUrl.put("keyValue", keyValue);
        	        returnUrl.put("pageType", link.getProperty("pageType"));
                
			   IntegrationManager im = IntegrationManager.getInstance(context);
			URLGenerator urlg = im.getPageURLGenerator(context, request, "METRIC_DETAILS", returnUrl);
		    tmpLink.setDestination(urlg.getURL(context, request, returnUrl));   

			tmpLink.setName(linkName);
			tmpLink.setText(text);
			vect.addElement(tmpLink);
		}
	}
	
	/**
	 * Appends a Compare Targets crumb only when compareTargets is non-blank. It points back at the
	 * current page with the metric parameters and compareTargets set.
	 */
	private static void addCompareTargetsLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
	{		
		Map map = ContextUtil.getContext(link);
		String compareTargetsProperty = link.getProperty("compareTargets");
		
		if(compareTargetsProperty != null && compareTargetsProperty.trim().length() > 0){
			String linkName = link.getName();
			Link tmpLink = new Link();
			tmpLink.setName(linkName);
	    ResourceBundle bundle = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);		
			tmpLink.setText(bundle.getString("COMPARE_TARGETS"));
			// Copying the context into a new HashMap allows null values, unlike the
			// Hashtable-based helpers.
			HashMap prop = new HashMap(map);
			prop.put("target", link.getProperty("target"));
			prop.put("type", link.getProperty("type"));
			prop.put("metric", link.getProperty("metric"));
			prop.put("metricColumn", link.getProperty("metricColumn"));

			// Only the keyValue put is conditional. The pageType put on the next line runs
			// regardless of its indentation.
			if(link.getProperty("keyValue") != null)
	           prop.put("keyValue", link.getProperty("keyValue"));
				prop.put("pageType", link.getProperty("pageType"));
			prop.put("compareTargets", link.getProperty("compareTargets"));				
			// The destination is the current page (linkName), so following this crumb reloads the
			// same page with the compare state.
			tmpLink.setDestination(URLUtil.getUixURL(
		       	    request, 
        	        null,
                	context, 	   	   	
           	    	 ServletUtil.getServletContextPath(request, linkName), 
	                prop, 
        	        null));
			vect.addElement(tmpLink);
		}
	}
	
	/**
	 * Builds the text like addKeyLink but uses the raw labels without localization and without "
	 * Object". It then substitutes that text into COMPARE_OBJECTS through MessageFormat. The crumb
	 * is added only when compareKeys is non-blank.
	 */
	private static void addCompareKeysLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
	{
		Map map = ContextUtil.getContext(link);
		String keyValue = link.getProperty("keyValue");
		String metricName = link.getProperty("metric");
                String metricColumn = link.getProperty("metricColumn");
		String target = link.getProperty("target");
	    String type = link.getProperty("type");
		String compareKeysProperty = link.getProperty("compareKeys");     
		String text = keyValue;	
		MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(context, request, target, type, metricName, metricColumn);
	    if ( metadata!=null )
	    {
	    	int numKeys = metadata.getNumKeys();
	    	if ( numKeys == 1 )
	    	{
	    	  MetricColumnMetadata kmd = metadata.getKeyColumnMetadata(1);
	    	  if ( kmd!=null )
	    	  {
	    	   	text = kmd.getLabel();
	    	  }
	    	}
	    	else if ( numKeys > 1 )
	    	{
	    		StringBuffer keyLabelComb = new StringBuffer();
	    		for ( int i=1; i<=numKeys; i++ )
	    		{
	    			MetricColumnMetadata keyMetadata = metadata.getKeyColumnMetadata(i);
	    			if ( keyMetadata != null )
	    			{
	    				if ( i > 1 )
	    			    {
	    			   	   keyLabelComb.append("/");
	    			    }
	    			    keyLabelComb.append(keyMetadata.getLabel());
	    			}
	    		}
	    		// For several keys the text is the labels joined by /. For example, keys labelled
	    		// A and B give "A/B".
	    		text = keyLabelComb.toString();
	    	}
	    }
	    
	    if(compareKeysProperty != null && compareKeysProperty.trim().length() > 0){
			String linkName = link.getName();
			Link tmpLink = new Link();
			tmpLink.setName(linkName);
	    ResourceBundle bundle = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);		

		// MessageFormat.format places text into the pattern's first argument slot.
		tmpLink.setText(MessageFormat.format(bundle.getString("COMPARE_OBJECTS"), text));

			HashMap prop = new HashMap(map);
			prop.put("target", link.getProperty("target"));
			prop.put("type", link.getProperty("type"));
			prop.put("metric", link.getProperty("metric"));
			prop.put("metricColumn", link.getProperty("metricColumn"));

			// Only the keyValue put is conditional. The pageType put runs in every case.
			if(link.getProperty("keyValue") != null)
	           prop.put("keyValue", link.getProperty("keyValue"));
				prop.put("pageType", link.getProperty("pageType"));
			prop.put("compareKeys", link.getProperty("compareKeys"));				
			tmpLink.setDestination(URLUtil.getUixURL(
		       	    request, 
        	        null,
                	context, 
           	    	 ServletUtil.getServletContextPath(request, linkName), 
	                prop, 
        	        null));
			vect.addElement(tmpLink);
		}
	}
	
	/**
	 * Appends a status history crumb linking to monitoring/statusHistory with a doLoad event. The
	 * text comes from the title request attribute, or from STATUS_HISTORY when that attribute is
	 * absent.
	 */
	private static void addStatusHistoryLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
		String linkName = link.getName();
		Map map = ContextUtil.getContext(link);
		Link tmpLink = new Link();
		
		String statusHistoryPage = ServletUtil.getServletContextPath(request, "monitoring/statusHistory");
    Hashtable params = new Hashtable();
    ContextUtil.setContext((Map)params, map);	
    // metricColumn and metric are each forwarded only when non-null, but the pageType put between
    // them runs in every case regardless of its indentation.
    if(link.getProperty("metricColumn") != null)
	     params.put("metricColumn", link.getProperty("metricColumn"));
			params.put("pageType", link.getProperty("pageType"));
		if(link.getProperty("metric") != null)
		    params.put("metric", link.getProperty("metric"));
    params.put("target", link.getProperty("target"));
    params.put("type", link.getProperty("type"));
		Hashtable eventParams = new Hashtable(1);
		eventParams.put("event", "doLoad");		
  	tmpLink.setDestination(PageUtil.getDestination(statusHistoryPage, params, eventParams));
  	tmpLink.setName(linkName);
  	String header = (String)request.getAttribute("title");
		if(header == null) {
    	ResourceBundle mrb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);   
			header = mrb.getString("STATUS_HISTORY");
		}        	
    tmpLink.setText(header);
   	vect.addElement(tmpLink);
  }
	
	/**
	 * General helper that appends a crumb to pageName with the given label. The crumb carries the
	 * context, target and type along with a doLoad event.
	 */
	private static void addTargetContextLink(String pageName, String crumbLabel, 
		ServletContext context, HttpServletRequest request, 
		Link crumbLink, Vector vect) {

		String linkName = crumbLink.getName();
		Map map = ContextUtil.getContext(crumbLink);
		Link tmpLink = new Link();
		
		String pageURI = ServletUtil.getServletContextPath(request, pageName);
		Hashtable params = new Hashtable();
		ContextUtil.setContext((Map)params, map);	
		params.put("target", crumbLink.getProperty("target"));
		params.put("type", crumbLink.getProperty("type"));

		Hashtable eventParams = new Hashtable(1);
		eventParams.put("event", "doLoad");		
		tmpLink.setDestination(PageUtil.getDestination(pageURI, params, eventParams));
		tmpLink.setName(linkName);
		tmpLink.setText(crumbLabel);
		vect.addElement(tmpLink);
	}
	
	/**
	 * Appends a crumb back to database/monitoring/problemTbsp with a doLoad event and the fixed
	 * English label Problem Tablespace.
	 */
	private static void addProblemTablespaceLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
		String linkName = link.getName();
		Map map = ContextUtil.getContext(link);
		Link tmpLink = new Link();
		
		String problemTablespacePage = ServletUtil.getServletContextPath(request, "database/monitoring/problemTbsp");
    Hashtable params = new Hashtable();
    ContextUtil.setContext((Map)params, map);	

    params.put("target", link.getProperty("target"));
    params.put("type", link.getProperty("type"));

		Hashtable eventParams = new Hashtable(1);
		eventParams.put("event", "doLoad");		
  	tmpLink.setDestination(PageUtil.getDestination(problemTablespacePage, params, eventParams));
  	tmpLink.setName(linkName);
  	tmpLink.setText("Problem Tablespace");
   	vect.addElement(tmpLink);
  }
	
	/**
	 * Appends one text-only crumb whose title comes from HostGroupDataObject. When isHW is true it
	 * is a hardware header; when isHW is null or false it is an OS header.
	 */
	private static void addHWOSInventoryLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect)
	{
	    String linkName = link.getName();
	    
	    Link tmpLink = new Link();

		Hashtable returnUrl = new Hashtable();
	    String tmpJob = null;

	    Hashtable eventParams = new Hashtable(1);

	    tmpLink.setName(linkName);

	    String isHW = link.getProperty("isHW");
	    String title = "";

	    if ( isHW != null && isHW.equals("true") )
	    {
	    	// When platform is missing, it is built as systemConfig, a space, then
	    	// machineArchitecture, with null parts treated as "". For example, systemConfig X with
	    	// no architecture gives "X ".
	    	String platform = link.getProperty("platform");
	    	if ( platform == null )
	    	{
	    	  String sc = link.getProperty("systemConfig");
			  String ma = link.getProperty("machineArchitecture");
			  if ( sc == null )
				 sc = "";
			  if ( ma == null )
			 	 ma = "";			 
	    	  platform = new StringBuffer().append(sc).append(" ").append(ma).toString();		 
	    	}

		    title = HostGroupDataObject.getHardwareHeader(platform);
	    }
	    else if ( isHW == null || (isHW!= null && isHW.equals("false")) ) // Software-> os (osversion) (patchlevel)
	    {
            String os = link.getProperty("os");
            String osversion = link.getProperty("osVersion");
            String patchlevel = link.getProperty("patchlevel");
		    title = HostGroupDataObject.getOSHeader(os, osversion, patchlevel);
	    }

	    tmpLink.setText(title);
		vect.addElement(tmpLink);
	}
	
	/**
	 * Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError. A missing
	 * bundle class therefore surfaces as an unchecked Error that carries only the original
	 * message, not the original exception as its cause.
	 */
	static Class loadClass(String className)
	{
	  try
	  {
	    return Class.forName(className);
	  }
	  catch(ClassNotFoundException e)
	  {
	    throw new NoClassDefFoundError(e.getMessage());
	  }
	}
}
