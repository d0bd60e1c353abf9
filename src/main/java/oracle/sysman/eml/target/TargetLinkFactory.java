/*
 * Builds breadcrumb navigation paths for target pages. getNavigatorPath compares the requested
 * link's name against a fixed set of page names and appends links to a Vector in display order:
 * usually home, targets and preferences, then the target links from TargetUtil.addTargetLinks,
 * then sometimes a localized link for the page itself. Resource bundle classes are loaded on first
 * use through classForName and kept in static Class fields shared by all instances. The target
 * selection page instead returns a path held by a search bean cached in the session. Any other
 * name yields an empty array.
 */
package oracle.sysman.eml.target;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.uiBeans.TargetSearchUIBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;

import org.apache.log4j.Category;

public class TargetLinkFactory extends BaseLinkFactory
{
  /**
   * targetLinkFactoryClass is declared further down, but as a static field it is already null
   * here, so the ternary loads and stores the class. Its later declaration has no initializer, so
   * the stored value is not reset.
   */
  private final static Category m_log = Category.getInstance(TargetLinkFactory.targetLinkFactoryClass == null ? (TargetLinkFactory.targetLinkFactoryClass = classForName("oracle.sysman.eml.target.TargetLinkFactory")) : TargetLinkFactory.targetLinkFactoryClass);

  public TargetLinkFactory()
  {
    super();
    // Every link name tested in getNavigatorPath starts with this factory name followed by a
    // slash.
    setName ("target");
  }

  /**
   * The order of addElement calls is the breadcrumb order. For example, targetBlackouts gives "/",
   * "targets", "pref", the target links, then "Blackouts". The Vector is copied into an exactly
   * sized array at the end.
   */
  public Link[] getNavigatorPath(ServletContext ctx, HttpServletRequest request, Link l)
  {
    Link[] path = null;
    Vector vect = new Vector();

    // The link and its name must be non-null. A null name throws NullPointerException at the first
    // equals call.
    String name = l.getName();
    if (name.equals("target/targetBlackouts"))
    {
      // home link
      Link tmpLink = new Link();
      tmpLink.setName("/");
      vect.addElement(tmpLink);
      // targets link
      tmpLink = new Link();
      tmpLink.setName("targets");
      vect.addElement(tmpLink);

      // preferences link
      tmpLink = new Link();
      tmpLink.setName("pref");
      vect.addElement(tmpLink);

      // TargetUtil appends its target links in place, so they land after the preferences link and
      // before the page link added next.
      TargetUtil.addTargetLinks(ctx, request, l, vect);

      // HARDCODING
      // Make link to current target level
      ResourceBundle arb = NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass = classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), request);
      tmpLink = new Link();
      // The name stays a fixed English key while the text shown to the user is localized.
      tmpLink.setName("Blackouts");
      tmpLink.setText(arb.getString("BLACKOUT_TITLE"));
      vect.addElement(tmpLink);
    }
    else if (name.equals("target/targetMetricErrors"))
    {
      // home link
      Link tmpLink = new Link();
      tmpLink.setName("/");
      vect.addElement(tmpLink);
      // targets link
      tmpLink = new Link();
      tmpLink.setName("targets");
      vect.addElement(tmpLink);

      // preferences link
      tmpLink = new Link();
      tmpLink.setName("pref");
      vect.addElement(tmpLink);

      TargetUtil.addTargetLinks(ctx, request, l, vect);

      // HARDCODING
      // Make link to current target level
      tmpLink = new Link();
      tmpLink.setName("Metric Errors");
      ResourceBundle rb = NLSUtil.getBundle((sdkUIMsgClass == null ? (sdkUIMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), request);
      tmpLink.setText(rb.getString("METRIC_COLLECTION_ERRORS"));
      vect.addElement(tmpLink);
    }
    else if (name.equals("target/compTargetMetDetails"))
    {
      // home link
      Link tmpLink = new Link();
      tmpLink.setName("/");
      vect.addElement(tmpLink);
      // targets link
      tmpLink = new Link();
      tmpLink.setName("targets");
      vect.addElement(tmpLink);

      // preferences link
      tmpLink = new Link();
      tmpLink.setName("pref");
      vect.addElement(tmpLink);

      TargetUtil.addTargetLinks(ctx, request, l, vect);

      // HARDCODING
      // Make link to current target level
      tmpLink = new Link();
      tmpLink.setName("Metric Comparision");
      ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
      tmpLink.setText(rb.getString("COMPARE_METRICS"));
      vect.addElement(tmpLink);
    }
    else if (name.equals("target/compTargetAvailability"))
    {
      // home link
      Link tmpLink = new Link();
      tmpLink.setName("/");
      vect.addElement(tmpLink);

      // targets link
      tmpLink = new Link();
      tmpLink.setName("targets");
      vect.addElement(tmpLink);

      // preferences link
      tmpLink = new Link();
      tmpLink.setName("pref");
      vect.addElement(tmpLink);

      TargetUtil.addTargetLinks(ctx, request, l, vect);

      // A pageHeader property on the link overrides the localized default title. It is used as
      // both name and text of the final link.
      String header  = l.getProperty("pageHeader");


      if (header == null)
      {
        ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
        header = rb.getString("AVAIL_COMPARISON");
      }


      tmpLink = new Link();
      tmpLink.setName(header);
      tmpLink.setText(header);
      vect.addElement(tmpLink);

    }
    else if (name.equals("target/compTargetSummaryCharts"))
    {
      // home link
      Link tmpLink = new Link();
      tmpLink.setName("/");
      vect.addElement(tmpLink);

      // targets link
      tmpLink = new Link();
      tmpLink.setName("targets");
      vect.addElement(tmpLink);

      // preferences link
      tmpLink = new Link();
      tmpLink.setName("pref");
      vect.addElement(tmpLink);

      // This branch and the two below it end with the target links and add no page link of their
      // own. They call the variant of addTargetLinks that takes an extra false argument.
      TargetUtil.addTargetLinks(ctx, request, l, vect, false);
    }
    else if (name.equals("target/compTargetComponents"))
    {
      // home link
      Link tmpLink = new Link();
      tmpLink.setName("/");
      vect.addElement(tmpLink);

      // targets link
      tmpLink = new Link();
      tmpLink.setName("targets");
      vect.addElement(tmpLink);

      // preferences link
      tmpLink = new Link();
      tmpLink.setName("pref");
      vect.addElement(tmpLink);

      TargetUtil.addTargetLinks(ctx, request, l, vect, false);
    }
    else if (name.equals("target/groupHomepage"))
    {
      // home link
      Link tmpLink = new Link();
      tmpLink.setName("/");
      vect.addElement(tmpLink);

      // targets link
      tmpLink = new Link();
      tmpLink.setName("targets");
      vect.addElement(tmpLink);

      // preferences link
      tmpLink = new Link();
      tmpLink.setName("pref");
      vect.addElement(tmpLink);

      TargetUtil.addTargetLinks(ctx, request, l, vect, false);
    }
    else if (name.equals("target/compTargetSummaryUI"))
    {
      // home link
      Link tmpLink = new Link();
      tmpLink.setName("/");
      vect.addElement(tmpLink);

      // targets link
      tmpLink = new Link();
      tmpLink.setName("targets");
      vect.addElement(tmpLink);

      // preferences link
      tmpLink = new Link();
      tmpLink.setName("pref");
      vect.addElement(tmpLink);

      TargetUtil.addTargetLinks(ctx, request, l, vect, false);
    }
    else if (name.equals("target/compTargetDefView") || name.equals("target/groupDefView"))
    {
      String returnUrl = null;
      String sourceName = l.getProperty("source");

      Link tmpLink = new Link();
      tmpLink.setName("/");
      vect.addElement(tmpLink);

      returnUrl = l.getProperty("returnUrl");

      // A non-empty source changes the whole path. With source "X" it is "/", "pref", "", "X",
      // then the target links. Without a source it is "/", "targets", "", the target links, then
      // "Definition".
      if ( (sourceName != null) && (sourceName.length() != 0) )
      {
          tmpLink = new Link();
          tmpLink.setName("pref");
          vect.addElement(tmpLink);
      }
      else
      {
          // targets link
          tmpLink = new Link();
          tmpLink.setName("targets");
          vect.addElement(tmpLink);
      }

      tmpLink = new Link();
      // Both variants place this empty-named link third.
      tmpLink.setName("");
      vect.addElement(tmpLink);

      if ( (sourceName != null) && (sourceName.length() != 0) )
      {
          tmpLink = new Link();
          tmpLink.setName(sourceName);
          tmpLink.setText(sourceName);
          // A destination is set only for a non-empty returnUrl. Otherwise the source link keeps
          // whatever default destination Link has.
          if ( (returnUrl != null) && (returnUrl.length() != 0) )
              tmpLink.setDestination(returnUrl);
          vect.addElement(tmpLink);
      }

      TargetUtil.addTargetLinks(ctx, request, l, vect);

      if ( (sourceName == null) || (sourceName.length() == 0) )
      {
          Link tmpLink2 = new Link();
          tmpLink2.setName("Definition");
          tmpLink2.setText("Definition");
          vect.addElement(tmpLink2);
      }

    }
    else if (name.equals("target/targetSelection"))
    {
      // The targetSearchId parameter is the key under which the search bean was cached in this
      // session's cache.
      String beanID    = request.getParameter("targetSearchId");
      HttpSession session = request.getSession();
      CacheManager cacheMgr      = (CacheManager)ServiceUtil.getService(ctx, "oracle.sysman.emSDK.svc.cache.CacheManager");
      TargetSearchUIBean beanData  = (TargetSearchUIBean) cacheMgr.getCachedObject(session,beanID);

      Link tmpLink = new Link();
      // A missing bean, for example after the cache dropped it, falls back to a path with a single
      // empty-named link.
      if (beanData != null)
      {
        // the cached search bean supplies its own navigation path
        Link[] navPath = beanData.getNavPath();
        for (int i=0; i< navPath.length; i++)
          m_log.debug("Link: " + navPath[i]);
        // The bean's array is returned directly and skips the Vector copy below. Callers therefore
        // receive the same array object the bean holds.
        return navPath;
      }
      else
      {
        tmpLink.setName("");
        vect.addElement(tmpLink);
      }
    }

    // copyInto needs an array at least as large as the Vector, so the size is taken right before
    // copying.
    path = new Link[vect.size()];
    vect.copyInto(path);

    // Each link is logged at debug level, and the string concatenation runs even when debug output
    // is disabled.
    for (int i=0; i< path.length; i++)
      m_log.debug("Link: " + path[i]);

    return path;
  }

  //************************************************************
  // RESOURCE LOADING METHODS
  //************************************************************

  /*
   * Returns class bound to <i>className</i>.
   * A ClassNotFoundException is wrapped in a NoClassDefFoundError with the same message.
   * @param className  Fully qualified class name.
   * @exception NoClassDefFoundError
   */
  static Class classForName( String className )
  {
    // The checked ClassNotFoundException is turned into an error so the lookup can sit inside
    // field initializers and ternary expressions with no throws clause.
    try
    {
      return Class.forName ( className );
    }
    catch( ClassNotFoundException e )
    {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }

  /**
   * These fields start null and are filled on first use by the ternary expressions above.
   * Concurrent first calls may each run classForName and store a value for the same class name.
   */
  static Class targetLinkFactoryClass;
  static Class adminResourceBundleClass;
  static Class sdkUIMsgClass;
  static Class mntrResourceBundleClass;
}
