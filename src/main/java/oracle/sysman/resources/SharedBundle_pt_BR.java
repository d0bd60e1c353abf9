/*
 * Holds Brazilian Portuguese text for the twelve shared label keys, chosen for the pt_BR locale;
 * "ADD" and "ADD..." are separate keys, one with and one without the ellipsis.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class SharedBundle_pt_BR extends ListResourceBundle {
  public Object[][] getContents() { return contents; }
  static final Object[][] contents = {
	  {"OK","OK"},
	  {"AVAILABLE_TABLES","Tabelas Disponíveis"},
	  {"AVAILABLE_COLUMNS","Colunas Disponíveis"},
	  {"DELETE","De&letar"},
	  {"SELECTED_TABLES","Tabelas Selecionadas"},
	  {"UNTITLED","Sem título"},
	  {"SELECTED_COLUMNS","Colunas Selecionadas"},
	  {"NEW","No&vo"},
	  {"ADD","Adicionar"},
	  {"REMOVE","&Remover"},
	  {"EDIT","Editar..."},
	  {"ADD...","Adicionar..."}
	};
}
