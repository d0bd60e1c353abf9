package oracle.sysman.assistants.util.step;
// SHELL
public class ProgressDialog
{
}
