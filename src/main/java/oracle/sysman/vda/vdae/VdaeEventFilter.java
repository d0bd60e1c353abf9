package oracle.sysman.vda.vdae;

import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.client.omsClient.EventNotification;
import oracle.sysman.emSDK.common.registry.Entry;
import oracle.sysman.emSDK.common.registry.InvalidKeyException;
import oracle.sysman.emSDK.common.registry.NotFoundException;
import oracle.sysman.emSDK.common.registry.RegistryException;
import oracle.sysman.emSDK.common.registry.RegistryObject;
import oracle.sysman.emSDK.common.registry.RegistryOperations;
import oracle.sysman.emSDK.oms.eventAdapter.CantStartException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 *<p>This class represents a single event filter, i.e. a collection
 *   of individual filters components, each one representing a test on an
 *   event attribute. Forwarding occurs if all
 *   of the attribute conditions agree with the notification.
 */
class VdaeEventFilter{

	/**
	 *<p>init private method called from constructor
	 */
	private void init(String fn)
	{
		// create an empty hash table for this filter
		entriesTable = new Hashtable();
		// The name is used for error messages and as the registry subdirectory in write and
		// remove.
		filterName = fn;
	}

	/**
	 *<p>Adds a filter component for the key and value to the vector if the key
	 *   is a valid attribute. Otherwise the key/value pair is put into
	 *   the entries table.
	 */
	private void putEntry(Vector cv,String key, String value)
	{
		VdaeEventFilterComponent fc = null;
		// Keys that do not start with a known attribute name, or whose component fails to load,
		// end up in entriesTable and never take part in filtering.
		if ( ( fc = getFilterComponent(key,value) ) != null)
		{
			// this is a valid key
			cv.addElement(fc);
		}
		else
		{
			// this is not a valid key
			// still add to the table, but will not be filtered
			entriesTable.put(key,value);
		}
	}

	/**
	 * Populates the filterComponents array out of the filter components Vector
	 */
	private void initializeFilterComponents(Vector cv) throws CantStartException
	{
		// create the array
		int ncomponents = cv.size();

		// A filter with nothing to test is refused at construction, so every built filter has at
		// least one component.
		if (ncomponents == 0)
			throw new CantStartException("Filter "+filterName+" has no components");

		filterComponents = new VdaeEventFilterComponent[ncomponents];
		// populate arrays
		cv.copyInto(filterComponents);
	}

	/**
	 *<p>Create a filter from the fields of a registry object.</p>
	 *<p>The value string can be prefixed with "!" to denote
	 *   logical negation.</p>
	 * @param o the filter read from the registry
	 * @exception CantStartException if the filter has no components
	 */
	VdaeEventFilter(RegistryObject o) throws CantStartException
	{
		// initialisation
		VdaeEventFilter.this.init(o.getRawName());

		// convert the raw fields to more wieldy object handles
		Entry[] entries = o.getObjectFields();
		Vector cv = new Vector();
		for (int i=0;i<entries.length;i++)
		{
			// Registry field order decides component order, which in turn sets the order shown by
			// toString.
			VdaeEventFilter.this.putEntry(cv,entries[i].key,entries[i].val);
		}
		VdaeEventFilter.this.initializeFilterComponents(cv);
	}

	/**
	 * Returns true only if every filter component passes the notification.
	 */
	boolean apply(EventNotification en)
	{
		// Unreachable for a filter built by the constructor; kept so an empty array never counts
		// as a match.
		if (filterComponents.length == 0)
		{
			return false;
		}
		int passed = 0;

		// Every component is evaluated even after one fails; the result is true only when all of
		// them passed.
		for (int i=0; i<filterComponents.length; i++)
		{
			if ( filterComponents[i].apply(en) ) passed++;
		}
		// returns true given if all match (ie all filters pass)
		return (passed == filterComponents.length)?true:false;
	}

	/**
	 *<p>Returns the name of this filter</p>
	 */
	String getName() { return filterName; }

	/**
	 * <p>Looks up an entry that is not a filter component.</p>
	 * @param key a string such as "version"
	 * @return String the value stored for the key, or null if there is none
	 */
	String getEntry(String key)
	{
		return (String)entriesTable.get(key);
	}
	/**
	 *<p>Writes the registry entries for this filter under the directory
	 *   given by rparam, as a subdirectory named after the filter.</p>
	 * @param r registry connection
	 * @param rparam the filter directory path
	 */
	void write(RegistryOperations r,String rparam) 
		throws RegistryException, InvalidKeyException
	{
		String rptr = rparam + "/" +filterName+"/";
		// write out the entries for this filter
		for (int i= 0 ; i < filterComponents.length ; i++)
		{
			// The negation is written back as a leading "!" so the constructor can read it in
			// again the same way.
			String negator = (filterComponents[i].getNegationFactor() ? "!" : "");

			r.put( rptr +
				   filterComponents[i].getIdentifier()
				    , negator + filterComponents[i].getValue() );
		}
	}

	void remove(RegistryOperations r,String rparam)
	{
		String rptr = rparam + "/" +filterName;
		// The whole subtree is removed on the first pass; later passes try the same path again and
		// any error is only traced.
		for (int i= 0 ; i < filterComponents.length ; i++)
		{
			try
			{
				r.removeSubtree( rptr);
			}
			catch(RegistryException re) { VxxtTRACE.out(re);}
			catch(NotFoundException nfe) { VxxtTRACE.out(nfe); }
			catch(InvalidKeyException ike) { VxxtTRACE.out(ike); }
		}
	}
	/**
	 * Maps lowercase attribute prefixes to component class names, loaded by reflection in
	 * getFilterComponent.
	 */
	private static Hashtable componentTable = new Hashtable();
	static
	{
		// static data structure
		componentTable.put("eventname",
						   "oracle.sysman.vda.vdae.VdaeNameFilterComponent");

		componentTable.put("node",
						   "oracle.sysman.vda.vdae.VdaeNodeFilterComponent");
		componentTable.put("targetname",
						   "oracle.sysman.vda.vdae.VdaeTargetNameFilterComponent");
		componentTable.put("targettype",
						   "oracle.sysman.vda.vdae.VdaeTargetTypeFilterComponent");

		componentTable.put("owner",
						   "oracle.sysman.vda.vdae.VdaeOwnerFilterComponent");
		componentTable.put("severity",
						   "oracle.sysman.vda.vdae.VdaeSeverityFilterComponent");
	}

	/**
	 *<p>The keys of the component table.</p>
	 */
	private static String[] componentNames = null;
	/**
	 * Runs after the table is filled because static blocks run in textual order; the key order
	 * follows Hashtable enumeration and is not fixed.
	 */
	static
	{
		componentNames =  new String[componentTable.size() ];
		int j=0;
		String key = null;
		for (Enumeration e=componentTable.keys();e.hasMoreElements(); j++)
		{
			key = (String)e.nextElement();
			componentNames[j] = key;
		}
	}

	/**
	 *<p>Parse the identifier string for an attribute name. If one
	 *   is identified then return an instance of that filter component type so
	 *   it can be used to apply to events being handled and decide to forward them.</p>
	 *<p>Both the identifier and the value are lowercased before use.</p>
	 * @param id the entry key
	 * @param value the entry value
	 * @return null on fail, otherwise the VdaeEventFilterComponent
	 *         attribute filter subclass object instance.
	 */

	private static VdaeEventFilterComponent  getFilterComponent(String id, String value)
	{
		String cn = null;
		// Lowercasing makes matching case-insensitive, but the stored value loses its case as
		// well, so write puts back the lowercased value.
		value = value.toLowerCase();
		id = id.toLowerCase();

		for (int i=0;i<componentNames.length;i++)
		{
			// Prefix matching, so a key such as "severity2" also maps to the severity component;
			// if more than one name were a prefix, the first one in enumeration order would win.
			if ( id.startsWith(componentNames[i]) )
			{
				cn = (String)componentTable.get(componentNames[i]);
				break;
			}
		}

		if (cn == null)
		{
			// not a valid keyword in this version,  this will not throw though.
			return null;
		}
		try
		{
			Class clazz = Class.forName(cn);
			Class[] args = new Class[2];
			args[0] = Class.forName("java.lang.String");
			args[1] = args[0];

			// Each component class must have a public constructor taking (String, String).
			Constructor fcc = clazz.getConstructor(args);

			Object[] oargs = new Object[2];
			oargs[0] = id;
			oargs[1] = value;

			return (VdaeEventFilterComponent)fcc.newInstance(oargs);
		}
		catch (Exception e)
		{
			// A load failure is only traced and yields null, so the entry falls into entriesTable
			// and is not filtered.
			VxxtTRACE.out("Error loading filter component "+cn+": "+e);
		}
		return null;
	}

	/**
	 * Describes the filter name and its components joined by AND.
	 * @return String outputable description of object
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer("\nFilter Name: "+filterName);

		sb.append("\nThis filter will forward a notification if the following condition is met: ");

		// For two components the output is "a = x AND b != y".
		if (filterComponents.length > 0) {
			sb.append("\n"+filterComponents[0].toString());
			for (int i=1;i<filterComponents.length;i++) {
				sb.append( " AND "+filterComponents[i].toString() );
			}
			sb.append("\n");
		}
		return sb.toString();
	}

	/**
	 *<p>The filter components for this filter (see applyCriterion() at
	 *   VdaeEventFilterComponent level, which is what applies this internal array)</p>
	 */
	private VdaeEventFilterComponent[] filterComponents = null;

	/**
	 * The hash table of entries from filter
	 */
	private Hashtable entriesTable;

	/**
	 * The name of the EventFilter Object this object represents
	 */
	String filterName;

}
