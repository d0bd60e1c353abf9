package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.servlet.ServletException;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;

/**
 * The processing call stack of a URL: the tree of its component invocations (from its call tree)
 * as the nodes of an HGrid, each with its average times per hit, and the grid's expansion state,
 * which the grid's events change and the session keeps.
 */
public class WebappProcessingDetailsData implements WebappConstants
{
  public static final String PROCESSING_DETAILS_DATA = "processingDetailsData";

  /** The session cache key of the grid state. */
  private static final String HGRID_PROXY_KEY = "webappProcessingDetailsHGridProxy";

  private DictionaryData rootNode;
  private ClientStateHGridDataProxy hGridProxy;
  private String header;
  /**
   * Stays false when there is no URL.
   */
  private boolean maxRowsReached;

  public WebappProcessingDetailsData(PageInfo pageInfo, WebappJ2eeUrl urlObject, WebappTimeContext timeContext)
    throws ServletException, IOException
  {
    header = WebappStr.getMessage(pageInfo, "URL_PROCESSING_CALL_STACK");
    if (urlObject != null)
    {
      // the invocations hang below the URL's own invocation once its call tree is loaded
      maxRowsReached = urlObject.isCallTreeMaxRows(pageInfo, timeContext);
      // The whole invocation tree is built here, recursively, from the URL's own invocation down.
      rootNode = createNode(pageInfo, urlObject, urlObject.getInvocation(), timeContext);
    }
    // This is the state saved by the last handled grid event. A fresh proxy made here is not
    // saved; only handleProcessingDetailsEvent saves one.
    hGridProxy = (ClientStateHGridDataProxy)WebappUtil.getCachedObject(pageInfo, HGRID_PROXY_KEY);
    if (hGridProxy == null)
      hGridProxy = new ClientStateHGridDataProxy();
  }

  private static DictionaryData createNode(PageInfo pageInfo, WebappJ2eeUrl urlObject,
                                           WebappJ2eeUrlComponentInvocation invocation,
                                           WebappTimeContext timeContext)
    throws ServletException, IOException
  {
    DictionaryData node = new DictionaryData();
    WebappJ2eeUrlComponent component = invocation.getComponent();
    // The URL's own invocation is the root: it shows the URL and has no type, rank or details
    // link.
    if (WebappJ2eeUrl.URI_MD5_KEY.equals(invocation.getKey()))
    {
      node.put("text", urlObject.getURL());
    }
    else
    {
      node.put("text", component.getDisplayLabel(pageInfo));
      node.put("type", component.getTypeString(pageInfo));
      node.put("rank", invocation.getRankString(pageInfo, timeContext));
      node.put("destination", WebappURLPerfDetailsData.getDetailsLink(pageInfo, urlObject, component.getType(),
                                                                     component.getKey(), invocation.getKey()));
    }
    node.put("totalTime", WebappUtil.formatNumber(pageInfo, invocation.getAvgTotalTimePerHit()));
    node.put("componentTime", WebappUtil.formatNumber(pageInfo, invocation.getAvgComponentTimePerHit()));
    node.put("subComponentTime", WebappUtil.formatNumber(pageInfo, invocation.getAvgSubComponentTimePerHit()));
    node.put("invocations", WebappUtil.formatNumber(pageInfo, invocation.getAvgInvocationsPerHit()));
    node.put("percent", WebappUtil.formatNumber(pageInfo, invocation.getPercentOfRequest()));

    // Every node gets a nodes list, empty for a leaf. Only a node with children is marked
    // expandable, and it starts collapsed.
    GenDataObjectList children = new GenDataObjectList(false);
    ArrayList invocations = invocation.getInvocations();
    if (invocations != null && invocations.size() > 0)
    {
      node.put("expandable", "collapsed");
      Iterator iter = invocations.iterator();
      while (iter.hasNext())
        children.addItem(createNode(pageInfo, urlObject, (WebappJ2eeUrlComponentInvocation)iter.next(), timeContext));
    }
    node.put("nodes", children);
    return node;
  }

  /**
   * The grid's events (expand, expandAll, collapseAll, focus), with the grid state, root and node
   * the grid sends, give the grid state the page is drawn with next.
   */
  public static void handleProcessingDetailsEvent(PageInfo pageInfo)
  {
    String event = WebappUtil.getQueryParam(pageInfo, "event");
    String state = WebappUtil.getQueryParam(pageInfo, "state");
    String root = WebappUtil.getQueryParam(pageInfo, "root");
    ClientStateHGridDataProxy proxy = null;
    // A missing or unknown event builds no proxy, so the saved grid state stays as it was.
    if ("expand".equals(event))
      proxy = new ClientStateHGridDataProxy(state, root, WebappUtil.getQueryParam(pageInfo, "node"));
    else if ("expandAll".equals(event))
      proxy = new ClientStateHGridDataProxy(state, root, true);
    else if ("collapseAll".equals(event))
      proxy = new ClientStateHGridDataProxy(state, root, false);
    else if ("focus".equals(event))
      proxy = new ClientStateHGridDataProxy(state, root);
    if (proxy != null)
      WebappUtil.setCachedObject(pageInfo, HGRID_PROXY_KEY, proxy);
  }

  /** The URL's invocation tree; null without a URL. */
  public DictionaryData getRootNode()
  {
    return rootNode;
  }

  public ClientStateHGridDataProxy getHGridProxy()
  {
    return hGridProxy;
  }

  public String getHeader()
  {
    return header;
  }

  public boolean isMaxRowsReached()
  {
    return maxRowsReached;
  }
}
