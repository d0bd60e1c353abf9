/*
 * Declares the remote versioned-tables type, with one initialization flag of value 1.
 */
package oracle.sysman.vbo.verWkspc;

import oracle.sysman.vbo.VboDBObject;

import org.omg.CORBA.portable.IDLEntity;

public interface VboVersionedTables
  extends VboVersionedTablesOperations,
          VboDBObject,
          IDLEntity
{
  // Initialization flag
  public static final int GENERAL_INIT = (int) 0x1;
}
