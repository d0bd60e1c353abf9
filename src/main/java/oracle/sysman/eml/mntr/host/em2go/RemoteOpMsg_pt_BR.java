/*
 * Holds Brazilian Portuguese text for the same error keys. ResourceBundle.getBundle tries
 * RemoteOpMsg_pt_BR before RemoteOpMsg_pt, so this class serves only the pt_BR locale, not
 * Portuguese with another country. Lookups go through ListResourceBundle, which reads getContents
 * on first use and keeps its own table afterwards.
 */
package oracle.sysman.eml.mntr.host.em2go;

import java.util.ListResourceBundle;

/**
 * Must stay public with a public no-argument constructor, here the implicit one, because
 * ResourceBundle loads the class by name and instantiates it reflectively.
 */
public class RemoteOpMsg_pt_BR extends ListResourceBundle 
{
  /**
   * Each call hands back the same array object. Its entries are read only when the bundle first
   * builds its lookup table.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys must match the requested names exactly, case included. A misspelled key raises no error
   * here; the caller just gets the parent bundle's text or a MissingResourceException. The \n\n in
   * the last entry splits that message into two paragraphs.
   */
  static final Object[][] contents =
  {
    { "ERR_NOREPCON",     "O argumento de conexão com o repositório não foi definido." },
    { "ERR_NOTARGET",     "O nome do destino ou os argumentos de tipo não foram definidos." },
    { "ERR_NOCREDENTIALS","O argumento de credencial não foi definido." },
    { "ERR_NOFILE",       "O argumento de nome de arquivo não foi definido." },
    { "ERR_NODIR",        "O argumento de nome de diretório não foi definido." },
    { "ERR_NOURL",        "Não foi possível recuperar o URL do repositório. Verifique o nome do destino especificado e o tipo de destino correspondente. Outras possíveis causas: o EMD remoto não aponta para o servidor web ou as informações do servidor remoto não foram carregadas." },
    { "ERR_NOCLIENT",     "Não foi possível criar o cliente do EMD remoto." },
    { "ERR_REMOTEOPS",    "A operação remota falhou. Possíveis causas: execução do script perl remoto falhou." },
    { "ERR_COMMEXCEPTION","Foi gerada uma exceção por uma operação remota. Possíveis causas: o EMD remoto não está acessível." },
    { "ERR_EXTERNAL",     "Erro do processo externo." },
    { "ERR_NON_EXTERNAL", "Erro do processo não externo." },
    { "ERR_NOSETUID",     "O processamento do comando não teve setuid para raiz." },
    { "ERR_NOSUCHUSER",   "O usuário especificado não existe neste sistema." },
    { "ERR_BADPASSWORD",  "Verifique se o nome do usuário e a senha estão corretos." },
    { "ERR_FAILEDRUN",    "Você especificou um nome de usuário e uma senha válidos para o host, mas o processo de login falhou por um motivo desconhecido." },
    { "ERR_FAILEDFORK",   "Não há processos disponíveis suficientes para executar o comando no host remoto." },
    { "ERR_FAILEDEXEC",   "Não há processos disponíveis suficientes para executar o comando no host remoto." },
    { "ERR_INTERRUPTED",  "Algo, provavelmente intervenção humana, interrompeu o comando antes da conclusão no sistema remoto." },
    { "ERR_CONNUNKNOWN",  "Operação remota falhou em decorrência de um motivo desconhecido." },
    { "ERR_ARCHIVE_DIR_ACCESS",
                          "Para clonar o banco de dados RAC, todos os threads deverão compartilhar um único destino de logs arquivados locais, ou o destino dos logs arquivados locais para cada thread deverá estar acessível a partir de todas as instâncias.\n\nSaia do assistente, reconfigure o banco de dados para atender a essa necessidade e repita a operação de clonagem." },
  };
}
