/*
 * Plain public-field holder for an id, a user id, a ttl and a creation Date.
 */
package com.br.ellenia.Entities.OKEntrega;

import java.util.Date;

public class OKEntregaHttpAuth {

    public String id;
    public int userId;
    public int ttl;
    public Date created;
}
