/*
 * Supplies the Brazilian Portuguese text for the database upgrade assistant's pages, dialogs,
 * buttons, progress and result messages as one fixed table of key/value pairs. When the requested
 * locale is Brazilian Portuguese, ResourceBundle.getBundle picks this class by the _pt_BR suffix
 * on its name. On the first lookup, ListResourceBundle calls getContents and builds its key map
 * from the returned array, and callers then read text by key through getString. Some values
 * contain numbered placeholders in java.text.MessageFormat syntax. For example, ENTER_PFILE_DESC
 * uses {0} twice and {1} twice, so formatting it with three arguments fills all five spots from
 * just those three values.
 */
package oracle.sysman.assistants.dbma.ui;

import java.util.ListResourceBundle;

/**
 * Lookup is case-sensitive, so "Yes" and "YES_LABEL" are separate entries even though both hold
 * "Sim". A key missing from this table is resolved through any parent bundle that getBundle chains
 * under the same base name. While ListResourceBundle loads the table, it throws
 * NullPointerException if any key or value is null. If a key were listed twice, the later pair
 * would overwrite the earlier one, because the pairs are put into the map in array order.
 */
public class StringList_pt_BR extends ListResourceBundle
{

    /**
     * Gets list of resources
     *
     * @return list of resources
     */
    public Object[][] getContents()
    {
        // Hands back the shared static array itself, not a copy. Each row must be a two-element
        // pair, because the loader reads element 0 as the String key and element 1 as the value.
        // The array is read only once, when the bundle instance builds its cached map, so any
        // change made to it after the first lookup is not seen by that instance.
        return contents;
    }

    /**
     *  Assistant properties
     */

    static final Object[][] contents = {
    /**
     * The name of the assistant
     */
    { "DBMA_TITLE", "Assistente de Upgrade de Bancos de Dados" },

    // Description: title for Welcome page
    { "WELCOME_TITLE", "Bem-vindo" },
    { "WELCOME_MESSAGE",
            "O Assistente de Upgrade de Bancos de Dados o conduz interativamente durante o processo de "
                    + "upgrade do seu banco de dados local para o Oracle Database 10g Release 2 (10.2). Especificamente, voc\u00ea "
                    + "pode usar o Assistente para fazer upgrade do Oracle8i Release 8.1.7, Oracle9i Release 9.0.1, Oracle9i Release 9.2.0 "
                    + "e Oracle 10g Release 10.1.0." },
    { "WELCOME_AGAIN", "N\u00e3o exibir esta p\u00e1gina novamente" },
    { "SKIP_WELCOME", "Este arquivo indica a presen\u00e7a da Tela Bem-vindo" },

    // Description: title for the Databases page
    { "DATABASEPAGE_TITLE", "Bancos de Dados" },

    // Description: label for selecting the database
    { "DATABASES_AVAILABLE", "Selecione o banco de dados que voc\u00ea deseja fazer upgrade." },

    // Description: label for the table of discovered DBs
    { "DATABASE_LABEL", "Bancos de Dados Dispon\u00edveis:" },
    { "ORATAB_FILE_LOCATION",
            "Se n\u00e3o encontrar o banco de dados desejado, verifique se existe uma entrada com o nome do banco de dados no arquivo {0}." },
    { "SYSDBA_TITLE", "Usu\u00e1rio SYSDBA" },
    { "SYSDBA_PARA",
            "Voc\u00ea n\u00e3o tem autentica\u00e7\u00e3o do sistema operacional. Especifique um usu\u00e1rio com privil\u00e9gios de SYSDBA." },
    { "SYSDBA_USERNAME", "Nome do usu\u00e1rio:" },
    { "SYSDBA_PASSWORD", "Senha:" },
    { "DATABASENAME_TITLE", "Nome do Banco de Dados" },

    /**
     * Table of checked and selected DBs
     */
    { "DATABASE_SELECTION", "Selecionar" },
    { "DATABASE_SID_LABEL", "Banco de Dados Oracle" },
    { "DATABASE_HOME_LABEL", "Oracle Home" },

    // Description: label for the DB user name or password field
    { "USERNAME", "Nome do usu\u00e1rio" },
    { "PASSWORD", "Senha" },

    // Description: msg while verifying passwords
    { "USER_INFO_MSG", "Verificando senha(s). Aguarde..." },

    // Description: title for the Oracle alerts
    { "ORACLE_ALERT_TITLE", "Assistente de Upgrade de Bancos de Dados" },
    { "ORACLE_ALERT_TITLE_ERROR", "Assistente de Upgrade de Banco de Dados: Erro" },
    { "DB_INFO_MSG", "Obtendo informa\u00e7\u00f5es do banco de dados. Aguarde..." },
    { "ASM_INFO_MSG", "Obtendo informa\u00e7\u00f5es do ASM. Aguarde..." },

    // Description: title for the backup page
    { "BACKUP_PAGE_TITLE", "Backup" },
    {
            "BACKUP_PARA1",
            "A Oracle recomenda expressamente que voc\u00ea fa\u00e7a backup do seu banco de dados antes de "
                    + "come\u00e7ar a fazer upgrade. Se ocorrerem erros durante o upgrade, talvez voc\u00ea precise restaurar o "
                    + "banco de dados usando o backup." },
    { "BACKUP_PARA2", "Como voc\u00ea gostaria de efetuar o backup do banco de dados?" },
    /**
     * Texts for radio buttons in backup page
     */
    { "BACKUP_CHOICE1", "J\u00e1 fiz backup do meu banco de dados." },
    { "BACKUP_CHOICE2", "Desejo usar esta ferramenta para fazer backup do banco de dados." },
    {
            "BACKUP_PARA3",
            "Se voc\u00ea selecionar esta op\u00e7\u00e3o, o Assistente de Upgrade de Bancos de Dados executar\u00e1 um backup off-line do banco de dados. "
                    + "Um script ser\u00e1 criado para restaurar o banco de dados. Todos os arquivos ser\u00e3o colocados no diret\u00f3rio de backup "
                    + "especificado." },
    { "BACKUP_DIRECTORY_LABEL", "Diret\u00f3rio de Backup:" },
    { "BACKUP_DIALOG_MSG", "Selecione um diret\u00f3rio de backup:" },
    { "DIRECTORY_INVALID", "Voc\u00ea informou uma localiza\u00e7\u00e3o inv\u00e1lida para o backup." },
    { "DIRECTORY_EXISTS", "O diret\u00f3rio de backup j\u00e1 existe. Deseja continuar?" },

    // Description: generic 'Browse' button
    { "BROWSE_BTN", "Procurar ..." },
    { "CANCEL", "Cancelar" },

    // Description: used as the OK button caption
    { "OK", "   OK   " },

    // Description: generic dialog button labels
    { "Ignore", "Ignorar" },
    { "Abort", "Abortar" },
    { "Yes", "Sim" },
    { "No", "N\u00e3o" },
    { "Help", "Ajuda" },

    // Description: title for the results page
    { "RESULT_PAGE_TITLE", "Assistente de Upgrade de Banco de Dados: Resultados do Upgrade" },
    { "RESULTS_GROUP", "Resultados do Upgrade" },
    {
            "USER_ACCONT_CONFIG",
            "Todos os novos usu\u00e1rios adicionados ao banco de dados como parte do upgrade foram bloqueados e as senhas expiraram. "
                    + "Voc\u00ea pode desbloquear e definir senhas dos usu\u00e1rios na caixa de di\u00e1logo Configura\u00e7\u00e3o de Senha." },
    {
            "DB_RESTORE_DATABASE",
            "Se n\u00e3o estiver satisfeito com os resultados do upgrade, clique em Restaurar Banco de Dados para recuperar o antigo "
                    + "banco de dados. Todas as altera\u00e7\u00f5es feitas durante o upgrade ser\u00e3o revertidas." },

    // Buttons

    // Description: button label for the upgrade summary
    { "MIG_SUMMARY_BTN", "Resumo do Upgrade" },
    { "CONFIG_PSSWD_BTN", "Configurar Senhas do Banco de Dados..." },
    { "RESTORE_DB_BTN", "Restaurar Banco de Dados" },
    { "RESTORE_SETTINGS_BTN", "Restaurar Apenas Defini\u00e7\u00f5es" },
    { "CONFIG_PASSWD_GROUP", "Gerenciamento de Senhas" },

    /*
     * Messages for Cancel Confirmation
     */
    { "CANCEL_MESSAGE", "Tem certeza de que deseja sair desta aplica\u00e7\u00e3o?" },

    /**
     * Message Alert Boxes
     */
    { "DBMA_MESSAGE_TITLE", "Assistente de Upgrade de Bancos de Dados" },
    { "DBMA_ERROR_MESSAGE_TITLE", "Assistente de Upgrade de Banco de Dados: Erro" },
    { "EXAMPLE", "EXAMPLE" },
    { "PROGRESS_SUBTITLE", ": Andamento" }, // Description: progress sub-title suffix
    /**
     * Strings for the buttons
     */
    { "EXIT_BUTTON", "Fechar" },

    // Description: title for the upgrade summary
    { "MIG_SUMMARY_TITLE", "Resumo do Upgrade" },
    { "MIG_SUMM_LOAD_MSG", "Carregando o Resumo do Upgrade. Aguarde..." },
    { "NET_CONF_PAGE_TITLE", "Configura\u00e7\u00e3o de Rede para o banco de dados" },
    {
            "DB_RESTORE_SETTINGS_ONLY",
            "Se n\u00e3o estiver satisfeito com os resultados do upgrade, clique em Restaurar Apenas Defini\u00e7\u00f5es. "
                    + "Isso reverter\u00e1 apenas as altera\u00e7\u00f5es feitas em arquivos de configura\u00e7\u00e3o durante o upgrade.\n"
                    + "Observa\u00e7\u00e3o: Esse procedimento n\u00e3o restaurar\u00e1 o banco de dados, pois o backup n\u00e3o foi executado "
                    + "com o Assistente de Upgrade de Bancos de Dados." },
    { "RESTORE_DB_INFO_MSG", "Restaurando o banco de dados. Aguarde..." },

    // Description: title for the database/asm summary page
    { "SUMMARY_PAGE_TITLE", "Resumo" },
    {
            "SUMMARY_NOTE",
            "O DBUA desativar\u00e1 o banco de dados durante o processo de upgrade. O Banco de Dados n\u00e3o estar\u00e1 dispon\u00edvel para uso geral durante o processo de upgrade.  " },
    {
            "SUMMARY_DB_PLUS_ASM_NOTE",
            "O DBUA far\u00e1 shutdown do banco de dados e do ASM durante o processo de upgrade. O Banco de Dados n\u00e3o estar\u00e1 "
                    + "dispon\u00edvel para uso geral durante o processo de upgrade.  " },
    {
            "RECOMMEND_DB_USES_ASM_TAKE_BKUP",
            "A Oracle recomenda expressamente que voc\u00ea fa\u00e7a backup do seu banco de dados antes de começar a fazer o upgrade."
                    + " Se, por alguma raz\u00e3o, houver uma falha no upgrade, talvez voc\u00ea precise restaurar o banco de dados usando o backup." },
    {
            "ASM_SUMMARY_NOTE",
            "O DBUA far\u00e1 shutdown do ASM durante o processo de upgrade. O ASM e o banco de dados que usam o ASM n\u00e3o estar\u00e3o dispon\u00edveis para uso geral durante o processo de upgrade." },
    {
            "SUMMARY_NOTE_UPGRADE_IN_HOURS",
            "O upgrade levar\u00e1 aproximadamente {0} horas. Essa estimativa n\u00e3o inclui o tempo necess\u00e1rio para recompilar objetos inv\u00e1lidos." },
    {
            "SUMMARY_NOTE_UPGRADE_IN_HOURS_AND_MINUTES",
            "O upgrade levar\u00e1 aproximadamente {0} horas e {1} minutos. Essa estimativa n\u00e3o inclui o tempo necess\u00e1rio para recompilar objetos inv\u00e1lidos." },
    { "ENV_VAR_SUBSTN_DLG_TITLE", "Par\u00e2metros de Inicializa\u00e7\u00e3o com Vari\u00e1veis de Ambiente" },
    { "INIT_PARAMETER", "Par\u00e2metro" },
    { "ENV_VARIABLE", "Valor Encontrado" },
    { "ENV_VARIABLE_VALUE", "Valor a Ser Usado" },
    { "HELP_BUTTON", "Ajuda" },
    {
            "ENV_VAR_SUBSTN_DLG_DESC",
            "O banco de dados tem os par\u00e2metros de inicializa\u00e7\u00e3o a seguir em que foram usadas vari\u00e1veis de ambiente "
                    + "no valor. Esses par\u00e2metros podem gerar um erro na inicializa\u00e7\u00e3o do banco de dados na nova vers\u00e3o do banco de dados. "
                    + "Especifique os valores dos respectivos par\u00e2metros de inicializa\u00e7\u00e3o ap\u00f3s substituir as vari\u00e1veis de ambiente." },
    { "CONF_OBS_INIT_PARAMS", "Os par\u00e2metros a seguir ser\u00e3o removidos da lista de Par\u00e2metros de Inicializa\u00e7\u00e3o." },
    { "ENV_VAR_SUBSTN_DLG_NOTE",
            "Se um dos valores ficar vazio, o par\u00e2metro ser\u00e1 removido do arquivo de par\u00e2metros de inicializa\u00e7\u00e3o." },
    { "WELCOME_MESSAGE_DETAIL_1",
            "O Assistente automatiza o processo de upgrade executando as "
                    + "tarefas que voc\u00ea realizaria normalmente. O Assistente:\n"
                    + "- Identifica as op\u00e7\u00f5es de banco de dados que dever\u00e3o ter upgrade\n"
                    + "- Verifica os requisitos de espa\u00e7o em disco e tablespace\n"
                    + "- Opcionalmente, faz backup de todos os arquivos necess\u00e1rios\n\n"
                    + "Durante o processo de upgrade, o Assistente:\n"
                    + "- Executa todos os scripts necess\u00e1rios\n"
                    + "- Atualiza Par\u00e2metros de Inicializa\u00e7\u00e3o obsoletos\n"
                    + "- Mostra o andamento do upgrade\n" + "- Grava arquivos de log e de rastreamento detalhados\n"
                    + "- Opcionalmente, configura o banco de dados do Oracle Enterprise Manager\n\n"
                    + "Quando o upgrade estiver conclu\u00eddo, o Assistente apresentar\u00e1 um di\u00e1logo "
                    + "de resultados, descrevendo todos os detalhes do upgrade." },
    { "WELCOME_MESSAGE_HA_DETAIL_1",
            "O Assistente automatiza o processo de upgrade executando as "
                    + "tarefas que voc\u00ea realizaria normalmente. O Assistente:\n"
                    + "- Identifica as op\u00e7\u00f5es de banco de dados que dever\u00e3o ter upgrade\n"
                    + "- Verifica os requisitos de espa\u00e7o em disco e tablespace\n"
                    + "- Opcionalmente, faz backup de todos os arquivos necess\u00e1rios\n\n"
                    + "Durante o processo de upgrade, o Assistente:\n"
                    + "- Executa todos os scripts necess\u00e1rios\n"
                    + "- Atualiza Par\u00e2metros de Inicializa\u00e7\u00e3o obsoletos\n"
                    + "- Configura servi\u00e7os de extens\u00f5es de Alta Disponibilidade para Real Application Clusters\n"
                    + "- Mostra o andamento do upgrade\n" + "- Grava arquivos de log e de rastreamento detalhados\n\n"
                    + "Quando o upgrade estiver conclu\u00eddo, o Assistente apresentar\u00e1 um di\u00e1logo "
                    + "de resultados, descrevendo todos os detalhes do upgrade." },
    { "USER_INPUT_MESSAGE", "Aguardando entrada..." },
    { "LOCALSID_DIALOG_TITLE", "Informe um nome para a inst\u00e2ncia local" },
    { "ENTER_LOCAL_SID_DESC",
            "Verifique se todas as inst\u00e2ncias do banco de dados \n" + "de cluster \"{0}\" est\u00e3o em execu\u00e7\u00e3o "
                    + "e informe o nome\n da inst\u00e2ncia local." },
    { "ENTER_LOCAL_SID_NAME", "Nome da Inst\u00e2ncia Local" },
    { "GET_RACG1_ENV", "Informar ambiente RAC Guard" },
    { "RACG1_ENV_DESC", "Informar valores para vari\u00e1veis de ambiente RAC Guard" },
    { "CHECK_PFS_PACKS", "Verificando o status dos PFS Packs para o banco de dados \"{0}\".\nAguarde..." },
    { "START_PFS_PACKS", "Iniciando os PFS Packs para o banco de dados \"{0}\".\nAguarde..." },
    { "DATABASE_SELECTED", "Banco de dados selecionado" },
    { "INSTANCE_NAME", "Nome da Inst\u00e2ncia" },
    { "NODE_NAME", "Nome do N\u00f3" },
    { "STATUS_LABEL", "Status" },
    { "ACTIVE", "ativo" },
    { "INACTIVE", "inativo" },

    /*
     *Strings for SYSAUX Space review page.
     */
    { "SYSAUX_TABLESPACE_NAME_TITLE", "Tablespace SYSAUX" },
    {
            "SYSAUX_PARA",
            "O Oracle Database 10g requer um tablespace SYSAUX, que atua como tablespace auxiliar para o tablespace SYSTEM. "
                    + "A maior parte das propriedades do tablespace SYSAUX \u00e9 definida automaticamente e n\u00e3o pode ser modificada. No entanto, "
                    + "voc\u00ea pode especificar as seguintes propriedades:" },
    { "SYSAUX_DATAFILE", "Arquivo de Dados:" },
    { "BYTES_LABEL", "Bytes" },
    { "KBYTES_LABEL", "KBytes" },
    { "MBYTES_LABEL", "M Bytes" },
    { "GBYTES_LABEL", "G Bytes" },

    { "DATAFILE_AUTOEXTEND", "Expande automaticamente o arquivo de dados quando cheio (AUTOEXTEND)" },
    { "DATAFILE_REUSE", "Reutilizar Nome de Arquivo Existente" },
    { "DATAFILE_SIZE", "Tamanho" },
    { "DATAFILE_INCREMENT", "Incremento:" },
    { "DATAFILE_MAX_SIZE", "Tamanho M\u00e1ximo" },
    { "DATAFILE_SIZE_UNLIMITED", "Ilimitado" },
    { "DATAFILE_SIZE_VALUE", "Valor" },

    /*
     * Redo Logs
     */

    { "REDO_LOGS_NAME_TITLE", "Redologs" },
    {
            "REDOLOGS_PARA",
            "O Oracle Database 10g requer que os redo logs tenham pelo menos 4MB para proporcionar melhor desempenho." },
    /*
     * Logs Table Column Headers
     */
    { "OLD_FILE_NAME", "Nome do Arquivo Antigo" },
    { "NEW_FILE_NAME", "Novo Nome do Arquivo" },
    { "THREAD_NUMBER", "Nr. Thread" },
    { "GROUP_NUMBER", "N\u00fam. do Grupo" },

    /*
     * Server Parameter File
     */

    { "SERVER_PARAMETER_FILE_PAGE_TITLE", "Arquivo de Par\u00e2metros do Servidor" },
    {
            "SPFILE_PARA",
            "A Oracle recomenda expressamente o uso de um arquivo de par\u00e2metros do servidor (SPFILE) para armazenar "
                    + "defini\u00e7\u00f5es de par\u00e2metros de banco de dados. As defini\u00e7\u00f5es de par\u00e2metros SPFILE s\u00e3o armazenadas em formato "
                    + "bin\u00e1rio, eliminando a necessidade de arquivos init.ora do cliente." },
    { "USE_SPFILE", "Arquivo de Par\u00e2metros de Servidor(SPFILE)" },
    { "SPFILE_DATAFILE", "Nome do Arquivo:" },

    /*
     * Parallel Recompile Page
     */
    { "PARALLEL_RECOMPILE_TITLE", "Recompilar Objetos Inv\u00e1lidos" },
    {
            "RECOMPILE_PARA",
            "Ap\u00f3s o upgrade ser realizado, haver\u00e1 muitos objetos inv\u00e1lidos no banco de dados. A recompila\u00e7\u00e3o aumentar\u00e1 o tempo "
                    + "de upgrade, mas minimizar\u00e1 as lat\u00eancias subseq\u00fcentes causadas por recompila\u00e7\u00f5es sob solicita\u00e7\u00e3o autom\u00e1ticas "
                    + "durante o runtime. A Oracle recomenda a recompila\u00e7\u00e3o de objetos inv\u00e1lidos como uma etapa p\u00f3s-upgrade." },
    { "RUN_UTLRP", "Recompilar objetos inv\u00e1lidos no final do upgrade" },
    {
            "PARALLEL_RECOMPILE_PARA",
            "A recompila\u00e7\u00e3o paralela pode explorar v\u00e1rias CPUs de modo a reduzir o tempo necess\u00e1rio para "
                    + "recompilar objetos inv\u00e1lidos. Com base no n\u00famero de CPUs detectadas, o Oracle define o seguinte grau de paralelismo default." },
    { "CPU", "Grau de Paralelismo:" },
    // Help Message for Service Definitions Page
    {
            "HA_CONFIG_SERVICE_DESC",
            "Voc\u00ea est\u00e1 fazendo upgrade de um banco de dados do cluster. Adicione todos os servi\u00e7os de banco de dados desejados "
                    + "no painel esquerdo. Para cada servi\u00e7o de banco de dados, use o painel direito para especificar as "
                    + "defini\u00e7\u00f5es de configura\u00e7\u00e3o de alta disponibilidade e a pol\u00edtica TAF." },

    { "DISABLE_ARCHIVE_LOG_MODE", "Desative o Arquivamento durante o upgrade" },
    {
            "DISABLE_ARCHIVE_LOG_MODE_DESC",
            "O banco de dados de origem est\u00e1 em execu\u00e7\u00e3o no modo log de arquivamento. A desativa\u00e7\u00e3o do arquivamento "
                    + "durante o upgrade reduz o tempo e o espa\u00e7o em disco necess\u00e1rios para o upgrade. Se decidir desativar o arquivamento, "
                    + "a Oracle recomenda a execu\u00e7\u00e3o de um backup off-line imediatamente ap\u00f3s o upgrade." },

    { "DATABASE_UPGRADEABLE_LABEL", "Pass\u00edvel de Upgrade" },
    { "YES_LABEL", "Sim" },
    { "NO_LABEL", "N\u00e3o" },
    { "UPGRADE_INFORMATION_TITLE", "Informa\u00e7\u00f5es de Upgrade" },
    {
            "WELCOME_FROM_OUI_MESSAGE",
            "O Assistente de Upgrade de Bancos de Dados o conduz interativamente durante o processo "
                    + "de upgrade do seu banco de dados/ASM para o Oracle Database 10g Release 2 (10.2)."
                    + " Confirme estas informa\u00e7\u00f5es sobre o upgrade do banco de dados/ASM:\n\n" },
    { "DATABASE_SID_PASSED", "Banco de Dados Oracle = {0}" },
    { "ASM_SID_PASSED", "ASM = {0} " },
    { "DATABASE_HOME_PASSED", "Oracle Home = {0} " },
    { "UPG_OPERATIONS_PAGE_TITLE", "Upgrade de Opera\u00e7\u00f5es" },
    { "UPG_OPERATIONS_PAGE_DESC", "Selecione a opera\u00e7\u00e3o que deseja executar:" },
    { "DB_UPG_OPERATION", "Fazer Upgrade de um Banco de Dados" },
    { "DB_UPG_OPERATION_DESC", "Esta opera\u00e7\u00e3o faz upgrade do banco de dados para 10g Release R2, 10.2." },
    { "ASM_UPG_OPERATION", "Upgrade do ASM" },
    {
            "ASM_UPG_OPERATION_DESC",
            "Esta opera\u00e7\u00e3o faz upgrade apenas do ASM no sistema. O ASM seria desativado e ativado em seguida "
                    + "como parte do processo de upgrade. Verifique se houve shutdown de todos os bancos de dados que usam o ASM." },

    { "INITFILE_DIALOG_TITLE", "Nome do Arquivo de Par\u00e2metros de Inicializa\u00e7\u00e3o" },
    {
            "ENTER_PFILE_DESC",
            "O Assistente de Upgrade n\u00e3o conseguiu ativar o banco de dados {0}. O Oracle Home {1} "
                    + "obtido no arquivo {2} foi usado para conex\u00e3o ao banco de dados. O banco de dados n\u00e3o est\u00e1 em "
                    + "execu\u00e7\u00e3o no Oracle Home {1} ou o arquivo de Par\u00e2metro de Inicializa\u00e7\u00e3o (pfile) correto "
                    + "n\u00e3o foi encontrado.\nPara iniciar o banco de dados, o Oracle precisa do pfile. Especifique o nome de caminho "
                    + "completo do arquivo de inicializa\u00e7\u00e3o do banco de dados {0}.\n" },
    { "ENTER_PFILE_NAME", "Nome do Arquivo de Inicializa\u00e7\u00e3o" } };
}
