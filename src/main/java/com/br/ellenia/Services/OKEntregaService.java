/*
 * Declares the Retrofit calls to the OKEntrega API: login posts credentials and returns the auth
 * data, and ocorrencia posts an occurrence with the access token in the query string.
 */
package com.br.ellenia.Services;

import com.br.ellenia.Entities.OKEntrega.OKEntregaHttpAuth;
import com.br.ellenia.Entities.OKEntrega.OKEntregaLogin;
import com.br.ellenia.Entities.OKEntrega.OKEntregaOcorrencia;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OKEntregaService
{
    @POST("Usuarios/login")
    Call<OKEntregaHttpAuth> login(@Body OKEntregaLogin login);

    @POST("Ocorrenciaentregacaches")
    Call<OKEntregaOcorrencia> ocorrencia(@Query("access_token") String token, @Body OKEntregaOcorrencia ocorrencia);

}
