/*
 * Collects related targets as name/type maps and publishes the list under the request attribute
 * "relatedTargets". A separate host-only flag is kept alongside the list; addToServletRequest does
 * not publish it, so callers read it through isHostOnly.
 */
package oracle.sysman.emSDK.tgt.home;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Metadata for related targets 
 */

public class RelatedTargets
{
    private List    m_targetList     = new LinkedList();
    private PageInfo m_pageInfo;
    private boolean m_hostOnly       = false;

    private static final String RELATED_NAME_KEY  = "name";
    private static final String RELATED_TYPE_KEY  = "type";
    private static final String RELATED_LIST_KEY  = "relatedTargets";

    public RelatedTargets( PageInfo pageInfo ) {
        m_pageInfo = pageInfo;
    }
    
    /**
     * Adds a target to the list.  
     */
    public final void addTarget( String name, String type ) {
        Map m = new HashMap();
        m.put(RELATED_NAME_KEY, name);
        m.put(RELATED_TYPE_KEY, type);
        // Entries keep insertion order, and duplicates are kept.
        m_targetList.add(m);
    }

    public List getRelatedTargets() {
        return m_targetList;
    }
    

    /**
     * Sets the host-only flag.
     */
    public void setHostOnly(boolean b) {
        m_hostOnly = b;
    }

    public boolean isHostOnly() {
        return m_hostOnly;
    }

    protected final Map getUrlProperties() {
        return m_pageInfo.getProperties();
    }

    /**
     * adds the metadata to the servlet request
     */                             
    public void addToServletRequest(PageInfo pageInfo)
    {
        // Stores the live list, so targets added later also appear in the attribute.
        pageInfo.getServletRequest().setAttribute(
                RELATED_LIST_KEY, getRelatedTargets() );
    }


}
