/*
 * Holds the event handler's configuration as read from a registry: a global enabled flag, the list
 * of OMS hosts it is enabled on, the blackout flag, global filters, and adapters with their
 * filters and enabled flags. loadAll reads the global flag first. It then loads the OMS host list
 * and clears `enabled` when this host's canonical name is not on it. Filters and adapters are
 * loaded only when the handler is enabled globally. reload refreshes filters and flags on the
 * adapters already in `adapters`, so a prior loadAll must have filled that array. write and
 * saveOmsEntries clear the old registry subtrees before putting the current values back.
 */
package oracle.sysman.vda.vdae;

import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.common.registry.InvalidKeyException;
import oracle.sysman.emSDK.common.registry.NotFoundException;
import oracle.sysman.emSDK.common.registry.ObjectContext;
import oracle.sysman.emSDK.common.registry.ObjectRegistry;
import oracle.sysman.emSDK.common.registry.RegistryException;
import oracle.sysman.emSDK.common.registry.RegistryObject;
import oracle.sysman.emSDK.common.registry.RegistryOperations;
import oracle.sysman.emSDK.oms.eventAdapter.CantStartException;
import oracle.sysman.emSDK.oms.eventAdapter.EventAdapter;
import oracle.sysman.vxx.VxxHost;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdaeEventHandlerParams {
	/**
	 * `enabled` is the effective flag for this host, while `enabledGlobal` reflects only the
	 * registry property; for example, a property of true with this host missing from `enabledOms`
	 * gives enabledGlobal true and enabled false.
	 */
	boolean enabled = false;
	boolean enabledGlobal = false;
	boolean respectBlackouts = false;
	/**
	 * Stays null until loadAll runs with the handler enabled globally; reload, write and the
	 * loaders iterate it without a null check.
	 */
	VdaeEventAdapterInfo[] adapters = null;
	VdaeEventFilter[] globalFilters = null;
	/**
	 * Filled by loadOmsEntries from the raw names of the OMS registry objects; localOmsEnabled,
	 * addLocalOms and removeLocalOms scan it, so it must be set before they are called.
	 */
	String[] enabledOms = null;

	/**
	 * Maps each adapter's registry key to its info object; loadAll replaces it before loading
	 * adapters so entries from an earlier load do not remain.
	 */
	Hashtable adapterTable = new Hashtable();


	private static final String eventHandlerKey = "handlers";
	static final String registryPrefix = "/com/oracle/sysman/em/eventHandler/";
	static final String registryKey="/com/oracle/sysman/em/eventHandler/handlers/";
	static final String omsKey = "oms"; // OMS subkeys
	static final String adapterClassnameKey = "/entrypoint";
	static final String globalFilterKey = "global_filters";
  static final String enabledKey = "enabled";

  static final String EVENT_HANDLER_ENABLED_PROP = "eventhandler.enabled";
  static final String EVENT_HANDLER_NUM_OMS_PROP = "eventhandler.numenabledoms";
  static final String EVENT_HANDLER_BLACKOUTS_PROP = "eventhandler.respect_blackouts";

	private static ObjectContext objectContext;
	/**
	 * Product path for the object context that every ObjectRegistry lookup here uses, with type
	 * names such as handlers, oms and the *_filters types.
	 */
	private static final String[] product = new String[2];
	static {
		product[0] = "em";
		product[1] = "eventHandler";
		objectContext = new ObjectContext(ObjectContext.COMPANY_ORACLE,
						  ObjectContext.ORG_SMP, product);
	}

	private void loadGlobalFilters(RegistryOperations r) throws CantStartException  {
			globalFilters = loadFilters(globalFilterKey, r);
	}

	// Remove subtrees: they may or may not exist, so not-found and invalid-key errors are ignored
	static void forceRemoveSubTree(RegistryOperations r, String key) throws RegistryException {
	  try {
  		r.removeSubtree(key);
  	} catch (NotFoundException nfe) {
  	} catch (InvalidKeyException ike) {}
	}

	private void writeGlobalFilters(RegistryOperations r) throws RegistryException, InvalidKeyException {
			// Clearing first makes filters removed from the array disappear from the registry
			// instead of lingering beside the rewritten ones.
			forceRemoveSubTree(r, registryPrefix+globalFilterKey);
			if (globalFilters.length > 0) {
				writeComment(r,"Global Filters");
				for (int i = 0; i < globalFilters.length; i++) {
						globalFilters[i].write(r,registryPrefix+globalFilterKey);
						writeComment(r,"");
				}
			}
	}

	private void loadAdapterFilters(RegistryOperations r) throws CantStartException  {
		VdaeEventFilter[] filters;
		for (int i = 0; i < adapters.length; i++) {
			// The type name is the adapter name plus "_filters", the same key that writeAdapter
			// clears and rewrites.
			filters = loadFilters(adapters[i].adapterName+"_filters",r);
			adapters[i].filters = filters;
		}
	}

	private void loadAdapterEnabledProperties(RegistryOperations r) throws RegistryException, InvalidKeyException  {
	  String prop;
	  for (int i = 0; i < adapters.length; i++) {
	      prop = registryKey+adapters[i].adapterName+"/"+enabledKey;
	      try {
          // Boolean parsing is case-insensitive for "true" and gives false for any other text; a
          // missing key leaves the adapter's current flag unchanged.
          adapters[i].enabled = (new Boolean(r.get(prop))).booleanValue();
         } catch (NotFoundException nfe) {}
      }
	}

	private void writeAdapter(VdaeEventAdapterInfo adp, RegistryOperations r) throws RegistryException, InvalidKeyException {

    String prefix = registryPrefix+adp.adapterName+"_filters";
    forceRemoveSubTree(r, prefix);

    if (adp.filters.length > 0) {
      writeComment(r,"Filters for adapter "+adp.adapterName);
      for (int i = 0; i < adp.filters.length; i++) {
        adp.filters[i].write(r,prefix);
        writeComment(r,"");
      }
    }

    // Stored under handlers/<name>/enabled, the key that loadAdapter and
    // loadAdapterEnabledProperties read back.
    prefix = registryKey+adp.adapterName+"/"+enabledKey;
    r.put(prefix, String.valueOf(adp.enabled));

    writeComment(r,"Properties for adapter "+adp.adapterName);
    adp.adapter.write(r);
    writeComment(r,"");

	}

 /**
  * Writes the blackout flag, then the global filters, then each adapter in array order; both
  * `globalFilters` and `adapters` must be non-null.
  */
 void write(RegistryOperations r) throws RegistryException, InvalidKeyException {
    // remove and recreate
    writeComment(r,"Set to true if the event handler respects email and paging blackouts");
    try {
    // Removing the key first makes the ordered properties registry treat the put as a new key, so
    // the entry is placed right after the comment written above it.
    r.removeKey(EVENT_HANDLER_BLACKOUTS_PROP);}

    catch (NotFoundException e) {}
    r.put(EVENT_HANDLER_BLACKOUTS_PROP,String.valueOf(respectBlackouts));
    writeComment(r,"");
   	writeGlobalFilters(r);
		for (int i = 0; i < adapters.length; i++) {
			writeAdapter(adapters[i], r);
		}
	}

	/**
	 * Only the ordered properties registry keeps comments; for any other registry they are
	 * dropped.
	 */
	static void writeComment(RegistryOperations r, String comment) {
		if (r instanceof VdaeEventHandlerPropsRegistry) {
		   ((VdaeEventHandlerPropsRegistry)r).putComment(comment);
        }
	}

	// Reload of the registry
	void reload(RegistryOperations r)
		    throws CantStartException, NotFoundException,
				RegistryException, InvalidKeyException {

	    loadBlackoutProp(r);
			loadGlobalFilters(r);
			loadAdapterFilters(r);
			loadAdapterEnabledProperties(r);

			// Each adapter re-reads its own properties only after filters and enabled flags have
			// been refreshed.
			for (int i=0; i<adapters.length; i++) {
				adapters[i].adapter.loadProperties(r);
			}
	}

	/**
	 * Any read or parse failure leaves respectBlackouts false rather than stopping startup.
	 */
	private void loadBlackoutProp(RegistryOperations r)
	{
	  try {
        respectBlackouts = ((new Boolean(r.get(EVENT_HANDLER_BLACKOUTS_PROP))).booleanValue());
        VxxtTRACE.out("Event handler: Supports blackouts: "+respectBlackouts);

      } catch (NotFoundException e) {
        VxxtTRACE.out("Event handler blackout property not found: setting to false");
        respectBlackouts = false;
      } catch (Exception e) {
        VxxtTRACE.out("Event handler exception at startup: respectBlackouts set to false");
        respectBlackouts = false;
      }
	}

	void loadAll(RegistryOperations r) throws CantStartException {
		try {
			// Text such as "TRUE" enables the handler, while "yes" or any other text disables it.
			enabled = enabledGlobal = ((new Boolean(r.get(EVENT_HANDLER_ENABLED_PROP))).booleanValue());
			VxxtTRACE.out("Event handler: enabled: "+enabled);

		} catch (NotFoundException e) {
			VxxtTRACE.out("Event handler enabled property not found: disabling");
			enabledGlobal=false;
			enabled = false;
		} catch (Exception e) {
			VxxtTRACE.out("Event handler exception at startup: disabling");
			enabledGlobal=false;
			enabled = false;
		}

		// Must run before localOmsEnabled, which scans the `enabledOms` array filled here.
		loadOmsEntries(r);
		boolean localOmsEnabled = localOmsEnabled();

		// Even when enabled globally, the handler stays disabled if this OMS isn't listed
		if (enabledGlobal && !localOmsEnabled) {
			VxxtTRACE.out("Event handler is enabled globally, but disabled for this oms");
			enabled = false;
		}

    loadBlackoutProp(r);

		// Adapters and filters are only loaded when enabled globally
		if (enabledGlobal) {
			adapterTable = new Hashtable(); // empty the table in case we're being reloaded
			globalFilters = loadFilters(globalFilterKey,r);
			try {
  			    adapters = loadAdapters(r);
			}
			catch (CantStartException e) {
			    // Adapter loading failure disables the handler for this host and propagates; by
			    // this point `globalFilters` has already been replaced.
			    enabled = false;
			    throw e;
			}
		} else {
			VxxtTRACE.out("Event handler disabled, adapters and filters not loaded");
		}
	}

  private void loadAdapter(RegistryOperations r, String key, Vector v)
          throws InvalidKeyException, RegistryException, ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException, NotFoundException, CantStartException
  {
    VxxtTRACE.out("Event handler: Loading adapter  "+key);
    // A missing entrypoint throws, and loadAdapters catches that, logs it and skips this adapter.
    String entrypoint = r.get(registryKey+key+adapterClassnameKey);
    // An adapter counts as enabled when its enabled key is missing or unreadable.
    boolean adpEnabled=true;
    try {
      adpEnabled = ((new Boolean(r.get(registryKey+key+"/"+enabledKey))).booleanValue());
      VxxtTRACE.out("Event handler: adapter is "+(adpEnabled == true?"enabled":"disabled"));
    } catch (Exception e) {}

    VxxtTRACE.out("Event handler Loading adapter: classname is "+entrypoint);
    Class[] paramTypes = new Class[1];
    Object[] ctorArgs;
    // The class named by the entrypoint must have a public no-argument constructor and implement
    // EventAdapter.
    EventAdapter adp =(EventAdapter)Class.forName(entrypoint).newInstance();
    adp.loadProperties(r);
    ctorArgs = null;

    VdaeEventFilter[] filters;
    filters = loadFilters(key+"_filters",r);
    VdaeEventAdapterInfo ai = new VdaeEventAdapterInfo(adp,filters,adpEnabled,key);
    v.addElement(ai);
    adapterTable.put(key,ai);
    VxxtTRACE.out("Event handler: Loaded adapter: "+key);
  }




  /**
	 * Load the adapter list, the adapters, filters associated with the
	 * adapters and set their enabled values.
	 */
 private VdaeEventAdapterInfo[] loadAdapters(RegistryOperations r) throws CantStartException {
        Vector v = new Vector();
    try{
      ObjectRegistry objRegistry = new ObjectRegistry(r);
      RegistryObject rawObjects[] = objRegistry.getObjectsOfType(objectContext, eventHandlerKey);
      VxxtTRACE.out("Event handler: "+rawObjects.length+" adapters found");
      String key;
        for (int i = 0; i < rawObjects.length; i++) {
              key = rawObjects[i].getRawName();
              // A failure in one adapter, including a CantStartException from its filters, is
              // logged and skipped so the others still load; only a failed object lookup aborts
              // the whole load.
              try {
                loadAdapter(r,key,v);
              } catch (Exception e) {
                VxxtTRACE.out("Event handler Warning: Could not load adapter "+key);
                e.printStackTrace();
              }
      }
      // The array holds only adapters that loaded; for example, 3 registry objects with one
      // failure give a length of 2.
      VdaeEventAdapterInfo[] myAdaps = new VdaeEventAdapterInfo[v.size()];
      v.copyInto(myAdaps);
      return myAdaps;
    } catch (Exception e) {
      throw new CantStartException("Event handler: could not load adapters: "+e);
    }
	}

	boolean localOmsEnabled() {
		String self = VxxHost.GetCanonicalHostName();
		for (int i = 0; i<enabledOms.length; i++) {
			// Host names are compared to the canonical host name without regard to case.
			if (enabledOms[i].equalsIgnoreCase(self)) {
					return true;
			}
		}
		return false;
	}

	void loadOmsEntries(RegistryOperations r) {
	  VxxtTRACE.out("Event handler: loading OMS entries");
		try {
  		RegistryObject rawObjects[];
  		try {
        ObjectRegistry objRegistry = new ObjectRegistry(r);
        rawObjects = objRegistry.getObjectsOfType(objectContext, omsKey);
      } catch (InvalidKeyException e) {
            enabledOms = new String[0];
            return;
      }

      enabledOms = new String[rawObjects.length];
    	for (int i = 0; i < rawObjects.length; i++) {
    		enabledOms[i] = rawObjects[i].getRawName();
      }
    } catch (Exception e) {
		    // On other errors the failure is logged and `enabledOms` keeps its previous value.
		    VxxtTRACE.out("Event handler: error loading oms entries",16);
		    VxxtTRACE.out(e);
    }
	}

	void saveOmsEntries(RegistryOperations r) throws InvalidKeyException, RegistryException {
		forceRemoveSubTree(r, registryPrefix+omsKey);
		// A non-empty list turns the global property on and stores oms/<host>/enabled=true for
		// each host; an empty list turns the property off.
		if (enabledOms.length > 0) {
			r.put(EVENT_HANDLER_ENABLED_PROP, "true");
			for (int i = 0; i<enabledOms.length; i++) {
				r.put(registryPrefix+omsKey+"/"+enabledOms[i]+"/enabled", "true");
			}
		} else {
		    VxxtTRACE.out("No OMS' configured, disabling globally...");
			// no OMS listed: disable the event handler globally
			r.put(EVENT_HANDLER_ENABLED_PROP, "false");
		}
	}

	/**
	 * Appends this host when no case-insensitive match exists, for example [a, b] becomes [a, b,
	 * self]; if a match exists the array is left as it was.
	 */
	void addLocalOms() {
		Vector v = new Vector();
		String self = VxxHost.GetCanonicalHostName();
		for (int i = 0; i<enabledOms.length; i++) {
			if (enabledOms[i].equalsIgnoreCase(self)) {
				return; // Already exists
			} else {
				v.addElement(enabledOms[i]);
			}
		}
		v.addElement(self);
		enabledOms = new String[v.size()];
		v.copyInto(enabledOms);
	}
	/**
	 * Drops every entry matching this host without regard to case, so duplicate entries are
	 * removed too.
	 */
	void removeLocalOms() {
		Vector v = new Vector();
		String self = VxxHost.GetCanonicalHostName();
		for (int i = 0; i<enabledOms.length; i++) {
			if (!enabledOms[i].equalsIgnoreCase(self)) {
				v.addElement(enabledOms[i]);
			}
		}
		enabledOms = new String[v.size()];
		v.copyInto(enabledOms);
	}

  /**
   * `className` is the registry object type, such as "global_filters" or "<adapter>_filters".
   */
  VdaeEventFilter[] loadFilters(String className, RegistryOperations r) throws CantStartException {
		Vector v = new Vector();

		VxxtTRACE.out("Event handler: loading "+className);
		try{
      ObjectRegistry objRegistry = new ObjectRegistry(r);
      RegistryObject rawObjects[] = objRegistry.getObjectsOfType(objectContext, className);
    	for (int i = 0; i < rawObjects.length; i++) {
  		    try {
            VdaeEventFilter filter = new VdaeEventFilter(rawObjects[i]);
    		    v.addElement(filter);
    		} catch (CantStartException e) {
    		    VxxtTRACE.out("Event handler: Cannot load filter "+rawObjects[i].getRawName());
              throw e;

            } catch (Exception e) {
    		    VxxtTRACE.out("Event handler: Cannot load filter "+rawObjects[i].getRawName());
	                e.printStackTrace();
            }
    	}
    	VdaeEventFilter[] myFilters = new VdaeEventFilter[v.size()];
        v.copyInto(myFilters);
    		return myFilters;
    } catch (RegistryException e) {
      VxxtTRACE.out("Event handler: error loading filters found for "+className);
	    return(new VdaeEventFilter[0]);
    } catch (InvalidKeyException e) {
        VxxtTRACE.out("Event handler: no filters found for "+className);
	    return(new VdaeEventFilter[0]);
    }
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();

		if (enabledGlobal) {
			sb.append("\nThe event handler is enabled for the OMS repository.");
			sb.append("\nThe event handler is enabled for the following OMS\':\n");
			for (int i = 0; i< enabledOms.length; i++) {
	                    if (i == 0)
	                    {
        		            sb.append(enabledOms[i]);
	                    }
	                    else
	                    {
			            sb.append(", "+enabledOms[i]);
	                    }
			}
		} else {
			sb.append("\nThe event handler is disabled for the OMS repository");
		}

		// When disabled for this host, the text ends after the OMS lines.
		if (!enabled) {
			sb.append("\nThe event handler is disabled for this OMS.");
			return (sb.toString());
		}
		sb.append("\n\nThe event handler "+ (respectBlackouts ? "will " : "will not " )+ " respect blackouts ");

		// Null means the filters were never loaded; an empty array prints a count of 0.
		if (globalFilters != null) {
			sb.append("\n\nThere are "+globalFilters.length+" global filter(s):");
			for (int i = 0; i< globalFilters.length; i++) {
				sb.append(globalFilters[i].toString());
			}
		} else {
			sb.append("\n\nThere are no global filters");
		}

		if (adapters != null) {
			sb.append("\n\nThere are "+adapters.length+" adapter(s) ");
			for (int i = 0; i<adapters.length; i++) {
				sb.append(adapters[i].toString());
			}
		} else {
			sb.append("\n\nThere are no adapters");
		}

		return sb.toString();
	}
}
