/*
 * Holds one resource plan's settings and its list of directives as a serializable, cloneable value
 * object. The constructor and readObject both go through setDefault, so every field starts as an
 * empty string, zero, false or a new empty Vector; in readObject, defaultReadObject then replaces
 * whatever the stream carries. clone returns a deep copy in which each directive is rebuilt field
 * by field, so changes to the copy's directive list or its entries do not reach the original.
 * print dumps the plan-level fields to the trace output.
 */
package oracle.sysman.vbo.vboi;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VboiResourcePlanAttributes extends VboAttributesObject implements Cloneable
{
   // Resource Plan Attributes
   String planName;
   long directiveEntries;
   String cpuMethod;
   String maxActiveSessTargetMethod;
   String parallelDegreeLimitMethod;
   String description;
   boolean status;
   boolean mandatory;
   
   // Internal Attributes
   boolean state;
   /**
    * Elements are VboiResourcePlanDirective objects; clone casts each one to that type, so any
    * other element type would fail there with a ClassCastException.
    */
   Vector  directives;
   boolean isActive;

   public VboiResourcePlanAttributes()
   {
      setDefault();
   }
   
   private void setDefault()
   {
      planName = "";
      directiveEntries = 0;
      cpuMethod = "";
      maxActiveSessTargetMethod = "";
      parallelDegreeLimitMethod = "";
      description = "";
      status = false;
      mandatory = false;

      state = false;
      directives = new Vector();
      isActive = false;
   }
   
   private void readObject(ObjectInputStream aStream) throws ClassNotFoundException, IOException
   {
      // Defaults go in first so that fields the stream does not supply come out as empty strings,
      // false or an empty Vector rather than null.
      setDefault();
      aStream.defaultReadObject();
   }
   
   public Object clone()
   {
      try
      {
         // super.clone copies every field shallowly, so the String and primitive fields are shared
         // as is, and directives would still point at this object's Vector until it is replaced
         // below.
         VboiResourcePlanAttributes clone = (VboiResourcePlanAttributes)super.clone();
         
         VboiResourcePlanDirective myDirective;
         VboiResourcePlanDirective newDirective;
         int size = directives.size();
         
         clone.directives = new Vector();

         for (int i = 0; i < size; i++)
         {
            myDirective = (VboiResourcePlanDirective)directives.elementAt(i);
            // copy each directive field by field
            newDirective = new VboiResourcePlanDirective();
            newDirective.type = myDirective.type;
            newDirective.groupOrSubplan = myDirective.groupOrSubplan;
            newDirective.cpu_p1 = myDirective.cpu_p1;
            newDirective.cpu_p2 = myDirective.cpu_p2;
            newDirective.cpu_p3 = myDirective.cpu_p3;
            newDirective.cpu_p4 = myDirective.cpu_p4;
            newDirective.cpu_p5 = myDirective.cpu_p5;
            newDirective.cpu_p6 = myDirective.cpu_p6;
            newDirective.cpu_p7 = myDirective.cpu_p7;
            newDirective.cpu_p8 = myDirective.cpu_p8;
            newDirective.parallelDegreeLimit_p1 = myDirective.parallelDegreeLimit_p1;
            newDirective.description = myDirective.description;
            newDirective.maxActiveSessions_p1 = myDirective.maxActiveSessions_p1;
            newDirective.sessionQueueTimeout_p1 = myDirective.sessionQueueTimeout_p1;
            newDirective.groupToSwitchTo = myDirective.groupToSwitchTo;
            newDirective.switchTime = myDirective.switchTime;
            newDirective.useEstimateForSwitch = myDirective.useEstimateForSwitch;
            newDirective.maxExecTime = myDirective.maxExecTime;
            newDirective.maxUndoSize = myDirective.maxUndoSize;
            clone.directives.addElement(newDirective);
         }

         return (Object)clone;
      }
      catch (CloneNotSupportedException ex)
      {
         VxxtTRACE.out("VboiResourceConsumerGroupAttributes.java: clone(): CloneNotSupportedException " + ex.getMessage());
         // On failure the caller gets null instead of an exception, so the result must be checked
         // before it is cast or used.
         return null;
      }
   }

   /**
    * Only the plan-level fields up to state are printed; the directives and isActive are left out.
    */
   public void print()
   {
      VxxtTRACE.out("planName: " + planName);
      VxxtTRACE.out("directiveEntries: " + directiveEntries);
      VxxtTRACE.out("cpuMethod: " + cpuMethod);
      VxxtTRACE.out("maxActiveSessTargetMethod: " + maxActiveSessTargetMethod);
      VxxtTRACE.out("parallelDegreeLimitMethod: " + parallelDegreeLimitMethod);
      VxxtTRACE.out("description: " + description);
      VxxtTRACE.out("status: " + status);
      VxxtTRACE.out("mandatory: " + mandatory);
      VxxtTRACE.out("state: " + state);
   }
}
