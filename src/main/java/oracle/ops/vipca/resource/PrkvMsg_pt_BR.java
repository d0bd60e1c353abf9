/*
 * Supplies the user-facing texts of the VIP configuration assistant in Brazilian Portuguese as a
 * ListResourceBundle. ResourceBundle.getBundle picks this class for the pt_BR locale by its name
 * suffix, then calls getContents and turns the returned key/value rows into its lookup table. The
 * texts cover wizard page titles and button labels, progress lines for creating and starting the
 * VIP, GSD, ONS and Enterprise Manager Agent resources, result statuses, and validation errors for
 * nodes, IP addresses, netmasks and interfaces. Callers ask for a text by its numeric string key
 * and fill the numbered {n} slots themselves, since the bundle hands back the raw pattern.
 */
package oracle.ops.vipca.resource;

import java.util.ListResourceBundle;

// Brazilian Portuguese messages, keyed by message ID
public class PrkvMsg_pt_BR extends ListResourceBundle implements
		PrkvMsgID {
	/**
	 * ListResourceBundle calls this on the first key lookup and reads every row into a hash table.
	 * Each row must be a two-element array whose first element is a non-null String key with a
	 * non-null value, or that build throws and no key of this locale can be found. Rows are
	 * matched by key, not by position, so the out-of-order IDs below (1036 before 1013, 1027
	 * before 1026) change nothing.
	 */
	public Object[][] getContents() {
		// The shared static array is handed out as it is, not copied. A key absent from it makes
		// getString fall back to the parent bundle in the lookup chain and, if none has it, throw
		// MissingResourceException.
		return contents;
	}

	/**
	 * Each row pairs a message ID with its text, and {0}, {1} and {2} are argument slots. For
	 * example, 1032 takes the IP address as {0}, the name it resolves to as {1} and what to press
	 * as {2}. 1069 takes a host address, that host's node and the target node. A translation must
	 * keep the same slot numbers per ID as the other locale bundles so that one argument list fits
	 * all of them. A repeated key would let the later row replace the earlier one in the lookup
	 * table.
	 */
	static final Object[][] contents = {

			{ "1000", "Assistente de Configuração do VIP" },
			{ "1001", "Bem-vindo" },
			{
					"1002",
					"O Assistente de Configuração VIP cria e configura aplicações dos recursos VIP, GSD e ONS para cada nó do cluster." },
			{ "1003", "Interfaces de Rede" },
			{
					"1004",
					"Esta página exibe as interfaces de rede suportadas que foram encontradas. "
							+ "Selecione as interfaces de rede na lista." },
			{ "1005", "IPs Virtuais para nós do cluster " },
			{
					"1006",
					"Os endereços IP são necessários para definir a aplicação de recurso IP virtual de cada nó do cluster." },
			{ "1007", "Selecionar Tudo" },
			{ "1008", "Selecionar Nenhum" },
			{ "1009", "Nome do nó" },
			{ "1010", "Nome do Apelido IP" },
			{ "1011", "Endereço IP" },
			{ "1012", "Máscara de Sub-rede" },
			{ "1036", "Preenchimento Automático" },
			{ "1037", "Limpar" },
			{ "1038", "Limpar tudo" },
			{ "1013", "É necessária uma interface de rede" },
			{ "1014",
					"Informe um endereço IP válido para o nó \"{0}\"." },
			{
					"1015",
					"Informe uma máscara de sub-rede válida para o endereço IP \"{0}\"." },
			{ "1016",
					"O endereço IP \"{0}\" é inválido. Informe um endereço IP válido." },
			{
					"1017",
					"O endereço IP \"{0}\" não existe. Informe um endereço IP válido." },
			{
					"1018",
					"O endereço IP \"{0}\" tem um formato inválido. Informe um endereço IP válido." },
			{ "1019",
					"A máscara de rede informada \"{0}\" tem um formato inválido. Informe uma máscara de rede válida." },
			{
					"1039",
					"O endereço IP \"{0}\" já foi usado. Informe um endereço IP ainda não utilizado." },
			{
					"1029",
					"O cluster requer pelo menos {0} endereços IP para os recursos de aplicação VIP. Informe uma faixa de endereços IP que consista em um endereço IP inicial, um endereço IP final e uma máscara de sub-rede correspondente." },
			{ "1020", "Resumo" },
			{ "1021",
					"O Assistente de Configuração VIP criará agora os recursos de aplicações para cada nó selecionado." },

			{ "1022", "Nós:" },
			{ "1023", "Interfaces de Rede:" },
			{ "1024", "Faixas de Endereço IP." },
			{ "1025",
					"Salvar faixas de IP Virtual, contendo {0} endereços IP" },

			{ "1027", "Criando o recurso da aplicação VIP em nós de ({0})" },
			{ "1026", "Criando o recurso da aplicação GSD em nós de ({0})" },
			{ "1028", "Criando o recurso da aplicação Enterprise Manager Agent em nós de ({0})" },
			{ "1041", "Criando o recurso da aplicação ONS em nós de ({0})" },

			{ "1030",
					"Erro Interno do Assistente de Configuração VIP:{0}" },

			{ "1031",
					"Configuração concluída. Clique em \"OK\" para ver os resultados." },
			{
					"1032",
					"O endereço IP {0} resolve para o nome {1}. Os endereços IP especificados para uso pelo recurso de aplicação VIP devem estar sem uso e disponíveis. Pressione {2} para continuar." },

			{ "1034", "Iniciando o recurso da aplicação VIP em nós de ({0})" },
			{ "1033", "Iniciando o recurso da aplicação GSD em nós de ({0})" },
			{ "1035", "Iniciando o recurso da aplicação Enterprise Manager Agent em nós de ({0}) " },
			{ "1042", "Iniciando o recurso da aplicação ONS em nós de ({0})" },
			{ "1048",
					"Mapeamento de nós e endereços IP virtuais:" },
			{ "1040", "Realmente deseja sair desta aplicação?" },

			{ "1043", "Resultados da Configuração" },
			{ "1044",
					"O Assistente de Configuração VIP criou com sucesso as aplicações de recurso para cada nó do cluster." },
			{ "1045",
					"O Assistente de Configuração VIP falhou ao criar aplicações de recursos para os nós do cluster. Verifique os erros para obter mais detalhes." },
			{ "1046", "Sair" },
			{ "1047", "Ajuda" },
			{ "1049", "Status da configuração:" },
			{ "1050", "Status dos recursos da aplicação" },
			{ "1051", "Tipo de recurso da aplicação" },
			{ "1052", "Status de criação" },
			{ "1053", "Status de execução" },
			{ "1054", "Criado" },
			{ "1055", "Não criado" },
			{ "1056", "Falhou" },
			{ "1057", "Iniciado" },
			{ "1058", "Não iniciado" },
			{ "1059", "Erros de Configuração: " },
			{ "1060",
					"Nome de nó \"{0}\" inválido informado em um argumento de entrada." },
			{ "1073",
					"Os nomes de nós \"{0}\" estão duplicados em um argumento de entrada." },
			{ "1072",
					"Sintaxe inválida usada para a opção \"nodevips\". Verifique o uso (vipca -help) para obter a sintaxe correta." },
			{ "1061",
					"Endereço IP inválido \"{0}\" informado em um argumento de entrada." },
			{ "1062",
					"Máscara de rede inválida \"{0}\" informada em um argumento inválido." },
			{ "1063",
					"Interface inválida \"{0}\" informada em um argumento de entrada." },
			{ "1064", "Privilégios insuficientes." },
			{ "1065",
					"Falha ao obter handle para CRS." },

			{ "1066",
					"Verifique o arquivo de log \"{0}\" e corrija o problema antes de tentar novamente." },
			{ "1067",
					"Verifique o arquivo de log  \"{0}\" para obter mais detalhes" },
			{ "1068",
					"O endereço IP \"{0}\" do host não pode ser usado como IP virtual para o nó \"{1}\". Informe outro endereço IP." },
			{ "1069",
					"O endereço IP \"{0}\" do host para o nó \"{1}\" do cluster não pode ser usado como IP virtual para o nó \"{2}\". Informe outro endereço IP." },
			{ "1070",
					"Diferentes nomes de interface informados como uma entrada para cada nó. Especifique o mesmo conjunto de interfaces para cada nó do cluster." },
			{ "1071",
					"Observação: vipFile deve conter entradas especificadas uma por linha por nó no seguinte formato: {0}" },
			{ "1074",
					"A(s) interface(s) especificada(s), \"{0}\" não é(são) pública(s). Interfaces públicas devem ser usadas para configurar IPs virtuais." } };

}
