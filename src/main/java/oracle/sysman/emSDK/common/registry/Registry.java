package oracle.sysman.emSDK.common.registry;

/**
 * Java mapping of the IDL interface "Registry"
 * Package : oracle/sysman/emSDK/common/registry
 */
public interface Registry extends RegistryOperations, org.omg.CORBA.Object,
    org.omg.CORBA.portable.IDLEntity
{
}
