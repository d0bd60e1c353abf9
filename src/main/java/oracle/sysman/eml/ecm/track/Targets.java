/*
 * Supplies the paged target table for a page and handles its paging, search and selection events,
 * keeping all state in the HTTP session between requests. The session holds the fetched TargetInfo
 * vector and the TargetsList view built from it, plus a selected target name with its page row and
 * page start. getTargets rebuilds both on each render. When a name is selected and the list's
 * pre-select flag is set, it positions the view on that target's page. doGoTo and searchTarget
 * adjust the view's start and turn pre-selection off, so the next render shows the requested page
 * instead of jumping back to the selection.
 */
package oracle.sysman.eml.ecm.track;

import java.util.TreeMap;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.track.capture.CaptureDataInfo;
import oracle.sysman.eml.ecm.track.capture.TargetInfo;
import oracle.sysman.eml.ecm.util.EcmUtil;

import org.apache.log4j.Category;

public class Targets implements Constants
{
    private static final Category s_log = Category.getInstance(Targets.class.getName());

    /**
     * Get Host Targets.
     * @param context          - Render Context
     * @param namespaceURI (Ignored)
     * @param name (Ignored)
     * @return the targets data
     */
    
    public static DataObject getTargets(RenderingContext context, String namespaceURI, String name)
    {
    // The result always carries row (the TargetsList), start (one-based), max and size (the page
    // size of 10); the selection path adds selectedIndex and the rebuild path adds node.
    DictionaryData dataObject = new DictionaryData();
    BajaContext bajaContext;
	TargetsList targetsList;
	TargetsList tempList;
    // -1 means no row of the page is marked as selected.
    int selectedIndex = -1;
    
      try
      {


        bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        
        HttpSession session = bajaContext.getServletRequest().getSession(true);
        // Name of the target to pre-select; removeSelectionAttributes clears it.
        String initName = (String)session.getAttribute("oracle.sysman.eml.ecm.track.SELECTED_TARGET");

		targetsList = getTargetsUIList(bajaContext);
		
		// Pre-selection needs an existing view whose flag is still true; doGoTo and searchTarget
		// clear the flag, so paging or searching is not overridden by the stored selection.
		if ((initName != null) && (targetsList != null) && targetsList.doPreSelectItem())
		{
			// selectTarget refetches the targets. Only when the name is found does it store the
			// row within its page and that page's start in the session.
			targetsList = selectTarget(bajaContext, page, initName);

            session = bajaContext.getServletRequest().getSession(true);
            // When the name was not found this attribute may be absent, which leaves -1 and falls
            // through to the plain rebuild below.
            Integer selectedObj = (Integer)session.getAttribute("oracle.sysman.eml.ecm.track.FIRST_SELECTED_TARGET_IDX");
			if (selectedObj != null)
				selectedIndex = selectedObj.intValue();
			else
				selectedIndex = -1;
			
			if (selectedIndex != -1)
			{
				// get the correct target list start
				if (targetsList != null)
				{
                    Integer startIdxObject = (Integer)session.getAttribute("oracle.sysman.eml.ecm.track.SELECTED_TARGET_STARTIDX");
					// Zero-based start of the page holding the target, e.g. 20 for the target at
					// position 23.
					int startIdx = startIdxObject.intValue() ;
					targetsList.setStart(startIdx);					
					//reset the state
					targetsList.preSelectItem(true);
					
					dataObject.put("selectedIndex", Integer.toString(selectedIndex));
                    dataObject.put("row", targetsList);
					dataObject.put("start", Integer.toString(startIdx + 1));
					// On this path max is the number of rows held by the view, whereas the rebuild
					// path below reports totalElements.
					dataObject.put("max", Integer.toString(targetsList.getMax()));
					dataObject.put("size", Integer.toString(targetsList.getDefaultSize()));	
					return dataObject;
				}
			}
		}

        // Dropping the cached vector forces getTargetsList to query the repository again with the
        // current search filter.
        removeTargets(bajaContext);

		targetsList = getTargetsUIList(bajaContext);

		// getTargetsList appends rows to an existing view, so the old rows are cleared first to
		// avoid duplicates.
		if (targetsList != null)
			targetsList.removeAllElements();
				
        tempList = getTargetsList(bajaContext, page);
		
		// Turns pre-selection back on so that a selected name set later is honoured on the next
		// render.
		tempList.preSelectItem(true);
		
        dataObject.put("row", tempList);
		
		// "start" is reported one-based here, as in the selection branch above; doGoTo subtracts
		// one from the value it receives.
		dataObject.put("start", Integer.toString(tempList.getStart() + 1));
		// totalElements is the size of the fetched vector, which equals the row count because
		// every element becomes one row.
		dataObject.put("max", Integer.toString(tempList.getTotalElements()));		
		dataObject.put("size", Integer.toString(tempList.getDefaultSize()));
		
        dataObject.put("node", "okNode");
      }
      catch(RepositoryOperationException e)
      {   
        // A repository failure replaces the whole result with EcmUtil's error object; session
        // changes made before the failure stay in place.
        dataObject = EcmUtil.createErrorDataObject(e);
      } 
      
      return dataObject;
    }
    
    
    /**
     * Returns the list of Targets.
     * @param bajaContext    - BajaTools context
     * @param page           - The page event is being fired on
     * @return the UI list of targets
     * @throws RepositoryOperationException on repository errors
     */
    
    private static TargetsList getTargetsList(BajaContext        bajaContext,
                                          Page                page)
    throws RepositoryOperationException
    {
        Vector v = null;
        TargetsList doList = null;
        Object type     = null;
        Object searchBy = null;
        CaptureDataInfo ci;
        String sessVal = "ECM_TRACK_SEARCH_TARGET_NAME";

        type = page.getProperty("type");
        HttpSession session = bajaContext.getServletRequest().getSession(true);
        // The filter is the page property written by searchTarget, not a session attribute.
        searchBy = page.getProperty(sessVal);    

        // A cached vector is reused as is, so a new filter applies only after the caller removes
        // it, as getTargets and selectTarget both do.
        if ((v = getTargets(bajaContext)) == null)
        {
            ci  = new CaptureDataInfo();
            TreeMap tree = ci.getAvailableTargets(bajaContext, (String)searchBy);
            v = CaptureDataInfo.hashTableToVector(tree);
            setTargetsList(bajaContext, v);   
        }

		doList = getTargetsUIList(bajaContext);
		
		if (doList == null)
		{
        	// A new view starts at 0 with pre-selection on. It is stored in the session so later
        	// events and renders share it.
        	doList = new TargetsList();
			setTargetsUIList(bajaContext, doList);
		}

		// The total is the vector size; rows are appended below to whatever the view already
		// holds.
		doList.setTotalElements(v.size());
		
		if (v != null)
		{
			int row = 0;
			
			for (int c = 0; c < v.size(); c++)
			{
				// Each row exposes the TargetInfo under targetObject and its display name under
				// targetName for the table.
				DictionaryData oneRow = new DictionaryData();
				TargetInfo targetInfo = (TargetInfo)v.elementAt(c);
				oneRow.put("targetObject", targetInfo);
				oneRow.put("targetName", targetInfo.getDisplayTargetName());
				
				if (row > doList.getDefaultSize() - 1)
				{
					row = 0;
				}
				doList.addItem(oneRow);
			}
			
		}
        
        return doList;
    }

    /**
     * TARGETS_LIST holds the raw TargetInfo vector. getSession(true) creates a session when the
     * request has none, so these helpers always get a session.
     */
    private static void setTargetsList(BajaContext bajaContext, Vector v)
    {
        HttpSession session = bajaContext.getServletRequest().getSession(true);

        session.setAttribute("oracle.sysman.eml.ecm.track.TARGETS_LIST", v);
    }

    private static Vector getTargets(BajaContext bajaContext)
    {
        HttpSession session = bajaContext.getServletRequest().getSession(true);
        return (Vector)session.getAttribute("oracle.sysman.eml.ecm.track.TARGETS_LIST");
    }

    private static void removeTargets(BajaContext bajaContext)
    {
        HttpSession session = bajaContext.getServletRequest().getSession(true);

        session.removeAttribute("oracle.sysman.eml.ecm.track.TARGETS_LIST");
    }

    private static void removeTargetsUIList(BajaContext bajaContext)
    {
        HttpSession session = bajaContext.getServletRequest().getSession(true);
        session.removeAttribute("oracle.sysman.eml.ecm.track.TARGETS_UI_LIST");
    }
    private static void setTargetsUIList(BajaContext bajaContext, TargetsList list)
    {
        HttpSession session = bajaContext.getServletRequest().getSession(true);
        session.setAttribute("oracle.sysman.eml.ecm.track.TARGETS_UI_LIST", list);
    }
    /**
     * Returns null until getTargetsList first creates the view, and again after
     * removeListAttributes.
     */
    public static TargetsList getTargetsUIList(BajaContext bajaContext)
    {
        HttpSession session = bajaContext.getServletRequest().getSession(true);
        return (TargetsList)session.getAttribute("oracle.sysman.eml.ecm.track.TARGETS_UI_LIST");
    }
    public static EventResult doGoTo(BajaContext bajaContext, Page page, 
                                     PageEvent event)
                              throws Exception
    {
		
		TargetsList targetsList = Targets.getTargetsUIList(bajaContext);
        String sValue = (String)event.getParameter("value");
		// A missing or non-numeric value makes parseInt throw, and the exception propagates
		// through the declared Exception.
		int goTo = Integer.parseInt(sValue);
		// The value is the one-based row start shown to the user; e.g. 11 sets start 10, the
		// second page of ten.
		targetsList.setStart(goTo - 1);		
		// Turning pre-selection off and clearing the stored selection keeps the next render on the
		// requested page instead of the selected target's page.
		targetsList.preSelectItem(false);
		
		Targets.removeSelectionAttributes(bajaContext);

        return new EventResult(page);
    } 
	
    public static int getSelectedIndex(PageEvent event)
    {
        int selectedIndex = -1;
		
        if (event != null)
        {
            String selectedIdxStr = event.getParameter("targetListTable:selected");
            
            if (selectedIdxStr != null)
            {
                // new Integer throws NumberFormatException on a non-numeric string; with no event
                // or no parameter the result stays -1.
                selectedIndex  = new Integer(selectedIdxStr).intValue();
            }
        }
       		
        return selectedIndex;
    }

    public static EventResult searchTarget(BajaContext bajaContext, Page page, 
                                     PageEvent event)
    {
        UIEventResult res = null;
        String searchName;
        HttpSession session;
		
		
        session = bajaContext.getServletRequest().getSession(true);
        searchName = event.getParameter("searchName");
        String sessVal = "ECM_TRACK_SEARCH_TARGET_NAME";
        // Stored as a page property, which getTargetsList reads as the filter the next time it
        // queries the repository.
        page.setProperty(sessVal, searchName);
		TargetsList targetsList = Targets.getTargetsUIList(bajaContext);
		
		if (targetsList != null)
		{
			// Goes back to the first page of the new results, with pre-selection off so the stored
			// selection cannot move the view.
			targetsList.setStart(0);
			targetsList.preSelectItem(false);
		}
                
        removeSelectionAttributes(bajaContext);		
        OnlineHelp.setHelpTopic(bajaContext, page);
        res = new UIEventResult(page);

        return res;
    }
    
    /**
     * Clears only the session attribute under the search key; the page property that
     * getTargetsList reads stays in place.
     */
    private static void removeSearchAttribute(BajaContext bajaContext)
    {
        HttpSession session = bajaContext.getServletRequest().getSession(true);
        String sessVal = "ECM_TRACK_SEARCH_TARGET_NAME";

        session.removeAttribute(sessVal);
    }
    
    /**
     * Zero-based start of the current view, or 0 before any view exists.
     */
    public static int getStartIndex(BajaContext bajaContext)
    {
		TargetsList targetsList = Targets.getTargetsUIList(bajaContext);
		if (targetsList != null)
			return targetsList.getStart();
		
		return 0;
	}
	
    /**
     * Number of rows held by the view, not the page size; 0 before any view exists.
     */
    public static int getMaxSize(BajaContext bajaContext)
    {
		TargetsList targetsList = Targets.getTargetsUIList(bajaContext);
		if (targetsList != null)
			return targetsList.getMax();
		
		return 0;
	}	
	
	private static TargetsList selectTarget(BajaContext bajaContext, Page page, String name)
		throws RepositoryOperationException
	{
        HttpSession session = bajaContext.getServletRequest().getSession(true);
		TargetsList tList = null;
		
		// Remove the targets and rebuild it	
        removeTargets(bajaContext);		
		TargetsList targetsList = Targets.getTargetsUIList(bajaContext);
		
		if (targetsList != null)
			targetsList.removeAllElements();
				
        tList = getTargetsList(bajaContext, page);
		int defaultSize = tList.getDefaultSize();
		int maxSize = tList.getMax();
		
		int t;
		// selectedIndex is the row within the current page and newStart is the zero-based start of
		// that page; both advance as the loop walks the vector.
		int selectedIndex = 0;
		int newStart = 0;
		Vector v = getTargets(bajaContext);

		// find the row of the named target and the start of its page
		for (t = 0; t < v.size(); t++)
		{
			TargetInfo targetInfo = (TargetInfo)v.elementAt(t);

			// Matching uses the internal target name, while the table shows getDisplayTargetName.
			// The caller only passes a non-null name.
			String name1 = targetInfo.getTargetName();
			
			if (name.equals(name1))
			{				
				session.setAttribute("oracle.sysman.eml.ecm.track.FIRST_SELECTED_TARGET_IDX", 
                    new Integer(selectedIndex));
				session.setAttribute("oracle.sysman.eml.ecm.track.SELECTED_TARGET_STARTIDX", 
                    new Integer(newStart));				
				return tList;
			}
			else
			{	
				// With defaultSize 10, nine misses bring selectedIndex to 9. The tenth miss resets
				// it to 0 and raises newStart to 10, so the target at position 23 is stored as row
				// 3 with start 20.
				if (selectedIndex >= defaultSize - 1)
				{
					selectedIndex = 0;
					// The row counter wraps after defaultSize rows and the start advances by
					// defaultSize, so the stored values follow TargetsList's pages.
					newStart += defaultSize;
				}
				else
					selectedIndex ++;
			}
		}	

		// No match: the rebuilt list is returned and the selection attributes are left as they
		// were.
		return tList;
	}

    /**
     * This method just removes attributes for the selected item
     * @param bajaContext 
     */
    public static void removeSelectionAttributes(BajaContext bajaContext)
    {
        // Clearing SELECTED_TARGET disables the pre-selection path in getTargets until the name is
        // set again.
        HttpSession session = bajaContext.getServletRequest().getSession(true);
        session.removeAttribute("oracle.sysman.eml.ecm.track.SELECTED_TARGET");	
        session.removeAttribute("oracle.sysman.eml.ecm.track.FIRST_SELECTED_TARGET_IDX");	
        session.removeAttribute("oracle.sysman.eml.ecm.track.SELECTED_TARGET_STARTIDX");	
    }

    public static void removeListAttributes(BajaContext bajaContext)
    {
        // After this, getTargetsList queries the repository again and creates a new view with
        // start 0 and pre-selection on.
        HttpSession session = bajaContext.getServletRequest().getSession(true);
        session.removeAttribute("oracle.sysman.eml.ecm.track.TARGETS_LIST");
        session.removeAttribute("oracle.sysman.eml.ecm.track.TARGETS_UI_LIST");	
    }
}
