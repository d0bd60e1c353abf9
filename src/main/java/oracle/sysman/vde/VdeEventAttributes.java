package oracle.sysman.vde;

import oracle.sysman.vdiBaseComps.VdiMasAgentObjectAttributes;
import oracle.sysman.vdn.VdnTarget;

/**
 * Datastructure for VdeEvent attributes.
 */

public class VdeEventAttributes
    extends VdiMasAgentObjectAttributes
    implements Cloneable
{
    // Object containing the FixitJob attributes.
    VdeFixitJob fixitJob = new VdeFixitJob (0, "", "");

    // Flag to indicate if this is an unsolicited event.
    boolean isUnsolicited = false;

    // Flag to indicate if it should send SNMP traps
    boolean SNMPTrapAttribute = false;

    /**
     * Arrays start empty rather than null so clone can take their length without a null check.
     */
    VdeTargetStatus targetStatus [] = new VdeTargetStatus [] {};

    // The flattened target list contains the list of targets for which the
    // event occurred
    VdnTarget flatTargetList [] = new VdnTarget [] {};
    int numTargetsWithoutAgents = 0;

    /**
     * Shares the manager's empty list by default; clone always gives each copy its own array.
     */
    String [] nodeList = VdeEventManagerImpl.EMPTY_STRING_LIST;

    // Set for a diag chart only threshold.
    boolean m_bDiagChartOnlyThreshold = false;

    /**
        This function creates a copy this object such that any modifying
        this copied object does not affect this object.

        @return the new cloned object
     */
    public Object
    clone()
    {
        // Deep copy: arrays, the fixit job and each target are rebuilt so later changes to the
        // copy do not reach this object.
        VdeEventAttributes objClone = null;

        try {
          objClone = (VdeEventAttributes)super.clone();

          if (objClone == null) {
            return null;
          }

          // Array clone is shallow; the VdeTargetStatus elements stay shared with this object.
          objClone.targetStatus = targetStatus.clone();
          objClone.isUnsolicited = isUnsolicited;
          objClone.SNMPTrapAttribute = SNMPTrapAttribute;

          objClone.fixitJob = new VdeFixitJob(fixitJob.id,
                                              fixitJob.name,
                                              fixitJob.owner);

          // Each VdnTarget is rebuilt from name and type only; a null element throws
          // NullPointerException.
          objClone.flatTargetList = new VdnTarget
              [ flatTargetList.length ];
          for (int i = 0; i < flatTargetList.length; i++)
              objClone.flatTargetList[i] = new VdnTarget
                                             ( flatTargetList[i].name,
                                               flatTargetList[i].type );


          objClone.nodeList = new String [nodeList.length];
          for (int i = 0; i < nodeList.length; i++)
              objClone.nodeList[i] = nodeList[i];

        } catch (Throwable ex) {
           // Any failure, including CloneNotSupportedException, propagates unchanged without being
           // wrapped.
           throw rethrow(ex);
        }

       return objClone;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
