/*
 * Pairs an OID with a value and encodes the pair as an ASN.1 SEQUENCE (tag 48) holding the OID and
 * then the value. decode reads the sequence header and the OID, then looks at the next tag to pick
 * the value class through getVarForType, and checks that the two parts exactly fill the sequence.
 * Octet string values are then replaced by whatever getTcMacro returns.
 */
package oracle.sysman.snmp;

public class SnmpVarBind
{
    private SnmpOid m_oid = null;
    private SnmpVar m_var = null;

    public SnmpVarBind()
    {
        m_oid = null;
        m_var = null;
    }

    public SnmpVarBind(SnmpOid oid, SnmpVar var)
    {
        m_oid = oid;
        m_var = var;
    }

    public SnmpVarBind(SnmpOid oid)
    {
        m_oid = oid;
        // With no value given, the binding carries an SnmpNull, so it can still be encoded.
        m_var = new SnmpNull();
    }

    public int length()
    {
        // Gives the content length only, without the sequence header, and needs both parts to be
        // non-null.
        int len = m_var.length();
        len += m_oid.length();
        return len;
    }

    public String toString()
    {
        // An unset OID prints as an empty string rather than failing.
        if (m_oid == null)
          return "";
            
    	return "{ "+ m_oid.toString() +" , "+ m_var.toString() +" }";
    }
    
    public SnmpVar getVar()
    {
        return m_var;
    }

    public SnmpOid getOid()
    {
        return m_oid;
    }

    public void setVar(SnmpVar var)
    {
        m_var = var;
    }     

    public void setOid(SnmpOid oid)
    {
        m_oid = oid;
    }            

    public byte[] encode()
           throws SnmpFormatException
    {
        if (m_oid == null || m_var == null)
            throw new SnmpFormatException("SNMP variable binding is not initialized properly");

        int nbytes = m_oid.length();          
        nbytes+= m_var.length();
        byte[] tmpArr = new byte[nbytes];
        // Each encode call returns its written size, so the OID and value are packed back to back,
        // OID first.
        nbytes = m_oid.encode(tmpArr,0);
        nbytes += m_var.encode(tmpArr,nbytes);
       
        ASN1 asn = new ASN1();
        // 48 is the ASN.1 SEQUENCE tag
        byte[] headerArr = asn.encodeHeader(48, nbytes);

        byte[] resArr = new byte[headerArr.length + nbytes];
        System.arraycopy(headerArr, 0, resArr, 0, headerArr.length);
        System.arraycopy(tmpArr, 0, resArr, headerArr.length, nbytes);
        
        return resArr;
    }

    public int encode(byte[] barr, int off)
           throws SnmpFormatException
    {
        if (m_oid == null || m_var == null)
            throw new SnmpFormatException("SNMP variable binding is not initialized properly");

        int nbytes = m_oid.length();          
        nbytes+= m_var.length();
        byte[] tmpArr = new byte[nbytes];
        nbytes = m_oid.encode(tmpArr,0);
        nbytes += m_var.encode(tmpArr, nbytes);

        ASN1 asn = new ASN1();
        // As in SnmpV1TrapPdu, the header is written before the buffer size is checked.
        int headerLen = asn.encodeHeader(barr, off, 48, nbytes);
        if (barr.length < off+headerLen+nbytes)
            throw new ArrayIndexOutOfBoundsException("Not enough buffer space");
        System.arraycopy(tmpArr, 0, barr, off+headerLen, nbytes);
        return headerLen+nbytes;
    }

    public int decode(byte[] barr, int off)
           throws SnmpFormatException
    {
        ASN1 asn = new ASN1();
        int newOff = off;
        // Passing tag 48 asks decodeHeader for the sequence's content length; getByteLen then
        // gives the header size used to step past it.
        int contentLen = asn.decodeHeader(barr, newOff, 48);
        newOff += asn.getByteLen();
        m_oid = new SnmpOid();
        int nbytes = m_oid.decode(barr, newOff);
        newOff += nbytes;
        // contentLen counts down as each part consumes bytes. Example: content 14, OID 8 and value
        // 6 leave 0, which passes the check.
        contentLen -= nbytes;
        // This only reads the value's tag; newOff is not advanced, because the value's own decode
        // reads its header from the same offset.
        int type = asn.decodeHeader(barr, newOff);

        m_var = getVarForType(type);
        if (m_var == null)
            throw new SnmpFormatException("Unrecognized variable type");
        nbytes = m_var.decode(barr, newOff);
        newOff += nbytes;
        contentLen -= nbytes;
        if (contentLen != 0)
            throw new SnmpFormatException("Unable to decode SNMP variable binding"); 
        // Octet strings are swapped for the getTcMacro result, so the value's class after decoding
        // may differ from the one picked by tag.
        if (m_var instanceof SnmpOString)
        {
            SnmpOString ostr = (SnmpOString)m_var;
            m_var = ostr.getTcMacro();
        }       
        // Returns the sequence header plus all content bytes consumed from off.
        return newOff-off;
    }

    private static final SnmpVar getVarForType(int type)
    {
        // Tags 4 and 68 both decode as SnmpOString, and 128 to 130 as SnmpErrorVar. Any other tag
        // yields null, which decode turns into an exception.
        switch (type) 
        {
            
            case 2:
                return new SnmpInt();
                
            case 4:
            case 68:
                return new SnmpOString();
                
            case 6:
                return new SnmpOid();
                
            case 5:
                return new SnmpNull();
                
            case 65:
                return new SnmpCounter();
                
            case 66:
                return new SnmpGauge();
                
            case 67:
                return new SnmpTimeticks();
                
            case 3:
                return new SnmpBString();
                
            case 71:
                return new SnmpUInt32();
                
            case 64:
                return new SnmpIpAddress();
                
            case 128:
            case 129:
            case 130:
               return new SnmpErrorVar();

            default:
                return null;
        }
    }

}
