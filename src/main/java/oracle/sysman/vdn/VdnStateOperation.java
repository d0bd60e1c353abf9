/*
 * Wraps a state-manager change as a local operation. The constructor passes the operation type and
 * the target's name and type to the base class, then stamps the operation with the next value of a
 * class-wide counter. The getters read those values back from the base class.
 */
package oracle.sysman.vdn;

import oracle.sysman.vdiBaseComps.VdiLocalOperation;
import oracle.sysman.vxx.vxxd.VxxdRandom;

/**
 * Encapsulates a change of state handled by the state manager
 */
public class VdnStateOperation extends VdiLocalOperation
{
   public static final String TYPE_NEW_TARGET = "NewTarget";
   public static final String TYPE_DELETE_TARGET = "DeleteTarget";
   public static final String TYPE_MODIFY_TARGET = "ModifyTarget";
   public static final String TYPE_NEW_EVENT_REG = "NewEventReg";
   public static final String TYPE_DELETE_EVENT_REG = "DeleteEventReg";
   public static final String TYPE_STATE_CHANGE = "StateChange";

   /**
    * Shared by every instance. Zero means unseeded, so the first construction seeds it with a
    * random int.
    */
   private static int s_id = 0;

   public
   VdnStateOperation(String opType, VdnTarget opTarget)
   {
      super(0, "vdnStateManager", opType, opTarget.name, "", opTarget.type);

      if (s_id == 0)
         s_id = VxxdRandom.getRandomInt();

      // wrap around before reaching Integer.MAX_VALUE
      if (++s_id == Integer.MAX_VALUE)
         s_id = 1;

      this.setId(s_id);
   }

   String
   getOpType()
   {
      return this.getSubType();
   }

   VdnTarget
   getOpTarget()
   {
      // Builds a fresh VdnTarget on each call, so changing the returned object's fields does not
      // alter this operation.
      return new VdnTarget(this.getTarget(), this.getUserName());
   }
}
