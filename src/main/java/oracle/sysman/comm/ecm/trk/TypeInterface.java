package oracle.sysman.comm.ecm.trk;

/**
 * A type of the configuration tracking: a snapshot type or a snapshot component type, known by
 * its internal name, shown by its external name.
 */
public interface TypeInterface
{
    /**
     * The fixed name used to find the type; the external name is the one shown to users.
     */
    public String getInternalName();

    public String getExternalName();

    public String getDescription();
}
