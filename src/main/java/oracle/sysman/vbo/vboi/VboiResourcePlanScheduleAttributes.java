/*
 * Holds a plan schedule's enabled flag and its list of jobs as a serializable, cloneable value
 * object. setDefault runs in both the constructor and readObject, giving an empty job list and
 * enabled set to true before the stream fills in stored values. clone rebuilds each job field by
 * field into a new Vector, so the copy's jobs are independent of the original's; print traces
 * every job and then the flag.
 */
package oracle.sysman.vbo.vboi;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJob;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VboiResourcePlanScheduleAttributes extends VboAttributesObject implements Cloneable
{
   // Resource Plan Schedule Attributes
   boolean enabled;
   /**
    * Holds VboiResourcePlanJob elements; clone and print both cast each element to that type.
    */
   Vector jobs;

   public VboiResourcePlanScheduleAttributes()
   {
      setDefault();
   }
   
   private void setDefault()
   {
      jobs = new Vector();
      enabled = true;
   }
   
   private void readObject(ObjectInputStream aStream) throws ClassNotFoundException, IOException
   {
      // Because enabled defaults to true here, a stream that lacks that field restores the
      // schedule as enabled.
      setDefault();
      aStream.defaultReadObject();
   }

   public Object clone()
   {
      try
      {
         VboiResourcePlanScheduleAttributes clone = (VboiResourcePlanScheduleAttributes)super.clone();

         VboiResourcePlanJob myJob;
         VboiResourcePlanJob newJob;
         int size = jobs.size();
         
         clone.jobs = new Vector();

         for (int i = 0; i < size; i++)
         {
            myJob = (VboiResourcePlanJob)jobs.elementAt(i);
            // copy each job field by field
            newJob = new VboiResourcePlanJob();
            newJob.jobNumber = myJob.jobNumber;
            newJob.planName = myJob.planName;
            newJob.when = myJob.when;
            newJob.logUser = myJob.logUser;
            newJob.broken = myJob.broken;
            // Add it at the end
            clone.jobs.addElement(newJob);
         }

         clone.enabled = enabled;

         return (Object)clone;
      }
      catch (CloneNotSupportedException ex)
      {
         VxxtTRACE.out("VboiResourcePlanScheduleAttributes.java: clone(): CloneNotSupportedException " + ex.getMessage());
         // A failed clone is reported to the trace and returns null rather than throwing.
         return null;
      }
   }

   public void print()
   {
      VboiResourcePlanJob job;
      int size = jobs.size();
      
      for (int i = 0; i < size; i++)
      {
         job = (VboiResourcePlanJob)jobs.elementAt(i);
         VxxtTRACE.out("jobNumber: " + job.jobNumber); 
         VxxtTRACE.out("planName: " + job.planName);
         VxxtTRACE.out("when: " + job.when);
         VxxtTRACE.out("logUser: " + job.logUser);
         VxxtTRACE.out("broken: " + job.broken);
      }

      VxxtTRACE.out("enabled: " + enabled);
   }
}
