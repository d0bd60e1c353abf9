/*
 * CORBA enum with four fixed instances, NONE to EDIT. The constructor stores each instance in a
 * lookup table at the index of its int value, so from_int maps a wire value back to the shared
 * instance.
 */
package oracle.sysman.vdiBaseComps;

/**
  Enum definition : VdiMasAgentObjectState

 */
public class VdiMasAgentObjectState implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    private static int __size = 4;
    /**
     * Declared before the constants so that the array already exists when each constant's
     * constructor stores itself into it.
     */
    private static VdiMasAgentObjectState __array [] = new VdiMasAgentObjectState [__size];

    public static final int _NONE = 0;
    public static final VdiMasAgentObjectState NONE = new VdiMasAgentObjectState (_NONE);
    public static final int _NEW = 1;
    public static final VdiMasAgentObjectState NEW = new VdiMasAgentObjectState (_NEW);
    public static final int _VIEW = 2;
    public static final VdiMasAgentObjectState VIEW = new VdiMasAgentObjectState (_VIEW);
    public static final int _EDIT = 3;
    public static final VdiMasAgentObjectState EDIT = new VdiMasAgentObjectState (_EDIT);

    public int value()
    {
        return __value;
    }

    public static VdiMasAgentObjectState from_int(int value)
    {
        // Example: from_int(2) returns VIEW, while -1 or 4 throws BAD_PARAM.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected VdiMasAgentObjectState (int value)
    {
        __value = value;
        __array[__value] = this;
    }
}
