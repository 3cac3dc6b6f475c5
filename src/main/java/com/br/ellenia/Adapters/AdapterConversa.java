/*
 * Declares an adapter class that has no fields or methods.
 */
package com.br.ellenia.Adapters;

public class AdapterConversa {
}
