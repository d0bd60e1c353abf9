/*
 * Stops the ASM instances named in the properties on every entry but the local one, then checks
 * that each is really down. The node list and the SID list are parsed into arrays paired by index,
 * so the node at position i is taken to host the SID at position i. For each remote entry it calls
 * ASM.stop, retries once after an ASMInstanceException, then asks a new ASMInstance whether it
 * still runs. The first remote instance that is still running, or whose status cannot be read,
 * makes the method return false at once. If any of the three properties is missing, nothing is
 * stopped and the result is true.
 */
package oracle.sysman.assistants.util.deconfig.clean;

import java.util.Properties;

import oracle.ops.mgmt.asm.ASM;
import oracle.ops.mgmt.asm.ASMInstance;
import oracle.ops.mgmt.asm.ASMInstanceException;
import oracle.ops.mgmt.asm.ASMInstanceNotExistException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.deconfig.CleanConfig;
import oracle.sysman.assistants.util.deconfig.StringUtil;

/**
 * This class would be used to stop the ASM instances running
 * in the cluster
 */
public class StopASM implements CleanAction {
    public boolean clean(Properties p, String dbName) {
        new Version();
        String asmN = p.getProperty("ASM_NODE_LIST");
        String asmI = p.getProperty("ASM_SID_LIST");
        String asmOH = p.getProperty("ORACLE_HOME");

        Trace.out("Attempting to stop remote instances");
        Trace.out("ASM node list " + asmN);
        Trace.out("ASM SID list " + asmI);
        Trace.out("ASM Oracle Home " + asmOH);

        // All three properties must be present; otherwise the loop is skipped and the method
        // reports success.
        if (asmN != null && asmI != null && asmOH != null) {
            String[] asmNodes = CleanConfig.toStringArray(asmN);
            String[] asmInsts = CleanConfig.toStringArray(asmI);
            String localInst=p.getProperty("ASM_LOCAL_SID");
            // With no ASM_LOCAL_SID, the first SID counts as local; for SIDs +ASM1 and +ASM2 only
            // +ASM2 is stopped.
            if (StringUtil.isEmpty(localInst)){
                localInst=asmInsts[0];
            }


            // The SID array is read with the same index, so it needs at least as many entries as
            // the node array.
            for (int i = 0; i < asmNodes.length; i++) {

                try {
                    if (!localInst.equalsIgnoreCase(asmInsts[i])) {
                        Trace.out("Stopping ASM instance on node " +
                                  asmNodes[i] + " instance " + asmInsts[i]);

                        ASM.stop(asmNodes[i]);

                        Trace.out("Stopped ASM instance on node " +
                                  asmNodes[i] + " instance " + asmInsts[i]);

                    } else{
                        Trace.out("Will not stop Local node " + asmNodes[i] + " asm " + asmInsts[i]);
                    }
                }
                catch (ASMInstanceNotExistException e) {
                    // A missing instance is only logged, not retried; the running check below
                    // still decides the result.
                    Trace.out("Unable to stop ASM instance normally " + asmInsts[i] + " in Node " + asmNodes[i]);
                    Trace.out("Non-fatal ASMInstanceNotExistException");

                    Trace.out(e);
                }
                catch (ASMInstanceException e) {
                    Trace.out("Unable to stop ASM instance normally " + asmInsts[i] + " in Node " + asmNodes[i]);
                    Trace.out(e);
                    //fall back, try to stop the ASM instance once more
                    try{
                        // Second and last attempt; a failure here is only logged.
                        ASM.stop(asmNodes[i]);
                    }catch (ASMInstanceNotExistException e1) {
                        Trace.out("Unable to stop ASM instance normally " + asmInsts[i] + " in Node " + asmNodes[i]);
                        Trace.out(e1);

                    }  catch (ASMInstanceException e1) {
                        Trace.out("Unable to stop ASM instance normally " + asmInsts[i] + " in Node " + asmNodes[i]);
                        Trace.out(e1);

                    }

                }

                //we detect if the ASM instance is still running, could be that stop is successful for last node.
                //in that case we should not report stop failure
                ASMInstance inst = new ASMInstance(asmInsts[i], asmNodes[i], asmOH, new Version());
                if (inst!=null){

                    try{
                        // The local instance never fails the action, even while running, because
                        // the name test comes first.
                        if (!localInst.equalsIgnoreCase(asmInsts[i]) && inst.isRunning()){
                            //not local, and not stopped, stop action not done
                            return false;
                        }

                    } catch (ASMInstanceException e1) {
                        Trace.out("Unable to get stop status of ASM instance " + asmInsts[i] + " in Node " + asmNodes[i]);
                        Trace.out(e1);
                        // A status error on the local instance is ignored and the loop moves on.
                        if (!localInst.equalsIgnoreCase(asmInsts[i])){
                            //we are not local and not able to get stop status
                            return false;
                        }
                    }
                }

            }
        }

        return true;
    }
}
