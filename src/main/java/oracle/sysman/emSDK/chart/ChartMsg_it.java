/*
 * Maps each ChartMsgID key to its Italian text for the chart messages. The standard ResourceBundle
 * lookup for base name ChartMsg selects it for Italian locales and falls back to ChartMsg for keys
 * not listed.
 */
package oracle.sysman.emSDK.chart;

import java.util.ListResourceBundle;

/**
 * IT Resource Bundle for the Charting Utility.
 * This is switched out based on the user's locale.
 */
public class ChartMsg_it extends ListResourceBundle implements ChartMsgID
{

    /**
     * Returns the static table itself; ListResourceBundle copies its pairs into a lookup map on
     * first use.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * NO_CREDENTIALS_ERROR doubles its apostrophes because MessageFormat treats a single quote as
     * the start of quoted text: written singly, the quotes in "dell'agente" and "l'oggetto" would
     * pair up and vanish, printing "dellagente per loggetto".
     */
    static final Object[][] contents =
    {
        {NO_DATA, "Nessun dato attualmente disponibile."},
        {SLICE_HEADER_LABEL, "Porzione"},
        {VALUE_HEADER_LABEL, "Valore"},
        {TIME_HEADER_LABEL, "Ora"},
        {TEXT_DESCRIPTION, "Descrizione testuale del grafico con titolo {0}"},
        {WARNING, "Avvertenza"},
        {CRITICAL, "Critico/i"},
        {SECOND, "Secondo"},
        {MINUTE, "Minuto"},
        {HOUR, "Ora"},
        {DAY_OF_MONTH, "Giorno"},
        {MONTH, "Mese"},
        {YEAR, "Anno"},
        {NO_CREDENTIALS_ERROR, "Impossibile ottenere la posizione dell''agente per l''oggetto {0}. È possibile che non sia stato eseguito il login."},
        {CHART_ALT_TEXT, "Grafico con titolo {0}"},
        {CHART_ALT_TEXT_NO_TITLE, "Grafico"},
        {TEXT_DESCRIPTION_NO_TITLE, "Descrizione testuale del grafico"},
        {TITLE, "Titolo"},
        {SUBTITLE, "Sottotitolo"},
        {CHART_TYPE, "Tipo di grafico"},
        {ORIENTATION, "Orientamento"},
        {VERTICAL, "Verticale"},
        {HORIZONTAL, "Orizzontale"},
        {BAR_CHART, "Grafico a barre"},
        {PIE_CHART, "Grafico a torta"},
        {TIME_SERIES_CHART, "Grafico serie temporali"},
        {TIME_SERIES_BAR_CHART, "Grafico serie temporali a barre"},
        {UNHANDLED_EXCEPTION, "Eccezione non gestita durante la generazione del grafico {0}."},
        {UNHANDLED_EXCEPTION_NO_TITLE, "Eccezione non gestita durante la generazione del grafico."},
        {CHART_DATA, "Dati grafico"},
        {CHART_PROPERTIES, "Proprietà grafico"},
    };
}
