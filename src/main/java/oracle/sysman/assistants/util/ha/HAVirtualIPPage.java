package oracle.sysman.assistants.util.ha;
// SHELL
public class HAVirtualIPPage
{
}
