/*
 * Remote VboObject reference type, combining its operations, ServerObject and IDLEntity.
 */
package oracle.sysman.vbo;

public interface VboObject extends VboObjectOperations, oracle.sysman.emSDK.adminObj.server.ServerObject, org.omg.CORBA.portable.IDLEntity
{
} // interface VboObject
