/*
 * Holds the Brazilian Portuguese messages for the same emdConfig keys, served through the
 * ListResourceBundle mechanism. getContents hands over the static table and the superclass loads
 * it into a map once. Each getString call is then a map lookup that falls through to parent
 * bundles before throwing MissingResourceException.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * The class name must keep the _pt_BR suffix. For Locale pt_BR, getBundle tries _pt_BR before _pt
 * and the base name, so this class is chosen only when the locale carries the BR country.
 */
public class EmdConfigResourceBundle_pt_BR extends ListResourceBundle {

    /**
     * Returns the static table as it stands, and ListResourceBundle reads it when it first builds
     * its lookup map.
     */
    public Object[][] getContents() {
        return contents;
    }
    
  
    /**
     * Several long values are joined with + from string literals into a single compile-time
     * constant. The trailing space in each fragment, as in "adicionar. " before "Você", keeps the
     * words apart after joining. Keys split into _P1, _P2 and _P3 hold pieces of one instruction,
     * and each language sets their word order. Here they read "Clique", "aqui", "para concluir a
     * instalação". FILE_NOT_FOUND_ERR_MSG ends in a colon and a space, so text placed right after
     * it stays separated.
     */
    static final Object[][] contents = {
	
	//Page text messages
	{"ADD_DB_USER_TIP_TEXT", "Preencha os campos para estabelecer login no banco de dados que você deseja adicionar. "
	                        +"Você deve estabelecer login com privilégio de sistema sysdba e, em seguida, clicar no botão "
				+"Submeter & Executar Script para criar um usuário monitorador"},
	{"CANCEL_BUTTON", "Cancelar"},
	{"CONTINUE_BUTTON", "Continuar"},
	{"BACK_BUTTON", "Voltar"},
	{"REMOVE_BUTTON", "Remover"},

	//Install Agent messages
	{"INSTALL_AGENT_LABEL", "Instalar Agente"},
	{"INSTALL_AGENT_TITLE", "Oracle Enterprise Manager - Instalar Agente"},
	{"INSTALL_AGENT_HEADER", "Instalar Agente"},
	{"INSTALL_AGENT_DESC", "As informações a seguir são necessárias para o download, instalação e configuração do agente."},
	
	
	//Download Agent messages
	{"DOWNLOAD_AGENT_LABEL", "Fazer Download do Agente"},
	{"DOWNLOAD_AGENT_TITLE", "Oracle Enterprise Manager - Fazer Download dos Arquivos do Agente"},
	{"DOWNLOAD_AGENT_HEADER", "Fazer Download"},
	{"DOWNLOAD_AGENT_DESC", "Siga as instruções na ordem estabelecida a seguir para fazer o download, instalar e configurar o agente."},
	

	
	// Agent Config messages
	{"MACHINE_NAME","Nome da Máquina"},
	{"HOST_NAME","Nome do Host"},
	{"HOST_NAME_ERR_MSG","O nome do host está vazio"},
	{"HOST_NAME_ERR_ACTION","Especifique um nome de host ..."},
	{"OPERATING_SYSTEM","Sistema Operacional"},
	{"OPERATING_SYSTEM_ERR_MSG","Não foi selecionado um sistema operacional"},
	{"OPERATING_SYSTEM_ERR_ACTION","Selecione um sistema operacional válido ..."},
	{"ORACLE_HOME","Oracle Home"},
	{"SELECT_OS_DESC_BAK","Selecione o sistema operacional da máquina na qual o EMD será instalado."},
	{"SELECT_OS_DESC","Para fazer o download de um agente específico de plataforma, selecione o sistema operacional "+
	                  "da máquina na qual o agente será instalado e pressione o botão Continuar a seguir."},
	{"SELECT_OS_INST", "<Selecionar Sistema Operacional>"},
        
        // Error Messages
	{"PAGE_ACCESS_ERR_MSG", "Erro de acesso à página!"},
	{"INSTALL_AGENT_PRIV_ERR_MSG",  "Você não tem privilégios(privilégio de criar destino) para acessar esta página. Estabeleça "
	                          +"login como usuário com os privilégios apropriados para poder acessar esta página."},
	{"RETURN_TO_AGENTS_PAGE_MSG","Retornar à página Agentes"},
	{"DOWNLOAD_AGENT_INSTR_TEXT","Instruções de download e instalação:"},
	{"DOWNLOAD_AGENT_ERR_MSG","Clique no botão Voltar e tente novamente."},
	{"INSUFFICIENT_DATA_MSG","Dados insuficientes"},
	{"ERR_MISSING_PROP","Propriedades não encontradas."},
	{"ERROR","Erro"},
	{"FILE_DOWNLOAD_ERR_MSG","Erro de download do arquivo!"},
	{"FILE_NOT_FOUND_ERR_MSG","Arquivo não encontrado: "},
	{"CORRECT_THE_ERROR_MSG","Corrija os erros a seguir"},
	{"INSTALL_AGENT_MSG","Onde deseja instalar o agente?"},
	{"DOWNLOAD_INSTR_MSG_1_P1","Faça download clicando"},
	{"DOWNLOAD_INSTR_MSG_1_P2","aqui"},
	{"DOWNLOAD_INSTR_MSG_2","Expanda o arquivo descarregado"},
	{"DOWNLOAD_INSTR_MSG_3","Execute a configuração"},
	{"DOWNLOAD_INSTR_MSG_4_P1","Clique"},
	{"DOWNLOAD_INSTR_MSG_4_P2","aqui"},
	{"DOWNLOAD_INSTR_MSG_4_P3","para concluir a instalação"},
	{"AGENT_TO_OMS_TIME","Tempo de Resposta do Serviço de Gerenciamento ao Agente (MS)"}
	
    };
}
