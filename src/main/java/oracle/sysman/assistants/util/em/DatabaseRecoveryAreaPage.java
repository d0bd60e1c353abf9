package oracle.sysman.assistants.util.em;
// SHELL
public class DatabaseRecoveryAreaPage
{
}
