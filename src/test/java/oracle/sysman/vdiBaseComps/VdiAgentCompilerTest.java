package oracle.sysman.vdiBaseComps;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.vni.VniControllerInstruction;
import oracle.sysman.vni.VniOpCode;
import oracle.sysman.vni.VniTaskReturnType;

import org.junit.Test;

/**
 * A job's task tree compiles into the agent's controller program: each task is an EXECUTE, a child
 * task runs only when its parent ended as the child's flag asks (true: success, false: failure),
 * and with halt on failure any task that does not succeed ends the program.
 */
public class VdiAgentCompilerTest
{
    /**
     * Taken from VniTaskReturnType so run compares results with the same values the compiler puts
     * in CHECK operands.
     */
    static final int SUCCESS = VniTaskReturnType.SUCCESS.value();
    static final int FAILURE = VniTaskReturnType.FAILURE.value();

    /** Two root tasks 0 and 1; task 2 on success of 1, task 3 on its failure. */
    static VdiTaskNode[] tree()
    {
        // Second argument is the child's flag, third the parent id (-1 for a root task).
        return new VdiTaskNode[] {
            new VdiTaskNode(0, true, -1, 0),
            new VdiTaskNode(1, true, -1, 1),
            new VdiTaskNode(2, true, 1, 1),
            new VdiTaskNode(3, false, 1, 1),
        };
    }

    /**
     * Runs the program the way the agent's controller does: EXECUTE runs the task (its result
     * taken from results) and goes on at successId; CHECK "task:op:value" goes to successId when
     * the task's result equals value, else to failureId. Returns the tasks run, in order.
     */
    static String run(VniControllerInstruction[] code, Map<Integer, Integer> results)
    {
        StringBuilder ran = new StringBuilder();
        Map<Integer, Integer> done = new HashMap<Integer, Integer>();
        int pc = 0;
        int steps = 0;
        // The 1000-step cap ends a program that loops; running past the last instruction ends it
        // normally.
        while (pc < code.length && steps++ < 1000)
        {
            VniControllerInstruction in = code[pc];
            if (in.opCode.value() == VniOpCode._EXECUTE)
            {
                int task = Integer.parseInt(in.operands.trim());
                ran.append(task);
                // A task not listed in results succeeds.
                done.put(task, results.containsKey(task) ? results.get(task) : SUCCESS);
                pc = in.successId;
            }
            else if (in.opCode.value() == VniOpCode._CHECK)
            {
                String[] p = in.operands.split(":");
                // A CHECK on a task that has not run finds null and goes to failureId.
                Integer r = done.get(Integer.parseInt(p[0].trim()));
                // r is unboxed because the other side is an int, so values are compared, not
                // references.
                pc = (r != null && r == Integer.parseInt(p[2].trim())) ? in.successId : in.failureId;
            }
            else
            {
                // Any other opcode ends the run.
                break;
            }
        }
        return ran.toString();
    }

    /**
     * With no arguments every task succeeds.
     */
    static Map<Integer, Integer> failing(int... tasks)
    {
        Map<Integer, Integer> m = new HashMap<Integer, Integer>();
        for (int t : tasks)
            m.put(t, FAILURE);
        return m;
    }

    @Test
    public void childrenRunOnTheirParentsOutcome()
    {
        VniControllerInstruction[] code = new VdiAgentCompiler().genCode(new VdiTaskTree(tree(), false));
        assertEquals("012", run(code, failing()));
        // Task 1 failing runs its failure child 3 instead of 2.
        assertEquals("013", run(code, failing(1)));
        // without halt a failed root task does not stop the next one
        assertEquals("012", run(code, failing(0)));
    }

    @Test
    public void haltOnFailureStopsAtTheFirstTaskThatFails()
    {
        VniControllerInstruction[] code = new VdiAgentCompiler().genCode(new VdiTaskTree(tree(), true));
        assertEquals("012", run(code, failing()));
        assertEquals("0", run(code, failing(0)));
        // Halting on task 1's failure stops before its failure child 3 can run.
        assertEquals("01", run(code, failing(1)));
        // Task 3 never runs while task 1 succeeds, so its failing changes nothing.
        assertEquals("012", run(code, failing(3)));
    }
}
