package oracle.sysman.emportlets.provider;

import java.io.IOException;
import java.util.Locale;

import oracle.portal.provider.v2.DefaultPortletInstance;
import oracle.portal.provider.v2.PortletAlreadyExistsException;
import oracle.portal.provider.v2.PortletDefinition;
import oracle.portal.provider.v2.PortletException;
import oracle.portal.provider.v2.PortletNotFoundException;
import oracle.portal.provider.v2.ProviderInstance;
import oracle.portal.provider.v2.ProviderUser;
import oracle.portal.provider.v2.monitor.PerfMonitor;
import oracle.portal.provider.v2.personalize.PersonalizationObject;
import oracle.portal.provider.v2.personalize.PortletPersonalizationManager;
import oracle.portal.provider.v2.personalize.PortletReference;
import oracle.portal.provider.v2.render.RenderContext;
import oracle.portal.provider.v2.security.AccessControlException;
import oracle.sysman.emportlets.personalize.EMPersonalizationManager;

import org.apache.log4j.Category;

public class EMPortletInstance extends DefaultPortletInstance
{

	private EMPortletDefinition	mEMPortletDefinition;


	public void init(ProviderInstance providerInstance, PortletDefinition portletDefinition, String name,
			Locale defLocale, PerfMonitor perfMonitor)
		throws PortletException
	{
		// The check runs before super.init so a wrong definition type fails before any base state
		// is set up; the later cast depends on it.
		if (!(portletDefinition instanceof EMPortletDefinition))
		{
			throw new PortletException(
					"EMPortletInstance must be an instance of a EMPortletDefinition");
		}
		super.init(providerInstance,portletDefinition, name, defLocale, perfMonitor);
		mEMPortletDefinition = (EMPortletDefinition) portletDefinition;
	}


    /**
     * Gets the preference data that applies to the provider user.
     * <p>
     * The method may return the data
     *   <li>from the cache, or
     *   <li>from the personalization manager in the portlet definition,
     *   <li>or null if there is neither.
     * @param user the provider user
     * @return edit data object
     */

    public Object getEditData(ProviderUser user, Locale locale, RenderContext rc)
      throws IOException, PortletNotFoundException, AccessControlException 
    {
		// Get the edit data from the cache.
		PersonalizationObject po = getCachedEditData();
        // A cached object is returned as is, so later changes in the personalization manager are
        // not seen until the cache is replaced.
        if(po != null)
		    return po;

        //Create the portlet reference for the portlet instance.
        PortletReference ref = getPortletReference(user, locale, rc);
        PortletPersonalizationManager pMgr = 
                mEMPortletDefinition.getPersonalizationManager();
             
        if(pMgr != null)
		{
            // The EM manager gets the render context as well; any other manager uses the
            // two-argument read.
            if ( pMgr instanceof EMPersonalizationManager )
            {
            	po = ( (EMPersonalizationManager) pMgr).read(ref,user,rc);
            }
            else
            {
            	// ...or try to read it from the personalization manager
            	po = pMgr.read(ref, user);            	
            }
            // Whatever the read returns, null included, is cached; with no manager, nothing is
            // cached and null is returned.
            setCachedEditData(po);
		}	
        return po;
    }

    /**
     * Submits the preference data for the provider user
     * @param user the provider user
     * @param data the PersonalizationObject
     * @throws IOException if the data is not a PersonalizationObject.
     */
     public void submitEditData(ProviderUser user, Locale locale, RenderContext rc, Object data)
      throws IOException, AccessControlException
    {
        //Create the portlet reference for the portlet instance.
        PortletReference ref = getPortletReference(user, locale, rc);
        PortletPersonalizationManager pMgr = 
                mEMPortletDefinition.getPersonalizationManager();

        PersonalizationObject po = null;
        // A null data object passes the cast, so null can be written and cached.
        try
        {
            po = (PersonalizationObject)data;
        }
        catch(ClassCastException cce)
        {
            
            StringBuffer msg = new StringBuffer(100);
            msg.append(
                "DefaultPortletInstance.submitEditData() - failed to ");
            msg.append("cast data object of type: ");
            // This only runs on a failed cast, so data is non-null here.
            msg.append(data.getClass().getName());
            msg.append(" to PersonalizationObject");
            m_log.error(msg, cce);
            throw new IOException(msg.toString());
        }
        
        // Write is tried first; if the record is not found it is created, and if a concurrent
        // create got there first, the write is retried once.
        if(pMgr != null)
        {
            try
            {
                if(pMgr instanceof EMPersonalizationManager)
                {
                    ((EMPersonalizationManager)pMgr).write(ref,po,user,rc);
                }
                else
                {
                    pMgr.write(ref,po,user);
                }
            }
            catch (PortletNotFoundException pnfe)
            {
                try
                {
                    if (pMgr instanceof EMPersonalizationManager)
                    {
                        ((EMPersonalizationManager)pMgr).create(ref,po,user,rc);
                    }
                    else
                    {
                        pMgr.create(ref,po,user);
                    }
                }
                catch (PortletAlreadyExistsException paee)
                {
                    try
                    {
                        if(pMgr instanceof EMPersonalizationManager)
                        {
                            ((EMPersonalizationManager)pMgr).write(ref,po,user,rc);
                        }
                        else
                        {
                            pMgr.write(ref,po,user);
                        }
                    }
                    catch (PortletNotFoundException apnfe)
                    {
                    	// Do nothing, there is no recovery
                    }
                }
            } // End portletnotfoundexception
        } // End pmgr not null

        
        // The cache is updated even when there is no personalization manager, so a later
        // getEditData returns this object.
        setCachedEditData(po);

    }


    private static Category m_log;
    static 
    {
        m_log = Category.getInstance(
            "emportlets.provider.EMPortletInstance");
    }

}
