/*
 * Maps the backup, recovery and backup-management job keys to Korean text for locales that resolve
 * to the "_ko" suffix. ResourceBundle.getBundle loads this class, takes the pairs from getContents
 * once, and serves later getString calls from its own map. A key not listed here is looked up in
 * the parent bundles instead.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

/**
 * Needs public access and a no-argument constructor, because the bundle is created by reflection
 * from its class name.
 */
public class BackupJobMsg_ko extends ListResourceBundle
{
   /**
    * Returns the static table directly. ListResourceBundle copies its rows into a lookup map the
    * first time a key is requested.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Rows are {String key, text}, and neither may be null. Each prefix has its own copy of shared
    * labels, so "Recovery_Recovery" and "Recovery_RecoveryOp" are separate keys that both return
    * "복구". A key with no row here is sent up the parent chain, and MissingResourceException is
    * raised only when no bundle in that chain has the key.
    */
   static final Object[][] contents =
   {
      { "Backup_Backup", "백업" },
      { "Backup_host_username", "호스트 사용자 이름" },
      { "Backup_host_password", "호스트 암호" },
      { "Backup_db_connect_string", "데이터베이스 접속 문자열" },
      { "Backup_db_username", "데이터베이스 사용자 이름" },
      { "Backup_db_password", "데이터베이스 암호" },
      { "Backup_db_role", "데이터베이스 롤" },
      { "Backup_p_oracle_home", "Oracle 홈" },
      { "Backup_p_oracle_sid", "Oracle SID" },
      { "Backup_db_10_or_higher", "10g 또는 이후 버전" },
      { "Backup_backup_strategy", "백업 전략" },
      { "Backup_device_type", "대상" },
      { "Backup_is_cold_backup", "오프라인 백업" },
      { "Backup_use_rcvcat", "복구 카탈로그" },
      { "Backup_rcvcat_connect_string", "복구 카탈로그 접속 문자열" },
      { "Backup_rcvcat_username", "복구 카탈로그 사용자 이름" },
      { "Backup_rcvcat_password", "복구 카탈로그 암호" },
      { "Backup_rman_script", "RMAN 스크립트" },
      { "Backup_daily_backup_script", "일 단위 백업 스크립트" },
      { "Backup_weekly_backup_script", "주 단위 백업 스크립트" },
      { "Backup_weekly_backup_day", "주 단위 백업 요일" },

      { "Backup_StartBlackout", "일시 중단 시작" },
      { "Backup_PreBackup", "사전 백업" },
      { "Backup_BackupOp", "백업" },
      { "Backup_StopBlackout", "일시 중단 정지" },
      { "Backup_PostBackup", "사후 백업" },
      { "Backup_SkipBlackoutStopOnAbort", "중단 시 일시 중단 건너뛰기" },
      { "Backup_PostBackupOnAbort", "중단 시 사후 백업" },

      { "Recovery_Recovery", "복구" },
      { "Recovery_host_username", "호스트 사용자 이름" },
      { "Recovery_host_password", "호스트 암호" },
      { "Recovery_db_connect_string", "데이터베이스 접속 문자열" },
      { "Recovery_db_username", "데이터베이스 사용자 이름" },
      { "Recovery_db_password", "데이터베이스 암호" },
      { "Recovery_db_role", "데이터베이스 롤" },
      { "Recovery_p_oracle_home", "Oracle 홈" },
      { "Recovery_p_oracle_sid", "Oracle SID" },
      { "Recovery_use_rcvcat", "복구 카탈로그" },
      { "Recovery_rcvcat_connect_string", "복구 카탈로그 접속 문자열" },
      { "Recovery_rcvcat_username", "복구 카탈로그 사용자 이름" },
      { "Recovery_rcvcat_password", "복구 카탈로그 암호" },
      { "Recovery_rman_script", "RMAN 스크립트" },
      { "Recovery_RecoveryOp", "복구" },

      { "BkpMgmt_BkpMgmt", "백업 관리" },
      { "BkpMgmt_host_username", "호스트 사용자 이름" },
      { "BkpMgmt_host_password", "호스트 암호" },
      { "BkpMgmt_db_connect_string", "데이터베이스 접속 문자열" },
      { "BkpMgmt_db_username", "데이터베이스 사용자 이름" },
      { "BkpMgmt_db_password", "데이터베이스 암호" },
      { "BkpMgmt_db_role", "데이터베이스 롤" },
      { "BkpMgmt_p_oracle_home", "Oracle 홈" },
      { "BkpMgmt_p_oracle_sid", "Oracle SID" },
      { "BkpMgmt_use_rcvcat", "복구 카탈로그" },
      { "BkpMgmt_rcvcat_connect_string", "복구 카탈로그 접속 문자열" },
      { "BkpMgmt_rcvcat_username", "복구 카탈로그 사용자 이름" },
      { "BkpMgmt_rcvcat_password", "복구 카탈로그 암호" },
      { "BkpMgmt_rman_script", "RMAN 스크립트" },
      { "BkpMgmt_Rman", "RMAN" }
   };

}
