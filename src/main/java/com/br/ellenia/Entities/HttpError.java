/*
 * Holds two public text fields, error_description and Error, with no methods.
 */
package com.br.ellenia.Entities;

public class HttpError {
    public String error_description;
    public String Error;
}
