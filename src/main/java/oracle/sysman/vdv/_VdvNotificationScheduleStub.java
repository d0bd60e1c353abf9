/*
 * Client-side proxy for the notification schedule object. Each method opens a request that expects
 * a reply, writes its arguments, sends it through the delegate and reads any result. For Java
 * serialization, the object reference is written as a string and a delegate is rebuilt from that
 * string when the stub is read back.
 */
package oracle.sysman.vdv;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vxx.vxxSchedule.VxxSchedule;
import oracle.sysman.vxx.vxxSchedule.VxxScheduleHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _VdvNotificationScheduleStub
             extends ObjectImpl
             implements VdvNotificationSchedule
{

	public VxxSchedule getSchedule() 
	{
		VxxSchedule $result = null;
		InputStream $in= null;
		try {
			// The true flag asks for a reply, and the result is read from the returned stream with
			// the schedule helper.
			$in = this._invoke(this._request("getSchedule", true));
			 $result = VxxScheduleHelper.read($in);
			
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			// These methods declare no user exceptions, so a server-reported one is passed on as a
			// MARSHAL system exception carrying its repository id.
			throw new MARSHAL($id);
		} catch (RemarshalException $rm) {
			// A RemarshalException means the request must be sent again, so the method calls
			// itself; each further remarshal adds another level of recursion.
			return getSchedule(	);
		} finally {
			// The reply stream is released on every path, including after an exception.
			this._releaseReply($in);
		}
	} // getSchedule

	public void setSchedule(final VxxSchedule schedule) 
	{
		InputStream $in= null;
		try {
			OutputStream $out = null;
			
			$out = _request("setSchedule", true);
							// Arguments must be written to the request stream before _invoke sends
							// it.
							VxxScheduleHelper.write($out, schedule);
					$in = _invoke($out);
			
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			throw new MARSHAL($id);
		} catch (RemarshalException $rm) {
			setSchedule(schedule	);
		} finally {
			this._releaseReply($in);
		}
	} // setSchedule

	public void save(final String feedback) 
	{
		InputStream $in= null;
		try {
			OutputStream $out = null;
			
			$out = _request("save", true);
							// Written as a wide string, which the dispatcher reads back with
							// read_wstring.
							$out.write_wstring(feedback);
					$in = _invoke($out);
			
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			throw new MARSHAL($id);
		} catch (RemarshalException $rm) {
			save(feedback	);
		} finally {
			this._releaseReply($in);
		}
	} // save

	public String[] _ids() {
		return (String[]) __ids.clone();
	}

	private static String[] __ids = {
		"IDL:oracle/sysman/vdv/VdvNotificationSchedule:1.0"
	};

	private void readObject(ObjectInputStream s)
		throws IOException
	{
		// The stream holds only the string written by writeObject; the delegate is taken from the
		// object the ORB rebuilds from it.
		String str = s.readUTF();
		ORB orb = InitORBHelper.initORB();
		org.omg.CORBA.Object obj = orb.string_to_object(str);
		org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl)obj)._get_delegate();
		_set_delegate(delegate);
	}

	private void writeObject(ObjectOutputStream s)
		throws IOException
	{
		ORB orb = InitORBHelper.initORB();
		// object_to_string gives this stub's stringified reference, stored as one UTF string for
		// readObject.
		String str = orb.object_to_string(this);
		s.writeUTF(str);
	}
} // class _VdvNotificationScheduleStub
