/*
 * Supplies German texts for a clone wizard, including its page and step titles, instructions,
 * field labels, buttons, schedule options and error messages, each looked up by a string key
 * through the standard Java ResourceBundle lookup. All texts sit in one static two-dimensional
 * array of key/value pairs, and getContents hands that array to ListResourceBundle, which turns it
 * into its key map. Values containing {0}, {1} or {2} are MessageFormat-style patterns whose
 * arguments are supplied when the text is formatted. Non-ASCII letters are written as backslash-u
 * Unicode escapes, which the compiler converts, so the source itself stays plain ASCII.
 */
package oracle.sysman.eml.ecm.cloneHome.util;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for German locales by the _de suffix on the class
 * name, so renaming the class or moving it out of this package stops that lookup from finding it.
 * Each key must be a String and each value must be non-null, or ListResourceBundle throws a
 * ClassCastException or NullPointerException when it first loads the pairs. The keys
 * INSTR_SELECTSOURCE, LBL_SRCHOST, HDR_WORKINGDIR, HDR_HOSTCRED and INSTR_UNAMEPW are each listed
 * twice. The pairs are put into one map in array order, so getString returns the later of the two
 * entries.
 */
public class CloneHomeResourceBundle_de extends ListResourceBundle {

    /**
     * The contents of the array of most of the text of the
     * webpages.  Each entry pairs a key with its localized string.
     */
    static final Object[][] contents = {

        { "PAGE_HDR_CLONEWIZARD", "Oracle-Standardverzeichnis clonen" },

        {"STEP_PAGE_SOURCESELECT", "Quelltyp"},
        {"STEP_PAGE_SOURCEHOME", "Quell-Standardverzeichnis"},
        {"STEP_PAGE_SOURCESETTINGS", "Quelleinstellungen"},
        {"STEP_PAGE_WORKINGDIRECTORY", "Arbeitsverzeichnis"},
        {"STEP_PAGE_DESTINATION", "Ziel"},
        {"STEP_PAGE_CUSTOMIZEPARAMS", "Parameter"},
        {"STEP_PAGE_SCHEDULE", "Ausf\u00fchrungsplan"},
        {"STEP_PAGE_REVIEW", "\u00dcberpr\u00fcfen"},
        
        {"INSTR_INTRO", "Dieses Tool f\u00fchrt Sie durch die einzelnen Schritte beim Clonen eines Oracle-Standardverzeichnisses auf einem oder mehreren Zielen."},
        
        {"INSTR_SELECTSOURCE", "W\u00e4hlen Sie das Oracle-Standardverzeichnis, das geclont werden soll."},
        {"HDR_LOCHOME", "Speicherort (Oracle-Standardverzeichnis)"},
        {"HDR_HOST", "Host"},
        {"HDR_PLATFORM", "Plattform"},
        {"HDR_TARGETS", "Enterprise Management-Ziele"},
        {"HDR_PRODUCTS", "Produkte"},
        {"HDR_HOMETOCLONE", "Zu clonendes Standardverzeichnis"},
        {"DESC_SELHOME", "W\u00e4hlen Sie das zu clonende Standardverzeichnis"},
        {"TIP_CUSTPARAM", "Der Schritt Parameter wird \u00fcbersprungen, wenn das ausgew\u00e4hlte Standardverzeichnis keine obligatorischen Parameter hat." },

        {"HDR_HOSTCRED", "Host-ID-Daten"},        
        {"INSTR_UNAMEPW", "Geben Sie den Benutzernamen und das Kennwort des zu clonenden Quell-Hosts an."},
        {"LBL_UNAME", "Benutzername"},
        {"LBL_PW", "Kennwort"},
        {"LBL_WORKINGDIR", "Speicherort des Arbeitsverzeichnisses"},
        {"HDR_WORKINGDIR", "Arbeitsverzeichnis"},
        {"LBL_EXCLUDEFILES", "Auszuschlie\u00dfende Dateien"},
        {"TIP_EXCLUDEFILES", "(Beispiel: *.log, *.dbf)"},
        
        {"APP_SERVER_NAME", "Name von Application Server"}, 
        {"DB_NAME", "Datenbankname"}, 
        {"HOST_NAME", "Host-Name"}, 
        {"LOCATION","Speicherort"}, 
        {"OCS_NAME", "Name von Oracle Collaboration Suite"}, 
        {"ORACLE_HOME", "Oracle-Standardverzeichnis"}, 
        {"PLATFORM", "Plattform"}, 
        {"PRODUCT_NAME", "Produktname"},
        {"ALT_NOHOMES", "Keine Standardverzeichnisse gefunden"},

        {"INSTR_DEST", "Geben Sie ein oder mehrere Ziele f\u00fcr den Clone-Vorgang ein. Alle Felder sind f\u00fcr jedes Ziel obligatorisch. Der Speicherort muss ein leeres Verzeichnis oder ein Verzeichnis sein, das auf dem Host nicht vorhanden ist."},
        {"LBL_SRCHOST", "Quell-Host"},
        {"LBL_SRCLOC", "Quell-Speicherort"},
        {"HDR_LOC", "Neues Oracle-Standardverzeichnis"},
        {"HDR_HOME", "Name von neuem Oracle-Standardverzeichnis"},
        {"HDR_UNAME", "Host-Benutzername"},
        {"HDR_PW", "Host-Kennwort"},        
        {"DESC_DIR", "Standardverzeichnis eingeben"},    
        {"DESC_HOME", "Oracle-Standardverzeichnis eingeben"},
        {"DESC_HOST", "Klicken, um einen Host zu durchsuchen"},
        {"DESC_UNAME", "Host-Benutzername eingeben"},
        {"DESC_PW", "Host-Kennwort eingeben"},
        {"DESC_WORKINGDIR", "Speicherort eines Arbeitsverzeichnisses eingeben"},
        {"ALT_NOHOST", "Keine Hosts gefunden"},
        
        {"TIP_WORKINGDIR", "Ein Arbeitsverzeichnis ist zur Bereitstellung von tempor\u00e4ren Dateien f\u00fcr jeden Ziel-Host {0} erforderlich."},
        {"INSTR_WORKINGDIR", "Ein Arbeitsverzeichnis zur Bereitstellung von Dateien f\u00fcr das Clonen ist auf jedem Quell-Host erforderlich. {0}"},
        {"MSG_CREATE_WORKINGDIR", "Wenn das Verzeichnis nicht vorhanden ist, wird es erstellt. Wenn es erstellt ist, wird das Verzeichnis nicht automatisch von dem Job Standardverzeichnis clonen gel\u00f6scht."},
        {"MSG_EXISTS_WORKINGDIR", "Geben Sie den Namen eines bestehenden Verzeichnisses auf dem Host an."},
        
        {"INSTR_CUST", "Geben Sie die Parameterwerte f\u00fcr das bzw. die Ziel-Standardverzeichnisse an. Dieselben Werte werden f\u00fcr jedes Ziel-Standardverzeichnis festgelegt. Die unten aufgef\u00fchrten Ausgangswerte der Parameter sind die Standardwerte, die f\u00fcr das Quell-Standardverzeichnis festgelegt wurden."},
        {"TIP_STRINGLIST", "Trennen Sie die Werteliste durch Kommata."},
        
        {"INSTR_SCHEDULE", "Ein Job CloneHome wird mit dem folgenden Standard-Job-Namen und der Standardbeschreibung weitergeleitet. Dieser Name kann in der Jobs-Tabelle referenziert werden. Sie k\u00f6nnen die Standardwerte optional \u00e4ndern."},
        {"LBL_JOBNAME", "Job-Name"},
        {"LBL_DESC", "Beschreibung"},
        {"DESC_JOBNAME",  "Job-Name eingeben"},
        {"DESC_DESC", "Job-Beschreibung eingeben"},
        {"HDR_SCHED", "Ausf\u00fchrung von Job planen"},
        {"INSTR_SCHED", "Geben Sie an, wann der Job CloneHome begonnen werden soll. Sie k\u00f6nnen ihn jetzt beginnen oder die Ausf\u00fchrung f\u00fcr ein zuk\u00fcnftiges Datum und eine zuk\u00fcnftige Zeit planen."},
        {"NAME_JOBNAME", "CloneHome {0}"},
        {"NAME_JOBDESC", "Clonen von Quelle: {0} auf Zielen: {1}"},
        {"NAME_HOMEONHOST", "{0} ({1}) am {2}"},
        {"OPT_IMMED", "Sofort"},
        {"OPT_LATER", "Sp\u00e4ter"},
        {"LBL_DATE", "Datum"},
        {"LBL_TIME", "Zeit"},
        {"LBL_AM", "AM"},
        {"LBL_PM", "PM"},
        {"LBL_TIMEZONE", "Zeitzone"},
        {"TIP_DATE", "(Beispiel: {0})"},
        
        {"INSTR_REV", "Clonen des Oracle-Standardverzeichnisses <b>{0}</b> von Host <b>{1}</b> auf den unten aufgef\u00fchrten Zielen."},
        {"LBL_INBYTES", "{0} Byte"},
        {"LBL_INMEG", "{0} MB"},
        {"LBL_ARCHSPACE", "Gesch\u00e4tzter erforderlicher Speicherplatz f\u00fcr Arbeitsverzeichnis"},
        {"LBL_SPACE", "Gesch\u00e4tzter erforderlicher Speicherplatz f\u00fcr neues Standardverzeichnis"},
        {"HDR_USERNAME", "Benutzername"},
        {"HDR_AVAIL", "Verf\u00fcgbarer Speicherplatz f\u00fcr neues Standardverzeichnis (MB)"},
        {"HDR_WDIRAVAIL", "Verf\u00fcgbarer Speicherplatz f\u00fcr Arbeitsverzeichnis (MB)"},
        {"HDR_WARN", "Warnungen"},
        {"HDR_JOB", "Job"},
        {"HDR_CLONE", "Clonen"},
        {"LBL_SCHED", "Geplant"},
        {"LBL_PLATFORM", "Plattform"},
        
        {"SPACE_MB", "{0} MB"},
        {"MSG_UNKNOWN", "Unbekannt"},

        {"HDR_SEARCH_AND_SELECT", "Suchen und Ausw\u00e4hlen:"},
        {"HDR_HOSTS", "Hosts"},
        {"HDR_HOMES", "Oracle-Standardverzeichnisse"},
        {"HDR_ERROR", "Fehler"},        
        {"INSTR_SEARCHSELECT", "W\u00e4hlen Sie einen Ziel-Host. Nur Hosts, die mit der Plattform <b>{0}</b> des ausgew\u00e4hlten Quell-Hosts <b>{1}</b> \u00fcbereinstimmen, werden in der Ergebnistabelle aufgef\u00fchrt."},
        {"DESC_SEARCHHOSTNAME", "Geben Sie den Host ein, auf dem gesucht werden soll"},
        {"HDR_SEARCH", "Suchen" },
        {"HDR_RESULTS", "Ergebnisse"},

        // generic buttons
        {"BTN_BACK", "Zur\u00fcck"},
        {"BTN_CANCEL", "Abbrechen"},
        {"BTN_NEXT", "Weiter"},
        {"BTN_FINISH", "Fertig"},
        {"BTN_SELECT", "Ausw\u00e4hlen"},
        {"BTN_OK", "OK"},
        {"BTN_GO", "Weiter"},
        {"BTN_ADDROW", "Weitere Zeile hinzuf\u00fcgen"}, 

        
        // ------------------------------
        // Error messages
        // ------------------------------
        {"ERRHDR_SQLERROR", "SQL-Fehler"},
        {"ERRHDR_INVALIDSESSION", "Ung\u00fcltige Session"},
        {"ERRMSG_INVALIDSESSION", "Die Session ist abgelaufen oder ist ung\u00fcltig. Daten k\u00f6nnen nicht abgerufen werden."}, 
        {"ERRHDR_MISSINGDATA", "Fehlende Daten"},
        {"ERRMSG_MISSINGDATA", "In Zeile {0} fehlen Daten. Die folgenden Felder sind leer : {1}  Entweder geben Sie die fehlenden Informationen an, oder entfernen Sie alle Daten aus der Zeile."},
        {"ERRMSG_WORKDIRREQD", "Geben Sie ein Arbeitsverzeichnis an, das w\u00e4hrend des Clonens benutzt werden soll."},
        {"ERRMSG_HOSTREQD", "Host wurde nicht angegeben."},
        {"ERRHDR_NODEST", "Kein Ziel angegeben"},
        {"ERRMSG_NODEST", "Sie m\u00fcssen mindestens ein Ziel f\u00fcr das Clonen angeben."},
        {"ERRHDR_UNKNOWNHOST", "Unbekannter Host"},
        {"ERRMSG_UNKNOWNHOST", "Host {0} ist kein g\u00fcltiger Host. Geben Sie einen g\u00fcltigen Host an. Sie k\u00f6nnen einen Host ausw\u00e4hlen, indem Sie auf das Symbol in der Tabelle klicken."}, 
        {"ERRHDR_INVPLATFORM", "Ung\u00fcltige Plattform angegeben"},
        {"ERRMSG_INVPLATFORM", "Ziel-Host-Plattform {0} stimmt nicht mit Quell-Host-Plattform {1} \u00fcberein. Sie k\u00f6nnen nicht auf eine andere Plattform clonen."},
        {"ERRHDR_POPULATECLONESRCTABLE", "Fehler beim Laden von Quelle"},
        {"ERRMSG_POPULATECLONESRCTABLE", "Fehler beim Laden von Clone-Quelltabelle aufgetreten:"},
        {"ERRHDR_POPULATESOURCESETTINGS", "Fehler beim Laden von Quelleinstellungen"},
        {"ERRMSG_POPULATESOURCESETTINGS", "Fehler beim Laden von Clone-Quelleinstellungen aufgetreten:"},
        {"ERRHDR_POPULATECLONEDESTTABLE", "Fehler beim Laden von Ziel"},
        {"ERRMSG_POPULATECLONEDESTTABLE", "Fehler beim Laden von Clone-Zieltabelle aufgetreten:"},
        {"ERRHDR_POPULATESCHEDULEDATA", "Fehler beim Laden von Ausf\u00fchrungsplan"},
        {"ERRMSG_POPULATEDATEDATA", "Fehler beim Laden von Informationen des Job-Ausf\u00fchrungsplans aufgetreten:"}, 
        {"ERRMSG_LOADTIMEZONES", "Fehler beim Laden von Zeitzonen aufgetreten:"},
        {"ERRMSG_POPULATESCHEDULEDATA", "Fehler beim Laden von Informationen zum Job-Namen aufgetreten:"}, 
        {"ERRHDR_POPULATEREVIEWDATA", "Fehler beim Laden von \u00dcberpr\u00fcfung"},
        {"ERRMSG_POPULATEREVIEWDATA", "Fehler beim Laden von \u00dcberpr\u00fcfungsinformationen aufgetreten:"},
        {"ERRHDR_POPULATERESULTSDATA", "Fehler beim Laden von Ergebnissen"},
        {"ERRMSG_POPULATERESULTSDATA", "Fehler beim Laden von Ergebnistabelle aufgetreten:"},
        {"ERRHDR_RETURNCALLER", "Fehler bei R\u00fcckgabe an aufrufenden Benutzer"},
        {"ERRMSG_RETURNCALLER", "Fehler bei R\u00fcckgabe an aufrufenden Benutzer aufgetreten:"},
        {"ERRHDR_GETTITLE", "Fehler beim Festlegen von Titel"},
        {"ERRMSG_GETTITLE", "Fehler beim Festlegen von Seitentitel aufgetreten:"},
        {"ERRHDR_DIRPARSE", "Fehler beim Parsen von Verzeichnis"},
        {"ERRMSG_DIRPARSEDRIVE", "Laufwerk f\u00fcr {0} nicht angegeben, (z.B. C:\\temp)"},
        {"ERRMSG_DIRPARSESUBDIR", "Unterverzeichnis f\u00fcr {0} nicht angegeben, (z.B. C:\\temp)"},
        {"ERRMSG_DIRPARSEWINDEF", "Ung\u00fcltiges Verzeichnis f\u00fcr {0} angegeben. Format muss C:\\temp sein."},
        {"ERRMSG_DIRPARSEUNIXDEF", "Ung\u00fcltiges Verzeichnis f\u00fcr {0} angegeben. Format muss /tmp sein."},
        {"ERRMSG_DIRPARSELOC", "Ung\u00fcltiger Speicherort f\u00fcr {0} angegeben, (z.B. /tmp)"},
        {"ERRHDR_SELSOURCE", "Quelle nicht ausgew\u00e4hlt"}, 
        {"ERRMSG_SELSOURCE", "Sie m\u00fcssen eine zu clonende Quelle ausw\u00e4hlen."}, 
        {"ERRHDR_MISSINGCRED", "Host-ID-Daten nicht angegeben"},
        {"ERRMSG_MISSINGCRED", "Geben Sie einen g\u00fcltigen Benutzernamen und ein g\u00fcltiges Kennwort unten an."},
        {"ERRHDR_INVNUMBER", "Ung\u00fcltige Zahl"},
        {"ERRMSG_INVNUMBER", "Geben Sie einen numerischen Wert ein f\u00fcr: {0}"},
        {"ERRHDR_INVDATE", "Ung\u00fcltiges Datum"}, 
        {"ERRMSG_INVDATE", "Geben Sie ein g\u00fcltiges Datum an. Klicken Sie auf das Kalendersymbol, um ein g\u00fcltiges Datum auszuw\u00e4hlen."}, 
        {"ERRHDR_GETCUSTOMIZEPARAMS", "Fehler beim Abrufen von benutzerdefinierten Parametern."},
        {"ERRMSG_GETCUSTOMIZEPARAMS", "Beim Laden der benutzerdefinierten Parameter ist ein Fehler aufgetreten. Die Parameter k\u00f6nnen nicht angezeigt werden."},
        {"ERRHDR_SETCRED", "Fehler beim Aktualisieren"},
        {"ERRMSG_SETCRED", "Host-ID-Daten f\u00fcr {0} konnten nicht festgelegt werden"},
        {"ERRHDR_STEPNEXT", "Fehler w\u00e4hrend der Navigation"}, 
        {"ERRMSG_STEPNEXT", "Navigation zum n\u00e4chsten Schritt nicht m\u00f6glich."},
        {"ERRMSG_HOMENAMEINVALID", "Der Name des Standardverzeichnisses {0} ist nicht g\u00fcltig. Der Name des Oracle-Standardverzeichnisses muss eindeutig sein. Geben Sie einen Namen mit weniger als 128 Zeichen an, der nur alphanumerische Zeichen und Unterstreichungszeichen enth\u00e4lt."}, 
        {"ERRHDR_CANTWRITE", "Lese-/Schreibfehler"},
        {"ERRMSG_CANTWRITEWDIR", "F\u00fcr Arbeitsverzeichnis {0} besteht kein Schreibzugriff. F\u00fcr dieses Verzeichnis muss der Schreibzugriff f\u00fcr den Benutzer festgelegt sein, der in der Tabelle Ziel ausw\u00e4hlen f\u00fcr diesen Host angegeben wird. \u00c4ndern Sie den Benutzernamen und das Kennwort in einen Benutzer mit entsprechender Zugriffsberechtigung oder aktualisieren Sie die Zugriffsberechtigung f\u00fcr das Arbeitsverzeichnis."},
        {"ERRMSG_CANTWRITEOUI", "F\u00fcr das zentrale OUI-Bestandsverzeichnis auf Host {0} besteht kein Schreibzugriff. F\u00fcr dieses Verzeichnis muss der Schreibzugriff festgelegt sein, bevor der Clone-Job weitergeleitet wird."},
        {"ERRHDR_PREREQ", "Host-Validierungsfehler"},
        {"ERRMSG_PREREQ", "Validierung von Host {0} nicht erfolgreich: {1}"},
        {"ERRHDR_DUPENTRY", "Doppelter Eintrag gefunden."},
        {"ERRMSG_DUPENTRY", "Dasselbe Standardverzeichnis {0} ({1}) wurde f\u00fcr Host {2} angegeben. Entfernen Sie den doppelten Eintrag."},
        {"ERRHDR_ONEHOMEPERHOST", "Mehrere Standardverzeichnisse auf dem Host."},
        {"ERRMSG_ONEHOMEPERHOST", "Mehr als ein Standardverzeichnis wurde f\u00fcr Host {0} angegeben. Nur ein Standardverzeichnis pro Host kann w\u00e4hrend dieses Jobs aktualisiert werden. Um mehr als ein Standardverzeichnis auf einem Host zu clonen, m\u00fcssen Sie einen neuen Job f\u00fcr jedes Standardverzeichnis weiterleiten. Um Fehler beim Clonen zu vermeiden, muss der neue Job ausgef\u00fchrt werden, nachdem dieser Job abgeschlossen ist. Entfernen Sie alle Standardverzeichnisse mit Ausnahme von einem Standardverzeichnis, das f\u00fcr Host {0} angegeben ist, um fortzufahren"},
        {"ERRMSG_SPACEUNKNOWN", "Verf\u00fcgbarer Speicherplatz auf {0} konnte nicht gepr\u00fcft werden"},
        {"ERRMSG_INSUFSPACE", "Kein ausreichender Platz in {0}. Geben Sie einen neuen Speicherort an, oder geben Sie Platz frei."},
        {"ERRHDR_FAILEDVALIDATE", "Validierungskriterien" },
        {"ERRMSG_WARNVALIDATE", "\u00dcberpr\u00fcfen Sie die folgenden Warnungen, bevor Sie fortfahren. Die unten aufgef\u00fchrten Probleme m\u00fcssen gel\u00f6st sein, bevor der Job Standardverzeichnis clonen weitergeleitet wird." },
        {"ERRMSG_ERRVALIDATE", "\u00dcberpr\u00fcfen Sie die folgenden Fehler, die w\u00e4hrend der Validierung aufgetreten sind. Sie m\u00fcssen das angegebene Problem l\u00f6sen, bevor Sie fortfahren."},
        {"ERRHDR_HOMELOC", "{0} ({1})"},
        {"ERRMSG_IS_FILE", "Eine Datei mit diesem Namen ist schon vorhanden. Geben Sie einen anderen Speicherort an." },
        {"ERRMSG_CANNOT_CREATE", "Das neue Verzeichnis konnte nicht erstellt werden. Der Benutzer, der in der Tabelle Ziel ausw\u00e4hlen f\u00fcr diesen Host angegeben wird, muss Schreibzugriff zu dem \u00fcbergeordneten Verzeichnis haben.  " },
        {"ERRMSG_NOT_EMPTY", "Das bestehende Verzeichnis ist nicht leer. Geben Sie ein anderes Verzeichnis an." },
        {"ERRMSG_NOT_RW", "F\u00fcr das bestehende Verzeichnis besteht kein Schreibzugriff. F\u00fcr das Verzeichnis muss der Schreibzugriff festgelegt sein." },
        {"ERRMSG_UNKNOWN", "Unbekannter Fehler beim Pr\u00fcfen des Zielverzeichnisses aufgetreten." },            

        { "INSTR_SELECTSOURCE", "Welchen Quelltyp m\u00f6chten Sie f\u00fcr den Clone-Vorgang benutzen?" },
        { "OPT_HOME" , "Ein bestehendes Oracle-Standardverzeichnis" },
        { "OPT_WORKINGDIR", "Ein gespeichertes Arbeitsverzeichnis aus einem vorherigen Clone-Vorgang."},
        { "BTN_CONTINUE", "Weiter" },
        { "INSTR_SELECTHOME", "W\u00e4hlen Sie das clonende Oracle-Standardverzeichnis."},
        { "LBL_SRCHOST",  "Quell-Host" },
        { "LBL_SRCLOCHOME",  "Oracle-Quellstandardverzeichnis" },
        { "HDR_WORKINGDIR", "Arbeitsverzeichnis" },
        { "ERRHDR_DESTSAME", "Ung\u00fcltiges Ziel" },
        { "ERRMSG_DESTSAME", "Sie k\u00f6nnen nicht in dasselbe Ziel wie die Quelle clonen. Entfernen oder \u00e4ndern Sie den Tabelleneintrag, der Host: {0} und Speicherort: {1} enth\u00e4lt." },
        { "LBL_ESTDISKREQ", "Gesch\u00e4tzter erforderlicher Plattenspeicher (MB)" },
        { "OPT_DELWDIR", "Arbeitsverzeichnis nach Clone-Vorgang l\u00f6schen" },
        { "OPT_RETAINWDIR", "Arbeitsverzeichnis nach Clone-Vorgang beibehalten" },
        { "HDR_FILESTOEXCLUDE", "Auszuschlie\u00dfende Dateien" },
        { "INSTR_FILESTOEXCLUDE", "Geben Sie die Dateien an, die nicht geclont werden sollen. Trennen Sie die Dateien durch Kommata. Verwenden Sie * als Platzhalterzeichen." },
        { "HDR_HOSTCRED", "Host-ID-Daten" },
        { "INSTR_UNAMEPW", "Geben Sie den Host-Benutzernamen und das Kennwort f\u00fcr das zu clonende Standardverzeichnis an." },
        { "INSTR_PREVWORKINGDIR", "Geben Sie den Host und das Arbeitsverzeichnis aus einem vorherigen Clone-Vorgang an. Ein gespeichertes Arbeitsverzeichnis kann benutzt werden, um die Performance des Clone-Vorgangs zu verbessern." },
        { "LBL_ORACLEHOME", "Oracle-Standardverzeichnis" },
        { "LBL_STATUS", "Status" },
        { "LBL_TELNET", "Telnet" },
        { "SUMMARY_STAGERESULTSTABLE", "In dieser Tabelle werden zusammenfassende Informationen \u00fcber den Clone-Job angezeigt." },
        { "ERR_OCCUR", "Ein Fehler ist aufgetreten." },
        { "SUM_TBLALT", "Keine Ziele" },
        { "ERRMSG_POPULATESUMMARYRESULTS",  "Zusammenfassende Ergebnisse von Clonen des Oracle-Standardverzeichnisses konnten nicht aufgef\u00fcllt werden." },
        { "ERRHDR_POPULATESUMMARYRESULTS",  "Fehler beim Abrufen von zusammenfassenden Job-Daten" },
        { "SUM_TBLHDR",  "Ergebnisse von Oracle-Standardverzeichnis clonen" },

        { "ERRMSG_CLONERSTAGE",  "Die Support-Dateien, die f\u00fcr das Clonen dieses " +
          "Produktes auf dieser Betriebssystemplattform erforderlich " +
          "sind, sind nicht installiert.\n\n" +
          "Zus\u00e4tzliche Clone Support-Dateien k\u00f6nnen aus dem Kit installiert " +
          "werden, mit dem EM urspr\u00fcnglich installiert wurde. Hier wird auf " +
          "die Release-Hinweise des Installation Kits verwiesen. " +
          "M\u00f6glicherweise ist auch eine neuere Version der Clone Support-" +
          "Dateien verf\u00fcgbar. Pr\u00fcfen Sie Oracle Metalink auf Enterprise Manager " +
          "Patches, deren Beschreibung den Begriff \"clone support files\" enth\u00e4lt." },
        { "ERRMSG_SUPPLEMENT",  "Zus\u00e4tzliche Information: {0}" },
        
        { "HDR_CONFCREATE",  "Erstellen best\u00e4tigen" },
        { "MSG_CREATEFILE", "Datei {0} erstellen " },
        { "MSG_CREATEDIR", "Verzeichnis {0} erstellen " },

    };

    /**
     * Returns the key/value pairs of this bundle.
     * @return The contents appropriate to this bundle.
     */
    public Object[][] getContents(){
        // Returns the shared static array itself rather than a copy. ListResourceBundle reads it
        // once, when it builds its lookup map on first use, so any change to an element after that
        // point never reaches getString. The multi-part ERRMSG_CLONERSTAGE text is joined at
        // compile time into one constant with two line breaks. A doubled backslash such as the one
        // in C:\\temp stands for a single backslash in the value that users see.
        return contents;
    }

}
