package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * Provide utilities to parse a schema object name into
 * schema+name pair.
 */
public class VbzuSchemaObjectName implements Serializable
{
    static final long serialVersionUID = 1293425799387910471L;

    private String m_schema;
    private String m_name;


    /**
     * Constructor, build from given schema and object name
     */
    public VbzuSchemaObjectName(String schema, String name)
    {
        m_schema = schema;
        m_name = name;
    }


    /**
     * Constructor, parse the given full name, build the
     * schema+name from it.  If the full name doesn't have a
     * schema prefix, throw an exception.
     * @param fullName the full name to parse
     * @exception VbzuAssertionException if no schema prefix.
     */
    public VbzuSchemaObjectName(String fullName) throws VbzuAssertionException
    {
        // parse the full name into schema+name
        int dotPos = fullName.indexOf('.');
        // Only the first dot splits the name; "a.b.c" gives schema "a" and name "b.c".
        if (dotPos == -1)
        {
            throw new VbzuAssertionException(VbzuMsgs.getMessage("1012"));
        }
        m_schema = fullName.substring(0, dotPos);
        // A trailing dot yields an empty name and a leading dot an empty schema; neither is
        // rejected.
        m_name = fullName.substring(dotPos + 1);
    }


    /**
     * Get the schema of this object
     */
    public String getSchema()
    {
        return m_schema;
    }


    /**
     * Get the name (without schema) of this object
     */
    public String getName()
    {
        return m_name;
    }


    /** Formatted object representation */
    public String toString()
    {
        // Rebuilds the dotted form; for a name parsed from a full name this matches the input.
        return new StringBuffer().append(m_schema).append('.').append(m_name).toString();
    }

}
