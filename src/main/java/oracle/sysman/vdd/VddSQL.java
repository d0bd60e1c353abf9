/*
 * SQL text for a queue of operations kept in SMP_VDD_OPERATIONS_TABLE, where the owner column
 * marks a row as free ('OP_UNALLOCATED') or held. Inserts create free rows, and the retrieval
 * query s_sqlRetrieveRows picks free rows and locks them FOR UPDATE. s_updateString writes an
 * owner onto chosen rowids, and the other updates write 'OP_UNALLOCATED' back, by rowid or by
 * owner, so the rows become selectable again. s_sqlRetrieveRows gets its %s filled by string
 * formatting before it is prepared, then binds the OMS name twice and a row limit last; its first
 * column is the rowid that the other statements take.
 */
package oracle.sysman.vdd;

/**
 *
 * This class encapsulates all the SQL statements used by VDD.
 */
public final class VddSQL extends Object
{
    //All SMP_VDD* SQL statements
    public static final String s_sqlRetrieveRows = "SELECT /*+ ORDERED NO_MERGE */ " +
        "o.rowid, o.request_id, o.request_subtype, " +
        "       o.request_type, o.target, o.node, o.user_name, o.callback " +
        " FROM (SELECT optbl.sequence_num " +
        "       FROM SMP_VDD_OPERATIONS_TABLE optbl " +
        "       WHERE optbl.owner='OP_UNALLOCATED' AND " +
	"             ( ( optbl.outgoing = 'Y' AND " +					// Outgoing Agent OP
	"                 ( optbl.node IN " +
	"                   (SELECT  node_rgn_map.node " +
	"                    FROM SMP_VDP_NODES node_rgn_map, " +		// Node Region Mapping Table
	"                         SMP_VDP_NODE_INFO_VDD  node_info, " +	// VDD Node Info table
	"                         SMP_VDP_OMS_REGION_MAP oms_rgn_map " +	// OMS Region Map Table
	"                    WHERE node_rgn_map.region_name = " +
	"                              oms_rgn_map.region_name AND " +
	"                          node_rgn_map.node = node_info.node AND " +
	"                          node_info.status != 'N' AND " +
	"                          oms_rgn_map.oms = ? " +
	"                   ) " +
	"                 ) " +
	"               ) OR " +
	"               ( optbl.outgoing = 'P' AND " +				// Paging Agent OP
	"                 ( optbl.node IN " +
	"                   (SELECT pgsrv_rgn_map.paging_server " +
	"                    FROM SMP_VDP_PGSRV_REGION_MAP pgsrv_rgn_map, " +		// Paging Server Region Map
	"                         SMP_VDP_OMS_REGION_MAP oms_rgn_map " +			// OMS Region Map Table
	"                    WHERE pgsrv_rgn_map.region_name = " +
	"                              oms_rgn_map.region_name  AND " +
	"                          oms_rgn_map.oms = ? " +
	"                   ) " +
	"                 ) " +
	"               ) OR " +
	"               (%s) OR " +
	"               (optbl.outgoing = 'N') " +	// Reg or Dereg OP
	"             ) " +
	"       GROUP BY optbl.sequence_num) v, " +
	"      SMP_VDD_OPERATIONS_TABLE o " +
	" WHERE o.sequence_num=v.sequence_num AND " +
	"       rownum <= ? " +
        " FOR UPDATE OF o.sequence_num ";

    /**
     * Has no bind parameter: %s must be replaced with the rowid list itself before the text is
     * prepared, so two rowids give "rowid IN ( r1, r2 )".
     */
    public static final String s_releaseOwner = "update SMP_VDD_OPERATIONS_TABLE set owner = 'OP_UNALLOCATED' where rowid IN ( %s )";

    /**
     * Binds nine values in the listed column order, request_id through outgoing. The owner is
     * fixed to 'OP_UNALLOCATED', so the new row is at once visible to the retrieval query, and
     * sequence_num comes from smp_vdd_op_seq, the value the retrieval query groups and joins on.
     */
    public static final String s_sqlInsertOperation = "insert into SMP_VDD_OPERATIONS_TABLE " +
                                                      "(request_id, request_subtype, request_type, target, node, user_name, callback, timestamp, outgoing, owner, " +
						      "sequence_num)" +
						      " select  ?, ?, ?, ?, ?, ?, ?, ?, ?, 'OP_UNALLOCATED', " +
						      "smp_vdd_op_seq.nextval from dual where rownum=1";

    public static final String s_sqlDeleteOperation = "delete from SMP_VDD_OPERATIONS_TABLE where rowid = ?";

    /**
     * Frees one row, found by the rowid bound to its only parameter; that is the same rowid the
     * retrieval query returns as its first column.
     */
    public static final String s_sqlUpdateOperation = "update SMP_VDD_OPERATIONS_TABLE " +
                                                      "set owner= 'OP_UNALLOCATED' " +
                                                      "where rowid = ?";

    /**
     * Returns a count rather than rows, so callers test it against zero to learn whether the queue
     * table exists.
     */
    public static final String s_sqlQuerySMP = "select count(*) from sys.dba_tables where table_name = 'SMP_VDD_OPERATIONS_TABLE'";

    /**
     * Frees every row whose owner equals the bound value, in one statement.
     */
    public static final String s_sqlReleaseBlockedOps  = "update SMP_VDD_OPERATIONS_TABLE " +
                                                        "set owner= 'OP_UNALLOCATED' " +
                                                        "where OWNER = ?";
    /**
     * Open prefix: the caller appends the owner values and the closing parenthesis.
     */
    public static final String s_faultString = "update SMP_VDD_OPERATIONS_TABLE set owner = 'OP_UNALLOCATED' " +
                                               "where owner in (";

    /**
     * The first bind is the new owner; the caller appends the rowid list and the closing
     * parenthesis.
     */
    public static final String s_updateString = "update SMP_VDD_OPERATIONS_TABLE set owner = ? where ROWID in (";
}
