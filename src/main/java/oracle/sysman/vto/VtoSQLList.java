/*
 * Registers named SQL statements in the VdbSQLList registry for Reorg Wizard validation and for a
 * tablespace status check. Each key is paired with a query whose ? placeholders take bind values
 * in order, mostly owner and then object name.
 */
package oracle.sysman.vto;

import oracle.sysman.vdb.VdbSQLList;

public class VtoSQLList extends VdbSQLList
{
  public VtoSQLList()
  {
		// Reorg Wizard commands
		addSQLItem("ReorgWizValidateTablespaces", "SELECT CONTENTS,STATUS FROM SYS.DBA_TABLESPACES WHERE TABLESPACE_NAME=?");
		// This variant and the next return the same four columns; this one fills the IOT and
		// partition columns with NULL, so callers can read four columns from either.
		addSQLItem("ReorgWizValidateTables73", "SELECT CLUSTER_NAME,NULL,NULL,NULL FROM SYS.DBA_TABLES WHERE OWNER=? AND TABLE_NAME=?");
		addSQLItem("ReorgWizValidateTables80",  "SELECT CLUSTER_NAME,IOT_NAME,IOT_TYPE,PARTITIONED FROM SYS.DBA_TABLES WHERE OWNER=? AND TABLE_NAME=?");
		addSQLItem("ReorgWizValidateTablePartitions81",  "SELECT PARTITIONING_TYPE,SUBPARTITIONING_TYPE FROM SYS.DBA_PART_TABLES WHERE OWNER=? AND TABLE_NAME=?");
		// Same as the ReorgWizValidateIndexes80 query plus a fifth column, JOIN_INDEX.
		addSQLItem("ReorgWizValidateIndexes82", "SELECT INDEX_TYPE,TABLE_OWNER,TABLE_NAME,PARTITIONED, JOIN_INDEX FROM SYS.DBA_INDEXES WHERE OWNER=? AND INDEX_NAME=?");
		addSQLItem("ReorgWizValidateIndexes80", "SELECT INDEX_TYPE,TABLE_OWNER,TABLE_NAME,PARTITIONED FROM SYS.DBA_INDEXES WHERE OWNER=? AND INDEX_NAME=?");
		addSQLItem("ReorgWizValidateIndexPartitions81", "SELECT PARTITIONING_TYPE,SUBPARTITIONING_TYPE FROM SYS.DBA_PART_INDEXES WHERE OWNER=? AND INDEX_NAME=?");
		addSQLItem("ReorgWizValidateLobIndexes", "SELECT COLUMN_NAME FROM SYS.DBA_LOBS WHERE OWNER=? AND INDEX_NAME=?");
		addSQLItem("ReorgWizValidateLobSegments","SELECT TABLE_NAME FROM SYS.DBA_LOBS WHERE OWNER=? AND SEGMENT_NAME=?");
		// Returns one 'TRUE' row for each matching column, so it may return several rows; an empty
		// result means the table has none of the listed LONG, RAW, LOB or BFILE column types.
		addSQLItem("ReorgWizValidateTablesMigrated", "SELECT 'TRUE' FROM SYS.DBA_TAB_COLUMNS WHERE OWNER=? AND TABLE_NAME=? AND DATA_TYPE IN ('LONG', 'LONG RAW', 'RAW', 'BLOB', 'CLOB', 'NCLOB', 'BFILE')");
		// Make Locally command
		addSQLItem("MakeLocallyValidateTablespace", "SELECT STATUS FROM SYS.DBA_TABLESPACES WHERE TABLESPACE_NAME=?");
}
}
