/*
 * Supplies Brazilian Portuguese text for the same message keys as the other PrefMsg bundles, used
 * through the standard ListResourceBundle lookup.
 */
package oracle.sysman.eml.pref;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix makes getBundle pick this class for Portuguese with country BR; a plain pt
 * locale does not reach it, since fallback only drops parts from the right.
 */
public class PrefMsg_pt_BR extends ListResourceBundle
{
  /**
   * Returns the array the base class reads once to build its lookup map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys absent from these rows resolve through any parent bundle getBundle linked in.
   */
  static final Object[][] contents =
  {
      {"All Targets", "Todos os Alvos"},
      {"Groups", "Grupos"},
      {"Hosts", "Hosts"},
      {"Databases", "Bancos de Dados"},
      {"Web Applications", "Aplicações Web"},
      {"SYSTEM", "Sistema"},
      {"CUSTOMIZE_TARGETS_TAB", "Personalizar Guia Destinos"},
      {"AVAILABLE_FOLDERS", "Subguias de Destino Disponíveis"},
      {"SELECTED_FOLDERS", "Subguias de Destino Selecionadas"},
      {"FOLDER_DESC",
          "As subguias de Destino permitem personalizar as categorias que aparecem dentro da guia Destinos."},
      {"NO_FOLDERS_SELECTED", "Nenhuma subguia de destino selecionada"},
      {"FOLDERS_SHOULD_SELECTED", "Pelo menos uma subguia de destino deve ser selecionada"},
      {"ERROR_SAVE_DATA", "Erro ao salvar dados no repositório"},
      {"TRY_AGAIN", "Tente novamente mais tarde"},
      {"ALL_TARGETS_FOLDER_NOT_SELECTED", "A subguia Todos os Destinos não está selecionada"},
      {"ALL_TARGETS_FOLDER_SELECTED", "A subguia Todos os Destinos deve sempre ser selecionada"},
      {"CUSTOMIZE_COLUMNS_DESC",
          "O Enterprise Manager exibe um resumo dos valores e gravidades atuais para um conjunto de métricas " +
              "predefinidas de um determinado tipo de destino quando um ou mais destinos do mesmo tipo são mostrados em uma tabela. " +
              "Você pode selecionar e ordenar as colunas que são visíveis nesta view resumida."},
      {"CUSTOMIZE_COLUMNS_TIP", "Selecione um tipo de destino cujas colunas serão personalizadas."}
  };
}
