package com.br.ellenia.Utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads the dates the server sends: the JSON form "yyyy-MM-dd'T'HH:mm:ss" (fractions of a second
 * after it are ignored) or the manifest form "dd/MM/yyyy HH:mm:ss".
 */
public class DateDeserializer implements JsonDeserializer<Date> {

    private static final String[] FORMATOS = {DateSerializer.FORMATO, "dd/MM/yyyy HH:mm:ss"};

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String texto = json.getAsString();
        for (String formato : FORMATOS) {
            try {
                return new SimpleDateFormat(formato).parse(texto);
            } catch (ParseException ignore) {
            }
        }
        throw new JsonParseException("Data inválida: " + texto);
    }
}
