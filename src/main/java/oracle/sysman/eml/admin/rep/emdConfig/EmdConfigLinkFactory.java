/*
 * Builds the breadcrumb-style navigator path, an array of Link entries, for pages named under
 * admin/rep/emdConfig. getNavigatorPath checks that the request may view agents, picks a builder
 * by the link name, and has that builder append entries to a shared Vector. It then copies the
 * Vector into the returned array. Agent pages get a root, management and agent-list trail plus two
 * text links. Other pages get a trail that depends on the link's ctxType property.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public final class EmdConfigLinkFactory extends BaseLinkFactory
{


  public EmdConfigLinkFactory()
  {
    // The factory name matches the prefix shared by every link name tested in getNavigatorPath.
    setName("admin/rep/emdConfig");
  }

  public Link[] getNavigatorPath(ServletContext context,
                                 HttpServletRequest request,
                                 Link link)
  {

    Link[] path = null;
    Vector vect = new Vector();
    // Callers without this view right get null rather than an empty array.
    if (!LoginUtil.isUserEmdView(request))
    {
      return path;
    }

    String linkName = link.getName();

    // These three agent pages share one trail; only the final text link differs between them.
    if ((linkName.equals("admin/rep/emdConfig/emdTargetsMain"))
        || (linkName.equals("admin/rep/emdConfig/emdUnconfigTgtList"))
        || (linkName.equals("admin/rep/emdConfig/emdFindAgent")))
    {
      addEmdTargetsLink(context, request, link, vect);
    } else
    if (linkName.equals("admin/rep/emdConfig/targetHostsSearch"))
    {
      // host search page gets an empty navigator path
    } else
    {
      addTargetConfigLink(context, request, link, vect);
    }

    // The Vector is sized and copied only after the builders finish, because each builder only
    // appends.
    path = new Link[vect.size()];
    vect.copyInto(path);
    return path;
  }

  /**
   * this function add navigator path from agents -> configure
   * @param context
   * @param request
   * @param link
   * @param vect
   */
  private void addEmdTargetsLink(ServletContext context,
                                 HttpServletRequest request, Link link,
                                 Vector vect)
  {
    CacheManager mgr = (CacheManager) ServiceUtil.getService(context,
            "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = request.getSession();

    DictionaryData tDict = (DictionaryData) mgr.getCachedObject(session,
            "emdurl_cache");
    ResourceBundle r = NLSUtil.getBundle(EmdConfigMsg.class.getName(), request);

    Link tmpLink = null;

    Link[] links = null;

    String type = link.getProperty("ctxType");

    if (links == null || links.length == 0)
    {
      // The entries root, management and agent list are added in this order and carry names only,
      // with no text or destination.
      tmpLink = new Link();
      tmpLink.setName("/");
      vect.addElement(tmpLink);

      tmpLink = new Link();
      tmpLink.setName("management");
      vect.addElement(tmpLink);

      tmpLink = new Link();
      tmpLink.setName("admin/rep/emdList");
      vect.addElement(tmpLink);
    }

    tmpLink = new Link();
    tmpLink.setName("link1");
    tmpLink.setText(r.getString("AGENTS"));
    // The destination is absolute within the web app, for example "/em" + "/console" +
    // "/admin/rep/emdList" gives "/em/console/admin/rep/emdList".
    tmpLink.setDestination(request.getContextPath() + request.getServletPath() + '/' + "admin/rep/emdList");
    vect.addElement(tmpLink);

    tmpLink = new Link();
    tmpLink.setName("link2");

    if (link.getName().equals("admin/rep/emdConfig/emdUnconfigTgtList"))
    {
      tmpLink.setText(r.getString("UNCONFIG_TGT"));
    } else if (link.getName().equals("admin/rep/emdConfig/emdTargetsMain"))
    {
      String hostName = (String) request.getAttribute("emdLink");
      // The text falls back to an empty string when the emdLink request attribute is absent, so
      // setText never gets null.
      tmpLink.setText(hostName != null ? hostName : "");
    } else
    {
      tmpLink.setText("");
    }
    vect.addElement(tmpLink);
  }

  /**
   * function to create navigation path from targets -> host -> ......configure
   * @param context
   * @param request
   * @param link
   * @param vect
   */
  private void addTargetConfigLink(ServletContext context,
                                   HttpServletRequest request, Link link,
                                   Vector vect)
  {
    Link[] links = null;
    Link tmpLink = null;
    HttpSession session = request.getSession();

    tmpLink = new Link();
    tmpLink.setName("/");
    vect.addElement(tmpLink);

    String type = link.getProperty("ctxType");

    //if type is null or the agent type, go through the agents list
    if (type == null || type.equals("oracle_emd"))
    {
      tmpLink = new Link();
      tmpLink.setName("management");
      vect.addElement(tmpLink);

      tmpLink = new Link();
      tmpLink.setName("admin/rep/emdList");
      vect.addElement(tmpLink);
    } else
    {
      tmpLink = new Link();
      tmpLink.setName("targets");
      vect.addElement(tmpLink);
    }
  }
}
