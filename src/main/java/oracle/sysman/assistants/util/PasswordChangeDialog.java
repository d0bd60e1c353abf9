package oracle.sysman.assistants.util;
// SHELL
public class PasswordChangeDialog
{
}
