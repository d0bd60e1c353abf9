package oracle.sysman.vbo.vbog;

import oracle.sysman.vdb.VdbSQLList;

/**
 * Named SQL templates for datafile and tempfile work. Each '%s' is filled positionally, so
 * arguments must match the template in count and order. Info queries return size as bytes / 1024,
 * that is in kilobytes. Tablespace names are double-quoted in the ALTER statements, so their case
 * is kept as given.
 */
public class VbogDatafileSQLList extends VdbSQLList
{
	/**
	 * Fixed so that serialized lists stay compatible. Change it only if the serialized form
	 * changes.
	 */
	static final long serialVersionUID = 8553376720268809824L;


	/* Constructor of VbogDatafileSQLList */
	private VbogDatafileSQLList()
	{ 
		// Get TempfileInfo
		addSQLItem("GetTempfileInfo",
		 "SELECT d.tablespace_name, v.status, (d.bytes / 1024) " +
		 "FROM sys.dba_temp_files d, sys.v_$tempfile v " +
		 "WHERE  d.file_name = '%s' " 			+
		 "AND d.file_name = v.name"
		);

		// Get DatafileInfo
		addSQLItem("GetDatafileInfo",
		 "SELECT d.tablespace_name, v.status, (d.bytes / 1024) " +
		 "FROM sys.dba_data_files d, sys.v_$datafile v " +
		 "WHERE  d.file_name = '%s' " 			+
		 "AND d.file_name = v.name" 
		);

		// Get AutoextendInfo for DB72
		addSQLItem("GetAutoextendInfoDB72",
		 "SELECT f.inc, f.maxextend " +
		 "FROM sys.FILEXT$ f, sys.dba_data_files d " +
		 "WHERE d.file_name = '%s' " +
		 "AND d.file_id = f.file#"
		);

		// Get AutoextendInfo for DB80
		addSQLItem("GetAutoextendInfoDB80",
		 "SELECT increment_by, maxblocks " +
		 "FROM sys.dba_data_files " +
		 "WHERE  file_name = '%s' " 			+
		 "AND autoextensible = 'YES'" 
		);

		// Get AutoextendInfo for Temporary tablespaces
		addSQLItem("GetTempAutoextendInfoDB81",
		 "SELECT increment_by, maxblocks " +
		 "FROM sys.dba_temp_files " +
		 "WHERE  file_name = '%s' " 			+
		 "AND autoextensible = 'YES'" 
		);

		// Checks whether the FILEXT$ table exists
		addSQLItem("IsAutoextended",
		 "SELECT table_name " +
		 "FROM dba_tables " +
		 "WHERE  table_name = 'FILEXT$'"
		);

		// Returns both the contents type and the extent management of one tablespace.
		addSQLItem("GetTablespaceType",
		 "SELECT contents, extent_management FROM sys.dba_tablespaces " +
		 "WHERE tablespace_name = '%s'"
		);
		
		// Looks up the tablespace through sys.sysfiles by file name, not through dba_data_files.
		addSQLItem("GetTablespaceName",
		 "SELECT tsname FROM sys.sysfiles " +
		 "WHERE fname = '%s'"
		);		

		// CREATE DATAFILE command
		addSQLItem("CreateDatafileDB70",
		 "ALTER TABLESPACE \"%s\" ADD DATAFILE '%s' %s"
		);

		// CREATE DATAFILE command
		addSQLItem("CreateDatafileDB72",
		 "ALTER TABLESPACE \"%s\" ADD DATAFILE '%s' %s%s%s"
		);

		// Change datafile status
		addSQLItem("ChangeDatafileStatus",
		 "ALTER DATABASE DATAFILE '%s'%s"
		);

		// Resize Datafile
		addSQLItem("ResizeDatafile",
		 "ALTER DATABASE DATAFILE '%s' RESIZE %s"
		);

		// Rename Datafile
		addSQLItem("RenameDatafile",
		 "ALTER DATABASE RENAME FILE '%s' TO '%s'"
		);

		// CREATE TEMPFILE command
		addSQLItem("CreateTempfile",
		 "ALTER TABLESPACE \"%s\" ADD TEMPFILE '%s' %s"
		);

		// Change tempfile status
		addSQLItem("ChangeTempfileStatus",
		 "ALTER DATABASE TEMPFILE '%s'%s"
		);

		// Resize Tempfile
		addSQLItem("ResizeTempfile",
		 "ALTER DATABASE TEMPFILE '%s' RESIZE %s"
		);


		// Check tempfile status
		addSQLItem("GetTempfileStatus",
		 "SELECT v.status "		 +
		 "FROM sys.v_$tempfile v "  +
		 "WHERE  v.name = '%s'"
		);


		// Check datafile status
		addSQLItem("GetDatafileStatus",
		 "SELECT v.status "		 +
		 "FROM sys.v_$datafile v "  +
		 "WHERE  v.name = '%s'"
		);

		// Get tablespace block size
		addSQLItem("TablespaceBlockSize",
		 "SELECT block_size  " + 
		 "FROM sys.dba_tablespaces " +
		 "WHERE tablespace_name = '%s'"
		);

		// Get the tablespace name for the datafile
		addSQLItem("TablespaceName",
		 "SELECT tablespace_name " + 
		 "FROM sys.dba_data_files " +
		 "WHERE file_name = '%s'"
		);
	}

	/* Shared instance of the SQL list */
	static final VbogDatafileSQLList sqlList = new VbogDatafileSQLList();
}
