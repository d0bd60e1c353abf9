/*
 * Supplies the Italian text for the database upgrade assistant's backend messages as a
 * ListResourceBundle. ResourceBundle.getBundle picks this class by its "_it" suffix when the
 * requested locale is Italian, calls getContents once, and caches the key/value pairs in its own
 * lookup map. Callers then fetch strings by key. For keys this table lacks, lookup falls through
 * to a parent bundle only if getBundle linked one; otherwise it throws MissingResourceException.
 * Several values are MessageFormat patterns with a {0} argument, so their text follows
 * MessageFormat quoting rules rather than plain string rules.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ListResourceBundle;

/**
 * The class must stay public and keep its implicit public no-argument constructor, because
 * ResourceBundle.getBundle creates it by reflection. It adds no state or behaviour beyond the
 * table that ListResourceBundle reads. Any new key should match the name used by the code that
 * looks it up, since lookups match keys exactly and are case-sensitive. A value copied from
 * another locale's bundle must keep the same {0} placeholders, or formatting will drop or misplace
 * its argument.
 */
public class StringList_it extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time a key is looked up or listed, not on every
   * getString. It builds its lookup map from the returned rows and reuses that map afterwards.
   * Each row must be a two-element array with a String key and a non-null value. A null key or
   * value makes that first load fail with a NullPointerException, which then surfaces from the
   * caller's getString.
   */
  public Object[][] getContents()
  {
    // This returns the shared static array itself, not a copy, so every caller sees the same rows.
    // Once ListResourceBundle has built its lookup map, later changes to the array do not change
    // what getString returns for this bundle instance.
    return contents;
  }

  /**
   * Each row pairs a lookup key with its Italian text. Rows whose text contains {0} are
   * MessageFormat patterns, and in those patterns an apostrophe must be doubled. For example,
   * formatting MANUAL_COMP_STATUS with the argument "ABC" gives: È necessario l'aggiornamento
   * manuale. Per i dettagli, vedere "ABC". Rows without a placeholder keep single apostrophes as
   * written. STATUS appears twice, and when the map is built the later row replaces the earlier
   * one; both hold the same text. MIG_COMPLETION carries <b> tags for HTML display, and some
   * values end in \n, so their layout depends on those characters.
   */
  static final Object[][] contents = {
      {"OP_NAME", "Aggiornamento di {0}"},
      {"BACKUP_NAME", "Backup del database"},
      {"BACKUP_OP_NAME", "Esecuzione del backup del database"},
      {"PRE_MIG_NAME", "Operazioni precedenti all'aggiornamento"},
      {"PRE_MIG_OP_NAME", "Esecuzione delle operazioni precedenti all'aggiornamento"},
      {"POST_MIG_OP_NAME", "Esecuzione delle operazioni successive all'aggiornamento"},
      {"POST_MIG_NAME", "Operazioni successive all'aggiornamento"},
      {"EM_CONFIGURATION_NAME", "Repository di Enterprise Manager"},
      {"EM_CONFIGURATION_LABEL", "Enterprise Manager"},
      {"EM_CONFIGURATION_OP_NAME", "Creazione del repository di Enterprise Manager"},
      {"CUSTOM_SCRIPT_NAME", "Script personalizzato"},
      {"CUSTOM_SCRIPT_OP_NAME", "Esecuzione di script personalizzati"},
      {"UPGRADE_ASM_NAME", "Aggiornamento ASM"},
      {"UPGRADE_ASM_OP_NAME", "Aggiornamento di ASM in corso"},
      {"EM_CONFIG_UPGRADE_NAME", "Configurazione di Enterprise Manager"},
      {"EM_CONFIG_UPGRADE_OP_NAME", "Configurazione del database con Enterprise Manager"},
      {"GENERATE_SUMMARY_OP_NAME", "Generazione riepilogo"},
      {"GENERATE_SUMMARY_NAME", "Genera riepilogo"},
      {"DATABASE_NAME_LABEL", "Nome database"},
      {"CURR_OHOME_LABEL", "Source Oracle home"},
      {"CURR_DB_VER_LABEL", "Versione del database di origine"},
      {"TARG_OHOME_LABEL", "Oracle home di destinazione"},
      {"TARG_DB_VER_LABEL", "Versione del database di destinazione"},
      {"BKUP_LOC_LABEL", "Posizione del backup"},
      {"BKUP_AVAIL_SPACE_LABEL", "Spazio disponibile (MB)"},
      {"BKUP_SPACE_NEEDED_LABEL", "Spazio richiesto (MB)"},
      {"BKUP_SUMMARY_LABEL","È possibile ripristinare il database eseguendo lo script \"{0}\" dalla posizione del backup.\nNOTA: questa operazione rimuoverà tutte le modifiche di aggiornamento apportate dall''Assistente all''aggiornamento del database."},
      {"NEW_DBNAME_LABEL", "Nuovo nome database"},
      {"MIGRATION_COMPONENTS", "Componenti del database da aggiornare"},
      {"DATABASE_COMPONENTS", "Componenti del database"},
      {"MANUAL_MIGRATION", "Componenti del database che necessitano dell'aggiornamento manuale:"},
      {"DEFAULT_MIGRATION_MANUAL_DOC", "Oracle Database 10g Upgrade Guide for Release 2 (10.2)"},
      {"INIT_CHANGES_TITLE", "Modifiche parametri di inizializzazione"},
      {"INIT_CHANGES", "Le seguenti modifiche saranno apportate nei parametri di inizializzazione:"},
      {"INIT_CHANGES_DONE", "Le seguenti modifiche sono state apportate nei parametri di inizializzazione:"},
      {"ADD_PARAMS", "Parametri da aggiungere:"},
      {"ADD_PARAMS_DONE", "Parametri aggiunti:"},
      {"UPDATE_PARAMS", "Parametri da aggiornare:"},
      {"UPDATE_PARAMS_DONE", "Parametri aggiornati:"},
      {"RENAME_PARAMS", "Parametri da rinominare:"},
      {"RENAME_PARAMS_DONE", "Parametri rinominati:"},
      {"OBSOLETE_PARAMS", "Parametri obsoleti da rimuovere:"},
      {"OBSOLETE_PARAMS_DONE", "Parametri obsoleti rimossi:"},
      {"UNHANDLED_PARAMS", "Parametri da commentare:"},
      {"UNHANDLED_PARAMS_DONE", "Parametri commentati:"},
      {"RESTORE_CONFIRMATION_DATABASE","Si è certi di voler ripristinare il vecchio database?\nNota: verranno rimosse tutte le modifiche di aggiornamento apportate dall'Assistente all'aggiornamento del database."},
      {"RESTORE_CONFIRMATION_SETTINGS_ONLY", "Si è certi di voler annullare le modifiche apportate alla Oracle home dall'Assistente all'aggiornamento del database?\n\nNota: il database non sarà ripristinato poiché il backup non è stato eseguito dall'Assistente all'aggiornamento del database. Ripristinare il vecchio database dal backup eseguito."},
      {"NAME", "Nome"},
      {"VALUE", "Valore"},
      {"OLD_VALUE", "Vecchio valore"},
      {"OLD_VALUE_CONTENT", "[Nessun vecchio valore]"},
      {"NEW_VALUE", "Nuovo valore"},
      {"MANUAL_UPG_DETAIL", "Dettagli per l'aggiornamento manuale"},
      {"MANUAL_COMP_STATUS", "È necessario l''aggiornamento manuale. Per i dettagli, vedere \"{0}\"."},
      {"SOURCE_DB_NAME", "Nome database di origine"},
      {"TARGET_DB_NAME", "Nome del database di destinazione"},
      {"OLD_NAME", "Vecchio nome"},
      {"NEW_NAME", "Nuovo nome"},
      {"RESULT_PAGE_TITLE", "Risultati dell'aggiornamento"},
      {"DB_DETAIL_TITLE", "Dettagli del database"},
      {"UPGRADE_DETAIL_TITLE", "Dettagli di aggiornamento"},
      {"UPGRADE_STEPS_PERF_TITLE", "Informazioni sull'esecuzione del passo:"},
      {"STEP_NAME", "Nome passo"},
      {"LOG_FILE_NAME", "Nome file di log"},
      {"STATUS", "Stato"},
      {"STATUS_SKIPPED", "Saltato"},
      {"STATUS_SUCC", "Riuscito"},
      {"STATUS_FAILED", "Non riuscito"},
      {"SOME_DETAIL", "Sono disponibili alcune informazioni sul passo."},
      {"GO_TOP", "Vai in alto"},
      {"MIG_COMPLETION", "Di seguito viene riportato un riepilogo dei passi eseguiti durante l''aggiornamento del database. <b>I file di log per tutti i passi, così come questo riepilogo, sono disponibili in \"{0}\"</b>."},
      {"SOURCE_DB", "Database di origine"},
      {"TARGET_DB", "Database di destinazione"},
      {"VERSION", "Versione:"},
      {"NAME:", "Nome:"},
      {"ORACLE_HOME", "Oracle home:"},
      {"UPGRADE_SUMMARY_TITLE", "Riepilogo aggiornamento database"},
      {"DB_UP_MSG_SUCC", "Aggiornamento del database completato; il database è pronto per l'uso.\n"},
      {"DB_UP_MSG_SUCC_WITH_SKIP", "Aggiornamento del database completato, ma alcuni dei componenti non sono stati aggiornati. Vedere {0}."},
      {"DB_UP_MSG_SUCC_WITH_SKIP_CONSOLE", "Aggiornamento del database completato, ma alcuni dei componenti non sono stati aggiornati. Per ulteriori dettagli, vedere {0}."},
      {"DB_UP_MSG_FAILURE", "Aggiornamento del database o di alcuni dei relativi componenti non riuscito da parte di DBUA. Vedere {0}."},
      {"DB_UP_MSG_FAILURE_CONSOLE", "Aggiornamento del database o di alcuni dei relativi componenti non riuscito da parte di DBUA. Per ulteriori dettagli, vedere {0}."},
      {"ASM_MSG_FAILURE", "Aggiornamento di ASM da parte di DBUA non riuscito. Vedere {0}."},
      {"ASM_MSG_FAILURE_CONSOLE", "Aggiornamento di ASM da parte di DBUA non riuscito. Per ulteriori dettagli, vedere {0}."},
      {"UPGRADE_DETAIL_TITLE_LINK", "dettagli di aggiornamento"},
      {"POST_MIG_SQLLOG_TITLE", "#Eseguire il seguente set di comandi SQL una volta completato l'aggiornamento del database."},
      {"POST_MIG_DEL_DATAFILE", "#Eliminare il file di dati in \"{0}\"."},
      {"POST_MIG_STARTUPDB", "#Avviare il database con l''opzione \"{0}\"."},
      {"POST_MIG_NEWUSER_LOCK", "#Utilizzare il seguente comando SQL per bloccare l'account di qualsiasi nuovo utente aggiunto al database."},
      {"PRE_MIGRATION_CHECKS", "Avvertenze ignorate"},
      {"POST_MIGRATION_CHECKS", "Avvertenze"},
      {"VIRTUAL_IP_FOR_DBCLUA", "Indirizzo IP virtuale immesso per l'alias del cluster di database"},
      {"VIRTUAL_IP_FOR_NODES", "Indirizzi IP virtuali immessi per i nodi"},
      {"VIRTUAL_IP_DETAILS", "Indirizzi IP virtuali immessi"},
      {"IP_ADDRESS", "Indirizzo IP"},
      {"IP_NETMASK", "Maschera di rete IP"},
      {"CONFIG_TYPE", "Tipo di configurazione:"},
      {"RAC", "Real Application Clusters"},
      {"PRIMARY_SECONDARY", "Primario/Secondario"},
      {"RAC_GUARD_ONE", "Oracle Real Application Clusters Guard"},
      {"INSTANCE_DETAILS", "Istanze di database"},
      {"STATUS", "Stato"},
      {"ACTIVE", "Attivo"},
      {"INACTIVE", "Inattivo"},
      {"SERVICES_DETAILS", "Servizi di database"},
      {"SERVICES_CONFIGURED", "Servizi configurati"},
      {"INSTANCE_NAME", "Nome istanza"},
      {"NODE_NAME", "Nome nodo"},
      {"SERVICE_NAME", "Nome servizio"},
      {"PREFERRED_INSTANCE", "Istanze preferite"},
      {"AVAILABLE_INSTANCE", "Istanze disponibili"},
      {"INSTANCE_NOT_USED", "Istanze non utilizzate"},
      {"TAF_POLICY", "Criteri TAF"},
      {"NONE", "None"},
      {"BASIC", "Basic"},
      {"PRECONNECT", "Pre-connect"},
      {"PRE_CONVERSION_NAME", "Passo precedente alla conversione"},
      {"PRE_CONVERSION_OP_NAME", "Esecuzione delle operazioni precedenti alla conversione"},
      {"POST_CONVERSION_NAME", "Passo successivo alla conversione"},
      {"POST_CONVERSION_OP_NAME", "Esecuzione delle operazioni successive alla conversione"},
      {"LOCK_USERS_STEP_NAME", "Passo per impostare la modalità di funzionamento esclusivo per il database"},
      {"LOCK_USERS_STEP_OP_NAME", "Impostazione del funzionamento esclusivo per il database"},
      {"UNLOCK_USERS_STEP_NAME", "Passo per impostare la modalità di funzionamento normale per il database"},
      {"UNLOCK_USERS_STEP_OP_NAME", "Impostazione del funzionamento normale per il database"},
      {"CREATE_DBAPPS_NAME", "Crea le risorse del database delle estensioni di RAC High Availability"},
      {"CREATE_DBAPPS_OP_NAME", "Creazione delle risorse del database"},
      {"UPDATE_NETCONFIG_NAME", "Aggiorna la configurazione di rete"},
      {"UPDATE_NETCONFIG_OP_NAME", "Aggiornamento della configurazione di rete"},
      {"HA_HALT_PACKS_STEP_NAME", "Elimina i pacchetti PFS"},
      {"HA_BOOT_PACKS_STEP_NAME", "Crea i pacchetti PFS"},
      {"HA_HALT_PACKS_STEP_OP_NAME", "Eliminazione dei pacchetti PFS"},
      {"HA_BOOT_PACKS_STEP_OP_NAME", "Creazione dei pacchetti PFS"},
      {"RESTART_DB_NAME", "Riavvio del database"},
      {"RESTART_DB_OP_NAME", "Riavvio del database"},
      {"CUSTOM_SCRIPT_NAME_LABEL", "Nome script"},
      {"CUSTOM_SCRIPTS", "I seguenti script SQL verranno eseguiti al termine dell'aggiornamento:"},
      {"POST_CUSTOM_SCRIPTS", "I seguenti script SQL sono stati eseguiti dopo l'aggiornamento:"},
      {"EM_CONFIG_GRID_CONTROL", "Il database verrà gestito centralmente tramite Oracle Enterprise Manager Grid Control."},
      {"EM_CONFIG_DB_CONTROL", "Il database verrà gestito localmente tramite Oracle Enterprise Manager Database Control."},
      {"EM_CONFIG_UPGRADED", "La configurazione di Oracle Enterprise Manager viene aggiornata."},
      {"VIEW_10G_DOC","Il documento riportato di seguito descrive importanti modifiche alle funzionalità della release di Oracle Database 10g rispetto alle release precedenti del database:\n{0}\n"},
      {"UPGRADE_ASM_SUMMARY_TITLE", "Riepilogo aggiornamento ASM"},
      {"SOURCE", "Origine"},
      {"TARGET", "Destinazione"},
      {"ASM_UPG_MSG_SUCC", "Aggiornamento di ASM completato. ASM pronto per l'uso.\n"},
      {"LISTENER_REGISTRATION_NAME", "Registrazione listener"},
      {"LISTENER_REGISTRATION_NAME_LABEL", "Nome listener"},
      {"LISTENER_REGISTRATION", "I seguenti listener verranno registrati con il database:"},
      {"POST_LISTENER_REGISTRATION", "I seguenti listener sono stati registrati con il database:"},
      {"TABLESPACE_CREATION_LABEL", "Tablespace da creare"},
      {"DATAFILE", "File di dati"},
      {"SIZE", "Dimensione"},
      {"TABLESPACE_CREATION_DESC", "La seguente tablespace verrà creata:"},
      {"POST_TABLESPACE_CREATION_DESC", "La seguente tablespace è stata creata:"},

    };
}
