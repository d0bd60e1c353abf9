/*
 * Supplies the German user-interface texts for the database configuration assistant as a Java
 * ListResourceBundle. Code that asks ResourceBundle.getBundle for this bundle's base name with a
 * German locale gets this class, chosen by the "_de" suffix of its name. All the text lives in one
 * static table of key and value pairs, and getContents hands that table to the ListResourceBundle
 * machinery. That machinery reads the table on the first lookup and serves every later getString
 * call from its own map. A key missing here is searched for in the parent bundle chain, and if no
 * bundle has it, ResourceBundle throws MissingResourceException.
 */
package oracle.sysman.assistants.dbca.ui;

import java.util.ListResourceBundle;

/**
 * Adds no state of its own beyond the table: each lookup such as getString("OK_BUTTON") goes
 * through the ListResourceBundle lookup, which here yields "OK". Keys are case-sensitive strings
 * and must match the ones the calling UI code asks for exactly.
 */
public class StringList_de extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle when it builds its key-to-value map, not by UI code directly.
   * Each returned row must hold exactly a key at index 0 and a value at index 1. A null key or
   * null value makes ListResourceBundle throw NullPointerException while loading.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself rather than a new array on each call. Because the
    // base class copies the pairs into its lookup map once, editing this array after the first
    // lookup does not change the strings that are returned.
    return contents;
  }

  /**
   * Each row pairs a key with its German text. Values joined with + are compile-time constants, so
   * each becomes a single string, and an embedded \n shows up as a line break where the text is
   * displayed. Tokens such as {0} and {1} are returned unchanged as literal text, so whatever
   * fills them must pass its arguments in that index order. For example, "USER_PASSWORD_LABEL"
   * with argument "SYS" would read "SYS Kennwort:". Some keys, such as SHARED_SERVER_DESC,
   * SHARED_SERVER_LABEL and MAXLOGFILES_ULIMIT, appear twice, and the lookup map keeps only one
   * value per key, so editing one copy of such a key may not change what is shown.
   */
  static final Object[][] contents = {
  { "DBCA_TITLE", "Datenbank-Konfigurationsassistent" }, 
  { "OLTP", "Online Transaction Processing (OLTP)" }, 
  { "MULTIPURPOSE", "Mehrzweck" }, 
  { "DATA_WAREHOUSE", "Data Warehousing" }, 
 
  { "WELCOME_OPS_PAGE_TITLE", "Willkommen" }, 
  { "WELCOME_OPS_PAGE_DESC", 
  "Willkommen beim Datenbank-Konfigurationsassistenten für Oracle Real Application-Clusters.\n\n" + 
  "Mit dem Datenbank-Konfigurationsassistenten können Sie eine Cluster-Datenbank erstellen, " + 
  "konfigurieren oder löschen und Datenbankvorlagen verwalten. Sie können außerdem Instances " + 
  "hinzufügen und löschen und Services einer Cluster-Datenbank hinzufügen, löschen und ändern.\n\n" + 
  "Welchen Datenbanktyp möchten Sie erstellen oder verwalten?" }, 
   
  { "OPS_RADIO", "Oracle Real Application Clusters-Datenbank" }, 
  { "NON_OPS_RADIO", "Oracle Single Instance-Datenbank" }, 
  { "DB_INSTANCE_MGMT_OPERATION", "Instance-Verwaltung" }, 
  
  { "SERVICE_MGMT", "Services-Verwaltung" }, 

  { "INSTANCE_MGMT_PAGE_TITLE", "Instance-Verwaltung" }, 
  { "INSTANCE_MGMT_PAGE_DESC", "Wählen Sie den Vorgang der Instance-Verwaltung, den Sie ausführen möchten:" }, 
    
  { "INSTANCE_CREATE_OPERATION", "Instance hinzufügen" }, 
  { "INSTANCE_DELETE_OPERATION", "Instance löschen" }, 

  { "ACTIVE", "aktiv" }, 
  { "INACTIVE", "inaktiv" }, 
   
  { "DATABASE_LIST_PAGE_TITLE", "Liste mit Cluster-Datenbanken" }, 
  { "INSTANCE_LIST_PAGE_TITLE", "Liste mit Cluster-Datenbank-Instances" }, 
   
  { "OPS_INSTANCE_LIST_DELETE_PAGE_DESC", "Wählen Sie die zu löschende Instance aus der Liste mit Instances der Cluster-Datenbank \"{0}\"" }, 

  { "OPS_INSTANCE_LIST_ADD_PAGE_DESC", "Klicken Sie auf Weiter, um eine neue Instance hinzuzufügen. In der folgenden Liste sehen Sie den Namen von bestehenden Instances für die Cluster-Datenbank \"{0}\"." }, 

  { "DELETE_OPS_DATABASE_PAGE_DESC", "Wählen Sie eine aktive Cluster-Datenbank, um eine " + 
  "Instance zu löschen" },
  
  { "OPS_INSTANCE_ADD_PAGE_TITLE","Instance-Benennung und Knotenauswahl" }, 
  				  
   
  { "OPS_INSTANCE_ADD_PAGE_DESC_DEFAULT", "Der Standard-Instance-Name ist \"{0}\". Ändern Sie " +
  "den Instance-Namen falls erforderlich, wählen Sie den Knoten, auf dem die Instance " +
  "hinzugefügt werden soll, und klicken Sie auf Weiter." },
  				  
  { "OPS_INSTANCE_ADD_PAGE_DESC", "Geben Sie den Instance-Namen ein, wählen Sie den Knoten, auf " +
  "dem die Instance hinzugefügt werden soll, und klicken Sie auf Weiter." },

  { "ADD_OPS_DATABASE_PAGE_DESC", "Wählen Sie eine aktive Cluster-Datenbank, um eine Instance " +
  "hinzuzufügen." },
  
            
  { "OPS_USER_PASSWD_DESC", "Geben Sie einen Benutzer mit SYSDBA-Systemberechtigung an"},

  { "OPS_NODE_LIST_PAGE_TITLE", "Knotenauswahl" }, 
  { "OPS_NODE_LIST_PAGE_DESC", "Wählen Sie die Knoten aus, auf denen Sie die Cluster-Datenbank erstellen möchten. Der lokale " +
   	"Knoten  \"{0}\" wird immer benutzt, unabhängig davon, ob er ausgewählt ist oder nicht. " }, 
  { "OPS_NODE_LIST_PAGE_NOTE", "DBCA kann keine Knotenliste für das Oracle-Standardverzeichnis \"{0}\" aus dem " +
   	"Bestand abrufen. Wählen Sie nur die Knoten, auf denen dieses Standardverzeichnis installiert ist. " }, 
  { "ASM_DG_NODE_LIST_PAGE_DESC","Wählen Sie die Knoten, für die Sie ASM-Plattengruppen verwalten möchten. Der lokale Knoten \"{0}\" wird immer benutzt, unabhängig davon, ob er ausgewählt ist oder nicht."},  				
  
  { "OPS_SID_LABEL", "SID-Präfix:" },
  
  { "OPS_SID_DESC", "Eine Datenbank wird von einer Oracle Instance auf jedem Knoten einer " + 
  "Cluster-Datenbank referenziert. Jede Instance wird eindeutig von einem Oracle System Identifier " + 
  "(SID) identifiziert. Für jede Cluster-Datenbank-Instance besteht der SID aus einem Standard-Präfix " + 
  "für die Datenbank und einer Nummer für jede Instance, die automatisch generiert wird. Ein empfohlenes SID-Präfix wurde schon eingegeben. " + 
  "Sie können dieses akzeptieren oder in einen von Ihnen gewünschten Wert ändern." }, 
  
  { "INIT_PARAMS_INSTANCE_LABEL", "Instance" },
  
  
  { "INSTANCE_MGMT_OPTION_TITLE", "Optionen der Instance-Verwaltung" },
  
  { "INSTANCE_MGMT_OPTION_PAGE_DESC", "Wählen Sie die folgenden Optionen der Instance-Verwaltung aus:" },
  
  { "GENERATE_ADD_INSTANCE_SCRIPTS", "Skripts zum Hinzufügen von Instances generieren" },
  
  { "GENERATE_DELETE_INSTANCE_SCRIPTS", "Skripts zum Löschen von Instances generieren" },

  { "OPS_SUMMARY_DESC", "Eine Cluster-Datenbank wird mit folgenden Paramtern wird erstellt" },
  
  { "ADD_INSTANCE_SUMMARY_DESC", "Der folgende Vorgang für das Hinzufügen von Instances wird " +
 		"ausgeführt" },
 		
  { "DELETE_DATABASE_SUMMARY_DESC", "Der folgende Vorgang für das Löschen einer Datenbank wird ausgeführt" }, 			
  
  { "DELETE_INSTANCE_SUMMARY_DESC", "Der folgende Vorgang für das Löschen einer Instance wird ausgeführt" }, 
 
  { "OPS_SUMMARY_TITLE", "Datenbank-Konfigurationsassistent: Zusammenfassung" }, 
  
  { "OPS_DETAILS_TITLE", "Datenbank-Konfigurationsassistent: Vorlagendetails" },   
  
  { "OPS_SUMMARY_TITLE_ON_PAGE", "Zusammenfassung" }, 
  
  { "SELECT_ALL_NODES", "Alle markieren" }, 
  
  { "DESELECT_ALL_NODES", "Gesamte Auswahl aufheben" }, 
  
  { "OPS_DELETE_DATABASE_DESC_STRING", "Wählen Sie die zu löschende Cluster-Datenbank. Alle Instances der ausgewählten Datenbank werden gelöscht." }, 

  { "DATABASE_SELECTION", "Auswählen" },

  { "DATABASE_NAME_LABEL", "Datenbankname" },

  { "DATABASE_TYPE_LABEL", "Status" },

  { "WELCOME_PAGE_TITLE", "Willkommen" }, 

  { "WELCOME_PAGE_DESC", "Willkommen bei dem Datenbank-Konfigurationsassistenten für Oracle Database.\n" +
  			     "Mit dem Datenbank-Konfigurationsassistenten können Sie eine Datenbank erstellen oder löschen, " +
			     "Datenbankoptionen in vorhandenen Datenbanken konfigurieren und Datenbankvorlagen verwalten."},


  { "DB_OPERATIONS_PAGE_TITLE", "Vorgänge" }, 

  { "DB_OPERATIONS_PAGE_DESC", "Wählen Sie den auszuführenden Vorgang:" }, 

  { "DB_CREATE_OPERATION", "Datenbank erstellen" }, 

  { "DB_CONFIGURE_OPERATION", "Datenbankoptionen konfigurieren" },

  { "DB_DELETE_OPERATION", "Datenbank löschen" }, 

  { "DB_TEMPLATE_MGMT_OPERATION", "Vorlagen verwalten" },
  
  { "ASM_DG_CONFIG_OPERATION", "Automatic Storage Management konfigurieren" },
				  				  

  { "TEMPLATE_PAGE_TITLE", "Datenbankvorlagen" }, 

  { "TEMPLATE_PAGE_DESC", "Wählen Sie eine Vorlage aus der folgenden Liste, um eine Datenbank zu erstellen:" }, 

  { "TEMPLATE_CREATE_PAGE_DESC", "Wählen Sie eine Quellvorlage, um die neue Vorlage zu erstellen:" }, 

  { "TEMPLATE_DELETE_PAGE_DESC", "Wählen Sie eine Vorlage, die entfernt werden soll, aus der folgenden Liste:" }, 

  { "SELECT_A_TEMPLATE_MSG", "Wählen Sie eine Vorlage aus der Liste mit verfügbaren Vorlagen." },

  { "TEMPLATE_SELECTION", "Auswählen" },

  { "TEMPLATE_TYPE_LABEL", "Umfasst Datendateien" },

  { "TEMPLATE_NAME_LABEL", "Vorlage" },
				  
  { "SHOW_DETAILS_BUTTON", "Details zeigen..." },

  { "PRE_DEFINED", "(vordefiniert)" },

  { "DB_NAME_PAGE_TITLE", "Datenbank-ID" }, 

  { "DB_NAME_PAGE_DESC", "Geben Sie die folgenden Datenbank-Informationen an." }, 

  { "GDB_NAME_DESC", "Eine Oracle Database wird eindeutig mit einem Globalen Datenbanknamen identifiziert, " + 
  "der typischerweise die Form \"name.domain\" hat." },

  { "GDB_NAME_LABEL", "Globaler Datenbankname:" },

  { "SID_DESC", "Eine Datenbank wird von mindestens einer Oracle Instance referenziert, die eindeutig " +
  		"von einer beliebigen anderen Instance auf diesem Rechner mit einem Oracle System Identifier " + 
		"(SID) identifiziert wird." },

  { "SID_LABEL", "SID:" },

  { "DATABASE_INFO_GROUP", "Datenbankinformationen" },

  { "DATABASE_CREDENTIAL_GROUP", "Datenbank-ID-Daten" },

  { "USER_PASSWORD_LABEL", "{0} Kennwort:" },

  { "CONFIRM_PASSWORD_LABEL", "{0} Kennwort bestätigen:" },

  { "DB_OPTION_PAGE_TITLE", "Datenbankinhalt" },

  { "DB_OPTION_TAB_TITLE", "Datenbankkomponenten" },

  { "CUSTOM_SCRIPT_TAB_TITLE", "Benutzerdefinierte Skripts" },

  { "PLUGIN_TBS_TAB_TITLE", "Beispielschemata" },

  { "DB_OPTION_TAB_DESC", "Wählen Sie die Komponenten, die Sie für den Gebrauch in Ihrer Datenbank konfigurieren möchten. " +
  			  "Geben Sie den Tablespace an, in dem die Komponente gespeichert werden soll." },

  { "DB_OPTION_TAB_CLONE_DB_DESC", "Beispielschemata verdeutlichen die Benutzung einer Layer-Lösung im Hinblick auf Komplexität. " +
  			      "Sie werden von einigen Demontrationsprogrammen benutzt. Wenn Sie diese Option installieren, erhalten Sie " + 
			      "die folgenden Schemata in Ihrer Datenbank: Human Resources, Order Entry, Online Catalog, Product Media, " + 
			      "Information Exchange, Sales History. Außerdem wird ein Tablespace namens {0} erstellt. Der Tablespace hat " +
			      "eine Größe von etwa {1} MB.\n\nGeben Sie an, ob die Beispielschemata zu Ihrer Datenbank hinzugefügt werden sollen " + 
			      "oder nicht." },

  { "CUSTOM_SCRIPT_TAB_DESC", "Geben Sie die SQL-Skripts an, die Sie nach dem Erstellen der Datenbank ausführen möchten. Die Skripts werden in der Reihenfolge ausgeführt, in der sie unten aufgelistet werden."},

  { "NO_CUSTOM_SCRIPT", "Keine auszuführenden Skripts" },

  { "RUN_CUSTOM_SCRIPT", "Folgende Skripts ausführen" }, 

  { "CUSTOM_SCRIPT_NAME", "Skriptname" }, 

  { "ADD_SCRIPT", "Hinzufügen..." },

  { "ADD_SCRIPT_DLG_TITLE", "SQL-Skript auswählen" },
  
  { "CREATE_NEW_TABLESPACE", "<CREATE_NEW>" },

  { "DB_CONN_PAGE_TITLE", "Verbindungsmodus" }, 
  
  { "CONF_MTS_PARAMETERS", "Shared Server-Parameter bearbeiten..." },
  
  { "SHARED_SERVER_DLG_TITLE", "Shared Server-Parameter bearbeiten" },
  
  { "DB_CONN_DESC", "Wählen Sie den Modus, in dem die Datenbank standardmäßig ausgeführt werden soll:" },
  
  { "DEDICATED_CONN_RADIO", "Dedizierter Server-Modus" },
  
  { "SHARED_CONN_RADIO", "Shared Server-Modus" },

  { "DEDICATED_CONN_DESC", "Für jede Client-Verbindung weist die Datenbank eine Ressource zu, die nur für " + 
  "diesen Client dediziert ist. Verwenden Sie diesen Modus, wenn die Gesamtanzahl von Client-Verbindungen " +
  "erwartungsgemäß klein ist oder wenn Clients beständig Anforderungen mit langer Ausführungszeit an die Datenbank " +
  "absetzen." },
  
  { "SHARED_CONN_DESC", "Mehrere Client-Verbindungen verwenden einen gemeinsamen Ressourcen-Pool für die " +
  "Datenbank. Verwenden Sie diesen Modus, wenn sich verhältnismäßig viele Benutzer gleichzeitig bei der Datenbank " +
  "anmelden und dabei die Systemressourcen effizient nutzen müssen. Das Oracle Shared Server-Feature wird aktiviert." },
  
  { "SHARED_SERVER_DESC", "Geben Sie die Anzahl von Shared Servern an, d.h. die Anzahl von Prozessen, " + 
  "die erstellt werden, wenn die Instance gestartet wird." }, 

  { "SHARED_SERVER_LABEL", "Shared Server:" },

  { "DEFAULT_STRING", "<Standard>" },

  { "DEFAULT_LABEL", "Standard" },

  { "SPECIFY_VALUE_LABEL", "Wert angeben" },

  { "ENABLE_LABEL", "Connection Pooling aktivieren" },

  { "DISABLE_LABEL", "Deaktivieren" },

  { "OVERRIDE_DEFAULT_LABEL", "Standardwert außer Kraft setzen:" },

  { "SHARED_MODE_CONFIG_DLG_TITLE", "Shared Server-Konfiguration" },

  { "MTS_BASIC_CONF_TAB_TITLE", "Allgemein" },

  { "PROTOCOL_LABEL", "Protokoll:" },

  { "NUM_DISPATCHER_LABEL", "Anzahl von Dispatchern" },

  { "MAX_CONN_PER_DISP_LABEL", "Höchstanzahl von Verbindungen pro Dispatcher" },

  { "MAX_DISPATCHERS_LABEL", "Höchstanzahl von Dispatchern" },

  { "NUM_SERVER_PROCESSES_LABEL", "Anzahl von Server-Prozessen" },
  
  { "MAX_NUM_SERVER_PROCESSES_LABEL", "Hölchstanzahl von Shared Servern" },

  { "MTS_ADV_CONF_TAB_TITLE", "Dispatcher" },

  { "MULTIPLEXING_LABEL", "Multiplexing:" },

  { "CONNECTION_POOL_LABEL", "Connection Pooling" },

  { "TICKS_IN_SECS_LABEL", "Tick-Größe (Sekunden):" },

  { "IN_CONN_TIMEOUT_IN_TICKS_LABEL", "Zeitüberschreitung bei ankommenden Verbindungen (Ticks):" },

  { "OUT_CONN_TIMEOUT_IN_TICKS_LABEL", "Zeitüberschreitung bei abgehenden Verbindungen (Ticks):" },

  { "MAX_NET_SESSIONS_LABEL", "Höchstanzahl von Netzwerk-Sessions" },

  { "SERVICE_NAME", "Service-Name" },

  { "LISTENERS", "Listener, mit denen die Dispatcher registriert werden" },
  
  { "ADV_OPTIONS", "Erweiterte Optionen..." },

  { "ADVANCED_DISPATCHER_CONFIG", "Erweiterte Dispatcher-Konfiguration" },
  
  { "CONN_POOL_OFF_LABEL", "Deaktiviert für alle Verbindungen" },

  { "CONN_POOL_ON_LABEL", "Aktiviert für alle Verbindungen" },

  { "CONN_POOL_IN_CONN_LABEL", "Nur für ankommende Verbindungen aktiviert" },

  { "CONN_POOL_OUT_CONN_LABEL", "Nur für abgehende Verbindungen aktiviert" },

  { "INIT_PARAMS_PAGE_TITLE", "Initialisierungsparameter" },

  { "ALL_INIT_PARAMS_DLG_TITLE", "Alle Initialisierungsparameter" },

  { "ALL_INIT_PARAMS_LABEL", "Alle Initialisierungsparameter..." },

  { "SHOW_DESCRIPTION_BUTTON", "Beschreibung anzeigen" },
  
  { "HIDE_DESCRIPTION_BUTTON", "Beschreibung verbergen" },

  { "DESCRIPTION_LABEL", "Beschreibung" },
  
  { "SHOW_ADVANCE_PARAMS_BUTTON", "Zusatzparameter anzeigen" },
  
  { "HIDE_ADVANCE_PARAMS_BUTTON", "Zusatzparameter verbergen" },
  
  { "INIT_PARAMS_NAME_LABEL", "Name" },

  { "INIT_PARAMS_VALUE_LABEL", "Wert" },

  { "INIT_PARAMS_INCLUDED_YN_LABEL", "Standardwert außer Kraft setzen" },
  
  { "INIT_PARAMS_ISBASIC_LABEL", "Basic" },
  
  { "INIT_PARAMS_CATEGORY_LABEL", "Kategorie" },


  { "MEMORY_TAB_TITLE", "Speicher" }, 
  
  { "ARCHIVE_TAB_TITLE", "Archiv" }, 
	 
  { "OPTIONS_TAB_TITLE", "DB-Skalierung und Zeichensätze" },
  
  { "DB_SIZING_TITLE", "Skalierung" }, 

  { "CHAR_SET_TITLE", "Zeichensätze" }, 
  
  { "FILE_LOCATIONS_TAB_TITLE", "Parameterdatei" },

  { "DATABASE_CHAR_SET", "Datenbankzeichensatz" }, 

  { "NATIONAL_CHAR_SET", "Länderspezifischer Zeichensatz" }, 

  { "USE_DEFAULT_CHAR_SET", "Standardwert verwenden" },

  { "DB_CHARSET_DESC", "Geben Sie den Datenbankzeichensatz an." }, 

  { "NATIONAL_CHARSET_DESC", "Geben Sie die Client-Zeicheneinstellungen an." },
  
  { "DEFAULT_CHAR_SET_NOTE", "Der Standard-Zeichensatz für diese Datenbank basiert auf der Spracheinstellung " +  
  "dieses Betriebssystems: {0}." }, 

  { "DEFAULT_NATIONAL_SET_NOTE", "Der länderspezifische Standard-Zeichensatz für diese Datenbank ist " + 
  "{0}." }, 
  
  { "USE_UNICODE_CHAR_SET", "Unicode ({0}) verwenden" }, 

  { "UNICODE_CHAR_SET_NOTE", "Wenn Sie den Zeichensatz auf Unicode ({0}) festlegen, können Sie mehrere Sprachgruppen " + 
  "speichern." }, 

  { "COMMON_CHAR_SET", "Wählen Sie einen der allgemeinen Zeichensätze" }, 

  { "CHAR_SET_LIST", "Wählen Sie aus der Liste mit Zeichensätzen" }, 
  
  { "DB_STORAGE_PAGE_TITLE", "Datenbankspeicher" }, 

  { "INSTANCE_STORAGE_PAGE_TITLE", "Instance-Speicherung" }, 

  { "CANCEL_MESSAGE", "Möchten Sie diese Anwendung wirklich beenden?" }, 

  { "DBCA_MESSAGE_TITLE", "Datenbank-Konfigurationsassistent" }, 

  { "DBCA_ERROR_MESSAGE_TITLE", "Datenbank-Konfigurationsassistent: FEHLER" }, 

  { "DETAILS_TITLE", "Vorlagen-Details" }, 

  { "SUMMARY_TITLE", "Bestätigung" }, 

  { "SUMMARY_TITLE_ON_PAGE", "Zusammenfassung" }, 

  { "SUMMARY_DESC", "Datenbank-Details:" }, 

  { "SAVE_SUMMARY", "Als HTML-Datei speichern..." },

  { "OK_BUTTON", "OK" },

  { "CANCEL_BUTTON", "Abbrechen" },

  { "STOP_BUTTON", "Stopp" },

  { "DONE_BUTTON", "Fertig" }, 

  { "DISMISS_BUTTON", "Schließen" },

  { "HELP_BUTTON", "Hilfe" },

  { "BROWSE_BTN", "Durchsuchen..." },

  { "ADD_LABEL", "Hinzufügen" },

  { "REMOVE_LABEL", "Entfernen" },

  { "YES_LABEL", "Ja" },

  { "NO_LABEL", "Nein" },

  { "CREATE_LABEL", "Erstellen" },

  { "DELETE_LABEL", "Löschen" },

  { "PARAMETERS_FILENAME", "Parameter-Dateiname" }, 

  { "USE_INIT_FILE", "Initialisierungsparameterdatei (IFILE) erstellen" }, 
				  
  { "INIT_FILE_NAME", "Name von Initialisierungsparameterdatei:" }, 

  { "USE_SPFILE", "Server Parameter File (SPFILE) erstellen" }, 

  { "SP_FILE_DESC", "Persistent gespeicherte Parameter verhalten sich im wesentlichen wie traditionelle RDBMS-Parameter, " +
  				     "die in der Datei init.ora oder über ALTER SYSTEM bzw. ALTER SESSION festgelegt " + 
								     "werden. Diese Parameter werden auf der Datenbank-Server-Seite in einem Binärformat gespeichert, " +
								     "sodass beim Hochfahren einer Datenbank keine lokale init.ora mehr erforderlich ist." }, 

  { "SP_FILE_NAME", "Name von Server Parameter File:" }, 

  { "TRACE_FILE_DIR_GROUP", "Trace-Dateiverzeichnisse" }, 

  { "USER_PROCESSES", "Für Benutzerprozesse:" }, 

  { "BACKGROUND_PROCESSES", "Für Hintergrundprozess:" }, 

  { "CORE_DUMPS", "Für Core-Dumps:" }, 

  { "TYPICAL_GROUP", "Standard - Speicher in Prozent des gesamten physischen Speichers zuweisen ({0})" }, 

  { "MAX_CONN_USERS", "Höchstanzahl von gleichzeitig angemeldeten Benutzern:" }, 

  { "PERCENT_SGA", "Prozentsatz:" }, 

  { "PERCENT_SIGN", "%" },
 
  { "DATABASE_TYPE", "Datenbanktyp:" },

  { "SGA_DISTRIBUTION_BTN", "Speicherverteilung anzeigen..." },

  { "CUSTOM_GROUP", "Benutzerdefiniert" },

  { "SHARED_POOL", "Shared Pool:" },

  { "BUFFER_CACHE", "Buffer-Cache:" },

  { "JAVA_POOL", "Java Pool:" },

  { "LARGE_POOL", "Large Pool:" },

  { "PGA", "PGA-Größe:" },

  { "TOTAL_MEM", "Gesamter Speicher für Oracle:" },

  { "SGA_MANAGEMENT", "Verwaltung von Shared Memory:" }, 

  { "SGA", "SGA-Größe" }, 

  { "AUTOMATIC", "Automatisch" }, 

  { "MANUAL", "Manuell" }, 

  { "OPTIONS_PAGE_DESC", "Überprüfen Sie die folgenden wichtigen Parameter im Zusammenhang mit der Größe des " +
  					      "Datenbankblocks / Sortierbereichs und mit Zeichensätzen:" }, 

  { "DBSIZING_PAGE_DESC", "Überprüfen Sie die folgenden wichtigen Parameter im Zusammenhang mit der Datenbankblock- / " +
  					      "Sortierbereichsgröße:" },

  { "BLOCK_SIZE_DESC", "Ein Block ist die kleinste Speichereinheit zur Zuweisung und für die E/A. Die Größe eines Blocks kann nach dem Erstellen der Datenbank nicht mehr geändert werden."},

  { "BLOCK_SIZE", "Blockgröße:" },

  { "SORT_AREA_SIZE_DESC", "Geben Sie den maximalen Speicherplatz an, der für Sortiervorgänge benutzt werden kann. " +
  					   "Höhere Werte verbessern die Effizienz von umfangreichen Sortiervorgängen." },

  { "SORT_AREA_SIZE", "Sort Area-Größe" },

  { "CHARACTER_SET_GRP", "Zeichensätze" }, 

  { "CHARCTER_SET", "Datenbank-Zeichensatz" }, 

  { "NATIONAL_CHARCTER_SET", "Länderspezifischer Zeichensatz:" }, 
				  
  { "ARCHIVE_PAGE_DESC", "Geben Sie an, ob die Datenbank im Archivelog-Modus ausgeführt " + 
  				      "werden soll." }, 

  { "SGA_DIST_DLG_TITLE", "Speicherverteilung" }, 

  { "CLOSE_BUTTON", "Schließen" }, 


/* END memory tab*/

  { "CTL_OPTION_TAB_TITLE", "Optionen" }, 

  { "MAX_DATAFILES", "Höchstanzahl von Datendateien:" }, 
  
  { "MAX_LOGFILES", "Höchstanzahl von Redo Log-Dateien:" }, 

  { "MAX_LOGMEMBERS", "Höchstanzahl von Log Members:" },
  
  { "MAX_LOGHISTORY", "Höchstanzahl von Log-Historien:" }, 
	
  { "MAX_INSTANCES", "Höchstanzahl von Instances:" },

  { "MAXINSTANCES_LLIMIT", "Höchstanzahl von Instances darf bei einer Cluster-Datenbank nicht kleiner " +
  			   "sein als \"{0}\"" },
  
  { "MAXLOGMEMBERS_LLIMIT", "Höchstanzahl von Log Members darf bei einer Cluster-Datenbank nicht kleiner sein als \"{0}\"" },
  
  { "MAXLOGFILES_LLIMIT", "Höchstanzahl von Redo Log-Dateien darf bei der aktuellen Konfiguration " + 
  		      "der Kontrolldatei nicht kleiner sein als \"{0}\"" },

  { "MAXDATAFILES_LLIMIT", "Höchstanzahl von Datendateien darf bei einer Cluster-Datenbank nicht kleiner " +
  			   "sein als \"{0}\"" },

  { "MAXLOGFILES_ULIMIT", "Höchstanzahl von Redo Log-Dateien darf nicht größer sein als \"{0}\"" },
  
  { "MAXINSTANCES_ULIMIT", "Höchstanzahl von Instances darf bei dieser Plattform nicht höher als \"{0}\" sein" },

  { "MAXLOGMEMBERS_ULIMIT", "Höchstanzahl von Log Members darf bei dieser Plattform nicht höher als \"{0}\" sein" },
  
  { "MAXLOGFILES_ULIMIT", "Höchstanzahl von Redo Log-Dateien darf bei dieser Plattform nicht höher als " + 
  			  "\"{0}\" sein" },

  { "MAXDATAFILES_ULIMIT", "Höchstanzahl von Datendateien darf bei dieser Plattform nicht höher als " + 
  			   "\"{0}\" sein" },
 
  { "MAXLOGHISTORY_ULIMIT", "Maximale Log-Historie darf bei dieser Plattform nicht größer sein als \"{0}\"" },
  
  { "CREATION_OPTION_TITLE", "Optionen für das Erstellen" }, 

  { "CLONE_DATAFILES_TITLE", "Speicherort von Vorlagendatendatei" }, 
  
  { "CREATION_OPTION_PAGE_DESC", "Wählen Sie die Optionen für das Erstellen der Datenbank:" }, 

  { "CREATE_DATABASE", "Datenbank erstellen" }, 
				  
  { "SAVE_AS_TEMPLATE", "Als Datenbank-Template speichern" }, 

  { "INSTALL_SAMPLE_SCHEMAS", "Beispiel-Schemata installieren" }, 

  { "TEMPLATE_NAME", "Name:" }, 

  { "TEMPLATE_DESC", "Beschreibung:" }, 

  { "GENERATE_SCRIPTS", "Skripts für das Erstellen von Datenbanken generieren" },

  { "SCRIPTS_DEST_DLG_TITLE", "Zielverzeichnis für Skripts" }, 
  
  { "SCRIPTS_DEST_DLG_DESC", "Wählen Sie ein Verzeichnis, in dem die Skripts für das Erstellen von Datenbanken gespeichert werden:" },
  
  { "SCRIPTS_DESTINATION", "Ziel\nVerzeichnis:" },  

  { "NET_CONF_PAGE_TITLE", "Netzwerkkonfiguration" }, 
  
  { "LISTENER_TAB_TITLE", "Listener" }, 
  
  { "LISTENER_CONF_DESC", "Wählen Sie die Listener, für die diese Datenbank registriert werden soll:" },
  
  { "REG_ALL_LISTENERS", "Diese Datenbank mit allen Listenern registrieren" },

  { "CONF_SELECTED_LISTENERS", "Diese Datenbank nur mit ausgewählten Listenern registrieren" },
  
  { "AVAIL_LISTENERS", "Verfügbare Listener" }, 
  
  { "SELECTED_LISTENERS", "Ausgewählte Listener" }, 

  { "DS_TAB_TITLE", "Directory Service" }, 

  { "DS_REG_QUESTION", "Möchten Sie diese Datenbank mit dem Directory Service registrieren?" }, 

  { "DS_UN_REG_QUESTION", "Die Datenbank ist mit Directory Service registriert. Möchten Sie die " + 
  					    "Registrierung der Datenbank aufheben?" }, 

  { "DS_REG_CREDENTIALS_QUESTION", "Geben Sie einen Benutzer-DN (Distinguished Name) und ein Kennwort " + 
  						   "an, um die Datenbank mit dem Directory Service zu registrieren." }, 

  { "DS_UN_REG_CREDENTIALS_QUESTION", "Geben Sie einen Benutzer-DN  (Distinguished Name) und ein " + 
							"Kennwort an, um die Registrierung der Datenbank mit dem Directory Service " + 
								    "aufzuheben." }, 

  { "DS_NO_REG_RADIO", "Nein, Datenbank nicht registrieren" }, 
  
  { "DS_YES_REG_RADIO", "Ja, Datenbank registrieren" },
  
  { "DS_KEEP_REG_RADIO", "Nein, Datenbank registriert belassen" },
  
  { "DS_UN_REG_RADIO", "Ja, Registrierung der Datenbank aufheben" }, 
				  
  { "DS_USER_NAME", "Benutzer-DN " },

  { "DS_PASSWORD_NAME", "Kennwort:" },

  { "DS_REG_DB_DESC", "Dadurch können sich Client-Rechner bei dieser Datenbank ohne eine lokale Benennungsdatei " + 
  		      "(tnsnames.ora) anmelden. Außerdem können Sie die Funktion Enterprise User Security verwenden, " + 
		      "die Bestandteil von ASO ist." },

  { "DS_UN_REG_DB_DESC", "Clients benötigen dann eine lokale Benennungsdatei (tnsnames.ora), " + 
	"um sich bei dieser Datenbank anzumelden." },
  
  { "VARIABLES_BUTTON", "Variablen für Dateispeicherort..." },

  { "VARIABLES_DLG_TITLE", "Variablen für Dateispeicherort" },

  { "VARIABLES_DLG_DESC", "Variablen werden zur Angabe von parametrisierten Dateispeicherorten für "  + 
			  "Datendateien, Kontrolldateien, Redo Logs und anderen Dateien benutzt, die von der Datenbank " +
			  "verwendet werden. \n\n" +
			  "Eine Kontrolldatei kann z.B. wie folgt angegeben werden\n    " +
			  "{ORACLE_BASE}/oradata/{DB_NAME}/control01.ctl" },

  { "VARIABLE_COL_HEADER", "Variable" },

  { "VALUE_COL_HEADER", "Wert" },

  { "BROWSE_COL_HEADER", "Durchsuchen" }, 

  { "TEMPLATE_MGMT_PAGE_TITLE", "Vorlagenverwaltung" }, 

  { "TEMPLATE_MGMT_PAGE_DESC", "Wählen Sie den Vorgang der Vorlagenverwaltung, den Sie ausführen möchten:" }, 

  { "CREATE_TEMPLATE", "Datenbank-Template erstellen" },

  { "FROM_TEMPLATE", "Aus bestehender Vorlage" },

  { "FROM_DB", "Aus bestehender Datenbank (nur Struktur)" },

  { "FROM_DB_DESC", "Die Vorlage enthält strukturelle Informationen über die Quelldatenbank, einschließlich " + 
  "Datenbankoptionen, Tablespaces, Datendateien und Initialisierungsparametern, die in der Quelldatenbank angegeben werden. " +
  "Benutzerdefinierte Schemata und deren Daten sind nicht Bestandteil der erstellten Vorlage." },

  { "FOR_CLONE_TEMPLATE", "Aus bestehender Datenbank (Struktur sowie Daten)" },

  { "FOR_CLONE_TEMPLATE_DESC", "Die Vorlage enthält die strukturellen Informationen sowie physische Datendateien, die " + 
  "in der Quelldtenbank angegeben werden. Datenbanken, die mit einer derartigen Vorlage erstellt werden, sind identisch " + 
  "mit der Quelldatenbank. Benutzerdefinierte Schemata und deren Daten sind Bestandteil der Vorlage." },
  
  { "DELETE_TEMPLATE", "Datenbank-Template löschen" }, 
  
  { "TEPLATE_PROPERTIES_PAGE_TITLE", "Vorlagenattribute" }, 

  { "TEPLATE_PROPERTIES_PAGE_DESC", "Geben Sie Name und Beschreibung für die zu erstellende Vorlage an:" }, 
  
  { "DATAFILE_DESC", "Geben Sie einen Dateinamen an, der Datendateien, die in der Vorlage benutzt werden, " +
  "in einem komprimierten Format enthält: " },
  
  { "CLONE_DATAFILE_DESC", "Die in der Vorlage angegebene Vorlagendatendatei \"{0}\" ist nicht vorhanden. " +
  "Geben Sie einen neuen Speicherort der Vorlagendatendatei an:" }, 
  
  { "DATAFILE_DESC_LABEL", "Vorlagendatendatei:" }, 
 
  { "SOURCE_DB_PAGE_TITLE", "Quelldatenbank" }, 

  { "CLONE_SOURCE_DB_DESC", "Wählen Sie eine Datenbank, aus der die Vorlage erstellt werden soll. " + 
  			      "Die Datenbank muss sich auf diesem Rechner befinden.\nHinweis: Die Quelldatenbank wird " + 
			      "während des Erstellvorgangs für die Vorlage heruntergefahren.\n\n" },

  { "FROM_DB_TMPLT_SOURCE_DB_DESC", "Wählen Sie eine Datenbank, aus der die Vorlage erstellt werden soll." + 
  			      " Die Datenbank kann lokal oder auf einem remoten Rechner gespeichert sein.\n\n" +
			      "Geben Sie einen Benutzer mit DBA-Rolle an." },

  { "FROM_DB_TMPLT_SOURCE_DB_NOTE", "Tipp: Wenn Ihr Oracle Net Service nicht für dieses Oracle-Standardverzeichnis konfiguriert" + 
  " ist, kann der Service in folgender Form angegeben werden <host>:<port>:<sid>." +
				      " Zum Beispiel: orange:1521:orcl" },

  { "SOURCE_DB_USER", "Benutzername:" },

  { "SOURCE_DB_PASSWORD", "Kennwort:" },
  
  { "CLONE_SOURCE_INSTANCE_LABEL", "Datenbank-Instance:" },
  
  { "FROM_DB_TMPLT_INSTANCE_LABEL", "Service:" },
			       

  { "CANCEL_OPERATION_PROGRESS", "Möchten Sie den Fortschritt des Vorgangs \"{0}\" wirklich stoppen?" }, 

  { "DATABASES_PAGE_TITLE", "Datenbank" }, 

  { "AVAILABLE_INSTANCES", "Datenbank:" },

  { "DELETE_DATABASE_DESC_STRING_WITHOUT_PSWD", "Wählen Sie die Datenbank aus, die Sie löschen möchten. " +
  					       "Es werden alle Datenbankdateien gelöscht."},

  
  { "DELETE_DATABASE_DESC_STRING", "Wählen Sie die Datenbank aus, die Sie löschen möchten, und geben " + 
  				   "Sie einen Benutzer mit SYSDBA-Systemberechtigungen an. Es werden alle " + 
				   "Datenbankdateien gelöscht." },
				   
  { "DELETE_DATABASE_DESC_STRING_OPS", "Wählen Sie die Instance für die Datenbank aus, die Sie löschen " +
  								   "möchten, und geben Sie einen Benutzer " + 
  				   "mit SYSDBA-Systemberechtigungen an. Es werden alle Datenbankdateien gelöscht." },
				   

  { "DATAFILE_LOC", "Datendateien" },


  { "CONFIGURE_DESC_STRING_WITHOUT_PSWD", "Wählen Sie die Datenbank, die Sie konfigurieren möchten:" },
  					      
  { "CONFIGURE_DESC_STRING", "Wählen Sie die Datenbank aus, für die Sie Optionen konfigurieren möchten, " +
  					    "und geben Sie einen Benutzer mit DBA-Rolle an." },

  { "FILE_LOCATOR_DESC", "Die ausgewählten Vorgänge erfordern, dass die Datenbank neu gestartet wird. Um die " + 
  "Datenbank zu starten, benötigt Oracle die Initialisierungsparameterdatei (pfile). Akzeptieren " + 
  "Sie die empfohlene Datei, oder durchsuchen Sie die Verzeichnisse."},


  { "SPFILE_LOCATOR_DESC", 
               "Die ausgewählten Vorgänge erfordern, dass die Datenbank neu gestartet wird."},


  { "RESTART_QUERY", "Soll der Datenbank-Konfigurationsassistent die Datenbank neu starten? Sie können " + 
  			     "\"Nein\" wählen, wenn Sie die Datenbank später manuell neu starten möchten."}, 


  { "INIT_FILE_NAME_LABEL", "Dateiname" }, 

  { "FILE_NOT_EXIST_ERROR", "Die angegebene Datei ist nicht vorhanden. Suchen Sie nach einer gültigen Datei." }, 

  { "FILE_LOCATOR_TITLE", "Initialisierungsdatei suchen"}, 

  { "RESTART_TITLE", "Datenbank neu starten" }, 

  { "DETECT_OPTION", "Informationen werden aus der Datenbank abgerufen..." }, 

  { "DETECT_WAIT_TITLE", "Informationen werden abgerufen" }, 

  { "SUMMARY_TEMPLATE_DESC", "Details der Vorlage für die Vorgänge:" }, 

  				  
  { "FILE_DESTINATIONS_TITLE", "Speicherort von datenbankbezogenen Dateien" }, 

  { "FILE_DESTINATIONS_DESC", "Geben Sie an, ob alle datenbankbezogenen Dateispeicherorte in Oracle " + 
  "Flexible Architecture (OFA) konvertiert werden sollen, oder ob Sie Dateispeicherorte in der Vorlage beibehalten möchten."},
  				  
  { "CONVERT_TO_OFA_FILE_DESTINATIONS", "Dateispeicherorte konvertieren, um OFA-Struktur zu benutzen" }, 

  { "OFA_FILE_DESTINATIONS_DESC", "Der Speicherort der Dateien in der Vorlage wird in OFA konvertiert. Es wird empfohlen, die Dateispeicherorte in OFA zu konvertieren, " + 
  "wenn der Rechner, auf dem Sie die Datenbank mit dieser Vorlage erstellen möchten, nicht dieselbe Verzeichnisstruktur aufweist."},
  				  
  { "DO_NOT_CONVERT_FILE_DESTINATIONS", "Dateispeicherorte beibehalten" }, 
  				  
  { "DO_NOT_CONVERT_FILE_DESTINATIONS_DESC", "Der Speicherort der Dateien in der Vorlage ist identisch mit dem Speicherort der Dateien, " +
  				     "die in der Quelldatenbank benutzt werden.\n" +
  				     "Sie können diese Vorlage für das Erstellen von Datenbanken auf einem Rechner verwenden, der eine ähnliche Verzeichnisstruktur " + 
				     "wie der Rechner mit der Quelldatenbank hat. Wenn eine andere Verzeichnisstruktur verwendet wird, müssen Sie die Dateispeicherorte " + 
				     "in der Vorlage ändern." },
	 			  
  { "PASSWORDS_CONFIG_BUTTON", "Kennwörter konfigurieren..." }, 
  { "PASSWORDS_DIALOG_TITLE", "Konfiguration von Kennwörtern" }, 
  { "PASSWORDS_DIALOG_DESC", "Alle Datenbankbenutzer-Accounts wurden gesperrt. Heben Sie die Sperre der " + 
  "Benutzer-Accounts auf, indem Sie sich als SYSDBA anmelden. Setzen Sie das Standardkennwort unbedingt " +
  "zurück, nachdem Sie die Sperre der Benutzer-Accounts aufgehoben haben, um Sicherheitsprobleme zu vermeiden. "}, 
   
  { "USER_NAME_LABEL", "Benutzername" }, 
  { "PASSWORD_LABEL", "Kennwort" }, 
  { "PASSWORD_CONFIRM_LABEL", "Kennwort bestätigen" }, 
  { "LOCK_LABEL", "Sperre" }, 
  { "EXPIRE_LABEL", "Ablauf" }, 
  { "ALERT_TITLE", "Datenbank-Konfigurationsassistent: Alarm" },
  
  { "INSUFFICIENT_LARGE_POOL", "Der Large Pool muss eine Größe von mindestens {0} KB haben." }, 

  { "INSUFFICIENT_REPLI_SHARED_POOL", "Zur Unterstützung von Advanced Replication muss der Shared Pool " + 
  "eine Größe von mindestens {0} MB haben." }, 

  { "INSUFFICIENT_SPATIAL_SHARED_POOL", "Zur Unterstützung von Oracle Spatial muss der Shared Pool " + 
  "eine Größe von mindestens {0} MB haben. " }, 

  { "INSUFFICIENT_IM_SHARED_POOL", "Zur Unterstützung von Oracle Intermedia muss der Shared Pool " + 
  "eine Größe von mindestens {0} MB haben. " }, 

  { "INSUFFICIENT_JSERVER_SHARED_POOL", "Der Shared Pool muss eine Größe von mindestens {0} MB haben, damit Java diese Datenbankkonfiguration benutzen kann." }, 

  { "INSUFFICIENT_DISK_SPACE", "Sie haben nicht genügend Plattenspeicher, um die Datenbank zu erstellen. Sie benötigen " + 
  "mindestens {1} KB auf {0}. Möchten Sie fortfahren?" }, 

  { "INVALID_DBNAME_1", "Der Datenbankname muss 1 bis 8 Zeichen umfassen." }, 
  
  { "INVALID_DBNAME_2", "Ungültiger Datenbankname. Der Datenbankname muss mit einem Buchstaben beginnen." }, 
  
  { "INVALID_DBNAME_3", "Ungültiger Datenbankname. Der Datenbankname darf nur Buchstaben, Zahlen " + 
  					  "oder die Zeichen \"_\", \"#\" oder \"$\" enthalten." }, 

  { "INVALID_DBDOMAIN_1", "Der Datenbank-Domänenname muss 0 bis 128 Zeichen umfassen." }, 

  { "INVALID_DBDOMAIN_2", "Ungültiger Datenbank-Domänenname. Der Datenbank-Domänenname muss mit einem " + 
  							"Buchstaben beginnen." }, 
  { "INVALID_DBDOMAIN_3", "Ungültiger Datenbank-Domänenname. Der Datenbank-Domänenname darf nur Buchstaben, Zahlen "
   +
  "oder die Zeichen \".\"', \"_\", \"#\" bzw. \"$\" enthalten." }, 
  
  { "INVALID_SID_1", "Der SID-Name muss 1 bis {0} alphanumerische Zeichen umfassen." }, 

  { "INVALID_SID_2", "Der SID-Name darf nur alphanumerische Zeichen enthalten und muss mit einem " + 
  					 "Buchstaben beginnen." }, 

  { "DATAFILE_EXISTS", "Datendatei {0} ist schon vorhanden. Sie müssen einen anderen Dateinamen angeben." },
  
  { "INVALID_DIR", "Ungültiges Verzeichnis: {0}." }, 
  
  { "NO_WRITE_PERMISSION", "Die folgenden Dateien sind schreibgeschützt. Prüfen Sie die " + 
  					   "entsprechenden Berechtigungen." },
  					   
  { "SID_EXISTS", "Möglicherweise ist schon ein Oracle Service mit dem Systembezeichner vorhanden. Sie " + 
  					   "müssen die aktuelle Datenbank und die Dateien löschen oder den Systembezeichner " +
					   "für die zu erstellende Datenbank umbenennen. " },

  { "PASS_CHANGE_NOTE", "Hinweis: Alle Datenbank-Accounts mit Ausnahme von SYS, SYSTEM, DBSNMP und " +
  	 	       "SYSMAN sind gesperrt. Wählen Sie die Schaltfläche Kennwortverwaltung, um eine vollständige " + 
		       "Liste der gesperrten Accounts anzuzeigen oder die Datenbank-Accounts (mit Ausnahme von " + 
	  	       "DBSNMP und SYSMAN) zu verwalten. Aus dem Fenster Kennwortverwaltung heben Sie die Sperre nur " + 
		       "der Accounts auf, die Sie benutzen. Oracle Corporation empfiehlt unbedingt, dass Sie die " + 
		       "Standardkennwörter sofort nach Aufhebung der Sperre des Accounts ändern."},

  { "PASS_CHANGE_NOTE_NO_EM", "Hinweis: Alle Datenbank-Accounts mit Ausnahme von SYS und SYSTEM sind " + 
			    "gesperrt. Klicken Sie auf die Schaltfläche Kennwortverwaltung, um eine " + 
			    "vollständige Liste von gesperrten Accounts zu erhalten oder die Datenbank-Accounts zu " +
			    "verwalten. Aus dem Fenster Kennwortverwaltung heben Sie die Sperre nur der Accounts auf, " + 
			    "die Sie benutzen. Oracle Corporation empfiehlt unbedingt, dass die Standardkennwörter " +
			    "sofort geändert werden, nachdem die Sperre des Accounts aufgehoben wurde."},
  
  
  { "CHANGE_PASS_BTN", "Kennwortverwaltung..." }, 

  { "EXIT_BUTTON", "Beenden" },

  { "TEMPLATE_LOAD_MSG", "Datenbank-Template wird geladen. Bitte warten..." },

  { "ADDTNL_DB_CONFIG_BTN", "Standard-Datenbankkomponenten..." },

  { "DATABASE_CONTENT_NOTE", "Komponenten, die scheinbar deaktiviert sind, sind entweder nicht installiert oder " + 
  "sind von Komponenten abhängig, die nicht ausgewählt sind." },

  { "ADDTNL_DB_CONFIG_DLG_TITLE", "Standard-Datenbankkomponenten" }, 

  { "ADDTNL_DB_CONFIG_DLG_DESC", "Wählen Sie die Standard-Datenbankkomponenten, die Sie zur Benutzung in Ihrer Datenbank konfigurieren möchten. Oracle Corporation " +
  "empfiehlt, dass Sie diese Komponenten immer in Ihrer Datenbank installieren. Wenn Sie die Auswahl dieser Komponenten aufheben, können Sie möglicherweise einige " + 
  "Komponenten im vorherigen Register nicht mehr auswählen."}, 

  
 { "REQD_USERS_PSWD_DLG_TITLE", "Kennwörter angeben" }, 
 { "REQD_USERS_PSWD_DLG_DESC", 
  			"Geben Sie die Kennwörter für die folgenden Datenbankbenutzer an:" }, 
	 
 { "EDIT_DATA_FILE_DLG_TITLE", "Datendatei bearbeiten" }, 

 { "ADD_DATA_FILE_DLG_TITLE", "Datendatei hinzufügen" }, 

 { "CREATE_TABLESPCE_DLG_TITLE", "Tablespace erstellen" },  

 { "CREATE_DATAFILE_DLG_TITLE", "Datendatei erstellen" }, 

 { "CREATE_ROLLBACK_SEGMENT_DLG_TITLE", "Rollback-Segment erstellen" }, 

 { "CREATE_REDO_LOG_GROUP_DLG_TITLE", "Redo Log-Gruppe erstellen" }, 

 { "TOTAL_MEMORY_NOTE", "Der Gesamtspeicher umfasst {0} MB der Oracle-Prozessgröße und die " + 
  "Standardwerte für leere Parameter (falls vorhanden)." }, 

 { "ORACLE_PROCESS_SIZE", "Oracle-Prozessgröße" }, 

 { "CUSTOMIZE_OPTION", "Anpassen..." }, 

 { "CUSTOMIZE_DIALOG_TITLE", "{0} anpassen" }, 
  
 { "SECURITY_INFO", "Aus Sicherheitsgründen müssen Sie Kennwörter für die folgenden Benutzer-Accounts in der " +
			    "neuen Datenbank angeben."},

 { "CHANGE_PWDS", "Kennwörter ändern" },
 
 { "SERVICES_DATABASE_PAGE_DESC", "Wählen Sie eine Cluster-Datenbank für das Hinzufügen, Ändern oder Löschen von Services."},
 
 { "NLS_LANGUAGE_LABEL", "Standardsprache:" },
 
 { "NLS_TERRITORY_LABEL", "Standarddatumsformat:" },

 
 { "STAR_TRANSFORMATION_NOTE", "Wenn die Star-Transformation aktiviert ist, wird bestimmt, ob eine kostenbasierte Abfragetransformation für Star-Abfragen angewendet wird." },
 
 { "STAR_TRANSFORMATION_LABEL", "Star-Transformation aktiviert" },

 { "OPEN_CURSORS_DESC", "Geben Sie die Höchtanzahl von geöffneten Cursorn an (Handles zu privaten SQL-Bereichen), die gleichzeitig für eine Session möglich sind." },

 { "OPEN_CURSORS_LABEL", "Geöffnete Cursor:" },
 
 { "SESSIONS_DESC", "Geben Sie die Höchstanzahl von Sessions an, die in dem System erstellt werden können." },
 
 { "SESSIONS_LABEL", "Sessions:" },
 
 { "PROCESSES_DESC", "Geben Sie die Höchstanzahl von Betriebssystem-Benutzerprozessen an, die gleichzeitig bei dieser Datenbank angemeldet sein können. Der Wert dieses Parameters muss 6 oder höher sein (5 für die Hintergrundprozesse plus 1 für jeden Benutzerprozess)." },
 
 { "PROCESSES_LABEL", "Prozesse:" },
 
 { "OMF_TAB_TITLE", "OMF" },
 
 { "FILE_LOCATIONS_TAB_DESC", "Durch Benutzung der Speicherorte von Oracle Managed File wird die Verwaltung der Datenbank wesentlich vereinfacht. Oracle erstellt und löscht Datenbankdateien automatisch nach Bedarf unter angegebenen Datenbank- und Flash Recovery-Bereichen." },

 { "DB_RECOVERY_FILE_DEST_LABEL", "Flash Recovery-Bereich" },
 
 { "DB_RECOVERY_FILE_SIZE_NOTE", "Parameter für die Größe von DB-Wiederherstellungsdatei bestimmen den Speicherplatz, der dem Wiederherstellungsbereich zugewiesen wird. " },
 
 { "DB_RECOVERY_FILE_SIZE_LABEL", "Größe von Flash Recovery-Bereich" },
 
 { "DB_CREATE_FILE_DEST_LABEL", "Datenbankbereich" },
 
 { "DB_CREATE_ONLINE_LOG_DEST_NOTE", "Es wird empfohlen, dass Online Redo Logs und Kontrolldateien in mehrere Speicherorte über verschiedene Platten verteilt geschrieben werden, um eine größere Fehlertoleranz zu gewährleisten." },

 { "DB_CREATE_ONLINE_LOG_DEST_LABEL", "Redo Log- und Kontrolldateiziele" },

{ "STORAGE_OPTIONS_TITLE", "Speicherungsoptionen" },

 { "STORAGE_OPTIONS_DESC", "Wählen Sie das Speicherungsverfahren, das Sie für die Datenbank benutzen möchten." },

 { "FILE_SYSTEM", "Dateisystem" },

 { "FILE_SYSTEM_DESC", "Verwenden Sie das Dateisystem zur Speicherung der Datenbank." },

 { "ORACLE_STORAGE_MANAGER", "Automatic Storage Management (ASM)" },

 { "ORACLE_STORAGE_MANAGER_DESC", "Automatic Storage Management vereinfacht die Verwaltung der Datenbankspeicherung und optimiert das Datenbank-Layout für die E/A-Performance. Um diese Option zu verwenden, müssen Sie entweder eine Reihe von Platten angeben, um eine ASM-Plattengruppe zu erstellen, oder eine bestehende ASM-Plattengruppe angeben." },

 { "RAW_DEVICES", "Raw Devices" },

 { "RAW_DEVICES_DESC", "Raw-Partitionen oder -Datenträger können den erforderlichen gemeinsamen Speicher für Real Application Clusters-(RAC-)Datenbanken bereitstellen, wenn Sie Automatic Storage Management nicht verwenden und kein Cluster-Dateisystem vorhanden ist. Sie müssen ein Raw-Device für jede Datendatei, Kontrolldatei und Log-Datei erstellt haben, die Sie in der Datenbank erstellen möchten." },

 { "OSM_CONFIG_TITLE", "ASM-Plattengruppen" },

 { "OSM_WARNING_TITLE", "ASM-Warnung" },

 { "OSM_CREATE_TITLE", "ASM Instance erstellen" },

 { "OSM_MODIFY_TITLE", "ASM Instance ändern" },

 { "OSM_MOUNTED_ON", "Gemountet auf: {0}" },

 
 { "OSM_CREATE_INFO", "Um Automatic Storage Management (ASM) benutzen zu können, muss eine ASM " + 
 	               "Instance auf dem Rechner gestartet sein. Auf diesem Rechner sind keine ASM Instances " + 
		       "gestartet. In diesem Register geben Sie die Parameter für eine neue ASM Instance " + 
		       "an, die erstellt wird, wenn Sie auf Weiter klicken." },
			 
 { "OSM_CREATE_INFO_2", "Die Standardeinstellungen für das Erstellen einer ASM Instance können für die " + 
 							    "meisten Installationen benutzt werden. Wenn Sie Änderungen an den Standardwerten " +  
							    "vornehmen möchten, verwenden Sie die Schaltfläche ASM-Parameter. " },

 { "OSM_DOWN_INFO", "DBCA hat eine ASM Instance ermittelt, die auf diesem Rechner konfiguriert ist. Sie ist jedoch nicht " +   
 		    "hochgefahren und gestartet. Um ASM als Speicherungsoption zu verwenden, muss die ASM Instance " + 
		    "hochgefahren und gestartet sein. Klicken Sie auf die Schaltfläche \"Hochfahren\", um " + 
		    "die ASM Instance hochzufahren." },
						    
 { "OSM_CONFIG_DESC", "Mit der Seite ASM-Plattengruppen können Sie bestehende Plattengruppen anzeigen " +
 			"und verwalten. Sie können eine neue Plattengruppe erstellen oder Platten zu einer bestehenden Plattengruppe hinzufügen." },

 { "OSM_CONFIG_DESC_RAC", "Mit der Seite ASM-Plattengruppen können Sie bestehende Plattengruppen anzeigen " +
 			"und verwalten. Sie können eine neue Plattengruppe erstellen oder Platten zu einer bestehenden Plattengruppe hinzufügen. " +
			"Alle Vorgänge werden mit der Knotengruppe ausgeführt, die in der vorherigen Seite ausgewählt wurde." },

 { "OSM_DG_SELECTION_DESC", "Wählen Sie eine oder mehreren Plattengruppen, die als Speicher für die Datenbank benutzt werden sollen. Sie können eine neue Plattengruppe erstellen oder Platten zu einer bestehenden Plattengruppe hinzufügen." },
 
 { "OSM_CREATE_LABEL", "Erstellen" },

 { "OSM_PARAMETERS", "ASM-Parameter" },

 { "OSM_PROPERTIES", "Attribute von Automatic Storage Management: " },

 { "OSM_CREDENTIALS", "ASM-ID-Daten" },

 { "OSM_CREDENTIALS_DESC", "Die neue ASM Instance hat ihren eigenen SYS-Benutzer für das Remote Management. Geben Sie das Kennwort für diesen Benutzer an." },

 { "OSM_PARAMETERS_DESC", "Wählen Sie den Typ der Parameterdatei, der für die neue ASM Instance benutzt werden soll." },

 { "OSM_USEDB_CREDENTIALS", "Für die Datenbank angegebenes SYS-Kennwort verwenden" }, 

 { "OSM_SPECIFIC_CREDENTIALS", "Für ASM spezifisches SYS-Kennwort angeben" }, 

 { "ALL_OSM_PARAMS_LABEL", "ASM-Parameter..." },

 { "CREATE_OSM_LABEL", "ASM erstellen..." },


 { "OSM_CREATE_CONFIRMATION", "DBCA erstellt jetzt die ASM Instance und fährt sie hoch. " +
			      "Nachdem die ASM Instance hochgefahren wurde, können Sie Plattengruppen " +
			      "erstellen, die als Speicher für Ihre Datenbank benutzt werden sollen. " },
			      
{ "STARTUP_OSM_LABEL", "ASM hochfahren" },
{ "OSM_STATUS_LABEL", "Status von ASM Instance:" }, 

{ "OSM_STARTED", "Gestartet" },

{ "OSM_SHUTDOWN", "Heruntergefahren" },
 
{ "OSM_ORACLE_HOME", "ASM Oracle-Standardverzeichnis:" },

{ "OSM_DISKSTRING_DESC", "Der Disk Discovery-Pfad ist ein Parameter, mit dem die Platten angegeben werden, " + 
	 "die sich in Plattengruppen befinden oder zu Plattengruppen hinzugefügt werden können. " + 
	 "Wenn Sie diesen Wert leer lassen, werden alle Platten in einem port-spezifischen Speicherort " + 
	 "mit entsprechenden Berechtigungen berücksichtigt." },

{ "OSM_MODIFY_LABEL", "Anwenden" },
 
{ "OSM_DISKSTRING_LABEL", "Disk Discovery-Pfad:" },

{ "AVAILABLE_DG", "Verfügbare Plattengruppen" },

{ "DG_ADD_DISK", "Platten hinzufügen" },

{ "DG_NEW", "Neue erstellen" },

{ "MOUNT", "Mounten" },

{ "MOUNTALL", "Alle mounten" },

{ "DG_NAME", "Name von Plattengruppe" },

{ "DG_SIZE", "Größe (MB)" },

{ "DG_FREE", "Frei (MB)" },

{ "DG_SIZE_UNIT", "Einheit" },

{ "DG_REDUNDANCY", "Redundanz" },

{ "DG_STATE", "Status" },

{ "SIZE_GB", "Größe (GB)" },

{ "FREEMB_NOTE", "Hinweis: Freie (MB) gibt den verfügbaren freien Speicherplatz unter Berücksichtigung der Spiegelung an." },

{ "DISK_GROUP_TITTLE", "Plattengruppe erstellen" },

{ "DG_ADD_DISK_TITTLE", "Platten hinzufügen" },

{ "DG_NAME_LABEL", "Name von Plattengruppe:" },

{ "DG_HIGH", "Hoch" },

{ "DG_NORMAL", "Normal" },

{ "DG_EXTERNAL", "Extern" },

{ "DG_MEMBER_DISKS", "Member-Platten auswählen" },

{ "DG_SHOW_CANDIDATES", "Kandidaten anzeigen" },

{ "DG_SHOW_ALL", "Alle anzeigen" },

{ "DG_SHOW_MEMBERS", "Elemente anzeigen" },

{ "DG_DISK_PATH", "Plattenpfad" },

{ "DG_HEADER_STATUS", "Kopfzeilen-Status" },

{ "DG_OSM_DISK_NAME", "ASM-Name" },

{ "DG_FAILURE_GROUP", "Fehlergruppe" },

{ "DG_FORCE", "Erzwingen" },

{ "DISK_STRING_NOTE", "Hinweis: Wenn Platten nicht angezeigt werden, von denen Sie glauben, dass sie verfügbar sind, müssen Sie möglicherweise den Disk Discovery-Pfad ändern." },

{ "CHANGE_DISKSTRING_LABEL", "Disk Discovery-Pfad ändern..." },

{ "CHANGE_DISKSTRING_TITLE", "Disk Discovery-Pfad ändern" },

{ "CHANGE_DISKSTRING_NOTE", "Wenn der Disk Discovery-Pfad geändert wird, wirkt sich dies auf ALLE Plattengruppen aus." },

{ "OSM_CREATION_WAIT", "Erstellen von ASM Instance...\n\n" }, 

{ "OSM_CREATION_WAIT_TITTLE", "Erstellen von ASM" },

{ "DG_CREATION_WAIT", "Erstellen von ASM-Plattengruppe...\n\n" },  

{ "DG_ADD_DISK_WAIT", "Platten zu Plattengruppe hinzufügen...\n\n" }, 

{ "DG_CREATE_ALTER_WAIT_TITTLE", "ASM-Plattengruppe" },

{ "SELECT_FROM_DISKGROUPS", "Plattengruppe auswählen" },

{ "STAMP_DISKS_LABEL", "Platten mit Stempel versehen..." },

{ "DG_MOUNT_WAIT", "Plattengruppen werden gemountet...\n\n" },

{ "SHARED_SERVER_DESC", "Shared Server gibt die Anzahl von Server-Prozessen an, die erstellt werden sollen, wenn eine Instance hochgefahren wird." }, 

{ "SHARED_SERVER_LABEL", "Shared Server:" },

{ "DATABASE_AREA_TITLE", "Speicherort von Datenbankdateien" },

{ "DATABASE_RECOVERY_AREA_TITLE", "Recovery-Konfiguration" },

{ "FILE_LOCATIONS_DESC", "Speicherorte für die zu erstellenden Datenbankdateien angeben:" },

{ "RECOVERY_PAGE_DESC", "Wählen Sie die Recovery-Optionen für die Datenbank:" },

{ "TEMPALTE_LOCATIONS_OPTION", "Speicherort von Datenbankdateien aus Vorlage verwenden" },

{ "VIEW_DETAILS_LABEL", "Details anzeigen..." },

{ "VIEW_DETAILS_TITLE", "Details anzeigen" },

{ "DATABASE_AREA_OPTION", "Gemeinsamen Speicherort für alle Datenbankdateien verwenden" },

{ "USE_OMF", "Oracle-Managed Files verwenden" },

{ "RECOVERY_AREA_OPTION", "Flash Recovery-Bereich angeben" },

{ "DATABASE_AREA", "Datenbankbereich:" },

{ "DATABASE_FILE_LOCATION", "Speicherort von Datenbankdateien:" },

{ "DATABASE_DEST_LABEL", "Speicherort von Datenbankdateien" },

{ "RECOVERY_AREA", "Flash Recovery-Bereich:" },

{ "RECOVERY_AREA_SIZE", "Größe von Flash Recovery-Bereich:" },

{ "DATABASE_AREA_DESC", "Wenn Sie einen anderen Speicherort für eine Datenbankdatei angeben möchten, " +
                              "wählen Sie eine der oben aufgeführten Optionen und verwenden das Register " + 
			      "Speicherung, um jeden Speicherort anzugeben." },

{ "RECOVERY_AREA_DESC", "Dieser Wert wird als Standardwert für alle Backup- und Recovery-Vorgänge " + 
			      "benutzt. Er ist auch für das automatische Backup mit Enterprise Manager erforderlich. " +
			      "Oracle empfiehlt, dass die Datenbank- und Recovery-Dateien im Hinblick auf " + 
			      "Datenschutz und Performance auf physisch unterschiedlichen Platten gespeichert " +
			      "werden." },

{ "MULTIPLEX_REDO", "Gespiegelte Redo Logs und Kontrolldateien..." },
				  				  
{ "MULTIPLEX_REDO_TITLE", "Gespiegelte Redo Logs und Kontrolldateien" },				  

{ "ENABLE_BACKUP", "Tägliches Backup aktivieren" },

{ "ENABLE_BACKUP_DESC", "Geben Sie Backup-Plan und Host-ID-Daten an." },

{ "START_TIME", "Backup-Startzeit:" },

{ "ENABLE_ARCHIVE_MODE", "Archivierung aktivieren" },

{ "EDIT_ARCHIVE_PARAMETERS", "Parameter von Archive-Modus bearbeiten..." },

{ "EDIT_ARCHIVE_PARAMS_TITLE", "Parameter von Archive-Modus bearbeiten" },

{ "AUTOMATIC_ARCHIVAL", "Automatische Archivierung" },

{ "ARCHIVE_LOG_FORMAT", "Format von Archive Log-Datei" },

{ "ARCHIVE_LOG_DEST_LABEL", "Archive Log-Ziele" },

{ "ARCHIVE_LOG_DESC", "Wenn Sie einen Flash Recovery-Bereich angegeben haben, werden die Archive Logs dort gespeichert. "+
			      "Wenn Sie zusätzliche Ziele angeben, werden diese zusätzlich zu dem Flash Recovery-Bereich verwendet. "+
			      "Es wird empfohlen, dass Archive Log-Dateien in mehrere Speicherorte auf verschiedenen Platten verteilt geschrieben werden." },
{ "AM_LABEL", "AM" },

{ "PM_LABEL", "PM" },

{ "MANAGEMENT_OPTIONS_TITLE", "Verwaltungsoptionen" },

{ "EM_INFO", "Jede Oracle-Datenbank kann zentral mit Oracle Enterprise Manager Grid Control oder lokal mit Oracle Enterprise Manager Database Control verwaltet werden. Wählen Sie die Verwaltungsoption, mit der Sie diese Datenbank verwalten möchten." },

{ "EM_CONFIGURE_OPTION", "Datenbank mit Enterprise Manager konfigurieren" },

{ "CENTRAL_MODE", "Grid Control zur Datenbankverwaltung verwenden" },

{ "CENTRAL_MODE_ASM", "Grid Control zur Verwaltung von ASM verwenden" },

{ "SELECT_OMS", "Management-Service" },

{ "NO_AGENTS_FOUND", "Keine Agents gefunden          " },

{ "LOCAL_MODE", "Database Control zur Datenbankverwaltung verwenden" },

{ "ENABLE_EMAIL", "E-Mail-Benachrichtigungen aktivieren" },

{ "SMTP_SERVER", "Server für ausgehende Mails (SMTP-Server):" },

{ "EMAIL_ADDRESS", "E-Mail-Adresse:" },

{ "EM_WARNING", "Die Verwaltung über Enterprise Manager ist nicht möglich, weil keine zentralen Agents auf diesem Rechner vorhanden sind und die ausgewählte Vorlage kein Enterprise Manager Repository umfasst." },

{ "SAME_PASSWORDS", "Dasselbe Kennwort für alle Accounts verwenden" },

{ "DIFFERENT_PASSWORDS", "Unterschiedliche Kennwörter verwenden" },

{ "DB_START_WAIT_TITLE", "Cluster-Datenbank starten" },

{ "DB_START_WAIT", "Starten von Cluster-Datenbank \"{0}\" und ihrer Instances  \"{1}\" erfolgt...\n\n" },

{ "DB_AND_SVCS_START_WAIT_TITLE", "Cluster-Datenbank und HA Services starten" },

{ "DB_AND_SVCS_START_WAIT", "Starten von Cluster-Datenbank-Instances \"{0}\" und HA Services \"{1}\" erfolgt...\n\n" },

{ "NO_TEMPLATES_WARNING", "DBCA kann keine Datenbank erstellen, weil unter \"{0}\" keine Vorlagen " + 
                                     "vorhanden sind.\n" },

};
}
