/*
 * Holds Japanese labels for the same Backup_, Recovery_ and BkpMgmt_ keys, picked by
 * ResourceBundle.getBundle when the locale resolves to the "_ja" suffix. getContents hands the
 * pair table to ListResourceBundle, which builds its lookup map on first use and then serves each
 * getString call from it.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

/**
 * Public because the bundle loader instantiates it reflectively from the name "BackupJobMsg_ja".
 */
public class BackupJobMsg_ja extends ListResourceBundle
{
   /**
    * The rows returned here are read into the bundle's cache only once. A new key must therefore
    * match, character for character, the key the caller passes to getString.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * If another locale's table has a key that is absent here, the parent bundle chain answers it,
    * so key spellings should match across locales. The same text under different prefixes is
    * stored as separate keys, so changing one leaves the others unchanged. Example:
    * getString("BkpMgmt_BkpMgmt") under Locale.JAPANESE returns "バックアップ管理".
    */
   static final Object[][] contents =
   {
      { "Backup_Backup", "バックアップ" },
      { "Backup_host_username", "ホスト・ユーザー名" },
      { "Backup_host_password", "ホスト・パスワード" },
      { "Backup_db_connect_string", "データベース接続文字列" },
      { "Backup_db_username", "データベース・ユーザー名" },
      { "Backup_db_password", "データベース・パスワード" },
      { "Backup_db_role", "データベース・ロール" },
      { "Backup_p_oracle_home", "Oracleホーム" },
      { "Backup_p_oracle_sid", "Oracle SID" },
      { "Backup_db_10_or_higher", "バージョン10g以上" },
      { "Backup_backup_strategy", "バックアップ計画" },
      { "Backup_device_type", "接続先" },
      { "Backup_is_cold_backup", "オフライン・バックアップ" },
      { "Backup_use_rcvcat", "リカバリ・カタログ" },
      { "Backup_rcvcat_connect_string", "リカバリ・カタログ接続文字列" },
      { "Backup_rcvcat_username", "リカバリ・カタログのユーザー名" },
      { "Backup_rcvcat_password", "リカバリ・カタログのパスワード" },
      { "Backup_rman_script", "RMANスクリプト" },
      { "Backup_daily_backup_script", "日次バックアップ・スクリプト" },
      { "Backup_weekly_backup_script", "週次バックアップ・スクリプト" },
      { "Backup_weekly_backup_day", "週次バックアップ日" },

      { "Backup_StartBlackout", "ブラックアウトの開始" },
      { "Backup_PreBackup", "バックアップ前" },
      { "Backup_BackupOp", "バックアップ" },
      { "Backup_StopBlackout", "ブラックアウトの停止" },
      { "Backup_PostBackup", "バックアップのポスト" },
      { "Backup_SkipBlackoutStopOnAbort", "中断時にブラックアウトをスキップ" },
      { "Backup_PostBackupOnAbort", "中断時にバックアップをポスト" },

      { "Recovery_Recovery", "リカバリ" },
      { "Recovery_host_username", "ホスト・ユーザー名" },
      { "Recovery_host_password", "ホスト・パスワード" },
      { "Recovery_db_connect_string", "データベース接続文字列" },
      { "Recovery_db_username", "データベース・ユーザー名" },
      { "Recovery_db_password", "データベース・パスワード" },
      { "Recovery_db_role", "データベース・ロール" },
      { "Recovery_p_oracle_home", "Oracleホーム" },
      { "Recovery_p_oracle_sid", "Oracle SID" },
      { "Recovery_use_rcvcat", "リカバリ・カタログ" },
      { "Recovery_rcvcat_connect_string", "リカバリ・カタログ接続文字列" },
      { "Recovery_rcvcat_username", "リカバリ・カタログのユーザー名" },
      { "Recovery_rcvcat_password", "リカバリ・カタログのパスワード" },
      { "Recovery_rman_script", "RMANスクリプト" },
      { "Recovery_RecoveryOp", "リカバリ" },

      { "BkpMgmt_BkpMgmt", "バックアップ管理" },
      { "BkpMgmt_host_username", "ホスト・ユーザー名" },
      { "BkpMgmt_host_password", "ホスト・パスワード" },
      { "BkpMgmt_db_connect_string", "データベース接続文字列" },
      { "BkpMgmt_db_username", "データベース・ユーザー名" },
      { "BkpMgmt_db_password", "データベース・パスワード" },
      { "BkpMgmt_db_role", "データベース・ロール" },
      { "BkpMgmt_p_oracle_home", "Oracleホーム" },
      { "BkpMgmt_p_oracle_sid", "Oracle SID" },
      { "BkpMgmt_use_rcvcat", "リカバリ・カタログ" },
      { "BkpMgmt_rcvcat_connect_string", "リカバリ・カタログ接続文字列" },
      { "BkpMgmt_rcvcat_username", "リカバリ・カタログのユーザー名" },
      { "BkpMgmt_rcvcat_password", "リカバリ・カタログのパスワード" },
      { "BkpMgmt_rman_script", "RMANスクリプト" },
      { "BkpMgmt_Rman", "RMAN" }

   };

}
