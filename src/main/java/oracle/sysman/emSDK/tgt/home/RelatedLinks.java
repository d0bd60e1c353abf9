package oracle.sysman.emSDK.tgt.home;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Related Links, each with a name, description and optional link.
 */

public class RelatedLinks
{
    private List    m_linkList     = new LinkedList();
    private PageInfo m_pageInfo;

    private static final String RELATED_NAME_KEY  = "name";
    private static final String RELATED_DESC_KEY  = "desc";
    private static final String RELATED_LINK_KEY  = "link";
    private static final String RELATED_LIST_KEY  = "relatedLinks";

    public RelatedLinks( PageInfo pageInfo )
    {
        m_pageInfo = pageInfo;
    }
    
    /**
     * Adds a link to the list.  
     *   
     * @return the map that was added to the List.
     */
    public final Map addRelatedLink( String name, String desc, String dest )
    {
        Map m = new HashMap();
        m.put(RELATED_NAME_KEY, name);
        m.put(RELATED_DESC_KEY, desc);
        m.put(RELATED_LINK_KEY, dest);
        m_linkList.add(m);
        return m;
    }
    
    /**
     * Adds the related links from a RelatedLinks object to this one.
     */
    public final void appendLinks( RelatedLinks links )
    {
        if (links != null) {
            List list = links.getRelatedLinks();
            
            if (list != null) {
                for (int j = 0; j < list.size(); j++) {
                    Map map = (Map)list.get(j);
                    m_linkList.add(map);
                }
            }
        }
    }

    public List getRelatedLinks() 
    {
        return m_linkList;
    }
    
    protected final Map getUrlProperties() {
        return m_pageInfo.getProperties();
    }

    /**
     * adds the metadata to the servlet request
     */                             
    public void addToServletRequest(PageInfo pageInfo)
    {
        // The attribute holds the live list, so links added later still reach the page.
        pageInfo.getServletRequest().setAttribute(
                RELATED_LIST_KEY, getRelatedLinks() );        
    }
}
