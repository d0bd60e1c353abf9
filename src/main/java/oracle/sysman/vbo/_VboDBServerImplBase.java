/*
 * Dispatches incoming CORBA requests for the VboDBServer interface to abstract methods that a
 * concrete subclass implements. The ORB calls _invoke with an operation name and an argument
 * stream, and the static _methods table turns the name into a case number. The matching switch
 * case reads the arguments in wire order and calls this object's method. It then writes either a
 * normal reply holding the result or an exception reply holding a declared user exception. The
 * _methods table and the __ids array are static, shared by every instance, and only read once the
 * class is loaded.
 */
package oracle.sysman.vbo;

import java.util.Hashtable;

import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.VxxTargetCredentialsHelper;

/**
 * Abstract because the operation bodies come from the VboDBServer interface and a subclass
 * supplies them; ObjectImpl supplies the object reference handling, and InvokeHandler makes this
 * class the entry point the ORB calls for each request.
 */
public abstract class _VboDBServerImplBase extends org.omg.CORBA.portable.ObjectImpl implements VboDBServer, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Maps each operation name, exactly as it arrives on the wire, to the case number used in
   * _invoke's switch. Lookups are exact string matches, so a misspelt or unknown name is rejected
   * before any argument is read. Adding an operation needs both a new entry here and a new case
   * with the same number.
   */
  private static Hashtable _methods = new Hashtable();
  /**
   * Runs once when the class loads, so the table is complete before any request can reach _invoke;
   * after that it is only read, and Hashtable's synchronized get lets concurrent requests share
   * it.
   */
  static
  {
    // Numbers run from 0 to 27 with no gaps or repeats, and each one has its own case in the
    // switch below.
    _methods.put("getSessionPrefCreds", new java.lang.Integer(0));
    _methods.put("getPrivateSessionPrefCreds", new java.lang.Integer(1));
    _methods.put("getRepositorySession", new java.lang.Integer(2));
    _methods.put("getPrivateRepositorySession", new java.lang.Integer(3));
    _methods.put("releaseRepositorySession", new java.lang.Integer(4));
    _methods.put("releasePrivateRepositorySession", new java.lang.Integer(5));
    _methods.put("enableVdbSQLLogger", new java.lang.Integer(6));
    _methods.put("disableVdbSQLLogger", new java.lang.Integer(7));
    _methods.put("getSQLLogStatus", new java.lang.Integer(8));
    _methods.put("getObjectForCreate", new java.lang.Integer(9));
    _methods.put("getObjectForCreateLike", new java.lang.Integer(10));
    _methods.put("getExistingObject", new java.lang.Integer(11));
    _methods.put("getSessObjectForCreate", new java.lang.Integer(12));
    _methods.put("getSessObjectForCreateLike", new java.lang.Integer(13));
    _methods.put("getExistingSessObject", new java.lang.Integer(14));
    _methods.put("isApplianceDatabase", new java.lang.Integer(15));
    _methods.put("enableSessionSQLLogging", new java.lang.Integer(16));
    // "release" and "releaseObject" (21) are separate operations that take different object types,
    // so their entries and cases must stay distinct.
    _methods.put("release", new java.lang.Integer(17));
    _methods.put("getServerObjectForCreate", new java.lang.Integer(18));
    _methods.put("getServerObjectForCreateLike", new java.lang.Integer(19));
    _methods.put("getExistingServerObject", new java.lang.Integer(20));
    _methods.put("releaseObject", new java.lang.Integer(21));
    _methods.put("getValidSession", new java.lang.Integer(22));
    _methods.put("getSession", new java.lang.Integer(23));
    _methods.put("getManagedSession", new java.lang.Integer(24));
    _methods.put("getSessionDisconnected", new java.lang.Integer(25));
    _methods.put("getPrivateSession", new java.lang.Integer(26));
    _methods.put("getPrivateSessionDisconnected", new java.lang.Integer(27));
  }
  /**
   * Handles one request: $method is the operation name, in holds the marshalled arguments and $rh
   * builds the reply stream. For example, a request named "getRepositorySession" looks up 2, and
   * case 2 reads one VxxOEMKey, calls getRepositorySession and writes the returned session into a
   * normal reply. Exceptions other than those a case catches, including runtime exceptions and
   * unmarshalling errors, leave this method and are handled by the ORB.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // Every case assigns this before its break, as either a normal reply or an exception reply, so
    // the stream is never null when the method returns normally.
    org.omg.CORBA.portable.OutputStream out = null;
    // A miss in the table gives null, and the check below turns that into BAD_OPERATION instead of
    // letting intValue throw a NullPointerException.
    java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
    // COMPLETED_MAYBE tells the client it cannot know whether anything ran, although at this point
    // no argument has been read and no method called.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    switch (__method.intValue())
    {
      // getSessionPrefCreds
      case 0: 
      {
        try {
          // Arguments must be read in exactly the order and types that the calling stub wrote
          // them, here the key first and then the wide string; swapping these reads would misparse
          // the stream.
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          String vdbName = in.read_wstring();
          VdbCORBASession $result = null;
          // The reply is created only after the call returns, so a declared exception thrown here
          // leaves no half-built normal reply, and the catch below can start an exception reply
          // instead.
          $result = this.getSessionPrefCreds(oemKey, vdbName);
          out = $rh.createReply();
          VdbCORBASessionHelper.write(out, $result);
        }
        catch (oracle.sysman.vdb.VdbSQLException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbSQLExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vdb.VdbLostConnectionException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxInvalidOEMKeyException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper.write(out,e);
        }
        break;
      }
      // getPrivateSessionPrefCreds
      case 1: 
      {
        try {
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          String vdbName = in.read_wstring();
          VdbCORBASession $result = null;
          // Same wire layout and the same three converted exceptions as case 0; only the method
          // called differs.
          $result = this.getPrivateSessionPrefCreds(oemKey, vdbName);
          out = $rh.createReply();
          VdbCORBASessionHelper.write(out, $result);
        }
        catch (oracle.sysman.vdb.VdbSQLException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbSQLExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vdb.VdbLostConnectionException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxInvalidOEMKeyException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper.write(out,e);
        }
        break;
      }
      // getRepositorySession
      case 2: 
      {
        try {
          // The repository cases read only the caller's key, and the only declared exception is an
          // invalid key, so SQL or lost-connection failures are not turned into user-exception
          // replies here.
          VxxOEMKey managerKey = VxxOEMKeyHelper.read(in);
          VdbCORBASession $result = null;
          $result = this.getRepositorySession(managerKey);
          out = $rh.createReply();
          VdbCORBASessionHelper.write(out, $result);
        }
        catch (oracle.sysman.vxx.VxxInvalidOEMKeyException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper.write(out,e);
        }
        break;
      }
      // getPrivateRepositorySession
      case 3: 
      {
        try {
          VxxOEMKey managerKey = VxxOEMKeyHelper.read(in);
          VdbCORBASession $result = null;
          // Mirrors case 2 and differs only in the method called.
          $result = this.getPrivateRepositorySession(managerKey);
          out = $rh.createReply();
          VdbCORBASessionHelper.write(out, $result);
        }
        catch (oracle.sysman.vxx.VxxInvalidOEMKeyException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper.write(out,e);
        }
        break;
      }
      // releaseRepositorySession
      case 4: 
      {
        try {
          // The session arrives as an object reference read by its helper; the method returns
          // nothing, so the reply carries no body and only signals success.
          VdbCORBASession session = VdbCORBASessionHelper.read(in);
          this.releaseRepositorySession(session);
          out = $rh.createReply();
        }
        catch (oracle.sysman.vdb.VdbSQLException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbSQLExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vdb.VdbLostConnectionException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out,e);
        }
        break;
      }
      // releasePrivateRepositorySession
      case 5: 
      {
        try {
          VdbCORBASession session = VdbCORBASessionHelper.read(in);
          // Same layout and exceptions as case 4, with the private-session method.
          this.releasePrivateRepositorySession(session);
          out = $rh.createReply();
        }
        catch (oracle.sysman.vdb.VdbSQLException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbSQLExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vdb.VdbLostConnectionException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out,e);
        }
        break;
      }
      // enableVdbSQLLogger
      case 6: 
      {
        try {
          // An IDL long is 32 bits, so both values arrive as Java ints; the byte count is read
          // before the interval, matching the parameter order of enableVdbSQLLogger.
          int numbytes = in.read_long();
          int intervalInSeconds = in.read_long();
          this.enableVdbSQLLogger(numbytes, intervalInSeconds);
          out = $rh.createReply();
        }
        catch (oracle.sysman.vxx.VxxSQLLogException e) {
          // VxxSQLLogException is the only exception this case converts into a reply.
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxSQLLogExceptionHelper.write(out,e);
        }
        break;
      }
      // disableVdbSQLLogger
      case 7: 
      {
        // Takes no arguments and declares no exceptions, so there is no try block and anything
        // thrown passes straight to the ORB.
        this.disableVdbSQLLogger();
        out = $rh.createReply();
        break;
      }
      // getSQLLogStatus
      case 8: 
      {
        // The initial false is always replaced by the call's result before being written, so it
        // never reaches the client.
        boolean $result = false;
        $result = this.getSQLLogStatus();
        out = $rh.createReply();
        // Only cases 8 and 15 write a bare primitive result; every other case with a result writes
        // it through that type's helper.
        out.write_boolean($result);
        break;
      }
      // getObjectForCreate
      case 9: 
      {
        try {
          // Cases 9, 10 and 11 all start with the class name, but each then follows its own
          // method's parameter order, so the three layouts are not interchangeable.
          String className = in.read_wstring();
          VxxTargetCredentials credentials = VxxTargetCredentialsHelper.read(in);
          VboDBObject $result = null;
          $result = this.getObjectForCreate(className, credentials);
          out = $rh.createReply();
          // The result is written as an object reference through VboDBObjectHelper, so the client
          // receives a remote handle to the object rather than its state.
          VboDBObjectHelper.write(out, $result);
        }
        catch (oracle.sysman.vxx.VxxClassNotFoundException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxInstantiationException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxIllegalAccessException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vdb.VdbSQLException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbSQLExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vdb.VdbLostConnectionException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vbo.VboInitFailureException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out,e);
        }
        break;
      }
      // getObjectForCreateLike
      case 10: 
      {
        try {
          String className = in.read_wstring();
          // The like name sits between the class name and the credentials, so this layout differs
          // from case 9 by one wide string in second place.
          String likeVdbName = in.read_wstring();
          VxxTargetCredentials credentials = VxxTargetCredentialsHelper.read(in);
          VboDBObject $result = null;
          $result = this.getObjectForCreateLike(className, likeVdbName, credentials);
          out = $rh.createReply();
          VboDBObjectHelper.write(out, $result);
        }
        catch (oracle.sysman.vxx.VxxClassNotFoundException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxInstantiationException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxIllegalAccessException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vdb.VdbSQLException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbSQLExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vdb.VdbLostConnectionException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vbo.VboInitFailureException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out,e);
        }
        break;
      }
      // getExistingObject
      case 11: 
      {
        try {
          String className = in.read_wstring();
          VxxTargetCredentials credentials = VxxTargetCredentialsHelper.read(in);
          // After the credentials come the target id string and an IDL long target type, both
          // passed unchanged to getExistingObject.
          String vtargetId = in.read_wstring();
          int ttargetType = in.read_long();
          VboDBObject $result = null;
          $result = this.getExistingObject(className, credentials, vtargetId, ttargetType);
          out = $rh.createReply();
          VboDBObjectHelper.write(out, $result);
        }
        catch (oracle.sysman.vxx.VxxClassNotFoundException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxInstantiationException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxIllegalAccessException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vdb.VdbSQLException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbSQLExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vdb.VdbLostConnectionException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vbo.VboInitFailureException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out,e);
        }
        break;
      }
      // getSessObjectForCreate
      case 12: 
      {
        try {
          String className = in.read_wstring();
          // Cases 12 to 14 take an already open session reference in place of credentials and
          // convert only the class and initialisation exceptions, so SQL and lost-connection
          // exceptions are not turned into replies in these three cases.
          VdbCORBASession session = VdbCORBASessionHelper.read(in);
          VboDBObject $result = null;
          $result = this.getSessObjectForCreate(className, session);
          out = $rh.createReply();
          VboDBObjectHelper.write(out, $result);
        }
        catch (oracle.sysman.vxx.VxxClassNotFoundException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxInstantiationException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxIllegalAccessException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vbo.VboInitFailureException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out,e);
        }
        break;
      }
      // getSessObjectForCreateLike
      case 13: 
      {
        try {
          String className = in.read_wstring();
          String likeVdbName = in.read_wstring();
          // Here the session is read last, after the class name and the like name.
          VdbCORBASession session = VdbCORBASessionHelper.read(in);
          VboDBObject $result = null;
          $result = this.getSessObjectForCreateLike(className, likeVdbName, session);
          out = $rh.createReply();
          VboDBObjectHelper.write(out, $result);
        }
        catch (oracle.sysman.vxx.VxxClassNotFoundException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxInstantiationException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxIllegalAccessException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vbo.VboInitFailureException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out,e);
        }
        break;
      }
      // getExistingSessObject
      case 14: 
      {
        try {
          String className = in.read_wstring();
          VdbCORBASession session = VdbCORBASessionHelper.read(in);
          String vtargetId = in.read_wstring();
          // Ends with the same id and type pair as case 11, read in the same order.
          int ttargetType = in.read_long();
          VboDBObject $result = null;
          $result = this.getExistingSessObject(className, session, vtargetId, ttargetType);
          out = $rh.createReply();
          VboDBObjectHelper.write(out, $result);
        }
        catch (oracle.sysman.vxx.VxxClassNotFoundException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxInstantiationException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxIllegalAccessException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vbo.VboInitFailureException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out,e);
        }
        break;
      }
      // isApplianceDatabase
      case 15: 
      {
        // Reads one name and answers with a boolean; no exceptions are caught, so any failure is
        // left to the ORB.
        String vdbName = in.read_wstring();
        boolean $result = false;
        $result = this.isApplianceDatabase(vdbName);
        out = $rh.createReply();
        out.write_boolean($result);
        break;
      }
      // enableSessionSQLLogging
      case 16: 
      {
        try {
          // Only an interval is sent, whereas enableVdbSQLLogger in case 6 also takes a byte count
          // ahead of it.
          int intervalInSeconds = in.read_long();
          this.enableSessionSQLLogging(intervalInSeconds);
          out = $rh.createReply();
        }
        catch (oracle.sysman.vbo.VboInitFailureException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out,e);
        }
        break;
      }
      // release
      case 17: 
      {
        // Takes a VboObject reference and returns nothing; with no declared exception the reply is
        // always empty.
        VboObject objectToRelease = VboObjectHelper.read(in);
        this.release(objectToRelease);
        out = $rh.createReply();
        break;
      }
      // getServerObjectForCreate
      case 18: 
      {
        try {
          // Cases 18 to 20 return ServerObject references and report initialisation problems
          // through the emSDK InitFailureException instead of VboInitFailureException.
          String className = in.read_wstring();
          ServerObject $result = null;
          $result = this.getServerObjectForCreate(className);
          out = $rh.createReply();
          ServerObjectHelper.write(out, $result);
        }
        catch (oracle.sysman.vxx.VxxClassNotFoundException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxInstantiationException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxIllegalAccessException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.emSDK.adminObj.server.InitFailureException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out,e);
        }
        break;
      }
      // getServerObjectForCreateLike
      case 19: 
      {
        try {
          String className = in.read_wstring();
          // The like name is the second and last argument; unlike case 10 no credentials follow.
          String likeVboName = in.read_wstring();
          ServerObject $result = null;
          $result = this.getServerObjectForCreateLike(className, likeVboName);
          out = $rh.createReply();
          ServerObjectHelper.write(out, $result);
        }
        catch (oracle.sysman.vxx.VxxClassNotFoundException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxInstantiationException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxIllegalAccessException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.emSDK.adminObj.server.InitFailureException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out,e);
        }
        break;
      }
      // getExistingServerObject
      case 20: 
      {
        try {
          String className = in.read_wstring();
          // The id and type are the only arguments after the class name; neither credentials nor a
          // session are sent.
          String vxxTargetId = in.read_wstring();
          int ttargetType = in.read_long();
          ServerObject $result = null;
          $result = this.getExistingServerObject(className, vxxTargetId, ttargetType);
          out = $rh.createReply();
          ServerObjectHelper.write(out, $result);
        }
        catch (oracle.sysman.vxx.VxxClassNotFoundException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxInstantiationException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxIllegalAccessException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.emSDK.adminObj.server.InitFailureException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out,e);
        }
        break;
      }
      // releaseObject
      case 21: 
      {
        // Counterpart of case 17 for ServerObject references, also with an empty reply and no
        // converted exceptions.
        ServerObject objectToRelease = ServerObjectHelper.read(in);
        this.releaseObject(objectToRelease);
        out = $rh.createReply();
        break;
      }
      // getValidSession
      case 22: 
      {
        try {
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          VxxTargetCredentials creds = VxxTargetCredentialsHelper.read(in);
          // The auto-commit flag travels as a single IDL boolean after the key and the
          // credentials, so it must be read last.
          boolean autoCommit = in.read_boolean();
          VdbCORBASession $result = null;
          $result = this.getValidSession(oemKey, creds, autoCommit);
          out = $rh.createReply();
          VdbCORBASessionHelper.write(out, $result);
        }
        catch (oracle.sysman.vdb.VdbSQLException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbSQLExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vdb.VdbLostConnectionException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vdb.VdbNotEnoughPrivilegeException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbNotEnoughPrivilegeExceptionHelper.write(out,e);
        }
        break;
      }
      // getSession
      case 23: 
      {
        try {
          // Only credentials are sent, with no key, unlike cases 22, 24 and 25.
          VxxTargetCredentials creds = VxxTargetCredentialsHelper.read(in);
          VdbCORBASession $result = null;
          $result = this.getSession(creds);
          out = $rh.createReply();
          VdbCORBASessionHelper.write(out, $result);
        }
        catch (oracle.sysman.vdb.VdbSQLException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbSQLExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vdb.VdbLostConnectionException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out,e);
        }
        break;
      }
      // getManagedSession
      case 24: 
      {
        try {
          // Key then credentials, the same layout as case 25.
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          VxxTargetCredentials creds = VxxTargetCredentialsHelper.read(in);
          VdbCORBASession $result = null;
          $result = this.getManagedSession(oemKey, creds);
          out = $rh.createReply();
          VdbCORBASessionHelper.write(out, $result);
        }
        catch (oracle.sysman.vdb.VdbSQLException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbSQLExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vdb.VdbLostConnectionException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out,e);
        }
        break;
      }
      // getSessionDisconnected
      case 25: 
      {
        try {
          // Same key-then-credentials layout and the same two converted exceptions as case 24.
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          VxxTargetCredentials creds = VxxTargetCredentialsHelper.read(in);
          VdbCORBASession $result = null;
          $result = this.getSessionDisconnected(oemKey, creds);
          out = $rh.createReply();
          VdbCORBASessionHelper.write(out, $result);
        }
        catch (oracle.sysman.vdb.VdbSQLException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbSQLExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vdb.VdbLostConnectionException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out,e);
        }
        break;
      }
      // getPrivateSession
      case 26: 
      {
        try {
          // Same single-credentials layout as case 23.
          VxxTargetCredentials creds = VxxTargetCredentialsHelper.read(in);
          VdbCORBASession $result = null;
          $result = this.getPrivateSession(creds);
          out = $rh.createReply();
          VdbCORBASessionHelper.write(out, $result);
        }
        catch (oracle.sysman.vdb.VdbSQLException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbSQLExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vdb.VdbLostConnectionException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out,e);
        }
        break;
      }
      // getPrivateSessionDisconnected
      case 27: 
      {
        try {
          // Same layout and exceptions as case 26.
          VxxTargetCredentials creds = VxxTargetCredentialsHelper.read(in);
          VdbCORBASession $result = null;
          $result = this.getPrivateSessionDisconnected(creds);
          out = $rh.createReply();
          VdbCORBASessionHelper.write(out, $result);
        }
        catch (oracle.sysman.vdb.VdbSQLException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbSQLExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vdb.VdbLostConnectionException e) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out,e);
        }
        break;
      }
      // Every number in _methods has its own case, so this branch is reached only if a table entry
      // is added without a case, and it then fails the same way as an unknown name.
      default:
        throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }
    // The ORB sends this stream back to the client as either the normal reply or the exception
    // reply.
    return out;
  } // _invoke
  /**
   * Repository IDs of the interfaces this servant answers to, with VboDBServer first.
   */
  private static String[] __ids = {
    "IDL:oracle/sysman/vbo/VboDBServer:1.0",
    "IDL:oracle/sysman/vbo/VboServer:1.0",
    "IDL:oracle/sysman/emSDK/adminObj/server/Factory:1.0",
    "IDL:oracle/sysman/vdb/VdbIDLSessionFactory:1.0"};
  /**
   * Returns a copy, so a caller that changes the array cannot alter the shared static list that
   * every instance reports.
   */
  public String[] _ids() { return (String[])__ids.clone(); }
}
