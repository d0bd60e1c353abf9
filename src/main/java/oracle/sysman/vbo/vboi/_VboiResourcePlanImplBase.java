/*
 * Receives remote CORBA requests for a resource plan object and routes each one to the matching
 * Java method, which a concrete subclass supplies. A static table turns each request's operation
 * name into a small integer. _invoke switches on that integer, reads the arguments from the
 * request stream in declared order, calls the method, and writes its return value into a reply
 * stream obtained from the ResponseHandler. Declared user exceptions are caught per operation and
 * written into an exception reply instead. _ids reports the repository IDs the object answers to.
 * The name table is filled once at class load and only read afterwards, so all instances share it.
 */
package oracle.sysman.vbo.vboi;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Abstract because it implements none of the VboiResourcePlan operations itself; it only turns
 * requests into calls and results into replies. Extending ObjectImpl makes it a CORBA object, and
 * implementing InvokeHandler lets the ORB deliver requests through _invoke. A subclass must supply
 * every operation called from the switch below.
 */
public abstract class _VboiResourcePlanImplBase extends ObjectImpl implements VboiResourcePlan, InvokeHandler
{
	
	/**
	 * Maps each operation name, exactly as it arrives on the wire, to the case label that handles
	 * it in _invoke. Lookup is exact and case-sensitive, so "getstatus" finds nothing. Only the
	 * static block below writes to the table, and every instance shares it.
	 */
	private static Hashtable _methods = new Hashtable();	
	
	/**
	 * Runs once when the class is loaded, before any request can reach _invoke. Each number must
	 * equal a case label in the switch: the table holds 0 through 60 and the switch has a case for
	 * each. A new operation needs both a put here and a case there with the same number, or
	 * requests reach the wrong method or the default. Example: a request named "getStatus" looks
	 * up 16, and case 16 calls getStatus and writes one boolean.
	 */
	static
	{
		_methods.put("getDirectives", new Integer (0));
		_methods.put("addDirective", new Integer (1));
		_methods.put("removeAllDirectives", new Integer (2));
		_methods.put("removeDirective", new Integer (3));
		_methods.put("alterDirective", new Integer (4));
		_methods.put("setTotalDirectiveEntries", new Integer (5));
		_methods.put("getTotalDirectiveEntries", new Integer (6));
		_methods.put("setCPUMethod", new Integer (7));
		_methods.put("getCPUMethod", new Integer (8));
		_methods.put("setMaxActiveSessionTargetMethod", new Integer (9));
		_methods.put("getMaxActiveSessionTargetMethod", new Integer (10));
		_methods.put("setParallelDegreeLimitMethod", new Integer (11));
		_methods.put("getParallelDegreeLimitMethod", new Integer (12));
		_methods.put("setDescription", new Integer (13));
		_methods.put("getDescription", new Integer (14));
		_methods.put("setStatus", new Integer (15));
		_methods.put("getStatus", new Integer (16));
		_methods.put("setMandatory", new Integer (17));
		_methods.put("getMandatory", new Integer (18));
		_methods.put("setState", new Integer (19));
		_methods.put("getState", new Integer (20));
		_methods.put("getActivePlan", new Integer (21));
		_methods.put("activatePlan", new Integer (22));
		_methods.put("getSQLText", new Integer (23));
		_methods.put("getDefinitionText", new Integer (24));
		_methods.put("getDBName", new Integer (25));
		_methods.put("getDBUsername", new Integer (26));
		_methods.put("getDBVersion", new Integer (27));
		_methods.put("compareDBVersionTo", new Integer (28));
		_methods.put("getDBProductOption", new Integer (29));
		_methods.put("setObjectList", new Integer (30));
		_methods.put("isBatchUpdateMode", new Integer (31));
		_methods.put("executeQuery", new Integer (32));
		_methods.put("executeQueryWithBinds", new Integer (33));
		_methods.put("doValidate", new Integer (34));
		_methods.put("isOptionSupported", new Integer (35));
		_methods.put("userHasSYSDBAPrivilege", new Integer (36));
		_methods.put("hasAdditionalDbappsPrivs", new Integer (37));
		_methods.put("generateReport", new Integer (38));
		_methods.put("setSession", new Integer (39));
		_methods.put("getCORBASession", new Integer (40));
		_methods.put("init", new Integer (41));
		_methods.put("reinit", new Integer (42));
		_methods.put("updateDataSource", new Integer (43));
		_methods.put("removeFromDataSource", new Integer (44));
		_methods.put("sameBaseObject", new Integer (45));
		_methods.put("useSimpleDiff", new Integer (46));
		_methods.put("getObjectMods", new Integer (47));
		_methods.put("applyDiffs", new Integer (48));
		_methods.put("initialize", new Integer (49));
		_methods.put("reinitialize", new Integer (50));
		_methods.put("revert", new Integer (51));
		_methods.put("commit", new Integer (52));
		_methods.put("remove", new Integer (53));
		_methods.put("getRemoveWarning", new Integer (54));
		_methods.put("isCreating", new Integer (55));
		_methods.put("isModified", new Integer (56));
		_methods.put("setName", new Integer (57));
		_methods.put("getName", new Integer (58));
		_methods.put("sameDataSourceObject", new Integer (59));
		_methods.put("cleanUp", new Integer (60));
	}

	// Type strings for this class and its superclases
	private static final String _type_ids[] = {
		"IDL:oracle/sysman/vbo/vboi/VboiResourcePlan:1.0",
		"IDL:oracle/sysman/vbo/VboDBObject:1.0",
		"IDL:oracle/sysman/vbo/VboObject:1.0",
		"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0",
	};

	/**
	 * Called for every incoming request, with the operation name, the request body positioned at
	 * the first argument, and the handler that makes reply streams. It returns the stream holding
	 * the normal or exception reply. Any exception a case does not catch leaves _invoke with no
	 * reply written. That includes runtime exceptions and everything thrown in the cases that have
	 * no try block.
	 */
	public OutputStream _invoke(String method, InputStream _in, ResponseHandler handler)
	{
		 // Stays null until a case creates a reply. Each case that finishes without throwing
		 // assigns it before its break.
		 OutputStream _out = null;
    	// quick lookup of operation
    	Integer _method = (Integer)_methods.get ( method );
    	// A name missing from the table fails before any argument is read. It throws BAD_OPERATION
    	// with minor code 0 and completion status COMPLETED_MAYBE.
    	if ( _method == null )
      		throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
    	// Every case keeps the same order: read each in-argument from _in in declared order, call
    	// the method, and only then call createReply and write the results. Creating the reply
    	// after the call matters. If the method throws a declared exception, no normal reply has
    	// been started, and the catch can create an exception reply in its place.
    	switch (_method.intValue())
    	{
	   		case 0: //------------------------------------- getDirectives
			{
				try
				{
					// The directive array comes back as one value. The sequence helper then writes
					// it in the layout the caller's matching helper reads.
					oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective result[] = (oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective[])null;
					result = getDirectives();
					_out = handler.createReply();
					oracle.sysman.vbo.vboi.VboiResourcePlanPackage.directiveSeqHelper.write ( _out,result);
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					// The exception reply replaces the normal one. The helper writes the caught
					// exception so the caller can read it back as the same exception type.
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 0
			// Reads a whole directive structure with its helper before the call, so the stream is
			// fully consumed even though the reply carries no data.
			case 1: //------------------------------------- addDirective
			{
				try
				{
					oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective directive = oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirectiveHelper.read ( _in );
					addDirective(directive);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 1
			// No arguments and no result. The reply is empty unless VboInsufficientInitException
			// is thrown.
			case 2: //------------------------------------- removeAllDirectives
			{
				try
				{
					removeAllDirectives();
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 2
			case 3: //------------------------------------- removeDirective
			{
				try
				{
					// The directive to remove is identified only by this wide string, read with
					// read_wstring.
					java.lang.String name = _in.read_wstring();
					removeDirective(name);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 3
			case 4: //------------------------------------- alterDirective
			{
				try
				{
					// Takes the same structure layout as addDirective, read with the same helper.
					oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective directive = oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirectiveHelper.read ( _in );
					alterDirective(directive);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 4
			case 5: //------------------------------------- setTotalDirectiveEntries
			{
				try
				{
					// read_longlong reads a 64-bit IDL long long into a Java long. The getter in
					// case 6 writes it back with write_longlong, so both directions carry 64 bits.
					long totalDirectiveEntries = _in.read_longlong();
					setTotalDirectiveEntries(totalDirectiveEntries);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 5
			case 6: //------------------------------------- getTotalDirectiveEntries
			{
				try
				{
					// The initial 0 is replaced by the method's return before anything is written.
					long result = (long)0;
					result = getTotalDirectiveEntries();
					_out = handler.createReply();
					_out.write_longlong ( result );
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 6
			case 7: //------------------------------------- setCPUMethod
			{
				try
				{
					// String attributes travel as wide strings. The getter in case 8 writes the
					// value with write_wstring, matching this read.
					java.lang.String /* attr type */ cPUMethod = _in.read_wstring();
					setCPUMethod(cPUMethod);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 7
			case 8: //------------------------------------- getCPUMethod
			{
				try
				{
					java.lang.String result = (java.lang.String)null;
					result = getCPUMethod();
					_out = handler.createReply();
					_out.write_wstring ( result );
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 8
			case 9: //------------------------------------- setMaxActiveSessionTargetMethod
			{
				try
				{
					// Same pattern as the CPU method attribute: one wide string in, empty reply
					// out.
					java.lang.String /* attr type */ maxActiveSessionTargetMethod = _in.read_wstring();
					setMaxActiveSessionTargetMethod(maxActiveSessionTargetMethod);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 9
			case 10: //------------------------------------- getMaxActiveSessionTargetMethod
			{
				try
				{
					java.lang.String result = (java.lang.String)null;
					result = getMaxActiveSessionTargetMethod();
					_out = handler.createReply();
					_out.write_wstring ( result );
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 10
			case 11: //------------------------------------- setParallelDegreeLimitMethod
			{
				try
				{
					// One wide string in; case 12 returns the value the same way.
					java.lang.String /* attr type */ parallelDegreeLimitMethod = _in.read_wstring();
					setParallelDegreeLimitMethod(parallelDegreeLimitMethod);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 11
			case 12: //------------------------------------- getParallelDegreeLimitMethod
			{
				try
				{
					java.lang.String result = (java.lang.String)null;
					result = getParallelDegreeLimitMethod();
					_out = handler.createReply();
					_out.write_wstring ( result );
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 12
			case 13: //------------------------------------- setDescription
			{
				try
				{
					// The description is a wide string attribute, with its getter in case 14.
					java.lang.String /* attr type */ description = _in.read_wstring();
					setDescription(description);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 13
			case 14: //------------------------------------- getDescription
			{
				try
				{
					java.lang.String result = (java.lang.String)null;
					result = getDescription();
					_out = handler.createReply();
					_out.write_wstring ( result );
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 14
			case 15: //------------------------------------- setStatus
			{
				try
				{
					// Boolean attributes are read with read_boolean. Each setter among cases 15,
					// 17 and 19 has its getter in the next case, which writes with write_boolean.
					boolean /* attr type */ status = _in.read_boolean();
					setStatus(status);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 15
			case 16: //------------------------------------- getStatus
			{
				try
				{
					boolean result = (boolean)false;
					result = getStatus();
					_out = handler.createReply();
					_out.write_boolean ( result );
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 16
			case 17: //------------------------------------- setMandatory
			{
				try
				{
					boolean /* attr type */ mandatory = _in.read_boolean();
					setMandatory(mandatory);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 17
			case 18: //------------------------------------- getMandatory
			{
				try
				{
					boolean result = (boolean)false;
					result = getMandatory();
					_out = handler.createReply();
					_out.write_boolean ( result );
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 18
			case 19: //------------------------------------- setState
			{
				try
				{
					boolean /* attr type */ state = _in.read_boolean();
					setState(state);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 19
			case 20: //------------------------------------- getState
			{
				try
				{
					boolean result = (boolean)false;
					result = getState();
					_out = handler.createReply();
					_out.write_boolean ( result );
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 20
			case 21: //------------------------------------- getActivePlan
			{
				try
				{
					java.lang.String result = (java.lang.String)null;
					// Unlike its neighbours, this case catches the two database-layer exceptions,
					// VdbSQLException and VdbLostConnectionException, each written with its own
					// helper. A VboInsufficientInitException is not caught here.
					result = getActivePlan();
					_out = handler.createReply();
					_out.write_wstring ( result );
				}
				catch ( oracle.sysman.vdb.VdbSQLException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write ( _out,$ex);
				}
				catch ( oracle.sysman.vdb.VdbLostConnectionException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 21
			case 22: //------------------------------------- activatePlan
			{
				try
				{
					// The single boolean argument is passed straight through. The reply carries no
					// data.
					boolean activateNow = _in.read_boolean();
					activatePlan(activateNow);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 22
			case 23: //------------------------------------- getSQLText
			{
				try
				{
					java.lang.String result = (java.lang.String)null;
					// Both text getters, this one and getDefinitionText in case 24, return one
					// wide string and map only VboInsufficientInitException.
					result = getSQLText();
					_out = handler.createReply();
					_out.write_wstring ( result );
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 23
			case 24: //------------------------------------- getDefinitionText
			{
				try
				{
					java.lang.String result = (java.lang.String)null;
					result = getDefinitionText();
					_out = handler.createReply();
					_out.write_wstring ( result );
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 24
			case 25: //------------------------------------- getDBName
			{
					// Cases 25 and 26 have no try block because no user exception is mapped for
					// them. Anything thrown leaves _invoke before a reply stream is created.
					java.lang.String result = (java.lang.String)null;
					result = getDBName();
					_out = handler.createReply();
					_out.write_wstring ( result );
				break;
			}//case 25
			case 26: //------------------------------------- getDBUsername
			{
					java.lang.String result = (java.lang.String)null;
					result = getDBUsername();
					_out = handler.createReply();
					_out.write_wstring ( result );
				break;
			}//case 26
			case 27: //------------------------------------- getDBVersion
			{
				try
				{
					java.lang.String result = (java.lang.String)null;
					// Same two database exceptions as getActivePlan, handled the same way.
					result = getDBVersion();
					_out = handler.createReply();
					_out.write_wstring ( result );
				}
				catch ( oracle.sysman.vdb.VdbSQLException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write ( _out,$ex);
				}
				catch ( oracle.sysman.vdb.VdbLostConnectionException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 27
			case 28: //------------------------------------- compareDBVersionTo
			{
				try
				{
					// The version string to compare against is read first. The int result is sent
					// with write_long, because an IDL long is 32 bits, the same as a Java int.
					java.lang.String VDBVer = _in.read_wstring();
					int result = (int)0;
					result = compareDBVersionTo(VDBVer);
					_out = handler.createReply();
					_out.write_long ( result );
				}
				catch ( oracle.sysman.vdb.VdbSQLException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write ( _out,$ex);
				}
				catch ( oracle.sysman.vdb.VdbLostConnectionException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 28
			case 29: //------------------------------------- getDBProductOption
			{
				try
				{
					// The option name is read as a wide string. The answer goes back as one
					// boolean.
					java.lang.String DBProductOption = _in.read_wstring();
					boolean result = (boolean)false;
					result = getDBProductOption(DBProductOption);
					_out = handler.createReply();
					_out.write_boolean ( result );
				}
				catch ( oracle.sysman.vdb.VdbSQLException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write ( _out,$ex);
				}
				catch ( oracle.sysman.vdb.VdbLostConnectionException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 29
			case 30: //------------------------------------- setObjectList
			{
					// The names arrive as a string sequence, read with stringSeqHelper into a
					// String array. No exception is mapped, so the reply is always empty if the
					// call returns.
					java.lang.String objectList[] = oracle.sysman.vbo.stringSeqHelper.read ( _in );
					setObjectList(objectList);
					_out = handler.createReply();
				break;
			}//case 30
			case 31: //------------------------------------- isBatchUpdateMode
			{
					boolean result = (boolean)false;
					// No argument and no mapped exception: one boolean goes straight into the
					// reply.
					result = isBatchUpdateMode();
					_out = handler.createReply();
					_out.write_boolean ( result );
				break;
			}//case 31
			case 32: //------------------------------------- executeQuery
			{
				try
				{
					// The query text is the only argument. The two-dimensional String result is
					// written with VdbStringResultSetHelper, which the caller uses to read rows
					// back.
					java.lang.String VQL = _in.read_wstring();
					java.lang.String result[][] = (java.lang.String[][])null;
					result = executeQuery(VQL);
					_out = handler.createReply();
					oracle.sysman.vdb.VdbStringResultSetHelper.write ( _out,result);
				}
				catch ( oracle.sysman.vdb.VdbSQLException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write ( _out,$ex);
				}
				catch ( oracle.sysman.vdb.VdbLostConnectionException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 32
			case 33: //------------------------------------- executeQueryWithBinds
			{
				try
				{
					// Order matters here: the query text is read before the bind list. A caller
					// that wrote them the other way round would have its bytes read into the wrong
					// values.
					java.lang.String VQL = _in.read_wstring();
					java.lang.String bindVars[] = oracle.sysman.vdb.VdbParamListHelper.read ( _in );
					java.lang.String result[][] = (java.lang.String[][])null;
					result = executeQueryWithBinds(VQL,bindVars);
					_out = handler.createReply();
					oracle.sysman.vdb.VdbStringResultSetHelper.write ( _out,result);
				}
				catch ( oracle.sysman.vdb.VdbSQLException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write ( _out,$ex);
				}
				catch ( oracle.sysman.vdb.VdbLostConnectionException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 33
			case 34: //------------------------------------- doValidate
			{
				try
				{
					// The only mapped exception is VboValidateException, unlike the neighbouring
					// query cases.
					doValidate();
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboValidateException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboValidateExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 34
			case 35: //------------------------------------- isOptionSupported
			{
				try
				{
					// read_short reads a 16-bit IDL short into a Java short, which is passed
					// unchanged.
					short VQLOption = _in.read_short();
					boolean result = (boolean)false;
					result = isOptionSupported(VQLOption);
					_out = handler.createReply();
					_out.write_boolean ( result );
				}
				catch ( oracle.sysman.vdb.VdbSQLException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write ( _out,$ex);
				}
				catch ( oracle.sysman.vdb.VdbLostConnectionException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 35
			case 36: //------------------------------------- userHasSYSDBAPrivilege
			{
					int result = (int)0;
					// The int result is written as a 32-bit IDL long, as in compareDBVersionTo.
					// Nothing is caught.
					result = userHasSYSDBAPrivilege();
					_out = handler.createReply();
					_out.write_long ( result );
				break;
			}//case 36
			case 37: //------------------------------------- hasAdditionalDbappsPrivs
			{
					boolean result = (boolean)false;
					result = hasAdditionalDbappsPrivs();
					_out = handler.createReply();
					_out.write_boolean ( result );
				break;
			}//case 37
			case 38: //------------------------------------- generateReport
			{
				try
				{
					// The three in-arguments are read in order: templateId and type as 32-bit
					// ints, then the wide string. fileSize is an out parameter, so nothing is read
					// for it. A fresh IntHolder starts at 0 and the method may set its value.
					int templateId = _in.read_long();
					int type = _in.read_long();
					java.lang.String tnsString = _in.read_wstring();
					org.omg.CORBA.IntHolder fileSize = new IntHolder();
					java.lang.String result = (java.lang.String)null;
					result = generateReport(templateId,type,tnsString,fileSize);
					_out = handler.createReply();
					// The return value is written before the out parameter, and the caller reads
					// them in that order. Example: a result string followed by fileSize.value of 0
					// if the method never set the holder.
					_out.write_wstring ( result );
					_out.write_long ( fileSize.value );
				}
				catch ( oracle.sysman.vbo.VboInitFailureException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 38
			case 39: //------------------------------------- setSession
			{
					// Two object references are read in order, the server first and then the
					// session. Each is read by its own helper.
					oracle.sysman.vbo.VboServer server = oracle.sysman.vbo.VboServerHelper.read ( _in );
					oracle.sysman.vdb.VdbCORBASession session = oracle.sysman.vdb.VdbCORBASessionHelper.read ( _in );
					setSession(server,session);
					_out = handler.createReply();
				break;
			}//case 39
			case 40: //------------------------------------- getCORBASession
			{
				try
				{
					oracle.sysman.vdb.VdbCORBASession result = (oracle.sysman.vdb.VdbCORBASession)null;
					result = getCORBASession();
					_out = handler.createReply();
					// The returned session reference is written with the same helper that case 39
					// uses to read one. A missing session is reported through
					// SessionNotFoundException instead.
					oracle.sysman.vdb.VdbCORBASessionHelper.write ( _out,result);
				}
				catch ( oracle.sysman.vbo.SessionNotFoundException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.SessionNotFoundExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 40
			case 41: //------------------------------------- init
			{
				try
				{
					// One 32-bit int flag is read and passed to init. Only VboInitFailureException
					// is mapped.
					int reinitFlag = _in.read_long();
					init(reinitFlag);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboInitFailureException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 41
			case 42: //------------------------------------- reinit
			{
				try
				{
					// Takes no argument and maps the same single exception as init.
					reinit();
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboInitFailureException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 42
			case 43: //------------------------------------- updateDataSource
			{
				try
				{
					// Three distinct exception types are mapped, each with its own catch and
					// helper. Whichever one the method throws is the one written into the
					// exception reply.
					boolean create = _in.read_boolean();
					updateDataSource(create);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboValidateException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboValidateExceptionHelper.write ( _out,$ex);
				}
				catch ( oracle.sysman.vbo.VboDataSourceUpdateException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write ( _out,$ex);
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 43
			case 44: //------------------------------------- removeFromDataSource
			{
				try
				{
					// Only VboDataSourceUpdateException is mapped, not the validation or
					// initialisation exceptions that updateDataSource maps.
					removeFromDataSource();
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboDataSourceUpdateException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 44
			case 45: //------------------------------------- sameBaseObject
			{
					// The other object arrives as a reference read by VboObjectHelper. The
					// comparison result goes back as one boolean.
					oracle.sysman.vbo.VboObject obj = oracle.sysman.vbo.VboObjectHelper.read ( _in );
					boolean result = (boolean)false;
					result = sameBaseObject(obj);
					_out = handler.createReply();
					_out.write_boolean ( result );
				break;
			}//case 45
			case 46: //------------------------------------- useSimpleDiff
			{
					// The boolean is passed through with an empty reply and no mapped exception.
					boolean simple = _in.read_boolean();
					useSimpleDiff(simple);
					_out = handler.createReply();
				break;
			}//case 46
			case 47: //------------------------------------- getObjectMods
			{
					byte result[] = (byte[])null;
					result = getObjectMods();
					_out = handler.createReply();
					// Modifications are returned as raw bytes through byteArrayHelper. applyDiffs
					// in the next case reads and writes the same byte layout.
					oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write ( _out,result);
				break;
			}//case 47
			case 48: //------------------------------------- applyDiffs
			{
				try
				{
					// The incoming diffs are read in full before the call. The resulting bytes are
					// written back with the same helper.
					byte diffs[] = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read ( _in );
					byte result[] = (byte[])null;
					result = applyDiffs(diffs);
					_out = handler.createReply();
					oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write ( _out,result);
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 48
			case 49: //------------------------------------- initialize
			{
				try
				{
					// This int flag goes to initialize, whose failures use the emSDK server-side
					// InitFailureException rather than the Vbo one that init maps.
					int initFlag = _in.read_long();
					initialize(initFlag);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.emSDK.adminObj.server.InitFailureException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 49
			case 50: //------------------------------------- reinitialize
			{
				try
				{
					// Maps the same InitFailureException as initialize.
					reinitialize();
					_out = handler.createReply();
				}
				catch ( oracle.sysman.emSDK.adminObj.server.InitFailureException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 50
			case 51: //------------------------------------- revert
			{
					// Takes no arguments and maps no exception, so only a runtime failure prevents
					// the empty reply.
					revert();
					_out = handler.createReply();
				break;
			}//case 51
			case 52: //------------------------------------- commit
			{
				try
				{
					// The force flag is the only argument. Three emSDK server exceptions are
					// mapped, each with its own catch and helper.
					boolean forceCommit = _in.read_boolean();
					commit(forceCommit);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.emSDK.adminObj.server.ValidateException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.write ( _out,$ex);
				}
				catch ( oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write ( _out,$ex);
				}
				catch ( oracle.sysman.emSDK.adminObj.server.InsufficientInitException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 52
			case 53: //------------------------------------- remove
			{
				try
				{
					// Only DataSourceUpdateException is mapped.
					remove();
					_out = handler.createReply();
				}
				catch ( oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException $ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write ( _out,$ex);
				}
				break;
			}//case 53
			case 54: //------------------------------------- getRemoveWarning
			{
					java.lang.String result = (java.lang.String)null;
					// The returned text is written as a wide string with no exception mapping.
					result = getRemoveWarning();
					_out = handler.createReply();
					_out.write_wstring ( result );
				break;
			}//case 54
			case 55: //------------------------------------- isCreating
			{
					boolean result = (boolean)false;
					// Both state queries, this one and isModified, return one boolean and map
					// nothing.
					result = isCreating();
					_out = handler.createReply();
					_out.write_boolean ( result );
				break;
			}//case 55
			case 56: //------------------------------------- isModified
			{
					boolean result = (boolean)false;
					result = isModified();
					_out = handler.createReply();
					_out.write_boolean ( result );
				break;
			}//case 56
			case 57: //------------------------------------- setName
			{
					// Name attribute setter. Its getter is case 58, and both use wide strings.
					java.lang.String /* attr type */ name = _in.read_wstring();
					setName(name);
					_out = handler.createReply();
				break;
			}//case 57
			case 58: //------------------------------------- getName
			{
					java.lang.String result = (java.lang.String)null;
					result = getName();
					_out = handler.createReply();
					_out.write_wstring ( result );
				break;
			}//case 58
			case 59: //------------------------------------- sameDataSourceObject
			{
					// The argument is a ServerObject reference read with its helper, not a
					// VboObject as in sameBaseObject.
					oracle.sysman.emSDK.adminObj.server.ServerObject svrObj = oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.read ( _in );
					boolean result = (boolean)false;
					result = sameDataSourceObject(svrObj);
					_out = handler.createReply();
					_out.write_boolean ( result );
				break;
			}//case 59
			case 60: //------------------------------------- cleanUp
			{
					// Takes no arguments and returns an empty reply.
					cleanUp();
					_out = handler.createReply();
				break;
			}//case 60
			default:
			{
				// Unreachable while the table and the switch list the same numbers. It still
				// ensures that a number without a case fails with BAD_OPERATION rather than
				// returning a null stream.
				throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
			}
    	}
		// Holds whichever reply the case created, normal or exception.
		return _out;
	}

	/**
	 * Returns a copy, so a caller who changes the returned array cannot alter the static list
	 * shared by every instance. The first ID is this interface's own, followed by those it
	 * inherits.
	 */
	public String[] _ids()
	{
		return (String[]) _type_ids.clone();
	}

} // class _VboiResourcePlanImplBase
