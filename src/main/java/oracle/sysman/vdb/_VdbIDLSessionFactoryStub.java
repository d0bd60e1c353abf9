package oracle.sysman.vdb;

import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The stub for the VdbIDLSessionFactory interface
 */
public class _VdbIDLSessionFactoryStub
  extends org.omg.CORBA.portable.ObjectImpl
  implements VdbIDLSessionFactory
{
  /**
   * Get the session for the given oemKey and user credentials.
   *
   * @param oemKey OEM Console user defined Key.
   * @param user Database target credentials.
   * @param doubleCheckConnection If true, the server checks the given user
   *   credentials against its cached sessions.
   * @return VdbCORBASession the corresponding VdbCORBASession object
   * @exception oracle.sysman.vdb.VdbSQLException
   * @exception oracle.sysman.vdb.VdbLostConnectionException
   * @exception oracle.sysman.vdb.VdbNotEnoughPrivilegeException
   */
  public VdbCORBASession getValidSession(VxxOEMKey oemKey, VxxTargetCredentials user, boolean doubleCheckConnection) throws VdbSQLException, VdbLostConnectionException, VdbNotEnoughPrivilegeException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("getValidSession",true);
      // The key, the credentials and the flag are written in the order the skeleton reads them.
      oracle.sysman.vxx.VxxOEMKeyHelper.write(_os,oemKey);
      oracle.sysman.vxx.VxxTargetCredentialsHelper.write(_os,user);
      _os.write_boolean(doubleCheckConnection);
      _is = _invoke(_os);
      return (oracle.sysman.vdb.VdbCORBASessionHelper.read(_is));
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      // The exception's repository id selects which declared user exception to rebuild from the
      // reply stream. Ids this method does not declare become a MARSHAL exception.
      if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(_is);
      else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(_is);
      else if (_id.equals("IDL:oracle/sysman/vdb/VdbNotEnoughPrivilegeException:1.0"))
        throw VdbNotEnoughPrivilegeExceptionHelper.read(_is);
      else
        throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      // The retry resends all three arguments unchanged. It recurses with no limit.
      return getValidSession(oemKey,user,doubleCheckConnection);
    } finally {
      // This releases the reply stream on every path, including after an exception was rebuilt
      // from it.
      _releaseReply(_is);
      }
  } // end of method getValidSession()    

  /**
   * Get the session for the given user credentials.
   *
   * @return VdbCORBASession the corresponding VdbCORBASession object
   * @param user Database target credentials.
   * @exception oracle.sysman.vdb.VdbSQLException
   * @exception oracle.sysman.vdb.VdbLostConnectionException
   */
  public VdbCORBASession getSession(VxxTargetCredentials user) throws VdbSQLException, VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("getSession",true);
      // Only the credentials are sent, and there is no key.
      oracle.sysman.vxx.VxxTargetCredentialsHelper.write(_os,user);
      _is = _invoke(_os);
      return (oracle.sysman.vdb.VdbCORBASessionHelper.read(_is));
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(_is);
      else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(_is);
      else
        throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      return getSession(user);
    } finally {
      _releaseReply(_is);
      }
  } // end of method getSession()    

  /**
   * Get the managed session for the given oemKey and user credentials.
   *
   * @return VdbCORBASession the corresponding VdbCORBASession object
   * @param oemKey OEM Console user defined identifier.
   * @param user Database target credentials.
   * @exception oracle.sysman.vdb.VdbSQLException
   * @exception oracle.sysman.vdb.VdbLostConnectionException
   */
  public VdbCORBASession getManagedSession(VxxOEMKey oemKey, VxxTargetCredentials user) throws VdbSQLException, VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      // The key and the credentials must stay in this order to match the case that reads them on
      // the server.
      org.omg.CORBA.portable.OutputStream _os = _request("getManagedSession",true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write(_os,oemKey);
      oracle.sysman.vxx.VxxTargetCredentialsHelper.write(_os,user);
      _is = _invoke(_os);
      return (oracle.sysman.vdb.VdbCORBASessionHelper.read(_is));
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(_is);
      else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(_is);
      else
        throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      return getManagedSession(oemKey,user);
    } finally {
      _releaseReply(_is);
      }
  } // end of method getManagedSession()    

  /**
   * Get a disconnected session for the given oemKey and user credentials.
   *
   * @return VdbCORBASession the corresponding VdbCORBASession object
   * @param oemKey OEM Console user defined identifier.
   * @param user Database target credentials.
   * @exception oracle.sysman.vdb.VdbSQLException
   * @exception oracle.sysman.vdb.VdbLostConnectionException
   */
  public VdbCORBASession getSessionDisconnected(VxxOEMKey oemKey, VxxTargetCredentials user) throws VdbSQLException, VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("getSessionDisconnected",true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write(_os,oemKey);
      oracle.sysman.vxx.VxxTargetCredentialsHelper.write(_os,user);
      _is = _invoke(_os);
      return (oracle.sysman.vdb.VdbCORBASessionHelper.read(_is));
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(_is);
      else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(_is);
      else
        throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      return getSessionDisconnected(oemKey,user);
    } finally {
      _releaseReply(_is);
      }
  } // end of method getSessionDisconnected()    

  /**
   * Gets a private session for the given user credentials.
   *
   * @return VdbCORBASession the corresponding VdbCORBASession object
   * @param user Database target credentials.
   * @exception oracle.sysman.vdb.VdbSQLException
   * @exception oracle.sysman.vdb.VdbLostConnectionException
   */
  public VdbCORBASession getPrivateSession(VxxTargetCredentials user) throws VdbSQLException, VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("getPrivateSession",true);
      oracle.sysman.vxx.VxxTargetCredentialsHelper.write(_os,user);
      _is = _invoke(_os);
      return (oracle.sysman.vdb.VdbCORBASessionHelper.read(_is));
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      // A privilege failure is not mapped here, so it arrives as a MARSHAL exception if the server
      // ever sends one.
      if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(_is);
      else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(_is);
      else
        throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      return getPrivateSession(user);
    } finally {
      _releaseReply(_is);
      }
  } // end of method getPrivateSession()    

  /**
   * Gets a private disconnected session for the given user credentials.
   *
   * @return VdbCORBASession the corresponding VdbCORBASession object
   * @param user Database target credentials.
   * @exception oracle.sysman.vdb.VdbSQLException
   * @exception oracle.sysman.vdb.VdbLostConnectionException
   */
  public VdbCORBASession getPrivateSessionDisconnected(VxxTargetCredentials user) throws VdbSQLException, VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("getPrivateSessionDisconnected",true);
      oracle.sysman.vxx.VxxTargetCredentialsHelper.write(_os,user);
      _is = _invoke(_os);
      return (oracle.sysman.vdb.VdbCORBASessionHelper.read(_is));
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(_is);
      else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(_is);
      else
        throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      return getPrivateSessionDisconnected(user);
    } finally {
      _releaseReply(_is);
      }
  } // end of method getPrivateSessionDisconnected()    

  /**
   * This id must equal the skeleton's id so the client stub and the servant agree on the
   * interface.
   */
  private static String[] __ids = {
	"IDL:oracle/sysman/vdb/VdbIDLSessionFactory:1.0"};
	public String[] _ids()
	{
	 return (String[])__ids.clone();
	}

 /**
  * The stub is rebuilt from the stringified reference written by writeObject, through the
  * process's ORB.
  */
 private void readObject(java.io.ObjectInputStream ois)
 throws java.io.IOException
	{
	String str = ois.readUTF();
	org.omg.CORBA.ORB orb = InitORBHelper.initORB(); 
	org.omg.CORBA.Object obj = orb.string_to_object(str);
	org.omg.CORBA.portable.Delegate del = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
	_set_delegate(del); 
	}
   /**
    * Only the reference string is serialized, and it is reread by readObject.
    */
   private void writeObject(java.io.ObjectOutputStream oos)
	throws java.io.IOException
	{
	org.omg.CORBA.ORB orb = InitORBHelper.initORB();
	oos.writeUTF(orb.object_to_string(this));
	}
}
