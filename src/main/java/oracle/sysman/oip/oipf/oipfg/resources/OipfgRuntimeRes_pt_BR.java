/*
 * Supplies the Brazilian Portuguese strings for the same prerequisite-check screen: status labels,
 * column headings, buttons, help text and summary counts. ResourceBundle.getBundle selects this
 * class for the pt_BR locale from its name suffix. It calls getContents once to build its key map
 * and then serves getString and getObject from that map.
 */
package oracle.sysman.oip.oipf.oipfg.resources;

import java.util.ListResourceBundle;

/**
 * Its keys must match the ones callers ask for. A key absent here and in any parent bundle makes
 * getString throw MissingResourceException.
 */
public class OipfgRuntimeRes_pt_BR extends ListResourceBundle {
    /**
     * Values ending in \n are detail lines meant to be joined one after another. OIPFG0126, 0127,
     * 0130 and 0131 take counts: 0130 formatted with (2, 1, 3) reads "2 erros, 1 advertências, 3
     * requisitos a serem verificados."
     */
    static final Object[][] contents = {{"OIPFG0001", "Pendente..."}, {"OIPFG0002", "Em andamento..."}, {"OIPFG0003", "Bem-sucedido"}, {"OIPFG0004", "Erro"}, {"OIPFG0005", "Verificado pelo Usuário"}, {"OIPFG0006", "Não executado"}, {"OIPFG0007", "Advertência"}, {"OIPFG0108", "Automático"}, {"OIPFG0109", "Manual"}, {"OIPFG0110", "Verificar"}, {"OIPFG0111", "Tipo"}, {"OIPFG0112", "Status"}, {"OIPFG0113", "Verificações de Pré-requisitos Específicos do Produto"}, {"OIPFG0114", "O Installer verifica se o ambiente atende a todos os requisitos mínimos para instalar e configurar os produtos escolhidos. Você deve verificar e confirmar manualmente os itens marcados com advertências e aqueles que exigem verificações manuais. Para obter detalhes sobre a execução dessas verificações, clique no item e consulte os detalhes na caixa mostrada na parte inferior da janela."}, {"OIPFG0115", "Ajuda"}, {"OIPFG0116", "Fechar"}, {"OIPFG0117", "Verificação em andamento...\n"}, {"OIPFG0121", "Verificação concluída: {0}\n"}, {"OIPFG0119", "Resultado Esperado: {0}\n"}, {"OIPFG0120", "Resultado Real: {0}\n"}, {"OIPFG0123", "Problema: {0}\n"}, {"OIPFG0122", "Recomendação: {0}\n"}, {"OIPFG0124", "Repetir"}, {"OIPFG0125", "Interromper"}, {"OIPFG0126", "{0} erros, {1} requisitos a serem verificados."}, {"OIPFG0130", "{0} erros, {1} advertências, {2} requisitos a serem verificados."}, {"OIPFG0127", "{0} requisitos a serem verificados."}, {"OIPFG0131", "{0} advertências, {1} requisitos a serem verificados."}, {"OIPFG0128", "O usuário verificou manualmente ''{0}''"}, {"OIPFG0129", "O usuário reverteu a verificação manual de ''{0}''"}};

    /**
     * Returns the shared static table itself rather than a copy, and the bundle reads it when it
     * first builds its lookup map.
     */
    public Object[][] getContents() {
        return contents;
    }
}
