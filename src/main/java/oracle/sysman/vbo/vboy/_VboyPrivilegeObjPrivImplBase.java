/*
 * Receives remote CORBA calls on a privilege object and turns each one into a call on an abstract
 * Java method that a subclass implements. _invoke looks up the operation name in a static table
 * that maps names to numbers, reads the arguments from the request stream in their declared order,
 * and calls the method. It then writes either a normal reply with the results or an exception
 * reply carrying one of the declared exceptions. The table and the repository ID array are static,
 * built once when the class loads, and shared by every instance, and each case keeps the same
 * order: read inputs, call, create the reply, write outputs.
 */
package oracle.sysman.vbo.vboy;

import java.util.Hashtable;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectHelper;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper;
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.SessionNotFoundExceptionHelper;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInitFailureExceptionHelper;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboInsufficientInitExceptionHelper;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboObjectPackage.byteArrayHelper;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboServerHelper;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vbo.stringSeqHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.ArrayOfStringHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.ArrayOfVboyChangedGranteeItemHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.ArrayOfVboyGranteeItemHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyChangedGranteeItem;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItemHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryExceptionHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbParamListHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbStringResultSetHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * The class is abstract because it supplies only request decoding and reply encoding. Every
 * operation it dispatches to, from the grant and revoke calls to the init, commit and cleanUp
 * calls, must be provided by a concrete subclass. Extending ObjectImpl and implementing
 * InvokeHandler is what lets the ORB hand incoming requests to _invoke.
 */
public abstract class _VboyPrivilegeObjPrivImplBase
	extends ObjectImpl
	implements VboyPrivilegeObjPriv, InvokeHandler
{

	/**
	 * Maps each operation name, exactly as it arrives on the wire, to the case number in _invoke's
	 * switch. Lookups are exact and case sensitive, so "grantToUser" gives 4 while "GrantToUser"
	 * gives null. The 49 names are distinct, and a repeated put would silently replace the earlier
	 * number. The table is filled once and only read after that.
	 */
	private static Hashtable m_methods = new Hashtable();
	/**
	 * Runs once when the class loads, before any request can reach _invoke, so the table is
	 * complete by the first lookup. The numbers run from 0 to 48 with no gaps, and each one must
	 * equal the case label that handles that name.
	 */
	static
	{
		m_methods.put("getAllUsersInDB", new Integer(0));
		m_methods.put("getAllRolesInDB", new Integer(1));
		m_methods.put("getAllUsersGranted", new Integer(2));
		m_methods.put("getAllRolesGranted", new Integer(3));
		m_methods.put("grantToUser", new Integer(4));
		m_methods.put("grantToRole", new Integer(5));
		m_methods.put("updateOptionsOfUser", new Integer(6));
		m_methods.put("updateOptionsOfRole", new Integer(7));
		m_methods.put("revokeFromUser", new Integer(8));
		m_methods.put("revokeFromRole", new Integer(9));
		m_methods.put("getChangedGranteeList", new Integer(10));
		m_methods.put("getSQLText", new Integer(11));
		m_methods.put("getDefinitionText", new Integer(12));
		m_methods.put("getDBName", new Integer(13));
		m_methods.put("getDBUsername", new Integer(14));
		m_methods.put("getDBVersion", new Integer(15));
		m_methods.put("compareDBVersionTo", new Integer(16));
		m_methods.put("getDBProductOption", new Integer(17));
		m_methods.put("setObjectList", new Integer(18));
		m_methods.put("isBatchUpdateMode", new Integer(19));
		m_methods.put("executeQuery", new Integer(20));
		m_methods.put("executeQueryWithBinds", new Integer(21));
		m_methods.put("doValidate", new Integer(22));
		m_methods.put("isOptionSupported", new Integer(23));
		m_methods.put("userHasSYSDBAPrivilege", new Integer(24));
		m_methods.put("hasAdditionalDbappsPrivs", new Integer(25));
		m_methods.put("generateReport", new Integer(26));
		m_methods.put("setSession", new Integer(27));
		m_methods.put("getCORBASession", new Integer(28));
		m_methods.put("init", new Integer(29));
		m_methods.put("reinit", new Integer(30));
		m_methods.put("updateDataSource", new Integer(31));
		m_methods.put("removeFromDataSource", new Integer(32));
		m_methods.put("sameBaseObject", new Integer(33));
		m_methods.put("useSimpleDiff", new Integer(34));
		m_methods.put("getObjectMods", new Integer(35));
		m_methods.put("applyDiffs", new Integer(36));
		m_methods.put("initialize", new Integer(37));
		m_methods.put("reinitialize", new Integer(38));
		m_methods.put("revert", new Integer(39));
		m_methods.put("commit", new Integer(40));
		m_methods.put("remove", new Integer(41));
		m_methods.put("getRemoveWarning", new Integer(42));
		m_methods.put("isCreating", new Integer(43));
		m_methods.put("isModified", new Integer(44));
		m_methods.put("setName", new Integer(45));
		m_methods.put("getName", new Integer(46));
		m_methods.put("sameDataSourceObject", new Integer(47));
		m_methods.put("cleanUp", new Integer(48));
	}

	/**
	 * Repository IDs this servant answers to, with its own interface first and the wider
	 * interfaces after it. An ORB type check for any of these five IDs is matched against these
	 * strings. _ids returns a clone, so a caller that changes the returned array cannot alter this
	 * shared one.
	 */
	private static String[] ids = {
		"IDL:oracle/sysman/vbo/vboy/VboyPrivilegeObjPriv:1.0",
		"IDL:oracle/sysman/vbo/vboy/VboyPrivilege:1.0",
		"IDL:oracle/sysman/vbo/VboDBObject:1.0",
		"IDL:oracle/sysman/vbo/VboObject:1.0",
		"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

        /**
         * Handles one request. __method is the operation name, _input holds the marshalled in
         * arguments, and __rh builds the reply stream that goes back to the ORB. Declared
         * exceptions are caught in each case and sent as exception replies. Any other exception
         * thrown by the called method is not caught here and leaves _invoke.
         */
        public OutputStream
	_invoke(String __method, InputStream _input, ResponseHandler __rh)
	{
		OutputStream _out = null;
		// Hashtable.get returns null for an unknown name, and the raw table yields Object, which
		// is why the result is cast to Integer.
		java.lang.Integer __method_id = (java.lang.Integer)m_methods.get(__method);
		// An unknown operation is rejected before any argument is read, with minor code 0 and
		// COMPLETED_MAYBE, so no method is called for it.
		if (__method_id == null)
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

		// For example, "revokeFromRole" maps to 9, so case 9 reads one grantee item from _input
		// and passes it to revokeFromRole.
		switch (__method_id.intValue())
		{

			case 0: // vboy/VboyPrivilegeObjPriv/getAllUsersInDB
			{
				// createReply is called only after the method returns. If the method throws a
				// declared exception, no normal reply has been started, and the catch builds an
				// exception reply instead. Every case below follows the same pattern.
				try {
					String[] __return;
					__return = this.getAllUsersInDB();
					_out = __rh.createReply();
					ArrayOfStringHelper.write(_out, __return);
				}
				catch(VboInitFailureException __e) {
					_out = __rh.createExceptionReply();
					VboInitFailureExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 1: // vboy/VboyPrivilegeObjPriv/getAllRolesInDB
			{
				try {
					String[] __return;
					__return = this.getAllRolesInDB();
					_out = __rh.createReply();
					ArrayOfStringHelper.write(_out, __return);
				}
				catch(VboInitFailureException __e) {
					_out = __rh.createExceptionReply();
					VboInitFailureExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 2: // vboy/VboyPrivilegeObjPriv/getAllUsersGranted
			{
				// The two grantee listings report VboInsufficientInitException, not the
				// init-failure type used by the two database-wide listings above.
				try {
					VboyGranteeItem[] __return;
					__return = this.getAllUsersGranted();
					_out = __rh.createReply();
					ArrayOfVboyGranteeItemHelper.write(_out, __return);
				}
				catch(VboInsufficientInitException __e) {
					_out = __rh.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 3: // vboy/VboyPrivilegeObjPriv/getAllRolesGranted
			{
				try {
					VboyGranteeItem[] __return;
					__return = this.getAllRolesGranted();
					_out = __rh.createReply();
					ArrayOfVboyGranteeItemHelper.write(_out, __return);
				}
				catch(VboInsufficientInitException __e) {
					_out = __rh.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 4: // vboy/VboyPrivilegeObjPriv/grantToUser
			{
				try {
					VboyGranteeItem newItem;
					// The single in argument is decoded before the call. For a void operation the
					// reply carries no body, so createReply alone is the whole successful answer.
					newItem = VboyGranteeItemHelper.read(_input);
					this.grantToUser(newItem);
					_out = __rh.createReply();
				}
				catch(VboInsufficientInitException __e) {
					_out = __rh.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out, __e);
				}
				catch(VboyUnnecessaryException __e) {
					_out = __rh.createExceptionReply();
					VboyUnnecessaryExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 5: // vboy/VboyPrivilegeObjPriv/grantToRole
			{
				try {
					VboyGranteeItem newItem;
					newItem = VboyGranteeItemHelper.read(_input);
					this.grantToRole(newItem);
					_out = __rh.createReply();
				}
				catch(VboInsufficientInitException __e) {
					_out = __rh.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out, __e);
				}
				catch(VboyUnnecessaryException __e) {
					_out = __rh.createExceptionReply();
					VboyUnnecessaryExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 6: // vboy/VboyPrivilegeObjPriv/updateOptionsOfUser
			{
				try {
					VboyGranteeItem changedItem;
					changedItem = VboyGranteeItemHelper.read(_input);
					this.updateOptionsOfUser(changedItem);
					_out = __rh.createReply();
				}
				catch(VboInsufficientInitException __e) {
					_out = __rh.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out, __e);
				}
				catch(VboyUnnecessaryException __e) {
					_out = __rh.createExceptionReply();
					VboyUnnecessaryExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 7: // vboy/VboyPrivilegeObjPriv/updateOptionsOfRole
			{
				try {
					VboyGranteeItem changedItem;
					changedItem = VboyGranteeItemHelper.read(_input);
					this.updateOptionsOfRole(changedItem);
					_out = __rh.createReply();
				}
				catch(VboInsufficientInitException __e) {
					_out = __rh.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out, __e);
				}
				catch(VboyUnnecessaryException __e) {
					_out = __rh.createExceptionReply();
					VboyUnnecessaryExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 8: // vboy/VboyPrivilegeObjPriv/revokeFromUser
			{
				try {
					VboyGranteeItem existingItem;
					existingItem = VboyGranteeItemHelper.read(_input);
					this.revokeFromUser(existingItem);
					_out = __rh.createReply();
				}
				catch(VboInsufficientInitException __e) {
					_out = __rh.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out, __e);
				}
				catch(VboyUnnecessaryException __e) {
					_out = __rh.createExceptionReply();
					VboyUnnecessaryExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 9: // vboy/VboyPrivilegeObjPriv/revokeFromRole
			{
				try {
					VboyGranteeItem existingItem;
					existingItem = VboyGranteeItemHelper.read(_input);
					this.revokeFromRole(existingItem);
					_out = __rh.createReply();
				}
				catch(VboInsufficientInitException __e) {
					_out = __rh.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out, __e);
				}
				catch(VboyUnnecessaryException __e) {
					_out = __rh.createExceptionReply();
					VboyUnnecessaryExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 10: // vboy/VboyPrivilegeObjPriv/getChangedGranteeList
			{
				// No exception is declared for this operation, so there is no try block. Anything
				// getChangedGranteeList throws leaves _invoke without being handled by this class.
				VboyChangedGranteeItem[] __return;
				__return = this.getChangedGranteeList();
				_out = __rh.createReply();
				ArrayOfVboyChangedGranteeItemHelper.write(_out, __return);
				break;
			}

			case 11: // vboy/VboyPrivilegeObjPriv/getSQLText
			{
				try {
					String __return;
					__return = this.getSQLText();
					_out = __rh.createReply();
					// Strings travel as IDL wstring in both directions in this method: results go
					// through write_wstring and string arguments through read_wstring.
					_out.write_wstring(__return);
				}
				catch(VboInsufficientInitException __e) {
					_out = __rh.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 12: // vboy/VboyPrivilegeObjPriv/getDefinitionText
			{
				try {
					String __return;
					__return = this.getDefinitionText();
					_out = __rh.createReply();
					_out.write_wstring(__return);
				}
				catch(VboInsufficientInitException __e) {
					_out = __rh.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 13: // vboy/VboyPrivilegeObjPriv/getDBName
			{
				String __return;
				__return = this.getDBName();
				_out = __rh.createReply();
				_out.write_wstring(__return);
				break;
			}

			case 14: // vboy/VboyPrivilegeObjPriv/getDBUsername
			{
				String __return;
				__return = this.getDBUsername();
				_out = __rh.createReply();
				_out.write_wstring(__return);
				break;
			}

			case 15: // vboy/VboyPrivilegeObjPriv/getDBVersion
			{
				try {
					String __return;
					__return = this.getDBVersion();
					_out = __rh.createReply();
					_out.write_wstring(__return);
				}
				catch(VdbSQLException __e) {
					_out = __rh.createExceptionReply();
					VdbSQLExceptionHelper.write(_out, __e);
				}
				catch(VdbLostConnectionException __e) {
					_out = __rh.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 16: // vboy/VboyPrivilegeObjPriv/compareDBVersionTo
			{
				try {
					String compareVer;
					compareVer = _input.read_wstring();
					int __return;
					__return = this.compareDBVersionTo(compareVer);
					_out = __rh.createReply();
					// write_long writes a 32-bit IDL long, which is the wire form of the Java int
					// result.
					_out.write_long(__return);
				}
				catch(VdbSQLException __e) {
					_out = __rh.createExceptionReply();
					VdbSQLExceptionHelper.write(_out, __e);
				}
				catch(VdbLostConnectionException __e) {
					_out = __rh.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 17: // vboy/VboyPrivilegeObjPriv/getDBProductOption
			{
				try {
					String prodOption;
					prodOption = _input.read_wstring();
					boolean __return;
					__return = this.getDBProductOption(prodOption);
					_out = __rh.createReply();
					_out.write_boolean(__return);
				}
				catch(VdbSQLException __e) {
					_out = __rh.createExceptionReply();
					VdbSQLExceptionHelper.write(_out, __e);
				}
				catch(VdbLostConnectionException __e) {
					_out = __rh.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 18: // vboy/VboyPrivilegeObjPriv/setObjectList
			{
				String[] objList;
				// The sequence of names is decoded with stringSeqHelper. setObjectList declares no
				// exception, so this case has no try block.
				objList = stringSeqHelper.read(_input);
				this.setObjectList(objList);
				_out = __rh.createReply();
				break;
			}

			case 19: // vboy/VboyPrivilegeObjPriv/isBatchUpdateMode
			{
				boolean __return;
				__return = this.isBatchUpdateMode();
				_out = __rh.createReply();
				_out.write_boolean(__return);
				break;
			}

			case 20: // vboy/VboyPrivilegeObjPriv/executeQuery
			{
				try {
					String query;
					query = _input.read_wstring();
					String [][] __return = null;
					__return = this.executeQuery(query);
					_out = __rh.createReply();
					VdbStringResultSetHelper.write(_out, __return);
				}
				catch(VdbSQLException __e) {
					_out = __rh.createExceptionReply();
					VdbSQLExceptionHelper.write(_out, __e);
				}
				catch(VdbLostConnectionException __e) {
					_out = __rh.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 21: // vboy/VboyPrivilegeObjPriv/executeQueryWithBinds
			{
				try {
					String query;
					// The query text is read before the bind list because arguments arrive in
					// their declared order. Swapping these two reads would misparse the request.
					query = _input.read_wstring();
					String [] paramList;
					paramList = VdbParamListHelper.read(_input);
					String [][] __return = null;
					__return = this.executeQueryWithBinds(query, paramList);
					_out = __rh.createReply();
					VdbStringResultSetHelper.write(_out, __return);
				}
				catch(VdbSQLException __e) {
					_out = __rh.createExceptionReply();
					VdbSQLExceptionHelper.write(_out, __e);
				}
				catch(VdbLostConnectionException __e) {
					_out = __rh.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 22: // vboy/VboyPrivilegeObjPriv/doValidate
			{
				try {
					this.doValidate();
					_out = __rh.createReply();
				}
				catch(VboValidateException __e) {
					_out = __rh.createExceptionReply();
					VboValidateExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 23: // vboy/VboyPrivilegeObjPriv/isOptionSupported
			{
				try {
					short optionType;
					// read_short reads a 16-bit IDL short, so optionType can only hold values from
					// -32768 to 32767.
					optionType = _input.read_short();
					boolean __return;
					__return = this.isOptionSupported(optionType);
					_out = __rh.createReply();
					_out.write_boolean(__return);
				}
				catch(VdbSQLException __e) {
					_out = __rh.createExceptionReply();
					VdbSQLExceptionHelper.write(_out, __e);
				}
				catch(VdbLostConnectionException __e) {
					_out = __rh.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 24: // vboy/VboyPrivilegeObjPriv/userHasSYSDBAPrivilege
			{
				int __return;
				// This result is an int rather than a boolean, and it is written as a 32-bit long.
				__return = this.userHasSYSDBAPrivilege();
				_out = __rh.createReply();
				_out.write_long(__return);
				break;
			}

			case 25: // vboy/VboyPrivilegeObjPriv/hasAdditionalDbappsPrivs
			{
				boolean __return;
				__return = this.hasAdditionalDbappsPrivs();
				_out = __rh.createReply();
				_out.write_boolean(__return);
				break;
			}

			case 26: // vboy/VboyPrivilegeObjPriv/generateReport
			{
				try {
					int layoutMode;
					// The three in arguments are read in declared order: two 32-bit ints, then a
					// wide string.
					layoutMode = _input.read_long();
					int outputDirectory;
					outputDirectory = _input.read_long();
					String extraArgs;
					extraArgs = _input.read_wstring();
					// totalErrors is an out parameter: the IntHolder starts with value 0 and
					// generateReport may set it. After the call, the returned string is written
					// first and totalErrors.value second, because a result goes ahead of its out
					// parameters. For example, if the method leaves 3 in the holder, the reply
					// holds the report string followed by the int 3.
					IntHolder totalErrors = new IntHolder();
					String __return;
					__return = this.generateReport(layoutMode, outputDirectory, extraArgs, totalErrors);
					_out = __rh.createReply();
					_out.write_wstring(__return);
					_out.write_long(totalErrors.value);
				}
				catch(VboInitFailureException __e) {
					_out = __rh.createExceptionReply();
					VboInitFailureExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 27: // vboy/VboyPrivilegeObjPriv/setSession
			{
				VboServer server;
				// Two object references arrive back to back, the server first and then the
				// session, and the reads must follow the order the client wrote them in.
				server = VboServerHelper.read(_input);
				VdbCORBASession CORBASession;
				CORBASession = VdbCORBASessionHelper.read(_input);
				this.setSession(server, CORBASession);
				_out = __rh.createReply();
				break;
			}

			case 28: // vboy/VboyPrivilegeObjPriv/getCORBASession
			{
				try {
					VdbCORBASession __return;
					__return = this.getCORBASession();
					_out = __rh.createReply();
					VdbCORBASessionHelper.write(_out, __return);
				}
				catch(SessionNotFoundException __e) {
					_out = __rh.createExceptionReply();
					SessionNotFoundExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 29: // vboy/VboyPrivilegeObjPriv/init
			{
				try {
					int userType;
					// userType is read as a 32-bit long. init and reinit report
					// VboInitFailureException, whereas initialize and reinitialize in cases 37 and
					// 38 report InitFailureException from the server object package.
					userType = _input.read_long();
					this.init(userType);
					_out = __rh.createReply();
				}
				catch(VboInitFailureException __e) {
					_out = __rh.createExceptionReply();
					VboInitFailureExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 30: // vboy/VboyPrivilegeObjPriv/reinit
			{
				try {
					this.reinit();
					_out = __rh.createReply();
				}
				catch(VboInitFailureException __e) {
					_out = __rh.createExceptionReply();
					VboInitFailureExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 31: // vboy/VboyPrivilegeObjPriv/updateDataSource
			{
				// updateDataSource declares three Vbo exceptions, each mapped to its own helper.
				// commit in case 40 takes the same kind of single boolean but declares
				// ValidateException, DataSourceUpdateException and InsufficientInitException from
				// the server object package instead.
				try {
					boolean isBatchMode;
					isBatchMode = _input.read_boolean();
					this.updateDataSource(isBatchMode);
					_out = __rh.createReply();
				}
				catch(VboValidateException __e) {
					_out = __rh.createExceptionReply();
					VboValidateExceptionHelper.write(_out, __e);
				}
				catch(VboDataSourceUpdateException __e) {
					_out = __rh.createExceptionReply();
					VboDataSourceUpdateExceptionHelper.write(_out, __e);
				}
				catch(VboInsufficientInitException __e) {
					_out = __rh.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 32: // vboy/VboyPrivilegeObjPriv/removeFromDataSource
			{
				try {
					this.removeFromDataSource();
					_out = __rh.createReply();
				}
				catch(VboDataSourceUpdateException __e) {
					_out = __rh.createExceptionReply();
					VboDataSourceUpdateExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 33: // vboy/VboyPrivilegeObjPriv/sameBaseObject
			{
				VboObject objPriv;
				// The argument is an object reference decoded with VboObjectHelper. Case 47 does
				// the same with ServerObjectHelper for sameDataSourceObject.
				objPriv = VboObjectHelper.read(_input);
				boolean __return;
				__return = this.sameBaseObject(objPriv);
				_out = __rh.createReply();
				_out.write_boolean(__return);
				break;
			}

			case 34: // vboy/VboyPrivilegeObjPriv/useSimpleDiff
			{
				boolean isSimpleDiff;
				isSimpleDiff = _input.read_boolean();
				this.useSimpleDiff(isSimpleDiff);
				_out = __rh.createReply();
				break;
			}

			case 35: // vboy/VboyPrivilegeObjPriv/getObjectMods
			{
				byte[] __return;
				// The modification bytes pass through as an opaque byte array, and this class
				// neither inspects nor changes them.
				__return = this.getObjectMods();
				_out = __rh.createReply();
				byteArrayHelper.write(_out, __return);
				break;
			}

			case 36: // vboy/VboyPrivilegeObjPriv/applyDiffs
			{
				try {
					byte[] mods;
					// applyDiffs takes one byte array and returns another. Both go through
					// byteArrayHelper, the same helper that getObjectMods uses for its result.
					mods = byteArrayHelper.read(_input);
					byte[] __return;
					__return = this.applyDiffs(mods);
					_out = __rh.createReply();
					byteArrayHelper.write(_out, __return);
				}
				catch(VboInsufficientInitException __e) {
					_out = __rh.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 37: // vboy/VboyPrivilegeObjPriv/initialize
			{
				try {
					int initType;
					initType = _input.read_long();
					this.initialize(initType);
					_out = __rh.createReply();
				}
				catch(InitFailureException __e) {
					_out = __rh.createExceptionReply();
					InitFailureExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 38: // vboy/VboyPrivilegeObjPriv/reinitialize
			{
				try {
					this.reinitialize();
					_out = __rh.createReply();
				}
				catch(InitFailureException __e) {
					_out = __rh.createExceptionReply();
					InitFailureExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 39: // vboy/VboyPrivilegeObjPriv/revert
			{
				// revert declares no exception, so the call sits outside any try block, as do the
				// calls in cases 42 to 48.
				this.revert();
				_out = __rh.createReply();
				break;
			}

			case 40: // vboy/VboyPrivilegeObjPriv/commit
			{
				try {
					boolean isBatch;
					isBatch = _input.read_boolean();
					this.commit(isBatch);
					_out = __rh.createReply();
				}
				catch(ValidateException __e) {
					_out = __rh.createExceptionReply();
					ValidateExceptionHelper.write(_out, __e);
				}
				catch(DataSourceUpdateException __e) {
					_out = __rh.createExceptionReply();
					DataSourceUpdateExceptionHelper.write(_out, __e);
				}
				catch(InsufficientInitException __e) {
					_out = __rh.createExceptionReply();
					InsufficientInitExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 41: // vboy/VboyPrivilegeObjPriv/remove
			{
				try {
					this.remove();
					_out = __rh.createReply();
				}
				catch(DataSourceUpdateException __e) {
					_out = __rh.createExceptionReply();
					DataSourceUpdateExceptionHelper.write(_out, __e);
				}
				break;
			}

			case 42: // vboy/VboyPrivilegeObjPriv/getRemoveWarning
			{
				String __return;
				__return = this.getRemoveWarning();
				_out = __rh.createReply();
				_out.write_wstring(__return);
				break;
			}

			case 43: // vboy/VboyPrivilegeObjPriv/isCreating
			{
				boolean __return;
				__return = this.isCreating();
				_out = __rh.createReply();
				_out.write_boolean(__return);
				break;
			}

			case 44: // vboy/VboyPrivilegeObjPriv/isModified
			{
				boolean __return;
				__return = this.isModified();
				_out = __rh.createReply();
				_out.write_boolean(__return);
				break;
			}

			case 45: // vboy/VboyPrivilegeObjPriv/setName
			{
				String name;
				name = _input.read_wstring();
				this.setName(name);
				_out = __rh.createReply();
				break;
			}

			case 46: // vboy/VboyPrivilegeObjPriv/getName
			{
				String __return;
				__return = this.getName();
				_out = __rh.createReply();
				_out.write_wstring(__return);
				break;
			}

			case 47: // vboy/VboyPrivilegeObjPriv/sameDataSourceObject
			{
				ServerObject objectToTest;
				objectToTest = ServerObjectHelper.read(_input);
				boolean __return;
				__return = this.sameDataSourceObject(objectToTest);
				_out = __rh.createReply();
				_out.write_boolean(__return);
				break;
			}

			case 48: // vboy/VboyPrivilegeObjPriv/cleanUp
			{
				this.cleanUp();
				_out = __rh.createReply();
				break;
			}

			// With the current table, every number from 0 to 48 has its own case. This branch is
			// reached only if the table gains a number with no matching case, and it then fails
			// the same way as an unknown name.
			default:
				throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}

		// Every case assigns _out through createReply or createExceptionReply before its break, so
		// the stream returned here is the one the ORB sends back.
		return _out;
	}

	// Type-specific CORBA::Object operations
        public String[] _ids() { return (String[])ids.clone(); }

}
