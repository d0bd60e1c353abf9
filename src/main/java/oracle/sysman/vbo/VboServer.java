package oracle.sysman.vbo;

import oracle.sysman.emSDK.adminObj.server.Factory;

import org.omg.CORBA.portable.IDLEntity;

/**
 * The VboServer interface is the
 * interface that allow the server to get a new object of a given type.
 */

public interface VboServer extends VboServerOperations, Factory, IDLEntity
{
}
