package oracle.sysman.vbo;

import org.omg.CORBA.portable.IDLEntity;

/**
 * The VboSimpleServer interface is the
 * interface that allow
 *      1. the server to get a new object of a given type.
 *      2. retrieving an existing VboObject by its sysGUID.
 */

public interface VboSimpleServer extends VboSimpleServerOperations, VboServer,  IDLEntity
{
}
