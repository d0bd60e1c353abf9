package oracle.sysman.vde;

//This exception gets thrown if the client attempts to modify an EventOccurrence
//that no longer exists on the server
class VdeEventOccurrenceNotExistsException extends Exception
  {
  }
