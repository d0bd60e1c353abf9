package oracle.sysman.comm.ecm.trk;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Keeps the registered snapshot types and snapshot component types, and the component types each
 * snapshot type needs.
 */
public class BaseTypeRegistry
{
    // -------------------------------------------------------------------------
    // Private Members
    // -------------------------------------------------------------------------
    /**
     * Constants used to set up the initial capacity of the registry's containers.
     */
    protected static final double HASHSET_INITIAL_CAPACITY_FACTOR = 1.33;
    /**
     * Sizes only the initial capacity; the sets grow beyond it as needed.
     */
    protected static final int EXPECTED_NUMBER_OF_SNAPSHOT_TYPES = 1;
    private static final int EXPECTED_NUMBER_OF_SNAPSHOT_COMPONENT_TYPES = 4;

    protected HashSet m_snapshotTypes = null;
    protected HashSet m_snapshotComponentTypes = null;
    protected Hashtable m_snapshotTypesToComponentTypes = null;
    protected static boolean m_populatedRegistry = false;
    protected static BaseTypeRegistry s_registry = null;
    // -------------------------------------------------------------------------
    // Constructor
    // -------------------------------------------------------------------------
    protected BaseTypeRegistry()
    {
        // initialize registered types sets
        m_snapshotTypes = new HashSet(EXPECTED_NUMBER_OF_SNAPSHOT_TYPES);

        m_snapshotComponentTypes =
            new HashSet(EXPECTED_NUMBER_OF_SNAPSHOT_COMPONENT_TYPES + 1);

        // maps snapshot types to their component types
        m_snapshotTypesToComponentTypes = new Hashtable(EXPECTED_NUMBER_OF_SNAPSHOT_TYPES);
    }

    // -------------------------------------------------------------------------
    // Public Methods
    // -------------------------------------------------------------------------

    public boolean register( TypeInterface type, boolean isComponentType )
    {
        if ( type == null )
            return false;

        // Returns false for null or for a type already in its set; set membership uses the type's
        // equals and hashCode.
        if ( isComponentType ) {
            if ( !m_snapshotComponentTypes.add(type) )
                return false;
        }
        else { // snapshot type
            // Anything registered as a non-component type must implement SnapshotTypeInterface or
            // a ClassCastException results.
            SnapshotTypeInterface sType = (SnapshotTypeInterface)type;

            if ( !m_snapshotTypes.add(sType) )
                return false;

            // register types to component types
            String[] sCompTypes = sType.getComponentTypes();

            if ( (sCompTypes != null) && (sCompTypes.length != 0) ) {
                // the local variable that holds the component exporter types
                TypeInterface[] sCompExTypes = createSnapshotComponentTypeArray(sCompTypes.length);

                // Component types must be registered before the snapshot type that names them. On
                // failure the snapshot type is already in m_snapshotTypes but has no component
                // mapping.
                for ( int i = 0; i < sCompTypes.length; ++i ) {
                    sCompExTypes[i] = getSnapshotComponentExporterType(sCompTypes[i]);

                    if ( sCompExTypes[i] == null ) {
                        throw new IllegalArgumentException(
                            "Internal Type Registration Error: " + "snapshot type " +
                            type.getExternalName() + " needs snapshot component type " +
                            sCompTypes[i] + ", but the component type is not registered yet.");
                    }
                } // for ( int i = 0; i < sCompTypes.length; ++i)

                // create a hashtable entry
                m_snapshotTypesToComponentTypes.put(type, sCompExTypes);
            }
        } // else (not a component type registration)

        return true;
    }


    /**
     * Subclasses may override this to return a more specific array type.
     */
    protected TypeInterface[] createSnapshotComponentTypeArray( int length )
    {
        return new TypeInterface[length];
    }


    /**
     * Returns an iterator (a HashSet iterator, that is) to access the snapshot types
     * registered in this context.
     *
     * @see         Iterator
     * @see         HashSet
     */
    public Iterator getSnapshotTypes()
    {
        return m_snapshotTypes.iterator();
    }


    /**
     * Returns an iterator (a HashSet iterator, that is) to access the snapshot component types
     * registered in this context.
     *
     * @see         Iterator
     * @see         HashSet
     */
    public Iterator getSnapshotComponentTypes()
    {
        return m_snapshotComponentTypes.iterator();
    }


    /**
     * Returns an array of snapshot component types for a specific snapshot type
     *
     * @param       snapshot type
     * @return      an TypeInterface array containing all component
     *                 types for the snapshot type passed in as argument
     * @see         Iterator
     * @see         HashSet
     */
    public TypeInterface[] getSnapshotComponentExporterTypes( SnapshotTypeInterface snapshotType )
    {
        // The result of this lookup is discarded; the return below repeats it.
        m_snapshotTypesToComponentTypes.get(snapshotType);

        // Null for a null type, for an unregistered type, or for a type that listed no component
        // types.
        return (snapshotType == null)
               ? null
               : (TypeInterface[]) m_snapshotTypesToComponentTypes.get(snapshotType);
    }


    /**
     * Returns a registered snapshot type or <i>null</i>
     *
     * @param       typeName string
     * @return      the registered snapshot type, or <i>null</i>
     */
    public SnapshotTypeInterface getSnapshotType( String typeName )
    {
        return (SnapshotTypeInterface)getRegisteredType(typeName, true);
    }


    /**
     * Returns a registered snapshot component type object or <i>null</i>
     *
     * @param       the snapshot component's internal type name
     * @return      a TypeInterface object
     */
    public TypeInterface getSnapshotComponentExporterType( String typeName )
    {
        return getRegisteredType(typeName, false);
    }


    /**
     * Returns a registered type (snapshot type if <i>isSnapshotType</i> is <i>true</i>, otherwise a
     * snapshot component type) that matches the type name given as string, or <i>null</i>
     *
     * @param       a boolean, telling the function whether to
     *                 search the snapshot types (true) or the
     *                 snapshot component types collection
     * @return      a TypeInterface object; 'down-casting'
     *                 intentionally not implemented
     */
    private TypeInterface getRegisteredType( String internalTypeName, boolean isSnapshotType )
    {
        if ( internalTypeName == null )
            return null;

        // linear search over the registered types by internal name

        Iterator iterator = isSnapshotType
                            ? getSnapshotTypes()
                            : getSnapshotComponentTypes();

        // Lookup is a linear scan matching on getInternalName; the first match wins. A registered
        // type with a null internal name throws NullPointerException.
        while ( iterator.hasNext() ) {
            TypeInterface registeredSnapshotType = (TypeInterface)iterator.next();

            if ( registeredSnapshotType.getInternalName().equals(internalTypeName) )
                return registeredSnapshotType;
        }

        return null;
    }


    /**
     * Checks whether an inventory version is supported by this implementation and throws an
     * exception if it is not. A version other than "1" is accepted only if "1" appears in the
     * blank-separated list of supported versions.
     *
     * @see         TypeInterface
     * @see         UnsupportedVersionException
     */
    public static void checkVersionSupport( String inventoryVersion, String supportedVersions )
    throws UnsupportedVersionException
    {
        if ( inventoryVersion == null )
            // an inventory must have a version, so inventories without
            // version are not valid at all
            throw new UnsupportedVersionException("Internal Error: " + "could not determine software version");

        // Version "1" is always accepted. Any other version passes only if the token "1" is in the
        // list, so the actual value of inventoryVersion is never compared.
        if ( !inventoryVersion.equals("1") ) {
            boolean supported = false;

            // check supported versions only if there is a list at all
            if ( supportedVersions != null ) {
                // PARSE TO TOKENS
                final StringTokenizer st = new StringTokenizer(supportedVersions.trim(), " ");

                // LOOP OVER TOKENS
                while ( st.hasMoreTokens() ) {
                    if ( "1".equals((String)st.nextElement()) ) {
                        supported = true;
                        break;
                    }
                }
            }

            if ( !supported )
                throw new UnsupportedVersionException();
        }
    }

} // class BaseTypeRegistry
