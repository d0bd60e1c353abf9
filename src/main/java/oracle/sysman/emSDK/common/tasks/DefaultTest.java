package oracle.sysman.emSDK.common.tasks;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * The test the agent gateway uses for a test name the registry does not define: its parameters
 * (a String[]) go to the agent as they are.
 */
public class DefaultTest extends Task implements V1TestTranslator
{
    /**
     * Never null. It starts empty, and readExternal puts an empty array in place of anything that
     * is not a String[].
     */
    private String[] m_parameters = new String[0];

    public Object validate()
    {
        return null;
    }

    public String[] getV1TestParameters()
    {
        // Returns the array itself, not a copy.
        return m_parameters;
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        out.writeObject(m_parameters);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        Object parameters = in.readObject();
        // If a null or non-array object is read back, the test gets no parameters instead of
        // failing.
        m_parameters = parameters instanceof String[] ? (String[])parameters : new String[0];
    }
}
