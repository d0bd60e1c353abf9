package oracle.sysman.snmp;

/**
 * Implementation of the SNMP PDU for requests and responses
 */
public class SnmpPdu extends SnmpGenericPdu
{
    /**
     * Indexed by the error-status code in a non-bulk PDU, so entry n must stay the name of code n;
     * toString reads it without a range check.
     */
    public static final String[] errorStatus =
    {
        "noError",	                // 0
        "tooBig",	                // 1
        "noSuchName",	                // 2
        "badValue",	                // 3
        "readOnly",	                // 4
        "genErr",	                // 5
        "noAccess",	                // 6 - SNMPv2
        "wrongType",	                // 7 - SNMPv2
        "wrongLength",	                // 8 - SNMPv2
        "wrongEncoding",	        // 9 - SNMPv2
        "wrongValue",	                // 10 - SNMPv2
        "noCreation",	                // 11 - SNMPv2
        "inconsistentValue",	        // 12 - SNMPv2
        "resourceUnavailable",	        // 13 - SNMPv2
        "commitFailed",	                // 14 - SNMPv2
        "undoFailed",	                // 15 - SNMPv2
        "authorizationError",	        // 16 - SNMPv2
        "notWritable",	                // 17 - SNMPv2
        "inconsistentName"	        // 18 - SNMPv2
    };

    /**
     * These values match the positions in errorStatus; changing one without reordering the array
     * gives wrong names.
     */
    public static final int   NO_ERROR                       = 0;    
    public static final int   TOO_BIG                        = 1;    
    public static final int   NO_SUCH_NAME                   = 2;   
    public static final int   BAD_VALUE                      = 3;    
    public static final int   READ_ONLY                      = 4;    
    public static final int   GEN_ERR                        = 5;    
    public static final int   NO_ACCESS		             = 6; 
    public static final int   WRONG_TYPE		     = 7;    
    public static final int   WRONG_LENGTH		     = 8;   
    public static final int   WRONG_ENCODING                 = 9;   
    public static final int   WRONG_VALUE                    = 10;  
    public static final int   NO_CREATION		     = 11;  
    public static final int   INCONSISTENT_VALUE	     = 12;  
    public static final int   RESOURCE_UNAVAILABLE	     = 13;  
    public static final int   COMMIT_FAILED		     = 14;   
    public static final int   UNDO_FAILED		     = 15;  
    public static final int   AUTH_ERROR		     = 16;  	
    public static final int   NOT_WRITABLE		     = 17;  	
    public static final int   INCONSISTENT_NAME	             = 18; 				

    private static final String WRONG_PDU = "Wrong PDU type";
    
    /**
     * The requestID and the two integers after it are always encoded and decoded in this order, so
     * the field order is part of the wire format.
     */
    private SnmpInt 	requestID = new SnmpInt(0);
    /**
     * Holds error-status for ordinary PDUs and non-repeaters for type 165, which is why each
     * accessor checks the type first.
     */
    private SnmpInt 	errStat_nonRep = new SnmpInt(0);
    /**
     * Holds error-index for ordinary PDUs and max-repetitions for type 165.
     */
    private SnmpInt 	errIndx_maxRep = new SnmpInt(0);

    private static final String DECODE_ERROR = "Cannot decode SNMP PDU";

    public SnmpPdu(int type)
    {
        super(type);
    }

    /**
     * Creates a PDU of a specific type (SNMPv1)
     *
     * @param type      Type of the PDU
     * @param rid       Request ID of the PDU
     */
    public SnmpPdu(int type, int rid)
    {
        super(type);
        requestID.setInt(rid);
    }
    
    /**
     * Creates a PDU of a specific type (SNMPv1)
     *
     * @param type      Type of the PDU
     * @param rid       Request ID of the PDU
     * @param es        Error status for the request PDU
     * @param ei        Error index for the request PDU
     */
    public SnmpPdu(int type, int rid, int es, int ei)
    {
        super(type);
        requestID.setInt(rid);
        errStat_nonRep.setInt(es);
        errIndx_maxRep.setInt(ei);
    }

    /**
     * Creates an SNMPv2 getBulk PDU
     *
     * @param rid       Request ID of the PDU
     * @param nr        Number of non-repeaters
     * @param mr        Number of max-repetitions
     */
    public SnmpPdu(int rid, int nr, int mr)
    {
        // 165 is the GetBulkRequest type, so the last two arguments go into the shared
        // non-repeaters and max-repetitions slots.
        super(165);
        requestID.setInt(rid);
        errStat_nonRep.setInt(nr);
        errIndx_maxRep.setInt(mr);
    }

    /**
     * Returns the Request ID of this PDU
     *
     * @return  request ID
     */
    public int getRequestId()
    {
        return requestID.getInt();
    }

    /**
     * Returns the Error Index for this PDU. The method
     * throws an exception if the PDU is a GetBulkRequest PDU.
     *
     * @return  error index value
     */
    public int getErrorIndex()
               throws SnmpFormatException
    {
        // On a type 165 PDU this slot holds max-repetitions, so reading it as an error index is
        // refused.
        if (getType() != 165)
            return errIndx_maxRep.getInt();
        else
            throw new SnmpFormatException(WRONG_PDU);
    }

    /**
     * Returns the Error Status for this PDU. The method
     * throws an exception if the PDU is a GetBulkRequest PDU.
     *
     * @return  error status value
     */
    public int getErrorStatus()
               throws SnmpFormatException
    {
        if (getType() != 165)
            return errStat_nonRep.getInt();
        else
            throw new SnmpFormatException(WRONG_PDU);
    }

    /**
     * Returns the Non-repeaters value for a SNMPv2
     * GetBulkRequest PDU. The method throws an exception
     * if the PDU is not a GetBulkRequest PDU.
     *
     * @return  non-repeaters value
     */
    public int getNonRepeaters()
               throws SnmpFormatException
    {
        if (getType() == 165)
            return errStat_nonRep.getInt();
        else
            throw new SnmpFormatException(WRONG_PDU);
    }

    /**
     * Returns the Max-repetitions value for a SNMPv2
     * GetBulkRequest PDU. The method throws an exception
     * if the PDU is not a GetBulkRequest PDU.
     *
     * @return  max-repetitions value
     */
    public int getMaxRepeaters()
               throws SnmpFormatException
    {
        if (getType() == 165)
            return errIndx_maxRep.getInt();
        else
            throw new SnmpFormatException(WRONG_PDU);
    }

    /**
     * The 4 added here is a fixed allowance for the outer header; the encoders instead compute the
     * header from the real content length.
     */
    public int length()
    {
        int nbytes = 4+requestID.length()+errStat_nonRep.length()+
                       errIndx_maxRep.length()+bindLength();
        return nbytes;
    }

    public byte[] encode()
           throws SnmpFormatException
    {
        // The content is built in a temporary array first because the header length depends on the
        // content length, which is not known until the parts are encoded.
        int nbytes = requestID.length()+errStat_nonRep.length()+
                       errIndx_maxRep.length()+bindLength();
        byte[] tmpArr = new byte[nbytes];
        // The first encode starts the running count, so nbytes then holds the bytes actually
        // written rather than the estimate.
        nbytes = requestID.encode(tmpArr,0);
        nbytes+= errStat_nonRep.encode(tmpArr,nbytes);
        nbytes+= errIndx_maxRep.encode(tmpArr,nbytes);
        nbytes+= encodeVarBinds(tmpArr,nbytes);

        ASN1 asn = new ASN1();
        byte[] headerArr = asn.encodeHeader(getType(), nbytes);

        byte[] resArr = new byte[headerArr.length + nbytes];
        System.arraycopy(headerArr, 0, resArr, 0, headerArr.length);
        System.arraycopy(tmpArr, 0, resArr, headerArr.length, nbytes);
        
        return resArr;
    }

    /**
     * Returns the total bytes written at off, header plus content.
     */
    public int encode(byte[] barr, int off)
           throws SnmpFormatException
    {
        int nbytes = requestID.length()+errStat_nonRep.length()+
                       errIndx_maxRep.length()+bindLength();
        byte[] tmpArr = new byte[nbytes];
        nbytes = requestID.encode(tmpArr,0);
        nbytes+= errStat_nonRep.encode(tmpArr,nbytes);
        nbytes+= errIndx_maxRep.encode(tmpArr,nbytes);
        nbytes+= encodeVarBinds(tmpArr,nbytes);

        ASN1 asn = new ASN1();
        // The header is written into barr before the space check, so on failure barr may already
        // hold header bytes.
        int headerLen = asn.encodeHeader(barr, off, getType(), nbytes);
        if (barr.length < off+headerLen+nbytes)
            throw new ArrayIndexOutOfBoundsException("Not enough buffer space");
        System.arraycopy(tmpArr, 0, barr, off+headerLen, nbytes);
        return headerLen+nbytes;
    }

    public int decode(byte[] barr, int off)
           throws SnmpFormatException
    {
        ASN1 asn = new ASN1();        
        // The first decodeHeader call only peeks at the tag so the type can be checked before the
        // length is read.
        int type = asn.decodeHeader(barr, off);
        // SNMPv1 traps are handled by SnmpV1TrapPdu
        if (!ASN1.isPdu(type) || type == 164)
            throw new SnmpFormatException(DECODE_ERROR);
        setType(type & 0xFF);

        int contentLen = asn.decodeHeader(barr, off, type & 0xFF);
        int headerLen = asn.getByteLen();
        // Rejects a declared length running past the buffer before any field is read.
        if (contentLen+headerLen+off > barr.length)
            throw new SnmpFormatException(DECODE_ERROR);

        int nbytes = headerLen;
        nbytes += requestID.decode(barr, off+nbytes);
        nbytes += errStat_nonRep.decode(barr, off+nbytes);
        nbytes += errIndx_maxRep.decode(barr, off+nbytes);
        nbytes += decodeVarBinds(barr, off+nbytes);

        // The parts must use exactly the declared content length; extra or missing bytes mean the
        // framing is wrong.
        if (nbytes-headerLen != contentLen)
            throw new SnmpFormatException(DECODE_ERROR);
        
        // Returns the bytes consumed, including the header.
        return nbytes;
    }

    protected void setRequestId(int rid)
    {
        requestID.setInt(rid);
    }

    protected void setErrorIndex(int ei)
              throws SnmpFormatException
    {
        if (getType() != 165)
            errIndx_maxRep.setInt(ei);
        else
            throw new SnmpFormatException(WRONG_PDU);
    }

    protected void setErrorStatus(int es)
              throws SnmpFormatException
    {
        if (getType() != 165)
            errStat_nonRep.setInt(es);
        else
            throw new SnmpFormatException(WRONG_PDU);
    }

    protected void setNonRepeaters(int nonRep)
              throws SnmpFormatException
    {
        if (getType() == 165)
            errStat_nonRep.setInt(nonRep);
        else
            throw new SnmpFormatException(WRONG_PDU);
    }

    protected void setMaxRepeaters(int maxRep)
    {
        if (getType() == 165)
            errIndx_maxRep.setInt(maxRep);
        else
            throw new SnmpFormatException(WRONG_PDU);
    }

    public String toString()
    {
        String endl = System.getProperty("line.separator");
        String res = "PDU type: "+getType()+endl;
        res += " Request ID: "+requestID+endl;
        if (getType() == 165)
        {
            res += " Non-repeaters: "+errStat_nonRep+endl;
            res += " Max-repeaters: "+errIndx_maxRep+endl;
        }
        else
        {
            res += " Error index: "+errIndx_maxRep+endl;
            // An error status outside 0 to 18 makes this index throw instead of printing.
            res += " Error status: "+errorStatus[errStat_nonRep.getInt()]+endl;
        }
        res += super.toString();
        return res;
    }

}
