/*
 * Chooses one of two fixed email and password pairs by the constructor flag: true gives the
 * production pair, false the homologation pair.
 */
package com.br.ellenia.Entities.OKEntrega;

public class OKEntregaLogin {

    public String email;
    public String password;

    public OKEntregaLogin(boolean isProducao) {

        if (isProducao) {

            email = "integration@service.example";
            password = "PRODUCTION_PASSWORD";

        } else {

            email = "integration@service.example";
            password = "HOMOLOGATION_PASSWORD";
        }

    }
}
