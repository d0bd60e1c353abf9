package oracle.sysman.vdb;

import org.omg.CORBA.portable.IDLEntity;

/**
 * CORBA interface for creating sessions with the VDB database service.
 */
public interface VdbIDLSessionFactory
  extends VdbIDLSessionFactoryOperations, org.omg.CORBA.Object, IDLEntity
{
}
