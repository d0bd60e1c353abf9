/*
 * Supplies French display text for patch, host and installation tables, pulldown labels and
 * patch-advisory notices as fixed key and string pairs. getBundle selects it for a French locale
 * by the _fr suffix, and ListResourceBundle loads the pairs from getContents into its lookup map
 * on first use. getString answers from that map, deferring to a linked parent bundle for keys
 * absent here. In patterns with {n} slots, apostrophes are written doubled, since MessageFormat
 * reads one apostrophe as a quote and two as a literal one. Entries without slots keep single
 * apostrophes, which getString returns as written but MessageFormat would drop.
 */
package oracle.sysman.eml.ecm.inv;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, not EcmInvResourceBundle, so keys missing here come only from the
 * locale parent chain that getBundle builds, never from subclassing.
 */
public class EcmInvResourceBundle_fr extends ListResourceBundle{
  /**
   * Returns the static array itself, shared by all instances. The bundle copies its rows into a
   * map on the first lookup, so the array is read once. A null key or value makes that step throw
   * NullPointerException, and a duplicated key keeps the value of its later row.
   */
  @Override
  public Object[][] getContents() { return contents; }
 
  /**
   * Each row pairs a key with its French text. OS_LABEL with arguments A, B, C and D formats to
   * "Système d'exploitation : A B CD": the doubled apostrophe becomes one, and {2}{3} abut. If the
   * same pattern held a single apostrophe, MessageFormat would treat the following text as quoted,
   * dropping that apostrophe and leaving the slots after it printed literally instead of filled.
   * Unicode escapes accept upper- or lower-case hex digits, and both spellings appear here with
   * identical results. The space before each colon is part of the value and is returned unchanged.
   */
  static final Object[][] contents = {    
    {"COMPOSITE_TARGET_DRILL_ID_MSG",                     " dans la cible composite {0}"},
    {"PATCHES_LBL_STRING",                                "Cette table r\u00e9pertorie les patches temporaires uniques pour toutes les installations de <b>{0}</b> {1} et indique le nombre d''installations de <b>{2}</b> o\u00f9 chaque patch est install\u00e9 ou doit l''\u00eatre."},
    {"OS_LABEL",                                          "Syst\u00e8me d''exploitation : {0} {1} {2}{3}"},
    {"OS_PATCHES_LBL",                                    "Cette table r\u00e9pertorie les patches de syst\u00e8me d''exploitation pour toutes les installations de <b>{0}</b>{1} et indique le nombre d''installations de <b>{2}</b> dans lesquelles chaque patch de syst\u00e8me d''exploitation est install\u00e9 ou doit l''\u00eatre."},
    {"HW_LABEL",                                          "Mat\u00e9riel : {0} {1}{2}"},
    {"OS_WITH_PATCH",                                     "La table suivante r\u00e9pertorie les h\u00f4tes o\u00f9 un patch <b>{0}</b> est install\u00e9 sur <b>{1}</b>."},
    {"OS_NO_PATCH",                                       "La table suivante r\u00e9pertorie les h\u00f4tes o\u00f9 aucun patch <b>{0}</b> n''est install\u00e9 sur <b>{1}</b>."},
    {"SW_WITH_PATCH",                                     "La table suivante liste les r\u00e9pertoires d''origine Oracle Home o\u00f9 un patch temporaire <b>{0}</b> est appliqu\u00e9 \u00e0 <b>{1}</b>."},
    {"SW_NO_PATCH",                                       "La table suivante liste les r\u00e9pertoires d''origine Oracle Home o\u00f9 aucun patch temporaire <b>{0}</b> n''est appliqu\u00e9 \u00e0 <b>{1}</b>."},
    {"SW_PATCH_HEADER",                                   "Installations : Patch temporaire "},
    {"SW_NO_PATCH_HEADER",                                "Non install\u00e9 : Patch temporaire "},
    {"DB_COL_HEADER",                                     "Bases de donn\u00e9es"},
    {"IAS_COL_HEADER",                                    "Serveurs d'applications"},
    {"OCS_COL_HEADER",                                    "Composants d'Oracle Collaboration Suite"},
    {"HW_PULLDOWN_LABEL",                                 "Mat\u00e9riel"},
    {"OS_PULLDOWN_LABEL",                                 "Syst\u00e8mes d'exploitation"},
    {"DB_PULLDOWN_LABEL",                                 "Bases de donn\u00e9es"},
    {"IAS_PULLDOWN_LABEL",                                "Serveurs d'applications"},
    {"OCS_PULLDOWN_LABEL",                                "Composants d'Oracle Collaboration Suite"},
    {"CRITICAL_PATCH_NOT_AVAIL",                          "Conseils sur les patches critiques non configur\u00e9s"},
    {"CONFIGURE",                                         "Configurer"},
    {"CRITICAL_PATCH_COUNT",                              "Conseils sur les patches"},
    {"CRITICAL_PATCH_HOMES",                              "R\u00e9pertoires d'origine Oracle Home affect\u00e9s"},
    {"NO_CRITICAL_PATCHES",                               "Aucun conseil sur les patches critiques en attente"},
    {"INTERIM_PATCHES_APPLIED",                           "Patches temporaires appliqu\u00e9s \u00e0 {0}{1}"},
    {"INTERIM_PATCH_EXPLANATION",                         "Enterprise Manager ne d\u00e9tecte que les patches temporaires appliqu\u00e9s \u00e0 des versions r\u00e9centes des logiciels Oracle. Les patches temporaires peuvent \u00eatre d\u00e9tect\u00e9s dans le cas de bases de donn\u00e9es Oracle de version 9.2 ou ult\u00e9rieure, et de serveurs d'applications de version 10g ou ult\u00e9rieure."},
    {"CRITICAL_PATCHES_WARNING_MSG",                      "{0} conseils sur les patches critiques s''appliquent \u00e0 ce r\u00e9pertoire d''origine Oracle Home."},
    {"CRITICAL_PATCHES_WARNING_LABEL",                    "Visualiser les conseils sur les patches critiques"},
    {"NAME",                                              "Nom"},
    {"HOST",                                              "H\u00f4te"},
    {"OS",                                                "Syst\u00E8me d'exploitation"},
    {"HARDWARE",                                          "Mat\u00E9riel"},
    {"DETAILS",                                           "Visualiser les d\u00E9tails"},
    {"NUM_HOSTS_INSTALLED",                               "Nombre d'h\u00F4tes o\u00F9 ce patch est install\u00E9"},
    {"NUM_HOSTS_NOT_INSTALLED",                           "Nombre d'h\u00f4tes o\u00f9 ce patch n'est pas install\u00e9"},
    {"OS_PATCHES_HEADER",                                 "Patches de syst\u00e8me d''exploitation : {0}{1}"},
    {"PATCHES_INSTALLED_HEADER",                          "Install\u00E9 : Patch {0}"},
    {"PATCHES_NOT_INSTALLED_HEADER",                      "Non install\u00E9 : Patch {0}"},
    {"APPLY_PATCH",                                       "Appliquer le patch"},
    {"NO",                                                "Non"},
    {"INTERIM_PATCHES_APPLIED_COL",                       "Patches temporaires appliqu\u00E9s"},
    {"ARU_JOB_FAILED",                                    "Le travail de mise \u00e0 jour de la table des versions n'a pas \u00e9t\u00e9 correctement ex\u00e9cut\u00e9 au cours des 72 derni\u00e8res heures. Oracle recommande d'ex\u00e9cuter ce travail tous les jours pour garantir que la table des versions est bien \u00e0 jour"},
    {"RUN_JOB_LBL",                                    "Ex\u00e9cuter le travail de mise \u00e0 jour de la table des versions"}
  };
}
