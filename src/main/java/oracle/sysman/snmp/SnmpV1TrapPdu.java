/*
 * Models an SNMPv1 trap PDU: an enterprise OID, agent address, generic and specific trap types and
 * a timestamp, followed by the variable bindings inherited from SnmpGenericPdu. Both encode
 * methods write these fields in a fixed order into a temporary array, then prefix an ASN.1 header
 * carrying tag 164 and the content length. decode reads the same fields in the same order and
 * checks that they exactly fill the header's content length. enterprise and agentAddr start null
 * and must be set before encoding; decode creates them if they are still null.
 */
package oracle.sysman.snmp;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Implementation of the SNMPv1 Trap PDU
 */
public class SnmpV1TrapPdu extends SnmpGenericPdu
{
    /**
     * Indexed by the generic trap type value, so entry 0 through 6 matches the constants below.
     */
    public static final String[] genericTrapTypes =
    {
        "coldStart",            // 0 - agent is first initialized.
	"warmStart",            // 1 - agent is reinitialized.
	"linkDown",             // 2 - failure of one of the communication links.
	"linkUp",               // 3 - one of the communication links has come back up. 
	"authenticationFailure",// 4 - any protocol message has been received which is not authenticated.
	"egpNeighborLoss",      // 5 - loss of an EGP neighbor.
	"enterpriseSpecific"    // 6 - any enterprise-specific trap.
    };
    
    public static final int  COLD_START              = 0;
    public static final int  WARM_START              = 1;
    public static final int  LINK_DOWN               = 2;
    public static final int  LINK_UP                 = 3;
    public static final int  AUTH_FAILURE            = 4;
    public static final int  EGP_NEIGHBOR_LOSS       = 5;
    public static final int  ENTERPRISE_SPECIFIC     = 6;
    
    /**
     * These two stay null until set or decoded; both encode methods reject a PDU where either is
     * still null.
     */
    private SnmpOid           enterprise = null;
    private SnmpIpAddress     agentAddr  = null;
    private SnmpInt           trapType = new SnmpInt(0);
    private SnmpInt           specTrapType = new SnmpInt(0);
    private SnmpTimeticks     timeStamp = new SnmpTimeticks(0L);

    private static final String DECODE_ERROR = "Cannot decode SNMPv1 Trap PDU";

    public SnmpV1TrapPdu()
           throws SnmpFormatException
    {
        // Tag 164 is the only type that decode accepts for this class.
        super(164);
    }

    public SnmpV1TrapPdu(SnmpOid e, SnmpIpAddress a, int tt, int stt, long ts)
           throws SnmpFormatException
    {
        super(164);
        enterprise = e;
        agentAddr = a;
        trapType.setInt(tt);
        specTrapType.setInt(stt);
        timeStamp.setLong(ts);
    }

    public int length()
    {
        // Sums the field and binding lengths plus a fixed 4, without building the header.
        int nbytes = 4+enterprise.length()+agentAddr.length()+
                     trapType.length()+specTrapType.length()+
                     timeStamp.length()+bindLength();
        return nbytes;
    }

    public byte[] encode()
           throws SnmpFormatException
    {
        if (enterprise == null || agentAddr == null)
            throw new SnmpFormatException("SNMPv1 Trap PDU is not initialized properly");
            
        // This sum only sizes the temporary array; nbytes is then reset to the byte counts that
        // each encode call actually reports writing.
        int nbytes = enterprise.length()+agentAddr.length()+trapType.length()+
                     specTrapType.length()+timeStamp.length()+bindLength();
        byte[] tmpArr = new byte[nbytes];
        // Field order here must match the order in decode, since neither side writes or reads
        // field names.
        nbytes = enterprise.encode(tmpArr,0);
        nbytes+= agentAddr.encode(tmpArr,nbytes);
        nbytes+= trapType.encode(tmpArr,nbytes);
        nbytes+= specTrapType.encode(tmpArr,nbytes);
        nbytes+= timeStamp.encode(tmpArr,nbytes);
        nbytes+= encodeVarBinds(tmpArr,nbytes);
        
        ASN1 asn = new ASN1();
        // The header's length field is the content size just written, and the result is that
        // header followed by the content.
        byte[] headerArr = asn.encodeHeader(getType(), nbytes);

        byte[] resArr = new byte[headerArr.length + nbytes];
        System.arraycopy(headerArr, 0, resArr, 0, headerArr.length);
        System.arraycopy(tmpArr, 0, resArr, headerArr.length, nbytes);
        
        return resArr;
    }

    public int encode(byte[] barr, int off)
           throws SnmpFormatException
    {
        if (enterprise == null || agentAddr == null)
            throw new SnmpFormatException("SNMPv1 Trap PDU is not initialized properly");
            
        int nbytes = enterprise.length()+agentAddr.length()+trapType.length()+
                     specTrapType.length()+timeStamp.length()+bindLength();
        byte[] tmpArr = new byte[nbytes];
        nbytes = enterprise.encode(tmpArr,0);
        nbytes+= agentAddr.encode(tmpArr,nbytes);
        nbytes+= trapType.encode(tmpArr,nbytes);
        nbytes+= specTrapType.encode(tmpArr,nbytes);
        nbytes+= timeStamp.encode(tmpArr,nbytes);
        nbytes+= encodeVarBinds(tmpArr,nbytes);

        ASN1 asn = new ASN1();
        // The header is written into barr before the space check, so a call that throws may
        // already have written header bytes at off.
        int headerLen = asn.encodeHeader(barr, off, getType(), nbytes);
        // Example: with off 10, a 2-byte header and 30 content bytes, barr needs at least 42
        // bytes, and the method returns 32.
        if (barr.length < off+headerLen+nbytes)
            throw new ArrayIndexOutOfBoundsException("Not enough buffer space");
        System.arraycopy(tmpArr, 0, barr, off+headerLen, nbytes);
        return headerLen+nbytes;
    }

    public int decode(byte[] barr, int off)
           throws SnmpFormatException
    {
        ASN1 asn = new ASN1();        
        // Any tag other than 164 is rejected before any field is touched.
        int type = asn.decodeHeader(barr, off);
        if (type != 164)
            throw new SnmpFormatException("Invalid header for SNMPv1 Trap PDU");
        setType(type & 0xFF);

        // getByteLen is read straight after this call and used as the header size, so nothing may
        // call asn in between.
        int contentLen = asn.decodeHeader(barr, off, type & 0xFF);
        int headerLen = asn.getByteLen();
        // Rejects a header whose declared content would run past the end of barr.
        if (contentLen+headerLen+off > barr.length)
            throw new SnmpFormatException(DECODE_ERROR);
        
        // Existing enterprise and address objects are reused and overwritten; they are created
        // only when absent.
        if (enterprise == null)
            enterprise = new SnmpOid();
        if (agentAddr == null)
            agentAddr = new SnmpIpAddress();
        int nbytes = headerLen;
        nbytes += enterprise.decode(barr, off+nbytes);
        nbytes += agentAddr.decode(barr, off+nbytes);            
        nbytes += trapType.decode(barr, off+nbytes);            
        nbytes += specTrapType.decode(barr, off+nbytes);            
        nbytes += timeStamp.decode(barr, off+nbytes);            
        nbytes += decodeVarBinds(barr, off+nbytes);

        // The fields and bindings must consume exactly the declared content length; any surplus or
        // shortfall fails. The returned count includes the header.
        if (nbytes-headerLen != contentLen)
            throw new SnmpFormatException(DECODE_ERROR);
        return nbytes;
    }

    public SnmpOid getEnterprise()
    {
        return enterprise;
    }

    public InetAddress getSource()
                       throws UnknownHostException
    {
        // Returns null when no agent address has been set; the address conversion can throw
        // UnknownHostException.
        if (agentAddr == null)
            return null;
        else
            return agentAddr.getInetAddress();
    }

    public int getTrapType()
    {
        return trapType.getInt();
    }

    public int getSpecificTrapType()
    {
        return specTrapType.getInt();
    }

    public int getUpTime()
    {
        return timeStamp.getInt();
    }

    public void setEnterprise(String oid)
    {
        enterprise = new SnmpOid(oid);
    }

    public void setEnterprise(SnmpOid oid)
    {
        // The reference is stored as given, so later changes to that SnmpOid change this PDU too.
        enterprise = oid;
    }

    public void setSource(SnmpIpAddress ip)
    {
        agentAddr = ip;
    }

    public void setSource(InetAddress ia)
    {
        // When an address object already exists, it is updated in place, so an SnmpIpAddress
        // passed earlier to setSource is changed as well.
        if (agentAddr == null)
            agentAddr = new SnmpIpAddress(ia);
        else
            agentAddr.setInetAddress(ia);
    }

    public void setTrapType(int ttype)
    {
        trapType.setInt(ttype);
    }

    public void setSpecificTrapType(int sttype)
    {
        specTrapType.setInt(sttype);
    }

    public void setUpTime(long ts)
    {
        timeStamp.setLong(ts);
    }

    public String toString()
    {
        String endl = System.getProperty("line.separator");
        String res = "PDU type: "+getType()+" (SNMPv1 Trap)"+endl;
        // Calls toString on enterprise and agentAddr directly, so both must be set before
        // printing.
        res += " Enterprise ID: "+enterprise.toString()+endl;
        res += " Agent: "+agentAddr.toString()+endl;
        res += " Trap type: "+trapType.toString()+endl;
        res += " Specific trap type: "+specTrapType.toString()+endl;
        res += " Timestamp: "+timeStamp.toString()+endl;
        res += super.toString();
        return res;
    }
}
