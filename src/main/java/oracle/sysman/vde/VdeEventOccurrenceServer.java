package oracle.sysman.vde;

import oracle.sysman.vdiBaseComps.VdiMasServer;

import org.omg.CORBA.portable.IDLEntity;

/**
 * The VdeEventOccurrenceServer interface represents the server-side
 * representation of a VdeEventOccurrence.
 */
public interface VdeEventOccurrenceServer extends VdeEventOccurrenceServerOperations, VdiMasServer, IDLEntity
{
}
