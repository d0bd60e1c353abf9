package oracle.sysman.vde;

import oracle.sysman.vdiBaseComps.VdiMasAgentObject;

import org.omg.CORBA.portable.IDLEntity;

/**
 * oracle.sysman.vde.VdeEvent. VdeEvent
        extends VdiMasAgentObject and adds the functionality
        for VDN Event objects. It extends VdeEventOperations.
 */
public interface VdeEvent
    extends VdeEventOperations, VdiMasAgentObject, IDLEntity
{
} // VdeEvent interface definition
