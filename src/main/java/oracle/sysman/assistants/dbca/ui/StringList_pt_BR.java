package oracle.sysman.assistants.dbca.ui;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix is what lets ResourceBundle.getBundle choose this class for the pt_BR locale.
 * A key that this table does not hold is looked up in the parent bundle that getBundle links to
 * it. If no bundle in that chain has the key, getString or getObject throws
 * MissingResourceException. Because the values are Strings, a getString call returns them without
 * a ClassCastException.
 */
public class StringList_pt_BR extends ListResourceBundle
{
  /**
   * Each inner array must hold exactly two elements, the String key first and the text second. The
   * base class reads element 0 as the key and casts it to String, and it throws
   * NullPointerException if either element is null. A trailing comma, as in {"OPS_SID_LABEL",
   * "Prefixo de SID:", }, is legal in a Java array initializer and still gives a two-element row.
   * When a key is listed twice, the later pair replaces the earlier one in the lookup map, so a
   * value only takes effect if no later row reuses its key. Literals joined with + are folded into
   * one string at compile time.
   */
  static final Object[][] contents = {
		 
/********************************************************************************************/
/**                                 STRING_LISTS FOR DBCA                                  **/
/********************************************************************************************/
     {"DBCA_TITLE",
      "Assistente de Configura\u00E7\u00E3o de Bancos de Dados"},
         
      {"OLTP", "OLTP (Online Transaction Processing)"},
      {"MULTIPURPOSE", "Multiprop\u00F3sito"},
      {"DATA_WAREHOUSE", "Data Warehouse"},         
         
      {"WELCOME_OPS_PAGE_TITLE",
      "Bem-vindo"},

      {"WELCOME_OPS_PAGE_DESC",
      "Bem-vindo ao Assistente de Configura\u00E7\u00E3o de Bancos de Dados para o Oracle Real Application Clusters.\n\n"+
      "O Assistente de Configura\u00E7\u00E3o de Bancos de Dados permite que voc\u00EA crie, configure ou "+
      "delete um banco de dados do cluster e gerencie gabaritos de banco de dados. Ele tamb\u00E9m permite "+
      "que voc\u00EA adicione e delete inst\u00E2ncias e adicione, delete e modifique os servi\u00E7os do "+
      "banco de dados de um cluster.\n\n"+
      "Selecione o tipo de banco de dados que gostaria de criar ou administrar:"},

      {"OPS_RADIO", "Banco de dados Oracle Real Application Clusters"},
      {"NON_OPS_RADIO", "Banco de dados Oracle de uma \u00FAnica inst\u00E2ncia"},

      {"DB_INSTANCE_MGMT_OPERATION", "Gerenciamento de Inst\u00E2ncias"},
      {"SERVICE_MGMT", "Gerenciamento de Servi\u00E7os"},

      {"INSTANCE_MGMT_PAGE_TITLE",
      "Gerenciamento de Inst\u00E2ncias"},

      {"INSTANCE_MGMT_PAGE_DESC",
      "Selecione a opera\u00E7\u00E3o de gerenciamento de inst\u00E2ncias que deseja executar:"},

      {"INSTANCE_CREATE_OPERATION", "Adicionar uma inst\u00E2ncia"},
      {"INSTANCE_DELETE_OPERATION", "Deletar uma inst\u00E2ncia"},

      {"ACTIVE", "ativo"},
      {"INACTIVE", "inativo"},
         
      {"DATABASE_LIST_PAGE_TITLE",
      "Lista de bancos de dados de cluster"},

      {"INSTANCE_LIST_PAGE_TITLE",
      "Lista de inst\u00E2ncias de banco de dados"},

      {"OPS_INSTANCE_LIST_DELETE_PAGE_DESC",
      "Selecione a inst\u00E2ncia a ser deletada da lista de inst\u00E2ncias "+
      "do banco de dados do cluster \"{0}\""},

      {"OPS_INSTANCE_LIST_ADD_PAGE_DESC",
      "Clique em Pr\u00F3ximo para adicionar uma nova inst\u00E2ncia. A lista a seguir mostra o nome "+
      "das inst\u00E2ncias existentes para o banco de dados do cluster \"{0}\"."},

      {"DELETE_OPS_DATABASE_PAGE_DESC",
      "Selecione um banco de dados de cluster ativo para deletar uma inst\u00E2ncia."},

      {"OPS_INSTANCE_ADD_PAGE_TITLE",
      "Nomea\u00E7\u00E3o da inst\u00E2ncia e sele\u00E7\u00E3o do n\u00F3"},

      {"OPS_INSTANCE_ADD_PAGE_DESC_DEFAULT",
      "O nome da inst\u00E2ncia default \u00E9 \"{0}\". Edite o nome da inst\u00E2ncia, se necess\u00E1rio, "+
      "selecione o n\u00F3 no qual ser\u00E1 adicionada a inst\u00E2ncia e clique em Pr\u00F3ximo."},

      {"OPS_INSTANCE_ADD_PAGE_DESC",
      "Informe o nome da inst\u00E2ncia, selecione o n\u00F3 no qual ser\u00E1 adicionada a inst\u00E2ncia e clique em Pr\u00F3ximo."},

      {"ADD_OPS_DATABASE_PAGE_DESC",
      "Selecione um banco de dados de cluster ativo para adicionar uma inst\u00E2ncia"},

      {"OPS_USER_PASSWD_DESC",
      "Especifique um usu\u00E1rio com privil\u00E9gio de sistema SYSDBA"},


      {"OPS_NODE_LIST_PAGE_TITLE",
      "Sele\u00E7\u00E3o de N\u00F3"},

      {"OPS_NODE_LIST_PAGE_DESC",
      "Selecione os n\u00F3s em que deseja criar o banco de dados de cluster. "+
      "O n\u00F3 local \"{0}\" sempre ser\u00E1 usado, independentemente de voc\u00EA t\u00EA-lo selecionado "+
      "ou n\u00E3o."},

      {"OPS_NODE_LIST_PAGE_NOTE",
      "O DBCA n\u00E3o pode recuperar a lista de n\u00F3s para o Oracle home \"{0}\" do "+
      "invent\u00E1rio. Selecione apenas os n\u00F3s onde este home est\u00E1 instalado. "},

      {"ASM_DG_NODE_LIST_PAGE_DESC",
      "Selecione os n\u00F3s para os quais deseja gerenciar grupos de discos ASM. "+
      "O n\u00F3 local \"{0}\" sempre ser\u00E1 usado, independentemente de voc\u00EA t\u00EA-lo "+
      "selecionado ou n\u00E3o."},

      {"OPS_SID_LABEL",
      "Prefixo de SID:", 
      },

      {"OPS_SID_DESC",
      "Um banco de dados \u00E9 referenciado por uma inst\u00E2ncia "+
      "Oracle em cada n\u00F3 do banco de dados do cluster. "+
      "Cada inst\u00E2ncia \u00E9 identificada exclusivamente por um Oracle SID "+
      "(System Identifier). Em cada inst\u00E2ncia do banco de dados do cluster, o "+
      "SID \u00E9 formado por um prefixo comum do banco de dados e por um n\u00FAmero de "+
      "cada inst\u00E2ncia, que \u00E9 gerado automaticamente. Um prefixo de SID sugerido "+
      "foi informado para voc\u00EA; voc\u00EA pode aceit\u00E1-lo ou alter\u00E1-lo para o valor "+
      "que preferir."},

      {"INIT_PARAMS_INSTANCE_LABEL",
      "Inst\u00E2ncia",
      },

      {"INSTANCE_MGMT_OPTION_TITLE",
      "Op\u00E7\u00F5es de Gerenciamento de Inst\u00E2ncia"},

      {"INSTANCE_MGMT_OPTION_PAGE_DESC",
      "Selecione as seguintes op\u00E7\u00F5es de gerenciamento de inst\u00E2ncias:"},

      {"GENERATE_ADD_INSTANCE_SCRIPTS",
      "Gerar Scripts de Adi\u00E7\u00E3o de Inst\u00E2ncia"},

      {"GENERATE_DELETE_INSTANCE_SCRIPTS",
      "Gerar Scripts de Dele\u00E7\u00E3o de Inst\u00E2ncia"},
 
      {"OPS_SUMMARY_DESC",
      "Um banco de dados de cluster ser\u00E1 criado com os seguintes par\u00E2metros:",
      },

      {"ADD_INSTANCE_SUMMARY_DESC",
      "A seguinte opera\u00E7\u00E3o de adi\u00E7\u00E3o de inst\u00E2ncia ser\u00E1 executada:",
      },

      {"DELETE_DATABASE_SUMMARY_DESC",
      "A seguinte opera\u00E7\u00E3o de dele\u00E7\u00E3o de inst\u00E2ncia ser\u00E1 executada:",
      },

      {"DELETE_INSTANCE_SUMMARY_DESC",
      "A seguinte opera\u00E7\u00E3o de dele\u00E7\u00E3o de inst\u00E2ncia ser\u00E1 executada:",
      },

      {"OPS_SUMMARY_TITLE",
      "Assistente de Configura\u00E7\u00E3o de Bancos de Dados: Resumo"},

      {"OPS_DETAILS_TITLE",
      "Assistente de Configura\u00E7\u00E3o de Bancos de Dados: Detalhes do Gabarito"},

      {"OPS_SUMMARY_TITLE_ON_PAGE",
      "Resumo"},

      {"SELECT_ALL_NODES", "Selecionar Tudo"},
      {"DESELECT_ALL_NODES", "Desselecionar Tudo"},

      {"OPS_DELETE_DATABASE_DESC_STRING",
      "Selecione o banco de dados de cluster que deseja deletar. Todas as "+
      "inst\u00E2ncias do banco de dados selecionado ser\u00E3o deletadas."},
 
      {"DATABASE_SELECTION",
      "Selecionar",
      },

      {"DATABASE_NAME_LABEL",
      "Nome do Banco de Dados",
      },

      {"DATABASE_TYPE_LABEL",
      "Status",
      },
         
/********************************************************************************************/
/**                           STRING_LISTS FOR DBCA FOR SINGLE-INSTANCE DATABASE           **/
/********************************************************************************************/

      {"WELCOME_PAGE_TITLE",
      "Bem-vindo"},

      {"WELCOME_PAGE_DESC",
      "Bem-vindo ao Assistente de Configura\u00E7\u00E3o de Bancos de "+
      "Dados para banco de dados Oracle.\n\n"+
      "O Assistente de Configura\u00E7\u00E3o de Bancos de Dados permite criar um "+
      "banco de dados, configurar op\u00E7\u00F5es de banco de dados em um "+
      "banco de dados existente, deletar um banco de dados e gerenciar "+
      "gabaritos de bancos de dados."},

      {"DB_OPERATIONS_PAGE_TITLE",
      "Opera\u00E7\u00F5es",
      },

      {"DB_OPERATIONS_PAGE_DESC",
      "Selecione a opera\u00E7\u00E3o que deseja executar:",
      },

      {"DB_CREATE_OPERATION", "Criar um Banco de Dados"},
      {"DB_CONFIGURE_OPERATION", "Configurar Op\u00E7\u00F5es de Banco de Dados"},
      {"DB_DELETE_OPERATION", "Deletar um Banco de Dados"},
      {"DB_TEMPLATE_MGMT_OPERATION", "Gerenciar Gabaritos"},
      {"ASM_DG_CONFIG_OPERATION", "Configurar Gerenciamento de Armazenamento Autom\u00E1tico"},

      {"TEMPLATE_PAGE_TITLE", 
      "Gabaritos de Banco de Dados",
      },

      {"TEMPLATE_PAGE_DESC",
      "Selecione um gabarito na seguinte lista para criar um banco de "+
      "dados:"},

      {"TEMPLATE_CREATE_PAGE_DESC",
      "Selecione um gabarito de origem para criar o novo gabarito: "},

      {"TEMPLATE_DELETE_PAGE_DESC",
      "Selecione um gabarito na seguinte lista a ser removida:"},

      {"SELECT_A_TEMPLATE_MSG",
      "Selecione um gabarito na lista de gabaritos dispon\u00EDveis."},

      {"TEMPLATE_SELECTION",
      "Selecionar",
      },

      {"TEMPLATE_TYPE_LABEL",
      "Inclui Arquivos de Dados",
      },

      {"TEMPLATE_NAME_LABEL",
      "Gabarito",
      },

      {"SHOW_DETAILS_BUTTON",
      "Mostrar Detalhes...",
      },

      {"PRE_DEFINED", 
      "(pr\u00E9-definido)"},


      {"DB_NAME_PAGE_TITLE",
      "Identifica\u00E7\u00E3o do Banco de Dados",
      }, 

      {"DB_NAME_PAGE_DESC",
      "Especifique as seguintes informa\u00E7\u00F5es de banco de dados:"},

      {"GDB_NAME_DESC",
      "Um banco de dados Oracle \u00E9 identificado exclusivamente por "+
      "um Nome do Banco de Dados Global, normalmente com a forma \"name.domain\"."},

      {"GDB_NAME_LABEL",
      "Nome do Banco de Dados Global:"},

      {"SID_DESC",
      "Um banco de dados \u00E9 referenciado por pelo menos uma "+
      "inst\u00E2ncia Oracle identificada exclusivamente de qualquer "+
      "inst\u00E2ncia neste computador por um Oracle SID "+
      "(System Identifier)."},

      {"SID_LABEL", 
      "SID:"}, 

      {"DATABASE_INFO_GROUP",
      "Informa\u00E7\u00F5es do Banco de Dados",
      },
 
      {"DATABASE_CREDENTIAL_GROUP",
      "Credenciais do Banco de Dados",
      },

      {"USER_PASSWORD_LABEL",
      "senha de {0}:"},

      {"CONFIRM_PASSWORD_LABEL",
      "Confirmar {0} senha:"},

      {"DB_OPTION_PAGE_TITLE",
      "Conte\u00FAdo do Banco de Dados",
      },

      {"DB_OPTION_TAB_TITLE",
      "Componentes do Banco de Dados",
      },

      {"CUSTOM_SCRIPT_TAB_TITLE",
      "Scripts Personalizados",
      },

      {"PLUGIN_TBS_TAB_TITLE",
      "Exemplos de Esquema",
      },

      {"DB_OPTION_TAB_DESC",
      "Selecione os componentes que deseja configurar para uso no seu "+
      "banco de dados. Forne\u00E7a o tablespace em que deseja que o "+
      "componente resida."},

      {"DB_OPTION_TAB_CLONE_DB_DESC",
      "Os Exemplos de Esquema ilustram o uso de uma estrat\u00E9gia em "+
      "n\u00EDveis no que se refere a complexidade e s\u00E3o usados por "+
      "alguns programas de demonstra\u00E7\u00E3o. Essa instala\u00E7\u00E3o "+
      "fornecer\u00E1 os seguintes esquemas no seu banco de dados: Human "+
      "Resources, Order Entry, Online Catalog , Product Media, Queued "+
      "Shipping, Sales History. Ela tamb\u00E9m criar\u00E1 um tablespace "+
      "chamado {0}. O tablespace ter\u00E1 cerca de {1} MB.\n\n"+
      "Especifique se deseja adicionar ou n\u00E3o os Exemplos de Esquema ao "+
      "seu banco de dados."},

      {"CUSTOM_SCRIPT_TAB_DESC",
      "Especifique os scripts SQL que deseja executar ap\u00F3s o banco de dados ser criado. "+
      "Os scripts s\u00E3o executados na ordem listada abaixo."},

      {"NO_CUSTOM_SCRIPT",
      "N\u00E3o h\u00E1 scripts para execu\u00E7\u00E3o"},

      {"RUN_CUSTOM_SCRIPT",
      "Executar os seguintes scripts "},

      {"CUSTOM_SCRIPT_NAME",
      "Nome do Script",
      },

      {"ADD_SCRIPT",
      "Adicionar...",
      },

      {"ADD_SCRIPT_DLG_TITLE",
      "Selecione um script SQL",
      },

      {"CREATE_NEW_TABLESPACE",
      "<CREATE_NEW>",
      },
	 
      {"DB_CONN_PAGE_TITLE",
      "Modo de Conex\u00E3o"},


      {"CONF_MTS_PARAMETERS",
      "Editar Par\u00E2metros de Servidor Compartilhado...",
      },

      {"SHARED_SERVER_DLG_TITLE",
      "Editar Par\u00E2metros de Servidor Compartilhado",
      },

      {"DB_CONN_DESC",
      "Selecione o modo como voc\u00EA deseja que seu banco de dados opere por default:"},

      {"DEDICATED_CONN_RADIO",
      "Modo de Servidor Dedicado"},

      {"SHARED_CONN_RADIO",
      "Modo de Servidor Compartilhado"},

      {"DEDICATED_CONN_DESC",
      "Para cada conex\u00E3o cliente, o banco de dados alocar\u00E1 um "+
      "recurso dedicado que dever\u00E1 servir apenas esse cliente. "+
      "Use esse modo quando o n\u00FAmero total de conex\u00F5es clientes "+
      "for pequeno ou quando os clientes fizerem solicita\u00E7\u00F5es "+
      "persistentes de longa dura\u00E7\u00E3o ao banco de dados. "},

      {"SHARED_CONN_DESC",
      "V\u00E1rias conex\u00F5es clientes compartilham um pool "+
      "de recursos alocado em banco de dados. Use este modo quando "+
      "um grande n\u00FAmero de usu\u00E1rios precisar conectar-se "+
      "simultaneamente ao banco de dados utilizando com efici\u00EAncia "+
      "recursos do sistema.  O recurso de servidor compartilhado Oracle "+
      "ser\u00E1 ativado."},

      {"SHARED_SERVER_DESC",
      "Especifique o n\u00FAmero de Servidores Compartilhados, que "+
      "ser\u00E1 o n\u00FAmero de processos que ser\u00E3o criados "+
      "quando a inst\u00E2ncia for iniciada."},

      {"SHARED_SERVER_LABEL",
      "Servidores Compartilhados:"},

      {"DEFAULT_STRING",
      "<Default>",
      },

      {"DEFAULT_LABEL",
      "Default",
      },

      {"SPECIFY_VALUE_LABEL",
      "Especificar Valor",
      },

      {"ENABLE_LABEL",
      "Ativar Pool de Conex\u00E3o",
      },

      {"DISABLE_LABEL",
      "Desativar",
      },

      {"OVERRIDE_DEFAULT_LABEL",
      "Sobrepor Valor Default:",
      },

      {"SHARED_MODE_CONFIG_DLG_TITLE",
      "Configura\u00E7\u00E3o de Servidor Compartilhado",
      },

      {"MTS_BASIC_CONF_TAB_TITLE",
      "Geral",
      },

      {"PROTOCOL_LABEL",
      "Protocolo:",
      },

      {"NUM_DISPATCHER_LABEL",
      "N\u00FAmero de Dispatchers",
      },

      {"MAX_CONN_PER_DISP_LABEL",
      "M\u00E1ximo de Conex\u00F5es por Dispatcher",
      },

      {"MAX_DISPATCHERS_LABEL",
      "M\u00E1ximo de Dispatchers",
      },

      {"NUM_SERVER_PROCESSES_LABEL",
      "N\u00FAmero de processos de servidor",
      },

      {"MAX_NUM_SERVER_PROCESSES_LABEL",
      "M\u00E1ximo de Servidores Compartilhados",
      },

      {"MTS_ADV_CONF_TAB_TITLE",
      "Dispatcher",
      },

      {"MULTIPLEXING_LABEL",
      "Multiplexando:",
      },

      {"CONNECTION_POOL_LABEL",
      "Pool de Conex\u00E3o",
      },

      {"TICKS_IN_SECS_LABEL",
      "Tamanho do Pulso (segundos):",
      },

      {"IN_CONN_TIMEOUT_IN_TICKS_LABEL",
      "Timeout para Conex\u00F5es de Entrada (pulsos):",
      },

      {"OUT_CONN_TIMEOUT_IN_TICKS_LABEL",
      "Timeout para Conex\u00F5es de Sa\u00EDda (pulsos):",
      },

      {"MAX_NET_SESSIONS_LABEL",
      "M\u00E1ximo de Sess\u00F5es de Rede",
      },

      {"SERVICE_NAME",
      "Nome do Servi\u00E7o",
      },

      {"LISTENERS",
      "Os listeners com que os dispatchers ser\u00E3o registrados",
      },

      {"ADV_OPTIONS",
      "Op\u00E7\u00F5es Avan\u00E7adas...",
      },

      {"ADVANCED_DISPATCHER_CONFIG",
      "Configura\u00E7\u00E3o Avan\u00E7ada de Dispatcher",
      },

      {"CONN_POOL_OFF_LABEL",
      "Desativado para Todas as Conex\u00F5es",
      },

      {"CONN_POOL_ON_LABEL",
      "Ativado para Todas as Conex\u00F5es",
      },

      {"CONN_POOL_IN_CONN_LABEL",
      "Ativado para Conex\u00F5es de Entrada Somente",
      },

      {"CONN_POOL_OUT_CONN_LABEL",
      "Ativado para Conex\u00F5es de Sa\u00EDda Somente",
      },

      {"INIT_PARAMS_PAGE_TITLE",
      "Par\u00E2metros de Inicializa\u00E7\u00E3o",
      },

      {"ALL_INIT_PARAMS_DLG_TITLE",
      "Todos os Par\u00E2metros de Inicializa\u00E7\u00E3o",
      },

      {"ALL_INIT_PARAMS_LABEL",
      "Todos os Par\u00E2metros de Inicializa\u00E7\u00E3o...",
      },

      {"SHOW_DESCRIPTION_BUTTON",
      "Mostrar Descri\u00E7\u00E3o",},

      {"HIDE_DESCRIPTION_BUTTON",
      "Ocultar Descri\u00E7\u00E3o",},

      {"DESCRIPTION_LABEL",
      "Descri\u00E7\u00E3o",},

      {"SHOW_ADVANCE_PARAMS_BUTTON",
      "Mostrar Par\u00E2metros Avan\u00E7ados",
      },

      {"HIDE_ADVANCE_PARAMS_BUTTON",
      "Ocultar Par\u00E2metros Avan\u00E7ados",
      },

      {"INIT_PARAMS_NAME_LABEL",
      "Nome",
      },

      {"INIT_PARAMS_VALUE_LABEL",
      "Valor",
      },

      {"INIT_PARAMS_INCLUDED_YN_LABEL",
      "Sobrepor Default",
      },

      {"INIT_PARAMS_ISBASIC_LABEL",
      "B\u00E1sico",
      },

      {"INIT_PARAMS_CATEGORY_LABEL",
      "Categoria",
      },
	 
      {"MEMORY_TAB_TITLE",
      "Mem\u00F3ria",
      },

      {"ARCHIVE_TAB_TITLE",
      "Archive",
      },

      {"OPTIONS_TAB_TITLE",
      "Dimensionamento de BD e Conjuntos de Caracteres",
      },

      {"DB_SIZING_TITLE",
      "Dimensionamento",
      },

      {"CHAR_SET_TITLE",
      "Conjuntos de Caracteres",
      },

      {"FILE_LOCATIONS_TAB_TITLE",
      "Arquivo de Par\u00E2metros",
      },

      {"DATABASE_CHAR_SET",
      "Conjunto de Caracteres do Banco de Dados",},

      {"NATIONAL_CHAR_SET",
      "Conjunto de Caracteres Nacionais",},

      {"USE_DEFAULT_CHAR_SET",
      "Utilizar o default"},

      {"DB_CHARSET_DESC",
      "Especifica o conjunto de caracteres do banco de dados."},

      {"NATIONAL_CHARSET_DESC",
      "Especifica as defini\u00E7\u00F5es de caracteres do cliente."},

      {"DEFAULT_CHAR_SET_NOTE",
      "O conjunto de caracteres default para este banco de dados se baseia "+
      "na defini\u00E7\u00E3o de idioma deste sistema operacional: {0}."},

      {"DEFAULT_NATIONAL_SET_NOTE",
      "O conjunto de caracteres nacionais default para este banco de dados "+
      "\u00E9 {0}."},

      {"USE_UNICODE_CHAR_SET",
      "Utilizar Unicode ({0})",},

      {"UNICODE_CHAR_SET_NOTE",
      "Definir o conjunto de caracteres como Unicode ({0}) permite "+
      "armazenar diversos grupos de idiomas."},

      {"COMMON_CHAR_SET",
      "Escolha um dos conjuntos de caracteres comuns",},

      {"CHAR_SET_LIST",
      "Escolha na lista de conjuntos de caracteres",},
         
      {"DB_STORAGE_PAGE_TITLE", 
      "Armazenamento do Banco de Dados",
      },

      {"INSTANCE_STORAGE_PAGE_TITLE", 
      "Armazenamento de Inst\u00E2ncia",
      },

      {"CANCEL_MESSAGE", 
      "Realmente deseja sair desta aplica\u00E7\u00E3o?", 
      },

      {"DBCA_MESSAGE_TITLE", 
      "Assistente de Configura\u00E7\u00E3o de Bancos de Dados",
      },

      {"DBCA_ERROR_MESSAGE_TITLE", 
      "Assistente de Configura\u00E7\u00E3o de Bancos de Dados: ERRO"},
	 
      {"DETAILS_TITLE",
      "Detalhes do Gabarito",
      },

      {"SUMMARY_TITLE",
      "Confirma\u00E7\u00E3o",
      },

      {"SUMMARY_TITLE_ON_PAGE",
      "Resumo",
      },

      {"SUMMARY_DESC",
      "Detalhes do Banco de Dados:"},

      {"SAVE_SUMMARY",
      "Salvar como arquivo HTML..."},

      {"OK_BUTTON", 
      "OK"}, 

      {"CANCEL_BUTTON", 
      "Cancelar"}, 

      {"STOP_BUTTON",
      "Interromper"},

      {"DONE_BUTTON", 
      "Conclu\u00EDdo",
      },

      {"DISMISS_BUTTON", 
      "Fechar"}, 

      {"HELP_BUTTON", 
      "Ajuda"}, 

      {"BROWSE_BTN", 
      "Procurar..."}, 

      {"ADD_LABEL", 
      "Adicionar"}, 

      {"REMOVE_LABEL",
      "Remover"},

      {"YES_LABEL",
      "Sim"},

      {"NO_LABEL",
      "N\u00E3o"},

      {"CREATE_LABEL",
      "Criar"},

      {"DELETE_LABEL",
      "Deletar"},

      {"PARAMETERS_FILENAME",
      "Nome do Arquivo de Par\u00E2metros"},

      {"USE_INIT_FILE", 
      "Criar arquivo de par\u00E2metros de inicializa\u00E7\u00E3o (IFILE)"}, 

      {"INIT_FILE_NAME",
      "Nome do Arquivo de Par\u00E2metros de Inicializa\u00E7\u00E3o:",
      },

      {"USE_SPFILE", 
      "Criar arquivo de par\u00E2metros do servidor (SPFILE)"}, 

      {"SP_FILE_DESC", 
      "Os par\u00E2metros armazenados de forma persistente se "+
      "comportam de forma muito semelhante aos par\u00E2metros de "+
      "RDBMS tradicionais definidos no arquivo init.ora ou atrav\u00E9s "+
      "de ALTER SYSTEM ou ALTER SESSION. Esses par\u00E2metros s\u00E3o "+
      "armazenados no servidor de banco de dados, em formato bin\u00E1rio, "+
      "eliminando a necessidade de um init.ora local durante a "+
      "inicializa\u00E7\u00E3o de um banco de dados."}, 

      {"SP_FILE_NAME", 
      "Nome do Arquivo de Par\u00E2metros do Servidor:"}, 

      {"TRACE_FILE_DIR_GROUP",
      "Diret\u00F3rios de Arquivos de Rastreamento",
      },

      {"USER_PROCESSES",
      "Para Processos do Usu\u00E1rio:"},

      {"BACKGROUND_PROCESSES",
      "Para Processos de Segundo Plano:"},

      {"CORE_DUMPS",
      "Para Dumps de Mem\u00F3ria:"},

      {"TYPICAL_GROUP", "T\u00edpica - Aloque mem\u00F3ria como percentual do total de mem\u00F3ria f\u00edsica ({0})"},

      {"MAX_CONN_USERS", "N\u00FAmero m\u00E1ximo de usu\u00E1rios conectados simultaneamente:"},

      {"PERCENT_SGA", "Percentual:"},

      {"PERCENT_SIGN", "%"},

      {"DATABASE_TYPE", "Tipo de Banco de Dados:"},

      {"SGA_DISTRIBUTION_BTN",
      "Mostrar Distribui\u00E7\u00E3o de Mem\u00F3ria...",
      },

      {"CUSTOM_GROUP",
      "Personalizado",
      },

      {"SHARED_POOL",
      "Pool Compartilhado:",
      },

      {"BUFFER_CACHE",
      "Cache de Buffer:",
      },

      {"JAVA_POOL",
      "Pool Java:",
      },

      {"LARGE_POOL",
      "Pool Grande:",
      },

      {"PGA",
      "Tamanho da PGA:",
      },

      {"TOTAL_MEM",
      "Mem\u00F3ria Total para o Oracle:",
      },

      {"SGA_MANAGEMENT",
      "Gerenciamento da Mem\u00F3ria Compartilhada:",
      },

      {"SGA",
      "Tamanho da SGA",
      },

      {"AUTOMATIC",
      "Autom\u00E1tico",
      },

      {"MANUAL",
      "Manual",
      },


      {"OPTIONS_PAGE_DESC",
      "Revise os seguintes par\u00E2metros importantes relacionados "+
      "ao tamanho do bloco de banco de dados / \u00E1rea de classifica\u00E7\u00E3o "+
      "e conjuntos de caracteres:"},

      {"DBSIZING_PAGE_DESC",
      "Verifique os par\u00E2metros importantes a seguir relacionados "+
      "ao tamanho do bloco de banco de dados/\u00E1rea de classifica\u00E7\u00E3o."},

      {"BLOCK_SIZE_DESC",
      "Um bloco \u00E9 a menor unidade de armazenamento para aloca\u00E7\u00E3o "+
      "e para E/S. Ele n\u00E3o pode ser alterado at\u00E9 que o banco de "+
      "dados seja criado."},

      {"BLOCK_SIZE",
      "Tamanho do Bloco:"},

      {"SORT_AREA_SIZE_DESC",
      "Especifique o volume m\u00E1ximo de mem\u00F3ria que pode "+
      "ser utilizado durante opera\u00E7\u00F5es de armazenamento. Um "+
      "valor maior aumentar\u00E1 a efici\u00EAncia das classifica\u00E7\u00F5es "+
      "de grandes volumes."},

      {"SORT_AREA_SIZE",
      "Tamanho da \u00C1rea de Classifica\u00E7\u00E3o:"},

      {"CHARACTER_SET_GRP",
      "Conjuntos de Caracteres",
      },

      {"CHARCTER_SET",
      "Conjunto de Caracteres de Banco de Dados",
      },

      {"NATIONAL_CHARCTER_SET",
      "Conjunto de Caracteres Nacionais",
      },


      {"ARCHIVE_PAGE_DESC",
      "Especifique se deseja executar o banco de dados no modo de log de arquivamento."},

      {"SGA_DIST_DLG_TITLE",
      "Distribui\u00E7\u00E3o de Mem\u00F3ria"},

      {"CLOSE_BUTTON",
      "Fechar",
      },

      {"CTL_OPTION_TAB_TITLE",
      "Op\u00E7\u00F5es",
      },
 
      {"MAX_DATAFILES",
      "M\u00E1ximo de Arquivos de Dados:",
      },

      {"MAX_LOGFILES",
      "M\u00E1ximo de Arquivos de Redo Log:",
      },

      {"MAX_LOGMEMBERS",
      "M\u00E1ximo de Membros de Log:",
      },

      {"MAX_LOGHISTORY",
      "M\u00E1ximo de Hist\u00F3ricos de Log:",
      },

      {"MAX_INSTANCES",
      "M\u00E1ximo de Inst\u00E2ncias:",
      },

      {"MAXINSTANCES_LLIMIT",
      "N\u00FAmero m\u00E1ximo de inst\u00E2ncias n\u00E3o pode ser menor que \"{0}\" para um banco de dados do cluster"},

      {"MAXLOGMEMBERS_LLIMIT",
      "N\u00FAmero m\u00E1ximo de membros de log n\u00E3o pode ser menor que \"{0}\" para um banco de dados do cluster"},
      
      {"MAXLOGFILES_LLIMIT",
      "N\u00FAmero m\u00E1ximo de arquivos de redo log n\u00E3o pode ser menor que \"{0}\" para configura\u00E7\u00E3o atual do "+
	  "arquivo de controle"},

      {"MAXDATAFILES_LLIMIT",
      "N\u00FAmero m\u00E1ximo de arquivos de dados n\u00E3o pode ser menor que \"{0}\" para um banco de dados do cluster"},

      {"MAXLOGFILES_ULIMIT",
      "N\u00FAmero m\u00E1ximo de arquivos de redo logo n\u00E3o pode ser maior que \"{0}\""},

      {"MAXINSTANCES_ULIMIT",
      "N\u00FAmero m\u00E1ximo de inst\u00E2ncias n\u00E3o pode ser maior que \"{0}\" nesta plataforma"},

      {"MAXLOGMEMBERS_ULIMIT",
      "N\u00FAmero m\u00E1ximo de membros de log n\u00E3o pode ser maior que \"{0}\" nesta plataforma"},

      {"MAXLOGFILES_ULIMIT",
      "N\u00FAmero m\u00E1ximo de arquivos de redo log n\u00E3o pode ser maior que \"{0}\" nesta plataforma"},

      {"MAXDATAFILES_ULIMIT",
      "N\u00FAmero m\u00E1ximo de arquivos de dados n\u00E3o pode ser maior que \"{0}\" nesta plataforma"},

      {"MAXLOGHISTORY_ULIMIT",
      "Hist\u00F3rico de log m\u00E1ximo n\u00E3o pode ser maior que \"{0}\" nesta plataforma"},

      {"CREATION_OPTION_TITLE", 
      "Op\u00E7\u00F5es de Cria\u00E7\u00E3o",
      },

      {"CLONE_DATAFILES_TITLE", 
      "Localiza\u00E7\u00E3o do Arquivo de Dados do Gabarito"},

      {"CREATION_OPTION_PAGE_DESC", 
      "Selecione as op\u00E7\u00F5es de cria\u00E7\u00E3o de banco de dados:",
      },

      {"CREATE_DATABASE",
      "Criar Banco de Dados"},

      {"SAVE_AS_TEMPLATE",
      "Salvar como Gabarito de Banco de Dados"},

      {"INSTALL_SAMPLE_SCHEMAS",
      "Instalar Exemplos de Esquemas"},

      {"TEMPLATE_NAME",
      "Nome:"},

      {"TEMPLATE_DESC",
      "Descri\u00E7\u00E3o:"},

      {"GENERATE_SCRIPTS",
      "Gerar Scripts de Cria\u00E7\u00E3o de Banco de Dados",
      },

      {"SCRIPTS_DEST_DLG_TITLE",
      "Diret\u00F3rio de Destino de Scripts",
      },

      {"SCRIPTS_DEST_DLG_DESC",
      "Selecione um diret\u00F3rio em que os scripts de cria\u00E7\u00E3o "+
      "de banco de dados ser\u00E3o salvos:",
      },

      {"SCRIPTS_DESTINATION",
      "Diret\u00F3rio de\nDestino:"},
         
         
      {"NET_CONF_PAGE_TITLE",
      "Configura\u00E7\u00E3o de Rede",
      },

      {"LISTENER_TAB_TITLE",
      "Listeners",
      },

      {"LISTENER_CONF_DESC", 
      "Selecione os listeners para os quais voc\u00EA deseja registrar este banco de dados:"}, 
	 
      {"REG_ALL_LISTENERS", 
      "Registre este banco de dados com todos os listeners"}, 

      {"CONF_SELECTED_LISTENERS", 
      "Registre este banco de dados apenas com os listeners selecionados"}, 

      {"AVAIL_LISTENERS", 
      "Listeners Dispon\u00EDveis"}, 

      {"SELECTED_LISTENERS", 
      "Listeners Selecionados"}, 

      {"DS_TAB_TITLE",
      "Servi\u00E7o de Diret\u00F3rio",
      },

      {"DS_REG_QUESTION",
      "Gostaria de registrar este banco de dados com o servi\u00E7o de diret\u00F3rio?",
      },

      {"DS_UN_REG_QUESTION",
      "O banco de dados est\u00E1 registrado com o servi\u00E7o de diret\u00F3rio. Gostaria de cancelar o registro do banco de dados?",
      },

      {"DS_REG_CREDENTIALS_QUESTION",
      "Forne\u00E7a um DN de usu\u00E1rio (nome distinto) e uma senha para registrar o banco de dados com o servi\u00E7o de diret\u00F3rio."
      },

      {"DS_UN_REG_CREDENTIALS_QUESTION",
      "Forne\u00E7a um DN de usu\u00E1rio (nome distinto) e uma senha para cancelar o registro do banco de dados com o servi\u00E7o de diret\u00F3rio."
      },

      {"DS_NO_REG_RADIO",
      "N\u00E3o, n\u00E3o registre o banco de dados"
      },

      {"DS_YES_REG_RADIO",
      "Sim, registre o banco de dados"
      },

      {"DS_KEEP_REG_RADIO",
      "N\u00E3o, mantenha o banco de dados registrado"
      },

      {"DS_UN_REG_RADIO",
      "Sim, cancele o registro do banco de dados"
      },
	 
      {"DS_USER_NAME",
      "DN do Usu\u00E1rio "
      },

      {"DS_PASSWORD_NAME",
      "Senha:"
      },

      {"DS_REG_DB_DESC",
      "Isto permitir\u00E1 que as m\u00E1quinas cliente sejam conectadas "+
      "a este banco de dados sem a necessidade de um arquivo de nomea\u00E7\u00E3o "+
      "local (tnsnames.ora) e tamb\u00E9m que elas usem o recurso Seguran\u00E7a "+
      "do Usu\u00E1rio Enterprise que faz parte do ASO."
      },

      {"DS_UN_REG_DB_DESC",
      "Os clientes dever\u00E3o ter um arquivo de nomea\u00E7\u00E3o local "+
      "(tnsnames.ora) para estabelecer conex\u00E3o com este banco de dados."
      },

      {"VARIABLES_BUTTON",
      "Vari\u00E1veis de Localiza\u00E7\u00E3o de Arquivo...",
      },

      {"VARIABLES_DLG_TITLE",
      "Vari\u00E1veis de Localiza\u00E7\u00E3o de Arquivo",
      },

      {"VARIABLES_DLG_DESC",
      "As vari\u00E1veis s\u00E3o usadas para especificar localiza\u00E7\u00F5es "+
      "de arquivo com par\u00E2metros para arquivos de dados, arquivos de "+
      "controle, redo logs e quaisquer outros arquivos usados pelo banco de "+
      "dados. \n\n"+
      "Por exemplo, um arquivo de controle pode ser especificado como\n"+
      "    {ORACLE_BASE}/oradata/{DB_NAME}/control01.ctl",
      },

      {"VARIABLE_COL_HEADER", 
      "Vari\u00E1vel"},

      {"VALUE_COL_HEADER", 
      "Valor"},

      {"BROWSE_COL_HEADER", 
      "Procurar"},


      {"TEMPLATE_MGMT_PAGE_TITLE", 
      "Gerenciamento de Gabaritos",
      },

      {"TEMPLATE_MGMT_PAGE_DESC",
      "Selecione a opera\u00E7\u00E3o de gerenciamento de gabaritos que deseja "+
      "executar:"},

      {"CREATE_TEMPLATE",
      "Crie um gabarito de banco de dados",
      },

      {"FROM_TEMPLATE",
      "A partir de um gabarito existente",
      },

      {"FROM_DB",
      "A partir de um banco de dados existente (estrutura apenas)",
      },

      {"FROM_DB_DESC",
      "O gabarito conter\u00E1 informa\u00E7\u00F5es estruturais sobre o banco de dados de origem, "+
      "incluindo op\u00E7\u00F5es de banco de dados, tablespaces, arquivos de dados e par\u00E2metros "+
      "de inicializa\u00E7\u00E3o especificados no banco de dados de origem. Esquemas definidos pelo "+
      "usu\u00E1rio e seus dados n\u00E3o far\u00E3o parte do gabarito criado. "},

      {"FOR_CLONE_TEMPLATE",
      "A partir de um banco de dados existente (estruturas e dados)",
      },

      {"FOR_CLONE_TEMPLATE_DESC",
      "O gabarito conter\u00E1 as informa\u00E7\u00F5es estruturais e os arquivos de dados "+
      "f\u00EDsicos especificados no banco de dados de origem. Os bancos de dados criados com "+
      "esse gabarito ser\u00E3o id\u00EAnticos ao banco de dados de origem. Os esquemas definidos "+
      "pelo usu\u00E1rio e seus dados far\u00E3o parte do gabarito."},

      {"DELETE_TEMPLATE",
      "Deletar um gabarito de banco de dados",
      },

      {"TEPLATE_PROPERTIES_PAGE_TITLE",
      "Propriedades de Gabarito",
      },

      {"TEPLATE_PROPERTIES_PAGE_DESC",
      "Especifique um nome e uma descri\u00E7\u00E3o para o gabarito que "+
      "gostaria de criar:"},

      {"DATAFILE_DESC",
      "Especifique um nome de arquivo que conter\u00E1 arquivos de dados "+
      "utilizados no gabarito em um formato compactado:",
      },

      {"CLONE_DATAFILE_DESC",
      "O arquivo de dados \"{0}\" especificado no gabarito n\u00E3o "+
      "existe. Especifique uma nova localiza\u00E7\u00E3o para o arquivo "+
      "de dados do gabarito."},

      {"DATAFILE_DESC_LABEL",
      "Arquivo de dados do gabarito:",
      },

      {"SOURCE_DB_PAGE_TITLE",
      "Banco de dados de origem",
      },

      {"CLONE_SOURCE_DB_DESC", 
      "Escolha um banco de dados de onde voc\u00EA deseja criar o gabarito. O banco de dados deve estar nesta m\u00E1quina.\n"+
      "Observa\u00E7\u00E3o: O banco de dados de origem ser\u00E1 desativado durante a cria\u00E7\u00E3o do gabarito.\n\n"
      },

      {"FROM_DB_TMPLT_SOURCE_DB_DESC", 
      "Escolha um banco de dados a partir do qual deseja criar o gabarito. O banco de dados pode ser local ou residir em uma m\u00E1quina remota.\n\n"+
      "Especifique um usu\u00E1rio com atribui\u00E7\u00E3o de DBA"
      },

      {"FROM_DB_TMPLT_SOURCE_DB_NOTE", 
      "Dica: Se o seu servi\u00E7o Oracle Net n\u00E3o estiver configurado para este "+
      "Oracle home, o servi\u00E7o poder\u00E1 ser especificado no formato "+
      "<host>:<porta>:<sid>. Por exemplo: orange:1521:orcl"
      },

      {"SOURCE_DB_USER", 
      "Nome do usu\u00E1rio:"}, 

      {"SOURCE_DB_PASSWORD", 
      "Senha:"}, 
         
      {"CLONE_SOURCE_INSTANCE_LABEL",  
      "Inst\u00E2ncia de banco de dados:"
      },

      {"FROM_DB_TMPLT_INSTANCE_LABEL",  
      "Servi\u00E7o:"
      },

      {"CANCEL_OPERATION_PROGRESS",
      "Realmente deseja interromper o andamento da opera\u00E7\u00E3o \"{0}\"?"
      },

      {"DATABASES_PAGE_TITLE",
      "Banco de Dados",
      },

      {"AVAILABLE_INSTANCES",
      "Banco de Dados:",
      },

      {"DELETE_DATABASE_DESC_STRING_WITHOUT_PSWD",
      "Selecione o banco de dados que deseja deletar. Todos os arquivos "+
      "do banco de dados ser\u00E3o deletados."
      },

      {"DELETE_DATABASE_DESC_STRING", 
      "Selecione o banco de dados que voc\u00EA deseja deletar e especifique um usu\u00E1rio "+
      "com privil\u00E9gios de sistema SYSDBA. Todos os arquivos do banco de dados "+
      "ser\u00E3o deletados."
      },

      {"DELETE_DATABASE_DESC_STRING_OPS", 
      "Selecione a inst\u00E2ncia do banco de dados que voc\u00EA deseja deletar e "+
      "especifique um usu\u00E1rio com privil\u00E9gios de sistema SYSDBA. "+
      "Todos os arquivos do banco de dados ser\u00E3o deletados."
      },

      {"DATAFILE_LOC",
      "Arquivos de Dados",
      },

      {"CONFIGURE_DESC_STRING_WITHOUT_PSWD", 
      "Selecione o banco de dados que voc\u00EA quer configurar:"
      },

      {"CONFIGURE_DESC_STRING", 
      "Selecione o banco de dados para o qual voc\u00EA deseja configurar op\u00E7\u00F5es e especifique um usu\u00E1rio com fun\u00E7\u00F5es de DBA:"
      },

      {"FILE_LOCATOR_DESC", 
      "As opera\u00E7\u00F5es escolhidas exigem que o banco de dados seja reiniciado. "+
      "Para iniciar o banco de dados, a Oracle precisa do arquivo de par\u00E2metros de inicializa\u00E7\u00E3o (pfile). "+
      "Aceite o arquivo recomendado ou procure os diret\u00F3rios."
      },

      {"SPFILE_LOCATOR_DESC", 
      "As opera\u00E7\u00F5es escolhidas exigem que o banco de dados seja reiniciado."
      },

      {"RESTART_QUERY", 
      "Deseja que o Assistente de Configura\u00E7\u00E3o de Bancos de Dados reinicie o banco de dados? Voc\u00EA poder\u00E1 escolher 'N\u00E3o' "
	 +"se quiser reiniciar o banco de dados manualmente mais tarde."
      },

      {"INIT_FILE_NAME_LABEL",
      "Nome do arquivo",
      },

      {"FILE_NOT_EXIST_ERROR", 
      "O arquivo especificado n\u00E3o existe. Localize um arquivo v\u00E1lido."
      },

      {"FILE_LOCATOR_TITLE", 
      "Localizar Arquivo de Inicializa\u00E7\u00E3o",
      },

      {"RESTART_TITLE", 
      "Reiniciar banco de dados",
      },

      {"DETECT_OPTION",
      "Recuperando informa\u00E7\u00F5es do banco de dados..."
      },

      {"DETECT_WAIT_TITLE",
      "Recuperando informa\u00E7\u00F5es",
      },

      {"SUMMARY_TEMPLATE_DESC",
      "Os detalhes do gabarito para as opera\u00E7\u00F5es:"
      },

      {"FILE_DESTINATIONS_TITLE", 
      "Localiza\u00E7\u00E3o dos arquivos relacionados dos bancos de dados"
      },

      {"FILE_DESTINATIONS_DESC", 
      "Especifique se deseja converter todas as localiza\u00E7\u00F5es de "+
      "arquivos de bancos de dados relacionados para a OFA (Oracle Flexible "+
      "Architecture) ou se deseja manter as localiza\u00E7\u00F5es de arquivo "+
      "no gabarito."
      },

      {"CONVERT_TO_OFA_FILE_DESTINATIONS", 
      "Converter as localiza\u00E7\u00F5es de arquivos para usar a estrutura OFA"
      },

      {"OFA_FILE_DESTINATIONS_DESC", 
      "A localiza\u00E7\u00E3o dos arquivos no gabarito ser\u00E1 convertida para a OFA. A convers\u00E3o das "+
      "localiza\u00E7\u00F5es de arquivos \u00E9 recomendada se a m\u00E1quina em que voc\u00EA criar\u00E1 um "+
      "banco de dados usando este gabarito n\u00E3o tiver a mesma estrutura de diret\u00F3rios."
      },

      {"DO_NOT_CONVERT_FILE_DESTINATIONS", 
      "Mantenha a localiza\u00E7\u00E3o dos arquivos"
      },

      {"DO_NOT_CONVERT_FILE_DESTINATIONS_DESC", 
      "A localiza\u00E7\u00E3o dos arquivos no gabarito ser\u00E1 id\u00EAntica \u00E0 localiza\u00E7\u00E3o "+
      "dos arquivos no banco de dados de origem.\n"+
      "Voc\u00EA poder\u00E1 usar este gabarito para a cria\u00E7\u00E3o de bancos de dados em uma m\u00E1quina "+
      "que tenha uma estrutura de diret\u00F3rios semelhante \u00E0 da m\u00E1quina do banco de dados de origem. "+
      "Se a estrutura de diret\u00F3rios for diferente, voc\u00EA ter\u00E1 de alterar a localiza\u00E7\u00E3o dos "+
      "arquivos no gabarito."
      },

      {"PASSWORDS_CONFIG_BUTTON", 
      "Configurar Senhas...",
      },

      {"PASSWORDS_DIALOG_TITLE", 
      "Configura\u00E7\u00E3o de Senhas",
      },

      {"PASSWORDS_DIALOG_DESC", 
      "Todas as contas do usu\u00E1rio de banco de dados foram bloqueadas. "+
      "Desbloqueie as contas do usu\u00E1rio estabelecendo conex\u00E3o como SYSDBA. Certifique-se "+
      "de redefinir a senha default ap\u00F3s desbloquear a conta do usu\u00E1rio para "+
      "eliminar qualquer amea\u00E7a \u00E0 seguran\u00E7a. "
      },

      {"USER_NAME_LABEL", 
      "Nome do Usu\u00E1rio",
      },

      {"PASSWORD_LABEL", 
      "Senha",
      },

      {"PASSWORD_CONFIRM_LABEL", 
      "Confirmar Senha",
      },

      {"LOCK_LABEL", 
      "Bloquear",
      },

      {"EXPIRE_LABEL", 
      "Expirar",
      },

      {"ALERT_TITLE",
      "Alerta do Assistente de Configura\u00E7\u00E3o de Bancos de Dados"},

      {"INSUFFICIENT_LARGE_POOL",
      "\u00C9 necess\u00E1rio um tamanho de pool grande de pelo menos {0}KB."},

      {"INSUFFICIENT_REPLI_SHARED_POOL",
      "\u00C9 necess\u00E1rio um tamanho de pool compartilhado de pelo "+
      "menos {0}MB para suporte \u00E0 Replica\u00E7\u00E3o Avan\u00E7ada."},

      {"INSUFFICIENT_SPATIAL_SHARED_POOL",
      "\u00C9 necess\u00E1rio um tamanho de pool compartilhado de pelo "+
      "menos {0}MB para suporte ao Oracle Spatial."},

      {"INSUFFICIENT_IM_SHARED_POOL",
      "\u00C9 necess\u00E1rio um tamanho de pool compartilhado de pelo "+
      "menos {0}MB para suporte ao Oracle Intermedia."},

      {"INSUFFICIENT_JSERVER_SHARED_POOL",
      "Com esta configura\u00E7\u00E3o de banco de dados, \u00E9 necess\u00E1rio "+
      "um tamanho de pool compartilhado de pelo menos {0}MB para Java. "},

      {"INSUFFICIENT_DISK_SPACE",
      "N\u00E3o h\u00E1 espa\u00E7o livre em disco suficiente para criar "+
      "o banco de dados. Voc\u00EA precisa de pelo menos {1} KB em {0}. "+
      "Deseja continuar?"},

      {"INVALID_DBNAME_1",
      "O nome do banco de dados deve ter entre 1 e 8 caracteres."},
      {"INVALID_DBNAME_2",
      "Nome do banco de dados inv\u00E1lido. O nome do banco de dados deve come\u00E7ar com um caractere alfab\u00E9tico."},
      {"INVALID_DBNAME_3",
      "Nome do banco de dados inv\u00E1lido. O nome do banco de dados deve incluir somente caracteres "+
	 "alfab\u00E9ticos, n\u00FAmeros ou os caracteres '_', '#' ou '$'."},

      {"INVALID_DBDOMAIN_1",
      "O nome do dom\u00ednio de banco de dados deve ter entre 0 e 128 caracteres."},
      {"INVALID_DBDOMAIN_2",
      "O nome do dom\u00ednio de banco de dados \u00E9 inv\u00E1lido. O nome do dom\u00ednio de banco de dados deve come\u00E7ar com um caractere alfab\u00E9tico."},
      {"INVALID_DBDOMAIN_3",
      "O nome do dom\u00ednio de banco de dados \u00E9 inv\u00E1lido. O nome do dom\u00ednio de "+
	 "banco de dados deve incluir caracteres alfab\u00E9ticos, n\u00FAmeros ou os caracteres "+
      "'.', '_', '#' ou '$'."},

      {"INVALID_SID_1",
      "O nome do SID deve ter entre 1 e {0} caracteres alfanum\u00E9ricos."},
      {"INVALID_SID_2", 
      "O nome do SID s\u00F3 pode conter caracteres alfanum\u00E9ricos e deve "+
      "come\u00E7ar com uma letra. "},

      {"DATAFILE_EXISTS",
      "O arquivo de dados {0} j\u00E1 existe. Especifique outro nome de arquivo."
      },
      {"INVALID_DIR",
      "Diret\u00F3rio inv\u00E1lido: {0}."
      },
      {"NO_WRITE_PERMISSION",
      "N\u00E3o foi poss\u00EDvel gravar os arquivos a seguir.  Verifique as "+
      "permiss\u00F5es associadas."
      },

      {"SID_EXISTS", 
      "Talvez exista um servi\u00E7o Oracle com esse identificador de sistema. "+
      "Voc\u00EA dever\u00E1 deletar o banco de dados atual e os arquivos, ou "+
      "renomear o identificador de sistema para o banco de dados que deseja "+
      "criar."
      },

      {"PASS_CHANGE_NOTE", 
      "Observa\u00E7\u00E3o: Todas as contas de banco de dados est\u00E3o bloqueadas, exceto "+
	 "SYS, SYSTEM, DBSNMP e SYSMAN. Selecione o bot\u00E3o Gerenciamento de "
	 +"Senha para exibir uma lista completa de contas bloqueadas ou para gerenciar as "
	 +"contas de banco de dados (exceto DBSNMP e SYSMAN). Na janela Gerenciamento de "
	 +"Senha, desbloqueie somente as contas que ser\u00E3o usadas. A Oracle Corporation "
	 +"recomenda expressamente a altera\u00E7\u00E3o de senhas default imediatamente ap\u00F3s "
	 +"o desbloqueio da conta."
      },

      {"PASS_CHANGE_NOTE_NO_EM", 
      "Observa\u00E7\u00E3o: Todas as contas de banco de dados, exceto SYS e "+
	 "SYSTEM, s\u00E3o bloqueadas. Selecione o bot\u00E3o Gerenciamento de Senha para exibir uma lista completa de contas bloqueadas ou para gerenciar as "
	 +"contas de banco de dados. Na janela Gerenciamento de Senha, desbloqueie somente as contas que ser\u00E3o usadas. A Oracle Corporation "
	 +"recomenda expressamente a altera\u00E7\u00E3o de senhas default imediatamente ap\u00F3s o desbloqueio da conta."
      },

      {"CHANGE_PASS_BTN",
      "Gerenciamento de Senhas...", 
	 },

      {"EXIT_BUTTON",
      "Sair", 
	 },

      {"TEMPLATE_LOAD_MSG",
      "Carregando gabarito de banco de dados. Aguarde..." 
	 },

      {"ADDTNL_DB_CONFIG_BTN",
      "Componentes do Banco de Dados Padr\u00E3o...", 
	 },

      {"DATABASE_CONTENT_NOTE",
      "Os componentes que parecem desativados n\u00E3o est\u00E3o instalados ou "+
      "dependem de componentes n\u00E3o selecionados." 
	 },

      {"ADDTNL_DB_CONFIG_DLG_TITLE", 
      "Componentes do Banco de Dados Padr\u00E3o" 
	 },

      {"ADDTNL_DB_CONFIG_DLG_DESC", 
      "Selecione os componentes de banco de dados padr\u00E3o que deseja configurar para uso no seu banco de dados. A Oracle recomenda que voc\u00EA sempre instale esses componentes no seu banco de dados. A dessele\u00E7\u00E3o desses componentes pode fazer com que voc\u00EA n\u00E3o possa mais escolher alguns componentes da p\u00E1gina anterior." 
	 },

      {"REQD_USERS_PSWD_DLG_TITLE", 
      "Especificar Senhas" 
	 },

      {"REQD_USERS_PSWD_DLG_DESC", 
      "Informe as senhas dos seguintes usu\u00E1rios do banco de dados:" 
	 },

      {"EDIT_DATA_FILE_DLG_TITLE",
      "Editar Arquivo de Dados"
	 },

      {"ADD_DATA_FILE_DLG_TITLE",
      "Adicionar Arquivo de Dados"
	 },

      {"CREATE_TABLESPCE_DLG_TITLE",
      "Criar Tablespace"
	 },

      {"CREATE_DATAFILE_DLG_TITLE",
      "Criar Arquivo de Dados"
	 },

      {"CREATE_ROLLBACK_SEGMENT_DLG_TITLE",
      "Criar Segmento de Rollback"
	 },

      {"CREATE_REDO_LOG_GROUP_DLG_TITLE",
      "Criar Grupo de Redo Logs"
	 },

      {"TOTAL_MEMORY_NOTE", "A mem\u00F3ria total inclui {0}MB de Tamanho "+
      "do Processo Oracle e os defaults dos par\u00E2metros em branco, "+
      "se houver."
	 },

	 {"ORACLE_PROCESS_SIZE", "Tamanho do Processo Oracle:"},
	 
      {"CUSTOMIZE_OPTION", "Personalizar..."},

      {"CUSTOMIZE_DIALOG_TITLE", "Personalizar {0}"},

      {"SECURITY_INFO", "Por motivos de seguran\u00E7a, voc\u00EA deve especificar senhas para as seguintes contas de usu\u00E1rio no novo banco de dados."},
      {"CHANGE_PWDS", "Alterar Senhas"},
	 
      {"SERVICES_DATABASE_PAGE_DESC",
      "Selecione um banco de dados do cluster para adicionar, modificar ou deletar servi\u00E7os."
      },
 
      {"NLS_LANGUAGE_LABEL", "Idioma Default:"},
	 
      {"NLS_TERRITORY_LABEL", "Formato de Data Default:"},
      
      {"STAR_TRANSFORMATION_NOTE", "A transforma\u00E7\u00E3o em estrela ativada determina se uma transforma\u00E7\u00E3o de consulta baseada "+
	"em custo ser\u00E1 aplicada a consultas em estrela."
      },
	 
      {"STAR_TRANSFORMATION_LABEL", "Transforma\u00E7\u00E3o em Estrela Ativada:"},
      
      {"OPEN_CURSORS_DESC", "Especifique o n\u00FAmero m\u00E1ximo de cursores abertos (handles "+
	"para \u00E1reas SQL privadas) que uma sess\u00E3o pode ter ao mesmo tempo."
      },
	   
      {"OPEN_CURSORS_LABEL", "Cursores Abertos:"},

      {"SESSIONS_DESC", "Especifique o n\u00FAmero m\u00E1ximo de sess\u00F5es que podem ser "+
      "criadas no sistema."
      },

      {"SESSIONS_LABEL", "Sess\u00F5es:"},


      {"PROCESSES_DESC", "Especifique o n\u00FAmero m\u00E1ximo de processos do usu\u00E1rio do "+
	"sistema operacional que podem ser conectados simultaneamente a este banco de dados. O valor "+
	"desse par\u00E2metro deve ser 6 ou mais (5 para os processos de segundo plano mais 1 para cada "+
	"processo do usu\u00E1rio)."
      },

      {"PROCESSES_LABEL", "Processos:"},

      {"OMF_TAB_TITLE", "OMF"},

      {"FILE_LOCATIONS_TAB_DESC",
	 "Utilizando locais no Oracle Managed Files, voc\u00EA simplificar\u00E1 "+
	 "sensivelmente a administra\u00E7\u00E3o do banco de dados. O Oracle criar\u00E1 "+
	 "e deletar\u00E1 automaticamente arquivos do banco de dados, conforme necess\u00E1rio, sob "+
      "as \u00E1reas especificadas para Banco de Dados e Recupera\u00E7\u00E3o Flash." },

	 {"DB_RECOVERY_FILE_DEST_LABEL", "\u00C1rea de Recupera\u00E7\u00E3o Flash"},

      {"DB_RECOVERY_FILE_SIZE_NOTE", "O par\u00E2metro de tamanho do arquivo de recupera\u00E7\u00E3o do banco de dados determina o espa\u00E7o alocado para a \u00E1rea de recupera\u00E7\u00E3o."},
	 
      {"DB_RECOVERY_FILE_SIZE_LABEL", "Tamanho da \u00C1rea de Recupera\u00E7\u00E3o Flash"},

      {"DB_CREATE_FILE_DEST_LABEL", "\u00C1rea de Banco de Dados"},
	 
      {"DB_CREATE_ONLINE_LOG_DEST_NOTE",
	 "Recomendamos que os redo logs e arquivos de controle on-line "+
	 "sejam gravados em v\u00E1rios locais espalhados nos diferentes discos "+
	 "para proporcionar maior toler\u00E2ncia a falhas."},

	 {"DB_CREATE_ONLINE_LOG_DEST_LABEL", "Destinos de Redo Logs e de Arquivos de Controle"},

      {"STORAGE_OPTIONS_TITLE", "Op\u00E7\u00F5es de Armazenamento"},
 
      {"STORAGE_OPTIONS_DESC", "Selecione o mecanismo de armazenamento que voc\u00EA quer usar para o banco de dados."},
      {"FILE_SYSTEM", "Sistema de Arquivos"},
      {"FILE_SYSTEM_DESC", "Usa o Sistema de Arquivos para o armazenamento do Banco de Dados"},
      {"ORACLE_STORAGE_MANAGER", "Gerenciamento Automatizado de Armazenamento (ASM)"},
      {"ORACLE_STORAGE_MANAGER_DESC", "O Gerenciamento Automatizado de Armazenamento simplifica a administra\u00E7\u00E3o do armazenamento de bancos de dados e otimiza o layout do banco de dados para oferecer melhor desempenho de E/S. Para usar esta op\u00E7\u00E3o, voc\u00EA dever\u00E1 fornecer um conjunto de discos para criar um Grupo de Discos ASM ou especificar um Grupo de Discos ASM existente."},
      {"RAW_DEVICES", "Dispositivos Brutos"},
      {"RAW_DEVICES_DESC", "Parti\u00E7\u00F5es ou volumes brutos poder\u00E3o oferecer a \u00E1rea de armazenamento compartilhada necess\u00E1ria "+
	 "para bancos de dados RAC (Real Application Clusters) se voc\u00EA n\u00E3o usar o Gerenciamento Automatizado de Armazenamento e um Sistema de Arquivos de "+
      "Cluster n\u00E3o estiver dispon\u00EDvel. Voc\u00EA dever\u00E1 criar um novo dispositivo bruto para cada arquivo de dados, arquivo de controle e arquivo de log que pretende criar no banco de dados."},

      {"OSM_CONFIG_TITLE", "Grupos de Discos do ASM"},
      {"OSM_WARNING_TITLE", "Advert\u00EAncia do ASM"},
      {"OSM_CREATE_TITLE", "Criar Inst\u00E2ncia do ASM"},
      {"OSM_MODIFY_TITLE", "Modificar Inst\u00E2ncia do ASM"},
      {"OSM_MOUNTED_ON", "Montado em: {0}"},

      {"OSM_CREATE_INFO", "Para usar o Gerenciamento Automatizado de Armazenamento (ASM), voc\u00EA precisa ter uma inst\u00E2ncia do ASM em execu\u00E7\u00E3o em sua m\u00E1quina. N\u00E3o h\u00E1 inst\u00E2ncias do ASM em execu\u00E7\u00E3o nesta m\u00E1quina. Use esta p\u00E1gina para especificar par\u00E2metros para uma nova inst\u00E2ncia do ASM que ser\u00E1 criada quando voc\u00EA clicar em Pr\u00F3ximo."},
 
      {"OSM_CREATE_INFO_2", "As defini\u00E7\u00F5es default para a cria\u00E7\u00E3o de uma inst\u00E2ncia "+
	 "do ASM funcionam para a maioria das instala\u00E7\u00F5es. Se voc\u00EA quiser alterar os defaults, use o bot\u00E3o Par\u00E2metros do ASM."},
 
      {"OSM_DOWN_INFO", "O DBCA detectou uma inst\u00E2ncia do ASM configurada nesta m\u00E1quina. "+
	 "No entanto, ela n\u00E3o est\u00E1 ativa e em execu\u00E7\u00E3o. Para usar o ASM como op\u00E7\u00E3o de armazenamento, "+
      "voc\u00EA precisa de uma inst\u00E2ncia do ASM ativa e em execu\u00E7\u00E3o. Clique no bot\u00E3o 'Inicializar' "+
      "para inicializar a inst\u00E2ncia do ASM."},
	 
      {"OSM_CONFIG_DESC","Usando a p\u00E1gina Grupos de Discos do "+
      "ASM, voc\u00EA pode exibir e gerenciar grupos de discos existentes. Voc\u00EA pode optar por criar um novo "+
      "grupo de discos ou adicionar discos a um grupo existente."},
	 
      {"OSM_CONFIG_DESC_RAC","Usando a p\u00E1gina Grupos de "+
      "Discos do ASM, voc\u00EA pode exibir e gerenciar grupos de discos existentes. Voc\u00EA pode optar por criar um novo "+
      "grupo de discos ou adicionar discos a um grupo existente. Todas as opera\u00E7\u00F5es ser\u00E3o executadas no conjunto "+
      "de n\u00F3s selecionados na p\u00E1gina anterior."},

      {"OSM_DG_SELECTION_DESC", "Selecione um ou mais grupos de "+
      "discos a serem usados como \u00E1rea de armazenamento para o banco de dados. Voc\u00EA pode optar por criar um novo grupo de discos "+
      "ou adicionar discos a um grupo existente."},

      {"OSM_CREATE_LABEL","Criar"},
	 
      {"OSM_PARAMETERS","Par\u00E2metros do ASM"},
      {"OSM_PROPERTIES","Propriedades do Gerenciamento Automatizado de Armazenamento: "},
      {"OSM_CREDENTIALS","Credenciais de ASM"},

      {"OSM_CREDENTIALS_DESC","A nova inst\u00E2ncia do ASM tem "+
	 "seu pr\u00F3prio nome SYS para gerenciamento remoto. Especifique a senha "+
	 "para esse usu\u00E1rio."},

      {"OSM_PARAMETERS_DESC","Escolha o arquivo de par\u00E2metros que "+
	 "voc\u00EA deseja usar para a nova inst\u00E2ncia do ASM."},
	

      {"OSM_USEDB_CREDENTIALS","Usar a senha SYS especificada "+
	 "para o banco de dados"},
	
      {"OSM_SPECIFIC_CREDENTIALS","Especifique a senha para SYS "+
	 "referente ao ASM"},

      {"ALL_OSM_PARAMS_LABEL","Par\u00E2metros do ASM..."},
      {"CREATE_OSM_LABEL","Criar ASM..."},
	 
      {"OSM_CREATE_CONFIRMATION","Agora o DBCA criar\u00E1 e "+
       "inicializar\u00E1 a inst\u00E2ncia do ASM. Assim que o ASM for configurado, "+
       "voc\u00EA poder\u00E1 criar grupos de discos a serem usados como \u00E1rea "+
       "de armazenamento para o seu banco de dados."},
       
      {"STARTUP_OSM_LABEL","Iniciar ASM"},
	 
      {"OSM_STATUS_LABEL","Status da Inst\u00E2ncia ASM:"},
	
      {"OSM_STARTED", "Iniciado"},

      {"OSM_SHUTDOWN","Desativar"},

      {"OSM_ORACLE_HOME","Oracle Home do ASM:"},

      {"OSM_DISKSTRING_DESC","O caminho de descoberta de disco \u00E9 "+
	 "um par\u00E2metro que especifica o conjunto de discos que est\u00E3o nos grupos de discos ou que podem ser adicionados a grupos de discos. "+
	"Se voc\u00EA deixar este valor em branco, todos os discos de uma localiza\u00E7\u00E3o espec\u00EDfica de "+
      "porta com permiss\u00F5es apropriadas ser\u00E3o considerados."},

	{"OSM_MODIFY_LABEL","Aplicar"},

	{"OSM_DISKSTRING_LABEL","Caminho de Descoberta de Disco:"},

	{"AVAILABLE_DG","Grupos de Discos Dispon\u00EDveis"},
 
	{"DG_ADD_DISK","Adicionar Discos"},
  
	{"DG_NEW","Criar Novo"},

	{"MOUNT","Montar"},

   {"MOUNTALL","Montar Tudo"},

	{"DG_NAME","Nome do Grupo de Discos"},

	{"DG_SIZE","Tamanho (MB)"},

	{"DG_FREE","Livre (MB)"},

	{"DG_SIZE_UNIT","Unidade"},

	{"DG_REDUNDANCY","Redund\u00E2ncia"},

	{"DG_STATE","Estado"},

	{"SIZE_GB","Tamanho (GB)"},

   {"FREEMB_NOTE","Observa\u00E7\u00E3o: Livre (MB) reflete o espa\u00E7o livre dispon\u00EDvel levando o espelhamento em considera\u00E7\u00E3o."},

	{"DISK_GROUP_TITTLE","Criar Grupo de Discos"},

	{"DG_ADD_DISK_TITTLE","Adicionar Discos"},

	{"DG_NAME_LABEL","Nome do Grupo de Discos:"},

	{"DG_HIGH","Alto"},

	{"DG_NORMAL","Normal"},

	{"DG_EXTERNAL","Externo"},

	{"DG_MEMBER_DISKS","Selecione Discos de Membros"},

	{"DG_SHOW_CANDIDATES","Mostrar Candidatos"},

	{"DG_SHOW_ALL","Mostrar Tudo"},

	{"DG_SHOW_MEMBERS","Mostrar Membros"},

	{"DG_DISK_PATH","Caminho do Disco:"},

	{"DG_HEADER_STATUS","Status do Cabe\u00E7alho"},

	{"DG_OSM_DISK_NAME","Nome do ASM"},

	{"DG_FAILURE_GROUP","Grupo com Falha"},

	{"DG_FORCE","Impor"},

	{"DISK_STRING_NOTE","Observa\u00E7\u00E3o: Se voc\u00EA n\u00E3o vir discos que devam estar "+
	 "dispon\u00EDveis, talvez precise alterar o caminho de descoberta de disco."},

	{"CHANGE_DISKSTRING_LABEL","Caminho de Descoberta de Disco..."},

	{"CHANGE_DISKSTRING_TITLE","Alterar o Caminho de Descoberta do Disco"},

   	{"CHANGE_DISKSTRING_NOTE","A altera\u00E7\u00E3o do caminho de descoberta de disco afetar\u00E1 TODOS os grupos de discos."},

   {"OSM_CREATION_WAIT", "Cria\u00E7\u00E3o de Inst\u00E2ncia do ASM...\n\n"},
   {"OSM_CREATION_WAIT_TITTLE", "Cria\u00E7\u00E3o de ASM"},
   {"DG_CREATION_WAIT", "Cria\u00E7\u00E3o de Grupo de Discos ASM...\n\n"},
   {"DG_ADD_DISK_WAIT", "Adicionando discos ao Grupo de Discos...\n\n"},
   {"DG_CREATE_ALTER_WAIT_TITTLE", "Grupo de Discos ASM"},
   {"SELECT_FROM_DISKGROUPS", "Selecionar Grupo de Discos"},
   {"STAMP_DISKS_LABEL", "Marcar Discos..."},

   {"DG_MOUNT_WAIT", "Montando Grupos de Discos...\n\n"},
     
      {"SHARED_SERVER_DESC",
      "A op\u00E7\u00E3o Servidores Compartilhados especifica o "+
      "n\u00FAmero de processos de servidor que voc\u00EA deseja criar "+
      "quando uma inst\u00E2ncia for iniciada."},

      {"SHARED_SERVER_LABEL", "Servidor Compartilhado:"},

      {"DATABASE_AREA_TITLE", "Localiza\u00E7\u00E3o dos Arquivos do Banco de Dados"},
      {"DATABASE_RECOVERY_AREA_TITLE",  "Configura\u00E7\u00E3o de Recupera\u00E7\u00E3o"},
      {"FILE_LOCATIONS_DESC", "Especifique localiza\u00E7\u00F5es para os arquivos de Banco de Dados a serem criados:"},
      {"RECOVERY_PAGE_DESC", "Escolha as op\u00E7\u00F5es de recupera\u00E7\u00E3o para o banco de dados:"},
      {"TEMPALTE_LOCATIONS_OPTION", "Usar Localiza\u00E7\u00F5es dos Arquivos do Banco de Dados do Gabarito"},
	    {"VIEW_DETAILS_LABEL", "Exibir Detalhes..."},
	    {"VIEW_DETAILS_TITLE", "Exibir Detalhes"},
		{"DATABASE_AREA_OPTION", "Usar Localiza\u00E7\u00E3o Comum para Todos os Arquivos de Banco de Dados"},
		 {"USE_OMF", "Usar Arquivos Gerenciados pela Oracle"},
		 {"RECOVERY_AREA_OPTION", "Especifique a \u00C1rea de Recupera\u00E7\u00E3o Flash"},
		 {"DATABASE_AREA", "\u00C1rea de Banco de Dados:"},
		 {"DATABASE_FILE_LOCATION", "Localiza\u00E7\u00E3o de Arquivos de Banco de Dados:"},
		 {"DATABASE_DEST_LABEL", "Localiza\u00E7\u00E3o de Arquivos de Banco de Dados"},
		 {"RECOVERY_AREA", "\u00C1rea de Recupera\u00E7\u00E3o Flash:"},
		 {"RECOVERY_AREA_SIZE", "Tamanho da \u00C1rea de Recupera\u00E7\u00E3o Flash:"},
		 {"DATABASE_AREA_DESC", "Se voc\u00EA quiser especificar diferentes localiza\u00E7\u00F5es para quaisquer arquivos de banco de dados, selecione qualquer uma entre as op\u00E7\u00F5es acima e use a p\u00E1gina de Armazenamento para especificar cada localiza\u00E7\u00E3o."},
		 {"RECOVERY_AREA_DESC", "Isto \u00E9 usado como default para todas as opera\u00E7\u00F5es de backup e de recupera\u00E7\u00E3o e tamb\u00E9m \u00E9 necess\u00E1rio para o backup automatizado com o uso do Enterprise Manager. A Oracle recomenda que os arquivos de banco de dados e de recupera\u00E7\u00E3o sejam localizados em discos fisicamente diferentes, por motivos de prote\u00E7\u00E3o de dados e de desempenho."},
	    {"MULTIPLEX_REDO", "Multiplexar Redo Logs e Arquivos de Controle..."},
	    {"MULTIPLEX_REDO_TITLE", "Multiplexar Redo Logs e Arquivos de Controle"},
	    {"ENABLE_BACKUP", "Ativar Backup Di\u00E1rio"},
	    {"ENABLE_BACKUP_DESC", "Especifica a programa\u00E7\u00E3o de backup e as credenciais de host."},
	    {"START_TIME", "Hor\u00E1rio de In\u00EDcio do Backup:"},
	    {"ENABLE_ARCHIVE_MODE", "Ativar Arquivamento"},
	    {"EDIT_ARCHIVE_PARAMETERS", "Editar Par\u00E2metros do Modo de Arquivamento..."},
	    {"EDIT_ARCHIVE_PARAMS_TITLE", "Editar Par\u00E2metros do Modo de Arquivamento..."},
	    {"AUTOMATIC_ARCHIVAL", "Arquivamento Autom\u00E1tico"},
	    {"ARCHIVE_LOG_FORMAT", "Arquivar Formato de Arquivo de Log"},
	    {"ARCHIVE_LOG_DEST_LABEL", "Arquivar Destinos de Log"},
	    {"ARCHIVE_LOG_DESC", "Se voc\u00EA especificar \u00C1rea de Recupera\u00E7\u00E3o Flash, logs de arquivamento ir\u00E3o para l\u00E1. Se voc\u00EA especificar destinos adicionais, eles ser\u00E3o usados juntamente com a \u00C1rea de Recupera\u00E7\u00E3o Flash. \u00C9 recomend\u00E1vel que os arquivos de log de arquivamento sejam gravados em v\u00E1rios locais, em diferentes discos."},
	    {"AM_LABEL", "AM"},
	    {"PM_LABEL", "PM"},
	    {"MANAGEMENT_OPTIONS_TITLE", "Op\u00E7\u00F5es de Gerenciamento"},
	    {"EM_INFO", "Cada banco de dados Oracle pode ser gerenciado centralmente atrav\u00E9s do Grid Control do Oracle Enterprise Manager ou localmente atrav\u00E9s do Database Control do Oracle Enterprise Manager. Escolha a op\u00E7\u00E3o de gerenciamento a ser usada para gerenciar esse banco de dados."},
	    {"EM_CONFIGURE_OPTION", "Configure o Banco de Dados com o Enterprise Manager"},
		 {"CENTRAL_MODE", "Usar Controle de Grade para Gerenciamento de Banco de Dados"},
		 {"CENTRAL_MODE_ASM", "Usar Controle de Grade para Gerenciar o ASM"},
	    {"SELECT_OMS", "Servi\u00E7o de Gerenciamento"},
	    {"NO_AGENTS_FOUND", "N\u00E3o Foram Encontrados Agentes          "},
		 {"LOCAL_MODE", "Use o Controle de Banco de Dados para Gerenciamento de Banco de Dados"},
	    {"ENABLE_EMAIL", "Ativar Notifica\u00E7\u00F5es de E-mail"},
	    {"SMTP_SERVER", "Servidor de Correio de Sa\u00EDda (SMTP):"},
	    {"EMAIL_ADDRESS", "Endere\u00E7o de E-mail:"},
	    {"EM_WARNING", "O gerenciamento do Enterprise Manager n\u00E3o est\u00E1 "+
		"dispon\u00EDvel porque n\u00E3o h\u00E1 agentes centrais nesta m\u00E1quina e o gabarito selecionado n\u00E3o inclui um Reposit\u00F3rio "+
		 "do Enterprise Manager."},

      {"SAME_PASSWORDS", "Usar a Mesma Senha para Todas as Contas"},
      {"DIFFERENT_PASSWORDS", "Usar Senhas Diferentes"},

      /*********************************************************************************************************/
      /**                                   RAC Progress Dialog Text                                          **/
      /*********************************************************************************************************/
      {"DB_START_WAIT_TITLE",
	 "Iniciar Banco de Dados do Cluster"},

      {"DB_START_WAIT",
	 "Inicializa\u00E7\u00E3o do banco de dados do cluster \"{0}\" e de suas inst\u00E2ncias \"{1}\" em andamento...\n\n"},

      {"DB_AND_SVCS_START_WAIT_TITLE",
	 "Iniciar Banco de Dados do Cluster e Servi\u00E7os HA"},

      {"DB_AND_SVCS_START_WAIT" ,
	 "Inicializa\u00E7\u00E3o de inst\u00E2ncias do banco de dados do cluster \"{0}\" e servi\u00E7os HA \"{1}\" em andamento...\n\n"},
	 
      {"NO_TEMPLATES_WARNING", "O DBCA n\u00E3o pode criar um banco de dados pois n\u00E3o h\u00E1 "+
        "gabaritos em \"{0}\".\n"},
	 };

	 /**
	  * Returns an array, where each member is an array of two elements:
	  * the key and the translated message.
	  *
	  * @return all the contents.
	  */
	 public Object[][] getContents()
	 {
	  // The ListResourceBundle base class calls this on the first key lookup, copies every pair
	  // into a map it caches, and serves later lookups and getKeys from that map without calling
	  // this method again. The array itself is returned rather than a copy.
	  return contents;
	 }
}
