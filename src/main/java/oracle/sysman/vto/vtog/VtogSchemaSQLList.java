package oracle.sysman.vto.vtog;

import oracle.sysman.vdb.VdbSQLList;

/**
 * Named SQL statements for the schema pages, looked up by key through getSQLItem.
 */
public class VtogSchemaSQLList extends VdbSQLList
{

/**
 * Creates a SQLList for objects that need to perform SQL Queries and Execute SQL statements.
 */
public VtogSchemaSQLList()
{
  addSQLItem( "TablespaceList", "SELECT tablespace_name FROM sys.dba_tablespaces ORDER BY tablespace_name");
  addSQLItem( "GetSystemDatafileName", "SELECT file_name FROM dba_data_files WHERE tablespace_name like 'SYSTEM'");
  // The %s is a placeholder that the caller fills in with a tablespace name before running the
  // query.
  addSQLItem( "GetTablespaceLastDatafile", "SELECT file_name FROM dba_data_files WHERE tablespace_name like '%s'");
  // In LIKE, % and _ are wildcards, so this matches every db_<n>k_cache_size parameter and, since
  // _ matches any single character, other names of the same shape as well.
  addSQLItem( "GetBlockCacheSizes", "SELECT name, value FROM v$parameter WHERE name LIKE 'db_%k_cache_size'");
}

}
