/*
 * Static lookup tables of database initialization parameter names, with each row a two-element
 * String array holding a parameter name and a code string. The class has no methods and no
 * instance state, so callers index the public arrays directly. In basic_tuning_params,
 * derived_params and instance_specific_params every row carries the same code "732", while
 * quoted_params uses several codes. The category table gives each name a numeric group code, with
 * the groups marked by labelled comments. A name can appear in several tables, and more than once
 * in category, so the tables overlap rather than split the parameters between them.
 */
package oracle.sysman.vbo.vboi;

/**
 * Every member is a public static final array, and final fixes only the array reference: Java
 * arrays stay mutable, so any caller can overwrite a row or a string slot, and every other reader
 * sees that change for as long as the class stays loaded. Rows are read as row[0] for the name and
 * row[1] for the code. Every row shown has exactly two elements, so reading row[1] stays in
 * bounds, and a shorter row added to any table would break that.
 */
public class VboiInitParamCategory
{

    /**
     * Holds 24 rows, all with code "732". Most names also have a row in category, for example
     * open_cursors with "2", shared_pool_size with "1" and log_buffer with "33".
     * checkpoint_process has no category row, so a category lookup for it finds nothing. The rows
     * are not in alphabetical order (lm_locks follows log_checkpoint_timeout), so finding a name
     * needs a linear scan; Arrays.binarySearch requires sorted input and would give wrong results
     * here.
     */
    public static final String[][] basic_tuning_params = {{"audit_trail", "732"},
        {"checkpoint_process", "732"}, {"db_files", "732"}, {"db_file_multiblock_read_count", "732"}, {"db_block_buffers", "732"},
        {"distributed_transactions", "732"}, {"dml_locks", "732"}, {"log_checkpoint_interval", "732"}, {"log_archive_start", "732"},
        {"log_archive_buffer_size", "732"}, {"log_archive_buffers", "732"}, {"log_buffer", "732"}, {"log_checkpoint_timeout", "732"},
        {"lm_locks", "732"}, {"max_rollback_segments", "732"}, {"open_cursors", "732"}, {"optimizer_mode", "732"}, {"processes", "732"},
        {"sequence_cache_entries", "732"}, {"sequence_cache_hash_buckets", "732"}, {"shared_pool_size", "732"}, {"sort_area_size", "732"},
        {"sql_trace", "732"}, {"timed_statistics", "732"}
    };

    /**
     * Holds 13 rows, all with code "732" and listed in alphabetical order by name. sessions maps
     * to "3", hash_area_size to "34" and transactions to "35" in category. gc_freelist_groups has
     * no row in category, so these names are not all a subset of that table.
     */
    public static final String[][] derived_params = {{"cache_size_threshold", "732"}, {"cpu_count", "732"}, {"db_block_lru_latches", "732"},
        {"enqueue_resources", "732"}, {"gc_freelist_groups", "732"}, {"gc_releasable_locks", "732"}, {"hash_area_size", "732"},
        {"log_simultaneous_copies", "732"}, {"sessions", "732"}, {"sort_area_retained_size", "732"}, {"sort_direct_writes", "732"},
        {"temporary_table_locks", "732"}, {"transactions", "732"}
    };

    /**
     * Every row has code "732", but several of these names carry other codes elsewhere.
     * mts_listener_address, log_archive_format and os_authent_prefix have "700" in quoted_params.
     * db_domain has "732" here, "800" in quoted_params, and both "22" and "36" in category. The
     * code a caller gets for a name therefore depends on which table it reads.
     */
    public static final String[][] instance_specific_params = {{"background_dump_dest", "732"}, {"compatible", "732"},
        {"control_files", "732"}, {"core_dump_dest", "732"}, {"db_block_size", "732"}, {"db_domain", "732"}, {"global_names", "732"},
        {"init_sql_files", "732"}, {"instance_number", "732"}, {"license_max_sessions", "732"}, {"license_max_users", "732"},
        {"license_sessions_warning", "732"}, {"log_archive_dest", "732"}, {"log_archive_format", "732"}, {"max_dump_file_size", "732"},
        {"mts_dispatchers", "732"}, {"mts_listener_address", "732"}, {"mts_max_dispatchers", "732"}, {"mts_max_servers", "732"},
        {"mts_servers", "732"}, {"mts_service", "732"}, {"os_authent_prefix", "732"}, {"os_roles", "732"}, {"remote_login_passwordfile", "732"},
        {"remote_os_authent", "732"}, {"remote_os_roles", "732"}, {"rollback_segments", "732"}, {"user_dump_dest", "732"}
    };

    /**
     * Codes here are "700", "800", "815" and "900", and they are held as text. Three-digit codes
     * sort the same as text and as numbers, but a four-digit code such as "1000" would sort before
     * "700" as text, so parse the codes before comparing them numerically. One numbered family
     * spans two codes: log_archive_dest_1 to _5 have "800" and _6 to _10 have "900". Rows must
     * therefore be selected one by one, not by a name prefix.
     */
    public static final String[][] quoted_params = {{"mts_listener_address", "700"}, {"log_archive_format", "700"},
        {"os_authent_prefix", "700"}, {"oracle_trace_collection_name", "700"}, {"log_archive_dest_1", "800"}, {"log_archive_dest_2", "800"},
        {"log_archive_dest_3", "800"}, {"log_archive_dest_4", "800"}, {"log_archive_dest_5", "800"}, {"log_archive_dest_6", "900"},
        {"log_archive_dest_7", "900"}, {"log_archive_dest_8", "900"}, {"log_archive_dest_9", "900"}, {"log_archive_dest_10", "900"},
        {"nls_numeric_characters", "800"}, {"local_listener", "800"}, {"log_archive_duplex_dest", "800"}, {"rdbms_server_dn", "800"},
        {"db_domain", "800"}, {"resource_manager_plan", "815"}
    };

    /**
     * Group codes run from "1" to "38", with "25" and "28" unused, and only the code separates the
     * groups. Two labels are reused: Locking appears with "6" and "24", and OPS with "4" and "21".
     * db_domain appears under "22" and "36", and instance_name under "27" and "37", so a
     * first-match scan returns only "22" or "27". As text, "10" sorts before "2". Names are stored
     * with their exact case: O7_DICTIONARY_ACCESSIBILITY is upper case, and plsql_V2_compatibility
     * and plsql_v2_compatibility are separate rows that equalsIgnoreCase would match together.
     */
    public static final String[][] category = {
                                                    /* Memory category */
                                                    {"java_pool_size", "1"}, {"large_pool_min_alloc", "1"}, {"large_pool_size", "1"},
                                                    {"shared_pool_reserved_min_alloc", "1"}, {"shared_pool_reserved_size", "1"}, {"shared_pool_size", "1"},

                                                    /* Sharedcursor category */
                                                    {"cursor_sharing", "2"}, {"cursor_space_for_time", "2"}, {"open_cursors", "2"}, {"row_cache_cursors", "2"},
                                                    {"serial_reuse", "2"}, {"session_cached_cursors", "2"},

                                                    /* Processes category */
                                                    {"cpu_count", "3"}, {"java_max_sessionspace_size", "3"}, {"java_soft_sessionspace_limit", "3"},
                                                    {"processes", "3"}, {"scheduler_plan", "3"}, {"sessions", "3"},

                                                    /* OPS category */
                                                    {"parallel_adaptive_multi_user", "4"}, {"parallel_automatic_tuning", "4"}, {"parallel_broadcast_enabled", "4"},
                                                    {"parallel_execution_message_size", "4"}, {"parallel_max_servers", "4"}, {"parallel_min_message_pool", "4"},
                                                    {"parallel_min_percent", "4"}, {"parallel_min_servers", "4"}, {"parallel_server_idle_time", "4"},
                                                    {"parallel_threads_per_cpu", "4"},

                                                    /* Transaction category */
                                                    {"cleanup_rollback_entries", "5"}, {"delayed_logging_block_cleanouts", "5"}, {"discrete_transactions_enabled", "5"},
                                                    {"parallel_transaction_recovery", "5"},

                                                    /* Locking category */
                                                    {"temporary_table_locks", "6"},

                                                    /* DBC category */
                                                    {"buffer_pool_keep", "7"}, {"buffer_pool_recycle", "7"}, {"db_16k_cache_size", "7"}, {"db_2k_cache_size", "7"},
                                                    {"db_32k_cache_size", "7"}, {"db_4k_cache_size", "7"}, {"db_8k_cache_size", "7"}, {"db_block_buffers", "7"},
                                                    {"db_block_checkpoint_batch", "7"}, {"db_block_lru_exteneded_statistics", "7"}, {"db_block_lru_latches", "7"},
                                                    {"db_block_lru_statistics", "7"}, {"db_block_max_dirty_target", "7"}, {"db_block_size", "7"},
                                                    {"db_cache_advice", "7"}, {"db_cache_size", "7"}, {"db_file_direct_io_count", "7"},
                                                    {"db_file_multiblock_read_count", "7"}, {"db_file_simultaneous_writes", "7"}, {"db_keep_cache_size", "7"},
                                                    {"db_recycle_cache_size", "7"}, {"db_writer_processes", "7"}, {"dbwr_io_slaves", "7"},
                                                    {"disk_asynch_io", "7"}, {"read_only_open_delayed", "7"}, {"spin_count", "7"},
                                                    {"use_indirect_data_buffers", "7"},

                                                    /* Redo category */
                                            {"lgwr_io_slaves", "8"}, {"log_block_checksum", "8"}, {"log_files", "8"},
                                            {"log_simultaneous_copies", "8"}, {"log_small_entry_max_size", "8"},

                                                    /* LAC category */
                                                    {"arch_io_slaves", "9"}, {"log_archive_buffer_size", "9"}, {"log_archive_buffers", "9"},
                                                    {"log_archive_dest", "9"}, {"log_archive_dest_1", "9"}, {"log_archive_dest_10", "9"}, {"log_archive_dest_2", "9"},
                                                    {"log_archive_dest_3", "9"}, {"log_archive_dest_4", "9"}, {"log_archive_dest_5", "9"}, {"log_archive_dest_6", "9"},
                                                    {"log_archive_dest_7", "9"}, {"log_archive_dest_8", "9"}, {"log_archive_dest_9", "9"}, {"log_archive_dest_state_1", "9"},
                                                    {"log_archive_dest_state_10", "9"}, {"log_archive_dest_state_2", "9"}, {"log_archive_dest_state_3", "9"},
                                                    {"log_archive_dest_state_4", "9"}, {"log_archive_dest_state_5", "9"}, {"log_archive_dest_state_6", "9"},
                                                    {"log_archive_dest_state_7", "9"}, {"log_archive_dest_state_8", "9"}, {"log_archive_dest_state_9", "9"},
                                                    {"log_archive_duplex_dest", "9"}, {"log_archive_format", "9"}, {"log_archive_max_processes", "9"},
                                                    {"log_archive_min_succeed_dest", "9"}, {"log_archive_start", "9"}, {"log_archive_trace", "9"},

                                                    /* Tape category */
                                                    {"backup_disk_io_slaves", "10"}, {"backup_tape_io_slaves", "10"}, {"tape_asynch_io", "10"},

                                                    /* Standby category */
                                                    {"archive_lag_target", "11"}, {"db_file_name_convert", "11"}, {"drs_start", "11"}, {"fal_client", "11"},
                                                    {"fal_server", "11"}, {"log_file_name_convert", "11"}, {"remote_archive_enable", "11"}, {"standby_archive_dest", "11"},
                                                    {"standby_file_management", "11"}, {"standby_loss_target", "11"}, {"standby_preserves_names", "11"},

                                                    /* QOCat category */
                                                    {"always_anti_join", "12"}, {"always_semi_join", "12"}, {"b_tree_bitmap_plans", "12"}, {"complex_view_merging", "12"},
                                                    {"fast_full_scan_enabled", "12"}, {"hash_join_enabled", "12"}, {"optimizer_features_enable", "12"}, {"optimizer_index_caching", "12"},
                                                    {"optimizer_index_cost_adj", "12"}, {"optimizer_max_permutations", "12"}, {"optimizer_mode", "12"}, {"optimizer_percent_parallel", "12"},
                                                    {"optimizer_search_limit", "12"}, {"partition_view_enabled", "12"}, {"push_join_predicate", "12"}, {"query_rewrite_enabled", "12"},
                                                    {"query_rewrite_integrity", "12"}, {"star_transformation_enabled", "12"},

                                                    /* Sort category */
                                                    {"hash_multiblock_io_count", "13"}, {"sort_direct_writes", "13"}, {"sort_multiblock_read_count", "13"},
                                                    {"sort_read_fac", "13"}, {"sort_spacemap_size", "13"}, {"sort_write_buffers", "13"}, {"sort_write_buffers_size", "13"},

                                                    /* Sequence category */
                                                    {"sequence_cache_entries", "14"}, {"sequence_cache_hash_buckets", "14"},

                                                    /* Object Category */
                                                    {"object_cache_optimal_size", "15"}, {"object_cache_max_size_percent", "15"}, {"session_max_open_files", "15"},

                                                    /* MTS Category */
                                                    {"mts_circuits", "16"}, {"mts_dispatchers", "16"}, {"mts_listener_address", "16"}, {"mts_max_dispatchers", "16"}, {"mts_max_servers", "16"},
                                                    {"mts_multiple_listeners", "16"}, {"mts_rate_log_size", "16"}, {"mts_rate_scale", "16"}, {"mts_servers", "16"}, {"mts_service", "16"},
                                                    {"mts_sessions", "16"}, {"circuits", "16"}, {"dispatchers", "16"}, {"max_dispatchers", "16"}, {"max_shared_servers", "16"},
                                                    {"shared_servers", "16"}, {"shared_server_sessions", "16"},

                                                    /* PLSQL Category */
                                                    {"close_cached_open_cursors", "17"}, {"plsql_V2_compatibility", "17"}, {"plsql_compiler_flags", "17"}, {"plsql_load_without_compile", "17"},
                                                    {"plsql_native_c_compiler", "17"}, {"plsql_native_library_dir", "17"}, {"plsql_native_library_subdir_count", "17"}, {"plsql_native_linker", "17"},
                                                    {"plsql_native_make_file_name", "17"}, {"plsql_native_make_utility", "17"}, {"plsql_v2_compatibility", "17"}, {"remote_dependencies_mode", "17"},
                                                    {"utl_file_dir", "17"},

                                                    /* License Category */
                                                    {"license_max_sessions", "18"}, {"license_max_users", "18"}, {"license_sessions_warning", "18"},

                                                    /* Password Category */
                                                    {"O7_DICTIONARY_ACCESSIBILITY", "19"}, {"audit_file_dest", "19"}, {"audit_trail", "19"}, {"audit_trail_dest", "19"},
                                                    {"ent_domain_name", "19"}, {"max_enabled_roles", "19"}, {"os_authent_prefix", "19"}, {"os_roles", "19"},
                                                    {"rdbms_server_dn", "19"}, {"remote_login_passwordfile", "19"}, {"remote_os_authent", "19"}, {"remote_os_roles", "19"},
                                                    {"sql92_security", "19"},

                                                    /* NLS Category */
                                                    {"nls_calendar", "20"}, {"nls_comp", "20"}, {"nls_currency", "20"}, {"nls_date_format", "20"}, {"nls_date_language", "20"},
                                                    {"nls_dual_currency", "20"}, {"nls_iso_currency", "20"}, {"nls_language", "20"}, {"nls_length_semantics", "20"},
                                                    {"nls_nchar_conv_excp", "20"}, {"nls_numeric_characters", "20"}, {"nls_sort", "20"}, {"nls_territory", "20"},
                                                    {"nls_time_format", "20"}, {"nls_time_tz_format", "20"}, {"nls_time_with_timezone_format", "20"}, {"nls_timestamp_format", "20"},
                                                    {"nls_timestamp_tz_format", "20"}, {"nls_timestamp_with_timezone_format", "20"},

                                                    /* OPS (Oracle Parallel Server) Category */
                                                    {"active_instance_count", "21"}, {"allow_partial_sn_results", "21"}, {"cache_size_threshold", "21"}, {"cluster_database", "21"},
                                                    {"cluster_database_instances", "21"}, {"cluster_interconnects", "21"}, {"dlm_domain", "21"}, {"freeze_db_for_instance_recovery", "21"},
                                                    {"gc_defer_time", "21"}, {"gc_files_to_locks", "21"}, {"gc_latches", "21"}, {"gc_lck_procs", "21"},
                                                    {"gc_releasable_locks", "21"}, {"gc_rollback_locks", "21"}, {"instance_groups", "21"}, {"instance_number", "21"},
                                                    {"latch_wait_mult", "21"}, {"latch_wait_time", "21"}, {"lm_locks", "21"}, {"lm_master_weight", "21"},
                                                    {"lm_procs", "21"}, {"lm_ress", "21"}, {"lock_name_space", "21"}, {"max_backoff", "21"},
                                                    {"max_commit_propagation_delay", "21"}, {"num_pids", "21"}, {"ogms_home", "21"}, {"ops_admin_group", "21"},
                                                    {"parallel_default_max_instances", "21"}, {"parallel_instance_group", "21"}, {"parallel_server", "21"}, {"parallel_server_instances", "21"},
                                                    {"parallel_transaction_resource_timeout", "21"}, {"thread", "21"},

                                                    /* Replication category */
                                                    {"commit_point_strength", "22"}, {"db_domain", "22"}, {"dblink_encrypt_login", "22"}, {"distributed_lock_timeout", "22"},
                                                    {"distributed_recovery_connection_hold_time", "22"}, {"distributed_transactions", "22"}, {"flobal_names", "22"},
                                                    {"global_names", "22"}, {"hs_autoregister", "22"}, {"max_transaction_branches", "22"}, {"open_links", "22"},
                                                    {"open_links_per_instance", "22"}, {"replication_dependency_tracking", "22"}, {"snapshot_refresh_interval", "22"},
                                                    {"snapshot_refresh_keep_connections", "22"}, {"snapshot_refresh_processes", "22"},

                                                    /* Job Category */
                                                    {"job_queue_processes", "23"}, {"job_queue_interval", "23"}, {"job_queue_keep_connections", "23"},

                                                    /* Locking Category */
                                                    {"blank_trimming", "24"}, {"serializable", "24"}, {"row_locking", "24"},

                                                    /* Fault Diagnostic Category */
                                                    {"background_core_dump", "26"}, {"background_dump_dest", "26"}, {"core_dump_dest", "26"}, {"db_block_checking", "26"},
                                                    {"db_block_checksum", "26"}, {"event", "26"}, {"max_dump_file_size", "26"}, {"oracle_trace_collection_name", "26"},
                                                    {"oracle_trace_collection_path", "26"}, {"oracle_trace_collection_size", "26"}, {"oracle_trace_enable", "26"},
                                                    {"oracle_trace_facility_name", "26"}, {"oracle_trace_facility_path", "26"}, {"shadow_core_dump", "26"}, {"sql_trace", "26"},
                                                    {"timed_os_statistics", "26"}, {"timed_statistics", "26"}, {"trace_enabled", "26"}, {"tracefile_identifier", "26"},
                                                    {"user_dump_dest", "26"},

                                                    /* Instance Category */
                                                    {"instance_name", "27"}, {"local_listener", "27"}, {"service_names", "27"}, {"remote_listener", "27"},

                                                    /* Rollback Category */
                                                    {"max_rollback_segments", "29"}, {"transactions_per_rollback_segment", "29"}, {"rollback_segments", "29"}, {"smu_suppress_rbu_error", "29"},
                                                    {"smundo_mode", "29"}, {"undo_management", "29"}, {"undo_retention", "29"}, {"undo_suppress_errors", "29"}, {"undo_tablespace", "29"},

                                                    /* Files Category */
                                                    {"db_files", "30"}, {"control_files", "30"}, {"db_create_file_dest", "30"}, {"db_create_online_log_dest_1", "30"},
                                                    {"db_create_online_log_dest_2", "30"}, {"db_create_online_log_dest_3", "30"}, {"db_create_online_log_dest_4", "30"},
                                                    {"db_create_online_log_dest_5", "30"}, {"db_recovery_file_dest", "30"}, {"db_recovery_file_dest_size", "30"},

                                                    /* SGA Category */
                                                    {"global_context_pool_size", "31"}, {"hi_shared_memory_address", "31"}, {"lock_sga", "31"},
                                                    {"pre_page_sga", "31"}, {"sga_max_size", "31"}, {"shared_memory_address", "31"}, {"sga_target", "31"},

                                                    /* SRM Category */
                                                    {"max_cpu_count", "32"}, {"resource_limit", "32"}, {"resource_manager_plan", "32"},

                                                    /* Checkpoint Category */
                                                    {"control_file_record_keep_time", "33"}, {"fast_start_io_target", "33"}, {"fast_start_mttr_target", "33"}, {"log_buffer", "33"},
                                                    {"log_checkpoint_interval", "33"}, {"log_checkpoint_timeout", "33"}, {"log_checkpoints_to_alert", "33"}, {"recovery_parallelism", "33"},
                                                    {"transaction_auditing", "33"},

                                                    /* PGA Category */
                                                    {"bitmap_merge_area_size", "34"}, {"create_bitmap_area_size", "34"}, {"hash_area_size", "34"}, {"pga_aggregate_target", "34"},
                                                    {"sort_area_retained_size", "34"}, {"sort_area_size", "34"}, {"workarea_size_policy", "34"},

                                                    /*  Transaction2 Category */
                                                    {"transactions", "35"}, {"enqueue_resources", "35"}, {"dml_locks", "35"}, {"fast_start_parallel_rollback", "35"},

                                                    /* Database Category */
                                                    {"db_name", "36"}, {"db_domain", "36"},

                                                    /* Instance2 Category */
                                                    {"instance_name", "37"},

                                                    /* ASM Related parameters Category */
                                                    {"asm_disk_repair_time", "38"}, {"asm_diskgroups", "38"}, {"asm_diskstring", "38"}, {"asm_power_limit", "38"}
    };


}
