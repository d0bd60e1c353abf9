/*
 * Holds the Italian user-interface strings for the shared key set and exposes them through the
 * ResourceBundle mechanism. getBundle chooses this class for an Italian locale, loads the rows
 * from getContents into its lookup table, and later getString calls read from there. For example,
 * getString("NO") returns "No" and getString("NEXT") returns "Avanti". Title entries keep {0} and
 * {1} so a caller can substitute arguments in the same positions as in the other locales.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The _it suffix is the locale tag getBundle appends to the base name when searching, so this
 * class answers it and it_CH requests unless a narrower bundle exists.
 */
public class CommonResourceBundle_it extends ListResourceBundle
{
  /**
   * Returns the shared static array, not a new one. Every row must pair a String key with a
   * non-null value, or building the lookup fails on first access; a repeated key keeps the value
   * of its last row. A key not listed is passed on to the parent bundle when getBundle linked one,
   * and otherwise ends in MissingResourceException.
   */
  public Object[][] getContents() { return contents; }
  
  //Note to localizers, and other Java "laymen":
  //This is *not* a properties file, but rather a Java source file.
  //The keys in this file must not be altered, but the values can be
  //translated. Also, control characters specified in the form of \n 
  //(eg. \n is a newline character) should be preserved.
  static final Object[][] contents =
  {
    {"HELP", "?"},
    {"EDIT", "Modifica"},
    {"ADD", "Aggiungi"},
    {"SET", "Imposta"},
    {"DELETE", "Elimina"},
    {"REMOVE", "Rimuovi"},
    {"VIEW", "Visualizza"},
    {"REFRESH", "Aggiorna"},
    {"REFRESH_DATA", "Aggiorna dati"},
    {"SHOW_ALL", "Mostra tutti"},    
    {"SHOW_NAVIGATION", "Mostra navigazione"},
    {"REORDER", "Riordina"},
    {"COMPARE", "Confronta"},
    {"BEFORE", "Prima"},
    {"AFTER", "Dopo"},
    {"SEARCH_RESULTS", "Risultati della ricerca"},
    {"SEARCH", "Cerca"},
    {"RESULTS", "Risultati"},
    {"DEFAULT_PAGE_TITLE", "Oracle Enterprise Manager"},
    {"TITLE", "Oracle Enterprise Manager - {0}"},
    {"TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"},
    {"PRIVACY_STATEMENT", "Dichiarazione sulla riservatezza"},
    {"VERSION", "Versione"},
    {"LEGEND", "Legenda"},
    {"SUMMARY", "Riepilogo"},
    {"CONFIRMATION", "Conferma"},
    {"WARNING", "Avvertenza"},
    {"PREVIOUS", "Precedente"},
    {"NEXT", "Avanti"},
    {"CANCEL", "Annulla"},
    {"OK", "OK"},
    {"NAME", "Nome"},
    {"TYPE", "Tipo"},
    {"PASSWORD", "Password"},
    {"CONFIRM_PASSWORD", "Conferma password"},
    {"CREATE", "Crea"},
    {"CREATE_LIKE", "Crea con copia"},
    {"BACK", "Indietro"},
    {"FINISH", "Fine"},
    {"DESCRIPTION", "Descrizione"},
    {"YES", "Sì"},
    {"NO", "No"},
    {"CANCEL_BUTTON", "Annulla"},
    {"OK_BUTTON", "OK"},
    {"UP", "disponibile"},
    {"DOWN", "non disponibile"},
    {"UPDATE_TIME", "Ora ultimo aggiornamento:"},
    {"UNKNOWN", "Sconosciuto"},
    {"NOT_AVAILABLE", "Non disponibile"},
    {"NOT_APPLICABLE", "Non applicabile"},
    {"GENERAL", "Generale"},
    {"OTHER", "Altro"},
    {"TIMESTAMP", "Indicatore orario"},
    {"MINUTES", "Minuti"},
    {"HOURS", "Ore"},
    {"DAYS", "Giorni"},
    {"MONTHS", "Mesi"},
    {"PROPERTIES", "Proprietà"},
    {"ERROR", "Errore"},
    {"OPTION", "Opzione"},
    {"PARAMETER", "Parametro"},
    {"VALUE", "Valore"},
    {"APPLY", "Applica"},
    {"REVERT", "Ripristina"},
    {"GO", "Vai"},
    {"ON", "Attivo"},
    {"OFF", "Non attivo"},
    {"TEST", "Test"},
    {"WELCOME", "Benvenuti"},
    {"DETAILS", "DETAILS"},
    {"INTRODUCTION", "Introduzione"},
    {"REPOSITORY", "Repository"},
    {"XML_PARSER", "Parser XML"},
    {"ERROR_TYPE", "Tipo di errore"},
    {"ERROR_TEXT", "Testo dell'errore"},
    {"STATE", "Stato"},
    {"CONFIGURE", "Configura"},
    {"DISCOVER_TARGETS", "Trova oggetti"},
    {"TEST_CONNECTION", "Test della connessione"},
    {"TOTAL", "Totale"},
    {"ORACLE_HOME", "Oracle home"},
    {"HOST", "Host"},
    {"STATUS", "Stato"},
    {"AM", "AM"},
    {"PM", "PM"},
    {"CONTINUE", "Continua"},
    {"SELECT", "Seleziona"},
    {"INFORMATION", "Informazioni"},
    {"PARENT_TYPE", "Tipo di padre"},
    {"PARENT_NAME", "Nome padre"}
  };
}
