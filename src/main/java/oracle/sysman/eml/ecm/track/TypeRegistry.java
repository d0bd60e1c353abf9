package oracle.sysman.eml.ecm.track;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

import oracle.sysman.comm.ecm.trk.BaseTypeRegistry;
import oracle.sysman.comm.ecm.trk.SnapshotTypeInterface;
import oracle.sysman.comm.ecm.trk.TypeInterface;
import oracle.sysman.comm.ecm.trk.hc.BaseHostConfigurationType;
import oracle.sysman.eml.ecm.track.cc.data.hc.HardwareComponentType;
import oracle.sysman.eml.ecm.track.cc.data.hc.OSComponentType;
import oracle.sysman.eml.ecm.track.cc.data.hc.VendorComponentType;

/**
 * Singleton registry that, besides the base registration, maps each target type to the snapshot
 * types whose components all handle it.
 */
public class TypeRegistry extends BaseTypeRegistry
{
	// the intial number of target types we expect to register
	private static final int EXPECTED_NUMBER_OF_TARGET_TYPES = 1;
	
	// the initial number of target types we expect each component to support
	private static final int EXPECTED_NUMBER_OF_TARGET_TYPES_PER_COMPONENT = 1;
	
	// the initial number of snapshot types we expect each target to be supported by
	private static final int EXPECTED_NUMBER_OF_SNAPSHOT_TYPES_PER_TARGET_TYPE = 1;
	
	private Hashtable m_targetTypesToSnapshotTypes = null;

	/**
	 * Constructor.
	 */
	private TypeRegistry()
	{
		m_targetTypesToSnapshotTypes = new Hashtable(EXPECTED_NUMBER_OF_TARGET_TYPES);
		return;
	}
	
	/**
	 * @return a singleton instance of the <code>TypeRegistry</code>. 
	 * 
	 * All component/target/snapshot types will be registered before this instance is returned.
	 */
	public static synchronized TypeRegistry getInstance()
	{
		// Synchronized so the registry is built and populated once before any caller sees it.
		if (s_registry == null)
		{
			s_registry = new TypeRegistry();
			((TypeRegistry)s_registry).populateRegistry();
		}
		return (TypeRegistry)s_registry;
	}
	
	/**
	 * Populates the type registry with component/target/snapshot types.<br>
	 * This method is called by <code>getInstance()</code> before this Registry can be used.
	 */
	protected void populateRegistry()
	{
		// check if already done
		if (m_populatedRegistry)
		{
			return;
		}
		

		// internal component type
		register(InventorySnapshotComponentType.getInstance(), true);
		// Hardware component type
		register(HardwareComponentType.getInstance(), true);
		// OS Component type
		register(OSComponentType.getInstance(), true);		
		// Vendor component type
		register(VendorComponentType.getInstance(), true);
				
		// base host configuration target type
		register(BaseHostConfigurationType.getInstance(), false);

		m_populatedRegistry = true;
		return;
	}
	
	/**
	 * Registers a type. A type registered in the snapshot (non-component) role is also
	 * mapped to every target type supported by all of its registered component types.
	 * @param type type to be registered
	 * @param asComponent a boolean whether the specified type should be registered in a component 
	 * or target role
	 * @return a boolean whether the specified type was registered successfully
	 */
	public boolean register(TypeInterface type, boolean asComponent)
	{
		// do the default registration first
		boolean status = super.register(type, asComponent);

		if (!status)
		{
			return false;
		}

		if (!asComponent)
		{
			// get the registered component types to this component
			SnapshotComponentTypeInterface[] registeredComponentTypes = 
				getSnapshotComponentTypes((SnapshotTypeInterface)type);
			
			// Get the the list of supported target types for first registered component type
			String[] targetTypes0 = registeredComponentTypes[0].getHandledTargetTypes();
			if (targetTypes0 == null)
			{
				return true;
			}
			
			
			
			// build the list of supported target types as the intersection of all registered component types
			// supported target types
			// initialize the intersection array
			// We'll set to null whatever isn't in both lists, so we will end up with a non-null intersection
			// string (or an empty array) only if the target types string is the same for all component of this
			// snapshot
			String[] intersection = new String[targetTypes0.length];
			// Copied so nulling entries that are absent from other components leaves the
			// component's own array unchanged.
			System.arraycopy(targetTypes0, 0, intersection, 0, targetTypes0.length);
			
			// iterate through all registered components and build the intersection
			for (int i = 1; i < registeredComponentTypes.length; i++)
			{
				// get the target types for this component
				String[] targetTypes = registeredComponentTypes[i].getHandledTargetTypes();
				
				// if some component type returns <code>null</code> for the supported target types,
				// then the intersection is <code>null</code> as well
				if (targetTypes == null)
				{
					// One component with no target list empties the result, so no target type
					// is mapped to this snapshot type.
					intersection = null;
					break;
				}
				
				for (int j = 0; j < intersection.length; j++)
				{
					if (intersection[j] == null)
					{
						continue;
					}
					
					// look for this target type from the intersection array in the list of this component
					boolean found = false;
					for (int k = 0; k < targetTypes.length; k++)
					{
						if (targetTypes[k].equals(intersection[j]))
						{
							found = true;
							break;
						}
					}
					
					if (!found)
					{ 
						intersection[j] = null;
					}
				}
			}

			if (intersection == null)
			{
				return true;
			}

			// Example: components handling {host, db} and {host} leave only host, so this snapshot
			// type is mapped under host alone.
			ArrayList result = new ArrayList(intersection.length);
			for (int i = 0; i < intersection.length; i++)
			{
				if (intersection[i] != null)
				{
					result.add(intersection[i]);
				}
			}
			
			String[] supportedTypes = (String[])result.toArray(new String[0]);
			for (int i = 0; i < supportedTypes.length; i++)
			{
				HashSet snapshotTypes = (HashSet)m_targetTypesToSnapshotTypes.get(supportedTypes[i]);
				if (snapshotTypes == null)
				{
					snapshotTypes = new HashSet(EXPECTED_NUMBER_OF_SNAPSHOT_TYPES_PER_TARGET_TYPE);
					m_targetTypesToSnapshotTypes.put(supportedTypes[i], snapshotTypes);
				}
				snapshotTypes.add(type);
			}
			
			return true;
		}
		
		return true;
	}
	
	/**
	 * Return an array of <b>arraySize</b> snapshot component types.<br>
	 * The primary purpose of this method is to make it easy for other classes to get
	 * a snapshot component types array instead of doing a lot of work when loading
	 * regestered component types in their field location by location.
	 */
	protected TypeInterface[] createSnapshotComponentTypeArray(int arraySize)
	{
		// Overridden so the base class builds arrays of this subtype, which makes the casts in
		// getSnapshotComponentTypes valid.
		return new SnapshotComponentTypeInterface[arraySize];
	}

	/**
	 * Returns a list of snapshot types for a specified target type.
	 * @param targetType the name of target type
	 * @return a list of snapshot types or <code>null</code> if there are no
	 * snapshot types for the specified target type
	 */
	public  Iterator getSnapshotTypes(String targetType)
	{
		if (targetType == null)
		{
			return null;
		}

		HashSet snapshotTypes = null;
		// Returns null, not an empty iterator, for unknown target types; callers must check.
		if ((snapshotTypes = (HashSet)m_targetTypesToSnapshotTypes.get(targetType)) == null)
		{
			return null;
		}

		return snapshotTypes.iterator();
	}
	
	/**
	 * Returns the snapshot component types of a snapshot type as a strongly typed array.
	 */
	public SnapshotComponentTypeInterface[] getSnapshotComponentTypes(SnapshotTypeInterface snapshotType)
	{
		return (SnapshotComponentTypeInterface[])super.getSnapshotComponentExporterTypes(snapshotType);
	}
	
	/**
	 * Returns the named snapshot component type as a strongly typed reference.
	 */
	public SnapshotComponentTypeInterface getSnapshotComponentType(String typeName)
	{
		return (SnapshotComponentTypeInterface)super.getSnapshotComponentExporterType(typeName);
	}
}
