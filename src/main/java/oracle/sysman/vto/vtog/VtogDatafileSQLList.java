/*
 * Registers one named query, TablespaceInfo, that lists every tablespace name in alphabetical
 * order.
 */
package oracle.sysman.vto.vtog;

import oracle.sysman.vdb.VdbSQLList;

public class VtogDatafileSQLList extends VdbSQLList
{
     public VtogDatafileSQLList()
     {
         addSQLItem("TablespaceInfo",
                    "SELECT tablespace_name FROM dba_tablespaces " + "ORDER BY tablespace_name");
     }

}
