/*
 * Turns incoming requests into calls on the ReportingManager operations that a subclass supplies.
 * _invoke looks up the operation name in a fixed table, reads the arguments in the order the
 * client writes them, calls the operation and writes a normal reply with any result. The five
 * declared user exceptions are caught and written as exception replies through their helpers. Any
 * other exception leaves _invoke and is left to the ORB.
 */
package oracle.sysman.vd.reporting;

import java.util.Hashtable;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vxx.VxxNameValuePairSeqHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Server-side skeleton for ReportingManager: reads each request's arguments in the order
 * _ReportingManagerStub writes them, calls the operation and writes the reply.
 */
public abstract class _ReportingManagerImplBase extends ObjectImpl implements ReportingManager, InvokeHandler
{
  /**
   * Maps each operation name to the switch case that handles it; these numbers and the case labels
   * in _invoke must agree.
   */
  private static Hashtable _methods = new Hashtable ();
  static
  {
    _methods.put ("getReportsUserCreds", new Integer (0));
    _methods.put ("getPublishingConfig", new Integer (1));
    _methods.put ("configurePublishing", new Integer (2));
    _methods.put ("deconfigurePublishing", new Integer (3));
    _methods.put ("deconfigureAtRepository", new Integer (4));
    _methods.put ("validateSuperUser", new Integer (5));
    _methods.put ("configureAtRepository", new Integer (6));
    _methods.put ("getTargetNLSNames", new Integer (7));
    _methods.put ("getTargetGifFile", new Integer (8));
  }

  public OutputStream _invoke (String $method, InputStream in, ResponseHandler $rh)
  {
    OutputStream out = null;
    Integer __method = (Integer)_methods.get ($method);
    // An unknown name fails with BAD_OPERATION before any argument is read.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    try
    {
      switch (__method.intValue ())
      {
        case 0:
          getReportsUserCreds (in.read_wstring ());
          // The reply is created only after the operation returns, so an exception it throws never
          // leaves a half-written normal reply behind.
          out = $rh.createReply ();
          break;
        case 1:
        {
          PublishingConfig $result = getPublishingConfig ();
          out = $rh.createReply ();
          PublishingConfigHelper.write (out, $result);
          break;
        }
        case 2:
        {
          // Arguments are read in declaration order: a wide string, two IDL longs, then the key. A
          // different order on the caller's side would misread every field.
          String targetType = in.read_wstring ();
          int tablespaceSize = in.read_long ();
          int reportAgeDays = in.read_long ();
          VxxOEMKey credent = VxxOEMKeyHelper.read (in);
          configurePublishing (targetType, tablespaceSize, reportAgeDays, credent);
          out = $rh.createReply ();
          break;
        }
        case 3:
          deconfigurePublishing (VxxOEMKeyHelper.read (in));
          out = $rh.createReply ();
          break;
        case 4:
          deconfigureAtRepository ();
          out = $rh.createReply ();
          break;
        case 5:
          validateSuperUser (VxxOEMKeyHelper.read (in));
          out = $rh.createReply ();
          break;
        case 6:
          configureAtRepository (PublishingConfigHelper.read (in));
          out = $rh.createReply ();
          break;
        case 7:
        {
          oracle.sysman.vxx.VxxNameValuePair[] $result = getTargetNLSNames ();
          out = $rh.createReply ();
          VxxNameValuePairSeqHelper.write (out, $result);
          break;
        }
        case 8:
        {
          byte[] $result = getTargetGifFile (in.read_wstring ());
          out = $rh.createReply ();
          ByteArrayHelper.write (out, $result);
          break;
        }
        default:
          throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
      }
    }
    catch (UserCredsException $ex)
    {
      // Each handler switches to an exception reply and writes the exception with its repository
      // id first, which is the form its helper's read expects on the client.
      out = $rh.createExceptionReply ();
      UserCredsExceptionHelper.write (out, $ex);
    }
    catch (PublishingConfigException $ex)
    {
      out = $rh.createExceptionReply ();
      PublishingConfigExceptionHelper.write (out, $ex);
    }
    catch (GifFileException $ex)
    {
      out = $rh.createExceptionReply ();
      GifFileExceptionHelper.write (out, $ex);
    }
    catch (VdbSQLException $ex)
    {
      out = $rh.createExceptionReply ();
      VdbSQLExceptionHelper.write (out, $ex);
    }
    catch (VdbLostConnectionException $ex)
    {
      out = $rh.createExceptionReply ();
      VdbLostConnectionExceptionHelper.write (out, $ex);
    }
    return out;
  }

  private static String[] __ids = {"IDL:oracle/sysman/vd/reporting/ReportingManager:1.0"};

  public String[] _ids ()
  {
    // A copy is returned so callers cannot alter the shared id array.
    return (String[])__ids.clone ();
  }
}
