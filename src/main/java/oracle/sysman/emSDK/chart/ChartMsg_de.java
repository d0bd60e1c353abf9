/*
 * Maps each ChartMsgID key to its German text for the chart messages. The class name carries the
 * de suffix, so a ResourceBundle lookup with base name ChartMsg resolves it for German locales and
 * uses ChartMsg as its parent, whose English text answers any key not listed here.
 */
package oracle.sysman.emSDK.chart;

import java.util.ListResourceBundle;

/**
 * DE Resource Bundle for the Charting Utility.
 * This is switched out based on the user's locale.
 */
public class ChartMsg_de extends ListResourceBundle implements ChartMsgID
{

    /**
     * Returns the static array, not a copy; ListResourceBundle reads it once to fill its lookup
     * map.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys come from ChartMsgID, and a key left out falls back to English; each {0} in a
     * translation marks where the first MessageFormat argument goes.
     */
    static final Object[][] contents =
    {
        {NO_DATA, "Aktuell sind keine Daten verfügbar."},
        {SLICE_HEADER_LABEL, "Segment"},
        {VALUE_HEADER_LABEL, "Wert"},
        {TIME_HEADER_LABEL, "Zeit"},
        {TEXT_DESCRIPTION, "Textbeschreibung von Diagramm mit Titel: {0}"},
        {WARNING, "Warnung"},
        {CRITICAL, "Kritisch"},
        {SECOND, "Sekunde"},
        {MINUTE, "Minute"},
        {HOUR, "Stunde"},
        {DAY_OF_MONTH, "Tag"},
        {MONTH, "Monat"},
        {YEAR, "Jahr"},
        {NO_CREDENTIALS_ERROR, "Speicherort des Agenten für Ziel {0} kann nicht abgerufen werden. Möglicherweise sind Sie aktuell nicht angemeldet."},
        {CHART_ALT_TEXT, "Diagramm mit Titel: {0}"},
        {CHART_ALT_TEXT_NO_TITLE, "Diagramm"},
        {TEXT_DESCRIPTION_NO_TITLE, "Textbeschreibung von Diagramm"},
        {TITLE, "Titel"},
        {SUBTITLE, "Untertitel"},
        {CHART_TYPE, "Diagrammtyp"},
        {ORIENTATION, "Darstellung"},
        {VERTICAL, "Vertikal"},
        {HORIZONTAL, "Horizontal"},
        {BAR_CHART, "Balkendiagramm"},
        {PIE_CHART, "Kreisdiagramm"},
        {TIME_SERIES_CHART, "Zeitseriendiagramm"},
        {TIME_SERIES_BAR_CHART, "Zeitserien-Balkendiagramm"},
        {UNHANDLED_EXCEPTION, "Nicht definierte Exception bei der Generierung von Diagramm {0}."},
        {UNHANDLED_EXCEPTION_NO_TITLE, "Nicht definierte Exception bei der Generierung von Diagramm."},
        {CHART_DATA, "Diagrammdaten"},
        {CHART_PROPERTIES, "Diagrammattribute"},
    };
}
