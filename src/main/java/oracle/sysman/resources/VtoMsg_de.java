/*
 * Supplies German user-interface text as a list resource bundle keyed by numeric strings. The
 * static contents table holds each key and its text, and getContents hands that table to the
 * ListResourceBundle machinery. That machinery builds its key lookup from the table on the first
 * lookup, so callers only ever read text through the bundle and never call into the table
 * directly. The text covers error and confirmation messages, dialog and menu labels, table column
 * headings, wizard titles and job-submission messages. Some values carry numbered placeholders
 * such as {0} and {1}, which callers fill in when they format the message.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so the only member it must supply is getContents; key lookup,
 * caching and parent fallback all come from the base class. The _de suffix is the standard locale
 * naming convention, so ResourceBundle.getBundle selects this class when the requested base name
 * is oracle.sysman.resources.VtoMsg and the locale is German. Any key not found here is resolved
 * through the parent bundle in the standard lookup chain, if there is one. Implementing VtoMsgID
 * adds no methods to this class.
 */
public class VtoMsg_de extends ListResourceBundle
                       implements VtoMsgID
{
  /**
   * Called by the ListResourceBundle base class when it builds its key lookup on the first lookup,
   * not on every getString or getObject call. Adding or changing an entry therefore only takes
   * effect in a newly loaded bundle instance. That means a fresh class load, or a new bundle after
   * ResourceBundle.clearCache.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself rather than building a new array on each call. Every
    // bundle instance of this class therefore reads the same rows. Any change to an entry must be
    // made in the contents initializer below.
    return contents;
  }

  /**
   * Each row is a two-element pair of key and value, where the key is a numeric string and the
   * value is the German text. ListResourceBundle requires every key to be a String; a non-String
   * key raises ClassCastException and a null key or value raises NullPointerException when the
   * lookup is built. Row order does not affect lookup, so keys such as 3353 may sit among
   * unrelated numbers. Related rows are grouped under the existing comments rather than sorted. A
   * multi-part value joined with + is a single constant string, so a row such as 2003 yields one
   * message with its parts run together. Values with {0}-style placeholders need the caller to
   * supply arguments. For example, 3009 with the argument Tabelle yields "Tabelle Erstellen". Keys
   * in the 5000 to 5513 and 8000 to 8164 ranges are column headings, so the same German word
   * appears under several keys, each used by its own panel.
   */
  static final Object[][] contents =
  {
    /*
    Confirmation Dialog box messages
     */
    {"2000", "Dieser Vorgang unterbricht die gerade durchgeführten Arbeiten.\n\nMöchten Sie die Änderungen anwenden, bevor Sie fortfahren?"},
    {"2001","Warnung: Ein Initialisierungsfehler ist aufgetreten. Möglicherweise werden einige Daten nicht richtig angezeigt."},
    {"4400","Keine Datenbanken wurden erkannt. Verwenden Sie die Enterprise Manager-Konsole, um mindestens eine Datenbank zu erkennen, bevor Sie die Anwendung starten."},
    /*
    Warning: ORACLE not available
     */
    {"4401","ORACLE nicht verfügbar"},

    /*
    UtilService error
     */
    {"2012","Objekt kann nicht initialisiert werden. Melden Sie sich ab, und wiederholen Sie den Versuch."},
    {"2013","Das Server-Objekt konnte nicht ausreichend initialisiert werden. Melden Sie sich ab, und wiederholen Sie den Versuch. Erforderliche Initialisierungsebene : {0}"},
    {"2014","Server-Objekt konnte nicht instanziiert werden. Melden Sie sich ab, und wiederholen Sie den Versuch."},
    {"2015","Ein unerwarteter interner Fehler ist aufgetreten. Melden Sie sich ab, und wiederholen Sie den Versuch."},
    {"2016","Sie haben keine ausreichende Berechtigung zur Durchführung dieses Vorgangs. Sie benötigen die entsprechenden System- und Objektberechtigungen, um Objekte außerhalb Ihres Schemas zu erstellen, zu bearbeiten oder zu löschen"},

    /*
    Preferred Credentials Errors
     */
    {"2003",
      "Dieser Assistent konnte nicht gestartet werden, weil die Bevorzugten ID-Daten für diese Datenbank nicht festgelegt wurden oder ungültig sind."
      + " Um diese ID-Daten festzulegen, wählen Sie Voreinstellungen aus dem Menü Konfiguration der Enterprise Manager-Konsole"
      + " und verwenden dann das Register Bevorzugte ID-Daten im Dialogfeld Voreinstellungen."
    },

    {"2004",
      "Dieser Assistent konnte nicht gestartet werden, weil die Bevorzugten ID-Daten für Knoten \"{0}\" " + " nicht festgelegt wurden oder ungültig sind."
      + " Um diese ID-Daten festzulegen, wählen Sie Voreinstellungen aus dem Menü Konfiguration der Enterprise Manager-Konsole"
      + " und verwenden dann das Register Bevorzugte ID-Daten im Dialogfeld Voreinstellungen."
    },

    {"2005",
      "Dieser Assistent konnte nicht gestartet werden, weil die Bevorzugten ID-Daten für diese Datenbank und für Knoten \"{0}\" " + " nicht festgelegt wurden oder ungültig sind."
      + " Dieser Assistent erfordert gültige bevorzugte ID-Daten sowohl für die Datenbank als auch den Knoten."
      + " Um diese ID-Daten festzulegen, wählen Sie Voreinstellungen aus dem Menü Konfiguration der Enterprise Manager-Konsole"
      + " und verwenden dann das Register Bevorzugte ID-Daten im Dialogfeld Voreinstellungen."
    },

    /*
    Error when launching a tool w/o selecting a target
     */
    {"2006",
      "Dieses Werkzeug konnte nicht gestartet werden, weil keine Zieldatenbank ausgewählt war."
      + " Bevor Sie dieses Werkzeug starten, wählen Sie eine Zieldatenbank im Navigatorbaum."
    },

    /*
    Wizard Launch errors
     */
    {"2007",
      "Der Assistent kann nur gestartet werden, wenn die Anwendung bei dem Oracle Management Server (OMS) angemeldet ist."
      + " Starten Sie die Anwendung, und melden Sie sich bei dem OMS an, bevor Sie den Assistenten erneut starten."
    },
    // The below one is that part of error message which contains the exception
    {"2008",
      "Bei dem Versuch, die Verbindung zu der Zieldatenbank mit bevorzugten ID-Daten herzustellen, ist der folgende Fehler aufgetreten:\n\n"
     },
    {"2009",
      "Die ausgewählte Datenbank befindet sich im Modus 'STARTED'. "
      + "\nDieser Assistent kann nur gestartet werden, wenn Sie im Modus 'OPEN' bei einer Datenbank angemeldet sind."
    },
    {"2010",
      "Die ausgewählte Datenbank befindet sich im Modus  'MOUNTED' ."
      + " \nDieser Assistent kann nur gestartet werden, wenn Sie im Modus 'OPEN' bei einer Datenbank angemeldet sind."
    },

    /* Error message displayed when Summary advisor is used on a database
       older than Oracle 8.1. */
    {"2017", "Summary Advisor ist nur für Datenbanken Version 8.1 oder höher verfügbar."},        {"2018", "Dieser Assistent konnte nicht gestartet werden, weil das Ziel manuell konfiguriert war. Er kann nur für Ziele gestartet werden, die mit einem Intelligenten Agenten erkannt wurden."},
    /* Error displayed to indicate that tablespace map could not be launched */
    {"2101",
       "Tablespace Map zeigen kann nicht gestartet werden. " +
       "\nPrüfen Sie, ob Tuning Pack richtig installiert ist."
    },

    /*
    Reorg Wizard Errors
     */

    {"2111",
      "Der ausgewählte Tablespace ist ein temporärer Tablespace. Der Reorganisations-Assistent ist nur"
      + " für permanente Tablespaces verfügbar."
    },
    {"2112",
      "Der ausgewählte Tablespace ist ein Undo-Tablespace. Der Reorganisations-Assistent"
      +" unterstützt keine Undo-Tablespaces."
    },
    {"2113",
      "Der ausgewählte Tablespace ist entweder nicht online oder schreibgeschützt. Der Reorganisations-Assistent"
      + " ist nur für Online-Tablespaces mit Lese-/Schreibzugriff verfügbar."
    },
    {"2114",
      "Oracle unterstützt die Reorganisation des SYSTEM-Tablespace nicht."
    },
    {"2115",
      "Es wurde versucht, ein Objekt im Schema SYS zu reorganisieren. Oracle unterstützt"
      + " die Änderung von Daten in Data Dictionary-Tabellen nicht, da dies die Funktionsweise der Datenbank negativ und permanent beeinträchtigen kann.\n\nMöchten Sie dieses Objekt wirklich reorganisieren?"
    },

    {"2116",
      "Der Reorganisations-Assistent unterstützt die Reorganisation von index-organisierten Tabellen momentan nicht."
    },

    {"2117",
       "Der Reorganisations-Assistent unterstützt die Reorganisation von index-organisierten" +
       " Tabellen momentan nicht. Die ausgewählte Tabelle entspricht dem Zeilenüberlaufbereich der index-organisierten Tabelle {0}."
    },

    {"2118",
       "Der Reorganisations-Assistent unterstützt die Reorganisation von individuellen, "
       + "in Clustern abgelegten Tabellen nicht."
       + " Die ausgewählte Tabelle ist eine in Clustern abgelegte Tabelle, die zu Cluster {0} gehört."
       + " Wählen Sie das entsprechende Cluster für die Reorganisation."
    },

    {"2119",
       "Der Reorganisations-Assistent unterstützt die Reorganisation von Objekttabellen momentan nicht."
    },

    {"2120",
       "Der Reorganisations-Assistent unterstützt die Reorganisation von index-organisierten" +
       " Tabellen momentan nicht. Die ausgewählte Tabelle entspricht dem Primärindex der" +
       " index-organisierten Tabelle {0}."
    },

    {"2121",
      "Der Reorganisations-Assistent unterstützt die Reorganisation von Domänenindizes momentan nicht."
    },

    {"2122",
      "Oracle unterstützt die Reorganisation des Index nicht, der für eine LOB-Spalte generiert wurde." + " Der von Ihnen ausgewählte Index ist der LOB-Index für Spalte {0} in Tabelle {1}."
    },

    {"2123",
      "Der Reorganisations-Assistent unterstützt momentan die Reorganisation von hash-partitionierten oder zusammengesetzt-partitionierten Objekten nicht."
    },

    {"2124",
      "Das von Ihnen ausgewählte Segment ist das Cache-Segment. Dieses Segment wird zur Speicherung von Kompatibilitätsinformationen benutzt. Oracle unterstützt die Reorganisation des Cache-Segments nicht."
    },

    {"2125",
      "Das von Ihnen ausgewählte Segment ist ein Verzögertes Rollback-Segment. Dieses Segment enthält die Rollback-Einträge, die nicht auf einen Tablespace angewendet werden"
      +" konnten, der offline geschaltet ist. Oracle unterstützt die Reorganisation von verzögerten Rollback-Segmenten nicht, da dieses Segment verschwindet, sobald der Tablespace" +
      " wieder online geschaltet und wiederhergestellt werden muss."
    },

    {"2126",
      "Das von Ihnen ausgewählte Segment ist ein Rollback-Segment. Der Reorganisations-Assistent unterstützt die" +
      " Reorganisation von Rollback-Segmenten momentan nicht."
    },

    {"2127",
      "Der Reorganisations-Assistent unterstützt die Reorganisation von {0} Segmenten momentan nicht."
      },

    //2128: for rwz

    {"2128",
       "Der Reorganisations-Assistent unterstützt momentan keine Instandsetzung von migrierten Zeilen in Tabellen, die einen Datentyp LONG oder LOB enthalten."
    },



     {"2129",
      "Oracle unterstützt einen lokal verwalteten SYSTEM-Tablespace nicht." },
     {"2130",
      "Der Tablespace, den Sie ausgewählt haben, ist entweder nicht online oder schreibgeschützt. Nur Online-Tablespaces mit Schreibzugriff können lokal verwaltet werden."
      },
     {"2131",
      "Der Reorganisations-Assistent kann dieses Objekt nicht neu organisieren."},



    /*
    I18N/General strings
    TITLE -> Title for message(eg. Error) or Dialogs, Warnings ...
     */
    {"3100", "Fehler"},
    {"3101", "Details"},
    {"3102", "Details:"},
    {"3103", "Exception:"},
    {"3001", "SQL-Text"},
    {"3002", "Schließen"},
    {"3003", "OK"},
    {"3004", "Abbrechen"},
    {"3005", "An&wenden"},
    {"3006", "&Wiederherstellen"},
    {"3007", "SQL anzeigen"},
    {"3008", "E&rstellen"},
    {"3009", "{0} Erstellen"},
    {"3010", "{0} : {1}"},
    {"3011", "Standard-Datenbank"},
    {"3012", "SQL ausblenden"},
    {"3013", "Bearbeiten {0}"},
    {"3014", "Mehrere Objekte bearbeiten: {0}"},
    {"3050", "Möchten Sie diese {0} Elemente wirklich entfernen?"},
    {"3051", "Möchten Sie {0} wirklich entfernen?"},


    /*
    General strings for Add Object Panel (Feature Panel)
     */
    {"3200", "{0} Erstellenmethode"},
    {"3201", "Assistenten &benutzen"},
    {"3202", "Manuell erstellen"},

    /*
    Manage menu options
     */
    {"3300", "&Objekt"},
    {"3301", "Erweiterter Modus"},
    {"3302", "&Erstellen...\tStrg+N"},
    {"3303", "Ä&hnliche erstellen...\tStrg+L"},
    {"3305", "Details anzeigen/&bearbeiten...\tAlt+Eingabe"},
    {"3353", "&Löschen\tEntf"},
    {"3304", "Entfernen"},
    {"3306", "Abhängigkeiten zeigen..."},
    {"3307", "Rollen &aktivieren..."},
    {"3308", "{0} erstellen..."},
    {"3309", "{0} erstellen wie..."},
    {"3311", "{0} bearbeiten..."},
    {"3310", "{0} entfernen"},
    {"3312", "Zugehörige Werkzeuge"},
    {"3317", "Datenverwaltung"},
    {"3313", "Exportieren..."},
    {"3314", "Importieren..."},
    {"3315", "Laden..."},
    {"3316", "Extras"},
    {"3350", "Datenbankobjekte vergleichen..."},
    {"3351", "Datenbankobjekte erfassen"},
    {"3354", "Tabelle und Daten clonen..."},
    {"3352", "Change Management..."},
    {"3318", "SQL-Historie der Anwendung..."},
    {"3319", "Analysieren..."},
    {"3320", "Summary Advisor..."},
    {"3321", "Mit Assistenten erstellen..."},
    {"3322", "Objekt-DDL zeigen..."},
    {"3323", "Objektbericht..."},
    {"3324", "&Bericht..."},
    {"3325", "Berichtdefinition erstellen..."},
    {"3326", "Lokal verwaltet machen..."},
    {"3327", "Mehrere Objekte bearbeiten..."},


    /*
    Application SQL history
     */
    {"7000", "SQL-Historie der Anwendung"},
    {"7001", "Aktualisieren"},
    {"7002", "Löschen"},
    {"7003", "Schließen"},
    {"7005", "Letzte SQL-Anweisungen, die von dieser Anwendung mit der ausgewählten Datenbank ausgeführt wurden:"},

    /*
    Create Dialog messages
    */
    {"3400", "Erstellen auf : {0}"},
    {"3401", "Sie müssen einen zu erstellenden Objekttyp auswählen."},
    {"3500", "Zu aktivierende Rollen auswählen:"},
    {"3501", "Alle"},
    {"3502", "Kein"},
    {"3503", "Zurücksetzen"},
    {"3504", "Rollen aktivieren"},

    /*
    Generated Title for the create wizards
    */
    {"3600", " Objekt-Erstellen-Assistent"},

    //DataAdmin LoadExport Wizards
    {"3601", "Export-Assistent"},
    {"3602", "Import-Assistent"},
    {"3603", "Lade-Assistent"},

    /*
    Generic Job Confirmation Messages
     */
    {"3604",
      "Der Job wurde erfolgreich weitergeleitet."
      + " Sie können den Status des Jobs im Fensterbereich Aktive Jobs der Enterprise Manager-Konsole anzeigen."
    },
    {"3605",
      "Der Job wurde zu der Job-Library von Enterprise Manager für den späteren Gebrauch hinzugefügt."
      + " Aus der Job-Library können Sie den Job bearbeiten, weiterleiten, löschen oder einen ähnlichen Job erstellen."
    },
    {"3606",
      "Der Job wurde erfolgreich an das Job-System von Enterprise Manager weitergeleitet und zu der Job-Library hinzugefügt."
      + " Sie können den Status des Jobs im Fensterbereich Aktive Jobs der Enterprise Manager-Konsole anzeigen."
     },
    {"3608", "Analyse-Assistent"},
    {"3609",
      "Der Job konnte aus folgenden Gründen nicht weitergeleitet werden:"
    },
    /*
    Reorganization Wizard
     */
    {"4480", "Reorganisations-Assistent"},
    {"4481", "Reorganisieren..."},

    /* For Launching Backup, Recover, Maintenance and Backup Configuration Wizards */
    {"4500", "Backup-Management"},
    {"4501", "Backup..."},
    {"4502", "Backup-Konfiguration erstellen..."},
    {"4503", "Backup-Konfigurations-Library..."},
    {"4504", "Wiederherstellung..."},
    {"4505", "Wartung..."},

    /* init.ora parameter tree related messages */
    {"4506", "<Unbenannt>"},
    {"4507", "Einfügen"},
    {"4508", "Entfernen"},

    /* Jobs */
    {"3700", "Verfügbare Ziele:"},
    {"3701", "Ausgewählte Ziele:"},
    {"3702", "Verfügbare Benutzer:"},
    {"3703", "Ausgewählte Benutzer:"},
    {"3704", "Objekt {0} wurde schon ausgewählt."},
    {"3705", "Objekte {0} wurden schon ausgewählt."},
    {"3706", "Die folgenden Partitionen können nicht hinzugefügt werden, weil eine Tabelle, die diese Partitionen enthält, schon ausgewählt ist."},
    {"3707", "Partition(en):"},
    {"3800", "Geben Sie Namen und Beschreibung für den Job an."},
    {"3801", "Name:"},
    {"3802", "Beschreibung:"},
    {"3803", "Was möchten Sie mit dem Job tun?"},
    {"3804", "Job jetzt weiterleiten"},
    {"3805", "Job jetzt nicht weiterleiten, aber für später zu Job-Library hinzufügen"},
    {"3806", "Job jetzt weiterleiten und zu der Job-Library hinzufügen"},
    {"3900", "Datenbankauswahl"},
    {"3901", "An welche Ziele möchten Sie den Job weiterleiten?"},
    {"3902", "Job-Information"},
    {"3903", "Sie müssen eine Zieldatenbank auswählen."},

    {"3904", "Sie müssen einen gültigen Job-Namen angeben."},

    /* Power Panel for organize/reorganize/recovery etc */
    {"4000", "Einführung"},
    {"4001", "Diese Seite das nächste Mal anzeigen"},

    {"4100", "Job an mehrere Ziele weiterleiten"},
    {"2202", "Ein Job mit so vielen ausgewählten Objekten kann nicht weitergeleitet werden. Dieses Problem kann umgangen werden, indem mehrere Jobs mit weniger ausgewählten Objekten weitergeleitet werden. "
              + "Wählen Sie weniger Objekte für diesen Job aus dem Register zur Objektauswahl."
    },

    /*
    Power Panel, Step trail messages
     */
    {"4300", "{0}, {1}: {2}"},
    {"4301", "{0}: {2}"},
    {"4302", "{0}, {1}"},
    {"4303", "Schritt {0} von {1}"},
    {"4304", "Um diesen Assistenten auszuführen, ist der Zugriff zu dem Job-System von Oracle Enterprise Manager erforderlich."
      + " Der aktuelle Administrator hat keinen Zugriff zu dem Job-System."
      + " Melden Sie sich als Administrator mit Zugriff zu dem Job-System an,"
      + " oder bitten Sie einen Superadministrator, dem Administrator diese Berechtigung zu erteilen."
    },
    {"4305", "Jetzt ausführen"},
    {"4306", "Als Job weiterleiten"},

    // Tablespace
    {"5000", "Name"},
    {"5001", "Tablespace"},
    {"5002", "Status"},
    {"5003", "Größe (M)"},
    {"5004", "Belegt (M)"},
    {"5005", "% Belegt"},

    // Redo Log/archive Log
    {"5010", "Gruppe"},
    {"5011", "Thread"},
    {"5012", "Status"},
    {"5013", "Archiviert"},
    {"5014", "Größe (K)"},
    {"5015", "Sequence"},

    // Control file
    {"5020", "Name"},
    {"5021", "Tablespace"},
    {"5023", "Größe (M)"},
    {"5025", "Extents"},

    // Data file
    {"5030", "Name"},
    {"5032", "Größe (M)"},
    {"5033", "Belegt (M)"},
    {"5034", "Typ"},
    {"5035", "Extent-Management"},
    {"5036", "% Belegt"},

    //Archive Log
    {"5040", "Name"},
    {"5041", "Erste Änderungs-Nr."},
    {"5042", "Erste Zeit"},
    {"5043", "Archivierungszeit"},
    {"5044", "Gelöscht"},

    {"5412", "Datei-Nr."},
    {"5413", "Checkpoint-SCN"},
    {"5414", "Checkpoint-Zeit"},
    {"5415", "Name von Backup-Piece"},
    {"5416", "Backup Set-Stempel"},
    {"5417", "Backup-Satz-Zähler"},

    {"5401", "Kopieren-Name"},
    {"5402", "Datei-Nr."},
    {"5403", "Abschlusszeit"},
    {"5404", "Checkpoint-SCN"},
    {"5405", "Checkpoint-Zeit"},
    {"5406", "Name von Backup-Piece"},
    {"5407", "Abschlusszeit"},
    {"5408", "Backup-Typ"},
    {"5409", "Device-Typ"},
    {"5410", "Backup Set-Stempel"},
    {"5411", "Backup Set-Zähler"},

    // Saved Backup Config
    {"5045", "Konfigurationsname"},
    {"5046", "Kommentare"},

    {"5049", " "},
    // Current Open Session
    {"5050", "SID"},
    {"5051", "Status"},
    {"5052", "Benutzername"},
    {"5054", "BS-Benutzer"},
    {"5055", "Terminal"},
    {"5056", "Rechnername"},
    {"5057", "Programm"},
    {"5058", "Nutzungsgruppe"},

    // Outstanding Transaction
    {"5060", "Globale ID"},
    {"5061", "Lokale ID"},
    {"5062", "Zustand"},
    {"5063", "Empfehlung"},
    {"5064", "Kommentar festschreiben"},
    {"5065", "Anzahl Backups"},

    {"10046", "CPU-Auslastung"},
    {"10047", "Datei-E/A"},
    {"10048", "Speicher"},
    {"10038", "Offener Cursor"},
    {"10039", "Benutzertransaktionen"},
    {"10063", "Zeitüberschreitung (Sek)"},

    // Locks
    {"5068", "Sperren"},
    {"5069", "Benutzername"},
    {"5070", "SID"},
    {"5071", "Sperrtyp"},
    {"5072", "Modus Gehalten"},
    {"5073", "Modus Angefordert"},
    {"5074", "Objektname"},
    {"5075", "Eingeschränkte ROWID"},
    {"5076", "Objekteigentümer"},
    {"5077", "Objekttyp"},
    {"5078", "Ressourcen-ID1"},
    {"5079", "Ressourcen-ID2"},

    // Instance
    {"10040", "Statistiken"},
    {"10041", "Statistik"},
    {"10042", "Wert"},
    {"10043", "Kategorie"},
    {"10044", "Session-Details"},
    {"10045", "Wert"},


    // user
    {"5080", "Datenbank-Links"},
    {"5081", "Benutzername"},
    {"5082", "Service-Name"},
    {"5083", "Erstellt"},
    {"5084", "Schema"},

    // object panel

    // function
    {"5090", "Funktion"},
    {"5091", "Package Body"},
    {"5092", "Package"},
    {"5093", "Prozedur"},

    // function, procedure(function) and package
    {"5094", "Erstellt"},
    {"5095", "Zuletzt geändert"},
    {"5096", "Status"},
    {"5097", "Schema"},


    // index
    {"5100", "Index"},
    {"5101", "Tabelleneigentümer"},
    {"5102", "Tabelle"},
    {"5103", "Tabellentyp"},
    {"5104", "Partitioniert"},
    {"5105", "Speicherort"},
    {"5106", "Ausrichtung"},
    {"5107", "Schema"},
    {"5108", "Status"},   // for literal only
    {"5109", "Zuletzt analysiert"},

    // public synonym
    {"5110", "Schema"},

    {"5112", "Partitioniert"},
    {"5115", "Tabelle"},
    {"5116", "Tablespace"},
    {"5117", "Zeilen"},

    {"5118", " "},
    {"5119", "Zuletzt analysiert"},
    {"5120", "Schema"},

    {"5122", "Cluster"},
    {"5123", "Typ"},
    {"5124", "Tablespace"},


    //sequence
    {"5130", "Sequence"},
    {"5131", "Mindestwert"},
    {"5132", "Höchstwert"},
    {"5133", "Intervall"},
    {"5134", "Cycle"},
    {"5135", "Reihenfolge"},
    {"5136", "Cache"},
    {"5137", "Schema"},

    //Synonyms
    {"5140", "Synonym"},
    {"5141", "Objekteigentümer"},
    {"5142", "Objekt"},
    {"5143", "Link"},
    {"5144", "Schema"},

    // trigger
    {"5150", "Trigger"},
    {"5151", "Typ"},
    {"5152", "Ereignis"},
    {"5153", "Tabelleneigentümer"},
    {"5154", "Tabelle"},
    {"5155", "Schema"},

    // view
    {"5160", "Ansicht"},
    {"5161", "Status"},
    {"5162", "Schema"},

    // table partition:
    {"5170", "Partitionsname"},
    {"5171", "Tablespace"},
    {"5172", "Status"},
    {"5173", "Zeilen"},
    {"5174", "Belegte Blöcke"},
    {"5175", "Blöcke"},

    {"5180", "Queue-Tabelle"},
    {"5181", "Queue-Name"},
    {"5182", "Typ"},
    {"5183", "In Queue stellen"},
    {"5184", "Aus Queue entfernen"},
    {"5185", "Benutzerkommentar"},
    {"5186", "Schema"},

    //PL SQL Array Type
    {"5190", "Name von Array-Typ"},
    {"5191", "Grenzwert"},
    {"5192", "Elementtyp-Schema"},
    {"5193", "Elementtyp-Name"},
    {"5194", "Schema"},

    //Table Type
    {"5200", "Tabellentyp-Name"},
    {"5201", "Elementtyp-Schema"},
    {"5202", "Elementtyp-Name"},
    {"5203", "Schema"},
    //Object Type
    {"5210", "Objekttyp-Name"},
    {"5211", "Unvollständig"},
    {"5212", "Anzahl von Attributen"},
    {"5213", "Anzahl von Methoden"},
    {"5214", "Schema"},

    //Scheduler
    {"5220", "Name"},
    {"5221", "Unterbrochen"},
    {"5222", "Nächstes Datum"},
    {"5223", "Intervall"},
    {"5224", "Schema"},

    //Materialized Views
    {"5230", "Materialized View (Snapshot)"},
    {"5231", "Master-Eigentümer"},
    {"5232", "Master-Tabelle"},
    {"5233", "Master-Link"},
    {"5234", "Typ"},
    {"5235", "Aktualisierbar"},
    {"5236", "Log kann benutzt werden"},
    {"5237", "Letzte Aktualisierung"},
    {"5238", "Schema"},

    //Materialized Views LOG
    {"5240", "Log-Tabelle"},
    {"5241", "Master"},
    {"5242", "Schema"},

    //Java
    {"5250", "Java-Quelle"},
    {"5255", "Java-Klasse"},
    {"5251", "Erstellt"},
    {"5252", "Zuletzt geändert"},
    {"5253", "Status"},
    {"5254", "Schema"},

    {"5260", "Objekt"},
    {"5261", "Objekttyp"},

    //OBJECT PRIVILEGE
    {"5270", "Objektberechtigung"},
    {"5271", "Grant-Option "},

    // SYSTEM PRIVILEGE
    {"5280", "Benutzername"},

    //User Profile
    {"5290", "Profil"},
    {"5291", "Verbindungsdauer (Min)"},
    {"5292", "Gleichzeitige Sessions"},
    {"5293", "Anmeldeversuche"},
    {"5294", "Kennwort-Gültigkeitsdauer (Tage)"},
    {"5295", "Sperrdauer (Tage)"},
    {"5296", "Leerlaufzeit (Min.)"},

    //ROLE
    {"5300", "Rolle"},
    {"5301", "Admin-Option"},
    {"5302", "Standardwert"},
    {"5303", "Berechtigungsprüfung"},

    {"5310", "Systemberechtigung"},
    {"5311", "Admin-Option"},

    //USER
    {"5320", "Benutzername"},
    {"5321", "Account-Status"},
    {"5322", "Ablaufdatum"},
    {"5323", "Berechtigungsprüfung"},
    {"5324", "Default Tablespace"},
    {"5325", "Temporärer Tablespace"},
    {"5326", "Profil"},
    {"5327", "Erstellt"},

    // Resource Consumer Group
    {"5340", "Nutzungsgruppe"},
    {"5341", "Obligatorisch"},
    {"5342", "Beschreibung"},

    // Resource Plan
    {"5350", "Plan"},

    {"5361", "Nutzungsgruppe"},
    {"5362", "Ressourcen-Unterplan"},

    {"5364", "Ebene 1"},
    {"5365", "Ebene 2"},
    {"5366", "Ebene 3"},
    {"5367", "Max. Parallelitätsgrad"},
    {"5368", "Admin-Option"},
    {"5369", "Anfängliche Gruppe"},
    {"5370", "Schema"},

    // OLAP Cubes
    {"5371", "Dimension"},
    {"5372", "Status"},
    {"5373", "Alias"},
    {"5374", "OLAP-Status"},
    {"5375", "Anzeigename"},
    {"5376", "Plural-Name"},
    {"5377", "Standard-Anzeigehierarchie"},

    // OLAP Measures
    {"5502", "Größenname"},
    {"5503", "Anzeigename"},
    {"5504", "Ordner Größe"},
    {"5509", "Ordner Übergeordnete Größe"},
    {"5508", "Kubusname"},

    // OLAP Measure Folder
    {"5500", "Beschreibung"},
    {"5501", "# Größen"},
    {"5505", "Schema"},
    {"5506", "Kubus"},
    {"5507", "Status"},

    // OLAP Dimension
    {"5510", "Anzeigename"},
    {"5511", "Faktentyp"},
    {"5512", "Faktenschema"},
    {"5513", "Faktentabelle"},
    {"5400", ""},

    // for cache
    //  common
    {"7004", "'DD Mon YYYY'"},

//CONSOLE:Grid-Home page:Table header strings in 'Configuration' section.
    {"8000", "Parametername"},
    {"8001", "Wert"},
    {"8002", "Standard"},
    {"8003", "Dynamisch"},
    {"8004", "Host-Name"},
    {"8005", "DB-Name"},
    {"8006", "DB-Version"},
    {"8007", "Instance-Name"},
    {"8008", "Instance-Startzeit"},
    {"8009", "Eingeschränkter Modus"},
    {"8010", "Archive Log-Modus"},
    {"8011", "Schreibgeschützter Modus"},
    {"8012", "Anzahl von Membern"},
    {"8013", "Gesamter belegter Platz (Byte)"},
    {"8014", "Gesamte Extents"},
    {"8015", "Serien-Nr."},
    {"8016", "Phys. Lesezugriffe"},
    {"8017", "Phys. Schreibzugriffe"},
    {"8018", "CPU-Auslastung %"},
    {"8019", "BS-Prozess-ID"},
    {"8020", "Oracle Prozess-ID"},
    {"8021", "Anmeldezeit"},
    {"8022", "Auf Log-Wechsel warten"},
    {"8023", "Aktuelle Anzahl von Prozessen"},
    {"8024", "Max. Anzahl von Prozessen"},
    {"8025", "Buffer Cache-Trefferrate"},
    {"8026", "Ereignis"},
    {"8027", "Wartezeit"},
    {"8028", "Total Waits"},
    {"8029", "Sperrtyp"},
    {"8030", "Objektname"},
    {"8031", "Sperrmodus"},
    {"8032", "Sperranforderung"},
    {"8033", "Segment"},
    {"8034", "Segmenttyp"},
    {"8035", "Anzahl von Extents"},
    {"8036", "Max Extents"},
    {"8037", "Next Extent"},
    {"8038", "Id-Nr."},
    {"8039", "Transaktion"},
    {"8041", "Aktueller Extent"},
    {"8042", "Aktueller Block"},
    {"8044", "Aktive Transaktionen"},
    {"8045", "Header-Zugriffe"},
    {"8046", "Header-Wartezyklen"},
    {"8047", "Anzahl geschriebene Byte"},
    {"8049", "Datendatei"},
    {"8050", "Physikalische Block-Lesezugriffe"},
    {"8051", "Physikalische Block-Schreibzugriffe"},
    {"8052", "Lesezeit"},
    {"8053", "Schreibzeit"},
    {"8054", "Blöcke pro Lesezugriff"},
    {"8055", "Blöcke pro Schreibzugriff"},
    {"8056", "Datenbank:"},

//  Console:Common labels.
    {"8057", "Daten"},

//  Console: DBINfo panel strings.
    {"8058", "Globaler Name"},
    {"8059", "Software-Programme"},
    {"8060", "Optionen"},

//  Console:Listener Panel strings.
    {"8061", "Beschreibung"},

//  Console:UserUsage Panel strings.
    {"8062", "Anzahl von Objekten"},
    {"8063", "SYSDBA"},
    {"8064", "SYSOPER"},

    {"8065", "Position"},
    {"8066", "Text"},

//Console:TopStats panel strings.
    {"8067", "Tabellenname"},
    {"8068", "Anzahl von Ausführungen"},
    {"8069", "Puffer-Lesezugriffe"},
    {"8070", "Verarbeitete Zeilen"},
    {"8071", "SQL-Anweisung"},

//Console:TopSQL Panel strings.
    {"8072", "Befehlstyp"},
    {"8073", "Lesezugriffe"},

// ION Panels String IDs
    {"8074", "Max. Größe (MB)"},
    {"8075", "Zuletzt analysiert"},
    {"8076", "Segmentname"},
    {"8077", "Indexname"},
    {"8078", "Frei (MB)"},
    {"8079", "Frei %"},
    {"8080", "Constraint-Name"},
    {"8081", "% Verkettete Zeile"},
    {"8082", "Durchschn. Zeilenlänge"},

//  Console:Queues panel strings.
    {"8100", "Aktueller Datenbankname"},
    {"8101", "Anz. Admin-Anforderungen"},
    {"8102", "Anz. Admin-Anforderungsfehler"},
    {"8103", "Anz. verz. Transaktionen"},
    {"8104", "Anz. verz. Transaktionsfehler"},
    {"8105", "Anz. vollst. Trans in Queue"},
    {"8106", "Quelle"},
    {"8107", "Ziel"},
//Job strings.
    {"8108", "Job-ID"},
    {"8109", "Schema"},
    {"8110", "Definition"},
    {"8111", "Status"},
    {"8112", "Start"},
    {"8113", "Intervall"},
    {"8114", "Zeit seit letztem Löschen (Sekunden)"},
    {"8115", "Gelöschte Transaktionen"},
    {"8116", "Zähler Letzte Transaktionen"},
    {"8117", "Letzte Fehler-Nr."},
    {"8118", "Letzte Fehlermeldung"},
    {"8119", "Zähler Gesamte Transaktionen"},
    {"8120", "Durchschnittlicher Durchsatz"},
    {"8121", "Durchschnittliche Latenz"},

    {"8122", "Refresh-Gruppe"},
    {"8123", "Master-Gruppe"},
    {"8124", "Sites"},
    {"8125", "Master-Definitions-Rechner"},
    {"8126", "Anz. Master-Gruppen"},
    {"8127", "Anz. Registrierter MV-Gruppen"},
    {"8128", "Anz. Registrierter MVs"},
    {"8129", "Anz. MV-Logs"},
    {"8130", "Anzahl von Vorlagen"},
    {"8131", "Anz. Materialized View-Gruppen"},
    {"8132", "Anz. Materialized Views"},
    {"8133", "Anz. Refresh-Gruppen"},
    {"8134", "Log-Tabelle"},
    {"8135", "Eigentümer"},
    {"8136", "Master"},
    {"8137", "Row-ID"},
    {"8138", "Primärschlüssel"},
    {"8139", "Filterspalten"},
    {"8140", "Objekt-ID"},
    {"8141", "Name"},
    {"8142", "Eigentümer"},
    {"8143", "Öffentlich"},
    {"8144", "Anz. von instanziierten Rechnern"},
    {"8145", "Kommentar"},

    // for schedule panel
    {"8146", "Name"},
    {"8147", "Master"},
    {"8148", "Propagierung"},
    {"8149", "Bemerkungen"},
    {"8150", "Name"},
    {"8151", "Schema"},
    {"8152", "Master-Eigentümer"},
    {"8153", "Master-Tabelle"},
    {"8154", "Master-Link"},
    {"8155", "Typ"},
    {"8156", "Aktualisierbar"},
    {"8157", "Log kann benutzt werden"},
    {"8158", "Letzte Aktualisierung"},
    {"8159", "Name"},
    {"8160", "Eigentümer"},
    {"8161", "Unterbrochen"},
    {"8162", "Nächstes Datum"},
    {"8163", "Intervall"},
    {"8164", "Standardwert benutzt"},


    {"9000", "Objekt-DDL von"},
    {"9001", "Objekt-DDL wird generiert..."},
    {"9002", "Speichern unter..."},
    {"9003", "Objekt-DDL speichern unter"},
    {"9004", " erfolgreich gespeichert"},
    {"9005", "Fehler beim Speichern von Datei:"},

    //Generic SQL Log file related messages
    {"10005", "SQL-&Protokollierung..."},
    {"10006", "SQL-Protokoll an&zeigen..."},
    {"10007", "Gebem Sie die SQL-Protokolldatei-Informationen und -Optionen an."},

    // SQL Logging - Destination panel strings and IDs
    {"10008", "Dateioptionen"},
    {"10009", "&Dateiname:"},
    {"10010", "D&urchsuchen..."},
    {"10011", "Max. Datei&größe:"},
    {"10012", "&Kopie der Log-Datei anfertigen, wenn maximale Größe erreicht ist"},

    // SQL Logging - Content panel Strings and IDs
    {"10013", "Logging-Optionen"},
    {"10014", "Data &Definition Language(DDL)"},
    {"10015", "Data &Manipulation Language(DML)"},
    {"10016", "&Sowohl DDL als auch DML"},

    // View Log dialog related strings and IDs
    {"10017", "SQL-Protokollierung &aktivieren"},
    {"10018", "Geben Sie die SQL-Protokolltabellen-Informationen und Optionen an."},

    {"10019", "&Höchstanzahl von Anweisungen:"},
    {"10020", "Administrator"},
    {"10021", "Datenbank"},
    {"10022", "DB-Benutzer"},
    {"10023", "Zeit"},
    {"10024", "Ausgeführt SQL"},
    {"10025", "MB"},
    {"10026", "SQL-Protokollierung"},
    {"10027", "SQL-Protokoll anzeigen"},

    /* Menu strings - Report menu */
    {"10028", "Erstellen..."},
    {"10029", "Dienstebene-Bericht..."},
    {"10030", "Datenbankkonfigurations-Bericht..."},
    {"10031", "Gehe zu Website..."},
    {"10032", "Berichtdefinitionen bearbeiten..."},
    {"10033", "Datenbankobjekte suchen..."},
    {"10034", "Veröffentlichte &Berichte anzeigen..."},
    {"10035", "&Bericht erstellen..."},
    {"10036", "&Objektbericht..."},
    {"10037", "Liste &speichern..."},

    {"10050", "Durchschnittliche Anzahl von Aufrufen"},
    {"10051", "In Queue gestellte Aufrufe"},
    {"10052", "Ankommende Transaktionsrate"},
    {"10053", "Sekunden seit letztem Enqueue"},
    {"10055", "Sekunden seit letztem Löschen"},
    {"10056", "In Queue gestellte Transaktionen"},
    {"10057", "Berechtigungsschema"},
    {"10058", "Zeit seit letztem Enqueue"},
    {"10059", "Zeit seit letztem Bereinigen"},
    {"10062", "Geben Sie eine gültige Zahl ein."},

    {"10060", "Summary Advisor"},
    {"10061", "Summary Advisor wird in dieser Datenbankversion nur für Kubus- und Dimensionsobjekte unterstützt"},

    // Java Load/Unload related Strings
    {"10064", "Java laden..."},
    {"10065", "Java löschen..."},
    {"10067", "Klasse exportieren..."},
    {"10066", "Anzahl von Klassen:"},

    // Java source / class
    {"10070", "Eigentümer"},
    {"10071", "Schema-URL"},
    {"10072", "Lokal"},

    // Loadable Plan
    {"10073", "Element"},

    //Dependent Object
    {"10074", "Abhängiger Objekttyp"},
    {"10075", "Abhängiger Objektname"},
    {"10076", "SQL-Scratchpad..."},
    {"10084", " "},
    {"10077", "Ressourcenname"},
    {"10078", "Erstellt"},
    {"10079", "Zuletzt geändert"},
    {"10080", "Eigentümer"},
    {"10081", "Erstellt von"},
    {"10082", "Zuletzt geändert von"},
    {"10083", "Sprache"},

    {"10085", "Assistent Kubus erstellen mit ..."},
    {"10086", "Assistent Dimension erstellen mit..."},
    {"10087", "Größen-Ordner erstellen..."},
    {"10088", "OLAP Summary Advisor..."},

    {"10089", "Verwenden Sie die Enterprise Manager 10g-Konsole für das Backup-Management."},
    {"10090", "Verwenden Sie die Enterprise Manager 10g-Konsole für die Datenverwaltung."},
    {"10091", "Verwenden Sie die Enterprise Manager 10g-Konsole für die Objektanalyse."},
    {"10092", "Verwenden Sie die Enterprise Manager 10g-Konsole für den Reorganisations-Assistenten."},


    {"10093", "Verwenden Sie die Enterprise Manager 10g-Konsole, um einen Tablespace zu einem lokal verwalteten Tablespace zu machen."}

  };

}
