/*
 * Supplies Brazilian Portuguese text for the configuration assistant's progress, error, prompt,
 * confirmation and help messages, as a table of key/value rows that the standard Java
 * resource-bundle machinery reads through getContents. Each row pairs a fixed upper-case key with
 * its translated string, and many strings carry MessageFormat-style argument slots such as {0} and
 * {1} that take values when the text is formatted. Separately, getResBundle keeps one process-wide
 * ResourceBundle in the static field ms_rbBundle. It loads the EMCAResourceBundle family for the
 * JVM default locale on first use and hands back that same object on every later call, so the
 * bundle it returns is this class only when locale resolution picks it.
 */
package oracle.sysman.emcp.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * EM Config Assistant Resource bundles for Brazilian Portuguese
 */
public class EMCAResourceBundle_pt_BR extends ListResourceBundle
{
    // ====================================================================
    // Local members
    // ====================================================================
    static ResourceBundle ms_rbBundle = null;

    // ====================================================================
    // Variables
    // ====================================================================
    static final Object[][] resources = {
    {"CREATE_DIR","Criar diretório {0}" },
    {"DELETING_FILE","Deletando o arquivo {0}"},
    {"COPYING_FILE","Copiando o arquivo {0} para {1}"},
    {"ERROR_WRITE_FILE","Erro ao gravar o arquivo {0}"},
    {"COMPLETE_COPYING_FILE","Cópia do arquivo {0} para {1} concluída"},
    {"FILE_NOT_EXIST","O diretório/arquivo {0} não existe"},
    {"CANNOT_READ_FILE","Não é possível ler o arquivo {0}"},
    {"DELETING_DIRECTORY","Deletando o diretório {0}"},
    {"FILE_EXISTS_NOT_COPIED","O arquivo {0} já existe. O arquivo não foi copiado."},
    {"EXPAND_WILDCARD","Erro ao expandir especificação de curinga: {0} "},

    {"BACKUP_ERROR","Não foi possível fazer o backup do arquivo {0}"},
    {"BACKUP_FILE","O arquivo original {0} foi copiado para {1}"},
    {"UPDATE_FILE","Atualizando o arquivo {0} ..."},
    {"ERROR_READ_FILE","Erro ao ler o arquivo {0}"},
    {"COMMAND","comando"},
    {"UPDATE_COMPLETE","O arquivo {0} foi atualizado com sucesso"},
    {"COMMAND_COMPLETE","A execução de {0} foi concluída com sucesso"},
    {"START_COMMAND","Iniciando execução: {0}"},
    {"CREATE_REPOS","Criando o repositório do EM (isso pode demorar um pouco) ..."},
    {"DROP_REPOS","Eliminando o repositório do EM (isso pode demorar um pouco) ..."},
    {"ERROR_GET_VERSION","Erro ao obter versão do XML. A versão default será usada"},
    {"ERROR_GET_HOSTNAME","Erro ao obter nome do host"},
    {"START_OMS","Iniciando Database Control (isso pode demorar um pouco) ..."},
    {"DISPLAY_REPOS_URL",">>>>>>>>>>> O URL de Controle do Banco de Dados é {0} <<<<<<<<<<<"},
    {"DBCONTROL_URL","URL do Database Control do Enterprise Manager - {0}:"},
    {"ERROR_CREATE_REPOS","Erro ao criar o repositório"},
    {"CREATE_REPOS_SUCC","Repositório criado com sucesso"},
    {"ERROR_DROP_REPOS","Erro ao eliminar o repositório"},
    {"DROP_REPOS_SUCC","Repositório eliminado com sucesso"},
    {"ERROR_SET_AUTO_BACKUP","Erro ao definir o backup automático"},
    {"SET_AUTO_BACKUP_SUCC","Job de backup automático submetido com sucesso"},
    {"ERROR_START_OMS","Erro ao iniciar Database Control"},
    {"ERROR_STOP_OMS","Erro ao interromper o Database Control"},
    {"ERROR_CANNOT_START_OMS","Não é possível iniciar o Database Control."},
    {"START_OMS_SUCC","Database Control iniciado com sucesso"},
    {"ERROR_DEPLOY_CLASSES","Erro ao disponibilizar classes EM. Não foi possível concluir a disponibilização EM com sucesso"},
    {"DEPLOY_CLASSES_SUCC","Disponibilização EM concluída com sucesso"},
    {"START_DEPLOY","Disponibilizando classes EM..."},
    {"ERROR_GETTING_HOSTNAME","Erro ao obter nome do host para o nome do cluster RAC {0}. Talvez esse nó não esteja configurado corretamente"},
    {"NO_NODE_LIST_FOUND","Nenhum nó de cluster foi encontrado durante a configuração do banco de dados RAC para o EM"},
    {"NO_SID_FOUND","Nenhum SID especificado"},
    {"PROPAGATE_FILES","Propagando {0} para nós remotos ..."},
    {"ERROR_GETTING_LOCALNODE","Erro ao recuperar o nó local para o cluster"},
    {"NO_PARAM_VALUE","Nenhum valor foi definido para o parâmetro {0}."},
    {"UPDATE_PROPS_NOT_SET","Propriedades a serem atualizadas não foram especificadas"},
    {"ERROR_INIT_SQLENGINE","Erro ao inicializar a conexão SQL. Não é possível executar operações SQL."},
    {"ERROR_CENTRAL_SETUP","Erro ao configurar gerenciamento central. Esse alvo não será gerenciado de forma centralizada"},
    {"CENTRAL_SETUP_SUCC","Configuração do gerenciamento central concluída com sucesso"},
    {"NO_UNIQUE_DB_NAME","Não foi possível definir nome de banco de dados exclusivo corretamente"},
    {"ERROR_UPDATE_CONFIG_FILES","Erro ao atualizar os arquivos de configuração do EM necessários."},
    {"INCORRECT_USAGE","Uso incorreto. Execute 'emca -help' para obter mais detalhes."},
    {"ERROR_GETTING_ON_NODE","Erro ao recuperar {0} para o nó {1}"},
    {"REMOVE_DBMS_JOBS_SUC","Jobs DBMS removidos com sucesso."},
    {"ERROR_REMOVE_DBMS_JOBS","Não foi possível remover jobs DBMS."},
    {"ERROR_INCOMPLETE_EM_CONFIG","Configuração do EM incompleta detectada no arquivo {0}."},
    {"EM_DB_CONTROL_ALREADY_CONFIGURED","O Database Control já está configurado para o banco de dados {0}"},
    {"EM_CENTRAL_ALREADY_CONFIGURED","O banco de dados {0} já está sendo monitorado pelo(s) agente(s) central(is)"},
    {"EM_DB_CONTROL_CONFIG_CHOSEN","Você optou por configurar o Database Control para gerenciar o banco de dados {0}"},
    {"EM_CENTRAL_CONFIG_CHOSEN","Você escolheu o agente central {0} para monitorar o banco de dados {1}"},
    {"REMOVE_EXISTING_CONFIG","Isso removerá a configuração existente e as definições default e promoverá uma nova configuração"},
    {"DB_CONTROL_MONITOR_EXISTING_TARGETS","O Database Control monitorará os alvos existentes"},
    {"CENTRAL_MONITOR_EXISTING_TARGETS","O Agente central {0} monitorará os alvos existentes"},
    {"INVALID_OH","ORACLE_HOME inválido."},
    {"EMCA_STARTED","STARTED EMCA em"},
    {"EMCA_FINISHED","FINISHED EMCA em"},
    {"ERROR_LOADING_PARAM_FILE","Erro ao carregar arquivo de parâmetros"},

    {"INTERVIEW_INTRO","Especifique as seguintes informações:"},
    {"PARAMS_OPTIONS","Parâmetros e Opções"},
    {"PARAMETERS","parâmetros"},
    {"FILENAME","fileName"},
    {"PARAM_NAME_VALUE","-paramName paramValue"},
    {"DATABASE_INSTANCE_HOSTNAME","Nome do host da instância de banco de dados"},
    {"DATABASE_HOSTNAME","Nome do host do banco de dados"},
    {"LISTENER_PORT","Número da porta do listener"},
    {"LISTENER_NAME","Nome do listener"},
    {"LISTENER_OH","ORACLE_HOME do Listener"},
    {"DATABASE_SID","SID do Banco de Dados"},
    {"CLUSTER_NAME","Nome do cluster"},
    {"DATABASE_NAME","Nome do banco de dados"},
    {"DATABASE_UNIQUE_NAME","Nome exclusivo do banco de dados"},
    {"NODE_NAME","Nome do nó"},
    {"ASM_NODE_LIST","Lista de nós ASM [separados por vírgula]"},
    {"ASM_SID_LIST","Lista de SIDs ASM (separados por vírgula)"},
    {"NODE_LIST","Lista de nós do banco de dados [separados por vírgula]"},
    {"SID_LIST","Lista de SIDs do Banco de Dados (separados por vírgulas)"},
    {"SERVICE_NAME","Nome do serviço"},
    {"DBC_NODE","Nome do nó do Database Control"},
    {"AGENT_SID_LIST","Lista de SIDs de Agente [separados por vírgula]"},
    {"EMAIL_ADD","Endereço de e-mail para notificações"},
    {"EMAIL_GATEWAY","Servidor de Saída de Correio (SMTP) para notificações"},
    {"SPECIFY_BACKUP_SCHEDULE","Especifique a programação de backup automático (HH:MM)"},
    {"BACKUP_SCHEDULE","Programação de backup automático (HH:MM)"},
    {"YES","SIM"},
    {"NO","NÃO"},
    {"yes","sim"},
    {"no","não"},
    {"BACKUP_HOST_USER","Nome de usuário do host para backup automático"},
    {"BACKUP_USER_PASSWORD","Senha de usuário do host para backup automático"},
    {"ASM_ORACLE_HOME","ASM ORACLE_HOME"},
    {"ASM_SID","ASM SID"},
    {"ASM_PORT","Porta ASM"},
    {"ASM_USER_ROLE","Atribuição de usuário ASM"},
    {"ASM_USER_NAME","Nome do usuário ASM"},
    {"ASM_USER_PASSWORD","Senha de usuário ASM"},    
    {"DBSNMP_PASSWORD","Senha do usuário DBSNMP"},
    {"SYSMAN_PASSWORD","Senha do usuário SYSMAN"},
    {"SYS_PASSWORD","Senha para o usuário SYS"},
    {"AGENT_REGISTRATION_PWD","Senha de registro de Agente"},
    {"DATABASE_ORACLE_HOME","ORACLE_HOME do banco de dados"},
    {"EM_SRC_OH","O ORACLE_HOME do banco de dados a ser submetido a upgrade"},
    {"EM_RESTORE_OH","O ORACLE_HOME do banco de dados a ser restaurado"},    
    {"DBCONTROL_HTTP_PORT","Porta HTTP do Database Control"},
    {"AGENT_PORT","Porta do agente do EM"},
    {"RMI_PORT","Porta RMI para Database Control"},
    {"JMS_PORT","Porta JMS para Database Control"},

    {"CONFIRMATION_INTRO","Você especificou as seguintes definições"},
    {"CONFIRMATION_QUESTION","Deseja continuar?"},
    {"RECONFIGURATION_QUESTION","Gostaria de reconfigurar o Database Control para o banco de dados especificado?"},
    {"CENTRAL_RECONFIGURATION_QUESTION","Gostaria de reconfigurar o gerenciamento do agente central deste banco de dados?"},
    {"RECONFIGURATION_READY","Quando estiver pronto para continuar, pressione <Enter>"},

    {"HELP_GENERAL_FORMAT","[operation] [mode] [dbType] [flags] [parameters]"},
    {"HELP_MSG","imprime esta mensagem da ajuda"},
    {"HELP_VERSION_MSG","imprime a versão"},
    {"HELP_DBCONTROL_CONFIG","configura o Database Control para um banco de dados"},
    {"HELP_CENTRAL_AGENT_CONFIG","configura o gerenciamento de agente central"},
    {"HELP_DBC_CA_CONFIG","configura o Database Control e o gerenciamento central de agente"},
    {"HELP_DBCONTROL_DECONFIG","desconfigura Database Control"},
    {"HELP_CENTRAL_AGENT_DECONFIG","desconfigura o gerenciamento de agente central"},
    {"HELP_DBC_CA_DECONFIG","desconfigura o Database Control e o gerenciamento de agente central"},
    {"HELP_ADD_INST","configura o EM para uma nova instância RAC"},
    {"HELP_DEL_INST","desconfigura o EM para uma instância RAC especificada"},
    {"HELP_REASSIGN_DBC_PORTS","redesigna portas do DBControl explicitamente"},
    {"HELP_DBC_DEPLOY_RAC_DB","reconfigure a disponibilização do RAC Database Control"},
    {"HELP_UPGRADE_EM","faz upgrade de uma versão mais antiga da configuração do EM para a versão atual"},
    {"HELP_RESTORE_EM","restaura a versão atual da configuração do EM para uma versão mais antiga"},
    {"HELP_DISPLAY_CONFIG_MODE","exibe informações sobre a configuração do RAC Database Control"},
    {"HELP_DB_OPTION","executa a operação de configuração de um banco de dados (incluindo bancos de dados que usam o ASM)"},
    {"HELP_ASM_OPTION","executa a operação de configuração de uma instância somente ASM"},
    {"HELP_DB_ASM_OPTION","executar operação de upgrade/recuperação para um banco de dados e uma instância do ASM"},

    {"HELP_REPOS_CREATE","cria um novo repositório do Database Control"},
    {"HELP_REPOS_DROP","elimina o repositório atual do Database Control"},
    {"HELP_REPOS_RECREATE","elimina o repositório atual do Database Control e cria um novo repositório"},
    {"HELP_CLUSTER_OPTION","executa a operação de configuração de um banco de dados RAC"},
    {"HELP_SILENT_OPTION","executa a operação de configuração sem solicitar parâmetros"},
    {"HELP_BACKUP_OPTION","configura o backup automático para um banco de dados"},


    {"SINGLE_INST_PARAMS","Parâmetros para bancos de dados com uma única instância"},
    {"CLUSTER_PARAMS","Parâmetros Adicionais para bancos de dados do cluster"},

    {"EM_CONFIG_SUCCESS","A configuração do Enterprise Manager foi concluída com sucesso"},
    {"EM_CONFIG_FAILURE","Não foi possível concluir a configuração."},
    {"REFER_LOG_FILE","Consulte o arquivo de log em {0} para obter mais detalhes."},
    {"OPERATION_LOGGED_AT","Esta operação está sendo registrada em log em {0}."},
    {"ERROR_READING_INPUT","Erro ao ler a entrada"},
    {"ERROR_READING_PASSWORD","Erro ao ler senha"},
    {"OPTIONAL","opcional"},
    {"ERROR_INSTANTIATING_EM_CONFIG","Erro ao instanciar arquivos de configuração do EM"},
    {"ERROR_INSTANTIATING_OC4J_CONFIG","Erro ao instanciar arquivos de configuração do OC4J"},
    {"ERROR_GETTING_FREE_PORTS","Falha ao alocar porta(s) na(s) faixa(s) especificada(s) para o(s) seguinte(s) processo(s): {0}"},

    {"PORT_IN_USE","A porta especificada {0} já está em uso."},
    {"PORTS_STILL_IN_USE","As seguintes portas ainda estão em uso: {0}."},
    {"ERROR_UPDATE","Erro ao atualizar {0}"},
    {"COPY_OC4J_FILES_START","Copiando arquivos config do OC4J de {0} para {1}"},
    {"COPY_OC4J_FILES_FINISH","Cópia de arquivos config do OC4J finalizada"},
    {"ERROR_COPY_OC4J_FILES","Erro ao copiar arquivos config do OC4J de {0} para {1}"},
    {"ERROR_CREATE_OC4J_SUBIDRS","Erro ao criar subdiretórios do OC4J sob {0}"},
    {"ERROR_PARSE_XML","Erro de parse no arquivo XML {0}"},
    {"ERROR_RUNNING","Erro ao executar {0}"},
    {"ERROR_INVALID_NODE_SID_SPECIFIED","Nó {0} ou SID {1} Inválido especificado."},
    {"ERROR_DBC_CONFIGURED_ON_NODE","O Database Control já está sendo executado no nó {0}"},
    {"STOP_OMS","Interrompendo o Database Control (isso pode demorar um pouco) ..."},
    {"REGISTER_CENTRAL_AGENT","Registrando alvo(s) no agente(s) central(is) (isso pode demorar um pouco)..."},
    {"UNREGISTER_CENTRAL_AGENT","Cancelando registro do(s) alvo(s) no(s) agente(s) central(is) (isso pode demorar um pouco)..."},
    {"ERROR_RETRIEVING_LISTENER","Erro ao recuperar listener para {0}"},
    {"ERROR_RETRIEVING_VIP","Erro ao recuperar VIP para {0}"},

    {"CENTRAL_AGENT_HOME", "Home do agente central"},
    {"ERROR_REPOS_EXISTS","Já existe um repositório."},
    {"ERROR_REPOS_DOESNOT_EXIST","O repositório não existe."},
    {"ERROR_REPOS_INCORRECT_COMPS","Número incorreto de componentes do EM no repositório."},

    {"ERROR_SHARED_POOL_SIZE","'shared_pool_size' deve ser maior que ou igual a 80 MB."},
    {"ERROR_JOB_QUEUE","'job_queue_processes' deve ser maior que ou igual a 1."},
    {"ERROR_DB_RECOVERY_FILE_DEST","'db_recovery_file_dest' não existe."},
    {"ERROR_DB_RECOVERY_FILE_SIZE","'db_recovery_file_dest_size' deve ser maior que 0."},
    {"ERROR_RUN_EMCA","Corrija o(s) erro(s) e execute novamente o Assistente de Configuração EM no modo stand-alone."},
    {"ERROR_DECONFIGURE_DB","Erro ao desconfigurar o EM para o banco de dados {0}."},
    {"ERROR_UPDATE_NODE","Erro ao atualizar configuração EM para o nó {0}"},
    {"ERROR_EM_NOT_CONFIGURED_RAC","O EM não está configurado para este cluster. Nenhuma ação específica de EM pode ser executada."},
    {"ERROR_EM_NOT_CONFIGURED","O EM não está configurado para este banco de dados. Nenhuma ação específica do EM pode ser executada."},
    {"ERROR_DB_CONTROL_NOT_CONFIGURED","O Database Control não está configurado para este banco de dados."},
    {"EM_HTTP_PORT","Porta HTTP da Console do Enterprise Manager ({0})"},
    {"EM_AGENT_PORT","Porta do Agente do Enterprise Manager ({0})"},
    {"VERSION","Assistente de Configuração do EM, Produção da Versão {0}"},
    {"COPYRIGHT","Copyright (c) {0}, {1}, Example Corp. Todos os direitos reservados.\n"},
    {"INVALID_INPUT","Entrada inválida."},
    {"INVALID_PASSWORD","Senha/nome do usuário inválido."},
    {"INVALID_NUMBER","Número inválido."},
    {"INVALID_EMAIL","E-mail inválido."},
    {"INVALID_MAIL_GATEWAY","Servidor SMTP inválido:"},
    {"INVALID_PORT","Porta inválida."},
    {"INVALID_PARAM_VALUE","Valor inválido {0} para o parâmetro {1}"},
    {"DATABASE_UNAVAILABLE","Instância do banco de dados não disponível."},
    {"DATE","data"},
    {"SELECTED_DB_CONSOLE","Você optou por configurar o Database Control para gerenciar o banco de dados especificado. Isso desfará a configuração existente do Enterprise Manager."},
    {"SELECTED_CENTRAL_AGENT","Você optou por configurar o agente central especificado para monitorar este banco de dados. Isso removerá a configuração existente do Enterprise Manager."},
    {"EM_DECONFIG_SUCCESS","A desconfiguração do Enterprise Manager foi concluída com sucesso."},
    {"CENTRAL_RAC_WINDOWS_NOT_SUPPORTED","A configuração do agente central através deste utilitário para bancos de dados RAC no Windows não é suportada nesta release"},
    {"RELOAD_AGENT_ON_NODES","Para as alterações a serem refletidas no Enterprise Manager, recarregue os agentes nos seguintes Oracle Homes dos hosts do cluster: {0}"},
    {"HOST","Host"},
    {"UNLOCK_ACCOUNTS_FAILURE","Falha ao desbloquear todas as contas do relacionadas ao EM"},
    {"ERROR_DETERMINING_NODELIST","Erro ao determinar os nós associados ao banco de dados do cluster {0}"},

    {"ERROR_INIT_EMCA_LOG_SETTING","Erro ao inicializar definições do logger do EMCA. Serão usadas as definições default"},
    {"EMCA_LOG_PROPERTY_FILE_NOT_FOUND","O arquivo de propriedades {0} necessário para inicializar o logger do EMCA não foi encontrado. Serão usadas as definições default"},
    {"ERROR_INVALID_LOG_DIR","O diretório de log {0} especificado é inválido. As mensagens não serão registradas neste diretório"},
    {"ERROR_ADDING_LOG_FILE","Falha ao adicionar o arquivo de log {0}. As mensagens não serão registradas neste arquivo."},
    {"CANNOT_DELETE_NODE_FROM_SAME_NODE","Não é possível desconfigurar o EM para uma instância RAC a partir do mesmo nó em que a instância está sendo executada."},
    {"CANNOT_ADD_NODE_FROM_SAME_NODE","Não é possível configurar o EM para uma instância RAC a partir do mesmo nó em que a instância está sendo executada."},
    {"DBC_SHORTCUT_CREATION_SUCCESS","Atalho do Database Control criado com sucesso"},
    {"DBC_SHORTCUT_CREATION_FAILURE","Não foi possível criar o atalho do Database Control"},
    {"DBC_SHORTCUT_REMOVAL_SUCCESS","Atalho do Database Control removido com sucesso"},
    {"DBC_SHORTCUT_REMOVAL_FAILURE","Não foi possível remover o atalho do Database Control"},
    {"EMCA_PROP_FILE_NOT_FOUND","O arquivo de propriedades do EMCA {0} não foi encontrado. Serão usados os valores default."},
    {"FAILED_TO_CREATE_SERVICE_ON_WINDOWS","Falha ao criar serviços e entradas de registro no Windows"},
    {"SET_NULL_VALUE","Tentando definir {0} como um valor nulo"},
    {"INVALID_DECONFIGURE_DB", "Banco de dados inválido especificado para ser desconfigurado: {0}"},    
    {"INVALID_NODE", "Nó inválido especificado: {0}"},
    {"INVALID_SID", "SID inválido especificado: {0}"},
    {"INVALID_DB", "Banco de dados inválido especificado: {0}"},    
    {"FLAG_NOT_SET", "Flag {0} não definido"},
    {"ERROR_RETRIEVE_EXISTING_PORTS","Erro ao recuperar as portas existentes do Database Control."},
    {"ERROR_UNREGISTER_CENTRAL_AGENT","Erro ao cancelar o registro dos alvos do banco de dados no(s) agente(s) central(is)."},
    {"SUCCESS_UNREGISTER_CENTRAL_AGENT","Cancelamento do registro dos alvos do banco de dados no(s) agente(s) central(is) foi bem-sucedido."},
    {"ERROR_REGISTER_CENTRAL_AGENT","Erro ao registrar os alvos do banco de dados no(s) agente(s) central(is)."},
    {"SUCCESS_REGISTER_CENTRAL_AGENT","Registro dos alvos do banco de dados no(s) agente(s) central(is) foi bem-sucedido."},
    {"ERROR_UPDATE_AGENT_CONFIG_FILES","Erro ao atualizar os arquivos de configuração do agente."},
    {"ERROR_REPOSITORY_NOT_UPGRADED","Repositório do Database Control não teve upgrade para a versão atual: {0}."},
    {"ERROR_RETRIEVE_EXISTING_VALUES","Erro ao recuperar valores de configuração existentes no EM."},
    {"ERROR_UPGRADE_EM_CONFIG","Erro ao fazer upgrade da configuração do EM para a versão mais recente."},
    {"ERROR_UPDATE_TARGETS","Erro ao atualizar alvos do EM."},
    {"ERROR_MERGING_FILES","Erro ao intercalar arquivos de configuração."},
    {"ERROR_INPLACE_RAC_UPGRADE_NOT_SUPPORTED","O upgrade local do Enterprise Manager para bancos de dados RAC não é suportado nesta release."},
    {"ERROR_INPLACE_RESTORE_NOT_SUPPORTED","Restauração local do Enterprise Manager não suportada nesta release."},
    {"ERROR_RESTORE_EM_CONFIG","Erro ao restaurar a configuração do EM para uma versão anterior."},
    {"CURRENT_CONFIGURATION", "****************  Configuração Atual  ****************"},
    {"INSTANCE", " INSTANCE "},
    {"NODE", "   NODE   "},
    {"DBCONTROL_UPLOAD_HOST", "DBCONTROL_UPLOAD_HOST"},
    {"NOT_CONFIGURED", "<não configurado>"},
    {"NODE_MAY_BE_DOWN", "Nó pode estar inativo. As informações se baseiam em cópias locais do arquivo."},

    {"ERROR_SECURE_DBCONTROL","Erro ao proteger o Database Control."},
    {"SUCC_SECURE_DBCONTROL","Database Control protegido com sucesso."},
    {"NODES_UNAVAILABLE","Os seguintes nós de cluster não estão disponíveis: {0}."},
    {"NO_PERFORM_OP_ON_INSTS","A operação solicitada não será executada para as seguintes instâncias: {0}."},
    {"EM_CONFIG_COMPLETE","A configuração do Enterprise Manager Database Control foi concluída. Execute o(s) comando(s) a seguir no host: {0}. {1}"},
    {"SET_ENV_VARIABLE", "{0} Define a variável de ambiente {1} para {2}"},
    {"EXECUTE", "{0} Executar {1}"},        

    };

    // ===========================================
    //  Protected methods
    // ===========================================

    protected Object[][] getContents()
    {
        // ListResourceBundle calls getContents the first time it needs its key table and builds a
        // map from column zero (the key) to column one (the value), so every row must hold a
        // String key and a non-null value; a null in either column makes that load fail with a
        // NullPointerException. Keys are case-sensitive, which is why "YES" and "yes" are separate
        // entries with separate translations. When this bundle is obtained through
        // ResourceBundle.getBundle, a key absent here is looked up in the parent bundles that
        // getBundle links in, before MissingResourceException is thrown. The same static array is
        // returned on every call, not a copy.
        return resources;
    }
    /**
     * Returns the shared ResourceBundle for the EMCAResourceBundle family, resolved against the
     * default locale in effect at the first successful load. Once a bundle is cached, later calls
     * return it even if Locale.setDefault has since changed the default, so the message language
     * is fixed from that first load onward. On a failed load the method returns null instead of
     * throwing, so callers need a null check before calling getString or similar on the result. It
     * is static and does not depend on any instance of this class, so it can be called before any
     * bundle has been created.
     */
    public static ResourceBundle getResBundle()
    {
        // The static field doubles as the "already loaded" flag: a non-null value can only have
        // been stored by an earlier call that got a bundle back from getBundle. Null means either
        // this is the first call or every earlier attempt failed, so a failed load is not
        // remembered and the lookup is retried on each later call until one succeeds.
        if (ms_rbBundle != null)
        {
            // Returning the cached object skips the whole locale search below. getBundle keeps its
            // own cache as well, but this path avoids even that call and also guarantees every
            // caller gets the identical bundle instance, not one re-resolved against a default
            // locale that may have changed.
            return ms_rbBundle;
        }
        // Only the getBundle call is guarded, and the catch takes any Exception. The usual one is
        // MissingResourceException, raised when no class or properties file matches the base name
        // for any candidate locale, but any other exception thrown while locating or instantiating
        // a bundle also ends in the catch instead of reaching the caller.
        try
        {
            // getBundle tries candidate names from most to least specific for the default locale,
            // then links the found bundles as parents. For example, with default pt_BR it tries
            // EMCAResourceBundle_pt_BR (this class), then EMCAResourceBundle_pt, then the bare
            // base name; with default en_US it tries the _en_US, _en and base names, so this class
            // is not chosen. The string must match the package and class names exactly: if the
            // package or base class name changes without this literal changing too, no candidate
            // is found and the method returns null.
            ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.emcp.resource.EMCAResourceBundle", Locale.getDefault());
        }
        catch(Exception e)
        {
            // Setting the field to null explicitly keeps it meaning "not loaded", which is what
            // makes the check at the top retry on the next call. The caught exception is neither
            // stored nor passed on, so the only sign of a failure that reaches the caller is the
            // null return value.
            ms_rbBundle = null;
        }

        // Reached after both outcomes of the try block. After a successful load the value is the
        // bundle just cached in ms_rbBundle, which every later call will return straight from the
        // early exit above. After a failure it is null, and the field stays null, so the following
        // call runs getBundle again.
        return ms_rbBundle;
    }
}
