/*
 * Supplies the Italian texts of a Java resource bundle for security screens: changing the login
 * password of the ias_admin user, and managing registration passwords with their type and expiry
 * date. ResourceBundle.getBundle picks this class for an Italian locale by its _it suffix, reads
 * the key-value pairs once through getContents, and answers lookups by key. A key not found here
 * is looked up in the parent bundle chain. The ja bundle uses the same keys, so a key added in one
 * locale should be added in each.
 */
package oracle.sysman.eml.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so the class only has to provide the pairs, while caching and lookup
 * come from the superclass.
 */
public class SecResBundle_it extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time a key is requested and copies the pairs into its
   * own map, so later replacements in the array are not seen after that load.
   */
  public Object[][] getContents()
  {
    // Returns the shared array itself, not a copy.
    return contents;
  }
  
  /**
   * Each row is a key and its text. A null key or value makes the first lookup throw
   * NullPointerException, and a repeated key keeps only its last text. The 5 and 30 character
   * limits and the digit rule appear here only as wording, so each locale's strings must be edited
   * if those limits change.
   */
  static final Object[][] contents = {
    // Begin Login Password here
    {"OLD_PASSWORD", "Password corrente"},
    {"OLD_PASSWORD_IS_EMPTY", "Non è stata immessa la password corrente."},
    {"PASSWORD", "Nuova password"},
    {"CONFIRM_PASSWORD", "Conferma password"},
    {"PASSWORD_IS_EMPTY", "Non è stata immessa una nuova password."},
    {"ENTER_NON_EMPTY_PASSWORD", "Reimmettere una password."},
    {"PASSWORD_IS_TOO_LONG", "Password troppo lunga. "},
    {"ENTER_PASSWORD_30_CHARS_LONG", "Immettere una password che non sia più lunga di 30 caratteri."},
    {"PASSWORD_IS_TOO_SHORT", "Password troppo breve."},
    {"ENTER_PASSWORD_5_CHARS_LONG", "Immettere una password che sia lunga almeno 5 caratteri."},
    {"PASSWORDS_DONT_MATCH", "La password e la password di conferma non corrispondono."},
    {"CONFIRM_YOUR_PASSWORD_AGAIN", "Riconfermare la password"},
    {"PASSWORD_DOESNT_CONTAIN_NUMBERS", "La password non contiene numeri."},
    {"ENTER_PASSWORD_CONTAINS_NUMBER", "Immettere una password che contenga almeno un numero."},
    {"YOUR_PASSWORD_CHANGED", "La password è stata cambiata."},
    {"CHANGE_PASSWORD", "Cambia password"},
    {"INSTRUCTIONAL_CHANGE_PWD", "Immettere e confermare la nuova password per l'utente ias_admin. "},
    {"INSTRUCTIONAL_CHANGE_PWD_PART_TWO", "La nuova password deve avere una lunghezza compresa tra 5 e 30 caratteri e uno dei caratteri deve essere un numero."},
    {"OLD_PASSWORD_WRONG", "Operazione non riuscita a causa dell'immissione non corretta della password corrente."},
    {"OP_FAILED", "Operazione non riuscita."},
    {"OK", "OK"},
    {"CANCEL", "Annulla"},
    {"PREFERENCES", "Preferenze"},
    {"NOTE_CLUSTER", "Nota: la modifica della password utente corrente avrà effetto solo sull'host nell'URL corrente, in cui è in esecuzione EMD; nel caso di un cluster, la modifica non verrà propagata sulle varie istanze."},
    
    // Begin Registration Passwords here
    {"COLUMN1", "Indice password"},
    {"COLUMN2", "Descrizione"},
    {"COLUMN3", "Tipo"},
    {"COLUMN4", "Data di scadenza"},
    {"RPW_TITLE", "Oracle Enterprise Manager - Password di registrazione"},
    {"RPW_HEADER", "Password di registrazione"},
    {"RPW_INSTR", "Le password di registrazione vengono utilizzate dagli amministratori per proteggere gli Oracle Agent dagli OMS che utilizzino questo repository. Quando si definiscono le password di registrazione è possibile specificare una data di scadenza dopo la quale la password non sarà più valida oppure è possibile specificare che la password possa essere utilizzata una sola volta e poi eliminata automaticamente dal repository."},
    {"REMOVE", "Rimuovi"},
    {"ADD_PWD", "Aggiungi password di registrazione"},
    {"NONE", "Nessuna password trovata"},
    {"CONFIRM_HEADER", "Conferma"},
    {"DELETE_CONFIRM", "Si è certi di voler rimuovere questa password di registrazione dal repository?"},
    {"NO", "No"},
    {"YES", "Sì"},
    {"NOTE", "Nota: le password di tipo 'persistente' possono essere utilizzate per più agenti; le password di tipo 'monouso' verranno eliminate dopo essere state utilizzate da un agente per la registrazione."},
    {"PERSISTENT", "Persistente"},
    {"ONE_TIME", "Monouso"},
    {"EDIT", "Modifica"},
    {"EDIT_RPW", "Modifica password di registrazione"},
    {"NO_EXPIRE", "Nessuna data di scadenza"},
    {"NEW_PWD", "Nuova password"},
    {"CONFIRM_NEW_PWD", "Conferma nuova password"}
  };
}
