/*
 * Client-side proxy that turns each Vdn call into a CORBA request on a remote object. Every method
 * opens a two-way request named after its operation, writes its arguments in signature order,
 * sends it with _invoke and reads the reply through the matching helper class. User exceptions
 * arrive as an ApplicationException whose repository id picks the helper that rebuilds and
 * rethrows the typed exception; an id outside the declared set becomes MARSHAL. A
 * RemarshalException makes the method issue itself again with the same arguments. The delegate
 * held by the inherited ObjectImpl is the only state the calls share, and readObject and
 * writeObject carry it across Java serialization as a stringified IOR.
 */
package oracle.sysman.vdn;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbCachedResultSetHelper;
import oracle.sysman.vdiBaseComps.VdiMasServer;
import oracle.sysman.vdiBaseComps.VdiMasServerHelper;
import oracle.sysman.vdu.VduIsSuperUserException;
import oracle.sysman.vdu.VduIsSuperUserExceptionHelper;
import oracle.sysman.vdu.VduNoSuchPrincipalException;
import oracle.sysman.vdu.VduNoSuchPrincipalExceptionHelper;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper;
import oracle.sysman.vxx.VxxNameValuePair;
import oracle.sysman.vxx.VxxNameValuePairSeqHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSecurityExceptionHelper;
import oracle.sysman.vxx.VxxStringSeqHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Extends ObjectImpl, so _request, _invoke and _releaseReply route through whichever delegate the
 * ORB or readObject installed. ObjectImpl throws BAD_OPERATION from those calls while no delegate
 * is set, so no remote method here works before that point.
 */
public class _VdnStub extends ObjectImpl
  implements Vdn
{
  /**
   * Sends only the key and reads back a string sequence through VxxStringSeqHelper. The request,
   * exception mapping, retry and release steps commented here recur in the same shape in every
   * method below.
   */
  public String[]
  getTargetTypes(VxxOEMKey vxxoemkey) throws VdnException, VxxSecurityException
  {
    // Starts as null so the finally block can release whichever reply stream exists: the normal
    // reply, the exception reply, or none when _request or _invoke threw before any stream was
    // returned.
    InputStream inputstream = null;
    try
    {
      // The true flag requests a two-way call, so _invoke blocks until the server answers. The
      // operation name string is what the server dispatches on, so it must match the server's name
      // exactly.
      OutputStream outputstream = _request("getTargetTypes", true);
      // Arguments go onto the stream in the order the server reads them. Reordering, adding or
      // dropping a write here desynchronises the two ends, and the server then reads the wrong
      // bytes.
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      // On success the returned stream is positioned at the return value. A user exception thrown
      // by the server surfaces here as ApplicationException instead, and a request to resend
      // surfaces as RemarshalException.
      inputstream = _invoke(outputstream);
      String[] targetTypes = VxxStringSeqHelper.read(inputstream);
      return targetTypes;
    }
    catch(ApplicationException applicationexception)
    {
      // Holding the exception's stream in inputstream lets the finally block hand it back to the
      // ORB after the helper below has read the exception body from it.
      inputstream = applicationexception.getInputStream();
      // The repository id names the thrown exception type. Each matching branch reads the typed
      // exception and throws it, so control never falls through past a match.
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      // An id outside this method's declared exceptions cannot be rethrown as a checked exception,
      // so it is reported as the unchecked MARSHAL system exception, with the id as its message.
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      // RemarshalException means the ORB asks for the request to be sent again, for example after
      // being forwarded to another location. The method calls itself with unchanged arguments,
      // which builds a fresh request, and the nested call releases its own reply.
      return getTargetTypes(vxxoemkey);
    }
    finally
    {
      // Runs on every path, including after the return or throw above, so each reply stream goes
      // back to the ORB once. In the retry case _invoke threw before assigning anything, so this
      // outer call sees null.
      _releaseReply(inputstream);
    }
  }

  /**
   * Returns nothing directly. The out parameter's sequence is delivered by assigning the holder's
   * value field, which the caller reads after the call returns.
   */
  public void
  getSubmittableTargetTypes(VxxOEMKey vxxoemkey, VdnTypeOfTargetTypeSeqHolder vdntypeoftargettypeseqholder) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      // Same two-way request pattern as getTargetTypes, under this operation's own name.
      OutputStream outputstream = _request("getSubmittableTargetTypes", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      inputstream = _invoke(outputstream);
      // The holder is assigned only after VdnTypeOfTargetTypeSeqHelper has read the whole
      // sequence. If the read throws, the holder keeps whatever value it held before the call.
      vdntypeoftargettypeseqholder.value = VdnTypeOfTargetTypeSeqHelper.read(inputstream);
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      // Unknown ids map to MARSHAL exactly as in getTargetTypes.
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      // The retry writes into the same holder object, so the caller sees the value from whichever
      // attempt succeeded. Because the method is void, it then simply returns.
      getSubmittableTargetTypes(vxxoemkey, vdntypeoftargettypeseqholder);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Sends the key and one target type, and returns the VdnTarget sequence that VdnTargetSeqHelper
   * reads from the reply.
   */
  public VdnTarget[]
  getTargets(VxxOEMKey vxxoemkey, String targetType) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getTargets", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      // write_wstring marshals the type as an IDL wide string, so the server must read a wstring
      // at this same position, after the key.
      outputstream.write_wstring(targetType);
      inputstream = _invoke(outputstream);
      // The array comes back exactly as the helper built it. This method neither filters nor
      // copies it.
      VdnTarget[] avdntarget = VdnTargetSeqHelper.read(inputstream);
      return avdntarget;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getTargets(vxxoemkey, targetType);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Like getTargets but sends several types at once as a single string sequence. The reply is
   * still one flat VdnTarget sequence.
   */
  public VdnTarget[]
  getTargetsForMultipleTypes(VxxOEMKey vxxoemkey, String[] targetTypes) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getTargetsForMultipleTypes", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      // The whole array is written through VxxStringSeqHelper, following the key.
      VxxStringSeqHelper.write(outputstream, targetTypes);
      inputstream = _invoke(outputstream);
      VdnTarget[] avdntarget = VdnTargetSeqHelper.read(inputstream);
      return avdntarget;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getTargetsForMultipleTypes(vxxoemkey, targetTypes);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Adds a location target after the type list. The wire order is key, types, location, and the
   * server reads them in that sequence.
   */
  public VdnTarget[]
  getTargetsForMultipleTypesAtLocation(VxxOEMKey vxxoemkey, String[] targetTypes, VdnTarget vdntarget) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getTargetsForMultipleTypesAtLocation", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VxxStringSeqHelper.write(outputstream, targetTypes);
      // VdnTargetHelper writes the location as one structured value after the type sequence.
      VdnTargetHelper.write(outputstream, vdntarget);
      inputstream = _invoke(outputstream);
      VdnTarget[] avdntarget = VdnTargetSeqHelper.read(inputstream);
      return avdntarget;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getTargetsForMultipleTypesAtLocation(vxxoemkey, targetTypes, vdntarget);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Sends a type list like getTargetsForMultipleTypes, but the reply is a string sequence rather
   * than targets.
   */
  public String[]
  getTargetTypesWithTarget(VxxOEMKey vxxoemkey, String[] targetTypes) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getTargetTypesWithTarget", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VxxStringSeqHelper.write(outputstream, targetTypes);
      inputstream = _invoke(outputstream);
      // Read with the same string-sequence helper that wrote the argument.
      String[] result = VxxStringSeqHelper.read(inputstream);
      return result;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getTargetTypesWithTarget(vxxoemkey, targetTypes);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Same exchange as getTargetTypesWithTarget, with a location target appended after the type
   * list.
   */
  public String[]
  getTargetTypesWithTargetAtLocation(VxxOEMKey vxxoemkey, String[] targetTypes, VdnTarget vdntarget) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getTargetTypesWithTargetAtLocation", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VxxStringSeqHelper.write(outputstream, targetTypes);
      // The location target comes last, matching the other AtLocation operations.
      VdnTargetHelper.write(outputstream, vdntarget);
      inputstream = _invoke(outputstream);
      String[] result = VxxStringSeqHelper.read(inputstream);
      return result;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getTargetTypesWithTargetAtLocation(vxxoemkey, targetTypes, vdntarget);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * One wstring type in and a VdnTarget sequence out. The request layout matches getTargets; only
   * the operation name differs.
   */
  public VdnTarget[]
  getEquivalentTargets(VxxOEMKey vxxoemkey, String targetType) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getEquivalentTargets", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      outputstream.write_wstring(targetType);
      inputstream = _invoke(outputstream);
      VdnTarget[] avdntarget = VdnTargetSeqHelper.read(inputstream);
      return avdntarget;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getEquivalentTargets(vxxoemkey, targetType);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Writes four values in a fixed order: the key, the type as a wstring, the location target, and
   * then the recursive flag.
   */
  public VdnTarget[]
  getTargetsAtLocation(VxxOEMKey vxxoemkey, String targetType, VdnTarget vdntarget, boolean recursive) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getTargetsAtLocation", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      outputstream.write_wstring(targetType);
      VdnTargetHelper.write(outputstream, vdntarget);
      // write_boolean encodes the flag as a single octet. The server reads it last, so it must
      // stay after the location target.
      outputstream.write_boolean(recursive);
      inputstream = _invoke(outputstream);
      VdnTarget[] avdntarget = VdnTargetSeqHelper.read(inputstream);
      return avdntarget;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getTargetsAtLocation(vxxoemkey, targetType, vdntarget, recursive);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * The target sequence is written before the type string here, the reverse of the AtLocation
   * methods. Any change to the marshalling must keep this order.
   */
  public VdnTarget[]
  getNodesWithTargetType(VxxOEMKey vxxoemkey, VdnTarget[] avdntarget, String targetType) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getNodesWithTargetType", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      // The caller's whole array goes out as one sequence. An empty array is still sent as a
      // sequence of length zero.
      VdnTargetSeqHelper.write(outputstream, avdntarget);
      outputstream.write_wstring(targetType);
      inputstream = _invoke(outputstream);
      VdnTarget[] result = VdnTargetSeqHelper.read(inputstream);
      return result;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getNodesWithTargetType(vxxoemkey, avdntarget, targetType);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Same four-value request layout as getTargetsAtLocation, under its own operation name.
   */
  public VdnTarget[]
  getEquivalentTargetsAtLocation(VxxOEMKey vxxoemkey, String targetType, VdnTarget vdntarget, boolean recursive) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getEquivalentTargetsAtLocation", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      outputstream.write_wstring(targetType);
      VdnTargetHelper.write(outputstream, vdntarget);
      // As in getTargetsAtLocation, the flag is the final argument on the wire.
      outputstream.write_boolean(recursive);
      inputstream = _invoke(outputstream);
      VdnTarget[] avdntarget = VdnTargetSeqHelper.read(inputstream);
      return avdntarget;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getEquivalentTargetsAtLocation(vxxoemkey, targetType, vdntarget, recursive);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Declares a third user exception, VxxInvalidOEMKeyException, so its handler checks three
   * repository ids before falling back to MARSHAL.
   */
  public VdbCachedResultSet
  getGroupsDetails(VxxOEMKey vxxoemkey) throws VdnException, VxxSecurityException, VxxInvalidOEMKeyException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getGroupsDetails", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      inputstream = _invoke(outputstream);
      // The reply body is read as a VdbCachedResultSet through the helper imported from the vdb
      // package, not through any Vdn helper.
      VdbCachedResultSet vdbcachedresultset = VdbCachedResultSetHelper.read(inputstream);
      return vdbcachedresultset;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      // This branch is present only for the operations that declare the invalid-key exception. In
      // the other methods, the same id would turn into MARSHAL.
      if(id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
        throw VxxInvalidOEMKeyExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getGroupsDetails(vxxoemkey);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Sends the key and one type and returns a target sequence, with the same layout as getTargets
   * under a different operation name.
   */
  public VdnTarget[]
  getGroups(VxxOEMKey vxxoemkey, String targetType) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getGroups", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      outputstream.write_wstring(targetType);
      inputstream = _invoke(outputstream);
      VdnTarget[] avdntarget = VdnTargetSeqHelper.read(inputstream);
      return avdntarget;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getGroups(vxxoemkey, targetType);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Same request and reply shapes as getGroups and getTargets.
   */
  public VdnTarget[]
  getTargetsAndGroups(VxxOEMKey vxxoemkey, String targetType) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getTargetsAndGroups", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      outputstream.write_wstring(targetType);
      inputstream = _invoke(outputstream);
      VdnTarget[] avdntarget = VdnTargetSeqHelper.read(inputstream);
      return avdntarget;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getTargetsAndGroups(vxxoemkey, targetType);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Two name-value sequences follow the type. Only their position tells them apart, so swapping
   * firstProperties and secondProperties changes the request without any error on this side.
   */
  public VdnTarget[]
  getTargetsAndGroupsWithProperties(VxxOEMKey vxxoemkey, String targetType, VxxNameValuePair[] firstProperties, VxxNameValuePair[] secondProperties) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getTargetsAndGroupsWithProperties", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      outputstream.write_wstring(targetType);
      // Written first, so the server receives it as the first of the two property sequences.
      VxxNameValuePairSeqHelper.write(outputstream, firstProperties);
      VxxNameValuePairSeqHelper.write(outputstream, secondProperties);
      inputstream = _invoke(outputstream);
      VdnTarget[] avdntarget = VdnTargetSeqHelper.read(inputstream);
      return avdntarget;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getTargetsAndGroupsWithProperties(vxxoemkey, targetType, firstProperties, secondProperties);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Sends a node name in the wstring slot rather than a target type, and gets back a string
   * sequence.
   */
  public String[]
  getTargetTypesOnNode(VxxOEMKey vxxoemkey, String nodeName) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getTargetTypesOnNode", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      outputstream.write_wstring(nodeName);
      inputstream = _invoke(outputstream);
      String[] targetTypes = VxxStringSeqHelper.read(inputstream);
      return targetTypes;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getTargetTypesOnNode(vxxoemkey, nodeName);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Passes a single VdnTarget instead of a type string and returns a target sequence.
   */
  public VdnTarget[]
  getGroupContents(VxxOEMKey vxxoemkey, VdnTarget vdntarget) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getGroupContents", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VdnTargetHelper.write(outputstream, vdntarget);
      inputstream = _invoke(outputstream);
      VdnTarget[] avdntarget = VdnTargetSeqHelper.read(inputstream);
      return avdntarget;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getGroupContents(vxxoemkey, vdntarget);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Same argument and reply layout as getGroupContents, under a different operation name.
   */
  public VdnTarget[]
  getGroupFlattenTargets(VxxOEMKey vxxoemkey, VdnTarget vdntarget) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getGroupFlattenTargets", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VdnTargetHelper.write(outputstream, vdntarget);
      inputstream = _invoke(outputstream);
      VdnTarget[] avdntarget = VdnTargetSeqHelper.read(inputstream);
      return avdntarget;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getGroupFlattenTargets(vxxoemkey, vdntarget);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * As in getNodesWithTargetType, the target sequence precedes the type string on the wire.
   */
  public VdnTarget[]
  flattenTargetList(VxxOEMKey vxxoemkey, VdnTarget[] avdntarget, String targetType) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("flattenTargetList", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VdnTargetSeqHelper.write(outputstream, avdntarget);
      outputstream.write_wstring(targetType);
      inputstream = _invoke(outputstream);
      VdnTarget[] result = VdnTargetSeqHelper.read(inputstream);
      return result;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return flattenTargetList(vxxoemkey, avdntarget, targetType);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * A void call that still waits for the reply, because the server reports failures through six
   * distinct user exceptions, each checked in the handler below.
   */
  public void
  setTargetPermissions(VxxOEMKey vxxoemkey, VdnTarget[] avdntarget, VdnAdminACL[] avdnadminacl) throws VdnException, VdnNodeNotExistException, VxxSecurityException, VxxInvalidOEMKeyException, VduNoSuchPrincipalException, VduIsSuperUserException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("setTargetPermissions", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VdnTargetSeqHelper.write(outputstream, avdntarget);
      VdnAdminACLSeqHelper.write(outputstream, avdnadminacl);
      // The reply carries no return value. The stream is kept only so the finally block can
      // release it.
      inputstream = _invoke(outputstream);
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      // VdnNodeNotExistException is declared by only this method and getTargetPermissionsOnNodes,
      // so only their handlers test for its id.
      if(id.equals("IDL:oracle/sysman/vdn/VdnNodeNotExistException:1.0"))
        throw VdnNodeNotExistExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
        throw VxxInvalidOEMKeyExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vdu/VduNoSuchPrincipalException:1.0"))
        throw VduNoSuchPrincipalExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vdu/VduIsSuperUserException:1.0"))
        throw VduIsSuperUserExceptionHelper.read(inputstream);
      // Any id not among the six becomes MARSHAL.
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      // A retried void call returns normally once the nested attempt completes, and the outer
      // finally then releases a null stream.
      setTargetPermissions(vxxoemkey, avdntarget, avdnadminacl);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Writes two string sequences back to back, node names first and then target types, and reads a
   * single VdnTargetInfoWithACL structure in reply.
   */
  public VdnTargetInfoWithACL
  getTargetPermissionsOnNodes(VxxOEMKey vxxoemkey, String[] nodeNames, String[] targetTypes) throws VdnException, VdnNodeNotExistException, VxxSecurityException, VduIsSuperUserException, VxxInvalidOEMKeyException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getTargetPermissionsOnNodes", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VxxStringSeqHelper.write(outputstream, nodeNames);
      VxxStringSeqHelper.write(outputstream, targetTypes);
      inputstream = _invoke(outputstream);
      // The result is one structure, not an array, read by VdnTargetInfoWithACLHelper.
      VdnTargetInfoWithACL vdntargetinfowithacl = VdnTargetInfoWithACLHelper.read(inputstream);
      return vdntargetinfowithacl;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vdn/VdnNodeNotExistException:1.0"))
        throw VdnNodeNotExistExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      // Here the super-user exception is checked before the invalid-key exception. The order of
      // checks does not matter, since each id can match at most one branch.
      if(id.equals("IDL:oracle/sysman/vdu/VduIsSuperUserException:1.0"))
        throw VduIsSuperUserExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
        throw VxxInvalidOEMKeyExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getTargetPermissionsOnNodes(vxxoemkey, nodeNames, targetTypes);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Reads back a single VdnTarget through VdnTargetHelper.read, not a sequence helper.
   */
  public VdnTarget
  getNode(VxxOEMKey vxxoemkey, VdnTarget vdntarget) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getNode", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VdnTargetHelper.write(outputstream, vdntarget);
      inputstream = _invoke(outputstream);
      VdnTarget node = VdnTargetHelper.read(inputstream);
      return node;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getNode(vxxoemkey, vdntarget);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Returns the wstring read straight from the reply with read_wstring, without any helper class.
   */
  public String
  getUserData(VxxOEMKey vxxoemkey, VdnTarget vdntarget) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getUserData", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VdnTargetHelper.write(outputstream, vdntarget);
      inputstream = _invoke(outputstream);
      String userData = inputstream.read_wstring();
      return userData;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getUserData(vxxoemkey, vdntarget);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Returns VdnTargetItem entries rather than bare VdnTarget values. The request carries only the
   * key and a type.
   */
  public VdnTargetItem[]
  getTargetItemsWithProperties(VxxOEMKey vxxoemkey, String targetType) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getTargetItemsWithProperties", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      outputstream.write_wstring(targetType);
      inputstream = _invoke(outputstream);
      VdnTargetItem[] avdntargetitem = VdnTargetItemSeqHelper.read(inputstream);
      return avdntargetitem;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getTargetItemsWithProperties(vxxoemkey, targetType);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Same request and reply layout as getTargetItemsWithProperties, under a different operation
   * name.
   */
  public VdnTargetItem[]
  getTargetsAndGroupsWithAllProperties(VxxOEMKey vxxoemkey, String targetType) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getTargetsAndGroupsWithAllProperties", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      outputstream.write_wstring(targetType);
      inputstream = _invoke(outputstream);
      VdnTargetItem[] avdntargetitem = VdnTargetItemSeqHelper.read(inputstream);
      return avdntargetitem;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getTargetsAndGroupsWithAllProperties(vxxoemkey, targetType);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Three wstrings follow the key, in the order type, property name, property value. The server
   * tells them apart only by that position.
   */
  public VdnTargetItem[]
  getTargetsAndGroupsWithPropertyValue(VxxOEMKey vxxoemkey, String targetType, String propertyName, String propertyValue) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getTargetsAndGroupsWithPropertyValue", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      outputstream.write_wstring(targetType);
      outputstream.write_wstring(propertyName);
      outputstream.write_wstring(propertyValue);
      inputstream = _invoke(outputstream);
      VdnTargetItem[] avdntargetitem = VdnTargetItemSeqHelper.read(inputstream);
      return avdntargetitem;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getTargetsAndGroupsWithPropertyValue(vxxoemkey, targetType, propertyName, propertyValue);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Takes one target and returns one VdnTargetItem through the single-item helper.
   */
  public VdnTargetItem
  getTargetInfo(VxxOEMKey vxxoemkey, VdnTarget vdntarget) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getTargetInfo", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VdnTargetHelper.write(outputstream, vdntarget);
      inputstream = _invoke(outputstream);
      VdnTargetItem vdntargetitem = VdnTargetItemHelper.read(inputstream);
      return vdntargetitem;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getTargetInfo(vxxoemkey, vdntarget);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Sends the key and a target and reads the description back as a plain wstring.
   */
  public String
  getDescription(VxxOEMKey vxxoemkey, VdnTarget vdntarget) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getDescription", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VdnTargetHelper.write(outputstream, vdntarget);
      inputstream = _invoke(outputstream);
      String description = inputstream.read_wstring();
      return description;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getDescription(vxxoemkey, vdntarget);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Writes the description after the target it belongs to. No value comes back, so a normal return
   * means no user exception was reported.
   */
  public void
  setDescription(VxxOEMKey vxxoemkey, VdnTarget vdntarget, String description) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("setDescription", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VdnTargetHelper.write(outputstream, vdntarget);
      outputstream.write_wstring(description);
      inputstream = _invoke(outputstream);
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      setDescription(vxxoemkey, vdntarget, description);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Sends a single boolean after the key and returns a target sequence.
   */
  public VdnTarget[]
  getNodes(VxxOEMKey vxxoemkey, boolean includeAll) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getNodes", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      outputstream.write_boolean(includeAll);
      inputstream = _invoke(outputstream);
      VdnTarget[] avdntarget = VdnTargetSeqHelper.read(inputstream);
      return avdntarget;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getNodes(vxxoemkey, includeAll);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Checks the security exception id before VdnException. This order is harmless because the two
   * ids are distinct.
   */
  public String
  checkListenerStatus(VxxOEMKey vxxoemkey, VdnTarget vdntarget) throws VxxSecurityException, VdnException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("checkListenerStatus", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VdnTargetHelper.write(outputstream, vdntarget);
      inputstream = _invoke(outputstream);
      // The status arrives as a wide string, and this method passes it through without
      // interpreting it.
      String status = inputstream.read_wstring();
      return status;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return checkListenerStatus(vxxoemkey, vdntarget);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Takes no OEM key, so the target is the only argument. Only VdnException is mapped, and any
   * other user exception id becomes MARSHAL.
   */
  public String
  getTNSAddress(VdnTarget vdntarget) throws VdnException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getTNSAddress", true);
      VdnTargetHelper.write(outputstream, vdntarget);
      inputstream = _invoke(outputstream);
      String address = inputstream.read_wstring();
      return address;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getTNSAddress(vdntarget);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * A void call carrying only the key and target. The caller learns of failure only through the
   * exceptions mapped below.
   */
  public void
  forceRemoveNode(VxxOEMKey vxxoemkey, VdnTarget vdntarget) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("forceRemoveNode", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VdnTargetHelper.write(outputstream, vdntarget);
      inputstream = _invoke(outputstream);
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      forceRemoveNode(vxxoemkey, vdntarget);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Sends the enable flag last, as one boolean octet after the target.
   */
  public void
  setTotalBlackout(VxxOEMKey vxxoemkey, VdnTarget vdntarget, boolean enabled) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("setTotalBlackout", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VdnTargetHelper.write(outputstream, vdntarget);
      outputstream.write_boolean(enabled);
      inputstream = _invoke(outputstream);
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      setTotalBlackout(vxxoemkey, vdntarget, enabled);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Reads a single boolean from the reply as the answer.
   */
  public boolean
  underTotalBlackout(VxxOEMKey vxxoemkey, VdnTarget vdntarget) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("underTotalBlackout", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VdnTargetHelper.write(outputstream, vdntarget);
      inputstream = _invoke(outputstream);
      boolean blackedOut = inputstream.read_boolean();
      return blackedOut;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return underTotalBlackout(vxxoemkey, vdntarget);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Sends one BlackoutPeriodStruct after the target, through BlackoutPeriodStructHelper.
   */
  public void
  setBlackoutPeriod(VxxOEMKey vxxoemkey, VdnTarget vdntarget, BlackoutPeriodStruct blackoutperiodstruct) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("setBlackoutPeriod", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VdnTargetHelper.write(outputstream, vdntarget);
      BlackoutPeriodStructHelper.write(outputstream, blackoutperiodstruct);
      inputstream = _invoke(outputstream);
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      setBlackoutPeriod(vxxoemkey, vdntarget, blackoutperiodstruct);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Although setBlackoutPeriod sends one struct, this reads back an array of them through
   * BlackoutPeriodsHelper.
   */
  public BlackoutPeriodStruct[]
  getBlackoutPeriod(VxxOEMKey vxxoemkey, VdnTarget vdntarget) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getBlackoutPeriod", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VdnTargetHelper.write(outputstream, vdntarget);
      inputstream = _invoke(outputstream);
      BlackoutPeriodStruct[] ablackoutperiodstruct = BlackoutPeriodsHelper.read(inputstream);
      return ablackoutperiodstruct;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getBlackoutPeriod(vxxoemkey, vdntarget);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Marshals time as an IDL long long (64 bits) and duration as an IDL long (32 bits), which match
   * Java long and int. For example, a time of 2^40 fits in the long long without truncation.
   */
  public boolean
  isBlackedOut(VxxOEMKey vxxoemkey, VdnTarget vdntarget, long time, int duration) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("isBlackedOut", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VdnTargetHelper.write(outputstream, vdntarget);
      outputstream.write_longlong(time);
      // write_long takes the int as is, so a negative duration is sent unchanged, and the server
      // decides what it means.
      outputstream.write_long(duration);
      inputstream = _invoke(outputstream);
      boolean blackedOut = inputstream.read_boolean();
      return blackedOut;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return isBlackedOut(vxxoemkey, vdntarget, time, duration);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Returns a single VdnNodeStateInfo structure read by its helper.
   */
  public VdnNodeStateInfo
  getNodeState(VxxOEMKey vxxoemkey, VdnTarget vdntarget) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getNodeState", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VdnTargetHelper.write(outputstream, vdntarget);
      inputstream = _invoke(outputstream);
      VdnNodeStateInfo vdnnodestateinfo = VdnNodeStateInfoHelper.read(inputstream);
      return vdnnodestateinfo;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getNodeState(vxxoemkey, vdntarget);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Declares the invalid-key exception besides the usual two. The reply is one VdnRegionList
   * structure.
   */
  public VdnRegionList
  getRegionList(VxxOEMKey vxxoemkey) throws VdnException, VxxSecurityException, VxxInvalidOEMKeyException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getRegionList", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      inputstream = _invoke(outputstream);
      VdnRegionList vdnregionlist = VdnRegionListHelper.read(inputstream);
      return vdnregionlist;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
        throw VxxInvalidOEMKeyExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getRegionList(vxxoemkey);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Sends a whole VdnRegionList after the key and expects no return value, mapping the same three
   * exceptions as getRegionList.
   */
  public void
  updateRegionList(VxxOEMKey vxxoemkey, VdnRegionList vdnregionlist) throws VdnException, VxxSecurityException, VxxInvalidOEMKeyException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("updateRegionList", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VdnRegionListHelper.write(outputstream, vdnregionlist);
      inputstream = _invoke(outputstream);
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
        throw VxxInvalidOEMKeyExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      updateRegionList(vxxoemkey, vdnregionlist);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Reads one boolean from the reply as the answer.
   */
  public boolean
  isTargetManuallyConfigured(VxxOEMKey vxxoemkey, VdnTarget vdntarget) throws VdnException, VxxSecurityException
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("isTargetManuallyConfigured", true);
      VxxOEMKeyHelper.write(outputstream, vxxoemkey);
      VdnTargetHelper.write(outputstream, vdntarget);
      inputstream = _invoke(outputstream);
      boolean configured = inputstream.read_boolean();
      return configured;
    }
    catch(ApplicationException applicationexception)
    {
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      if(id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
        throw VdnExceptionHelper.read(inputstream);
      if(id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(inputstream);
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return isTargetManuallyConfigured(vxxoemkey, vdntarget);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * Declares no user exceptions, so every ApplicationException is turned into MARSHAL. The result
   * is an object reference read by VdiMasServerHelper.
   */
  public VdiMasServer
  getMasObjectServer(String name)
  {
    InputStream inputstream = null;
    try
    {
      OutputStream outputstream = _request("getMasObjectServer", true);
      outputstream.write_wstring(name);
      inputstream = _invoke(outputstream);
      VdiMasServer vdimasserver = VdiMasServerHelper.read(inputstream);
      return vdimasserver;
    }
    catch(ApplicationException applicationexception)
    {
      // Assigned even though only the id is used here, so the finally block still returns the
      // exception reply stream to the ORB.
      inputstream = applicationexception.getInputStream();
      String id = applicationexception.getId();
      throw new MARSHAL(id);
    }
    catch(RemarshalException remarshalexception)
    {
      return getMasObjectServer(name);
    }
    finally
    {
      _releaseReply(inputstream);
    }
  }

  /**
   * The repository ids this stub reports through _ids, listing the Vdn interface first and then
   * the VdiManager interface it also answers to.
   */
  private static String __ids[] = {
    "IDL:oracle/sysman/vdn/Vdn:1.0","IDL:oracle/sysman/vdiBaseComps/VdiManager:1.0"
  };

  public String[] _ids()
  {
    // Returns a clone, so callers that change the returned array cannot alter the shared static
    // one.
    return (String[])__ids.clone();
  }

  /**
   * Java serialization hook that rebuilds the stub from the IOR string written by writeObject and
   * then adopts that reference's delegate, so later requests go through it.
   */
  private void readObject(ObjectInputStream objectinputstream)
    throws IOException
  {
    // Must read exactly what writeObject wrote: a single modified-UTF-8 string.
    String ior = objectinputstream.readUTF();
    // The process's ORB turns the IOR string back into a live object reference.
    org.omg.CORBA.Object object = InitORBHelper.initORB().string_to_object(ior);
    // The cast requires the ORB to return an ObjectImpl, and otherwise throws ClassCastException.
    // The stub keeps only that object's delegate, not the object itself.
    org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl)object)._get_delegate();
    // Until this line runs, the deserialized stub has no delegate, and every remote call on it
    // would fail.
    _set_delegate(delegate);
  }

  /**
   * Serializes only the stringified IOR and never the delegate, so the receiving process resolves
   * the reference with its own ORB in readObject.
   */
  private void writeObject(ObjectOutputStream objectoutputstream)
    throws IOException
  {
    String ior = InitORBHelper.initORB().object_to_string(this);
    // writeUTF limits the encoded string to 65535 bytes. A longer IOR makes it throw
    // UTFDataFormatException, an IOException.
    objectoutputstream.writeUTF(ior);
  }

}
