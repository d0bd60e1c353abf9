/*
 * Supplies the Italian text for the license and management pack screens as a static table of key
 * and message pairs. java.util.ResourceBundle returns this bundle for an Italian locale because
 * the class name ends in "_it". getBundle creates it with the public no-argument constructor.
 * ListResourceBundle calls getContents once, on first use, and builds a lookup map that answers
 * every later getString. A key not listed here is searched in the parent bundle that getBundle
 * links in, if any. If no bundle in the chain has the key, MissingResourceException is thrown.
 */
package oracle.sysman.eml.license;

import java.util.ListResourceBundle;

/**
 * The rows of the table are {key, value} pairs with String keys. A null key or value makes
 * ListResourceBundle throw NullPointerException while it builds its map. If a key were duplicated,
 * the last row would win. The key strings are what callers pass to getString, so renaming a key
 * here without changing the callers sends those lookups to the parent bundle.
 */
public class LicenseMsg_it extends ListResourceBundle
{
  /**
   * Reflection in ResourceBundle.getBundle needs a public constructor with no parameters. No state
   * is set here because the message table is static and shared by every instance.
   */
  public LicenseMsg_it()
  {
  }

  /** Get my contents
  */
  public Object[][] getContents()
  {
    // Hands back the static array itself rather than a copy, so any writes by a caller affect
    // every instance. ListResourceBundle only consults the array when it first fills its lookup
    // map. The pack-missing messages are MessageFormat patterns with {0} and {1}, so the
    // apostrophe in them is doubled. For example, "rivolgersi all''amministratore" with argument
    // "Tuning Pack" formats as "rivolgersi all'amministratore". A lone apostrophe there would
    // start a quoted run, and the placeholders after it would not be replaced. Texts with no
    // placeholders, such as GRID_PACKS_DOC_LOC, use a single apostrophe.
    return contents;
  }

  /** The contents of this resource
  */
  static final Object[][] contents = 
  {
    // LOCALIZE THESE

    {"CONFIG_PACK", "Configuration Pack"},
    {"DB_DIAG_DESC", 
     "Oracle Diagnostics Pack 10g per database offre una soluzione completa, a costi contenuti e facile da usare per la gestione delle prestazioni di ambienti di database Oracle mediante funzionalità esclusive quali l'identificazione automatica dei colli di bottiglia delle prestazioni, la risoluzione guidata dei problemi e il controllo completo del sistema."},
    {"DB_TUNING_DESC", 
     "Oracle Tuning Pack 10g offre un set di nuove tecnologie all'avanguardia che automatizzano l'intero processo di tuning delle applicazioni, riducendo drasticamente i costi di gestione del database e migliorando, al contempo, prestazioni e affidabilità."},
    {"DB_CONFIG_DESC", 
     "Automatizza il processo lento e spesso incline a errori di configurazione del software, registrazione dell'inventario software e hardware, applicazione di patch, duplicazione e gestione dei criteri."},
    {"AS_CONFIG_DESC", 
     "Migliora l'efficienza e l'affidabilità delle operazioni di configurazione del software, applicazione di patch, duplicazione, gestione dei criteri e registrazione dell'inventario hardware e software."},
    {"AS_DIAG_DESC", 
     "Garantisce massima affidabilità delle applicazioni mission-critical riducendo i complessi task di diagnosi e correzione dei problemi inerenti le prestazioni delle applicazioni."},
    {"DB_DIAG_LABEL", "Database Diagnostics Pack"},
    {"DB_TUNING_LABEL", "Database Tuning Pack"},
    {"DB_CONFIG_LABEL", "Database Configuration Pack"},
    {"AS_DIAG_LABEL", "Application Server Diagnostics Pack"},
    {"AS_CONFIG_LABEL", "Application Server Configuration Pack"},
    {"MGMT_PACK_ACCESS", "Accesso a Management Pack"},
    {"GRANT_ACCESS", "Concedi accesso"},
    {"REMOVE_ACCESS", "Rimuovi accesso"},
    {"DB_DIAG_1", "Controllo delle prestazioni (database e host)"},
    {"DB_DIAG_2", "ADDM (Automated Database Diagnostic Monitor)"},
    {"DB_DIAG_3", "Repository del carico di lavoro automatico"},
    {"DB_DIAG_4", 
      "Notifiche degli eventi: metodi, regole e pianificazioni delle notifiche"},
    {"DB_DIAG_5", "Cronologia degli eventi/cronologia delle metriche (database e host)"},
    {"DB_DIAG_6", "Sospensioni attività"},
    {"DB_TUNING_1", "SQL Access advisor"},
    {"DB_TUNING_2", "SQL Tuning advisor"},
    {"DB_TUNING_3", "SQL Tuning Set"},
    {"DB_TUNING_4", "Riorganizza oggetti"},
    {"DB_CONFIG_1", "Configurazione database e host"},
    {"CONFIG_2", "Distribuzioni"},
    {"CONFIG_3", 
      "Applica patch al database e visualizza cache patch"},
    {"CONFIG_4", "Posizionamento della patch nell'area intermedia"},
    {"CONFIG_5", "Copia database"},
    {"CONFIG_6", "Copia Oracle home"},
    {"CONFIG_7", "Ricerca configurazione"},
    {"CONFIG_8", "Confronta configurazione"},
    {"CONFIG_9", "Criteri"},
    {"AS_DIAG_1", 
      "Dati cronologici/tendenza (Application Server e host)"},
    {"AS_DIAG_2", "Trace del server"},
    {"AS_DIAG_3", "Prestazioni della pagina"},
    {"AS_DIAG_4", 
      "Notifiche degli eventi: metodi, regole e pianificazioni delle notifiche"},
    {"AS_DIAG_5", "Cronologia degli eventi/cronologia delle metriche (Application Server e host)"},
    {"AS_DIAG_6", "Sospensioni attività"},
    {"AS_CONFIG_1", "Configurazione di Application Server e host"},
    {"INSTR_TEXT", "Oracle Enterprise Manager 10g Grid Control fornisce la gestione centralizzata dell'intero ambiente Oracle. Alcune funzionalità speciali presenti in questa release di Enterprise Manager 10g Grid Control richiedono una licenza Oracle separata. Utilizzare i pulsanti sottostanti per abilitare o disabilitare l'accesso a ogni Management Pack."},
    {"INSTR_TEXT_INFO", "Oracle Enterprise Manager 10g Grid Control fornisce la gestione centralizzata dell'intero ambiente Oracle. Le seguenti funzionalità speciali presenti in questa release di Enterprise Manager 10g Grid Control richiedono una licenza Oracle separata:"},	       
    {"INSTR_TEXT_DBCONTROL", "Oracle Enterprise Manager 10g Database Control fornisce la gestione centralizzata dell'intero ambiente Oracle. Alcune funzionalità speciali presenti in questa release di Enterprise Manager 10g Database Control richiedono una licenza Oracle separata. Utilizzare i pulsanti sottostanti per abilitare o disabilitare l'accesso a ogni Management Pack."},
    {"INSTR_TEXT_DBCONTROL_INFO", "Oracle Enterprise Manager 10g Database Control consente la gestione di un singolo database, che può essere una singola istanza o un database cluster. Le seguenti funzionalità speciali presenti in questa release di Enterprise Manager 10g Database Control sono disponibili solo con una licenza Oracle:"},	       
    {"MISSING_PACKS_TEXT", "La pagina richiesta fa parte di {0}."},
    {"MULTI_MISSING_PACKS_TEXT", "La pagina richiesta fa parte di {0} o di {1}."},
    {"MISSING_PACKS_INSTR", "Non si dispone ancora della licenza per utilizzare {0}. Se si desidera utilizzare questa funzionalità, rivolgersi all\'\'amministratore privilegiato per informazioni su come ottenere una licenza."},
    {"MULTI_MISSING_PACKS_INSTR", 
       "Non si dispone ancora della licenza per utilizzare {0} o {1}. Se si desidera utilizzare questa funzionalità, rivolgersi all\'\'amministratore privilegiato per informazioni su come ottenere una licenza."},
    {"GRID_PACKS_DOC_LOC", "Per una descrizione dettagliata della funzionalità sopra riportata e del relativo ambito di utilizzo all'interno del prodotto, consultare il documento Oracle Database 10g Licensing Information o il documento Oracle Application Server 10g Licensing Information."},
    {"DB_PACKS_DOC_LOC", "Per una descrizione dettagliata della funzionalità sopra riportata e del relativo ambito di utilizzo all'interno del prodotto, consultare il documento Oracle Database 10g Licensing Information."}, 
    {"LICENSING_INFO", "Oracle Database 10g Licensing Information"},
    {"I_ACKNOWLEDGE_AND_AGREE", "Riconosco e accetto che l'uso di questa funzionalità speciale richiede l'acquisto di una licenza appropriata."},
    {"I_AGREE", "Accetto"},
    {"AS_DB_CONFIG_PACK_LABEL", 
      "Configuration Management Pack (per Application Server e database)"},
    {"AS_DB_CONFIG_PACK_1", 
      "Configurazione di Application Server, database e host"},	       
    {"CONFIG_MGMT_PACK", "Configuration Management Pack"} 	       
  };
}
