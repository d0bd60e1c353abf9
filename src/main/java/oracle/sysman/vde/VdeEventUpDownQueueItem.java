package oracle.sysman.vde;

import java.sql.Timestamp;

//
// The VdeEventUpDownQueueItem object represents the items
// that goes into the queue database table.
//
public class VdeEventUpDownQueueItem {
  /**
   * The fields are package-visible and set only by the constructor. seqNum, eventID, target and
   * targetType together identify a queue row in cleanUp.
   */
  int     seqNum;
  int     eventID;
  String  target;
  String  targetType;
  String  updown;
  Timestamp time;
  int timeZone;

  //
  // Constructor
  //
  VdeEventUpDownQueueItem(int seqNum, int eventID, String target, 
                          String targetType, String updown, Timestamp time, 
                          int timeZone) {
    this.seqNum = seqNum;
    this.eventID = eventID;
    this.target = target;
    this.targetType = targetType;
    this.updown = updown;
    this.time = time;
    this.timeZone = timeZone;
  }
}
