package com.br.ellenia.Entities;

/**
 * Interface base das entidades persistidas.
 */
public interface IBaseClass {
}
