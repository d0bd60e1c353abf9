/*
 * Builds the breadcrumb path of links shown above filer monitoring pages. getNavigatorPath picks a
 * case from the incoming link's page name and fills a Vector in order. It starts with a fixed root
 * trail, adds target links from TargetUtil, and on some pages appends a final entry titled from a
 * localized resource bundle. The Vector is then copied into an array. The bundle class is resolved
 * once through loadClass and cached in a static field shared by getNavigatorPath and
 * addVolumeLink.
 */
package oracle.sysman.eml.target.filer;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class FilerMntrLinkFactory extends BaseLinkFactory
  implements FilerConstants, Constants
{
  /**
   * The logger is keyed by this class, which is resolved by name through loadClass and cached in
   * factoryClass on first use.
   */
  private static final Category m_log = Category.getInstance(FilerMntrLinkFactory.factoryClass == null ? (FilerMntrLinkFactory.factoryClass = loadClass("oracle.sysman.eml.target.filer.FilerMntrLinkFactory")) : FilerMntrLinkFactory.factoryClass);

  /**
   * Both fields stay null until the ternary expressions that read them load and store the class.
   */
  static Class factoryClass;
  static Class resourceBundleClass;

  public FilerMntrLinkFactory()
  {
    // Every page name matched below starts with this registered name.
    setName("target/filer");
  }

  /**
   * When the link name matches no case, vect stays empty and an empty array is returned.
   */
  public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link link)
  {
    Link[] path = null;

    Vector vect = new Vector();

    Link tmpLink = null;

    String linkName = link.getName();

    Class bundleClass = resourceBundleClass == null ? (resourceBundleClass = loadClass("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle")) : resourceBundleClass;

    ResourceBundle rb = NLSUtil.getBundle(bundleClass.getName(), request);

    // These pages pass false, so TargetUtil gets showTargetLinks false, and they add no final
    // entry of their own. The overview page skips TargetUtil entirely inside addTargetLinks.
    if ((linkName.equals("target/filer/filerOverview")) || (linkName.equals("target/filer/filerPerformanceSummary")))
    {
      addTargetLinks(context, request, link, vect, false);
    }
    else if (linkName.equals("target/filer/filerVolumeDetails"))
    {
      addTargetLinks(context, request, link, vect, false);
    }
    else if (linkName.equals("target/filer/filerQtrees"))
    {
      addTargetLinks(context, request, link, vect, false);
    }
    else if (linkName.equals("target/filer/filerSpareDisks"))
    {
      // Detail pages use the four-argument overload, which passes true. They then append their own
      // last entry, which has a name and localized text but no destination.
      addTargetLinks(context, request, link, vect);
      tmpLink = new Link();
      tmpLink.setName(linkName);
      tmpLink.setText(rb.getString("FILER_SPARE_DISKS"));
      vect.addElement(tmpLink);
    }
    else if (linkName.equals("target/filer/filerRaidConfiguration"))
    {
      addTargetLinks(context, request, link, vect);
      tmpLink = new Link();
      tmpLink.setName(linkName);
      tmpLink.setText(rb.getString("FILER_RAID_CONFIGURATION"));
      vect.addElement(tmpLink);
    }
    else if (linkName.equals("target/filer/filerDiskSummary"))
    {
      addTargetLinks(context, request, link, vect);
      tmpLink = new Link();
      tmpLink.setName(linkName);
      tmpLink.setText(rb.getString("FILER_DISK_SUMMARY"));
      vect.addElement(tmpLink);
    }
    else if (linkName.equals("target/filer/filerNfsStats"))
    {
      addTargetLinks(context, request, link, vect);
      tmpLink = new Link();
      tmpLink.setName(linkName);
      tmpLink.setText(rb.getString("FILER_NFS_STATISTICS"));     
      vect.addElement(tmpLink);
    }
    else if (linkName.equals("target/filer/filerDiskQtrees"))
    {
      // For volumeName "vol0" the trail is the root entries, then the target links, then a Volumes
      // link back to the volume details page. The last entry is the FILER_VOLUME_COL text followed
      // by ": vol0".
      addTargetLinks(context, request, link, vect);
      FilerMntrLinkFactory.addVolumeLink(context, request, link, vect);

      tmpLink = new Link();
      String volumeName = link.getProperty("volumeName");
      tmpLink.setName(linkName);

      // MessageFormat fills {0} with the localized column label and {1} with the link's volumeName
      // property.
      final String qtreeDetailsTitle = "{0}: {1}";
      tmpLink.setText(MessageFormat.format(qtreeDetailsTitle,
                                           new Object[] {
                                           rb.getString("FILER_VOLUME_COL"),volumeName}));
      vect.addElement(tmpLink);
    }

    // Vector keeps insertion order, so the array runs from the root to the current page.
    path = new Link[vect.size()];
    vect.copyInto(path);

    return path;
  }

  /**
   * Shortcut used by detail pages, with target links shown.
   */
  private static void addTargetLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
    addTargetLinks(context, request, link, vect, true);
  }

  /**
   * Writes the root entries "/", "targets" and "pref" into vect. Except on the overview page, it
   * then lets TargetUtil append the target-specific entries.
   */
  private static void addTargetLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect, boolean showTargetLinks)
  {

    Link[] parentPath = null;

    LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.nav.LinkFactoryManager");

    Link tmpLink = null;

    String linkName = link.getName();

    if ((parentPath == null) || (parentPath.length == 0))
    {
      tmpLink = new Link();
      tmpLink.setName("/");
      vect.addElement(tmpLink);

      tmpLink = new Link();
      tmpLink.setName("targets");
      vect.addElement(tmpLink);

      tmpLink = new Link();
      tmpLink.setName("pref");
      vect.addElement(tmpLink);
    }
    else
    {
      for (int i = 0; i < parentPath.length; i++)
      {
        vect.addElement(parentPath[i]);
      }

    }

    // On the overview page the trail ends after the root entries.
    if (!linkName.equals("target/filer/filerOverview"))
      TargetUtil.addTargetLinks(context, request, link, vect, showTargetLinks);
  }

  /**
   * Appends a Volumes entry whose destination is the volume details page. The destination carries
   * the link's context, target and type, the two optional flags when present, and an event
   * parameter set to doLoad.
   */
  private static void addVolumeLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Map map = ContextUtil.getContext(link);
    Link tmpLink = new Link();
    Class bundleClass = resourceBundleClass == null ? (resourceBundleClass = loadClass("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle")) : resourceBundleClass;
    ResourceBundle rb = NLSUtil.getBundle(bundleClass.getName(), request);

    String volumePage = ServletUtil.getServletContextPath(request, "target/filer/filerVolumeDetails");
    Hashtable params = new Hashtable();
    // Context entries go in first, so the puts that follow replace any entry with the same key.
    ContextUtil.setContext((Map)params, map);
    // Hashtable rejects null values, so the link must carry target and type properties. The two
    // optional flags below are copied only when non-null.
    params.put("target", link.getProperty("target"));
    params.put("type", link.getProperty("type"));

    if (link.getProperty("checkCIFSEnabled") != null)
    {
      params.put("checkCIFSEnabled", link.getProperty("checkCIFSEnabled"));
    }

    if (link.getProperty("filerShowCapacity") != null)
      params.put("filerShowCapacity", link.getProperty("filerShowCapacity"));
    Hashtable eventParams = new Hashtable(1);
    eventParams.put("event", "doLoad");
    tmpLink.setDestination(PageUtil.getDestination(volumePage, params, eventParams));
    // The entry takes the current page's name while its destination points at the volume details
    // page.
    tmpLink.setName(linkName);
    tmpLink.setText(rb.getString("FILER_VOLUMES"));
    vect.addElement(tmpLink);
  }

  /**
   * Resolves a class by name. A missing class is rethrown as NoClassDefFoundError with the
   * original message, an unchecked Error, so callers need no try block.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
