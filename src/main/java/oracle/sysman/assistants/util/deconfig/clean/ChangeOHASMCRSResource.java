/*
 * Restores the Oracle Home recorded in CRS for the ASM instances, taking all input from ASM-wide
 * properties, so dbName is never read. ASM_NODE_LIST and ASM_SID_LIST are paired by index, and for
 * each node the method stops the ASM instance, reads the registered home for the paired SID, and
 * sets it to DBUA.ASM_OLD_OH when it differs. Failures to stop the instance or to read its home
 * are only traced. The first failure to set a home ends the method with false.
 */
package oracle.sysman.assistants.util.deconfig.clean;

import java.util.Properties;

import oracle.ops.mgmt.asm.ASM;
import oracle.ops.mgmt.asm.ASMConfigurationException;
import oracle.ops.mgmt.asm.ASMInstanceException;
import oracle.ops.mgmt.asm.ASMInstanceNotExistException;
import oracle.ops.mgmt.asm.ASMInstanceRunningException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.deconfig.CleanConfig;

/**
 * <p>Title: Oracle Clusterware</p>
 * <p>Stops the ASM instances on each node and sets their Oracle Home in CRS back to the
 * original Oracle Home.</p>
 */

public class ChangeOHASMCRSResource implements CleanAction {

    public ChangeOHASMCRSResource() {
    }

    /**
     * Returns true when nothing is configured or every node was handled, and false as soon as
     * setOracleHome throws.
     */
    public boolean clean(Properties props, String dbName) {

        // Get the CRS version
        Version crsVersion = new Version();

        String asmN = props.getProperty("ASM_NODE_LIST");
        String asmI = props.getProperty("ASM_SID_LIST");
        String oldOH = props.getProperty("DBUA.ASM_OLD_OH");

        // If any of the three properties is missing, there is nothing to restore, and this counts
        // as success.
        if (asmN == null || asmI == null || oldOH == null)
            return true;

        Trace.out("Original Oracle home " + oldOH);

        // Code to change the OH of the ASM Instance .

        String[] asmNodes = CleanConfig.toStringArray(asmN);
        String[] asmInsts = CleanConfig.toStringArray(asmI);


        // The node at index i is paired with the SID at index i, so asmInsts needs at least as
        // many entries as asmNodes, or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < asmNodes.length; i++) {

            // First we see if we can shutdown the ASM instance in this node
            try {
                // The stop comes before the home change because setOracleHome can throw
                // ASMInstanceRunningException, which would end the method with false. A failed
                // stop is traced and processing goes on.
                ASM.stop(asmNodes[i]);
            } catch (ASMInstanceNotExistException e1) {
                Trace.out("Unable to stop ASM instance normally " + asmInsts[i] + " in Node " +
                          asmNodes[i]);
                Trace.out(e1);
            } catch (ASMInstanceException e1) {
                Trace.out("Unable to stop ASM instance normally " + asmInsts[i] + " in Node " +
                          asmNodes[i]);
                Trace.out(e1);
            }

            // Get the Oracle Home registered for the instance

            String oh = null;
            try {
                // If the lookup fails, oh stays null, and a null oh forces the set below.
                oh = ASM.getOracleHome(asmNodes[i], asmInsts[i], crsVersion);
            } catch (ASMInstanceNotExistException e) {
                Trace.out("Unable to get the Oracle Home for ASM Instance " + asmInsts[i] +
                          " Node " + asmNodes[i]);
                Trace.out(e);
            } catch (ASMConfigurationException e) {
                Trace.out("Unable to get the Oracle Home for ASM Instance " + asmInsts[i] +
                          " Node " + asmNodes[i]);
                Trace.out(e);
            }


            // If Oracle Home is not properly set or if it is set assigned a different home
            try {

                // For example, if the registered home already equals oldOH, no set is made. If it
                // is null or a different path, it is replaced with oldOH.
                if (oh == null || (oh != null && !oh.equals(oldOH))) {
                    ASM.setOracleHome(asmInsts[i], oldOH, crsVersion);
                }
                // This trace is written both when the home was changed and when it already
                // matched.
                Trace.out("Switched OH in CRS for ASM instance " + asmInsts[i] + " Node " +
                          asmNodes[i]);
            } catch (ASMInstanceRunningException e) {
                Trace.out("Error Changing OH in CRS for ASM instance " + asmInsts[i] +
                          " Node " + asmNodes[i]);
                Trace.out(e);
                // Returning here skips the remaining nodes. Nodes handled earlier keep the stop
                // and home change already made.
                return false;
            } catch (ASMConfigurationException e) {
                Trace.out("Error Changing OH in CRS for ASM instance " + asmInsts[i] +
                          " Node " + asmNodes[i]);
                Trace.out(e);
                return false;
            } catch (ASMInstanceNotExistException e) {
                Trace.out("Error Changing OH in CRS for ASM instance " + asmInsts[i] +
                          " Node " + asmNodes[i]);
                Trace.out(e);
                return false;
            } catch (ASMInstanceException e) {
                Trace.out("Error Changing OH in CRS for ASM instance " + asmInsts[i] +
                          " Node " + asmNodes[i]);
                Trace.out(e);
                return false;
            }

        }

        return true;
    }
}
