/*
 * Serves remote requests for a database job object by turning each named operation into a call on
 * an abstract method that a concrete subclass supplies. A static table, filled once when the class
 * loads, maps each operation name to an integer. _invoke uses that integer to pick a branch that
 * reads the arguments from the request stream, calls the method on this object and writes the
 * return value into a reply stream. Declared exceptions are caught per branch and sent back as
 * exception replies through their helper classes. _ids reports the repository ids this servant
 * answers to, from the most specific interface down to the server-object base.
 */
package oracle.sysman.vbo;

import oracle.sysman.emSDK.adminObj.server.ServerObjectHelper;
import oracle.sysman.vbo.VboDBJobObjectPackage.byteSeqHelper;
import oracle.sysman.vbo.VboObjectPackage.byteArrayHelper;
import oracle.sysman.vdb.VdbCORBASessionHelper;

/**
 * The Skeleton for the Object Job oriented objects
 */
public abstract class _VboDBJobObjectImplBase extends org.omg.CORBA.portable.ObjectImpl
                implements VboDBJobObject, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps operation name to branch index for _invoke; it is static, so every instance shares one
   * table. Entries are only added in the static initializer and only read afterwards. Each integer
   * stored here must equal the case label that handles the operation, because _invoke trusts the
   * lookup without checking it; a renumbered entry silently routes a request to the wrong method.
   */
  private static java.util.Hashtable methods = new java.util.Hashtable();
  /**
   * Runs once at class load, so the table is complete before any instance can receive a request;
   * there are 71 entries numbered 0 through 70 with no gaps or duplicates.
   */
  static
  {
    // Keys are matched exactly and case-sensitively against the operation name in the incoming
    // request; for example a request named "getJobName" yields 0 and runs case 0.
    methods.put("getJobName", new java.lang.Integer(0));
    methods.put("setJobName", new java.lang.Integer(1));
    methods.put("getJobDescription", new java.lang.Integer(2));
    methods.put("setJobDescription", new java.lang.Integer(3));
    methods.put("getTargets", new java.lang.Integer(4));
    methods.put("setTargets", new java.lang.Integer(5));
    methods.put("getCommitMode", new java.lang.Integer(6));
    methods.put("setCommitMode", new java.lang.Integer(7));
    methods.put("getScript", new java.lang.Integer(8));
    methods.put("setScript", new java.lang.Integer(9));
    methods.put("getInputFileData", new java.lang.Integer(10));
    methods.put("setInputFileData", new java.lang.Integer(11));
    methods.put("getParameters", new java.lang.Integer(12));
    methods.put("setParameters", new java.lang.Integer(13));
    methods.put("getScheduleToken", new java.lang.Integer(14));
    methods.put("setScheduleToken", new java.lang.Integer(15));
    methods.put("initObjectForJob", new java.lang.Integer(16));
    methods.put("serializeObjectForJob", new java.lang.Integer(17));
    methods.put("isShowIntroPage", new java.lang.Integer(18));
    methods.put("setShowIntroPage", new java.lang.Integer(19));
    methods.put("getTclForDebugPuts", new java.lang.Integer(20));
    methods.put("isTclModeDebug", new java.lang.Integer(21));
    methods.put("setTclModeDebug", new java.lang.Integer(22));
    methods.put("isDescriptionFieldChanged", new java.lang.Integer(23));
    methods.put("setDescriptionFieldChanged", new java.lang.Integer(24));
    methods.put("getTargetTypes", new java.lang.Integer(25));
    methods.put("setTargetTypes", new java.lang.Integer(26));
    methods.put("getAllTargetsOfTypeDatabase", new java.lang.Integer(27));
    methods.put("setAllTargetsOfTypeDatabase", new java.lang.Integer(28));
    methods.put("setDirectExecuteMode", new java.lang.Integer(29));
    methods.put("getDirectExecuteMode", new java.lang.Integer(30));
    methods.put("getOther", new java.lang.Integer(31));
    methods.put("setOther", new java.lang.Integer(32));
    methods.put("getSQLText", new java.lang.Integer(33));
    methods.put("getDefinitionText", new java.lang.Integer(34));
    methods.put("getDBName", new java.lang.Integer(35));
    methods.put("getDBUsername", new java.lang.Integer(36));
    methods.put("getDBVersion", new java.lang.Integer(37));
    methods.put("compareDBVersionTo", new java.lang.Integer(38));
    methods.put("getDBProductOption", new java.lang.Integer(39));
    methods.put("setObjectList", new java.lang.Integer(40));
    methods.put("isBatchUpdateMode", new java.lang.Integer(41));
    methods.put("executeQuery", new java.lang.Integer(42));
    methods.put("executeQueryWithBinds", new java.lang.Integer(43));
    methods.put("doValidate", new java.lang.Integer(44));
    methods.put("isOptionSupported", new java.lang.Integer(45));
    methods.put("userHasSYSDBAPrivilege", new java.lang.Integer(46));
    methods.put("hasAdditionalDbappsPrivs", new java.lang.Integer(47));
    methods.put("generateReport", new java.lang.Integer(48));
    methods.put("setSession", new java.lang.Integer(49));
    methods.put("getCORBASession", new java.lang.Integer(50));
    methods.put("init", new java.lang.Integer(51));
    methods.put("reinit", new java.lang.Integer(52));
    methods.put("updateDataSource", new java.lang.Integer(53));
    methods.put("removeFromDataSource", new java.lang.Integer(54));
    methods.put("sameBaseObject", new java.lang.Integer(55));
    methods.put("useSimpleDiff", new java.lang.Integer(56));
    methods.put("getObjectMods", new java.lang.Integer(57));
    methods.put("applyDiffs", new java.lang.Integer(58));
    methods.put("initialize", new java.lang.Integer(59));
    methods.put("reinitialize", new java.lang.Integer(60));
    methods.put("revert", new java.lang.Integer(61));
    methods.put("commit", new java.lang.Integer(62));
    methods.put("remove", new java.lang.Integer(63));
    methods.put("getRemoveWarning", new java.lang.Integer(64));
    methods.put("isCreating", new java.lang.Integer(65));
    methods.put("isModified", new java.lang.Integer(66));
    methods.put("setName", new java.lang.Integer(67));
    methods.put("getName", new java.lang.Integer(68));
    methods.put("sameDataSourceObject", new java.lang.Integer(69));
    methods.put("cleanUp", new java.lang.Integer(70));
  }

  /**
   * Entry point the ORB calls for each incoming request on this servant, passing the operation
   * name, the argument stream and a handler that creates the reply. It returns the reply stream,
   * either a normal reply carrying the results or an exception reply carrying a declared user
   * exception. Exceptions a branch does not catch, including every exception from branches without
   * a try block, leave this method instead of producing a reply here.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String $method, org.omg.CORBA.portable.InputStream in,
                  org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // Stays null until a branch creates a reply; each branch that finishes without throwing
    // assigns it, in the try body or in a catch clause.
    org.omg.CORBA.portable.OutputStream out = null;
    // A null result means the name is absent from the table, which covers both unknown operations
    // and misspelt ones.
    java.lang.Integer __method = (java.lang.Integer) methods.get($method);
    // Minor code 0 with COMPLETED_MAYBE tells the caller the operation could not be matched, and
    // nothing in this method has run against the object yet.
    if (__method == null) throw new org.omg.CORBA.BAD_OPERATION(0,
                    org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Each branch follows the same order: read the arguments, call the method, then create the
    // reply and write the results. Creating the reply only after the call returns means a thrown
    // exception never leaves a half-written normal reply behind.
    switch (__method.intValue())
    {
    // Getter pattern: if getJobName throws VboInsufficientInitException, control skips createReply
    // and the catch builds an exception reply instead, so the client sees the exception rather
    // than a value.
    case 0: // VboDBJobObject/getJobName
      try
      {

        String $result = null;
        $result = this.getJobName();
        out = $rh.createReply();
        // Written as an IDL wide string, so the client must read it with the matching wide-string
        // call.
        out.write_wstring($result);
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 1: // VboDBJobObject/setJobName
      try
      {
        // Arguments are read before the method runs and in the order the client wrote them;
        // reading fields in a different order would misparse the stream.
        String arg1 = in.read_wstring();
        this.setJobName(arg1);
        // A void operation still needs a reply, one with an empty body, so the client's call can
        // complete.
        out = $rh.createReply();
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 2: // VboDBJobObject/getJobDescription
      try
      {

        String $result = null;
        $result = this.getJobDescription();
        out = $rh.createReply();
        out.write_wstring($result);
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 3: // VboDBJobObject/setJobDescription
      try
      {
        String arg1 = in.read_wstring();
        this.setJobDescription(arg1);
        out = $rh.createReply();
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 4: // VboDBJobObject/getTargets
      try
      {

        String[] $result = null;
        $result = this.getTargets();
        out = $rh.createReply();
        // The string array goes out as an IDL sequence through the helper, which writes the
        // element count followed by each element.
        oracle.sysman.vbo.VboDBJobObjectPackage.stringSeqHelper.write(out, $result);
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 5: // VboDBJobObject/setTargets
      try
      {
        // The helper reads the count and then that many strings into a new array, which becomes
        // the new target list.
        String arg1[] = oracle.sysman.vbo.VboDBJobObjectPackage.stringSeqHelper.read(in);
        this.setTargets(arg1);
        out = $rh.createReply();
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 6: // VboDBJobObject/getCommitMode
      try
      {

        // The initial 0 is always overwritten by the call's result before anything is written.
        int $result = (int) 0;
        $result = this.getCommitMode();
        out = $rh.createReply();
        // IDL long is 32 bits, so write_long carries the full Java int commit mode unchanged.
        out.write_long($result);
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 7: // VboDBJobObject/setCommitMode
      try
      {
        int arg1 = in.read_long();
        this.setCommitMode(arg1);
        out = $rh.createReply();
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 8: // VboDBJobObject/getScript
      try
      {

        String $result = null;
        $result = this.getScript();
        out = $rh.createReply();
        out.write_wstring($result);
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 9: // VboDBJobObject/setScript
      try
      {
        String arg1 = in.read_wstring();
        this.setScript(arg1);
        out = $rh.createReply();
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 10: // VboDBJobObject/getInputFileData
      try
      {

        String[] $result = null;
        $result = this.getInputFileData();
        out = $rh.createReply();
        // Same sequence encoding as the targets, so input-file data is sent as an array of lines
        // or chunks in array order.
        oracle.sysman.vbo.VboDBJobObjectPackage.stringSeqHelper.write(out, $result);
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 11: // VboDBJobObject/setInputFileData
      try
      {
        String arg1[] = oracle.sysman.vbo.VboDBJobObjectPackage.stringSeqHelper.read(in);
        this.setInputFileData(arg1);
        out = $rh.createReply();
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 12: // VboDBJobObject/getParameters
      try
      {

        String $result = null;
        $result = this.getParameters();
        out = $rh.createReply();
        out.write_wstring($result);
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 13: // VboDBJobObject/setParameters
      try
      {
        String arg1 = in.read_wstring();
        this.setParameters(arg1);
        out = $rh.createReply();
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 14: // VboDBJobObject/getScheduleToken
      try
      {

        String $result = null;
        $result = this.getScheduleToken();
        out = $rh.createReply();
        out.write_wstring($result);
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 15: // VboDBJobObject/setScheduleToken
      try
      {
        String arg1 = in.read_wstring();
        this.setScheduleToken(arg1);
        out = $rh.createReply();
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    // No try block here: initObjectForJob declares no user exception, so any exception it throws
    // goes out of _invoke.
    case 16: // VboDBJobObject/initObjectForJob
    {
      // Uses the byte sequence helper from VboDBJobObjectPackage, while getObjectMods and
      // applyDiffs use the byte array helper from VboObjectPackage; each operation must keep its
      // own helper so its byte stream matches the client's.
      byte serializedObject[] = byteSeqHelper.read(in);
      this.initObjectForJob(serializedObject);
      out = $rh.createReply();
      break;
    }

    case 17: // VboDBJobObject/serializeObjectForJob
    {
      byte $result[] = null;
      // The byte array produced here is the same form initObjectForJob reads back, so the pair
      // lets a job carry the object state between sessions.
      $result = this.serializeObjectForJob();
      out = $rh.createReply();
      byteSeqHelper.write(out, $result);
      break;
    }

    case 18: // VboDBJobObject/isShowIntroPage
      try
      {
        // Two strings are read, arg1 first and then arg2, and passed positionally, so their order
        // in the request must match the parameter order.
        String arg1 = in.read_wstring();
        String arg2 = in.read_wstring();
        boolean $result = false;
        $result = this.isShowIntroPage(arg1, arg2);
        out = $rh.createReply();
        out.write_boolean($result);
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 19: // VboDBJobObject/setShowIntroPage
      try
      {
        String arg1 = in.read_wstring();
        String arg2 = in.read_wstring();
        // The boolean follows the two strings in the stream; reading it earlier would consume
        // bytes belonging to a string.
        boolean arg3 = in.read_boolean();
        this.setShowIntroPage(arg1, arg2, arg3);
        out = $rh.createReply();
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    // None of the branches from here through case 24 has a catch, because these operations declare
    // no user exception to send back.
    case 20: // VboDBJobObject/getTclForDebugPuts
    {
      String $result = null;
      $result = this.getTclForDebugPuts();
      out = $rh.createReply();
      out.write_wstring($result);
      break;
    }

    case 21: // VboDBJobObject/isTclModeDebug
    {
      boolean $result = false;
      $result = this.isTclModeDebug();
      out = $rh.createReply();
      out.write_boolean($result);
      break;
    }

    case 22: // VboDBJobObject/setTclModeDebug
    {
      // read_boolean consumes one octet, and the value is passed straight through to switch the
      // Tcl debug mode.
      boolean arg1 = in.read_boolean();
      this.setTclModeDebug(arg1);
      out = $rh.createReply();
      break;
    }

    case 23: // VboDBJobObject/isDescriptionFieldChanged
    {
      boolean $result = false;
      $result = this.isDescriptionFieldChanged();
      out = $rh.createReply();
      out.write_boolean($result);
      break;
    }

    case 24: // VboDBJobObject/setDescriptionFieldChanged
    {
      boolean arg1 = in.read_boolean();
      this.setDescriptionFieldChanged(arg1);
      out = $rh.createReply();
      break;
    }

    case 25: // VboDBJobObject/getTargetTypes
      try
      {

        String $result[] = null;
        $result = this.getTargetTypes();
        out = $rh.createReply();
        // Sent with the same string-sequence helper as the target list.
        oracle.sysman.vbo.VboDBJobObjectPackage.stringSeqHelper.write(out, $result);
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 26: // VboDBJobObject/setTargetTypes
      try
      {
        String arg1[] = oracle.sysman.vbo.VboDBJobObjectPackage.stringSeqHelper.read(in);
        this.setTargetTypes(arg1);
        out = $rh.createReply();
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 27: // VboDBJobObject/getAllTargetsOfTypeDatabase
      try
      {

        String $result[] = null;
        $result = this.getAllTargetsOfTypeDatabase();
        out = $rh.createReply();
        oracle.sysman.vbo.VboDBJobObjectPackage.stringSeqHelper.write(out, $result);
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 28: // VboDBJobObject/setAllTargetsOfTypeDatabase
      try
      {
        String arg1[] = oracle.sysman.vbo.VboDBJobObjectPackage.stringSeqHelper.read(in);
        this.setAllTargetsOfTypeDatabase(arg1);
        out = $rh.createReply();
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 29: // VboDBJobObject/setDirectExecuteMode
    {
      // This setter has no catch while its getter in case 30 catches VboInsufficientInitException;
      // the two differ in the exceptions they declare.
      boolean arg1 = in.read_boolean();
      this.setDirectExecuteMode(arg1);
      out = $rh.createReply();
      break;
    }

    case 30: // VboDBJobObject/getDirectExecuteMode
      try
      {

        boolean $result = false;
        $result = this.getDirectExecuteMode();
        out = $rh.createReply();
        out.write_boolean($result);
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 31: // VboDBJobObject/getOther
      try
      {

        String $result = null;
        $result = this.getOther();
        out = $rh.createReply();
        out.write_wstring($result);
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 32: // VboDBJobObject/setOther
      try
      {
        String arg1 = in.read_wstring();
        this.setOther(arg1);
        out = $rh.createReply();
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 33: // VboDBJobObject/getSQLText
      try
      {

        String $result = null;
        $result = this.getSQLText();
        out = $rh.createReply();
        out.write_wstring($result);
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 34: // VboDBJobObject/getDefinitionText
      try
      {

        String $result = null;
        $result = this.getDefinitionText();
        out = $rh.createReply();
        out.write_wstring($result);
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 35: // VboDBJobObject/getDBName
    {
      String $result = null;
      $result = this.getDBName();
      out = $rh.createReply();
      out.write_wstring($result);
      break;
    }

    case 36: // VboDBJobObject/getDBUsername
    {
      String $result = null;
      $result = this.getDBUsername();
      out = $rh.createReply();
      out.write_wstring($result);
      break;
    }

    // From here the database-facing operations catch two separate exception types, each written
    // with its own helper, so the client can tell an SQL failure apart from a lost connection.
    case 37: // VboDBJobObject/getDBVersion
      try
      {

        String $result = null;
        $result = this.getDBVersion();
        out = $rh.createReply();
        out.write_wstring($result);
      }
      catch (oracle.sysman.vdb.VdbSQLException ex)
      {
        // The catch order does not matter here because the two exception types are handled
        // independently, but each catch must pair its exception with that type's helper.
        out = $rh.createExceptionReply();
        oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
      }
      catch (oracle.sysman.vdb.VdbLostConnectionException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
      }
      break;

    case 38: // VboDBJobObject/compareDBVersionTo
      try
      {
        // The version string to compare against is read first; the int result's meaning, such as
        // its sign, is defined by compareDBVersionTo.
        String arg1 = in.read_wstring();
        int $result = (int) 0;
        $result = this.compareDBVersionTo(arg1);
        out = $rh.createReply();
        out.write_long($result);
      }
      catch (oracle.sysman.vdb.VdbSQLException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
      }
      catch (oracle.sysman.vdb.VdbLostConnectionException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
      }
      break;

    case 39: // VboDBJobObject/getDBProductOption
      try
      {
        // The option name is the only argument, and the boolean reply says whether the database
        // reports that product option.
        String arg1 = in.read_wstring();
        boolean $result = false;
        $result = this.getDBProductOption(arg1);
        out = $rh.createReply();
        out.write_boolean($result);
      }
      catch (oracle.sysman.vdb.VdbSQLException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
      }
      catch (oracle.sysman.vdb.VdbLostConnectionException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
      }
      break;

    case 40: // VboDBJobObject/setObjectList
    {
      // Reads a sequence of strings into the object list; no exception is declared, so there is no
      // catch here.
      String arg1[] = stringSeqHelper.read(in);
      this.setObjectList(arg1);
      out = $rh.createReply();
      break;
    }

    case 41: // VboDBJobObject/isBatchUpdateMode
    {

      boolean $result = false;
      $result = this.isBatchUpdateMode();
      out = $rh.createReply();
      out.write_boolean($result);
      break;
    }

    case 42: // VboDBJobObject/executeQuery
      try
      {
        // The SQL text arrives as a wide string and is passed unchanged to executeQuery.
        String sql = in.read_wstring();
        String[][] $result = null;
        $result = this.executeQuery(sql);
        out = $rh.createReply();
        // Writes the rows-by-columns string array as the result-set type, so the client gets back
        // a two-level array of strings.
        oracle.sysman.vdb.VdbStringResultSetHelper.write(out, $result);
      }
      catch (oracle.sysman.vdb.VdbSQLException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
      }
      catch (oracle.sysman.vdb.VdbLostConnectionException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
      }
      break;

    case 43: // VboDBJobObject/executeQueryWithBinds
      try
      {
        String sql = in.read_wstring();
        // Bind values are read after the SQL text, in the same order the client wrote them, and
        // are passed alongside the statement.
        String arg2[] = oracle.sysman.vdb.VdbParamListHelper.read(in);
        String[][] $result = null;
        $result = this.executeQueryWithBinds(sql, arg2);
        out = $rh.createReply();
        oracle.sysman.vdb.VdbStringResultSetHelper.write(out, $result);
      }
      catch (oracle.sysman.vdb.VdbSQLException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
      }
      catch (oracle.sysman.vdb.VdbLostConnectionException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
      }
      break;

    case 44: // VboDBJobObject/doValidate
      try
      {
        // doValidate takes no arguments and returns nothing, so success is signalled by an empty
        // reply and failure by VboValidateException.
        this.doValidate();
        out = $rh.createReply();
      }
      catch (oracle.sysman.vbo.VboValidateException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboValidateExceptionHelper.write(out, ex);
      }
      break;

    case 45: // VboDBJobObject/isOptionSupported
      try
      {
        // The product code travels as a 16-bit IDL short, so values outside the Java short range
        // cannot be sent.
        short productCode = in.read_short();
        boolean $result = false;
        $result = this.isOptionSupported(productCode);
        out = $rh.createReply();
        out.write_boolean($result);
      }
      catch (oracle.sysman.vdb.VdbSQLException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
      }
      catch (oracle.sysman.vdb.VdbLostConnectionException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
      }
      break;

    // Returns an int rather than a boolean, so the client receives the exact code
    // userHasSYSDBAPrivilege produces as a 32-bit long.
    case 46: // VboDBJobObject/userHasSYSDBAPrivilege
    {
      int $result = (int) 0;
      $result = this.userHasSYSDBAPrivilege();
      out = $rh.createReply();
      out.write_long($result);
      break;
    }

    case 47: // VboDBJobObject/hasAdditionalDbappsPrivs
    {
      boolean $result = false;
      $result = this.hasAdditionalDbappsPrivs();
      out = $rh.createReply();
      out.write_boolean($result);
      break;
    }

    case 48: // VboDBJobObject/generateReport

    {
      // Unlike the other branches, the arguments are read outside the try, so a failure while
      // reading propagates instead of becoming a VboInitFailureException reply.
      int kind = in.read_long();
      int maxRows = in.read_long();
      String chartId = in.read_wstring();
      // The holder carries the out parameter; its value starts at 0 and generateReport may set it
      // during the call.
      org.omg.CORBA.IntHolder outStatusCode = new org.omg.CORBA.IntHolder();
      String $result = null;
      try
      {
        $result = this.generateReport(kind, maxRows, chartId, outStatusCode);
        out = $rh.createReply();
        // The return value is written before the out parameter, in the order the client reads
        // them: if generateReport returns "r" and sets the holder to 3, the reply body is the wide
        // string "r" followed by the long 3.
        out.write_wstring($result);
        out.write_long(outStatusCode.value);
      }
      catch (oracle.sysman.vbo.VboInitFailureException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, ex);
      }
      break;

    }

    case 49: // VboDBJobObject/setSession
    {
      // The server reference is read first and the session second, matching the parameter order of
      // setSession.
      oracle.sysman.vbo.VboServer arg1 = VboServerHelper.read(in);
      oracle.sysman.vdb.VdbCORBASession arg2 = VdbCORBASessionHelper.read(in);
      this.setSession(arg1, arg2);
      out = $rh.createReply();
      break;
    }

    case 50: // VboDBJobObject/getCORBASession
      try
      {

        oracle.sysman.vdb.VdbCORBASession $result = null;
        $result = this.getCORBASession();
        out = $rh.createReply();
        // The session is written as an object reference through its helper; if no session is
        // found, SessionNotFoundException is sent back instead.
        VdbCORBASessionHelper.write(out, $result);
      }
      catch (oracle.sysman.vbo.SessionNotFoundException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.SessionNotFoundExceptionHelper.write(out, ex);
      }
      break;

    case 51: // VboDBJobObject/init
      try
      {
        // The 32-bit id read here is the only input init uses to set up the object.
        int oraid = in.read_long();
        this.init(oraid);
        out = $rh.createReply();
      }
      catch (oracle.sysman.vbo.VboInitFailureException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, ex);
      }
      break;

    case 52: // VboDBJobObject/reinit
      try
      {
        this.reinit();
        out = $rh.createReply();
      }
      catch (oracle.sysman.vbo.VboInitFailureException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, ex);
      }
      break;

    case 53: // VboDBJobObject/updateDataSource
      try
      {
        // allowOverride is read before the try block's call and handed unchanged to
        // updateDataSource.
        boolean allowOverride = in.read_boolean();
        this.updateDataSource(allowOverride);
        out = $rh.createReply();
      }
      catch (oracle.sysman.vbo.VboValidateException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboValidateExceptionHelper.write(out, ex);
      }
      catch (oracle.sysman.vbo.VboDataSourceUpdateException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out, ex);
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 54: // VboDBJobObject/removeFromDataSource
      try
      {
        this.removeFromDataSource();
        out = $rh.createReply();
      }
      catch (oracle.sysman.vbo.VboDataSourceUpdateException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out, ex);
      }
      break;

    case 55: // VboDBJobObject/sameBaseObject
    {
      // Reads an object reference for the object to compare; the boolean reply carries the
      // comparison result.
      oracle.sysman.vbo.VboObject test = VboObjectHelper.read(in);
      boolean $result = false;
      $result = this.sameBaseObject(test);
      out = $rh.createReply();
      out.write_boolean($result);
      break;
    }

    case 56: // VboDBJobObject/useSimpleDiff
    {
      boolean arg1 = in.read_boolean();
      this.useSimpleDiff(arg1);
      out = $rh.createReply();
      break;
    }

    case 57: // VboDBJobObject/getObjectMods
    {
      byte $result[] = null;
      // getObjectMods declares no exceptions, so its byte array goes into the reply without a try
      // block.
      $result = this.getObjectMods();
      out = $rh.createReply();
      byteArrayHelper.write(out, $result);
      break;
    }

    case 58: // VboDBJobObject/applyDiffs
      try
      {
        // The incoming modifications use the same byte array encoding that getObjectMods writes,
        // and applyDiffs returns another byte array in that encoding.
        byte mods[] = byteArrayHelper.read(in);
        byte $result[] = null;
        $result = this.applyDiffs(mods);
        out = $rh.createReply();
        byteArrayHelper.write(out, $result);
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 59: // VboDBJobObject/initialize
      try
      {
        // initialize belongs to the server-object layer and catches that layer's
        // InitFailureException, not VboInitFailureException as init does; the helper written must
        // match the type caught.
        int objid = in.read_long();
        this.initialize(objid);
        out = $rh.createReply();
      }
      catch (oracle.sysman.emSDK.adminObj.server.InitFailureException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out, ex);
      }
      break;

    case 60: // VboDBJobObject/reinitialize
      try
      {
        this.reinitialize();
        out = $rh.createReply();
      }
      catch (oracle.sysman.emSDK.adminObj.server.InitFailureException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out, ex);
      }
      break;

    case 61: // VboDBJobObject/revert
    {
      // revert takes no arguments and declares no exceptions, so it always gets an empty reply
      // unless it throws.
      this.revert();
      out = $rh.createReply();
      break;
    }

    case 62: // VboDBJobObject/commit
      try
      {
        // commit reads the same single boolean as updateDataSource but catches the server-object
        // layer's exception types instead of the Vbo ones.
        boolean allowOverride = in.read_boolean();
        this.commit(allowOverride);
        out = $rh.createReply();
      }
      catch (oracle.sysman.emSDK.adminObj.server.ValidateException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.write(out, ex);
      }
      catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(out, ex);
      }
      catch (oracle.sysman.emSDK.adminObj.server.InsufficientInitException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.write(out, ex);
      }
      break;

    case 63: // VboDBJobObject/remove
      try
      {
        // Only DataSourceUpdateException is caught here, so any other exception from remove
        // propagates out of _invoke.
        this.remove();
        out = $rh.createReply();
      }
      catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException ex)
      {
        out = $rh.createExceptionReply();
        oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(out, ex);
      }
      break;

    case 64: // VboDBJobObject/getRemoveWarning
    {
      String $result = null;
      $result = this.getRemoveWarning();
      out = $rh.createReply();
      out.write_wstring($result);
      break;
    }

    case 65: // VboDBJobObject/isCreating
    {
      boolean $result = false;
      $result = this.isCreating();
      out = $rh.createReply();
      out.write_boolean($result);
      break;
    }

    case 66: // VboDBJobObject/isModified
    {
      boolean $result = false;
      $result = this.isModified();
      out = $rh.createReply();
      out.write_boolean($result);
      break;
    }

    case 67: // VboDBJobObject/setName
    {
      String arg1 = in.read_wstring();
      this.setName(arg1);
      out = $rh.createReply();
      break;
    }

    case 68: // VboDBJobObject/getName
    {
      String $result = null;
      $result = this.getName();
      out = $rh.createReply();
      out.write_wstring($result);
      break;
    }

    case 69: // VboDBJobObject/sameDataSourceObject
    {
      // Reads an object reference typed as the base server object, so any object implementing that
      // interface can be passed for comparison.
      oracle.sysman.emSDK.adminObj.server.ServerObject test = ServerObjectHelper.read(in);
      boolean $result = false;
      $result = this.sameDataSourceObject(test);
      out = $rh.createReply();
      out.write_boolean($result);
      break;
    }

    case 70: // VboDBJobObject/cleanUp
    {
      // cleanUp takes no arguments and declares no exceptions, so it always gets an empty reply
      // unless it throws.
      this.cleanUp();
      out = $rh.createReply();
      break;
    }

    // Reached only if the table holds an index with no matching case; while the table and the case
    // labels stay in step, this branch cannot run.
    default:
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // Returns the stream built by the chosen branch to the ORB, which sends it as the reply.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] ids =
    { "IDL:oracle/sysman/vbo/VboDBJobObject:1.0", "IDL:oracle/sysman/vbo/VboDBObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0",
      "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0", };

  /**
   * Returns a copy so a caller cannot change the shared static array that every instance uses to
   * report its types.
   */
  public String[] _ids()
  {
    // Cloning copies only the array, but its elements are immutable strings, so the copy fully
    // protects the shared list.
    return (String[]) ids.clone();
  }

} // class _VboDBJobObjectImplBase
