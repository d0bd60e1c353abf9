package oracle.sysman.emSDK.chart;

/**
 * A symbol (marker shape code) of the chart's series, and whether a series holds it
 * (ChartSymbolTable).
 */
public class ChartSymbol
{
    public int symbol;
    /**
     * False until a series takes the symbol.
     */
    public boolean used = false;

    public ChartSymbol(int symbol)
    {
        this.symbol = symbol;
    }
}
