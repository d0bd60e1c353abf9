/*
 * Adds no members; lookups run entirely on code inherited from EmdConfigMsg.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

public class EmdConfigMsg_en extends EmdConfigMsg
{
} // EmdConfigMsg_en
