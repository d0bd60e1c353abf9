/*
 * Hands out database-backed Vbo objects one per getNextVbo call, reporting init, SQL or
 * lost-connection failures.
 */
package oracle.sysman.vbo;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

public interface VboStreamInterface
{
  abstract VboDBObjectImpl getNextVbo()
          throws VboInitFailureException, VdbSQLException, VdbLostConnectionException;
}
