package oracle.sysman.emd;

/**
 * Constants of the agent's console pages (emd.admin). The page handlers implement it; they name
 * no constant of it yet.
 */
public interface Constants
{
}
