/*
 * Supplies the Brazilian Portuguese texts for the resource bundle whose base name is
 * oracle.sysman.eml.ecm.util.EcmResourceBundle, as a fixed table of key and translated value
 * pairs. ResourceBundle.getBundle picks this class through its _pt_BR suffix when that locale is
 * asked for. The superclass then calls getContents to build its key lookup. Callers read each text
 * by its key. A key absent from this table is sought in the parent bundles for broader locales,
 * and getString throws MissingResourceException if no bundle in that chain has it. The class keeps
 * no state beyond the static table, and nothing here changes that table after it is built.
 */
package oracle.sysman.eml.ecm.util;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle, the class only has to supply getContents. The superclass copies the
 * rows into a map, casting each key to String. A row with a null key or null value makes that load
 * throw NullPointerException, and a key written twice keeps the value from its later row.
 */
public class EcmResourceBundle_pt_BR extends ListResourceBundle 
{
	/**
	 * The superclass calls this lazily, on the first lookup or key listing, not when the bundle is
	 * constructed. It then answers every later lookup from its own map instead of calling this
	 * method again.
	 */
	public Object[][] getContents() {
        // Returns the static table itself rather than building a new array, so every instance of
        // this bundle hands out the same rows. Any edit to the table therefore reaches all of them
        // once the superclass loads it.
        return contents;
	}

	/**
	 * Each row is a two-element array holding the key first and the translated text second. Keys
	 * are matched exactly and case-sensitively, so getString("ECM_YES") on this bundle yields
	 * "Sim", while "ecm_yes" is not found here. Values containing {0} or {1} come back with the
	 * placeholders untouched, and whatever fills them must pass matching arguments: one for
	 * ECM_VIEWPATCHDETAILS and two for FUNC_INTRO_TITLE or XERR_INVDATEFORMAT. Leading and
	 * trailing spaces, as in " de ", stay part of the returned text. The bold tags in
	 * HDR_JOBCONFIRM show literally unless the text is rendered as HTML.
	 */
	static final Object[][] contents =
	{
		{"ECM_YES", "Sim"},
		{"ECM_NO", "Não"},
		
		{"ECM_FUNCTIONS", "Hardware e Software"},
		
		{"ECM_JOBSUMMARY", "Resumo do Job"},
		{"ECM_PATCHCACHE", "Cache de Patch"},
		{"ECM_PATCHCACHEADD", "Adicionar Arquivo de Patch ao Cache de Patch"},
		{"ECM_VIEWPATCHDETAILS", "Exibir Detalhes do Patch: {0}"},
		{"ECM_PATCHREADME", "ReadMe do Patch"},
		{"ECM_HISTORYOSCOMP", "Histórico de Pacotes"},
		{"ECM_HISTORYOSKERNEL", "Histórico das Propriedades do Sistema Operacional"},
		{"ECM_HISTORYOSPATCHES", "Histórico de Patches"},
		{"ECM_HISTORYFILESYSTEMS", "Histórico de Sistemas de Arquivos"},
		{"ECM_HISTORYHOSTCONFIG", "Histórico de Configurações de Host"},
		{"ECM_OSSUMMARY", "Resumo do Sistema Operacional"},

		{"FUNC_INTRO_TITLE", "{0} ({1}) - "},
		{"FUNC_INTRO_HDR", "Disponibilizações"},
		{"FUNC_INVENTORY_INSTALL_HDR", "{0}"},
		{"FUNC_INSTALLED_SOFTWARE_LBL", "Bancos de Dados & Servidores de Aplicação"},
		{"FUNC_INSTANCES_LBL", "Destinos"},
		{"FUNC_INSTALLATIONS_LBL", "Instalações"},
		{"FUNC_INVENTORY_TABLE_SUMMARY", "Tabela de configuração do enterprise para softwares Oracle instalados"},
		{"FUNC_INVENTORY_TABLE_ALTERNATE", "(Nenhum dado encontrado.)"},
		{"FUNC_CONTENT_HDR", "Visão Geral"},
		{"FUNC_CONTENT_TXT", "O Enterprise Manager mantém informações detalhadas sobre hosts e seus sistemas operacionais, bem como instalações de software. A tabela Resumo de Disponibilizações fornece uma view de alto nível sobre essas informações e permite que você explore os detalhes selecionando os componentes individuais. Essas informações também estão disponíveis na página Configuração de um host. As ferramentas Disponibilizações permitem: "},
		{"FUNC_BULLET_TXT1", "Executar pesquisas nas informações detalhadas."},
		{"FUNC_BULLET_TXT2", "Comparar as informações detalhadas de hosts e bancos de dados."},
		{"FUNC_BULLET_TXT3", "Verificar se há patches no Oracle MetaLink e subseqüentemente gerenciar sua disponibilização."},
		{"FUNC_BULLET_TXT4", "Clonar um banco de dados ou o Oracle home para uma localização alternativa."},
		{"FUNC_BULLET_TXT5", "Gerenciar o processo de coleta da configuração."},
		{"FUNC_INVENTORY_HOSTS_ALL_REFRESHED_MSG1", "Todos"},
        {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG1", " de "},
		{"FUNC_INVENTORY_HOSTS_REFRESHED_MSG2", "hosts são incluídos."},
		{"FUNC_INVENTORY_HOSTS_NOT_REFRESHED_MSG2", "hosts não são incluídos."},
        {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG3", "Renovar Configuração"},
		{"FUNC_INVENTORY_HOSTS_REFRESHED_MSG4", "para incluir outros hosts para atualizar o inventário."},
		{"FUNC_PATCHING_HDR", "Inclusão em Patch"},
		{"FUNC_PATCHING_APPLY", "Patch"},
		{"FUNC_PATCHING_VIEW", "Exibir Cache de Patch"},
		{"FUNC_CLONING_HDR", "Clonagem"},
		{"FUNC_CLONING_HOME", "Clonar Oracle Home"},
		{"FUNC_CLONING_INSTANCE", "Clonar Instância do Servidor de Aplicações*"},
		{"FUNC_INVENTORY_TRACKING_HDR", "Configuração"},
		{"FUNC_INVENTORY_TRACKING_SEARCH", "Pesquisar Configurações*"},
		{"FUNC_INVENTORY_TRACKING_CAPTURE", "Capturar Snapshot"},
		{"FUNC_INVENTORY_TRACKING_VIEW", "Exibir Lista de Snapshots"},
		{"FUNC_INVENTORY_TRACKING_COMPARE", "Comparar Inventários"},
		{"FUNC_CONFIG_HDR", "Configurações Certificadas"},
		{"FUNC_CONFIG_CHECK", "Exibir Configuração Certificada*"},
		{"FUNC_CONFIG_VIEW", "Exibir Definições de Configuração Certificada*"},
		{"FUNC_UNIMPL_TXT", "*Ainda não implementado"},
		
		{"HOST_INVENTORY_TBL_OS_LBL", "Sistema Operacional"},
		{"HOST_INVENTORY_TBL_COUNT_LBL", "Contagem"},
		{"HOST_INVENTORY_TBL_HDR", "Informações da Página de Configuração do Host"},
		{"HOST_INVENTORY_TBL_TTL", "Página de Configuração do Host"},
		{"HOST_INVENTORY_SUM_TBL_HOSTS_LBL", "Hosts"},
		{"HOST_INVENTORY_SUM_TBL_HWSUM_LBL", "Resumo do Hardware"},
		{"HOST_INVENTORY_SUM_TBL_OS_DETAIL_LBL", "Detalhes do Sistema Operacional"},
		{"HOST_INVENTORY_SUM_TBL_SW_INSTALLED_LBL", "Software Instalado"},
		{"HOST_INVENTORY_SUM_TBL_HDR", "Informações da Página de Resumo da Configuração de Host"},
		{"HOST_INVENTORY_SUM_TBL_TTL", "Página de Resumo da Configuração de Host"},
 
       //The Destination of the URL that is yet to be implemented
		//DO NOT localize the value of the key UNIMPL_DEST as this is a navigation key
		{"UNIMPL_DEST", "/console/unimpl"},

		{"PDL_METALINK_AUTH", "Verificando a autorização do Oracle MetaLink."},
		{"PDL_ENSURE_DOWNLOAD", "Garantindo que o arquivo de patch para o patch com o id do Oracle MetaLink {0} foi descarregado."},
		{"PDL_METALINK_AUTH_FAILED", "Falha na autorização do Oracle MetaLink."},
		{"PDL_REP_ACCESS_ERROR", "Exceção ao tentar acessar o repositório. {0}"},
		{"PDL_DATA_PARSE_ERROR", "Erro ao fazer parse dos dados do patch. {0}"},
		{"PDL_URL_EXCEPTION", "Problema com url. Verifique as propriedades do url ou o patch_url deste patch no repositório. {0}"},
		{"UNEXPECTED_IO_EXCEPTION", "Exceção inesperada de Entrada/Saída. Não é possível processar o fluxo de Entrada/Saída {0}"},
		{"UNEXPECTED_EXCEPTION", "Exceção inesperada:  {0}"},
		{"OS_DETAILS", "Detalhes do Sistema Operacional"},
		{"TASKS", "Tarefas"},

		{"ARU_DATA_PARSE_ERROR", "Erro ao fazer parse dos dados de tabela para release. {0}"},
		{"ARU_DOWNLOADING_DATA", "Atualizando o repositório OEM com os dados de tabela para a release mais recente do Oracle MetaLink."},
		{"ARU_URL_EXCEPTION", "Problema com url. Verifique as propriedades desses dados de tabela no repositório. {0}"},
		{"ARU_MISSING_CREDENTIALS", "As credenciais do Oracle MetaLink estão incorretas ou não foram encontradas. Clique em Configuração de Patch para definir os parâmetros necessários."},
		{"SQL_NO_QUERY", "(Informe uma instrução SQL SELECT e, em seguida, clique em Pesquisar para obter resultados)"},
		{"SQL_RESULT", "Resultado"},
		{"SQL_AUTHORIZATION_ERROR", "Erro de Autorização"},
		{"SQL_NOT_AUTHORIZED", "Você não está autorizado a executar essa operação SQL."},
		{"SQL_DATABASE_ERROR", "Erro do Banco de Dados"},

		{"ERRPREFIX", "Erro:"},
		{"ERRHDR_INVDATE", "Data Inválida"},
		{"ERR_INVTIME", "Hora Inválida especificada."},
		{"ERR_INVYEAR", "Ano Inválido especificado."},
		{"ERR_INVMONTH", "Mês Inválido especificado."},
		{"ERR_INVDAY", "Dia Inválido especificado."},
		{"ERR_INVDATETIME", "{0}  Você deverá fornecer uma data e um horário válidos."},
		{"ERR_INVDATE", "{0}  Você deverá fornecer uma data válida."},
		{"ERR_INVDATEFORMAT", "Erro no formato de data. < {0} > não é válido. Utilize o formato mm/dd/aaaa"},
		{"ERR_INVTIMEFORMAT", "Erro no formato de horário. < {0} > não é válido. Utilize o formato HH:MM:SS AM"},
		{"ERR_DATEFUTURE", "A data deve estar em algum momento no futuro. Selecione uma nova data."},
		{"ERR_NODATE", "O campo de data não foi preenchido. Forneça uma data válida."},
		{"XERR_INVDATEFORMAT", "Erro no formato de data. < {0} > não é válido. {1}"},
		{"XERR_INVTIMEFORMAT", "Erro no formato de horário. < {0} > não é válido. {1}"},
		
		{"FUNC_CLONING_DATABASE", "Clonar Banco de Dados"},

		{"HDR_JOBCONFIRM", "<b> {0} </b> foi submetido."},
		{"HDR_JOBCONFHEADER", "Clique em Exibir Job para exibir o status atual do seu job {0} na tabela de jobs."},
		{"BTN_JOBCONFIRM", "Exibir Job"},

		{"HDR_CONFIRMATION", "Confirmação"},
		{"BTN_RETURN", "Retornar"},
		{"MSGHDR_PAGEINVALID", "A página não é mais válida"},
		{"MSG_PAGEINVALID", "A página selecionada não é mais válida. Clique em OK a seguir para ir até a página Disponibilizações."},

		{"ERRHDR_SCHEDERR", "Erro de Programação"},
		{"ERRMSG_SCHEDERR", "Falha no job programado. Tente novamente mais tarde."},
		{"ERRHDR_SUBMITERR", "Erro ao executar job"},
		{"ERRMSG_SUBMITERR", "Falha ao submeter job."},

		{"OPT_IMMED", "Imediatamente"},
		{"OPT_LATER", "Posteriormente"},
		{"LBL_DATE", "Data"},
		{"LBL_TIME", "Hora"},
		{"LBL_AM", "AM"},
		{"LBL_PM", "PM"},
		{"LBL_TIMEZONE", "Fuso Horário"},
		{"TIP_DATE", "(Exemplo: {0})"},

		{"ERRHDR_LOADDATETIME", "Erro de Carga"},
		{"ERRMSG_LOADDATETIME", "Erro ao preencher as informações da data de programação."},
		{"ERRHDR_FAILEDSAVE", "Salvamento de Dados Falhou"},
		{"ERRMSG_FAILEDSAVE", "Erro ao salvar dados da página."},
		{"ERRHDR_SETDATE", "Erro ao Definir Data"},
		{"ERRMSG_SETDATE", "Falha ao definir data de programação para submeter."},
		{"COMP_INSTR_SCHED", "Especifique quando gostaria de começar o job de comparação. Você pode começar agora ou programar o job para uma data e um horário futuros."},
		{"ERRMSG_INVALIDDIR", "Não é um diretório válido."},
		{"ERRMSG_NOTEMPFILE", "Não foi possível criar arquivo temporário."}
	};
}
