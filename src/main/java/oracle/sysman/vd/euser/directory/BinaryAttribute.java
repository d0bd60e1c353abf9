/*
 * Carries a named attribute whose value is a single byte array alongside the inherited
 * string-value form.
 */
package oracle.sysman.vd.euser.directory;

/**
 * A wrapper for a byte[][] attributes.
 *
 * @see Client
 */
public class BinaryAttribute extends Attribute
{
    private byte[] m_bin = null;

    public BinaryAttribute (String name, String values[])
    {
        super(name, values);
    }

    public BinaryAttribute (String name, byte[][] bin)
    {
        super(name, null);
        // Only the first row of bin is kept; the inherited string values stay null.
        m_bin = bin[0];
    }

    public byte[] getBinaryValues()
    {
        return m_bin;
    }

    public void setBinaryValues(byte[] bin)
    {
        m_bin = bin;
    }

}
