/*
 * Holds the command and its parameter string, turns them into a version 1 TCL script plus a single
 * protected argument, and serializes both strings in a fixed order as the task's own parameters.
 */
package oracle.sysman.emSDK.common.taskLibrary.host;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.sysman.emSDK.common.tasks.InvalidTaskNameException;
import oracle.sysman.emSDK.common.tasks.Task;
import oracle.sysman.emSDK.common.tasks.TaskInputFile;
import oracle.sysman.emSDK.common.tasks.TaskName;
import oracle.sysman.emSDK.common.tasks.V1TaskTranslator;
import oracle.sysman.emSDK.common.tasks.V1TranslatorHelper;

/**
 * The host task that runs an operating system command with its parameters on the node
 * (/oracle/host/general/runoscmd): the agent runs it through a TCL script and the job's output
 * is the command's.
 */
public class RunOSCommand extends Task implements V1TaskTranslator
{
    private String m_command = "";
    private String m_parameters = "";

    public RunOSCommand()
    {
        try
        {
            // The four parts are constant, non-empty and free of '/', so TaskName's checks pass.
            // The checked exception is rethrown unchecked only to satisfy the compiler.
            setTaskName(new TaskName("oracle", "host", "general", "runoscmd"));
        }
        catch (InvalidTaskNameException e)
        {
            throw new IllegalStateException(e.getMessage());
        }
    }

    public void setCommand(String command)
    {
        m_command = command;
    }

    /** The command's parameters, separated by spaces. */
    public void setParameters(String parameters)
    {
        m_parameters = parameters;
    }

    public Object validate()
    {
        // A null or empty command fails validation with "No command". Empty parameters are
        // allowed.
        return (m_command == null || m_command.length() == 0) ? "No command" : null;
    }

    public String getV1TaskScript()
    {
        // When the agent passes exactly one argument, argv becomes that string, which TCL then
        // reads as a list of words. eval exec runs the command with those words, and puts prints
        // its output. For example, parameters "-l /tmp" give the argv list {-l /tmp}, so the
        // command runs with -l and /tmp.
        return "if {$argc == 1} { set argv [lindex $argv 0] }\n"
            + "puts [eval exec {" + m_command + "} $argv]\n";
    }

    public String[] getV1TaskParameters()
    {
        // Escaping the TCL special characters lets the agent recover the words unchanged. Null
        // parameters yield a null element.
        return new String[] { V1TranslatorHelper.protectParameter(m_parameters) };
    }

    public TaskInputFile[] getV1TaskInputFiles()
    {
        return new TaskInputFile[0];
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // The write order must match the read order in readExternal, command first and then
        // parameters.
        out.writeObject(m_command);
        out.writeObject(m_parameters);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        m_command = (String)in.readObject();
        m_parameters = (String)in.readObject();
    }
}
