/*
 * Mutable IDL struct for one log comment: its text, author, a display form of the time and a
 * structured timestamp. All four fields start null, and the helper marshals them in declaration
 * order.
 */
package oracle.sysman.vde;


/**
 * One comment in the log of an event occurrence.
 */
public final class VdeLogEntry implements org.omg.CORBA.portable.IDLEntity
{
  public String entry = null;
  public String author = null;
  public String timestampString = null;
  public oracle.sysman.vxx.VxxTimeStamp timestamp = null;

  public VdeLogEntry ()
  {
  }

  public VdeLogEntry (String _entry, String _author, String _timestampString, oracle.sysman.vxx.VxxTimeStamp _timestamp)
  {
    entry = _entry;
    author = _author;
    timestampString = _timestampString;
    timestamp = _timestamp;
  }

}
