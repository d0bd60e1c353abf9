/*
 * Supplies Italian text for twelve shared label keys as a ListResourceBundle, which ResourceBundle
 * picks for Italian locales; ampersands inside values are kept exactly as written.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class SharedBundle_it extends ListResourceBundle {
  public Object[][] getContents() { return contents; }
  static final Object[][] contents = {
	  {"OK","OK"},
	  {"AVAILABLE_TABLES","Tabelle disponibili"},
	  {"AVAILABLE_COLUMNS","Colonne disponibili"},
	  {"DELETE","&Elimina"},
	  {"SELECTED_TABLES","Tabelle selezionate"},
	  {"UNTITLED","Senza titolo"},
	  {"SELECTED_COLUMNS","Colonne selezionate"},
	  {"NEW","Nu&ovo"},
	  {"ADD","Aggiungi"},
	  {"REMOVE","&Rimuovi"},
	  {"EDIT","Modifica..."},
	  {"ADD...","Aggiungi..."}
	};
}
