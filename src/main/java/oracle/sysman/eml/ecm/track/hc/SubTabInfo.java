package oracle.sysman.eml.ecm.track.hc;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.nav.SubTabBarBean;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;

/**
 * Encapsulates information relating to sub tabs in Tracking. The user
 * creates an object of type SubTabInfo and then calls method
 * "getSubTabBar" to get a SubTabBarBean representing the sub tab bar.
 * <p>
 * The currently selected sub tab is stored in the session data
 * by setSelectedSubTabIndex.
 */
public class SubTabInfo
{
    /**
     * These vectors are index-aligned, one element per tab, and all must stay the same size.
     */
    private Vector m_internalNames;
    private Vector m_bundleNames;
    private Vector m_msgIDs;
    private Vector m_names;
    private Vector m_urls;

    public static final String SELECTED_INDEX_STRING = "selectedTabIndex";

    // create via factory
    private SubTabInfo(Vector internalNames, Vector bundleNames, Vector messageIDs, Vector urls)
    {
        m_internalNames = internalNames;
        m_bundleNames = bundleNames;
        m_msgIDs = messageIDs;
        m_urls = urls;
        // Display names start as null so getSubTabBar falls back to the bundle message unless
        // setSubTabDisplayString is called first.
        m_names = _initVectorToNullOfSize(m_internalNames.size());
    }

    /**
    * Create a SubTabInfo for given tabs.
    * @param subTabInfo array containing data about all sub tabs.
    *       It will be of the form:
    *       new String[][]{{"Tab A Name",
    *                       "resource bundle class #1 or null if msgid is null",
    *                       "message ID #1 or null",
    *                       "URL link #1"},
    *                       {"Tab B Name",
    *                       "resource bundle class #2 or null if msgid is null",
    *                       "message ID #2 or null",
    *                       "URL link #2"}}
    */
    public static SubTabInfo createSubTabInfo(String[][] subTabInfo)
    {
        Vector internalNames = new Vector();
        Vector bundleNames = new Vector();
        Vector messageIDs = new Vector();
        Vector urls = new Vector();

        for (int i = 0; i < subTabInfo.length; i++)
        {
            // Each row needs at least four columns; a shorter row throws
            // ArrayIndexOutOfBoundsException.
            internalNames.addElement(subTabInfo[i][0]);
            bundleNames.addElement(subTabInfo[i][1]);
            messageIDs.addElement(subTabInfo[i][2]);
            urls.addElement(subTabInfo[i][3]);
        }
        SubTabInfo s = new SubTabInfo(internalNames, bundleNames, messageIDs, urls);
        return s;
    }

    /**
    * Get a SubTabBarBean.
    * @param request the HttpServletRequest for the given JSP page
    * @return       the SubTabBarBean, depicting the required sub tabs,
    */
    public SubTabBarBean getSubTabBar(HttpServletRequest request)
    {
        SubTabBarBean sBean = new SubTabBarBean();
        sBean.setOrientation("top");

        // Default to the first tab; setSelectedSubTabIndex selects
        // the current one.
        sBean.setSelectedIndex(0);

        int len = m_internalNames.size();

        for (int i = 0; i < len; i++)
        {
            String bundleClassName = (String) m_bundleNames.elementAt(i);
            String msgID = (String) m_msgIDs.elementAt(i);
            String name = (String) m_names.elementAt(i);
            String destination = (String) m_urls.elementAt(i);

            if (name == null)
            {
                if (bundleClassName != null && msgID != null)
                {
                    ResourceBundle bundle = EcmUIUtil.getBundle(request, bundleClassName);
                    // Throws MissingResourceException when the bundle has no key for msgID.
                    name = bundle.getString(msgID);
                }
                else
                {
                    name = "";
                }
            }

            StringBuffer destBuffer = new StringBuffer(destination);
            EcmUIUtil.appendParameterToPagePathEvent(destBuffer,
                                                     SELECTED_INDEX_STRING, i + "");
            LinkBean link = new LinkBean(name, destBuffer.toString());

            sBean.addLink(link);
        }

        return sBean;
    }

    /**
     * Set the display string of a tab
     * <p>You must call this method before getSubTabBar is called
     * in the appropriate JSP.
     * @param index note that the first tab has index zero.
     */
    public void setSubTabDisplayString(int index, String name)
    {
        // A negative index is not guarded and makes Vector throw; an index past the end is
        // ignored.
        if (index < m_names.size())
        {
            m_names.removeElementAt(index);
            m_names.insertElementAt(name, index);
        }
    }

    /**
     * Set the link URL for a given tab.
     * <p>You must call this method before getSubTabBar is called
     * in the appropriate JSP.
     * @param index note that the first tab has index zero.
     */
    public void setSubTabURL(int index, String url)
    {
        if (index < m_urls.size())
        {
            m_urls.removeElementAt(index);
            m_urls.insertElementAt(url, index);
        }
    }

    /**
     * Get the link URL for a given tab.
     * @param index note that the first tab has index zero.
     */
    public String getSubTabURL(int index)
    {
        return (String) m_urls.get(index);
    }

    /**
     * Get the number of sub tabs managed by this sub tab.
     */
    public int getNumberOfSubTabs()
    {
        int numberOfSubTabs = 0;
        if (m_internalNames != null)
        {
            numberOfSubTabs = m_internalNames.size();
        }
        return numberOfSubTabs;
    }

    /**
     * Set the selected sub tab on getting an event. Note that
     * if the event does not contain the selected tab parameter,
     * sub tab zero is set as selected.
     * @param bajaContext the Cabo BajaContext for this web application
     * @param event the current PageEvent for the web application.
     * @param sBean the sub tab bean being shown.
     */
    public static void setSelectedSubTabIndex(BajaContext bajaContext, PageEvent event, SubTabBarBean sBean)
    {
        int selectedIndex = 0;
        try
        {
            // A missing or non-numeric parameter falls back to tab 0, and the range of the value
            // is not checked.
            selectedIndex = EcmUtil.getEventParameterAsInt(event,
                    SELECTED_INDEX_STRING);
        }
        catch (Exception e)
        {
            // do nothing - just use the default value
        }
        // The index is stored in the session as a string, under the same key name as the URL
        // parameter.
        CommonUtility.setSessionData(bajaContext, SELECTED_INDEX_STRING, selectedIndex + "");
        sBean.setSelectedIndex(selectedIndex);
    }

    private static Vector _initVectorToNullOfSize(int size)
    {
        Vector v = new Vector();
        for (int i = 0; i < size; i++)
        {
            v.add(null);
        }
        return v;
    }
}
