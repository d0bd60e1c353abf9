/*
 * Receives remote CORBA requests for a resource consumer group object and turns each one into a
 * call on the abstract interface methods that a concrete subclass supplies. The ORB calls _invoke
 * with an operation name, an input stream and a response handler. A static table maps the name to
 * a case number, and that case reads the arguments from the stream in order and calls the matching
 * method on this object. It then writes either a normal reply with the result and any out
 * parameter, or an exception reply for a declared user exception. _ids supplies the repository ids
 * the ORB checks to learn which interfaces the object supports, and the only shared state is the
 * two static tables, filled at class load and only read afterwards.
 */
package oracle.sysman.vbo.vboi;

/**
 * Server-side skeleton base for the VboiResourceConsumerGroup interface.
 */
public abstract class _VboiResourceConsumerGroupImplBase extends org.omg.CORBA.portable.ObjectImpl implements oracle.sysman.vbo.vboi.VboiResourceConsumerGroup, org.omg.CORBA.portable.InvokeHandler
{
	// Constructor
	public _VboiResourceConsumerGroupImplBase()
	{
		// Sets no state of its own. The delegate that ObjectImpl holds is attached only when the
		// object is connected to an ORB, so requests reach _invoke only after that connection.
		super();
	}

	// Type strings for this class and its superclases
	private static final java.lang.String _type_ids[] = {
		"IDL:oracle/sysman/vbo/vboi/VboiResourceConsumerGroup:1.0", 
		"IDL:oracle/sysman/vbo/VboDBObject:1.0", 
		"IDL:oracle/sysman/vbo/VboObject:1.0", 
		"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

	/**
	 * Returns a copy so that a caller who changes the array cannot alter the static list shared by
	 * every instance. ObjectImpl's _is_a checks a requested id against this list, so narrowing to
	 * an inherited interface works only while that interface's id stays in it. The most derived id
	 * comes first, followed by the inherited ones.
	 */
	public java.lang.String[] _ids()
	{ return (java.lang.String[])_type_ids.clone(); }

	/**
	 * Maps each operation name a client can send to the case label _invoke switches on. For
	 * example, a request for getStatus looks up 12 and runs case 12. The names must match the wire
	 * names the client stubs send, and each number must match a case below. The table is declared
	 * raw with Integer values, so _invoke casts on lookup.
	 */
	private static java.util.Hashtable _methods = new java.util.Hashtable();
	/**
	 * Runs once when the class loads, before any instance can receive a request, so _invoke never
	 * sees a partly filled table. Entries 43 to 54 are the operations that the case comments
	 * attribute to ServerObject, the last id in _type_ids.
	 */
	static
	{
		// Each operation name must appear once, because Hashtable.put with a repeated key replaces
		// the earlier number, and the case that number pointed to could no longer be reached by
		// name.
		_methods.put("getMembers", new java.lang.Integer(0));
		_methods.put("addMember", new java.lang.Integer(1));
		_methods.put("removeMember", new java.lang.Integer(2));
		_methods.put("setIsInitialGroup", new java.lang.Integer(3));
		_methods.put("setAdminOption", new java.lang.Integer(4));
		_methods.put("setGroupName", new java.lang.Integer(5));
		_methods.put("getGroupName", new java.lang.Integer(6));
		_methods.put("setCPUMethod", new java.lang.Integer(7));
		_methods.put("getCPUMethod", new java.lang.Integer(8));
		_methods.put("setDescription", new java.lang.Integer(9));
		_methods.put("getDescription", new java.lang.Integer(10));
		_methods.put("setStatus", new java.lang.Integer(11));
		_methods.put("getStatus", new java.lang.Integer(12));
		_methods.put("setMandatory", new java.lang.Integer(13));
		_methods.put("getMandatory", new java.lang.Integer(14));
		_methods.put("setState", new java.lang.Integer(15));
		_methods.put("getState", new java.lang.Integer(16));
		_methods.put("getSQLText", new java.lang.Integer(17));
		_methods.put("getDefinitionText", new java.lang.Integer(18));
		_methods.put("getDBName", new java.lang.Integer(19));
		_methods.put("getDBUsername", new java.lang.Integer(20));
		_methods.put("getDBVersion", new java.lang.Integer(21));
		_methods.put("compareDBVersionTo", new java.lang.Integer(22));
		_methods.put("getDBProductOption", new java.lang.Integer(23));
		_methods.put("setObjectList", new java.lang.Integer(24));
		_methods.put("isBatchUpdateMode", new java.lang.Integer(25));
		_methods.put("executeQuery", new java.lang.Integer(26));
		_methods.put("executeQueryWithBinds", new java.lang.Integer(27));
		_methods.put("doValidate", new java.lang.Integer(28));
		_methods.put("isOptionSupported", new java.lang.Integer(29));
		_methods.put("userHasSYSDBAPrivilege", new java.lang.Integer(30));
		_methods.put("hasAdditionalDbappsPrivs", new java.lang.Integer(31));
		_methods.put("generateReport", new java.lang.Integer(32));
		_methods.put("setSession", new java.lang.Integer(33));
		_methods.put("getCORBASession", new java.lang.Integer(34));
		_methods.put("init", new java.lang.Integer(35));
		_methods.put("reinit", new java.lang.Integer(36));
		_methods.put("updateDataSource", new java.lang.Integer(37));
		_methods.put("removeFromDataSource", new java.lang.Integer(38));
		_methods.put("sameBaseObject", new java.lang.Integer(39));
		_methods.put("useSimpleDiff", new java.lang.Integer(40));
		_methods.put("getObjectMods", new java.lang.Integer(41));
		_methods.put("applyDiffs", new java.lang.Integer(42));
		_methods.put("initialize", new java.lang.Integer(43));
		_methods.put("reinitialize", new java.lang.Integer(44));
		_methods.put("revert", new java.lang.Integer(45));
		_methods.put("commit", new java.lang.Integer(46));
		_methods.put("remove", new java.lang.Integer(47));
		_methods.put("getRemoveWarning", new java.lang.Integer(48));
		_methods.put("isCreating", new java.lang.Integer(49));
		_methods.put("isModified", new java.lang.Integer(50));
		_methods.put("setName", new java.lang.Integer(51));
		_methods.put("getName", new java.lang.Integer(52));
		_methods.put("sameDataSourceObject", new java.lang.Integer(53));
		_methods.put("cleanUp", new java.lang.Integer(54));
	}

	/**
	 * Called by the ORB for each incoming request on this object. $method is the operation name,
	 * in holds the marshalled arguments, and $rh creates the reply stream. The stream that the
	 * chosen case wrote to is returned, and the ORB sends it back to the caller.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
	{
		// Every case that completes assigns this from $rh before its break, so a null is never
		// returned after a case finishes.
		org.omg.CORBA.portable.OutputStream out = null;
		// The lookup uses the exact, case-sensitive name. A name that is not in the table yields
		// null.
		java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
		// An unknown operation is rejected with BAD_OPERATION, minor code 0 and COMPLETED_MAYBE,
		// before any argument is read from in.
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		// Every case follows the same order: read the arguments in the order the client wrote
		// them, call the method, then create the reply and write the result followed by any out
		// parameter. Because the method runs before createReply, a declared exception can still
		// switch the case to createExceptionReply. An exception that a case does not catch,
		// including a runtime one, propagates out of _invoke to the ORB.
		switch (__method.intValue())
		{
			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.getMembers
			case 0:
			{
				// Only VboInsufficientInitException becomes an exception reply here. Its helper
				// writes it in a form the client stub can read back as the same type.
				try
				{
					oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMember $result[] = null;
					// The member array is marshalled by memberSeqHelper as an IDL sequence, so its
					// length goes on the wire before the elements.
					$result = this.getMembers();
					out = $rh.createReply();
					oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.memberSeqHelper.write(out, $result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.addMember
			case 1:
			{
				try
				{
					// The member struct is read by its helper, which consumes the fields the
					// client wrote for it in their declared order.
					oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMember _member = oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMemberHelper.read(in);
					this.addMember(_member);
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.removeMember
			case 2:
			{
				try
				{
					// Strings in this interface travel as wide strings, so read_wstring and
					// write_wstring are used here rather than read_string.
					java.lang.String _membername = in.read_wstring();
					this.removeMember(_membername);
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.setIsInitialGroup
			case 3:
			{
				try
				{
					// Name first, then the flag. CDR values carry no field tags, so swapping these
					// two reads would misparse the stream instead of raising an error.
					java.lang.String _memberName = in.read_wstring();
					boolean _isInitialConsumerGroup = in.read_boolean();
					this.setIsInitialGroup(_memberName, _isInitialConsumerGroup);
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.setAdminOption
			case 4:
			{
				try
				{
					// Same layout as setIsInitialGroup: a wide-string member name followed by one
					// boolean.
					java.lang.String _memberName = in.read_wstring();
					boolean _isAdminOptionForThis = in.read_boolean();
					this.setAdminOption(_memberName, _isAdminOptionForThis);
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.setGroupName
			case 5:
			{
				try
				{
					// The new name is passed on unchanged. Any check on its content is up to the
					// implementation, and this case adds none.
					java.lang.String _groupname = in.read_wstring();
					this.setGroupName(_groupname);
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.getGroupName
			case 6:
			{
				try
				{
					// The result is written only after createReply. A getter that throws a
					// declared exception leaves nothing on a normal reply.
					java.lang.String $result = null;
					$result = this.getGroupName();
					out = $rh.createReply();
					out.write_wstring($result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.setCPUMethod
			case 7:
			{
				try
				{
					// The CPU method is carried as free text, so this case does not check it
					// against any list of allowed values.
					java.lang.String _cpuMethod = in.read_wstring();
					this.setCPUMethod(_cpuMethod);
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.getCPUMethod
			case 8:
			{
				try
				{
					java.lang.String $result = null;
					$result = this.getCPUMethod();
					out = $rh.createReply();
					out.write_wstring($result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.setDescription
			case 9:
			{
				try
				{
					java.lang.String _description = in.read_wstring();
					this.setDescription(_description);
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.getDescription
			case 10:
			{
				try
				{
					java.lang.String $result = null;
					$result = this.getDescription();
					out = $rh.createReply();
					out.write_wstring($result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.setStatus
			case 11:
			{
				try
				{
					// Booleans travel as one octet each. Nothing but the flag is read for this
					// call.
					boolean _isEnabled = in.read_boolean();
					this.setStatus(_isEnabled);
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.getStatus
			case 12:
			{
				try
				{
					// The initial false is always overwritten by the call. If the call throws, the
					// write below is skipped, so the placeholder is never sent.
					boolean $result = false;
					$result = this.getStatus();
					out = $rh.createReply();
					out.write_boolean($result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.setMandatory
			case 13:
			{
				try
				{
					// setMandatory, setState and their getters share this one-boolean layout and
					// the same single exception type.
					boolean _value = in.read_boolean();
					this.setMandatory(_value);
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.getMandatory
			case 14:
			{
				try
				{
					boolean $result = false;
					$result = this.getMandatory();
					out = $rh.createReply();
					out.write_boolean($result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.setState
			case 15:
			{
				try
				{
					boolean _value = in.read_boolean();
					this.setState(_value);
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.getState
			case 16:
			{
				try
				{
					boolean $result = false;
					$result = this.getState();
					out = $rh.createReply();
					out.write_boolean($result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.getSQLText
			case 17:
			{
				try
				{
					java.lang.String $result = null;
					// The SQL text is produced by the implementation and is only marshalled here
					// as a wide string.
					$result = this.getSQLText();
					out = $rh.createReply();
					out.write_wstring($result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.getDefinitionText
			case 18:
			{
				try
				{
					java.lang.String $result = null;
					$result = this.getDefinitionText();
					out = $rh.createReply();
					out.write_wstring($result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.getDBName
			case 19:
			{
				// getDBName declares no user exception, so this case has no try block, and
				// anything it throws leaves _invoke unhandled by this class.
				java.lang.String $result = null;
				$result = this.getDBName();
				out = $rh.createReply();
				out.write_wstring($result);
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.getDBUsername
			case 20:
			{
				java.lang.String $result = null;
				$result = this.getDBUsername();
				out = $rh.createReply();
				out.write_wstring($result);
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.getDBVersion
			case 21:
			{
				// Two database failure types are caught separately, each written by its own
				// helper, so the client can tell a SQL error from a lost connection.
				try
				{
					java.lang.String $result = null;
					$result = this.getDBVersion();
					out = $rh.createReply();
					out.write_wstring($result);
				}
				catch (oracle.sysman.vdb.VdbSQLException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.compareDBVersionTo
			case 22:
			{
				try
				{
					java.lang.String _oth = in.read_wstring();
					int $result = 0;
					// The int result is sent with write_long, because an IDL long maps to a 32-bit
					// Java int. The version text to compare against is the only argument.
					$result = this.compareDBVersionTo(_oth);
					out = $rh.createReply();
					out.write_long($result);
				}
				catch (oracle.sysman.vdb.VdbSQLException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.getDBProductOption
			case 23:
			{
				try
				{
					// The option name arrives as a wide string, and the boolean answer is written
					// after createReply.
					java.lang.String _productOption = in.read_wstring();
					boolean $result = false;
					$result = this.getDBProductOption(_productOption);
					out = $rh.createReply();
					out.write_boolean($result);
				}
				catch (oracle.sysman.vdb.VdbSQLException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.setObjectList
			case 24:
			{
				// A string sequence is read by its helper into a Java array. setObjectList
				// declares no user exception, so there is no try.
				java.lang.String _objectList[] = oracle.sysman.vbo.stringSeqHelper.read(in);
				this.setObjectList(_objectList);
				out = $rh.createReply();
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.isBatchUpdateMode
			case 25:
			{
				boolean $result = false;
				// Takes no arguments and declares no exception. The boolean mode flag is the whole
				// reply body.
				$result = this.isBatchUpdateMode();
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.executeQuery
			case 26:
			{
				try
				{
					// The SQL text is passed on as received. The two-dimensional string result is
					// marshalled by VdbStringResultSetHelper, which writes the outer and inner
					// lengths with the values.
					java.lang.String _sql = in.read_wstring();
					java.lang.String $result[][] = null;
					$result = this.executeQuery(_sql);
					out = $rh.createReply();
					oracle.sysman.vdb.VdbStringResultSetHelper.write(out, $result);
				}
				catch (oracle.sysman.vdb.VdbSQLException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.executeQueryWithBinds
			case 27:
			{
				try
				{
					java.lang.String _sql = in.read_wstring();
					// Binds are read after the SQL text, matching the parameter order of
					// executeQueryWithBinds.
					java.lang.String _binds[] = oracle.sysman.vdb.VdbParamListHelper.read(in);
					java.lang.String $result[][] = null;
					$result = this.executeQueryWithBinds(_sql, _binds);
					out = $rh.createReply();
					oracle.sysman.vdb.VdbStringResultSetHelper.write(out, $result);
				}
				catch (oracle.sysman.vdb.VdbSQLException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.doValidate
			case 28:
			{
				try
				{
					// Takes no arguments. A validation failure becomes a VboValidateException
					// reply; otherwise an empty normal reply is sent.
					this.doValidate();
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboValidateException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboValidateExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.isOptionSupported
			case 29:
			{
				try
				{
					// The option code is an IDL short, read into a Java short and passed through
					// without a range check.
					short _option = in.read_short();
					boolean $result = false;
					$result = this.isOptionSupported(_option);
					out = $rh.createReply();
					out.write_boolean($result);
				}
				catch (oracle.sysman.vdb.VdbSQLException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.userHasSYSDBAPrivilege
			case 30:
			{
				int $result = 0;
				// The privilege answer is an int, not a boolean, and is written back unchanged as
				// a 32-bit long.
				$result = this.userHasSYSDBAPrivilege();
				out = $rh.createReply();
				out.write_long($result);
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.hasAdditionalDbappsPrivs
			case 31:
			{
				boolean $result = false;
				$result = this.hasAdditionalDbappsPrivs();
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.generateReport
			case 32:
			{
				try
				{
					// Two 32-bit ints and then a wide string are read, in the order of the
					// method's first three parameters.
					int _reportType = in.read_long();
					int _reportSource = in.read_long();
					java.lang.String _cpuMethod = in.read_wstring();
					// The fourth parameter is an out parameter, so the client sends nothing for
					// it. An IntHolder starting at 0 is created here, and the method stores its
					// code in it.
					org.omg.CORBA.IntHolder _reportCode = new org.omg.CORBA.IntHolder();
					java.lang.String $result = null;
					$result = this.generateReport(_reportType, _reportSource, _cpuMethod, _reportCode);
					out = $rh.createReply();
					// The reply order is fixed: the return value first, then the out parameter.
					// For a report string and a code of 3, the string goes on the wire followed by
					// the 32-bit value 3, and the client stub reads them in that order.
					out.write_wstring($result);
					out.write_long(_reportCode.value);
				}
				catch (oracle.sysman.vbo.VboInitFailureException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.setSession
			case 33:
			{
				// Two object references are read in order, server then session, and each helper
				// turns its reference into a typed Java reference.
				oracle.sysman.vbo.VboServer _server = oracle.sysman.vbo.VboServerHelper.read(in);
				oracle.sysman.vdb.VdbCORBASession _session = oracle.sysman.vdb.VdbCORBASessionHelper.read(in);
				this.setSession(_server, _session);
				out = $rh.createReply();
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.getCORBASession
			case 34:
			{
				try
				{
					// The session reference is written by its helper. A SessionNotFoundException
					// thrown by the method is sent as an exception reply instead.
					oracle.sysman.vdb.VdbCORBASession $result = null;
					$result = this.getCORBASession();
					out = $rh.createReply();
					oracle.sysman.vdb.VdbCORBASessionHelper.write(out, $result);
				}
				catch (oracle.sysman.vbo.SessionNotFoundException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.SessionNotFoundExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.init
			case 35:
			{
				try
				{
					// _forceMode is read as a 32-bit int and passed on with no range check in this
					// case.
					int _forceMode = in.read_long();
					this.init(_forceMode);
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboInitFailureException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.reinit
			case 36:
			{
				try
				{
					this.reinit();
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboInitFailureException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.updateDataSource
			case 37:
			{
				try
				{
					// Three declared exception types can arrive here. Each catch replaces out with
					// an exception reply, so exactly one reply is produced.
					boolean _reload = in.read_boolean();
					this.updateDataSource(_reload);
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboValidateException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboValidateExceptionHelper.write(out, $ex);
				}
				catch (oracle.sysman.vbo.VboDataSourceUpdateException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out, $ex);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.removeFromDataSource
			case 38:
			{
				try
				{
					// Takes no arguments. Only a data source update failure becomes an exception
					// reply.
					this.removeFromDataSource();
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboDataSourceUpdateException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.sameBaseObject
			case 39:
			{
				// The other object arrives as a reference. The comparison itself happens in the
				// implementation, which may call back through that reference.
				oracle.sysman.vbo.VboObject _obj = oracle.sysman.vbo.VboObjectHelper.read(in);
				boolean $result = false;
				$result = this.sameBaseObject(_obj);
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.useSimpleDiff
			case 40:
			{
				// Sets a flag and returns nothing, so the reply body stays empty.
				boolean _simpleDiff = in.read_boolean();
				this.useSimpleDiff(_simpleDiff);
				out = $rh.createReply();
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.getObjectMods
			case 41:
			{
				byte $result[] = null;
				// The modification data travels as an octet sequence through byteArrayHelper, with
				// its length ahead of the bytes.
				$result = this.getObjectMods();
				out = $rh.createReply();
				oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(out, $result);
				break;
			}

			//  oracle.sysman.vbo.vboi.VboiResourceConsumerGroup.applyDiffs
			case 42:
			{
				try
				{
					// The diffs are read as an octet sequence, and the byte array that comes back
					// is written with the same helper. This case passes the bytes through without
					// looking at them.
					byte _diffs[] = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(in);
					byte $result[] = null;
					$result = this.applyDiffs(_diffs);
					out = $rh.createReply();
					oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(out, $result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.emSDK.adminObj.server.ServerObject.initialize
			case 43:
			{
				try
				{
					// From here on the operations come from ServerObject. Their exceptions are the
					// adminObj.server types rather than the vbo ones, so each catch uses that
					// package's helper.
					int _initType = in.read_long();
					this.initialize(_initType);
					out = $rh.createReply();
				}
				catch (oracle.sysman.emSDK.adminObj.server.InitFailureException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.emSDK.adminObj.server.ServerObject.reinitialize
			case 44:
			{
				try
				{
					// Takes no arguments. An InitFailureException from the method is the only
					// failure turned into an exception reply.
					this.reinitialize();
					out = $rh.createReply();
				}
				catch (oracle.sysman.emSDK.adminObj.server.InitFailureException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.emSDK.adminObj.server.ServerObject.revert
			case 45:
			{
				// No arguments, no result and no declared exception, so the reply is always empty
				// unless a runtime exception escapes.
				this.revert();
				out = $rh.createReply();
				break;
			}

			//  oracle.sysman.emSDK.adminObj.server.ServerObject.commit
			case 46:
			{
				try
				{
					// The single boolean argument is read before the call. Three ServerObject
					// exception types are mapped to exception replies.
					boolean arg0_in = in.read_boolean();
					this.commit(arg0_in);
					out = $rh.createReply();
				}
				catch (oracle.sysman.emSDK.adminObj.server.ValidateException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.write(out, $ex);
				}
				catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(out, $ex);
				}
				catch (oracle.sysman.emSDK.adminObj.server.InsufficientInitException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.emSDK.adminObj.server.ServerObject.remove
			case 47:
			{
				try
				{
					// Only a DataSourceUpdateException becomes an exception reply. Other failures
					// propagate to the ORB.
					this.remove();
					out = $rh.createReply();
				}
				catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException $ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(out, $ex);
				}
				break;
			}

			//  oracle.sysman.emSDK.adminObj.server.ServerObject.getRemoveWarning
			case 48:
			{
				java.lang.String $result = null;
				// The warning text is sent as a wide string, and no exception is declared for it.
				$result = this.getRemoveWarning();
				out = $rh.createReply();
				out.write_wstring($result);
				break;
			}

			//  oracle.sysman.emSDK.adminObj.server.ServerObject.isCreating
			case 49:
			{
				boolean $result = false;
				// isCreating and isModified each take no arguments and send one boolean back.
				$result = this.isCreating();
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}

			//  oracle.sysman.emSDK.adminObj.server.ServerObject.isModified
			case 50:
			{
				boolean $result = false;
				$result = this.isModified();
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}

			//  oracle.sysman.emSDK.adminObj.server.ServerObject.setName
			case 51:
			{
				// The name is read as a wide string and handed over unchanged. setName declares no
				// exception.
				java.lang.String arg0_in = in.read_wstring();
				this.setName(arg0_in);
				out = $rh.createReply();
				break;
			}

			//  oracle.sysman.emSDK.adminObj.server.ServerObject.getName
			case 52:
			{
				java.lang.String $result = null;
				$result = this.getName();
				out = $rh.createReply();
				out.write_wstring($result);
				break;
			}

			//  oracle.sysman.emSDK.adminObj.server.ServerObject.sameDataSourceObject
			case 53:
			{
				// The other object is read as a ServerObject reference, not a VboObject as in
				// sameBaseObject, so the two comparisons take different reference types.
				oracle.sysman.emSDK.adminObj.server.ServerObject _obj = oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.read(in);
				boolean $result = false;
				$result = this.sameDataSourceObject(_obj);
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}

			//  oracle.sysman.emSDK.adminObj.server.ServerObject.cleanUp
			case 54:
			{
				// Takes nothing and returns nothing, so the reply is empty.
				this.cleanUp();
				out = $rh.createReply();
				break;
			}

			// Raises the same BAD_OPERATION as an unknown name if the table ever holds a number
			// that has no case here.
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		// Reaching here means a case assigned out, either a normal reply or an exception reply
		// stream.
		return out;
	}
}
