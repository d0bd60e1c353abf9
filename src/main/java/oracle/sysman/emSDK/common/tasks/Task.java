package oracle.sysman.emSDK.common.tasks;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.vni.VniNameValuePair;
import oracle.sysman.vni.VniTaskInfo;

/**
 * A task of a job, or the test of an event. The management server knows it as a VniTaskInfo:
 * its name, the system parameters it asks for (CREDENTIALS, TARGETNAME ...; the server fills in
 * their values) and its own parameters, the bytes of its writeExternal. The server and the
 * console make a task by its class name (public no-argument constructor) and give it its
 * VniTaskInfo back.
 */
public abstract class Task implements Externalizable
{
    /**
     * Null until it is set. While it is null, getTaskInfo sends a null task name.
     */
    private TaskName m_taskName = null;
    /**
     * The server's id for this task. It is only kept so that getTaskInfo can send it back.
     */
    private int m_taskId = 0;
    /**
     * Requested names in request order, with no duplicates. m_values holds only the names that
     * have a non-empty value.
     */
    private Vector m_requested = new Vector();
    private Hashtable m_values = new Hashtable();

    /** Checks the task's settings: null when they are valid, else what is wrong. */
    public abstract Object validate();

    public TaskName getTaskName()
    {
        return m_taskName;
    }

    public void setTaskName(TaskName taskName)
    {
        m_taskName = taskName;
    }

    /** Asks the server to fill the named system parameter in when the task runs. */
    public void requestSystemParameter(String name)
    {
        // Requesting a name twice still keeps a single entry.
        if (!m_requested.contains(name))
            m_requested.addElement(name);
    }

    public void removeSystemParameter(String name)
    {
        // Removing a name also drops any value the server gave it.
        m_requested.removeElement(name);
        m_values.remove(name);
    }

    /** The value the server gave the system parameter; null while it has none. */
    public byte[] getSystemParameter(String name)
    {
        return (byte[])m_values.get(name);
    }

    /** The task as the management server keeps it. */
    public VniTaskInfo getTaskInfo()
    {
        // One pair per requested name, in request order. A name without a value is sent as an
        // empty byte array, never as null.
        VniNameValuePair[] params = new VniNameValuePair[m_requested.size()];
        for (int i = 0; i < params.length; i++)
        {
            String name = (String)m_requested.elementAt(i);
            byte[] value = getSystemParameter(name);
            params[i] = new VniNameValuePair(name, value == null ? new byte[0] : value);
        }
        try
        {
            // The task's own parameters travel as object-stream bytes, and setTaskInfo reads them
            // back with an ObjectInputStream. Both sides must keep using object streams.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            writeExternal(out);
            // close flushes the buffered block data. Without it, toByteArray could return
            // truncated bytes.
            out.close();
            return new VniTaskInfo(m_taskName == null ? null : m_taskName.getVniTaskName(),
                                   params, bytes.toByteArray(), m_taskId);
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e.toString());
        }
    }

    /** Takes the task's name, system parameters and own parameters from the server's form. */
    public void setTaskInfo(VniTaskInfo info)
    {
        try
        {
            // A null name in info keeps the current name, such as one set by a subclass
            // constructor.
            if (info.taskName != null)
                m_taskName = new TaskName(info.taskName);
            m_taskId = info.taskId;
            // The requested names and their values are replaced, not merged.
            m_requested.removeAllElements();
            m_values.clear();
            for (int i = 0; info.systemParameterList != null && i < info.systemParameterList.length; i++)
            {
                VniNameValuePair pair = info.systemParameterList[i];
                m_requested.addElement(pair.name);
                // An empty value counts as no value. This matches getTaskInfo, which sends a
                // missing value as empty bytes.
                if (pair.value != null && pair.value.length > 0)
                    m_values.put(pair.name, pair.value);
            }
            // Missing or empty parameter bytes leave the task's own settings unchanged.
            if (info.parameter != null && info.parameter.length > 0)
                readExternal(new ObjectInputStream(new ByteArrayInputStream(info.parameter)));
        }
        catch (InvalidTaskNameException e)
        {
            // Every failure here is rethrown as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException(e.toString());
        }
        catch (ClassNotFoundException e)
        {
            throw new IllegalArgumentException(e.toString());
        }
    }
}
