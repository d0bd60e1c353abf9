/*
 * Supplies Brazilian Portuguese display text for the agent administration pages as key and value
 * pairs that the standard Java ResourceBundle lookup serves. A caller asks
 * ResourceBundle.getBundle for the base name with a pt_BR locale, the class name suffix lets the
 * runtime pick this class, and getString then resolves a key such as "CANCEL" to "Cancelar". The
 * only shared state is the static contents table, which the inherited ListResourceBundle logic
 * reads through getContents the first time a key is looked up. Keys absent here fall through to
 * any parent bundle in the locale chain.
 */
package oracle.sysman.emd.admin;

import java.util.ListResourceBundle;

/**
 * Inherits handleGetObject and getKeys from ListResourceBundle, so the only job of this class is
 * to hand over the table. The inherited code builds its lookup map from that table on first use,
 * and every later getString or getObject call reads from that map rather than from the array.
 */
public class EmdResourceBundle_pt_BR extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this to build its key map, and each row must be a two-element array
     * of a String key and a non-null value, or loading throws. With the rows shown, "NAME" maps to
     * "Nome" and "TARGET_NAME" maps to the same word through a separate key, so callers can reword
     * one label without touching the other.
     */
    public Object[][] getContents()
    {
        // Hands back the shared static array itself rather than a copy. A caller that writes into
        // a row changes the table for every later reader, although text already loaded into the
        // inherited map stays as it was.
        return contents;
    }

    /**
     * The row keys stay the same in every language, while the values are Portuguese. Values with
     * {0}, such as AGENT_HEADER "Agente: {0}" and BLACKOUT_HEADER, leave a slot for the caller to
     * fill, for example with java.text.MessageFormat, so formatting "Agente: {0}" with a host name
     * gives "Agente: " followed by that name. Embedded double quotes are escaped as \" inside the
     * Java literals. The password messages state limits of 5 to 30 characters with at least one
     * digit, but they are text only, and whatever code checks passwords has to match those
     * numbers. The DATE_FORMAT and TIME_FORMAT values end in "Exemplo:" with no example after
     * them.
     */
    static final Object[][] contents = 
    { 
        {"AGENT_HEADER" ,"Agente: {0}"},
        {"AGENT_HEADER_2", "Alvos Monitorados por Agente"},
        {"AGENT_HELPER_TEXT", "Estes são os alvos atualmente monitorados pelo agente. Se necessário, outros alvos podem ser adicionados por meio do botão \"Adicionar\". Você pode suspender a monitoração durante os períodos de inatividade programados, gerando um blecaute nos alvos em manutenção."},
        {"GENERAL", "Geral"},
        {"METRIC_COLLECTIONS", "Coletas Métricas"},
        {"HOST_ADDRESS", "Endereço Host"},
        {"AGENT_VERSION", "Versão do Agente"},
        {"INSTALL_LOCATION", "Instalar Localização"},
        {"LAST_STARTED", "Último Início"},
        {"REP_LOCATION", "Localização de Repositório"},
        {"REP_PORT", "Porta de Repositório"},
        {"DISCOVERY_RESULT", "Resultado da Descoberta"},
        {"TOTAL_TARGETS", "Número Total de Alvos"},
        {"TOTAL_METRICS", "Número Total de Métricas"},
        {"LAST_SUC_TRANSFER", "Última Transferência Bem-sucedida"},
        {"LAST_TRANSFER_ATTEMPTED", "Última Transferência Tentada"},
        {"FILES_TO_TRANSFER", "Número de Arquivos com Pendência de Transferência"},
        {"TRANSFER_NOW_BTN", "Transferir Agora"},
        {"ADD_TARGET_BTN","Adicionar"},
        {"NAME", "Nome"},
        {"TYPE", "Tipo"},
        {"CURRENT_BLACKOUT", "Atualmente em Blecaute?"},
        {"IMMEDIATE_BLACKOUT", "Blecaute Imediato"},
        {"REVERT", "Reverter"},
        {"APPLY", "Aplicar"},
        {"BLACKOUTS", "Blecautes"},
        {"EDIT", "Editar"},
        {"REMOVE", "Remover"},
        {"KEYCOL_PAGE_HELPER_TEXT", "Para esta métrica, você pode especificar diferentes condições e limites associados para os quais será alertado."},
        {"UNREPORTED_TARGETS","Alvos Inacessíveis"},
        {"UNREPORTED_TIP_TEXT","Os seguintes alvos não estão acessíveis porque uma ou mais propriedades necessárias para o alvo não foram especificadas. Para corrigir o problema, selecione o alvo desejado e clique em Editar, para exibir a Página de Propriedades do Alvo."},
        {"NO_TARGETS", "Nenhum alvo definido"},
        {"BLACKOUT_HEADER", "Blecautes Programados: {0}"},
        {"BLACKOUT_HELPER_TEXT", "Esses são os blecautes programados definidos neste alvo. Os alertas não são gerados para alvos com blecaute."},
        {"CREATE","Criar"},
        {"OK","OK"},        
        {"DESCRIPTION","Descrição"},
        {"IN_EFFECT","Atualmente Em Vigor?"},
        {"SCHEDULE", "Programar"},
        {"FINISH_BTN","Finalizar"},
        {"VALUE", "Valor"},
        {"PROERPTY_PAGE_HELPER_TEXT", "As Propriedades do Alvo determinam como o Agente acessará o alvo para obter a métrica que monitorará."},
        {"METRIC_HELPER_TEXT", "Essas métricas podem ser usadas para monitorar as condições conforme elas alcancem os limites críticos e de advertência. Os alertas serão gerados quando os limites forem alcançados. Você pode alterar os limites default e as condições quando necessário."},
        {"METRIC_HELPER_TEXT1", "Essas métricas são avaliadas periodicamente para gerar o desempenho do alvo e/ou a estatística de disponibilidade. Você pode personalizar a freqüência do polling quando necessário."},
        {"METRIC_CATEGORY", "Categoria da Métrica"},
        {"INTERVAL_SCHEDULE", "Programação de Intervalo"},
        {"METRIC_NAME", "Nome da Métrica"},
        {"COMPARISON_OP", "Operador de Comparação"},
        {"WARNING_THRESHOLD", "Limite de Advertências"},
        {"CRITICAL_THRESHOLD", "Limite Crítico"},
        {"OCCUR_ALERT", "Ocorrências Antes do Alerta"},
        {"FIXIT_JOB", "Job Fixit"},
        {"FIXIT_JOB_FOR", "Job Fixit para"},
        {"FIXIT_JOB_NONE", "Nenhum"},
        {"FIXIT_JOB_SET", "Definir"},
        {"METRIC_MATCHES", "Correspondências"},
        {"METRIC_CONTAINS", "Contém"},
        {"METRIC_MULTI_ALERT", "Vários alertas definidos"},
        {"METRIC_NO_ALERT", "Nenhum alerta definido"},
        {"NO_METRICS_DEFINED", "Nenhuma métrica definida"},
        {"METRIC", "Métrica"},
        {"EDIT_TARGET_BTN","Editar Alvo"},
        {"TARGET_WIZARD_1", "Geral"},
        {"TARGET_WIZARD_2", "Propriedades"},
        {"TARGET_WIZARD_4", "Detalhes da Métrica"},
        {"ADD_TARGET","Adicionar Alvo: "}, 
        {"EDIT_TARGET","Editar Alvo: "},     
        {"TARGET_NAME","Nome"},
        {"TARGET_TYPE","Tipo"},
        {"TARGET_INFO_HELPER","Informe um nome que identificará exclusivamente este alvo. Os nomes de alvos não podem ser duplicados no mesmo tipo de alvo."},
        {"CANCEL", "Cancelar"},
        {"START_TIME","Horário de Início"},
        {"START_TIP","O horário de início deve ser expresso com o fuso horário do Agente."},
        {"CURRENT_TIME","Tempo atual"},
        {"SPECIFIC_TIME","Em um tempo específico"},
        {"DATE","Data: "},
        {"TIME","Horário: "},
        {"FREQUENCY","Freqüência"},
        {"ON_INTERVAL","No intervalo"},
        {"MINUTES", "Minutos"},
        {"HOURS","Horas"},
        {"DAYS","Dias"},
        {"WEEKLY", "Semanalmente"},
        {"DAYS_OF_WEEK","Dia(s) da Semana:"},
        {"MONTHLY", "Mensalmente"},
        {"DAYS_OF_MONTH","Dia(s) do Mês:"},
        {"DAYS_TIP","Informe os dias separados por vírgula. Use LAST para o último dia do mês. Exemplo: 1,4,LAST"},
        {"SUN","Domingo"},
        {"MON","Segunda-feira"},
        {"TUE","Terça-feira"},
        {"WED","Quarta-feira"},
        {"THUR","Quinta-feira"},
        {"FRI","Sexta-feira"},
        {"SAT","Sábado"},
        {"START_TIME_HELPER","Especifique a hora em que as coletas métricas devem começar."},
        {"FREQUENCY_HELPER", "Especifique a freqüência com que a métrica deve ser coletada."}, 
        {"NO_TABLE_MESSAGE_TEXT", "Por default, não haverá métrica configurada para este destino. Você pode escolher a definição default clicando no botão \"Usar Default\"."},
        {"SET_FIXIT_JOB","Definir Job Fixit"},
        {"ADD_ROW_BEFORE","Adicionar Linha Antes"},
        {"ADD_ROW_AFTER","Adicionar Linha Depois"},
        {"REMOVE_ROW","Remover Linha"},
        {"FIXIT_HELPER_TEXT","Especifique o job fixit que será executado quando esta métrica alcançar os limites crítico ou de advertência."},
        {"OS_COMMAND","Comando do SO"},
        {"DELETE","Deletar"},
        {"DATE_FORMAT","Exemplo:"},
        {"TIME_FORMAT","Exemplo:"},
        {"PASSWORD", "Senha"},
        {"CONFIRM_PASSWORD", "Confirmar Senha"},
        {"PASSWORD_IS_EMPTY", "Você não informou uma senha."},
        {"ENTER_NON_EMPTY_PASSWORD", "Informe uma senha novamente."}, 
        {"PASSWORD_IS_TOO_LONG", "A senha é muito longa. Ela não pode ter mais de 30 caracteres."},
        {"ENTER_PASSWORD_30_CHARS_LONG", "Informe uma senha com menos de 30 caracteres"},
        {"PASSWORD_IS_TOO_SHORT", "A senha é muito curta."},
        {"ENTER_PASSWORD_5_CHARS_LONG", "Informe uma senha com pelo menos 5 caracteres."},
        {"PASSWORDS_DONT_MATCH", "A senha e a confirmação não coincidem. Informe-as novamente para confirmar sua senha."},
        {"CONFIRM_YOUR_PASSWORD_AGAIN", "Confirme sua senha novamente"},
        {"PASSWORD_DOESNT_CONTAIN_NUMBERS", "A senha não contém números."},
        {"ENTER_PASSWORD_CONTAINS_NUMBER", "Informe uma senha que contenha pelo menos 1 número."},
        {"YOUR_PASSWORD_CHANGED", "A senha foi alterada."},  
        {"CHANGE_PASSWORD","Alterar Senha"},
        {"INSTRUCTIONAL_CHANGE_PWD", "Informe e confirme a nova senha para o usuário ias_admin."},  
        {"INSTRUCTIONAL_CHANGE_PWD_PART_TWO", "A senha deve ter pelo menos 5 caracteres e um desses caracteres deve ser um número. Ela não deve ter mais de 30 caracteres." }

    };
}
