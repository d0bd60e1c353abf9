package oracle.sysman.eml.webapp.e2e.data;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.SimpleTreeData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * J2EECompTraceDetails is used to maintain information about the selected J2EE component in a transaction
 * playback.
 * 
 */
public class J2EECompTraceDetails extends TraceResultDetails
{
    private static final Category         m_log        = Category.getInstance("console.csm.target");
    private String                  header    = "";

    // List of call numbers offered in the call drop down list.
    GenDataObjectList                     callNumList;

    // List of J2EE components for the selected row; the selected call is picked from it by index.
    private ArrayList               j2eeParentCompList = null;

    // Parameters for the node stack page URL
    private HashMap                 params    = null;

    // Parent component row index
    private int                     rowIdx    = 0;

    // The selected call number
    private int                     j2eeCompIdx          = 0;
    private String                  compTableDest        = null;
    private String                  detailPageUrl        = null;

    // Tree Structure contianing Call Node details
    private SimpleTreeData          j2eeCompStackData    = null;
    private ArrayList               urlList              = null;
    private URLDataItem             urlData              = null;
    private String                  connDataSource       = null;
    private String                  schema               = null;

    /**
     * Initialization of the J2EECompTraceDetails.
     * 
     * @param inTxnName Name of the transaction whose details are requested for
     * @param request servlet request
     * @param basePath deployment path for the web appplication
     * @param inTraceResults Transaction Playback results
     * @param inPlayBackDetailType the detail type of the playback
     * @param inDrillDownSrc transaction playback source indicates whether to include only this URL , or
     *        this and all other URLs.
     * @param inRowIdx parent component index
     * @param inJ2eeCompIdx call index that corresponds to the index in the call drop down list.
     * @param inJ2eeTableEntryList List<List<Nodes>> for the J2EE request component and components.
     * @param urlIdx Index of the URL whose details are to be retrieved.
     */
    public J2EECompTraceDetails(String inTxnName, HttpServletRequest request, String basePath,
			TraceResults inTraceResults, int inPlayBackDetailType,
			int inDrillDownSrc, int inRowIdx, int inJ2eeCompIdx, ArrayList inJ2eeTableEntryList, int urlIdx)
			throws Exception
    {
	super(request, inTxnName, inTraceResults, inPlayBackDetailType, inDrillDownSrc, basePath, inRowIdx, inJ2eeTableEntryList,
		urlIdx);

	this.rowIdx = inRowIdx;
	this.j2eeCompIdx = inJ2eeCompIdx;

	// Throws when the list is null or rowIdx is past its end, so every later use of
	// j2eeParentCompList can assume it was set from this row. A negative row index is not rejected
	// here and fails in get instead.
	if (inJ2eeTableEntryList != null && inJ2eeTableEntryList.size() > rowIdx)
	{
	    j2eeParentCompList = (ArrayList) inJ2eeTableEntryList.get(rowIdx);
	    if (inTraceResults != null)
	    {
		urlList = traceResults.getURLList();
		// urlIdx is not range-checked; an index past the end of the URL list fails the constructor
		// with an exception from get. The list is fetched again here instead of reusing urlList.
		urlData = (URLDataItem) traceResults.getURLList().get(urlIdx);
	    }
	}
	else
	{
	    throw new Exception("Invalid argument : inJ2eeTableEntryList ");
	}
    }

    /*
     * Initialization is called before accessing any of the returned results. This involves building the
     * destination page, the list of call numbers and the call stack tree.
     */
    public void init()
    {
	// The base class must be initialised first because the parameters below read txnName,
	// traceResults, detailType and drillDownSrc from it.
	super.init();

        // A fresh map on every call, so calling init twice rebuilds the page URL rather than
        // adding to stale parameters.
        this.params = new HashMap();
        // Parameters for the node stack page URL.
        this.params.put("txnName", this.txnName);
        this.params.put("ecid", this.traceResults.getECID());
        this.params.put("j2eecomp", TraceResultDetails.getTxnPlayBackDetailType(this.detailType));
        
        // Additional parameter rowIndex -the parent component row number. This indicates the left side tree
        // structure index.
        this.params.put("rowIndex", Integer.toString(rowIdx));
        this.params.put("drillDownSrc", getDrillDownSrcStr(drillDownSrc));
        // Target transactions carry target name, type and a fixed context type; non-target
        // transactions carry only the isNonTgtTxn flag. The same split is repeated in both
        // destination builders and must stay in step with them.
        if(!getNonTgtTxn())
		{
			this.params.put("target", getTargetName());
			this.params.put("type", getTargetType());
			this.params.put("ctxType","Web Applications");			
		}
		else
		{
			this.params.put("isNonTgtTxn", "true");
		}

        // The page URL is built once here; getDestination returns null until init has run.
        this.detailPageUrl = URLUtil.getDestination(basePath + "webapp/e2e/trace/traceNodeStack", params);

        // Populate the List, Tree and Table data
        initCallNumbersList();
        populateHGridData();

        // Populate connection details if detail type is SQL.
        if (detailType == 6)
        {
            populateConnDetails();
        }
    }

    private void initCallNumbersList()
    {
        // Created before the null check so getCallsList returns an empty list, never null, when
        // there are no components.
        this.callNumList = new GenDataObjectList(false);
        
        if(this.j2eeParentCompList == null)
        	return;

        DictionaryData oneRow = null;
        for (int i = 0; i < this.j2eeParentCompList.size(); i++)
        {
            oneRow = new DictionaryData();
            // The drop-down shows 1-based call numbers while the submitted value is the 0-based
            // index, e.g. the third entry shows "3" and posts "2", matching j2eeCompIdx.
            oneRow.put("text", Integer.toString(i + 1));
            oneRow.put("value", Integer.toString(i));
            this.callNumList.addItem(oneRow);
        }
    }

    /**
     * Method returns the list of calls for the selected J2EE component entry.
     */
    public DataObjectList getCallsList()
    {
        return this.callNumList;
    }

    /**
     * Returns the URL Name for display in the page header. If drilled down from a single URL, that URL is
     * returned, else the message for all URLs.
     */
    public String getUrlName()
    {
        String str = null;
        // Drill-down source 10 means a single URL; any other value is treated as all URLs.
        if (drillDownSrc == 10)
        {
            return ((URLDataItem) traceResults.getURLList().get(urlIndex)).getURL();
        }
        else
        {
            return WebappStr.getMessage(this.request, "ALL_URLS");
        }
    }

    /**
     * Returns a string which is to be put in the name property of the show/hide URL button. This indicates
     * whether to display the base url.
     */
    public String getShowUrlName()
    {
        if (drillDownSrc == 10)
        {
            return "show";
        }
        else
        {
            return "hide";
        }
    }

    /**
     * Set the page title.
     */
    public void setPageHeader(String inHeader)
    {
        header = inHeader;
    }

    /**
     * Gets the datasource and schema for the selected statement.
     */
    private void populateConnDetails()
    {
        if (detailType == 6)
        {
            // Nothing to read when the row is empty; the fields stay null and the getters report
            // not available.
            if (j2eeParentCompList == null || (j2eeParentCompList.size() == 0))
            {
                return;
            }
            JDBCStatement jdbcStmt = null;
            try
            {
                // j2eeCompIdx is not range-checked, so an index past the list end throws an index
                // exception here rather than returning.
                jdbcStmt = (JDBCStatement) j2eeParentCompList.get(j2eeCompIdx);
	        if(jdbcStmt == null)
	            return;
            }
            catch (ClassCastException ex)
            {
                m_log.error("JDBCStatement object is expected!!");
		return;
            }

            this.connDataSource = jdbcStmt.getConnDataSource();

            this.schema = jdbcStmt.getConnSchema();

	    if(m_log.isDebugEnabled())
	    {
                m_log.debug("Datasource = " + this.connDataSource + "; Schema = " + this.schema);
	    }
        }
    }

    /**
     * Returns the datasource with which the SQL statement is associated.
     */
    public String getConnectionDataSource()
    {
	if(m_log.isDebugEnabled())
            m_log.debug("Datasource " + this.connDataSource);
        if(this.connDataSource == null)
        {
          return WebappStr.getMessage(this.request, "NOT_AVAILABLE_MSG");
        }
        return this.connDataSource;
    }

    /**
     * Returns the schema with which the SQL statement is associated.
     */
    public String getConnectionSchema()
    {
	if(m_log.isDebugEnabled())
	  m_log.debug("Schema " + this.schema);

        // The test is on connDataSource, not schema, so a null schema with a known datasource is
        // returned as null.
        if(this.connDataSource == null)
        {
          return WebappStr.getMessage(this.request, "NOT_AVAILABLE_MSG");
        }
        return this.schema;
    }

    /**
     * Provides the URL for the components table in the left pane of the p age.
     */
    public String getComponentsTableDest()
    {
        // Built once and cached; later changes to rowIdx, j2eeCompIdx or the target do not rebuild
        // it.
        if (compTableDest == null)
        {
            HashMap urlparams = getTraceDetailPageParams();
            String traceDetailPage = this.basePath + "webapp/e2e/trace/traceNodeStack";

            // Additional parameter rowIndex -the parent component row number. This indicates the left side
            // tree structure index.
            urlparams.put("rowIndex", Integer.toString(this.rowIdx));
            urlparams.put("j2eeCompIdx", Integer.toString(j2eeCompIdx));
            if(!getNonTgtTxn())
    		{
    			urlparams.put("target", getTargetName());
    			urlparams.put("type", getTargetType());
    			urlparams.put("ctxType","Web Applications");			
    		}
    		else
    		{
    			urlparams.put("isNonTgtTxn", "true");
    		}
            compTableDest = URLUtil.getDestination(traceDetailPage, urlparams);
        }
        return compTableDest;
    }

    /**
     * Url to change the call stack details page to different J2EE component details.
     */
    public String getComponentsPageDest()
    {
	String j2eeCompPageType = null;

        // Cached in compPageDest the same way, so the first call fixes the URL for the object's
        // lifetime.
        if (compPageDest == null)
        {
            HashMap urlparams = getTraceDetailPageParams();
            String traceDetailPage = this.basePath + "webapp/e2e/trace/tracedetails";

            // For a single-URL drill-down, detail types 6, 7 and 8 map to page types 3, 4 and 5
            // and the URL index is passed along; otherwise they map to 0, 1 and 2. Any other
            // detail type leaves the page type null in the parameters.
            if (this.drillDownSrc == 10)
            {
                urlparams.put("urlIndex", Integer.toString(urlIndex));

                if (this.detailType == 6)
                {
                    j2eeCompPageType = TraceResultDetails.getTxnPlayBackDetailType(3);
                }
                else if (this.detailType == 7)
                {
                    j2eeCompPageType = TraceResultDetails.getTxnPlayBackDetailType(4);
                }
                else if (this.detailType == 8)
                {
                    j2eeCompPageType = TraceResultDetails.getTxnPlayBackDetailType(5);
                }
            }
            else
            {
                if (this.detailType == 6)
                {
                    j2eeCompPageType = TraceResultDetails.getTxnPlayBackDetailType(0);
                }
                else if (this.detailType == 7)
                {
                    j2eeCompPageType = TraceResultDetails.getTxnPlayBackDetailType(1);
                }
                else if (this.detailType == 8)
                {
                    j2eeCompPageType = TraceResultDetails.getTxnPlayBackDetailType(2);
                }

            }
            if(!getNonTgtTxn())
    		{
            	urlparams.put("target", getTargetName());
            	urlparams.put("type", getTargetType());
            	urlparams.put("ctxType","Web Applications");
            }
    		else
    		{
    			urlparams.put("isNonTgtTxn", "true");
    		}
            urlparams.put("j2eecomp", j2eeCompPageType);

            compPageDest = URLUtil.getDestination(traceDetailPage, urlparams);
        }
        return compPageDest;
    }

    /**
     * simpleTree structure to hold J2EE Call Stack
     * Populates HGrid data. This is used to provide the J2EE component hierarchy and call stack details.
     */
    private void populateHGridData()
    {
        SimpleTreeData j2eeCompGridData;

        // Get the j2eecomponent entry that was selected.
        if (j2eeParentCompList == null || j2eeParentCompList.size() == 0)
        {
            return;
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug("Populating data for detail type " );
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug("Number of J2EE References = " + j2eeParentCompList.size());
        }

        // Unlike the connection lookup, a wrong entry type here throws ClassCastException out of
        // init, and an out-of-range index also throws.
        J2EEComponent j2eeComp = (J2EEComponent) j2eeParentCompList.get(j2eeCompIdx);

        // Returns the root of the built tree, not the selected node, so the page shows the whole
        // path from the request down to the selection.
        j2eeCompGridData = getHGridData(j2eeComp);
	this.j2eeCompStackData = j2eeCompGridData;
    }

    /**
     * Gets the J2EE component stack simple tree data.
     */
    private SimpleTreeData getHGridData(J2EEComponent j2eeComp)
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Inside getHGridData **");
        }

        if (j2eeComp == null)
        {
            return null;
        }

        int row = 0;
        ArrayList connItemNames = null;
        J2EEComponent parentComp = null;

	if (m_log.isDebugEnabled())
        {
	    m_log.debug("Creating Tree Node for the given J2EEComponent");
	}

        // Create the selected node and put the j2eecomponent entry details for this node
        SimpleTreeData j2eeCompNode = null;

        // Add data to node
        ArrayList childList = j2eeComp.getChildNodeList();
        // The selected node opens only when it has children to show.
        if (childList != null && childList.size() > 0)
        {
            j2eeCompNode = createTreeNode(j2eeComp, "expanded");
        }
        else
        {
            j2eeCompNode = createTreeNode(j2eeComp, "no");
        }
	
        // Only the selected node carries this message, which marks it among the ancestors and
        // children in the tree.
        putData(j2eeCompNode, "selectedCompMsg", WebappStr.getMessage(this.request, "SELECTED_COMP_MSG"));

        // Add the child nodes
        if (m_log.isDebugEnabled())
        {
	    m_log.debug("Adding child nodes to the current node ");
	}

        // Children go in before the parents are wrapped around the node, since addParentNodes
        // returns the outermost ancestor and the selected node is no longer reachable by reference
        // afterwards.
        addChildNodes(j2eeCompNode, j2eeComp);

        // Add parent & parent rep children
        if (m_log.isDebugEnabled())
        {
	    m_log.debug("Adding parent nodes to the current node ");
	}

        SimpleTreeData root = addParentNodes(j2eeCompNode, j2eeComp);

        return root;
    }

    /**
     * Add the children nodes. Add all the child nodes and put the data of the j2eecomponent in them.
     */
    private void addChildNodes(SimpleTreeData j2eeCompNode, J2EEComponent j2eeComp)
    {
        if (j2eeCompNode == null || j2eeComp == null)
        {
            return;
        }

        ArrayList childList = j2eeComp.getChildNodeList();
        if (childList == null || childList.size() == 0)
        {
            return;
        }

        if (m_log.isDebugEnabled())
        {
             m_log.debug("Adding chiuldren ");
        }

        SimpleTreeData treeNode = null;
        for (int i = 0; i < childList.size(); i++)
        {
            J2EEComponent childComp = (J2EEComponent) childList.get(i);
            // Children are leaves here; their own descendants are not added.
            treeNode = createTreeNode(childComp, "no");
            j2eeCompNode.addChild(treeNode);
        }
    }

    /**
     * Creates the simple tree data structure for the given J2EE component.
     */
    private SimpleTreeData createTreeNode(J2EEComponent j2eeComp, String expand)
    {
        if (j2eeComp == null)
        {
            return null;
        }

	if (m_log.isDebugEnabled())
        {
            m_log.debug("Creating Node " + j2eeComp.getTypeString());
        }

        SimpleTreeData treeNode = new SimpleTreeData();
        String text = "";

        // getTypeString must not be null at this point, or this throws before the null check
        // below.
        if (j2eeComp.getTypeString().equals("RequestBegin"))
        {
            text = WebappStr.getMessage(this.request, "URL_HDR");
        }
        else
        {
            String typeStr = j2eeComp.getTypeString();
            if (typeStr == null)
            {
                text = "";
            }
            else
            {
                String newTypeStr = typeStr.toUpperCase();
                if (newTypeStr.startsWith("OC4J_SERVLET"))
                {
                    text = WebappStr.getMessage(this.request, "SERVLET_COMP_TYPE");
                }
                else if (newTypeStr.startsWith("OC4J_JSP"))
                {
                    text = WebappStr.getMessage(this.request, "JSP_COMP_TYPE");
                }
                else if (newTypeStr.startsWith("OC4J_EJB"))
                {
                    text = WebappStr.getMessage(this.request, "EJB_METHOD_COMP_TYPE");
                }
                else if (newTypeStr.startsWith("JDBC_STATEMENT"))
                {
                    text = WebappStr.getMessage(this.request, "SQL_COMP_TYPE");
                }
                else if (newTypeStr.startsWith("JDBC_DRIVER"))
                {
                    text = WebappStr.getMessage(this.request, "JDBC_DRIVER_COMP_TYPE");
                }
                else if (newTypeStr.startsWith("JDBC_CONNECTION"))
                {
                    text = WebappStr.getMessage(this.request, "JDBC_CONN_COMP_TYPE");
                }
                else if (newTypeStr.startsWith("JDBC_CONNECTIONSOURCE") || newTypeStr.startsWith("JDBC_DATASOURCE"))
                {
                    text = WebappStr.getMessage(this.request, "JDBC_DATASOURCE_COMP_TYPE");
                }
                else
                {
                    // Unknown types keep their original case, not the upper-cased form used for
                    // matching.
                    text = typeStr;
                }
            }
        }

        treeNode.setText(text);
        treeNode.setExpandable(expand);
        setCompStackTableData(treeNode, j2eeComp);

        return treeNode;
    }

    /**
     * Adds all the parent nodes and, for each parent, a rep node for its other children, to the J2EE
     * Component stack.
     */
    private SimpleTreeData addParentNodes(SimpleTreeData j2eeCompNode, J2EEComponent j2eeComp)
    {

        if (j2eeCompNode == null || j2eeComp == null)
        {
            return null;
        }

        /* A J2EE component of the type RequestBegin is the root, so there are no parents to add.
         */
        if (j2eeComp.getTypeString().equals("RequestBegin"))
        {
            return j2eeCompNode;
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug("Adding parent Node for " + j2eeComp.getName());
        }

        SimpleTreeData childNode = j2eeCompNode;
        J2EEComponent parentComp = (J2EEComponent) j2eeComp.getParent();
        SimpleTreeData newNode = null;
        boolean addSiblings = false;
        J2EEComponent tempComp = j2eeComp;

        // The parent node & its siblings are to be added.
        while (parentComp != null)
        {
            newNode = createTreeNode(parentComp, "expanded");
            newNode.addChild(childNode);

            // tempComp is the child just below this parent, so the summary excludes the branch
            // already on the path.
            addChildrenRepNode(newNode, parentComp, tempComp, true);
            tempComp = parentComp;
            childNode = newNode;
            parentComp = (J2EEComponent) parentComp.getParent();
        }
        return childNode;

    }

    /**
     * Adds a rep node to the parent tree node summarizing the count and time of the parent's other
     * children. If there are none, nothing is added.
     */
    private void addChildrenRepNode(SimpleTreeData parentTreeNode, J2EEComponent parentComp, J2EEComponent j2eeComp,
            boolean isSiblingNode)
    {

        if (parentTreeNode == null || parentComp == null)
        {
            return;
        }

        ArrayList childList = parentComp.getChildNodeList();
        SimpleTreeData childTreeNode = null;
        long totalTime = parentComp.getTotalTime();
        // Time spent in children is the parent's total time minus its own time. For example, a
        // total of 100 with a pure time of 30 leaves 70 for the children.
        long totalChildNodesTime = totalTime - parentComp.getPureNodeTime();
        int childCount = 0;

	if (m_log.isDebugEnabled())
        {
            m_log.debug("Inside addChildrenRepNode");
        }

        if (childList != null && childList.size() > 0)
        {
            childCount = childList.size();
        }

	if (m_log.isDebugEnabled())
        {
            m_log.debug("Total Children count " + childCount);
        }

        String nodeText = null;
        boolean isAllOtherChildNode = false;

        if (isSiblingNode)
        {
	    if (m_log.isDebugEnabled())
            {
                m_log.debug("Add only Siblings");
            }

            if (j2eeComp == null)
            {
                return;
            }

            // Subtracting the path child's total leaves the time of the other children. Continuing
            // the example, a path child taking 50 leaves 20.
            totalChildNodesTime = totalChildNodesTime - j2eeComp.getTotalTime(); // Remove the time of this J2EE
                                                                                 // component
            nodeText = WebappStr.getMessage(this.request, "OTHER_CHILD_NODES_STR");
            isAllOtherChildNode = true;
            // Update the child count by not adding this j2eecomponent
            if (childCount > 0)
            {
                // The path child is one of the children, so it is dropped from the count; the
                // guard keeps the count from going below zero when the child list is empty.
                childCount--;
            }
	    if (m_log.isDebugEnabled())
            {
                m_log.debug("Updated Child Count " + childCount);
            }
        }
        else
        {
            nodeText = WebappStr.getMessage(this.request, "CHILD_NODES_STR");
        }
	if (m_log.isDebugEnabled())
        {
            m_log.debug("Node Text " + nodeText);
        }

        // With no other children, no summary node is added, and the parent shows only the path
        // child.
        if (childCount > 0)
        {
            // Create the Rep node

            if (isAllOtherChildNode)
            {
                childTreeNode = createTreeNode(nodeText, "expanded");
            }
            else
            {
                childTreeNode = createTreeNode(nodeText, "no");
            }

	    if (m_log.isDebugEnabled())
            {
                m_log.debug("Total Time " + totalChildNodesTime);
            }
            // A blank is written to the name and pure-time cells because a summary row has no
            // single component.
            putData(childTreeNode, "j2eeCompName", " ");
            putData(childTreeNode, "count", Integer.toString(childCount));
            putData(childTreeNode, "pureNodeTime", " ");
            putData(childTreeNode, "totalTime", Long.toString(totalChildNodesTime));
            parentTreeNode.addChild(childTreeNode);
        }

    }

    /**
     * Create Tree Node for the given text with the given expand string.
     */
    private SimpleTreeData createTreeNode(String nodeText, String expand)
    {
        if (nodeText == null || expand == null)
        {
            return null;
        }
	if (m_log.isDebugEnabled())
        {
            m_log.debug("Creating Node " + nodeText);
        }
        SimpleTreeData treeNode = new SimpleTreeData();

        treeNode.setText(nodeText);
        treeNode.setExpandable(expand);
	return treeNode;
    }

    /**
     * Put the data in the simpletreedata required to display the table with run-time call stack data.
     */
    private void setCompStackTableData(SimpleTreeData j2eeCompNode, J2EEComponent j2eeComp)
    {
        if (j2eeCompNode == null || j2eeComp == null)
        {
            return;
        }
	
	if (m_log.isDebugEnabled())
        {
            m_log.debug("Inside Table data ");
	}

	// getName must not be null, or the trim throws.
	String compName = j2eeComp.getName().trim();
	// Type 5 is shown as its SQL text, looked up by component name. When no text is found, the
	// trimmed name is kept.
	if(J2EEComponent.getType(j2eeComp.getTypeString()) == 5)
	{
		String sqlText = this.traceResults.getSQLStmt(j2eeComp.getName());
		if(sqlText != null)
			compName = sqlText;
	}
		
	putData(j2eeCompNode, "j2eeCompName", compName);
        putData(j2eeCompNode, "count", Integer.toString(j2eeComp.getCount()));
        putData(j2eeCompNode, "pureNodeTime", Long.toString(j2eeComp.getPureNodeTime()));
        putData(j2eeCompNode, "totalTime", Long.toString(j2eeComp.getTotalTime()));

    }

    /**
     * Puts the value into the tree node data .
     */
    private void putData(SimpleTreeData data, String key, Object value)
    {
        if (data == null || key == null)
        {
            return;
        }
        if (value == null)
        {
            // A null value is stored as a single space so the table cell still renders.
            data.put(key, " ");
        }
        else
        {
            data.put(key, value);
        }
	if (m_log.isDebugEnabled())
        {
	    m_log.debug(key + " = " + value);
	}
        
    }

    /**
     * Returns the column formats of the H Grid component stack display. The first column will have text. The
     * next 3 will have numbers.
     */
    public DataObjectList getCompStackColumnFormats()
    {
        GenDataObjectList list = new GenDataObjectList(false);
        DictionaryData column = null;

        // First column
        column = new DictionaryData();
        column.put("columnDataFormat", "textFormat");
        column.put("cellNoWrapFormat", "false");

        list.addItem(column);

        // Three number columns follow the text column, matching count, pure time and total time in
        // each row.
        for (int i = 0; i < 3; i++)
        {
            column = new DictionaryData();
            column.put("columnDataFormat", "numberFormat");
            list.addItem(column);
        }

        return list;
    }

    /**
     * Gets the Column headers of the call stack matrix.
     */
    public DataObjectList getCompStackColumnHeaderData()
    {
        GenDataObjectList list = new GenDataObjectList(false);
        DictionaryData column = null;
        String hdr = "";

        column = new DictionaryData();

        hdr = WebappStr.getMessage(this.request, "COMP_NAME_HDR");
        column.put("cellNoWrapFormat", "false");
        column.put("text", hdr);

        list.addItem(column);

        column = new DictionaryData();
        hdr = WebappStr.getMessage(this.request, "COUNT_HDR");
        column.put("text", hdr);

        list.addItem(column);

        column = new DictionaryData();
        // The headers come in the order name, count, total time, component time, while each row's
        // data puts pure time before total time, so the keys are bound by name, not by position.
        hdr = WebappStr.getMessage(this.request, "TOTAL_TIME_HDR");
        column.put("text", hdr);

        list.addItem(column);

        column = new DictionaryData();
        hdr = WebappStr.getMessage(this.request, "COMPONENT_TIME_HDR");
        column.put("text", hdr);

        list.addItem(column);

        return list;
    }

    /**
     * A Header indicating the information displayed in the page is set. This method returns that value.
     */
    public String getTxnPlayBackResultsHeader()
    {
        if (header == null)
            return "";
        return header;
    }

    /**
     * Returns the J2EE component call stack tree data.
     */
    public DataObject getJ2EECompStackData()
    {
        return this.j2eeCompStackData;
    }

    public void setTxnName(String str)
    {
        if ((str != null) && (str.length() > 0))
            this.txnName = str;
    }

    public String getTxnName()
    {
        return this.txnName;
    }

    public String getDestination()
    {
        return this.detailPageUrl;
    }

    public String getECID()
    {
	if(this.traceResults != null)
		return this.traceResults.getECID();
	else
		return "";
    }

    public String getFormDest()
    {
        return this.basePath + "webapp/e2e/trace/traceNodeStack";
    }

    public String getDrillDownSrc()
    {
        return getDrillDownSrcStr(this.drillDownSrc);
    }

    public String getRowIndex()
    {
        return Integer.toString(this.rowIdx);
    }

    public String getJ2eeCompIdx()
    {
        return Integer.toString(this.j2eeCompIdx);
    }

    public String getDetailType()
    {
        return TraceResultDetails.getTxnPlayBackDetailType(detailType);
    }
    
    public String getJ2eeCompDetailHeader()
    {
	String args[] = new String[1];
	
	// Shown 1-based, matching the call drop-down text.
	args[0] = Integer.toString(j2eeCompIdx + 1);
        return WebappStr.getMessage(this.request, "J2EECOMP_CALL_DETAIL_HEADER", args);
    }
    
    public String getJ2EEComponentName()
    {
	// Unlike the private builders, this has no null or range guard on the list or the index.
	J2EEComponent j2eeComp = (J2EEComponent) j2eeParentCompList.get(j2eeCompIdx);
	String compName = j2eeComp.getName();
	
        // Only detail type 6 swaps in SQL text, and only when the text is not empty. The table
        // rows instead decide by the component's own type.
        if (this.detailType == 6)
	{
		String sqlText = this.traceResults.getSQLStmt(j2eeComp.getName());
		if(sqlText != null && sqlText.length() > 0)
			return sqlText;
	}
	
	return compName;
    }
}
