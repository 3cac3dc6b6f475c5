/*
 * Retrofit call that posts the given JSON body to ObterProtocolos and parses the reply as a list
 * of manifesto items.
 */
package com.br.ellenia.Services;

import com.br.ellenia.Entities.ManifestoItem;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ProtocoloService
{
    @Headers({"Content-Type: application/json"})
    @POST("api/ManifestoItem/ObterProtocolos")
    Call<List<ManifestoItem>> ObterProtocolos(@Body RequestBody token);
}
