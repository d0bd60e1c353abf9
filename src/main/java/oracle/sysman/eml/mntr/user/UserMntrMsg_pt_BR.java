/*
 * Supplies the Brazilian Portuguese text for a web performance monitoring user interface as a Java
 * resource bundle. Each entry pairs a fixed key with a display string: page headers, table column
 * labels, filter choices, chart titles, tooltips and error messages. The standard ResourceBundle
 * naming rule picks this class for the pt_BR locale, because of the "_pt_BR" suffix on the base
 * name UserMntrMsg. Keys missing here are looked up in any parent bundle in the chain. The only
 * state is the static contents table, which getContents hands to ListResourceBundle so that
 * callers can read strings by key.
 */
package oracle.sysman.eml.mntr.user;

import java.util.ListResourceBundle;

 /**
  * Because it extends ListResourceBundle, the class only has to supply the key and value table.
  * The base class provides handleGetObject and getKeys by building a map from that table the first
  * time a lookup needs it. Keys must match the keys callers ask for exactly, including case. A
  * misspelled key does not fail; it just adds an entry that is never hit, and the real key falls
  * back to the parent bundle or raises MissingResourceException. Each key must be a String and no
  * key or value may be null, or the base class throws while building its map. If a key appears
  * twice, the later pair replaces the earlier one.
  */
 public class UserMntrMsg_pt_BR extends ListResourceBundle
 {
  /**
   * The base class calls this when it first needs a lookup and caches the result, so it runs
   * rarely. Each inner array must hold exactly two elements, the key first and the display value
   * second. The same shared static array is returned on every call.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  // begin translation here
  static final Object[][] contents =
  {
    {"MAIN_PAGE_HEADER", "Página Principal"},
    {"PERFORMANCE_HEADER", "Desempenho"},
    {"RESPONSE_HEADER", "Resposta"},
    {"WATCH_LIST_HEADER", "Lista de Controle de URLs"},

    {"EDIT", "Editar"},
    {"UNITS_SEC", "Seg"},

    {"SLOWEST_URLS", "25 URLs Mais Lentos"},
    {"TOP_URLS", "25 URLs Mais Populares"},
    {"SLOWEST_DOMAINS", "25 Domínios Mais Lentos"},
    {"TOP_DOMAINS", "25 Principais Domínios"},
    {"SLOWEST_REGIONS", "25 Regiões Mais Lentas"},
    {"TOP_REGIONS", "25 Principais Regiões"},
    {"SLOWEST_VISTORS", "25 Visitantes Mais Lentos"},
    {"TOP_VISITORS", "25 Principais Visitantes"},
    {"ALL_ROWS", "Todas as Linhas"},
    {"ALL_URLS", "Todos os URLs"},
    {"ALL_DOMAINS", "Todos os Domínios"},
    {"ALL_REGIONS", "Todas as Regiões"},
    {"ALL_VISITORS", "Todos os Visitantes"},

    {"APPLY_FILTER", "Aplicar Filtro"},

    {"URL_METRICS", "Métrica de URL"},
    {"DET_BY_URL", "URL"},
    {"DOMAIN_METRICS", "Métrica do Domínio"},
    {"DET_BY_DOMAIN", "Domínio"},
    {"REGION_METRICS", "Métrica da Região"},
    {"DET_BY_REGION", "Região"},
    {"VISITOR_METRICS", "Métrica do Visitante"},
    {"DET_BY_VISITOR", "Visitante"},
    {"WEBSERVER_METRICS", "Métrica do Servidor Web"},
    {"DET_BY_WEBSERVER", "Servidor Web"},
    {"URL_FILTER_STRING", "String de Filtragem de URL"},
    {"URL_MIN_HITS_FILTER", "Número Mínimo de Exemplos por URL"},
    {"DOMAIN_FILTER_STRING","String de Filtragem de Domínio"},
    {"DOMAIN_MIN_HITS_FILTER", "Número Mínimo de Exemplos por Domínio"},
    {"REGION_FILTER_STRING", "String de Filtragem de Região"},
    {"REGION_MIN_HITS_FILTER", "Número Mínimo de Exemplos por Região"},
    {"VISITOR_FILTER_STRING", "String de Filtragem de IP de Visitante"},
    {"VISITOR_MIN_HITS_FILTER", "Número Mínimo de Exemplos por Visitante"},

    {"FILTER_STRING", "String de Filtragem"},
    {"MIN_HITS_FILTER", "Número Mínimo de Exemplos"},
    {"FILTERING_OPTION", "Opção de Filtragem"},
    {"FILTER_CONTAIN_STRING", "Mostrar Todos os Resultados que Contêm a String de Filtragem"},
    {"FILTER_BEGIN_STRING", "Mostrar Todos os Resultados que Começam com a String de Filtragem"},
    {"FILTER_END_STRING", "Mostrar Todos os Resultados que Terminam com a String de Filtragem"},
    {"FILTER_MAX_ROWS", "Número Máximo de Linhas"},

    {"SHOW_RESULTS","Mostrar Resultados"},

    {"SHOW_TOP_URLS", "Mostrar os 25 Principais URLs com"},
    {"SELECT_WEBSITE_TARGETS", "de"},
    {"SELECT_WEBSITE_TIMEPERIOD", "website(s) em"},

    {"WEBSERVER_COL", "Servidor Web"},
    {"OVERALL_AVG_COL", "Média de Resposta(seg)"},
    {"OVERALL_HITS_COL", "Exemplos"},
    {"DOMAIN_COL", "Domínio"},
    {"REGION_COL", "Região"},
    {"VISITOR_COL", "Visitante"},
    {"NAME_COL", "URL"},
    {"CURRENT_SEC_COL", "Atual (seg)"},
    {"AVG_SEC_COL", "Tempo Médio de Resposta (seg)"},
    {"HITS_COL", "Exemplos"},
    {"STDDEV_SEC_COL", "Desvio Padrão (seg)"},
    {"AVG_RESPONSE_COL", "Tempo Médio de Resposta"},
    {"NUM_HITS_COL", "Número de Hits"},
    {"THRESHOLD_COL", "Limite (seg)"},
    {"AVG_VS_THRESHOLD_COL", "Média versus Limite"},
    {"TOTAL_TIME_SEC_COL", "Tempo Total (min)"},
    {"TOTAL_TIME_COL", "Tempo Total"},

    {"EM_TITLE", "Oracle Enterprise Manager"+" - "},
    {"OVERALL_PERF_BY_WEBSERVER_TITLE", "Desempenho Geral por Servidor Web"},
    {"LOAD_BY_WEBSERVER_TITLE", "Carga por Servidor Web"},
    {"PERF_BY_WEBSERVER_TITLE", "Desempenho por Servidor Web"},
    {"SLOWEST_RESPONSE_TITLE", "Tempo Médio de Resposta Mais Lenta"},
    {"SLOWEST_TOTAL_RESPONSE_TITLE", "Tempo Máximo Total"},
    {"MOST_HITS_TITLE", "Maior Contagem de Exemplos"},
    {"DAILY_RESPONSE_TITLE", "Resposta Diária e Carga"},
    {"HOURLY_RESPONSE_TITLE", "Resposta por Hora e Carga"},
    {"DAILY_WEBSERVER_RESPONSE_TITLE", "Resposta Média Diária por Servidor Web"},
    {"HOURLY_WEBSERVER_RESPONSE_TITLE", "Resposta Média por Hora por Servidor Web"},
    {"DAILY_HITS_TITLE", "Número de Exemplos por Dia"},
    {"HOURLY_HITS_TITLE", "Número de Exemplos por Hora"},
    {"DAILY_WEBSERVER_HITS_TITLE", "Número de Exemplos por Dia por Servidor Web"},
    {"HOURLY_WEBSERVER_HITS_TITLE", "Número de Exemplos por Hora por Servidor Web"},
    {"RESPONSE_DIST_TITLE", "Distribuição do Tempo de Resposta"},
    {"WEBSITE_PERFORMANCE_TITLE", "Monitoramento de Desempenho do Website"},
    {"NO_DATA_ALT_TEXT", "Não Há Dados Disponíveis - tente escolher um período diferente. "+
     "Ou então verifique o Horário da Última Atualização mostrado no início da página para ver "+
     "quando os dados foram processados por último para este destino."},

    {"VISIT_PAGE_TIP", "Visitar esta página"},
    {"DRILL_TO_DETAILS_TIP", "Aprofundar para Detalhes de Desempenho"},
    {"COMPONENT_NAME", "Nome do Componente"},
    {"AVAILABILITY", "Disponibilidade"},
    {"ALERTS", "Alertas"},
    {"TYPE", "Tipo"},
    {"TOTAL_ALERTS", "Total de Alertas"},
    {"GENERAL", "Geral"},
    {"ERROR_TEXT", "Erro: "},
    {"COMP_ALT_TEXT", "( Nenhum componente encontrado. )"},
    {"NO_RESULTS_ALT_TEXT","(Não foram encontrados resultados.)"},
    {"COMP_HEADER", "Componentes"},
    {"RELATED_LINKS_TEXT", "Todas as Métricas"},

    // Manage Web Transactions Texts 
    {"MNG_TRANS_NAME", "Nome"},
    {"MNG_TRANS_DESCRIPTION", "Descrição"},
    {"MNG_TRANS_MONITORED", "Monitorado"},
    {"MNG_TRANS_REPRESENTATIVE", "Representativo"},
    {"MNG_TRANS_CREATE", "Criar"},
    {"MNG_TRANS_EDIT", "Editar"},
    {"MNG_TRANS_VIEW", "Exibir"},
    {"MNG_TRANS_REMOVE", "Remover"},
    {"MNG_TRANS_START_MNTR", "Interromper Monitoramento"},
    {"MNG_TRANS_STOP_MNTR", "Iniciar Monitoramento"},

    {"TOP_TEXT", "Principal"},
    {"SORT_BY_TEXT", "Classificar por"},
    {"WEBSITE_TEXT", "Website"},
    {"MANAGE_REGIONS_TEXT", "Gerenciar Regiões"},
    {"INTERNAL_ERROR_MSG", "Erro Interno: Não é possível recuperar dados."},

    // Hit page texts
    {"HIT_DETAILS_HEADER", ": Detalhes dos Exemplos"},
    {"RESPONSE_TIME_COL", "Tempo de Resposta (seg)"},
    {"TIME_ACCESSED_COL", "Tempo Acessado"},
    {"OS_COL", "S/O"},
    {"BROWSER_COL", "Browser"},
    {"SLOWEST_25_HIST_TEXT", "25 Exemplos Mais Lentos"},
    {"ALL_HIST_BY_SLOWEST_TEXT", "Todos os Exemplos Classificados por Tempo Médio de Resposta"},
    {"MOST_RECENT_25_HITS_TEXT", "25 Exemplos Mais Recentes"},
    {"MOST_RECENT_ALL_HITS_TEXT", "Todos os Exemplos Classificados por Horário de Acesso"},
    {"SLOWEST_HITS_FOR_TEXT", "Exemplos Mais Lentos para "},
    {"MOST_RECENT_HITS_FOR_TEXT", "Exemplos Mais Recentes para "},

    // Watchlist page text
    {"WATCHLIST_NAME_TEXT", "Nome"},
    {"DESCRIPTION_TEXT", "Descrição"},

    {"WATCHLIST_ITEM_TIP_TEXT", "Um URL de Lista de Controle não deve conter o protocolo, "+
      "a máquina e a porta. "+
      "O host, a máquina e a porta do URL da homepage alvo da Aplicação Web dever\u00E3o ser "+
      "usados para formar o URL completo. Exemplo de URL de Lista de Controle: /index.html."},

    // parts of performance top nav and titles
    {"PERF_SUFF_HEADER", ":  Desempenho"},

    // performance left nav titles
    {"RESP_AND_LOAD_HDR", "Resposta e Carga"},
    {"HIT_METRICS_HDR", "Detalhes de Amostra"},
    {"WEBFARM_DETAILS_HDR", "Detalhes da Webfarm"},

    // hit metrics tip text
    {"HIT_METRICS_TIP_TEXT", "Siga estes vínculos para obter informações detalhadas sobre os detalhes "+
       "de exemplos coletados"},

    // performance translations left nav links
    {"VIEW_TEXT", "Exibir"},
    {"RESP_TIME_HIST_TEXT", "Histórico de Tempo de Resposta"},
    {"RESP_DIST_TEXT", "Distribuição da Resposta"},
    {"RESP_BY_WEBSERV_TEXT", "Resposta por Servidor Web"},
    {"LOAD_BY_WEBSERV_TEXT", "Carga por Servidor Web"},
    {"ALL_CHARTS_TEXT", "Todos os Gráficos"},

    // performance translations for table headings
    {"AVERAGE_TEXT", "Tempo Médio de Resposta (seg)"},
    {"HITS_TEXT", "Exemplos"},
    {"MIN_SEC_TEXT", "Tempo Mínimo de Resposta (seg)"},
    {"MAX_SEC_TEXT", "Tempo Máximo de Resposta (seg)"},
    {"AVG_SERVER_TIME", "Tempo Médio do Servidor (seg)"},
    {"SERVER_TIME", "Tempo do Servidor (seg)"},
    {"SLOWEST_SERVER_TIME", "Tempo Médio do Servidor Mais Lento"},
    {"RELATIVE_URL", "URL Relativo"},
    {"NO_WATCHLIST_URLS", "Não Há URLs na Lista de Controle"},
    {"STDDEV_SERVER_TIME", "Desvio Padrão do Tempo do Servidor (seg)"},
    {"MAX_SERVER_TIME", "Tempo Máximo do Servidor (seg)"},
 
    // summary table column headings
    {"AVERAGE_RESPONSE_TEXT", "Tempo Médio de Resposta (segundos)"},
    {"MAX_RESPONSE_TEXT", "Tempo Máximo de Resposta (segundos)"},
    {"STD_DEV_RESP_TXT", "Desvio Padrão (segundos)"},
    {"AVG_SERVER_RESP_TEXT", "Tempo Médio do Servidor (segundos)"},
    {"MAX_SERVER_RESP_TEXT", "Tempo Máximo do Servidor (segundos)"},
    {"STDDEV_SERVER_RESP_TEXT","Desvio Padrão do Tempo do Servidor (segundos)"},

    {"RESPONSE_TIME", "Tempo de Resposta"},
    {"SERVER_TIME_HDR", "Tempo do Servidor"},
    {"AVG", "Média (segundos)"},
    {"MAX", "Máximo (segundos)"},
    {"STD_DEV", "Desvio Padrão (segundos)"},
    {"NO_REPORT_TXT", "(Nenhum relatório foi executado.)"}
  };
}
