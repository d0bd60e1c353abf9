package oracle.sysman.vde;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Timestamp;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vni.VniEventTestResult;
import oracle.sysman.vni.VniTaskName;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxString;

//This class manages a VniEventTestResult array in three different forms.
//
//1. Unresolved form. In this form, event test outputs are not resolved using
//   the NLS handler.
//2. NLS resolved form. In this form, event test outputs are resolved using
//   the NLS handler. This form is used for updating the event target details.
//3. Serialized form. In this form, the test results are converted
//   into an ASCII string.

public class VdeEventTestResult {

  //
  // Transaction and database handling
  //
  private VdbTransactionSession sess = null;
  private VdbReadWriteTransaction tr = null;

  //
  // Member variables used during computation of NLS related values.
  //
  private int         eventID = -1;
  /**
   * Stays -1 only if the constructor is bypassed; update() binds it as a key column.
   */
  private int         eventTestID = -1;
  private String      targetName = "";
  private String      targetType = "";
  private String      nodeName = "";
  private Timestamp   occurDate = new Timestamp(0);
  private int         timeZone = 0;
  private VniEventTestResult[] orig = null;
  private VniEventTestResult[] results = null;

  //
  // Canonical output
  //
  private VniEventTestResult[] nlsOutput = null;

  //
  // NLS handler object. This object is created and then set to this object.
  //
  private VdeNLSOutputHandler handler = null;

  //Constructor
  VdeEventTestResult(int eventID, int eventTestID, String targetName,
                     String targetType, String nodeName,
                     Timestamp occurDate, int timeZone,
                     VniEventTestResult[] entryTestResults,
                     boolean unresolved) {
    this.eventID = eventID;
    this.eventTestID = eventTestID;
    this.targetName = targetName;
    this.targetType = targetType;
    this.nodeName = nodeName;
    this.occurDate = occurDate;
    this.timeZone = timeZone;
    this.orig = entryTestResults;
    // The copy is shallow: results holds the same element objects as orig, only in a separate
    // array.
    this.results = new VniEventTestResult[orig.length];
    for (int j=0; j < entryTestResults.length; j++) {
      VxxtTRACE.out("Test=" + entryTestResults[j].testNames[0] + "/" +
			      entryTestResults[j].testNames[1] + "/" +
			      entryTestResults[j].testNames[2] + "/" +
			      entryTestResults[j].testNames[3] +
			      ",severity=" + entryTestResults[j].severity +
			      entryTestResults[j].occurDate +
			      entryTestResults[j].timeZone);
      this.results[j] = entryTestResults[j];
    }
    // With unresolved set, the raw results stand in for the NLS output and computeNLSOutput is
    // never run, so no handler is needed.
    if (unresolved)
        this.nlsOutput = this.results;
  }

  // Set the database session object.
  void setSession(VdbTransactionSession sess) {
    this.sess = sess;
  }

  // Set the database transaction object.
  void setTransaction(VdbReadWriteTransaction tr) {
    this.tr = tr;
  }

  // Set the NLS handler
  void setNLSOutputHandler(VdeNLSOutputHandler handler) {
    this.handler = handler;
  }

  //
  // getOriginalTestResults() returns the original test results.
  //
  VniEventTestResult[] getOriginalTestResults() {
    return this.orig;
  }

  //
  // getTestResults() returns the copied array of event test results.
  //
  VniEventTestResult[] getTestResults() {
    return this.results;
  }

  //
  // This method returns the Canonical string array, computing it if needed.
  //
  VniEventTestResult[] getNLSTestResults() {
    if (this.nlsOutput == null) {
      // Computed once and cached; a handler set after this point has no effect on the cached
      // output.
      this.nlsOutput = this.computeNLSOutput();
    }

    return this.nlsOutput;
  }

  //
  // getSerializedTestResults() returns the serialized test results.
  //
  String getSerializedTestResults() throws IOException {
    return toString(this.results);
  }

  //
  // getSerializedNLSTestResults() returns the serialized canonical results.
  //
  String getSerializedNLSTestResults() throws IOException {
    if (this.nlsOutput == null)
      this.nlsOutput = computeNLSOutput();

    return toString(this.nlsOutput);
  }

  /**
   * True if any result is an updown fault test, except one whose first two names are oracle and
   * host, which is skipped. An empty array gives false.
   */
  boolean containsTargetUpDown () {
    for (int i = 0; i < this.results.length; i++) {

        // equalsIgnoreCase is called on the name, so a null testNames entry throws
        // NullPointerException.
        if (this.results[i].testNames[3].equalsIgnoreCase("updown") &&
        this.results[i].testNames[2].equalsIgnoreCase("fault")) {

          if ((this.results[i].testNames[1].equalsIgnoreCase("host")) &&
            (this.results[i].testNames[0].equalsIgnoreCase("oracle"))) {
            continue;
          }
          else {
            return true;
          }
        }
    }
    return false;
  }

  //
  // update current event test results into the database
  //
  void update()  throws VdbSQLException, VdbTransactionException,
                        VdbLostConnectionException {
    VniEventTestResult results[] = null;
    VxxtTRACE.out("Entering VdeEventTestResult.update(thread=" +
                  Thread.currentThread().getName() + ")");

    // Without a cached value this calls the handler, which must be set already unless the object
    // was built unresolved.
    if (this.nlsOutput == null) {
      // We haven't computed NLS-related output before.
      this.nlsOutput = this.computeNLSOutput();
    }

    results = this.nlsOutput;

    VdbStatement stmt = null;
    try {
      // One statement is reused for every row; parameters are cleared and rebound on each pass.
      // Only testOutputs[0] is stored.
      stmt = sess.createStatement(VdeEventImpl.sqlList.getSQLItem("UpdateEventTargetDetails")
      				  .getStatement());
      // computeNLSOutput returns null when results or orig is null, and results.length then throws
      // here.
      for (int i = 0; i < results.length; i++) {
        stmt.clearParameters();
        stmt.bindParameter(results[i].severity);
        stmt.bindParameter(this.occurDate);
        stmt.bindParameter(this.timeZone);
        stmt.bindParameter(results[i].testOutputs[0]);
        stmt.bindParameter(this.eventID);
        stmt.bindParameter(this.eventTestID);
        stmt.bindParameter(this.targetName);
        stmt.bindParameter(this.targetType);
        stmt.bindParameter(this.nodeName);
        stmt.bindParameter(results[i].testNames[0]);
        stmt.bindParameter(results[i].testNames[1]);
        stmt.bindParameter(results[i].testNames[2]);
        stmt.bindParameter(results[i].testNames[3]);
        tr.executeDML(stmt);
      }
      stmt.close();
      stmt = null;
    }
    finally {
      Vdb.forceStatementClose(stmt);
    }

    VxxtTRACE.out("Leaving VdeEventTestResult.update(thread=" +
                  Thread.currentThread().getName() + ")");
  }

  //
  // Static method for creating an array of non NLS resolved VniEventTestResults
  // from a string.
  //
  public static VniEventTestResult[] fromString(String strVal)
                              throws IOException, ClassNotFoundException {
    VxxtTRACE.out("Entering VdeEventTestResult.fromString(thread=" +
                  Thread.currentThread().getName() + ")");
    VniEventTestResult[] results = null;
    ByteArrayInputStream bais = null;
    ObjectInputStream ois = null;

    // Convert string to byte array.
    byte[] rawValue = VxxxString.asciiStringToByteArray(strVal);

    // Convert byte array to object
    bais = new ByteArrayInputStream(rawValue);
    ois = new ObjectInputStream(bais);
    // Java deserialization of the whole array; the cast fails with ClassCastException if the
    // stream holds another type.
    results = (VniEventTestResult[])ois.readObject();

    VxxtTRACE.out("Leaving VdeEventTestResult.fromString(thread=" +
                  Thread.currentThread().getName() + ")");
    return results;
  }

  //
  // Static method for converting a VniEventTestResult array into ASCII string.
  //
  public static String toString(VniEventTestResult[] input) throws IOException {
    VxxtTRACE.out("Entering VdeEventTestResult.toString(thread=" +
                  Thread.currentThread().getName() + ")");
    String strVal = null;
    ByteArrayOutputStream baos = null;
    ObjectOutputStream    oos = null;

    // Convert object to byte array
    baos = new ByteArrayOutputStream();
    oos = new ObjectOutputStream(baos);
    // Standard Java serialization, so the array and its elements must be Serializable or
    // writeObject throws NotSerializableException.
    oos.writeObject(input);
    byte[] rawValue = baos.toByteArray();

    // Convert byte array to string.
    strVal = VxxxString.byteArrayToAsciiString(rawValue);

    VxxtTRACE.out("Leaving VdeEventTestResult.toString(thread=" +
                  Thread.currentThread().getName() + ")");
    return strVal;
  }

  //
  // Do NLS conversion of unresolved event test result.
  //
  private VniEventTestResult[] computeNLSOutput() {
    // Can't do anything if we don't have the original VniEventTestResults
    // and the copied results
    if (this.results==null || this.orig==null)
      return null;

    VxxtTRACE.out("Entering VdeEventTestResult.computeNLSOutput(thread=" +
                  Thread.currentThread().getName() + ")");
    VniEventTestResult[] newResults = new VniEventTestResult[orig.length];
    for (int i = 0; i < orig.length; i++) {
      VniTaskName vtn = new VniTaskName(orig[i].testNames[0],
			orig[i].testNames[1], orig[i].testNames[2],
			orig[i].testNames[3]);
      String[] nlsTestOutputs = new String[1];
      // Resolution uses orig, but the severity below comes from results; both are the same objects
      // because the constructor copies references.
      nlsTestOutputs[0] = this.handler.getResultString(vtn, orig[i].severity,
        orig[i].testOutputs);
        // we need masking
      nlsTestOutputs[0] = VdeEventOccurrence_.getTestOutputStrForDb(nlsTestOutputs[0]);

      String metricName = this.handler.getDisplayName(vtn, orig[i].testOutputs);
      newResults[i] = new VniEventTestResult(orig[i].testNames, metricName,
        nlsTestOutputs, this.results[i].severity,
						orig[i].occurDate, orig[i].timeZone);
    }
    VxxtTRACE.out("Leaving VdeEventTestResult.computeNLSOutput(thread=" +
                  Thread.currentThread().getName() + ")");
    return newResults;
  }
}
