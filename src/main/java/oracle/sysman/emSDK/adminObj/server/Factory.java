package oracle.sysman.emSDK.adminObj.server;

/**
 * Java mapping of the IDL interface "Factory"
 * Package : oracle/sysman/emSDK/adminObj/server
 *
 */

public interface Factory extends FactoryOperations, org.omg.CORBA.Object,
    org.omg.CORBA.portable.IDLEntity
{
}
