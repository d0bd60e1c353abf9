/*
 * Supplies the Brazilian Portuguese text for the website and transaction monitoring screens as a
 * fixed table of key and text pairs. The standard resource bundle lookup picks this class when the
 * requested locale is pt_BR, because of the _pt_BR suffix on the class name. On the first lookup,
 * ListResourceBundle calls getContents and builds its internal key map from the static contents
 * table. Later lookups are answered from that map. A key that is absent here is looked up in the
 * parent bundle, and getString throws MissingResourceException only when no bundle in the chain
 * has the key.
 */
package oracle.sysman.resources.website;

import java.util.ListResourceBundle;

/**
 * Website ResourceBundle class for Brazilian Portuguese used by modules
 */
public class WebsiteResourceBundle_pt_BR extends ListResourceBundle
                                         implements WebsiteResourceBundleID
{
        /**
         * ListResourceBundle declares this method protected, and this override widens it to
         * public, which Java allows. The framework calls it lazily, once per bundle instance, when
         * the first key is requested, and then caches the result in its own map.
         */
        public Object[][] getContents()
        {
                // Returns the shared static array itself rather than a copy, so every instance of
                // this bundle reads the same table. ListResourceBundle copies the pairs into its
                // own map on first use, so any change made to the array after that first lookup is
                // not seen by that instance.
                return contents;
        }

        /**
         * Each row is a two-element array whose first element is the lookup key and whose second
         * is the displayed text. ListResourceBundle requires the key to be a String and both
         * elements to be non-null; otherwise it fails with an exception when the table is first
         * loaded. Some values keep leading or trailing spaces or end with a colon, such as " Ir "
         * or "Transação: ", and the caller places these next to other text, so trimming them would
         * change the output. Values with {0}, such as "Aplicação Web: {0}", come back from the
         * bundle with the placeholder unfilled, and the caller must insert the argument.
         */
        static final Object[][] contents = {

                {"TXN_WIZ_GEN_PROPS_PAGE", "Geral"},
		{"TXN_WIZ_RECORD_PAGE",  "Gravando"},
		{"TXN_WIZ_REC_RES_PAGE", "Resultados da Gravação"},
		{"TXN_WIZ_DEF_COLL_PAGE", "Definições"},
		{"TXN_WIZ_SUMMARY_PAGE", "Resumo"},
		{"CANCEL_TEXT", "Cancelar"},
		{"FINISH_TEXT", "Finalizar"},
		{"EDIT_TRANSACTION_HEADER", "Editar Transação"},
		{"CREATE_TRANSACTION_HEADER", "Criar Transação"},
		{"EM_TITLE", "Oracle Enterprise Manager"},
		{"ERROR_TEXT", "Erro"},
		{"TXN_WIZ_NAME_LABEL", "Nome"},
		{"TXN_WIZ_DESC_LABEL", "Descrição"},
		{"TXN_WIZ_REP_LABEL", "É Transação de Disponibilidade"},
		{"TXN_RES_URL_COL", "URL"},
    	{"TXN_WIZ_COLL_SETTING_LABEL", "Definições da Coleta"}, 

                {"TXN_WIZ_DEF_INTERVAL_LABEL", "Intervalo (Minutos)"},

                {"TXN_WIZ_DEF_WARN_THRESH_LABEL", "Limite de Advertência (Segundos)"},

                {"TXN_WIZ_DEF_CRIT_THRESH_LABEL", "Limite Crítico (Segundos)"},
		{"TXN_WIZ_AVG_DEF_WARN_THRESH_LABEL", "Resposta Média de Página - Limite de Advertências (Segundos)"},
		{"TXN_WIZ_AVG_DEF_CRIT_THRESH_LABEL", "Resposta Média de Página - Limite Crítico (Segundos)"},
		{"TXN_WIZ_MAX_DEF_WARN_THRESH_LABEL", "Resposta Mais Lenta de Página - Limite de Advertência (Segundos)"},
		{"TXN_WIZ_MAX_DEF_CRIT_THRESH_LABEL", "Resposta Mais Lenta de Página - Limite Crítico (Segundos)"},
		{"TXN_WIZ_FAILURE_STRING_LABEL", "String de Falha"},
		{"TXN_WIZ_AVG_THRESH_HEADER", "Média de Resposta de Página"},
		{"TXN_WIZ_MAX_THRESH_HEADER", "Resposta Mais Lenta de Página"},
		{"TXN_WIZ_BASIC_AUTH_CREDS_HEADER", "Credenciais Básicas da Autenticação"},
		{"TXN_WIZ_BASIC_AUTH_REALM_LABEL", "Realm"},
		{"TXN_WIZ_BASIC_AUTH_USER_LABEL", "Nome do Usuário"},
		{"TXN_WIZ_BASIC_AUTH_PASSWD_LABEL", "Senha"},
		{"TXN_SUMMARY_PROPERTY_COL", "Propriedade"},
		{"TXN_SUMMARY_VALUE_COL", "Valor"},

                {"YES", "Sim"},

                {"NO", "Não"},

                {"NAME_COL", "Nome"},

                {"COLUMN_NAME_COL", "Nome da Coluna"},

                {"WARNING_THRESH_NAME_COL", "Limite de Advertência (Segundos)"},

                {"CRITICAL_THRESH_NAME_COL", "Limite Crítico (Segundos)"},

                {"COLL_INTERVAL_COL", "Intervalo de Coleta (Minutos)"},

                {"TXN_RECORDER_TITLE", "Gravador de Transações"},
		
                {"TXN_VIEW_PAGE_HEADER","Detalhes da Transação"}, 
		
                {"MONITORING_STATE", "Monitoramento"},
		
                {"NOT_MONITORING_STATE", "Não Monitorando"},
		
                {"STOPPING_STATE", "Interrupção Pendente"},
		
                {"DELETING_STATE", "Deleção Pendente"},
		
                {"MNG_TRANS_NAME","Nome"},
		
                {"MNG_TRANS_DESCRIPTION", "Descrição"},
		
                {"MNG_TRANS_MONITORED", "Monitorado"},
		
                {"MNG_TRANS_STATUS", "Status"},
		
                {"TRANSACTION_STATUS", "Status da Transação"},
		
                {"MNG_TRANS_REPRESENTATIVE", "Representativo"},
		
                {"MNG_TRANS_SYNC_STATE", "É Sinc"},
		
                {"MNG_TRANS_CREATE", "Criar"},
		
                {"MNG_TRANS_EDIT", "Editar"},
		
                {"MNG_TRANS_VIEW", "Exibir"},
		
                {"MNG_TRANS_REMOVE", "Deletar"},
		
                {"MNG_TRANS_START_MNTR", "Iniciar"},
		
                {"MNG_TRANS_STOP_MNTR", "Interromper"},
		
                {"PLAY_TXT", "Executar"},
		
                {"PLAY_WITH_TRC_TXT", "Executar com Rastreamento"},
		
                {"MANAGE_TXN_TEXT", "Gerenciar Transações"},

                {"MNG_TRANS_SYNC", "Sínc."}, 

                {"MNG_TRANS_SET_REP", "Definir Como Disponibilidade"},

                {"ALL_TXN_PERF_DET_TEXT", "Todas as Transações"},

                {"REP_TXN_PERF_HEADER", "Transação Representativa"}, 

                {"RETURN_TO_MANAGE_TXN_TEXT", "Voltar a Gerenciar Transações"}, 
 
                {"START_MONITORING_TRANSACTION", "Iniciar Monitoramento da Transação"}, 

                {"STOP_MONITORING_TRANSACTION", "Interromper Monitoramento da Transação"}, 

                {"DELETE_TRANSACTION", "Deletar Transação"}, 
 
                {"SYNCHRONIZE_TRANSACTION", "Sincronizar Transação"}, 

                {"MNG_TRANS_PERFORMANCE", "Desempenho"}, 

                {"VIEW_TRANSACTION", "Exibir Transação"}, 
 
                {"AVG_RESPONSE_TIME", "Média de Resposta de Página (ms)"}, 

                {"MAX_RESPONSE_TIME", "Página Mais Lenta (ms)"}, 
 
                {"TOTAL_RESPONSE_TIME", "Tempo Total de Transação (ms)"},

 		{"PERFORMANCE_HEADER", "Desempenho"}, 
 
                {"BEACONS_HEADER", "Beacons"}, 
 
                {"LOCAL_HEADER", "Local"}, 
 
		{"END_USER_HEADER", "Tempo de Resposta do Usuário Final"},

                {"METRICS_HEADER", "Aprofundamentos"}, 
 
		{"AVAIL_TXN_HEADER", "Resposta da Transação de Disponibilidade: "}, 

                {"NETWORK_LATENCY", "Latência da Rede (ms)"}, 

                {"NOT_AVAILABLE", "N/A"},

                {"MNG_TRANS_START_STOP", "Iniciar/Interromper"}, 

                {"REP_TXN_RESP_CHART_TITLE", "Resposta da Transação de Disponibilidade"},

                {"TXN_DATA_EMPTY_OBJECT_MSG", "O objeto de dados da transação está vazio. Inicie novamente."},

		{"TXN_NOT_DEFINED_MSG", "A gravação falhou. Utilize o botão Verificar para verificar se a gravação foi processada com sucesso antes de passar para a próxima página. Pressione o botão Iniciar para tentar novamente."}, 
 
                {"TXN_EMPTY_COLLECTION_PARAMS_MSG", "Os parâmetros default de coleta devem ser definidos."}, 

                {"WARN_THRESHOLD_EMPTY", "O Limite de Advertência não deve estar vazio."}, 

                {"CRIT_THRESHOLD_EMPTY", "O Limite Crítico não pode estar vazio."}, 
 
                {"INVALID_WARN_THRESHOLD_VALUE_MSG", "Valor-limite de advertência inválido."}, 

                {"INVALID_CRIT_THRESHOLD_VALUE_MSG", "Valor-limite crítico inválido."}, 

                {"THRESHOLD_GREATER_THAN_ZERO_MSG", "Os valores-limite devem ser maiores que zero."}, 

                {"WARN_LESS_THAN_CRIT_MSG", "Os valores-limite de Advertência devem ser menores que os valores-limite Críticos."}, 

                {"POSITIVE_THRESHOLD_VALUES", "Os valores-limite não podem ser menores que zero."},

                {"INVALID_THRESHOLD_VALUES", "Valores-limite inválidos."},

                {"COLL_INTERVAL_VALUE_EMPTY", "O Intervalo de Coleta não pode estar vazio."}, 

                {"INVALID_COLL_INTERVAL_VALUE_MSG", "Valor inválido de Intervalo de Coleta."}, 
 
                {"TXN_NAME_EMPTY_MSG", "O Nome da Transação está vazio."}, 
 
                {"TXN_WIZ_INIT_ERROR_MSG", "Erro de inicialização do Assistente de Transação. Inicie novamente o assistente de criação/edição."}, 
 
                {"TXN_WIZ_GEN_PROPS_TIP", "Selecione Representativa para escolher esta transação como transação representativa."}, 

                {"TXN_REC_INVALID_NUM_STEPS", "Argumento inválido: Número de etapas"}, 

                {"TXN_REC_INVALID_SESSION_ID", "Sessão inválida: sessionID"}, 

                {"TXN_REC_INVALID_SESS_OBJ", "Objeto de Transação inválido na sessão."}, 

                {"TXN_REC_STEP_INVALID_URL", "O argumento URL está vazio. etapa: "}, 

                {"TXN_REC_STEP_INVALID_REQMODE","O argumento de Modo de Solicitação está vazio. etapa:"}, 
 
                {"INVALID_THRESHOLD_COMBINATIONS", "Combinação(ões) de limite inválida(s): ou ambos os limites ou nenhum limite pode ser fornecido para uma métrica específica."}, 
 
                {"TXN_WIZ_FAILURE_STR_TIP", "A String de Validação é usada para validar cada solicitação da transação. Se essa string existir na página HTML gerada, então a solicitação será considerada uma falha."},

                {"TXN_INSUFFICIENT_DATA_MSG", "Dados insuficientes: O nome, tipo ou ID do Destino não foi fornecido."},

                {"INVALID_DB_CONNECTION_MSG", "A conexão do banco de dados não é válida."},

                {"ORACLE_ERROR_MSG", "Erro do Oracle :"},

                {"INVALID_PARAMS_MSG", "Parâmetros Inválidos:"},

                {"DUPLICATE_TXN_MSG", "O nome da transação já existe. Escolha outro nome."},

                {"TARGET_NOT_FOUND_MSG", "ID do Destino Inválida."},
 
                {"TXN_NOT_FOUND_MSG", "A transação não existe."},

                {"INVALID_URL_RECORDER_MSG", "URL inválido para TxnRecorderData"}, 

                {"INVALID_TXN_ID_MSG", "ID da Transação Inválido."}, 
 
                {"TXN_RETRIEVE_MSG", "Não é possível recuperar detalhes da transação."}, 

                {"TXN_NOT_SELECTED_MSG", "Selecione uma transação para efetuar qualquer ação ou transação."}, 
 
                {"TARGET_IN_USE_MSG", "A operação não pode ser efetuada. Este destino está em uso."}, 

                {"INVALID_BEACON_DATA_MSG", "Dados do beacon inválidos. Não foi possível copiar a coleta para o Beacon."}, 
 
                {"INVALID_TXN_DATA_MSG", "Dados da transação inválidos. Não foi possível copiar a coleta para o Beacon."}, 
                {"INVALID_COLL_ITEM_MSG", "Item de Coleta Inválido. Não foi possível copiar a coleta para o Beacon."}, 

                {"INVALID_TARGET_MSG", "Destino Inválido. Não foi possível copiar a coleta para o Beacon."}, 
 
                {"UNKNOWN_ERROR_MSG", "Erro Desconhecido. Não foi possível copiar a coleta para o Beacon."}, 

                {"BCN_NOT_FOUND_MSG", "Beacon não encontrado."}, 
 
                {"REP_TXN_ERR_MSG", "Esta ação não pode ser efetuada em uma transação representativa."}, 
 
                {"TXN_MONITORING_MSG", "A transação selecionada já está no estado de monitoramento."}, 

                {"TXN_NOT_MONITORING_MSG", "A transação selecionada não está no estado de monitoramento."}, 

                {"TXN_DELETING_MSG", "A transação selecionada está sendo deletada."}, 
 
                {"INVALID_METRIC_MSG", "Os limites estão definidos com base em métrica inválida"},

                {"TXN_OUTOF_SYNC_MSG", "A transação selecionada está fora de sinc."},

                {"INVALID_TARGET_TYPE_MSG", "Tipo de destino inválido."},

                {"PUSH_RES_ALT_TEXT_MSG", "A transação não é copiada para nenhum dos beacons"},
 
                {"ALL_TXN_AVAIL_TIP", "A transação em negrito é a transação de disponibilidade."}, 

                {"TXN_WIZ_REC_TXN_URL_TEXT", "Iniciar Gravação"}, 

		{"DEFINE_AVAILABILITY", "Definir Disponibilidade"},

		{"DEFINE_AVAILABILITY_INFORMATIVE_TEXT",
		 "Selecione os beacons que serão usados para definir a disponibilidade desta Aplicação Web."},
		{"DEFINE_TXN_AVAIL_INFORMATIVE_TEXT",
		    "Selecione a transação que será usada para definir a disponibilidade desta Aplicação Web."},
		{"DEFINE_AVAILABILITY_SUCCESSFULL", "Definição de Disponibilidade Bem-Sucedida"},
		{"DEFINE_AVAILABILITY_RESULTS", "Resultados da Definição de Disponibilidade"},
		{"SELECT_ONE_BEACON", "Selecione pelo menos um beacon."},
		{"SELECT", "Selecionar"},
		{"TARGET", "Alvo"},
		{"STATE", "Estado"},
		{"SYNC", "Sínc."},
		{"MANAGE_TRANSACTION_SETTINGS", "Gerenciar Definições da Transação"},
		{"MANAGE_SETTINGS", "Definições da Coleta"},
		{"TRANSACTION_SETTINGS_INFORMATIVE_TEXT",
		 "Daqui, você pode alterar as definições de limite e intervalo de coleta da transação selecionada para qualquer beacon associado com esta Aplicação Web."},
		{"OPERATION_FAILED", "Falha na operação"},
		{"TXN_DATA", "Dados da Transação:"},
		{"AVAIL_BEACONS", "Beacons de Disponibilidade"},
		{"ALL_BEACONS", "Todos os Beacons"},
		{"ALL_TXNS", "Todas as Transações"},
		{"ALL_METRICS", "Todas as Métricas"},
		{"TIME_METRICS", "Métricas de Tempo"},
		{"P1_HOUR", "1 Hora"},
		{"P24_HOURS", "24 Horas"},
		{"P7_DAYS", "7 Dias"},
		{"P31_DAYS", "31 Dias"},
		{"DATA", "Dados"},
		{"BCN_DATA", "Dados do Beacon: "},
		{"GO", " Ir "},
		{"APPLY", " Aplicar "},
		{"CURRENT_VAL", "Valores Atuais"},
		{"AVERAGE_VAL", "Valores Médios"},
		{"BEACON_NM", "Nome do Beacon"},
		{"TRANSACTION_NM", "Nome da Transação"},
		{"METRIC", "Métrica"},
		{"PERIOD", "Período"},
		{"MAX_VAL_FILTER", "Até"},
		{"MIN_VAL_FILTER", "De"},
		{"MAX_DATE_FILTER", "Data Máxima"},
		{"MIN_DATE_FILTER", "Data Mínima"},
		{"LOCAL_INST", "Local"},
		{"ZOOM_HEADER", "Zoom de Dados"},
		{"DATE_FORMAT_TIP", "(mm/dd/aaaa hh:mm:ss)"},
		{"USER_ACTION", "Ação do Usuário"},
		{"HTTP_302_REDIRECT", "Redirecionar"},
		{"HTTP_META_EQUIV_REDIRECT", "Redirecionamento de Meta Equiv"},
		{"SCRIPT_REDIRECT", "Redirecionamento de Script"},
		{"ONLOAD_SUBMIT", "Submissão de Onload"},
		{"DEPENDENT_FRAME", "Quadro"},
		{"UNKNOWN_MODE", "Desconhecido"},
		{"REQUEST_MODE", "Modo de Solicitação"},
		{"ALL", "Tudo"},
		{"NAME", "Nome"},
		{"TXN_PB_RES_HEADER", "Resultados da Reprodução da Transação"},
		{"TXN_PB_RES_TXN_HEADER", "Transação: "},
		{"TXN_PB_RES_CHART_TITLE", "Tempo de Resposta por URL"},
		{"INVALID_TXN_DATA_PB_MSG", "Dados da Transação inválidos."},
		{"INVALID_PB_PARAMS_MSG", "Parâmetros da Solicitação Inválidos."},
		{"PB_RESP_TIME_NOT_AVAIL_MSG", "Parâmetro de Solicitação Inválido: Falta o tempo de resposta para um id de solicitação."},
		{"AVG", "Média"},
		{"ALL_BCN_BY_ALL", "Seleção inválida! Selecionar [Todos os Beacons x Todas as Métricas] não é permitido."},
		{"ALL_TXN_BY_ALL", "Seleção inválida! Selecionar [Tudo x Todas as Métricas] não é permitido."},
		{"ALL_BCN_BY_TIME", "Seleção inválida! Selecionar [Todos os Beacons x Métricas de Tempo] não é permitido."},
		{"ALL_TXN_BY_TIME", "Seleção inválida! Selecionar [Tudo x Métricas de Tempo] não é permitido."},
		{"AVAIL_BY_ALL", "Seleção inválida! Selecionar [Beacons de Disponibilidade x Todas as Métricas] não é permitido."},
		{"AVAIL_BY_TIME", "Seleção inválida! Selecionar [Beacons de Disponibilidade x Métricas de Tempo] não é permitido."},
		{"SLOWEST_URLS", "5 Principais URLs Mais Lentos"},
		{"EDIT_WATCHLIST", "Editar Lista de Controle"},
		{"AVAIL_BCNS", "Beacons de Disponibilidade"},
		{"AVAIL_TXN", "Transação de Disponibilidade"},
		{"SHOW_DETAILS_BY", "Mostrar detalhes por"},
		{"TARGET_UNLOCK_HEADER", "Desbloqueio do Alvo"},
		{"TARGET_UNLOCK_CONF_MSG_HEAD", "Confirmar Desbloqueio"},
		{"TARGET_UNLOCK_CONF_MSG", "Prosseguir com o desbloqueio forçado deste alvo?"},
		{"TARGET_UNLOCK_DISCLAIMER", "ADVERTÊNCIA: Desbloquear um alvo de forma imposta pode levar a resultados indesejados. Só use esse recurso quando tiver certeza de que o processo responsável por bloquear o alvo não está mais sendo executado."},
		{"TARGET_UNLOCK_SUCCESS", "Alvo desbloqueado."},
		{"USE_BCN_PRIV_REQ_MSG", "Privilégios Insuficientes: Use o privilégio de sistema Qualquer Beacon necessário para efetuar esta operação"},
		{"CRT_TGT_FULL_MEM_TGT_PRIV_MSG", "Criar Privilégio de Alvo e privilégios Totais de alvo em alvos dos membros necessários para criar o alvo da Aplicação Web."},
		{"OPERATOR_PRIV_REQ_MSG", "Privilégios Insuficientes: É necessário o privilégio Operador de alvo para efetuar esta operação"},
		{"VIEW_PRIV_REQ_MSG", "Privilégios Insuficientes: É necessário o privilégio Exibir alvo para efetuar esta operação"},
		{"FULL_TGT_PRIV_REQ_MSG", "Privilégios Insuficientes: É necessário um Privilégio Integral no Alvo para executar esta operação"},
		{"UNKNOWN_FUNCTION_MSG", "Esta funcionalidade deve implementar o modelo do usuário."},
		{"BCN_IN_AVAIL_MSG", "O(s) beacon(s) pertence(m) à disponibilidade desta Aplicação Web! Remova primeiro da disponibilidade."},
		{"BCN_DELETING_MSG", "Este beacon está no estado de deleção."},
		{"BCN_OUT_OF_SYNC_MSG", "O beacon está fora de sinc."},
		{"INVALID_REPOS_MSG", "Estado do repositório inválido."},
		{"INVALID_TXN_MSG", "Transação Inválida."},
		{"INVALID_PING_OP_MSG", "Operação de Ping Inválida."},
		{"INVALID_BCN_OP_MSG", "Operação de beacon inválida."},
		{"INTERNAL_ERR", "Erro Interno."},
		{"RECORDING_MATCH_NAME", "Status de Reprodução."},
		{"MATCH_FOUND_MSG", "OK"},
		{"NEW_ENTRY_FOUND_MSG", "Este URL não está na gravação original."},
		{"MISSING_ENTRY_FOUND_MSG", "Este URL não é reproduzido durante a execução."},
		{"UNKNOWN_MATCH_CODE", ""},
		{"TXN_BROWSER_TIP", "Use o IE 5.0 ou versão mais recente para gravar uma transação."},
		{"PB_INTERNAL_ERR_MSG", "Erro Interno: Não é possível reproduzir a transação. Código de Erro:"},
		{"PB_ALREADY_RECORDING_MSG", "Não é possível reproduzir a transação. Outra transação está sendo gravada no momento."},
		{"PB_ALREADY_PLAYINGBACK_MSG", "Não foi possível reproduzir a transação. Outra transação está sendo reproduzida no momento."},
		{"PB_UNABLE_TO_PB_COMPLETE_TXN", "Não é possível reproduzir a transação completa. A seguir estão os resultados parciais da reprodução da transação."},
		{"PB_COLOR_TIP_TEXT", "As linhas vermelhas indicam URLs na transação que não foram reproduzidos. As linhas azuis indicam URLs que foram reproduzidos, mas não foram encontrados na transação."},
		{"PB_CHART_TITLE" , "Gráfico Responder por URL"},
		{"HOMEPAGE_PROP_NOT_FOUND_MSG", "Não foi encontrada a propriedade do destino da Aplicação Web do URL da Homepage."},
		{"TXN_ERR_TITLE", "Transação"},
		{"PRIV_ERR_TITLE", "Privilégios Insuficientes"},
		{"AVAIL_TXN_NOT_FOUND_MSG", "Transação de Disponibilidade Não Definida."},
		{"VIEW_PRIV_REQ_MSG_2", "Exibir privilégio de destino necessário para efetuar esta operação"},
		{"TARGET_NAME_TYPE_FOUND_MSG", "O nome/tipo de destino não foram encontrados. Destino Inválido."},
		{"TARGET_NAME_LENGTH_LIMIT_EXCEED_MSG", "Nome do alvo tem mais de {0} caracteres. "},
		{"INVALID_TARGET_NAME_MSG", "O nome do destino é inválido. O Nome do Destino deve começar com um caractere alfabético e só pode conter caracteres alfanuméricos, um espaço, '-', '_', '.' ou ':'"},
		{"WARNING", "Advertência"},
		{"TARGET_DELETE_ERROR_MSG", "Não foi possível deletar o destino do repositório e do agente."},
		{"WEBAPP_DELETE_BCN_CLEANUP_ERR_MSG", "Não é possível deletar os beacons associados ao alvo"},
		{"WEBAPP_DELETE_EMDREP_CLEANUP_ERR_MSG", "Não é possível deletar o alvo do repositório e/ou do EMD. "},
		{"WEBAPP_DELETE_SUC_MSG", "Deleção da Aplicação Web bem-sucedida."},
		{"TGT_DELETE_CONF_HEADER", "Remoção da Aplicação Web"},
		{"TGT_DELETE_RESULTS_CONF_HEADER", "Resultados da Remoção da Aplicação Web"},
		{"WEBSITE_DEL_FAILURE_PROMPT1", "O Alvo da Aplicação Web"},
		{"WEBSITE_DEL_FAILURE_PROMPT2", " não pôde ser deletado. "},
		{"WEBSITE_DEL_CONFIRM_PROMPT1", "Você optou por remover o destino da Aplicação Web"},
		{"WEBSITE_DEL_CONFIRM_PROMPT2", "Deseja prosseguir?"},
		{"WEBSITE_DEL_SUCCESS_TITLE", "Sucesso"},
	        {"AVIAL_DEF_CHANGED", "Definição de disponibilidade foi modificada. "},
	        {"AVIAL_DEF_CHANGED_TITLE", "Disponibilidade"},
	        {"END_USER_APP_RESPONSE_TIME", "Tempo de Resposta da Aplicação do Usuário Final"},
	        {"END_USER_APP_RESPONSE_TIME_DETAILS", "Detalhes do Tempo de Resposta da Aplicação do Usuário Final"},
	        {"MANAGE_WATCHLIST", "Gerenciar Lista de Controle"},
	        {"WATCHLIST_DETAIL", "Detalhe da Lista de Controle"},
	        {"MANAGE_REGIONS", "Gerenciar Regiões"},
	        {"REGION_DETAIL", "Detalhes da Região"},
	        {"IE_REQ_INFO_TITLE_TEXT", "É Necessário o Microsoft Internet Explorer Para Algumas Operações"},
	        {"IE_REQ_INFO_MAIN_TEXT", "O Microsoft Internet Explorer 5.0 ou mais recente é necessário para executar as seguintes operações: (1) Criar uma Nova Transação, (2) Reproduzir uma Transação e (3) Reproduzir uma Transação com Rastreamento. Os botões correspondentes são desativados neste browser."},
                {"SUCCESSFUL", "Bem-Sucedido"},
                {"FAILED", "Falha"},
                
		{"TXN_BASIC_AUTH_INFO", "Forneça as credenciais se a transação utilizar a autenticação básica."},
		{"TXN_BASIC_AUTH_TIP", "As credenciais são usadas durante a reprodução da transação a partir de um beacon. Quando a transação for reproduzida manualmente a partir do browser, o usuário será solicitado a informá-los novamente."},

	    {"TXN_REC_STEP_1_LABEL", "Etapa 1."}, 
	    {"TXN_REC_STEP_2_LABEL", "Etapa 2."}, 
	    {"TXN_REC_STEP_3_LABEL", "Etapa 3."}, 
	    {"TXN_REC_START_REC_LABEL", "Iniciar gravação"}, 
	    {"TXN_REC_STOP_REC_LABEL", "Iniciar gravação"}, 
	    {"TXN_REC_VERIFY_REC_LABEL", "Verificar a gravação"}, 
	    {"TXN_REC_START_REC_BUTTON", "Iniciar"}, 
	    {"TXN_REC_STOP_REC_BUTTON", "Interromper"}, 
	    {"TXN_REC_VERIFY_REC_BUTTON", "Verificar"}, 
	    {"TXN_REC_INST_TITLE", "Gravando uma Transação"}, 
	    {"TXN_REC_INST_INTRO", "Etapas para gravar uma transação:"}, 
	    {"TXN_REC_INST_STEP_1", "Etapa 1. Pressione o botão Iniciar para iniciar a gravação. Isso abre a janela do browser para gravação que é usada para gravar a transação. Todos os URLs visitados com esta janela de browser são capturadas e adicionados à transação."}, 
	    {"TXN_REC_INST_STEP_2", "Etapa 2. Pressione o botão Interromper para interromper a gravação. Isso fecha a janela do browser para gravação e conclui a gravação."}, 
	    {"TXN_REC_INST_STEP_3", "Etapa 3. Pressione o botão Verificar para verificar se a transação foi gravada corretamente. A transação é reproduzida em uma janela do browser. Se a transação tiver sido gravada incorretamente, pressione o botão Iniciar e tente novamente."}, 
	    {"TXN_REC_ALERT_0", "Ocorreu um Erro Inesperado. Pressione o botão Iniciar e tente novamente."}, 
	    {"TXN_REC_ALERT_1", "Uma gravação já foi iniciada. Pressione o botão Interromper para interrompê-la primeiro."}, 
	    {"TXN_REC_ALERT_2", "Uma gravação está sendo processada."}, 
	    {"TXN_REC_ALERT_3", "Pressione o botão Iniciar para iniciar a gravação."}, 
	    {"TXN_REC_ALERT_4", "Pressione o botão Interromper para encerrar a gravação."}, 
	    {"TXN_REC_ALERT_5", "A gravação está sendo processada."}, 
	    {"TXN_REC_ALERT_6", "A gravação falhou com o seguinte erro:"}, 
	    {"TXN_REC_ALERT_7", ".  Iniciando uma nova gravação."}, 
	    {"TXN_REC_CONFIRM", "Deletar a gravação existente e iniciar uma nova gravação?"}, 
	    {"TXN_REC_INVALID_REC", "Gravação inválida"}, 

	    {"TXN_REC_ERR_1", "Usando uma versão inválida do gravador"}, 
	    {"TXN_REC_ERR_2", "O gravador está ocupado; não é possível tratar a solicitação"}, 
	    {"TXN_REC_ERR_3", "A gravação não está sendo executada"}, 
	    {"TXN_REC_ERR_4", "A gravação não está disponível"}, 
	    {"TXN_REC_ERR_5", "A gravação falhou com o seguinte erro: Nenhum URL foi capturado"}, 
	    {"TXN_REC_ERR_6", "A gravação falhou com o seguinte erro: Falhou ao processar o seguinte URL:"}, 
	    {"TXN_REC_ERR_7", "A gravação falhou com o seguinte erro: Não é possível gravar janelas pop-up."}, 
	    {"TXN_REC_ERR_UNK_STEP", "<não é possível determinar o URL>"}, 
	    {"TXN_REC_ERR_INTERRUPTED", "A gravação falhou com o seguinte erro: A gravação foi interrompida enquanto estava sendo processada. Utilize o botão Verificar para verificar se a gravação foi processada com sucesso antes de passar para a próxima página."}, 
	    {"TXN_REC_ERR_UNK_ERR", "A gravação com o seguinte erro: Erro Interno do Gravador"}, 
                        { "NOT_MODIFIED", "Não Modificado" },
                        { "NO_BCNS_MODIFIED_TEXT", "Nenhum beacon foi modificado." },
                        { "NO_TRANSACTIONS_TEXT", "Não Há Transações" },
                        { "NO_DATA_TEXT", "Não Há Dados" },
                        {"NO_COLL_PUSHED", "A coleta não foi passada para os beacons." },
                        {"NO_PROPS_TEXT", "Não há propriedades"},
                        {"NO_REG_TARGETS_TEXT", "Não Há Alvos Registrados"},
                        {"WEBAPP_TGT_HEADER", "Aplicação Web: {0}"},
                        {"REMOVE_TXN_WARN_MSG", "Você optou por remover a Transação {0}. Deseja prosseguir?"},
                        {"CHANGE_AVAIL_TXN_MSG", "Alterar Transação de Disponibilidade"},
                        {"BASIC_AUTH_VALID_ERR" , "Credenciais Básicas da Autenticação - o Nome do Usuário e o Realm são obrigatórios. "}
        }; 

}
