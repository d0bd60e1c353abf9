package oracle.sysman.emSDK.common.tasks;

/**
 * A job task that the agent gateway can hand to a version 1 agent as a TCL script with its
 * arguments and input files.
 */
public interface V1TaskTranslator
{
    /**
     * The TCL script the agent runs. getV1TaskParameters returns its arguments, in order.
     */
    public String getV1TaskScript();

    public String[] getV1TaskParameters();

    public TaskInputFile[] getV1TaskInputFiles();
}
