/*
 * Checks how VdgTaskInfoAdapter turns a controller instruction program into dependency fields on
 * each task record. Two helpers build the instructions and run the conversion.
 */
package oracle.sysman.vdg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vni.VniControllerInstruction;
import oracle.sysman.vni.VniOpCode;
import oracle.sysman.vni.VniTaskInfo;

import org.junit.Test;

public class VdgTaskInfoAdapterTest
{
    /**
     * Builds one instruction with only its success jump set; its failure jump is left as the
     * constructor leaves it.
     */
    private static VniControllerInstruction ins(VniOpCode op, String operands, int next)
    {
        VniControllerInstruction i = new VniControllerInstruction();
        i.opCode = op;
        i.operands = operands;
        i.successId = next;
        return i;
    }

    private static VdgAgentGatewayTaskInfo[] convert(VniControllerInstruction[] program)
        throws VniAgentException
    {
        // One output record for each of task ids 0 and 1; the adapter fills them in place, so this
        // same array is returned.
        VdgAgentGatewayTaskInfo[] tasks = {new VdgAgentGatewayTaskInfo(), new VdgAgentGatewayTaskInfo()};
        VdgTaskInfoAdapter.convertV2toV1TaskDependency(new VniTaskInfo[2], program, tasks);
        return tasks;
    }

    /**
     * The older agents' task dependencies from a controller program: task 0 runs, task 1 only
     * when task 0 returned 3; a second CHECK before an EXECUTE is refused (4018).
     */
    @Test
    public void checkBeforeExecuteBecomesTheTasksDependency() throws Exception
    {
        // The jumps run 0 to 1 to 2 to 3, so every instruction is reached in order. The CHECK
        // reads as task 0, op 0, value 3.
        VdgAgentGatewayTaskInfo[] tasks = convert(new VniControllerInstruction[] {
            ins(VniOpCode.EXECUTE, "0", 1), ins(VniOpCode.CHECK, "0:0:3", 2), ins(VniOpCode.EXECUTE, "1", 3)});
        // -1 marks a task that depends on nothing.
        assertEquals(-1, tasks[0].depTaskId);
        assertEquals(0, tasks[1].depTaskId);
        assertEquals(3, tasks[1].depTaskValue.value());
        try
        {
            convert(new VniControllerInstruction[] {
                ins(VniOpCode.CHECK, "0:0:3", 1), ins(VniOpCode.CHECK, "0:0:1", 2), ins(VniOpCode.EXECUTE, "1", 3)});
            fail("two checks for one task");
        }
        catch (VniAgentException e)
        {
            // The error code is read from the exception's type field.
            assertEquals(4018, e.type);
        }
    }
}
