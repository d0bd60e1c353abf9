/*
 * Supplies data to the preferences pages of a cabo rendering: one provider tells whether the
 * current page is a preferences page, the other builds a dictionary of flags, destination URLs and
 * selected-tab indices for the page being drawn. Both read the page from the RenderingContext, so
 * they work only during a render that has a Page attached. What the dictionary holds depends on
 * three inputs: whether the user is privileged, whether the console runs in embedded database
 * mode, and whether the login is DB-admin-only, which hides the credentials tab.
 */
package oracle.sysman.eml.pref;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.util.cabo.BajaUtil;

import org.apache.log4j.Category;

public class PreferencesData implements Constants
{

    /**
     * Answers through the shared BooleanDataObject instances, so each call reuses one of two
     * objects instead of allocating.
     */
    public static DataObject isPreferencesPage (RenderingContext rc, String namespace, String name)
    {
        Page page = BajaRenderingContext.getPage(rc);
        
        if (isPreferencesPage (page.getName()))
            return(BooleanDataObject.getTrueInstance());
        
        return(BooleanDataObject.getFalseInstance());
    }

    public static DataObject getPreferencesData (RenderingContext rc, String namespace, String name)
    {
        if (m_log.isDebugEnabled())
            m_log.debug ("PreferencesData.getPreferencesData(): IN");

        BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
        Page page = BajaRenderingContext.getPage(rc);
        DictionaryData dd = new DictionaryData();
        
        String pagename = page.getName();     
        if (m_log.isDebugEnabled())
            m_log.debug ("page name: " + pagename);
        
        // The owner is read only for the debug log below; nothing else in this method uses it.
        String ownerName = NotifRulesPref.getCurrentOwner (bajaContext);
        if (m_log.isDebugEnabled())
            m_log.debug ("CURRENT USER NAME FROM SESSION: " + ownerName);
	
        // Stored as the strings "true" and "false", unlike the subtab flags further down, which
        // hold Boolean objects.
        if ( LoginUtil.isUserPrivileged(rc)  )
            dd.put("privilegedUser", "true");
        else
            dd.put("privilegedUser", "false");

        ServletContext context = (ServletContext)bajaContext.getService (ServletContext.class, null);
        HttpServletRequest request = bajaContext.getServletRequest();	
	boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode( context );
	// haverep is true unless the login is limited to DB administration; it decides whether the
	// credentials tab and its link appear, and it shifts the sel indices below.
	boolean haverep = !LoginUtil.isDBAdminOnly( context, request );
	
	// In embedded DB console mode the target-tab flag is false and no targetListDestPage is put,
	// so that key is absent in this mode.
	if ( ! bIsEmbeddedDB )//if this is not db console mode, show all the tabs
        {
            dd.put("showTargetPage", "true");

 	    String customTabDestPage = BajaUtil.getServletContextPath(bajaContext, "pref/customTab");
            dd.put("targetListDestPage", customTabDestPage);
        }
        else//if this is db console mode, dont allow target tab
        {
            dd.put("showTargetPage", "false");
        }
	
        String myNotifRulesDestPage = BajaUtil.getServletContextPath(bajaContext, "pref/configNotifRules");        
        dd.put("myNrDestPage", myNotifRulesDestPage);
        String publicNotifRulesDestPage = BajaUtil.getServletContextPath(bajaContext, "pref/publicNotifRules");        
        dd.put("publicNrDestPage", publicNotifRulesDestPage);
        String userPrefDestPage = BajaUtil.getServletContextPath(bajaContext, "pref/userPreferences");
        dd.put("userPrefDestPage", userPrefDestPage); 
        if (haverep)	 
        {
            String prefCredDestPage = BajaUtil.getServletContextPath(bajaContext, "pref/prefCredentials");
            dd.put("prefCredsPage", prefCredDestPage);
	    dd.put("showCredsPage", "true");	
	}
	else
	{
	    dd.put("showCredsPage", "false");
	}

        String schedulePage = BajaUtil.getServletContextPath(bajaContext, "pref/schedule");
	dd.put("scheduleDest", schedulePage );
	
        // The column-customizing link follows the same embedded-mode rule as the target tab.
        if (! bIsEmbeddedDB )
        {
	    String custColDestPage  = BajaUtil.getServletContextPath(bajaContext, "pref/customDenseUIColumns");
	    dd.put("custColDestPage", custColDestPage );
	    dd.put("showMetricPage", "true");
        }
        else
            dd.put("showMetricPage", "false");

        // determine which subtab is selected
        if (pagename.equals("pref/customMetricDetails"))
        {
            if (m_log.isDebugEnabled())
                m_log.debug("Setting to true for dbMetricsSelected");
            // No sel or selNotif value is put for this page.
            dd.put("dbMetricsSelected", Boolean.TRUE);
        }
        else if (pagename.equals("pref/customTab"))
        {
            if (m_log.isDebugEnabled())
                m_log.debug("Setting selected to true for subtabCustomizeSelected");
            dd.put("subtabCustomizeSelected", Boolean.TRUE);
	    // The tab index is shifted by the credentials tab: with it shown the customize tab is
	    // position 3, without it position 2 (credentials sits at 1, user preferences at 0).
	    if(haverep) dd.put("sel", "3");
	    else  dd.put("sel", "2");	
        }
        else if (pagename.equals("pref/configNotifRules"))
        {
            if (m_log.isDebugEnabled())
                m_log.debug("Setting selected to true for configNotifRulesSelected");
            dd.put("configNotifRulesSelected", Boolean.TRUE);
            // selNotif indexes the notification subtabs; the my-rules page is 0 whatever the
            // privilege.
            dd.put("selNotif", "0");
        }
        else if (pagename.equals("pref/schedule"))
        {
            if (m_log.isDebugEnabled())
                m_log.debug("Setting selected to true for notifScheduleSelected");
            dd.put("notifScheduleSelected", Boolean.TRUE);
            // Schedule and public rules swap positions by privilege: a privileged user gets
            // schedule 1 and public rules 2, anyone else gets public rules 1 and schedule 2.
            dd.put("selNotif", (LoginUtil.isUserPrivileged(rc)   ? "1" : "2"));
        }
        else if (pagename.equals("pref/publicNotifRules"))
        {
            if (m_log.isDebugEnabled())
                m_log.debug("Setting selected to true for publicNotifRulesSelected");
            dd.put("publicNotifRulesSelected", Boolean.TRUE);
            dd.put("selNotif",  (LoginUtil.isUserPrivileged(rc) ? "2" : "1"));
        }
        else if (pagename.equals("pref/userPreferences"))
        {
            if (m_log.isDebugEnabled())
                m_log.debug("Setting selected to true for userPreferencesSelected");
            dd.put("userPreferencesSelected", Boolean.TRUE);
	    dd.put("sel", "0");
        }
	else if (pagename.equals("pref/customDenseUIColumns"))
        {
            if (m_log.isDebugEnabled())
                m_log.debug("Setting selected to true for userPreferencesSelected");
            dd.put("columnCustomizeSelected", Boolean.TRUE);
	    // Same shift as the customize tab: 4 with credentials shown, 3 without.
	    if(haverep) dd.put("sel", "4");
	    else  dd.put("sel", "3");		  
        }
	else if (pagename.equals("pref/prefCredentials"))
        {
            // Sets only the index, with no selected flag, unlike the other branches.
            dd.put("sel", "1");
        }
	
        if (m_log.isDebugEnabled())
            m_log.debug ("PreferencesData.getPreferencesData(): OUT");
        
        return (dd);
    }

    /**
     * Matches the same eight page names that getPreferencesData recognizes; any other name,
     * including other pref/ pages, yields false.
     */
    private static boolean isPreferencesPage(String pgname)
    {
        if ((pgname.equals("pref/customMetricDetails")) || (pgname.equals("pref/customTab"))
            || (pgname.equals("pref/configNotifRules"))
	    || (pgname.equals("pref/schedule"))
            || (pgname.equals("pref/publicNotifRules"))
            || (pgname.equals("pref/userPreferences")) 
            || (pgname.equals("pref/prefCredentials")) 
            || (pgname.equals("pref/customDenseUIColumns")) )
        {
         return true;
        }
        else
        {
            return false;
        }
    }

    private static final Category m_log = Category.getInstance(PreferencesData.class);

    /**
     * DataObject whose value is fixed at construction; selectValue ignores both its arguments and
     * returns Boolean.TRUE or Boolean.FALSE.
     */
    private static class BooleanDataObject implements DataObject
    {
 
        public static DataObject getTrueInstance()
        {
            return _TRUE;
        }

        public static DataObject getFalseInstance()
        {
            return _FALSE;
        }

        public Object selectValue(RenderingContext rc, Object obj)
        {
            return _value ? Boolean.TRUE : Boolean.FALSE;
        }

        private BooleanDataObject(boolean b)
        {
            _value = b;
        }

        private BooleanDataObject()
        {
        }

        private boolean _value;
        /**
         * The two shared instances handed out by getTrueInstance and getFalseInstance; the
         * constructors are private, so code outside this file reaches these only through those
         * methods.
         */
        private static final DataObject _TRUE = new BooleanDataObject(true);
        private static final DataObject _FALSE = new BooleanDataObject(false);

    }

}
