/*
 * Supplies German display text for patch, host and installation tables, pulldown labels and
 * patch-advisory notices as a fixed table of key and string pairs. ResourceBundle.getBundle
 * chooses this class for a German locale through its _de suffix. ListResourceBundle then calls
 * getContents and builds its lookup map from the pairs, and getString answers each key from that
 * map. A key missing here is looked up in the parent bundle, if getBundle linked one. Many values
 * are MessageFormat patterns whose numbered slots the caller fills, and several carry <b> tags
 * that only render as bold in HTML output.
 */
package oracle.sysman.eml.ecm.inv;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly instead of EcmInvResourceBundle, so it inherits no entries
 * through subclassing; fallback for absent keys comes only from the locale parent chain. Keys are
 * matched exactly, case included, against the string passed to getString.
 */
public class EcmInvResourceBundle_de extends ListResourceBundle{
  /**
   * Hands back the static array itself, not a copy, so every instance shares one table.
   * ListResourceBundle reads it on the first lookup and stores the pairs in its own map, so later
   * edits to the array are not seen. A null key or value would make that load throw
   * NullPointerException, and a repeated key keeps the value of its last row.
   */
  @Override
  public Object[][] getContents() { return contents; }
 
  /**
   * Each row is {key, value}. With arguments A, B, C and D, OS_LABEL formats to "Betriebssystem: A
   * B CD", because {2}{3} has no space between them; HW_LABEL joins {1}{2} the same way.
   * COMPOSITE_TARGET_DRILL_ID_MSG begins with a space and SW_PATCH_HEADER ends with one, and
   * getString returns both unchanged. Non-ASCII letters are written as Unicode escapes, which Java
   * converts before compiling, so the source stays ASCII. An apostrophe added to a pattern with
   * placeholders must be doubled for MessageFormat.
   */
  static final Object[][] contents = {    
    {"COMPOSITE_TARGET_DRILL_ID_MSG",                     " in zusammengesetztem Ziel {0}"},
    {"PATCHES_LBL_STRING",                                "In dieser Tabelle werden die eindeutigen Interim-Patches f\u00fcr alle Installationen von <b>{0}</b> {1} aufgef\u00fchrt. Au\u00dferdem wird die Anzahl von <b>{2}</b> Installationen dargestellt, bei denen jedes Patch installiert und nicht installiert ist."},
    {"OS_LABEL",                                          "Betriebssystem: {0} {1} {2}{3}"},
    {"OS_PATCHES_LBL",                                    "In dieser Tabelle werden die eindeutigen BS-Patches f\u00fcr alle Installationen von <b>{0}</b> {1} aufgef\u00fchrt. Au\u00dferdem wird die Anzahl von <b>{2}</b> Installationen dargestellt, bei denen jedes BS-Patch installiert und nicht installiert ist."},
    {"HW_LABEL",                                          "Hardware: {0} {1}{2}"},
    {"OS_WITH_PATCH",                                     "In der folgenden Tabelle werden die Hosts aufgef\u00fchrt, bei denen Patch <b>{0}</b> in <b>{1}</b> installiert ist."},
    {"OS_NO_PATCH",                                       "In der folgenden Tabelle werden die Hosts aufgef\u00fchrt, bei denen Patch <b>{0}</b> nicht in <b>{1}</b> installiert ist."},
    {"SW_WITH_PATCH",                                     "In der folgenden Tabelle werden die Oracle-Standardverzeichnisse aufgef\u00fchrt, in denen Interim-Patch <b>{0}</b> f\u00fcr <b>{1}</b> angewendet wurde."},
    {"SW_NO_PATCH",                                       "In der folgenden Tabelle werden die Oracle-Standardverzeichnisse aufgef\u00fchrt, in denen Interim-Patch <b>{0}</b> nicht f\u00fcr <b>{1}</b> angewendet wurde."},
    {"SW_PATCH_HEADER",                                   "Installationen: Interim-Patch "},
    {"SW_NO_PATCH_HEADER",                                "Nicht installiert: Interim-Patch"},
    {"DB_COL_HEADER",                                     "Datenbanken"},
    {"IAS_COL_HEADER",                                    "Application Server"},
    {"OCS_COL_HEADER",                                    "Komponenten von Oracle Collaboration Suite"},
    {"HW_PULLDOWN_LABEL",                                 "Hardware"},
    {"OS_PULLDOWN_LABEL",                                 "Betriebssysteme"},
    {"DB_PULLDOWN_LABEL",                                 "Datenbanken"},
    {"IAS_PULLDOWN_LABEL",                                "Application Server"},
    {"OCS_PULLDOWN_LABEL",                                "Komponenten von Oracle Collaboration Suite"},
    {"CRITICAL_PATCH_NOT_AVAIL",                          "Kritische Patch Advisorys nicht konfiguriert"},
    {"CONFIGURE",                                         "Konfigurieren"},
    {"CRITICAL_PATCH_COUNT",                              "Patch Advisorys"},
    {"CRITICAL_PATCH_HOMES",                              "Betroffene Oracle-Standardverzeichnisse"},
    {"NO_CRITICAL_PATCHES",                               "Keine ausstehenden kritischen Patch Advisorys"},
    {"INTERIM_PATCHES_APPLIED",                           "Interim-Patches angewendet f\u00fcr {0}{1}"},
    {"INTERIM_PATCH_EXPLANATION",                         "Enterprise Manager erkennt nur Interim-Patches, die f\u00fcr die neuesten Versionen der Oracle-Software angewendet wurden. Interim-Patches k\u00f6nnen f\u00fcr Oracle-Datenbanken Version  9.2 oder h\u00f6her und Oracle Application Server Version 10g oder h\u00f6her ermittelt werden."},
    {"CRITICAL_PATCHES_WARNING_MSG",                      "Es sind {0} kritische Patch-Advisorys vorhanden, die f\u00fcr dieses Standardverzeichnis angewendet werden."},
    {"CRITICAL_PATCHES_WARNING_LABEL",                    "Kritische Patch Advisorys anzeigen"},
    {"NAME",                                              "Name"},
    {"HOST",                                              "Host"},
    {"OS",                                                "Betriebssystem"},
    {"HARDWARE",                                          "Hardware"},
    {"DETAILS",                                           "Details anzeigen"},
    {"NUM_HOSTS_INSTALLED",                               "Anzahl von Hosts, bei denen Patch installiert ist"},
    {"NUM_HOSTS_NOT_INSTALLED",                           "Anzahl von Hosts, bei denen Patch nicht installiert ist"},
    {"OS_PATCHES_HEADER",                                 "Betriebssystem-Patches: {0}{1}"},
    {"PATCHES_INSTALLED_HEADER",                          "Installiert: Patch {0}"},
    {"PATCHES_NOT_INSTALLED_HEADER",                      "Nicht Installiert: Patch {0}"},
    {"APPLY_PATCH",                                       "Patch anwenden"},
    {"NO",                                                "Nein"},
    {"INTERIM_PATCHES_APPLIED_COL",                       "Angewendete Interim-Patches"},
    {"ARU_JOB_FAILED",                                    "Der Job Update Release Table wurde w\u00e4hrend der letzten 72 Stunden nicht erfolgreich ausgef\u00fchrt. Oracle empfiehlt, dass der Job t\u00e4glich ausgef\u00fchrt wird, um sicherzustellen, dass sich die Release-Tabelle auf dem neuesten Stand befindet."},
    {"RUN_JOB_LBL",                                    "Job Update Release Table ausf\u00fchren"}
  };
}
