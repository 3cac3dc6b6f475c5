/*
 * Stand-in for the sensing toolkit's speech activator (not served by any registry). The app only
 * declares a field of this type (BuscaManifestoFragment), so it has no members.
 */
package com.br.sensingtoolkit.activation;

public interface SpeechActivator {
}
