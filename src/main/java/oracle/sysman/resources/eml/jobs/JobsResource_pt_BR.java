/*
 * Supplies the Brazilian Portuguese text for the jobs pages as a fixed table of key and
 * translated-string pairs. ResourceBundle.getBundle picks this class by its _pt_BR suffix for that
 * locale. ListResourceBundle calls getContents and builds its key lookup from the returned rows.
 * Any key not found here is then looked up in the parent bundles that getBundle chains in. Strings
 * containing {0}, {1} and similar are patterns that the caller fills in. Other strings are shown
 * as written.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own beyond the static table, so one instance can serve every lookup for
 * this locale. ResourceBundle caches the instance it loads. All behaviour beyond getContents, such
 * as getString, getObject and getKeys, comes from ListResourceBundle.
 */
public class JobsResource_pt_BR extends ListResourceBundle
{

	/**
	 * Gives ListResourceBundle its key/value rows. Each row must be a two-element array holding a
	 * String key first and a non-null value second, because the lookup table is keyed on the first
	 * element and holds the second. If a key appears twice, the lookup table stores entries by
	 * key, so the row read later replaces the earlier one.
	 */
	public Object[][] getContents()
	{
			// Hands back the shared static array itself, not a copy. Whatever rows it holds at the
			// moment ListResourceBundle reads it are the ones that become available for lookup.
			return contents; 
	}

	/**
	 * Maps each message key to its translated text. Lookups match keys exactly, including case, so
	 * a key such as JOBS_TABLE_SUSPEND_All_BUTTON or ORA-20200 must keep its exact spelling for
	 * callers to find it. When a value is formatted with MessageFormat, the rules below apply. A
	 * doubled single quote prints one quote, so LINK_CREATE_JOB_FMT with argument Backup gives
	 * Criar Job 'Backup'. The index inside each brace chooses the argument, so
	 * SUMMARY_MINS_AND_SECS_FMT2 with arguments (5, 2) prints 2 minutos, 5 segundos. The whole
	 * array is package-visible, so classes in this package can read it directly as well as through
	 * getContents.
	 */
	static final Object[][] contents = {
					
		// Description short name					Translated Name

		{"JOBS_ADMINISTRATORS_AND_ROLES",			"Administradores ou Atribuições"},

		//Tabs and Table Header
		{"JOBS_TABLE_HEADER",						"Jobs"},
		{"JOBS_TABLE_HEADER_ALL",					"Atividade de Job"},
		{"JOBS_TABLE_HEADER_ACTIVE",				"Jobs Ativos"},
		{"JOBS_TABLE_HEADER_HISTORY",				"Histórico de Jobs"},
		{"JOBS_TABLE_HEADER_LIBRARY",				"Biblioteca de Jobs"},

		{"JOBS_ADV_SEARCH_HEADER",					"Pesquisar"},
		{"JOBS_ADV_RESULTS_HEADER",					"Resultados"},

		{"JOBS_SUBTAB_ALL",							"Atividade"},
		{"JOBS_SUBTAB_ACTIVE",						"Ativo"},
		{"JOBS_SUBTAB_HISTORY",						"Histórico"},
		{"JOBS_SUBTAB_LIBRARY",						"Biblioteca"},
		
		{"JOBS_TABLE_HEADER_TYPE_FMT",				"{0} Jobs"},
		{"JOBS_TABLE_ALL_TYPE",						"Tudo"},
		{"JOBS_TABLE_NO_JOBS",						"Sem Jobs"},
		{"JOBS_TABLE_NO_TYPE_JOBS_FMT",				"Sem {0} Jobs"},
		
		// Table Buttons
		{"JOBS_TABLE_FILTER",						"Pesquisar"},
		{"JOBS_TABLE_CREATE",						"Criar Job"},
		{"JOBS_TABLE_GO_BUTTON",					"Ir"},
		{"JOBS_TABLE_ADV_SEARCH_BUTTON",			"Pesquisa Avançada"},
		{"JOBS_TABLE_SEARCH_BUTTON",				"Pesquisar"},
		{"JOBS_TABLE_SIMPLE_SEARCH_BUTTON",			"Pesquisa Simples"},
		{"JOBS_TABLE_DELETE_BUTTON",				"Deletar"},
		{"JOBS_TABLE_DELETE_ALL_BUTTON",			"Deletar Todas as Ocorrências"},
		{"JOBS_TABLE_STOP_BUTTON",					"Interromper"},
		{"JOBS_TABLE_SUSPEND_BUTTON",				"Suspender"},
		{"JOBS_TABLE_RESUME_BUTTON",				"Retomar"},
		{"JOBS_TABLE_RETRY_BUTTON",					"Repetir"},
		{"JOBS_TABLE_CREATE_LIKE_BUTTON",			"Criar Como"},
		{"JOBS_TABLE_VIEW_BUTTON",					"Exibir Definição"},
		{"JOBS_TABLE_EDIT_BUTTON",					"Editar"},
		{"JOBS_TABLE_DETALS_BUTTON",				"Exibir"},
		{"JOBS_TABLE_DELETE_RUN_BUTTON",			"Deletar Execução"},
		{"JOBS_TABLE_SUSPEND_All_BUTTON",			"Suspender Job"},
		{"JOBS_TABLE_STOP_ALL_BUTTON",				"Interromper Todas as Execuções"},
		
		//Filter Labels
		{"JOBS_TABLE_FILTER_TYPE",					"Tipo"},
		{"JOBS_TABLE_FILTER_NAME",					"Nome"},
		{"JOBS_TABLE_FILTER_OWNER",					"Proprietário"},
		{"JOBS_TABLE_FILTER_STATUS",				"Status"},
		{"JOBS_TABLE_FILTER_TIMEFRAME",				"Início Programado"},
		{"JOBS_TABLE_FILTER_TARGET_TYPE",			"Tipo de Destino"},
		{"JOBS_TABLE_FILTER_TARGET_NAME",			"Nome do Destino"},
		
		// Messages
		{"DATAPUMP_JOB_STATUS_TIP",					"Se um job de Importação ou Exportação de um banco de dados 10g for suspenso, o status nessa página será mostrado como \"Com Falha\". Consulte a Ajuda para obter mais informações."},
		{"JOBS_TABLE_RUNS_OR_EXEC",					"Exibir"},
		{"JOBS_TABLE_RUNS",							"Processamentos"},
		{"JOBS_TABLE_EXECUTIONS",					"Execuções"},
				
		// Status Buckets
		{"JOBS_STATUS_BUCKET_PROBLEM",				"Problema"},
		{"JOBS_STATUS_BUCKET_SUSPENDED",			"Suspenso"},
		{"JOBS_STATUS_BUCKET_RUNNING",				"Em execução"},
		{"JOBS_STATUS_BUCKET_SUCCEEDED",			"Bem-sucedido"},
		{"JOBS_STATUS_BUCKET_SCHEDULED",			"Programado"},
				
		// Job Tips
		{"FAILED_RETRY_TIP",						"A operação Repetir será executada imediatamente e poderá ignorar etapas já concluídas com sucesso."},
		{"EXECUTING_STOP_AND_SUSPEND_TIP",			"As operações Interromper e Suspender aguardarão a conclusão da etapa atual. Um job suspenso pode ser retomado posteriormente, na etapa seguinte."},
		{"SCHEDULED_SUSPEND_TIP",					"A operação Suspender impedirá que o job seja executado no horário programado. Um job suspenso poderá ser retomado posteriormente."},
		{"RUN_DETAILS_OPERATION_TIP",				"Uma execução de job é constituída de uma ou mais execuções. Uma execução contém zero ou mais alvos. A operação Repetir será executada imediatamente e poderá ignorar etapas já concluídas com sucesso. As operações Interromper e Suspender aguardarão até a conclusão da etapa atual de uma execução. A operação Suspender impedirá uma execução programada no horário programado. Um job suspenso poderá ser retomado posteriormente."},

		//Default Timeframes
		{"JOBS_TABLE_TIMEFRAME_DAY",				"Últimas 24 horas"},
		{"JOBS_TABLE_TIMEFRAME_WEEK",				"Últimos 7 dias"},
		{"JOBS_TABLE_TIMEFRAME_MONTH",				"Últimos 31 dias"},
		
		// Table Messages
		{"JOBS_TABLE_JOB_CREATED",					"O job foi criado com sucesso"},
		{"JOBS_TABLE_JOB_MODIFIED",					"O job foi modificado com sucesso"},
		{"JOBS_TABLE_JOB_RETRIED",					"O job foi recuperado com sucesso"},
		{"JOBS_TABLE_JOB_RETRIED_SUM",				"O job foi recuperado com sucesso. Clique no link 'Nova Tentativa' a seguir para exibir o Resumo da instância recuperada desse job. Nesta página, clique em 'Tentativa Anterior' para retornar a esse Resumo."},
		
		{"JOBS_TABLE_JOB_SUSPENDED",				"O job foi suspenso com sucesso"},
		{"JOBS_TABLE_JOB_RESUMED",					"O job foi retomado pelo com sucesso"},
		{"JOBS_TABLE_JOB_STOPPED",					"O job foi interrompido com sucesso"},
		{"JOBS_TABLE_JOB_DELETED",					"O job foi deletado com sucesso"},
		{"JOBS_TABLE_JOB_ALL_DELETED",				"Todas as ocorrências do job foram deletadas com sucesso"},
		{"JOBS_TABLE_NO_JOBS_ERROR",				"Não é possível recuperar a lista de jobs. Verifique o arquivo de log para saber detalhes do erro."},

		// Overview Table Column headers
		{"JOBS_TABLE_HEADER_NAME",					"Nome"},
		{"JOBS_TABLE_HEADER_JOB_TYPE",				"Tipo de Job"},
		{"JOBS_TABLE_HEADER_STATUS",				"Status"},
		{"JOBS_TABLE_HEADER_OWNER",					"Proprietário"},
		{"JOBS_TABLE_HEADER_SCHEDULED",				"Programado"},
		{"JOBS_TABLE_HEADER_ENDED",					"Encerrado"},
		{"JOBS_TABLE_HEADER_TARGET",				"Alvos"},
		{"JOBS_TABLE_HEADER_TARGET_TYPE",			"Tipo de Destino"},
		{"JOBS_TABLE_HEADER_REPEATING",				"Repetição"},
		{"JOBS_TABLE_HEADER_SUBMITTED_TO",			"Submetido a"},
		{"JOBS_TABLE_HEADER_NEXT_SCHEDULED",		"Próximo Programado"},

		// Run Table Labels
		{"RUN_DETAILS_SUMMARY",						"Executar Resumo"},
		{"RUN_DETAILS_EXEC_LIST",					"Execuções"},
		{"RUN_DETAILS_NO_EXECS",					"Nenhuma execução encontrada"},
		
		// Summary Tab labels
		{"SUMMARY_RESULTS_LINK",					"Resultados"},
		{"SUMMARY_SUMMARY_LINK",					"Resumo"},

		{"SUMMARY_LOGS_LINK",						"Logs"},

		{"SUMMARY_JOB",								"Job"},
		{"SUMMARY_JOB_TYPE",						"Tipo"},
		{"SUMMARY_JOB_OWNER",						"Proprietário"},
		{"SUMMARY_JOB_DESC",						"Descrição"},
		{"SUMMARY_JOB_RETRY_PREV_EXEC",				"Tentativa Anterior"},
		{"SUMMARY_JOB_RETRY_NEXT_EXEC",				"Nova Tentativa"},
		{"SUMMARY_JOB_TARGETS",						"Alvos"},
		{"SUMMARY_JOB_N_TARGETS_FMT",				"{0} destinos"},
		{"SUMMARY_JOB_N_STEPS_FMT",					"{0} etapas"},

		{"SUMMARY_STATUS",							"Status"},
		{"SUMMARY_SCHEDULED",						"Programado"},
		{"SUMMARY_REPEATING",						"Repetição"},
		{"SUMMARY_START_DELAYED",					"Início Atrasado"},
		{"SUMMARY_RUNNING_TIME",					"Tempo Decorrido"},
		
		// Summary Tab messages
		{"SUMMARY_SEC_DELAY_FMT",					"[{0} segundos atrasado]"},
		{"SUMMARY_SEC_DURATION_FMT",				"[{0} segundos]"},
		{"SUMMARY_SECONDS_FMT",						"{0} segundos"},
		{"SUMMARY_MINS_AND_SECS_FMT2",				"{1} minutos, {0} segundos"},
		{"SUMMARY_HRS_MINS_SECS_FMT3",				"{2} horas, {1} minutos, {0} segundos"},
		{"SUMMARY_DAYS_HRS_MINS_SECS_FMT4",			"{3} dias, {2} horas, {1} minutos, {0} segundos"},
		
		// Summary Tab Secondary Labels
		{"SUMMARY_STARTED",							"Iniciado"},
		{"SUMMARY_FAILED",							"Falha"},
		{"SUMMARY_STEPS_COMPLETED",					"Etapas Concluídas"},
		{"SUMMARY_N_STEPS_OF_TOTAL_FMT",			"{0} de {1}"},
		{"SUMMARY_IN_STATUS_STEPS_FMT",				"{0} Etapas"},
		
		// Summary Tab Parameter Table
		{"SUMMARY_PARAMETERS_HEADER",				"Parâmetros"},
		
		// Log Table Labels
		{"LOG_TABLE_TITLE",							"Log de Etapas"},
		{"LOG_TABLE_NAME_COLUMN",					"Nome"},
		{"LOG_TABLE_TARGETS_COLUMN",				"Alvos"},
		{"LOG_TABLE_STATUS_COLUMN",					"Status"},
		{"LOG_TABLE_STARTED_COLUMN",				"Iniciado"},
		{"LOG_TABLE_RUNNING_TIME_COLUMN",			"Tempo Decorrido (segundos)"},
		
		
		// Log Table Messages
		{"LOG_TABLE_NO_LOGS",						"Nenhum log encontrado"},

		// Step Log Detail Labels
		{"STEP_LOG_STEPSET_HEADER_FMT",				"{0} Info"},
		{"STEP_LOG_STEP_ID",						"ID da Etapa"},
		{"STEP_LOG_ITERATE_PARAM",					"Iterar Parâm."},
		{"STEP_LOG_ITERATE_PARAM_INDEX",			"Iterar Índice de Parâm."},
		{"STEP_LOG_COMMAND",						"Comando"},
		{"STEP_LOG_COMMAND_BLOCKS",					"Blocos de Comandos"},
		{"STEP_LOG_SHOW_MORE",						"Mostrar mais"},
		
		// Step Log Detail Messages
		{"FIRST_N_LINES_NOT_SHOWN",					"----- Primeiras {0} linhas não mostradas -----"},
		{"STEP_LOG_NO_OUTPUT",						"Nenhuma Saída para esta etapa"},
		{"STEP_LOG_NO_OUTPUT_YET",					"Aguardando Saída"},
		{"STEP_LOG_OUTPUT_HEADER",					"Log de Saída"},
		{"STEP_LOG_ERROR_HEADER",					"Log de Erros"},
		
		// Command Block Details Table Column Headers
		{"COMMAND_BLOCK_COMMAND_BLOCK",				"Bloco de Comandos"},
		{"COMMAND_BLOCK_STATUS",					"Status do Bloco de Comandos"},
		{"COMMAND_BLOCK_TEXT_ID",					"ID do Texto do Comando"},
		{"COMMAND_BLOCK_TEXT_HEADER",				"Texto do Comando"},
		{"COMMAND_BLOCK_ERROR_HEADER",				"Mensagem de Erro"},
		
		
		// HyperLinks
		{"LINK_JOB_JOB_LINK_FMT2",					"Job: {0} em {1}"},
		{"LINK_JOB_RUN_DETAILS_LINK_FMT2",			"Execução de Job: {0} em {1}"},
		{"LINK_JOB_RESULTS_LINK_FMT",				"Execução: {0}"},
		{"LINK_JOB_RESULTS_LINK",					"Execução"},
		{"LINK_JOB_SUMMARY_LINK_FMT",				"{0} : Resumo"},
		{"LINK_JOB_LOG_LINK_FMT",					"{0} : Logs"},
		{"LINK_STEP_LOG_FMT",						"Etapa: {0}"},
		{"LINK_COMMAND_BLOCK_FMT",					"Bloco de Comandos: {0}"},
		{"LINK_CREATE_JOB_FMT",						"Criar Job ''{0}''"},
		{"LINK_CREATE_JOB_SCHEDULE_FMT",			"Criar Job ''{0}'': Programação"},
		{"LINK_CREATE_JOB_ACCESS_FMT",				"Criar ''{0}'' Job : Acesso"},
		{"LINK_CREATE_JOB_ADD_ACCESS_FMT",			"Criar ''{0}'' Job : Adicionar Administradores e Atribuições"},
		{"LINK_VIEW_JOB_FMT",						"Exibir Job {0}"},
		{"LINK_VIEW_JOB_SCHEDULE_FMT",				"Exibir Job {0} : Programar"},
		{"LINK_VIEW_JOB_ACCESS_FMT",				"Exibir Job {0} : Acesso"},
		{"LINK_VIEW_JOB_ADD_ACCESS_FMT",			"Exibir Job {0} : Adicionar Administradores e Atribuições"},
		{"LINK_EDIT_JOB_FMT",						"Editar Job {0}"},
		{"LINK_EDIT_JOB_SCHEDULE_FMT",				"Editar Job {0} : Programar"},
		{"LINK_EDIT_JOB_ACCESS_FMT",				"Editar Job {0} : Acesso"},
		{"LINK_EDIT_JOB_ADD_ACCESS_FMT",			"Editar Job {0} : Adicionar Administradores e Atribuições"},
		
		// 'Create Job' Page Buttons
		{"CREATE_JOB_CLOSE_BUTTON",					"Fechar"},
		{"CREATE_JOB_CANCEL_BUTTON",				"Cancelar"},
		{"CREATE_JOB_OK_BUTTON",					"OK"},
		
		// 'Create Job' Page Banner
		{"CREATE_JOB_DEFINITION_LINK",				"Geral"},
		{"CREATE_JOB_PARAMETERS_LINK",				"Parâmetros"},
		{"CREATE_JOB_SCHEDULE_LINK",				"Programar"},
		{"CREATE_JOB_ACCESS_LINK",					"Acesso"},
		
		// 'Create SQL Script Job' Page Messages
		{"CREATE_JOB_SQL_SCRIPT",					"Script SQL"},
		{"CREATE_JOB_SQL_SCRIPT_TIP",				"Informe a SQL ou um nome de script totalmente qualificado nos hosts remotos, por exemplo, \"@script\""},
		{"CREATE_JOB_SQL_PARAMETERS_TIP",			"Informe parâmetros opcionais para SQL*Plus."},

		// 'Create SQL Script Job' Page Labels
		{"CREATE_JOB_DB_GROUP_TARGET",				"Grupo de Bancos de Dados"},
		{"CREATE_JOB_RAC_TARGET",					"Bancos de Dados de Cluster"},
		{"CREATE_JOB_DB_TARGET",					"Bancos de Dados"},
		{"CREATE_JOB_DB_TARGET_TIP",				"Adicione ou remova bancos de dados nos quais possa executar este job. Todos os bancos de dados listados serão usados para esse job. Para remover um banco de dados, selecione-o e pressione 'Remover'."},
		{"CREATE_JOB_NAME",							"Nome do Job"},
		{"CREATE_JOB_DESCRIPTION",					"Descrição"},
		{"CREATE_JOB_IMPORT",						"Importar"},
		{"CREATE_JOB_PARAMETERS",					"Parâmetros"},
		{"CREATE_JOB_HOST_CREDENTIALS",				"Credenciais do Host"},
		{"CREATE_JOB_HOST_CREDENTIALS_TIP",			"Essas credenciais serão usadas para todos os hosts"},
		{"CREATE_JOB_DB_CREDENTIALS",				"Credenciais do Banco de Dados"},
		{"CREATE_JOB_DB_CREDENTIALS_TIP",			"Essas credenciais serão usadas para todos os bancos de dados"},
		{"CREATE_JOB_USERNAME",						"Nome do Usuário"},
		{"CREATE_JOB_PASSWORD",						"Senha"},
		{"CREATE_JOB_ROLE",							"Atribuição"},
		{"CREATE_JOB_OS_COMMAND",					"Comando"},	
		{"CREATE_JOB_OS_COMMAND_TIP",				"Informe o comando completo, incluindo parâmetros."},
		{"CREATE_JOB_OS_PARAMETERS_TIP",			"Os parâmetros do comando são opcionais e separados por vírgulas (,)"},
		{"CREATE_JOB_HOST_GROUP_TARGET",			"Grupo de Hosts"},
		{"CREATE_JOB_CLUSTER_TARGET",				"Clusters"},
		{"CREATE_JOB_HOST_TARGET",					"Hosts"},
		{"CREATE_JOB_TARGET",						"Alvos"},
		{"CREATE_JOB_TARGET_TIP",					"Adicione ou remova destinos nos quais executará este job. Todos os destinos listados serão usados para esse job. Para remover um destino, selecione-o e pressione 'Remover'."},
		{"CREATE_JOB_HEADER_TARGET_NAME",			"Nome do Destino"},
		{"CREATE_JOB_HEADER_TARGET_TYPE",			"Tipo de Destino"},
		{"CREATE_JOB_HEADER_TARGET_HOST",			"Host"},
		{"CREATE_JOB_NO_TARGETS_SELECTED",			"Nenhum destino está selecionado no momento para este job"},
		{"CREATE_JOB_OS_SCRIPT",					"Script do Sistema Operacional"},
		{"CREATE_JOB_OS_SCRIPT_TIP",				"Informe o Script a ser usado com o comando anterior."},
		{"CREATE_JOB_ADD_TARGETS",					"Adicionar Destinos"},
		{"CREATE_JOB_ADD_GROUP",					"Adicionar Grupo"},
		{"CREATE_JOB_TARGETS_OR_GROUP",				"Selecione um único grupo ou um conjunto de destinos como o destino deste job. Se um grupo for o destino do job, ele deverá ser o único destino."},

		
		//Create SQL Job Error Messages
		{"CREATE_JOB_NO_SELECTION_ERROR",  			"Nenhum job selecionado"},
		{"CREATE_JOB_MAYBE_MORE_EXECS",				"O job está sendo executado. Se esta for a última execução; as edições serão ignoradas."},
		{"CREATE_JOB_NO_MORE_EXECS",  				"Nenhuma execução programada - este job não pode ser modificado."},
		{"CREATE_JOB_RETRY_IGNORES_CHGS",			"Se este job for repetido, as alterações feitas serão ignoradas e os parâmetros originais do job serão usados. Execute o recurso Criar Como e execute novamente o job para usar novos parâmetros."},
		{"CREATE_JOB_NO_JOB_DATA_ERROR", 			"Não é possível obter dados para este job."},

		
		//Create Job Schedule Add Page
		{"SCHEDULE_JOB_PAGE_TIP",					"A programação default para um job é imediata, mas uma programação personalizada pode ser usada para jobs atrasados ou repetidos"},
		{"SCHEDULE_JOB_IMMEDIATE_CHOICE",			"Executar Imediatamente"},
		{"SCHEDULE_JOB_IMMEDIATE_TIP",				"Os campos de Programação Personalizada serão ignorados"},
		{"SCHEDULE_JOB_CUSTOM_CHOICE",				"Programação Personalizada"},
		{"SCHEDULE_JOB_CUSTOM_TIP",					"Para jobs únicos, use apenas os campos Iniciar; para jobs repetidos, use também os campos Repetir"},
		{"SCHEDULE_JOB_START_DATE",					"Data Inicial"},
		{"SCHEDULE_JOB_START_TIME",					"Horário de Início"},
		{"SCHEDULE_JOB_REPEAT",						"Repetir a Cada"},
		{"SCHEDULE_JOB_REPEAT_TIP",					"Deixe em branco para um job único"},
		{"SCHEDULE_JOB_UNTIL_DATE",					"Repetir até a Data"},
		{"SCHEDULE_JOB_UNTIL_TIME",					"Repetir até o Horário"},
		{"SCHEDULE_JOB_UNTIL_TIME_TIP",				"Ignorado exceto pela repetição por minutos ou horas"},
		{"SCHEDULE_JOB_IMMEDIATE",					"imediato"},
		{"SCHEDULE_JOB_MINUTES",						"minutos"},
		{"SCHEDULE_JOB_HOURS",						"horas"},
		{"SCHEDULE_JOB_DAYS",						"dias"},
		{"SCHEDULE_JOB_WEEKS",						"semanas"},
		{"SCHEDULE_JOB_MONTHS",						"meses"},
		{"SCHEDULE_JOB_YEARS",						"anos"},
			
		//Confirmation Messages
		{"RETRY_CONFIRM_WARN_FMT",					"Tem certeza de que deseja repetir esta execução do job: {0}?"},
		{"RETRY_CONFIRM_WARN2",						"O Job Repetir será executado imediatamente. As etapas concluídas com sucesso são normalmente ignoradas."},
		{"STOP_DELETE_CONFIRM_WARN_FMT",			"Tem certeza de que deseja interromper e deletar o job: {0}"},
		{"STOP_DELETE_CONFIRM_WARN2",				"Este job está programado, ainda está em execução ou foi suspenso e será interrompido se você o deletar."},
		{"DELETE_CONFIRM_FMT",						"Tem certeza de que deseja deletar o job: {0}"},
		{"DELETE_ALL_CONFIRM_FMT",					"Deseja deletar apenas esta execução ou todas as execuções do job: {0}"},
		{"DELETE_ALL_REPEAT_CONFIRM",				"Este job tem uma programação repetida."},
		{"DELETE_ALL_RETRY_CONFIRM",				"Esta execução faz parte de uma execução maior ou foi repetida e há várias execuções."},
		{"STOP_CONFIRM_FMT",						"Tem certeza de que deseja interromper todas as execuções deste job: {0}?"},
		{"SUSPEND_CONFIRM_FMT",						"Tem certeza de que deseja suspender o job: {0}"},
		
		
		// Error Titles
		{"RETRY_JOB_TITLE_FMT",						"Repetir Job {0}"},
		{"DELETE_JOB_TITLE_FMT",					"Deletar Job {0}"},
		{"STOP_JOB_TITLE_FMT",						"Interromper Job {0}"},
		{"SUSPEND_JOB_TITLE_FMT",					"Suspender Job {0}"},
		
		//Error Messages
		{"DELETE_JOB_GENERIC_ERROR",				"Ocorreu um erro durante a suspensão, interrupção ou deleção do job"},
		{"RETRY_JOB_GENERIC_ERROR",					"Ocorreu um erro durante a repetição do job"},
		
		{"SUSPEND_CONFIRM2",						"Se o job inteiro for suspenso, quaisquer novas execuções também serão suspensas"},
		{"STOP_ONE_EXEC_CONFIRM_FMT",				"Deseja interromper apenas esta execução ou todas as execuções do job: {0}?"},
		{"DELETE_RUN_CONFIRM_FMT",					"Tem certeza de que deseja deletar esta execução do job: {0}"},
		{"RETRY_All_CONFIRM_WARN_FMT",				"Repetir apenas esta execução ou todas as execuções com falha nesta execução do job: {0}?"},
		{"SUSPEND_ALL_CONFIRM_FMT",					"Suspender o job inteiro ou apenas esta execução do job: {0}?"},

		
		{"CREATE_UNSUPPORTED_ERROR",				"Operação para criar não é suportada para este tipo de job"},
		{"CREATE_LIKE_UNSUPPORTED_ERROR",			"Operação para Criar Como não é suportada para este tipo de job"},
		{"EDIT_UNSUPPORTED_WARNING",				"A operação de edição não é suportada para este tipo de job; apenas informações gerais sobre o job podem ser atualizadas"},
		{"VIEW_UNSUPPORTED_WARNING",				"A operação de criação de view não é suportada para este tipo de job; apenas informações gerais sobre o job podem ser exibidas"},

		{"NO_SUCH_JOB_ERROR",						"O job não existe mais ou você não tem acesso a ele."},

		{"EDIT_UNSUPPORTED_ERROR",					"A operação Editar não é suportada para este tipo de job."},
		{"RETRY_UNSUPPORTED_ERROR",					"A operação Repetir não é suportada para este tipo de job."},
		{"SUSPEND_UNSUPPORTED_ERROR",				"As operações Suspender e Retomar não são suportadas para este tipo de job."},

		{"ONE_TYPE_RESTRICTION",					"Bancos de Dados e Real Application Clusters podem ser adicionados ou Hosts e Clusters podem ser adicionados, mas não é possível selecionar destinos de todos os quatro tipos juntos. Para selecionar destinos desse tipo, remova todos os destinos selecionados no momento."},
		{"ONE_GROUP_RESTRICTION"	,				"Um grupo único, ou um conjunto de destinos individuais, podem ser adicionados. Para selecionar um grupo diferente ou destinos individuais, remova o grupo selecionado no momento."},
		
				
		// Access and Library Jobs

		{"LINK_CREATE_JOB_ACCESS_LIB_FMT", 					"Criar ''{0}'' Job de Biblioteca: Acesso"},
		{"LINK_CREATE_JOB_ADD_ACCESS_LIB_FMT", 				"Criar ''{0}'' Job de Biblioteca : Adicionar Administradores e Atribuições"},
		{"LINK_VIEW_JOB_ACCESS_LIB_FMT", 					"Exibir Job de Biblioteca {0} : Acesso"},
		{"LINK_VIEW_JOB_ADD_ACCESS_LIB_FMT", 				"Exibir Job de Biblioteca {0} : Adicionar Administradores e Atribuições"},
		{"LINK_EDIT_JOB_ACCESS_LIB_FMT", 					"Editar Job de Biblioteca {0} : Acesso"},
		{"LINK_EDIT_JOB_ADD_ACCESS_LIB_FMT", 				"Editar Job de Biblioteca {0} : Adicionar Administradores e Atribuições"},
		
		{"SEARCHTEXT_ADDACCESSPAGE",						"Para encontrar seu item, digite uma palavra no campo de texto e/ou selecione uma no campo de tipo. Em seguida, selecione o botão Ir. Para ver uma lista de todos os itens, limpe a caixa de pesquisa e clique no botão Ir."},
		
		{"TIP_ACCESS_PAGE",									"O nível de acesso Integral só pode ser concedido a um administrador se ele tiver pelo menos acesso de visualização a todos os destinos."},
		{"TIP_ACCESS_PAGE1",								"Esta tabela contém Administradores e Atribuições com acesso a este job."},

		{"NAME",											"Nome"},
		{"TYPE",											"Tipo"},
		{"ACCESS_TO_ALL_TARGETS",							"Acesso a Todos os Destinos"},
		{"ADD",												"Adicionar"},
		{"ACCESS_LEVEL",									"Nível de Acesso"},
		{"VIEW",											"Exibir"},
		{"FULL",											"Completo"},
		
		{"SUPERADMINISTRATOR",								"SuperAdministrador"},
		{"ADMINISTRATOR",									"Administrador"},
		{"ROLE",											"Atribuição"},
		{"OWNER",											"Proprietário"},
		{"ALL",												"Administrador e Atribuição"},

		{"SEARCH",											"Pesquisar"},
		{"RESULTS",											"Resultados"},
		
		{"ACCESS_USER_LIST_SPECIFIED",						"Especifique lista de usuários a adicionar separados por ponto-e-vírgula"},

		{"NEW",        										"Novo"},		
		{"REMOVE",        									"Remover"},
		{"REMOVE_ALL",        								"Remover Tudo"},

		{"ADD_BUTTON",        								"Adicionar"},

		{"NO_ITEMS_FOUND",									"Nenhum item encontrado"},
		{"DUPLICATE_ROWS",         							"Alguns administradores ou atribuições não foram adicionados porque já estavam na tabela."},

		{"NO_SELECTION_ADD",								"Faça uma seleção e pressione adicionar ou cancelar"},
		{"ZERO_SELECTION",									"Para adicionar administradores ou atribuições, especifique critérios de pesquisa, clique em IR, selecione um ou mais administradores ou atribuições nos resultados e clique em Adicionar."},

		{"WARNING",        									"Informações"},
		{"ERROR",               							"Erro"},

		{"CREATE_JOB_SUBMIT_BUTTON",						"Submeter"},
	    {"SAVE_TO_LIBRARY_BUTTON",							"Salvar em Biblioteca"},
	    {"CREATE_JOB_SAVE_TO_LIBRARY_BUTTON",				"Submeter e Salvar"},
		
	    {"LIB_JOBS_TABLE_ACCESS",							"Acesso"},
		{"JOBS_TABLE_NO_LIB_JOBS",							"Não há Jobs de Biblioteca"},


	    {"LIB_JOBS_TABLE_CREATE",							"Criar Job de Biblioteca"},

	    {"LINK_CREATE_LIB_JOB_FMT",							"Criar ''{0}'' Job de Biblioteca"},
	    {"LINK_CREATE_LIB_JOB_SCHEDULE_FMT",				"Criar ''{0}'' Job de Biblioteca: Programação"},
	    {"LINK_VIEW_LIB_JOB_FMT",							"Exibir Job de Biblioteca {0}"},
	    {"LINK_VIEW_LIB_JOB_SCHEDULE_FMT",					"Exibir Job de Biblioteca {0} : Programação"},
	    {"LINK_EDIT_LIB_JOB_FMT",							"Editar Job de Biblioteca {0}"},
	    {"LINK_EDIT_LIB_JOB_SCHEDULE_FMT",					"Editar Job de Biblioteca {0} : Programação"},


	    {"DELETE_LIB_JOB_TITLE_FMT" , 						"Deletar Job de Biblioteca {0}"}, 
	    {"LIB_DELETE_CONFIRM_FMT" , 						"Tem certeza de que deseja deletar job de biblioteca: {0}"}, 
	    {"LIB_SUBMIT_CONFIRM_FMT" , 						"Tem certeza de que deseja submeter job de biblioteca: {0}"}, 
	    {"LIB_SUBMIT_JOB_TITLE_FMT"  , 						"Submeter Job de Biblioteca {0}"},
	    {"LIB_SUBMIT_JOB_NAME_TIP" , 						"Forneça um nome exclusivo para o job a ser submetido."}, 

	    {"LIB_JOB_CREATED", 								"Job de biblioteca criado com sucesso"},
	    {"LIB_JOB_MODIFIED",								"Job de biblioteca modificado com sucesso"},
	    {"LIB_JOB_DELETED", 								"Job de biblioteca deletado com sucesso"},
	    {"LIB_JOB_SUBMITTED", 								"O job foi submetido da biblioteca com sucesso"},

	    {"SEARCH_TIP_TEXT", 								"Informar \"backup\" retornará todos os jobs com um nome que começa com \"backup\" (sensível a maiúsculas/minúsculas)."},

	    {"LIB_JOB_INTRO" , 									"Jobs de biblioteca são gabaritos de definição de jobs que podem ser reutilizados entre administradores."},

	    {"PRIVILEGE_VIOLATION",								 "O usuário atual não tem privilégios suficientes para executar esta operação "},

	    {"GROUP_NAME_NOT_UNIQUE",							 "Especifique exatamente um Grupo, Cluster ou Banco de Dados do Cluster."},

		////////////////////////////////////		
		// General Error Messages
		////////////////////////////////////		
		{"ORA-20200",		"Nome de usuário inválido - deve ter menos de 31 caracteres, começar por alfa e conter apenas alfanuméricos ou sublinhados"},
		{"ORA-20201",		"Senha inválida - deve ter menos de 31 caracteres, começar por alfa e conter apenas alfanuméricos e sublinhados"}, 
		{"ORA-20203",		"Nome de atribuição inválido - deve ter menos de 26 caracteres, começar por alfa e conter apenas alfanuméricos e sublinhados"}, 
		{"ORA-20207",		"Descrição inválida - não pode ultrapassar 64 caracteres"},
		{"ORA-20217",		"Falha ao modificar"},
		{"ORA-20219",       "Falha ao conceder"},
		{"ORA-20221",		"Você não tem acesso suficiente para executar esta operação."},

    
	    {"ORA-20401",		"Um job com o nome especificado já existe"},
	    {"ORA-20400", 		"O tipo de job especificado não existe."},
	    {"ORA-20402", 		"Um ou mais parâmetros de job necessários não foram encontrados."},
	    {"ORA-20403", 		"O job especificado não existe."},
	    {"ORA-20404", 		"Um ou mais parâmetros de origem para o job especificado não foram encontrados ou são inválidos."},
	    {"ORA-20405", 		"A origem do parâmetro SQL encontrou um erro ao executar uma instrução SQL."},
	    {"ORA-20406", 		"Um ou mais destinos são inválidos ao submeter um job."},
	    {"ORA-20407", 		"Há um ou mais valores de parâmetros incorretos."},
	    {"ORA-20408", 		"O job especificado já terminou a execução e não pode ser suspenso."},
	    {"ORA-20409", 		"O job especificado não pode ser submetido novamente. Ele possui execuções ativas ou não possui execuções com falha."},
	    {"ORA-20410", 		"O programa especificado para o job é inválido."},
	    {"ORA-20411", 		"Um ou mais parâmetros de job estão especificados incorretamente."},

	    {"ORA-20413", 		"Um ou mais parâmetros de segurança para o job são inválidos."},
	    {"ORA-20414", 		"O job especificado, a execução do job ou a execução ainda está ativa. Deve-se concluir sua execução ou interrompê-la antes de deletá-la. Filtre no status 'Ativo' para ver execuções ativas."},
	    {"ORA-20415", 		"A execução especificada não existe ou é uma origem para uma ou mais execuções."},

	    {"ORA-20418", 		"Um ou mais parâmetros são inválidos para o evento especificado."},
	    {"ORA-20419", 		"Não é possível obter bloqueios globais ou exclusivos para a execução especificada."},

	    {"ORA-20422", 		"O job especificado foi suspenso."},

		{"ORA-20451",       "Um Grupo deve ser o único destino na lista."},

		{"LIB_ORA_20233", 	"Nenhum destino está selecionado no momento para o job de biblioteca {0}. Edite o job de biblioteca e selecione pelo menos um destino, ou use o job de biblioteca Criar Como."},

	    {"CREATE_JOB_HOST_PREFCRED_TIP",	"Especifique as credenciais do Host a serem usadas para o job. Você pode usar credenciais preferenciais ou sobrepô-las para todos os destinos."},
	    {"CREATE_JOB_HOSTDB_PREFCRED_TIP",	"Especifique as credenciais do Host e do Banco de Dados a serem usadas para o job. Você pode usar credenciais preferenciais ou sobrepô-las para todos os destinos."},
	    {"HOST_DATABASE_CREDENTIALS",		"Credenciais do Host e do Banco de Dados"},

		{"USE_PREF_CRED", 					"Usar Credenciais Preferenciais"},
	    {"OVERRIDE_PREF_CRED",				"Sobrepor Credenciais Preferenciais" },
	    {"PREF_CRED_TYPE",					"Tipo de Credencial"},
	    {"PREF_CRED_LEVEL_NORMAL", 			"Normal"},
	    {"PREF_CRED_LEVEL_PRIV",			"Privilegiada"},
	    {"HOST_USERNAME", 					"Nome de Usuário do Host"},
	    {"HOST_PASSWORD",					"Senha do Host"},
	    {"DATABASE_USERNAME", 				"Nome de Usuário do Banco de Dados"},
	    {"DATABASE_PASSWORD", 				"Senha do Banco de Dados"},
	    {"DATABASE_ROLE", 					"Atribuição de Banco de Dados"},
	    {"REENTER_HOST_PASSWORD", 			"Confirmar Senha do Host"},
	    {"REENTER_DB_PASSWORD", 			"Confirmar Senha do Banco de Dados"},
	    
		{"SHOW_LINK",						"Mostrar"},
		{"RELATED_LINK",					"Vínculos Relacionados"},
		{"SHOW_PREF_CREDS",					"Mostrar Credenciais Preferenciais"},
		{"PREFERRED_CREDENTIALS",			"Credenciais Preferenciais"},
	    
	    {"INVALID_CREDS", 					"Credenciais Inválidas."}, 
	    {"INVALID_HOST_CREDS_USERNAME", 	"O nome de usuário do host deve ser especificado."}, 
	    {"INVALID_HOST_CREDS_PASSWORD", 	"A senha do host deve ser especificada."}, 
	    {"INVALID_HOST_PASSWORD_REENTER", 	"A senha do host informada novamente não coincide com a original."}, 
	    {"INVALID_DB_CREDS_USERNAME",		"O nome de usuário do banco de dados deve ser especificado."}, 
	    {"INVALID_DB_CREDS_PASSWORD", 		"A senha do banco de dados deve ser especificada."}, 
	    {"INVALID_DB_PASSWORD_REENTER",		"A senha do banco de dados informada novamente não coincide com a original."}, 

	    {"PREF_CRED_UNSUPPORTED",			"O uso de credenciais preferenciais não é suportado por este job."}, 
        {"PREF_CRED_UNSUPPORTED_KEY",		"Credenciais Preferenciais Não Suportadas"}, 
	    {"TARGET_PREF_CRED_NOTSET",			"Não estão definidas credenciais preferenciais para os seguintes destinos:"}, 
	    {"TARGET_PREF_CRED_NOTSET_COUNT",	"Não estão definidas credenciais preferenciais para os destinos {0}."}, 
	    {"PREF_CRED_NOTSET_INSTRUCTION",	"Defina credenciais preferenciais para todos os destinos selecionados ou use Sobrepor Credenciais Preferenciais."}, 
	    
		{"SHOW_ONLY_ACCESS", 				"Mostrar jobs aos quais eu não tenha acesso de exibição"},
	    {"SHOW_ONLY_ONECKBOX_TIP",			"Só poderá ser verificado se exatamente um destino estiver selecionado."}, 
	    {"SHOW_ONLY_CKBOX_TIP", 			"Um único Grupo, Cluster ou Banco de Dados do Cluster deve ser especificado"},
	
		{"OBSOLETE_AVAILABLE_PROPERTIES",	"Propriedades Disponíveis de OBSOLETE_"},
	    {"SHOW_AVAILABLE_PROPERTIES", 		"Mostrar Propriedades de Destino Disponíveis"},
	    {"HIDE_AVAILABLE_PROPERTIES", 		"Ocultar Propriedades de Destino Disponíveis"},
	    {"AVAILABLE_PROPERTIES_SUMMARY", 	"Esta tabela lista as propriedades que podem ser especificadas para o job."}, 
	    {"PROP_NAME", 						"Nome"},
	    {"PROP_DESC", 						"Descrição"},
	    {"PROP_EMD_ROOT_DESC", 				"localização de Agente"},
	    {"PROP_PERLBIN_DESC", 				"localização de binário perl usado por Agente"},
	    {"PROP_SCRIPTSDIR_DESC", 			"localização de scripts usados por Agente"},
	    {"PROP_NAME_DESC", 					"nome de destino"},
	    {"PROP_TYPE_DESC", 					"tipo de alvo"},
	    {"PROP_OS_DESC", 					"sistema operacional"},
	    {"PROP_VERSION_DESC", 				"versão do sistema operacional"},
	    {"PROP_PLATFORM_DESC", 				"plataforma de hardware do host"},
	    {"PROP_MACHINENAME_DESC", 			"nome do host"},
	    {"PROP_MACHINELIST_DESC", 			"lista de hosts no cluster"},
	    {"PROP_PORT_DESC", 					"porta de listener"},
	    {"PROP_SID_DESC", 					"Oracle SID"},
	    {"PROP_INSTANCENAME_DESC", 			"nome de instância do banco de dados"},
	    {"PROP_ORACLEHOME_DESC", 			"diretório em que o banco de dados está instalado"},
	    {"PROP_DBVERSION_DESC", 			"versão do banco de dados"},
	    {"PROP_RACOPTION_DESC",				"indica se o banco de dados está com cluster"},
	    {"PROP_CONNECTSTRING_DESC", 		"lista de endereços completos para conexão do Banco de Dados com Cluster"},
	    {"PROP_CLUSTER_DESC", 				"nome do cluster"},
	    {"PROP_DATABASE_DESC", 				"nome do banco de dados"},
	    {"PROPS_TIP", 						"Nomes de propriedades são sensíveis a maiúsculas/minúsculas."}, 
	    
	    {"INVALID_PROPERTY_ERROR", 			"A propriedade a seguir está incorretamente especificada. Verifique se os nomes da propriedade estão escritos corretamente, se estão com maiúsculas e minúsculas apropriadas e se estão entre sinais de percentagem. {0}"}, 
	    {"INVALID_PROPERTY_LINK", 			"Propriedade Inválida"}, 
	    
		{"DEFAULT_FILTER_JOB_TYPES", 		"Todos os Tipos de Job"},
		{"NO_SEARCH_CONDUCTED",     		"(Nenhuma pesquisa conduzida)"},
		{"ADD_ADMIN_AND_ROLES",        		"Adicionar Administradores e Atribuições"},
		
		{"JOBS_TABLE_HEADER_STATUS_EXEC", 	"Status (Execuções)"},
		
		{"ALL_TARGETS",						"Todos os Alvos"},
		{"ALL_GROUPS",						"Todos os Grupos"},
		
		{"ALL_TARGET_IN_GROUP",     		"Todos os Alvos dos Membros do Alvo Nomeado a Seguir"},
		
		{"ALL_TARGETLESS",          		"Sistema"},
		{"AGENT_TIMEZONE",          		"Agente"},
		
		{"SHOW_ONLY_ACCESS_TIP",			"Os jobs serão listados, mas os resultados não podem ser exibidos."},
		{"AVAILABLE_PROPERTIES_OSCOMMAND_HINT",		"Propriedades do Alvo podem ser usadas em Comando"},
		{"AVAILABLE_PROPERTIES_SQLSCRIPT_HINT",		"Propriedades de Alvo podem ser usadas em Parâmetros"},
		
		{"DELETE_ALL_RUN_CONFIRM",			"Este job faz parte de uma execução e há várias execuções."},
		{"WITHIN_24_HOURS",					"Em 24 horas."},
		{"WITHIN_7_DAYS",					"Em 7 dias."},
		{"WITHIN_31_DAYS",					"Em 31 dias."},
		
		{"NOT_ALL_ITEMS_DISPLAYED_TIP",		"Apenas os primeiros {0} itens são exibidos. Talvez você queira utilizar critérios de pesquisa diferentes para refinar os resultados."},
		{"TYPE_LIMITTED_TIP",				"Os tipos se limitam àqueles para os quais você tem acesso a pelo menos um alvo"},
		
		// Group Membership Filters
		{"MEMBER_TYPE",						"Tipo de Membro"},
		{"MEMBER_NAME",						"Nome do Membro"},
		{"MEMBER_TYPE_TIP",					"Resultados de filtros para grupos com pelo menos um destino do tipo de membro selecionado"},
		{"MEMBER_NAME_TIP",					"Resultados de filtros para grupos com pelo menos um destino do nome de membro especificado"},
		
		{"SCHEDULED_START_LAST_WEEK_HINT",	"Jobs programados para iniciar no máximo 7 dias atrás"},
		{"SCHEDULED_START_FILTER_HINT",		"Mostrar jobs programados para iniciar no horário acima ou posteriormente"},
		
		{"SUMMARY_SUSPENDED_LAST_WEEK",		"Execuções Suspensas (últimos 7 dias)"}
		
	    };
	
}
