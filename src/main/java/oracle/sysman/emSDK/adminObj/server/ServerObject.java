package oracle.sysman.emSDK.adminObj.server;

/**
 * Java mapping of the IDL interface "ServerObject"
 * Package : oracle/sysman/emSDK/adminObj/server
 *
 */

public interface ServerObject extends ServerObjectOperations, org.omg.CORBA.Object,
    org.omg.CORBA.portable.IDLEntity
{
}
