/*
 * Holds a database target's user, password and role, and converts them to and from a
 * Java-serialized String array. The two static helpers have package access and are shared with the
 * listener and node credential classes, which use the same format with one or two fields.
 * getCredential writes the fields through toBytes. setCredential reads them back through
 * fromBytes, which always returns exactly the requested number of non-null strings.
 */
package oracle.sysman.emSDK.common.credentials;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The credentials of a database target: user, password and role (e.g. SYSDBA). Their byte form
 * (the preferred credentials, a task's CREDENTIALS system parameter) is a serialized String[]
 * {user, password, role}, as EMMetricTest reads it.
 */
public class DatabaseCredentials
{
    /**
     * The fields start as "", so the getters return "" rather than null before any setter or
     * setCredential call; the setters store whatever they are given, null included.
     */
    private String m_username = "";
    private String m_password = "";
    private String m_role = "";

    public void setUsername(String username)
    {
        m_username = username;
    }

    public String getUsername()
    {
        return m_username;
    }

    public void setPassword(String password)
    {
        m_password = password;
    }

    public String getPassword()
    {
        return m_password;
    }

    public void setRole(String role)
    {
        m_role = role;
    }

    public String getRole()
    {
        return m_role;
    }

    public byte[] getCredential()
    {
        // The array order must match the indexes setCredential reads: 0 user, 1 password, 2 role.
        return toBytes(new String[] { m_username, m_password, m_role });
    }

    /** Reads the byte form; what is missing or unreadable reads as "". */
    public void setCredential(byte[] credential)
    {
        // A count of 3 guarantees a three-element array of non-null strings, so the indexes below
        // are valid even for null, empty or short input.
        String[] fields = fromBytes(credential, 3);
        m_username = fields[0];
        m_password = fields[1];
        m_role = fields[2];
    }

    static byte[] toBytes(String[] fields)
    {
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(fields);
            out.close();
            return bytes.toByteArray();
        }
        catch (IOException e)
        {
            // The checked IOException is rethrown unchecked, so getCredential and the other
            // credential classes need no throws clause.
            throw new IllegalStateException(e.toString());
        }
    }

    static String[] fromBytes(byte[] credential, int count)
    {
        String[] fields = new String[count];
        String[] read = new String[0];
        // Null or empty input skips deserialization and leaves read empty, so every field becomes
        // "".
        if (credential != null && credential.length > 0)
        {
            try
            {
                // Bytes that deserialize to something other than a String array fail the cast;
                // that failure is caught below like a stream error.
                read = (String[])new ObjectInputStream(new ByteArrayInputStream(credential)).readObject();
            }
            catch (Exception e)
            {
                read = new String[0];
            }
        }
        // For count 3 and read {"scott", null}, the result is {"scott", "", ""}; elements past
        // count are ignored.
        for (int i = 0; i < count; i++)
            fields[i] = (i < read.length && read[i] != null) ? read[i] : "";
        return fields;
    }
}
