package oracle.sysman.vde;

/**
 * Value holder for one assignable event occurrence. The value -99 marks id or execNum as never
 * set.
 */
class VdeAssignable
{
  // The members that make up the assignable
  int id = -99;
  String name = "";
  String owner = "";
  String targetName = "";
  String targetType = "";
  String nodeName = "";
  int execNum = -99;

  // log message recorded for this assignment
  String mesg = "";

  VdeAssignable(int eventId, String eventName, String eventOwner, String target, String type, String node, int occurrenceId)
  {
    id = eventId;
    name = eventName;
    owner = eventOwner;
    targetName = target;
    targetType = type;
    nodeName = node;
    execNum = occurrenceId;
  }
}
