/*
 * Serves incoming requests for the session factory by operation name. The static table turns each
 * name into a case number, and `_invoke` switches on it. Each case reads that operation's
 * arguments from `_input`, calls the matching abstract method that a subclass implements, and
 * writes the returned session into a normal reply. A declared exception is instead written into an
 * exception reply. The arguments must be read in exactly the order that
 * `_VdbIDLSessionFactoryStub` writes them, or every later field is misread.
 */
package oracle.sysman.vdb;

/**
 * Server-side skeleton for VdbIDLSessionFactory: dispatches incoming
 * requests by operation name to the implementing methods.
 */
public abstract class _VdbIDLSessionFactoryImplBase extends org.omg.CORBA.portable.ObjectImpl
  implements VdbIDLSessionFactory, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Maps each operation name to the number of its case below, so each number here must match a
   * case label. It is filled once when the class loads and only read after that.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable();
  static
  {
    _methods.put("getValidSession", new java.lang.Integer(0));
    _methods.put("getSession", new java.lang.Integer(1));
    _methods.put("getManagedSession", new java.lang.Integer(2));
    _methods.put("getSessionDisconnected", new java.lang.Integer(3));
    _methods.put("getPrivateSession", new java.lang.Integer(4));
    _methods.put("getPrivateSessionDisconnected", new java.lang.Integer(5));
  }
  public org.omg.CORBA.portable.OutputStream _invoke(String $method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream _out = null;
    // A name missing from the table gives null, so an unknown operation is rejected with
    // `BAD_OPERATION` before any argument is read.
    java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue())
{
       case 0: // oracle/sysman/vdb/VdbIDLSessionFactory/getValidSession
       {
         try {
           // The order is key, then credentials, then the boolean, matching the stub's
           // `getValidSession`, which writes the key, the credentials and then
           // `doubleCheckConnection`.
           oracle.sysman.vxx.VxxOEMKey oemKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(_input);
           oracle.sysman.vxx.VxxTargetCredentials user = oracle.sysman.vxx.VxxTargetCredentialsHelper.read(_input);
           boolean checkConnection = _input.read_boolean();
           VdbCORBASession _result = null;
           _result = this.getValidSession(oemKey,user,checkConnection);
             // The normal reply is created only after the implementation returns, so a thrown
             // exception never leaves a half-written normal reply behind.
             _out = $rh.createReply();
           oracle.sysman.vdb.VdbCORBASessionHelper.write(_out,_result);
         }
         catch (oracle.sysman.vdb.VdbSQLException _ex) {
           // The exception reply holds the exception as its helper writes it. The stub picks the
           // matching helper by comparing repository id strings and throws `MARSHAL` for any id it
           // does not list.
           _out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out,_ex);
         }
         catch (oracle.sysman.vdb.VdbLostConnectionException _ex) {
           _out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out,_ex);
         }
         catch (oracle.sysman.vdb.VdbNotEnoughPrivilegeException _ex) {
           // Only `getValidSession` declares `VdbNotEnoughPrivilegeException`, so only this case
           // writes it back. Exceptions not caught in a case leave `_invoke` without a reply being
           // created here.
           _out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbNotEnoughPrivilegeExceptionHelper.write(_out,_ex);
         }
         break;
       }
       case 1: // oracle/sysman/vdb/VdbIDLSessionFactory/getSession
       {
         try {
           // `getSession` carries only the credentials and no key, the same as the stub's
           // `getSession` writes.
           oracle.sysman.vxx.VxxTargetCredentials user = oracle.sysman.vxx.VxxTargetCredentialsHelper.read(_input);
           VdbCORBASession _result = null;
           _result = this.getSession(user);
             _out = $rh.createReply();
           oracle.sysman.vdb.VdbCORBASessionHelper.write(_out,_result);
         }
         catch (oracle.sysman.vdb.VdbSQLException _ex) {
           _out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out,_ex);
         }
         catch (oracle.sysman.vdb.VdbLostConnectionException _ex) {
           _out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out,_ex);
         }
         break;
       }
       case 2: // oracle/sysman/vdb/VdbIDLSessionFactory/getManagedSession
       {
         try {
           oracle.sysman.vxx.VxxOEMKey oemKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(_input);
           oracle.sysman.vxx.VxxTargetCredentials user = oracle.sysman.vxx.VxxTargetCredentialsHelper.read(_input);
           VdbCORBASession _result = null;
           _result = this.getManagedSession(oemKey,user);
             _out = $rh.createReply();
           oracle.sysman.vdb.VdbCORBASessionHelper.write(_out,_result);
         }
         catch (oracle.sysman.vdb.VdbSQLException _ex) {
           _out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out,_ex);
         }
         catch (oracle.sysman.vdb.VdbLostConnectionException _ex) {
           _out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out,_ex);
         }
         break;
       }
       case 3: // oracle/sysman/vdb/VdbIDLSessionFactory/getSessionDisconnected
       {
         try {
           oracle.sysman.vxx.VxxOEMKey oemKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(_input);
           oracle.sysman.vxx.VxxTargetCredentials user = oracle.sysman.vxx.VxxTargetCredentialsHelper.read(_input);
           VdbCORBASession _result = null;
           _result = this.getSessionDisconnected(oemKey,user);
             _out = $rh.createReply();
           oracle.sysman.vdb.VdbCORBASessionHelper.write(_out,_result);
         }
         catch (oracle.sysman.vdb.VdbSQLException _ex) {
           _out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out,_ex);
         }
         catch (oracle.sysman.vdb.VdbLostConnectionException _ex) {
           _out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out,_ex);
         }
         break;
       }
       case 4: // oracle/sysman/vdb/VdbIDLSessionFactory/getPrivateSession
       {
         try {
           // `getPrivateSession` also reads only credentials; `getManagedSession` and
           // `getSessionDisconnected` read a key first.
           oracle.sysman.vxx.VxxTargetCredentials user = oracle.sysman.vxx.VxxTargetCredentialsHelper.read(_input);
           VdbCORBASession _result = null;
           _result = this.getPrivateSession(user);
             _out = $rh.createReply();
           oracle.sysman.vdb.VdbCORBASessionHelper.write(_out,_result);
         }
         catch (oracle.sysman.vdb.VdbSQLException _ex) {
           _out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out,_ex);
         }
         catch (oracle.sysman.vdb.VdbLostConnectionException _ex) {
           _out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out,_ex);
         }
         break;
       }
       case 5: // oracle/sysman/vdb/VdbIDLSessionFactory/getPrivateSessionDisconnected
       {
         try {
           oracle.sysman.vxx.VxxTargetCredentials user = oracle.sysman.vxx.VxxTargetCredentialsHelper.read(_input);
           VdbCORBASession _result = null;
           _result = this.getPrivateSessionDisconnected(user);
             _out = $rh.createReply();
           oracle.sysman.vdb.VdbCORBASessionHelper.write(_out,_result);
         }
         catch (oracle.sysman.vdb.VdbSQLException _ex) {
           _out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out,_ex);
         }
         catch (oracle.sysman.vdb.VdbLostConnectionException _ex) {
           _out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out,_ex);
         }
         break;
       }
       default:
         // Reached only if the table holds a number with no case, so adding an operation means
         // adding both a table entry and a case.
         throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // On every path that gets here, `_out` has been set to a normal or exception reply, because
    // each case assigns one of them before `break`.
    return _out;
  } // _invoke
/**
 * The single repository id that this skeleton answers to; it is the same id the stub lists.
 */
private static String[] __ids = {
	"IDL:oracle/sysman/vdb/VdbIDLSessionFactory:1.0"};
	public String[] _ids()
	{
	 // Returns a clone so that callers cannot change the shared static array.
	 return (String[])__ids.clone();
	}
}
