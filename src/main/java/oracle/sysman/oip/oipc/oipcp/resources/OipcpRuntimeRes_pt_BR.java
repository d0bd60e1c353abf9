/*
 * Supplies the Brazilian Portuguese text for prerequisite-check messages. ResourceBundle selects
 * this bundle for the pt_BR locale and resolves keys not found here through the parent bundle
 * chain. Keys match those of the other locale variants, so callers need no per-language logic.
 */
package oracle.sysman.oip.oipc.oipcp.resources;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese messages for the prerequisite check runtime.
 */
public class OipcpRuntimeRes_pt_BR extends ListResourceBundle
{

/**
 * ListResourceBundle invokes this on first lookup to build its key-to-value map. Each key is
 * stored once, so a duplicated key would keep only one of its values.
 */
public Object[][] getContents()
{
	// Returns the static array itself, not a copy. A caller that edits a row changes it for this
	// class, though a map that is already loaded is not affected.
	return contents;
}
	
	/**
	 * Some patterns hold a literal tab character instead of \t. Both yield the same tab in the
	 * string. Every value must be non-null or map loading fails.
	 */
	static final Object [][] contents =
	{
	    {"OUI-62000", "Erro ao efetuar parse de {0} no arquivo de entrada de pré-requisitos {1}. Verifique se o conteúdo do arquivo está no formato correto."},
	    {"OUI-62001", "Definição duplicada do pré-requisito {0} encontrada em {1}. Corrija o arquivo de entrada."},
	    {"OUI-62002", "Definição incompleta do pré-requisito {0} encontrada em {1}. Corrija o arquivo de entrada."},
  	{"OIPCP0003", "Verificação concluída. O resultado geral dessa verificação é: {0}\n"},
		{"OIPCP0001", "Resultado esperado: {0}\n"},
		{"OIPCP0002", "Resultado Real: {0}\n"},
		{"OIPCP0005", "Problema: {0}\n"},
		{"OIPCP0004", "Recomendação: {0}\n"},
		{"OIPCP0006", "Verificando {0}; encontrado {1}.	{2}\n"}, // OIPCP0006 = OIPCP0008 + OIPCP0007.
		{"OIPCP0007", "Encontrado {1}.	{2}\n"},
		{"OIPCP0008", "Verificando {0}	{1}\n"},

    {"OUI-62003", "Aprovado"},
    {"OUI-62004", "Não Aprovado <<<<"},
		{"OUI-62005", "Não executado <<<<"},
		{"OUI-62006", "Resumo: {0} requisitos falharam, {1} requisitos a serem verificados."},
		{"OUI-62007", "Resultado esperado:"},
	  {"OUI-62008", "Resultado real:"},
		{"OIPCP0010", "\nIniciando a execução de Pré-requisitos..."},
		{"OIPCP0011", "\n\n>>> Ignorando falhas de pré-requisito. Continuando...\n"},
		{"OUI-62009", "\n\nAlgumas verificações de requisitos falharam. Você deverá preencher esses requisitos antes de\n\ncontinuar com a instalação; neste ponto, eles serão verificados novamente.\n\n"}
	};
}
