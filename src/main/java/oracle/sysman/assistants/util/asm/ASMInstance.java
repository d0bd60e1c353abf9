package oracle.sysman.assistants.util.asm;
// SHELL
public class ASMInstance
{
}
