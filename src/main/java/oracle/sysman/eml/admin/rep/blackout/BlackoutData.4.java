package oracle.sysman.eml.admin.rep.blackout;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Data providers for the blackout pages. Per-page state is kept in the blackout cache across
 * requests.
 */
public class BlackoutData
{
    /**
      * Get data needed to display the target selection page.
      *
      * @param renderingContext The renderingContext that is used to get the baja and page contexts
      * @param namespaceURI     URN to get the Data object
      * @param name             Local name to identify the data
      *
      * @return The Data Object
      */
    public static DataObject getTargetSelectData(RenderingContext renderingContext, String namespaceURI,
            String name)
    {
        if ( m_log.isDebugEnabled() )
        {
            m_log.debug("IN");
        }

        BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
        Page page = BajaRenderingContext.getPage( renderingContext );
        HttpServletRequest request = bajaContext.getServletRequest();
        DictionaryData data = new DictionaryData();

        new ArrayMap(1, 1);
        DictionaryData cacheData = getBlkCache(bajaContext, page);
        HashMap selTargets = ( cacheData == null ) ? null : (HashMap) cacheData.selectValue(null, "selTargets");
        if ( selTargets == null )
        {
            if ( m_log.isDebugEnabled() )
            {
                m_log.debug("FYI: selected target list is empty");
            }
            selTargets = new HashMap();
        }

        String modeStr = page.getProperty("mode" );
        // Edit mode needs "edit" in any letter case. Anything else, including no mode, is shown as
        // "add".
        boolean edit = (modeStr != null) && "edit".equalsIgnoreCase( modeStr );
        page.getProperty("blkName" );

        String isForwardReq = (String) request.getAttribute("requestForward");
        // The requestForward attribute picks the flow: null means a same-page event, "true" a
        // forward move and "false" a backward move. Any other value counts as none of them.
        boolean pageForwardRequest = ( isForwardReq != null ) && "true".equals( isForwardReq );
 	    boolean samePageRequest = ( isForwardReq == null );
        boolean pageBackwardRequest = ( isForwardReq != null ) && "false".equals( isForwardReq );

        if ( !edit )
        {
            data.put("mode", "add" );
        }
        else
        {
            data.put("mode", modeStr);
        }

        // A missing cache is an expiry unless the page was reached by a forward move. On expiry
        // only the mode is returned, and the error flag is left on the request.
        if ( cacheData == null && !pageForwardRequest)
        {
            request.setAttribute("blkCacheExpiredErr", Boolean.TRUE);
            return data;
        }

        String step = (String) request.getAttribute("step");
        if ( step == null )
        {
            step = "1";
        }
        data.put("step", step);

        boolean dataError = hasErrorOccurred(page, request);
        if ( dataError )
        {
            ErrorUtil.getErrorData(data, request, getListOfErrors(page),
                    getErrorDetails(page, request), "errorData", "errorOccurred");
        }

        ClientStateHGridDataProxy hGridProxy = null;
        String event = null;
        String source = null;
        String state = null;
        String root = null;
        String node = null;

        if ( m_log.isDebugEnabled() )
        {
            m_log.debug("samePageRequest: " + samePageRequest);
        }

        if ( samePageRequest )
        {
            // The event information
            event  = request.getParameter("event");
            source = request.getParameter("source");
            state  = request.getParameter("state");
            root   = request.getParameter("root");
            // Falls back to the "_root" parameter when "root" is absent.
            if ( root == null )
            {
                root = request.getParameter("_root");
            }
            node   = request.getParameter("node");

            boolean hgridEvent = false;

            if ( m_log.isDebugEnabled() )
            {
                m_log.debug("event: " + event);
                m_log.debug("source: " + source);
                m_log.debug("state: " + state);
                m_log.debug("root: " + root);
                m_log.debug("node: " + node);

            }

            DictionaryData rootNode = null;
            // Checkbox choices submitted with this request are merged into the cached tree before
            // the grid event is applied, so an expand or collapse does not drop them. Step "2"
            // works on the composites tree, and any other step works on the hosts tree.
            if ( "2".equals(step) )
            {
                rootNode = (DictionaryData) cacheData.selectValue(null, "composites");
                if ( m_log.isDebugEnabled() )
                {
                    m_log.debug("updating user selections");
                }
                rootNode = updateCheckBoxValues(bajaContext, rootNode,  selTargets);
                cacheData.put("composites", rootNode);
            }
            else
            {
                rootNode = (DictionaryData) cacheData.selectValue(null, "hosts");
                if ( m_log.isDebugEnabled() )
                {
                    m_log.debug("updating user selections");
                }
                rootNode = updateCheckBoxValues(bajaContext, rootNode,  selTargets);
                cacheData.put("hosts", rootNode);
            }

            if ( m_log.isDebugEnabled() )
            {
                m_log.debug("Hgrid event: "  + event);
            }

            // Each grid event builds a new proxy from the client state. updateBlkoutChoice reuses
            // the cached proxy so the tree keeps its expansion. An unknown or missing event leaves
            // the proxy null, and a default proxy is created below.
            if ( "collapseAll".equals(event) )
            {
                hgridEvent = true;
                hGridProxy = new ClientStateHGridDataProxy(state, root, false);
            }
            else if ( "expandAll".equals(event) )
            {
                hgridEvent = true;
                hGridProxy = new ClientStateHGridDataProxy(state, root, true);
            }
            else if ( "focus".equals(event)  )
            {
                hgridEvent = true;
                hGridProxy = new ClientStateHGridDataProxy(state, root);
            }
            else if ( "expand".equals(event) )
            {
                hgridEvent = true;
                hGridProxy = new ClientStateHGridDataProxy(state, root, node);
            }
            else if ("updateBlkoutChoice".equals( event ) )
            {
                if ( "2".equals(step) )
                {
                    hGridProxy = (ClientStateHGridDataProxy) cacheData.selectValue(null, "compositeHGridProxy");
                }
                else
                {
                    hGridProxy = (ClientStateHGridDataProxy) cacheData.selectValue(null, "hostHGridProxy");
                }
            }
        } 
        else if (pageBackwardRequest)
        {
            // Moving back to a step restores that step's cached grid state.
            if ( "2".equals(step) )
            {
                hGridProxy = (ClientStateHGridDataProxy) cacheData.selectValue(null, "compositeHGridProxy");
            }
            else
            {
                hGridProxy = (ClientStateHGridDataProxy) cacheData.selectValue(null, "hostHGridProxy");
            }
        }

        if ( hGridProxy == null )
        {
            hGridProxy = new ClientStateHGridDataProxy();
        }

        hGridProxy.setBreadCrumbsEnabled(false);
        data.put( "hGridProxy" , hGridProxy );
        // Each step keeps its own proxy under a separate key, so switching steps does not mix up
        // their tree states.
        if ( "2".equals(step) )
        {
            cacheData.put("compositeHGridProxy", hGridProxy);
        }
        else
        {
            cacheData.put("hostHGridProxy", hGridProxy);
        }

        // Written back even when newly created, so later requests find a map.
        cacheData.put("selTargets", selTargets);

        setBlkCache(bajaContext, page, cacheData);
        copyFromDictionaryData(data, cacheData);

        if ( m_log.isDebugEnabled() )
        {
            m_log.debug("OUT");
        }

        return data;
    }

    /**
     * Applies the checkbox and radio values posted for the flattened grid rows to the cached tree,
     * and updates selTargets for top-level rows. The given root is changed in place and returned.
     * A null root, or one without a nodeList, comes back untouched.
     */
    static DictionaryData updateCheckBoxValues(BajaContext bajaContext, DictionaryData rootNode,
            HashMap selTargets)
    {
        HttpServletRequest request = bajaContext.getServletRequest();

        if ( rootNode == null )
        {
            return rootNode;
        }

        HashMap nodeList = (HashMap) rootNode.selectValue(null, "nodeList");
        if ( nodeList == null )
        {
            return rootNode;
        }

        HashMap changedNodes = new HashMap();

        String lengthStr = request.getParameter("flatComps:length");
        int length = getIntValue(lengthStr, -1);

        // Rows are read from index 1 up to length - 1, so a length of 4 reads rows 1, 2 and 3. Row
        // 0 is never read, and a missing length (default -1) or any length of 1 or less processes
        // no rows.
        for(int i = 1; i < length; i++)
        {
            String rowId = request.getParameter("flatComps:rowId:" + i);
            // A row whose node was already set by a cascade from an earlier top-level row is
            // skipped, so a child's own checkbox never overrides its parent's propagated choice.
            // Repeated row ids are handled only once.
            if (rowId == null || "ignore".equals(rowId) ||
                    changedNodes.get(rowId) != null )
            {
                continue;
            }

            DictionaryData selNode = (DictionaryData) nodeList.get(rowId);
            if (selNode != null )
            {
                String levelStr = (String) selNode.selectValue(null, "level");
                if ( m_log.isDebugEnabled() )
                {
                    m_log.debug("Processing - selection for node: " + i + ":" +  rowId);
                    m_log.debug("Level for:" + rowId + " - " +  levelStr);
                }
                if ("top".equals(levelStr))
                {
                    String selStr = request.getParameter("flatComps:selChoice:"+i);
                    if ( m_log.isDebugEnabled() )
                    {
                        m_log.debug("selchoice for: " + rowId + " - " +  selStr);
                    }
                    if ( selStr != null )
                    {
                        selNode.put("selChoice", selStr );
                        propogateBlackoutSelection(selNode, changedNodes, selStr);
                        if ( "selTargets".equals(selStr) )
                        {
                            selNode.put("expandable", "expanded");
                        }
                        // These codes map the choice into selTargets: propTargets gives "yes",
                        // selTargets and curTargets give "no", and any other choice gives "na".
                        if ( "propTargets".equals(selStr) )
                        {
                            selTargets.put(rowId, "yes");
                        }
                        else if ( "selTargets".equals(selStr) || "curTargets".equals(selStr) )
                        {
                            selTargets.put(rowId, "no");
                        }
                        else
                        {
                            selTargets.put(rowId, "na");
                        }
                    }
                }
                else if ("child".equals( levelStr ) )
                {
                    String blkStr = request.getParameter("flatComps:blkChoice:"+i);
                    if ( m_log.isDebugEnabled() )
                    {
                        m_log.debug("blackout choice: " + blkStr);
                    }
                    if ( blkStr != null && "on".equals(blkStr))
                    {
                        selNode.put("blackout", "true");
                    }
                    else
                    {
                        // An unchecked box clears the blackout only when disableSelection is
                        // explicitly false. If the flag is true or absent, the node keeps its
                        // current blackout value.
                        Boolean disSel = (Boolean) selNode.selectValue(null, "disableSelection");
                        if ( disSel != null && !disSel.booleanValue())
                        {
                            selNode.put("blackout", "false");
                        }
                    }
                }

            }
        }
        return rootNode;
    }

    // Applies the selection choice of a node to it and all its descendants.
    static void propogateBlackoutSelection(DictionaryData node, HashMap changedNodes,
            String selStr)
    {
        if ( node == null )
        {
            return;
        }
        // Only propTargets and curTargets force blackout on the subtree and lock its checkboxes.
        // Any other choice unlocks them but leaves their blackout values unchanged.
        boolean cascade = ("propTargets".equals(selStr) || "curTargets".equals(selStr) );

        String levelStr = (String) node.selectValue(null, "level");
        String selectedID = (String) node.selectValue(null, "selectedID");
        // A node marked "ignore" stops the walk for its whole subtree. A "main" node is the
        // exception and is always walked through.
        if ( "ignore".equals(selectedID) && !"main".equals(levelStr) )
        {
            return;
        }
        
        // The repeat, agent and main levels never get disableSelection. Of these, only agent nodes
        // have their blackout value reset below.
        if ( !"repeat".equals(levelStr) && !"agent".equals(levelStr) &&
               !"main".equals(levelStr))
        {
            if ( cascade )
            {
                node.put("blackout", "true");
                // Cascaded ids are recorded so that updateCheckBoxValues skips those rows later in
                // the same request.
                changedNodes.put(selectedID, selectedID);
            }
            node.put("disableSelection", new Boolean(cascade));
        }
        else
        {
            // An agent is blacked out only under propTargets and only when it has a hostID. Every
            // other choice clears its blackout.
            if ( "agent".equals(levelStr) )
            {
                node.put("blackout", "false");
                if ( "propTargets".equals(selStr) )
                {
                    String hostID = (String) node.selectValue(null, "hostID");
                    if ( hostID != null )
                    {
                        node.put("blackout", "true");
                    }
                }
            }
        }


        GenDataObjectList nodes = (GenDataObjectList) node.selectValue(null, "nodes");
        if ( nodes == null )
        {
            return;
        }

        int cLength = nodes.getMax();

        for(int i = 0; i < cLength; i++)
        {
            DictionaryData cNode = (DictionaryData) nodes.getItem(i);
            propogateBlackoutSelection(cNode, changedNodes, selStr);
        }
    }

    // Sets the disableSelection flag on a node and all its descendants.
    static void propogateDisableSelection(DictionaryData node, boolean disableSelection)
    {
        if ( node == null )
        {
            return;
        }

        String levelStr = (String) node.selectValue(null, "level");
        String selectedID = (String) node.selectValue(null, "selectedID");
        if ( "ignore".equals(selectedID) && !"main".equals( levelStr ) )
        {
            return;
        }

        if ( !"repeat".equals(levelStr) && !"agent".equals(levelStr) &&
                !"main".equals( levelStr ) )
        {
            node.put("disableSelection", new Boolean(disableSelection));
        }

        GenDataObjectList nodes = (GenDataObjectList) node.selectValue(null, "nodes");
        if ( nodes == null )
        {
            return;
        }
        int cLength = nodes.getMax();

        for(int i = 0; i < cLength; i++)
        {
            DictionaryData cNode = (DictionaryData) nodes.getItem(i);
            propogateDisableSelection(cNode, disableSelection);
        }
    }

    // Get all the children of node including the children though propogate target
    static void getAllChildrenForBlackout(DictionaryData node, HashMap selNodes,
            boolean checkForBlackout)
    {
        if ( node == null )
        {
            return;
        }

        String selectedID = (String) node.selectValue(null, "selectedID");
        // A node already in selNodes is skipped together with its whole subtree, so an existing
        // entry is never overwritten and a shared node is visited once.
        if (selNodes.get(selectedID) != null)
        {
            return;
        }

        String level = (String) node.selectValue(null, "level");
        // Top nodes map to "no" and child nodes to "na", the same codes used in selTargets. With
        // checkForBlackout set, only children whose blackout is "true" are added. Other levels add
        // nothing but are still descended.
        if ( "top".equals(level) )
        {
            selNodes.put(selectedID, "no");
        }
        else if ( "child".equals(level) )
        {
            if ( checkForBlackout )
            {
                String blkout = (String) node.selectValue(null, "blackout");
                if ( "true".equals(blkout))
                {
                    selNodes.put(selectedID, "na");
                }
            }
            else
            {
                selNodes.put(selectedID, "na");
            }
        }

        GenDataObjectList nodes = (GenDataObjectList) node.selectValue(null, "nodes");
        if ( nodes == null )
        {
            return;
        }
        int cLength = nodes.getMax();

        for(int i = 0; i < cLength; i++)
        {
            DictionaryData cNode = (DictionaryData) nodes.getItem(i);
            if ( cNode != null )
            {
                getAllChildrenForBlackout(cNode, selNodes, checkForBlackout);
            }
        }
    }

    /**
     * Get data needed to display the blackout view summary page.
     *
     * @param renderingContext The renderingContext that is used to get the baja and page contexts
     * @param namespaceURI     URN to get the Data object
     * @param name             Local name to identify the data
     *
     * @return The Data Object
     */
    public static DataObject getBlackoutViewData(RenderingContext renderingContext, String namespaceURI,
            String name)
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
        Page page = BajaRenderingContext.getPage( renderingContext );
        HttpServletRequest request = bajaContext.getServletRequest();
        DictionaryData data = new DictionaryData();

        DictionaryData cacheData = getBlkCache(bajaContext, page);
        new ArrayMap(1, 1);

        String blkName = page.getProperty("blkName" );
        String blkCreator = page.getProperty("blkCreator" );
        String blkCreatedThru = page.getProperty("createdThru" );
        String target = page.getProperty("target");
        String type = page.getProperty("type");
        String selView = page.getProperty("selView");

        // The view data is built only when nothing is cached, so later renders reuse the details
        // loaded the first time.
        if ( cacheData == null )
        {
            cacheData = new DictionaryData();

            if ( blkCreatedThru != null && blkCreatedThru.length() > 0 )
            {
                cacheData.put("blkCreatedThru", blkCreatedThru);
                cacheData.put("showCreatedThru", Boolean.TRUE);
            }

            cacheData.put("viewContext", "config" );

            // The view is target-scoped only when both target and type are non-blank.
            if (target != null && target.trim().length() > 0 &&
                    type != null && type.trim().length() > 0)
            {
                cacheData.put("viewContext", "target" );
            }


            // A Hashtable rejects null values, so blkName and blkCreator must be set. The optional
            // properties are added only when present.
            Hashtable propMap = new Hashtable();
            propMap.put( "blkName", blkName );
            propMap.put( "blkCreator", blkCreator );
            if ( blkCreatedThru != null )
            {
                propMap.put( "createdThru", blkCreatedThru );
            }
            if (target != null )
            {
                propMap.put("target", target);
            }
            if (type != null)
            {
                propMap.put("type", type);
            }
            if (selView != null)
            {
                propMap.put("selView", selView);
            }

            Hashtable eventMap = new Hashtable();
            eventMap.put("event", "Refresh");
            // The refresh link rebuilds this page's URL with the same properties plus
            // event=Refresh.
            cacheData.put("refreshDest", 
                          PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "admin/rep/blackout/blackoutView"),
                          propMap, eventMap));            

            ResourceBundle rb =
                NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request );

            String headerText = MessageFormat.format( rb.getString("VIEW_BLACKOUT_HDR"),
                    blkName );

            cacheData.put("headerText", headerText);
            cacheData.put("pageTitle",
                          MntrUtil.getFormattedPageTitle(request, headerText));


            cacheData.put("mode", "view");
            getBlackoutDetails(bajaContext, blkName, blkCreator, blkCreatedThru, cacheData, true, false);
        }

        copyFromDictionaryData(data, cacheData);
        processSummaryDetails(bajaContext, page, data, cacheData);
        // The timestamp is recomputed on every render in the request's locale, using the long date
        // and time styles.
        data.put("timestamp", DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, request.getLocale()).format(new Date()));

        // Cache data
        setBlkCache(bajaContext, page, data, false);

        return data;
    }


}
