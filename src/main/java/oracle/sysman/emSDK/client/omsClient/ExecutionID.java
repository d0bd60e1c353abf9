package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdj.VdjActiveJobItem;
import oracle.sysman.vdj.VdjJobItem;
import oracle.sysman.vdj.VdjJobLogItem;

/**
 * ExecutionID class combines the object ID of an object with the ID
 * of a target in order to uniquely identify an instance
 * of an object on the specified target
 * 
 */
public class ExecutionID extends InstanceID
{
   private int                 m_exec;

   /**
    * Constructor
    * 
    * @param id    object ID of this event 
    * @param target     target this event is targeted on
    * @param exec       execution number of this instance
    */
   public ExecutionID(ObjectID id, Target target, int exec)
   {
      super(id, target);
      m_exec = exec;
   }

   /**
    * Returns execution number of this object ID/target pair
    * 
    * @return   execution number
    */
   public int getExecutionNumber()
   {
      return m_exec;
   }

   /**
    * Overloaded equals operator
    * 
    * @param  id      execution ID to compare
    * @return   whether this execution ID is the same as the given execution ID.
    */
   public boolean equals(ExecutionID id)
   {
      // Object IDs and targets are compared by value, not by reference, and a null
      // argument throws NullPointerException. This overload takes an ExecutionID, so collections
      // that call equals(Object) do not use it.
      return  (this.getID().equals(id.getID())
               && String.valueOf(this.getTarget().name).equals(String.valueOf(id.getTarget().name))
               && String.valueOf(this.getTarget().type).equals(String.valueOf(id.getTarget().type))
               && m_exec == id.m_exec);
   }

   /**
    * Converts the given execution IDs into VdjJobLogItems
    * 
    * @param ids   collection of IDs
    * 
    * @return   job log
    */
   static VdjJobLogItem[] toVdjLog(ExecutionID[] ids)
   {
      // The output arrays always have the same length and order as the input, so result index i
      // matches ids[i].
      VdjJobLogItem[] vdjLogItems = new VdjJobLogItem[ids.length];

      for (int vii = 0; vii < ids.length; ++vii)
      {
         // The numeric object ID is passed to the job item as its decimal string form, together
         // with its owner.
         VdjJobItem vdjItem = new VdjJobItem(String.valueOf(ids[vii].getID().getID()), ids[vii].getID().getOwner());
         VdjActiveJobItem vdjActiveItem = new VdjActiveJobItem(vdjItem, ids[vii].getTarget().name);

         vdjLogItems[vii] = new VdjJobLogItem(vdjActiveItem, ids[vii].m_exec);
      }

      return vdjLogItems;
   }

   /**
    * Converts the given execution IDs into VdiObjectExecIDs
    * 
    * @param ids     collection of IDs to be converted for use in the VDI
    * 
    * @return   VDI ID
    */
   static VdiObjectExecID[] toVdiExec(ExecutionID[] ids)
   {
      VdiObjectExecID[] vdiExecItems = new VdiObjectExecID[ids.length];

      for (int vii = 0; vii < ids.length; ++vii)
      {
         // Unlike toVdjLog, which passes only the target name, this passes the whole target in its
         // Vdn form.
         vdiExecItems[vii] = new VdiObjectExecID(String.valueOf(ids[vii].getID().getID()), ids[vii].getID()
            .getOwner(), ids[vii].getTarget().toVdn(), ids[vii].m_exec);
      }

      return vdiExecItems;
   }
}
