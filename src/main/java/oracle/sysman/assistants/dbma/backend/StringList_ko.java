/*
 * Supplies Korean-locale display strings as fixed key/value pairs. The keys cover operation and
 * step names, summary and result-page labels, status words, restore confirmations and cluster
 * instance and service details. Java's ResourceBundle lookup selects this class for the ko locale
 * by the _ko suffix on the shared base name and creates it through the public no-argument
 * constructor. On the first key lookup, ListResourceBundle calls getContents and builds its lookup
 * map. A key not found here is resolved through the parent bundle chain, so the lookup only fails
 * if no bundle in that chain defines it.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ListResourceBundle;

/**
 * Maps each key to one translated string, and callers look entries up by key through the
 * ResourceBundle API. The keys must match the other locale variants of the same base name exactly,
 * because a misspelled key is never found here and falls through to the parent bundle instead. Key
 * case and punctuation matter: NAME and "NAME:" are two separate keys. Values that contain {0} are
 * MessageFormat-style templates that need one argument before display. Values containing \n or
 * inline <b> markup carry their own line breaks and formatting.
 */
public class StringList_ko extends ListResourceBundle {

  /**
   * Creates the Korean resource bundle.
   */
  public StringList_ko() {
      // ResourceBundle.getBundle creates locale classes by reflection, so this public constructor
      // with no parameters must stay. Removing it or adding parameters would stop the Korean
      // bundle from loading, and lookups would fall back to a parent locale. The explicit super()
      // call only runs the ListResourceBundle setup, which defers loading any entries until the
      // first lookup.
      super();
  }

  /**
   * Implements the getContents()
   * @return the array of contents
   */
  public Object[][] getContents() {
      // Returns the shared static array itself, not a copy. ListResourceBundle reads it only once,
      // when it first builds its lookup map, so changing array elements later has no effect on
      // lookups already served from that map. Each inner array must hold exactly a String key and
      // then its value, or building the map fails. When the same key appears twice, the later pair
      // replaces the earlier one in the map. STATUS appears twice here with identical text, so
      // lookups return the same string either way.
      return contents;
  }

  /**
   * The array of contents for this RB
   */
  static final Object[][] contents = {
          {"OP_NAME", "{0} \uc5c5\uadf8\ub808\uc774\ub4dc \uc911"},

          // name of the operation backup
          {"BACKUP_NAME", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uBC31\uC5C5"},
          {"BACKUP_OP_NAME", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uBC31\uC5C5 \uC218\uD589 \uC911"},

          // name of the operation premigration
          {"PRE_MIG_NAME", "\uC0AC\uC804 \uC5C5\uADF8\uB808\uC774\uB4DC"},
          {"PRE_MIG_OP_NAME", "\uC0AC\uC804 \uC5C5\uADF8\uB808\uC774\uB4DC \uC218\uD589 \uC911"},

          // name of the operation postmigration
          {"POST_MIG_OP_NAME", "\uC0AC\uD6C4 \uC5C5\uADF8\uB808\uC774\uB4DC \uC218\uD589 \uC911"},
          {"POST_MIG_NAME", "\uC0AC\uD6C4 \uC5C5\uADF8\uB808\uC774\uB4DC"},

          // name of the EM Config
          {"EM_CONFIGURATION_NAME", "Enterprise Manager \uC800\uC7A5\uC18C"},
          {"EM_CONFIGURATION_LABEL", "Enterprise Manager"},
          {"EM_CONFIGURATION_OP_NAME", "Enterprise Manager \uC800\uC7A5\uC18C \uC0DD\uC131"},

          // name of the custom script operation
          {"CUSTOM_SCRIPT_NAME", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC2A4\uD06C\uB9BD\uD2B8"},
          {"CUSTOM_SCRIPT_OP_NAME", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC2A4\uD06C\uB9BD\uD2B8 \uC2E4\uD589"},

          // name of the operation
          {"UPGRADE_ASM_NAME", "ASM \uC5C5\uADF8\uB808\uC774\uB4DC"},
          {"UPGRADE_ASM_OP_NAME", "ASM \uC5C5\uADF8\uB808\uC774\uB4DC \uC911"},
          // name of the operation
          {"EM_CONFIG_UPGRADE_NAME", "Enterprise Manager \uAD6C\uC131"},
          {"EM_CONFIG_UPGRADE_OP_NAME", "Enterprise Manager\uB97C \uC0AC\uC6A9\uD558\uC5EC \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uAD6C\uC131 \uC911"},
          // name of the operation
          {"GENERATE_SUMMARY_OP_NAME", "\uC694\uC57D \uC0DD\uC131 \uC911"},
          {"GENERATE_SUMMARY_NAME", "\uC694\uC57D \uC0DD\uC131"},

          // database and backup labels
          {"DATABASE_NAME_LABEL", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC774\uB984"},
          {"CURR_OHOME_LABEL", "\uC18C\uC2A4 Oracle \uD648"},
          {"CURR_DB_VER_LABEL", "\uC18C\uC2A4 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uBC84\uC804"},
          {"TARG_OHOME_LABEL", "\uB300\uC0C1 Oracle \uD648"},
          {"TARG_DB_VER_LABEL", "\uB300\uC0C1 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uBC84\uC804"},
          {"BKUP_LOC_LABEL", "\uBC31\uC5C5 \uC704\uCE58"},
          {"BKUP_AVAIL_SPACE_LABEL", "\uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uACF5\uAC04(MB)"},
          {"BKUP_SPACE_NEEDED_LABEL", "\uD544\uC694\uD55C \uACF5\uAC04(MB)"},
          {"BKUP_SUMMARY_LABEL", "\uBC31\uC5C5 \uC704\uCE58\uC5D0\uC11C \"{0}\" \uC2A4\uD06C\uB9BD\uD2B8\uB97C \uC2E4\uD589\uD558\uC5EC \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uB97C \uBCF5\uC6D0\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4.\n\uCC38\uACE0: \uC774 \uC791\uC5C5\uC744 \uC218\uD589\uD558\uBA74 Database Upgrade Assistant\uAC00 \uC218\uD589\uD55C \uC5C5\uADF8\uB808\uC774\uB4DC \uBCC0\uACBD \uC0AC\uD56D\uC774 \uBAA8\uB450 \uC81C\uAC70\uB429\uB2C8\uB2E4."},
          {"NEW_DBNAME_LABEL", "\uC0C8 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC774\uB984"},
          {"MIGRATION_COMPONENTS", "\uC5C5\uADF8\uB808\uC774\uB4DC\uD560 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uAD6C\uC131 \uC694\uC18C"},
          {"DATABASE_COMPONENTS", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uAD6C\uC131 \uC694\uC18C"},

          // Manual Migration section
          {"MANUAL_MIGRATION", "\uC218\uB3D9\uC73C\uB85C \uC5C5\uADF8\uB808\uC774\uB4DC\uD574\uC57C \uD560 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uAD6C\uC131 \uC694\uC18C:"},
          {"DEFAULT_MIGRATION_MANUAL_DOC", "Oracle Database 10g Upgrade Guide for Release 2(10.2)"},
          // Manual Migration Summary-INITCHANGES
          {"INIT_CHANGES_TITLE", "\uCD08\uAE30\uD654 \uB9E4\uAC1C\uBCC0\uC218 \uBCC0\uACBD \uC0AC\uD56D"},
          {"INIT_CHANGES", "\uB2E4\uC74C \uBCC0\uACBD \uC0AC\uD56D\uC740 \uCD08\uAE30\uD654 \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC801\uC6A9\uB428:"},
          {"INIT_CHANGES_DONE", "\uB2E4\uC74C \uBCC0\uACBD \uC0AC\uD56D\uC740 \uCD08\uAE30\uD654 \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC801\uC6A9\uB428:"},
          {"ADD_PARAMS", "\uCD94\uAC00\uD560 \uB9E4\uAC1C\uBCC0\uC218: "},
          {"ADD_PARAMS_DONE", "\uCD94\uAC00\uB41C \uB9E4\uAC1C\uBCC0\uC218:"},
          {"UPDATE_PARAMS", "\uC5C5\uADF8\uB808\uC774\uB4DC\uD560 \uB9E4\uAC1C\uBCC0\uC218: "},
          {"UPDATE_PARAMS_DONE", "\uAC31\uC2E0\uB41C \uB9E4\uAC1C\uBCC0\uC218:"},
          {"RENAME_PARAMS", "\uC774\uB984\uC744 \uBC14\uAFC0 \uB9E4\uAC1C\uBCC0\uC218: "},
          {"RENAME_PARAMS_DONE", "\uC774\uB984\uC774 \uBC14\uB010 \uB9E4\uAC1C\uBCC0\uC218:"},
          {"OBSOLETE_PARAMS", "\uC81C\uAC70\uD560 \uC0AC\uC6A9\uB418\uC9C0 \uC54A\uB294 \uB9E4\uAC1C\uBCC0\uC218: "},
          {"OBSOLETE_PARAMS_DONE", "\uC81C\uAC70\uB41C, \uC0AC\uC6A9\uB418\uC9C0 \uC54A\uB294 \uB9E4\uAC1C\uBCC0\uC218:"},
          {"UNHANDLED_PARAMS", "\uC124\uBA85\uD560 \uB9E4\uAC1C\uBCC0\uC218: "},
          {"UNHANDLED_PARAMS_DONE", "\uC124\uBA85\uB41C \uB9E4\uAC1C\uBCC0\uC218:"},

          // restore confirmation message
          {"RESTORE_CONFIRMATION_DATABASE", "\uC774\uC804 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uB97C \uBCF5\uC6D0\uD558\uACA0\uC2B5\uB2C8\uAE4C?\n\uCC38\uACE0: Database Upgrade Assistant\uC5D0 \uC758\uD574 \uC801\uC6A9\uB41C \uBAA8\uB4E0 \uC5C5\uADF8\uB808\uC774\uB4DC \uBCC0\uACBD \uC0AC\uD56D\uC744 \uC81C\uAC70\uD569\uB2C8\uB2E4."},
          {"RESTORE_CONFIRMATION_SETTINGS_ONLY", "Database Upgrade Assistant\uAC00 \uC218\uD589\uD55C \uBAA8\uB4E0 Oracle \uD648 \uBCC0\uACBD \uC0AC\uD56D\uC744 \uBCF5\uC6D0\uD558\uACA0\uC2B5\uB2C8\uAE4C? \n\n\uCC38\uACE0: Database Upgrade Assistant\uAC00 \uBC31\uC5C5\uC744 \uC218\uD589\uD558\uC9C0 \uC54A\uC558\uAE30 \uB54C\uBB38\uC5D0 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uAC00 \uBCF5\uC6D0\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uC0AC\uC6A9\uC790\uAC00 \uC218\uD589\uD55C \uBC31\uC5C5\uC5D0\uC11C \uC774\uC804 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uB97C \uBCF5\uC6D0\uD558\uC2ED\uC2DC\uC624."},

          // Verify labels
          {"NAME", "\uC774\uB984"},
          {"VALUE", "\uAC12"},

          // Compare labels
          {"OLD_VALUE", "\uC774\uC804 \uAC12"},
          {"OLD_VALUE_CONTENT", "[\uC774\uC804 \uAC12 \uC5C6\uC74C]"},
          {"NEW_VALUE", "\uC0C8 \uAC12"},

          // Manual Upgrade Detail
          {"MANUAL_UPG_DETAIL", "\uC218\uB3D9 \uC5C5\uADF8\uB808\uC774\uB4DC\uC5D0 \uB300\uD55C \uC138\uBD80 \uC815\uBCF4"},
          {"MANUAL_COMP_STATUS", "\uC218\uB3D9 \uC5C5\uADF8\uB808\uC774\uB4DC\uAC00 \uD544\uC694\uD569\uB2C8\uB2E4. \uC790\uC138\uD55C \uB0B4\uC6A9\uC740 \"{0}\"\uC744(\uB97C) \uCC38\uC870\uD558\uC2ED\uC2DC\uC624."},

          // Source/Target database name labels
          {"SOURCE_DB_NAME", "\uC18C\uC2A4 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC774\uB984"},
          {"TARGET_DB_NAME", "\uB300\uC0C1 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC774\uB984"},   
          {"OLD_NAME", "\uC774\uC804 \uC774\uB984"},
          {"NEW_NAME", "\uC0C8 \uC774\uB984"},
          
          // Result page
          {"RESULT_PAGE_TITLE", "\uC5C5\uADF8\uB808\uC774\uB4DC \uACB0\uACFC"},


          {"DB_DETAIL_TITLE", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC138\uBD80 \uC815\uBCF4"},
          {"UPGRADE_DETAIL_TITLE", "\uC5C5\uADF8\uB808\uC774\uB4DC \uC138\uBD80 \uC815\uBCF4"},
          {"UPGRADE_STEPS_PERF_TITLE", "\uB2E8\uACC4 \uC2E4\uD589 \uC815\uBCF4:"},

          {"STEP_NAME", "\uB2E8\uACC4 \uC774\uB984"},
          {"LOG_FILE_NAME", "\uB85C\uADF8 \uD30C\uC77C \uC774\uB984"},
          {"STATUS", "\uC0C1\uD0DC"},

          {"STATUS_SKIPPED", "\uAC74\uB108 \uB700"},

          {"STATUS_SUCC", "\uC131\uACF5"},

          {"STATUS_FAILED", "\uC2E4\uD328\uD568"},
          {"SOME_DETAIL", "\uB2E8\uACC4\uC5D0 \uB300\uD55C \uC77C\uBD80 \uC815\uBCF4\uB294 \uC0AC\uC6A9\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4."},

          {"GO_TOP", "\uB9E8 \uC704\uB85C \uC774\uB3D9"},

          {"MIG_COMPLETION", "\uB2E4\uC74C\uC740 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uB97C \uC5C5\uADF8\uB808\uC774\uB4DC\uD558\uB294 \uB3D9\uC548 \uC218\uD589\uB41C \uB2E8\uACC4\uC758 \uC694\uC57D\uC785\uB2C8\uB2E4. <b>\"{0}\"\uC5D0\uC11C \uC774 \uC694\uC57D\uBFD0\uB9CC \uC544\uB2C8\uB77C \uBAA8\uB4E0 \uB2E8\uACC4\uC5D0 \uB300\uD55C \uB85C\uADF8 \uD30C\uC77C\uC744 \uD655\uC778\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4.</b>"},
          {"SOURCE_DB", "\uC18C\uC2A4 \uB370\uC774\uD130\uBCA0\uC774\uC2A4"},
          {"TARGET_DB", "\uB300\uC0C1 \uB370\uC774\uD130\uBCA0\uC774\uC2A4"},
          {"VERSION", "\uBC84\uC804:"},
          {"NAME:", "\uC774\uB984:"},
          {"ORACLE_HOME", "Oracle \uD648:"},
          {"UPGRADE_SUMMARY_TITLE", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC5C5\uADF8\uB808\uC774\uB4DC \uC694\uC57D"},
          {"DB_UP_MSG_SUCC", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC5C5\uADF8\uB808\uC774\uB4DC\uAC00 \uC131\uACF5\uC801\uC73C\uB85C \uC644\uB8CC\uB418\uC5C8\uC73C\uBA70 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uB97C \uC0AC\uC6A9\uD560 \uC900\uBE44\uAC00 \uB418\uC5C8\uC2B5\uB2C8\uB2E4.\n"},
          {"DB_UP_MSG_SUCC_WITH_SKIP", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC5C5\uADF8\uB808\uC774\uB4DC\uAC00 \uC644\uB8CC\uB418\uC5C8\uC9C0\uB9CC \uC77C\uBD80 \uD574\uB2F9 \uAD6C\uC131 \uC694\uC18C \uC5C5\uADF8\uB808\uC774\uB4DC\uB97C \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4. {0}\uC744(\uB97C) \uCC38\uC870\uD558\uC2ED\uC2DC\uC624."},
          {"DB_UP_MSG_SUCC_WITH_SKIP_CONSOLE", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC5C5\uADF8\uB808\uC774\uB4DC\uAC00 \uC644\uB8CC\uB418\uC5C8\uC9C0\uB9CC \uC77C\uBD80 \uD574\uB2F9 \uAD6C\uC131 \uC694\uC18C \uC5C5\uADF8\uB808\uC774\uB4DC\uB97C \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4. \uC790\uC138\uD55C \uB0B4\uC6A9\uC740 {0}\uC744(\uB97C) \uCC38\uC870\uD558\uC2ED\uC2DC\uC624."},
          {"DB_UP_MSG_FAILURE", "DBUA\uC5D0\uC11C \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uB610\uB294 \uC77C\uBD80 \uD574\uB2F9 \uAD6C\uC131 \uC694\uC18C \uC5C5\uADF8\uB808\uC774\uB4DC\uB97C \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4. {0}\uC744(\uB97C) \uCC38\uC870\uD558\uC2ED\uC2DC\uC624."},
          {"DB_UP_MSG_FAILURE_CONSOLE", "DBUA\uC5D0\uC11C \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uB610\uB294 \uC77C\uBD80 \uD574\uB2F9 \uAD6C\uC131 \uC694\uC18C \uC5C5\uADF8\uB808\uC774\uB4DC\uB97C \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4. \uC790\uC138\uD55C \uB0B4\uC6A9\uC740 {0}\uC744(\uB97C) \uCC38\uC870\uD558\uC2ED\uC2DC\uC624."},
          {"ASM_MSG_FAILURE", "DBUA\uC5D0\uC11C ASM \uC5C5\uADF8\uB808\uC774\uB4DC\uB97C \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4. {0}\uC744(\uB97C) \uCC38\uC870\uD558\uC2ED\uC2DC\uC624."},
          {"ASM_MSG_FAILURE_CONSOLE", "DBUA\uC5D0\uC11C ASM \uC5C5\uADF8\uB808\uC774\uB4DC\uB97C \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4. \uC790\uC138\uD55C \uB0B4\uC6A9\uC740 {0}\uC744(\uB97C) \uCC38\uC870\uD558\uC2ED\uC2DC\uC624."},
          {"UPGRADE_DETAIL_TITLE_LINK", "\uC5C5\uADF8\uB808\uC774\uB4DC \uC138\uBD80 \uC815\uBCF4"},
          // post migration script
          {"POST_MIG_SQLLOG_TITLE", "#\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC5C5\uADF8\uB808\uC774\uB4DC \uD6C4 SQL \uBA85\uB839\uC758 \uB2E4\uC74C \uC9D1\uD569\uC744 \uC2E4\uD589\uD558\uC2ED\uC2DC\uC624."},
          {"POST_MIG_DEL_DATAFILE", "#\"{0}\"\uC5D0 \uC788\uB294 \uB370\uC774\uD130 \uD30C\uC77C\uC744 \uC0AD\uC81C\uD558\uC2ED\uC2DC\uC624."},
          {"POST_MIG_STARTUPDB", "#\"{0}\" \uC635\uC158\uC744 \uC0AC\uC6A9\uD558\uC5EC \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uB97C \uC2DC\uC791\uD558\uC2ED\uC2DC\uC624."},
          {"POST_MIG_NEWUSER_LOCK", "#\uB2E4\uC74C SQL \uBA85\uB839\uC744 \uC0AC\uC6A9\uD558\uC5EC \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uCD94\uAC00\uB41C \uC784\uC758\uC758 \uC0C8 \uC0AC\uC6A9\uC790\uC5D0 \uB300\uD55C \uACC4\uC815\uC744 \uC7A0\uADF8\uC2ED\uC2DC\uC624."},

          // migration check labels
          {"PRE_MIGRATION_CHECKS", "\uBB34\uC2DC\uB41C \uACBD\uACE0"},
          {"POST_MIGRATION_CHECKS", "\uACBD\uACE0"},
          
          // RAC summary labels
          {"VIRTUAL_IP_FOR_DBCLUA", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uD074\uB7EC\uC2A4\uD130 \uBCC4\uCE6D\uC5D0 \uB300\uD574 \uC785\uB825\uB41C \uAC00\uC0C1 IP \uC8FC\uC18C"},
          {"VIRTUAL_IP_FOR_NODES", "\uB178\uB4DC\uC5D0 \uB300\uD574 \uC785\uB825\uB41C \uAC00\uC0C1 IP \uC8FC\uC18C"},
          {"VIRTUAL_IP_DETAILS","\uC785\uB825\uB41C \uAC00\uC0C1 IP \uC8FC\uC18C"},
          {"IP_ADDRESS","IP \uC8FC\uC18C"},
          {"IP_NETMASK","IP \uB124\uD2B8 \uB9C8\uC2A4\uD06C"},
          {"CONFIG_TYPE","\uAD6C\uC131 \uC720\uD615:"},
          {"RAC","Real Application Clusters"},
          {"PRIMARY_SECONDARY","\uAE30\uBCF8/\uBCF4\uC870"},
          {"RAC_GUARD_ONE","Oracle Real Application Clusters Guard"},

          // RAC instance and service labels
          {"INSTANCE_DETAILS","\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC778\uC2A4\uD134\uC2A4"},
          {"STATUS","\uC0C1\uD0DC"},
          {"ACTIVE","\uD65C\uC131"},
          {"INACTIVE","\uBE44\uD65C\uC131"},
          {"SERVICES_DETAILS","\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC11C\uBE44\uC2A4"},
          {"SERVICES_CONFIGURED","\uAD6C\uC131\uB41C \uC11C\uBE44\uC2A4"},
          {"INSTANCE_NAME","\uC778\uC2A4\uD134\uC2A4 \uC774\uB984"},
          {"NODE_NAME","\uB178\uB4DC \uC774\uB984"},
          {"SERVICE_NAME","\uC11C\uBE44\uC2A4 \uC774\uB984"},
          {"PREFERRED_INSTANCE","\uC120\uD638 \uC778\uC2A4\uD134\uC2A4"},
          {"AVAILABLE_INSTANCE","\uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uC778\uC2A4\uD134\uC2A4"},
          {"INSTANCE_NOT_USED","\uC0AC\uC6A9\uB418\uC9C0 \uC54A\uC740 \uC778\uC2A4\uD134\uC2A4"},
          {"TAF_POLICY","TAF \uC815\uCC45"},
          {"NONE","\uC5C6\uC74C"},
          {"BASIC","\uAE30\uBCF8"},
          {"PRECONNECT","\uC0AC\uC804 \uC811\uC18D"},

          {"PRE_CONVERSION_NAME","\uC0AC\uC804 \uBCC0\uD658 \uB2E8\uACC4"},
          {"PRE_CONVERSION_OP_NAME", "\uC0AC\uC804 \uBCC0\uD658 \uC218\uD589 \uC911"},

          {"POST_CONVERSION_NAME","\uC0AC\uD6C4 \uBCC0\uD658 \uB2E8\uACC4"},
          {"POST_CONVERSION_OP_NAME", "\uC0AC\uD6C4 \uBCC0\uD658 \uC218\uD589 \uC911"},

          {"LOCK_USERS_STEP_NAME", "\uBC30\uD0C0\uC801 \uC791\uC5C5 \uB2E8\uACC4\uB97C \uC704\uD55C \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC124\uC815"},
          {"LOCK_USERS_STEP_OP_NAME", "\uBC30\uD0C0\uC801 \uC791\uC5C5\uC744 \uC704\uD55C \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC124\uC815"},

          {"UNLOCK_USERS_STEP_NAME", "\uC815\uC0C1 \uC791\uC5C5\uC744 \uC704\uD55C \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC124\uC815"},
          {"UNLOCK_USERS_STEP_OP_NAME", "\uC815\uC0C1 \uC791\uC5C5\uC744 \uC704\uD55C \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC124\uC815"},

          {"CREATE_DBAPPS_NAME", "RAC high availability \uD655\uC7A5 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uB9AC\uC18C\uC2A4 \uC0DD\uC131"},
          {"CREATE_DBAPPS_OP_NAME", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uB9AC\uC18C\uC2A4 \uC0DD\uC131 \uC911"},

          {"UPDATE_NETCONFIG_NAME", "\uB124\uD2B8\uC6CC\uD06C \uAD6C\uC131 \uAC31\uC2E0"},
          {"UPDATE_NETCONFIG_OP_NAME", "\uB124\uD2B8\uC6CC\uD06C \uAD6C\uC131 \uAC31\uC2E0 \uC911"},

          {"HA_HALT_PACKS_STEP_NAME", "PFS \uD329 \uC0AD\uC81C"},
          {"HA_BOOT_PACKS_STEP_NAME", "PFS \uD329 \uC0DD\uC131"},

          {"HA_HALT_PACKS_STEP_OP_NAME", "PFS \uD329 \uC0AD\uC81C \uC911"},
          {"HA_BOOT_PACKS_STEP_OP_NAME", "PFS \uD329 \uC0DD\uC131 \uC911"},

          {"RESTART_DB_NAME", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC7AC\uC2DC\uC791 \uC911"},
          {"RESTART_DB_OP_NAME", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC7AC\uC2DC\uC791 \uC911"},

          {"CUSTOM_SCRIPT_NAME_LABEL", "\uC2A4\uD06C\uB9BD\uD2B8 \uC774\uB984"},
          {"CUSTOM_SCRIPTS", "\uC5C5\uADF8\uB808\uC774\uB4DC \uC885\uB8CC \uC2DC \uB2E4\uC74C SQL \uC2A4\uD06C\uB9BD\uD2B8\uAC00 \uC2E4\uD589\uB429\uB2C8\uB2E4."},
          {"POST_CUSTOM_SCRIPTS", "\uC5C5\uADF8\uB808\uC774\uB4DC \uD6C4\uC5D0 \uB2E4\uC74C SQL \uC2A4\uD06C\uB9BD\uD2B8\uAC00 \uC2E4\uD589\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
          {"EM_CONFIG_GRID_CONTROL", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4\uB294 Oracle Enterprise Manager \uADF8\uB9AC\uB4DC \uCEE8\uD2B8\uB864\uC744 \uC0AC\uC6A9\uD558\uC5EC \uC911\uC559\uC5D0\uC11C \uAD00\uB9AC\uB429\uB2C8\uB2E4."},
          {"EM_CONFIG_DB_CONTROL","\uB370\uC774\uD130\uBCA0\uC774\uC2A4\uB294 Oracle Enterprise Manager \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uCEE8\uD2B8\uB864\uC744 \uC0AC\uC6A9\uD558\uC5EC \uB85C\uCEEC\uC5D0\uC11C \uAD00\uB9AC\uB429\uB2C8\uB2E4."},
          {"EM_CONFIG_UPGRADED", "Oracle Enterprise Manager \uAD6C\uC131\uC774 \uC5C5\uADF8\uB808\uC774\uB4DC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
          {"VIEW_10G_DOC", "\uB2E4\uC74C \uBB38\uC11C\uB294 \uC774\uC804 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uB9B4\uB9AC\uC2A4\uC5D0\uC11C \uC8FC\uC694\uD558\uAC8C \uBCC0\uACBD\uB41C Oracle Database 10g \uB9B4\uB9AC\uC2A4\uC758 \uAE30\uB2A5\uC744 \uC124\uBA85\uD569\uB2C8\uB2E4.\n{0}\n"},
          {"UPGRADE_ASM_SUMMARY_TITLE", "ASM \uC5C5\uADF8\uB808\uC774\uB4DC \uC694\uC57D"},
          { "SOURCE", "\uC18C\uC2A4" },
          { "TARGET", "\uB300\uC0C1" },
          { "ASM_UPG_MSG_SUCC", "ASM \uC5C5\uADF8\uB808\uC774\uB4DC\uAC00 \uC131\uACF5\uC801\uC73C\uB85C \uC644\uB8CC\uB418\uC5C8\uC73C\uBA70 ASM\uC744 \uC0AC\uC6A9\uD560 \uC900\uBE44\uAC00 \uB418\uC5C8\uC2B5\uB2C8\uB2E4.\n" },
          {"LISTENER_REGISTRATION_NAME","\uB9AC\uC2A4\uB108 \uB4F1\uB85D"},
          {"LISTENER_REGISTRATION_NAME_LABEL","\uB9AC\uC2A4\uB108 \uC774\uB984"},
          {"LISTENER_REGISTRATION","\uB2E4\uC74C \uB9AC\uC2A4\uB108\uAC00 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB4F1\uB85D\uB429\uB2C8\uB2E4."},
          {"POST_LISTENER_REGISTRATION","\uB2E4\uC74C \uB9AC\uC2A4\uB108\uAC00 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB4F1\uB85D\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
          {"TABLESPACE_CREATION_LABEL","\uC0DD\uC131\uD560 \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4"},
          {"DATAFILE","\uB370\uC774\uD130 \uD30C\uC77C"},
          {"SIZE","\uD06C\uAE30"}, 
          {"TABLESPACE_CREATION_DESC","\uB2E4\uC74C \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4\uAC00 \uC0DD\uC131\uB429\uB2C8\uB2E4."},  
          {"POST_TABLESPACE_CREATION_DESC","\uB2E4\uC74C \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4\uAC00 \uC0DD\uC131\uB418\uC5C8\uC2B5\uB2C8\uB2E4."} 
  };
}
