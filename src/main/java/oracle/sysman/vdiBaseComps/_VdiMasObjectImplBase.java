/*
 * Serves incoming remote calls for the VdiMasObject interface. The ORB passes each request to
 * _invoke as an operation name, an argument stream and a reply handler. _invoke looks the name up
 * in a static table to get a case index, then reads the arguments from the stream in their
 * declared order. It calls the matching abstract operation, which a concrete subclass implements,
 * and writes either the result or a declared user exception into a reply stream. The name table
 * and the repository-ID list are filled once at class load and are only read after that.
 */
package oracle.sysman.vdiBaseComps;

import oracle.sysman.vbo.VboObjectPackage.byteArrayHelper;

/**
 * Abstract because the operations dispatched in _invoke are left to a subclass. ObjectImpl
 * supplies the delegate plumbing, and InvokeHandler is the entry point the ORB calls for each
 * request.
 */
public abstract class _VdiMasObjectImplBase extends org.omg.CORBA.portable.ObjectImpl
	implements
		oracle.sysman.vdiBaseComps.VdiMasObject,
		org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Maps each operation name a client may send to a switch index in _invoke. Keys are exact,
   * case-sensitive operation names. The Integer values only have to agree with the case labels
   * below; they are never sent on the wire.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable();

  /**
   * Runs once when the class loads, so the table is complete before any request can reach _invoke.
   * Adding an operation takes one entry here and a matching case below. A name listed here with no
   * matching case ends in the default branch.
   */
  static
  {
      _methods.put("getOwner", new java.lang.Integer(0));
      _methods.put("init", new java.lang.Integer(1));
      _methods.put("reinit", new java.lang.Integer(2));
      _methods.put("updateDataSource", new java.lang.Integer(3));
      _methods.put("removeFromDataSource", new java.lang.Integer(4));
      _methods.put("sameBaseObject", new java.lang.Integer(5));
      _methods.put("useSimpleDiff", new java.lang.Integer(6));
      _methods.put("getObjectMods", new java.lang.Integer(7));
      _methods.put("applyDiffs", new java.lang.Integer(8));
      _methods.put("initialize", new java.lang.Integer(9));
      _methods.put("reinitialize", new java.lang.Integer(10));
      _methods.put("revert", new java.lang.Integer(11));
      _methods.put("commit", new java.lang.Integer(12));
      _methods.put("remove", new java.lang.Integer(13));
      _methods.put("getRemoveWarning", new java.lang.Integer(14));
      _methods.put("isCreating", new java.lang.Integer(15));
      _methods.put("isModified", new java.lang.Integer(16));
      _methods.put("setName", new java.lang.Integer(17));
      _methods.put("getName", new java.lang.Integer(18));
      _methods.put("sameDataSourceObject", new java.lang.Integer(19));
      _methods.put("cleanUp", new java.lang.Integer(20));
  }

  /**
   * Returns the stream the ORB sends back to the caller. It comes from createReply when the call
   * returns normally, or from createExceptionReply when a declared user exception is caught. Any
   * exception that a case does not catch propagates out of this method to the ORB.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
  {
      org.omg.CORBA.portable.OutputStream out = null;
      java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
      // A name missing from the table, such as a misspelled operation, is rejected with
      // BAD_OPERATION before any argument is read. COMPLETED_MAYBE leaves the caller unsure
      // whether anything ran.
      if (__method == null)
          throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

      switch (__method.intValue())
      {
                 
          // boolean VboObject.sameBaseObject(VboObject)
       case 5:
       {
           oracle.sysman.vbo.VboObject arg0 = null;
           // The argument arrives as an object reference and is read through its helper. The stub
           // writes it the same way with VboObjectHelper.write.
           arg0 = oracle.sysman.vbo.VboObjectHelper.read(in);
           boolean __result = false;
           __result = this.sameBaseObject(arg0);
           // The reply is created only after the call returns, because whether a normal reply or
           // an exception reply is needed depends on how the call ends.
           out = rh.createReply();
           out.write_boolean(__result);
           break;
       }

                 
          // No args void ServerObject.cleanUp()
       case 20:
       {
           this.cleanUp();
           out = rh.createReply();
           break;
       }

                 
          // boolean ServerObject.sameDataSourceObject(ServerObject)
       case 19:
       {
           oracle.sysman.emSDK.adminObj.server.ServerObject arg0 = null;
           arg0 = oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.read(in);
           boolean __result = false;
           __result = this.sameDataSourceObject(arg0);
           out = rh.createReply();
           out.write_boolean(__result);
           break;
       }

                 
          // No args string ServerObject.getName()
       case 18:
       {
           String __result = null;
           __result = this.getName();
           out = rh.createReply();
           // The result is sent as a CORBA wide string. The stub reads it with read_wstring, so
           // both sides must keep the wide type or the stream goes out of step.
           out.write_wstring(__result);
           break;
       }

                 
          // void ServerObject.setName(string)
       case 17:
       {
           String arg0 = null;
           // The only argument is read before the call. A stub that wrote a different type here
           // would leave this read decoding the wrong bytes.
           arg0 = in.read_wstring();
           this.setName(arg0);
           out = rh.createReply();
           break;
       }

                 
          // boolean ServerObject.isModified()
       case 16:
       {
           boolean __result = false;
           __result = this.isModified();
           out = rh.createReply();
           out.write_boolean(__result);
           break;
       }

                 
          // boolean ServerObject.isCreating()
       case 15:
       {
           boolean __result = false;
           __result = this.isCreating();
           out = rh.createReply();
           out.write_boolean(__result);
           break;
       }

                 
          // No args string ServerObject.getRemoveWarning()
       case 14:
       {
           String __result = null;
           __result = this.getRemoveWarning();
           out = rh.createReply();
           out.write_wstring(__result);
           break;
       }

                 
          // No args void ServerObject.remove()
       case 13:
       {
           try
           {
               // If remove throws DataSourceUpdateException, the normal reply is never created.
               // The catch builds an exception reply instead, so exactly one reply exists on each
               // path.
               this.remove();
               out = rh.createReply();
           }
           catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException __e)
           {
               out = rh.createExceptionReply();
               oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(out, __e);
           }
           break;
       }

                 
          // void ServerObject.commit(boolean)
       case 12:
       {
           try
           {
               // Worked example: for commit(true) the stub writes one boolean, and it is read back
               // here. If commit then throws ValidateException, the first catch writes it into an
               // exception reply, and the stub matches its repository ID to rethrow the same
               // checked type. The three exception types here come from the emSDK server package;
               // the Vbo operations use their own Vbo exception types.
               boolean arg0 = false;
               arg0 = in.read_boolean();
               this.commit(arg0);
               out = rh.createReply();
           }
           catch (oracle.sysman.emSDK.adminObj.server.ValidateException __e)
           {
               out = rh.createExceptionReply();
               oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.write(out, __e);
           }
           catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException __e)
           {
               out = rh.createExceptionReply();
               oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(out, __e);
           }
           catch (oracle.sysman.emSDK.adminObj.server.InsufficientInitException __e)
           {
               out = rh.createExceptionReply();
               oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.write(out, __e);
           }
           break;
       }

                 
          // No args void ServerObject.revert()
       case 11:
       {
           this.revert();
           out = rh.createReply();
           break;
       }

                 
          // void ServerObject.reinitialize()
       case 10:
       {
           try
           {
               this.reinitialize();
               out = rh.createReply();
           }
           catch (oracle.sysman.emSDK.adminObj.server.InitFailureException __e)
           {
               out = rh.createExceptionReply();
               oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out, __e);
           }
           break;
       }

                 
          // void ServerObject.initialize(int)
       case 9:
       {
           try
           {
               int arg0 = 0;
               // read_long reads a 32-bit CORBA long, which maps to a Java int. It pairs with the
               // stub's write_long for initialize.
               arg0 = in.read_long();
               this.initialize(arg0);
               out = rh.createReply();
           }
           catch (oracle.sysman.emSDK.adminObj.server.InitFailureException __e)
           {
               out = rh.createExceptionReply();
               oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out, __e);
           }
           break;
       }

                 
          // byte[] VboObject.applyDiffs(byte[])
       case 8:
       {
           try
           {
               // The sequence of bytes is read through byteArrayHelper. The returned array is
               // written back through the same helper, which matches the stub's read.
               byte[] arg0 = byteArrayHelper.read(in);
               byte[] __result = null;
               __result = this.applyDiffs(arg0);
               out = rh.createReply();
               byteArrayHelper.write(out, __result);
           }
           catch (oracle.sysman.vbo.VboInsufficientInitException __e)
           {
               out = rh.createExceptionReply();
               oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, __e);
           }
           break;
       }

                 
          // No args byte[] VboObject.getObjectMods()
       case 7:
       {
           byte[] __result = null;
           __result = this.getObjectMods();
           out = rh.createReply();
           byteArrayHelper.write(out, __result);
           break;
       }

                 
          // void VboObject.useSimpleDiff(boolean)
       case 6:
       {
           boolean arg0 = false;
           arg0 = in.read_boolean();
           this.useSimpleDiff(arg0);
           out = rh.createReply();
           break;
       }

                 
          // No args void VboObject.removeFromDataSource()
       case 4:
       {
           try
           {
               this.removeFromDataSource();
               out = rh.createReply();
           }
           catch (oracle.sysman.vbo.VboDataSourceUpdateException __e)
           {
               out = rh.createExceptionReply();
               oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out, __e);
           }
           break;
       }

                 
          // void VboObject.updateDataSource(boolean) raises (VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException)
       case 3:
       {
           try
           {
               boolean arg0 = false;
               // The single boolean is the only argument. Each of the three declared exceptions
               // gets its own exception reply, written by its own helper, and the stub tests for
               // all three by ID.
               arg0 = in.read_boolean();
               this.updateDataSource(arg0);
               out = rh.createReply();
           }
           catch (oracle.sysman.vbo.VboValidateException __e)
           {
               out = rh.createExceptionReply();
               oracle.sysman.vbo.VboValidateExceptionHelper.write(out, __e);
           }
           catch (oracle.sysman.vbo.VboDataSourceUpdateException __e)
           {
               out = rh.createExceptionReply();
               oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out, __e);
           }
           catch (oracle.sysman.vbo.VboInsufficientInitException __e)
           {
               out = rh.createExceptionReply();
               oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, __e);
           }
           break;
       }

                 
          // void VboObject.reinit()
       case 2:
       {
           try
           {
               this.reinit();
               out = rh.createReply();
           }
           catch (oracle.sysman.vbo.VboInitFailureException __e)
           {
               out = rh.createExceptionReply();
               oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, __e);
           }
           break;
       }

                 
          // void VboObject.init(int)
       case 1:
       {
           try
           {
               int arg0 = 0;
               // init takes the same 32-bit CORBA long as initialize. A failure comes back as
               // VboInitFailureException rather than the server-package InitFailureException.
               arg0 = in.read_long();
               this.init(arg0);
               out = rh.createReply();
           }
           catch (oracle.sysman.vbo.VboInitFailureException __e)
           {
               out = rh.createExceptionReply();
               oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, __e);
           }
           break;
       }

                 
          // Return type string VboObject.getOwner()
       case 0:
       {
           String __result = null;
           __result = this.getOwner();
           out = rh.createReply();
           out.write_wstring(__result);
           break;
       }

            // Bad invocation exception
       default:
           // Reached only if the table maps a name to an index that has no case here. It answers
           // the same BAD_OPERATION as an unknown name.
           throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
      }

      // Every case that finishes without throwing assigns out, so the ORB gets a non-null reply
      // stream.
      return out;
  }

  /**
   * Repository IDs this servant claims. The most specific interface comes first, followed by the
   * two it extends. The ORB uses this list when asked whether the object supports a given type.
   */
  private static String[] __ids =
  {
    "IDL:oracle/sysman/vdiBaseComps/VdiMasObject:1.0", 
    "IDL:oracle/sysman/vbo/VboObject:1.0", 
    "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
  };

  public String[] _ids()
  {
    // Returns a clone so callers cannot alter the shared static array.
    return (String[])__ids.clone();
  }

}
