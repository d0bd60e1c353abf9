/*
 * Supplies the Brazilian Portuguese display text for the load balancer switch screens as a fixed
 * table of key and text pairs. The standard Java resource-bundle lookup reaches the table only
 * through getContents, which returns the one static array declared below. ListResourceBundle calls
 * getContents the first time any key is looked up and copies every pair into its own lookup table.
 * Later lookups go to that table, so the array is read once per bundle instance. A key missing
 * from this table is looked for in the bundle for a less specific locale, if one exists.
 */
package oracle.sysman.eml.rsc.target.slb;

import java.util.ListResourceBundle;

/**
 * Because of the _pt_BR suffix, ResourceBundle.getBundle chooses this class for the pt_BR locale
 * and chains it to any less specific bundle of the same base name as its parent. getString on a
 * key found in none of them throws MissingResourceException. Every value here is a String, so
 * callers can use getString as well as getObject.
 */
public class SLBBundle_pt_BR extends ListResourceBundle implements SLBBundleID
{
    /**
     * Called by ListResourceBundle when it builds its lookup table, and callable directly. Each
     * inner array must hold exactly two elements: a non-null String key first and a non-null value
     * second. If any key or value is null, building the table throws NullPointerException, so no
     * lookup on this bundle can succeed.
     */
    public Object[][] getContents()
    {
    // The same static array is returned on every call, and nothing here makes a copy. A change a
    // caller makes to an element is therefore seen by any later caller of getContents.
    return contents;
    }

    /**
     * Pairs are loaded in array order into a map, so a key listed twice ends up with the value of
     * its later entry. For example, "SNMPReadConfirm" first maps to "Redigitar String  " with two
     * trailing spaces, and later to "Redigitar String"; lookups return the second form. Keys are
     * case-sensitive, so "Site" and "SITE", or "servers" and "Servers", are separate entries.
     * Leading and trailing spaces inside a value, as in " Regra de Conteúdo será deletada", are
     * returned unchanged. Java escapes resolve at compile time: "A:\\App.ss" holds one backslash,
     * and \n and \" become a newline and a quote. Tags such as <P> and <BR>, and placeholders such
     * as {0}, are stored as plain text.
     */
    static final Object[][] contents = {

        {"slb_name","Nome"},
        {"slb_ipAddress","Endereço IP"},
        {"slb_host","Endereço IP/Host"},
        {"slb_dns_ipAddress_1","Endereço do Servidor DNS Primário"},
        {"slb_dns_ipAddress_2","Endereço do Servidor DNS Secundário"},
        {"slb_domain_name","Nome do Domínio Totalmente Qualificado"},
        {"slb_gw_ipAddress_1","Endereço IP do Gateway 1"},

        /*IP Interface*/
        {"slbIpInterface","Interfaces IP"},
        {"slb_intf_ipaddress","Endereço IP"},
        {"slb_intf_mask","Máscara de Sub-rede"},
        {"slb_intf_broadcast","Endereço de Divulgação"},
        {"slb_intf_vlan","VLAN"},

        {"vendor","Fornecedor"},
        {"model","Modelo"},
        {"sw_ver","Versão do Software"},

    /*Site*/
    {"site_name","Nome"},
    {"site_ipAddress","Endereço IP do Servidor Virtual"},
    {"site_domain","Nome de Domínio"},

    /*Service*/
    {"service_name","Nome do Host"},
  {"service_port","Porta"},
    {"service_type","Tipo"},
    
     /*Start/Stop/Create*/
        {"Start","Iniciar"},
        {"Stop","Interromper"},
        {"Create","Criar"},
        
        /*Add*/
        {"Add","Adicionar"},
        {"AddConf","Adicionar e Configurar um novo Comutador do Balanceador de Carga"},
        {"AdaptConf","Adicionar um Comutador do Balanceador de Carga configurado"},
        
        /*Delete*/
        {"Delete","Deletar"},
        
        /*Remove*/
        {"Remove","Remover"},

        /*Modify*/
        {"Modify","Modificar"},

        /*Type*/
        {"Type","Tipo"},
    
    /*Apply*/
    {"Apply","Aplicar"},
    
    /*Enable*/
    {"Enable","Ativar"},
    {"Enabled","Ativado"},
    
    /*Disable*/
    {"Disable","Desativar"},
    {"Disabled","Desativado"},
    
        /*OK*/
    {"OK","OK"},
    
        /*Cancel*/
    {"Cancel","Cancelar"},
    
        /*Next*/
    {"Next","Próximo"},
    
    /*Test*/
    {"TestSerial","Testar Conexão Serial"},
    
        /*Back*/
    {"Back","Voltar"},
    
        /*Submit*/
    {"Submit","Submeter"},
    
        /*Set*/
    {"Set","Definir"},

        /*Edit*/
    {"Edit","Editar"},

        /*Reorder*/
    {"Reorder","Reordenar"},

        /*Go*/
    {"Go","Ir"},

        /*Cookie*/
    {"Cookie","Cookie"},
    {"SSLSid","ID da Sessão SSL"},
    {"ClientIP","IP do Cliente"},
    {"Passive","Cookie Passivo"},
    {"Insert","Inserir Cookie"},
    {"Rewrite","Regravar Cookie"},
    {"DisablePersistence","Desativar Persistência"},
    {"ChooseMode","Selecione o modo de persistência. A definição atual está selecionada a seguir"},
    {"Timeout","Timeout"},
    {"Note","Ignore os campos Deslocamento de Hash e Tamanho de Hash caso não queira usar o modo de hash"},

        /*URL Cookie*/
    {"URLCookie","Procurar cookie no URL"},
    {"CookieName","Nome do Cookie"},
    {"StartOffset","Deslocamento de Hash"},
    {"HashLength","Tamanho do Hash"},

    /*Expiration*/
    {"ExpirationTime","Horário de Expiração:"},
    {"Days","Dias"},
    {"Hours","Horas"},
    {"Minutes","Minutos"},
    {"Seconds","Segundos"},
    {"HMS","Horas/Minutos/Segundos"},

    /*Title*/
    {"modifyPersistence","Modificar Propriedades de Persistência"},
    {"modifyPersistenceResult","Modificar Resultado da Persistência"},

        /*Error Message*/
    {"TIMEOUT_ERROR","Você deve especificar um valor de Timeout positivo"},
    {"MODIFY_PERSISTENCE_ERROR","Falha ao modificar as propriedades de persistência. Erro:"},
    {"MODIFY_PERSISTENCE_SUCCESS","As propriedades de persistência foram modificadas com sucesso"},
    {"COOKIE_NAME_ERROR","Nome do Cookie não pode ficar em branco"},
    {"START_OFFSET_ERROR","Você deve especificar um valor de Deslocamento de Hash não negativo"},
    {"HASH_LENGTH_ERROR","Você deve especificar um valor de Tamanho de Hash positivo"},
    {"EXPIRATION_ERROR","Você deve digitar um valor de expiração não negativo"},
    {"POSITIVE_ERROR","Você deve digitar um valor positivo"},
    {"NON_NEGATIVE_ERROR","Você deve digitar um valor não negativo"},

    /*Page Text Message*/
    {"EMPTY_RULES_TABLE","Não Foram Encontradas Regras de Conteúdo"},
    {"ERROR_RULES_TABLE","Erro ao extrair Regras de Conteúdo:"},
    {"EMPTY_POOLS_TABLE","Não foram encontrados Grupos de Servidores"},
    {"DELETE_RULE_CONFIRM"," Regra de Conteúdo será deletada"},
    {"DELETE_RULE_SUCCESS","Regra de Conteúdo deletada com sucesso"},
    {"DELETE_RULE_ERROR","Falha ao deletar Regra de Conteúdo. Erro: "},

    {"DeleteRule","Deletar Regra de Conteúdo"},
    {"deleteRuleResult","Deletar Resultado de Regra de Conteúdo"},

        /*Rule*/
    {"RULE_NAME_ERROR","Nome da Regra de Conteúdo não pode ficar em branco"},
    {"RULE_DESC_ERROR","Descrição da Regra de Conteúdo não pode ficar em branco"},
    {"RULE_EXISTS_ERROR"," Regra de Conteúdo já existe. Delete a Regra de Conteúdo existente para criar uma nova Regra de Conteúdo com o mesmo nome. Clique em Voltar para criar uma Regra de Conteúdo com outro nome."},

        /*For Create Rule*/
    {"addRuleResult","Criar Resultado da Regra de Conteúdo"},
    {"ADD_RULE_ERROR","Falha ao Criar a Regra de Conteúdo. Erro: "},
    {"ADD_RULE_SUCCESS","Regra de Conteúdo foi criada com sucesso"},

        /*For Add Rule*/
    {"addRule","Criar Regra de Conteúdo"},

        /*For Edit Rule*/
    {"editRule","Editar Regra de Conteúdo"},
    {"editRuleResult","Resultado da Edição da Regra de Conteúdo"},
    {"EDIT_RULE_ERROR","Falha ao editar Regra de Conteúdo. Erro: "},
    {"EDIT_RULE_SUCCESS","Regra de Conteúdo foi editada com sucesso"},

    {"EMPTY_URL_TABLE","Não foram encontradas Strings de Filtragem de URL"},
    {"DELETE_URL_CONFIRM"," String de Filtragem de URL será deletada"},
    {"DELETE_URL_SUCCESS","String de Filtragem de URL deletada com sucesso"},
    {"DELETE_URL_ERROR","Falha ao deletar String de Filtragem de URL. Erro: "},
    
    {"DeleteUrlFiltering","Deletar String de Filtragem de URL"},
    {"deleteUrlFilteringResult","Deletar Resultado de String de Filtragem de URL"},
    {"URL_STRING_ERROR","String de Filtragem de URL não pode ficar em branco"},

        /*For Add URL String*/
    {"addUrlFiltering","Criar String de Filtragem de URL"},
    {"ADD_URL_RESULT","Criar Resultado da String de Filtragem de URL"},
    {"ADD_URL_ERROR","Falha ao criar String de Filtragem de URL. Erro: "},
    {"ADD_URL_SUCCESS","String de Filtragem de URL foi criada com sucesso"},

        /*For Edit URL String*/
    {"editUrlFiltering","Editar String de Filtragem de URL"},
    {"EDIT_URL_RESULT","Editar Resultado da String de Filtragem de URL"},
    {"EDIT_URL_SUCCESS","String de Filtragem de URL foi editada com sucesso"},
    {"EDIT_URL_ERROR","Falha ao editar String de Filtragem de URL. Erro: "},

    /*For Reorder URL String*/
    {"reorderUrlFiltering","Reordenar Strings de Filtragem de URL"},
    {"REORDER_URL_RESULT","Reordenar Resultado das Strings de Filtragem de URL"},
    {"REORDER_URL_SUCCESS","Strings de Filtragem de URL foram reordenadas com sucesso"},
    {"REORDER_URL_ERROR","Falha ao reordenar Strings de Filtragem de URL. Erro: "},

    {"URL_EXISTS_ERROR"," String de Filtragem de URL já existe. Clique em Voltar para editar a String"},
    {"URL_MAX_ERROR"," Não é possível ter mais de 32 Strings de Filtragem de URL"},

        /*Content Rule*/
    {"TCPHealthCheck","Por default, a verificação das condições de TCP serão configuradas em qualquer Servidor Real a ser adicionado"},

        /*Modify Health Check*/
    {"modifyHealthCheck","Modificar Propriedades de Verificação das Condições"},
    {"modifyHealthCheckResult","Modificar Resultado das Propriedades de Verificação das Condições"},
    {"ChooseHealthCheckMode","Selecione o método de Verificação das Condições. A definição atual de Verificação das Condições está selecionada a seguir. Observe que a nova seleção se aplicará a todos os Servidores Reais que pertencem a este Grupo de Servidores"},
    {"healthCheckType","Tipo de Verificação de Condições"},
    {"TCP","TCP"},
    {"HTTP","HTTP"},
    {"Interval","Intervalo"},
    {"IntervalTip","Intervalo de verificação de Condições em segundos. \"0\" significa desativar a Verificação de Condições"},
    {"Retry","Repetir"},
    {"SendString","String de Envio"},
    {"ReceiveRule","Regra de Recebimento"},
    {"UserName","Nome do Usuário"},
    {"Password","Senha"},
    {"FileName","Nome do Arquivo"},
    {"MODIFY_HEALTHCHECK_ERROR","Falha ao Modificar as propriedades de Verificação de Condições. Erro:"},
    {"MODIFY_HEALTHCHECK_SUCCESS","As propriedades da Verificação de Condições foram modificadas com sucesso"},

        /*Section Heading*/
    {"chooseFileText","Escolher Arquivo de Config."},
    {"confirmationText","Confirmação"},
  {"initParamsText","Especificar Parâmetros"},
  {"chooseFileDetailText","Escolher Arquivo de Configuração"},
  {"chooseOptionsText","Alterar Parâmetros Default"},

    /*Specify File Page items*/
    {"chooseFileInstruction","Escolha o arquivo de configuração de entrada para a configuração do Comutador do Balanceador de Carga. Esse arquivo é gerado pelo Assistente de Configuração do Appliance."},

    {"chooseFileFieldText","Selecionar Nome do Arquivo :"},
    {"chooseFileName","A:\\App.ss"},

    /*Log Files Page*/
    {"slbInitLog","Log de Atividade"},
    {"resultLog","Resultado da Configuração Inicial"},

    /*Confirmation Page*/
    {"preConfigHeader","Pré-Configuração"},
    {"confirmationHeader","Confirmação"},
    {"preConfig","Certifique-se de que as seguintes etapas sejam efetuadas :"},
    {"preConfig2","O servidor de gerenciamento está ativo e em execução."},
    {"preConfig3","A Conexão Serial está estabelecida."},
    {"preConfig4","O Uplink de Rede está ativo na porta de uplink ou na porta 9."},
    {"preConfig5","Existe uma conexão física da rede entre o Comutador do Balanceador de Carga e os seguintes servidores:"},
    {"swConfig1","Confirme as definições de configuração do software do Comutador do Balanceador de Carga:"},
    {"swConfig2","O Comutador do Balanceador de Carga será inicializado com a nova versão de imagem na próxima redefinição."},
    {"defaultParameter","Os valores default para os parâmetros a seguir serão alterados. Forneça novos valores"},
    {"adminPassword","Senha do Administrador"},
    {"adminPasswordConfirm","Redigitar Senha"},
    {"SNMPRead","String de Comunidade de Leitura SNMP"},
    {"SNMPReadConfirm","Redigitar String  "},
    {"SNMPWrite","String de Comunidade de Gravação SNMP" },
    {"SLBInitialConfig","Configuração Inicial"},
    {"SNMPWriteConfirm","Redigitar String  "},
    {"progressText1","Aguarde.............."},
    {"progressText2","A Configuração do Comutador do Balanceador de Carga está em andamento. Pode levar alguns segundos."},
    {"progressHeader","Status do Andamento"},
    {"urlFilteringStr","Especifique as Strings de Filtragem de URL que deseja enviar aos servidores de aplicações diretamente. (Os URLs que contêm essas strings não serão enviados aos servidores de cache)"},
    {"urlFilteringStrAdd","Especifique a String de Filtragem de URL que deseja criar"},
    {"urlFilteringStrEdit","Edite a String de Filtragem de URL abaixo"},
    {"urlFilteringStrReorder","Reordene as Strings de Filtragem de URL abaixo"},
    {"urlStrIndex","Índice de String de Filtragem"},
    {"urlStr","String de Filtragem de URL"},
    {"ruleName","Nome da Regra de Conteúdo"},
    {"ruleDesc","Descrição da Regra de Conteúdo"},

    /*Wizard*/
    {"page1"," Interface IP"},
    {"page2"," Administração"},
    {"page3","  Servidor Virtual"},
    {"page4","  Servidores"},
    {"page5","  Confirmação"},
    {"page1Header","Parâmetros de Interface IP"},
    {"page2Header","Parâmetros de Administração"},
    {"page3Header","Parâmetros do Servidor Virtual"},
    {"page4Header","Servidores"},
    {"page5Header","Resumo e Confirmação"},

    {"IPParameters","Forneça as informações de interface IP a seguir. Os campos com * são obrigatórios."},
    {"defaultVirtualParameter","Forneça as informações sobre o Servidor Virtual."},
    {"siteInstruction","Forneça as informações a seguir sobre o Servidor Virtual."},
    {"serviceInstruction","Forneça as informações sobre o serviço"},
    {"serversInstruction","Especifique os Servidores de Aplicações e de Cache que compreendem este Servidor Virtual"},
    {"confirmSiteCreate","Revise as informações a seguir e clique em Submeter para criar o Servidor Virtual:"},
    {"confirmSiteEnable","Tem certeza de que deseja ativar o(s) seguinte(s) Servidor(es) Virtual(is):"},
    {"confirmSiteDisable","Tem certeza de que deseja desativar o(s) seguinte(s) Servidor(es) Virtual(is):"},
    {"confirmSiteStart","Tem certeza de que deseja iniciar o(s) seguinte(s) Servidor(es) Virtual(is):"},
    {"confirmSiteStop","Tem certeza de que deseja interromper o(s) seguinte(s) Servidor(es) Virtual(is):"},
    {"confirmSiteDelete","Tem certeza de que deseja deletar o(s) seguinte(s) Servidor(es) Virtual(is):"},
    {"confirmServiceDelete","Tem certeza de que deseja deletar o(s) seguinte(s) serviço(s):"},

    {"confirmServiceCreate","Revise os itens a seguir e pressione Submeter para criar o serviço:"},
    {"confirmServerCreate","Revise os itens a seguir e pressione Submeter para adicionar o(s) servidor(es):"},
    {"confirmResetImage","Tem certeza de que deseja alterar a Imagem do software para a próxima inicialização para : "},
    {"confirmResetConfig","Tem certeza de que deseja alterar o bloco de configuração para a próxima inicialização para : "},
    {"confirmResetSwitch","Tem certeza de que deseja reiniciar o Comutador do Balanceador de Carga agora?"},

    {"confirmDeleteUrlstr","Tem certeza de que deseja deletar a String de URL:"},
    {"confirmAddUrlstr","Tem certeza de que deseja adicionar a String de URL:"},
    {"confirmEditUrlstr","Tem certeza de que deseja editar a String de URL:"},
    {"confirmReorderUrlstr","Tem certeza de que deseja reordenar a String de URL:"},

    {"confirmAddAppServer","Tem certeza de que deseja adicionar o servidor de aplicações para o grupo de servidores"},
    {"confirmAddCacheServer","Tem certeza de que deseja adicionar o servidor de cache para o grupo de servidores"},
    {"confirmModAppServer","Tem certeza de que deseja modificar o servidor de aplicações para o grupo de servidores"},
    {"confirmModCacheServer","Tem certeza de que deseja modificar o servidor de cache para o grupo de servidores"},
    {"confirmStartAppServer","Tem certeza de que deseja iniciar o servidor de aplicações para o grupo de servidores"},
    {"confirmStartCacheServer","Tem certeza de que deseja iniciar o servidor de cache para o grupo de servidores"},
    {"confirmStopAppServer","Tem certeza de que deseja interromper o servidor de aplicações para o grupo de servidores"},
    {"confirmStopCacheServer","Tem certeza de que deseja interromper o servidor de cache para o grupo de servidores"},
    {"confirmDeleteAppServer","Tem certeza de que deseja deletar o servidor de aplicativos para o grupo de servidores"},
    {"confirmDeleteClusterServer","Tem certeza de que deseja deletar o cluster e seu(s) servidor(es) de aplicações para o grupo de servidores"},
    {"confirmDeleteCacheServer","Tem certeza de que deseja deletar o servidor de cache para o grupo de servidores "},
    {"confirmSyncCluster","Tem certeza de que deseja sincronizar a associação de clusters:"},
    {"confirmAddIPInterface","Tem certeza de que deseja adicionar a interface IP:"},
    {"confirmDeleteIPInterface","Tem certeza de que deseja deletar a interface IP:"},
    {"confirmDeleteSLB","Tem certeza de que deseja deletar o Comutador do Balanceador de Carga:"},
    {"switchName","Nome do Host"},
    {"switchIP","Endereço IP"},
    {"netmask","Máscara de Sub-rede"},
    {"gateway","Gateway"},
    {"dns","Endereço IP do servidor DNS"},
    {"generalHeader","Geral"},
    {"ip1Header","Interface IP 1"},
    {"ip2Header","Interface IP 2 (Opcional)"},

    {"SLBInitialConfigGlobalTab","Alvos"},
    {"page2Instruct","Digite uma nova senha para o administrador e novas informações de segurança do SNMP. Os campos com * são obrigatórios."},
    {"adminPasswordHeader","Senha do Administrador"},
    {"SNMPHeader","Strings de Segurança do SNMP"},
    {"adminPassword","Senha do Administrador"},
    {"adminPasswordConfirm","Redigitar Senha"},
    {"SNMPRead","String de Comunidade de Leitura SNMP"},
    {"SNMPReadConfirm","Redigitar String"},
    {"SNMPWrite","String de Comunidade de Gravação SNMP" },
    {"SNMPWriteConfirm","Redigitar String"},
    {"SNMPWriteDisable","Desativar gravações SNMP "},
    {"SNMPWriteEnableOMS","Restringir gravações SNMP do servidor de gerenciamento"},
    {"SNMPWriteEnableAll","Permitir gravações SNMP de qualquer origem"},
    {"SNMPWriteTip","A String de Comunidade de Gravação SNMP só é necessária se as gravações SNMP estiverem ativadas"},
    {"SNMPWritePermission","Permissão de Gravação SNMP"},
    {"SNMPModeTip","A Permissão de Gravação SNMP é usada para gerenciamento de runtime. \"Desativar gravações SNMP\" significa que a permissão de gravação SNMP é desativada no Comutador do Balanceador de Carga. \"Restringir gravações SNMP do servidor de gerenciamento\" significa que somente o servidor de gerenciamento do Comutador do Balanceador de Carga tem permissão de gravação SNMP no comutador. \"Permitir gravações SNMP de qualquer origem\" significa que qualquer origem tem permissão de gravação SNMP no comutador."},

    {"page2_1Header","Configuração do Servidor Virtual"},
    {"skipsite","Deseja configurar um Servidor Virtual?"},
    {"skipsite_no","Sim"},
    {"skipsite_no_tip","Você pode digitar informações sobre o Servidor Virtual na próxima página"},
    {"skipsite_yes","Não"},
    {"skipsite_yes_tip","Você ignorará as etapas 3 e 4"},

    {"HOSTNAME","Nome do Host"},
    {"VIRTUAL_HOSTNAME","Nome do Host do Servidor Virtual"},
    {"VIRTUAL_IPADDRESS","Endereço IP do Servidor Virtual"},
    {"siteName","Nome do Servidor Virtual"},
    {"siteNameTip","FQDN (\"Fully Qualified Domain Name\" - Nome do Domínio Totalmente Qualificado) para o Servidor Virtual, por ex. www.mycompany.com"},
    {"virtualDomainTip","nome do domínio para o Servidor Virtual (por ex., mycompany.com)"},
    {"virtualIPTip"," Endereço IP do Servidor Virtual"},
    {"virtualHostTip","qualquer nome que identifique o serviço (por ex., www)"},
    {"virtualPortTip","escolha \"Preenchimento Automático\" para preencher o número de porta default para o tipo de tráfego selecionado"},

    {"virtualIP"," Endereço IP do Servidor Virtual"},
    {"virtualPort","Porta do Listener"},
    {"realPort","Porta Real"},
    {"serviceType","Tipo de Tráfego"},
    
    {"servicePage","Serviço"},

      {"serviceHeader","Parâmetros de Serviço"},
    {"siteHeader","Parâmetros do Servidor Virtual"},
    {"welcomeHeader","Bem-vindo ao Assistente de Configuração do Comutador do Balanceador de Carga"},
    {"welcomeMessage"," Este assistente o orienta em uma série de telas que o ajudam a fazer a configuração inicial do Comutador do Balanceador de Carga. Certifique-se de que as seguintes ações de pré-configuração sejam efetuadas:<P>1. O comutador está na definição default de fábrica.<BR>2. Existe uma conexão serial entre o comutador e o servidor de gerenciamento.<P>O assistente solicitará a interface IP e os parâmetros de administração do comutador. Você também pode optar por configurar seu Servidor Virtual durante essa configuração.<P>Para cancelar este assistente, clique no botão \"Cancelar\".<P>Para continuar sem testar a conexão serial, clique no botão \"Próximo\". <P>Para testar a conexão serial ao comutador, clique no botão \"Testar Conexão Serial\"."},
    {"welcomeMgmtMessage" ,"Para adicionar um comutador configurado existente, clique no botão \"Adicionar um comutador configurado\". Para adicionar e configurar um novo comutador, clique no botão \"Adicionar e Configurar um novo comutador\"."},
    {"successSerialTest" ,"O teste teve êxito!"},
    {"failSerialTest" ,"Falha no teste."},
    {"swBootConfirmMessage","O Comutador do Balanceador de Carga está agora configurado para inicializar com a nova imagem/configuração. Você pode redefinir o comutador agora ou posteriormente."},

    // Global Tab for Initial Config
    {"slbinitcfg_globalheader","Configuração Inicial da Alternância do Balanceador de Carga"},
    {"submitDesc","Clique em 'Submeter' para fazer a Configuração Inicial"},

    // Sel Srv Tab for Initial config
    {"availServerHeader","Servidores Disponíveis"},
    {"selectedServerHeader","Servidores Selecionados"},

    // Cookie Tab for Initial Config
    {"persistentDefHeader","Persistência Baseada em Cookie"},
    {"persistentMode", "Modo de Persistência"},
    {"persistentSelectText","Selecione o modo de persistência e pressione o botão Definir para alterar o modo. Para aplicar as alterações, pressione o botão Submeter a seguir."},

    {"addServerButton","Adicionar servidores manualmente"},
    {"addOMSServer","Adicionar servidores pelo OMS"},
    {"addDCMServer","Adicionar servidores pelo DCM"},
    {"addOMSServerButton","Obter lista de servidores do OMS"},
    {"addDCMServerButton","Obter lista de clusters do DCM"},
    
    {"addServerHeader","Adicionar Servidores Reais"},
    {"serverNameLabel","Nome do Servidor"},
    {"serverTypeLabel","Tipo de Servidor"},
    {"serverPortLabel","Porta"},
    {"serverPortsLabel","Porta(s)"},
    {"serverIPAddressLabel","Endereço IP"},
    {"serverHostIPAddressLabel","Nome do Host/Endereço IP"},
    {"clusterNameLabel","Nome do Cluster"},

    {"webcacheType","Web Cache"},
    {"appServerType","HTTP"},
    {"httpsServerType","HTTPS"},
    {"telnetServerType","TELNET"},
    {"dnsServerType","DNS"},
    {"imapServerType","IMAP"},
    {"rtspServerType","RTSP"},
    {"ftpServerType","FTP"},
    {"smtpServerType","SMTP"},
    {"ldapServerType","LDAP"},
    {"oracleFormServerType","ORACLE FORMS"},
    {"oracleReportServerType","ORACLE REPORTS"},
    {"otherServerType2","OTHERS"},
    {"otherServerType","Desconhecido"},
    {"generalServerType","Aplicação"},

    {"omsinfoHeader","Informações de Login do OMS"},
    {"oms_username","Nome do Usuário"},
    {"oms_password","Senha"},
    
    // View Logs
    {"savelog","Salvar Log"},
    {"startover","Começar"},
    {"view","Exibir"},
    {"viewlog","Exibir Log"},
    {"viewLogHeader","Exibir Arquivo de Log"},
    {"viewLogLabel","Nome do Comutador do Balanceador de Carga"},

    // Software
    {"currImage","Versão atual da imagem do software do Comutador do Balanceador de Carga :"},
    {"newImage","Nova versão da imagem do software do Comutador do Balanceador de Carga     :"},

    // New Operator page
    {"targetPageHeader","Comutadores do Balanceador de Carga"},
    {"add","Adicionar"},
    {"delete","Deletar"},
    {"targets","Alvos"},
    {"status","Status"},
    {"currentStatus","Status Atual"},
    {"properties","Propriedades"},
    {"selectSwitch","Selecione o Comutador do Balanceador de Carga e ..."},
    {"selectPool","Selecione o Grupo de Servidores e ..."},
    {"sites","Servidores Virtuais"},
    {"selectSite","Selecione o(s) Servidor(es) Virtual(is) e ..."},
    {"selectIPIntf","Selecione as Interfaces IP e ..."},
    {"administration","Administração"},
    {"securitySetting","Definições de Segurança"},
    {"logFiles","Arquivos de Log"},
    {"softwareMgmt","Gerenciamento do Software do Comutador do Balanceador de Carga"},
    {"configMgmt","Gerenciamento de Configuração"},
    {"siteStatistics","Estatísticas do Servidor Virtual"},
    {"slbStatistics","Estatísticas do Comutador do Balanceador de Carga"},
    {"siteNameDomain","Nome (Domínio)"},
    {"BitsInSec","Taxa de Entrada de Bits (Kb por segundo)"},
    {"BitsOutSec","Taxa de Saída de Bits (Kb por segundo)"},
    {"Bandwidth","Largura de banda (Kb)"},
    {"BandwidthSec","Utilização da largura de banda (KB por segundo)"},
    {"currentSess","Conexões Atuais"},
    {"totalSess","Total de Conexões"},
    {"highestSess","Conexões Mais Altas"},
    {"totalCacheHits","Total de Hits no Servidor de Cache"},
    {"totalCacheHitsPerSec","Total de Hits no Servidor de Cache por segundo"},
    {"totalOriginHits","Total de Hits no Servidor de Origem"},
    {"services","Serviços"},
    {"selectService","Selecione o(s) Serviço(s) e..."},
    {"rules","Regras de Conteúdo"},
    {"rule","Regra de Conteúdo"},
    {"overview","Home"},
    {"serviceOverview","Visão Geral do Serviço"},
    {"serviceStatistics","Estatísticas do Serviço"},
    {"applyPatch","Aplicar Patch"},
    {"cacheServerGroup","Servidores de Cache"},
    {"selectCacheServer","Selecione um Servidor de Web Cache e..."},
    {"loadBalancingPolicy","Política de Balanceamento de Carga"},
    {"selectUrlString","Selecione a(s) string(s) de url e..."},
    {"selectRule","Selecione a(s) regra(s) de conteúdo e..."},
    {"servers","Servidores"},
    {"serversClusters","Servidores/Clusters"},
    {"serversClustersAnd","Servidor/Cluster e ..."},
    {"serverGroup","Servidores"},
    {"select","Selecionar"},
    {"serverAnd","Servidor e..."},
    {"weight","Peso"},
    {"connLimit","Limite de Conexão"},
    {"connTimeout","Timeout de Conexão(minutos)"},
    {"numActiveReq","Número de Solicitações Ativas"},
    {"tranPerSec","Transação por Segundo( solicitações/segundo)"},
    {"responTime","Tempo de Resposta (segundos)"},
    {"cacheableMiss","Misses Armazenáveis no Cache"},
    {"nonCacheableMiss","Misses Não-armazenáveis"},
    {"rewriteCookie","regravar"},
    {"passiveCookie", "passivo"},
    {"insertCookie","inserir"},
    {"active","Ativo"},
    {"backup","Backup"},
    {"Default","Default"},
    {"nextConfigBlock","Bloqueio de configuração para próxima inicialização"},
    {"curConfigBlock","Bloqueio de configuração atual"},
    {"curSoftwareVers","Versão da imagem do software atual"},
    {"healthURL","Verificação da Situação do URL"},
    {"accessURL","URL de Acesso à Web"},
    {"cookieName","Nome do Cookie"},
    {"cookieMode","Modo de Operação"},
    {"rewrite","Regravar"},
    {"passive","Passivo"},
    {"insert","Inserir"},
    {"startOffset","Iniciar Deslocamento"},
    {"numberOfBytes","Número de bytes a serem extraídos"},
    {"lookInURI","Procurar Cookie no URI"},
    {"modifyCookieServer","Adicionar/Deletar servidor(es) de designação de cookie"},
    {"selectServerForCookie","Selecione o(s) servidor(es) da lista de Servidores Disponíveis a serem configurados como servidor de designação de cookie."},
    {"Servers","Servidores"},
    {"cookieServerHeader","Servidores de Designação de Cookie"},
    {"enterWriteStr","Digite a String da Comunidade de Gravação SNMP:<P>"},
    {"enterReadStr","Digite a String da Comunidade de Leitura SNMP<P>"},

    {"filterRedirectPort","Porta de Servidores de Cache"},

    {"intfIPAddress","Endereço IP da Interface"},
    {"intfMask","Máscara de Sub-rede da Interface"},
    {"intfBroadcast","Endereço de Divulgação da Interface"},
    {"slbIpInterfaceAdd","Especifique as informações da Interface IP:<P>"},
    {"SelectSite","Selecionar Servidor Virtual"},
    {"selectSiteIP","Selecionar Endereço IP para o Servidor Virtual"},
    {"switchSoftMgmt","Gerenciamento de Software"},
    {"softwareInstructions","Você pode alterar aqui a imagem ou bloqueio de configuração do software para a próxima inicialização. Para reiniciar o Comutador do Balanceador de Carga, clique no botão Reiniciar."},
    {"coldReset","Reinicialização Off-line"},
    {"warmReset","Reinicialização On-line"},
    {"imageManagement","Gerenciamento de Imagem"},
    {"nextBootImage","Imagem para a próxima inicialização"},

    // Init states
    {"GEN_META","Gerando Metadados"},
    {"SER_PORT_CRE","Porta Serial Criada"},
    {"INIT_DONE","Inicialização feita"},
    {"PASS_CHNG","Senha Alterada"},
    {"S_MODE_W","Modo SNMP w"},
    {"S_MODE_R","Modo SNMP r"},
    {"W_COMMU_CHNG","A string da Comunidade de Gravação foi alterada"},
    {"R_COMMU_CHNG","A string da Comunidade de Leitura foi alterada"},
    {"HTTP_E","Http ativado"},
    {"TELNET_E","Telnet ativado"},
    {"DATE_S","A data está definida"},
    {"IP_INTF_S","Configuração da Interface IP"},
    {"IP_INTF_S_F","A interface IP está definida para"},
    {"IP_INTF_E","A interface IP está ativada"},
    {"G_E","Gateway 1 ativado"},
    {"GATE","Gateway"},
    {"ADD","adicionado"},
    {"DNS","DNS"},
    {"DOMAIN","Domínio"},
    {"D_E","Ativado Diretamente"},
    {"L_B_CONF","Configuração do Balanceamento de Carga"},
    {"S_E","O Comutador do Balanceador de Carga está ativado"},
    {"REAL_SRV","Servidor Real"},
    {"REAL_SRV_GRP","Grupo de Servidores"},
    {"REAL_SRV_GRP_ADD"," foi Adicionado ao Grupo de Servidores"},
    {"GRP_ADD","Grupos Adicionados"},
    {"CRE_VIR_SRV","Criando Servidor Virtual"},
    {"VIR_SRV","Servidor Virtual"},
    {"FLT","Filtro"},
    {"PORT","Porta"},
    {"PORT_FLT_E","filtro ativado"},
    {"ADD_PORT","Adicionado à Porta"},
    {"APP_SAVE","Aplicar e Salvar Configuração"},
    {"CHNG_APP","Alterações Aplicadas"},
    {"CHNG_SAVE","Alterações Salvas"},
    {"CONN_CLOSE","Conexão Fechada"},
    {"RVT_CHNG","Revertendo Alterações"},
    {"CHNG_RVT","Reversão de Alterações"},
    {"FNL_RVT_FAIL","Falha na Reversão Final"},
    {"PASS_N_MAT","As senhas não coincidem"},
    {"READ_COMM_STR_N_MAT","A String da Comunidade de Leitura não coincide"},
    {"WRITE_COMM_STR_N_MAT","A String da Comunidade de Gravação não coincide"},
    {"NULL_NOT","Não são permitidos Valores Nulos"},
    {"GOT_SETUP","Opção de Configuração Feita"},
    {"SW_NAME_NULL_ERR","O Nome do Comutador do Balanceador de Carga não pode ser nulo"},
    {"SW_IP_NULL_ERR","O Nome do Comutador do Balanceador de Carga não pode ser nulo"},
    {"NET_NULL_ERR","A Máscara de Sub-rede não pode ser nula"},
    {"GATE_NULL_ERR","O Gateway não pode ser nulo"},
    {"DNS_NULL_ERR","O DNS não pode ser nulo"},
    {"SW_NAME_FORMAT_ERR","Formato errado do Nome do Comutador do Balanceador de Carga"},
    {"SW_IP_FORMAT_ERR","Formato errado do IP do Comutador do Balanceador de Carga"},
    {"SW_SAME_SUBNET_ERR","A interface secundária não pode estar na mesma sub-rede como primeira interface"},
    {"NET_FORMAT_ERR","Formato errado da Máscara de Sub-rede"},
    {"GATE_FORMAT_ERR","Formato errado do Gateway"},
    {"DNS_FORMAT_ERR","Formato errado do DNS"},
    {"VIP_FORMAT_ERR","Formato errado do IP Virtual"},
    {"VPORT_FORMAT_ERR","Formato errado da Porta Virtual"},
    {"PORT_FORMAT_ERR","Número de Porta Inválido"},
    {"DOMAIN_FORMAT_ERR","Formato errado do Nome do Domínio"},
    {"SERVER_IP_NOT_FOUND_ERR","Não foi possível localizar o endereço ip do servidor"},
    {"MULTI_APP_TYPE_ERR","Não é possível selecionar mais de um tipo de servidor de aplicações"},
    {"MULTI_PORT_ERR","Os servidores de Web cache devem ser executados na mesma porta."},
    {"SUCCESS","Sucesso"},
    {"FAILURE","Falha"},
    {"IN_PROGRESS","Em Andamento"},
    {"NA","Pendente"},
    {"ADMIN_SETUP","Configuração Administrativa"},
    {"MSG_ARR_EMPTY","O array de mensagem está vazio"},
    {"SUCCESS_MSG","Sucesso!    A Configuração Inicial foi concluída com êxito"},
    {"FAILURE_MSG","Falha!    Há um erro na Configuração Inicial. Verifique o log."},
    {"LOG_NOT_FOUND_ERR","Não é possível localizar o arquivo de log para o Comutador do Balanceador de Carga"},
    {"INVALID_SLB_IP","Endereço IP do Comutador do Balanceador de Carga Inválido"},
    {"MODIFICATION_DONE","Sua modificação foi feita."},
    {"MODIFICATION_FAILED","Sua modificação falhou."},
    {"MODIFICATION_CONFIRM","Tem certeza de que deseja fazer a modificação?"},
    {"FROM"," De: "},
    {"TO"," Para: "},
    {"EMPTY_SNMP_WRITE","O Campo de String da Comunidade de Gravação SNMP está vazio"},
    {"INVALID_SNMP_WRITE","A String da Comunidade de Gravação SNMP é Inválida"},
    {"EMPTY_SNMP_WRITE_CORRECT","Informe uma String da Comunidade de Gravação SNMP não-vazia"},
    {"INVALID_SNMP_WRITE_CORRECT","Informe uma String da Comunidade de Gravação SNMP válida"},
    {"EMPTY_SNMP_READ","O Campo de String da Comunidade de Leitura SNMP está Vazio"},
    {"INVALID_SNMP_READ","A String da Comunidade de Leitura SNMP é Inválida"},
    {"EMPTY_SNMP_READ_CORRECT","Informe uma String da Comunidade de Leitura SNMP não-vazia"},
    {"INVALID_SNMP_READ_CORRECT","Informe uma String da Comunidade de Leitura SNMP válida"},
    {"INVALID_IP","Endereço IP Inválido"},
    {"INVALID_SITE_IP","Endereço IP do Servidor Virtual Inválido"},
    {"INVALID_SITE_DOMAIN","Nome do Domínio do Servidor Virtual Inválido"},
    {"INVALID_SERVICE_NAME","O Nome do Servi'do não pode exceder 9 caracteres e não pode conter espaço(s)"},
    {"INVALID_HEALTH_URL","A Verificação da Situação do URL não pode ultrapassar 34 caracteres"},
    {"INVALID_SERVER_IP","Endereço IP do Servidor Inválido"},
    {"INVALID_SERVER_WEIGHT","Foi especificado um valor inválido para o peso"},
    {"INVALID_SERVER_MAXCONN","Foi especificado um valor inválido para a conexão máxima"},
    {"INVALID_SERVER_CONNTIMEOUT","Foi especificado um valor inválido para o timeout da conexão"},
    {"INVALID_START_OFFSET","O deslocamento inicial deve estar entre 1 e 64"},
    {"INVALID_COOKIE_LENGTH","Deve estar entre 0 e 64"},
    {"INVALID_COOKIE_NAME","O Nome do Cookie não pode exceder 20 caracteres"},
    {"INVALID_NUMBER_FORMAT","Número inválido"},

    {"SITE_CREATE_DONE","O Servidor Virtual foi criado com sucesso"},
    {"SITE_CREATE_FAILED","Falha ao criar o Servidor Virtual"},
    {"SITE_ENABLE_DONE","O Servidor Virtual foi ativado com sucesso"},
    {"SITE_ENABLE_FAILED","Falha ao ativar o(s) Servidor(es) Virtual(is)"},
    {"SITE_DISABLE_DONE","O(s) Servidor(es) Virtual(is) foi(foram) desativado(s) com sucesso"},
    {"SITE_DISABLE_FAILED","Falha ao desativar o(s) Servidor(es) Virtual(s)"},
    {"SITE_START_DONE","O(s) Servidor(es) Virtual(is) foi(foram) iniciado(s) com sucesso"},
    {"SITE_START_FAILED","Falha ao iniciar o(s) Servidor(es) Virtual(s)"},
    {"SITE_STOP_DONE","O(s) Servidor(es) Virtual(is) foi(foram) interrompido(s) com sucesso"},
    {"SITE_STOP_FAILED","Falha ao interromper o(s) Servidor(es) Virtual(s)"},
    {"SITE_DELETE_FAILED","Falha ao deletar o(s) Servidor(es) Virtual(s)"},
    {"SITE_DELETE_DONE","O(s) Servidor(es) Virtual(is) foi(foram) deletado(s) com sucesso"},

    {"SERVICE_CREATE_DONE","O serviço foi criado com sucesso"},
    {"SERVICE_CREATE_FAILED","Falha ao criar o serviço"},
    {"SERVICE_DELETE_FAILED","Falha ao deletar o(s) serviço(s)"},
    {"SERVICE_DELETE_DONE","O(s) serviço(s) foi(foram) deletado(s) com sucesso"},

    {"SERVER_CREATE_DONE","O(s) servidor(es) foi(foram) adicionado(s) com sucesso"},
    {"SERVER_CREATE_FAILED","Falha ao adicionar o(s) servidor(es)"},

    {"RESET_IMAGE_DONE","A Imagem do Software para a próxima inicialização foi alterada com sucesso. Redefina o Comutador do Balanceador de Carga para iniciar com a nova imagem."},
    {"RESET_IMAGE_FAILED","Falha ao alterar a imagem do software para a próxima inicialização"},
    {"RESET_CONFIG_DONE","O bloqueio de configuração para a próxima inicialização foi alterado com sucesso. Redefina o Comutador do Balanceador de Carga para iniciar com a nova configuração."},
    {"RESET_CONFIG_FAILED","Falha ao alterar o bloqueio de configuração para a próxima inicialização"},
    {"RESET_SWITCH_DONE","O Comutador do Balanceador de Carga foi redefinido com sucesso."},

    {"DELETE_URLSTR_DONE","A(s) String(s) de Url foi(foram) deletada(s) com sucesso."},
    {"ADD_URLSTR_DONE","As Strings de Url foram adicionadas com sucesso."},
    {"EDIT_URLSTR_DONE","A(s) String(s) de Url foi(foram) editada(s) com sucesso."},
    {"REORDER_URLSTR_DONE","A(s) String(s) de Url foi(foram) reordenada(s) com sucesso."},
    {"ADD_APP_SERVER_DONE","O(s) servidor(es) de aplicações foi(foram) adicionado(s) com sucesso."},
    {"ADD_CACHE_SERVER_DONE","O(s) servidor(es) de cache foi(foram) adicionado(s) com sucesso."},
    {"MOD_APP_SERVER_DONE","O servidor de aplicações foi modificado com sucesso."},
    {"MOD_CACHE_SERVER_DONE","O servidor de cache foi modificado com sucesso."},
    {"START_APP_SERVER_DONE","O(s) servidor(es) de aplicações foi(foram) iniciado(s) com sucesso."},
    {"START_CACHE_SERVER_DONE","O(s) servidor(es) de cache foi(foram) iniciado(s) com sucesso."},
    {"STOP_APP_SERVER_DONE","O(s) servidor(es) de aplicações foi(foram) interrompido(s) com sucesso."},
    {"STOP_CACHE_SERVER_DONE","O(s) servidor(es) de cache foi(foram) interrompido(s) com sucesso."},
    {"DELETE_APP_SERVER_DONE","O(s) servidor(es) de aplicações foi(foram) deletado(s) com sucesso."},
    {"DELETE_CLUSTER_SERVER_DONE","O cluster e seu(s) servidor(es) de aplicações foi(foram) deletado(s) com sucesso."},
    {"DELETE_CACHE_SERVER_DONE","O(s) servidor(es) de cache foi(foram) deletado(s) com sucesso."},
    {"SYNC_CLUSTER_DONE","A associação de clusters foi sincronizada com sucesso."},
    {"ADD_IP_INTERFACE_DONE","A Interface IP foi adicionada com sucesso."},
    {"DELETE_IP_INTERFACE_DONE","A Interface IP foi deletada com sucesso."},
    {"DELETE_SLB_DONE","O Comutador do Balanceador de Carga foi deletado com sucesso."},

    {"RESET_SWITCH_FAILED","Falha ao redefinir o Comutador do Balanceador de Carga."},
    {"DELETE_URLSTR_FAILED","Falha ao deletar a String de URL."},
    {"ADD_URLSTR_FAILED","Falha ao adicionar a String de URL."},
    {"EDIT_URLSTR_FAILED","Falha ao editar a String de URL."},
    {"REORDER_URLSTR_FAILED","Falha ao reordenar a String de URL."},
    {"ADD_APP_SERVER_FAILED","Falha ao adicionar o(s) servidor(es) de aplicações."},
    {"ADD_CACHE_SERVER_FAILED","Falha ao adicionar o(s) servidor(es) de cache."},
    {"MOD_APP_SERVER_FAILED","Falha ao modificar o servidor de aplicações."},
    {"MOD_CACHE_SERVER_FAILED","Falha ao modificar o servidor de cache."},
    {"START_APP_SERVER_FAILED","Falha ao iniciar o servidor de aplicações."},
    {"START_CACHE_SERVER_FAILED","Falha ao iniciar o servidor de cache."},
    {"STOP_APP_SERVER_FAILED","Falha ao interromper o servidor de aplicações."},
    {"STOP_CACHE_SERVER_FAILED","Falha ao interromper o servidor de cache."},
    {"DELETE_APP_SERVER_FAILED","Falha ao deletar o servidor de aplicações."},
    {"DELETE_CLUSTER_SERVER_FAILED","Falha ao deletar o cluster e seus servidores de aplicações."},
    {"DELETE_CACHE_SERVER_FAILED","Falha ao deletar o servidor de cache."},
    {"SYNC_CLUSTER_FAILED","Falha ao sincronizar a associação de clusters."},
    {"ADD_IP_INTERFACE_FAILED","Falha ao adicionar a interface IP."},
    {"DELETE_IP_INTERFACE_FAILED","Falha ao deletar a interface IP."},
    {"DELETE_SLB_FAILED","Falha ao deletar o Comutador do Balanceador de Carga."},

    // HomePage Hierarchy
    {"SWITCH","Comutador do Balanceador de Carga: "},
    {"SITE","Servidor Virtual: "},
    {"UP","Ativo"},
    {"DOWN","Inativo"},
    {"Site","Servidor Virtual"},
  {"SERVICE","Serviço: "},
  
    {"ACTIVE_BLOCK","Ativo"},
    {"BACKUP_BLOCK","Backup"},
    {"DEFAULT_BLOCK","Default"},

    // Performance Page
  {"switch_name","Nome do Comutador do Balanceador de Carga"},
  {"switch_ip","IP do Comutador do Balanceador de Carga"},
  {"switchNetmask","Máscara de Sub-rede"},
  
  {"switchGateway","Gateway"},
    {"switchSecondaryIP","IP da Interface Secundária"},
    {"switchSecondaryNetmask","Máscara de Sub-rede da Interface Secundária"},
    {"switchSecondaryGateway","Gateway da Interface Secundária"},
  {"switchDNS","Endereço IP do DNS"},
    {"SwitchSNMPMode","Modo SNMP"},
    {"virtualServiceIP","IP do Serviço Virtual"},
    {"virtualServiceHostname","Nome do Host do Serviço Virtual"},
    {"virtualServiceDomain","Domínio do Serviço Virtual"},
    {"virtualServicePort","Porta do Serviço Virtual"},
    {"Ports","Portas"},
    {"Description","Descrição"},
    {"Value","Valor"},
  {"ApplicationServers","Servidores de Aplicações"},
    {"WebCacheServers","Servidores de Cache"},
    {"Summary","Resumo"},
    {"Review","Verificar"},
    {"MandatoryField","Os campos com * são obrigatórios"},
  {"RemoveCacheableURL","Remover URLs Armazenáveis"}, 

    // Modify Properties
    {"modifyProperties","Modificar Propriedades"},
    {"modifySiteProperties","Modificar Propriedades do Servidor Virtual"},
    {"modifySiteResources","Modificar Recursos do Servidor Virtual"},
    {"modifyRealServerProperties","Modificar Propriedades do Servidor Real"},
    {"modifyRealServerPropertiesResult","Modificar Resultado das Propriedades do Servidor Real"},

    // Add Switch
    {"CfgPageHeader","Adicionar um Comutador do Balanceador de Carga"},
    {"CfgPageSwitchName","Nome"},
    {"CfgPageSwitchNameTip","Exibir nome do Comutador do Balanceador de Carga"},
    {"CfgPageSwitchIP","Nome do Host/Endereço IP"},
    {"CfgPageSwitchIPTip","Nome do host ou endereço IP do Comutador do Balanceador de Carga"},
    {"CfgPageSwitchType","Tipo de Comutador do Balanceador de Carga"},
    {"F5BigIPSwitchType","F5 BIG-IP"},
    {"NortelAlteonSwitchType","Nortel Alteon"},
    {"CfgPageSnmpReadString","String de Comunidade de Leitura SNMP"},
    {"CfgPageSnmpNewReadString","String de Comunidade de Leitura SNMP"},    
    {"CfgPageSnmpReadStringTip","String de Comunidade de Leitura SNMP"},
    {"CfgPageSnmpWriteString","String de Comunidade de Gravação SNMP"},
    {"CfgPageSnmpNewWriteString","String de Comunidade de Gravação SNMP"},
    {"CfgPageSnmpWriteStringTip","String de Comunidade de Gravação SNMP"},
    {"CfgPageWebAccessUserName","Nome do Usuário de Acesso à Web"},
    {"CfgPageWebAccessUserNameTip","Nome do Usuário para Acesso à Web do Comutador do Balanceador de Carga BIG-IP"},
    {"CfgPageWebAccessNewUserName","Nome do Usuário do Acesso à Web BIG-IP"},
    {"CfgPageWebAccessPassword","Senha de Acesso à Web"},
    {"CfgPageWebAccessNewPassword","Senha do Acesso à Web BIG-IP"},
    {"CfgPageWebAccessPasswordTip","Senha para Acesso à Web do Comutador do Balanceador de Carga BIG-IP"},
    {"CfgPageParameterInstruction","Os parâmetros a seguir serão usados para acessar o comutador."},

    {"CfgPageSelectedAgent","Agente Selecionado"},
    {"CfgPageSwitchParameters","Parâmetros do Comutador"},
    {"CfgPageSelectedGroups","Grupos Selecionados"},

    {"cpu_usage","CPU Inativa (%)"},
    {"cpu_utilization","Utilização da CPU (%)"},
    {"memory_usage","Utilização da Memória (%)"},
    {"current_connections","Conexões Atuais"},
    {"highest_connections","Conexões Mais Altas"},
    {"total_connections","Total de Conexões"},
    {"total_connections_sec","Conexões por segundo"},
    {"failover_state","Estado de Failover"},
    {"not_available","Não Disponível"},
    {"not_applicable","n/a"},
    {"failover_active","Ativo"},
    {"failover_standby","Stand-by"},

    // Content Rule
    {"PoolName","Nome do Grupo de Servidores"},
    {"RuleName","Nome da Regra de Conteúdo do Servidor"},
    {"Pool","Grupos de Servidores"},
    {"SitefailOverFlag","Flag de Failover"},

    {"MGMT_INTF"," Interface de Gerenciamento"},
    
    // Pool Detail
    {"pool_name","Nome"},
    {"pool_member","Número de Membros"},
    {"pool_lbm","Política de Balanceamento de Carga"},
    {"pool_cur_sess","Conexões Atuais"},
    {"pool_tot_sess","Total de Conexões"},
    {"pool_max_sess","Conexões Mais Altas"},
    {"pool_health_url","Verificação da Situação do URL"},
    {"pool_persis_bind","Binding Persistente"},
    {"pool_cookie_name","Nome do Cookie"},
    {"pool_cookie_offset","Deslocamento do Cookie"},
    {"pool_cookie_length","Tamanho do Cookie"},

    {"pLink","Interfaces Físicas"},
    {"plink_index","Índice"},
    {"plink_desc","Descrição"},
    {"plink_status","Status"},
    
    {"TELNET","Abrir Sessão Telnet"},

    {"AdaptConfiguredSwitchClickMessage","\nClique em \"Voltar\" para retornar e alterar valores.\nClique em \"Cancelar\" para cancelar.\nClique em \"Adicionar\" para adicionar o Comutador do Balanceador de Carga em qualquer situação."},
    {"AdaptSwitchSNMPReadFailed","Falha no acesso de leitura ao SNMP."},
    {"AdaptSwitchSNMPWriteFailed","Falha no acesso de gravação ao SNMP."},
    {"AdaptSwitchSNMPFailReasons","Isso pode acontecer devido à especificação incorreta do nome do host/Endereço IP ou de informações de string da comunidade SNMP. Também pode se dever ao fato de o Agente SNMP do Comutador do Balanceador de Carga não estar acessível (O Agente SNMP talvez esteja desativado ou o acesso pelo nó do Servidor de Gerenciamento pode não ter sido ativado.)"},
    {"AdaptSwitchWebAccessFailed","Falha no acesso à Web."},
    {"AdaptSwitchWebAccessFailedHostNotAlive","Falha no acesso à Web (O host não está ativo). "},
    {"AdaptSwitchWebAccessFailedAuthFailed","Falha no acesso à Web (Falha na autorização). "},    
    {"AdaptConfiguredSwitchFailed","Falha ao adicionar o Comutador do Balanceador de Carga."},
    {"AdaptConfiguredSwitchSuccess","O Comutador do Balanceador de Carga foi adicionado com sucesso."},
    
    {"noSLBTargets","Não foi encontrado nenhum Destino do Comutador do Balanceador de Carga no repositório"},
    {"Continue","Continuar"},

    {"Performance","Desempenho"},
    {"slbRealServers","Servidores Reais"},

    {"REALSERVER","Servidor Real:"},
    {"RealServer","Servidor Real"},
    {"NAME","Nome"},
    {"IPADDRESS","Endereço IP"},
    {"STATUS","Status"},
    {"SITENAME","Nome do Servidor Virtual"},
    {"SWITCHPORT","Alternar Porta"},
    {"SITEPORT","Porta do Servidor Virtual"},

    // New Add Switch Page
    {"AdaptPageTrainParameters","Parâmetros"},
    {"AdaptPageTrainAccessInfo","Informações de Acesso"},
    {"AdaptPageTrainGroup","Escolher Grupos"},
    {"AdaptPageTrainEmdAgent","Selecione o Agente de Monitoramento"},
    {"AdaptPageTrainSummary","Resumo"},

    {"STATE","Estado"},
    {"UNKNOWN","Desconhecido"},

    {"CPUUSAGE","Utilização da CPU (%)"},
    {"MEMORYUSAGE","Utilização da Memória (%)"},

    {"ChangeLoginPasswordTipText","Informe somente os valores que você deseja alterar. Os campos deixados em branco permanecerão inalterados. Isso só alterará as informações locais usadas para acessar o Comutador do Balanceador de Carga. Os valores do comutador não serão alterados."},

    {"AdaptSwitchEMDHostName","Monitorando o Host do Agente"},
    {"AdaptSwitchEMDHostURL","Monitorando o URL do Agente"},
    {"AdaptSwitchGroupName","Nome do Grupo"},

    {"EDIT_METRIC_THRESHOLDS","Editar Limites de Métrica"},
    {"GROUP","Grupo"},

    {"AVAIL_UP","Ativo"},
    {"AVAIL_DOWN","Inativo"},
    {"AVAIL_ERROR","Status com erro"},
    {"AVAIL_AGENT_DOWN","Agente Inativo"},
    {"AVAIL_BLACKOUT","Sob blecaute"},
    {"AVAIL_UNREACHABLE","Agente Inacessível"},
    {"AVAIL_UNKNOWN","Status Pendente"},
    {"UNREACHABLE","Inacessível"},

    {"SelectEmdHost","Selecione o agente que você deseja usar para monitorar este Comutador do Balanceador de Carga."},
    {"NoEmdHost","Não foram detectados hosts EMD."},
    {"SelectGroup","Selecione os grupos que você deseja usar para conter este Comutador do Balanceador de Carga."},
    {"NoGroup","Nenhum grupo detectado."},

    {"NoEmdHostSelected","Nenhum host EMD selecionado."},
    {"NoGroupSelected","Nenhum grupo selecionado."},
    // Add Site Page enhancements
    {"AddSitePageTrainCreationMethod","Associar Método"},
    {"AddSitePageTrainProperties","Propriedades"},
    {"AddSitePageTrainChooseServers","Escolher Servidores Reais"},
    {"AddSitePageTrainChoosePools","Escolher Grupo de Servidores"},
    {"AddSitePageTrainChooseRules","Escolher Regra de Conteúdo"},
    {"AddSitePageTrainSelectResources","Selecionar Recursos"},
    {"AddSitePageTrainReview","Configuração Avançada"},
    {"AddSitePageTrainSummary","Resumo"},
    {"AddSitePageChooseMethodText","Escolha um dos métodos para criar o Servidor Virtual. Se você selecionar \"Associando um Grupo de Servidores existente na Alternância do Balanceador de Carga\" ou \"Associando uma Regra de Conteúdo existente definida na Alternância do Balanceador de Carga\", a etapa \"Configuração Avançada\" será ignorada."},
    {"AddSitePageChooseMethodUseNewServers","Escolhendo Servidores Reais para o Servidor Virtual"},
    {"AddSitePageChooseMethodUsePool","Associando um Grupo de Servidores existente na Alternância do Balanceador de Carga"},
    {"AddSitePageChooseMethodUseRule","Associando uma Regra de Conteúdo existente definida na Alternância do Balanceador de Carga"},
       {"CREATE_VS_NORULEERROR","Nenhuma regra de conteúdo foi encontrada no Comutador do Balanceador de Carga. Escolha outro método para criar o servidor virtual ou defina as Regras de Conteúdo no Comutador do Balanceador de Carga antes de criar o Servidor Virtual. (As Regras de Conteúdo podem ser definidas escolhendo o componente \"Regras de Conteúdo\" na homepage do Comutador do Balanceador de Carga.)"},


    {"AddSitePageMoreInfoTip","A configuração a seguir será feita no Comutador do Balanceador de Carga. Revise e edite as informações conforme necessário."},
    {"AddSitePageAppServerPool","Grupo de Servidores de Aplicações"},
    {"AddSitePageCacheServerPool","Grupo de Servidores de Cache"},
    {"AddSitePagePoolName","Nome do Grupo de Servidores"},
    {"AddSitePagePoolMembers","Membros do Grupo de Servidores"},
    {"AddSitePageCacheRule", "Regra de Conteúdo do Cache"},
    {"AddSitePageRuleName","Nome da Regra de Conteúdo"},
    {"AddSitePageRuleText","Texto da Regra de Conteúdo"},
    {"AddSitePageLBP","Política de Balanceamento de Carga"},
    {"SelectLBP","Selecionar Política de Balanceamento de Carga"},
    {"ChooseServerTip","Escolha os Servidores que pertencem a este Servidor Virtual. Você pode escolher Servidores que já foram descobertos como alvos monitorados pelo Oracle Enterprise Manager, pode escolher um Servidor existente definido na Alternância do Balanceador de Carga ou pode definir os seus próprios servidores especificando um endereço IP e um número de porta."},
    {"AddFromEmTargetsHeader","Escolher Servidores Reais entre os alvos monitorados pelo Oracle Enterprise Manager"},
    {"AddFromEmTargetsTip","Para preencher a lista de Destinos Disponíveis, primeiro selecione um tipo de destino no menu pulldown e, em seguida, pressione Ir."},
    {"ChooseFromExistingServersHeader","Escolha entre os Servidores Reais existentes na Alternância de Balanceador de Carga"},
    {"ChooseFromExistingServersTip", "Se um dos Servidores Reais escolhidos for um Servidor de Cache, marque a caixa de seleção apropriada."},
    {"ManuallyAddServersHeader","Definir Servidores Reais manualmente"},
    {"ManuallyAddServersTip","Selecione o tipo apropriado de servidor entre os tipos disponíveis na lista drop down."},
    {"ChoosePool","Escolha um Grupo de Servidores existente"},
    {"ChooseRule", "Escolha uma Regra de Conteúdo existente"},
    {"AppServerPoolMembers","Membros do Grupo de Servidores de Aplicações"},
    {"CacheServerPoolMembers","Membros do Grupo de Servidores de Cache"},

    {"PoolPageTrainProperties","Propriedades"},
    {"PoolPageTrainChooseServers","Escolher Servidores Reais"},
    {"PoolPageTrainSummary","Resumo"},

    {"PoolPageChooseServerTip","Escolha os Servidores Reais para este Grupo de Servidores. Você pode escolher entre os alvos monitorados no Oracle Enterprise Manager, escolher entre os Servidores Reais existentes na Alternância do Balanceador de Carga ou definir os Servidores Reais manualmente"},
    {"PoolPageEMTargetHeader","Escolha entre os alvos monitorados pelo Oracle Enterprise Manager"},
    {"PoolPageEMTargetTip","Para preencher a lista de Destinos Disponíveis, primeiro selecione um tipo de destino no menu pulldown e, em seguida, pressione Ir."},
    {"PoolPageExistingServersHeader","Escolha entre os Servidores Reais existentes na Alternância de Balanceador de Carga"},
    {"PoolPageManualServersHeader","Definir Servidores Reais manualmente"},

    {"RealServerPageTrainChooseServers","Escolher Servidor Real"},
    {"RealServerPageTrainChoosePools","Escolher Grupos de Servidores"},
    {"RealServerPageTrainSummary","Resumo"},

    {"RealServerChooseServerTip","Escolha um Servidor Real. Você pode escolher entre os alvos monitorados pelo Oracle Enterprise Manager ou definir manualmente."},
    {"RealServerChoosePoolsTip","O Servidor Real deverá pertencer a pelo menos um Grupo de Servidores. Selecione os Grupos de Servidores a que esse Servidor Real deverá pertencer. Se o nome do novo Grupo de Servidores ficar em branco, um novo Grupo de Servidores também será criado para conter este Servidor Real. "},

    {"RealServerChooseFromExistingPools","Selecione entre os Grupos de Servidores existentes na Alternância do Balanceador de Carga"},
    {"RealServerPageManualServersHeader","Definir Servidor Real manualmente"},

    {"RealServerParameters","Parâmetros do Servidor Real"},
    {"CreateNewPoolText","Criar um novo Grupo de Servidores"},
    {"NewPoolName","Nome do novo grupo de servidores"},
    {"ExistingServerTip","Marque um servidor para adicioná-lo ao grupo de servidores existentes. Os servidores com a caixa de seleção desativada são membros do grupo de servidores."},

    {"AddRealServerToSiteResult","Resultado da Adição do Servidor Real"},
    {"DeletePoolResult","Resultado da Deleção dos Grupos de Servidores"},
    {"DeleteRealServer","Remover Servidor Real"},
    {"DeleteRealServerResult","Resultado da Remoção do Servidor Real"},
    {"DeleteSites","Deletar Servidores Virtuais"},
    {"EnableSites","Ativar Servidores Virtuais"},
    {"DisableSites","Desativar Servidores Virtuais"},
    {"DeleteSiteResult","Resultado da Deleção dos Servidores Virtuais"},
    {"EnableSiteResult","Ativar Resultado dos Servidores Virtuais"},
    {"DisableSiteResult","Desativar Resultado dos Servidores Virtuais"},
    {"AddPoolMembersResult","Resultado da Adição de Membros ao Grupo de Servidores"},
    {"ModifyPoolProperties","Modificar Propriedades do Grupo de Servidores"},
    {"ModifyPoolPropertiesResult","Resultado da Modificação das Propriedades do Grupo de Servidores"},
    {"ModifySitePropertiesResult","Resultado da Modificação das Propriedades do Servidor Virtual"},
    {"ModifySiteResourcesResult","Resultado da Modificação dos Recursos do Servidor Virtual"},
    {"AddPoolMembersheader","Adicionar Membros ao Grupo de Servidores "},
    {"PoolPropertiesHeader","Propriedades do Grupo de Servidores"},
    {"SitePropertiesHeader","Propriedades do Servidor Virtual"},
    {"ConnectionLimit","Limite de Conexão"},
    {"ListeningPort","Porta do Listener"},
    {"SiteResource","Recurso do Servidor Virtual"},
    {"UsingPoolText","Selecionar Grupo de Servidores"},
    {"UsingRuleText","Selecionar Regra de Conteúdo"},

    {"PoolNameCanNotBeEmpty","O nome do grupo de servidores não pode ter espaços vazios."},
    {"PoolNameCanNotBeNULL","O nome do grupo de servidores não pode ser nulo."},
    {"ChooseServerSitePageError","Pelo menos um servidor de aplicações deve ser selecionado. Certifique-se também de que o destino selecionado é um tipo de destino válido."},
    {"ChooseServerPoolPageError","Pelo menos um servidor de aplicações deve ser selecionado. Certifique-se também de que o destino selecionado é um tipo de destino válido."},

    {"PoolNameText","Nome do Grupo de Servidores"},
    {"PoolLBPText","Política de Balanceamento de Carga do Grupo de Servidores"},
    {"AddPoolErrorText","Criação de Grupo de Servidores falhou. Erro: "},
    {"AddPoolSuccessText","Grupo de Servidores foi criado com sucesso."},

    {"AddPoolMemberErrorText","Adição de membros ao Grupo de Servidores falhou. Erro: "},
    {"AddPoolMemberSuccessText","Membro(s) do grupo de servidores foi(ram) adicionado(s) com sucesso."},
    {"InvalidIPAddressText","Endereço IP Inválido."},
    {"InvalidHostIPAddressText","Nome do Host ou Endereço IP inválido."},
    {"InvalidPortText","Porta Inválida"},
    {"AddRealServerProcessError","Exatamente um, e não mais de um, servidor real válido deve ser selecionado ou definido. Certifique-se de que o destino selecionado é um tipo de servidor real válido."},
    {"AddRealServerNoPoolError","Pelo menos um grupo de servidores deve ser selecionado ou criado."},

    {"NewPoolToBeCreated","Novo grupo de servidores a ser criado"},
    {"PoolsToAddTo","Grupo(s) de Servidores foi(ram) adicionado(s) a"},
    {"AddRealServerErrorText","Adição de Servidor Real falhou. Erro: "},
    {"AddRealServerSuccessText","Servidor Real adicionado com sucesso."},
    {"CannotGetPoolName","Não é possível obter o nome do Grupo de Servidores. Talvez o Servidor Virtual seja criado com a regra de conteúdo ou tenha a redireção de filtro configurada, o que não é suportado atualmente."},
    {"ServerPoolToBeAddedTo","Grupo de Servidores foi adicionado a"},
    {"AddRealServerToSiteErrorText","Adição de Servidor Real falhou. Erro: "},
    {"AddRealServerToSiteSuccessText","Servidor(es) Real(is) foi(ram) adicionado(s) com sucesso."},
    {"RuleNameCannotBeNULL","Nome da Regra de Conteúdo não pode ser nula."},
    {"AppPoolNameText","Nome do Grupo de Servidores de Aplicações"},
    {"AppPoolLBPText","Política de Balanceamento de Carga do Grupo de Servidores"},
    {"CachePoolNameText","Nome do Grupo de Servidores de Cache"},
    {"CachePoolLBPText","Política de Balanceamento de Carga do Grupo de Servidores de Cache"},
    {"RuleNameText","Nome da Regra de Conteúdo"},
    {"PoolIndexText","Índice do Grupo de Servidores"},
    {"AddSiteErrorText","Adição de Servidor Virtual falhou. Erro: "},
    {"AddSiteF5SuccessText","Este Servidor Virtual tem Servidores de Cache. Há uma Regra de Conteúdo configurada para a redireção de Cache. Você pode verificar e editar a Regra de Conteúdo na página Regras de Conteúdo."},
    {"AddSiteNortelSuccessText","Este Servidor Virtual tem Servidores de Cache. Verifique a página de filtragem de URL para se certificar de que o Servidor Virtual funciona corretamente.  "},
    {"AddSiteSuccessText","Servidor Virtual foi criado com sucesso. "},
    {"CacheServerPrompt","Servidor de Cache?"},

    {"DeletePoolError","Deleção de Grupo(s) de Servidores falhou. Erro: "},
    {"DeletePoolSuccess","Grupo(s) de Servidores foi(ram) deletado(s) com sucesso."},
    {"ConfirmationText","Confirmação"},
    {"PoolsWillBeDeleted","O(s) seguinte(s) Grupo(s) de Servidores será(ão) deletado(s):"},
    {"DeletePools","Deletar Grupos de Servidores"},

    {"DeleteRealServerFromPoolError","Remoção de Servidor Real falhou. Erro: "},
    {"DeleteRealServerFromPoolSuccess","Servidor Real removido com sucesso."},
    {"RealServerWillBeDeletedPrompt"," serão removidos do Grupo de Servidores"},

    {"DeleteSiteError","Deleção de Servidor Virtual falhou. Erro: "},
    {"DeleteSiteSuccess","O(s) Servidor(es) Virtual(is) foi(ram) deletado(s) com sucesso."},
    {"DeleteSitePrompt","O(s) seguinte(s) Servidor(es) Virtual(is) foi(ram) deletado(s)"},

    {"EnableSiteError","Falha na Ativação do(s) Servidor(es) Virtual(is)"},
    {"EnableSiteSuccess","O(s) Servidor(es) Virtual(is) foi(ram) ativado(s) com sucesso."},
    {"EnableSitePrompt","O(s) Servidor(es) Virtual(is) a seguir será(ão) ativado(s)"},

    {"DisableSiteError","Desativação do(s) Servidor(es) Virtual(is) falhou. Erro:"},
    {"DisableSiteSuccess","O(s) Servidor(es) Virtual(is) foi(ram) desativado(s) com sucesso."},
    {"DisableSitePrompt","O(s) Servidor(es) Virtual(is) a seguir será(ão) desativado(s)"},

    {"ModifyPoolError","Modificação das propriedades do Grupo de Servidores falhou. Erro:"},
    {"ModifyPoolSuccess","As propriedades do Grupo de Servidores foram modificadas com sucesso."},

    {"ModifySiteError","Modificação do Servidor Virtual falhou. Erro:"},
    {"ModifySiteSuccess","Servidor Virtual foi modificado com sucesso."},

    {"ModifyRealServerError","Modificação do Servidor Real falhou. Erro: "},
    {"ModifyRealServerSuccess","Servidor Real foi modificado com sucesso."},
    {"ModifyRealServerHeader","Modificar Servidor Real"},
    {"InvalidInputText","Entrada inválida."},
    {"PoolMustBeSelected","Um Grupo de Servidores deve ser selecionado. Ele não pode ficar em branco."},
    {"RuleMustBeSelected","Uma Regra de Conteúdo deve ser selecionada. Ela não pode ficar em branco."},
    {"AddComponentTip","Qualquer componente que já exista na Alternância do Balanceador de Carga será sobregravado por esta operação. Também por default, a verificação das condições de TCP será configurada em qualquer Servidor Real a ser adicionado."},
    {"ConnectionLimitTip","Máximo de conexões simultâneas permitido. O valor 0 significa que não há limite."},
    {"siteHasOnlyCacheServersTip","O Servidor Virtual a ser configurado tem apenas servidores de cache e nenhum servidor de aplicações. Nesse caso, os servidores de cache estão sendo tratados como servidores de aplicações."},
    {"invalidTargetsPrompt","Alvos Inválidos:"},

    {"LastUpdated","Última Atualização:"},
    {"RefreshFre","Freqüência de Renovação"},
    {"Refresh","Renovar"},

    {"REFRESH_ICON_BUBBLE","Renovar Dados Armazenados no Cache"},
    {"NotDefined","Não Definido"},

    {"SelectedVirtualServers","Servidor(es) Virtual(is) Selecionado(s)"},
    {"NoVirtualServerSelected","Nenhum Servidor Virtual Selecionado."},
    {"SelectedPools","Grupo(s) de Servidores Selecionado(s)"},
    {"NoPoolSelected","Nenhum Grupo de Servidores Selecionado."},

    {"AddPoolResult","Resultado da Criação de Grupo de Servidores"},
    {"AddSiteResult","Resultado da Criação de Servidor Virtual"},
    {"AddRealServerResult","Resultado da Adição do Servidor Real"},

    { "VIEW_ALL_METRICS" , "Todas as Métricas" },
    { "ALERT_HISTORY" , "Histórico de Alerta" },
    { "RELATED_LINKS" , "Vínculos Relacionados" },

    {"VirtualServerIP","Endereço IP do Servidor Virtual"},
    {"VirtualServerHostIP","Endereço IP/Nome do Host do Servidor Virtual"},
    {"VirtualServerPort","Porta do Servidor Virtual"},

    {"UP_SINCE","Horário de Início"},
    {"CacheRuleNameTooLong","Nome da Regra de Cache não pode ter mais de 31 caracteres."},
    {"WRONG","Errado"},
    {"EditSwitchHeader", "Configurar Informações de Acesso do Comutador do Balanceador de Carga :"},
    {"EditSwitchError","Configuração das Informações de Acesso do Comutador do Balanceador de Carga falhou. Erro:"},
    {"EditSwitchSuccess","Informações de Acesso à Alternância foram alteradas com sucesso."},

    {"ALERTS", "Alertas"},
    {"ERROR", "Erro"},
    {"ERROR_COLON", "Erro:"},
    {"CRITICAL", "Crítico"},
    {"WARNING", "Advertência"},
    {"RELATED_ALERTS", "Alertas Relacionados"},
    {"SEVERITY", "Severidade"},
    {"CATEGORY", "Categoria"},
    {"NAME", "Nome"},
    {"MESSAGE", "Mensagem"},
    {"ALERT_TRIGGERED", "Alerta Disparado"},
    {"VALUE_AT_TIME", "Valor no Momento"},
    {"NO_ALERT_FOUND", "(Não Há Alertas)"},
    {"METRIC_NAME", "Nome da Métrica"},
    {"VALUE", "Valor"},
    {"LAST_CHECKED", "Última Verificação"},
    
    {"EM_TITLE", "Oracle Enterprise Manager"},

    {"ModifySiteChooseResource","Selecione o novo recurso que deseja associar ao Servidor Virtual."},

    {"ADD_SITE", "Criar Servidor Virtual"},
    {"ADD_POOL", "Criar Grupo de Servidores"},
    {"ADD_REAL_SERVER", "Adicionar Servidor Real"},
    {"ADD_MEMBERS", "Adicionar Membros"},

    {"PAGE_REFRESHED", "Página Renovada"},
    {"FOR_KEY", "{0} para {1}"},
    {"VIRTUAL_SERVER_KEY", "{0} para {1}:{2}"},
    {"SERVER_GROUP_MEMBER_KEY", "{0} para {1}:{2} no Grupo de Servidores {3}"},
    {"PHYSICAL_INTERFACE_KEY", "{0} para a interface {1}"}, 
    {"NoEditTargetPermission", "Você não tem permissão para editar a alternância"},

    {"COMPONENTS", "Componentes"},        
    {"NONE", "Nenhum"},
    {"any", "qualquer"},
    {"PERF_TEXT", "Escolha entre os componentes abaixo para exibir as métricas de desempenho para o componente"},
    {"SNMP_ERROR", "Não é possível extrair dados com o SNMP. Certifique-se do seguinte:"},
    {"SNMP_ERROR1", "Agente SNMP está sendo executado no Comutador do Balanceador de Carga."},
    {"SNMP_ERROR2", "Se a String da Comunidade de SNMP tiver sido alterada, especifique a nova string na interface do Agente."},
    {"URL_FILTERING_STR", "Strings de Filtragem de URL"},
    {"SHOW_NAVIGATION", "Mostrar Navegação" },
    {"SHOW_ALL", "Mostrar Tudo" }, 
    {"INTERNAL_ERROR", "Erro Interno." },
    {"NUMBER_OF_MEMBERS", "Número de Membros Ativos" },

    {"REALSERVER_FOR", "Servidores Reais para"},
    {"SERVERGROUP_FOR", "Grupos de Servidores para"},    
    {"WT", "0.002"},
    {"CT", "0.003"},

    { "AddRealServerToSitePageTitle", "Adicionar Servidor Real" },
    { "AddRealServerToSitePageTrainSelectPool", "Selecionar Grupo de Servidores" },
    { "AddRealServerToSitePageTrainSelectRealServer", "Selecionar Servidores Reais" },
    { "AddRealServerToSitePageTrainReview", "Resumo" },
    { "AddRealServerToSitePageChoosePool", "Escolha entre os seguintes grupos de servidores que já fazem parte do Servidor Virtual" },
    { "COLLECTED_TIME" , "Horário da Última Carga" },
    { "COLLECTION_PENDING" , "Pendente" },
};
}
