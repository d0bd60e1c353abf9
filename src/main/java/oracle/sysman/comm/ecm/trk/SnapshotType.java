package oracle.sysman.comm.ecm.trk;

/**
 * <code>SnapshotType</code> is the default implemantation of the <code>SnapshotTypeInterface</code>.
 */
public class SnapshotType extends Type implements SnapshotTypeInterface
{
    /**
     * An array of the component types that this snapshot type supports
     */
    private String[] m_componentTypes = null;
    
    /**
     * Constructs a <code>SnapshotType</code> object. This is a standard implementation
     * using the methods of the base class <code>Type</code>.
     *
     * @param p_internalName the internal name of the snapshot type.
     * @param p_externalName the external (marketing) name of the snapshot type.
     * @param p_description A short description of the snapshot type.
     * @param p_supportedComponentTypes An array of the component types that this
     *                                  <code>SnapshotType</code> supports.
     */
    public SnapshotType(String p_internalName,
                        String p_externalName,
                        String p_description,
                        String[] p_supportedComponentTypes)
    {
        // Internal name, external name and description are stored by the Type base class.
        super(p_internalName, p_externalName, p_description);
        // The array reference is kept as passed, so later changes by the caller to that array show
        // through getComponentTypes.
        m_componentTypes = p_supportedComponentTypes;
    }

    /**
     * Returns the list of supported (i.e. applicable) component types.
     *
     * @return an array of the supported component types
     */
    public String[] getComponentTypes()
    {
        // May return null when the constructor was given null.
        return m_componentTypes;
        
    }
}
