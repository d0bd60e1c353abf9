/*
 * Holds the German texts for the policy screens, keyed by the same PolicyMsgID constants as the
 * English PolicyMsg table. ResourceBundle.getBundle picks this class for a German locale and
 * chains PolicyMsg as its parent, so a key missing here falls back to the English text instead of
 * failing. Some entries, such as the library header, the SQL exception label and the application
 * server header, keep English wording.
 */
package oracle.sysman.eml.ecm.policy.util;

import java.util.ListResourceBundle;

/**
 * String translation class for policy framework - German
 */
public class PolicyMsg_de extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this array once, on the first lookup, and builds its map from it. A
   * row with a null key or value makes that load throw NullPointerException.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Rows whose English text has a {0} slot keep it here too, since the same key is formatted
   * whatever the locale; without the slot the argument would not appear in German output. Umlauts
   * and ß are written directly, so the compiler's source encoding must match the file's encoding,
   * or these texts reach the screen garbled.
   */
  static final Object[][] contents =
  {
    {PolicyMsgID.POLICY_VIOLATIONS_TITLE, "Policy-Verletzungen"},
    {PolicyMsgID.POLICY_RULEDRILLOWN_TITLE, "Policy-Regel: {0}"},
    {PolicyMsgID.VIOLATIONS_HEADER, "Verletzungen"},
    {PolicyMsgID.LIBRARY_HEADER, "Policy Library"},
    {PolicyMsgID.LIBRARY_DESC, "Die folgenden Policys werden automatisch auf Konformität geprüft."},
    {PolicyMsgID.RELATED_LINKS, "Zugehörige Links"},
    {PolicyMsgID.RELATED_LINK, "Zugehöriger Link"},
    {PolicyMsgID.LATEST_EVAL, "Letzte Auswertung"},
    {PolicyMsgID.VIEW, "Anzeigen"},
    {PolicyMsgID.VIOLATIONS, "Verletzungen"},
    {PolicyMsgID.ALL_VIOLATIONS, "Verletzungen, einschließlich Ignorierten"},
    {PolicyMsgID.PRIORITY, "Priorität"},
    {PolicyMsgID.POLICY_RULE, "Policy-Regel"},
    {PolicyMsgID.CATEGORY, "Kategorie"},
    {PolicyMsgID.DESCRIPTION, "Beschreibung"},
    {PolicyMsgID.IMPACT, "Auswirkung von Verletzung"},
    {PolicyMsgID.RECOMMENDATION, "Empfehlung"},
    {PolicyMsgID.VIOLATION_COUNT, "Anzahl von Verletzungen"},
    {PolicyMsgID.LAST_EVALUATION, "Letzte Auswertung"},
    {PolicyMsgID.DETAILS, "Details"},
    {PolicyMsgID.NON_COMPLIANT_SINCE, "Nicht-konform seit"},
    {PolicyMsgID.USER_NAME, "Benutzername"},
    {PolicyMsgID.IGNORE, "Ignorieren"},
    {PolicyMsgID.IGNORED_BY, "Ignoriert von"},
    {PolicyMsgID.TARGET_TYPE, "Zieltyp"},
    {PolicyMsgID.TARGET_NAME, "Zielname"},
    {PolicyMsgID.NO_RESULT_FOUND, "(Keine Ergebnisse gefunden)"},

    {PolicyMsgID.HIGH_PRIORITY, "Hoch"},
    {PolicyMsgID.MEDIUM_PRIORITY, "Mittel"},    
    {PolicyMsgID.LOW_PRIORITY, "Niedrig"},
    {PolicyMsgID.INFO_PRIORITY, "Informationsmeldung"},
    {PolicyMsgID.CLEAR_PRIORITY, "Löschen"},
    {PolicyMsgID.BLANK_PRIORITY, "Unbekannt"},

    {PolicyMsgID.APPLY, "Anwenden"},
    {PolicyMsgID.REVERT, "Wiederherstellen"},
    {PolicyMsgID.GO, "Weiter"},
    {PolicyMsgID.SHOW_ALL, "Alle anzeigen"},
    
    {PolicyMsgID.SQL_EXCEPTION, "Sql Exception"},
    {PolicyMsgID.DATABASE, "Datenbank"},

    {PolicyMsgID.UNKNOWN_HOMEPAGE_HEADER, "Unbekannt: {0}"},
    {PolicyMsgID.DB_HOMEPAGE_HEADER, "Datenbank: {0}"},
    {PolicyMsgID.HOST_HOMEPAGE_HEADER, "Host: {0}"},
    {PolicyMsgID.IAS_HOMEPAGE_HEADER, "Application Server: {0}"},
    {PolicyMsgID.DBGRP_HOMEPAGE_HEADER, "Datenbankgruppe: {0}"},
    {PolicyMsgID.HOSTGRP_HOMEPAGE_HEADER, "Host-Gruppe: {0}"},
    {PolicyMsgID.GRP_HOMEPAGE_HEADER, "Gruppe: {0}"},
    {PolicyMsgID.OH_HOMEPAGE_HEADER, "Oracle-Standardverzeichnis: {0}"},
    {PolicyMsgID.UNKNOWN, "Unbekannt"},
    
  };
}
