package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vdiBaseComps.VdiTaskTree;

/**
 * The order in which the tasks of a job or event run (the management server's task tree).
 */
public class TaskDependencies
{
    private final VdiTaskTree m_tree;

    public TaskDependencies(SingleTaskDependency dependency)
    {
        // Uses the tree of the single task.
        this(dependency.getTaskTree());
    }

    public TaskDependencies(VdiTaskTree tree)
    {
        // The tree is kept and returned as given, so changes made to it show through.
        m_tree = tree;
    }

    public VdiTaskTree getTaskTree()
    {
        return m_tree;
    }
}
