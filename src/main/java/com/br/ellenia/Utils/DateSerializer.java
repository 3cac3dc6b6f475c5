package com.br.ellenia.Utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes a Date as the server's JSON date text, "yyyy-MM-dd'T'HH:mm:ss" in local time.
 */
public class DateSerializer implements JsonSerializer<Date> {

    public static final String FORMATO = "yyyy-MM-dd'T'HH:mm:ss";

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(new SimpleDateFormat(FORMATO).format(src));
    }
}
