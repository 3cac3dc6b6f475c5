/*
 * The writer emits getTime() milliseconds, and the reader takes the digits between the first '('
 * and the first ')'.
 */
package com.br.ellenia.Helpers;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * Gson adapter for the .NET JSON date form "/Date(milliseconds)/"; null stays null.
 */
public class NetDateTimeAdapter extends TypeAdapter<Date> {

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value("/Date(" + value.getTime() + ")/");
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String texto = in.nextString();
        // For "/Date(1500)/" this parses "1500". A missing parenthesis or a non-digit between
        // them, such as an offset, makes substring or parseLong throw.
        return new Date(Long.parseLong(texto.substring(texto.indexOf('(') + 1, texto.indexOf(')'))));
    }
}
