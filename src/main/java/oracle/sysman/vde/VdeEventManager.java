/*
 * Combines the event manager operations with the base manager and IDL entity types, and defines
 * the event state flags.
 */
package oracle.sysman.vde;

import oracle.sysman.vdiBaseComps.VdiManager;

import org.omg.CORBA.portable.IDLEntity;

/**
 oracle.sysman.vde.VdeEventManager, with the event state flags.
 extends VdiManager
*/
public interface VdeEventManager
    extends VdeEventManagerOperations, VdiManager, IDLEntity
{
    /**
     * Each flag is a distinct power of two, so states can be OR'd into one value and tested with a
     * mask; for example, ALERT with EVENT gives 66. NONE is a bit of its own rather than zero.
     */
    public static final short STATE_NONE                        = 1;
    public static final short STATE_ALERT                       = 2;
    public static final short STATE_WARN                        = 4;
    public static final short STATE_EVENT_ALL_INSTANCES         = 8;
    public static final short STATE_DEFAULT                     = 16;
    public static final short STATE_CHARTONLY                   = 32;
    public static final short STATE_EVENT                       = 64;
    public static final short STATE_EVENT_NOPERMISSION          = 128;
    public static final short STATE_EVENT_REMOVED               = 256;
    public static final short STATE_EVENT_DEREGISTERED          = 512;
    public static final short STATE_EVENT_OVERRIDE_CHART_ONLY   = 1024;
    public static final short STATE_EVENT_REGISTRATION_FAILED   = 2048;
    public static final short STATE_EVENT_MODIFICATION_FAILED   = 4096;
}
