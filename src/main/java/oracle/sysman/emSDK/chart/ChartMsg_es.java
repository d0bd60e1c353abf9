/*
 * Maps each ChartMsgID key to its Spanish text for the chart messages. With base name ChartMsg,
 * the standard ResourceBundle lookup picks this class for Spanish locales and chains ChartMsg
 * behind it, so any key absent here resolves to the English entry.
 */
package oracle.sysman.emSDK.chart;

import java.util.ListResourceBundle;

/**
 * SP Resource Bundle for the Charting Utility.
 * This is switched out based on the user's locale.
 */
public class ChartMsg_es extends ListResourceBundle implements ChartMsgID
{

    /**
     * ListResourceBundle invokes this once, on the first key lookup, and caches the pairs it
     * returns in its own map.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Every key and value must be non-null, or that first lookup throws; a key repeated in this
     * array keeps only its later text.
     */
    static final Object[][] contents =
    {
        {NO_DATA, "Actualmente no hay datos disponibles."},
        {SLICE_HEADER_LABEL, "Porción"},
        {VALUE_HEADER_LABEL, "Valor"},
        {TIME_HEADER_LABEL, "Hora"},
        {TEXT_DESCRIPTION, "Descripción Textual del Gráfico Titulado: {0}"},
        {WARNING, "Advertencia"},
        {CRITICAL, "Crítico"},
        {SECOND, "Segundo"},
        {MINUTE, "Minuto"},
        {HOUR, "Hora"},
        {DAY_OF_MONTH, "Día"},
        {MONTH, "Mes"},
        {YEAR, "Año"},
        {NO_CREDENTIALS_ERROR, "No se ha podido obtener la ubicación del agente para el destino {0}. Puede que no esté conectado actualmente."},
        {CHART_ALT_TEXT, "Gráfico Titulado: {0}"},
        {CHART_ALT_TEXT_NO_TITLE, "Gráfico"},
        {TEXT_DESCRIPTION_NO_TITLE, "Descripción Textual del Gráfico"},
        {TITLE, "Título"},
        {SUBTITLE, "Subtítulo"},
        {CHART_TYPE, "Tipo de Gráfico"},
        {ORIENTATION, "Orientación"},
        {VERTICAL, "Vertical"},
        {HORIZONTAL, "Horizontal"},
        {BAR_CHART, "Gráfico de Barras"},
        {PIE_CHART, "Gráfico de Tarta"},
        {TIME_SERIES_CHART, "Gráfico de Serie Temporal"},
        {TIME_SERIES_BAR_CHART, "Gráfico de Barras de Serie Temporal"},
        {UNHANDLED_EXCEPTION, "Excepción no tratada durante la generación del gráfico {0}."},
        {UNHANDLED_EXCEPTION_NO_TITLE, "Excepción no tratada durante la generación de gráficos."},
        {CHART_DATA, "Datos del Gráfico"},
        {CHART_PROPERTIES, "Propiedades del Gráfico"},
    };
}
