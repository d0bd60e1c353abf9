/*
 * Maps the same fixed UI label keys to Brazilian Portuguese text, for use through
 * ResourceBundle.getBundle when the locale is pt_BR. On the first key lookup, ListResourceBundle
 * calls getContents and builds a hash table from the rows; every later getString or getObject call
 * reads that table. A key that has no row here falls back to the parent bundle for the same base
 * name, when getBundle has found one.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The "_pt_BR" suffix sets which locale this bundle serves. getBundle tries the
 * language-and-country name before the language-only name, so this class is chosen ahead of any
 * bundle named with "_pt" alone for that locale.
 */
public class CommonResourceBundle_pt_BR extends ListResourceBundle 
{
  /**
   * Hands back the static array directly. The base class reads each row in order and treats row[0]
   * as the String key and row[1] as the value.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Rows are read from the top down into a map, so if a key appeared twice the later row would
   * replace the earlier one. A null key or value in any row makes loading throw
   * NullPointerException. The comma after the last row is legal in an array initializer, so a new
   * row can go at the end without changing the line above it. Accented literals such as
   * "Navegação" depend on the compiler reading this file in the encoding it was saved in.
   */
  static final Object[][] contents = {
    // LOCALIZE THIS
    {"HELP", "Ajuda"},
    {"EDIT", "Editar"},
    {"ADD", "Adicionar"},
    {"SET", "Definir"},
    {"DELETE", "Deletar"},
    {"REMOVE", "Remover"},
    {"VIEW", "Exibir"},
    {"REFRESH", "Renovar"},
    {"REFRESH_DATA", "Renovar Dados"},
    {"SHOW_ALL", "Mostrar Tudo"},
    {"SHOW_NAVIGATION", "Mostrar Navegação"},
    {"REORDER", "Reordenar"},
    {"COMPARE", "Comparar"},
    {"BEFORE", "Antes"},
    {"AFTER", "Depois"},
    {"SEARCH_RESULTS", "Resultados da Pesquisa"},
    {"SEARCH", "Pesquisar"},
    {"RESULTS", "Resultados"},
    {"DEFAULT_PAGE_TITLE", "Oracle Enterprise Manager"},
    {"TITLE", "Oracle Enterprise Manager - {0}"},
    {"TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"},
    {"PRIVACY_STATEMENT", "Declaração de Privacidade"},
    {"VERSION", "Versão"},
    {"LEGEND", "Legenda"},
    {"SUMMARY", "Resumo"},
    {"CONFIRMATION", "Confirmação"},
    {"WARNING", "Advertência"},
    {"PREVIOUS", "Anterior"},
    {"NEXT", "Próximo"},
    {"CANCEL", "Cancelar"},
    {"OK", "OK"},
    {"NAME", "Nome"},
    {"TYPE", "Tipo"},
    {"PASSWORD", "Senha"},
    {"CONFIRM_PASSWORD", "Confirmar Senha"},
    {"CREATE", "Criar"},
    {"CREATE_LIKE", "Criar Como"},
    {"BACK", "Voltar"},
    {"FINISH", "Finalizar"},
    {"DESCRIPTION", "Descrição"},
    {"YES", "Sim"},
    {"NO", "Não"},
    {"CANCEL_BUTTON", "Cancelar"},
    {"OK_BUTTON", "OK"},
    {"UP", "ativo"},
    {"DOWN", "inativo"},
    {"UPDATE_TIME", "Horário da Última Atualização:"},
    {"UNKNOWN", "Desconhecido"},
    {"NOT_AVAILABLE", "Não Está Disponível"},
    {"NOT_APPLICABLE", "Não Aplicável"},
    {"GENERAL", "Geral"},
    {"OTHER", "Outros"},
    {"TIMESTAMP", "Timestamp"},
    {"MINUTES", "Minutos"},
    {"HOURS", "Horas"},
    {"DAYS", "Dias"},
    {"MONTHS", "Meses"},
    {"PROPERTIES", "Propriedades"},
    {"ERROR", "Erro"},
    {"OPTION", "Opção"},
    {"PARAMETER", "Parâmetro"},
    {"VALUE", "Valor"},
    {"APPLY", "Aplicar"},
    {"REVERT", "Reverter"},
    
    { "GO"                , "Ir"                          },
    { "ON"                , "Ativado"                     },
    { "OFF"               , "Desativado"                  },
    { "TEST"              , "Testar"                      },
    { "WELCOME"           , "Bem-vindo"                   },
    { "DETAILS"           , "DETAILS"                     },
    { "INTRODUCTION"      , "Introdução"                  },
    { "REPOSITORY"        , "Repositório"                 },
    { "XML_PARSER"        , "Parser de XML"               },
    { "ERROR_TYPE"        , "Tipo de Erro"                },
    { "ERROR_TEXT"        , "Texto de Erro"               },
    { "STATE"             , "Estado"                      },
    { "CONFIGURE"         , "Configurar"                  },
    { "DISCOVER_TARGETS"  , "Localizar Alvos"             },
    { "TEST_CONNECTION"   , "Testar Conexão"              },
    { "TOTAL"             , "Total"                       },
    { "ORACLE_HOME"       , "Oracle Home"                 },
    { "HOST"              , "Host"                        },
    { "STATUS"            , "Status"                      },
    { "AM"                , "AM"                          },
    { "PM"                , "PM"                          },
    { "CONTINUE"          , "Continuar"                   },
    { "SELECT"            , "Selecionar"                  },
    { "INFORMATION"       , "Informações"                 },
    { "PARENT_TYPE"       , "Tipo Pai"                    },
    { "PARENT_NAME"       , "Nome Pai"                    },
    // STOP LOCALIZING
  };
}
