package oracle.sysman.vto.vtoi;

/**
 * The message keys (Vtoi bundle) of the initialization parameter categories. A parameter's
 * category is a number from 1 (vboi.VboiInitParamCategory); category n is named by element n-1.
 * Categories 1 to 28 have a name each (4000 to 4027); the later ones share the name of the group
 * they belong to.
 */
public class VtoiIPCategoryMapping
{
    /**
     * Element n-1 names category n, so a new category goes at the end and no element may move.
     * Grouped categories repeat an earlier key, so a key can occur more than once. Category 0, or
     * one above 38, has no element, and indexing it throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] category_name_mapping = {
        "4000", // 1 memory pools
        "4001", // 2 cursors and library cache
        "4002", // 3 processes and sessions
        "4003", // 4 parallel execution
        "4004", // 5 transactions and rollback segments
        "4005", // 6 locks
        "4006", // 7 cache and I/O
        "4007", // 8 redo log, recovery and control file
        "4008", // 9 archive
        "4009", // 10 backup and restore
        "4010", // 11 standby database
        "4011", // 12 optimizer
        "4012", // 13 sort and hash joins
        "4013", // 14 sequences
        "4014", // 15 objects and LOBs
        "4015", // 16 shared server
        "4016", // 17 PL/SQL
        "4017", // 18 license limits
        "4018", // 19 security and auditing
        "4019", // 20 NLS
        "4020", // 21 cluster database
        "4021", // 22 distributed, replication and snapshot
        "4022", // 23 job queues
        "4023", // 24 ANSI compliance
        "4024", // 25 migration and compatibility
        "4025", // 26 diagnostics and statistics
        "4026", // 27 network registration
        "4027", // 28 storage
        "4004", // 29 rollback: transactions and rollback segments
        "4027", // 30 files: storage
        "4031", // 31 SGA
        "4028", // 32 resource manager
        "4007", // 33 checkpoint: redo log, recovery and control file
        "4012", // 34 PGA: sort and hash joins
        "4004", // 35 transactions and rollback segments
        "4042", // 36 database: miscellaneous
        "4026", // 37 instance: network registration
        "4027"  // 38 ASM: storage
    };
}
