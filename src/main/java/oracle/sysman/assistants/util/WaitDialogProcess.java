package oracle.sysman.assistants.util;
// SHELL
public interface WaitDialogProcess
{
}
