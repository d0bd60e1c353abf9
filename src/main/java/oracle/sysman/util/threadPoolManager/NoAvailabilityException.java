package oracle.sysman.util.threadPoolManager;

/* ThreadPoolManager-local Exceptions */
  //----------------------------------------------------------------------- 
  //  NoAvailabilityException
  // 
  //  will get thrown if both stackOfWorkers is empty and
  //  no more spaces left for creating additional Workers
  //-----------------------------------------------------------------------
public class NoAvailabilityException extends Exception {};
