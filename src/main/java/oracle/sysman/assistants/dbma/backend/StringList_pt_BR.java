/*
 * Supplies the Brazilian Portuguese text for a database upgrade assistant, keyed by fixed
 * identifiers. The text covers step and progress names, backup and restore prompts,
 * initialization-parameter change headings, result and summary page wording, and cluster, instance
 * and service labels. ListResourceBundle calls getContents to get the key/value table, builds its
 * lookup map from it, and then answers getString or getObject by key. Values are handed back
 * exactly as stored, so {0} slots, \n breaks, escaped quotes and <b> markup stay in place for
 * whatever code displays or formats them.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle matches the _pt_BR suffix in the class name when the requested locale
 * is Brazilian Portuguese. Because getBundle creates the class by reflection, it must stay public
 * and keep its implicit public no-argument constructor. A key missing from this table makes the
 * inherited handleGetObject return null, so getObject then asks any parent bundle in the chain. If
 * no bundle has the key, a MissingResourceException is thrown. Keys are case-sensitive exact
 * strings, so NAME and NAME: are two separate entries.
 */
public class StringList_pt_BR extends ListResourceBundle
{
  /**
   * @see  java.util.ListResourceBundle#getContents()
   */
  public Object[][] getContents()
  {
    // ListResourceBundle reads this shared static table once, when it first needs to build its
    // lookup map, and copies each row into a hash map. Every row must be exactly a non-null key
    // string followed by a non-null value, or the map build throws NullPointerException. When a
    // key repeats, the later row replaces the earlier one. STATUS appears twice, both times as
    // Status, so a lookup returns Status either way. Each value built with + is a compile-time
    // constant, and the pieces join with no added characters. For example, "Dado" + "s? " becomes
    // "Dados? ", so any word break must come from a space already inside a fragment.
    return contents;
  }


  /**
   * Contents which have to be localizable should be added in this Object Array.  This should be in
   * [key,Object] combination.
   */
  static final Object[][] contents = {
    { "OP_NAME", "Atualizando {0}"},
    { "BACKUP_NAME", "Backup do Banco de Dados"},
    { "BACKUP_OP_NAME", "Executando Backup do Banco de Dados"},
    { "PRE_MIG_NAME", "Pr\u00e9-Upgrade"},
    { "PRE_MIG_OP_NAME", "Executando Pr\u00e9-Upgrade"},
    { "POST_MIG_OP_NAME", "Executando P\u00f3s-Upgrade"},
    { "POST_MIG_NAME", "P\u00f3s-Upgrade"},
    { "EM_CONFIGURATION_NAME", "Reposit\u00f3rio do Enterprise Manager"},
    { "EM_CONFIGURATION_LABEL", "Enterprise Manager"},
    { "EM_CONFIGURATION_OP_NAME", "Criando o Reposit\u00f3rio do Enterprise Manager"},
    { "CUSTOM_SCRIPT_NAME", "Script Personalizado"},
    { "CUSTOM_SCRIPT_OP_NAME", "Executando Scripts Personalizados"},
    { "UPGRADE_ASM_NAME", "Upgrade do ASM"},
    { "UPGRADE_ASM_OP_NAME", "Upgrade do ASM"},
    { "EM_CONFIG_UPGRADE_NAME", "Configura\u00e7\u00e3o do Enterprise Manager"},
    { "EM_CONFIG_UPGRADE_OP_NAME", "Configurando o Banco de Dados com o Enterprise Manager"},
    { "GENERATE_SUMMARY_OP_NAME", "Gerando Resumo"},
    { "GENERATE_SUMMARY_NAME", "Gerar Resumo"},
    { "DATABASE_NAME_LABEL", "Nome do Banco de Dados"},
    { "CURR_OHOME_LABEL", "Oracle Home de Origem"},
    { "CURR_DB_VER_LABEL", "Vers\u00e3o do Banco de Dados de Origem"},
    { "TARG_OHOME_LABEL", "Oracle Home de Destino"},
    { "TARG_DB_VER_LABEL", "Vers\u00e3o do Banco de Dados de Destino"},
    { "BKUP_LOC_LABEL", "Localiza\u00e7\u00e3o do Backup"},
    { "BKUP_AVAIL_SPACE_LABEL", "Espa\u00e7o Dispon\u00edvel (MB)"},
    { "BKUP_SPACE_NEEDED_LABEL", "Espa\u00e7o Necess\u00e1rio (MB)"},
    { "BKUP_SUMMARY_LABEL", "O Banco de Dados pode ser restaurado executando-se o script \"{0}\" a"
        + " partir da localiza\u00e7\u00e3o do backup.\nOBSERVA\u00c7\u00c3O: Esta "
        + "opera\u00e7\u00e3o remover\u00e1 todas as altera\u00e7\u00f5es de upgrade "
        + "feitas pelo Assistente de Upgrade de Bancos de Dados."},
    { "NEW_DBNAME_LABEL", "Novo Nome do Banco de Dados"},
    { "MIGRATION_COMPONENTS", "Componentes do Banco de Dados para Upgrade:"},
    { "DATABASE_COMPONENTS", "Componentes do Banco de Dados"},
    { "MANUAL_MIGRATION", "Componentes do Banco de Dados que precisam de upgrade manual:"},
    { "DEFAULT_MIGRATION_MANUAL_DOC", "Oracle Database 10g Upgrade Guide for Release 2 (10.2)"},
    { "INIT_CHANGES_TITLE", "Altera\u00e7\u00f5es no Par\u00e2metro de Inicializa\u00e7\u00e3o"},
    { "INIT_CHANGES", "As altera\u00e7\u00f5es a seguir ser\u00e3o feitas nos par\u00e2metros de "
        + "inicializa\u00e7\u00e3o:"},
    { "INIT_CHANGES_DONE", "As seguintes altera\u00e7\u00f5es foram feitas nos par\u00e2metros de "
        + "inicializa\u00e7\u00e3o:"},
    { "ADD_PARAMS", "Par\u00e2metros a serem adicionados:"},
    { "ADD_PARAMS_DONE", "Par\u00e2metros Adicionados:"},
    { "UPDATE_PARAMS", "Par\u00e2metros a serem atualizados:"},
    { "UPDATE_PARAMS_DONE", "Par\u00e2metros Atualizados:"},
    { "RENAME_PARAMS", "Par\u00e2metros a serem renomeados:"},
    { "RENAME_PARAMS_DONE", "Par\u00e2metros Renomeados:"},
    { "OBSOLETE_PARAMS", "Par\u00e2metros Obsoletos a serem removidos:"},
    { "OBSOLETE_PARAMS_DONE", "Par\u00e2metros Obsoletos Removidos:"},
    { "UNHANDLED_PARAMS", "Par\u00e2metros a serem comentados:"},
    { "UNHANDLED_PARAMS_DONE", "Par\u00e2metros Comentados:"},
    { "RESTORE_CONFIRMATION_DATABASE", "Tem certeza de que deseja restaurar o antigo banco de dados? "
        + "\nObserva\u00e7\u00e3o: Esse procedimento remover\u00e1 todas as altera\u00e7\u00f5es de "
        + "upgrade feitas pelo Assistente de Upgrade de Banco de Dados."},
    { "RESTORE_CONFIRMATION_SETTINGS_ONLY", "Tem certeza de que deseja reverter quaisquer "
        + "altera\u00e7\u00f5es no Oracle Home feitas pelo Assistente de Upgrade de Bancos de Dado"
        + "s? \nObserva\u00e7\u00e3o: O banco de dados n\u00e3o ser\u00e1 restaurado porque o backu"
        + "p n\u00e3o foi realizado pelo Assistente de Upgrade de Bancos de Dados. Restaure o banc"
        + "o de dados antigo no backup feito por voc\u00ea."},
    { "NAME", "Nome"},
    { "VALUE", "Valor"},
    { "OLD_VALUE", "Valor Antigo"},
    { "OLD_VALUE_CONTENT", "[N\u00e3o h\u00e1 valor antigo]"},
    { "NEW_VALUE", "Novo Valor"},
    { "MANUAL_UPG_DETAIL", "Detalhes do upgrade manual"},
    { "MANUAL_COMP_STATUS", "\u00c9 necess\u00e1rio executar upgrade manual. Consulte \"{0}\" para"
        + " obter detalhes."},
    { "SOURCE_DB_NAME", "Nome do Banco de Dados de Origem"},
    { "TARGET_DB_NAME", "Nome do Banco de Dados de Destino"},
    { "OLD_NAME", "Nome Antigo"},
    { "NEW_NAME", "Novo Nome"},
    { "RESULT_PAGE_TITLE", "Resultados do Upgrade"},
    { "DB_DETAIL_TITLE", "Detalhes do Banco de Dados"},
    { "UPGRADE_DETAIL_TITLE", "Detalhes do Upgrade"},
    { "UPGRADE_STEPS_PERF_TITLE", "Informa\u00e7\u00f5es sobre a Execu\u00e7\u00e3o da Etapa:"},
    { "STEP_NAME", "Nome da Etapa"},
    { "LOG_FILE_NAME", "Nome do Arquivo de Log"},
    { "STATUS", "Status"},
    { "STATUS_SKIPPED", "Ignorado"},
    { "STATUS_SUCC", "Bem-sucedido"},
    { "STATUS_FAILED", "Falhou"},
    { "SOME_DETAIL", "H\u00e1 algumas informa\u00e7\u00f5es dispon\u00edveis sobre a etapa."},
    { "GO_TOP", "Ir para o in\u00edcio"},
    { "MIG_COMPLETION", "A seguir, apresentamos um resumo das etapas executadas durante o upgrade "
        + "do banco de dados. <b>Os arquivos de log relacionados a todas as etapas, bem como este "
        + "resumo, est\u00e3o dispon\u00edveis em \"{0}\".</b>"},
    { "SOURCE_DB", "Banco de Dados de Origem"},
    { "TARGET_DB", "Banco de Dados de Destino"},
    { "VERSION", "Vers\u00e3o:"},
    { "NAME:", "Nome:"},
    { "ORACLE_HOME", "Oracle Home:"},
    { "UPGRADE_SUMMARY_TITLE", "Resumo do Upgrade do Banco de Dados"},
    { "DB_UP_MSG_SUCC", "O upgrade do banco de dados foi conclu\u00eddo com sucesso, e o banco de "
        + "dados est\u00e1 pronto para uso.\n"},
    { "DB_UP_MSG_SUCC_WITH_SKIP", "O upgrade do banco de dados foi conclu\u00eddo, mas ocorreu um"
        + "a falha em alguns dos componentes. Consulte {0}."},
    { "DB_UP_MSG_SUCC_WITH_SKIP_CONSOLE", "O upgrade do banco de dados foi conclu\u00eddo, mas alg"
        + "uns de seus componentes falharam. Consulte {0} para obter mais detalhes."},
    { "DB_UP_MSG_FAILURE", "Falha do DBUA ao fazer upgrade do banco de dados ou de alguns dos seu"
        + "s componentes. Consulte {0}."},
    { "DB_UP_MSG_FAILURE_CONSOLE", "Falha do DBUA ao fazer upgrade do banco de dados ou de alguns"
        + " de seus componentes. Consulte {0} para obter mais detalhes."},
    { "ASM_MSG_FAILURE", "O DBUA falhou ao fazer upgrade do ASM. Consulte {0}."},
    { "ASM_MSG_FAILURE_CONSOLE", "O DBUA falhou ao fazer upgrade do ASM. Consulte {0} para obter "
        + "mais detalhes."},
    { "UPGRADE_DETAIL_TITLE_LINK", "detalhes do upgrade"},
    { "POST_MIG_SQLLOG_TITLE", "#Execute o seguinte conjunto de comandos SQL ap\u00f3s o upgrade "
        + "do banco de dados."},
    { "POST_MIG_DEL_DATAFILE", "#Delete o arquivo de dados localizado em \"{0}\"."},
    { "POST_MIG_STARTUPDB", "#Inicie o banco de dados com a op\u00e7\u00e3o \"{0}\"."},
    { "POST_MIG_NEWUSER_LOCK", "#Use o seguinte comando SQL para bloquear a conta de qualquer novo"
        + " usu\u00e1rio adicionado ao banco de dados."},
    { "PRE_MIGRATION_CHECKS", "Advert\u00eancias Ignoradas"},
    { "POST_MIGRATION_CHECKS", "Advert\u00eancias"},
    { "VIRTUAL_IP_FOR_DBCLUA", "Endere\u00e7o virtual IP informado para apelido do cluster de banc"
        + "o de dados"},
    { "VIRTUAL_IP_FOR_NODES", "Endere\u00e7os IP Virtuais informados para os n\u00f3s"},
    { "VIRTUAL_IP_DETAILS", "Endere\u00e7os IP Virtuais informados"},
    { "IP_ADDRESS", "Endere\u00e7o IP"},
    { "IP_NETMASK", "M\u00e1scara de rede IP"},
    { "CONFIG_TYPE", "Tipo de Configura\u00e7\u00e3o:"},
    { "RAC", "Real Application Clusters"},
    { "PRIMARY_SECONDARY", "Prim\u00e1rio/Secund\u00e1rio"},
    { "RAC_GUARD_ONE", "Oracle Real Application Clusters Guard"},
    { "INSTANCE_DETAILS", "Inst\u00e2ncias do Banco de Dados"},
    { "STATUS", "Status"},
    { "ACTIVE", "Ativo"},
    { "INACTIVE", "Inativo"},
    { "SERVICES_DETAILS", "Servi\u00e7os de Banco de Dados"},
    { "SERVICES_CONFIGURED", "Servi\u00e7os Configurados"},
    { "INSTANCE_NAME", "Nome da Inst\u00e2ncia"},
    { "NODE_NAME", "Nome do N\u00f3"},
    { "SERVICE_NAME", "Nome do Servi\u00e7o"},
    { "PREFERRED_INSTANCE", "Inst\u00e2ncias Preferenciais"},
    { "AVAILABLE_INSTANCE", "Inst\u00e2ncias Dispon\u00edveis"},
    { "INSTANCE_NOT_USED", "Inst\u00e2ncias N\u00e3o Usadas"},
    { "TAF_POLICY", "Pol\u00edtica TAF"},
    { "NONE", "Nenhum"},
    { "BASIC", "B\u00e1sico"},
    { "PRECONNECT", "Pr\u00e9-conectar"},
    {"PRE_CONVERSION_NAME", "Etapa de pr\u00e9-convers\u00e3o"},
    {"PRE_CONVERSION_OP_NAME", "Efetuando pr\u00e9-convers\u00e3o"},
    {"POST_CONVERSION_NAME", "Etapa de p\u00f3s-convers\u00e3o"},
    {"POST_CONVERSION_OP_NAME", "Efetuando p\u00f3s-convers\u00e3o"},
    {"LOCK_USERS_STEP_NAME", "Defina o banco de dados para a etapa de opera\u00e7\u00e3o exclusiva"},
    {"LOCK_USERS_STEP_OP_NAME", "Definindo o banco de dados para opera\u00e7\u00e3o exclusiva"},
    {"UNLOCK_USERS_STEP_NAME", "Defina os bancos de dados para opera\u00e7\u00e3o normal"},
    {"UNLOCK_USERS_STEP_OP_NAME", "Definindo o banco de dados para opera\u00e7\u00e3o normal"},  {"CREATE_DBAPPS_NAME", "Criar recursos de banco de dados com extens\u00f5es de alta disponibilidade do RAC"},
    {"CREATE_DBAPPS_OP_NAME", "Criando recursos de banco de dados"},
    {"UPDATE_NETCONFIG_NAME", "Atualizar configura\u00e7\u00e3o de rede"},
    {"UPDATE_NETCONFIG_OP_NAME", "Atualizando configura\u00e7\u00e3o de rede"},
    {"HA_HALT_PACKS_STEP_NAME", "Deletar PFS Packs"},
    {"HA_BOOT_PACKS_STEP_NAME", "Criar PFS Packs"},
    {"HA_HALT_PACKS_STEP_OP_NAME", "Deletando PFS Packs"},
    {"HA_BOOT_PACKS_STEP_OP_NAME", "Criando PFS Packs"},
    {"RESTART_DB_NAME", "Reiniciando o banco de dados"},
    {"RESTART_DB_OP_NAME", "Reiniciando o banco de dados"},
    { "CUSTOM_SCRIPT_NAME_LABEL", "Nome do Script"},
    {"CUSTOM_SCRIPTS", "Estes scripts SQL ser\u00e3o executados ao final do upgrade:"},
    {"POST_CUSTOM_SCRIPTS", "Estes scripts SQL foram executados ap\u00f3s o upgrade:"},
    {"EM_CONFIG_GRID_CONTROL", "O Banco de Dados ser\u00e1 gerenciado centralmente pelo Grid Control do Oracle Enterprise Manager."},
    {"EM_CONFIG_DB_CONTROL", "O Banco de Dados ser\u00e1 gerenciado localmente pelo Database Control do Oracle Enterprise Manager."},
    {"EM_CONFIG_UPGRADED", "A Configura\u00e7\u00e3o do Oracle Enterprise Manager teve upgrade."},
    {"VIEW_10G_DOC", "O documento a seguir descreve importantes altera\u00e7\u00f5es comportamentais do Oracle Database release 10g em rela\u00e7\u00e3o a releases anteriores:\n{0}\n"},
    { "UPGRADE_ASM_SUMMARY_TITLE", "Resumo do Upgrade do ASM"},
    {"SOURCE", "Origem"},
    {"TARGET", "Destino"},
    {"ASM_UPG_MSG_SUCC", "O upgrade do ASM foi conclu\u00eddo com sucesso e ele est\u00e1 pronto para uso.\n"},
    {"LISTENER_REGISTRATION_NAME", "Registro do Listener"},
    {"LISTENER_REGISTRATION_NAME_LABEL", "Nome do Listener"},
    {"LISTENER_REGISTRATION", "Estes listeners ser\u00e3o registrados com o banco de dados:"},
    {"POST_LISTENER_REGISTRATION", "Estes listeners est\u00e3o registrados com o banco de dados:"},
    {"TABLESPACE_CREATION_LABEL", "Tablespaces a serem criados"},
    {"DATAFILE", "Arquivo de Dados"},
    {"SIZE", "Tamanho"},

    {"TABLESPACE_CREATION_DESC", "Este tablespace ser\u00e1 criado:"},
    {"POST_TABLESPACE_CREATION_DESC", "Este tablespace foi criado:"},
  };
}
