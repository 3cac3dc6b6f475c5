/*
 * Contract for storing IBaseClass objects: add, list all, update, wipe the database, close
 * connections.
 */
package com.br.ellenia.Helpers;

import com.br.ellenia.Entities.IBaseClass;

import java.util.List;

public interface IDatabaseManager {

  IBaseClass add(IBaseClass pObjetoSalvar);

  // Todos os registros
  List<IBaseClass> list();

  void update(IBaseClass pAlterarObj);

  // Limpar database
  void dropDatabase();

  void closeDbConnections();
}
