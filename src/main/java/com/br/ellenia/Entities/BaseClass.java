package com.br.ellenia.Entities;

/**
 * Classe Base para todos as Classes que precisam de herança de métodos
 */
public class BaseClass implements IBaseClass {
}
