package oracle.sysman.charts;

/**
 * A point of a graph in data coordinates.
 */
public class Pointf
{
    public float x;
    public float y;

    public Pointf(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    public String toString()
    {
        return "(" + x + ", " + y + ")";
    }
}
