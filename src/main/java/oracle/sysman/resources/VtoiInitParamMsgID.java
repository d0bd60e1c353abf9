/*
 * Defines a flat table of string IDs, one constant per named parameter, plus a facility name, as
 * members of an interface that classes can implement to use them by bare name. There are no
 * methods and no state. Every field is implicitly public, static and final and is set from a
 * string literal, so each one is a compile-time constant. The IDs are decimal strings counting up
 * from "1" to "351" in declaration order, with "280" never used, so the 350 named IDs share no
 * value.
 */
package oracle.sysman.resources;

//------------------------------------------------------------------------------
public interface VtoiInitParamMsgID {
	/**
	 * Init Param messages
	 **/

	String facility = "VtoiInitParam";

	/**
	 * The count starts here at "1", and each following field takes the next integer as text.
	 * Because this is a compile-time constant, any class that refers to it takes in the literal
	 * "1" itself when it is compiled. Changing the value here without rebuilding those classes
	 * leaves them holding the old one.
	 */
	String allow_partial_sn_results = "1";

	String always_anti_join = "2";

	String always_semi_join = "3";

	String aq_tm_processes = "4";

	String asynch_read = "5";

	String asynch_write = "6";

	/**
	 * arch_io_slaves gets "7" after asynch_write's "6". In this first block the numbers follow the
	 * place a name holds in the file, not its spelling, so an ID cannot be worked out from the
	 * name.
	 */
	String arch_io_slaves = "7";

	String audit_file_dest = "8";

	String audit_trail = "9";

	String b_tree_bitmap_plans = "10";

	String background_core_dump = "11";

	String background_dump_dest = "12";

	String backup_disk_io_slaves = "13";

	String backup_tape_io_slaves = "14";

	String bitmap_merge_area_size = "15";

	String blank_trimming = "16";

	String buffer_pool_keep = "17";

	String buffer_pool_recycle = "18";

	String cache_size_threshold = "19";

	String ccf_io_size = "20";

	String checkpoint_process = "21";

	String cleanup_rollback_entries = "22";

	String close_cached_open_cursors = "23";

	String commit_point_strength = "24";

	String compatible = "25";

	String compatible_no_recovery = "26";

	String complex_view_merging = "27";

	String control_file_record_keep_time = "28";

	String control_files = "29";

	String core_dump_dest = "30";

	String cpu_count = "31";

	String create_bitmap_area_size = "32";

	String cursor_space_for_time = "33";

	String db_block_buffers = "34";

	String db_block_checkpoint_batch = "35";

	String db_block_checking = "36";

	String db_block_checksum = "37";

	String db_block_lru_extended_statistics = "38";

	String db_block_lru_latches = "39";

	String db_block_lru_statistics = "40";

	String db_block_max_dirty_target = "41";

	String db_block_size = "42";

	String db_domain = "43";

	String db_file_direct_io_count = "44";

	String db_file_multiblock_read_count = "45";

	String db_file_name_convert = "46";

	String db_file_simultaneous_writes = "47";

	String db_file_standby_name_convert = "48";

	String db_files = "49";

	String db_name = "50";

	String db_writers = "51";

	String db_writer_processes = "52";

	String dblink_encrypt_login = "53";

	String dbwr_io_slaves = "54";

	String delayed_logging_block_cleanouts = "55";

	String discrete_transactions_enabled = "56";

	String disk_asynch_io = "57";

	String distributed_lock_timeout = "58";

	String distributed_recovery_connection_hold_time = "59";

	String distributed_transactions = "60";

	String dml_locks = "61";

	String enqueue_resources = "62";

	String ent_domain_name = "63";

	String event = "64";

	String fast_cache_flush = "65";

	String fast_start_io_target = "66";

	String fast_full_scan_enabled = "67";

	String fast_start_parallel_rollback = "68";

	String fixed_date = "69";

	/**
	 * freeze_DB_for_fast_instance_recovery mixes cases inside the name. Java names are
	 * case-sensitive, so references must match it letter for letter to reach "70".
	 */
	String freeze_DB_for_fast_instance_recovery = "70";

	String gc_db_locks = "71";

	String gc_defer_time = "72";

	String gc_files_to_locks = "73";

	String gc_freelist_groups = "74";

	String gc_latches = "75";

	String gc_lck_procs = "76";

	String gc_releasable_locks = "77";

	String gc_rollback_locks = "78";

	String gc_rollback_segments = "79";

	String gc_save_rollback_locks = "80";

	String gc_segments = "81";

	String gc_tablespaces = "82";

	String global_names = "83";

	String hash_area_size = "84";

	String hash_join_enabled = "85";

	String hash_multiblock_io_count = "86";

	String hi_shared_memory_address = "87";

	String hs_autoregister = "88";

	String ifile = "89";

	String instance_groups = "90";

	String instance_nodeset = "91";

	String instance_name = "92";

	String instance_number = "93";

	String java_max_sessionspace_size = "94";

	String java_pool_size = "95";

	String java_soft_sessionspace_limit = "96";

	String job_queue_interval = "97";

	String job_queue_keep_connections = "98";

	String job_queue_processes = "99";

	String large_pool_min_alloc = "100";

	String large_pool_size = "101";

	String lgwr_io_slaves = "102";

	String license_max_sessions = "103";

	String license_max_users = "104";

	String license_sessions_warning = "105";

	String lm_locks = "106";

	String lm_procs = "107";

	String lm_ress = "108";

	String local_listener = "109";

	String lock_name_space = "110";

	String lock_sga = "111";

	String lock_sga_areas = "112";

	String log_archive_buffer_size = "113";

	String log_archive_buffers = "114";

	String log_archive_dest = "115";

	/**
	 * The numbered destinations _1 to _5 run on "116" to "120", and their states _1 to _5 run on
	 * "121" to "125", each rising with its suffix. States 6 to 10 appear only near the end, from
	 * "306".
	 */
	String log_archive_dest_1 = "116";

	String log_archive_dest_2 = "117";

	String log_archive_dest_3 = "118";

	String log_archive_dest_4 = "119";

	String log_archive_dest_5 = "120";

	String log_archive_dest_state_1 = "121";

	String log_archive_dest_state_2 = "122";

	String log_archive_dest_state_3 = "123";

	String log_archive_dest_state_4 = "124";

	String log_archive_dest_state_5 = "125";

	String log_archive_duplex_dest = "126";

	String log_archive_format = "127";

	String log_archive_max_processes = "128";

	String log_archive_min_succeed_dest = "129";

	String log_archive_start = "130";

	String log_block_checksum = "131";

	String log_buffer = "132";

	String log_checkpoint_interval = "133";

	String log_checkpoint_timeout = "134";

	String log_checkpoints_to_alert = "135";

	String log_file_standby_name_convert = "136";

	/**
	 * log_file_standby_name_convert precedes this one and takes "136", while db_file_name_convert
	 * ("46") comes before db_file_standby_name_convert ("48"). The two pairs are ordered
	 * differently, so a name's ID has to be read from this file rather than inferred from a
	 * similar name.
	 */
	String log_file_name_convert = "137";

	String log_files = "138";

	String log_simultaneous_copies = "139";

	String log_small_entry_max_size = "140";

	String max_commit_propagation_delay = "141";

	String max_dump_file_size = "142";

	String max_enabled_roles = "143";

	String max_rollback_segments = "144";

	String max_transaction_branches = "145";

	String mts_dispatchers = "146";

	String mts_listener_address = "147";

	String mts_max_dispatchers = "148";

	String mts_max_servers = "149";

	String mts_multiple_listeners = "150";

	String mts_rate_log_size = "151";

	String mts_rate_scale = "152";

	String mts_servers = "153";

	String mts_service = "154";

	String nls_calendar = "155";

	String nls_comp = "156";

	String nls_currency = "157";

	String nls_date_format = "158";

	String nls_date_language = "159";

	String nls_dual_currency = "160";

	String nls_iso_currency = "161";

	String nls_language = "162";

	String nls_numeric_characters = "163";

	String nls_sort = "164";

	String nls_territory = "165";

	String nls_time_format = "166";

	String nls_time_tz_format = "167";

	String nls_timestamp_format = "168";

	String nls_timestamp_tz_format = "169";

	/**
	 * The upper case in the name is kept as is. Its value "170" still continues the run between
	 * nls_timestamp_tz_format ("169") and object_cache_max_size_percent ("171").
	 */
	String O7_DICTIONARY_ACCESSIBILITY = "170";

	String object_cache_max_size_percent = "171";

	String object_cache_optimal_size = "172";

	String ogms_home = "173";

	String open_cursors = "174";

	String open_links = "175";

	String open_links_per_instance = "176";

	String ops_admin_group = "177";

	String optimizer_features_enable = "178";

	String optimizer_index_caching = "179";

	String optimizer_index_cost_adj = "180";

	String optimizer_max_permutations = "181";

	String optimizer_mode = "182";

	String optimizer_parallel_pass = "183";

	String optimizer_percent_parallel = "184";

	String optimizer_search_limit = "185";

	String oracle_trace_collection_name = "186";

	String oracle_trace_collection_path = "187";

	String oracle_trace_collection_size = "188";

	String oracle_trace_enable = "189";

	String oracle_trace_facility_name = "190";

	String oracle_trace_facility_path = "191";

	String os_authent_prefix = "192";

	String os_roles = "193";

	String parallel_adaptive_multi_user = "194";

	String parallel_automatic_tuning = "195";

	String parallel_broadcast_enabled = "196";

	String parallel_default_max_instances = "197";

	String parallel_execution_message_size = "198";

	String parallel_instance_group = "199";

	String parallel_max_servers = "200";

	String parallel_min_message_pool = "201";

	String parallel_min_percent = "202";

	String parallel_min_servers = "203";

	String parallel_server = "204";

	String parallel_server_idle_time = "205";

	String parallel_server_instances = "206";

	String parallel_threads_per_cpu = "207";

	String parallel_transaction_resource_timeout = "208";

	String partition_view_enabled = "209";

	String post_wait_device = "210";

	String plsql_load_without_compile = "211";

	String plsql_v2_compatibility = "212";

	String pre_page_sga = "213";

	String processes = "214";

	String push_join_predicate = "215";

	String query_rewrite_enabled = "216";

	String query_rewrite_integrity = "217";

	String rdbms_server_dn = "218";

	String read_only_open_delayed = "219";

	String recovery_parallelism = "220";

	String reduce_alarm = "221";

	String remote_dependencies_mode = "222";

	String remote_login_passwordfile = "223";

	String remote_os_authent = "224";

	String remote_os_roles = "225";

	String replication_dependency_tracking = "226";

	String resource_limit = "227";

	String resource_manager_plan = "228";

	String rollback_segments = "229";

	String row_cache_cursors = "230";

	String row_locking = "231";

	String sequence_cache_entries = "232";

	String sequence_cache_hash_buckets = "233";

	String serial_reuse = "234";

	String serializable = "235";

	String service_names = "236";

	String session_cached_cursors = "237";

	String session_max_open_files = "238";

	String sessions = "239";

	String shadow_core_dump = "240";

	String shared_memory_address = "241";

	String shared_pool_reserved_min_alloc = "242";

	String shared_pool_reserved_size = "243";

	String shared_pool_size = "244";

	String snapshot_refresh_interval = "245";

	String snapshot_refresh_keep_connections = "246";

	String snapshot_refresh_processes = "247";

	String sort_area_retained_size = "248";

	String sort_area_size = "249";

	String sort_direct_writes = "250";

	String sort_multiblock_read_count = "251";

	String sort_read_fac = "252";

	String sort_spacemap_size = "253";

	String sort_write_buffer_size = "254";

	String sort_write_buffers = "255";

	String spin_count = "256";

	String sql92_security = "257";

	String sql_trace = "258";

	String standby_archive_dest = "259";

	String star_transformation_enabled = "260";

	String tape_asynch_io = "261";

	String temporary_table_locks = "262";

	String text_enable = "263";

	String thread = "264";

	String timed_os_statistics = "265";

	String timed_statistics = "266";

	String transaction_auditing = "267";

	String transactions = "268";

	String transactions_per_rollback_segment = "269";

	String unlimited_rollback_segments = "270";

	String use_indirect_data_buffers = "271";

	String use_ism = "272";

	String use_post_wait_driver = "273";

	String use_readv = "274";

	String user_dump_dest = "275";

	String utl_file_dir = "276";

	/**
	 * v733_plans_enabled with "277" closes the first and largest block. The entries after it form
	 * shorter runs appended in order, each numbered from where the last left off.
	 */
	String v733_plans_enabled = "277";

	/**
	 * active_instance_count and cursor_sharing take "278" and "279", although by spelling they
	 * would sit near the top of the file. Entries are added after the end rather than slotted in,
	 * which leaves every earlier value unchanged.
	 */
	String active_instance_count = "278";

	String cursor_sharing = "279";

	/**
	 * The count skips "280": cursor_sharing holds "279" and log_archive_trace jumps to "281". IDs
	 * are therefore not contiguous. Code that derives an ID from a field's position, or that
	 * assumes 351 IDs because the highest is "351", gets it wrong; there are 350.
	 */
	String log_archive_trace = "281";

	String mts_circuits = "282";

	String mts_sessions = "283";

	String sql_version = "284";

	/**
	 * From archive_lag_target ("285") down to workarea_size_policy ("327"), the names are numbered
	 * in plain character order. In that order a digit compares as a character, so "16k" sorts
	 * before "2k" and "32k" before "4k": db_16k_cache_size gets "286", db_2k_cache_size "287" and
	 * db_32k_cache_size "288".
	 */
	String archive_lag_target = "285";

	String db_16k_cache_size = "286";

	String db_2k_cache_size = "287";

	String db_32k_cache_size = "288";

	String db_4k_cache_size = "289";

	String db_8k_cache_size = "290";

	String db_cache_advice = "291";

	String db_cache_size = "292";

	String db_create_file_dest = "293";

	String db_create_online_log_dest_1 = "294";

	String db_create_online_log_dest_2 = "295";

	String db_create_online_log_dest_3 = "296";

	String db_create_online_log_dest_4 = "297";

	String db_create_online_log_dest_5 = "298";

	String db_keep_cache_size = "299";

	String db_recycle_cache_size = "300";

	String drs_start = "301";

	String fal_client = "302";

	String fal_server = "303";

	String fast_start_mttr_target = "304";

	String global_context_pool_size = "305";

	/**
	 * The same character order puts "10" before "6", so log_archive_dest_state_10 takes "306" and
	 * states 6, 7, 8 and 9 follow with "307" to "310".
	 */
	String log_archive_dest_state_10 = "306";

	String log_archive_dest_state_6 = "307";

	String log_archive_dest_state_7 = "308";

	String log_archive_dest_state_8 = "309";

	String log_archive_dest_state_9 = "310";

	String nls_length_semantics = "311";

	String pga_aggregate_target = "312";

	String plsql_compiler_flags = "313";

	String plsql_native_c_compiler = "314";

	String plsql_native_library_dir = "315";

	String plsql_native_linker = "316";

	String plsql_native_make_file_name = "317";

	String plsql_native_make_utility = "318";

	String remote_archive_enable = "319";

	String sga_max_size = "320";

	String spfile = "321";

	String standby_preserves_names = "322";

	String undo_management = "323";

	String undo_retention = "324";

	String undo_suppress_errors = "325";

	String undo_tablespace = "326";

	String workarea_size_policy = "327";

	/**
	 * nls_nchar_conv_excp with "328" sorts before workarea_size_policy yet comes after it, so the
	 * ordered run ends above. From here each entry just takes the next number in file order.
	 */
	String nls_nchar_conv_excp = "328";

	/**
	 * The three cluster_ entries sit on adjacent lines with "329", "330" and "331". The missing
	 * blank lines between them have no effect on the values.
	 */
	String cluster_database = "329";
	String cluster_database_instances = "330";
	String cluster_interconnects = "331";

	String case_sensitive = "332";

	/**
	 * ftp_root and ftp_port take "333" and "334", and the http_ pair below takes "335" and "336".
	 * In both pairs, root comes before port.
	 */
	String ftp_root = "333";
	String ftp_port = "334";

	String http_root = "335";
	String http_port = "336";

	String server_name = "337";

	String default_acl = "338";

	String session_timeout = "339";

	String http_log_level = "340";

	String http_log_file_path = "341";

	String ftp_log_level = "342";

	String ftp_log_file_path = "343";

	String welcome_file_list = "344";

	/**
	 * osm_diskstring comes first at "345", though by spelling it would follow osm_disk_repair_time
	 * ("346") and osm_diskgroups ("347").
	 */
	String osm_diskstring = "345";

	String osm_disk_repair_time = "346";

	String osm_diskgroups = "347";

	String osm_power_limit = "348";
	String db_recovery_file_dest = "349";
	String db_recovery_file_dest_size = "350";
	/**
	 * sga_target holds the highest ID, "351". An entry appended after it would take "352". Giving
	 * it any value already in this file would leave two names with one ID.
	 */
	String sga_target = "351";
}

//------------------------------------------------------------------------------
