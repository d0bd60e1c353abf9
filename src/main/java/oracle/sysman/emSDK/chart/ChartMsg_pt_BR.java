/*
 * Maps each ChartMsgID key to its Brazilian Portuguese text for the chart messages. The pt_BR
 * suffix lets the standard ResourceBundle lookup for base name ChartMsg select it for that locale.
 * A pt locale without the BR country does not match it, and keys absent here fall back to
 * ChartMsg.
 */
package oracle.sysman.emSDK.chart;

import java.util.ListResourceBundle;

/**
 * PT_BR Resource Bundle for the Charting Utility.
 * This is switched out based on the user's locale.
 */
public class ChartMsg_pt_BR extends ListResourceBundle implements ChartMsgID
{

    /**
     * ListResourceBundle calls this once, at the first lookup, and keeps the returned pairs in its
     * own map.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Every key and value must be non-null or the first lookup throws; each {0} marks where the
     * first MessageFormat argument is placed.
     */
    static final Object[][] contents =
    {
        {NO_DATA, "Não há dados disponíveis atualmente."},
        {SLICE_HEADER_LABEL, "Fatia"},
        {VALUE_HEADER_LABEL, "Valor"},
        {TIME_HEADER_LABEL, "Hora"},
        {TEXT_DESCRIPTION, "Descrição do Texto do Gráfico com o Título: {0}"},
        {WARNING, "Advertência"},
        {CRITICAL, "Crítico"},
        {SECOND, "Segundo"},
        {MINUTE, "Minuto"},
        {HOUR, "Hora"},
        {DAY_OF_MONTH, "Dia"},
        {MONTH, "Mês"},
        {YEAR, "Ano"},
        {NO_CREDENTIALS_ERROR, "Não é possível obter a localização do Agente para o destino {0}. Talvez você não tenha estabelecido login."},
        {CHART_ALT_TEXT, "Gráfico com o Título: {0}"},
        {CHART_ALT_TEXT_NO_TITLE, "Gráfico"},
        {TEXT_DESCRIPTION_NO_TITLE, "Texto de Descrição do Gráfico"},
        {TITLE, "Título"},
        {SUBTITLE, "Subtítulo"},
        {CHART_TYPE, "Tipo de Gráfico"},
        {ORIENTATION, "Orientação"},
        {VERTICAL, "Vertical"},
        {HORIZONTAL, "Horizontal"},
        {BAR_CHART, "Gráfico de Barras"},
        {PIE_CHART, "Gráfico de Setores Circulares"},
        {TIME_SERIES_CHART, "Gráfico de Séries de Tempo"},
        {TIME_SERIES_BAR_CHART, "Gráfico de Barras de Série de Tempo"},
        {UNHANDLED_EXCEPTION, "Exceção não tratada durante a geração do gráfico {0}."},
        {UNHANDLED_EXCEPTION_NO_TITLE, "Exceção não tratada durante a geração do gráfico."},
        {CHART_DATA, "Dados do Gráfico"},
        {CHART_PROPERTIES, "Propriedades do Gráfico"},
    };
}
