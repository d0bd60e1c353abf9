/*
 * Declares the remote versioned-workspace type, combining its operation signatures with the
 * database-object and IDL entity types.
 */
package oracle.sysman.vbo.verWkspc;

import oracle.sysman.vbo.VboDBObject;

import org.omg.CORBA.portable.IDLEntity;

public interface VboVerWkspc
  extends VboVerWkspcOperations,
          VboDBObject,
          IDLEntity
{
  // Initialization flags
  public static final int GENERAL_INIT = (int) 0x1;
  /**
   * The init flags are distinct powers of two (1, 2, 4), so they can be combined with bitwise OR;
   * for example, GENERAL_INIT | SESSIONS_INIT is 5.
   */
  public static final int SAVEPOINT_INIT = (int) 0x2;
  public static final int SESSIONS_INIT = (int) 0x4;
	
  // Modes
  public static final int DIFF_MODE = (int)0x0;
  /**
   * The modes are plain values rather than bits, so they are compared for equality and not
   * combined.
   */
  public static final int CONFLICTS_MODE = (int)0x1;
}
