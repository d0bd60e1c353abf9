package oracle.sysman.vde;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vxx.VxxTimeStamp;

/**
 * Fields are package-private and start non-null, with -1 in the event id and status until they are
 * filled in.
 */
public class VdeEventOccurrenceAttributes extends VboAttributesObject implements Cloneable
  {
    //data members
    int eventID  = -1;
    String eventName = "";
    String owner  = "";
    String targetName = "";
    String targetType = "";
    String nodeName = "";
        
    //attributes unique to VdeEventOccurrenceAttributes
    int status = -1;
    String occurDateString = "";
    VxxTimeStamp occurDate = new VxxTimeStamp(0L,0);
    int severity = 0;
    String assignee = "";  //the user to whom this event occurrence has been assigned
    Vector log = new Vector();
    //holds any new entry to the log
    String newLogEntry = "";

    //methods
    //override clone() so that the new object has its own copy of
    //objects such as log
    public Object clone()
      {
        VdeEventOccurrenceAttributes theClone;
        try
          {
            theClone = (VdeEventOccurrenceAttributes)super.clone();
            // Vector.clone copies only the list, so adding or removing log entries in the clone
            // leaves this object's log untouched, but both still share the entry objects.
            theClone.log = (Vector)(this.log.clone());
          }
        catch (CloneNotSupportedException notSupported)
          {
            //this will never happen as this class implements Cloneable
            return null;
          }
        return theClone;
      }
    
  }
