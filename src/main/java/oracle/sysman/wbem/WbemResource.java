/*
 * Looks up a message by key and fills its numbered placeholders.
 */
package oracle.sysman.wbem;

    public interface WbemResource
{
    public String getString(String s);

    public String format(String id, Object [] a);
}
