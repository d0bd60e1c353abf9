package oracle.sysman.emSDK.nav;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.Page;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * The global navigation of the console's pages, from the LinkFactoryManager: the global tabs
 * are the links integrated into the root "/" (LinkUtil.addGlobalLink, or the simpleLinkFactory
 * entries of consoleConfig.xml), the global headers the links integrated into the selected tab,
 * the bread crumbs the navigator path of the page's link. The global buttons, the product
 * branding and the about application link are the links integrated into "globalButtons",
 * "productBranding" and "aboutApplication".
 */
public class LinkUtil
{
  private LinkUtil()
  {
  }

  /**
   * Adds a global link: a SimpleLinkFactory of the name whose link has the text of the key in the
   * bundle and the destination under the console servlet, at the index among the links
   * integrated into the parent ("/" for a global tab; a parent may be named by its destination,
   * as "/jobs/jobsTable").
   */
  public static void addGlobalLink(ServletContext context, String name, String bundleClass,
                                   String textKey, String destination, String parentName,
                                   int index)
  {
    SimpleLinkFactory factory = new SimpleLinkFactory();
    factory.setName(name);
    Link link = factory.getLink();
    link.setProperty("bundleClass", bundleClass);
    link.setProperty("textKey", textKey);
    String base = EMServletUtil.getConsoleServletPath(context);
    // The destination is joined to the console servlet path with one slash, so "jobs" and "/jobs"
    // both give base + "/jobs".
    link.setDestination(destination.startsWith("/") ? base + destination : base + "/" + destination);
    // A leading slash is dropped, so "/jobs/jobsTable" is integrated as "jobs/jobsTable". The root
    // "/" is kept, because its length is 1.
    if (parentName.length() > 1 && parentName.startsWith("/"))
      parentName = parentName.substring(1);
    LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);
    lfm.addLinkFactory(factory);
    lfm.addIntegratedFactory(parentName, name, index);
  }

  /** Adds the last bread crumb of a path: the page's own link, with the text and no destination. */
  public static void addLink(Link link, Vector path, String text)
  {
    // This is a new link and not the page's own, so the last crumb carries only the name and the
    // text and has no destination.
    Link last = new Link();
    last.setName(link.getName());
    last.setText(text);
    path.addElement(last);
  }

  /** The link of a page: named by the page, with its properties. */
  public static Link getLinkForPage(Page page)
  {
    Link link = new Link();
    link.setName(page.getName());
    Dictionary props = page.getProperties();
    for (Enumeration e = props.keys(); e.hasMoreElements();)
    {
      // Every key and value of the page's properties must be a String, or the cast fails.
      String key = (String)e.nextElement();
      link.setProperty(key, (String)props.get(key));
    }
    return link;
  }

  public static Link[] getGlobalTabs(ServletContext context, HttpServletRequest request)
  {
    return getIntegratedLinks(context, request, LinkFactoryManager.LINKFACTORY_ROOT);
  }

  public static Link[] getGlobalButtons(ServletContext context, HttpServletRequest request,
                                        HttpServletResponse response)
  {
    return getIntegratedLinks(context, request, "globalButtons");
  }

  /** The product branding link; a link to the console's home when none is configured. */
  public static Link getProductBranding(ServletContext context, HttpServletRequest request)
  {
    // The empty default path makes the fallback point at the console servlet path itself.
    return getFirst(context, request, "productBranding", "");
  }

  /** The about application link; the aboutApplication page when none is configured. */
  public static Link getAboutApplication(ServletContext context, HttpServletRequest request)
  {
    return getFirst(context, request, "aboutApplication", "/aboutApplication");
  }

  /**
   * The navigator path of the link, from the root: the path of the factory that owns the link;
   * empty when no factory owns it.
   */
  public static Link[] getBreadCrumbs(ServletContext context, HttpServletRequest request, Link link)
  {
    LinkFactory factory = LinkFactoryManager.getInstance(context).getLinkFactoryOfLink(link.getName());
    Link[] path = (factory == null) ? null : factory.getNavigatorPath(context, request, link);
    // Both no owning factory and no path from it give an empty array, never null.
    if (path == null)
      return new Link[0];
    // The locale is set on the path's links in place; they are not copied the way the tabs and
    // headers are.
    for (int i = 0; i < path.length; i++)
      path[i].setLocale(NLSUtil.getClientLocale(request));
    return path;
  }

  /**
   * The links of the global tab the link's path goes through (its sub tabs), the one on the path
   * selected; empty when the path goes through no tab.
   */
  public static Link[] getGlobalHeaders(ServletContext context, HttpServletRequest request, Link link)
  {
    Link[] crumbs = getBreadCrumbs(context, request, link);
    Link[] tabs = getGlobalTabs(context, request);
    // The tabs are already per-request copies, so selecting them changes no shared link.
    selectGlobalTab(tabs, crumbs);
    for (int i = 0; i < tabs.length; i++)
    {
      // Only the first selected tab gives headers.
      if (!tabs[i].isSelected())
        continue;
      LinkFactory factory = LinkFactoryManager.getInstance(context).getLinkFactoryOfLink(tabs[i].getName());
      Link[] headers = (factory == null) ? null : factory.getChildLinks(context, request, tabs[i]);
      if (headers == null)
        return new Link[0];
      // The headers are copied before selection because the factory's links are shared by all
      // requests.
      headers = copy(headers, request);
      selectGlobalTab(headers, crumbs);
      return headers;
    }
    return new Link[0];
  }

  /**
   * The data of a page file's locator (WEB-INF/globalNav.uix): under "location" the selected global
   * tab, if any, then the bread crumbs shown (NavData's).
   */
  public static DataObject getLocation(RenderingContext context, String namespaceURI, String name)
  {
    Vector links = new Vector();
    DataObjectList tabs = (DataObjectList)NavData.getGlobalTabs(context, namespaceURI, name)
      .selectValue(context, NavData.GLOBAL_TABS);
    DataObjectList crumbs = (DataObjectList)NavData.getBreadCrumbs(context, namespaceURI, name)
      .selectValue(context, NavData.BREAD_CRUMBS);
    for (int i = 0; i < tabs.getLength(); i++)
      if ("true".equals(tabs.getItem(i).selectValue(context, NavData.SELECTED)))
        links.addElement(tabs.getItem(i));
    for (int i = 0; crumbs != null && i < crumbs.getLength(); i++)
      if (!Boolean.FALSE.equals(crumbs.getItem(i).selectValue(context, "rendered")))
        links.addElement(crumbs.getItem(i));
    DictionaryData data = new DictionaryData();
    data.put("location", new ArrayDataSet((DataObject[])links.toArray(new DataObject[0])));
    return data;
  }

  /** Selects the links whose names are on the path (case ignored); the others are unselected. */
  public static void selectGlobalTab(Link[] tabs, Link[] path)
  {
    for (int i = 0; i < tabs.length; i++)
    {
      boolean selected = false;
      // The scan stops at the first match. A null path or a tab without a name leaves the tab
      // unselected.
      for (int j = 0; path != null && j < path.length && !selected; j++)
        selected = tabs[i].getName() != null && tabs[i].getName().equalsIgnoreCase(path[j].getName());
      tabs[i].setSelected(selected);
    }
  }

  public static DataObjectList toDataObjectList(Link[] links)
  {
    // A null array gives an empty list.
    return toDataObjectList(links, 0, (links == null) ? 0 : links.length);
  }

  /** The count links from start as data objects for the page templates. */
  public static DataObjectList toDataObjectList(Link[] links, int start, int count)
  {
    // start + count must not pass the end of links.
    DataObject[] items = new DataObject[count];
    for (int i = 0; i < count; i++)
      items[i] = links[start + i].toDataObject();
    return new ArrayDataSet(items);
  }

  /**
   * The links the factories integrated into the named parent give, in their order, as copies
   * in the client's locale (the factories' own links are shared by all requests).
   */
  private static Link[] getIntegratedLinks(ServletContext context, HttpServletRequest request,
                                           String parentName)
  {
    LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);
    // The factories are asked with a bare link that carries only the parent's name.
    Link parent = new Link();
    parent.setName(parentName);
    String[] names = lfm.getIntegratedFactories(parentName);
    Vector links = new Vector();
    for (int i = 0; i < names.length; i++)
    {
      LinkFactory factory = lfm.getLinkFactory(names[i]);
      // Factories that do not implement LinkFactoryIntegration add nothing here, and neither does
      // a null result.
      if (!(factory instanceof LinkFactoryIntegration))
        continue;
      Link[] got = ((LinkFactoryIntegration)factory).getIntegratedLinks(context, request, parent);
      for (int j = 0; got != null && j < got.length; j++)
        links.addElement(got[j]);
    }
    Link[] out = new Link[links.size()];
    links.copyInto(out);
    return copy(out, request);
  }

  private static Link[] copy(Link[] links, HttpServletRequest request)
  {
    Link[] out = new Link[links.length];
    for (int i = 0; i < links.length; i++)
    {
      out[i] = (Link)links[i].clone();
      out[i].setLocale(NLSUtil.getClientLocale(request));
    }
    return out;
  }

  private static Link getFirst(ServletContext context, HttpServletRequest request, String parentName,
                               String defaultPath)
  {
    Link[] links = getIntegratedLinks(context, request, parentName);
    // Only the first integrated link is used; any others are ignored.
    if (links.length > 0)
      return links[0];
    Link link = new Link();
    link.setName(parentName);
    link.setDestination(EMServletUtil.getConsoleServletPath(context) + defaultPath);
    return link;
  }
}
