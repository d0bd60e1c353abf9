/*
 * Base for SNMP PDU classes that keeps a PDU type, accepted only if ASN1.isPdu approves it, and an
 * ordered list of variable bindings. Subclasses supply length and the encode and decode methods,
 * and use the protected helpers to write or read the bindings as one SEQUENCE. Both helpers store
 * the resulting bytes in varsArr. Once it is set, every later encode returns those bytes
 * unchanged, so bindings added after the first encode or a decode are not encoded.
 */
package oracle.sysman.snmp;

import java.util.LinkedList;
import java.util.ListIterator;

abstract public class SnmpGenericPdu
  implements SnmpVar
{

  private int pduType = 0;

  private LinkedList varBinds = new LinkedList();

  /**
   * Cached SEQUENCE encoding of the bindings, header included; nothing here clears it.
   */
  private byte[] varsArr = null;


  public SnmpGenericPdu(int type)
    throws SnmpFormatException
  {
    setType(type);
  }


  public int getType()
  {
    return pduType;
  }


  public void addVar(SnmpOid oid)
  {
    SnmpVarBind sb = new SnmpVarBind(oid);
    varBinds.add(sb);
  }


  public void addVar(SnmpOid oid, SnmpVar var)
  {
    SnmpVarBind sb = new SnmpVarBind(oid, var);
    varBinds.add(sb);
  }


  public void addVarBind(SnmpVarBind bind)
  {
    varBinds.add(bind);
  }


  public SnmpVarBind getVarBindAt(int index)
  {
    return (SnmpVarBind)varBinds.get(index);
  }


  public int getVarBindLength()
  {
    return varBinds.size();
  }


  public ListIterator getVarBinds()
  {
    // The iterator runs over the live list, so edits made through it change this PDU's bindings.
    return varBinds.listIterator(0);
  }


  abstract public int length();


  abstract public byte[] encode()
    throws SnmpFormatException;


  abstract public int encode(byte[] barr, int off)
    throws SnmpFormatException;


  abstract public int decode(byte[] barr, int off)
    throws SnmpFormatException;


  // 48 = ASN.1 SEQUENCE tag
  protected int encodeVarBinds(byte[] barr, int off)
  {
    // With a cached encoding, the whole cache is copied in; barr must have room for it from off.
    if (varsArr != null)
    {
      System.arraycopy(varsArr, 0, barr, off, varsArr.length);
      return varsArr.length;
    }
    // The scratch array is sized by the subclass's length(), which must be at least the bindings'
    // encoded size or a binding encode runs past the array's end.
    int nbytes = length();
    byte[] tmpArr = new byte[nbytes];
    ListIterator bindIter = varBinds.listIterator(0);
    nbytes = 0;
    while (bindIter.hasNext())
    {
      SnmpVarBind bind = (SnmpVarBind)bindIter.next();
      nbytes += bind.encode(tmpArr, nbytes);
    }
    ASN1 asn = new ASN1();
    // The header goes into barr first and the bindings are copied in behind it; the returned count
    // covers both.
    int headerLen = asn.encodeHeader(barr, off, 48, nbytes);
    System.arraycopy(tmpArr, 0, barr, off+headerLen, nbytes);
    varsArr = new byte[headerLen+nbytes];
    System.arraycopy(barr, off, varsArr, 0, headerLen+nbytes);
    return (nbytes+headerLen);
  }


   protected int decodeVarBinds(byte[] barr, int off)
     throws SnmpFormatException
  {
    ASN1 asn = new ASN1();
    int contentLen = asn.decodeHeader(barr, off, 48);
    int headerLen = asn.getByteLen();
    // Existing bindings are dropped before decoding.
    varBinds.clear();
    int nbytes = 0;
    // Bindings are read back to back until their total reaches the declared content length;
    // overshooting that length fails the check below.
    while (nbytes < contentLen)
    {
      SnmpVarBind bind = new SnmpVarBind();
      nbytes += bind.decode(barr, off+headerLen+nbytes);
      varBinds.add(bind);
    }
    if (nbytes != contentLen)
      throw new SnmpFormatException("SNMP indicated VarBinds size does not match the real size");
    varsArr = new byte[headerLen+nbytes];
    System.arraycopy(barr, off, varsArr, 0, headerLen+nbytes);
    return (nbytes+headerLen);
  }


  protected byte[] encodeVarBinds()
  {
    if (varsArr != null)
      return varsArr;
    // As in the offset version, length() bounds the scratch array.
    int nbytes = length();
    byte[] tmpArr = new byte[nbytes];
    ListIterator bindIter = varBinds.listIterator(0);
    nbytes = 0;
    while (bindIter.hasNext())
    {
      SnmpVarBind bind = (SnmpVarBind)bindIter.next();
      nbytes += bind.encode(tmpArr, nbytes);
    }
    ASN1 asn = new ASN1();
    byte[] headerArr = asn.encodeHeader(48, nbytes);
    byte[] resArr = new byte[headerArr.length+nbytes];
    System.arraycopy(headerArr, 0, resArr, 0, headerArr.length);
    System.arraycopy(tmpArr, 0, resArr, headerArr.length, nbytes);
    varsArr = resArr;
    return resArr;
  }


  protected int bindLength()
  {
    // Starts at 8 and adds each binding's length, e.g. bindings of 12 and 20 bytes give 40.
    int nbytes = 8;
    ListIterator bindIter = varBinds.listIterator(0);
    while (bindIter.hasNext())
    {
      SnmpVarBind bind = (SnmpVarBind)bindIter.next();
      nbytes += bind.length();
    }
    return nbytes;
  }


  protected void setType(int type)
    throws SnmpFormatException
  {
    // The range check comes before the byte cast, so a value such as 256 is rejected instead of
    // wrapping to 0.
    if ((type < 0) || (type > 255) ||
        (ASN1.isPdu((byte)type) != true))
      throw new SnmpFormatException("Not an SNMP PDU type");
    pduType = type;
  }


  public String toString()
  {
    // Produces one line per binding, each prefixed by a space and ended with the platform line
    // separator; with no bindings the result is an empty string.
    String endl = System.getProperty("line.separator");
    String res = "";
    ListIterator bindIter = getVarBinds();
    while (bindIter.hasNext())
    {
      SnmpVarBind bind = (SnmpVarBind)bindIter.next();
      res = res + " " + bind.toString() + endl;
    }
    return res;
  }

}
