/*
 * Dispatches incoming CORBA requests for the VdbCORBASession interface on the server side. The ORB
 * calls _invoke with an operation name, an argument stream and a response handler. A static table
 * turns the name into a case number. That case reads the arguments in wire order, calls the
 * abstract interface method that a concrete subclass implements, and writes either the result or a
 * declared user exception into the reply. The table entries and the switch labels must stay in
 * step, and _ids reports the single repository id this servant answers to.
 */
package oracle.sysman.vdb;

/**
 * Leaves every VdbCORBASession operation abstract, so a concrete subclass supplies the real work.
 * This class only decodes requests and encodes replies. ObjectImpl supplies the object reference
 * plumbing, and InvokeHandler is the portable interface through which the ORB hands each request
 * to _invoke.
 */
public abstract class _VdbCORBASessionImplBase extends org.omg.CORBA.portable.ObjectImpl
                implements oracle.sysman.vdb.VdbCORBASession, org.omg.CORBA.portable.InvokeHandler
{

  // type-to-method mapping
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  /**
   * Runs once when the class loads, before any request can reach _invoke. Each key is the exact,
   * case-sensitive operation name a client sends, and each value is the label of the switch case
   * that handles it. A name added here without a matching case falls into the default branch.
   * Putting the same key twice would silently replace the earlier number, because Hashtable.put
   * overwrites.
   */
  static
  {
    // Numbers run without gaps from 0 to 66 in declaration order, so 67 names map onto 67 case
    // labels. A new operation would take 67 and needs both an entry here and a case below.
    _methods.put ("setAutoCommit", new java.lang.Integer (0));
    _methods.put ("getAutoCommit", new java.lang.Integer (1));
    _methods.put ("setSQLLoggingOn", new java.lang.Integer (2));
    _methods.put ("getSQLLog", new java.lang.Integer (3));
    _methods.put ("clearSQLLog", new java.lang.Integer (4));
    _methods.put ("setSQLTaggingOn", new java.lang.Integer (5));
    _methods.put ("getNLSDateFormat", new java.lang.Integer (6));
    _methods.put ("getNLSTimestampFormat", new java.lang.Integer (7));
    _methods.put ("getCredentials", new java.lang.Integer (8));
    // Worked example: a request named executeQuery looks up 9 here. Case 9 then reads one wide
    // string and replies with a string result set.
    _methods.put ("executeQuery", new java.lang.Integer (9));
    _methods.put ("executeQueryWithBinds", new java.lang.Integer (10));
    _methods.put ("executeBatchQuery", new java.lang.Integer (11));
    _methods.put ("executeBatchQueryWithBinds", new java.lang.Integer (12));
    _methods.put ("executeQueryEx", new java.lang.Integer (13));
    _methods.put ("executeQueryWithBindsEx", new java.lang.Integer (14));
    _methods.put ("executeBatchQueryEx", new java.lang.Integer (15));
    _methods.put ("executeBatchQueryWithBindsEx", new java.lang.Integer (16));
    _methods.put ("executeCachedQuery", new java.lang.Integer (17));
    _methods.put ("executeCachedQueryWithBinds", new java.lang.Integer (18));
    _methods.put ("executeCachedQueryDF", new java.lang.Integer (19));
    _methods.put ("executeCachedQueryTZL", new java.lang.Integer (20));
    _methods.put ("executeCachedQueryWithBindsTZL", new java.lang.Integer (21));
    _methods.put ("executeCachedQueryDFGetMetaData", new java.lang.Integer (22));
    _methods.put ("executeSingletonIntQuery", new java.lang.Integer (23));
    _methods.put ("executeSingletonIntQueryWithBinds", new java.lang.Integer (24));
    // executeDML maps to 25. Its case reads one wide string and writes back one 32-bit int.
    _methods.put ("executeDML", new java.lang.Integer (25));
    _methods.put ("executeDMLWithBinds", new java.lang.Integer (26));
    _methods.put ("executeCancellableDML", new java.lang.Integer (27));
    _methods.put ("executeCancellableJavaDML", new java.lang.Integer (28));
    _methods.put ("executeDDL", new java.lang.Integer (29));
    _methods.put ("cancel", new java.lang.Integer (30));
    _methods.put ("getSessionId", new java.lang.Integer (31));
    _methods.put ("getDatabaseProductName", new java.lang.Integer (32));
    _methods.put ("getDatabaseProductVersion", new java.lang.Integer (33));
    _methods.put ("compareDatabaseProductVersionTo", new java.lang.Integer (34));
    _methods.put ("getDatabaseProductOption", new java.lang.Integer (35));
    _methods.put ("getDatabaseBannerText", new java.lang.Integer (36));
    _methods.put ("checkSysPrivs", new java.lang.Integer (37));
    _methods.put ("isRealConnection", new java.lang.Integer (38));
    _methods.put ("isItemInstalled", new java.lang.Integer (39));
    _methods.put ("isOptionSupported", new java.lang.Integer (40));
    _methods.put ("isJavaOptionSupported", new java.lang.Integer (41));
    _methods.put ("isFilemapSupported", new java.lang.Integer (42));
    _methods.put ("resetCacheForDynamicParameters", new java.lang.Integer (43));
    _methods.put ("getSupportedOptions", new java.lang.Integer (44));
    // setSupportedOption maps to 45, one of the cases without a try block. No user exception is
    // translated for it.
    _methods.put ("setSupportedOption", new java.lang.Integer (45));
    _methods.put ("getArchiveDetails", new java.lang.Integer (46));
    _methods.put ("getUsername", new java.lang.Integer (47));
    _methods.put ("getPassword", new java.lang.Integer (48));
    _methods.put ("getService", new java.lang.Integer (49));
    _methods.put ("getRole", new java.lang.Integer (50));
    _methods.put ("getConnectString", new java.lang.Integer (51));
    _methods.put ("setOemUserName", new java.lang.Integer (52));
    _methods.put ("getQueryBatchSize", new java.lang.Integer (53));
    _methods.put ("setQueryBatchSize", new java.lang.Integer (54));
    _methods.put ("close", new java.lang.Integer (55));
    _methods.put ("getLoginMode", new java.lang.Integer (56));
    _methods.put ("getConnectDescriptor", new java.lang.Integer (57));
    _methods.put ("getTnsDescriptor", new java.lang.Integer (58));
    _methods.put ("userHasSYSDBAPrivilege", new java.lang.Integer (59));
    _methods.put ("hasAdditionalDbappsPrivs", new java.lang.Integer (60));
    _methods.put ("hasCMPrivs", new java.lang.Integer (61));
    _methods.put ("getDatabaseState", new java.lang.Integer (62));
    _methods.put ("getDatabaseCompatibleVersion", new java.lang.Integer (63));
    _methods.put ("isEnterpriseEdition", new java.lang.Integer (64));
    _methods.put ("getSPFileInfo", new java.lang.Integer (65));
    // resetCache is the last entry. Like resetCacheForDynamicParameters, its case reads no
    // arguments and sends an empty reply.
    _methods.put ("resetCache", new java.lang.Integer (66));
  }

  // Get appropriate method for invocation
  public org.omg.CORBA.portable.OutputStream _invoke (String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
 {
    // Stays null until a case builds a reply. Each case that finishes assigns it, through
    // rh.createReply on success or rh.createExceptionReply on a caught user exception, so a
    // completed case never returns null.
    org.omg.CORBA.portable.OutputStream out = null;
    // Looks up the operation by exact name. The table is private and is written only in the static
    // block, so requests only ever read it; Hashtable methods are synchronized in any case.
    java.lang.Integer __method = (java.lang.Integer)_methods.get (opName);
    // An operation name absent from the table is rejected with the standard BAD_OPERATION system
    // exception. It carries minor code 0 and completion status COMPLETED_MAYBE, and no servant
    // method is called.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Every case follows one pattern. It reads the arguments from in in signature order, calls the
    // abstract method, then calls rh.createReply and writes any result. Because the reply is
    // created only after the call returns, a thrown exception never leaves a half-written normal
    // reply behind.
    switch (__method.intValue ())
    {
       // Reads one boolean and answers with an empty reply. VdbSQLException and
       // VdbLostConnectionException are caught and written through their Helpers into an exception
       // reply. The client therefore sees the same typed exception rather than a generic system
       // exception.
       case 0:  // vdb/VdbCORBASession/setAutoCommit
       {
         try {
           boolean autoCommit = in.read_boolean ();
           this.setAutoCommit (autoCommit);
           // Creating the reply after setAutoCommit returns means a failure inside the call leads
           // only to the exception-reply path below.
           out = rh.createReply();
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           // createExceptionReply starts a user-exception reply. The Helper then writes the
           // exception's repository id and fields so the client stub can rebuild it.
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Takes no arguments and returns a boolean written with write_boolean. The same two user
       // exceptions are mapped as in case 0.
       case 1:  // vdb/VdbCORBASession/getAutoCommit
       {
         try {
           // The false initialiser only satisfies definite assignment. It is replaced by the
           // call's result before anything is written and is never sent on its own.
           boolean $result = false;
           $result = this.getAutoCommit ();
           out = rh.createReply();
           out.write_boolean ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Has no try block, so a runtime exception from setSQLLoggingOn propagates out of _invoke.
       // The ORB then reports it to the client as a system exception, not as one of the Vdb user
       // exceptions.
       case 2:  // vdb/VdbCORBASession/setSQLLoggingOn
       {
         // The level arrives as a 16-bit IDL short, and read_short consumes exactly that field.
         short level = in.read_short ();
         this.setSQLLoggingOn (level);
         out = rh.createReply();
         break;
       }

       // Passes the boolean clear flag straight to getSQLLog. The returned String array is sent
       // through stringSeqHelper as that sequence type.
       case 3:  // vdb/VdbCORBASession/getSQLLog
       {
         boolean clear = in.read_boolean ();
         String $result[] = null;
         $result = this.getSQLLog (clear);
         out = rh.createReply();
         oracle.sysman.vdb.stringSeqHelper.write (out, $result);
         break;
       }

       // Takes no arguments and returns nothing. The reply is created only so the client call
       // completes.
       case 4:  // vdb/VdbCORBASession/clearSQLLog
       {
         this.clearSQLLog ();
         out = rh.createReply();
         break;
       }

       // Reads the boolean on and sends back the boolean that setSQLTaggingOn returns. No user
       // exceptions are mapped for this operation.
       case 5:  // vdb/VdbCORBASession/setSQLTaggingOn
       {
         boolean on = in.read_boolean ();
         boolean $result = false;
         $result = this.setSQLTaggingOn (on);
         out = rh.createReply();
         out.write_boolean ($result);
         break;
       }

       // Strings in this skeleton travel as IDL wide strings, so results use write_wstring and
       // arguments use read_wstring. Both sides must agree on that encoding.
       case 6:  // vdb/VdbCORBASession/getNLSDateFormat
       {
         String $result = null;
         $result = this.getNLSDateFormat ();
         out = rh.createReply();
         out.write_wstring ($result);
         break;
       }

       // Same shape as case 6. There are no arguments and one wide-string result.
       case 7:  // vdb/VdbCORBASession/getNLSTimestampFormat
       {
         String $result = null;
         $result = this.getNLSTimestampFormat ();
         out = rh.createReply();
         out.write_wstring ($result);
         break;
       }

       // The credentials object is encoded by VxxTargetCredentialsHelper from the vxx package. The
       // layout of the reply body is therefore defined by that helper, not here.
       case 8:  // vdb/VdbCORBASession/getCredentials
       {
         oracle.sysman.vxx.VxxTargetCredentials $result = null;
         $result = this.getCredentials ();
         out = rh.createReply();
         oracle.sysman.vxx.VxxTargetCredentialsHelper.write (out, $result);
         break;
       }

       // Reads the query as a wide string. The two-dimensional String result goes out through
       // VdbStringResultSetHelper, which defines how rows and columns are laid out.
       case 9:  // vdb/VdbCORBASession/executeQuery
       {
         try {
           String query = in.read_wstring ();
           String $result[][] = null;
           $result = this.executeQuery (query);
           out = rh.createReply();
           oracle.sysman.vdb.VdbStringResultSetHelper.write (out, $result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // The bind values follow the query on the wire and are decoded by VdbParamListHelper into a
       // String array. Reading them in any other order would misinterpret the argument stream.
       case 10:  // vdb/VdbCORBASession/executeQueryWithBinds
       {
         try {
           String query = in.read_wstring ();
           String varBinds[] = oracle.sysman.vdb.VdbParamListHelper.read (in);
           String $result[][] = null;
           $result = this.executeQueryWithBinds (query, varBinds);
           out = rh.createReply();
           oracle.sysman.vdb.VdbStringResultSetHelper.write (out, $result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // An IDL long is 32 bits and maps to a Java int, which is why batchSize is read with
       // read_long. The wire order is query first, then batch size.
       case 11:  // vdb/VdbCORBASession/executeBatchQuery
       {
         try {
           String query = in.read_wstring ();
           int batchSize = in.read_long ();
           String $result[][] = null;
           $result = this.executeBatchQuery (query, batchSize);
           out = rh.createReply();
           oracle.sysman.vdb.VdbStringResultSetHelper.write (out, $result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reads three arguments in a fixed order: query, bind list, then batch size. For example, a
       // client sending a query, a one-element bind list {"7"} and 50 arrives as varBinds {"7"}
       // and batchSize 50 before the call.
       case 12:  // vdb/VdbCORBASession/executeBatchQueryWithBinds
       {
         try {
           String query = in.read_wstring ();
           String varBinds[] = oracle.sysman.vdb.VdbParamListHelper.read (in);
           int batchSize = in.read_long ();
           String $result[][] = null;
           $result = this.executeBatchQueryWithBinds (query, varBinds, batchSize);
           out = rh.createReply();
           oracle.sysman.vdb.VdbStringResultSetHelper.write (out, $result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Takes the same input as executeQuery, but the result is a VdbStringResultSetEx written by
       // its own Helper. The plain and Ex variants therefore produce different reply bodies.
       case 13:  // vdb/VdbCORBASession/executeQueryEx
       {
         try {
           String query = in.read_wstring ();
           oracle.sysman.vdb.VdbStringResultSetEx $result = null;
           $result = this.executeQueryEx (query);
           out = rh.createReply();
           oracle.sysman.vdb.VdbStringResultSetExHelper.write (out, $result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reads query then binds, as in case 10. The reply uses the Ex result encoding.
       case 14:  // vdb/VdbCORBASession/executeQueryWithBindsEx
       {
         try {
           String query = in.read_wstring ();
           String varBinds[] = oracle.sysman.vdb.VdbParamListHelper.read (in);
           oracle.sysman.vdb.VdbStringResultSetEx $result = null;
           $result = this.executeQueryWithBindsEx (query, varBinds);
           out = rh.createReply();
           oracle.sysman.vdb.VdbStringResultSetExHelper.write (out, $result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reads query then a 32-bit batch size, as in case 11. The reply uses the Ex result
       // encoding.
       case 15:  // vdb/VdbCORBASession/executeBatchQueryEx
       {
         try {
           String query = in.read_wstring ();
           int batchSize = in.read_long ();
           oracle.sysman.vdb.VdbStringResultSetEx $result = null;
           $result = this.executeBatchQueryEx (query, batchSize);
           out = rh.createReply();
           oracle.sysman.vdb.VdbStringResultSetExHelper.write (out, $result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reads query, binds and batch size in that order, as in case 12. The reply uses the Ex
       // result encoding.
       case 16:  // vdb/VdbCORBASession/executeBatchQueryWithBindsEx
       {
         try {
           String query = in.read_wstring ();
           String varBinds[] = oracle.sysman.vdb.VdbParamListHelper.read (in);
           int batchSize = in.read_long ();
           oracle.sysman.vdb.VdbStringResultSetEx $result = null;
           $result = this.executeBatchQueryWithBindsEx (query, varBinds, batchSize);
           out = rh.createReply();
           oracle.sysman.vdb.VdbStringResultSetExHelper.write (out, $result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reads one wide-string query. The VdbCachedResultSet result is written by
       // VdbCachedResultSetHelper, the encoding shared by every executeCachedQuery variant.
       case 17:  // vdb/VdbCORBASession/executeCachedQuery
       {
         try {
           String query = in.read_wstring ();
           oracle.sysman.vdb.VdbCachedResultSet $result = null;
           $result = this.executeCachedQuery (query);
           out = rh.createReply();
           oracle.sysman.vdb.VdbCachedResultSetHelper.write (out, $result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reads the bind list after the query, then replies with the cached result-set encoding.
       case 18:  // vdb/VdbCORBASession/executeCachedQueryWithBinds
       {
         try {
           String query = in.read_wstring ();
           String varBinds[] = oracle.sysman.vdb.VdbParamListHelper.read (in);
           oracle.sysman.vdb.VdbCachedResultSet $result = null;
           $result = this.executeCachedQueryWithBinds (query, varBinds);
           out = rh.createReply();
           oracle.sysman.vdb.VdbCachedResultSetHelper.write (out, $result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reads three arguments in this order: query, the boolean readOnly, then the 32-bit
       // batchSize. Reading them in a different order would misread the stream.
       case 19:  // vdb/VdbCORBASession/executeCachedQueryDF
       {
         try {
           String query = in.read_wstring ();
           boolean readOnly = in.read_boolean ();
           int batchSize = in.read_long ();
           oracle.sysman.vdb.VdbCachedResultSet $result = null;
           $result = this.executeCachedQueryDF (query, readOnly, batchSize);
           out = rh.createReply();
           oracle.sysman.vdb.VdbCachedResultSetHelper.write (out, $result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reads four values in order: query, batchSize, maxRows, then the wide string tzOLS. Both
       // counts are 32-bit IDL longs and are passed to the servant unchanged, so any range checks
       // on them happen in the subclass.
       case 20:  // vdb/VdbCORBASession/executeCachedQueryTZL
       {
         try {
           String query = in.read_wstring ();
           int batchSize = in.read_long ();
           int maxRows = in.read_long ();
           String tzOLS = in.read_wstring ();
           oracle.sysman.vdb.VdbCachedResultSet $result = null;
           $result = this.executeCachedQueryTZL (query, batchSize, maxRows, tzOLS);
           out = rh.createReply();
           oracle.sysman.vdb.VdbCachedResultSetHelper.write (out, $result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Same as case 20, with the bind list inserted right after the query. The full order is
       // query, varBinds, batchSize, maxRows, tzOLS.
       case 21:  // vdb/VdbCORBASession/executeCachedQueryWithBindsTZL
       {
         try {
           String query = in.read_wstring ();
           String varBinds[] = oracle.sysman.vdb.VdbParamListHelper.read (in);
           int batchSize = in.read_long ();
           int maxRows = in.read_long ();
           String tzOLS = in.read_wstring ();
           oracle.sysman.vdb.VdbCachedResultSet $result = null;
           $result = this.executeCachedQueryWithBindsTZL (query, varBinds, batchSize, maxRows, tzOLS);
           out = rh.createReply();
           oracle.sysman.vdb.VdbCachedResultSetHelper.write (out, $result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reads query and the readOnly flag only, with no batch size. The reply uses the cached
       // result-set encoding.
       case 22:  // vdb/VdbCORBASession/executeCachedQueryDFGetMetaData
       {
         try {
           String query = in.read_wstring ();
           boolean readOnly = in.read_boolean ();
           oracle.sysman.vdb.VdbCachedResultSet $result = null;
           $result = this.executeCachedQueryDFGetMetaData (query, readOnly);
           out = rh.createReply();
           oracle.sysman.vdb.VdbCachedResultSetHelper.write (out, $result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Returns a single 32-bit int written with write_long. The initial 0 is never sent, because
       // the reply is created only after executeSingletonIntQuery returns.
       case 23:  // vdb/VdbCORBASession/executeSingletonIntQuery
       {
         try {
           String query = in.read_wstring ();
           int $result = (int)0;
           $result = this.executeSingletonIntQuery (query);
           out = rh.createReply();
           out.write_long ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reads the bind list after the query and returns one int, as in case 23.
       case 24:  // vdb/VdbCORBASession/executeSingletonIntQueryWithBinds
       {
         try {
           String query = in.read_wstring ();
           String varBinds[] = oracle.sysman.vdb.VdbParamListHelper.read (in);
           int $result = (int)0;
           $result = this.executeSingletonIntQueryWithBinds (query, varBinds);
           out = rh.createReply();
           out.write_long ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reads one query string and writes back the int that executeDML returns.
       case 25:  // vdb/VdbCORBASession/executeDML
       {
         try {
           String query = in.read_wstring ();
           int $result = (int)0;
           $result = this.executeDML (query);
           out = rh.createReply();
           out.write_long ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reads query then binds and returns an int, with the same exception mapping as the other
       // DML cases.
       case 26:  // vdb/VdbCORBASession/executeDMLWithBinds
       {
         try {
           String query = in.read_wstring ();
           String varBinds[] = oracle.sysman.vdb.VdbParamListHelper.read (in);
           int $result = (int)0;
           $result = this.executeDMLWithBinds (query, varBinds);
           out = rh.createReply();
           out.write_long ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Same wire shape as executeDML: one wide string in, one 32-bit int out.
       case 27:  // vdb/VdbCORBASession/executeCancellableDML
       {
         try {
           String query = in.read_wstring ();
           int $result = (int)0;
           $result = this.executeCancellableDML (query);
           out = rh.createReply();
           out.write_long ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // A boolean debugOn follows the query on the wire, and both are passed to
       // executeCancellableJavaDML.
       case 28:  // vdb/VdbCORBASession/executeCancellableJavaDML
       {
         try {
           String query = in.read_wstring ();
           boolean debugOn = in.read_boolean ();
           int $result = (int)0;
           $result = this.executeCancellableJavaDML (query, debugOn);
           out = rh.createReply();
           out.write_long ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Returns no value, so the normal reply is empty. Failures still come back as typed
       // VdbSQLException or VdbLostConnectionException replies.
       case 29:  // vdb/VdbCORBASession/executeDDL
       {
         try {
           String query = in.read_wstring ();
           this.executeDDL (query);
           out = rh.createReply();
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reads no arguments and sends an empty reply. The two user exceptions are mapped as in the
       // other database calls.
       case 30:  // vdb/VdbCORBASession/cancel
       {
         try {
           this.cancel ();
           out = rh.createReply();
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Has no try block. The int session id is written directly, and any runtime exception
       // propagates to the ORB.
       case 31:  // vdb/VdbCORBASession/getSessionId
       {
         int $result = (int)0;
         $result = this.getSessionId ();
         out = rh.createReply();
         out.write_long ($result);
         break;
       }

       // Takes no arguments and returns the product name as a wide string, with both user
       // exceptions mapped.
       case 32:  // vdb/VdbCORBASession/getDatabaseProductName
       {
         try {
           String $result = null;
           $result = this.getDatabaseProductName ();
           out = rh.createReply();
           out.write_wstring ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Same shape as case 32, returning the product version string.
       case 33:  // vdb/VdbCORBASession/getDatabaseProductVersion
       {
         try {
           String $result = null;
           $result = this.getDatabaseProductVersion ();
           out = rh.createReply();
           out.write_wstring ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reads the version to compare as a wide string. The int that
       // compareDatabaseProductVersionTo returns is sent back unchanged as a 32-bit IDL long.
       case 34:  // vdb/VdbCORBASession/compareDatabaseProductVersionTo
       {
         try {
           String version = in.read_wstring ();
           int $result = (int)0;
           $result = this.compareDatabaseProductVersionTo (version);
           out = rh.createReply();
           out.write_long ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reads the option name as a wide string and replies with a boolean.
       case 35:  // vdb/VdbCORBASession/getDatabaseProductOption
       {
         try {
           String option = in.read_wstring ();
           boolean $result = false;
           $result = this.getDatabaseProductOption (option);
           out = rh.createReply();
           out.write_boolean ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Takes no arguments and returns the banner text as a wide string.
       case 36:  // vdb/VdbCORBASession/getDatabaseBannerText
       {
         try {
           String $result = null;
           $result = this.getDatabaseBannerText ();
           out = rh.createReply();
           out.write_wstring ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Takes no arguments and returns a boolean, with both user exceptions mapped.
       case 37:  // vdb/VdbCORBASession/checkSysPrivs
       {
         try {
           boolean $result = false;
           $result = this.checkSysPrivs ();
           out = rh.createReply();
           out.write_boolean ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Has no try block and returns a boolean. Only runtime failures can escape, and they go to
       // the ORB.
       case 38:  // vdb/VdbCORBASession/isRealConnection
       {
         boolean $result = false;
         $result = this.isRealConnection ();
         out = rh.createReply();
         out.write_boolean ($result);
         break;
       }

       // Reads the item id as a 16-bit short and replies with a boolean.
       case 39:  // vdb/VdbCORBASession/isItemInstalled
       {
         try {
           short itemId = in.read_short ();
           boolean $result = false;
           $result = this.isItemInstalled (itemId);
           out = rh.createReply();
           out.write_boolean ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reads the option as a 16-bit short, the same type used by setSupportedOption, and replies
       // with a boolean.
       case 40:  // vdb/VdbCORBASession/isOptionSupported
       {
         try {
           short option = in.read_short ();
           boolean $result = false;
           $result = this.isOptionSupported (option);
           out = rh.createReply();
           out.write_boolean ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Takes no arguments and returns a boolean, with both user exceptions mapped.
       case 41:  // vdb/VdbCORBASession/isJavaOptionSupported
       {
         try {
           boolean $result = false;
           $result = this.isJavaOptionSupported ();
           out = rh.createReply();
           out.write_boolean ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Same shape as case 41.
       case 42:  // vdb/VdbCORBASession/isFilemapSupported
       {
         try {
           boolean $result = false;
           $result = this.isFilemapSupported ();
           out = rh.createReply();
           out.write_boolean ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reads no arguments, maps no user exceptions, and sends an empty reply.
       case 43:  // vdb/VdbCORBASession/resetCacheForDynamicParameters
       {
         this.resetCacheForDynamicParameters ();
         out = rh.createReply();
         break;
       }

       // Reads one boolean and sends back the short array through shortSeqHelper.
       case 44:  // vdb/VdbCORBASession/getSupportedOptions
       {
         try {
           boolean requiresPlsqlOrJava = in.read_boolean ();
           short $result[] = null;
           $result = this.getSupportedOptions (requiresPlsqlOrJava);
           out = rh.createReply();
           oracle.sysman.vdb.shortSeqHelper.write (out, $result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reads two shorts, option first and then value, and sends an empty reply. No user
       // exceptions are translated for this operation.
       case 45:  // vdb/VdbCORBASession/setSupportedOption
       {
         short option = in.read_short ();
         short value = in.read_short ();
         this.setSupportedOption (option, value);
         out = rh.createReply();
         break;
       }

       // Catches only VdbSQLException. A VdbLostConnectionException path is not present here, so
       // that exception is not returned as a typed reply for this operation.
       case 46:  // vdb/VdbCORBASession/getArchiveDetails
       {
         try {
           String $result[] = null;
           $result = this.getArchiveDetails ();
           out = rh.createReply();
           oracle.sysman.vdb.stringSeqHelper.write (out, $result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         }
         break;
       }

       // This getter and the next three take no arguments and have no try block. Each writes one
       // wide string.
       case 47:  // vdb/VdbCORBASession/getUsername
       {
         String $result = null;
         $result = this.getUsername ();
         out = rh.createReply();
         out.write_wstring ($result);
         break;
       }

       case 48:  // vdb/VdbCORBASession/getPassword
       {
         String $result = null;
         $result = this.getPassword ();
         out = rh.createReply();
         out.write_wstring ($result);
         break;
       }

       case 49:  // vdb/VdbCORBASession/getService
       {
         String $result = null;
         $result = this.getService ();
         out = rh.createReply();
         out.write_wstring ($result);
         break;
       }

       case 50:  // vdb/VdbCORBASession/getRole
       {
         String $result = null;
         $result = this.getRole ();
         out = rh.createReply();
         out.write_wstring ($result);
         break;
       }

       // Unlike the neighbouring getters, getConnectString maps both user exceptions.
       case 51:  // vdb/VdbCORBASession/getConnectString
       {
         try {
           String $result = null;
           $result = this.getConnectString ();
           out = rh.createReply();
           out.write_wstring ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reads userId as a wide string and passes it to setOemUserName. The reply is empty.
       case 52:  // vdb/VdbCORBASession/setOemUserName
       {
         String userId = in.read_wstring ();
         this.setOemUserName (userId);
         out = rh.createReply();
         break;
       }

       // Takes no arguments and returns the current batch size as a 32-bit int, with no exceptions
       // mapped.
       case 53:  // vdb/VdbCORBASession/getQueryBatchSize
       {
         int $result = (int)0;
         $result = this.getQueryBatchSize ();
         out = rh.createReply();
         out.write_long ($result);
         break;
       }

       // Reads the new batch size as a 32-bit int. Unlike getQueryBatchSize, this setter maps both
       // user exceptions.
       case 54:  // vdb/VdbCORBASession/setQueryBatchSize
       {
         try {
           int aBatchSize = in.read_long ();
           this.setQueryBatchSize (aBatchSize);
           out = rh.createReply();
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Takes no arguments and sends an empty reply. Failures while closing come back as typed
       // user exceptions.
       case 55:  // vdb/VdbCORBASession/close
       {
         try {
           this.close ();
           out = rh.createReply();
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Takes no arguments and returns an int, with no exceptions mapped.
       case 56:  // vdb/VdbCORBASession/getLoginMode
       {
         int $result = (int)0;
         $result = this.getLoginMode ();
         out = rh.createReply();
         out.write_long ($result);
         break;
       }

       case 57:  // vdb/VdbCORBASession/getConnectDescriptor
       {
         String $result = null;
         $result = this.getConnectDescriptor ();
         out = rh.createReply();
         out.write_wstring ($result);
         break;
       }

       // Reads connstring as a wide string and passes it to getTnsDescriptor, then sends the
       // resulting wide string back.
       case 58:  // vdb/VdbCORBASession/getTnsDescriptor
       {
         String connstring = in.read_wstring ();
         String $result = null;
         $result = this.getTnsDescriptor (connstring);
         out = rh.createReply();
         out.write_wstring ($result);
         break;
       }

       // The result is a 32-bit int rather than a boolean and is written with write_long.
       case 59:  // vdb/VdbCORBASession/userHasSYSDBAPrivilege
       {
         int $result = (int)0;
         $result = this.userHasSYSDBAPrivilege ();
         out = rh.createReply();
         out.write_long ($result);
         break;
       }

       case 60:  // vdb/VdbCORBASession/hasAdditionalDbappsPrivs
       {
         boolean $result = false;
         $result = this.hasAdditionalDbappsPrivs ();
         out = rh.createReply();
         out.write_boolean ($result);
         break;
       }

       // Unlike case 60 just above, hasCMPrivs maps both user exceptions.
       case 61:  // vdb/VdbCORBASession/hasCMPrivs
       {
         try {
           boolean $result = false;
           $result = this.hasCMPrivs ();
           out = rh.createReply();
           out.write_boolean ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Takes no arguments and returns the state as a 32-bit int, with no exceptions mapped.
       case 62:  // vdb/VdbCORBASession/getDatabaseState
       {
         int $result = (int)0;
         $result = this.getDatabaseState ();
         out = rh.createReply();
         out.write_long ($result);
         break;
       }

       case 63:  // vdb/VdbCORBASession/getDatabaseCompatibleVersion
       {
         try {
           String $result = null;
           $result = this.getDatabaseCompatibleVersion ();
           out = rh.createReply();
           out.write_wstring ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 64:  // vdb/VdbCORBASession/isEnterpriseEdition
       {
         try {
           boolean $result = false;
           $result = this.isEnterpriseEdition ();
           out = rh.createReply();
           out.write_boolean ($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // The result type comes from the nested VdbCORBASessionPackage and is written by that
       // package's Helper.
       case 65:  // vdb/VdbCORBASession/getSPFileInfo
       {
         try {
           oracle.sysman.vdb.VdbCORBASessionPackage.VdbSPFileInfo $result = null;
           $result = this.getSPFileInfo ();
           out = rh.createReply();
           oracle.sysman.vdb.VdbCORBASessionPackage.VdbSPFileInfoHelper.write (out, $result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = rh.createExceptionReply ();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reads no arguments, maps no exceptions, and sends an empty reply.
       case 66:  // vdb/VdbCORBASession/resetCache
       {
         this.resetCache ();
         out = rh.createReply();
         break;
       }

       // Reached only if the table maps a name to a number with no case label. It raises the same
       // BAD_OPERATION as an unknown name, so both failures look alike to the client.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // Hands the reply stream back to the ORB, which sends it to the client.
    return out;
  } // _invoke

  // Type strings for this class and its superclases
  private static String __ids[] = {
    "IDL:oracle/sysman/vdb/VdbCORBASession:1.0"
  };

  /**
   * Returns a fresh copy of the id array, so callers cannot change the shared static array. Its
   * single entry is the repository id the ORB can use when checking this object's type.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

} // class _VdbCORBASessionImplBase
