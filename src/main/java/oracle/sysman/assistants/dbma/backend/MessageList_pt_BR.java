/*
 * Supplies the Brazilian Portuguese texts of the database upgrade assistant's messages as a
 * java.util.ListResourceBundle. Each entry in the static contents table pairs a fixed key, such as
 * NO_SID or STEP_ERROR, with a translated string. ListResourceBundle calls getContents to build
 * its key-to-value lookup, and callers then fetch texts by key through the standard ResourceBundle
 * methods. Many values hold numbered slots such as {0} or {1}, which the caller fills in. The slot
 * numbers, not their position in the sentence, decide which argument lands where, so the order of
 * arguments stays the same whatever order a translation uses.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ListResourceBundle;

/**
 * The class name is the base name MessageList plus the pt_BR suffix. Under the ResourceBundle
 * naming rules, a lookup for that base name with locale pt_BR picks this class, and keys not found
 * here fall back to the parent bundles. Every key a caller requests must appear in contents or in
 * a parent bundle. If it appears in neither, the standard lookup throws MissingResourceException.
 */
public class MessageList_pt_BR extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates the bundle by reflection, so a public constructor with no
   * arguments must stay available. No state is set up here, because all data lives in the static
   * contents table.
   */
  public MessageList_pt_BR()
  {
  }

  /**
   * ListResourceBundle calls this to load its lookup table and keeps the result, so later key
   * lookups do not read the array again. In that loading step a null key or null value in any row
   * raises NullPointerException. If a key appears twice, the later row overwrites the earlier one.
   */
  public Object[][] getContents()
  {
    // The shared static array itself is returned, not a copy, so any change a caller makes to it
    // would reach every later reader that asks for the contents.
    return contents;
  }

  static final Object[][] contents = 
  {
     {
	"USAGE_TEXT",
	"Consulte o Oracle Database 10g Upgrade Guide for Release 2 (10.2) para obter detalhes.\n" +
	"Veja a seguir todos os comandos poss\u00EDveis:" 
     },
     {
      	"SID_CMD_DESC",
	"Especificar Identificador do Sistema"
     },
     {
      	"SID_CMD_DESC_RAC",
	"Especificar Nome do Banco de Dados"
     },
    {
      	"BACKUP_LOCATION_DESC",
	"Especifique o diret\u00F3rio para fazer backup do seu banco de dados antes de o upgrade come\u00E7ar."
    },
    {
      	"CUSTOM_SCRIPTS_DESC",
	"Especifica uma lista de scripts SQL separada por v\u00EDrgulas com caminhos completos. " + "Os scripts ser\u00E3o executados ao final do upgrade."
    },
    {
      	"INITPARAM_VALUE_DESC",
	"Especifica uma lista de valores de par\u00E2metros de inicializa\u00E7\u00E3o separada por v\u00EDrgulas no formato nome=valor,nome=valor."
    },
    {
      	"DIRECTORY_INVALID",
	"Voc\u00EA informou uma localiza\u00E7\u00E3o inv\u00E1lida para o backup."
    },
    {
    	"DETAILED_SQLSCRIPT_LOG_CMD_DESC",
	"Este comando desativa a gera\u00E7\u00E3o do log detalhado referente \u00E0 execu\u00E7\u00E3o de scripts SQL durante o processo de upgrade. Por default, a gera\u00E7\u00E3o fica ativada. Para ativar a gera\u00E7\u00E3o do log, n\u00E3o especifique este comando."
    },
    {
      	"EXMAPLE_USAGE",
	"Por exemplo, o seguinte comando seleciona o banco de dados \"{0}\" para upgrade:\n" +
	"    {1}"   
    },
    {
     	"SILENT_EXMAPLE_USAGE",
	"Por exemplo, o seguinte comando faz upgrade do banco de dados \"{0}\" no modo silencioso:\n" +
	"    {1}"	   
    },
    {
      	"HELP_USAGE",
	"Mostra a ajuda sobre este uso."
    },
    {
      	"INVALID_COMMAND",
	"{0} \u00E9 um argumento de linha de comandos inv\u00E1lido."
    },
    {
      	"VALUE_OF_ARG_NOT_SUPPLIED",
	"N\u00E3o foi fornecido um valor para o argumento de linha de comandos \"{0}\". N\u00E3o \u00E9 poss\u00EDvel prosseguir sem um valor para este argumento."
    },
    {
      	"NO_ORACLE_HOME_FOR_SID",
	"N\u00E3o \u00E9 poss\u00EDvel localizar o ORACLE_HOME para o banco de dados \"{0}\""
    },
    {
      	"NO_SID",
	"N\u00E3o foi fornecido um banco de dados para upgrade."
    },
    {
     	"NO_OS_AUTHENTICATION",
	"Voc\u00EA n\u00E3o tem autentica\u00E7\u00E3o do sistema operacional. O usu\u00E1rio que executa o Assistente deve ter privil\u00E9gio de sistema SYSDBA."
    },
    {
     	"NO_SYS_USERNAME",
	"Especifique um nome de usu\u00E1rio com privil\u00E9gios de SYSDBA."
    },
    {
      	"NO_SYS_PASSWORD",
	"Especifique uma senha para o usu\u00E1rio com privil\u00E9gios de SYSDBA."
    },
    {
	"MIG_ERRORS",
	 "Os seguintes erros foram encontrados durante a execu\u00E7\u00E3o {0}:"
    },
    {
	     	"MIG_UTILITY_NAME",
	 	"Utilit\u00E1rio MIG"
	 	     
     },
     {
	 	"MIGRATION_FAILED_DUE_TO",
	 	"Upgrade falhou em decorr\u00EAncia da execu\u00E7\u00E3o da etapa \"{0}\""
     },
     {
	 	"SKIPPING_STEP_MSG",
	 	"A etapa \"{0}\" do processo de upgrade ser\u00E1 ignorada."  	    
    },
    {
	 	"STEP_ERROR",
	 	"Em decorr\u00EAncia do erro acima, o upgrade da etapa \"{0}\" n\u00E3o poder\u00E1 prosseguir. Deseja ignorar este erro, ignorar o upgrade desta etapa ou abortar o upgrade de todos os componentes?"
    },
    {
    	     	"SILENT_LOG_FILE",
    	 	"Verifique o arquivo de log \"{0}\" para obter detalhes do upgrade.\n"  
    },
    {
         	"LOGS_LOCATION",
    		"Os arquivos de log para a opera\u00E7\u00E3o do upgrade est\u00E3o localizados em: {0} \n"
    },
    {
    		"MIGRATION_OPERATION_MESSAGE",
 		"Fazendo upgrade do banco de dados \"{0}\" do Oracle vers\u00E3o \"{1}\" (\"{2}\") para o Oracle vers\u00E3o \"{3}\" (\"{4}\")."
    },
    {
    		"MIGRATION_OPERATION_NAME",
 	 	"Upgrade de banco de dados Oracle"
    },
    {
    		"ASM_MIGRATION_OPERATION_MESSAGE",
 		"Fazendo upgrade do ASM \"{0}\" do Oracle vers\u00E3o \"{1}\" (\"{2}\") para o Oracle vers\u00E3o \"{3}\" (\"{4}\")."
    },
    {
    		"ASM_MIGRATION_OPERATION_NAME",
 	 	"Upgrade do Oracle ASM"
    },
    {
     	     	"MIGRATION_COMPLETION_MESSAGE",
 	 	"O upgrade foi conclu\u00EDdo. Clique em \"OK\" para ver os resultados do upgrade."
    },
    {
		     "NOTHING_TO_MIGRATE",
	 	     "Todos os componentes do Banco de Dados selecionado \"{0}\", no Oracle home \"{1}\", j\u00E1 foram submetidos a upgrade. " +
	 	     	   "Selecione outro Banco de Dados para executar o upgrade."
    },
    {
		     "CANNOT_CREATE_SUMMARY_LOG",
	 	     "N\u00E3o \u00E9 poss\u00EDvel criar o arquivo de log referente ao resumo do upgrade \"{0}\". Deseja continuar?"
    },
    {
		     "CANNOT_WRITE_TO_SUMMARY_LOG",
	 	     "N\u00E3o \u00E9 poss\u00EDvel gravar a mensagem \n\t\"{0}\"\n no arquivo de log de resumo do upgrade \"{1}\". Deseja continuar?"		       
    },
    {
		   "SUMM_MIG_START_MESSAGE",
		   "\nNome: {0}\n" +
		   "Arquivo de log: {1}"
    },
    {
		   "SUMM_MIG_ERROR_IGNORE_MESSAGE",
		   "Erro ignorado: {0}"
    },
    {
	           "SUMM_MSG_COMP_SKIPPED",
	           "O componente foi ignorado devido ao(s) erro(s):\n{0}"
    },
    {
	           "SUMM_MSG_COMP_ABORT",
	           "O upgrade foi abortado devido ao(s) erro(s):\n{0}"
    },
    {
    		"DEP_COMP_NOT_PRESENT",
	 	"O componente dependente \"{0}\" do componente \"{1}\" \u00E9 desconhecido. " +
	 	     "Certifique-se de que todos os componentes dependentes de um componente " +
	 	     "sejam especificados antes do componente no arquivo de configura\u00E7\u00E3o de upgrade."
    },
    {
		    "BACKUP_FAILURE",
		    "N\u00E3o foi poss\u00EDvel gerar o backup do banco de dados."
    },
    {
		    "BACKUPDIR_NOT_CREATED",
		    "N\u00E3o foi poss\u00EDvel criar o diret\u00F3rio de backup."
    },
    {
    		    "INSUFFICIENT_BACKUP_SPACE",
		    "Voc\u00EA n\u00E3o tem espa\u00E7o livre em disco suficiente para executar um backup. " +
			   "S\u00E3o necess\u00E1rios pelo menos {0} KB em {1}. Escolha outro local ou forne\u00E7a o espa\u00E7o em disco necess\u00E1rio."
    },
    {
                    "COMP_SKIPPED_DUE_DEP", 
                    "Este componente foi ignorado porque o componente obrigat\u00F3rio \"{0}\" foi ignorado."     
    },
    {
	       	"DATAFILE",
	 	"Arquivo de Dados:"
    },
    { 
       		"MAXSIZE",
		"Tamanho m\u00E1ximo:"
    },
    { 
       		"NEW_MAXSIZE",
		"Novo tamanho m\u00E1ximo:"
    },
    { 
	 	"NOT_ENOUGH_TBS_SPACE", 
	 	"O tablespace {0} precisa de {1} adicional de espa\u00E7o livre para upgrade. Forne\u00E7a o espa\u00E7o livre necess\u00E1rio para continuar com o ugprade."
    },
    { 
	 	"AUTOEXTEND_TBS_DF_SATISFIES_REQD_SPACE", 
	 	"O tablespace {1} precisa de {0} de espa\u00E7o livre adicional para upgrade. Os seguintes arquivos de dados deste tablespace est\u00E3o " +
	 	"configurados para extens\u00E3o autom\u00E1tica:\n" +
	 	"{2}\n" +
	 	"Os atributos de extens\u00E3o autom\u00E1tica dos arquivos de dados devem atender aos requisitos de espa\u00E7o. " + 
	 	"Clique em \"Continuar\" ou forne\u00E7a o espa\u00E7o livre necess\u00E1rio e clique em \"Repetir\"."
    },
    { 
	 	"CAN_INC_MAX_SIZE_TO_SATISFY_REQ_SPACE", 
	 	"O tablespace {1} precisa de {0} de espa\u00E7o livre adicional para upgrade. Os seguintes arquivos de dados deste tablespace podem ser reconfigurados com os novos tamanhos m\u00E1ximos:\n" +
	 	"{2}\n" +
	 	"Os atributos de extens\u00E3o autom\u00E1tica dos arquivos de dados devem atender aos requisitos de espa\u00E7o. " + 
	 	"Clique em \"Continuar\" para fazer essa altera\u00E7\u00E3o ou forne\u00E7a o espa\u00E7o livre necess\u00E1rio e clique em \"Repetir\"."
    },
    { 
	 	"CAN_AUTOEXTEND_TBS_DF_TO_SATISFY_REQ_SPACE", 
	 	"O tablespace {1} precisa de {0} de espa\u00E7o livre adicional para upgrade. Os seguintes arquivos de dados deste tablespace podem ser " +
	 	"reconfigurados para extens\u00E3o autom\u00E1tica:\n" +
	 	"{2}\n" +
	 	"Os atributos de extens\u00E3o autom\u00E1tica dos arquivos de dados devem atender aos requisitos de espa\u00E7o. " + 
	 	"Clique em \"Continuar\" para fazer essa altera\u00E7\u00E3o ou forne\u00E7a o espa\u00E7o livre necess\u00E1rio e clique em \"Repetir\"."
    },
    { 
	 	"ADD_SPACE_FOR_ROLLBACK_SEG", 
	 	"O segmento de rollback {0} precisa de {1} adicional de espa\u00E7o libre para upgrade. O valor atual {3} " +
	 	"do atributo de armazenamento \"Pr\u00F3ximo\" do segmento de rollback pode ser aumentado para {2}. Essa altera\u00E7\u00E3o atender\u00E1 aos requisitos de espa\u00E7o. " + 
	 	"Clique em \"Continuar\" para fazer essa altera\u00E7\u00E3o ou aumente o tamanho do segmento de rollback e clique em \"Repetir\"."
    },
    { 
	 	"CANNOT_ADD_SPACE_FOR_ROLLBACK_SEG", 
	 	"O segmento de rollback {0} precisa de um adicional de {1} de espa\u00E7o livre para upgrade. Forne\u00E7a o espa\u00E7o livre necess\u00E1rio para continuar com o ugprade."
    },
    { 
	 	"NOT_ENOUGH_FREE_DISK_SPACE", 
	 	"Estima-se que o banco de dados dever\u00E1 crescer em {0}MB no processo de upgrade. " +
		   "Voc\u00EA n\u00E3o tem espa\u00E7o livre suficiente no disco para concluir o upgrade. Deseja continuar com o upgrade?"
    },
    { 
		    "INSUFFICIENT_DISK_SPACE",
	 	    "Voc\u00EA n\u00E3o tem espa\u00E7o livre em disco suficiente para fazer upgrade do banco de dados."
    },
    {
		    "INSUFFICIENT_SPACE_BY_DISKGROUP",
		    "Voc\u00EA precisa de pelo menos {1} MB no Grupo de Discos {0}. " +
		    	  "Voc\u00EA tem apenas {2} MB dispon\u00EDveis."
    },
    {
		    "ASK_MORE_DISKGROUP_SPACE",
		    "Adicione mais armazenamento ao grupo de discos."
    },
    {
	 	"FAILED_ADD_SPACE_FOR_ROLLBACK_SEG", 
	 	"Falha ao adicionar o segmento de rollback {0}. Ele precisa de um adicional de {1} de espa\u00E7o livre para upgrade. " + 
	 	       "Forne\u00E7a o espa\u00E7o livre necess\u00E1rio para continuar com o ugprade."      
    },
    {
	       	"POST_STEP_ERROR",
	 	"Esta mensagem pode ser acessada posteriormente a partir do resumo de upgrade."
    },
    {
	       	"POST_MIG_SYS_RESOURCE_ERROR",
	 	"N\u00E3o foi poss\u00EDvel reverter as altera\u00E7\u00F5es feitas nos segmentos de rollback, eliminar o tablespace ou estender automaticamente os arquivos de dados."
    },
    {
	       	"POST_MIG_SETTINGS_ERROR",
	 	"N\u00E3o foi poss\u00EDvel reverter o banco de dados para o modo de log de arquivamento ou ocorreu uma falha ao bloquear os usu\u00E1rios."
    },
    {
	       	"POST_MIG_NETWORK_CONF_ERROR",
	 	"N\u00E3o foi poss\u00EDvel concluir a configura\u00E7\u00E3o de rede para o banco de dados com o listener fornecido abaixo."
    },
    {
	       	"POST_MIG_DIRECTORY_SERVER_ERROR",
	 	"N\u00E3o foi poss\u00EDvel registrar o banco de dados no Servidor de Diret\u00F3rios."
    },
    {
	       	"POST_MIG_ISEARCH_SERVER_ERROR",
	 	"N\u00E3o foi poss\u00EDvel concluir as etapas de configura\u00E7\u00E3o ap\u00F3s o upgrade para o Oracle Ultra Search."
    },
    {
	       	"POST_MIG_RAC_ERROR",
	 	"N\u00E3o foi poss\u00EDvel concluir as altera\u00E7\u00F5es de configura\u00E7\u00E3o espec\u00EDficas para RAC."
    },
    {
	       	"SPFILE_CREATED",
	 	"Um arquivo persistente de par\u00E2metros de inicializa\u00E7\u00E3o (spfile) foi criado no seguinte local: {0}."
    },
    {
	       	"POST_MIG_SPFILE_ERROR",
	 	"Erro ao criar o arquivo persistente de par\u00E2metros de inicializa\u00E7\u00E3o (spfile).\n " +
	 	"Use o seguinte comando SQL para criar o spfile:\n " +
		"CREATE SPFILE = <nome completo do spfile entre aspas> FROM" +
		" PFILE = <nome completo do arquivo de par\u00E2metros de inicializa\u00E7\u00E3o entre aspas>;"
    },
    {
	       	"INITFILE_CREATED",
	 	"Um arquivo de par\u00E2metros de inicializa\u00E7\u00E3o foi criado no seguinte local: {0}."
    },
    {
	       	"POST_MIG_INITFILE_ERROR",
	 	"Use o arquivo de par\u00E2metros de inicializa\u00E7\u00E3o localizado em: {0}."
    },
    {
	       	"POST_MIG_SPFILE_EXIST",
	 	"O arquivo persistente anterior de par\u00E2metros de inicializa\u00E7\u00E3o (spfile) foi renomeado como: {0}."
    },
    {
	       	"INVALID_COMPONENT_TYPE",
	 	"O tipo de componente \"{0}\" n\u00E3o \u00E9 v\u00E1lido. Especifique um dos seguintes tipos:\n{1}."
    },
    {
	       	"SERVER_COMP_ALREADY_FOUND",
	 	"Pode existir apenas um componente do tipo \"{0}\". " +
	 		"J\u00E1 existe um componente \"{1}\" deste tipo. " +
	 		"N\u00E3o \u00E9 poss\u00EDvel usar um segundo componente \"{2}\" deste tipo."
    },
    {
	       	"NO_SERVER_COMP_FOUND",
	 	"N\u00E3o foi encontrado nenhum componente do tipo \"{0}\". Para continuar, especifique um componente deste tipo."
    },
    {
	       	"COULD_NOT_GET_SERVER_VERSION",
	 	"N\u00E3o foi poss\u00EDvel obter a vers\u00E3o do banco de dados a partir do componente \"{0}\". " +
	 		"O \"{1}\" arquivo \"{2}\" n\u00E3o oferece a diretiva de vers\u00E3o."
    },
    {
	       	"SID_FAILURE",
	 	"N\u00E3o foi poss\u00EDvel concluir a opera\u00E7\u00E3o no SID."
    },
    {
	       	"COULD_NOT_CREATE_SID",
	 	"O SID \"{0}\" n\u00E3o p\u00F4de ser criado. O upgrade n\u00E3o pode prosseguir sem que o SID seja criado."
    },
    {
	       	"POST_MIG_DB_NOT_OPEN",
	 	"N\u00E3o foi poss\u00EDvel iniciar o banco de dados. Como resultado, \n " +
		  "\"{0}\" \n" +
		  " \"{1}\"\n" +
		  " \"{2}\""
    },
    {
	       	"FOR_UNDO",
	 	"modo de gerenciamento com undo autom\u00E1tico "
    },
    {
	       	"FOR_RBS",
	 	"modo undo com rollback"
    },
    {
	       	"NEED_SPACE_FOR_TBS",
	 	"N\u00E3o h\u00E1 {0} MB de espa\u00E7o livre em disco dispon\u00EDveis " +
	 		"em \"{1}\" para a cria\u00E7\u00E3o do tablespace \"{2}\" para {3} durante o upgrade. " +
	 		"Disponibilize o espa\u00E7o livre necess\u00E1rio no disco."
    },
    {
	       	"INSUFFICEINT_SPACE_FOR_LOGFILES",
	 	"Espa\u00E7o livre em disco insuficiente para criar arquivos de log."
    },
    {
	       	"INSUFFICEINT_SPACE_FOR_UPGRADE",
	 	"O DBUA detectou {0} MB de espa\u00E7o livre dispon\u00EDvel no sistema, " +
	 		"mas n\u00E3o necess\u00E1rios {1} MB para concluir o upgrade. " +
	 		"Providencie o espa\u00E7o livre necess\u00E1rio no disco. " +
	 		"\nSe voc\u00EA ignorar esta advert\u00EAncia, poder\u00E3o ocorrer " +
	 		"erros posteriormente durante o upgrade."
    },
    {
	       	"DB_NAME_LENGTH",
	 	"O nome do banco de dados deve ter entre 1 e 8 caracteres."
    },
    {
	       	"DB_NAME_START_ALPHA",
	 	"Nome do banco de dados inv\u00E1lido. O nome do banco de dados deve come\u00E7ar com um caractere alfab\u00E9tico."
    },
    {
	       	"DB_NAME_VALID_CHARS",
	 	"Nome de banco de dados inv\u00E1lido. O nome do banco de dados deve incluir apenas caracteres alfab\u00E9ticos, n\u00FAmeros ou os caracteres '_', '#' ou '$'."
    },
    {
	       	"PARAMS_WITH_ENV_VARS",
	 	"O banco de dados tem os seguintes par\u00E2metros de inicializa\u00E7\u00E3o que usam vari\u00E1veis de ambiente:\n" +
	 		"{0}\n" +
	 		"Esses par\u00E2metros podem gerar um erro quando voc\u00EA iniciar o banco de dados " +
	 		"ap\u00F3s o upgrade para a vers\u00E3o \"{1}\". " +
	 		"Substitua as vari\u00E1veis de ambiente pelo valor real (por exemplo, o caminho ou a string) que deseja atribuir ao par\u00E2metro de inicializa\u00E7\u00E3o." +
	 		" Em seguida, reinicie o banco de dados com esse arquivo de par\u00E2metros e reexecute o Assistente de Upgrade de Banco de Dados."
    },
    {
	       	"LOCAL_LISTENER_ERR",
	 	"Ocorreu um erro durante a cria\u00E7\u00E3o do endere\u00E7o LOCAL_LISTENER ou do apelido da lista de endere\u00E7os {0} dos listeners " +
	 		"\"{1}\" no arquivo tnsnames.ora. " +
	 		"Este par\u00E2metro foi removido do arquivo de par\u00E2metros de inicializa\u00E7\u00E3o. Adicione-o posteriormente. Clique em \"OK\" para continuar."
    },
    {
	       	"DIR_CREATE_ERROR",
	 	"N\u00E3o \u00E9 poss\u00EDvel criar o diret\u00F3rio \"{0}\" possivelmente em decorr\u00EAncia de permiss\u00F5es insuficientes. " +
	 		"Forne\u00E7a o diret\u00F3rio e tente novamente."
    },
    {
	       	"NO_RBS_TABLESPACE",
	 	"N\u00E3o foi fornecido um tablespace para o segmento de rollback. " +
	 		"Especifique um nome de tablespace em {0} e reinicie o Assistente de Upgrade de Bancos de Dados."
    },
    {
	       	"COULD_NOT_CREATE_BASE_LOG_FOLDER",
	 	"N\u00E3o foi poss\u00EDvel criar a pasta de log em {0}. Verifique suas permiss\u00F5es " +
	 		"e reinicie o Assistente de Upgrade de Bancos de Dados."
    },
    {
	       	"DBMA_PRODUCT_TITLE",
	 	"Assistente de Upgrade de Bancos de Dados"
    },
    {
	       	"DBMA_INITIALIZE_MESSAGE",
	 	"Inicializando..."
    },
    {
	       	"DBMA_COPYRIGHT",
	 	"Copyright (c) {0}, {1}, Oracle. Todos os direitos reservados."
    },
    {
	       	"NO_ORACLE_HOME_FOR_SID_EXISTS",
	 	"O Oracle Home {0} do banco de dados \"{1}\" n\u00E3o existe."
    },
    {
	       	"RESTORE_DB_DONE_MSG",
	 	"O banco de dados foi restaurado do backup e todas as altera\u00E7\u00F5es feitas por esta ferramenta foram revertidas."
    },
    {
	       	"RESTORE_SETTINGS_DONE_MSG",
	 	"Todas as altera\u00E7\u00F5es no Oracle Home feitas pelo Assistente de Upgrade de Banco de Dados foram revertidas. " +
	 		"Restaure o banco de dados a partir do backup executado antes do upgrade.\n"
    },
    {
	       	"NOT_SUPPORTED_OPS_DB",
	 	"O upgrade do banco de dados da release {0} OPS para o Oracle Real Applications " +
	 		"Clusters 10g n\u00E3o \u00E9 suportado. Selecione outro banco de dados para fazer upgrade."
    },
    {
	       	"NOT_A_CLUSTER_DATABASE",
	 	"O banco de dados \"{0}\" n\u00E3o tem a configura\u00E7\u00E3o de cluster " +
	 		"e tamb\u00E9m n\u00E3o est\u00E1 listado no registro dos n\u00F3s do cluster remoto. " +
	 		"Deseja que o Assistente de Upgrade de Bancos de Dados fa\u00E7a upgrade dele " +
	 		"como um banco de dados com uma \u00FAnica inst\u00E2ncia?"
    },
    {
	       	"NO_CLUSTER_CONFIGURATION",
	 	"O banco de dados \"{0}\" \u00E9 um banco de dados de cluster e n\u00E3o pode ter " +
	 		"upgrade como um banco de dados com uma \u00FAnica inst\u00E2ncia."
    },
    {
	       	"NON_RAC_TO_RAC",
	 	"O banco de dados \"{1}\" \u00E9 um banco de dados com uma \u00FAnica inst\u00E2ncia " +
	 		"{0}  e n\u00E3o pode ter upgrade para um banco de dados Oracle Real Application Cluster."
    },
    {
	       	"NOT_SUPPORTED_DB",
	 	"O upgrade do banco de dados {0} para o Oracle Database 10g release {1} n\u00E3o \u00E9 suportado pelo Assistente. " +
	 		"Primeiro, fa\u00E7a upgrade deste banco de dados para a vers\u00E3o mais pr\u00F3xima suportada, consulte o Oracle Database 10g Upgrade Guide for Release 2 " +
                                "(10.2) para obter mais detalhes e, em seguida, reinicie este Assistente."
    },
    {
	       	"SUPPORTED_DB_VERSIONS",
	 	"As vers\u00F5es de banco de dados suportadas para upgrade s\u00E3o {0}."
    },
    {
	       	"DB_VERSIONS_ORACLE",
	 	"Oracle{0} release {1}"
    },
    {
	       	"DB_VERSIONS_ONWARD",
	 	"vers\u00E3o mais recente"
    },
    {
	       	"DB_VERSIONS_AND",
	 	"e"
    },
    {
	       	"POST_MIG_SQL_LOCATION",
	 	"Execute os comandos SQL descritos no arquivo de log localizado em " +
	 		"{0} ap\u00F3s a conclus\u00E3o do upgrade do banco de dados."
    },
    {
	       	"CANNOT_CREATE_POSTMIGSQL_LOG",
	 	"N\u00E3o foi poss\u00EDvel criar o arquivo de log referente aos comandos SQL ap\u00F3s o upgrade."
    },
    {
	       	"CANNOT_WRITE_TO_POSTMIGSQL_LOG",
	 	"N\u00E3o \u00E9 poss\u00EDvel gravar mensagens no arquivo de log SQL \"{1}\" gerado ap\u00F3s o upgrade."
    },
    {
	       	"COMP_NOT_PRESENT",
	 	 "O componente \"{0}\" n\u00E3o \u00E9 conhecido. Certifique-se de que o componente seja especificado antes de referenci\u00E1-lo no arquivo de configura\u00E7\u00E3o do upgrade."
    },
    {
	       	"STEP_DIRECTIVE_ERROR",
	 	"Devido ao erro acima, n\u00E3o \u00E9 poss\u00EDvel fazer upgrade da etapa \"{0}\". " +
	 		"Deseja ignorar o upgrade desta etapa ou abortar o upgrade de todos os componentes?"
    },
    {
	       	"INTERNAL_NOT_SUPPORTED",
	 	"CONNECT INTERNAL n\u00E3o \u00E9 mais suportado no Oracle Database 10g. " +
	 	"Especifique um nome de usu\u00E1rio/senha com privil\u00E9gios de SYSDBA."
    },
    {
	       	"MEP_FILE_DOESNOT_EXIST",
	 	"O arquivo MEP `{0}` n\u00E3o existe."
    },
    {
	       	"GSD_NOT_RUNNING",
	 	"Erro ao iniciar o recurso \"gsd\" no n\u00F3:\"{0}\"."
    },
    {
	       	"LOCAL_GSD_NOT_RUNNING",
	 	"Erro ao iniciar o recurso \"gsd\" no n\u00F3 local:\"{0}\"."
    },
    {
	       	"REMOTE_GSD_NOT_RUNNING",
	 	"O daemon \"gsd\" n\u00E3o est\u00E1 sendo executado no n\u00F3 remoto \"{0}\". Inicie o daemon no n\u00F3 \"{0}\" para continuar a opera\u00E7\u00E3o."
    },
    {
	       	"REMOTE_GSDS_NOT_RUNNING",
	 	"Daemons \"gsd\" n\u00E3o est\u00E3o em execu\u00E7\u00E3o nos n\u00F3s remotos \"{0}\". Inicie os daemons nos n\u00F3s \"{0}\" para continuar a opera\u00E7\u00E3o."
    },
    {
	       	"ALREADY_UPGRADED_DATABASE",
	 	"O banco de dados \"{0}\" j\u00E1 sofreu upgrade para a configura\u00E7\u00E3o do Oracle Real Application Clusters 10g."
    },
    {
	       	"INSTANCE_NOT_SPECIFIED",
	 	"O nome da inst\u00E2ncia local para o banco de dados \"{0}\" n\u00E3o foi " +
	 		"especificado."
    },
    {
	       	"NO_SYS_FOR_REMOTE_CONNECT",
	 	"O usu\u00E1rio 'sys' n\u00E3o pode ser usado para conex\u00E3o JDBC em inst\u00E2ncia remota."
    },
    {
	       	"INSUFFICIENT_VIPS_IN_OCR",
	 	"A ferramenta n\u00E3o p\u00F4de encontrar endere\u00E7os IP Virtuais " +
	 		"suficientes para configurar bancos de dados para as extens\u00F5es de alta " +
	 		"disponibilidade do Real Application Clusters. Execute a ferramenta no modo GUI para informar " +
	 		"endere\u00E7os IP Virtuais."
    },
    {
	       	"CANNOT_DETERMINE_OPERATION",
	 	"A ferramenta descobriu que alguns dos bancos de dados podem estar usando a " +
	 		"configura\u00E7\u00E3o Real Application Clusters Guard. Execute a ferramenta no modo GUI " +
	 		"para configurar adequadamente os bancos de dados para usar as extens\u00F5es de alta disponibilidade do " +
	 		"Real Application Clusters."
    },
    {
	       	"DATABASE_NOT_STARTED",
	 	"O banco de dados \"{0}\" n\u00E3o foi iniciado. Inicie todas as inst\u00E2ncias do banco de dados " +
	 		"e clique em OK para continuar."
    },
    {
	       	"NOT_A_SYSDBA_USER",
	 	 "O usu\u00E1rio \"{0}\" n\u00E3o tem privil\u00E9gios SYSDBA para conectar-se ao banco de dados \"{1}\""
    },
    {
	       	"NOT_SUPPORTED_RAC_DB",
	 	 "A cria\u00E7\u00E3o de configura\u00E7\u00E3o de extens\u00F5es de alta disponibilidade do Real Application " +
	 	 	"Clusters do banco de dados Oracle release \"{0}\" n\u00E3o \u00E9 suportada. " +
	 	 	"Fa\u00E7a o upgrade do banco de dados para \"{1}\" usando o DBUA (\"Database Upgrade Assistant\" - Assistente de Upgrade de Bancos de Dados) antes de criar a configura\u00E7\u00E3o de extens\u00F5es de alta disponibilidade do RAC."
    },
    {
	       	"NOT_A_CLUSTER_DB",
	 	 "O banco de dados \"{0}\" n\u00E3o \u00E9 um banco de dados do cluster. Verifique a configura\u00E7\u00E3o do banco de dados."
    },
    {
	       	"NOT_ALL_INSTANCES_ACTIVE",
	 	 "O par\u00E2metro de inicializa\u00E7\u00E3o \"{0}\" do banco de dados \"{1}\" est\u00E1 definido como \"{2}\". Mas o banco de dados s\u00F3 possui \"{3}\" inst\u00E2ncias ativas no momento. Se o banco de dados tiver mais de \"{3}\" inst\u00E2ncias configuradas, clique em Abortar e inicie outras inst\u00E2ncias antes de prosseguir. Caso contr\u00E1rio, clique em Continuar."
    },
    {
	       	"CHECK_IF_RACG1_DB",
	 	"O Assistente n\u00E3o p\u00F4de determinar se o banco de dados \"{0}\" est\u00E1 configurado para usar um ambiente Real Application Clusters Guard. " +
	 		"Este banco de dados est\u00E1 configurado para ser executado em um ambiente RAC Guard?"
    },
    {
	       	"STOP_N_DELETE_PFS_PACKS",
	 	"Efetue login como o usu\u00E1rio \"{0}\" em outra janela e primeiro interrompa a " +
	 		"execu\u00E7\u00E3o dos pacotes PFS do banco de dados \"{1}\" usando o comando \"{2}\" e delete pacotes PFS usando o comando \"{3}\"."
    },
    {
	       	"DELETE_PFS_PACKS_ON_NT",
	 	"Interrompa e delete o PFS do banco de dados \"{0}\" antes de prosseguir"
    },
    {
	       	"RACG1_ENV_NOT_SPECIFIED",
	 	"O ambiente Real Application Clusters Guard para o banco de dados \"{0}\" n\u00E3o foi especificado." +
	 		" Especifique os valores definidos para as vari\u00E1veis de ambiente ORACLE_SERVICE e DB_NAME."
    },
    {
	       	"RACG1_PACKS_NOT_STARTED",
	 	"Os Real Application Clusters Guard Packs para o banco de dados \"{0}\" n\u00E3o foram iniciados." +
	 		" Inicie os packs PFS para prosseguir com a cria\u00E7\u00E3o da configura\u00E7\u00E3o."
    },
    {
	       	"HA_DIR_CREATE_ERROR",
	 	"Falha ao criar o diret\u00F3rio \"{0}\"."
    },
    {
	       	"RESET_ACTIVE_INSTACE_COUNT",
	 	"O par\u00E2metro de inicializa\u00E7\u00E3o \"active_instance_count\" " +
	 		"deve ser redefinido e o banco de dados deve ser reiniciado antes de us\u00E1-lo. " +
	 		"Conecte-se \u00E0 inst\u00E2ncia local em outra janela, execute as instru\u00E7\u00F5es SQL" +
	 		" a seguir e reinicie as inst\u00E2ncias de banco de dados."
    },
    {
	       	"ERROR_CREATING_LISTENER",
	 	"Falha ao criar o listener de rede necess\u00E1rio para as configura\u00E7\u00F5es " +
	 		"de extens\u00F5es de alta disponibilidade do Real Application Clusters no n\u00F3 \"{0}\"."
    },
    {
	       	"ERROR_STARTING_LISTENER",
	 	"{0}.\n Voc\u00EA pode iniciar os recursos associados aos listeners \"{1}\" no n\u00F3 \"{2}\" para continuar."
    },
    {
	       	"HALT_PFS_PACKS_FAILURE",
	 	"Falha ao interromper e deletar os packs PFS do RAC Guard para o banco de dados \"{0}\". Verifique os arquivos de log para obter mais detalhes."
    },
    {
	       	"ERROR_STOPPING_PFS_PACKS",
	 	"Falha ao interromper os packs PFS do Real Application Clusters Guard"
    },
    {
	       	"ERROR_DELETING_PFS_PACKS",
	 	"Falha ao deletar os packs PFS do Real Application Clusters Guard."
    },
    {
	       	"ERROR_ENABLING_IPADDRESS",
	 	"Falha ao ativar o endere\u00E7o IP \"{0}\" no host \"{1}\"."
    },
    {
	       	"IPADDRESS_NOT_ENABLED",
	 	"O Endere\u00E7o IP \"{0}\" no host \"{1}\" n\u00E3o est\u00E1 ativado. " +
	 		"Ative o Endere\u00E7o IP executando o comando \"{2}\" no n\u00F3 \"{1}\" e clique em \"OK\"."  
    },
    {
	       	"ERROR_CREATING_PFS_PACKS",
	 	"Falha ao criar os packs PFS do Real Application Clusters Guard."
    },
    {
	       	"ERROR_STARTING_RACG1_PACKS",
	 	"Falha ao iniciar os packs PFS do Real Application Clusters Guard."
    },
    {
	       	"ERROR_DISABLING_IPADDRESS",
	 	"Falha ao desativar o endere\u00E7o IP \"{0}\" no host \"{1}\"."
    },
    {
	       	"IPADDRESS_NOT_DISABLED",
	 	"O Endere\u00E7o IP \"{0}\" no n\u00F3 \"{1}\" n\u00E3o est\u00E1 desativado. " +
	 		"Desative o Endere\u00E7o IP executando o comando \"{2}\" no n\u00F3 \"{1}\" " +
	 		"e clique em \"OK\" para prosseguir."
    },
    {
	       	"BOUNCE_DATABASE_MSG",
	 	"Reinicie o banco de dados antes do uso."
    },
    {
	       	"SYSAUX_ALREADY_EXIST",
	 	"O banco de dados que requer upgrade j\u00E1 tem um tablespace SYSAUX. Elimine ou Renomeie esse tablespace para continuar o upgrade."
    },
    {
	       	"SYSAUX_DATAFILE_ALREADY_EXIST",
	 	"O arquivo de dados especificado j\u00E1 existe. Especifique outro nome de arquivo ou verifique a cl\u00E1usula 'Reutilizar Nome de Arquivo Existente'."
    },
    {
	       	"SYSAUX_DATAFILE_ALREADY_PARTOF_DB",
	 	"O arquivo de dados especificado j\u00E1 faz parte do banco de dados. Ele est\u00E1 sendo usado por outro tablespace. Especifique outro nome de arquivo."
    },
    {
	       	"INVALID_VALUE",
	 	"Informe um valor v\u00E1lido para {0}."
    },
    {
	       	"SPFILE_RECOMENDATION",
	 	"A Oracle recomenda a utiliza\u00E7\u00E3o de um dispositivo bruto para armazenar os valores dos par\u00E2metros de inicializa\u00E7\u00E3o"
    },
    {
	       	"NOT_A_RAW_DEVICE",
	 	"\"{0}\" n\u00E3o \u00E9 um dispositivo bruto. Informe um dispositivo bruto v\u00E1lido."
    },
    {
	       	"INSUFFICIENT_RAW_DEVICE_SIZE",
	 	"O tamanho do dispositivo bruto \"{0}\" \u00E9 \"{1}\". Informe um dispositivo bruto com um tamanho de pelo menos \"{2}\"."
    },
    {
	       	"NOT_A_CFS_FILE",
	 	"\"{0}\" n\u00E3o \u00E9 compartilhado. Informe um nome de arquivo compartilhado v\u00E1lido."
    },
    {
	       	"COULD_NOT_DROP_REDOLOG",
	 	"O DBUA n\u00E3o p\u00F4de eliminar os redologs. Estabele\u00E7a conex\u00E3o com o banco de dados e elimine os redologs menores que 4MB. Clique em CONTINUAR quando terminar."
    },
    {
	       	"CAN_ADD_NEW_REDOLOGS",
	 	"O Oracle Database 10g requer que todos os redologs tenham 4 MB cada. Os seguintes redologs n\u00E3o satisfazem os crit\u00E9rios m\u00EDnimos de tamanho:\n{0}\n" +
	 		"DBUA pode eliminar os seus redologs atuais e adicionar novos redologs. Clique em \"SIM\" para fazer essa altera\u00E7\u00E3o ou forne\u00E7a os redologs necess\u00E1rios."
    },
    {
	       	"RESIZE_REDOLOGS_FOR_RAC",
	 	"O Oracle Database 10g requer que todos os redologs tenham 4 MB cada. Os seguintes redologs n\u00E3o satisfazem os crit\u00E9rios m\u00EDnimos de tamanho:\n{0}\n" +
	 		"Elimine e crie os redologs com o tamanho m\u00EDnimo de 4MB."
    },
    {
	       	"RDBMS_UTILITY_NOT_PRESENT",
		"O utilit\u00E1rio do servidor {0} n\u00E3o est\u00E1 presente. "+
               	"Em decorr\u00EAncia deste erro, n\u00E3o podemos carregar o arquivo de configura\u00E7\u00E3o de upgrade. "+
              	"\nCorrija o problema e comece novamente!"
    },
    {
	       	"INVALID_DEGREE_OF_PARALLELISM",
		"Grau de paralelismo deve estar na faixa de 1 a {0}. Consulte a ajuda on-line para obter mais informa\u00E7\u00F5es."
    },
    {
		"INSUFFICEINT_SPACE_FOR_FILES",
		"Espa\u00E7o livre em disco insuficiente para criar {0}. Providencie o espa\u00E7o livre necess\u00E1rio no disco. "+
                     "\nSe voc\u00EA ignorar esta advert\u00EAncia, poder\u00E3o ocorrer "+
                     "erros posteriormente durante o upgrade."
    	},
    	{
	   	"RAC_SHUTDOWN_FAILED",
	        "Houve falha ao desativar as seguintes inst\u00E2ncias do banco de dados do cluster:\"{0}\". Desative essas inst\u00E2ncias manualmente para continuar com o upgrade." 
    	},
	{	
		"RAC_INSTANCES_ACTIVE",
	        "As seguintes inst\u00E2ncias do banco de dados do cluster ainda est\u00E3o ativas:\"{0}\". Feche essas inst\u00E2ncias manualmente para continuar com o upgrade."
    	},
    	{
		"RECOVERY_DEST_USAGE",
		"diret\u00F3rio de destino para todos os arquivos de recupera\u00E7\u00E3o"
	},
	{
		"RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND",
		"Nem todas as op\u00E7\u00F5es obrigat\u00F3rias para o job de backup EM ou a Configura\u00E7\u00E3o EM foram fornecidas."	
	},
	{
		"REFER_MANUAL",
		"Consulte o manual para obter detalhes."	
	},
	{
		"NCOMP_MISSING_JAVA_MESSG",
		"O DBUA detectou que o JAccelerator (NCOMP) n\u00E3o est\u00E1 instalado. " +
		"Consulte o cap\u00EDtulo Post-installation Tasks do Oracle Database Installation Guide para obter instru\u00E7\u00F5es sobre como instalar o JAccelerator (NCOMP)."
	},
    	{
		"NCOMP_MISSING_ORD_MESSG",
		"O DBUA detectou que o Oracle Intermedia est\u00E1 instalado. " +
		"Certifique-se de que o Oracle Intermedia Image Accelerator tamb\u00E9m esteja instalado. " +
		"Consulte o cap\u00EDtulo Post-installation Tasks do Oracle Database Installation Guide " +
		"para obter instru\u00E7\u00F5es sobre como instalar o Oracle Intermedia Image Accelerator."
    	},
    	{
                "ORACLE_HOME_CMD_DESC",
                "Especificar o Banco de Dados Oracle Home "
        },
        {
        	"UPGRADE_FILE_NOT_VALID",
	 	"O arquivo de Configura\u00E7\u00E3o de Upgrade `{0}` n\u00E3o \u00E9 um arquivo XML v\u00E1lido."
    	},
        {
             	"ARCHIVE_LOG_MODE_DESC",
             	"Desative o Arquivamento durante o upgrade."
        },
        {
		"DB_NOT_OPEN",
		"O Assistente de Upgrade n\u00E3o conseguiu ativar o banco de dados {0}. " +
		"O Oracle Home {1} obtido no arquivo {2} foi usado para conex\u00E3o ao banco de dados. " +
		"O banco de dados n\u00E3o est\u00E1 em execu\u00E7\u00E3o no Oracle Home {1} ou o pfile {3} " +
		"usado est\u00E1 incorreto. Corrija o erro e reexecute o Assistente de Upgrade."
	},
	{
		"DBCONSOLE_STOP_FAILED",
		"O Assistente de Upgrade n\u00E3o conseguiu desativar o Console de BD do Enterprise Manager. " +
		"Interrompa o processo do Console de BD para este banco de dados e clique em CONTINUAR."
	},
	{
		"STOP_DBCONSOLE_WARNING_OPS",
		"O Assistente de Upgrade n\u00E3o conseguiu desativar o Console de BD do Enterprise Manager. " +
		"Interrompa todos os processos do Console de BD, inclusive os que est\u00E3o nos n\u00F3s remotos, " +
		"para este banco de dados de cluster e clique em CONTINUAR."
	},
	{
		"STOP_DBCONSOLE_WARNING_OPS_NT", 
 		"Verifique se todos os servi\u00E7os do Console de BD (OracleDBConsole<SID>) " +
   		"foram interrompidos, inclusive os que est\u00E3o nos n\u00F3s remotos, para este banco de dados de cluster e clique em CONTINUAR."		
	},
        { 
		"ORACLE_SERVICE_STOP_FAILED", 
		"O Assistente de Upgrade n\u00E3o conseguiu desativar o Servi\u00E7o Oracle para este banco de dados. " +
		"Interrompa O Servi\u00E7o Oracle OracleService{0} e clique em CONTINUAR."
	},
	{ 
		"ORACLE_ASM_SERVICE_STOP_FAILED", 
		"O Assistente de Upgrade n\u00E3o conseguiu desativar o Servi\u00E7o Oracle ASM. " +
		"Interrompa o Servi\u00E7o Oracle ASM OracleASMService{0} e clique em CONTINUAR."
	},
        { 
		"ORACLE_SERVICE_START_FAILED", 
		"O Assistente de Upgrade n\u00E3o conseguiu ativar o Servi\u00E7o Oracle para este banco de dados. " +
		"Inicie o Servi\u00E7o Oracle OracleService{0} e clique em CONTINUAR."
	},
	{ 
		"ORACLE_ASM_SERVICE_START_FAILED", 
		"O Assistente de Upgrade n\u00E3o conseguiu ativar o Servi\u00E7o Oracle ASM. " +
		"Inicie o Servi\u00E7o Oracle ASM OracleASMService{0} e clique em CONTINUAR."
	},
	{ 
		"DB_USING_ASM_NOT_OPEN", 
		"N\u00E3o foi poss\u00EDvel iniciar a inst\u00E2ncia do ASM. Inicialize a inst\u00E2ncia do ASM e o banco de dados selecionado manualmente para continuar com o upgrade."
	},	
        {
                "DEGREE_OF_PARALLELISM_DESC",
	        "Especifique o n\u00FAmero de CPUs a serem usadas para a recompila\u00E7\u00E3o paralela"
	},
        {
                "UPGRADE_ASM_DESC",
	        "Upgrade do ASM"
	},
	{
	        "SYSAUX_DATAFILE_DESC_RAC",
		"Especifique o caminho completo do dispositivo bruto para criar o tablespace SYSAUX."
	},
	{	 	
		"SYSAUX_DATAFILE_DESC",
		"Especifique o caminho completo do arquivo de dados para criar o tablespace SYSAUX."
	},
	{	
		"SYSAUX_DF_SIZE_DESC",
		"Especifique o tamanho do arquivo de dados para criar o tablespace SYSAUX {500M, 10G}."
	},
	{	
		"SYSAUX_DF_SIZE_NEXT_DESC",
		"Especifique a pr\u00F3xima extens\u00E3o para o arquivo de dados."
	},
	{	
		"SYSAUX_DF_SIZE_MAX_DESC",
		"Especifique o tamanho m\u00E1ximo do arquivo de dados."
	},	
	{
		"SYSAUX_FILE_NOT_SPECIFIED", 
		"Arquivo n\u00E3o especificado para o tablespace SYSAUX."
	},
	{
		"COULD_NOT_PROCEED",  
                "N\u00E3o foi poss\u00EDvel prosseguir com o Upgrade devido a erros.\n" + 
		"Corrija os erros e comece novamente!"
	},
	{					
                "COULD_NOT_CONNECT",
		"N\u00E3o foi poss\u00EDvel estabelecer conex\u00E3o com o banco de dados " +
		"utilizando os par\u00E2metros OracleHome e OracleSid dispon\u00EDveis"	
	},
	{
		"DATABASE_NOT_AVAILABLE", 
     		"O Assistente de Upgrade n\u00E3o conseguiu executar nenhuma " + 
		"consulta no banco de dados {0}. O Oracle Home {1} obtido no arquivo {2} foi usado " +
		"para conex\u00E3o ao banco de dados. O banco de dados n\u00E3o est\u00E1 em " + 
		"execu\u00E7\u00E3o no Oracle Home {1} ou n\u00E3o est\u00E1 no status ABERTO. " + 
		"Corrija o erro e reexecute o Assistente de Upgrade."					
	}, 
	{
		"DATABASE_NOT_AVAILABLE_WINDOWS", 
     		"O Assistente de Upgrade n\u00E3o conseguiu executar nenhuma " + 
		"consulta no banco de dados {0}. O Oracle Home {1} obtido no Registro do Windows " + 
		"foi usado para conex\u00E3o ao banco de dados. O banco de dados n\u00E3o est\u00E1 em " + 
		"execu\u00E7\u00E3o no Oracle Home {1} ou n\u00E3o est\u00E1 no status ABERTO. " + 
		"Corrija o erro e reexecute o Assistente de Upgrade."				
	},
	{
		"RDBMS_UPGRADE_SCRIPT_NOT_PRESENT",
		"O upgrade do Script SQL n\u00E3o est\u00E1 presente. "+
		"Em decorr\u00EAncia deste erro, n\u00E3o podemos fazer upgrade do banco de dados. "+
		"\nCorrija o problema e comece novamente!"
	},
	{
		"MIG_SID_ERROR",
		"N\u00E3o foi poss\u00EDvel concluir a configura\u00E7\u00E3o da Inst\u00E2ncia devido ao erro:\n " 
	},
	{
		"MIGRATE_ASM_OH_ERROR", 
		"Falha ao concluir o upgrade do ASM: {0}"	
	},
	{ 
		"USER_CHOICE",
                 "Deseja continuar com o upgrade?"
	},
	{ 
		"UPGRADE_ASM_WITH_DATABASE",
	        "O DBUA detectou que o banco de dados est\u00E1 usando o ASM (Automatic Storage Management - Gerenciamento de Armazenamento Autom\u00E1tico). Deseja fazer upgrade do ASM junto com o banco de dados?"		
	},
	{ 
		"UPGRADE_ASM_WITH_DATABASE_NOT_RECMND",
	        "Observa\u00E7\u00E3o: Se voc\u00EA optar por fazer upgrade do ASM (Oracle Home: {0}) junto com o banco de dados (Oracle Home: {1}), " +
	        "o ASM e o banco de dados ser\u00E3o executados a partir do mesmo Oracle Home {2}, que n\u00E3o \u00E9 uma configura\u00E7\u00E3o recomendada. " +
	        "A Oracle Corporation recomenda expressamente o upgrade do ASM para um Oracle Home diferente dedicado ao ASM, usando a op\u00E7\u00E3o ASM de Upgrade DBUA."	
	},
	{
		"CSS_VERSION_INVALID",
		"O Oracle Cluster Synchronization Service (CSS) est\u00E1 sendo executado com base no 10g Release 1. " +
		"O upgrade do banco de dados ou do ASM para 10g Release 2 requer o upgrade do CSS para 10g Release 2. " +
	        "\n\nExecute o script \"{0}\" a partir do prompt de comando para fazer upgrade do CSS e, em seguida, do banco de dados ou do ASM."		
	},
	{
		"ASM_NOT_RUNNING", 
	        "O DBUA n\u00E3o p\u00F4de se conectar \u00E0 inst\u00E2ncia do ASM. Inicialize a inst\u00E2ncia do ASM antes de prosseguir."		
	},
	{
		"ASM_NOT_RUNNING_CONTINUE_UPGRADE", 
	        "O DBUA detectou que o banco de dados est\u00E1 usando o ASM (Automatic Storage Management - Gerenciamento Automatizado de Armazenamento). " +
		        "O DBUA n\u00E3o p\u00F4de se conectar \u00E0 inst\u00E2ncia do ASM. O ASM n\u00E3o ser\u00E1 submetido a upgrade" + 
			" nesta sess\u00E3o. Deseja continuar apenas o upgrade do banco de dados?"	
	},
	{
		"ASM_NOT_RUNNING_REMOTE", 
	        "N\u00E3o foi poss\u00EDvel inicializar a inst\u00E2ncia do ASM no n\u00F3: {0}. Recrie/reconfigure estas inst\u00E2ncias antes de prosseguir."		
	},
	{
		"ASM_NOT_RUNNING_REMOTE_CONTINUE_UPGRADE", 
	        "O DBUA n\u00E3o p\u00F4de se conectar \u00E0 inst\u00E2ncia do ASM no n\u00F3: {0}. O ASM n\u00E3o ser\u00E1 submetido a upgrade" + 
			" nesta sess\u00E3o. Deseja continuar apenas o upgrade do banco de dados?"	
	},
	{
		"LOCAL_ASM_SI", 
	        "A inst\u00E2ncia do ASM configurada no n\u00F3 local \u00E9 um ASM de uma \u00FAnica inst\u00E2ncia. " +
		        "Para fazer o upgrade dessa inst\u00E2ncia, primeiro converta-a em RAC ASM."	
	},
	{
		"DB_UPGRADE_LOCAL_ASM_RAC", 
	        "O DBUA detectou que o banco de dados est\u00E1 usando o ASM. " +
		        "A inst\u00E2ncia do ASM configurada no n\u00F3 local \u00E9 um RAC ASM. N\u00E3o \u00E9 poss\u00EDvel fazer upgrade do RAC-ASM com o" +
			" banco de dados de uma \u00FAnica inst\u00E2ncia selecionado. "	+
		        "Deseja continuar apenas o upgrade do banco de dados?\n\n" +
		        "Observa\u00E7\u00E3o: " +
		        "A Oracle Corporation recomenda que voc\u00EA fa\u00E7a primeiro o upgrade do ASM, usando a op\u00E7\u00E3o" +
		        " ASM de Upgrade DBUA."
	},
	{
		"DB_UPGRADE_ASM_NODES_SUPERSET", 
	        "O DBUA detectou que o banco de dados est\u00E1 usando o ASM. " +
		        "N\u00E3o \u00E9 poss\u00EDvel fazer upgrade do RAC-ASM neste cluster pois os n\u00F3s onde o RAC ASM est\u00E1 configurado no momento incluem n\u00F3s em que o banco de dados selecionado n\u00E3o est\u00E1 configurado. " +
			"Deseja continuar apenas o upgrade do banco de dados?\n\n" +  
		        "Observa\u00E7\u00E3o: " +
		        "A Oracle Corporation recomenda que voc\u00EA fa\u00E7a primeiro o upgrade do ASM, usando a op\u00E7\u00E3o" +
		        " ASM de Upgrade DBUA."
	},
	{
		"NO_LOCAL_ASM_PRESENT", 
	        "O DBUA detectou que n\u00E3o h\u00E1 inst\u00E2ncia do ASM configurada no n\u00F3 local, " +
			"mas h\u00E1 outras inst\u00E2ncias do RAC-ASM criadas em um ou mais n\u00F3s remotos selecionados. " +
			"Para fazer upgrade do ASM, execute o DBUA a partir de um dos seguintes n\u00F3s onde o ASM j\u00E1 est\u00E1 configurado: {0}."
	},
	{	
		"WELCOME_TO_10G_R2",
	        "A presen\u00E7a deste arquivo indica que o banco de dados est\u00E1 aberto com os novos bin\u00E1rios do Oracle Home."     		
	},
	{ 
	 	"ASM_VERSION_INVALID", 
	        "O ASM no Oracle Home {0} j\u00E1 est\u00E1 na vers\u00E3o mais recente. N\u00E3o \u00E9 necess\u00E1rio fazer upgrade."		
	},
	{ 
	 	"SHUTDOWN_DB_USING_ASM", 
	        "Como parte do upgrade, o ASM precisa ser reiniciado. Veja a seguir os bancos de dados que usam o ASM. " +
			"\u00C9 importante fazer shutdown desses bancos de dados antes de prosseguir.\n\n{0}"		
	},
	{ 
		"UPGRADE_INVALID_DB_BEFORE_ASM", 
	        "As inst\u00E2ncias do banco de dados do 10.1.0.2 ORACLE_HOMEs n\u00E3o podem usar inst\u00E2ncias 10.2 " +
			"ASM e, portanto, n\u00E3o podem acessar qualquer arquivo ASM. A vers\u00E3o do software para qualquer inst\u00E2ncia do banco de dados " +
			"que utilize este ASM deve ser submetida a upgrade para 10.1.0.3 ou superior antes do upgrade deste ASM."		
	},
	{ 
	  	"COMPONENT_SCRIPT_MISSING",
	  	"Estes componentes n\u00E3o podem ser submetidos a upgrade pois os scripts de upgrade correspondentes n\u00E3o foram encontrados: " 
        },
        {
                "COMPONENT_TOBE_SKIPPED",
		"Para fazer o upgrade destes componentes, primeiro instale-os, usando o OUI e, em seguida, reexecute o Assistente de Upgrade."
	},
	{
                "COMPONENT_TOBE_SKIPPED_NOTE", 
                "Observa\u00E7\u00E3o: " +
		"Se voc\u00EA continuar, os componentes anteriores n\u00E3o ser\u00E3o considerados como parte do processo de upgrade."
        },
        {
                "PRE_CHECK_FAILED_CANNOT_MIGRATE",
		"A Oracle Corporation recomenda expressamente que sejam solucionados os seguintes problemas " +
		"no banco de dados \"{0}\" antes que voc\u00EA inicie seu upgrade:" 
        },
        {
               "UPGRADE_CONFIRM", 
               "Deseja continuar com este upgrade?"
        },
        {
                "DIP_USER_PRESENT",
                "O nome do usu\u00E1rio DIP conflita com um usu\u00E1rio espec\u00EDfico com o mesmo nome no Oracle Database 10g. " +
                "Para solucionar este conflito, elimine o usu\u00E1rio, crie-o com outro nome e continue com o upgrade. "
        },
        {
                "CLUSTER_DATABASE",
                "O par\u00E2metro 'cluster_database' est\u00E1 definido no momento como 'TRUE' "+
                "e deve ser definido como 'FALSE' antes do upgrade."
        },
        {
                "DBLINKS_WITH_PASSWORDS",
                "Os links de BD possuem senhas. Essas senhas estar\u00E3o inv\u00E1lidas ap\u00F3s o upgrade. Altere as senhas antes do upgrade."
        },
        {
                "CDC_CHANGE_SOURCE",
                "Altere a origem do CDC antes do upgrade."+
                " "
        },
        {
                "DESUPPORTED_CHARSET_AL24UTFFSS",
                "O conjunto de caracteres Unicode AL24UTFFSS n\u00E3o \u00E9 mais suportado no Oracle Database 10g. "+
                "Consulte o Oracle Database 10g Upgrade Guide for Release 2 (10.2) para obter detalhes sobre como fazer o upgrade do banco de dados existente."
        },
        {
                "NCHAR_TYPE_NOT_SUPP",
                "O seu banco de dados est\u00E1 utilizando um tipo NCHAR inv\u00E1lido. No Oracle Database 10g, "+
                "os tipos de dados NCHAR (NCHAR, NVARCHAR2 e NCLOB) s\u00E3o limitados \u00E0 codifica\u00E7\u00E3o do conjunto de caracteres Unicode (UTF8 e AL16UTF16) apenas. "+
                "Consulte o Oracle Database 10g Upgrade Guide para alterar as colunas do NCHAR nas tabelas do usu\u00E1rio para um dos tipos suportados."
        },                
        {
                "WMSYS_REPLICATION_PRESENT",
                "Voc\u00EA tem uma wmsys.wm$replication_table presente no banco de dados. Elimine o suporte \u00E0 replica\u00E7\u00E3o antes de fazer upgrade para a vers\u00E3o mais recente. Execute o seguinte comando:"+
                "EXECUTE dbms_wm.DropReplicationSupport;"
        },
        {
                "CONNECT_ROLE_IN_USE",
                "Os privil\u00E9gios default, anteriormente designados \u00E0 atribui\u00E7\u00E3o CONNECT, foram alterados. Quando o processo de upgrade for conclu\u00EDdo, os usu\u00E1rios com a atribui\u00E7\u00E3o CONNECT s\u00F3 ter\u00E3o o privil\u00E9gio CREATE SESSION. Para conceder mais privil\u00E9gios, atribua manualmente os privil\u00E9gios necess\u00E1rios ao usu\u00E1rio/\u00E0 atribui\u00E7\u00E3o."
        },
        {
                "INVALID_OBJECTS_EXIST",
                "O Assistente de Upgrade identificou objetos INV\u00C1LIDOS no banco de dados de origem. " +
		"Anote esses objetos para compar\u00E1-los com a lista de objetos inv\u00E1lidos ao final do processo de upgrade." 
        },                
        {
                "SSL_USERS_EXIST",
                "O banco de dados cont\u00E9m usu\u00E1rios autenticados globalmente. "+
                "Consulte o Oracle Database 10g Upgrade Guide for Release 2 (10.2) para fazer upgrade de usu\u00E1rios SSL."
        },
        {
                "WITH_TIME_ZONES_EXIST",
                "O banco de dados cont\u00E9m tipos de dados TIMESTAMP WITH TIME ZONE que s\u00E3o afetados pelas informa\u00E7\u00F5es atualizadas sobre fuso hor\u00E1rio. "+
                "Consulte o 10g Upgrade Guide para identificar as colunas afetadas antes de fazer upgrade do banco de dados."
        },
        {
                "STALE_STATISTICS",
                "O banco de dados cont\u00E9m estat\u00EDsticas desatualizadas sobre o otimizador. "+
                "Consulte o 10g Upgrade Guide para obter instru\u00E7\u00F5es sobre como atualizar estat\u00EDsticas antes de fazer upgrade do banco de dados."
        },
        {
                "VERSION_MISMATCH",
                "A vers\u00E3o da inst\u00E2ncia n\u00E3o corresponde \u00E0 do dicion\u00E1rio; isso pode ter ocorrido porque o patch do banco de dados n\u00E3o \u00E9 adequado para a release."+
                " Execute catpatch.sql no diret\u00F3rio OracleHome/rdbms/admin de origem antes de iniciar o processo de upgrade para resolver esse conflito."
        },
        {
                "INVALID_WARNING_ID",
                "O Assistente de Upgrade n\u00E3o conseguiu identificar algumas das verifica\u00E7\u00F5es pr\u00E9-upgrade. "+
                "Execute utlu102i.sql no dir. 10g R2 OracleHome/rdbms/admin antes de iniciar o processo de upgrade para identificar essas verifica\u00E7\u00F5es."
        },
        {
                "PERCENT_PROGRESS",
                "{0} conclu\u00EDdo "+
                "\n"
        },
        {
                "NO_PERMISSION_ORADIM",
                "O usu\u00E1rio n\u00E3o tem permiss\u00E3o para modificar Servi\u00E7os do Windows no n\u00F3 {0}."
        },
        {
                "NO_PERMISSION_ORATAB",
                "O usu\u00E1rio n\u00E3o tem permiss\u00E3o para modificar o arquivo Oratab no n\u00F3 {0}."
        },
        {
                "ENV_CHECKING_FAILED",
                "Falha ao verificar o seguinte requisito:\n{0}\n\n\u00C9 necess\u00E1rio preencher estes requisitos antes de continuar o upgrade. Deseja continuar?"
        },
        {
                "POST_MIG_PFILE_ERROR",
                "Erro ao criar o arquivo de par\u00E2metros de inicializa\u00E7\u00E3o (pfile).\n "
        },
        {
                "OCR_CONFIG_LOAD_FAILURE",
                "Falha ao carregar a configura\u00E7\u00E3o OCR para o banco de dados {0}"
        },
        {
                "RAC_DB_START_ERROR",
                "Falha ao iniciar banco de dados {0}:\n{1}"
        },
        {
                "MUTIPLE_SPFILES_USED_1",
                "O banco de dados {0} est\u00E1 usando mais de um SPFile, conforme listado a seguir." +
                " \u00C9 altamente recomend\u00E1vel configurar todas as inst\u00E2ncias para usar apenas um SPFile em um local compartilhado antes de prosseguir.\n" +
                "{1}"
        },
        {
               "MUTIPLE_SPFILES_USED_2",
               "O banco de dados {0} est\u00E1 usando mais de um SPFile ({1})." +
                " \u00C9 altamente recomend\u00E1vel configurar todas as inst\u00E2ncias para usar apenas um SPFile em um local compartilhado antes de prosseguir. \n" +
                " "
        },
        {
               "LOCAL_SPFILE_USED",
               "O banco de dados {0} est\u00E1 usando um SPFile LOCAL ({1})." +
                " \u00C9 altamente recomend\u00E1vel configurar o SPFile em um local compartilhado (SHARED) antes de prosseguir. \n" +
                " "
        },
        {
                "FAIL_START_RAC_UPGRADE",
                "Falha ao iniciar o banco de dados RAC exclusivamente no modo UPGRADE. Ocorreu o seguinte erro:\n"
        },
        {
                "ERROR_VALIDATE_LISTENER",
                "Falha ao recuperar os recursos de listener de rede necess\u00E1rio para as configura\u00E7\u00F5es de extens\u00F5es de alta disponibilidade do Real Application Clusters no n\u00F3 \"{0}\". Primeiro, execute o NETCA para criar os recursos de listener necess\u00E1rios."
        },
        {
                "RAC_VERSION_NOT_SUPPORTED",
                "O banco de dados RAC possui a vers\u00E3o de {0}, que  N\u00C3O \u00E9 suportada por DBUA."
        },
        {
                "RAC_OH_MISMATCH",
                "O Oracle Home configurado em OCR ({0}) n\u00E3o coincide com o do arquivo Oratab ({1}) para o banco de dados RAC {2}. Corrija este problema antes de prosseguir."
        },
        {
                "RUN_NETCA_PROMPT",
                "\n\nOu deseja que o DBUA execute o NETCA para migrar os listeners default "+
                " (LISTENER_<NODE>) para o novo Oracle Home? \n\n" +
                "Observa\u00E7\u00E3o: \n" +
                "1. A migra\u00E7\u00E3o garantir\u00E1 que haja uma \u00FAnica aplica\u00E7\u00E3o de n\u00F3 para os listeners. \n" +
                "2. Durante a migra\u00E7\u00E3o, os listeners permanecer\u00E3o temporariamente indispon\u00EDveis."
        },
        {
                "MIGRATE_LISTENER_TITLE",
                "Migrando Listeners..."
        },
        {
                "MIGRATE_LISTENER_TEXT",
                "\n\nAguarde at\u00E9 que o NETCA migre os listeners..."
        },
        {
                "MIGRATE_LISTENER_FAIL",
                "Falha de NETCA com a seguinte mensagem: "
        },
        {
                "RESTORE_SID_FAIL",
                "N\u00E3o foi poss\u00EDvel recuperar o servi\u00E7o de banco de dados devido ao erro:\n "
        },
        {
                "RESTORE_SID_COMMAND",
                "Voc\u00EA pode ter uma das aplica\u00E7\u00F5es abertas, como o painel Servi\u00E7os, o Editor de Registro e o Monitor de Desempenho. " +
                "Para resolver este problema, reinicie o computador e recrie manualmente o servi\u00E7o do Oracle Database usando o utilit\u00E1rio ORADIM. Os seguintes comandos podem ser usados para refer\u00EAncia:\n  "
        },
        {
                 "SYS_DBA_USER_USAGE",
                 "nome do usu\u00E1rio com privil\u00E9gios SYSDBA"
        },
        {
                 "SYS_DBA_PSWD_USAGE",
                 "senha para o nome de usu\u00E1rio sysDBAUserName"
        },
        {
                 "RESTORE_REM_MESSG",
                 "-- Execute este Script para Restaurar a Inst\u00E2ncia do Oracle Database {0} "
        },
        {
                 "RESTORE_ECHO_MESSG1",
                 "-- Desativando o banco de dados no novo oracle home "
        },
        {
                 "RESTORE_ECHO_MESSG2",
                 "-- Ativando o banco de dados no oracle home de origem"
        },
        {
                 "RESTORE_ECHO_MESSG3",
                 "-- Copiando Arquivos de Dados..."
        },
        {
                 "RAC_INPLACE_NOT_SUPPORTED",
                 "O upgrade local n\u00E3o \u00E9 suportado para o banco de dados do cluster. "
        },
        {
                 "SELECT_A_DATABASE_MSG",
                 "Selecione um banco de dados na lista de bancos de dados dispon\u00EDveis."
        },
        {
        		 "INVALID_VALUE_FOR_COMMAND",
                 "\"{0}\" \u00E9 um valor inv\u00E1lido para a op\u00E7\u00E3o \"{1}\"."
        },
        {
        		 "COULD_NOT_CONNECT_RERUN",
                 "\nO DBUA pensa que esta \u00E9 uma opera\u00E7\u00E3o de Reexecu\u00E7\u00E3o e est\u00E1 tentando conectar o banco de dados com o oracle home {0}. Se voc\u00EA acha que esta n\u00E3o \u00E9 uma opera\u00E7\u00E3o de Reexecu\u00E7\u00E3o, remova o arquivo abaixo e chame o DBUA novamente.\n {1} "
        },
        {
        		 "RESTORE_RAC_RM_ORATAB_ENT_MSG",
                 "Remova a entrada [ {0}:{1}:N ] do arquivo [ {2} ] no n\u00F3 [ {3} ]."
        },
        {
        		 "RESTORE_RAC_ADD_ORATAB_ENT_MSG",
                 "Adicione a entrada [ {0}:{1}:N ] ao arquivo [ {2} ] do n\u00F3 [ {3} ]."
        },
        {
        		 "RESTORE_RAC_SHUTDOWN_DB_MSG",
                 "-- Fazendo shutdown do banco de dados no novo oracle home ..."
        },
        {
        		 "RESTORE_RAC_START_DB_MSG",
                 "-- Inicializando o banco de dados no antigo oracle home ..."
        },
        {
        		 "RESTORE_RAC_MODIFY_CRS_MSG",
                 "-- Alterando os novos recursos CRS do banco de dados para os antigos ..."
        },
        {
        		 "RESTORE_RAC_DEL_CRS_MSG",
                 "-- Deletando os novos recursos CRS do banco de dados ..."
        },
        {
        		 "RESTORE_RAC_ADD_CRS_MSG",
                 "-- Adicionando os antigos recursos CRS do banco de dados ..."
        },
        {
        		 "CHANGE_RSC_NAME_MSG",
                 "O DBUA n\u00E3o detectou um recurso CRS existente com o nome db_unique_name ({0}) para o banco de dados do cluster. No entanto, existe um recurso de " +
                 "banco dados de cluster com o nome db_name ({1}). " +
                 " Db_unique_name dever\u00E1 ser usado para atribuir um nome ao recurso de banco de dados do cluster." +
                 " Deseja que o DBUA delete o recurso db_name e crie outro recurso usando o nome db_unique_name para o banco de dados? "
        },
        {
        		 "UNABLE_STOP_DB_TO_DEL",
                 "N\u00E3o foi poss\u00EDvel interromper o banco de dados para dele\u00E7\u00E3o."
        },
        {
        		 "LOCAL_RAC_SID_USAGE",
                 "O sid local do banco de dados do cluster se o banco de dados do cluster n\u00E3o " +
                 "estiver registrado no OCR"
        },
        {
        		 "RAC_SINGLE_UPGRADE_PROPMPT",
                 "O banco de dados \"{0}\" n\u00E3o tem a configura\u00E7\u00E3o de cluster " +
                 "e tamb\u00E9m n\u00E3o est\u00E1 listado no registro dos n\u00F3s do cluster remoto. Deseja que o Assistente de Upgrade de Bancos de Dados " +
                 "fa\u00E7a upgrade como um banco de dados com uma \u00FAnica inst\u00E2ncia?n\n" +
                 "\\Clique em Sim para fazer upgrade como um banco de dados com uma \u00FAnica de inst\u00E2ncia. Clique em N\u00E3o para fazer upgrade com um banco de dados de cluster." 
        },
        {
        		 "UPGRADE_AS_SINGLE_DB_MSG",
                 "O DBUA utiliza como default um upgrade de banco de dados com uma \u00FAnica inst\u00E2ncia."
        },
        {
        		 "INSUFFICIENT_UPGRADE_SPACE",
                 "Voc\u00EA n\u00E3o tem espa\u00E7o livre em disco suficiente para executar o upgrade. S\u00E3o necess\u00E1rios pelo menos {0} MB para executar o upgrade com sucesso. Providencie o espa\u00E7o livre necess\u00E1rio."
        },
        {
        		 "RESTORE_ERROR_FILE",
                 "Erro ao restaurar o banco de dados. Verifique o arquivo de erros \"{0}\" para obter detalhes."
        }};          
}
