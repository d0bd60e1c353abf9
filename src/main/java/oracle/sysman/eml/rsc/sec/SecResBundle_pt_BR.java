/*
 * Holds the Brazilian Portuguese text for the same screens, with the same keys in the same order
 * as the Korean and Chinese bundles. getBundle picks this class only when the requested locale has
 * language pt and country BR, since the suffix carries both parts. For a plain pt locale,
 * getBundle would skip this class and fall back along its candidate chain. The password rules in
 * these messages (5 to 30 characters, at least one digit) are only text here; the checks that
 * enforce them live in the calling code. If a limit changes, the matching strings must be edited
 * in each locale's bundle.
 */
package oracle.sysman.eml.rsc.sec;

import java.util.ListResourceBundle;

//file to get the language specific text for our secur1 UI
public class SecResBundle_pt_BR extends ListResourceBundle
{
  /**
   * Called by the ListResourceBundle base class when it first needs a value, not by the screens
   * directly. The screens call getString or getObject with a key, and the base class fills its
   * lookup map from this array once. A row with a null key or value makes that first load throw
   * NullPointerException, so every row needs two non-null entries.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array without copying it. Any row added to the initializer below
    // becomes a new key that callers can look up, and a key missing here makes the lookup fall
    // through to the parent bundle. If no bundle in the chain has the key, the lookup throws
    // MissingResourceException.
    return contents;
  }  

  // LOCALIZE THIS
  static final Object[][] contents = {
    {"OLD_PASSWORD",                     "Senha Atual"},
    {"OLD_PASSWORD_IS_EMPTY",            "Você não informou a senha atual."},
    {"PASSWORD",                         "Nova Senha"},
    {"CONFIRM_PASSWORD",                 "Confirmar Senha"},
    {"PASSWORD_IS_EMPTY",                "Você não informou uma nova senha."},
    {"ENTER_NON_EMPTY_PASSWORD",         "Informe uma senha novamente."},
    {"PASSWORD_IS_TOO_LONG",             "A senha é muito longa. "},
    {"ENTER_PASSWORD_30_CHARS_LONG",     "Informe uma senha com menos de 30 caracteres"},
    {"PASSWORD_IS_TOO_SHORT",            "A senha é muito curta."},
    {"ENTER_PASSWORD_5_CHARS_LONG",      "Informe uma senha com pelo menos 5 caracteres."},
    {"PASSWORDS_DONT_MATCH",             "A senha e a confirmação não correspondem."},
    {"CONFIRM_YOUR_PASSWORD_AGAIN",      "Confirme sua senha novamente"},
    {"PASSWORD_DOESNT_CONTAIN_NUMBERS",  "A senha não contém números."},
    {"ENTER_PASSWORD_CONTAINS_NUMBER",   "Informe uma senha que contenha pelo menos 1 número."},
    {"YOUR_PASSWORD_CHANGED",            "A senha foi alterada."},	
    {"CHANGE_PASSWORD",                  "Alterar Senha"}, 
    {"INSTRUCTIONAL_CHANGE_PWD",         "Informe e confirme a nova senha para o usuário ias_admin."},
    {"INSTRUCTIONAL_CHANGE_PWD_PART_TWO", "A nova senha deverá ter de 5 a 30 caracteres e um desses caracteres deverá ser um número."},	
    {"OLD_PASSWORD_WRONG",               "Sua operação falhou porque a entrada da senha atual está errada."},
    {"OP_FAILED",                        "Sua operação falhou!"},
    {"OK",                               "OK"}, 
    {"CANCEL",                           "Cancelar"}, 
    {"PREFERENCES",                      "Preferências"}, 
    {"NOTE_CLUSTER",                     "Observação: A alteração da senha do usuário atual só terá efeito no host do URL atual, que é o local em que o EMD está sendo executado. Ela não se propaga pelas instâncias, no caso de um cluster."},
    {"COLUMN1",                          "Índice de Senha"},
    {"COLUMN2",                          "Descrição"},
    {"COLUMN3",                          "Tipo"},
    {"COLUMN4",                          "Data de Expiração"},
    {"RPW_TITLE",                        "Oracle Enterprise Manager - Senhas de Registro"},
    {"RPW_HEADER",                       "Senhas de Registro"},
    {"RPW_INSTR",                        "As Senhas de Registro são usadas pelos Administradores para tornar os Oracle Agents seguros em relação a qualquer OMS que utilize este Repositório. Ao definir Senhas de Registro, você poderá especificar uma data de expiração, após a qual a senha se tornará inválida, ou poderá especificar que a senha só poderá ser usada uma vez, sendo deletada automaticamente do repositório."},
    {"REMOVE",                           "Remover"}, 
    {"ADD_PWD",                          "Adicionar Senha de Registro"},
    {"NONE",                             "Não Há Senhas"},
    {"CONFIRM_HEADER",                   "Confirmação"},
    {"DELETE_CONFIRM",                   "Tem certeza de que deseja remover esta senha de registro do repositório?"},
    {"NO",                               "Não"}, 
    {"YES",                              "Sim"},
    {"NOTE",                             "Observação: A opção 'Persistente' pode ser usada por vários agentes; com a opção 'Uma Vez', a senha será deletada assim que o usuário utilizá-la para registro."},
    {"PERSISTENT",                       "Persistente"}, 
    {"ONE_TIME",                         "Uma Vez"}, 
    {"EDIT",                             "Editar"},	
    {"EDIT_RPW",                         "Editar Senha de Registro"},
    {"NO_EXPIRE",                        "Sem Data de Expiração"},
    {"NEW_PWD",                          "Nova Senha"},
    {"CONFIRM_NEW_PWD",                  "Confirmar Nova Senha"},    
};
}
