/*
 * Supplies German display text for the patching and provisioning pages as a Java ResourceBundle
 * keyed by string identifiers, so that ResourceBundle.getBundle with a German locale resolves to
 * this class by its _de suffix. The only data is the static two-column table below, and
 * getContents hands that table to the ListResourceBundle base class, which turns it into a key
 * lookup the first time any key is requested. Keys not present here fall back to the parent bundle
 * in the usual locale chain. Many values are message patterns with numbered placeholders such as
 * {0} that callers fill in by argument position, so a translation can reorder arguments freely.
 */
package oracle.sysman.eml.ecm.patch.util;

import java.util.ListResourceBundle;

/**
 * load German strings for Patching/Provisioning Pages
 *
 */

public class PatchResourceBundle_de extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to obtain the key/value pairs it indexes; the returned reference
   * is the shared static array itself, not a copy, so any change a caller makes to an element
   * would be seen by every later load of this bundle. Every row must be a two-element array with a
   * String key first and a non-null value second, because the base class rejects null keys or
   * values with a NullPointerException while building its lookup.
   */
  public Object[][] getContents()
  {
      // Returning the field directly keeps a single table for the whole class; lookups then go
      // through the base class's map, so callers should use getString or getObject with a key
      // rather than scanning this array.
      return contents;
  }
  static final Object[][] contents = {

/** Patch Wizard HTML **/
                {"PW_HDR_PATCHWIZARD", "Patch"},
                {"PW_INFO_TABLE", "In dieser Tabelle werden Patches f\u00fcr <b>Datenbanken</b> aufgef\u00fchrt, die aktuell in dem lokalen {0} gespeichert sind."},
                {"PW_HDR_SELPATCH", "Patch ausw\u00e4hlen"},
                {"PW_STAGINGDIR", "Staging-Verzeichnis"},
                {"PW_ORACLEHOME", "Oracle-Standardverzeichnis"},
                {"PW_SELTYPE", "Zieltyp"},
                {"PW_SELPATCH", "Patch ausw\u00e4hlen"},
                {"PW_SELPATCHES", "Patches ausw\u00e4hlen"},
                {"PW_SELTARGETS", "Ziel ausw\u00e4hlen"},
                {"PW_SETCREDENTIALS", "ID-Daten festlegen"},
                {"PW_SELTARGET", "Ziel ausw\u00e4hlen"},
                {"PW_VIEWREADME", "ReadMe-Datei anzeigen"},
                {"PW_SCHEDULE", "Ausf\u00fchrungsplan"},
                {"PW_STAGEORAPPLY", "Bereitstellen oder Anwenden"},
                {"PW_ADDMULTHOSTS", "Mehrere Hosts hinzuf\u00fcgen"},
                {"PW_SUMMARY", "Zusammenfassung"},
                {"PW_README", "Patch ReadMe-Datei"},
                {"HDR_USERNAME", "Benutzername"},
                {"HDR_PASSWORD", "Kennwort"},
                {"PW_CREDMSG", "Das Patch wird in dem Unterverzeichnis <b>{0}</b> des Oracle-Standardverzeichnisses oder dem Staging-Verzeichnis des ausgew\u00e4hlten Hosts bereitgestellt. Geben Sie einen Benutzernamen und ein Kennwort an, damit Enterprise Manager Lese- und Schreibzugriff zur Bereitstellung des Patches erh\u00e4lt."},

/** Patch Wizard HTML Templates **/
                {"PW_HDR_OPPERFORM", "Auszuf\u00fchrender Vorgang"},
                {"LBL_RUNSCRIPT", "Skript zur Anwendung von Patch ausf\u00fchren"},
                {"LBL_APPLYPATCH", "Patch anwenden"},
                {"PW_BOURNESHELL", "Bourne-Shell-Skript"},
                {"PW_CMDSHELL", "Befehls-Interpreter-Skript"},
                {"PW_SCRIPTMSG", "Lesen Sie die Readme-Datei f\u00fcr das Patch, und geben Sie dann {0} an, um das Patch anzuwenden."},

                {"DEF_SUBDIR_UNIX", "{0}/{1}"},
                {"DEF_SCRIPT_UNIX", "# Verzeichnis in Speicherort der bereitgestellten Patch-Dateien \u00e4ndern\n"
                                            + "cd $ORACLE_HOME/{0}\n\n"
                                            + "# Instruktionen:\n"
                                            + "#   Lesen Sie die ReadMe-Datei f\u00fcr das Patch f\u00fcr die einzelnen Schritte zur Anwendung des Patches,\n"
                                            + "#   und geben Sie dann die erforderlichen Bourne-Shell-Befehle ein. Im Allgemeinen m\u00fcssen die Befehle\n"
                                            + "#   folgende Funktionen ausf\u00fchren:\n"
                                            + "#    - Prozesse herunterfahren (z.B. Instances, Listener, Agent)\n"
                                            + "#    - Patch anwenden\n"
                                            + "#    - Prozesse hochfahren, die heruntergefahren waren\n"
                                            + "#    - gegebenenfalls Post-Patch-Schritte ausf\u00fchren\n"},
                {"DEF_APPLY_COMMAND_UNIX", "\n# Der folgende Befehl wendet das Patch an, wenn es sich um ein opatch Patch handelt. Bei anderen Patch-Typen\n"
                                        + "# m\u00fcssen Sie die Befehle zur Anwendung des Patches eingeben. (Siehe Readme-Datei.)\n"
                                        + "{0}\n"},
                {"DEF_SUBDIR_WIN", "{0}\\{1}"},
                {"DEF_SCRIPT_WIN", "REM Verzeichnis in Speicherort der bereitgestellten Patch-Dateien \u00e4ndern\n"
                                          + "cd /d %ORACLE_HOME%\\{0}\n\n"
                                          + "REM Instruktionen:\n"
                                          + "REM   Lesen Sie die ReadMe-Datei f\u00fcr das Patch f\u00fcr die einzelnen Schritte zur Anwendung des Patches,\n"
                                          + "REM   und geben Sie dann die erforderlichen Windows Befehls-Interpreter-Befehle ein. Im Allgemeinen m\u00fcssen die Befehle\n"
                                          + "REM   folgende Funktionen ausf\u00fchren:\n"
                                          + "REM     - Prozesse herunterfahren (z.B. Instances, Listener, Agent)\n"
                                          + "REM    - Patch anwenden\n"
                                          + "REM    - Prozesse hochfahren, die heruntergefahren waren\n"
                                          + "REM    - gegebenenfalls Post-Patch-Schritte ausf\u00fchren\n"},
                {"DEF_APPLY_COMMAND_WIN", "\nREM Der folgende Befehl wendet das Patch an, wenn es sich um ein opatch Patch handelt. Bei anderen Patch-Typen\n"
                                        + "REM m\u00fcssen Sie die Befehle zur Anwendung des Patches eingeben. (Siehe Readme-Datei.)\n"
                                        + "{0}\n"},

/** Patch Destination Wizard HTML **/
                {"PW_HDR_JOB", "Job"},
                {"PW_DIR", "Verzeichnis"},
                {"INFO_DIREXISTS", "Dieses Verzeichnis muss in dem ausgew\u00e4hlten Host vorhanden sein."},

/** Patch List Dropdown Boxes **/
                {"CHOOSE_RELEASE", "W\u00e4hlen Sie ein Produkt-Release f\u00fcr Produkt <b> {0} </b>."},
                {"CHOOSE_PF_RELEASE", "W\u00e4hlen Sie ein Produkt-Release f\u00fcr Produktfamilie <b> {0} </b>."},
                {"CHOOSE_RELEASECONTAINING", "W\u00e4hlen Sie ein Produkt-Release f\u00fcr Produkt <b> {0} </b>.<br>Diese Liste mit Produkt-Releases ist gefiltert, damit Releases angezeigt werden, die <b> {1} </b> enthalten."},
                {"CHOOSE_PRODUCT", "W\u00e4hlen Sie ein Produkt aus Produktfamilie <b> {0} </b>."},
                {"CHOOSE_PRODUCTCONTAINING", "W\u00e4hlen Sie ein Produkt aus Produktfamilie <b> {0} </b>.<br>Diese Liste mit Produkten ist gefiltert, damit Produkte angezeigt werden, die <b> {1} </b> enthalten."},

/** Patch Column Headers **/
                {"PD_COLHDR_ENTRYDATE", "Erstellt am"},
                {"PW_COLHDR_PATCHID", "Patch-Nummer"},
                {"PW_COLHDR_BUGFIX", "Behobene Bugs"},
                {"PW_COLHDR_PLATFORM", "Plattform"},
                {"PW_COLHDR_OSADDRSIZE", "Adressgr\u00f6\u00dfe"},
                {"PW_COLHDR_VERSION", "Version"},
                {"PW_COLHDR_RELEASE", "Release"},
                {"PW_COLHDR_PATCHNAME", "Patch-Nummer"},
                {"PW_COLHDR_DESC", "Beschreibung"},
                {"PW_COLHDR_PATCH", "Patch"},
                {"PW_COLHDR_VALUE", "Wert"},
                {"PW_COLHDR_TARGET", "Ziel"},
                {"PW_COLHDR_NAME", "Name"},
                {"PW_COLHDR_TYPE", "Typ"},
                {"PW_COLHDR_TARGETTYPE", "Zieltyp"},
                {"PW_COLHDR_PLATFORM", "Plattform"},
                {"PW_COLHDR_JOBRUN", "Ausgef\u00fchrter Job"},
                {"PW_COLHDR_TIME", "Geplante Zeit"},
                {"PW_COLHDR_VALUE", "Wert"},
                {"PW_COLHDR_README", "ReadMe-Datei"},
                {"PW_COLHDR_SELPATCH", "Ausgew\u00e4hltes Patch"},
                {"PW_COLHDR_SELTARGET", "Ausgew\u00e4hltes Ziel"},
                {"PW_COLHDR_DIRECTORY", "Staging-Verzeichnis"},
                //PathDepot
                {"PD_COLHDR_NAME", "Patch-Nummer"},
                {"PD_COLHDR_DESC", "Beschreibung"},
                {"PD_COLHDR_TYPE", "Typ"},
                {"PD_COLHDR_PLATFORM", "Plattform"},
                {"PD_HDR_DEPOT", "Diese Tabelle enth\u00e4lt Patches, die aus Oracle MetaLink in das Enterprise Manager-Repository heruntergeladen wurden. Mit dem Patch-Cache kann ein Patch auf mehreren Zielen bereitgestellt werden, wird jedoch nur einmal heruntergeladen. Wenn ein Patch-Job ausgef\u00fchrt wird, wird das Patch automatisch heruntergeladen, wenn es noch nicht im Patch-Cache gespeichert ist. Optional k\u00f6nnen Sie ein Patch manuell herunterladen und in den Patch-Cache hochladen, sodass kein Zugriff auf Oracle MetaLink erforderlich ist, wenn ein Patch-Job ausgef\u00fchrt wird."},

/** Patch Job Names **/
                {"PW_JOBNAME", "Patch-Job {0}"}, //{0} = date/time
                {"PW_JOBDESC", "{0} {1} bis {2} "}, //{0} = patch name, {1} release, {2} = OH/DIR
                {"OP_STAGEPATCH", "Patch {0} bereitstellen"}, //{0} = Job name
                {"OP_APPLYPATCH", "Patch {0} anwenden"}, //{0} = Job name
                {"PW_STAGE", "Bereitstellen"},
                {"PW_APPLY", "Anwenden"},

/** General Text **/
                {"PW_SELPATCHCOUNT", "Sie haben <b> {0} </b> Patches aus den vorher angezeigten Datensatzgruppen ausgew\u00e4hlt."},
                {"PW_TARGETS", "Ziele"},
                {"PW_JNAME", "Job-Name"},
                {"PW_DESC", "Beschreibung"},
                {"PW_JOBDESCID", "Beschreibung von Patch-Job"},
                {"PW_JOBNAMEID", "Name von Patch-Job"},
                {"PW_PSCHEDULE", "Ausf\u00fchrungsplan"},
                {"PW_PSCHEDULEJOB", "Ausf\u00fchrung von Patch-Job planen"},
                {"PW_DATE", "Datum"},
                {"PW_TIME", "Zeit"},
                {"PW_VERIFYTARGET", "Ziele jetzt \u00fcberpr\u00fcfen"},
                {"PW_PSUMMARY", "Zusammenfassung"},
                {"PW_JOBDETAILS", "Job"},
                {"PW_PATCHDETAILS", "Patch"},
                {"PW_TARGETS", "Ziele"},
                {"PW_SEQUENCE", "Sequenz"},
                {"PW_ODATABASE", "Datenbank-Server"},
                {"PW_OEM", "Enterprise Manager"},
                {"PW_APPSERVER", "Application Server"},
                {"PW_SEQPATCHFIRST", "Patch ausw\u00e4hlen"},
                {"PW_SEQPATCHFIRSTMSG", "Nachdem Sie ein Patch ausgew\u00e4hlt haben, k\u00f6nnen nur Ziele, die das ausgew\u00e4hlte Patch empfangen k\u00f6nnen, ausgew\u00e4hlt werden."},
                {"PW_SEQTARGETFIRST", "Ziel ausw\u00e4hlen"},
                {"PW_SEQTARGETFIRSTMSG", "Nachdem Sie ein Ziel ausgew\u00e4hlt haben, k\u00f6nnen nur Patches, die f\u00fcr das ausgew\u00e4hlte Ziel angewendet werden k\u00f6nnen, ausgew\u00e4hlt werden."},
                {"PW_PWPROTECTEDMSG", "Das ausgew\u00e4hlte Patch ist kennwortgesch\u00fctzt. Um dieses Patch anzuwenden, m\u00fcssen Sie das Herunterladen-Kennwort eingeben, das Ihnen vom berechtigten Oracle-Beauftragten bereitgestellt wird."},
                {"PW_ENTERPW", "Kennwort eingeben"},
                {"PW_ENTERPW_ID", "Kennwort f\u00fcr Herunterladen von Patch eingeben"},
                {"PW_DESTTYPE", "Zieltyp"},
                {"PW_HOSTDIR", "Host und Verzeichnis"},
                {"PW_ALT_NOPATCH", "(Keine Patches zur Anzeige)"},
                {"PW_ALT_NOTARGETS", "(Keine Ziele zur Anzeige)"},
                {"PW_INFO_SELPATCH", "W\u00e4hlen Sie das anzuwendende Patch."},
                {"PW_SELTYPEMSG", "Wenn Sie einen Zieltyp ausw\u00e4hlen, werden die Patch- und Zielauswahlen gefiltert. "},
                {"PW_SELSEQUENCEMSG", "Der Prozess Patch anwenden automatisiert die Anwendung von Patches."},
                {"PW_WHATSEQUENCE", "Was m\u00f6chten Sie zuerst w\u00e4hlen?"},
                {"PW_WHAT", "F\u00fcr welchen Zieltyp m\u00f6chten Sie ein Patch anwenden?"},
                {"PW_REFPATCH", "Ein Job wird mit dem folgenden Standardnamen und der folgenden Beschreibung weitergeleitet. Dieser Name wird in der Tabelle Jobs referenziert. Sie k\u00f6nnen die Standardwerte optional \u00e4ndern."},
                {"PW_PATCHWHEN", "Geben Sie an, wann das Patch angewendet werden soll. Sie k\u00f6nnen das Patch jetzt anwenden oder ein zuk\u00fcnftiges Datum und einen zuk\u00fcnftigen Zeitpunkt planen."},
                {"PW_STAGEWHEN", "Geben Sie an, wann das Patch bereitgestellt werden soll. Sie k\u00f6nnen das Patch jetzt bereitstellen oder ein zuk\u00fcnftiges Datum und einen zuk\u00fcnftigen Zeitpunkt planen."},
                {"PW_VERIFYSEL", "\u00dcberpr\u00fcfen Sie die Auswahl f\u00fcr das Patch, und klicken Sie auf Job weiterleiten, um die Ausf\u00fchrung des Patch-Jobs zu planen oder mit der Ausf\u00fchrung zu beginnen. "},
                {"PW_SELTARGETSLOC", "W\u00e4hlen Sie ein oder mehrere Ziele, die das Patch empfangen."},
                {"PW_SELTARGETLOC", "W\u00e4hlen Sie das Ziel, das das Patch empf\u00e4ngt."},
                {"PW_PWPROTECTED", " (kennwort-gesch\u00fctzt)"},
                {"HDR_STAGEPATCHINSTR", "Nachdem das Patch in den ausgew\u00e4hlten Zielen bereitgestellt wurde, k\u00f6nnen Sie das Patch optional mit einem Skript anwenden, das Sie unten angeben. Lesen Sie unbedingt die Readme-Datei f\u00fcr das Patch, um die Vorg\u00e4nge zu ermitteln, die f\u00fcr eine erfolgreiche Anwendung des Patches erforderlich sind. "},
                {"HDR_APPLYPATCHINSTR", "Das Oracle Agent-Patch wird automatisch f\u00fcr die ausgew\u00e4hlten Ziele angewendet, wobei ein automatisiertes Skript verwendet wird."},
                {"HDR_MULTADDHOSTS", "Suchen Sie nach Hosts, und geben Sie ein Staging-Verzeichnis an, in dem das Patch f\u00fcr alle ausgew\u00e4hlten Hosts bereitgestellt wird."},
                {"PW_SUMMARYPATCHDETAILSTARGETS", "{0} {1}<b>{2}</b> in das Unterverzeichnis <b>{4}</b> des Oracle-Standardverzeichnisses der folgenden Ziele: <b>{3}</b>."}, //{0}=Stage or apply, {1}= INSTRUCTION or SCRIPT, {2} patch name, {3} targets, {4} stage dir
                {"PW_SUMMARYPATCHDETAILSDIRHOST", "{0} {1}<b>{2}</b> in das Unterverzeichnis <b>{4}</b> der folgenden Verzeichnisse: <b>{3}</b>."}, //{0}=Stage or apply, {1}= INSTRUCTION or SCRIPT, {2} patch name, {3} hosts, {4} stage dir
                {"PW_STAGETEXT", "Gesch\u00e4tzter erforderlicher Platz zur Bereitstellung von {0}"}, // {0} = Patch name
                {"PW_APPLYTEXT", "Gesch\u00e4tzter erforderlicher Platz zur Anwendung von {0}"}, // {0} = Patch name
                {"PW_INBYTES", "{0} Byte"},
                {"PW_INMEG", "{0} MB"},
                {"PW_UNKNOWN", "Unbekannt"},
                {"PW_HDRLOOKUP", "Um Patches in Oracle<i>MetaLink</i> zu suchen, geben Sie Suchkriterien ein und klicken auf Suchen. Dies dauert m\u00f6glicherweise etwas l\u00e4nger je nach Anzahl der gefundenen \u00dcbereinstimmungen. Aus den Suchergebnissen w\u00e4hlen Sie das anzuwendende Patch und klicken auf Weiter."},
                {"PW_NOICONN", "Hinweis: Wenn keine Internet-Verbindung vorhanden ist und das Patch vorher heruntergeladen wurde, k\u00f6nnen Sie zu <a href= {0} >Patch Cache</a> gehen, um das anzuwendende Patch auszuw\u00e4hlen."}, // <A HREF = PathDepot URL>
                {"PW_REQUIRED", "obligatorisch"},
                {"PW_INDREQ", "Gibt obligatorisches Feld an"},
                {"PW_SIMPLESEARCH", "Suche nach Nummer"},
                {"PW_ADVSEARCH", "Suche nach Kriterien"},

                {"PW_SEARCHRESULTS", "Suchergebnisse"},
                {"PW_HDR_TARGETS", "Die verf\u00fcgbaren Ziele wurden nach <i>Zieltyp</i>, <i>Plattform</i>, <i>Release</i> und <i>Adressgr\u00f6\u00dfe</i> der Betriebssystem-Plattform gefiltert. Wenn keine verf\u00fcgbaren Ziele vorhanden sind, unter denen Sie w\u00e4hlen k\u00f6nnen, oder wenn Sie einen Host-Speicherort angeben m\u00f6chten, in dem das Patch bereitgestellt werden soll, w\u00e4hlen Sie Host und Verzeichnis unter den Auswahlen bei Zieltyp."},
                {"MSG_NOTARGETS", "Es sind keine verf\u00fcgbaren Ziele vorhanden, unter denen gew\u00e4hlt werden kann. Sie k\u00f6nnen einen Host-Speicherort angeben, in dem das Patch bereitgestellt wird, indem Sie Host und Verzeichnis unter den Auswahlen bei Zieltyp w\u00e4hlen. "},
                {"MSG_NODIRECTORY", "Host {0} ohne ein Verzeichnis angegeben. Sie m\u00fcssen beide Angaben machen oder diese Zeile l\u00f6schen."},
                {"MSG_NOHOST", "Verzeichnis {0} ohne einen Host angegeben. Sie m\u00fcssen beide Angaben machen oder diese Zeile l\u00f6schen."},
                {"TIP_BITLENGTH", "(Wenn Sie ein 32-Bit-Oracle-Produkt auf einem 64-Bit-Betriebssystem ausf\u00fchren, w\u00e4hlen Sie eine 32-Bit-Plattform.)"},
                {"TIP_PATCHSET", "(Nach Patches, die mit dem Release \u00fcbereinstimmen, und nach der letzten Patch-Gruppe f\u00fcr das Release suchen.)"},
                {"MSG_BITDISPLAY", "{0}-Bit-Betriebssystem"}, //{0} is string bitOS
                {"TIP_64BIT_OS", "Das Patch, das Sie ausgew\u00e4hlt haben, kann nur auf Hosts angewendet werden, die \u00fcber ein 64-Bit-Betriebssystem verf\u00fcgen. Es kann zu einer Besch\u00e4digung kommen, wenn Sie versuchen, dieses Patch auf einem Host mit einem 32-Bit-Betriebssystem anzuwenden."},
                {"N_BITOS", "{0}-Bit-Betriebssystem"},  // {0} = bit length
                {"TIP_32BIT_PLATFORM", "Um ein Ziel zu w\u00e4hlen, das ein 64-Bit-Betriebssystem hat, w\u00e4hlen Sie Host und Verzeichnis bei Zieltyp."},
                {"TIP_DATEOFPATCH", "(Datum, an dem das Patch erstellt wurde)"},
                {"PW_SUMMARYCONCAT", ", dann"},
                {"PW_SELTARGETFIRST", "Wenn das Ziel zuerst gew\u00e4hlt wird, werden Patches nach <i>Zieltyp</i>, <i>Plattform</i> und <i>Release</i> des ausgew\u00e4hlten Ziels gefiltert."},
                {"PW_TARGETVALIDATED", "Die folgenden Oracle-Host-ID-Daten konnten nicht validiert werden. Wenn der Fehler auf ein ung\u00fcltiges Kennwort hinweist, klicken Sie auf Zur\u00fcck und geben das richtige Kennwort ein. Wenn nicht auf den Host zugegriffen werden kann, wird das Kennwort nicht validiert. Um das Patch erfolgreich bereitzustellen, m\u00fcssen Sie das Verbindungsproblem l\u00f6sen, bevor Sie den Job weiterleiten."},
                {"PW_FAILEDVERIFY", "ID-Daten konnten nicht \u00fcberpr\u00fcft werden"},
                {"PW_ENTERDIR", "Geben Sie den Namen von einem oder mehreren Hosts sowie das Verzeichnis auf jedem Host ein, auf dem das Patch bereitgestellt werden soll."},
                {"PW_ERRLOADCRED", "Host und Verzeichnisse konnten nicht geladen werden"},
                {"PW_ALLADDED", "Bei allen ausgew\u00e4hlten Hosts wird das Patch in dem Unterzeichnis <b>{0}</b> unter diesem Verzeichnis bereitgestellt."},
                {"MSG_ARUUPDATETABLE", "Das Enterprise Manager Repository enth\u00e4lt Auswahlkriterien f\u00fcr Patches, die zum Zeitpunkt der Ausgabe von Enterprise Manager aktuell waren. Um diese Informationen auf dem neuesten Stand zu halten, empfiehlt Oracle, dass Sie eine regelm\u00e4\u00dfige Ausf\u00fchrung des Jobs {0} planen, z.B. t\u00e4glich."},
                {"LBL_RELATEDLINK", "Zugeh\u00f6riger Link"},
                {"LBL_ARUPDATELASTRUN", "Letzte Ausf\u00fchrung von Job {0}"},
                {"LBL_ARUUPDATENEXTRUN", "N\u00e4chste geplante Ausf\u00fchrung von Job {0}"},
                {"LBL_ARUUPDATELINK", "Job {0} erstellen"},

/** Patch Details Labels **/
                {"PDR_NAME", "Name"},
                {"PDR_TYPE", "Typ"},
                {"PDR_BUGNUMBERS","Bug-Nummern"},
                {"PDR_PRODUCTID", "Produkt"},
                {"PDR_PLATFORM", "Plattform"},
                {"PDR_LANGUAGE", "Sprache"},
                {"PDR_RELEASE", "Release"},
                {"PDR_ABSTRACT", "Beschreibung"},
                {"PDR_IMPLEMENTATION", "Implementierung"},
                {"PDR_DATE", "Erstellt am"},
                {"PDR_DATEIN", "Erstellt am (mm/dd/yyyy)"},
                {"PDR_README", "ReadMe-Datei"},
                {"PDR_VIEWREADME", "ReadMe-Datei anzeigen"},
                {"PDR_REGISTERPATCH", "Hochladen"},
                {"PDR_VIEWPATCH", "Patch-Details anzeigen"},
                {"PDR_STATUS", "Status"},
                {"PDR_COMMENTS", "Kommentare"},
                {"PDR_ARUID", "Oracle MetaLink-ID"},
                {"PDR_FILEDOWNLOADED", "Heruntergeladen"},
                {"PDR_LASTREFERENCED", "Zuletzt referenziert am"},
                {"PDR_MANUALLYPOSTED", "Manuell verschickt"},

//////////////////////////////////////////////////////////////////////
//PatchSummary

                {"SUM_JOBTYPE", "Job-Typ"},
                {"SUM_JOBNAME", "Job-Name"},
                {"SUM_SCHEDULED", "Geplant"},
                {"SUM_DESC", "Beschreibung"},
                {"SUM_TARGETS", "Datenbanken"},
                {"SUM_TARGET", "Ziel"},
                {"SUM_AGENTS", "Agents"},
                {"SUM_LISTENERS", "Listener"},
                {"SUM_TARGETTYPE", "Zieltyp"},
                {"SUM_PLATFORM", "Plattform"},
                {"SUM_RELEASE", "Release"},
                {"SUM_PATCHES", "Patches"},
                {"SUM_PATCHSETS", "Patch-Gruppen"},
                {"SUM_HDRINFO", "Zus\u00e4tzlich zu den ausgew\u00e4hlten Zielen sind m\u00f6glicherweise zus\u00e4tzliche Datenbanken und Listener betroffen, wenn Sie das Patch f\u00fcr das Oracle-Standardverzeichnis anwenden."},
                {"SUM_TBLLBL", "Ziele"},
                {"SUM_TBLALT", "Keine Ziele"},
                {"SUM_HOSTNAME", "Host"},
                {"SUM_TARGETSAFFECTED", "Betroffene Datenbanken"},
                {"SUM_LISTENERSAFFECTED", "Betroffene Listener"},
                {"SUM_AVAILSPACE", "Verf\u00fcgbarer Platz"},
                {"SUM_WARNINGS", "Warnungen"},
                {"SUM_STAGELOC", "Speicherort von bereitgestelltem Patch"},
                {"SUM_STATUS", "Status"},
                {"SUM_TELNET", "Telnet"},
                {"SUM_APPLYRESULTS", "Ergebnisse von Patch anwenden"},
                {"SUM_STAGERESULTS", "Ergebnisse von Patch bereitstellen"},

/** Arguments **/
                {"JOBTYPE_PATCH", "Patch"},
                {"JOBTYPE_PATCHSET", "Patch-Gruppe"},
                {"ARG_PATCH", "Patch"},
                {"ARG_PATCHSET", "Patch-Gruppe"},

/** Submit Confirm Title **/
                {"CONFIRM", "Best\u00e4tigung"},

/** List Headers **/
                {"LH_AVAILTARGETS", "Verf\u00fcgbare Ziele"},
                {"LH_SELTARGETS", "Ausgew\u00e4hlte Ziele"},

/** Patch Applied **/
                {"PATCHAPPLIED", " *(Patch angewendet)"},
                {"XPATCHAPPLIED", "Patch angewendet"},

/** Table Headers **/
                {"LH_PATCHCACHE", "Patch Cache"},
                {"LH_METALINK", "Oracle MetaLink"},
                {"LH_UPDATEARUTABLES", "{0} Job"},

/** Patch Errors **/
                {"ERR_LOADPATCHES", "Patches k\u00f6nnen nicht abgerufen werden."},

//////////////////////////////////////////////////////////////////////
//Patch Cache Administration
                {"PCA_MESSAGE", "Um ein Patch manuell zu dem Cache hinzuzuf\u00fcgen, muss die Patch-Datei in Ihrem System zum Hochladen verf\u00fcgbar sein und alle entsprechenden Attribute m\u00fcssen ausgef\u00fcllt sein. Dies ist nur erforderlich, wenn zum Zeitpunkt des Patchings keine Internet-Verbindung vorhanden ist, oder wenn dieses neue Patch nicht aus Oracle MetaLink verf\u00fcgbar ist. Das Patch wird sonst automatisch aus Oracle MetaLink heruntergeladen und w\u00e4hrend der Ausf\u00fchrung des Jobs zu dem Cache hinzugef\u00fcgt."},
                {"PCA_PATCHFILE", "Patch-Datei"},
                {"PCA_PFNAME_ID", "Name von Patch-Datei"},
                {"PCA_PATCHFFORMAT", "Beispiel: patchFileName.zip"},
                {"PCA_READMEFILE", "ReadMe-Datei"},
                {"PCA_README_ID", "Name von ReadMe-Datei"},
                {"PCA_READMEFFORMAT", "Dateiformat: [*.html, *.htm, *.txt]"},
                {"PCA_PATCHATTR", "Patch-Attribute"},
                {"PCA_MESSAGE2", "Die ReadMe-Datei muss unbedingt sorgf\u00e4ltig gelesen werden. Die ReadMe-Datei kann die unten aufgef\u00fchrten erforderlichen Attribut-Informationen enthalten."},
// Lookup
                {"OPT_PATCHNAME", "Patch-Nummer"},
                {"OPT_TARGETTYPE", "Zieltyp"},
                {"OPT_PRODUCTFAMILY", "Produktfamilie"},
                {"OPT_PRODUCT", "Produkt"},
                {"OPT_PLATFORM", "Plattform"},
                {"OPT_LANGUAGE", "Sprache"},
                {"OPT_PATCHTYPE", "Patch-Typ"},
                {"OPT_ENTRYDATE", "Eingabedatum"},
                {"OPT_APPLIED", "Angewendet"},
                {"OPT_APPROVED", "Genehmigt"},
                {"OPT_DESCRIPTION", "Beschreibung"},
                {"OPT_READMECONTENTS", "Inhalt der ReadMe-Datei"},
                {"OPT_TARGETTYPETARGETS", "{0} Ziele"},
                {"OPT_README", "ReadMe-Datei"},
                {"OPT_RELEASE", "Release"},
                {"OPT_BUGNUMBER", "Bug-Nummer"},
                {"OPT_TARGETAPPLIEDTO", "Ziel angewendet f\u00fcr"},
                {"OPT_CONTAINS", "enth\u00e4lt"},
                {"OPT_NOTCONTAINS", "enth\u00e4lt nicht"},
                {"OPT_IS", "ist"},
                {"OPT_ISNOT", "ist nicht"},
                {"OPT_ISBEFORE", "ist vor"},
                {"OPT_ISAFTER", "ist nach"},
                {"OPT_YES", "Ja"},
                {"OPT_NO", "Nein"},

                {"SD_SELPROD", "Klicken Sie, um ein Produkt auszuw\u00e4hlen, das mit der ausgew\u00e4hlten Produktfamilie verkn\u00fcpft ist"},
                {"SD_SELREL", "Klicken Sie, um ein Release auszuw\u00e4hlen, das mit dem ausgew\u00e4hlten Produkt verkn\u00fcpft ist"},
                {"BEGINDATE", "Anfangsdatum (mm/dd/yyyy)"},
                {"TIP_BEGINDATE", "(Nach Anfangsdatum registrierte Patches suchen)"},
                {"UNTILDATE", "Enddatum (mm/dd/yyyy)"},
                {"TIP_UNTILDATE", "(Vor Enddatum registrierte Patches suchen)"},

                {"BTN_SELECT", "Ausw\u00e4hlen"},
                {"BTN_BACK", "Zur\u00fcck"},
                {"BTN_CANCEL", "Abbrechen"},
                {"BTN_NEXT", "Weiter"},
                {"BTN_SUBMITJOB", "Job weiterleiten"},
                {"BTN_ADDTODEPOT", "Hinzuf\u00fcgen"},
                {"BTN_VIEWREADME", "ReadMe-Datei anzeigen"},
                {"BTN_FINISH", "Fertig"},
                {"BTN_REMOVE", "Entfernen"},
                {"BTN_STAGEPATCH", "Patch"},
                {"BTN_VIEWDETAILS", "Details anzeigen"},
                {"BTN_SEARCH", "Suchen"},
                {"BTN_CLEAR", "L\u00f6schen"},
                {"BTN_YES", "Ja"},
                {"BTN_NO", "Nein"},
                {"BTN_OK", "OK"},
                {"BTN_RETURN", "Zur\u00fcck"},
                {"BTN_APPLY", "Anwenden"},
                {"BTN_RESET", "Zur\u00fccksetzen"},
                {"BTN_ADDMULTHOST", "Mehrere Hosts hinzuf\u00fcgen"},
                {"BTN_ADDROWS", "10 Zeilen hinzuf\u00fcgen"},
                {"BTN_NEWPATCHFILE", "Patch-Datei hochladen"},
                {"BTN_UPLOAD", "Hochladen"},

/**********************************************
 *  Patch Validation Messages
 **********************************************/
                {"HOST_WARN32HOME", "Sie haben ein 32-Bit-Patch und ein 64-Bit-Betriebssystem auf {0} ausgew\u00e4hlt. Das Oracle-Standardverzeichnis auf diesem Host muss ein 32-Bit-Standardverzeichnis sein, um eine Besch\u00e4digung zu vermeiden."}, // {0} = host name
                {"HOST_WARN64HOME", "Sie haben ein 64-Bit-Patch und ein 64-Bit-Betriebssystem auf {0} ausgew\u00e4hlt. Das Oracle-Standardverzeichnis auf diesem Host muss ein 64-Bit-Standardverzeichnis sein, um eine Besch\u00e4digung zu vermeiden."}, // {0} = host name
                {"WARNWRONGPLATFORM", "Patch {0} ist f\u00fcr Oracle-Standardverzeichnisse auf einer {1} Plattform ausgelegt. Sie haben einen Host auf einer {2} Plattform ausgew\u00e4hlt. Die Plattformen m\u00fcssen \u00fcbereinstimmen, um eine Besch\u00e4digung zu vermeiden."}, //{0} = patch name, {1}, {2} platforms
                {"NOTSUPPORTED", "Plattform {0} nicht unterst\u00fctzt."}, //{0} = platform
                {"PLATFORMSSUPPORTED", "Diese Version unterst\u00fctzt die folgenden Plattformen : {0}"}, //{0} = list of platforms, separated by commas
                {"WARN32HOME", "Dieses 32-Bit-Patch kann f\u00fcr ein 32-Bit Oracle-Standardverzeichnis in einem 64-Bit-Betriebssystem angewendet werden. Achten Sie darauf, Ziele auszuw\u00e4hlen, von denen Sie wissen, dass sie ein 32-Bit Oracle-Standardverzeichis enthalten, um eine Besch\u00e4digung von Daten zu vermeiden."},
                {"WARN64HOME", "Dieses 64-Bit-Patch kann f\u00fcr ein 64-Bit-Oracle-Standardverzeichnis auf einem 64-Bit-Betriebssystem angewendet werden. Achten Sie darauf, dass Sie nur Ziele ausw\u00e4hlen, die ein 64-Bit-Oracle-Standardverzeichnis enthalten, um eine Besch\u00e4digung zu vermeiden."},
                {"ERRHDR_INVALIDPLATFORM", "Ung\u00fcltiges Ziel"},
                {"ERRMSG_INVALIDPLATFORM", "Das 64-Bit-Patch {0} kann nicht f\u00fcr einen Host mit einem 32-Bit-Betriebssystem angewendet werden. Entfernen Sie Host {0} und Verzeichnis {1} aus der Liste mit Patch-Zielen."},
                {"MAXDATA", "Maximale Anzahl von Daten zur\u00fcckgegeben"},
                {"MAXPATCHWARN", "M\u00f6glicherweise entsprechen mehr als 500 Patches den angegebenen Kriterien. Nur 500 wurden abgerufen. Sie sollten die Kriterien eventuell verfeinern, um eine kleinere Teilmenge von Patches zu erhalten."},

//////////////////////////////////////////////////////////////////////
/**********************************************
 * Confirmation/Error Messages and Validation Messages
 **********************************************/


/**********************************************
* Patching Problems
**********************************************/
                {"ERR_GETPATCHES", "Liste mit Patches kann nicht abgerufen werden."},
                {"ERR_NOTARGET", "Zielliste kann nicht abgerufen werden."},
                {"ERR_NOADMINS", "Administrator-Liste kann nicht abgerufen werden."},
                {"ERR_NOREADME", "ReadMe-Text f\u00fcr Patch kann nicht abgerufen werden."},
                {"ERR_READMEUNAVAIL", "Dieses Patch wurde manuell hochgeladen. Die ReadMe-Datei ist nicht verf\u00fcgbar."},
                {"ERR_NOPATCHDATA", "Patch-Daten k\u00f6nnen nicht abgerufen werden."},
                {"ERR_NOORACLEHOME", "Kein Attribut OracleHome definiert."},
                {"ERR_NOCREDENTIALS", "Keine Patch-ID-Daten definiert."},
                {"ERR_NOSETUID", "Der Befehlsprozess war nicht richtig eingerichtet. {0}"}, //{0} = hostname
                {"MORE_NOSETUID", "Der Agent auf dem Host-System hat die Dateiattribute von einem der erforderlichen Programme nicht richtig festgelegt. Pr\u00fcfen Sie die Attribute, oder installieren Sie den Agent optional erneut auf dem Host."},
                {"ERR_NOSUCHUSER", "Der angegebene Benutzer ist in diesem System nicht vorhanden. {0}"}, //{0} = hostname
                {"MORE_NOSUCHUSER", "Pr\u00fcfen Sie die Schreibweise des Benutzernamens, oder geben Sie einen Benutzer an, der in dem System vorhanden ist."},
                {"ERR_BADPASSWORD", "Das Kennwort war falsch. {0}"}, //{0} = hostname
                {"MORE_BADPASSWORD", "Pr\u00fcfen Sie die Schreibweise Ihres Benutzernamens, und geben Sie das Kennwort erneut ein, wobei die Feststelltaste nicht gedr\u00fcckt sein darf."},
                {"MORE_PROXYNEEDED", "Auf Oracle MetaLink Site konnte nicht zugegriffen werden. Klicken Sie auf Hilfe, wenn Sie weitere Informationen \u00fcber die Festlegung des erforderlichen Proxy-Zugriffs ben\u00f6tigen, um sich bei der OracleMetaLink Download Site anzumelden."},
                {"ERR_UNAMEPWREQ", "Sie m\u00fcssen einen Benutzernamen und ein Kennwort f\u00fcr jedes aufgef\u00fchrte Patch-Ziel angeben."},
                {"ERRHDR_UNAMEPWREQ", "Obligatorische Daten fehlen"},
                {"ERR_FAILEDRUN", "Konnte nicht als angegebener Benutzer ausgef\u00fchrt werden. {0}"}, //{0} = hostname
                {"MORE_FAILEDRUN", "Sie haben einen g\u00fcltigen Benutzernamen und ein g\u00fcltiges Kennwort f\u00fcr den Host eingegeben, der Anmeldeprozess war jedoch aus einem unbekannten Grund nicht erfolgreich."},
                {"ERR_FAILEDFORK", "Befehlsprozess konnte nicht gestartet werden. {0}"}, //{0} = hostname
                {"MORE_FAILEDFORK", "Es sind nicht gen\u00fcgend verf\u00fcgbare Prozesse vorhanden, um den Befehl auf dem Remote-Host auszuf\u00fchren. {0}"}, //{0} = hostname
                {"ERR_FAILEDEXEC", "Der angegebene Prozess konnte nicht ausgef\u00fchrt werden. {0}"}, //{0} = hostname
                {"MORE_FAILEDEXEC", "Es sind nicht gen\u00fcgend verf\u00fcgbare Prozesse vorhanden, um den Befehl auf dem Remote-Host auszuf\u00fchren."},
                {"ERR_INTERRUPTED", "Der Befehlsprozess wurde vor Beendigung unterbrochen. {0}"}, // {0} = hostname
                {"MORE_INTERRUPTED", "Der Remote-Befehl wurde wahrscheinlich vor Abschluss in dem Remote-System durch einen Benutzereingriff gestoppt. "},
                {"ERR_GETJOBS", "Job-Informationen k\u00f6nnen nicht abgerufen werden."},
                {"ERR_CONNUNKNOWN", "java.net.ConnectException: Verbindung abgelehnt: keine weiteren Informationen"},
                {"ERR_ADDPATCH", "Datei konnte nicht hochgeladen werden."},
                {"PW_FAILEDSETCRED", "ID-Daten von Oracle MetaLink konnten nicht festgelegt werden"},
                {"STATUS_NOSTATUS", "Kein Status"},
                {"STATUS_SUCCESS_STAGE", "Bereitstellung von Patch-Datei erfolgreich."},
                {"STATUS_SUCCESS_APPLY", "Anwendung von Patch-Datei erfolgreich."},
                {"STATUS_FAILED_STAGE", "Fehler: Bereitstellung nicht erfolgreich"},
                {"STATUS_FAILED_APPLY", "Fehler: Anwendung nicht erfolgreich"},
                {"STATUS_FAILED_COMPLETE", "Konnte nicht erfolgreich abgeschlossen werden"},
                {"ERR_GETSEARCHURL", "Daten zur Patch-Konfiguration fehlen. Legen Sie die Deployments-Parameter fest."},
                {"ERR_VALPASS", "Fehler beim Validieren von Kennwort"},

/**********************************************
* Patch Library Errors / Lookup Dialog
**********************************************/
                {"ERRHDR_GETREADME", "ReadMe-Datei konnte nicht abgerufen werden"},
                {"ERR_GETWRITER", "PrintWriter kann nicht abgerufen werden."},
                {"ERR_GETREADME", "Fehler bei dem Versuch, Inhalt von ReadMe-Datei abzurufen. URL ist m\u00f6glicherweise ung\u00fcltig."},
                {"ERR_DISPLAYREADME", "Fehler bei dem Versuch, Inhalt von ReadMe-Datei anzuzeigen."},
                {"ERR_DOLOOKUP", "Setup erforderlich"},
                {"ERR_AUTHFAILED", "Sie haben keine Berechtigung, auf Patches aus Oracle MetaLink zuzugreifen."},
                {"ERR_AUTHFAILEDHDR", "Berechtigungsfehler"},
                {"ERR_DATESEQ", "Enddatum muss nach Anfangsdatum liegen."},
                {"ERR_ARUGET", "Fehler beim Abrufen von Patches aus Oracle MetaLink."},
                {"ERRHDR_LOOKUP", "Lookup nicht erfolgreich"},
                {"MSG_CHANGESEARCH", "  \u00c4ndern Sie Ihre Suchkriterien, und wiederholen Sie den Versuch."},
                {"MSG_EMPTYSEARCH", "Suchstatus"},

/**********************************************
 * Validation Messages for Patching
 **********************************************/
                {"MSGHDR_PAGEINVALID", "Seite nicht mehr g\u00fcltig"},
                {"MSG_PAGEINVALID", "Die ausgew\u00e4hlte Seite ist nicht mehr g\u00fcltig. Klicken Sie auf OK unten, um zu der Deployments-Seite zu gehen."},
                {"MSGHDR_NOSELECT", "Kein Patch ausgew\u00e4hlt"},
                {"MSG_NOSELECT", "Sie m\u00fcssen ein anzuwendendes Patch ausw\u00e4hlen."},
                {"MSGHDR_NOPASSWORD", "Kennwort erforderlich"},
                {"MSG_NOPASSWORD", "Sie m\u00fcssen ein Kennwort f\u00fcr dieses Patch angeben."},
                {"MSGHDR_INVPASSWORD","Ung\u00fcltiges Kennwort"},
                {"MSG_INVPASSWORD", "Das angegebene Kennwort konnte bei der Oracle MetaLink Download Site nicht validiert werden. Geben Sie das Kennwort erneut ein,"},
                {"MSGHDR_NOTARGET", "Kein Ziel ausgew\u00e4hlt"},
                {"MSG_NOTARGET", "Sie m\u00fcssen mindestens ein Ziel f\u00fcr das Patching ausw\u00e4hlen."},
                {"MSG_PRODUCTFAMILYREQ", "Produktfamilie ist ein obligatorisches Feld. Treffen Sie eine Auswahl aus der Dropdown-Liste."},
                {"MSG_PRODUCTREQ", "Produkt ist ein obligatorisches Feld. W\u00e4hlen Sie ein Produkt, das mit der ausgew\u00e4hlten Produktfamilie verkn\u00fcpft ist. Klicken Sie auf das Bild neben dem Feld, um eine Liste der g\u00fcltigen Produkte anzuzeigen."},
                {"ERR_PRODEXISTS", "Produkt ist nicht vorhanden. W\u00e4hlen Sie ein g\u00fcltiges Produkt. Klicken Sie auf das Bild neben dem Feld, um eine Liste der g\u00fcltigen Produkte abzurufen."},
                {"MSG_PLATFORMREQ", "Plattform ist ein obligatorisches Feld. Treffen Sie eine Auswahl aus der Dropdown-Liste."},
                {"MSG_FIELDSREQ", "{0} sind obligatorische Felder. Geben Sie alle erforderlichen Patch-Kriterien an."}, // {0} = patch or bug number

                {"MSG_PATCHEXISTS", "Patch-Datei ist nicht vorhanden. W\u00e4hlen Sie eine g\u00fcltige Datei."},
                {"MSGHDR_PATCHEXISTS", "Datei-Lookup-Fehler"},
                {"MSG_PATCHREQ", "Patch-Datei erforderlich. Klicken Sie auf Durchsuchen, um eine Patch-Datei auszuw\u00e4hlen, die in den Cache hochgeladen werden soll."},
                {"ERR_NOPRODUCT", "Angegebener Produktname konnte nicht gefunden werden. W\u00e4hlen Sie ein g\u00fcltiges Produkt aus der Produktliste, indem Sie auf das Bild neben dem Feld klicken."},
                {"ERR_NOPRODUCTINFAMILY", "Das angegebene Produkt ist f\u00fcr die ausgew\u00e4hlte Produktfamilie nicht g\u00fcltig. Klicken Sie auf das Bild neben dem Produktfeld, um eine Liste der Produkte anzuzeigen."},
                {"ERR_NORELEASE", "Der angegebene Release-Name konnte nicht gefunden werden. Dies ist m\u00f6glicherweise darauf zur\u00fcckzuf\u00fchren, dass der Release-Name ung\u00fcltig ist, dass keine Patches f\u00fcr das angegebene Release in Oracle Metalink vorhanden sind, oder dass der Job RefreshFromMetalink ausgef\u00fchrt werden muss. Um die neuesten Patch-Releases von Oracle Metalink zu erhalten, f\u00fchren Sie den Job RefreshFromMetalink aus."},
                {"ERR_NORELEASEINPRODUCT", "Das angegebene Release ist f\u00fcr das ausgew\u00e4hlte Produkt nicht g\u00fcltig. Klicken Sie auf das Bild neben dem Release-Feld, um eine g\u00fcltige Liste mit Releases aufzurufen."},
                {"ERRHDR_MISSINGDATA", "Ung\u00fcltige oder fehlende Daten"},
                {"ERRHDR_SEARCHERR", "Bei der Suche nach Patches ist ein Fehler aufgetreten"},
                {"ERRMSG_MISSINGPARAM", "Unvollst\u00e4ndige Parameterliste in URL \u00fcbergeben. Ung\u00fcltiger URL angegeben."},
                {"ERRMSG_INVALIDPARAM", "Ung\u00fcltige Parameterliste in URL \u00fcbergeben. Parameter {0} ist ung\u00fcltig. Ung\u00fcltiger URL angegeben."}, //{0} = param

                {"ERR_ADDCREDENTIALS", "Die ID-Daten konnten nicht hinzugef\u00fcgt oder aktualisiert werden."},
                {"ERRHDR_ADDCREDENTIALS", "ID-Daten konnten nicht aktualisiert werden"},
                {"ERR_HOSTDIRREQ", "Host oder Verzeichnis fehlt. F\u00fcr beide Felder m\u00fcssen Angaben gemacht werden. Entfernen Sie den Inhalt der Zeile, in der der Wert fehlt, oder geben Sie einen Wert f\u00fcr beide Felder an."},
                {"ERRHDR_HOSTDIRREQ", "Host oder Verzeichnis fehlt"},
                {"ERR_DISCLAIMER", "Die Bereitstellung verl\u00e4uft f\u00fcr die Ziele m\u00f6glicherweise nicht erfolgreich, f\u00fcr die in der vorherigen zusammenfassenden Tabelle Warnungen angezeigt wurden. "},
                {"MSG_UNKNOWNHOST", "Ein Host mit dem Namen {0} ist nicht vorhanden. W\u00e4hlen Sie das Register Ziele und f\u00fchren Sie Hosts auf, um den richtigen Namen zu ermitteln. Geben Sie einen g\u00fcltigen Host an, oder entfernen Sie diesen Eintrag."}, // {0} is host name
                {"MSGHDR_UNKNOWNHOST", "Ung\u00fcltiger Host"},
                {"MSG_NODEST", "Sie m\u00fcssen mindestens ein Ziel zur Aufnahme des Patches angeben."},
                {"MSGHDR_NODEST", "Kein Ziel angegeben"},
                {"MSG_MODSCRIPT", "Sie haben Patch anwenden ausgew\u00e4hlt, haben jedoch die f\u00fcr den Patch-Vorgang bereitgestellte Vorlage nicht ge\u00e4ndert. Um das Patch anzuwenden, m\u00fcssen Sie die erforderlichen Befehle angeben, wie in der ReadMe-Datei aufgef\u00fchrt. Heben Sie die Auswahl von Patch anwenden auf, wenn Sie das Patch einfach bereitstellen m\u00f6chten."},
                {"MSGHDR_MODSCRIPT", "Patch anwenden ausgew\u00e4hlt"},
                {"MSGHDR_FILEUPLOAD", "Datei hochgeladen"},
                {"MSG_FILEUPLOAD", "Patch {0} wurde zu dem Cache hinzugef\u00fcgt"}, // {0} = patch
                {"MSGHDR_LOADTARGETS", "Ziele konnten nicht geladen werden"},
                {"MSGERR_LOADTARGETS", "Fehler beim Laden von Zielen."},
                {"ERRHDR_GETPATCH", "Patch konnte nicht abgerufen werden"},
                {"ERRMSG_GETPATCH", "Patch konnte nicht gefunden werden. Nehmen Sie Verbindung mit Oracle Support auf."},
                {"ERRHDR_GETIMPACTEDHOMES", "Keine Standardverzeichnisse gefunden"},
                {"ERRMSG_GETIMPACTEDHOMES", "Liste mit Oracle-Standardverzeichnissen, die von dem Patch betroffen sind, konnte nicht abgerufen werden. Nehmen Sie Verbindung mit Oracle Support auf."},

//////////////////////////////////////////////////////////////////////
//Patch Stage Results
                {"SUMMARY_STAGERESULTSTABLE", "In dieser Tabelle werden zusammenfassende Informationen zu dem Patch-Job angezeigt."},
                {"ERR_OCCUR", "Ein Fehler ist aufgetreten."},

// (MSG)HDR: {0} + Msg where {0} is: ERR: for error; MSG for success
                //populateSummaryTargetTable
                {"ERRHDR_POPULATESUMMARYTARGETTABLE", "populateSummaryTargetTable nicht erfolgreich"},
                {"ERRMSG_POPULATESUMMARYTARGETTABLE", "Zusammenfassende Tabelle konnte nicht aufgef\u00fcllt werden"},
                //populateSummaryData
                {"ERRHDR_POPULATESUMMARYDATA", "populateSummaryData nicht erfolgreich"},
                {"ERRMSG_POPULATESUMMARYDATA", "Zusammenfassende Informationen konnten nicht aufgef\u00fcllt werden"},

                //populateCredentialsTable
                {"ERRHDR_POPULATECREDENTIALSTABLE", "populateCredentialsTable nicht erfolgreich"},
                {"ERRMSG_POPULATECREDENTIALSTABLE", "Tabelle mit ID-Daten konnte nicht aufgef\u00fcllt werden"},
                { "ERRHDR_POPULATEHOSTDIRTABLE", "populateHostDirTable nicht erfolgreich"},
                { "ERRHDR_POPULATEHOSTDIRTABLE", "Host- und Verzeichnistabelle konnte nicht aufgef\u00fcllt werden"},
                // getSequenceInfo
                {"ERRHDR_GETSEQUENCEINFO", "getSequenceInfo nicht erfolgreich"},
                {"ERRMSG_GETSEQUENCEINFO", "Auswahlinformationen konnten nicht aufgef\u00fcllt werden"},
                // Criteria Screen
                {"ERRHDR_GETCRITERIA", "populatePatchData nicht erfolgreich"},
                {"ERRMSG_GETCRITERIA", "Kriteriendaten konnten nicht aufgef\u00fcllt werden"},
                // populateStageResultsData
                {"ERRHDR_POPULATESTAGERESULTS", "populateStageResultsData nicht erfolgreich"},
                {"ERRMSG_POPULATESTAGERESULTS", "Bereitstellungs-Ergebnisdaten konnten nicht aufgef\u00fcllt werden"},
                // getDateTime
                {"ERRHDR_GETDATETIME", "getDateTime nicht erfolgreich"},
                {"ERRMSG_GETDATETIME", "Daten f\u00fcr Ausf\u00fchrungsplan konnten nicht aufgef\u00fcllt werden"},
                // step forward
                {"ERRHDR_STEPNEXT", "stepNext nicht erfolgreich"},
                {"ERRMSG_STEPNEXT", "Es kann nicht zur n\u00e4chsten Seite gegangen werden"},
                // Advanced Search errors
                {"ERRHDR_INVALIDDATA","Ung\u00fcltige Daten"},
                {"ERRMSG_INVPATCHNAME","Patch-Nummer muss ein g\u00fcltiges numerisches Patch sein (keine Platzhalter zul\u00e4ssig)"},
                {"ERRHDR_NOMATCH","Keine \u00dcberinstimmung"},
                {"ERRMSG_NORELEASEFOUND","Keine \u00dcbereinstimmungen f\u00fcr Release {0} gefunden."}, // {0} = Release
                {"ERRHDR_LOADRELEASES","loadReleases nicht erfolgreich"},
                {"ERRMSG_LOADRELEASES","Release-Auswahl konnte nicht aufsgef\u00fcllt werden."},
                {"ERRMSG_NOPRODUCTFOUND","Keine \u00dcbereinstimmungen f\u00fcr Produkt {0} gefunden."}, // {0} = Produkt
                {"ERRHDR_LOADPRODUCTS","loadProducts nicht erfolgreich"},
                {"ERRMSG_LOADPRODUCTS","Produktauswahl konnte nicht aufgef\u00fcllt werden."},
                // addToDepot
                {"ERRHDR_FAILEDUPLOAD","addToCache nicht erfolgreich"},
                {"ERRMSG_FAILEDUPLOAD","Patch konnte nicht in Cache hochgeladen werden."},
                // CreateRefreshFromMetalinkJob
                {"ERRHDR_NOPRIVFOROP","Nicht ausreichende Berechtigungen"},
                {"ERRMSG_NOPRIVFOROP","Sie haben keine ausreichende Berechtigung zur Ausf\u00fchrung dieser Funktion. Nur als Superuser k\u00f6nnen Sie Daten in den Cache hochladen."},
                // applySelectedPatch
                {"ERRHDR_APPLYSELECTEDPATCH","applySelectedPatch nicht erfolgreich"},
                {"ERRMSG_APPLYSELECTEDPATCH","Ausgew\u00e4hltes Patch konnte nicht abgerufen werden."},
                // deletePatchConfirm
                {"ERRHDR_DELCONF","deletePatchConfirm nicht erfolgreich"},
                {"ERRMSG_DELCONF","Ausgew\u00e4hltes Patch konnte nicht abgerufen werden."},
                // tableGoto
                {"ERRHDR_TABLEGOTO","Weiter/Zur\u00fcck nicht erfolgreich"},
                {"ERRMSG_TABLEGOTO","Navigation in Tabelle nicht erfolgreich."},
                // deletePatchSubmit
                {"ERRHDR_DELFAILED","L\u00f6schen von Patch nicht erfolgreich"},
                {"ERRMSG_DELFAILED","Ausgew\u00e4hltes Patch konnte nicht aus Cache gel\u00f6scht werden."},
                // addPatchSubmit
                {"ERRMSG_ADDPATCHFAILED", "Datei konnte nicht hochgeladen werden."},
                {"ERRMSG_DUPPATCH", "Duplikat gefunden. Ein Patch mit dieser Nummer wurde vorher zu dem Cache hinzugef\u00fcgt. Die Kombination aus Plattform und Patch-Nummer muss eindeutig sein."},
                // addHostDirSubmit
                {"ERRHDR_ADDHOSTDIR","addHostDir nicht erfolgreich"},
                {"ERR_ADDHOSTDIR", "Host und Verzeichnis konnten nicht hinzugef\u00fcgt werden"},
                {"ERRHDR_DUPDEST","Duplikat gefunden"},
                {"ERRMSG_DUPDEST","Ein doppelt vorhandenes Ziel wurde ausgew\u00e4hlt. Nur eindeutige Eintr\u00e4ge werden hinzugef\u00fcgt."},
                //cacheSetup
                {"ERR_INVTHRESHOLD", "Max. Gr\u00f6\u00dfe von Patch Cache ist ung\u00fcltig. Geben Sie einen g\u00fcltigen Wert ein."},


/**********************************************
 * Content for Pages
 **********************************************/
                // deleteFromCache
                {"HDR_CONFDEL", "L\u00f6schen best\u00e4tigen"},
                {"HDR_DELPATCH", "Wenn Sie dieses Patch l\u00f6schen, wird es endg\u00fcltig aus der Liste mit verf\u00fcgbaren Patches entfernt. Pr\u00fcfen Sie, ob keine ausstehenden Patch-Jobs vorhanden sind, die erfordern, dass dieses Patch verf\u00fcgbar ist."},
                {"MSG_DELPATCH", "Patch l\u00f6schen"},
                // jobSuccessful
                {"HDR_JOBCONFIRM", "<b> {0} </b> wurde weitergeleitet."},
                {"HDR_JOBCONFHEADER", "Klicken Sie auf Job anzeigen, um den aktuellen Status Ihres Patch-Jobs in der Job-Tabelle anzuzeigen."},
                {"BTN_JOBCONFIRM", "Job anzeigen"},
                // destination label list
                { "LBL_DEST", "{1} auf {0}"}, // {0}=host, {1}=directory
                { "LBL_SEARCHURL", "URL f\u00fcr Patch-Suche"},
                { "HDR_SETUP", "Die folgenden Informationen sind erforderlich, wenn Deployments-Funktionen benutzt werden."},
                { "HDR_SETPARAMS", "Die folgenden Parameter erm\u00f6glichen den Zugriff auf Oracle MetaLink, um Patches zu suchen und herunterzuladen."},
                { "TIP_SEARCHURL", "Oracle MetaLink URL: {0}"},
                { "LBL_METALINKUNAME","MetaLink-Benutzername"},
                { "LBL_METALINKPW","MetaLink-Kennwort"},
                { "HDR_THRESHOLD", "Heruntergeladene Patches werden im Enterprise Manager-Repository gespeichert. Die \u00e4ltesten Patches werden falls erforderlich automatisch entfernt, damit die Gr\u00f6\u00dfe unter der angegebenen maximalen Cache-Gr\u00f6\u00dfe bleibt. "},
                { "LBL_THRESHOLD","Max. Gr\u00f6\u00dfe von Patch Cache (MB)"},
                {"CONFIG_PATCHSETUP", "Patching Setup"},

/**********************************************
 * Navigationstitles, labels for displays
 **********************************************/
                {"TBLSUM_RESULTSTABLE", "In dieser Tabelle werden Suchergebnisse angezeigt."},
                {"TBLSUM_CACHETABLE", "In dieser Tabelle wird eine Liste aller vorher heruntergeladenen Patches angezeigt."},
                {"TBLSUM_CREDENTIALSTABLE", "In dieser Tabelle wird eine Liste mit Anmelde-ID-Daten f\u00fcr den Host angezeigt."},
                {"TBLSUM_SELECTDESTTABLE", "In dieser Tabelle werden Eingabefelder f\u00fcr Host und Speicherort angezeigt."},

/**********************************************
 * Accessibility Messages
 **********************************************/
                {"SGLSEL_CACHETABLE", "W\u00e4hlen Sie das anzuwendende Patch aus einer Liste mit gecachten Patches."},
                {"SGLSEL_RESULTSTABLE", "W\u00e4hlen Sie das anzuwendende Patch aus einer Liste mit gefundenen Patches."},
                {"MLTSEL_RESULTSTABLE", "W\u00e4hlen Sie einen oder mehrere Hosts aus der Liste mit gefundenen Hosts."},
                {"DESC_ENTERSCRIPT", "Geben Sie ein neues Skript ein, oder \u00e4ndern Sie das aktuelle Skript."},
                {"SUBTBL_SELECTDESTTABLE", "Tabelle mit Zielen. Geben Sie Host und Verzeichnis ein."},
                {"UNDEF", "Undefiniert"},

                {"JOBEXEPTION", "Job-Exception t.getMessage() = null weiterleiten"},

                {"ERR_SELFAMILY", "Sie m\u00fcssen eine Produktfamilie w\u00e4hlen, bevor Sie ein Produkt w\u00e4hlen."},
                {"ERR_SELPRODUCT", "Sie m\u00fcssen ein Produkt w\u00e4hlen, bevor Sie ein Release w\u00e4hlen."},

                {"XPDR_DATEIN", "Erstellt am"},
                {"XBEGINDATE", "Anfangsdatum"},
                {"XUNTILDATE", "Enddatum"},

                {"SUM_TBLREVIEW", "Dies ist eine Pr\u00fcftabelle, die die zu patchenden Ziele enth\u00e4lt."},
                {"ALT_AVAILABILITY", "Status der Speicherplatzverf\u00fcgbarkeit"}
}; // END
}
