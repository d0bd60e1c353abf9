/*
 * Supplies Italian labels for backup, recovery and backup-management jobs as key/value pairs for
 * ResourceBundle lookup. ResourceBundle.getBundle finds this class from the base name plus the
 * "_it" suffix. It calls getContents to build a key map on the first lookup, and answers getString
 * calls from that map. A key missing here falls through to the parent bundle chain.
 * MissingResourceException is thrown only when no bundle in that chain has the key.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

/**
 * Must stay public with the implicit no-argument constructor, because ResourceBundle.getBundle
 * creates it reflectively by class name.
 */
public class BackupJobMsg_it extends ListResourceBundle
{
   /**
    * Returns the static array itself, not a copy. ListResourceBundle reads it once, on the first
    * lookup, and caches the pairs.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each row is {key, text}, and the key must be a String. A null key or value makes loading
    * throw. Row order does not matter because rows go into a map, and keys are case-sensitive.
    * Example: getString("Backup_device_type") under Locale.ITALIAN yields "Destinazione".
    */
   static final Object[][] contents =
   {
      { "Backup_Backup", "Backup" },
      { "Backup_host_username", "Nome utente host" },
      { "Backup_host_password", "Password host" },
      { "Backup_db_connect_string", "Stringa di connessione al database" },
      { "Backup_db_username", "Nome utente del database" },
      { "Backup_db_password", "Password del database" },
      { "Backup_db_role", "Ruolo del database" },
      { "Backup_p_oracle_home", "Oracle home" },
      { "Backup_p_oracle_sid", "SID Oracle" },
      { "Backup_db_10_or_higher", "Versione 10g o successiva" },
      { "Backup_backup_strategy", "Strategia di backup" },
      { "Backup_device_type", "Destinazione" },
      { "Backup_is_cold_backup", "Backup non in linea" },
      { "Backup_use_rcvcat", "Recovery Catalog" },
      { "Backup_rcvcat_connect_string", "Stringa di connessione al Recovery Catalog" },
      { "Backup_rcvcat_username", "Nome utente del Recovery Catalog" },
      { "Backup_rcvcat_password", "Password del Recovery Catalog" },
      { "Backup_rman_script", "Script RMAN" },
      { "Backup_daily_backup_script", "Script backup giornaliero" },
      { "Backup_weekly_backup_script", "Script backup settimanale" },
      { "Backup_weekly_backup_day", "Giorno backup settimanale" },

      { "Backup_StartBlackout", "Avvia sospensione attività" },
      { "Backup_PreBackup", "Operazioni precedenti al backup" },
      { "Backup_BackupOp", "Backup" },
      { "Backup_StopBlackout", "Arresta sospensione attività" },
      { "Backup_PostBackup", "Operazioni successive al backup" },
      { "Backup_SkipBlackoutStopOnAbort", "Salta sospensione attività in caso di interruzione" },
      { "Backup_PostBackupOnAbort", "Operazioni successive al backup in caso di interruzione" },

      { "Recovery_Recovery", "Recupero" },
      { "Recovery_host_username", "Nome utente host" },
      { "Recovery_host_password", "Password host" },
      { "Recovery_db_connect_string", "Stringa di connessione al database" },
      { "Recovery_db_username", "Nome utente del database" },
      { "Recovery_db_password", "Password del database" },
      { "Recovery_db_role", "Ruolo del database" },
      { "Recovery_p_oracle_home", "Oracle home" },
      { "Recovery_p_oracle_sid", "SID Oracle" },
      { "Recovery_use_rcvcat", "Recovery Catalog" },
      { "Recovery_rcvcat_connect_string", "Stringa di connessione al Recovery Catalog" },
      { "Recovery_rcvcat_username", "Nome utente del Recovery Catalog" },
      { "Recovery_rcvcat_password", "Password del Recovery Catalog" },
      { "Recovery_rman_script", "Script RMAN" },
      { "Recovery_RecoveryOp", "Recupero" },

      { "BkpMgmt_BkpMgmt", "Gestione backup" },
      { "BkpMgmt_host_username", "Nome utente host" },
      { "BkpMgmt_host_password", "Password host" },
      { "BkpMgmt_db_connect_string", "Stringa di connessione al database" },
      { "BkpMgmt_db_username", "Nome utente del database" },
      { "BkpMgmt_db_password", "Password del database" },
      { "BkpMgmt_db_role", "Ruolo del database" },
      { "BkpMgmt_p_oracle_home", "Oracle home" },
      { "BkpMgmt_p_oracle_sid", "SID Oracle" },
      { "BkpMgmt_use_rcvcat", "Recovery Catalog" },
      { "BkpMgmt_rcvcat_connect_string", "Stringa di connessione al Recovery Catalog" },
      { "BkpMgmt_rcvcat_username", "Nome utente del Recovery Catalog" },
      { "BkpMgmt_rcvcat_password", "Password del Recovery Catalog" },
      { "BkpMgmt_rman_script", "Script RMAN" },
      { "BkpMgmt_Rman", "RMAN" }
   };

}
