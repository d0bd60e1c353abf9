package oracle.sysman.emSDK.common.tasks;

import oracle.sysman.vni.VniInputFile;

/**
 * An input file a task hands to the agent with its script.
 */
public class TaskInputFile
{
    private byte[] m_contents;

    public TaskInputFile(byte[] contents)
    {
        m_contents = contents;
    }

    public VniInputFile getVniInputFile()
    {
        // The file is sent with an empty name; only its contents are passed.
        return new VniInputFile("", m_contents);
    }
}
