/*
 * Holds a page's sub tabs as name/link maps plus the selected index. It publishes the selected
 * index as a string under "currentTab" and this whole object under "subTabs". HomePageHandler
 * calls the two-argument addToServletRequest with the index matched for the page, or 0 when none
 * matches.
 */
package oracle.sysman.emSDK.tgt.home;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Sub Tab Metadata.
 */

public class SubTabs
{
    private List    m_tabList     = new LinkedList();
    private int     m_currentTab  = -1;
    private PageInfo m_pageInfo;

    private static final String SUB_TAB_NAME_KEY          = "name";
    private static final String SUB_TAB_DESTINATION_KEY   = "link";
    public static final String SUB_TAB_LIST_KEY          = "subTabs";
    private static final String SUB_TAB_CURRENT_KEY       = "currentTab";

    public SubTabs( PageInfo pageInfo ) {
        // The constructor replaces the field's -1 initial value, so an unpublished instance
        // reports tab 0.
        m_currentTab = 0;
        m_pageInfo = pageInfo;
    }

    /**
     * Adds a Tab to the list.  
     */
    public final void addSubTab( String name, String link ) {
        Map map = new HashMap();
        map.put( SUB_TAB_NAME_KEY, name );
        map.put( SUB_TAB_DESTINATION_KEY, link );
        m_tabList.add(map);
    }

    public List getSubTabs() {
        return m_tabList;
    }

    public Integer getCurrentTab() {
        return new Integer( m_currentTab );
    }

    protected final Map getUrlProperties() {
        return m_pageInfo.getProperties();
    }

    /**
     * adds the metadata to the servlet request
     */
    public void addToServletRequest(PageInfo pageInfo) {
        addToServletRequest(pageInfo, m_currentTab);
    }
    /**
     * Records selIndex as the current tab before publishing it, so later calls to getCurrentTab
     * return the published index. The index is not checked against the number of tabs.
     */
    public void addToServletRequest(PageInfo pageInfo, int selIndex)
    {
        m_currentTab = selIndex;

        pageInfo.getServletRequest().setAttribute(
                     SUB_TAB_CURRENT_KEY, Integer.toString(m_currentTab));
        pageInfo.getServletRequest().setAttribute(
                     SUB_TAB_LIST_KEY, this);
    }
}
