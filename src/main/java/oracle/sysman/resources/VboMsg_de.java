/*
 * Supplies the German text for numbered message keys by extending ListResourceBundle.
 * ResourceBundle.getBundle picks this class by its "_de" suffix when a German locale is requested,
 * and a key it lacks is looked up in the parent bundle chain. Each entry pairs a numeric string
 * key with a message. Some messages are MessageFormat patterns with {0}, {1} placeholders. Some
 * are plain labels. Others are sentence fragments that callers join to their own text. Long help
 * texts carry HTML tags.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Lookups go through the inherited getString or getObject with a key such as "2500". The class
 * keeps no other state and adds no logic beyond getContents, so all behaviour comes from
 * ListResourceBundle. Because it implements VboMsgID, it is also assignable to that interface
 * type, but nothing declared there is used in the code shown here.
 */
public class VboMsg_de extends ListResourceBundle implements VboMsgID {
    
    /**
     * ListResourceBundle calls this on first lookup and builds a key-to-value map from the pairs,
     * so the order of rows in the array does not matter. For example, "1500" placed after "1504"
     * is still found by key. Every row must hold exactly a key and a value, and neither may be
     * null. A key missing from this table makes getString consult the parent bundle. If the key is
     * absent everywhere, getString throws MissingResourceException. The same static array is
     * returned on every call.
     */
    public Object[][] getContents() { return contents; }
    static final Object[][] contents = {
      {"1501", "Admin Object Server"},
      {"1502",
       "(Gemeinsame Benutzung von Sessions ist aktiviert"},
      {"1503",
       "(Gemeinsame Benutzung von Sessions ist deaktiviert)"},
      {"1504",
       "Z\u00e4hler Zieldatenbank-Sessions: {0,number,#} {1}"},
      {"1500", 
       "Das Objekt ist in der aktuellen Datenbank nicht vorhanden."},
      {"1506",
       "Geben Sie einen g\u00fcltigen Oracle-Bezeichner im Namensfeld an."},
      {"1507",
       "Ein Fehler ist aufgetreten und eine Session konnte nicht gefunden werden. Melden Sie sich ab, und wiederholen Sie den Versuch."},
      {"1508",
       "Ein Fehler ist aufgetreten und das Server-Objekt konnte nicht " +
       "initialisiert werden. Melden Sie sich ab, und wiederholen Sie den " +
       "Versuch."},
      {"1509",
       "Datenquelle konnte nicht aktualisiert werden. Melden Sie sich ab, " +
       "und wiederholen Sie den Versuch."},
      {"1600", 
       "Fehler aufgetreten:\n{0} f\u00fcr:\n{1} {2}."},
      {"1601",
       "Keine Dimension f\u00fcr diesen Kubus definiert. Ein Kubus " +
       "muss mindestens eine Dimension aufweisen, damit er g\u00fcltig ist."},
      {"1602",
       "F\u00fcr diesen Kubus ist keine Gr\u00f6\u00dfe definiert. Ein Kubus " +
       "muss mindestens eine Gr\u00f6\u00dfe aufweisen, damit er g\u00fcltig ist."},
      {"1603",
       "Dimension {0} ist dem Kubus nicht richtig zugeordnet. " +
       "Join-Beziehung muss angegeben werden, um die Dimension dem Kubus " +
       "zuzuordnen."},
      {"1604",
       "Gr\u00f6\u00dfe {0} ist dem Kubus nicht richtig zugeordnet. " +
       "Eine Quellspalte muss angegeben werden, um die Gr\u00f6\u00dfe dem Kubus " +
       "zuzuordnen."},
      {"1605",
       "Aggregationsmethode {0} f\u00fcr Gr\u00f6\u00dfe \"{1}\" erfordert " +
       "ein Argument. W\u00e4hlen Sie ein Argument aus der Dropdown-Liste " +
       "Argument-Spalte."},
      {"2500",
       "M\u00f6chten Sie Tablespace \"{0}\" wirklich entfernen?"},
      {"2501",
       "Datendatei kann nicht entfernt werden."},
      {"2502",
       "M\u00f6chten Sie Rollback-Segment \"{0}\" wirklich entfernen?"},
      {"2517", 
       "Ung\u00fcltiger Tablespace."},
      {"2518",
       "Ung\u00fcltige Gr\u00f6\u00dfe angegeben."},
      {"2519",
       "Ung\u00fcltige Einheit"},
      {"2520", 
       "Ung\u00fcltiges Inkrement"},
      {"2521", 
       "Ung\u00fcltige max. Gr\u00f6\u00dfe"},
      {"2522",
       "Tablespace muss mindestens eine Datendatei enthalten."},
      {"2503", 
       "Datendatei kann nicht entfernt werden."},
      {"2527",
       "Ung\u00fcltige Nummer von Redo Log-Gruppe. Nummer muss gr\u00f6\u00dfer als Null sein"},
      {"2528",
       "Ung\u00fcltige Nummer von Redo Log-Thread. Nummer muss gr\u00f6\u00dfer als Null sein"},
      {"2505",
       "Sie m\u00fcssen eine g\u00fcltige Dateigr\u00f6\u00dfe f\u00fcr die Log-Datei angeben."},
      {"2507",
       "M\u00f6chten Sie die Log-Datei-Gruppe\"{0}\" wirklich l\u00f6schen?"},
      {"2508",
       "Geben Sie den vollst\u00e4ndigen Pfad und Namen der Datendatei in das Namensfeld ein."},
      {"2511",
       "Gesamter Platz, der momentan f\u00fcr {0} Datens\u00e4tze in der Kontrolldatei zugewiesen ist (Byte):"},
      {"2513",
       "Um die H\u00f6chstanzahl von {0} Datens\u00e4tzen zu \u00e4ndern, die gespeichert werden k\u00f6nnen, " +
       "muss die Kontrolldatei neu erstellt werden, indem der Parameter {1} in dem Befehl CREATE CONTROLFILE " +
       "ge\u00e4ndert wird."},

      {"2514",
       "H\u00f6chstanzahl von Redo Log-Gruppen, die f\u00fcr die Datenbank erstellt werden k\u00f6nnen:"},
      {"2515",
       "H\u00f6chstanzahl von Members f\u00fcr jede Redo Log-Gruppe:"},
      {"2516",
       "Um die H\u00f6chstanzahl von Redo Log-Gruppen zu \u00e4ndern, muss die Kontrolldatei neu erstellt werden, indem " +
       "der Parameter MAXLOGFILES in dem Befehl CREATE CONTROLFILE ge\u00e4ndert wird. " +
       "Um die H\u00f6chstanzahl von Members pro Redo Log-Gruppe zu \u00e4ndern, " +
       "muss die Kontrolldatei neu erstellt werden, indem der Parameter " +
       "MAXLOGMEMBERS in dem Befehl CREATE CONTROLFILE ge\u00e4ndert wird."},
      {"2529",
       "Ein Fehler ist aufgetreten, und das Server-Objekt konnte nicht " +
       "initialisiert werden. Stellen Sie sicher, dass Sie die Berechtigung "+
       " SELECT ANY DICTIONARY haben."},
      {"2530",
       "Ein Fehler ist aufgetreten, und das Server-Objekt konnte nicht " +
       "initialisiert werden. Um Tablespace Map zu starten, ben\u00f6tigen Sie "+
       "die Rolle SELECT_CATALOG_ROLE und die Berechtigung SELECT TABLE auf "+
       "den Tabellen SYS.FET$, SYS.FILE$, SYS.TS$, SYS.UET$."},
      {"2531",
       "Ein Fehler ist aufgetreten, und das Server-Objekt konnte nicht " +
       "initialisiert werden. Um Tablespace Map zu starten, ben\u00f6tigen Sie "+
       "die Rolle SELECT_CATALOG_ROLE und die Berechtigung SELECT TABLE auf "+
       "den Tabellen SYS.FET$, SYS.FILEXT$, SYS.TS$, SYS.UET$."},

      {"2532",
       "Ein Fehler ist aufgetreten, und das Server-Objekt konnte nicht " +
       "initialisiert werden. Um Segmente mit \u00fcberm\u00e4\u00dfiger Zeilenverkettung zu erkennen, " +
       "ben\u00f6tigen Sie die Berechtigung SELECT TABLE auf den Tabellen " +
       "SYS.TAB$, SYS.TABPART$, SYS.TABSUBPART$."},
       
       {"2533",
       "Ein Fehler ist aufgetreten, und das Server-Objekt konnte nicht " +
       "initialisiert werden. Um Segmente mit \u00fcberm\u00e4\u00dfiger Zeilenverkettung zu erkennen, " +
        "ben\u00f6tigen Sie die Berechtigung SELECT TABLE auf den Tabellen " +
        "SYS.TAB$, SYS.TABPART$."},
        
       {"2534",
       "Ein Fehler ist aufgetreten, und das Server-Objekt konnte nicht " +
       "initialisiert werden. Um Segmente mit \u00fcberm\u00e4\u00dfiger Zeilenverkettung zu erkennen, " +
        "ben\u00f6tigen Sie die Berechtigung SELECT TABLE auf der Tabelle " +
        "SYS.TAB$."},
      {"2535",
       "Ein Fehler ist aufgetreten, und das Server-Objekt konnte nicht " +
       "initialisiert werden. Um fragmentierte Indizes zu erkennen, ben\u00f6tigen " +
       "Sie die Berechtigung ANALYZE auf den Indizes in dem Tablespace."},
       {"2536",
       "Ein Fehler ist aufgetreten, und das Server-Objekt konnte nicht " +
       "initialisiert werden. Um fragmentierte Indizes zu erkennen, ben\u00f6tigen " +
       "Sie die Berechtigung SELECT TABLE auf den Tabellen SYS.IND$, " +
       "SYS.INDPART$ sowie die Berechtigung ANALYZE auf den Indizes in dem Tablespace."},
       {"2537",
      "Ein Fehler ist aufgetreten, und das Server-Objekt konnte nicht " +
      "initialisiert werden. Um fragmentierte Indizes zu erkennen, ben\u00f6tigen " +
      "Sie die Berechtigung SELECT TABLE auf der Tabelle SYS.IND$ sowie " +
      "die Berechtigung ANALYZE auf den Indizes in dem Tablespace."},       
      {"2538",
       "Tablespace Map konnte nicht initialisiert werden. "+
       "Eine Inkonsistenz wurde im Data Dictionary festgestellt, als "+
       "die erforderlichen Extent-Informationen abgerufen wurden. " +
       "Segment nicht gefunden: Datei-ID: {0}, Block-Nr.: {1}.  " +
       "Nehmen Sie Verbindung mit Oracle Support auf."},
      {"2539",
       "Tablespace Map konnte nicht initialisiert werden. "+
       "Eine Inkonsistenz wurde im Data Dictionary festgestellt, als "+
       "die erforderlichen Extent-Informationen abgerufen wurden. " +
       "Inkonsistenz bei Datei-ID: Datendatei-ID: {0}, Extent-Datei-ID: {1}.  " +
       "Nehmen Sie Verbindung mit Oracle Support auf."},
      {"3507", "Commit"},
      {"3508", "Rollback"},
      {"3509", "Kein"},
      {"3516",
       "Name leer. Geben Sie einen Namen f\u00fcr die Konfiguration ein"},
      {"3510",
       "M\u00f6chten Sie die Gespeicherte Konfiguration \"{0}\" wirklich entfernen?"},
      {"3511", "Instance zuletzt hochgefahren um"},
      {"3517",  
       "Datenbank konnte wegen eines unbekannten Fehler nicht " +
       "heruntergefahren werden. Melden Sie sich ab, und wiederholen " +
       "Sie den Versuch. " },
      {"3518", 
       "Datenbank konnte wegen eines unbekannten Fehler nicht hochgefahren werden. " +
       "Melden Sie sich ab, und wiederholen Sie den Versuch."},
      {"3500",
       "Initialisierungsparameter k\u00f6nnen nicht entfernt werden."},
      {"3519",
       "Pr\u00fcfen Sie, ob Sie die richtigen BS-Dateizugriffsberechtigungen " +
       "haben. Datei-E/A nicht erfolgreich bei Datei:"},
      {"3501",
       "Parameter mit Name \"{0}\" nicht gefunden."},
      {"3520",
       "Keine Repository-Session verf\u00fcgbar. Pr\u00fcfen Sie, ob der " +
       "Oracle Management Server einwandfrei arbeitet. Melden Sie sich ab, " +
       "und wiederholen Sie den Versuch."},
      {"3521",
       " hat keinen g\u00fcltigen Wert. " +
       "Geben Sie einen Wert ein, der dem Datentyp entspricht."},
      {"3503",
       " ist kein g\u00fcltiger Initialisierungsparametername."},
      {"3504", 
       "Session kann nicht entfernt werden."},
      {"3505",
       "Transaktion kann nicht entfernt werden."},
      {"3506",
       "Parameter mit dem Namen \"{0}\" ist schon vorhanden."},
      {"3512",
       "M\u00f6chten Sie die Ressourcen-Nutzungsgruppe \"{0}\" wirklich entfernen?"},
      {"3513",
       "M\u00f6chten Sie den Ressourcenplan \"{0}\" wirklich entfernen?"},
      {"3514",
       "Resourcennutzungsgruppe kann nicht entfernt werden."},
      {"3515",
       "Ressourcenplan kann nicht entfernt werden."},
      {"4500",
       "M\u00f6chten Sie View \"{0}\" wirklich entfernen?"},
      {"4501",
       "M\u00f6chten Sie DBLink \"{0}\" wirklich entfernen?"},
      {"4502",
       "M\u00f6chten Sie Cluster \"{0}\" wirklich entfernen?"},
      {"4503",
       "M\u00f6chten Sie Sequenz \"{0}\" wirklich entfernen?"},
      {"4504",
       "M\u00f6chten Sie Synonym \"{0}\" wirklich entfernen?"},
      {"4505",
       "M\u00f6chten Sie Index \"{0}\" wirklich entfernen?"},
      {"4506",
       "M\u00f6chten Sie PL/SQL-Objekt \"{0}\" wirklich entfernen?"},
      {"4507",
       "M\u00f6chten Sie Tabelle \"{0}\" wirklich entfernen?"},
      {"4508",
       "M\u00f6chten Sie Trigger \"{0}\" wirklich entfernen?"},
      {"4509",
        "Beim Entfernen einer Partition wird das Partitionssegment gel\u00f6scht und werden alle Daten entfernt.\n" +
        "M\u00f6chten Sie Partition \"{0}\" wirklich entfernen?"},
      {"4580",
       "Ung\u00fcltiger Intervallwert {0}"},
      {"4581",
       "Ung\u00fcltiger Wert von Cache-Gr\u00f6\u00dfe {0}"},

      {"4510",
       "Allgemeine Partitionsinfo konnte nicht initialisiert werden. Melden " +
       "Sie sich ab, und wiederholen Sie den Versuch."},
      {"4528",        "<Nicht angegeben>"},
      {"4529",          "<Standardwert>"},
      {"4512",
       "M\u00f6chten Sie Queue \"{0}\" wirklich entfernen?"},
      {"4532",
       "Enq_time"},

      {"4513",
       "Check-Bedingung f\u00fcr Constraint \"{0}\" nicht angegeben"},
      {"4514",
       "Referenziertes Schema f\u00fcr Fremd-Constraint \"{0}\" nicht angegeben"},
      {"4515",
       "Referenzierte Tabelle f\u00fcr Fremd-Constraint  \"{0}\" nicht angegeben"},
      {"4516",
       "Constraint-Spalten f\u00fcr Constraint \"{0}\" nicht angegeben"},
      {"4518",
       "Tabelle kann nicht sowohl in Cluster abgelegt als auch partitioniert sein."},
      {"4519",
       "Anzahl von Hash-Schl\u00fcsseln darf nicht null sein."},

      {"4520",
       "M\u00f6chten Sie Array-Typ \"{0}\" wirklich entfernen?"},
      {"4521",
       "M\u00f6chten Sie Objekttyp \"{0}\" wirklich entfernen?"},
      {"4522",
       "M\u00f6chten Sie Tabellentyp \"{0}\" wirklich entfernen?"},
      {"4523",
       "Keine Tabellenspalten f\u00fcr Cluster angegeben."},
      {"4524",
       "Tabelle darf nur einen Prim\u00e4rschl\u00fcssel haben."},
      {"4525",
       "Cluster-Name nicht angegeben."},

      {"4582", 
       "Das Feld 'Spalte' muss einen g\u00fcltigen Oracle-Bezeichner enthalten."},
      {"4583",
       "Name und Kennwort von festem Benutzer m\u00fcssen eingegeben werden"},
      {"4535", "Ung\u00fcltig"},
      {"4536",   "<Unbekannt>"},

      {"4526",
       "Geben Sie \\''Hoher Wert\\'' f\u00fcr die Spalte {0} an."},
      {"4527",
       "F\u00fcr den Index m\u00fcssen Spalten angegeben werden."},
      {"4537",
       "Ge\u00e4nderter Array-Typ enth\u00e4lt Kompilierungsfehler. Klicken Sie auf 'Fehler zeigen' in dem " +
       "Attributblatt, um Einzelheiten aufzurufen."},
      {"4538",
       "Der erstellte Array-Typ enth\u00e4lt Kompilierungsfehler. Klicken Sie auf ''Fehler zeigen'' in dem " +
       "Attributblatt, um Einzelheiten aufzurufen.\n\n" +
       "Hinweis: Ein UNVOLLST\u00c4NDIGER tempor\u00e4rer Objekttyp mit dem hier angegebenen Namen wurde in " +
       "Ihrer Datenbank erstellt."},
      {"4539", "Cluster kann nicht gel\u00f6scht werden"},
      {"4540", "Spalte kann nicht aktualisiert werden. Spalte ist nicht vorhanden."},
      {"4541",
       "DB-Link kann im Schema eines anderen Benutzers nicht gel\u00f6scht werden."},
      {"4542", "DB-Link kann nicht entfernt werden."},

      {"4543", 
       "Details von DB-Link konnten nicht eingelesen werden. Melden Sie " +
       "sich ab, und wiederholen Sie den Versuch."},
      {"4544", "Array-Typ kann nicht entfernt werden."},
      {"4545", "Index kann nicht entfernt werden"},
      {"4546",
       "Objekttyp mit Kompilierungsfehlern erstellt. Klicken Sie auf 'Fehler " +
       "zeigen' in dem Attributblatt, um Einzelheiten aufzurufen."},
      {"4547",
       "Der erstellte Objekttyprumpf enth\u00e4lt Kompilierungsfehler. Klicken " +
       "Sie auf 'Fehler zeigen' in dem Attributblatt, um Einzelheiten " +
       "aufzurufen."},
      {"4548",
       "Der ge\u00e4nderte Objekttyp enth\u00e4lt Kompilierungsfehler. Klicken Sie auf 'Fehler zeigen' " +
       "in dem Attributblatt, um Einzelheiten aufzurufen."},
      {"4549",
       "Der ge\u00e4nderte Objekttyprumpf enth\u00e4lt Kompilierungsfehler. Klicken Sie auf 'Fehler zeigen' " +
       "in dem Attributblatt, um Einzelheiten aufzurufen."},

      {"4550", "Objekttyp kann nicht entfernt werden."},
      {"4551",
       "Partition kann nicht gel\u00f6scht werden."},
      {"4552",
       "PL/SQL-Package(-Body) kann nicht gel\u00f6scht werden."},
      {"4553",
       "PL/SQL-Package(-Body) konnte nicht kompiliert werden. Klicken Sie auf \\'Fehler " +
       "zeigen\\' in dem Attributblatt, um Einzelheiten aufzurufen."},
      {"4554",
       "Partition {0} nicht gefunden."},
      {"4555",
       "Eine geteilte Partition kann nicht geteilt werden."},
      {"4556",
       "Partition {0} kann nicht entfernt werden - sie wurde nicht gefunden."},
      {"4557",
      "Die Partition {0} kann nicht entfernt werden, weil sie geteilt wurde. " + 
      "Um eine geteilte Partition zu entfernen, muss zuerst die Teilung r\u00fcckg\u00e4ngig gemacht werden."},
      {"4558", "Die Queue kann nicht gel\u00f6scht werden."},
      {"4559", "Die Queue-Tabelle kann nicht gel\u00f6scht werden."},
      {"4560", "Sequenz kann nicht gel\u00f6scht werden."},
      {"4561", "Synonym kann nicht gel\u00f6scht werden."},
      {"4562", "Tabelle kann nicht gel\u00f6scht werden."},

      {"4563",
       "Der ge\u00e4nderte Tabellentyp enth\u00e4lt Kompilierungsfehler. Klicken Sie auf 'Fehler zeigen' " +
       "in dem Attributblatt, um Einzelheiten aufzurufen."},
      {"4564",
       "Der Tabellentyp wurde mit Kompilierungsfehlern erstellt."},
      {"4565", "Tabellentyp kann nicht gel\u00f6scht werden."},
      {"4566", "Trigger kann nicht gel\u00f6scht werden."},
      {"4567", "View kann nicht gel\u00f6scht werden."},
      {"4568",
       "M\u00f6chten Sie {0} \"{1}\" wirklich entfernen?"},
      {"4569", "Das Java-Objekt kann nicht gel\u00f6scht werden."},
      {"4570", "Java-Quelle konnte nicht kompiliert werden."},
      {"4571", "Ung\u00fcltige Angabe von Chunk-Wert f\u00fcr Lob-Speicherung von Spalte."},
      {"4572", ". Der Mindestwert f\u00fcr diese Datenbank ist "},
      {"4576", ". Der H\u00f6chstwert f\u00fcr diese Datenbank ist "},
      {"4573", "Dimension kann nicht entfernt werden."},
      {"4574", "<Neuen Namen angeben>"},
      {"4575", "Einige HIGH VALUES wurden nicht angegeben"},
      {"4577", "PARTITION NAME f\u00fcr ausgew\u00e4hlte " +
      "PARTITION COLUMN fehlt. Heben Sie die Auswahl der Partitionsspalte auf, oder f\u00fcgen Sie einen Partitionsnamen hinzu."},
    
      {"4588", "MAXVALUE muss f\u00fcr alle Spalten angegeben werden."},
      {"4600", "Analysieren"},
      {"4601", "SQL-Skript analysieren"}, 
      {"4603", "Job-Information"},
      {"4604", "Name:"},
      {"4605", "Beschreibung:"},
      {"4606", "Aktion:"},
      {"4607", "Ziel(e)"},
      {"4608", "Job jetzt weiterleiten"},
      {"4609", "Job in Job-Library speichern"},
      {"4610", "Job jetzt weiterleiten und zur Job-Library hinzuf\u00fcgen"},

      {"5500",
       "Das Profil {0} ist momentan {1} Benutzern zugeordnet "},
      {"5501", 
       "M\u00f6chten Sie das Profil {0} wirklich entfernen?"},
      {"5502",
       "Die Rolle {0} ist eine vordefinierte Datenbankrolle. " +
       "Vom Entfernen vordefinierter Rollen wird unbedingt abgeraten."},
      {"5503", 
       "M\u00f6chten Sie die Rolle {0} wirklich entfernen?"},
      {"5504",
       "Benutzer {0} it immer noch Eigent\u00fcmer von Objekt(en)."},
      {"5505", 
       "M\u00f6chten Sie Benutzer {0} wirklich entfernen?"},
      {"5506", 
       "Der Rollenname ist leer oder null."},
      {"5507",                       
       "Ung\u00fcltige Rolle in Rollenliste."},
      {"5508", 
       "Ung\u00fcltige Systemberechtigung"},
      {"5509", 
       "Ung\u00fcltige Systemberechtigung in System-Berechtigungsliste"},
      {"5510", 
       "Ung\u00fcltige Objektberechtigung"},
      {"5511", 
       "Ung\u00fcltige Objektberechtigung in Objekt-Berechtigungsliste"},
      {"5512", 
       "Ung\u00fcltiges Kennwort"},
      {"5513", 
       "Ung\u00fcltiger NLS-Bezeichner"},
      {"5514",
       "Ung\u00fcltiger Berechtigungspr\u00fcfungstyp"},
      {"5515",
       "Ung\u00fcltiger Tablespace in Quota"},
      {"5516",
       "Ung\u00fcltige Gr\u00f6\u00dfe in Quota"},
      {"5517", 
       "Ung\u00fcltige Einheit in Quota"},
      {"5518",
       "Ung\u00fcltige Quota in Quota-Liste"},
      {"5519",
       "Die Rolle {0} ist momentan {1} Berechtigungsempf\u00e4ngern zugeordnet "},
      {"5520", 
       "Die eingegebenen Kennw\u00f6rter stimmen nicht \u00fcberein. " +
       "Geben Sie das neue Kennwort in beide Textfelder ein."},
      {"5521",
       "Ung\u00fcltiger Ressourcen-Grenzwert f\u00fcr {0}"},
      {"5522",
       "M\u00f6chten Sie Benutzer {0} und die Objekte wirklich " +
       "gemeinsm (mit der Option KASKADIEREND) entfernen?"},
      {"5523", "Ein Berechtigungserteiler kann nicht entfernt werden."},
      {"5524", "Benutzer {0} hat schon die Berechtigung {1}"},
      {"5525", "Rolle {0} hat schon die Berechtigung {1}"},
      {"5526", "Benutzer {0} hat die Berechtigung {1} nicht"},
      {"5527", "Rolle {0} hat die Berechtigung {1} nicht"},
      {"5528", "Profil kann nicht gel\u00f6scht werden."},
      {"5529", "Rolle kann nicht gel\u00f6scht werden."},
      {"5530", "Benutzer kann nicht gel\u00f6scht werden."},

      {"6000", "Job-Information:"},
      {"6001", "Name:"},
      {"6002", "Beschreibung:"},
      {"6003", "Aktion:"},
      {"6004", "Job weiterleiten."},
      {"6005", "Job in der Job-Library speichern."},
      {"6006", "Job jetzt weiterleiten und zu der Job-Library hinzuf\u00fcgen."},
      {"6007", "Ziel(e):"},
      {"6008", "Standardverzeichnis von Agent ist :"},
      {"6009", "Oracle-Standardverzeichnis ist :"},
      {"6010", "Agent-SID ist :"},
      {"6011", "Oracle-SID ist :"},
      {"4701", "Tablespace-Analysebericht"},
      {"4702", "Zusammenfassung"},
      {"4703", "Datenbank:"},
      {"4704", "Lokale Datenbank"},
      {"4705", "Tablespace:"},
      {"4706", "Status der ernsthaftesten Analyse:"},
      {"4707", "ALERT"},
      {"4708", "WARNING"},
      {"4709", "Es wurden keine Probleme bei der Speicherplatzverwaltung erkannt."},
      {"4710", "Generiert:"},
      {"4711", "Status:"},
      {"4712", "Online, Schreibgesch\u00fctzt"},
      {"4713", "Online, Mit Schreibzugriff"},
      {"4714", "Offline"},
      {"4715", "Inhalt:"},
      {"4716", "Tempor\u00e4r"},
      {"4717", "Permanent"},
      {"4718", "Protokollierung:"},
      {"4719", "Aktiviert"},
      {"4720", "Deaktiviert"},
      {"4721", "Extent-Verwaltung:"},
      {"4722", "Dictionary-verwaltet"},
      {"4723", "Lokal verwaltet, gleichf\u00f6rmige Zuweisung"},
      {"4724", "Lokal verwaltet, System-Zuweisung"},
      {"4725", "Liste mit Datendateien:"},
      {"4726", "Datendateiname"},
      {"4727", "Belegt (M)"},
      {"4728", "Gr\u00f6\u00dfe (M)"},
      {"4729", "% Belegt"},
      {"4730", "Gesamt f\u00fcr den Tablespace:"},
      {"4731", "Autom. erweiterbar"},
      {"4732", "Ja"},
      {"4733", "Nein"},
      {"4740", "Alerts und Warnungen zum Speicherplatz"},
      {"4741", "ALERT:  "},
      {"4742", "WARNING:  "},
      {"4744", "Die folgenden Probleme bei der Speicherplatzverwaltung wurden in Tablespace {0} erkannt."},
      {"4743", "In Tablespace {0} wurden keine Probleme bei der Speicherplatzverwaltung erkannt."}, 
      {"4745", "Typ"},
      {"4746", "Segmentname"},
      {"4747", "Alert-Status"},
      {"4748", " \u00dcbererweitertes Segment.  "},
      {"4749", " Zugewiesene Extents: {0}."},
      {"4750", " MaxExtents-Wert wird erreicht."},
      {"4751", " MaxExtents: {0}. Zugewiesene Extents: {1}."},
      {"4752", " MaxExtents-Wert wird erreicht."},
      {"4753", "MaxExtents: {0}. Zugewiesene Extents: {1}."},
      {"4754", " Kein ausreichender freier Platz f\u00fcr Erweiterung.  "},
      {"4755", " Verf\u00fcgbar (KB): {0}. Erforderlich (KB): {1}."},
      {"4756", " Index ist fragmentiert."},
      {"4757", " \u00dcberm\u00e4\u00dfiges Row Chaining."},
      {"4758", " {0}% Zeilen sind verkettet/migriert. Durchschnittliche Zeilenl\u00e4nge (Byte): {1}."},
      {"4759", " \u00dcberm\u00e4\u00dfiges Row Chaining."},
      {"4760", " {0}% Zeilen sind verkettet/migriert. Durchschnittliche Zeilenl\u00e4nge (Byte): {1}."},
      {"4761", " Benutzerobjekt ist in SYSTEM-Tablespace vorhanden."},
      {"4762", " NonZero PctIncrease.  "},
      {"4763", " PctIncrease: {0}"},
      {"4770", "Segment-Attribute"},
      {"4771", "In der folgenden Tabelle werden die aktuellen Attribute der Segmente " +
               "zusammengefasst, bei denen Probleme bei der Speicherplatzverwaltung erkannt wurden."},
      {"4772", "Ausgangswert:"},
      {"4773", "N\u00e4chster:"},
      {"4774", "PctIncrease:"},
      {"4775", "MinExtents:"},
      {"4776", "MaxExtents:"},
      {"4778", "Zugewiesene Extents:"},  
      {"4779", "Gr\u00f6\u00dfe (Bl\u00f6cke):"},
      {"4780", "B"},
      {"4781", "K"},
      {"4782", "M"},
      {"4790", "Alerts und Warnungen zur Speicherplatzverwaltung: Details Test"},
      {"4791", "Je nach ausgewertetem Tablespace wurden ein oder mehrere " +
                             "der folgenden Tests ausgef\u00fchrt, um Probleme bei der " +
                             "Speicherplatzverwaltung zu erkennen."},
      {"4792", "Segment \u00fcberm\u00e4\u00dfig erweitert"},
      {"4793", "Bei Oracle kann ein Segment mehrere Extents haben, die der " +
                                    "Oracle Server automatisch zuweist, wenn zus\u00e4tzlicher " +
                                    "Platz erforderlich ist. W\u00e4hrend die Leistung von DML-Vorg\u00e4ngen im " +
                                    "wesentlichen von der Anzahl von Extents in dem Segment unabh\u00e4ngig ist, spielt " +
                                    "bei bestimmten DDL-Vorg\u00e4ngen f\u00fcr Objekte in einem dictionary-verwalteten " +
                                    "Tablespace, wie z.B."
                                    + "dem L\u00f6schen und Abschneiden von Segmenten, die Anzahl " +
                                    "von Extents eine Rolle. Leistungsmessungen f\u00fcr diese Vorg\u00e4nge " +
                                    "haben gezeigt, dass eine Anzahl von Extents unter 1024 in dem Bereich liegt, " +
                                    "den der Oracle Server effizient verwalten kann. <BR><BR>" +
                                    "Wenn m\u00f6glich, sollten Sie folgendes in Erw\u00e4gung ziehen:" +
                                    "<UL><LI> Neugenerieren des Segments mit einer gr\u00f6\u00dferen Extent-Gr\u00f6\u00dfe," +
                                    " wobei sichergestellt sein muss, dass die Extents innerhalb des Segments dieselbe " +
                                    "Gr\u00f6\u00dfe haben, indem Speicherungsparameter angegeben werden, wobei " +
                                    "NEXT=INITIAL und PCTINCREASE=0 ist," +
                                    "</LI><LI> Verschieben des Segments zu einem lokal verwalteten " +
                                    "Tablespace (Oracle 8.i)</LI></UL>"},
      {"4794", "MAXEXTENTS bald erreicht"},
      {"4795", "Der Segment-Speicherungsparameter MAXEXTENTS gibt die H\u00f6chstanzahl von " +
                                  "Extents an, die dem Segment zugewiesen werden k\u00f6nnen. " +
                                  "Nachdem ein Segment die H\u00f6chstanzahl von Extents ausgef\u00fcllt hat, f\u00fchrt " +
                                  "jede weitere Einf\u00fcgung zu einer Fehlermeldung. <BR><BR>" +
                                  "Sie sollten den Wert des Speicherungsparameters " +
                                  "MAXEXTENTS des Segments erh\u00f6hen. Sonst generieren Sie das Segment mit " +
                                  "einer gr\u00f6\u00dferen Extentgr\u00f6\u00dfe neu, wobei sichergestellt sein " +
                                  "muss, dass die Extents innerhalb des Segments dieselbe Gr\u00f6\u00dfe haben, indem " +
                                  "Speicherungsparameter angegeben werden, wobei NEXT=INITIAL und " +
                                  "PCTINCREASE=0 ist."},
      {"4796", "Nicht ausreichend freier Speicherplatz"},
      {"4797", "Der Oracle Server weist Speicherplatz f\u00fcr Segmente in Einheiten von einem " +
                                    "Extent zu. Wenn die bestehenden Extents eines Segments voll sind, versucht der " +
                                    "Oracle Server, einen weiteren Extent f\u00fcr dieses Segment zuzuweisen. Wenn " +
                                    "der Oracle Server keine gleiche oder gr\u00f6\u00dfere Menge von fortlaufenden " +
                                    "Datenbl\u00f6cken finden kann, um die Anforderung zur Belegung " +
                                    "des neuen Extents zu erf\u00fcllen, wird ein Fehler zur\u00fcckgegeben. <BR><BR>" +
                                    "Sie sollten die Gr\u00f6\u00dfe des Tablespace " +
                                    "erh\u00f6hen, indem Sie: "+ 
                                    "die automatische Erweiterung f\u00fcr eine der bestehenden Datendateien " +
                                    "aktivieren, eine der bestehenden Datendateien skalieren oder eine neue " +
                                    "Datendatei hinzuf\u00fcgen. <BR><BR>" +
                                    "Wenn der Tablespace fragmentiert ist, sollten Sie m\u00f6glicherweise den " +
                                    "ganzen Tablespace reorganisieren. <BR><BR>" +
                                    "Ein Tablespace ist fragmentiert, wenn gen\u00fcgend freier Platz in dem " +
                                    "Tablespace vorhanden ist, um die Anforderung zur Zuweisung eines Extents zu " +
                                    "erf\u00fcllen, der Platz jedoch \u00fcber mehrere kleine freie \"Chunks\" verteilt " +
                                    "ist und deshalb nicht zur Erf\u00fcllung der Anforderung benutzt werden kann, da " +
                                    "die Zuweisung aus einer Collection von fortlaufenden Bl\u00f6cken stammen muss."},
      {"4798", "Index weist Fragmentierung auf"},
      {"4799", "W\u00e4hrend indizierte Werte aktualisiert oder gel\u00f6scht werden, erh\u00f6ht " +
                       "sich der nicht verwendbare Platz innerhalb des Baums. Diese schlechte Nutzung " +
                       "des Baums f\u00fchrt zu einer weniger effizienten Leistung von Index-Scans bei " +
                       "diesem Index. Unter Umst\u00e4nden sollten Sie den Index neu generieren, um die " +
                       "Leistung zu verbessern."},
      {"4800", "\u00dcberm\u00e4\u00dfige Zeilenverkettung"},
      {"4801", "In zwei F\u00e4llen sind die Daten f\u00fcr eine Zeile in einer Tabelle " +
                       "oder Tabellenpartition zu gro\u00df f\u00fcr einen einzelnen Datenblock. Dies " +
                       "f\u00fchrt zu einer Zeilenfragmentierung."+
                       "<BR><BR>Im ersten Fall ist die Zeile zu gro\u00df f\u00fcr einen Datenblock, wenn sie das " +
                       "erste Mal eingef\u00fcgt wird. Der Oracle Server speichert die Daten f\u00fcr die " +
                       "Zeile in einer Kette von Datenbl\u00f6cken, die f\u00fcr das Segment reserviert sind. " +
                       "Das Verketten von Zeilen kommt am h\u00e4ufigsten bei gro\u00dfen Zeilen vor, wie Zeilen, " +
                       "die eine Spalte vom Datentyp Long enthalten. In diesem Fall kann die Fortsetzung " +
                       "der Zeile nicht vermieden werden, ohne eine gr\u00f6\u00dfere Datenbankblock-Gr\u00f6\u00dfe " +
                       "zu verwenden, wie mit dem Initialisierungsparameter DB_BLOCK_SIZE definiert."+
                       "<BR><BR>Im zweiten Fall hingegen wird eine Zeile, die urspr\u00fcnglich in einen " +
                       "Datenblock passte, aktualisiert, so dass sich die Gesamtzeilenl\u00e4nge vergr\u00f6\u00dfert, " +
                       "w\u00e4hrend der freie Platz des Blocks schon vollst\u00e4ndig ausgef\u00fcllt ist. In " +
                       "diesem Fall migriert der Oracle Server die Daten f\u00fcr die ganze Zeile in einen " +
                       "neuen Datenblock, wobei davon ausgegangen wird, dass die ganze Zeile in einen neuen " +
                       "Block passt. Der Oracle Server beh\u00e4lt das Original-Zeilenst\u00fcck einer " +
                       "migrierten Zeile bei, um den neuen Blockzu referenzieren, der die migrierte Zeile enth\u00e4lt."+
                       "<BR><BR>Wenn eine Zeile fortgesetzt oder migriert ist, verringert sich die " +
                       "E/A-Leistung, die mit dieser Zeile verkn\u00fcpft ist, weil der Oracle Server " +
                       "mehr als einen Datenblock durchsuchen muss, um die Informationen f\u00fcr die Zeile abzurufen."+
                       "<BR><BR>Es gibt zwei M\u00f6glichkeiten, Probleme mit der Zeile" +
                       "nmigration zu korrigieren. Durch das Neugenerieren der Tabelle oder " +
                       "Tabellenpartition wird die Zeilenfragmentierung eliminiert, da die Zeilen beim " +
                       "Neuerstellen eng in jeden Datenblock gepackt werden. Wenn jedoch keine weiteren " +
                       "\u00c4nderungen an der Tabelle oder Tabellenpartition vorgenommen werden m\u00fcssen, mit " +
                       "Ausnahme der Behebung der migrierten Zeilen, sollten Sie sich auf die Problembehebung bei den " +
                       "problematischen Zeilen konzentrieren, anstatt eine vollst\u00e4ndige Neugenerierung vorzunehmen. "+
                       "<BR><BR>Hinweis: Wenn Zeilen wahrscheinlich aufgrund von Updates weiter anwachsen werden, sollten " +
                       "Sie den Wert PCTFREE des Segments erh\u00f6hen, um die Wahrscheinlichkeit einer k\u00fcnftigen " +
                       "Zeilenfragmentierung zu reduzieren."},
        {"4802", "Benutzerobjekt in SYSTEM-Tablespace"},
        {"4803", "Der SYSTEM-Tablespace enth\u00e4lt Datenbank-Metadaten. Auch " +
                          "wenn alle Objekte der Datenbank in diesem Tablespace gespeichert werden k\u00f6nnen, " +
                          "r\u00e4t Oracle davon unbedingt ab. Wenn Sie Benutzerdaten im SYSTEM-Tablespace " +
                          "speichern, erh\u00f6ht sich die Wahrscheinlichkeit von Problemen bei der Speicherplatzverwaltung. "+
                          "Da der SYSTEM-Tablespace nur neu generiert werden kann, indem die Datenbank neu erstellt wird, "+
                          "wird empfohlen, dass Benutzerobjekte in einen anderen Tablespace umgespeichert werden."},
        {"4804", "PCTINCREASE ungleich Null"},
        {"4805", "Mit der Einstellung PCTINCREASE wird der Prozentsatz angegeben, um den das " +
                     "dritte und nachfolgende Extents gegeben\u00fcber der Gr\u00f6\u00dfe des " +
                     "vorhergehenden Extents anwachsen. Oracle empfiehlt eine PCTINCREASE-Einstellung von null, " +
                     "wodurch die Platzverwaltung einfacher wird, da die Benutzung einer Einstellung von " +
                     "PCTINCREASE ungleich null zu Problemen wegen der Fragmentierung des freien Platzes " +
                     "in dem Tablespace f\u00fchren k\u00f6nnte."+
                     "<BR><BR>Bei einem Tablespace kommt es zu einer Fragmentierung des freien Platzes, " +
                     "wenn gen\u00fcgend freier Platz in dem Tablespace vorhanden ist, um eine Anforderung " +
                     "zur Belegung von Extents zu erf\u00fcllen, der Platz jedoch auf mehrere kleine freie " +
                     "\"Chunks\" verteilt ist und somit nicht benutzt werden kann, um die Anforderung " +
                     "zu erf\u00fcllen, da die Zuweisung aus einer Reihe von fortlaufenden Bl\u00f6cken stammen " +
                     "muss."+
                     "<BR><BR>Die Fragmentierung von freiem Platz in Tablespaces kann jedoch einfach " +
                     "verhindert werden, indem die Regel eingehalten wird, dass Segmente in einem " +
                     "Tablespace genau dieselbe Gr\u00f6\u00dfe haben m\u00fcssen. Dadurch wird " +
                     "sichergestellt, dass jeder freie Extent in einem Tablespace stets f\u00fcr " +
                     "jedes Segment in dem Tablespace benutzt werden kann. Ein freier Extent wird " +
                     "niemals so klein sein, dass er nicht ausgew\u00e4hlt werden kann. "+
                     "<BR><BR> Um weiter sicherzustellen, dass die Extent-Gr\u00f6\u00dfen gleich sind, "+
                     "hat Oracle8 die Klausel MINIMUM EXTENT zu dem Befehl CREATE TABLESPACE hinzugef\u00fcgt. " +
                     "Durch Angabe eines Wertes f\u00fcr MINIMUM EXTENT wird sichergestellt, dass alle " +
                     "zugewiesenen Extents im Tablespace ein Vielfaches dieses Wertes sind. Wenn der "+
                     "zugewiesene Extent normalerweise kleiner w\u00e4re, wird er automatisch auf ein " +
                     "Vielfaches von MINIMUM EXTENT aufgerundet. Wenn ein Extent z.B. wegen eines direkten " +
                     "parallelen Ladevorgangs abgeschnitten wird, werden die verbleibende Gr\u00f6\u00dfe und die " +
                     "abgeschnittene Gr\u00f6\u00dfe au\u00dferdem auf Vielfache von MINIMUM EXTENT festgelegt. " +
                     "Geben Sie stets einen Wert von MINIMUM EXTENT an, der gleich dem Wert von INITIAL ist, " +
                     "um gleichf\u00f6rmige Extent-Gr\u00f6\u00dfen zu gew\u00e4hrleisten."},
        {"4810", "Die Tablespace-Analyse wurde noch nicht ausgef\u00fchrt.<BR><BR>Um "+
                 "die Tablespace-Analyse auszuf\u00fchren, verwenden Sie die Men\u00fcoption"+
                 " Werkzeuge=>Tablespace-Analyse oder die Schaltfl\u00e4che Tablespace-Analyse" +
                 " in der Symbolleiste. Die Analyse wird sofort durchgef\u00fchrt. Neben dem Tablespace-Analyse-Bericht " +
                 "werden die Ergebnisse in der Spalte Analyse der Segmentliste in Form von " +
                 "farbigen Flags angezeigt, die den Problemstatus jedes Segments darstellen."},
        {"4811", "Alerts und Warnungen zur Speicherplatzverwaltung: Ausgef\u00fchrte Tests"},
        {"4812", "Je nach ausgewertetem Tablespace werden ein oder mehrere der " +
                            "folgenden Tests ausgef\u00fchrt, um Probleme bei der Speicherplatzverwaltung zu erkennen.<BR><BR>Standardm\u00e4\u00dfig " +
                            "werden alle entsprechenden Tests mit Standardschwellenwerten ausgef\u00fchrt. Um einen bestimmten Test " +
                            "zu deaktivieren oder die Standardschwellenwerte au\u00dfer Kraft zu setzen, verwenden Sie die " +
                            "Men\u00fcoption Werkzeuge=>Tablespace-Analyseoptionen. "},
        {"4813", "Erkennt Segmente, die zu viele Extents aufweisen und bei denen die Leistung bei "+
                            "bestimmten DDL-Vorg\u00e4ngen verringert werden kann"},
        {"4814", "Erkennt Segmente, die bald den zul\u00e4ssigen H\u00f6chstwert f\u00fcr "+
                            "das Segment erreichen. Einf\u00fcgenvorg\u00e4nge verlaufen nicht erfolgreich, wenn ein Segment die H\u00f6chstanzahl "+
                            "von Extents f\u00fcllt."},
        {"4815", "Erkennt Segmente, die aufgrund des aktuell freien Platz" +
                            "es in dem Tablespace keine weitere Extent-Belegung vornehmen k\u00f6nnen. "},
        {"4816", "Erkennt Index-Segmente, die neu " +
                            "generiert werden sollten, um die Index-Scan-Leistung zu verbessern. Ein Befehl ANALYZE INDEX VALIDATE STRUCTURE " +
                            "wird als Bestandteil der Analyse ausgef\u00fchrt. Dieser Befehl wirkt sich nicht auf die Statistiken aus, die vom kostenbasierten Optimizer benutzt werden."},
        {"4817", "Erkennt Segmente, bei denen sich die E/A-Leistung verschlechtert, weil der Oracle " +
                            "Server mehrere Bl\u00f6cke lesen muss, um die einzelne Zeile zur\u00fcckzugeben. Aktuelle " +
                            "ANALYZE-Statistiken sind zur Genauigkeit erforderlich."},
        {"4818", "Erkennt Benutzer-Segmente, die im SYSTEM-Tablespace vorhanden sind."},
        {"4819", "Erkennt Segmente, die ein nicht-lineares Wachstum " +
                            "aufweisen und potentiell zu Problemen mit der Fragmentierung von freiem Platz in Tablespaces f\u00fchren k\u00f6nnen."},
        {"4820", "Wird verarbeitet: {0}"},

      {"8000",
       "M\u00f6chten Sie Gr\u00f6\u00dfen-Ordner \"{0}\" wirklich entfernen?"},
      {"8001",
       "M\u00f6chten Sie Dimension \"{0}\" wirklich entfernen?"},
      {"8002",
       "M\u00f6chten Sie Kubus \"{0}\" wirklich entfernen?"},

      {"8020", "Tag"},
      {"8021", "Monat"},
      {"8022", "Quartal"},
      {"8023", "Jahr"},

      {"8024", "Kalender"},
      {"8025", "Gesch\u00e4ftsjahr"},

      {"8026", "End_Date"},

      {"8027", "Time_Span"},

      {"8028", "<Nicht Standard>"},

      {"8029", "Short_Description"},
      {"8030", "Long_Description"},

      {"8031", "Mindestens eine Ebene f\u00fcr die Dimension muss vorhanden sein."},
      {"8032", "Die Ebenen f\u00fcr Hierarchie {0} sind ung\u00fcltig."},
      {"8033", "Die Join-Schl\u00fcssel f\u00fcr Hierarchie {0} sind ung\u00fcltig."},
      {"8034", "F\u00fcr jede Ebene muss mindestens eine Spalte vorhanden sein."},

      {"8035", "Mehr als eine Ebene vom Typ {0} ist in Hierarchie {1} vorhanden. " +
    		  "Dies ist ung\u00fcltig. Nehmen Sie die erforderlichen \u00c4nderungen vor."},

      {"8038", "Geben Sie die Indexspalten an, indem Sie deren Reihenfolge ausw\u00e4hlen, um einen neuen Index " +
    		  "zu erstellen."},

      {"8050",
       "M\u00f6chten Sie das  XML-Schema \"{0}\" wirklich l\u00f6schen?"},
      {"8051", "XML-Schema kann nicht gel\u00f6scht werden."},

      {"8052",
       "M\u00f6chten Sie Erfassung \"{0}\" wirklich entfernen?"},
      {"8053",
       "M\u00f6chten Sie Weiterreichung \"{0}\" wirklich entfernen?"},
      {"8054",
       "M\u00f6chten Sie Anwenden \"{0}\" wirklich entfernen?"},
      {"8055", "Erfassung kann nicht gel\u00f6scht werden."},
      {"8056", "Weiterreichung kann nicht gel\u00f6scht werden."},
      {"8057", "Anwenden kann nicht gel\u00f6scht werden"},
      
      {"8070", "Das Erstellen oder die Verwaltung von Rollback-Segmenten ist " +
    		  "nicht erforderlich und ist im Automatischen Undo-Modus " +
    		  "nicht zul\u00e4ssig."},
      {"8071", "Quellcode konnte wegen Umbruch nicht angezeigt werden."} 
      
    }; 
}
