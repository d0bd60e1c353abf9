/*
 * Defines message identifiers as compile-time String constants: one facility value and a long list
 * of IDs. Each ID is a string of four digits, and the IDs are grouped into numeric ranges whose
 * names share a subject. Nothing here computes or validates anything. Callers read the fields by
 * name, and any class that implements the interface sees them unqualified. Every field is a
 * constant expression, so the compiler copies its value into each class that refers to it, and a
 * changed value reaches only code that is recompiled.
 */
package oracle.sysman.resources;

/**
 * Holds only constants. Interface fields are implicitly public, static and final, so the explicit
 * modifiers below change nothing. The language does not require two fields to have different
 * values, so keeping the IDs unique depends entirely on editing this list with care.
 */
public interface VboMsgID
{
/**
 * The facility value is kept apart from the IDs, and none of the digit strings below contains it.
 */
public static final String facility = "Vbo";
/**
 * The IDs are Strings, not ints, so they must be compared with equals rather than ==. Numeric
 * order, such as 1500 before 1600, matches string order only while every value has exactly four
 * digits, as every value here does.
 */
public static final String OBJECT_NOT_FOUND = "1500";
public static final String VBO_DISPLAYABLE_NAME = "1501";
public static final String VBO_SESSIONSHARING_ON = "1502";
public static final String VBO_SESSIONSHARING_OFF = "1503";
public static final String VBO_DB_SESSION_COUNT = "1504";
/**
 * 1505 is not assigned here, so this group covers 1500 to 1504 and 1506 to 1509.
 */
public static final String INVALID_ORACLE_IDENTIFIER = "1506";
public static final String FAIL_TO_LOCATE_SESSION = "1507";
public static final String SERVER_OBJ_INIT_ERROR = "1508";
public static final String FAIL_TO_UPDATE_DATASOURCE = "1509";
/**
 * A second group runs from 1600 to 1605 without gaps.
 */
public static final String SQL_EXECUTION_ERROR = "1600";
public static final String NO_DIMENSION_ERROR = "1601";
public static final String NO_MEASURE_ERROR = "1602";
public static final String INVALID_DIM_MAPPING = "1603";
public static final String INVALID_MEASURE_MAPPING = "1604";
public static final String PARAMETER_MISSING = "1605";
/**
 * The 2500 range starts here and ends at 2539. Within it, 2504, 2506, 2509, 2510, 2512 and 2523 to
 * 2526 are unassigned. Before a new constant takes one of those values, search the whole interface
 * to confirm the value is not already used.
 */
public static final String REMOVE_TABLESPACE_WARNING = "2500";
public static final String REMOVE_DATAFILE_WARNING = "2501";
public static final String REMOVE_ROLLBACK_SEGMENT_WARNING = "2502";
public static final String REMOVE_DATAFILE_ERROR = "2503";
public static final String INVALID_LOGFILE_SIZE = "2505";
public static final String REMOVE_REDOLOGGROUP_WARNING = "2507";
public static final String FULL_DATAFILE_PATH_EXPECTED = "2508";
public static final String CONTROLFILE_RECSEC_REC_TOT_USD_DESC = "2511";
public static final String CONTROLFILE_RECSEC_PARAMETER_DESC = "2513";
public static final String CONTROLFILE_RECSEC_MAXLOGFILES_DESC = "2514";
public static final String CONTROLFILE_RECSEC_MAXLOGMEMBERS_DESC = "2515";
public static final String CONTROLFILE_RECSEC_REDOLOG_DESC = "2516";
public static final String INVALID_TABLESPACE = "2517";
public static final String INVALID_SIZE = "2518";
public static final String INVALID_UNIT = "2519";
public static final String INVALID_INCREMENT = "2520";
public static final String INVALID_MAX_SIZE = "2521";
public static final String INVALID_NUM_OF_DATAFILE = "2522";
public static final String INVALID_REDO_LOG_GROUP_NUM = "2527";
public static final String INVALID_REDO_LOG_THREAD_NUM = "2528";
/**
 * The _9I, _8X and _73 suffixes give one name three separate IDs, 2529 to 2531. The data-analysis
 * variants use _81, _80 and _73 instead, and the index variants return to _9I, _8X and _73, ending
 * at 2537.
 */
public static final String TABLESPACE_MAP_PRIV_PROBLEM_9I = "2529";
public static final String TABLESPACE_MAP_PRIV_PROBLEM_8X = "2530";
public static final String TABLESPACE_MAP_PRIV_PROBLEM_73 = "2531";
public static final String TABLESPACE_DATA_ANALYSIS_PRIV_PROBLEM_81 = "2532";
public static final String TABLESPACE_DATA_ANALYSIS_PRIV_PROBLEM_80 = "2533";
public static final String TABLESPACE_DATA_ANALYSIS_PRIV_PROBLEM_73 = "2534";
public static final String TABLESPACE_INDEX_ANALYSIS_PRIV_PROBLEM_9I = "2535";
public static final String TABLESPACE_INDEX_ANALYSIS_PRIV_PROBLEM_8X = "2536";
public static final String TABLESPACE_INDEX_ANALYSIS_PRIV_PROBLEM_73 = "2537";
public static final String TABLESPACE_MAP_BLOCK_INCONSISTENCY = "2538";
public static final String TABLESPACE_MAP_FILEID_INCONSISTENCY = "2539";
/**
 * The 3500 range runs to 3521, and 3502 is its only unassigned value.
 */
public static final String REMOVE_INITPARAM_ERROR = "3500";
public static final String INITPARAM_NOT_FOUND = "3501";
public static final String INVALID_INITPARAM = "3503";
public static final String REMOVE_SESSION_ERROR = "3504";
public static final String REMOVE_TRANS_ERROR = "3505";
public static final String INITPARAM_ALREADY_EXISTS = "3506";
/**
 * The COMMIT, ROLLBACK and NONE texts take three consecutive IDs, 3507 to 3509.
 */
public static final String COMMIT_MESSAGE_TEXT = "3507";
public static final String ROLLBACK_MESSAGE_TEXT = "3508";
public static final String NONE_MESSAGE_TEXT = "3509";
public static final String REMOVE_STORED_CONFIG_WARNING = "3510";
public static final String STARTUP_TIME_TEXT = "3511";
public static final String REMOVE_RSRC_CONSUMERGROUP_WARNING = "3512";
public static final String REMOVE_RSRC_PLAN_WARNING = "3513";
public static final String REMOVE_RSRC_CONSUMERGROUP_ERROR = "3514";
public static final String REMOVE_RSRC_PLAN_ERROR = "3515";
public static final String INVALID_CONFIG_NAME = "3516";
public static final String DATABASE_SHUTDOWN_FAILED = "3517";
public static final String DATABASE_STARTUP_FAILED = "3518";
public static final String FILE_IO_FAILED = "3519";
public static final String NO_REPOSITORY_SESS = "3520";
public static final String INVALID_VALUE = "3521";
/**
 * The 4500 range starts here. Its unassigned values include 4511, 4517, 4530, 4531, 4533, 4534,
 * 4578, 4579 and 4584 to 4587. Several REMOVE_*_WARNING constants have a matching CANNOT_REMOVE_*
 * constant later in the range, for example 4500 and 4567 for views. The two values in each pair
 * are independent of each other.
 */
public static final String REMOVE_VIEW_WARNING = "4500";
public static final String REMOVE_DB_LINK_WARNING = "4501";
public static final String REMOVE_CLUSTER_WARNING = "4502";
public static final String REMOVE_SEQUENCE_WARNING = "4503";
public static final String REMOVE_SYNONYM_WARNING = "4504";
public static final String REMOVE_INDEX_WARNING = "4505";
public static final String REMOVE_PLSQL_OBJECT_WARNING = "4506";
public static final String REMOVE_TABLE_WARNING = "4507";
public static final String REMOVE_TRIGGER_WARNING = "4508";
public static final String REMOVE_PARTITION_WARNING = "4509";
public static final String INI_FAILURE_PARTITION_GEN = "4510";
public static final String REMOVE_QUEUE_WARNING = "4512";
public static final String MISSING_CHK_COND_WARNING = "4513";
public static final String MISSING_REFD_SCHEMA_WARNING = "4514";
public static final String MISSING_REFD_TABLE_WARNING = "4515";
public static final String MISSING_CONS_COLS_WARNING = "4516";
public static final String CLUSTERED_PARTITIONED_WARNING = "4518";
public static final String EMPTY_CLUSTER_NUM_HASHKEY_WARNING = "4519";
public static final String REMOVE_ARRAYTYPE_WARNING = "4520";
public static final String REMOVE_OBJECTTYPE_WARNING = "4521";
public static final String REMOVE_TABLETYPE_WARNING = "4522";
public static final String MISSING_CLUS_COLS_WARNING = "4523";
public static final String MORE_THAN_ONE_PRIMARY_CONS = "4524";
public static final String SPECIFY_CLUSTER = "4525";
public static final String INVALID_HIGH_VALUE = "4526";
/**
 * This ID, 4527, and MISSING_INDX_COLS_ERROR1, 8038, sit in different ranges. The trailing 1 does
 * not make their values adjacent.
 */
public static final String MISSING_INDX_COLS_ERROR = "4527";
/**
 * NOT_SPECIFIED and DEFAULT are general-purpose names. In an implementing class, a field with the
 * same name hides the inherited constant.
 */
public static final String NOT_SPECIFIED = "4528";
public static final String DEFAULT = "4529";
public static final String ENQ_TIME_STRING = "4532";
public static final String INVALID_STATUS_TEXT = "4535";
public static final String UNKNOWN_LABEL = "4536";
public static final String ALTERED_ARRAYTYPE_COMPILE_ERROR = "4537";
public static final String CREATED_ARRAYTYPE_COMPILE_ERROR = "4538";
public static final String FAILED_TO_DROP_CLUSTER = "4539";
public static final String CANNOT_UPDATE_COL_NOT_EXIST = "4540";
public static final String CANNOT_REMOVE_DBLINK_IN_ANOTHER_SCHEMA = "4541";
public static final String CANNOT_REMOVE_DBLINK = "4542";
public static final String FAILED_TO_GET_DBLINK_DETAILS = "4543";
public static final String CANNOT_REMOVE_ARRAYTYPE = "4544";
public static final String CANNOT_REMOVE_INDEX = "4545";
public static final String CREATED_OBJECTTYPE_COMPILE_ERROR = "4546";
public static final String CREATED_OBJECTTYPE_BODY_COMPILE_ERROR = "4547";
public static final String ALTERED_OBJECTTYPE_COMPILE_ERROR = "4548";
public static final String ALTERED_OBJECTTYPE_BODY_COMPILE_ERROR = "4549";
public static final String CANNOT_REMOVE_OBJECTTYPE = "4550";
public static final String CANNOT_REMOVE_PARTITION = "4551";
public static final String CANNOT_REMOVE_PLSQLOBJECT = "4552";
public static final String FAIL_TO_COMPILE_PLSQLOBJECT = "4553";
public static final String PARTITION_NOT_FOUND = "4554";
public static final String CANNOT_SPLIT_SPLITTED_PARTITION = "4555";
/**
 * CANNOT_REMOVE_PARTITION (4551), CANNOT_REMOVE_PARTITION1 (4556) and CANNOT_REMOVE_PARTITION2
 * (4557) are three separate IDs. The numeric suffix belongs only to the name.
 */
public static final String CANNOT_REMOVE_PARTITION1 = "4556";
public static final String CANNOT_REMOVE_PARTITION2 = "4557";
public static final String CANNOT_REMOVE_QUEUE = "4558";
public static final String CANNOT_REMOVE_QUEUETABLE = "4559";
public static final String CANNOT_REMOVE_SEQUENCE = "4560";
public static final String CANNOT_REMOVE_SYNONYM = "4561";
public static final String CANNOT_REMOVE_TABLE = "4562";
public static final String ALTERED_TABLETYPE_COMPILE_ERROR = "4563";
public static final String CREATED_TABLETYPE_COMPILE_ERROR = "4564";
public static final String CANNOT_REMOVE_TABLETYPE = "4565";
public static final String CANNOT_REMOVE_TRIGGER = "4566";
public static final String CANNOT_REMOVE_VIEW = "4567";
public static final String REMOVE_JAVA_OBJECT_WARNING = "4568";
public static final String CANNOT_REMOVE_JAVAOBJECT = "4569";
public static final String FAIL_TO_COMPILE_JAVASOURCE = "4570";
/**
 * INVALID_CHUNK_VAL1 and INVALID_CHUNK_VAL2 take 4571 and 4572, but INVALID_CHUNK_VAL3 is 4576, so
 * the suffix number does not predict the value.
 */
public static final String INVALID_CHUNK_VAL1 = "4571";
public static final String INVALID_CHUNK_VAL2 = "4572";
public static final String CANNOT_REMOVE_DIMENSION = "4573";
public static final String SPECIFIY_A_NEW_NAME = "4574";
public static final String MISSING_HIGHVALUE_WARNING = "4575";
public static final String INVALID_CHUNK_VAL3 = "4576";
public static final String MISSING_PARTITIONNAME_WARNING = "4577";
/**
 * 4588 is declared between 4577 and 4580, so declaration order here does not follow value order.
 * To find a free ID, scan every value in the range rather than reading the last line of a group.
 */
public static final String MAXVALUE_NOT_SPECIFIED_WARNING = "4588";
public static final String INVALID_SEQUENCE_INTERVAL = "4580";
public static final String INVALID_CACHE_SIZE = "4581";
public static final String INVALID_COLUMN_NAME = "4582";
public static final String DBLINK_MISSING_USERNAME_PASSWORD = "4583";
/**
 * The 4600 group holds 4600, 4601 and 4603 to 4610, leaving 4602 unassigned.
 */
public static final String ANALYZE_JOB_TYPE = "4600";
public static final String ANALYZE_SQL_SCRIPT = "4601";
public static final String JOB_INFORMATION = "4603";
/**
 * NAME, DESCRIPTION, SUBMISSION and DESTINATION are short generic names. An implementing class
 * that declares a field with one of these names hides the constant, and any unqualified use then
 * reads its own field.
 */
public static final String NAME = "4604";
public static final String DESCRIPTION = "4605";
public static final String SUBMISSION = "4606";
public static final String DESTINATION = "4607";
public static final String SUBMIT_NOW = "4608";
public static final String SUBMIT_JOBLIBRARY = "4609";
public static final String SUBMIT_NOW_AND_JOBLIBRARY = "4610";
/**
 * From 4701 to 4820 the IDs form subgroups starting at 4701, 4740, 4770, 4790 and 4810. Values
 * between the subgroups, such as 4700 and 4734 to 4739, are unassigned.
 */
public static final String TABLESPACE_ANALYSIS_REPORT = "4701";
public static final String REPORT_SUMMARY = "4702";
public static final String TABLESPACE_DATABASE = "4703";
public static final String LOCAL_DATABASE = "4704";
public static final String TABLESPACE_NAME = "4705";
public static final String MOST_SERIOUS_ANALYSIS_STATUS = "4706";
public static final String ALERT_ERROR = "4707";
public static final String ALERT_WARNING = "4708";
public static final String ALERT_NONE = "4709";
public static final String GENERATION_DATE = "4710";
public static final String TABLESPACE_STATUS = "4711";
/**
 * The three STATUS values are consecutive, 4712 to 4714, as are the two CONTENTS values, 4716 and
 * 4717, and the two LOGGING values, 4719 and 4720.
 */
public static final String STATUS_ONLINE_READONLY = "4712";
public static final String STATUS_ONLINE_READWRITE = "4713";
public static final String STATUS_OFFLINE = "4714";
public static final String TABLESPACE_CONTENTS = "4715";
public static final String CONTENTS_TEMPORARY = "4716";
public static final String CONTENTS_PERMANENT = "4717";
public static final String TABLESPACE_LOGGING = "4718";
public static final String LOGGING_ON = "4719";
public static final String LOGGING_OFF = "4720";
public static final String EXTENT_MANAGEMENT = "4721";
public static final String DICTIONARY_MANAGED = "4722";
public static final String LOCALLY_MANAGED_UNIFORM = "4723";
public static final String SYSTEM_MANAGED = "4724";
public static final String LIST_OF_DATA_FILES = "4725";
public static final String DATAFILE_NAME = "4726";
public static final String DATAFILE_USED = "4727";
public static final String DATAFILE_SIZE = "4728";
public static final String DATAFILE_USED_PCT = "4729";
public static final String TOTAL_FOR_TS = "4730";
public static final String AUTOEXTEND = "4731";
public static final String AUTOEXTEND_YES = "4732";
public static final String AUTOEXTEND_NO = "4733";
/**
 * The second subgroup runs from 4740 to 4763 with no gaps.
 */
public static final String ALERTS_WARNINGS_SECTION = "4740";
public static final String ALERT_ERROR_LABEL = "4741";
public static final String ALERT_WARNING_LABEL = "4742";
public static final String NO_ALERTS_WARNINGS_FOUND = "4743";
public static final String ALERTS_WARNINGS_FOUND = "4744";
public static final String SEGMENT_TYPE = "4745";
public static final String SEGMENT_NAME = "4746";
public static final String ALERT_STATUS = "4747";
/**
 * Alert names mostly come in pairs, with the _MSG companion on the next value, as with 4748 and
 * 4749. INDEX_FRAGMENTATION (4756) and USER_DATA_IN_SYSTEM (4761) have no _MSG partner, so the
 * pattern breaks at those two values.
 */
public static final String OVEREXTENDED_SEGMENT = "4748";
public static final String OVEREXTENDED_SEGMENT_MSG = "4749";
public static final String APPROACHING_MAX_EXTENT_ALERT = "4750";
public static final String APPROACHING_MAX_EXTENT_ALERT_MSG = "4751";
public static final String APPROACHING_MAX_EXTENT_WARNING = "4752";
public static final String APPROACHING_MAX_EXTENT_WARNING_MSG = "4753";
public static final String INSUFFICIENT_FREE_SPACE = "4754";
public static final String INSUFFICIENT_FREE_SPACE_MSG = "4755";
public static final String INDEX_FRAGMENTATION = "4756";
public static final String EXCESSIVE_CHAINING_ALERT = "4757";
public static final String EXCESSIVE_CHAINING_ALERT_MSG = "4758";
public static final String EXCESSIVE_CHAINING_WARNING = "4759";
public static final String EXCESSIVE_CHAINING_WARNING_MSG = "4760";
public static final String USER_DATA_IN_SYSTEM = "4761";
public static final String NONLINEAR_GROWTH = "4762";
public static final String NONLINEAR_GROWTH_MSG = "4763";
/**
 * The segment-properties subgroup starts at 4770 and ends at 4782.
 */
public static final String SEGMENT_PROPERTIES_SECTION = "4770";
public static final String SEGMENT_PROPERTIES_INTRO = "4771";
public static final String INITIAL_EXTENT = "4772";
public static final String NEXT_EXTENT = "4773";
public static final String PCT_INCREASE = "4774";
public static final String MIN_EXTENTS = "4775";
public static final String MAX_EXTENTS = "4776";
/**
 * 4777 is unassigned, so MAX_EXTENTS (4776) and EXTENTS_ALLOCATED (4778) are not adjacent.
 */
public static final String EXTENTS_ALLOCATED = "4778";
public static final String NUM_BLOCKS = "4779";
/**
 * The BYTES, KBYTES and MBYTES values occupy 4780 to 4782, in increasing order of unit.
 */
public static final String BYTES_VALUE = "4780";
public static final String KBYTES_VALUE = "4781";
public static final String MBYTES_VALUE = "4782";
public static final String TEST_DETAILS_SECTION = "4790";
public static final String TEST_DETAILS_INTRO = "4791";
/**
 * HEADING and DETAILS alternate on even and odd values from 4792 to 4805, one pair for each of
 * seven tests. The tests appear in the same order as the _CHECK constants at 4813 to 4819. For
 * example, INDEX_FRAGMENTATION is the fourth test: its heading is 4792 + 2×3 = 4798, its details
 * are 4799, and its check is 4813 + 3 = 4816.
 */
public static final String OVEREXTENDED_SEGMENT_HEADING = "4792";
public static final String OVEREXTENDED_SEGMENT_DETAILS = "4793";
public static final String APPROACHING_MAX_EXTENT_HEADING = "4794";
public static final String APPROACHING_MAX_EXTENT_DETAILS = "4795";
public static final String INSUFFICIENT_FREE_SPACE_HEADING = "4796";
public static final String INSUFFICIENT_FREE_SPACE_DETAILS = "4797";
public static final String INDEX_FRAGMENTATION_HEADING = "4798";
public static final String INDEX_FRAGMENTATION_DETAILS = "4799";
public static final String EXCESSIVE_CHAINING_HEADING = "4800";
public static final String EXCESSIVE_CHAINING_DETAILS = "4801";
public static final String USER_DATA_IN_SYSTEM_HEADING = "4802";
public static final String USER_DATA_IN_SYSTEM_DETAILS = "4803";
public static final String NONLINEAR_GROWTH_HEADING = "4804";
public static final String NONLINEAR_GROWTH_DETAILS = "4805";
/**
 * The last report subgroup runs from 4810 to 4820 with no gaps.
 */
public static final String TABLESPACE_ANALYSIS_NOT_DONE = "4810";
public static final String TEST_CHECK_SECTION = "4811";
public static final String TEST_CHECK_INTRO = "4812";
public static final String OVEREXTENDED_SEGMENT_CHECK = "4813";
public static final String APPROACHING_MAX_EXTENT_CHECK = "4814";
public static final String INSUFFICIENT_FREE_SPACE_CHECK = "4815";
public static final String INDEX_FRAGMENTATION_CHECK = "4816";
public static final String EXCESSIVE_CHAINING_CHECK = "4817";
public static final String USER_DATA_IN_SYSTEM_CHECK = "4818";
public static final String NONLINEAR_GROWTH_CHECK = "4819";
public static final String WIP_PROCESSING_INDEX = "4820";
/**
 * The 5500 range runs from 5500 to 5530 with no gaps, so a new constant here must go after 5530.
 */
public static final String REMOVE_PROFILE_WITH_USERS_WARNING = "5500";
public static final String REMOVE_PROFILE_WARNING = "5501";
public static final String REMOVE_PREDEFINED_ROLE_WARNING = "5502";
public static final String REMOVE_ROLE_WARNING = "5503";
public static final String REMOVE_OBJECTOWNING_USER_WARNING = "5504";
public static final String REMOVE_USER_WARNING = "5505";
public static final String INVALID_ROLE = "5506";
public static final String INVALID_ROLE_ITEM = "5507";
public static final String INVALID_SYS_PRIV = "5508";
public static final String INVALID_SYS_PRIV_ITEM = "5509";
public static final String INVALID_OBJ_PRIV = "5510";
public static final String INVALID_OBJ_PRIV_ITEM = "5511";
public static final String INVALID_PASSWORD = "5512";
public static final String INVALID_NLS_IDENTIFIER = "5513";
public static final String INVALID_AUTHENTICATION_TYPE = "5514";
public static final String INVALID_TABLESPACE_QUOTA = "5515";
public static final String INVALID_SIZE_QUOTA = "5516";
public static final String INVALID_UNIT_QUOTA = "5517";
public static final String INVALID_QUOTA_ITEM = "5518";
public static final String REMOVE_ROLE_WITH_GRANTEES_WARNING = "5519";
public static final String INVALID_MISMATCH_PASSWORD = "5520";
public static final String INVALID_RESOURCE_LIMIT = "5521";
/**
 * This ID, 5522, is separate from REMOVE_OBJECTOWNING_USER_WARNING, 5504. The _PART2 suffix gives
 * it no numeric link to that constant.
 */
public static final String REMOVE_OBJECTOWNING_USER_WARNING_PART2 = "5522";
public static final String CANNOT_REMOVE_GRANTOR = "5523";
public static final String USER_ALREADY_HAS_PRIVILEGE = "5524";
public static final String ROLE_ALREADY_HAS_PRIVILEGE = "5525";
public static final String USER_DOESNOT_HAVE_PRIVILEGE = "5526";
public static final String ROLE_DOESNOT_HAVE_PRIVILEGE = "5527";
public static final String CANNOT_REMOVE_PROFILE = "5528";
public static final String CANNOT_REMOVE_ROLE = "5529";
public static final String CANNOT_REMOVE_USER = "5530";
/**
 * Values 6000 to 6011 are contiguous. JOB_SUMMARY_TEXTn equals 5999 + n for n from 1 to 8, so
 * TEXT8 is 6007. JOB_DEBUG_PUTSn equals 6007 + n for n from 1 to 4, ending at 6011.
 */
public static final String JOB_SUMMARY_TEXT1 = "6000";
public static final String JOB_SUMMARY_TEXT2 = "6001";
public static final String JOB_SUMMARY_TEXT3 = "6002";
public static final String JOB_SUMMARY_TEXT4 = "6003";
public static final String JOB_SUMMARY_TEXT5 = "6004";
public static final String JOB_SUMMARY_TEXT6 = "6005";
public static final String JOB_SUMMARY_TEXT7 = "6006";
public static final String JOB_SUMMARY_TEXT8 = "6007";
public static final String JOB_DEBUG_PUTS1 = "6008";
public static final String JOB_DEBUG_PUTS2 = "6009";
public static final String JOB_DEBUG_PUTS3 = "6010";
public static final String JOB_DEBUG_PUTS4 = "6011";
/**
 * The 8000 range has subgroups starting at 8000, 8020, 8050 and 8070. Values 8003 to 8019, 8036,
 * 8037, 8039 to 8049 and 8058 to 8069 are unassigned.
 */
public static final String CONFIRM_FOLDER_REMOVAL = "8000";
public static final String CONFIRM_DIMENSION_REMOVAL = "8001";
public static final String CONFIRM_CUBE_REMOVAL = "8002";
/**
 * The four time levels run from DAY to YEAR on 8020 to 8023. Two hierarchy IDs and two attribute
 * IDs follow, ending at 8027.
 */
public static final String TIME_DIMENSION_LEVEL_DAY = "8020";
public static final String TIME_DIMENSION_LEVEL_MONTH = "8021";
public static final String TIME_DIMENSION_LEVEL_QUARTER = "8022";
public static final String TIME_DIMENSION_LEVEL_YEAR = "8023";
public static final String TIME_DIMENSION_HIERARCHY_CALENDAR = "8024";
public static final String TIME_DIMENSION_HIERARCHY_FISCAL = "8025";
public static final String TIME_DIMENSION_ATTRIBUTE_END_DATE = "8026";
public static final String TIME_DIMENSION_ATTRIBUTE_TIME_SPAN = "8027";
public static final String INIT_PARAM_NOT_DEFAULT = "8028";
public static final String DIMENSION_ATTRIBUTE_SHORT_DESCRIPTION = "8029";
public static final String DIMENSION_ATTRIBUTE_LONG_DESCRIPTION = "8030";
public static final String INVALID_NUMBER_OF_LEVEL = "8031";
public static final String INVALID_LEVELS_FOR_HIER = "8032";
public static final String INVALID_JOINKEYS_FOR_HIER = "8033";
public static final String AT_LEAST_ONE_COLUMN_FOR_EACH_LEVEL = "8034";
public static final String MULTI_SAME_TYPE_LEVELS_FOR_HIER = "8035";
public static final String MISSING_INDX_COLS_ERROR1 = "8038";
/**
 * The XML schema IDs come first, at 8050 and 8051. They are followed by three REMOVE_*_WARNING IDs
 * at 8052 to 8054, and then the three matching CANNOT_REMOVE_* IDs in the same order at 8055 to
 * 8057.
 */
public static final String REMOVE_XML_SCHEMA_WARNING = "8050";
public static final String CANNOT_REMOVE_XML_SCHEMA = "8051";
public static final String REMOVE_CAPTURE_WARNING = "8052";
public static final String REMOVE_PROPAGATE_WARNING = "8053";
public static final String REMOVE_APPLY_WARNING = "8054";
public static final String CANNOT_REMOVE_CAPTURE = "8055";
public static final String CANNOT_REMOVE_PROPAGATE = "8056";
public static final String CANNOT_REMOVE_APPLY = "8057";
public static final String ORA_30019_EXPLANATION = "8070";
/**
 * At 8071, this is the highest value in the interface.
 */
public static final String SOURCE_WRAPPED = "8071";
}
