/*
 * Declares an empty class with no fields or methods.
 */
package com.br.ellenia.Adapters;

public class AdapterMessage {
}
