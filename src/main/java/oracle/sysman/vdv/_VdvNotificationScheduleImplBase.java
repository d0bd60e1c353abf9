/*
 * Server-side dispatch for the notification schedule object. An incoming operation name is mapped
 * through a static table to an index. The switch reads any arguments from the request stream and
 * calls the matching method, which a subclass must supply. It then writes the result into the
 * reply stream.
 */
package oracle.sysman.vdv;

import java.util.Hashtable;

import oracle.sysman.vxx.vxxSchedule.VxxSchedule;
import oracle.sysman.vxx.vxxSchedule.VxxScheduleHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class _VdvNotificationScheduleImplBase
                 extends ObjectImpl
                 implements VdvNotificationSchedule, InvokeHandler
{
  //-------------------------
  // Method invocation
  //-------------------------
  public OutputStream _invoke(String method, InputStream _in, ResponseHandler rh)
  {
    OutputStream _out = null;

    // quick lookup of operation
    Integer opId = (Integer) _methods.get(method);
    // Names missing from the table, including those that differ only in case, fail with
    // BAD_OPERATION before anything is read from the stream.
    if (opId == null)
      throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
    switch (opId.intValue()) {

      case 0:  // VDVNOTIFICATIONSCHEDULE/VDVNOTIFICATIONSCHEDULE:1.0/getSchedule
          {
		        VxxSchedule getSchedule_r = this.getSchedule();
		        // The reply is created only after getSchedule returns, so an exception from the
		        // implementation propagates before any reply exists.
		        _out = rh.createReply();
		        VxxScheduleHelper.write(_out, getSchedule_r);
	  }
          break;
      case 1:  // VDVNOTIFICATIONSCHEDULE/VDVNOTIFICATIONSCHEDULE:1.0/setSchedule
          {
						    // The schedule must be read from the request before the call; the
						    // reply carries no body because setSchedule returns nothing.
						    VxxSchedule sched = VxxScheduleHelper.read(_in);
						    this.setSchedule(sched);
						    _out = rh.createReply();
        }
          break;
      case 2:  // VDVNOTIFICATIONSCHEDULE/VDVNOTIFICATIONSCHEDULE:1.0/save
          {
						    // Read as a wide string to match write_wstring in the stub.
						    String feedback = _in.read_wstring();
						    this.save(feedback);
						    _out = rh.createReply();
        }
          break;

      default:
        throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
    }
    
    return _out;
  }

  //-------------------------
  // Ids for this class repository
  //-------------------------

  private static String[] __ids = {
    "IDL:oracle/sysman/vdv/VdvNotificationSchedule:1.0"
  };

  /**
   * Returns a clone, so a caller that changes the returned array leaves the shared static array
   * unchanged.
   */
  public String[] _ids() { return (String[]) __ids.clone(); }

  private static Hashtable _methods = new Hashtable();
  static
  {
    int i = 0;
    // Indexes follow put order (getSchedule 0, setSchedule 1, save 2) and must match the case
    // labels in _invoke.
    _methods.put("getSchedule", new Integer(i++));
    _methods.put("setSchedule", new Integer(i++));
    _methods.put("save", new Integer(i++));
 }

}
