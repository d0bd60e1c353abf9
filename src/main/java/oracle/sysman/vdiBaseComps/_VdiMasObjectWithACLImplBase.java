/*
 * Serves remote CORBA calls for an object that carries an owner, a description and per-user
 * permissions, on top of init, diff, commit and remove operations. A request arrives at _invoke
 * with an operation name, which the static _methods table turns into a case number. That case
 * reads the arguments from the request stream in declaration order and calls the matching abstract
 * method that a concrete subclass supplies. It then writes the result, or one of the declared user
 * exceptions, into a reply stream obtained from the ResponseHandler. _ids lists the repository IDs
 * this servant answers to, the most derived interface first and its ancestors after.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Stays abstract because it declares none of the interface's operations; a subclass supplies them,
 * and this class only does the marshalling and dispatch around them.
 */
public abstract class _VdiMasObjectWithACLImplBase extends ObjectImpl
        implements oracle.sysman.vdiBaseComps.VdiMasObjectWithACL, InvokeHandler

{
    // type-specific CORBA::Object operations
    public String[] _ids()
    {
        // Ordered from the most derived interface to the base ones, so a type check against any
        // ancestor interface also matches; a new array is built on each call, so callers may
        // change the returned one freely.
        String[] __ids = { "IDL:oracle/sysman/vdiBaseComps/VdiMasObjectWithACL:1.0", "IDL:oracle/sysman/vdiBaseComps/VdiMasObject:1.0",
                "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0" };
        return __ids;
    } // _ids

    /**
     * Written only by the static initializer below and only read afterwards; it maps each
     * operation name to the case label that handles it in _invoke.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();
    static
    {
        // Each int is autoboxed to an Integer, and each number must equal a case label in _invoke;
        // a mismatch sends a valid request to the wrong handler or into the default branch.
        _methods.put("setDescription", 0);
        _methods.put("getDescription", 1);
        _methods.put("setOwner", 2);
        _methods.put("canChangeOwner", 3);
        _methods.put("getObjType", 4);
        _methods.put("getPermissions", 5);
        _methods.put("getAllUserPrivileges", 6);
        _methods.put("getPermission", 7);
        _methods.put("setPermission", 8);
        _methods.put("setPermissions", 9);
        _methods.put("ownerChanged", 10);
        _methods.put("getOriginalOwner", 11);
        _methods.put("permissionsChanged", 12);
        _methods.put("getOwner", 13);
        _methods.put("init", 14);
        _methods.put("reinit", 15);
        _methods.put("updateDataSource", 16);
        _methods.put("removeFromDataSource", 17);
        _methods.put("sameBaseObject", 18);
        _methods.put("useSimpleDiff", 19);
        _methods.put("getObjectMods", 20);
        _methods.put("applyDiffs", 21);
        _methods.put("initialize", 22);
        _methods.put("reinitialize", 23);
        _methods.put("revert", 24);
        _methods.put("commit", 25);
        _methods.put("remove", 26);
        _methods.put("getRemoveWarning", 27);
        _methods.put("isCreating", 28);
        _methods.put("isModified", 29);
        _methods.put("setName", 30);
        _methods.put("getName", 31);
        _methods.put("sameDataSourceObject", 32);
        _methods.put("cleanUp", 33);
    }

    /**
     * Each handled case ends with out set to a normal or an exception reply. Any exception not
     * caught inside a case, including runtime failures in the subclass methods, leaves this method
     * without a reply and is left to the calling ORB.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String $method, org.omg.CORBA.portable.InputStream in,
            org.omg.CORBA.portable.ResponseHandler $rh)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        // An unknown or misspelled operation name gives null here; Hashtable.get also rejects a
        // null name with a NullPointerException before this check.
        java.lang.Integer __method = (java.lang.Integer) _methods.get($method);
        // BAD_OPERATION with minor code 0 and COMPLETED_MAYBE tells the client the request was
        // refused without saying whether any work was done.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        // For example, "getPermission" maps to 7, so case 7 reads one wstring, calls getPermission
        // with it and writes back one VdiPermission.
        switch (__method.intValue())
        {
            /*  VdiMasObjectWithACL operations  */
            case 0: // setDescription
                {
                    try
                    {
                        // Arguments must be read in the same order and with the same types the
                        // client wrote them, or every later read in the stream is misaligned.
                        String description = in.read_wstring();
                        this.setDescription(description);
                        // The reply is created only after the call returns, so a security
                        // exception thrown by setDescription is answered with an exception reply
                        // and never a half-built normal one.
                        out = $rh.createReply();
                    } catch (oracle.sysman.vxx.VxxSecurityException $ex)
                    {
                        out = $rh.createExceptionReply();
                        // The helper marshals the exception's type and fields so that the client
                        // stub can raise the same exception type on its side.
                        oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
                    }
                    break;
                }

            case 1: // getDescription
                {
                    // The null default is always replaced by the call on the next line; the result
                    // goes out as a wide string.
                    String $result = null;
                    $result = this.getDescription();
                    out = $rh.createReply();
                    out.write_wstring($result);
                    break;
                }

            case 2: // setOwner
                {
                    // No exceptions are declared for this operation, so nothing is caught here and
                    // any failure in setOwner propagates out of _invoke.
                    String owner = in.read_wstring();
                    this.setOwner(owner);
                    out = $rh.createReply();
                    break;
                }

            case 3: // canChangeOwner
                {
                    boolean $result = false;
                    // Read-only queries such as this one take no arguments, so nothing is read
                    // from the input stream before the call.
                    $result = this.canChangeOwner();
                    out = $rh.createReply();
                    out.write_boolean($result);
                    break;
                }

            case 4: // getObjType
                {
                    String $result = null;
                    $result = this.getObjType();
                    out = $rh.createReply();
                    out.write_wstring($result);
                    break;
                }

            case 5: // getPermissions
                {
                    try
                    {
                        // The whole array is written by the sequence helper, including its length,
                        // so an empty array becomes an empty sequence on the wire.
                        oracle.sysman.vdiBaseComps.VdiPermission $result[] = null;
                        $result = this.getPermissions();
                        out = $rh.createReply();
                        oracle.sysman.vdiBaseComps.VdiPermissionSeqHelper.write(out, $result);
                    } catch (oracle.sysman.vxx.VxxSecurityException $ex)
                    {
                        out = $rh.createExceptionReply();
                        oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
                    }
                    break;
                }

            case 6: // getAllUserPrivileges
                {
                    try
                    {
                        oracle.sysman.vdiBaseComps.VdiUserPrivilege $result[] = null;
                        $result = this.getAllUserPrivileges();
                        out = $rh.createReply();
                        oracle.sysman.vdiBaseComps.VdiUserPrivilegeSeqHelper.write(out, $result);
                    } catch (oracle.sysman.vxx.VxxSecurityException $ex)
                    {
                        out = $rh.createExceptionReply();
                        oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
                    }
                    break;
                }

            case 7: // getPermission
                {
                    try
                    {
                        // Names the user whose permission is wanted; the matching single
                        // VdiPermission comes back through its own helper and not the sequence
                        // helper.
                        String theUser = in.read_wstring();
                        oracle.sysman.vdiBaseComps.VdiPermission $result = null;
                        $result = this.getPermission(theUser);
                        out = $rh.createReply();
                        oracle.sysman.vdiBaseComps.VdiPermissionHelper.write(out, $result);
                    } catch (oracle.sysman.vxx.VxxSecurityException $ex)
                    {
                        out = $rh.createExceptionReply();
                        oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
                    }
                    break;
                }

            case 8: // setPermission
                {
                    try
                    {
                        // A structured permission value is built from the stream by its helper
                        // before setPermission sees it, so a badly encoded request fails here,
                        // outside the security check.
                        oracle.sysman.vdiBaseComps.VdiPermission newPermission = oracle.sysman.vdiBaseComps.VdiPermissionHelper.read(in);
                        this.setPermission(newPermission);
                        out = $rh.createReply();
                    } catch (oracle.sysman.vxx.VxxSecurityException $ex)
                    {
                        out = $rh.createExceptionReply();
                        oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
                    }
                    break;
                }

            case 9: // setPermissions
                {
                    try
                    {
                        // Reads a whole sequence of permissions in one call; setPermissions
                        // receives it as a Java array.
                        oracle.sysman.vdiBaseComps.VdiPermission newPermissions[] = oracle.sysman.vdiBaseComps.VdiPermissionSeqHelper.read(in);
                        this.setPermissions(newPermissions);
                        out = $rh.createReply();
                    } catch (oracle.sysman.vxx.VxxSecurityException $ex)
                    {
                        out = $rh.createExceptionReply();
                        oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
                    }
                    break;
                }

            case 10: // ownerChanged
                {
                    boolean $result = false;
                    $result = this.ownerChanged();
                    out = $rh.createReply();
                    out.write_boolean($result);
                    break;
                }

            case 11: // getOriginalOwner
                {
                    String $result = null;
                    $result = this.getOriginalOwner();
                    out = $rh.createReply();
                    out.write_wstring($result);
                    break;
                }

            case 12: // permissionsChanged
                {
                    boolean $result = false;
                    $result = this.permissionsChanged();
                    out = $rh.createReply();
                    out.write_boolean($result);
                    break;
                }

            case 13: // getOwner
                {
                    String $result = null;
                    $result = this.getOwner();
                    out = $rh.createReply();
                    out.write_wstring($result);
                    break;
                }

            /*  VdiMasObject operations  */
            case 14: // init
                {
                    try
                    {
                        // IDL long is 32 bits and maps to a Java int, so the key always fits and
                        // read_long is the correct call for it.
                        int key = in.read_long();
                        this.init(key);
                        out = $rh.createReply();
                    } catch (oracle.sysman.vbo.VboInitFailureException $ex)
                    {
                        out = $rh.createExceptionReply();
                        // Init failures use their own helper, so the client can tell them apart
                        // from security or data-source errors.
                        oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, $ex);
                    }
                    break;
                }

            case 15: // reinit
                {
                    try
                    {
                        // Takes no key, unlike init; it acts on whatever state the object already
                        // holds.
                        this.reinit();
                        out = $rh.createReply();
                    } catch (oracle.sysman.vbo.VboInitFailureException $ex)
                    {
                        out = $rh.createExceptionReply();
                        oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, $ex);
                    }
                    break;
                }

            case 16: // updateDataSource
                {
                    try
                    {
                        // True or false is passed straight through to updateDataSource; this layer
                        // does not check how it is used.
                        boolean recurseToSons = in.read_boolean();
                        this.updateDataSource(recurseToSons);
                        out = $rh.createReply();
                    } catch (oracle.sysman.vbo.VboValidateException $ex)
                    {
                        // Three exception types are declared, each caught and written with its own
                        // helper, so the client gets the exact failure kind; exceptions of any
                        // other type are not caught here.
                        out = $rh.createExceptionReply();
                        oracle.sysman.vbo.VboValidateExceptionHelper.write(out, $ex);
                    } catch (oracle.sysman.vbo.VboDataSourceUpdateException $ex)
                    {
                        out = $rh.createExceptionReply();
                        oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out, $ex);
                    } catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
                    {
                        out = $rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
                    }
                    break;
                }

            case 17: // removeFromDataSource
                {
                    try
                    {
                        // The only declared failure is a data-source update error, written back as
                        // an exception reply.
                        this.removeFromDataSource();
                        out = $rh.createReply();
                    } catch (oracle.sysman.vbo.VboDataSourceUpdateException $ex)
                    {
                        out = $rh.createExceptionReply();
                        oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out, $ex);
                    }
                    break;
                }

            case 18: // sameBaseObject
                {
                    // Reads an object reference through its helper, which may refer to a remote
                    // object; the comparison itself is left to sameBaseObject.
                    oracle.sysman.vbo.VboObject other = oracle.sysman.vbo.VboObjectHelper.read(in);
                    boolean $result = false;
                    $result = this.sameBaseObject(other);
                    out = $rh.createReply();
                    out.write_boolean($result);
                    break;
                }

            case 19: // useSimpleDiff
                {
                    // This flag only affects the object's state; nothing is returned except an
                    // empty reply.
                    boolean simpleDiffUsed = in.read_boolean();
                    this.useSimpleDiff(simpleDiffUsed);
                    out = $rh.createReply();
                    break;
                }

            case 20: // getObjectMods
                {
                    // The result is written as a byte sequence through the helper in the
                    // operation's own package; no exception is declared, so none is caught.
                    byte $result[] = null;
                    $result = this.getObjectMods();
                    out = $rh.createReply();
                    oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(out, $result);
                    break;
                }

            case 21: // applyDiffs
                {
                    try
                    {
                        // The incoming diff bytes are read first and a fresh byte array is
                        // returned; the reply is created only once applyDiffs has produced it.
                        byte mods[] = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(in);
                        byte $result[] = null;
                        $result = this.applyDiffs(mods);
                        out = $rh.createReply();
                        oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(out, $result);
                    } catch (oracle.sysman.vbo.VboInsufficientInitException $ex)
                    {
                        out = $rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
                    }
                    break;
                }

            /*  ServerObject operations  */
            case 22: // initialize
                {
                    try
                    {
                        // Has the same shape as init in case 14 but belongs to the base
                        // server-object interface, so failures use that interface's exception type
                        // and helper.
                        int key = in.read_long();
                        this.initialize(key);
                        out = $rh.createReply();
                    } catch (oracle.sysman.emSDK.adminObj.server.InitFailureException $ex)
                    {
                        out = $rh.createExceptionReply();
                        oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out, $ex);
                    }
                    break;
                }

            case 23: // reinitialize
                {
                    try
                    {
                        // Has the same shape as reinit in case 15, but the failure is the base
                        // interface's init exception.
                        this.reinitialize();
                        out = $rh.createReply();
                    } catch (oracle.sysman.emSDK.adminObj.server.InitFailureException $ex)
                    {
                        out = $rh.createExceptionReply();
                        oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out, $ex);
                    }
                    break;
                }

            case 24: // revert
                {
                    // Takes no arguments and declares no exceptions, so the reply is always empty
                    // unless revert throws an undeclared runtime error.
                    this.revert();
                    out = $rh.createReply();
                    break;
                }

            case 25: // commit
                {
                    try
                    {
                        // Passed straight through to commit; three declared exception types can
                        // follow, each with its own reply helper below.
                        boolean updateDatabase = in.read_boolean();
                        this.commit(updateDatabase);
                        out = $rh.createReply();
                    } catch (oracle.sysman.emSDK.adminObj.server.ValidateException $ex)
                    {
                        // Validation failures are caught first, but the order of these catch
                        // blocks does not decide which one runs; only the exception's own type
                        // does.
                        out = $rh.createExceptionReply();
                        oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.write(out, $ex);
                    } catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException $ex)
                    {
                        out = $rh.createExceptionReply();
                        oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(out, $ex);
                    } catch (oracle.sysman.emSDK.adminObj.server.InsufficientInitException $ex)
                    {
                        out = $rh.createExceptionReply();
                        oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.write(out, $ex);
                    }
                    break;
                }

            case 26: // remove
                {
                    try
                    {
                        // Removal can fail only with the declared data-source update exception as
                        // far as the reply is concerned.
                        this.remove();
                        out = $rh.createReply();
                    } catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException $ex)
                    {
                        out = $rh.createExceptionReply();
                        oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(out, $ex);
                    }
                    break;
                }

            case 27: // getRemoveWarning
                {
                    String $result = null;
                    // The returned text goes out as a wide string, the same as the other string
                    // getters.
                    $result = this.getRemoveWarning();
                    out = $rh.createReply();
                    out.write_wstring($result);
                    break;
                }

            case 28: // isCreating
                {
                    boolean $result = false;
                    // Reports a flag held by the implementation; the value is written as one
                    // boolean.
                    $result = this.isCreating();
                    out = $rh.createReply();
                    out.write_boolean($result);
                    break;
                }

            case 29: // isModified
                {
                    boolean $result = false;
                    $result = this.isModified();
                    out = $rh.createReply();
                    out.write_boolean($result);
                    break;
                }

            case 30: // setName
                {
                    // Same pattern as setOwner: a single wstring argument, no declared exceptions,
                    // an empty reply.
                    String name = in.read_wstring();
                    this.setName(name);
                    out = $rh.createReply();
                    break;
                }

            case 31: // getName
                {
                    String $result = null;
                    $result = this.getName();
                    out = $rh.createReply();
                    out.write_wstring($result);
                    break;
                }

            case 32: // sameDataSourceObject
                {
                    // The argument type here is the base server-object interface, so any object of
                    // that interface can be compared, not only objects of this derived type.
                    oracle.sysman.emSDK.adminObj.server.ServerObject other = oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.read(in);
                    boolean $result = false;
                    $result = this.sameDataSourceObject(other);
                    out = $rh.createReply();
                    out.write_boolean($result);
                    break;
                }

            case 33: // cleanUp
                {
                    // Takes no arguments and returns nothing; only the empty reply tells the
                    // client that cleanUp finished.
                    this.cleanUp();
                    out = $rh.createReply();
                    break;
                }

            // Reached only if the table holds a number with no case label; names missing from the
            // table were already rejected above.
            default:
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // Every case that breaks out of the switch has set out to a reply, so a non-null stream is
        // returned whenever this line is reached.
        return out;
    } // _invoke

} // class _VdiMasObjectWithACLImplBase
