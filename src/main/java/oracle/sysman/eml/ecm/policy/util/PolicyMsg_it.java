/*
 * Holds the Italian texts for the policy screens, keyed by the same PolicyMsgID constants as the
 * English PolicyMsg table. ResourceBundle.getBundle picks this class for an Italian locale and
 * chains PolicyMsg as its parent, so a key missing here falls back to the English text. Several
 * labels, including the database, host and application server headers, keep the English words.
 */
package oracle.sysman.eml.ecm.policy.util;

import java.util.ListResourceBundle;

/**
 * String translation class for policy framework - Italian
 */
public class PolicyMsg_it extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once, on the first lookup, and copies the rows into its own map.
   * A null key or value in any row makes that load throw NullPointerException.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Unlike the other tables, the NO_RESULT_FOUND text here has no surrounding parentheses, so
   * callers that show the text as it is will display it without them. Each header pattern keeps
   * its {0} slot, so the argument passed when formatting still appears. Accented letters such as
   * "à" are written directly, so the compiler's source encoding must match the file's encoding.
   */
  static final Object[][] contents =
  {
    {PolicyMsgID.POLICY_VIOLATIONS_TITLE, "Violazioni dei criteri"},
    {PolicyMsgID.POLICY_RULEDRILLOWN_TITLE, "Regola dei criteri: {0}"},
    {PolicyMsgID.VIOLATIONS_HEADER, "Violazioni"},
    {PolicyMsgID.LIBRARY_HEADER, "Libreria dei criteri"},
    {PolicyMsgID.LIBRARY_DESC, "La conformità dei seguenti criteri viene controllata automaticamente."},
    {PolicyMsgID.RELATED_LINKS, "Collegamenti correlati"},
    {PolicyMsgID.RELATED_LINK, "Collegamento correlato"},
    {PolicyMsgID.LATEST_EVAL, "Ultima valutazione"},
    {PolicyMsgID.VIEW, "Visualizza"},
    {PolicyMsgID.VIOLATIONS, "Violazioni"},
    {PolicyMsgID.ALL_VIOLATIONS, "Violazioni, incluse quelle ignorate"},
    {PolicyMsgID.PRIORITY, "Priorità"},
    {PolicyMsgID.POLICY_RULE, "Regola dei criteri"},
    {PolicyMsgID.CATEGORY, "Categoria"},
    {PolicyMsgID.DESCRIPTION, "Descrizione"},
    {PolicyMsgID.IMPACT, "Impatto della violazione"},
    {PolicyMsgID.RECOMMENDATION, "Suggerimento"},
    {PolicyMsgID.VIOLATION_COUNT, "Conteggio violazioni"},
    {PolicyMsgID.LAST_EVALUATION, "Ultima valutazione"},
    {PolicyMsgID.DETAILS, "Dettagli"},
    {PolicyMsgID.NON_COMPLIANT_SINCE, "Non conforme dal"},
    {PolicyMsgID.USER_NAME, "Nome utente"},
    {PolicyMsgID.IGNORE, "Ignora"},
    {PolicyMsgID.IGNORED_BY, "Ignorate da"},
    {PolicyMsgID.TARGET_TYPE, "Tipo di oggetto"},
    {PolicyMsgID.TARGET_NAME, "Nome oggetto"},
    {PolicyMsgID.NO_RESULT_FOUND, "Nessun risultato trovato"},

    {PolicyMsgID.HIGH_PRIORITY, "Alta"},
    {PolicyMsgID.MEDIUM_PRIORITY, "Media"},    
    {PolicyMsgID.LOW_PRIORITY, "Bassa"},
    {PolicyMsgID.INFO_PRIORITY, "Informazione"},
    {PolicyMsgID.CLEAR_PRIORITY, "Cancella"},
    {PolicyMsgID.BLANK_PRIORITY, "Sconosciuto"},

    {PolicyMsgID.APPLY, "Applica"},
    {PolicyMsgID.REVERT, "Ripristina"},
    {PolicyMsgID.GO, "Vai"},
    {PolicyMsgID.SHOW_ALL, "Mostra tutti"},
    
    {PolicyMsgID.SQL_EXCEPTION, "Eccezione SQL"},
    {PolicyMsgID.DATABASE, "Database"},

    {PolicyMsgID.UNKNOWN_HOMEPAGE_HEADER, "Sconosciuto: {0}"},
    {PolicyMsgID.DB_HOMEPAGE_HEADER, "Database: {0}"},
    {PolicyMsgID.HOST_HOMEPAGE_HEADER, "Host: {0}"},
    {PolicyMsgID.IAS_HOMEPAGE_HEADER, "Application Server: {0}"},
    {PolicyMsgID.DBGRP_HOMEPAGE_HEADER, "Gruppo di database: {0}"},
    {PolicyMsgID.HOSTGRP_HOMEPAGE_HEADER, "Gruppo di host: {0}"},
    {PolicyMsgID.GRP_HOMEPAGE_HEADER, "Gruppo: {0}"},
    {PolicyMsgID.OH_HOMEPAGE_HEADER, "Oracle home: {0}"},
    {PolicyMsgID.UNKNOWN, "Sconosciuto"},
  };
}
