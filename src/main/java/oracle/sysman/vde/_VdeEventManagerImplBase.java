/*
 * Receives remote calls for the event manager interface and turns each one into a call on a
 * concrete subclass, which must supply every operation because this class is abstract. The request
 * broker hands _invoke an operation name, an input stream holding the marshalled arguments and a
 * response handler. The name is looked up in the static _methods table to get a number. The switch
 * on that number reads the arguments in order, calls the matching operation, and writes either its
 * result or one of its declared exceptions into the reply. The table is filled once by the static
 * block and then only read, and _ids reports the repository IDs the object answers to.
 */
package oracle.sysman.vde;

/**
 * Skeleton of the event manager.
 */

public abstract class _VdeEventManagerImplBase extends org.omg.CORBA.portable.ObjectImpl
        implements VdeEventManager, org.omg.CORBA.portable.InvokeHandler {

    /**
     * Maps each operation name to its case number in the _invoke switch, and is shared by every
     * instance. Static initializers run in textual order, so this field is created before the
     * static block at the end of the class puts the 34 names into it. Nothing outside this class
     * can reach it because it is private, and inside the class only _invoke reads it.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();

    /**
     * Returns the reply stream built by the chosen case. For example, "clearAllHistory" maps to 6,
     * so case 6 reads a single VxxOEMKey and calls clearAllHistory. On success it returns an empty
     * normal reply. If a listed exception is raised, it returns an exception reply carrying
     * VxxSecurityException, VdbSQLException, VdbLostConnectionException,
     * VdeIncompleteRemovalException or VdeInternalException.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String $method,
            org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh) {
        // This stays null only when a case leaves by throwing. Every case that reaches its break
        // has assigned either a normal reply or an exception reply first.
        org.omg.CORBA.portable.OutputStream out = null;
        // The lookup uses String.equals, so names must match exactly, including case. For example,
        // "getIDs" yields 17 but "GetIDs" yields null.
        java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
        if(__method == null) {
            // An operation name missing from the table is answered with the standard BAD_OPERATION
            // system exception, using minor code 0 and COMPLETED_MAYBE as the completion status;
            // no arguments are read and no operation is called.
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        // Every case keeps one order: read the arguments from in in exactly the sequence the
        // client wrote them, call the operation, then create the reply and write any result.
        // Reading in another order, or skipping an argument, would misalign everything after it in
        // the stream.
        switch(__method.intValue()) {
        case 0: {
            // The arguments are read inside the try, but only the user exceptions named in the
            // catch clauses are turned into exception replies. Any other exception, including
            // runtime and CORBA system exceptions, passes out of _invoke to its caller.
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                // The target IDs arrive as a single sequence, which its sequence helper reads into
                // an array whose length is whatever the client sent. The helper is read after the
                // key because the client writes the key first.
                oracle.sysman.vdiBaseComps.VdiObjectInstID[] targetID = oracle.sysman.vdiBaseComps.VdiObjectInstIDSeqHelper.read(in);
                //  out args
                // none
                this.removeActiveEvents(vdn_OEMKey, targetID);
                // createReply runs only after the operation returns, so an exception raised by the
                // operation never leaves a half-built normal reply. This operation returns
                // nothing, so the reply body stays empty.
                out = $rh.createReply();
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                // createExceptionReply must come first, because the helper writes the exception
                // into the stream that call returns. The same two-step pattern appears in every
                // catch clause of the switch.
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeIncompleteRemovalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeInternalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeInternalExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeOccurrenceExistsException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeOccurrenceExistsExceptionHelper.write(out, $ex);
            }
            break;
        }
        // Reads the same arguments as case 0, but has no catch clause for
        // VdeOccurrenceExistsException. The force variant therefore maps only five declared
        // exceptions into exception replies.
        case 1: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                oracle.sysman.vdiBaseComps.VdiObjectInstID[] targetID = oracle.sysman.vdiBaseComps.VdiObjectInstIDSeqHelper.read(in);
                //  out args
                // none
                this.forceRemoveActiveEvents(vdn_OEMKey, targetID);
                // Returns an empty normal reply. The call produces no value to marshal.
                out = $rh.createReply();
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeIncompleteRemovalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeInternalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeInternalExceptionHelper.write(out, $ex);
            }
            break;
        }
        // Cases 2 and 3 mirror cases 0 and 1. They take a string sequence of event IDs instead of
        // a target ID sequence, and again only the non-force variant maps
        // VdeOccurrenceExistsException.
        case 2: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                // The event IDs are plain strings read through the string sequence helper, not the
                // VdiObjectInstID structures used in cases 0 and 1. No target list is read at all.
                String[] eventIDs = oracle.sysman.vxx.VxxStringSeqHelper.read(in);
                //  out args
                // none
                this.removeActiveEventsAgainstAllTargets(vdn_OEMKey, eventIDs);
                out = $rh.createReply();
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeIncompleteRemovalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeInternalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeInternalExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeOccurrenceExistsException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeOccurrenceExistsExceptionHelper.write(out, $ex);
            }
            break;
        }
        // Reads the same two arguments as case 2 and calls the force variant. Its catch list
        // matches case 1.
        case 3: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                String[] eventIDs = oracle.sysman.vxx.VxxStringSeqHelper.read(in);
                //  out args
                // none
                this.forceRemoveActiveEventsAgainstAllTargets(vdn_OEMKey, eventIDs);
                out = $rh.createReply();
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeIncompleteRemovalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeInternalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeInternalExceptionHelper.write(out, $ex);
            }
            break;
        }
        case 4: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                // The library IDs use the VdiObjectID sequence helper, a different type from the
                // VdiObjectInstID used for targets in cases 0 and 1. The client must send that
                // type or the read misparses.
                oracle.sysman.vdiBaseComps.VdiObjectID[] eventLibraryIDs = oracle.sysman.vdiBaseComps.VdiObjectIDSeqHelper.read(in);
                //  out args
                // none
                this.removeEventLibraries(vdn_OEMKey, eventLibraryIDs);
                // The reply is empty. This case maps the same five exceptions as case 1.
                out = $rh.createReply();
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeIncompleteRemovalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeInternalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeInternalExceptionHelper.write(out, $ex);
            }
            break;
        }
        case 5: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                // History entries are identified by VdiObjectExecID values here, the same type
                // cases 8 and 9 use for occurrences.
                oracle.sysman.vdiBaseComps.VdiObjectExecID[] eventID = oracle.sysman.vdiBaseComps.VdiObjectExecIDSeqHelper.read(in);
                //  out args
                // none
                this.clearHistory(vdn_OEMKey, eventID);
                out = $rh.createReply();
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeIncompleteRemovalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeInternalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeInternalExceptionHelper.write(out, $ex);
            }
            break;
        }
        // Reads only the key, with no ID list. The caller therefore cannot narrow the call to
        // particular entries through this operation's arguments.
        case 6: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                //  out args
                // none
                this.clearAllHistory(vdn_OEMKey);
                // The reply is empty. The exception mapping is the same as in case 5.
                out = $rh.createReply();
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeIncompleteRemovalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeInternalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeInternalExceptionHelper.write(out, $ex);
            }
            break;
        }
        case 7: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                // The IDs arrive as a sequence of IDL longs, not as exec ID structures as in
                // cases 8 and 9.
                int[] occurrenceID = oracle.sysman.vxx.VxxLongSeqHelper.read(in);
                //  out args
                // none
                this.moveEventOccurrencesToHistory(vdn_OEMKey, occurrenceID);
                // The reply is empty when the move succeeds.
                out = $rh.createReply();
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeIncompleteMoveToHistoryException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeIncompleteMoveToHistoryExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeInternalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeInternalExceptionHelper.write(out, $ex);
            }
            break;
        }
        case 8: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                // The occurrence IDs are read before the assignee, matching the order in which the
                // client marshals them.
                oracle.sysman.vdiBaseComps.VdiObjectExecID[] eventOccurrenceID = oracle.sysman.vdiBaseComps.VdiObjectExecIDSeqHelper.read(in);
                // The assignee is read as a wide string, so the client must send it as an IDL
                // wstring rather than a narrow string.
                String assignee = (String)in.read_wstring();
                //  out args
                // none
                this.assignEventOccurrences(vdn_OEMKey, eventOccurrenceID, assignee);
                // The reply is empty. Assignment failures come back through
                // VdeIncompleteAssignmentException.
                out = $rh.createReply();
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeIncompleteAssignmentException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeIncompleteAssignmentExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeInternalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeInternalExceptionHelper.write(out, $ex);
            }
            break;
        }
        case 9: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                // Reads the same ID sequence type as case 8, but with no assignee after it.
                oracle.sysman.vdiBaseComps.VdiObjectExecID[] eventOccurrenceID = oracle.sysman.vdiBaseComps.VdiObjectExecIDSeqHelper.read(in);
                //  out args
                // none
                this.acknowledgeEventOccurrences(vdn_OEMKey, eventOccurrenceID);
                out = $rh.createReply();
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeIncompleteAckException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeIncompleteAckExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeInternalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeInternalExceptionHelper.write(out, $ex);
            }
            break;
        }
        // Cases 10 to 16 each read only the key and return a VdbCachedResultSet. They map just the
        // security, SQL and lost-connection exceptions, so a VdeInternalException from these calls
        // is not caught here.
        case 10: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                //  out args
                // none
                // return value
                oracle.sysman.vdb.VdbCachedResultSet _result = this.getEventOccurrenceSummary(vdn_OEMKey);
                // The result is written after createReply, through the cached result set helper.
                // If the call throws, nothing is written and the matching catch clause builds the
                // reply instead.
                out = $rh.createReply();
                oracle.sysman.vdb.VdbCachedResultSetHelper.write(out, _result);
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            }
            break;
        }
        case 11: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                //  out args
                // none
                // return value
                oracle.sysman.vdb.VdbCachedResultSet _result = this.getEventOccurrenceSummaryForConsole(vdn_OEMKey);
                // Follows the same shape as case 10 but calls the console variant. Both are
                // written with the same helper.
                out = $rh.createReply();
                oracle.sysman.vdb.VdbCachedResultSetHelper.write(out, _result);
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            }
            break;
        }
        case 12: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                //  out args
                // none
                // return value
                oracle.sysman.vdb.VdbCachedResultSet _result = this.getEventHistorySummary(vdn_OEMKey);
                // Follows the same shape as case 10. The history summary is marshalled as a
                // VdbCachedResultSet.
                out = $rh.createReply();
                oracle.sysman.vdb.VdbCachedResultSetHelper.write(out, _result);
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            }
            break;
        }
        case 13: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                //  out args
                // none
                // return value
                oracle.sysman.vdb.VdbCachedResultSet _result = this.getRegisteredEventSummary(vdn_OEMKey);
                // Follows the same shape as case 10. Only the key is read before the call.
                out = $rh.createReply();
                oracle.sysman.vdb.VdbCachedResultSetHelper.write(out, _result);
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            }
            break;
        }
        case 14: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                //  out args
                // none
                // return value
                oracle.sysman.vdb.VdbCachedResultSet _result = this.getNormRegisteredEventSummary(vdn_OEMKey);
                // Follows the same shape as case 13, for the norm variant of the registered event
                // summary.
                out = $rh.createReply();
                oracle.sysman.vdb.VdbCachedResultSetHelper.write(out, _result);
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            }
            break;
        }
        case 15: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                //  out args
                // none
                // return value
                oracle.sysman.vdb.VdbCachedResultSet _result = this.getEventLibraries(vdn_OEMKey);
                // Follows the same shape as case 10. The libraries are returned as a cached result
                // set, not as the VdiObjectID sequence that case 4 takes in.
                out = $rh.createReply();
                oracle.sysman.vdb.VdbCachedResultSetHelper.write(out, _result);
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            }
            break;
        }
        case 16: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                //  out args
                // none
                // return value
                oracle.sysman.vdb.VdbCachedResultSet _result = this.getAllNotificationDetails(vdn_OEMKey);
                // Follows the same shape as case 10. The notification details go out through the
                // same cached result set helper.
                out = $rh.createReply();
                oracle.sysman.vdb.VdbCachedResultSetHelper.write(out, _result);
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            }
            break;
        }
        case 17: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                // The object name and then the object type are read as wide strings. Swapping
                // their order on the client side would pass each value into the other parameter.
                String objectName = (String)in.read_wstring();
                String objectType = (String)in.read_wstring();
                //  out args
                // none
                // return value
                oracle.sysman.vdiBaseComps.VdiObjectID[] _result = this.getIDs(vdn_OEMKey, objectName, objectType);
                out = $rh.createReply();
                // Returns a VdiObjectID sequence, which may be empty. Besides the common three
                // exceptions, this case maps VdiInvalidNameException and VdiInvalidUserException.
                oracle.sysman.vdiBaseComps.VdiObjectIDSeqHelper.write(out, _result);
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdiBaseComps.VdiInvalidNameException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdiBaseComps.VdiInvalidNameExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdiBaseComps.VdiInvalidUserException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdiBaseComps.VdiInvalidUserExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            }
            break;
        }
        case 18: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                // Targets arrive as a VdnTarget sequence. The result is a VdnTargetState sequence
                // written with its own helper.
                oracle.sysman.vdn.VdnTarget[] targets = oracle.sysman.vdn.VdnTargetSeqHelper.read(in);
                //  out args
                // none
                // return value
                oracle.sysman.vdn.VdnTargetState[] _result = this.getTargetEventStates(vdn_OEMKey, targets);
                out = $rh.createReply();
                oracle.sysman.vdn.VdnTargetStateSeqHelper.write(out, _result);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdn.VdnException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            }
            break;
        }
        // Reads no arguments and has no try block. No user exception is mapped, so anything
        // getEventOccurrenceServer throws leaves _invoke uncaught.
        case 19: {
            //  out args
            // none
            // return value
            oracle.sysman.vde.VdeEventOccurrenceServer _result = this.getEventOccurrenceServer();
            out = $rh.createReply();
            // The returned VdeEventOccurrenceServer is written through its helper into the normal
            // reply.
            oracle.sysman.vde.VdeEventOccurrenceServerHelper.write(out, _result);
            break;
        }
        case 20: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                // Reads a single VdiObjectInstID, not a sequence as in cases 0 and 1.
                oracle.sysman.vdiBaseComps.VdiObjectInstID eventID = oracle.sysman.vdiBaseComps.VdiObjectInstIDHelper.read(in);
                // The occurrence ID is read as a wide string here. In case 7 occurrence IDs are
                // longs, and case 21 returns an int.
                String occurrenceID = (String)in.read_wstring();
                //  out args
                // none
                // return value
                boolean _result = this.isAcknowledged(vdn_OEMKey, eventID, occurrenceID);
                out = $rh.createReply();
                // The boolean result is written directly with write_boolean, with no helper.
                out.write_boolean(_result);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeNoSuchEventOrUserException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeNoSuchEventOrUserExceptionHelper.write(out, $ex);
            }
            break;
        }
        // Reads no VxxOEMKey and maps no VxxSecurityException. It is one of four operations, along
        // with 19, 32 and 33, whose arguments include no key.
        case 21: {
            try {
                // in args
                String eventID = (String)in.read_wstring();
                String groupID = (String)in.read_wstring();
                // The three wide strings are read in the order event ID, group ID, occurrence
                // name.
                String occurrenceName = (String)in.read_wstring();
                //  out args
                // none
                // return value
                int _result = this.getOutstandingEventOccurrenceID(eventID, groupID, occurrenceName);
                out = $rh.createReply();
                // The int result is written as a 32-bit IDL long.
                out.write_long(_result);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            }
            break;
        }
        // Cases 22 to 28 each read a key and a VdbCachedResultSet sent back by the client, which
        // is the type cases 10 to 16 return. Each calls a void operation outside any try block, so
        // nothing they throw becomes an exception reply.
        case 22: {
            // in args
            oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
            oracle.sysman.vdb.VdbCachedResultSet eventOccurrenceSummary = oracle.sysman.vdb.VdbCachedResultSetHelper.read(in);
            //  out args
            // none
            this.releaseEventOccurrenceSummary(vdn_OEMKey, eventOccurrenceSummary);
            // The reply is empty. It is created only after the release call returns.
            out = $rh.createReply();
            break;
        }
        case 23: {
            // in args
            oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
            oracle.sysman.vdb.VdbCachedResultSet eventOccurrenceSummary = oracle.sysman.vdb.VdbCachedResultSetHelper.read(in);
            //  out args
            // none
            this.releaseEventOccurrenceSummaryForConsole(vdn_OEMKey, eventOccurrenceSummary);
            // This has the same shape as case 22, for the console variant of the summary.
            out = $rh.createReply();
            break;
        }
        case 24: {
            // in args
            oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
            oracle.sysman.vdb.VdbCachedResultSet eventHistorySummary = oracle.sysman.vdb.VdbCachedResultSetHelper.read(in);
            //  out args
            // none
            this.releaseEventHistorySummary(vdn_OEMKey, eventHistorySummary);
            // This has the same shape as case 22, for the history summary.
            out = $rh.createReply();
            break;
        }
        case 25: {
            // in args
            oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
            oracle.sysman.vdb.VdbCachedResultSet registeredEventSummary = oracle.sysman.vdb.VdbCachedResultSetHelper.read(in);
            //  out args
            // none
            this.releaseRegisteredEventSummary(vdn_OEMKey, registeredEventSummary);
            // This has the same shape as case 22, for the registered event summary.
            out = $rh.createReply();
            break;
        }
        case 26: {
            // in args
            oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
            oracle.sysman.vdb.VdbCachedResultSet normRegisteredEventSummary = oracle.sysman.vdb.VdbCachedResultSetHelper.read(in);
            //  out args
            // none
            this.releaseNormRegisteredEventSummary(vdn_OEMKey, normRegisteredEventSummary);
            // This has the same shape as case 22, for the norm registered event summary.
            out = $rh.createReply();
            break;
        }
        case 27: {
            // in args
            oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
            oracle.sysman.vdb.VdbCachedResultSet eventLibraries = oracle.sysman.vdb.VdbCachedResultSetHelper.read(in);
            //  out args
            // none
            this.releaseEventLibraries(vdn_OEMKey, eventLibraries);
            // This has the same shape as case 22, for the event libraries result set.
            out = $rh.createReply();
            break;
        }
        case 28: {
            // in args
            oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
            oracle.sysman.vdb.VdbCachedResultSet notificationDetails = oracle.sysman.vdb.VdbCachedResultSetHelper.read(in);
            //  out args
            // none
            this.releaseNotificationDetails(vdn_OEMKey, notificationDetails);
            // This has the same shape as case 22, for the notification details result set.
            out = $rh.createReply();
            break;
        }
        case 29: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                // Reads a VdeDiagMetric sequence and returns another. Cases 29 to 32 also map
                // VdbTransactionException, which no earlier case catches.
                oracle.sysman.vde.VdeDiagMetric[] diagMetric = oracle.sysman.vde.VdeDiagMetricSeqHelper.read(in);
                //  out args
                // none
                // return value
                oracle.sysman.vde.VdeDiagMetric[] _result = this.getThresholds(vdn_OEMKey, diagMetric);
                out = $rh.createReply();
                oracle.sysman.vde.VdeDiagMetricSeqHelper.write(out, _result);
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbTransactionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbTransactionExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeInternalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeInternalExceptionHelper.write(out, $ex);
            }
            break;
        }
        case 30: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                // Reads a single VdeDiagMetric, not the sequence that case 29 takes.
                oracle.sysman.vde.VdeDiagMetric diagMetric = oracle.sysman.vde.VdeDiagMetricHelper.read(in);
                //  out args
                // none
                // return value
                boolean _result = this.removeChartThreshold(vdn_OEMKey, diagMetric);
                out = $rh.createReply();
                // The boolean returned by removeChartThreshold is written directly into the reply.
                out.write_boolean(_result);
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbTransactionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbTransactionExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeInternalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeInternalExceptionHelper.write(out, $ex);
            }
            break;
        }
        case 31: {
            try {
                // in args
                oracle.sysman.vxx.VxxOEMKey vdn_OEMKey = oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
                oracle.sysman.vde.VdeDiagMetric diagMetric = oracle.sysman.vde.VdeDiagMetricHelper.read(in);
                //  out args
                // none
                this.setThreshold(vdn_OEMKey, diagMetric);
                // The reply is empty. The metric read above is the only data sent with the key.
                out = $rh.createReply();
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbTransactionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbTransactionExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeInternalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeInternalExceptionHelper.write(out, $ex);
            }
            break;
        }
        // Reads no key; the VdeDiagThreshold sequence is the only argument.
        case 32: {
            try {
                // in args
                oracle.sysman.vde.VdeDiagThreshold[] diagThreshold = oracle.sysman.vde.VdeDiagThresholdSeqHelper.read(in);
                //  out args
                // none
                // return value
                String[][] _result = null;
                // _result starts as null and is replaced by the call's value. If the call throws,
                // control jumps to a catch clause and _result is never written.
                _result = this.getEventInfo(diagThreshold);
                out = $rh.createReply();
                // The two-dimensional string array is marshalled with VdbStringResultSetHelper,
                // not a cached result set helper.
                oracle.sysman.vdb.VdbStringResultSetHelper.write(out, _result);
            } catch(oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbLostConnectionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vdb.VdbTransactionException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbTransactionExceptionHelper.write(out, $ex);
            } catch(oracle.sysman.vde.VdeInternalException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vde.VdeInternalExceptionHelper.write(out, $ex);
            }
            break;
        }
        // Reads only a policy ID as a wide string and has no try block. Any exception from
        // getMasObjectServer leaves _invoke uncaught.
        case 33: {
            // in args
            String policyID = (String)in.read_wstring();
            //  out args
            // none
            // return value
            oracle.sysman.vdiBaseComps.VdiMasServer _result = this.getMasObjectServer(policyID);
            out = $rh.createReply();
            // The returned VdiMasServer is written through its helper into the normal reply.
            oracle.sysman.vdiBaseComps.VdiMasServerHelper.write(out, _result);
            break;
        }
        default:
            // Reached only if the table holds a name whose number has no case. Adding an operation
            // therefore needs both a put in the static block and a case with the same number, or
            // calls to it end here with BAD_OPERATION.
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        // The stream is handed back to the caller of _invoke, which sends it as the response to
        // the client.
        return out;
    }

    /**
     * Repository IDs this object reports through _ids. The event manager interface ID comes first
     * and the VdiManager interface ID second.
     */
    private static String[] __ids = { "IDL:oracle/sysman/vde/VdeEventManager:1.0", "IDL:oracle/sysman/vdiBaseComps/VdiManager:1.0" };

    public String[] _ids() {
        // Returns a copy, so a caller that changes the array cannot alter the static __ids shared
        // by every instance.
        return (String[])__ids.clone();
    }

    static { // init method hash table...
        // Runs once when the class is initialized, before any call can reach _invoke. Each number
        // must equal a case label in the switch. A repeated name would overwrite its earlier
        // number, and two names given one number would run the same case.
        _methods.put("removeActiveEvents", new java.lang.Integer(0));
        _methods.put("forceRemoveActiveEvents", new java.lang.Integer(1));
        _methods.put("removeActiveEventsAgainstAllTargets", new java.lang.Integer(2));
        _methods.put("forceRemoveActiveEventsAgainstAllTargets", new java.lang.Integer(3));
        _methods.put("removeEventLibraries", new java.lang.Integer(4));
        _methods.put("clearHistory", new java.lang.Integer(5));
        _methods.put("clearAllHistory", new java.lang.Integer(6));
        _methods.put("moveEventOccurrencesToHistory", new java.lang.Integer(7));
        _methods.put("assignEventOccurrences", new java.lang.Integer(8));
        _methods.put("acknowledgeEventOccurrences", new java.lang.Integer(9));
        _methods.put("getEventOccurrenceSummary", new java.lang.Integer(10));
        _methods.put("getEventOccurrenceSummaryForConsole", new java.lang.Integer(11));
        _methods.put("getEventHistorySummary", new java.lang.Integer(12));
        _methods.put("getRegisteredEventSummary", new java.lang.Integer(13));
        _methods.put("getNormRegisteredEventSummary", new java.lang.Integer(14));
        _methods.put("getEventLibraries", new java.lang.Integer(15));
        _methods.put("getAllNotificationDetails", new java.lang.Integer(16));
        _methods.put("getIDs", new java.lang.Integer(17));
        _methods.put("getTargetEventStates", new java.lang.Integer(18));
        // Number 19 selects the only case that reads no arguments at all.
        _methods.put("getEventOccurrenceServer", new java.lang.Integer(19));
        _methods.put("isAcknowledged", new java.lang.Integer(20));
        // Number 21 selects the case whose three wide strings are its only arguments.
        _methods.put("getOutstandingEventOccurrenceID", new java.lang.Integer(21));
        _methods.put("releaseEventOccurrenceSummary", new java.lang.Integer(22));
        _methods.put("releaseEventOccurrenceSummaryForConsole", new java.lang.Integer(23));
        _methods.put("releaseEventHistorySummary", new java.lang.Integer(24));
        _methods.put("releaseRegisteredEventSummary", new java.lang.Integer(25));
        _methods.put("releaseNormRegisteredEventSummary", new java.lang.Integer(26));
        _methods.put("releaseEventLibraries", new java.lang.Integer(27));
        _methods.put("releaseNotificationDetails", new java.lang.Integer(28));
        _methods.put("getThresholds", new java.lang.Integer(29));
        _methods.put("removeChartThreshold", new java.lang.Integer(30));
        _methods.put("setThreshold", new java.lang.Integer(31));
        _methods.put("getEventInfo", new java.lang.Integer(32));
        // 33 is the highest number. The table holds 34 names numbered 0 to 33, none skipped,
        // matching cases 0 to 33.
        _methods.put("getMasObjectServer", new java.lang.Integer(33));
    }
} // class _VdeEventManagerImplBase
