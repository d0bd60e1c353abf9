/*
 * Holds one initialization parameter row: its number, its name, a type code, and a value whose
 * Java class follows that code (Boolean, String or Long for the three TYPE_ constants). The
 * setters are package-private, so instances are filled in within this package and read elsewhere
 * through the getters.
 */
package oracle.sysman.vdb;

/**
 * This class holds a single parameter from the list of parameters that 
 * is read from the v$parameter table
 * from the target oracle database.
 *
 * @see VdbOraInitializationParams
 */
public class VdbOraInitParamData
{
    public static final int TYPE_BOOLEAN = 1;
    public static final int TYPE_STRING  = 2;
    public static final int TYPE_NUMBER  = 3;
    private long    m_number;
    private String  m_name;
    private int     m_type;
    private Object  m_value;

    public long getNumber()
    {
        return m_number;
    }
    
    void setNumber(long number)
    {
        m_number = number;
    }
    
    public String getName()
    {
        return m_name;
    }
    
    void setName(String name)
    {
        m_name = name;
    }

    public int getType()
    {
        return m_type;
    }
    
    void setType(int type)
    {
        m_type = type;
    }
    
    public Object getValue()
    {
        return m_value;
    }
    
    void setValue(Object value)
    {
        m_value = value;
    }
    
    /**
     * Hashes on the name alone, which matches the name-keyed table in VdbOraInitializationParams,
     * so the name must be set before hashing.
     */
    public int hashCode()
    {
        return m_name.hashCode();
    }
    
    public String toString()
    {
        String answer = "Name = <" + getName() + ">, Type = ";
        switch (getType())
        {
        case TYPE_BOOLEAN:
            answer += "BOOLEAN, Value = <" + ((Boolean)getValue());
            break;
        case TYPE_STRING:
            answer += "STRING, Value = <" + ((String)getValue());
            break;
        case TYPE_NUMBER:
            answer += "NUMBER, Value = <" + ((Long)getValue());
            break;
        // An unknown type code prints no value part, so name x gives "Name = <x>, Type = >".
        default:
                break;
        }
        answer += ">";
        return answer;
    }
}
