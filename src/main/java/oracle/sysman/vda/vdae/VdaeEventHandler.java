package oracle.sysman.vda.vdae;

import oracle.sysman.emSDK.client.omsClient.EventNotification;
import oracle.sysman.emSDK.oms.eventAdapter.CantStartException;
import oracle.sysman.vdrRegistry.VdrRegistryImpl;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 *<p>This is the singleton class.
 *<p>The active event handler determines the way that notifications
 *   are forwarded to registered event adapters.</p>
 */
public class VdaeEventHandler {

	// Placeholder for no assignee
	private final static String ASSIGNEE_NONE = "<none>";

	/**
	 *<p>Accessor for the registry location of the event handler.
	 */
	static String getRegistryPrefix() { return "/com/oracle/sysman/em/eventHandler/"; }

	/**
	 * Returns the current instance.
	 */
	public static VdaeEventHandler instance() { return theEventHandler; }

	/**
	 * Name of the global adapter, made public so that other classes can know about it
	 */
	public final static String globalAdapterName = "_global_adapter_";

	/**
	 * The static instance of this class.
	 */
	private static VdaeEventHandler theEventHandler      = null;
	/**
	 * Set once the handler has been fully initialized
	 */
	private static boolean   m_inited                    = false;

	/**
	 * Method to query whether the event handler
	 * is in the enabled state.
	 */
	public boolean isEnabled()
	{
		return m_curConfig.enabled;
	}

	/**
	 * Method to query whether the global adapter is
	 * enabled.
	 */
	public boolean isEnabledGlobal()
	{
		return m_curConfig.enabledGlobal;
	}

	/**
	 * Method to query whether the event handler
	 * pays attention to blackout information
	 */
	public boolean respectBlackouts()
	{
		return m_curConfig.respectBlackouts;
	}

	/**
	 * Constructor.
	 * Note - this is private: accessed via the init method.
	 * @param appServer An instance to the ready VxaAppServer
	 */
	private VdaeEventHandler(VxaAppServer appServer)
		throws CantStartException
	{
		// store away the appServer if we need to ask for references
		m_appServer = appServer;
		// cache the registry object
		m_registry  = ((VdrRegistryImpl)m_appServer.getReference("vdr"));
		// start an empty Handler parameterset
		m_curConfig = new VdaeEventHandlerParams();
		// The singleton is published before loading, so instance() returns this handler even if
		// the constructor then throws.
		theEventHandler = this;
		try
		{
			m_curConfig.loadAll(m_registry);
		}
		catch (CantStartException crs)
		{
			// A failed load leaves the published instance disabled, so handleNotification passes
			// everything through.
			m_curConfig.enabled = false;
			throw crs;
		}

		if (!m_curConfig.enabled )
		{
			// m_inited stays false, so a later init builds a new handler and replaces this one.
			return;
		}

		// Now start up all the adapters specified for this vdr
	    for (int i=0;i<m_curConfig.adapters.length; i++)
		{
			try
			{
				m_curConfig.adapters[i].adapter.start();
			}
			catch (CantStartException crs)
			{
				// just disable the adapter but leave everything else on
				VxxtTRACE.out("Event handler: error starting adapter "+m_curConfig.adapters[i].adapterName+", disabling");
				VxxtTRACE.out(crs);
				// Only the adapter that failed is disabled; forwardEvent skips it from then on.
				m_curConfig.adapters[i].enabled = false;
			}
		}
		m_inited = true;
		VxxtTRACE.out("Event handler initialized and ready");
	}

	/**
	 *<p>Initialization (singleton) method</p>
	 * @param app An instance to the ready VxaAppServer
	 */
	public static VdaeEventHandler init(VxaAppServer app) throws CantStartException
	{
		// There is no synchronization, so concurrent first calls could each build a handler.
		if (m_inited)
		{
			return theEventHandler;
		}
		else
		{
			return new VdaeEventHandler(app);
		}
	}

	/**
	 * <p>The main event notification forwarding method. Forwards the
	 *    notification to the adapters whose filters match it.</p>
	 * @return true if disabled or all adapters handled the event, false otherwise
	 */
	public boolean handleNotification(EventNotification en)
	{
		if (!m_curConfig.enabled )
		{
			// Reports success while disabled so callers do not treat the event as failed.
			return true;
		}

		VxxtTRACE.out("Event handler: Got Event Notification ");
		boolean allAdaptersReturn = true;
		try
		{
			allAdaptersReturn = forwardEvent(en);
		}
		catch (Exception ile)
		{
			VxxtTRACE.out("Event handler: could not forward notification");
			ile.printStackTrace();
		}
		// If forwarding throws, the initial true is returned as if all adapters succeeded.
		return allAdaptersReturn;
	}

	/**
	 * <p>Takes an array of filters and determines if any contain entries
	 *    that match this event so that an adapter which uses those filters
	 *    would be invoked</p>
	 */
	private boolean filterEvent(VdaeEventFilter[] filters, EventNotification en)
	{
		// A null filter array matches nothing, which stops a missing global filter set from
		// forwarding everything.
		if (filters == null)
			return false;
		for (int i=0;i<filters.length;i++)
		{
			if (filters[i].apply(en)) return true;
		}
		return false; // no match
	}

	/**
	 * <p>This method decides whether an event should be forwarded to each
	 *    adapter or not and forwards it.</p>
	 */
	private boolean forwardEvent(EventNotification en)
	{
		boolean res  = true;
		boolean rtn  = true;

		VxxtTRACE.out("Event handler: forwardEvent(): subtype "+en.getSubtype() + " severity "+en.getSeverity() + " target " +en.getTarget().name);

		// all status notifs are ignored
		if ( en.isStatusNotification() )
		{
			VxxtTRACE.out("Event handler: notification is status notification");
			return res;
		}

		//apply global filter
		boolean globFilt = filterEvent(m_curConfig.globalFilters, en);

		long startTime=System.currentTimeMillis();

		for (int i=0;i<m_curConfig.adapters.length; i++)
		{
			// A match on the global filter sends the event to every enabled adapter, whatever its
			// own filters are.
			if (m_curConfig.adapters[i].enabled && (globFilt || filterEvent(m_curConfig.adapters[i].filters, en)))
			{
				VxxtTRACE.out("Event handler: Forwarding event to adapter "+ m_curConfig.adapters[i].adapterName);
				long adapterInterval = System.currentTimeMillis();
				try
				{
					res = m_curConfig.adapters[i].adapter.handleEvent(en);
				}
				catch (Exception ea)
				{
					ea.printStackTrace();
					// An exception from an adapter counts as a failure but does not stop the later
					// adapters.
					res = false;
				}
				finally
				{
					// rtn only moves from true to false, so one failing adapter makes the overall
					// result false.
					if (res == false && rtn == true)
					{
						rtn = false;
					}
					VxxtTRACE.out("Event handler : ["+m_curConfig.adapters[i].adapterName +
							"] rtn=" + res + " ovrlRtn=" + rtn +
							" time taken = "+(System.currentTimeMillis()-adapterInterval));
				}
			}
		}
		VxxtTRACE.out("Event handler: For all adapters  ovrlrtn = " +
			rtn + " time taken = "+(System.currentTimeMillis()-startTime));
		return rtn;
	}

	/**
	 * Replaces every occurrence of toGo in str with toPut.
	 * @return newStr
	 */
	public static String substString(String str, String toGo, String toPut)
	{
		int i, from = 0;
		String newStr = str;
		// Each search starts after the text just put in, so toPut may contain toGo; an empty
		// toGo replaces nothing. For example ("a.b.c", ".", "/") gives "a/b/c".
		while ( toGo.length() > 0 && (i = newStr.indexOf(toGo, from) ) >=0 )
		{
			newStr = ((i==0)? "" : newStr.substring(0,i)) +
					toPut +
					newStr.substring(i+toGo.length(),newStr.length());
			from = i + toPut.length();
		}
		return newStr;
	}

	VdaeEventHandlerParams m_curConfig    = null;
	private VdrRegistryImpl	m_registry	  = null;
	private VxaAppServer    m_appServer   = null;
}
