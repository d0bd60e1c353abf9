package oracle.sysman.vde;

import oracle.sysman.vdiBaseComps.VdiMasObject;

import org.omg.CORBA.portable.IDLEntity;

/**
 * oracle.sysman.vde.VdeEventOccurrence Interface.
    VdeEventOccurrenceOperations defines the core functions operating on events.
 */
public interface VdeEventOccurrence
             extends  VdeEventOccurrenceOperations,
                      VdiMasObject,
                      IDLEntity
{
} // VdeEventOccurrence  -- interface definition for a VdeEventOccurrence
