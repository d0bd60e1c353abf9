/*
 * Holds one event occurrence, as read from or about to be written to the repository, and writes
 * its changes inside the caller's transaction. It is obtained either from
 * getOutstandingOccurrence, which wraps an existing row found for a notification, or from
 * newOccurrence, which reserves a fresh ID. The caller then supplies the session, transaction,
 * occurrence date, time zone, test results and severity through setters, and calls update(). Every
 * database method uses the shared sess and tr fields. None of them commits or rolls back, so the
 * caller decides the outcome of all the inserts and updates together.
 */
package oracle.sysman.vde;

import java.sql.Timestamp;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vni.VniEventTestResult;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdeEventOccurrence_ {
   /**
    * The -1 and empty defaults are always overwritten, because both constructors assign every one
    * of these fields.
    */
   private int id = -1;
   private int testId = -1;
   private int eventID = -1;
   private String targetName = "";
   private String targetType = "";
   private String nodeName = "";
   private int status = 1;
   private int severity = 0;
   private Locale locale = null;

   /**
    * newStatus and newSeverity hold what update() writes, while status and severity keep the
    * values the occurrence was loaded or created with. setSeverity changes only the new pair.
    */
   private int newStatus = 1;
   private int newSeverity = 0;
   /**
    * Stays at the epoch until setOccurDate is called, and it is bound into the occurrence, detail
    * and log statements.
    */
   private java.sql.Timestamp occurDate = new java.sql.Timestamp(0);
   private int timeZone = 0;
   /**
    * Must be set before update(), since insertEventLog and updateOccurrenceDetails read its
    * results without a null check.
    */
   private VdeEventTestResult results = null;
   
   /**
    * Decides in update() whether rows are inserted (new occurrence) or updated (existing one).
    */
   private boolean isCreating = false;
  
   /**
    * Supplied by the caller. Each statement here is created on sess and run on tr.
    */
   private VdbTransactionSession sess = null;
   private VdbReadWriteTransaction tr = null;
   private String assignee = "";
   
   // new occurrence when isCreating is set, otherwise an existing one
   public VdeEventOccurrence_(
      int id,
      int testId,
      int eventID,
      String targetName,
      String targetType,
      String nodeName,
      int status,
      int severity,
      Locale locale,
      boolean isCreating
   ) {
      this.id = id;
      this.testId = testId;
      this.eventID = eventID;
      this.targetName = targetName;
      this.targetType = targetType;
      this.nodeName = nodeName;
      this.status = status;
      this.severity = severity;
      this.locale = locale;
      this.isCreating = isCreating;
   }

   // existing occurrence with its assignee
   VdeEventOccurrence_(
      int id,
      int testId,
      int eventID,
      String targetName,
      String targetType,
      String nodeName,
      int status,
      int severity,
      Locale locale,
      String assignee
   ) {
      // An occurrence built with an assignee is always treated as existing, never as one being
      // created.
      this(id,testId,eventID,targetName,targetType,nodeName,status,severity,locale,false);
      this.assignee = assignee;
   }

   int getTestId() {
      return testId;
   }
   
   int getID() {
      return id;
   }
   
   int getSeverity() {
      return severity;
   }
   
   String getAssignee() {
      return assignee;
   }

   int getNewSeverity() {
      return newSeverity;
   }   

   void setSession(VdbTransactionSession vdbtransactionsession) { sess = vdbtransactionsession; }
   void setTransaction(VdbReadWriteTransaction vdbreadwritetransaction) { tr = vdbreadwritetransaction; }
   void setOccurDate(java.sql.Timestamp ts) { occurDate = ts; }
   void setTimeZone(int tz) { timeZone = tz; }
   void setTestResults(VdeEventTestResult r) { results = r; }
   VdeEventTestResult getTestResults() { return results; }



   /**
    * Reads the stored detail rows for this occurrence id through tr and returns one
    * VniEventTestResult per row, in result-set order. With no rows it returns an empty array, not
    * null. The string argument is not read.
    */
   oracle.sysman.vni.VniEventTestResult[] getAllTestStatus(String s)
	throws VdbSQLException, VdbTransactionException, VdbLostConnectionException {
		oracle.sysman.vni.VniEventTestResult allResults[] = null;
      	java.util.Vector vector = new java.util.Vector();
	
		VdbResultSet vdbresultset = null;
		VdbStatement vdbstatement = null;
		oracle.sysman.vni.VniEventTestResult testResult = null;
		String testOutputs[] = new String[1];

    	int testSeverity = 0;
    	java.sql.Timestamp timestamp = null;
    	int tz = 0;
    	
    	// timestamp and tz are still null and 0 at this point, so this trace never shows stored
    	// values.
    	VxxtTRACE.out("eventOccurrenceID=" + id
		    + ",status=" + newStatus
		    + ",occurDate=" + timestamp
		    + ",timeZone=" + tz
		    + ",severity=" + newSeverity
		    + " (thread=" + Thread.currentThread().getName() + ")"
		    );

		try {
	    	vdbstatement = sess.createStatement(VdeEventOccurrenceImpl.sqlList.getSQLItem("SelectOccurrenceDetails").getStatement());
		
	    	vdbstatement.clearParameters();
	    	vdbstatement.bindParameter(id);

			vdbresultset = tr.executeQuery(vdbstatement);
			
			// Column positions are looked up once, before the loop, and reused for every row.
			int companyCol = vdbresultset.findColumn("COMPANY");
			int organizationCol = vdbresultset.findColumn("ORGANIZATION");
			int productCol = vdbresultset.findColumn("PRODUCT");
			int fileNameCol = vdbresultset.findColumn("FILENAME");
			int testNameCol = vdbresultset.findColumn("TEST_NAME");
			int messageCol = vdbresultset.findColumn("MESSAGE");
			int severityCol = vdbresultset.findColumn("SEVERITY");
			int occurDateCol = vdbresultset.findColumn("OCCUR_DATE");
			int timeZoneCol = vdbresultset.findColumn("TIMEZONE");
			String nlsTestName = null;
			
			while(vdbresultset.next()) {
				// The order company, organization, product, filename matches testNames[0..3] as
				// bound in updateOccurrenceDetails.
				String testNames[] = new String[4];
				
				vdbresultset.getString(companyCol);

				testNames[0] = vdbresultset.getString(companyCol);
				testNames[1] = vdbresultset.getString(organizationCol);
				testNames[2] = vdbresultset.getString(productCol);
				testNames[3] = vdbresultset.getString(fileNameCol);

				nlsTestName = vdbresultset.getString(testNameCol);
				// Each result gets its own message array.
				testOutputs = new String[] { vdbresultset.getString(messageCol) };
				
				testSeverity = vdbresultset.getInt(severityCol);
				
				timestamp = vdbresultset.getTimestamp(occurDateCol);
				tz = vdbresultset.getInt(timeZoneCol);
				
				testResult = new oracle.sysman.vni.VniEventTestResult(testNames, nlsTestName, testOutputs, testSeverity, timestamp, tz);
				
	       	 	VxxtTRACE.out("Checking Test Result: " + testNames[0] + "/" + testNames[1] + "/" + testNames[2] + "/" + testNames[3] );
				VxxtTRACE.out("Date " + timestamp + " timeZone " + tz);
				
				vector.addElement(testResult);
			}

			// The array is sized to the exact row count, so three matching rows give a length-3
			// array.
			allResults = new oracle.sysman.vni.VniEventTestResult[vector.size()];
			vector.copyInto(allResults);
			
			// Nulling after the explicit close leaves nothing for the forced close in finally; on
			// an exception that close gets the still-open statement.
			vdbstatement.close();
			vdbstatement = null;     

		}finally{
			Vdb.forceStatementClose(vdbstatement);
			
		}

		return allResults;
	}

   /**
    * Sets the pending severity and derives the status from it. For example, setSeverity(15) gives
    * newStatus 0, and setSeverity(20) gives newStatus 1.
    */
   void setSeverity(int i) {
      newSeverity = i;
      determineNewStatus(i);
   }

   private void determineNewStatus(int severity) {
      if ((severity == 15)) {
         newStatus = 0;
      }
      else {
         newStatus = 1;
      }
   }

   /**
    * Compares the loaded severity with a candidate. For example, 20 to 25 gives true, 20 to 303
    * gives true, 25 to 303 gives true, and 25 to 20 gives false; every other pair gives false as
    * well.
    */
   private boolean isEscalation(int newSev) {
      boolean rValue = false;

      if((severity == 20) &&
         ((newSev == 303) ||
          (newSev == 25)))
      {
         rValue = true;
      }
      else if((severity == 25) &&
              (newSev == 303))
      {
         rValue = true;
      }
      return rValue;
   }

   /**
    * The occurrence row is written before its details, and log entries and acknowledgement resets
    * follow. On the create path, insertOccurrenceDetails also runs updateOccurrenceDetails.
    */
   void update() throws VdbSQLException, VdbTransactionException, VdbLostConnectionException {
      if(isCreating) {
         insertNewOccurrence();
         insertOccurrenceDetails();
      }
      else {
         updateExistingOccurrence();
         updateOccurrenceDetails();
      }
     
      insertEventLog();
      updateAckInfo();
   }

	private void insertNewOccurrence()
		throws VdbSQLException, VdbTransactionException, VdbLostConnectionException {
		VdbStatement vdbstatement = null;
		
		VxxtTRACE.out("eventOccurrenceID=" + id
		    + ",eventID=" + eventID
		    + ",targetName=" + targetName
		    + ",targetType=" + targetType
		    + ",nodeName=" + nodeName
		    + ",status=" + newStatus
		    + ",occurDate=" + occurDate
		    + ",timeZone=" + timeZone
		    + ",severity=" + newSeverity
		    + " (thread=" + Thread.currentThread().getName() + ")"
		    );

		try {
	    	// The nine values are bound by position, so their order must match the placeholders of
	    	// the NewOccurrence statement.
	    	vdbstatement = sess.createStatement(VdeEventOccurrenceImpl.sqlList.getSQLItem("NewOccurrence").getStatement());
		
	    	vdbstatement.clearParameters();
	    	vdbstatement.bindParameter(id);
	    	vdbstatement.bindParameter(eventID);
	    	vdbstatement.bindParameter(targetName);
	    	vdbstatement.bindParameter(targetType);
	    	vdbstatement.bindParameter(nodeName);
	    	vdbstatement.bindParameter(newStatus);
	    	vdbstatement.bindParameter(occurDate);
	    	vdbstatement.bindParameter(timeZone);
	    	vdbstatement.bindParameter(newSeverity);

 	   	tr.executeDML(vdbstatement);
	
	   	vdbstatement.close();
	   	vdbstatement = null;
	    }
	    finally {
	      Vdb.forceStatementClose(vdbstatement);
	    }

	}
	
	private void insertOccurrenceDetails()
		throws VdbSQLException, VdbTransactionException, VdbLostConnectionException {
		
		VxxtTRACE.out("VDE: IN insertOccurrenceDetails()");
		
		VdbStatement vdbstatement = null;
		try {
			VdbParamList params = new VdbParamList();
			// The id is substituted into the SQL text through doSubs instead of being bound; only
			// the four values after it are bind parameters.
			params.addItem(String.valueOf(id));
			
			vdbstatement = sess.createStatement(
				VdeEventOccurrenceImpl.sqlList.getSQLItem("InsertOccurrenceDetails").doSubs(params));
		
	    	vdbstatement.clearParameters();
	    	vdbstatement.bindParameter(eventID);
	    	vdbstatement.bindParameter(targetName);
	    	vdbstatement.bindParameter(targetType);
	    	vdbstatement.bindParameter(nodeName);
	    	
	    	tr.executeDML(vdbstatement);
		
	    	vdbstatement.close();
	    	vdbstatement = null;
		}
		finally {
		    Vdb.forceStatementClose(vdbstatement);
		}
		// The inserted detail rows are then filled with each test result's severity, date and
		// output by the shared update routine.
		updateOccurrenceDetails();
	}
	
	private void insertEventLog()
		throws VdbSQLException, VdbTransactionException, VdbLostConnectionException {
		
		VxxtTRACE.out("VDE: IN insertEventLog()");		
		
		VdbStatement vdbstatement = null;
		VdbStatement vdbstatement1 = null;
		// One log row is written for each NLS test result. With an empty array, neither statement
		// is executed.
		VniEventTestResult[] testResults = results.getNLSTestResults();
	
		try {
			vdbstatement = sess.createStatement(VdeEventOccurrenceImpl.sqlList.getSQLItem("InsertLogEntryWithSeverity").getStatement());
			vdbstatement1 = sess.createStatement(VdeEventOccurrenceImpl.sqlList.getSQLItem("GetLogEntryWithOccIDTime").getStatement());
			
	    	// The owner text comes from message 1001 of the "Vd" bundle, in the occurrence's
	    	// locale.
	    	String owner = new MessageBundle("Vd",locale).
	    	getMessage("1001",false);
		boolean logExists = false;
	    	

		for (int i = 0; i < testResults.length; i++) {			

			//Check once, before this update's entries, if a log entry exists with same occ ID and time stamp
			if (i == 0) {
		  	vdbstatement1.clearParameters();
		  	vdbstatement1.bindParameter(id);
		  	vdbstatement1.bindParameter(occurDate);	    	
		  	vdbstatement1.bindParameter(timeZone);
			// If the check finds a match, every result in this call is only traced; none is
			// inserted.
			logExists = tr.executeQuery(vdbstatement1).next();
			}

			// The result set from the query above is never closed here.
			if ( logExists ) { //one or more matching records found
				VxxtTRACE.out("** ERROR ** VdeEventOccurrence_: Duplicate log insertion found "+
					" Log entry already exists for the occ ID and timestamp "+
					" So, ignoring the log..",
					16);
			  	VxxtTRACE.out("Values inserted (OccID=" + id + ")" + 
			  	"(testid=" + testId + ")" + 
			  	"(Msg=" + testResults[i].testOutputs[0] + ") " +
			  	"(owner=" + owner + ")" + 
			  	"(severity=" + newSeverity + ")" + 
			  	"(time=" + occurDate + ")" +
			  	"(tz=" + timeZone + ")");
			} else {
		
			  	vdbstatement.clearParameters();
		    	vdbstatement.bindParameter(id);
		    	// Only the first output string of each result is logged. The id is bound twice, in
		    	// the first and seventh positions, with testId last.
		    	vdbstatement.bindParameter(testResults[i].testOutputs[0]);
		    	vdbstatement.bindParameter(owner);
		    	vdbstatement.bindParameter(occurDate);
		    	vdbstatement.bindParameter(timeZone);
		    	vdbstatement.bindParameter(newSeverity);
		    	vdbstatement.bindParameter(id);
		    	vdbstatement.bindParameter(testId);
		    
		    	tr.executeDML(vdbstatement);
				VxxtTRACE.out("One log entry inserted.");
		    }    
		}
	
	    // Only the insert statement is closed here; the lookup statement is closed by the finally
	    // block.
	    vdbstatement.close();
	    vdbstatement = null;
		}
		finally {
	      Vdb.forceStatementClose(vdbstatement);
	      Vdb.forceStatementClose(vdbstatement1);
		}

	}
	
	/**
	 * Overwrites status, date, time zone and severity on the row identified by id, which is bound
	 * last.
	 */
	private void updateExistingOccurrence()
		throws VdbSQLException, VdbTransactionException, VdbLostConnectionException {
		VdbStatement vdbstatement = null;
		try {
			
		vdbstatement = sess.createStatement(
			VdeEventOccurrenceImpl.sqlList.getSQLItem("UpdateExistingOccurrence").getStatement());
		vdbstatement.clearParameters();
		vdbstatement.bindParameter(newStatus);
		vdbstatement.bindParameter(occurDate);
		vdbstatement.bindParameter(timeZone);
		vdbstatement.bindParameter(newSeverity);
		vdbstatement.bindParameter(id);
		tr.executeDML(vdbstatement);
			
	    vdbstatement.close();
		vdbstatement = null;     
	
		}finally{
			Vdb.forceStatementClose(vdbstatement);
		}

		
	}
	
	private void updateOccurrenceDetails()
		throws VdbSQLException, VdbTransactionException, VdbLostConnectionException {
		
		VxxtTRACE.out("VDE: IN updateOccurrenceDetails()");
		
		VdbStatement vdbstatement = null;
		VniEventTestResult[] testResults = results.getNLSTestResults();
		
		try {
			vdbstatement = sess.createStatement(VdeEventOccurrenceImpl.sqlList.getSQLItem("UpdateOccurrenceDetails").getStatement());
			// Each test result updates the detail row matching this occurrence id, testId and its
			// four name parts, using the result's own severity rather than newSeverity.
			for(int i = 0; i < testResults.length; i++) {
				
				vdbstatement.clearParameters();    
				vdbstatement.bindParameter(testResults[i].severity);
		    	vdbstatement.bindParameter(occurDate);
		    	vdbstatement.bindParameter(timeZone);
		    	vdbstatement.bindParameter(testResults[i].testOutputs[0]);
		    	vdbstatement.bindParameter(testResults[i].nlsTestName);
		    	vdbstatement.bindParameter(id);
		    	vdbstatement.bindParameter(testId);
		    	vdbstatement.bindParameter(testResults[i].testNames[0]);
			    	vdbstatement.bindParameter(testResults[i].testNames[1]);
			    	vdbstatement.bindParameter(testResults[i].testNames[2]);
			    	vdbstatement.bindParameter(testResults[i].testNames[3]);
		
				tr.executeDML(vdbstatement);
			    
			}
			    	
			vdbstatement.close();
			vdbstatement = null;
		}
		finally {
		    Vdb.forceStatementClose(vdbstatement);
		}
	}

	private void updateAckInfo() throws VdbSQLException, VdbTransactionException, VdbLostConnectionException {
	
		VdbStatement vdbstatement = null;
	
		try {
			// This statement comes from VdeEventImpl's SQL list and is keyed by event id, target
			// name and target type; the node name is not bound.
			vdbstatement = sess.createStatement(VdeEventImpl.sqlList.getSQLItem("UnAcknowledgeAllUsers").getStatement());
			
			vdbstatement.clearParameters();
  			vdbstatement.bindParameter(eventID);
  			vdbstatement.bindParameter(targetName);
			vdbstatement.bindParameter(targetType);
			tr.executeDML(vdbstatement);
			
			vdbstatement.close();
			vdbstatement = null;     
			
		}
		finally{
			Vdb.forceStatementClose(vdbstatement);
		}

	}	

	/**
	 * This method truncates the output string in case the output is too large.
	 * Output longer than 1333 characters is cut to 1328 characters followed by "...".
	 */
    static String getTestOutputStrForDb(String s) {
	// A null string, or one within the limit, is returned unchanged.
	if(s!= null && s.length() > Vde.MAX_TEST_OUTPUT_COLUMN_SIZE) {								
		VxxtTRACE.out("getTestOutputStrForDb: test output size is " +  s.length() + 
			" , truncating to " + 1328  );	
		//truncate the output to 1328 characters
		String subStr1 = s.substring(0, 1328 );
		String modS = subStr1 + "...";
		s = modS;
	} 
	return s;
    }

	
   /**
    * Finds a stored occurrence for the notification's event, target name, target type and node,
    * and uses only the first row returned. It returns null when there is none. The test id and
    * locale come from the notification, not from the row.
    */
   static VdeEventOccurrence_ getOutstandingOccurrence(
      VdbTransactionSession sess,
      VdbReadWriteTransaction tr,
      VdeNotificationObject n
   )
     throws VdbSQLException, VdbTransactionException, VdbLostConnectionException {
      VdbResultSet rs = null;
      VdbStatement vdbstatement = null;
      VdeEventOccurrence_ rValue = null;

      try {
	 VxxtTRACE.out("VdeEventOccurrence_: waiting for outstanding occurrence...");
	 vdbstatement = sess.createStatement(VdeEventOccurrenceImpl.sqlList.getSQLItem("GetOutstandingOccurrence").getStatement());
	 
	 vdbstatement.clearParameters();
	 vdbstatement.bindParameter(n.getEventID());
	 vdbstatement.bindParameter(n.getTargetName());
	 vdbstatement.bindParameter(n.getTargetType());
	 vdbstatement.bindParameter(n.getNodeName());
	 rs = tr.executeQuery(vdbstatement);
	 if (rs.next()) {
	    // outstanding occurrence exists
	    int occurID = rs.getInt(rs.findColumn("EVENT_OCCURRENCE_ID"));
	    int status = rs.getInt(rs.findColumn("STATUS"));
	    int severity = rs.getInt(rs.findColumn("SEVERITY"));
	    String assignee = rs.getString(rs.findColumn("ASSIGNEE"));
	    // A null ASSIGNEE is turned into an empty string, so getAssignee never returns null for
	    // objects built here.
	    if(null == assignee) assignee = "";
	    
	    rValue = new VdeEventOccurrence_(occurID,
					     n.getEventTestID(),
					     n.getEventID(),
					     n.getTargetName(),
					     n.getTargetType(),
					     n.getNodeName(),
					     status,
					     severity,
					     n.getLocale(),
					     assignee);

	    VxxtTRACE.out("Outstanding occurrence is [ID=" + occurID +
			  ",status=" + status +
			  ",severity=" + severity +
			  ",assignee=" + assignee +
			  "] (id=" + n.getEventID() + ")");
	 }
	 else {
	    VxxtTRACE.out("No outstanding occurrence");
	 }
	 vdbstatement.close();
	 vdbstatement = null;
      }
      finally {
	 Vdb.forceStatementClose(vdbstatement);
      }

      VxxtTRACE.out("rValue != null? " + (rValue != null) + " (thread=" + Thread.currentThread().getName() + ")");
      return rValue;
   }
   
   /**
    * Reserves a new occurrence ID and takes the display severity of the notification's current
    * state. The object starts with status 1 and isCreating set, and no row exists until update()
    * runs.
    */
   static VdeEventOccurrence_ newOccurrence(
      VdbTransactionSession sess,
      VdbReadWriteTransaction tr,
      VdeNotificationObject n)
      throws VdbSQLException, VdbTransactionException, VdbLostConnectionException {

      int newID = tr.executeSingletonIntQuery(
	  VdeEventOccurrenceImpl.sqlList.getSQLItem("GetNewEventOccurrenceID").getStatement());
	  
      int severity = n.getCurrentState().getDisplaySeverity();

      VxxtTRACE.out("newID=" + newID);
      VxxtTRACE.out("severity=" + severity);

      return new VdeEventOccurrence_(newID,
					 n.getEventTestID(),
					 n.getEventID(),
					 n.getTargetName(),
					 n.getTargetType(),
					 n.getNodeName(),
					 1,
					 severity,
					 n.getLocale(),
					 true);
   }
}
