/*
 * Supplies Brazilian Portuguese text for a fixed set of message keys. Each row of the table pairs
 * a lookup key with the string shown for progress steps, operation titles, report headings,
 * summary sentences and template descriptions. Java's ResourceBundle lookup picks this class for
 * the pt_BR locale because its name is the base name followed by the locale suffix. Lookup then
 * calls getContents to build its key map. Keys absent here are searched for in the parent bundle
 * for a less specific locale, if one exists.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written, because the superclass
 * supplies handleGetObject and getKeys. getString(key) is answered from the pairs that getContents
 * returns, so for DB_CATALOG_NAME it yields the second element of that row. If no bundle in the
 * parent chain holds a requested key, getString throws MissingResourceException. If the value
 * found is not a String, getString throws ClassCastException. Every value in this table is a
 * String literal, so getString and getObject return the same thing here.
 */
public class StringList_pt_BR extends ListResourceBundle
{
    /**
     * ListResourceBundle requires the first element of each pair to be a String key and the second
     * to be its value. The keys are the identifiers that callers pass to getString, so only the
     * second element of a row may be translated; renaming a key breaks every lookup that uses it.
     * Different keys may share one translation: PARAM_NAME, NAME and CONTROLFILE all map to Nome
     * and are still looked up separately.
     */
    public Object[][] getContents()
    {
        // Returns the static table itself rather than a copy, so code that writes into the
        // returned rows changes this bundle's text for every caller in the process.
        return contents;
    }
	

	

	
    static final Object[][] contents = {
        // LOCALIZE THIS
        
        { "DB_ENTRY_NAME"                , "Criando e iniciando a inst\u00e2ncia Oracle"},        
        { "DB_CREATE_FILES_NAME"         , "Criando arquivos de banco de dados" }, 
        { "DB_CATALOG_NAME"              , "Criando views de dicion\u00E1rio de dados" },
        
        { "VIR_NAME"                     , "Oracle Visual Information Retrieval" },
        { "VIR_OPR_NAME"                 , "Adicionando o Oracle Visual Information Retrieval" },

        { "TS_NAME"                      , "Oracle Time Series" },
        { "TS_OPR_NAME"                  , "Adicionando o Oracle Time Series" },
        
        { "REPLICATION_NAME"		, "Replica\u00E7\u00E3o Avan\u00E7ada Oracle" },
        { "REPLICATION_OPR_NAME"	, "Adicionando a Replica\u00E7\u00E3o Avan\u00E7ada" },

        { "SQL_HELP_NAME"		, "Ajuda do SQL*Plus" },
        { "SQL_HELP_OPR_NAME"		, "Adicionando Ajuda do SQL*Plus" },

        { "CUSTOM_SCRIPT_NAME"			, "Executando Scripts Personalizados" },
        { "POST_DB_CREATION_NAME"       , "Concluindo Cria\u00E7\u00E3o de Banco de Dados" },
		{ "POST_DB_CONFIGURE_NAME"      , "Concluindo Configura\u00E7\u00E3o de Banco de Dados" },
		{ "PRE_DB_CONFIGURE_NAME"       , "Preparando para Configurar Banco de Dados"},
		        
        { "CREATION_PROGRESS_MESSAGE"	, "Cria\u00E7\u00E3o de banco de dados" },
        { "ADD_INSTANCE_PROGRESS_MESSAGE","Adicionando inst\u00E2ncia"},
        { "SCRIPT_GEN_PROGRESS_MESSAGE"	, "Gera\u00E7\u00E3o de script para cria\u00E7\u00E3o de banco de dados" },

        { "CLONE_DATA_GATHERING"		, "Reunindo informa\u00E7\u00f5es do banco de dados de origem" },
        { "CLONE_DATA_JARRING"		, "Transformando arquivos de dados em arquivos .jar" },
        { "CLONE_RMAN_COMPRESSION"		, "Arquivos de dados (Backup)" },
        { "CLONE_TEMPLATE_FILE_GEN"		, "Criando arquivo de gabarito" },
        
        { "CLONE_TEMPLATE_GEN_MESSAGE"	, "Gera\u00E7\u00E3o de gabarito de clone" },

        { "CLONE_DATA_UNJARRING"		, "Copiando arquivos de banco de dados" },
        { "CLONE_DB_CREATION_RMAN_RESTORE"	, "Copiando arquivos de banco de dados" },
        { "CLONE_DB_CREATION_SETUP"		, "Inicializando o banco de dados" },
        { "CLONE_DB_CREATION"			, "Criando e iniciando a inst\u00e2ncia Oracle" },
        { "CLONE_DB_CREATION_MESSAGE"	, "Cria\u00E7\u00E3o de banco de dados clone" },
        
        { "DATABASE_TEMPLATE"		, "Gabarito de Banco de Dados" },
        { "COMMON_OPTIONS"			, "Op\u00E7\u00F5es Comuns" },
        { "OPTION_NAME"			, "Op\u00E7\u00E3o" },
        { "SELECTED"				, "Selecionado" },
                
        { "INITIAL_OPTIONS"			, "Par\u00E2metros de Inicializa\u00E7\u00E3o" },
        { "PARAM_NAME"				, "Nome" },
        { "VALUE"					, "Valor" },
        
        { "INSTANCE"				, "Inst\u00E2ncia" },
        { "THREAD"					, "Thread" },

        { "FILENAME"				, "Nome do Arquivo" },
        { "SPFILE"				, "Arquivo de Par\u00E2metros do Servidor" },
        { "CONTROL_FILES"			, "Arquivos de Controle" },
        { "CONTROLFILE"			, "Nome" },

        { "TABLESPACES"			, "Tablespaces" },
        { "STATUS"				, "Status" },
        { "NAME"					, "Nome" },
        { "TYPE"					, "Tipo" },
        { "SIZE_M"				, "Tamanho (M)" },
		{ "SIZE_K"				, "Tamanho (K)" },
        { "EXTENT_MANAGEMENT"		, "Gerenciamento de Extens\u00F5es" },
        { "GROUP"					, "Grupo" },
        {"SEGMENT_MANAGEMENT"           ,"Gerenciamento de Espa\u00E7o do Segmento"},
        
        { "TABLESPACE"				, "Tablespace" },
        { "DATA_FILES"				, "Arquivos de Dados" },
        { "DATAFILE"				, "Arquivo de Dados" },
                
        { "REDO_LOG_GROUPS"			, "Grupos de Redo Logs" },
        { "REDOLOG"					, "Redo Log" },
        
        { "ROLLBACK_SEGMENTS"			, "Segmentos de Rollback" },
        
        { "CHAR_SETS"				, "Conjuntos de Caracteres" },
        { "DB_CHAR_SET"				, "Conjunto de Caracteres do Banco de Dados" },
        { "N_CHAR_SET"				, "Conjunto de Caracteres Nacionais" },

        { "PROGRESS_SUFFIX"			, "em andamento..." },

        { "CREATE_TEMPLATE_FROM_DB"		, "Criando um gabarito a partir do banco de dados" },
        { "SHUTDOWN_INSTANCE"		, "Estabelecendo conex\u00E3o com o banco de dados" },
		{ "DELETE_DATAFILES"              , "Deletando inst\u00E2ncia e arquivos de dados" }, 
        { "DELETE_DATAFILES_OPS"        , "Deletando inst\u00E2ncias e arquivos de dados" },
        { "UPDATE_NET_FILES_OPS"        , "Reconfigura\u00E7\u00E3o do Oracle Net" },
        { "DELETE_DATABASE_MSG"           , "Dele\u00E7\u00E3o de banco de dados" },
        { "DELETE_INSTANCE_MSG"           , "Deletando inst\u00E2ncia" },

        { "CONFIG_DATABASE"               , "Configura\u00E7\u00E3o de banco de dados" },
        
        { "SUMMARY_DESC"                , "Ser\u00E3o executadas as seguintes opera\u00E7\u00F5es:\n" },
        { "DB_CREATION"                 , "Um banco de dados chamado \"{0}\" ser\u00E1 criado."},
        { "DB_CREATION_OPS"                 , "Criar banco de dados com o nome \"{0}\"." },
        { "TEMPLATE_CREATION"                 , "Um gabarito chamado \"{0}\" ser\u00E1 gerado." },
        { "SCRIPT_CREATION"                 , "Scripts de cria\u00E7\u00E3o de banco de dados ser\u00E3o armazenados em \"{0}\"." },
        { "SCRIPT_CREATION_OPS"                 , "Scripts de cria\u00E7\u00E3o de banco de dados de cluster ser\u00E3o armazenados em \"{0}\"." },
        { "TEMPLATE_FROM_DB_CREATION"                 , "Gera\u00E7\u00E3o de gabarito \"{0}\" a partir do banco de dados de origem \"{1}\"." },
        { "TEMPLATE_FOR_CLONE"                 , "Cria\u00E7\u00E3o de gabarito de clone \"{0}\" a partir do banco de dados de origem \"{1}\". As informa\u00E7\u00F5es do arquivo de dados para este gabarito de clone estar\u00E3o em \"{2}\" ." },
        { "DB_DELETION"                 , "Deletar o banco de dados \"{0}\"." },
        { "OPS_DB_DELETION"                 , "Deletar o banco de dados \"{0}\" que tem as inst\u00E2ncias \"{1}\" configuradas nos n\u00F3s \"{2}\"." },
        { "SINGLE_INSTANCE_OPS_DB_DELETION"                 , "Deletar o banco de dados \"{0}\" que tem as inst\u00E2ncias \"{1}\" configuradas no n\u00F3 \"{2}\"." },
        { "INSTANCE_ADDITION"                 , "Adicione a inst\u00E2ncia \"{0}\" no n\u00F3 \"{1}\"." },
        { "INSTANCE_DELETION"                 , "Delete a inst\u00E2ncia \"{0}\" no n\u00F3 \"{1}\"." },
        { "DB_CONFIGURE"                 , "Configurar componentes adicionais para o banco de dados \"{0}\"." },
        { "DB_CONFIGURE_RAC"                 ,"Configurar componentes adicionais para o banco de dados \"{0}\"." },
	{ "DB_CONFIGURE_REG"                 ,"Registrando o banco de dados \"{0}\" junto ao Servi\u00E7o de Diret\u00F3rio."},
		{ "DB_CONFIGURE_UNREG"                 ,"Cancelando o registro do banco de dados \"{0}\" junto ao Servi\u00E7o de Diret\u00F3rio."},
		{ "DB_CONFIGURE_MEMORY_UPDATE"      , "Atualizar par\u00E2metros de mem\u00F3ria recomendados."},
        { "DELETE_TEMPLATE"                 , "Deletando Gabarito \"{0}\"." },
        { "COPY_JAR"                        , "Copiando Arquivo Jar." },
	{ "UPDATE_NET_FILES"                , "Atualizando arquivos de configura\u00E7\u00E3o de rede" },
	{ "DATA_WAREHOUSE_DESC"		, "Use este gabarito de banco de dados para criar um banco de dados pr\u00E9-configurado otimizado para data warehousing." },
	{ "GENERAL_PURPOSE_DESC"		, "Use este gabarito de banco de dados para criar um banco de dados pr\u00E9-configurado otimizado para fins gerais." },
	{ "TRANSACTION_PROCESSING_DESC", "Use este gabarito de banco de dados para criar um banco de dados pr\u00E9-configurado otimizado para processamento de transa\u00E7\u00F5es." },
	{ "NEW_DATABASE_DESC"       , "Use este gabarito para criar um banco de dados personalizado." },
	{ "DATA_WAREHOUSE"                 , "Data Warehouse"},
	{ "GENERAL_PURPOSE"                 , "Fins Gerais" },
	{ "NEW_DATABASE"                 , "Banco de Dados Personalizado" },
	{ "TRANSACTION_PROCESSING"                 , "Processamento da Transa\u00E7\u00E3o" },
	{ "SERVICES_CONFIG_MESSAGE"                 , "Configurando servi\u00E7os" },
    { "POST_INSTANCE_MGMT_DESC", "Concluindo o gerenciamento da inst\u00E2ncia."},
	
    // END LOCALIZATION
    };
}
