package oracle.sysman.emSDK.oms.service;

/**
 * Java mapping of the IDL interface "ExtServiceControl"
 * Package : oracle/sysman/emSDK/oms/service
 *
 */

public interface ExtServiceControl extends ExtServiceControlOperations, org.omg.CORBA.Object,
    org.omg.CORBA.portable.IDLEntity
{
}
