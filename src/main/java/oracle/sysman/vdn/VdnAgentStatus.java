/*
 * Enum-style IDL type with two shared instances, 0 for down and 1 up. Each constructor call stores
 * the new instance in a static array at its own value, and from_int uses that array to map an int
 * back to the shared instance.
 */
package oracle.sysman.vdn;

/**
 * 
 *
 * 
 * Enumeration of agent status values: down or up.
 * 
 */
public class VdnAgentStatus implements org.omg.CORBA.portable.IDLEntity {
    private        int __value;
    private static int __size = 2;
    /**
     * This array must be created before the constants below, because static initializers run in
     * textual order and each constant's constructor writes into it.
     */
    private static VdnAgentStatus[] __array 
        = new VdnAgentStatus[__size];
    
    public static final int _VDN_AGENT_STATUS_DOWN = 0;
    public static final VdnAgentStatus VDN_AGENT_STATUS_DOWN = new VdnAgentStatus (_VDN_AGENT_STATUS_DOWN);
    public static final int _VDN_AGENT_STATUS_UP = 1;
    public static final VdnAgentStatus VDN_AGENT_STATUS_UP = new VdnAgentStatus (_VDN_AGENT_STATUS_UP);
    
    public int value () {return __value;}
    /**
     * Only 0 and 1 are accepted; any other value, such as 2 or -1, throws BAD_PARAM.
     */
    public static VdnAgentStatus from_int (int value) {
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }
    
    protected VdnAgentStatus (int value) {
        __value = value;
        __array[__value] = this;
    }
}
