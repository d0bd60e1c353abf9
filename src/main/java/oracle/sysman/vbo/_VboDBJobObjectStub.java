/*
 * Client-side CORBA proxy for a remote database job object: every public method forwards one
 * operation of the VboDBJobObject interface, or of the interfaces it extends, to the remote
 * implementation and hands back the reply. Each call follows the same path: open a request named
 * after the operation, write the arguments in declared order, invoke, then read the result from
 * the reply stream. A remote user exception whose repository ID the method knows is rebuilt
 * through its Helper and thrown; any other ID becomes a MARSHAL carrying that ID. A
 * RemarshalException makes the method call itself again with the same arguments, and every path
 * hands the reply stream back to the ORB in a finally block. Apart from the static ID table, the
 * only state is the delegate inherited from ObjectImpl, which readObject restores from a
 * stringified reference so the stub can pass through Java serialization.
 */
package oracle.sysman.vbo;

import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vdb.VdbCORBASession;

/**
 * Client stub for VboDBJobObject.
 */

public class _VboDBJobObjectStub
        extends org.omg.CORBA.portable.ObjectImpl
        implements VboDBJobObject
{
  /**
   * Repository IDs of the remote interface and the three interfaces it builds on, most specific
   * first. They must match the IDs the server side uses, or type checks made through this
   * reference will not match.
   */
  private static String[] ids = {"IDL:oracle/sysman/vbo/VboDBJobObject:1.0", "IDL:oracle/sysman/vbo/VboDBObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};
  
  public String[] _ids ()
  {
    // Returns a copy so a caller that edits the returned array cannot change the static table
    // shared by every stub instance.
    return (String[])ids.clone ();
  }
  
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     // The stream holds nothing but the string written by writeObject, so the two methods must
     // keep reading and writing the same single UTF value in the same order.
     String str = s.readUTF ();
     // The process's ORB turns the string back into an object reference.
     org.omg.CORBA.Object obj = InitORBHelper.initORB().string_to_object (str);
     // The cast assumes the ORB hands back an ObjectImpl; any other kind of reference would raise
     // ClassCastException here. Only the delegate is taken, so this instance ends up pointing at
     // the same remote object the string named.
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     // Until this runs, a deserialized stub has no delegate and every remote call on it would
     // fail.
     _set_delegate (delegate);
  }
  
  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
     // object_to_string needs this stub to already have a delegate, which a stub obtained from the
     // ORB normally has.
     String str = InitORBHelper.initORB().object_to_string (this);
     // writeUTF throws UTFDataFormatException when the encoded string exceeds 65535 bytes, so a
     // very long stringified reference cannot be serialized this way.
     s.writeUTF (str);
  }
  
// Get the job name
  public String getJobName ()
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		// Starts as null so the finally block can tell whether any reply stream was obtained; it
  		// stays null if the request fails before a reply arrives.
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Passing true asks for a reply. The operation name must match the server's operation
  			// name exactly, since that string alone selects the remote method.
  			_output = _request ("getJobName", true);
  			// Blocks until the server answers. A user exception arrives as ApplicationException
  			// and a request to resend arrives as RemarshalException, which the catch blocks below
  			// handle.
  			_input = _invoke (_output);
  			java.lang.String _result;
  			// The name travels as an IDL wide string, so it is read with read_wstring, not
  			// read_string.
  			_result = _input.read_wstring ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			// The exception's stream holds the marshalled user exception; keeping it in _input
  			// lets the finally block release it as well.
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// Only the insufficient-init exception is declared here. Any other ID falls to the
  			// MARSHAL branch, with the unrecognised ID as its message.
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// The retry is a recursive call that builds a fresh request. Each further
  			// RemarshalException adds another stack frame, with no limit on the number of
  			// attempts.
  			return getJobName ();
  		} finally {
  			// Runs on success, on a thrown exception and after a retry, handing back whichever
  			// reply stream this attempt holds.
  			_releaseReply (_input);
  		}
  	}

// Set the job name
  public void setJobName (String jobname)
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Arguments must be written after _request and before _invoke, in the order the server
  			// reads them.
  			_output = _request ("setJobName", true);
  			// A null jobname cannot be written as a wide string; the ORB is expected to fail here
  			// before anything is sent.
  			_output.write_wstring (jobname);
  			// The reply for this void operation carries no value, so the stream is only kept for
  			// release.
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// After the recursive call returns, control falls out of the catch, the finally
  			// releases this attempt's null stream, and the method returns normally.
  			setJobName (jobname);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Return the job description.
  public String getJobDescription ()
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Same shape as getJobName: no arguments, one wide string back.
  			_output = _request ("getJobDescription", true);
  			_input = _invoke (_output);
  			java.lang.String _result;
  			_result = _input.read_wstring ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// The description getter declares the same single user exception as the other
  			// job-field accessors.
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursion returns the retried call's result straight to the caller.
  			return getJobDescription ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Set the job description.
  public void setJobDescription (String jobDescription)
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Description setter: one wide string argument and an empty reply.
  			_output = _request ("setJobDescription", true);
  			_output.write_wstring (jobDescription);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// The retry sends the same jobDescription value again.
  			setJobDescription (jobDescription);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Return the list of target names
  public String[] getTargets ()
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// The target list comes back as a sequence rather than a scalar, so reading is left to
  			// the sequence helper.
  			_output = _request ("getTargets", true);
  			_input = _invoke (_output);
  			java.lang.String _result[];
  			// stringSeqHelper reads a length followed by that many strings and returns an array of
  			// exactly that length, which is empty when the server sends an empty sequence.
  			_result = oracle.sysman.vbo.VboDBJobObjectPackage.stringSeqHelper.read (_input);
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Each retry repeats the whole request, so the returned array always comes from a
  			// single complete reply.
  			return getTargets ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Set the list of target names
  public void setTargets (String[] targetList)
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Target setter: the whole array goes out in one request, and the server sees only
  			// what is written here.
  			_output = _request ("setTargets", true);
  			// The helper writes the array length and then each element; a null array or a null
  			// element cannot be marshalled.
  			oracle.sysman.vbo.VboDBJobObjectPackage.stringSeqHelper.write (_output, targetList);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// The same array reference is resent on retry, so changes the caller makes to it in
  			// the meantime would also be sent.
  			setTargets (targetList);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Get the commit mode
  public int getCommitMode ()
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// The commit mode is a plain integer; this stub attaches no meaning to its values.
  			_output = _request ("getCommitMode", true);
  			_input = _invoke (_output);
  			int _result;
  			// IDL long is 32 bits, so read_long maps directly to a Java int.
  			_result = _input.read_long ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// On retry, the result of the fresh call is returned as is.
  			return getCommitMode ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Set the commit mode
  public void setCommitMode (int mode)
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Commit mode setter; the value is sent as given, with no range check on this side.
  			_output = _request ("setCommitMode", true);
  			// write_long must match the read_long the server uses for this argument.
  			_output.write_long (mode);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Resends the same mode value.
  			setCommitMode (mode);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Return the job script.
  public String getScript ()
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Script getter: a single wide string, which may be large; it is read whole from one
  			// reply.
  			_output = _request ("getScript", true);
  			_input = _invoke (_output);
  			java.lang.String _result;
  			// The full script text is unmarshalled in one step.
  			_result = _input.read_wstring ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// The retry re-requests the whole script.
  			return getScript ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Set the job script.
  public void setScript (String script)
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// The script is sent as one wide string in a single request.
  			_output = _request ("setScript", true);
  			// Script text is written as one wide string; there is no chunking, so its size is
  			// limited only by the ORB's message handling.
  			_output.write_wstring (script);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Resends the whole script on retry.
  			setScript (script);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Return the input file data
  public String[] getInputFileData ()
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Input file data comes back as a sequence of strings read by the job package's
  			// sequence helper.
  			_output = _request ("getInputFileData", true);
  			_input = _invoke (_output);
  			java.lang.String _result[];
  			// The array length equals the sequence length in the reply.
  			_result = oracle.sysman.vbo.VboDBJobObjectPackage.stringSeqHelper.read (_input);
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Retries the whole fetch.
  			return getInputFileData ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Set the input file data
  public void setInputFileData (String[] fileData)
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// The file data is sent as one sequence argument.
  			_output = _request ("setInputFileData", true);
  			// Each element is marshalled in array order, so the server sees the lines in the same
  			// order.
  			oracle.sysman.vbo.VboDBJobObjectPackage.stringSeqHelper.write (_output, fileData);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Resends the same array reference.
  			setInputFileData (fileData);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Return the SQL*Plus parameters.
  public String getParameters ()
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Parameters come back as a single wide string.
  			_output = _request ("getParameters", true);
  			_input = _invoke (_output);
  			java.lang.String _result;
  			// Read with read_wstring to match the wide-string encoding.
  			_result = _input.read_wstring ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return getParameters ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Set the SQL*Plus parameters string.
  public void setParameters (String parameters)
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Parameter setter; the string is sent verbatim.
  			_output = _request ("setParameters", true);
  			// The whole parameter string is one wide-string argument; this stub does no parsing or
  			// splitting.
  			_output.write_wstring (parameters);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Resends the same parameters string.
  			setParameters (parameters);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Return the schedule token
  public String getScheduleToken ()
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Schedule token getter: one wide string back.
  			_output = _request ("getScheduleToken", true);
  			_input = _invoke (_output);
  			java.lang.String _result;
  			// The token is returned as received, with no interpretation here.
  			_result = _input.read_wstring ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return getScheduleToken ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Set the schedule token
  public void setScheduleToken (String token)
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Token setter.
  			_output = _request ("setScheduleToken", true);
  			// Written as a wide string to match the token getter.
  			_output.write_wstring (token);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Resends the same token.
  			setScheduleToken (token);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Initialize the object from serialized job data
  public void initObjectForJob (byte[] job_data_serialized)
  	{
  		// This operation declares no user exceptions, so there is no Helper branch below.
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			_output = _request ("initObjectForJob", true);
  			// The serialized job bytes are written as an octet sequence by the byte helper, which
  			// sends them unchanged.
  			oracle.sysman.vbo.VboDBJobObjectPackage.byteSeqHelper.write (_output, job_data_serialized);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// With nothing declared, every user exception from the server surfaces as MARSHAL with
  			// its repository ID.
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// The same byte array is resent on retry.
  			initObjectForJob (job_data_serialized);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Serialize the object for a job
  public byte[] serializeObjectForJob ()
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Returns the server's serialized form of the job, which initObjectForJob accepts back
  			// as its argument.
  			_output = _request ("serializeObjectForJob", true);
  			_input = _invoke (_output);
  			byte[] _result;
  			// byteSeqHelper reads the length and then the raw octets into a new array.
  			_result = oracle.sysman.vbo.VboDBJobObjectPackage.byteSeqHelper.read (_input);
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// Any user exception becomes MARSHAL, since none is declared.
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return serializeObjectForJob ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Is showIntroPage.
  public boolean isShowIntroPage (String className, String pageId)
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// The two keys are written in the order className, then pageId; the server reads them
  			// in that order.
  			_output = _request ("isShowIntroPage", true);
  			_output.write_wstring (className);
  			_output.write_wstring (pageId);
  			_input = _invoke (_output);
  			boolean _result;
  			// The flag arrives as an IDL boolean.
  			_result = _input.read_boolean ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Retries with the same two keys.
  			return isShowIntroPage (className, pageId);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Set show IntroPage flag.
  public void setShowIntroPage (String className, String pageId, boolean value)
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Setter for the intro-page flag of one className/pageId pair.
  			_output = _request ("setShowIntroPage", true);
  			_output.write_wstring (className);
  			_output.write_wstring (pageId);
  			// The flag is written after both keys, matching the argument order of isShowIntroPage
  			// plus the new value.
  			_output.write_boolean (value);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Resends all three arguments.
  			setShowIntroPage (className, pageId, value);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Return the TCL output string to be used for debug puts
  public String getTclForDebugPuts ()
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// No user exceptions are declared, so errors take the MARSHAL path.
  			_output = _request ("getTclForDebugPuts", true);
  			_input = _invoke (_output);
  			java.lang.String _result;
  			// Read as a wide string.
  			_result = _input.read_wstring ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return getTclForDebugPuts ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Returns true if this job is executing the TCL script in debug mode
  public boolean isTclModeDebug ()
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Debug-mode flag getter, with no declared user exceptions.
  			_output = _request ("isTclModeDebug", true);
  			_input = _invoke (_output);
  			boolean _result;
  			// IDL boolean maps directly to a Java boolean.
  			_result = _input.read_boolean ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return isTclModeDebug ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Sets if this job is executing the TCL script in debug mode
  public void setTclModeDebug (boolean value)
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Debug-mode setter: one boolean, no reply value.
  			_output = _request ("setTclModeDebug", true);
  			// Written with write_boolean to match the getter.
  			_output.write_boolean (value);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// Any user exception becomes MARSHAL.
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Resends the same flag.
  			setTclModeDebug (value);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Returns the flag which indicates if the description field 
// has been changed
  public boolean isDescriptionFieldChanged ()
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Reads the description-changed flag kept on the server.
  			_output = _request ("isDescriptionFieldChanged", true);
  			_input = _invoke (_output);
  			boolean _result;
  			// The flag comes back as a single boolean.
  			_result = _input.read_boolean ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return isDescriptionFieldChanged ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Sets the flag which indicates if the description field 
// has been changed
  public void setDescriptionFieldChanged (boolean value)
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Writes the description-changed flag on the server; this stub keeps no copy of it.
  			_output = _request ("setDescriptionFieldChanged", true);
  			// One boolean argument.
  			_output.write_boolean (value);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Resends the same value.
  			setDescriptionFieldChanged (value);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Return the list of target types
  public String[] getTargetTypes ()
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Target types come back as a sequence, like getTargets.
  			_output = _request ("getTargetTypes", true);
  			_input = _invoke (_output);
  			java.lang.String _result[];
  			// Uses the same job package sequence helper as the target list, so both arrive in the
  			// same shape.
  			_result = oracle.sysman.vbo.VboDBJobObjectPackage.stringSeqHelper.read (_input);
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return getTargetTypes ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Set the list of target types
  public void setTargetTypes (String[] targetList)
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// The parameter is named targetList but feeds the target-types operation; the name of
  			// the operation string decides what the server updates.
  			_output = _request ("setTargetTypes", true);
  			// Sequence written with the job package helper.
  			oracle.sysman.vbo.VboDBJobObjectPackage.stringSeqHelper.write (_output, targetList);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Resends the same array.
  			setTargetTypes (targetList);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Return the list of "all targets of type" targets
  public String[] getAllTargetsOfTypeDatabase ()
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Fetches the list of targets kept for the all-targets-of-type choice.
  			_output = _request ("getAllTargetsOfTypeDatabase", true);
  			_input = _invoke (_output);
  			java.lang.String _result[];
  			// Read with the same sequence helper as the other target lists.
  			_result = oracle.sysman.vbo.VboDBJobObjectPackage.stringSeqHelper.read (_input);
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return getAllTargetsOfTypeDatabase ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Set the list of "all targets of type" targets
  public void setAllTargetsOfTypeDatabase (String[] targetList)
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Setter for the same list.
  			_output = _request ("setAllTargetsOfTypeDatabase", true);
  			// Null arrays or elements cannot be marshalled.
  			oracle.sysman.vbo.VboDBJobObjectPackage.stringSeqHelper.write (_output, targetList);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Resends the same array.
  			setAllTargetsOfTypeDatabase (targetList);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// set the flag which indicates if the job is to be executed in immediate 
// mode or scheduled/CA
  public void setDirectExecuteMode (boolean modeDirect)
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// This setter declares no user exception, while its getter below declares the
  			// insufficient-init exception, so the two fail differently on the server side.
  			_output = _request ("setDirectExecuteMode", true);
  			// One boolean that selects direct execution.
  			_output.write_boolean (modeDirect);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// Any user exception from this setter surfaces as MARSHAL.
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Resends the same value.
  			setDirectExecuteMode (modeDirect);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// get the flag which indicates if the job is to be executed in immediate 
// mode or scheduled/CA
  public boolean getDirectExecuteMode ()
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Getter paired with setDirectExecuteMode.
  			_output = _request ("getDirectExecuteMode", true);
  			_input = _invoke (_output);
  			boolean _result;
  			// The mode flag comes back as a boolean.
  			_result = _input.read_boolean ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return getDirectExecuteMode ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// get the "Other" jobparams 
  public String getOther ()
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// The "Other" job field comes back as one wide string.
  			_output = _request ("getOther", true);
  			_input = _invoke (_output);
  			java.lang.String _result;
  			// Returned as received.
  			_result = _input.read_wstring ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return getOther ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Set the jobparams "Other" field
  public void setOther (String other)
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Sets the "Other" field.
  			_output = _request ("setOther", true);
  			// One wide string argument.
  			_output.write_wstring (other);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Resends the same value.
  			setOther (other);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Return the getSQLText script (CA)
  public String getSQLText ()
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Script text getter with no arguments.
  			_output = _request ("getSQLText", true);
  			_input = _invoke (_output);
  			java.lang.String _result;
  			// Returned as one wide string.
  			_result = _input.read_wstring ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return getSQLText ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Return the getDefinitionText script (CA)
  public String getDefinitionText ()
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Definition text getter, the same shape as getSQLText.
  			_output = _request ("getDefinitionText", true);
  			_input = _invoke (_output);
  			java.lang.String _result;
  			// Read as a wide string.
  			_result = _input.read_wstring ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return getDefinitionText ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Return the database name
  public String getDBName ()
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Database name getter with no declared user exceptions.
  			_output = _request ("getDBName", true);
  			_input = _invoke (_output);
  			java.lang.String _result;
  			// Read as a wide string.
  			_result = _input.read_wstring ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return getDBName ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Get the username context
  public String getDBUsername ()
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Username getter; any server-side failure surfaces as MARSHAL.
  			_output = _request ("getDBUsername", true);
  			_input = _invoke (_output);
  			java.lang.String _result;
  			// Read as a wide string.
  			_result = _input.read_wstring ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return getDBUsername ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// function to get the DB version
  public String getDBVersion ()
    	 throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Unlike the job accessors, the database calls declare the two Vdb exceptions, for SQL
  			// errors and for a lost connection.
  			_output = _request ("getDBVersion", true);
  			_input = _invoke (_output);
  			java.lang.String _result;
  			// The version comes back as a string, exactly as the server formats it.
  			_result = _input.read_wstring ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// The two IDs are distinct, so the order of the checks does not change which exception
  			// is thrown.
  			if (_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
  				throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_input);
  			else if (_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
  				throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return getDBVersion ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// compare current DB Version against passed in parameter
  public int compareDBVersionTo (String version)
    	 throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// The comparison runs on the server; this stub only ships the string and relays the
  			// integer.
  			_output = _request ("compareDBVersionTo", true);
  			// The version to compare against goes out as a wide string.
  			_output.write_wstring (version);
  			_input = _invoke (_output);
  			int _result;
  			// The sign or value convention of the result is set by the server; it arrives as a
  			// 32-bit int.
  			_result = _input.read_long ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
  				throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_input);
  			else if (_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
  				throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Retries with the same version string.
  			return compareDBVersionTo (version);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Query a database product option
  public boolean getDBProductOption (String option)
    	 throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Asks the server whether the named product option is available.
  			_output = _request ("getDBProductOption", true);
  			// The option name is sent as a wide string.
  			_output.write_wstring (option);
  			_input = _invoke (_output);
  			boolean _result;
  			// Answer is a single boolean.
  			_result = _input.read_boolean ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
  				throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_input);
  			else if (_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
  				throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Retries with the same option name.
  			return getDBProductOption (option);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// 
//  Object List Functions
// 
  public void setObjectList (String[] objlist)
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Object-list setter, which declares no user exceptions.
  			_output = _request ("setObjectList", true);
  			// Written with the VboObjectPackage helper, not the job package helper used by the
  			// job's own sequence setters; the server reads the argument with the layout of that
  			// type, so swapping helpers could change what goes on the wire.
  			oracle.sysman.vbo.VboObjectPackage.stringSeqHelper.write (_output, objlist);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// Any user exception surfaces as MARSHAL.
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Resends the same array.
  			setObjectList (objlist);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Return whether batch update mode is on
  public boolean isBatchUpdateMode ()
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Batch-update flag getter with no arguments.
  			_output = _request ("isBatchUpdateMode", true);
  			_input = _invoke (_output);
  			boolean _result;
  			// Read as a boolean.
  			_result = _input.read_boolean ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return isBatchUpdateMode ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// function to execute a query
  public String[][] executeQuery (String Str)
    	 throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// The query text is sent as is and runs on the server; no escaping or checking happens
  			// here.
  			_output = _request ("executeQuery", true);
  			// The single argument is the query string.
  			_output.write_wstring (Str);
  			_input = _invoke (_output);
  			java.lang.String _result[][];
  			// The result set comes back as a two-dimensional string array read by
  			// VdbStringResultSetHelper, so every column value arrives as text.
  			_result = oracle.sysman.vdb.VdbStringResultSetHelper.read (_input);
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
  				throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_input);
  			else if (_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
  				throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// A retry re-executes the whole query on the server.
  			return executeQuery (Str);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// function to execute a query with bind arguments (for preparedStatement)
  public String[][] executeQueryWithBinds (String Str, String[] bindvals)
    	 throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Bound form of executeQuery: the statement text goes first, then the bind values.
  			_output = _request ("executeQueryWithBinds", true);
  			_output.write_wstring (Str);
  			// Bind values are written with VdbParamListHelper after the statement text; the server
  			// reads them in that order.
  			oracle.sysman.vdb.VdbParamListHelper.write (_output, bindvals);
  			_input = _invoke (_output);
  			java.lang.String _result[][];
  			// Same two-dimensional string result as executeQuery.
  			_result = oracle.sysman.vdb.VdbStringResultSetHelper.read (_input);
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
  				throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_input);
  			else if (_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
  				throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Retries with the same statement and bind values.
  			return executeQueryWithBinds (Str, bindvals);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// 
//  Methods to manipulate the object state in the repository
// 
  public void doValidate ()
    	 throws oracle.sysman.vbo.VboValidateException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Asks the server to validate the object; nothing is sent or returned.
  			_output = _request ("doValidate", true);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// Only the validate exception is declared; anything else becomes MARSHAL.
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
  				throw oracle.sysman.vbo.VboValidateExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			doValidate ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// isOptionSupported(short option)
  public boolean isOptionSupported (short option)
    	 throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// The option code is an IDL short.
  			_output = _request ("isOptionSupported", true);
  			// write_short sends 16 bits, matching the Java short parameter with no narrowing.
  			_output.write_short (option);
  			_input = _invoke (_output);
  			boolean _result;
  			// Read as a boolean.
  			_result = _input.read_boolean ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
  				throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_input);
  			else if (_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
  				throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Retries with the same option code.
  			return isOptionSupported (option);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Check whether the user has the SYSDBA privilege
  public int userHasSYSDBAPrivilege ()
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Privilege check that returns an int, not a boolean; this stub does not interpret its
  			// values.
  			_output = _request ("userHasSYSDBAPrivilege", true);
  			_input = _invoke (_output);
  			int _result;
  			// Read as a 32-bit int.
  			_result = _input.read_long ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return userHasSYSDBAPrivilege ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Check whether the user has additional DB apps privileges
  public boolean hasAdditionalDbappsPrivs ()
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Privilege check that returns a plain boolean.
  			_output = _request ("hasAdditionalDbappsPrivs", true);
  			_input = _invoke (_output);
  			boolean _result;
  			// Read as a boolean.
  			_result = _input.read_boolean ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return hasAdditionalDbappsPrivs ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Generates the Job Report.
// Returns the job report as a string and sets errorCode from the reply.
  public String generateReport (int report_flag, int scottMint, String actiontaken, org.omg.CORBA.IntHolder errorCode)
    	 throws oracle.sysman.vbo.VboInitFailureException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Arguments go out in the order report_flag, scottMint, actiontaken.
  			_output = _request ("generateReport", true);
  			_output.write_long (report_flag);
  			_output.write_long (scottMint);
  			// actiontaken is the only string argument and is written last.
  			_output.write_wstring (actiontaken);
  			_input = _invoke (_output);
  			String _result;
  			// The reply holds the return value first and then the out parameter, so the report
  			// string must be read before the error code.
  			_result = _input.read_wstring ();
  			// The error code is returned through the caller's IntHolder, which must be non-null; a
  			// null holder would fail here after the server has already produced the report.
  			errorCode.value = _input.read_long ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// Only the init-failure exception is declared.
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
  				throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// The retry passes the same holder, so the caller's IntHolder ends up holding the code
  			// from the attempt that succeeds.
  			return generateReport (report_flag, scottMint, actiontaken, errorCode);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Set the server and the database session
  public void setSession (VboServer vboServer, VdbCORBASession sidObj)
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Sends two object references, first the server and then the session.
  			_output = _request ("setSession", true);
  			// VboServerHelper writes the reference, not a copy of the object, so the server
  			// receives a reference to the same remote object.
  			oracle.sysman.vbo.VboServerHelper.write (_output, vboServer);
  			// The session reference follows the server reference, matching the argument order.
  			oracle.sysman.vdb.VdbCORBASessionHelper.write (_output, sidObj);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// No user exceptions are declared; all become MARSHAL.
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Resends both references.
  			setSession (vboServer, sidObj);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// This function returns a corba ref to the server DB connection.
  public oracle.sysman.vdb.VdbCORBASession getCORBASession ()
    	 throws oracle.sysman.vbo.SessionNotFoundException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Returns a remote reference to the server's database session.
  			_output = _request ("getCORBASession", true);
  			_input = _invoke (_output);
  			oracle.sysman.vdb.VdbCORBASession _result;
  			// VdbCORBASessionHelper turns the reference in the reply into a usable session object.
  			_result = oracle.sysman.vdb.VdbCORBASessionHelper.read (_input);
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// SessionNotFoundException is the only declared exception.
  			if (_id.equals ("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0"))
  				throw oracle.sysman.vbo.SessionNotFoundExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return getCORBASession ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// init
//  action - action to be performed
  public void init (int action)
    	 throws oracle.sysman.vbo.VboInitFailureException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// The action code is sent as a 32-bit int.
  			_output = _request ("init", true);
  			// The action value is passed through; its meaning is up to the server.
  			_output.write_long (action);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// Only the init-failure exception is declared.
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
  				throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Retries with the same action.
  			init (action);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// reinit
//  Reinitialize RDBMS-specific object
  public void reinit ()
    	 throws oracle.sysman.vbo.VboInitFailureException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// No arguments; same exception mapping as init.
  			_output = _request ("reinit", true);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// The reinit path throws the same init-failure exception as init.
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
  				throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			reinit ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Validate and update the RDBMS data model
  public void updateDataSource (boolean validate)
    	 throws oracle.sysman.vbo.VboValidateException, oracle.sysman.vbo.VboDataSourceUpdateException, oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// The validate flag is the only argument.
  			_output = _request ("updateDataSource", true);
  			_output.write_boolean (validate);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// Three user exceptions are declared: validate, data-source update and insufficient
  			// init. Their IDs differ, so the order of the checks does not matter.
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
  				throw oracle.sysman.vbo.VboValidateExceptionHelper.read (_input);
  			else if (_id.equals ("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
  				throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read (_input);
  			else if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// A retry repeats the update request on the server.
  			updateDataSource (validate);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Remove the object from the RDBMS data model
  public void removeFromDataSource ()
    	 throws oracle.sysman.vbo.VboDataSourceUpdateException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// No arguments; only the data-source update exception is declared.
  			_output = _request ("removeFromDataSource", true);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// Any other ID becomes MARSHAL.
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
  				throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			removeFromDataSource ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// sameBaseObject
//  Compare the type specific fields of this object and other, and return true
//  if they are the same.
  public boolean sameBaseObject (VboObject other)
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// The other object is sent as a reference, not by value, so the server works against
  			// the remote object itself.
  			_output = _request ("sameBaseObject", true);
  			// VboObjectHelper writes the reference.
  			oracle.sysman.vbo.VboObjectHelper.write (_output, other);
  			_input = _invoke (_output);
  			boolean _result;
  			// Read as a boolean.
  			_result = _input.read_boolean ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Retries with the same reference.
  			return sameBaseObject (other);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// useSimpleDiff
//  Controls how members are compared when building the mod string.
  public void useSimpleDiff (boolean simple_diff)
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Comparison-mode setter; one boolean.
  			_output = _request ("useSimpleDiff", true);
  			// Written as a boolean.
  			_output.write_boolean (simple_diff);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// Any user exception becomes MARSHAL.
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Resends the same flag.
  			useSimpleDiff (simple_diff);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// getObjectMods
//  Returns the array of objectMods that have been accumulated.
  public byte[] getObjectMods ()
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Fetches the accumulated modifications as bytes.
  			_output = _request ("getObjectMods", true);
  			_input = _invoke (_output);
  			byte[] _result;
  			// Read with the VboObjectPackage byte helper, the same helper applyDiffs uses, so
  			// bytes from this call can be passed straight to applyDiffs.
  			_result = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read (_input);
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return getObjectMods ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// applyDiffs
//  Apply the modified fields returned by getObjectMods and return the
//  objectMods that were not applied.
  public byte[] applyDiffs (byte[] object_mods)
    	 throws oracle.sysman.vbo.VboInsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// The modification bytes go out and the leftover modifications come back in one call.
  			_output = _request ("applyDiffs", true);
  			// Written with the same byte helper used for the reply.
  			oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write (_output, object_mods);
  			_input = _invoke (_output);
  			byte[] _result;
  			// The returned array holds what the server did not apply; an empty array means nothing
  			// was left over.
  			_result = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read (_input);
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
  				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Retries with the same bytes.
  			return applyDiffs (object_mods);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// initialize
//  Initialization method.
  public void initialize (int method)
    	 throws oracle.sysman.emSDK.adminObj.server.InitFailureException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Base-interface initializer, which throws the emSDK InitFailureException rather than
  			// the vbo one that init throws.
  			_output = _request ("initialize", true);
  			// The method code is sent as a 32-bit int.
  			_output.write_long (method);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// Only the emSDK init-failure ID is checked.
  			if (_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
  				throw oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Retries with the same code.
  			initialize (method);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Reinitialization method.
  public void reinitialize ()
    	 throws oracle.sysman.emSDK.adminObj.server.InitFailureException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// No arguments; the same exception mapping as initialize.
  			_output = _request ("reinitialize", true);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// Only the emSDK init-failure ID is checked.
  			if (_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
  				throw oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			reinitialize ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Revert the object.
  public void revert ()
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// No arguments and no declared exceptions.
  			_output = _request ("revert", true);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// Any user exception becomes MARSHAL.
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			revert ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// commit(bool validate)
//  Commit the object.
//  arguments
//     1. validate - if true - perform validation of object.
  public void commit (boolean validate)
    	 throws oracle.sysman.emSDK.adminObj.server.ValidateException, oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException, oracle.sysman.emSDK.adminObj.server.InsufficientInitException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Base-interface commit: one boolean, three declared emSDK exceptions.
  			_output = _request ("commit", true);
  			// The validate flag is the only argument.
  			_output.write_boolean (validate);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// The emSDK exception IDs differ from the vbo IDs that updateDataSource checks; each
  			// call must be matched with its own set.
  			if (_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
  				throw oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.read (_input);
  			else if (_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
  				throw oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.read (_input);
  			else if (_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
  				throw oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// A retry repeats the commit on the server.
  			commit (validate);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// remove
//  Removes the object from the data source.
  public void remove ()
    	 throws oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Base-interface remove; only the emSDK data-source update exception is declared.
  			_output = _request ("remove", true);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// Any other ID becomes MARSHAL.
  			if (_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
  				throw oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.read (_input);
  			else
  				throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			remove ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// Warning Methods for containers
  public String getRemoveWarning ()
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Warning text getter with no declared exceptions.
  			_output = _request ("getRemoveWarning", true);
  			_input = _invoke (_output);
  			java.lang.String _result;
  			// Read as a wide string.
  			_result = _input.read_wstring ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return getRemoveWarning ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// isCreating()
  public boolean isCreating ()
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Creation-state flag getter.
  			_output = _request ("isCreating", true);
  			_input = _invoke (_output);
  			boolean _result;
  			// Read as a boolean.
  			_result = _input.read_boolean ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return isCreating ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// isModified()
// Returns the value of the dirty bit.
  public boolean isModified ()
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Modified-flag getter.
  			_output = _request ("isModified", true);
  			_input = _invoke (_output);
  			boolean _result;
  			// Read as a boolean.
  			_result = _input.read_boolean ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return isModified ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// setName(String name)
//  sets the object's 'name' field.
  public void setName (String name)
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Name setter with no declared exceptions.
  			_output = _request ("setName", true);
  			// The name is written as a wide string, matching getName.
  			_output.write_wstring (name);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// Any user exception becomes MARSHAL.
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Resends the same name.
  			setName (name);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// getName()
//  returns the object's 'name' field.
  public String getName ()
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Name getter.
  			_output = _request ("getName", true);
  			_input = _invoke (_output);
  			java.lang.String _result;
  			// Read as a wide string.
  			_result = _input.read_wstring ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			return getName ();
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// sameDataSourceObject
//  Data Source Object,
//  compares only the non-transient data source fields for equality
  public boolean sameDataSourceObject (ServerObject other)
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Takes the most general ServerObject type, so any ServerObject reference can be
  			// passed.
  			_output = _request ("sameDataSourceObject", true);
  			// ServerObjectHelper writes the reference for the server to compare against.
  			oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.write (_output, other);
  			_input = _invoke (_output);
  			boolean _result;
  			// Read as a boolean.
  			_result = _input.read_boolean ();
  			return _result;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Retries with the same reference.
  			return sameDataSourceObject (other);
  		} finally {
  			_releaseReply (_input);
  		}
  	}

// cleanUp
//  Data Source Object,
//  Allows the derived class to specify any type specific clean up operations.
  public void cleanUp ()
  	{
  		org.omg.CORBA.portable.InputStream _input = null;
  		try {
  			org.omg.CORBA.portable.OutputStream _output = null;
  			// Cleanup request with no arguments and no declared exceptions.
  			_output = _request ("cleanUp", true);
  			_input = _invoke (_output);
  			return;
  		} catch (org.omg.CORBA.portable.ApplicationException _ex) {
  			_input = _ex.getInputStream ();
  			java.lang.String _id = _ex.getId ();
  			// Any user exception becomes MARSHAL.
  			throw new org.omg.CORBA.MARSHAL (_id);
  		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
  			// Recursive retry.
  			cleanUp ();
  		} finally {
  			// Releases whatever reply stream this attempt holds, as every method here does.
  			_releaseReply (_input);
  		}
  	}

} // class _VboDBJobObjectStub
