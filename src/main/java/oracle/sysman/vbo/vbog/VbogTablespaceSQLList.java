/*
 * A single shared catalogue of named SQL templates for tablespace work: creating, altering and
 * dropping tablespaces, reading status, extent settings, segments, extent maps and file usage, and
 * analysing tables and indexes. The private constructor registers each statement under a string
 * key through the inherited addSQLItem, and the one instance in sqlList is built when the class is
 * initialised. Several keys come in numbered variants, where each later variant reads the earlier
 * one's columns plus more. Templates take either %s placeholders, filled as text before execution,
 * or :1/:2 positions bound at execution.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vdb.VdbSQLList;

public class VbogTablespaceSQLList extends VdbSQLList
{
static final long serialVersionUID = -5005127856975194790L;
/**
 * The only instance, because the constructor is private; it is created during class
 * initialisation, so every template below is registered before any caller can reach it.
 */
static final VbogTablespaceSQLList sqlList = new VbogTablespaceSQLList() ;

private VbogTablespaceSQLList()
{
	// Eleven placeholders: the first sits directly before TABLESPACE, so a non-empty prefix needs
	// its own trailing space, and the nine clause slots after the name are joined with no
	// separators, so each clause after the first carries its own leading space and an empty string
	// drops it.
	addSQLItem("CreateTablespace", "CREATE %sTABLESPACE \"%s\" %s%s%s%s%s%s%s%s%s");

	// Info variants grow by columns: DB73 adds contents, DB80 logging, DB81 extent_management,
	// DB82 block_size and segment_space_management, DB10 bigfile on top of DB82.
	addSQLItem("GetTablespaceInfoDB70",
	  "SELECT status FROM sys.dba_tablespaces WHERE tablespace_name = '%s'");
	addSQLItem("GetTablespaceInfoDB73",
	  "SELECT status, contents FROM sys.dba_tablespaces WHERE tablespace_name = '%s'");
	addSQLItem("GetTablespaceInfoDB80",
	  "SELECT status, contents, logging FROM sys.dba_tablespaces WHERE tablespace_name = '%s'");
	addSQLItem("GetTablespaceInfoDB81",
	  "SELECT status, contents, logging, extent_management FROM sys.dba_tablespaces WHERE tablespace_name = '%s'");
	addSQLItem("GetTablespaceInfoDB10",
	  "SELECT status, contents, logging, extent_management, block_size," +
	  "segment_space_management, bigfile  FROM sys.dba_tablespaces WHERE tablespace_name = '%s'");
	addSQLItem("GetTablespaceInfoDB82",
	  "SELECT status, contents, logging, extent_management, block_size," +
	  "segment_space_management  FROM sys.dba_tablespaces WHERE tablespace_name = '%s'");
	// Extent sizes are divided by 1024 to return kilobytes, e.g. an initial_extent of 65536 bytes
	// comes back as 64.
	addSQLItem("GetTablespaceExtendInfo",
	  "SELECT (initial_extent / 1024), (next_extent / 1024), min_extents, max_extents, pct_increase " +
	  "FROM sys.dba_tablespaces WHERE tablespace_name = '%s'");
	addSQLItem("GetTablespaceExtendInfo80",
	  "SELECT (initial_extent / 1024), (next_extent / 1024), min_extents, max_extents, pct_increase, (min_extlen / 1024) " +
	  "FROM sys.dba_tablespaces WHERE tablespace_name = '%s'");
	addSQLItem("GetTablespaceExtendInfo81",
	  "SELECT (initial_extent / 1024), (next_extent / 1024), min_extents, max_extents, pct_increase, (min_extlen / 1024), extent_management, allocation_type " +
	  "FROM sys.dba_tablespaces WHERE tablespace_name = '%s'");
	// All three segment lists return the same fourteen columns in the same order, so one reader
	// can consume any of them; this one puts -1 where the others give a tablespace number, and
	// ORDER BY 2, 3 sorts by file then header block.
	addSQLItem("GetSegmentList81Local",
	  "SELECT -1, RELATIVE_FNO, HEADER_BLOCK, SEGMENT_TYPE, OWNER, SEGMENT_NAME, PARTITION_NAME, " +
	  "EXTENTS, BLOCKS, MIN_EXTENTS, MAX_EXTENTS, (INITIAL_EXTENT/1024), (NEXT_EXTENT/1024), PCT_INCREASE " +
	  "FROM SYS.DBA_SEGMENTS WHERE TABLESPACE_NAME = :1 ORDER BY 2, 3");
	addSQLItem("GetSegmentList80",
	  "SELECT TABLESPACE_ID, RELATIVE_FNO, HEADER_BLOCK, SEGMENT_TYPE, OWNER, SEGMENT_NAME, PARTITION_NAME, " +
	  "EXTENTS, BLOCKS, MIN_EXTENTS, MAX_EXTENTS, (INITIAL_EXTENT/1024), (NEXT_EXTENT/1024), PCT_INCREASE " +
	  "FROM SYS.SYS_DBA_SEGS WHERE TABLESPACE_NAME = :1 ORDER BY 2, 3");
	// The tablespace name is bound twice, once to filter segments and once to find its number in
	// TS$; the partition column is a literal NULL.
	addSQLItem("GetSegmentList7",
	  "SELECT T.TS#, S.HEADER_FILE, S.HEADER_BLOCK, S.SEGMENT_TYPE, S.OWNER, S.SEGMENT_NAME, NULL, " +
	  "S.EXTENTS, S.BLOCKS, S.MIN_EXTENTS, S.MAX_EXTENTS, (S.INITIAL_EXTENT/1024), (S.NEXT_EXTENT/1024), S.PCT_INCREASE " +
	  "FROM SYS.DBA_SEGMENTS S, SYS.TS$ T WHERE S.TABLESPACE_NAME = :1 AND T.NAME = :2 " +
	  "ORDER BY 2, 3");
	addSQLItem("GetTablespaceId", "SELECT TS# FROM SYS.TS$ WHERE NAME = :1");
	addSQLItem("GetDefaultBlockSize", "SELECT value FROM v$parameter WHERE name = 'db_block_size'");
	addSQLItem("GetDefaultTempTablespace",
	  "SELECT props.value$ FROM sys.props$ props WHERE props.name = 'DEFAULT_TEMP_TABLESPACE'");
	addSQLItem("SetDefaultTempTablespace", "ALTER DATABASE DEFAULT TEMPORARY TABLESPACE \"%s\"");

	// Chunk lists merge used extents with free ones, which are marked by -1 in the segment file,
	// segment block and extent columns, then sort by file and block to give a map of the
	// tablespace; both :1 and :2 take the tablespace number.
	addSQLItem("GetChunkList73",
	  "SELECT E.SEGFILE#, E.SEGBLOCK#, E.FILE# FNO, E.BLOCK# BNO, E.LENGTH, E.EXT# " +
	  "FROM SYS.UET$ E WHERE E.TS# = :1 UNION ALL " +
	  "SELECT -1, -1, E.FILE# FNO, E.BLOCK# BNO, E.LENGTH, -1 " +
	  "FROM SYS.FET$ E WHERE E.TS# = :2 " +
	  "ORDER BY FNO, BNO");
	// Joining FILE$ on RELFILE# turns the relative file numbers stored with extents into absolute
	// file numbers.
	addSQLItem("GetChunkList80",
	  "SELECT E.SEGFILE#, E.SEGBLOCK#, F.FILE# FNO, E.BLOCK# BNO, E.LENGTH, E.EXT# " +
	  "FROM SYS.UET$ E, SYS.FILE$ F WHERE E.TS# = :1 AND E.TS# = F.TS# AND E.FILE# = F.RELFILE# UNION ALL " +
	  "SELECT -1, -1, F.FILE# FNO, E.BLOCK# BNO, E.LENGTH, -1 " +
	  "FROM SYS.FET$ E, SYS.FILE$ F WHERE E.TS# = :2 AND E.TS# = F.TS# AND E.FILE# = F.RELFILE# " +
	  "ORDER BY FNO, BNO");
	// Unlike 816Local, which binds the tablespace number, this variant binds the tablespace name
	// for both :1 and :2.
	addSQLItem("GetChunkList815Local",
	  "SELECT DS.RELATIVE_FNO, DS.HEADER_BLOCK, EXT.FILE_ID FNO, EXT.BLOCK_ID BNO, EXT.BLOCKS, EXT.EXTENT_ID " +
	  "FROM SYS.SYS_DBA_SEGS DS, SYS.DBA_EXTENTS EXT " +
	  "WHERE EXT.TABLESPACE_NAME = :1 AND DS.TABLESPACE_NAME = EXT.TABLESPACE_NAME AND DS.OWNER = EXT.OWNER " +
	  "AND DS.SEGMENT_NAME = EXT.SEGMENT_NAME AND (DS.PARTITION_NAME = EXT.PARTITION_NAME OR (DS.PARTITION_NAME IS NULL AND " +
	  "EXT.PARTITION_NAME IS NULL)) AND DS.SEGMENT_TYPE = EXT.SEGMENT_TYPE UNION ALL " +
	  "SELECT -1, -1, EXT.FILE_ID FNO, EXT.BLOCK_ID BNO, EXT.BLOCKS, -1 " +
	  "FROM SYS.DBA_FREE_SPACE EXT " +
	  "WHERE EXT.TABLESPACE_NAME = :2 " +
	  "ORDER BY FNO, BNO");
	addSQLItem("GetChunkList816Local",
	  "SELECT DL.SEGMENT_FILEID, DL.SEGMENT_BLOCK, F.FILE# FNO, DL.BLOCK BNO, DL.LENGTH, DL.EXTENT_ID " +
	  "FROM SYS.DBA_LMT_USED_EXTENTS DL, SYS.FILE$ F " +
	  "WHERE DL.TABLESPACE_ID = :1 AND DL.TABLESPACE_ID = F.TS# AND DL.FILEID = F.RELFILE# UNION ALL " +
	  "SELECT -1, -1, F.FILE# FNO, DL.BLOCK_ID BNO, DL.BLOCKS, -1 " +
	  "FROM SYS.DBA_LMT_FREE_SPACE DL, SYS.FILE$ F " +
	  "WHERE DL.TABLESPACE_ID = :2 AND DL.TABLESPACE_ID = F.TS# AND DL.FILE_ID = F.RELFILE# " +
	  "ORDER BY FNO, BNO");

	// Only rows whose chain count and row count are both non-null are returned; this variant adds
	// subpartitions and so needs three binds.
	addSQLItem("DataAnalysis81",
	  "SELECT T.FILE# FNO, T.BLOCK# BNO, T.CHNCNT, T.ROWCNT, T.AVGRLN FROM SYS.TAB$ T WHERE T.TS# = :1 AND T.CHNCNT IS NOT NULL AND T.ROWCNT IS NOT NULL UNION ALL " +
	  "SELECT TP.FILE# FNO, TP.BLOCK# BNO, TP.CHNCNT, TP.ROWCNT, TP.AVGRLN FROM SYS.TABPART$ TP WHERE TP.TS# = :2 AND TP.CHNCNT IS NOT NULL AND " +
	  "TP.ROWCNT IS NOT NULL UNION ALL SELECT TSP.FILE# FNO, TSP.BLOCK# BNO, TSP.CHNCNT, TSP.ROWCNT, TSP.AVGRLN FROM SYS.TABSUBPART$ TSP " +
	  "WHERE TSP.TS# = :3 AND TSP.CHNCNT IS NOT NULL AND TSP.ROWCNT IS NOT NULL ORDER BY FNO, BNO");
	addSQLItem("DataAnalysis80",
	  "SELECT T.FILE# FNO, T.BLOCK# BNO, T.CHNCNT, T.ROWCNT, T.AVGRLN FROM SYS.TAB$ T WHERE T.TS# = :1 AND " +
	  " T.CHNCNT IS NOT NULL AND T.ROWCNT IS NOT NULL UNION ALL " +
	  "SELECT TP.FILE# FNO, TP.BLOCK# BNO, TP.CHNCNT, TP.ROWCNT, TP.AVGRLN FROM SYS.TABPART$ TP WHERE TP.TS# = :2 " +
	  "AND TP.CHNCNT IS NOT NULL AND TP.ROWCNT IS NOT NULL ORDER BY FNO, BNO");
	addSQLItem("DataAnalysis73",
	  "SELECT T.FILE# FNO, T.BLOCK# BNO, T.CHNCNT, T.ROWCNT, T.AVGRLN FROM SYS.TAB$ T WHERE T.TS# = :1 AND " +
	  " T.CHNCNT IS NOT NULL AND T.ROWCNT IS NOT NULL ORDER BY FNO, BNO");

	// The nested DECODEs yield 1 only when none of the tested bits is set, e.g. PROPERTY with bit
	// 2 set yields 0 and the index is skipped.
	addSQLItem("IndexAnalysis80",
	  "SELECT I.FILE# FNO, I.BLOCK# BNO FROM SYS.IND$ I WHERE I.TS# = :1 AND I.TYPE# = 1 AND " +
	  "(DECODE(BITAND(I.PROPERTY, 2), 2, 0, DECODE(BITAND(I.FLAGS, 1), 1, 0, DECODE(BITAND(I.FLAGS, 8), 8, 0, 1))) = 1) UNION ALL " +
	  "SELECT IP.FILE# FNO, IP.BLOCK# BNO FROM SYS.INDPART$ IP WHERE IP.TS# = :2 AND " +
	  "(DECODE(BITAND(IP.FLAGS, 1), 1, 0, 1) = 1)");
	addSQLItem("IndexAnalysis73",
	  "SELECT I.FILE# FNO, I.BLOCK# BNO FROM SYS.IND$ I WHERE I.TS# = :1 AND " +
	  "(DECODE(I.COMPRESS$, 2, 0, 1) = 1)");

	// Running either ANALYZE statement fills the session's INDEX_STATS view, which GetIndexStats
	// then reads, so the two must run in that order on one connection.
	addSQLItem("AnalyzeIndex",
	  "ANALYZE INDEX \"%s\".\"%s\" VALIDATE STRUCTURE");
	addSQLItem("AnalyzeIndexPartition",
	  "ANALYZE INDEX \"%s\".\"%s\" PARTITION (\"%s\") VALIDATE STRUCTURE");
	// Returns height, leaf space use in percent, a 0/1 flag and deleted leaf space in percent;
	// e.g. LF_ROWS_LEN 8000, DEL_LF_ROWS_LEN 2000, LF_BLK_LEN 8000, LF_BLKS 2 gives
	// FLOOR(6000*100/16000) = 37 used and 25 deleted. The flag is 0 at height 1, 1 when no live
	// leaf rows remain, and otherwise 1 only when the log-based level estimate is below HEIGHT.
	addSQLItem("GetIndexStats",
	  "SELECT HEIGHT, " +
	  "DECODE(HEIGHT, 1, 100, FLOOR(((LF_ROWS_LEN - DEL_LF_ROWS_LEN) * 100) / (LF_BLK_LEN * LF_BLKS))), " +
	  "DECODE(HEIGHT, 1, 0, DECODE(LF_ROWS - DEL_LF_ROWS, 0, 1, DECODE(SIGN(CEIL(LOG(BR_BLK_LEN / (BR_ROWS_LEN / BR_ROWS), " +
	  "LF_BLK_LEN / ((LF_ROWS_LEN - DEL_LF_ROWS_LEN) / (LF_ROWS - DEL_LF_ROWS)))) - HEIGHT), -1, 1, 0))), " +
	  "DECODE(LF_ROWS_LEN, 0, 0, FLOOR((DEL_LF_ROWS_LEN/LF_ROWS_LEN) * 100)) " +
	  "FROM INDEX_STATS");

	addSQLItem("GetSYSDATE", "select sysdate from dual");

	// Sizes are megabytes with three decimals; used space is size minus summed free space, and
	// when the outer join finds no free-space row the NVL reports the full size as used, e.g.
	// 104857600 bytes with 52428800 free gives 100.000 and 50.000. The name fills both %s.
	addSQLItem("TablespaceDatafilesInfo70",
	  "SELECT d.file_name, " +
	  " v.status, TO_CHAR((d.bytes / 1024 / 1024), '99999990.000'), " +
	  "NVL(TO_CHAR(((d.bytes - s.bytes) / 1024 / 1024), '99999990.000'), TO_CHAR((d.bytes / 1024 / 1024), '99999990.000')), " +
	  "d.file_id FROM sys.dba_data_files d, v$datafile v, " +
	  "(SELECT file_id, SUM(bytes) bytes " +
	  " FROM sys.dba_free_space " +
	  " WHERE tablespace_name = '%s' " +
	  " GROUP BY file_id) s WHERE (s.file_id (+)= d.file_id) " +
	  "AND (d.tablespace_name = '%s') AND (d.file_name = v.name)");
	// Same as the 70 variant with a join hint and three autoextend columns appended after file_id.
	addSQLItem("TablespaceDatafilesInfo80",
	  "SELECT /*+ use_hash(d v) */ d.file_name, " +
	  " v.status, TO_CHAR((d.bytes / 1024 / 1024), '99999990.000'), " +
	  "NVL(TO_CHAR(((d.bytes - s.bytes) / 1024 / 1024), '99999990.000'), TO_CHAR((d.bytes / 1024 / 1024), '99999990.000')), " +
	  "d.file_id, d.autoextensible, d.increment_by, d.maxblocks " +
	  "FROM sys.dba_data_files d, v$datafile v, " +
	  "(SELECT file_id, SUM(bytes) bytes " +
	  " FROM sys.dba_free_space " +
	  " WHERE tablespace_name = '%s' " +
	  " GROUP BY file_id) s WHERE (s.file_id (+)= d.file_id) " +
	  "AND (d.tablespace_name = '%s') AND (d.file_name = v.name)");
	// Cached bytes come from the temp extent pool through an outer join, so a file with no pool
	// row reports 0.000.
	addSQLItem("TablespaceTempfilesInfo",
	  "SELECT d.file_name, " +
	  " v.status, TO_CHAR((d.bytes / 1024 / 1024), '99999990.000'), " +
	  "TO_CHAR(NVL(t.bytes_cached, 0) / 1024 / 1024, '99999990.000'), d.autoextensible, d.increment_by, d.maxblocks " +
	  "FROM sys.dba_temp_files d, v$temp_extent_pool t, v$tempfile v " +
	  "WHERE (t.file_id (+)= d.file_id) AND (d.tablespace_name = '%s') AND (d.file_id = v.file#)");
	// Autoextend increment and maximum are read from FILEXT$, matched to the tablespace's files by
	// file number.
	addSQLItem("TablespaceDatafilesAutoExtendInfo72",
	  "SELECT f.file#, f.inc, f.maxextend " +
	  "FROM sys.FILEXT$ f, sys.dba_data_files d " +
	  "WHERE d.tablespace_name = '%s' AND d.file_id = f.file#");

	addSQLItem("DropTablespace",
	  "DROP TABLESPACE \"%s\"INCLUDING CONTENTS CASCADE CONSTRAINTS");

	// The second %s follows the closing quote directly, so the caller's clause must begin with a
	// space, e.g. " ONLINE".
	addSQLItem("AlterTablespaceStatus", "ALTER TABLESPACE \"%s\"%s");
	// The file specification is appended straight after DATAFILE and needs its own leading space;
	// AddTempfiles follows the same rule.
	addSQLItem("AddDatafiles", "ALTER TABLESPACE \"%s\" ADD DATAFILE%s");
	addSQLItem("AddTempfiles", "ALTER TABLESPACE \"%s\" ADD TEMPFILE%s");

	// Reads whether the SYSTEM tablespace uses local or dictionary extent management.
	addSQLItem("CheckSystemLocal",
	  "SELECT extent_management FROM dba_tablespaces WHERE tablespace_name='SYSTEM'");

}

}
