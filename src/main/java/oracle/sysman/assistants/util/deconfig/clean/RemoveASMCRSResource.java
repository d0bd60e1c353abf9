/*
 * Stops the ASM instance on each node named in the properties and then force-removes it, returning
 * false at the first removal that fails or the first stop whose retry also fails.
 */
package oracle.sysman.assistants.util.deconfig.clean;

import java.util.Properties;

import oracle.ops.mgmt.asm.ASM;
import oracle.ops.mgmt.asm.ASMInstanceException;
import oracle.ops.mgmt.asm.ASMInstanceNotExistException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.deconfig.CleanConfig;

public class RemoveASMCRSResource implements CleanAction
{

  /**
   * A missing node list, SID list or Oracle home means there is no ASM to clean, so the method
   * returns true.
   */
  public boolean clean(
          Properties props,
          String ignore)
  {
    new Version();
    String asmN = props.getProperty("ASM_NODE_LIST");
    String asmI = props.getProperty("ASM_SID_LIST");
    String asmOH = props.getProperty("ORACLE_HOME");
    Trace.out("ASM node list " + asmN);
    Trace.out("ASM SID list " + asmI);
    Trace.out("ASM Oracle Home " + asmOH);
    if (asmN == null || asmI == null || asmOH == null)
      return true;

    String asmNodes[] = CleanConfig.toStringArray(asmN);
    String asmInsts[] = CleanConfig.toStringArray(asmI);

    int i = 0;
    // The node list drives the loop; the SID list appears only in trace messages but is indexed
    // the same way, so it needs at least as many entries.
    while (i < asmNodes.length)
    {
      try
      {
        Trace.out("Stopping node " + asmNodes[i] + " " + asmInsts[i]);
        ASM.stop(asmNodes[i]);
      }
      catch (ASMInstanceNotExistException e)
      {
        Trace.out("Unable to stop ASM instance normally " + asmInsts[i] + " in Node " + asmNodes[i]);
        Trace.out(e);
      }
      catch (ASMInstanceException e)
      {
        Trace.out("Unable to stop ASM instance normally " + asmInsts[i] + " in Node " + asmNodes[i]);
        Trace.out(e);
        try
        {
          Trace.out("Stopping node " + asmNodes[i] + " " + asmInsts[i]);
          ASM.stop(asmNodes[i]);
        }
        catch (ASMInstanceNotExistException e1)
        {
          Trace.out("Unable to stop ASM instance normally " + asmInsts[i] + " in Node " + asmNodes[i]);
          Trace.out(e1);
        }
        catch (ASMInstanceException e1)
        {
          Trace.out("Unable to stop ASM instance normally " + asmInsts[i] + " in Node " + asmNodes[i]);
          Trace.out(e1);
          return false;
        }
      }

      String oh = null;
      try
      {
        // The true argument requests forced removal, as the trace text states; a failure here
        // returns false and leaves the later nodes untouched.
        ASM.remove(asmNodes[i], true);
      }
      catch (ASMInstanceException e)
      {
        Trace.out("Unable to remove ASM instance force option " + asmInsts[i] + " in Node " + asmNodes[i]);
        Trace.out(e);
        return false;
      }
      i++;
    }

    return true;
  }
}
