package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vdiBaseComps.VdiTaskNode;
import oracle.sysman.vdiBaseComps.VdiTaskTree;

/**
 * The dependencies of a job or event with one task: the task runs on its own.
 */
public class SingleTaskDependency
{
    /** The task tree: task 0 with no parent task. */
    VdiTaskTree getTaskTree()
    {
        // A new tree on each call, so one caller's changes never reach another.
        return new VdiTaskTree(new VdiTaskNode[] { new VdiTaskNode(0, true, -1, 0) }, false);
    }
}
