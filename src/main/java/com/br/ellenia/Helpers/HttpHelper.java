/*
 * Sends HTTP requests through HttpURLConnection and wraps the outcome in a ResultadoOperacao. The
 * first makeRequest takes parameters as ContentValues. For GET it puts them in the query string.
 * For POST and PUT it writes them as the body, either form-encoded or as raw JSON stored under the
 * key "value". The second makeRequest sends a JSONObject body. Both overloads set the same
 * timeouts and optional bearer token, read the whole response into one string, and turn any caught
 * I/O failure into a generic failed result.
 */
package com.br.ellenia.Helpers;

import android.content.ContentValues;
import android.util.Log;

import com.br.ellenia.Entities.ResultadoOperacao;
import com.br.ellenia.Enums.Status;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class HttpHelper {
    // constructor
    public HttpHelper() {

    }
    InputStream is = null;
    String json = "";
    /**
     * Read and connect timeouts in milliseconds, one minute each, shared by both makeRequest
     * overloads.
     */
    private static final int DATARETRIEVAL_TIMEOUT = 60000;
    private static final int CONNECTION_TIMEOUT = 60000;
    private static final char PARAMETER_DELIMITER = '&';
    private static final char PARAMETER_EQUALS_CHAR = '=';


    /**
     * token must not be null, and an empty string sends no Authorization header. With pHeaders
     * null the Content-Type defaults to form encoding. A caller-supplied pHeaders needs a
     * Content-Type entry for POST and PUT, because that entry is compared with equals. tipoRetorno
     * becomes the Accept header.
     */
    public static ResultadoOperacao makeRequest(String pUrl, String pMethod,
                                                ContentValues pParams, ContentValues pHeaders, String token, String tipoRetorno) {

        if (pParams == null) {
            pParams = new ContentValues();
        }

        if (pHeaders == null) {
            pHeaders = new ContentValues();
            pHeaders.put("Content-Type", "application/x-www-form-urlencoded");
        }

        URL url;
        HttpURLConnection urlConnection = null;

        try {
            url = new URL(pUrl +
                    ((pMethod.equals("GET")) ? "?" + createQueryStringForParameters(pParams) : ""));
            urlConnection = (HttpURLConnection) url.openConnection(); // Abre Conexão
            urlConnection.setRequestMethod(pMethod); // Método POST ou GET
            urlConnection.setConnectTimeout(CONNECTION_TIMEOUT);
            urlConnection.setReadTimeout(DATARETRIEVAL_TIMEOUT);
            /*Authorização barer*/
            if(!token.equals(""))
                urlConnection.setRequestProperty("Authorization", "Bearer " + token);
            urlConnection.setRequestProperty("Accept", tipoRetorno);

            /*Percorrendo os parametros do cabeçalho*/
            for (String key : pHeaders.keySet()) {
                urlConnection.setRequestProperty(key, pHeaders.getAsString(key));
            }

            if ("POST".equals(pMethod) || "PUT".equals(pMethod)) {
                if (pParams != null) {
                    urlConnection.setDoOutput(true);
                    urlConnection.setDoInput(true);

                    // Form bodies declare their length up front, computed from the same query
                    // string printed below, so the two must stay identical. JSON bodies are
                    // streamed without a declared length.
                    if(!pHeaders.getAsString("Content-Type").equals("application/json; charset=utf-8"))
                        urlConnection.setFixedLengthStreamingMode(createQueryStringForParameters(pParams).getBytes().length);

                    // In JSON mode the body is whatever is stored under "value", printed as text;
                    // a missing key prints "null".
                    PrintWriter out = new PrintWriter(urlConnection.getOutputStream());

                    //envia json
                    if(pHeaders.getAsString("Content-Type").equals("application/json; charset=utf-8"))
                        out.print(pParams.get("value"));
                    else
                        out.print(createQueryStringForParameters(pParams));

                    // Closing flushes and ends the body before the response code is requested.
                    out.close();
                }
            }

            StringBuilder jsonResults = new StringBuilder();
            int responseCode = urlConnection.getResponseCode();

            InputStream responseStream;
            // Codes 400 to 500 inclusive are read from the error stream and marked as failures.
            // Codes above 500 go to getInputStream, which throws for error codes, so they end in
            // the generic failure result.
            if (responseCode >= 400 && responseCode <= 500)
                responseStream = urlConnection.getErrorStream();
            else
                responseStream = urlConnection.getInputStream();

            // An error answered with no body has no error stream: it reads as an empty body.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(responseStream != null ? responseStream : new ByteArrayInputStream(new byte[0])));

            // Lines are joined without separators, so a body with lines "a" and "b" comes back as
            // "ab".
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null)
                    break;
                jsonResults.append(line);
            }

            // Success is the negation of the same 400 to 500 test, and the raw code is passed to
            // Status.GetEnumByValue.
            return new ResultadoOperacao (!(responseCode >= 400 && responseCode <= 500),
                    jsonResults.toString(),
                    null,
                    Status.GetEnumByValue(responseCode));

        } catch (MalformedURLException e) {
            // Each failure is only logged; control falls through to the generic result after
            // finally has disconnected.
            Log.e("tag", e.toString());
        } catch (SocketTimeoutException e) {
            Log.e("tag", e.toString());
        } catch (IOException e) {
            Log.e("tag", e.toString());
        } finally {
            if (urlConnection != null)
                urlConnection.disconnect();
        }

        // Reached only after an IOException or one of its subclasses was caught; other exceptions
        // propagate.
        return new ResultadoOperacao (false,
                "Não foi possível conectar ao servidor",
                null,
                Status.GENERICERROR);

    }


    /*Envio de um objeto JSON*/
    public static ResultadoOperacao makeRequest(String pUrl, String pMethod,
                                                JSONObject dados, String token) {

        // Content-Type is fixed to JSON and Accept comes from DeliveryPreferences.TIPO_JSON; token
        // must not be null. Unlike the ContentValues overload, GET sends no query string and no
        // body length is declared.
        ContentValues pHeaders = new ContentValues();
        pHeaders.put("Content-Type", "application/json; charset=utf-8");


        URL url;
        HttpURLConnection urlConnection = null;

        try {
            url = new URL(pUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod(pMethod);
            urlConnection.setConnectTimeout(CONNECTION_TIMEOUT);
            urlConnection.setReadTimeout(DATARETRIEVAL_TIMEOUT);
            /*Authorização barer*/
            if(!token.equals(""))
                urlConnection.setRequestProperty("Authorization", "Bearer " + token);
            urlConnection.setRequestProperty("Accept", DeliveryPreferences.TIPO_JSON);

            /*Percorrendo os parametros do cabeçalho*/
            for (String key : pHeaders.keySet()) {
                urlConnection.setRequestProperty(key, pHeaders.getAsString(key));
            }

            if ("POST".equals(pMethod) || "PUT".equals(pMethod)) {
                // A null dados sends no body even for POST or PUT; otherwise the compact toString
                // form is written.
                if (dados != null) {
                    urlConnection.setDoOutput(true);
                    urlConnection.setDoInput(true);
                    PrintWriter out = new PrintWriter(urlConnection.getOutputStream());

                    //envia json

                    out.print(dados.toString());

                    out.close();
                }
            }

            StringBuilder jsonResults = new StringBuilder();
            int responseCode = urlConnection.getResponseCode();

            InputStream responseStream;
            if (responseCode >= 400 && responseCode <= 500)
                responseStream = urlConnection.getErrorStream();
            else
                responseStream = urlConnection.getInputStream();

            // An error answered with no body has no error stream: it reads as an empty body.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(responseStream != null ? responseStream : new ByteArrayInputStream(new byte[0])));

            while (true) {
                String line = bufferedReader.readLine();
                if (line == null)
                    break;
                jsonResults.append(line);
            }

            return new ResultadoOperacao (!(responseCode >= 400 && responseCode <= 500),
                    jsonResults.toString(),
                    null,
                    Status.GetEnumByValue(responseCode));

        } catch (MalformedURLException e) {
            Log.e("tag", e.toString());
        } catch (SocketTimeoutException e) {
            Log.e("tag", e.toString());
        } catch (IOException e) {
            Log.e("tag", e.toString());
        } finally {
            if (urlConnection != null)
                urlConnection.disconnect();
        }

        return new ResultadoOperacao (false,
                "Não foi possível conectar ao servidor",
                null,
                Status.GENERICERROR);

    }

    /**
     * Creates the query string.
     *
     * @param params
     *            the parameters to be added to the query string
     * @return the query string
     */
    public static String createQueryStringForParameters(ContentValues params) {
        // Returns "" for null or empty params. Values are URL-encoded in UTF-8 but keys are
        // appended as given, with pairs joined by '&' in keySet order. For example {a: "1", b:
        // "x&y"} gives a=1&b=x%26y, or the pairs in the reverse order.
        StringBuilder parametersAsQueryString = new StringBuilder();
        if (params != null) {

            boolean firstParameter = true;
            for (String key : params.keySet()) {
                if (!firstParameter)
                    parametersAsQueryString.append(PARAMETER_DELIMITER);

                try {
                    // The key and '=' are appended before encode runs, so an encoding failure
                    // would leave "key=" with no value. UTF-8 is supported on every Java platform,
                    // so the catch is not expected to run.
                    parametersAsQueryString.append(key)
                            .append(PARAMETER_EQUALS_CHAR)
                            .append(URLEncoder.encode(params.getAsString(key), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                firstParameter = false;
            }
        }
        return parametersAsQueryString.toString();
    }
}
